/*
 * Declares the Room database that holds offline magazine issues and saved content, registering the
 * enum and JSON converters its columns need. buildDatabase opens the version 3 file and upgrades
 * older files one step at a time, so a version 1 file runs both migrations in order.
 */
package com.tormevex.pressa.data.local.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [OfflineMagEntity::class,SavedContentEntity::class],
    version = 3,
    exportSchema = true ,
)
@TypeConverters(
    Converters::class,
    EBookDtoConverter::class,
    ABookDtoConverter::class,
    JournalDtoConverter::class
)
abstract class MagazinesDB : RoomDatabase() {

    abstract fun offlineMagazinesDao(): OfflineMagazinesDao
    abstract fun savedContentDao(): SavedContentDao
    companion object {
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new column is NOT NULL, so existing rows need the placeholder default before
                // the next statement copies each row's datePublished into it.
                database.execSQL("ALTER TABLE offline_magazines ADD COLUMN dateCreated TEXT DEFAULT ' ' not null ")
                database.execSQL("UPDATE offline_magazines SET dateCreated  = datePublished")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // contentType is the primary key, so the table holds at most one row per content
                // type.
                database.execSQL("CREATE TABLE IF NOT EXISTS `saved_content` ( `eBookDto` TEXT, `aBookDto` TEXT, `journalDto` TEXT,`contentType` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`contentType`))")
            }
        }
        fun buildDatabase(context: Context): MagazinesDB {
           return Room.databaseBuilder(
                context,
                MagazinesDB::class.java,
                "BeelinePress.DB"
            )
               .addMigrations(MIGRATION_1_2,MIGRATION_2_3)
               .allowMainThreadQueries()
               .build()
        }
    }
}
