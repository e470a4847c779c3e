package com.tormevex.pressa.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MagazinesDB_Impl : MagazinesDB() {
  private val _offlineMagazinesDao: Lazy<OfflineMagazinesDao> = lazy {
    OfflineMagazinesDao_Impl(this)
  }

  private val _savedContentDao: Lazy<SavedContentDao> = lazy {
    SavedContentDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "47f1dc116138e3fca8315af8caa68504", "105e96ac69acfe6955e9aa9bfa87696d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `offline_magazines` (`issueId` INTEGER NOT NULL, `downloadingStatus` INTEGER NOT NULL, `magId` INTEGER NOT NULL, `name` TEXT NOT NULL, `issueName` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `datePublished` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `fileName` TEXT NOT NULL, PRIMARY KEY(`issueId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `saved_content` (`contentType` TEXT NOT NULL, `eBookDto` TEXT, `aBookDto` TEXT, `journalDto` TEXT, PRIMARY KEY(`contentType`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47f1dc116138e3fca8315af8caa68504')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `offline_magazines`")
        connection.execSQL("DROP TABLE IF EXISTS `saved_content`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsOfflineMagazines: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOfflineMagazines.put("issueId", TableInfo.Column("issueId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineMagazines.put("downloadingStatus", TableInfo.Column("downloadingStatus", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineMagazines.put("magId", TableInfo.Column("magId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineMagazines.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineMagazines.put("issueName", TableInfo.Column("issueName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineMagazines.put("thumbUrl", TableInfo.Column("thumbUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineMagazines.put("datePublished", TableInfo.Column("datePublished", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineMagazines.put("dateCreated", TableInfo.Column("dateCreated", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineMagazines.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOfflineMagazines: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOfflineMagazines: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOfflineMagazines: TableInfo = TableInfo("offline_magazines", _columnsOfflineMagazines,
            _foreignKeysOfflineMagazines, _indicesOfflineMagazines)
        val _existingOfflineMagazines: TableInfo = TableInfo.read(connection, "offline_magazines")
        if (!_infoOfflineMagazines.equals(_existingOfflineMagazines)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |offline_magazines(com.tormevex.pressa.data.local.database.OfflineMagEntity).
              | Expected:
              |""".trimMargin() + _infoOfflineMagazines + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineMagazines)
        }
        val _columnsSavedContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSavedContent.put("contentType", TableInfo.Column("contentType", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedContent.put("eBookDto", TableInfo.Column("eBookDto", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedContent.put("aBookDto", TableInfo.Column("aBookDto", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedContent.put("journalDto", TableInfo.Column("journalDto", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSavedContent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSavedContent: TableInfo = TableInfo("saved_content", _columnsSavedContent,
            _foreignKeysSavedContent, _indicesSavedContent)
        val _existingSavedContent: TableInfo = TableInfo.read(connection, "saved_content")
        if (!_infoSavedContent.equals(_existingSavedContent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |saved_content(com.tormevex.pressa.data.local.database.SavedContentEntity).
              | Expected:
              |""".trimMargin() + _infoSavedContent + """
              |
              | Found:
              |""".trimMargin() + _existingSavedContent)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_magazines",
        "saved_content")
  }

  public override fun clearAllTables() {
    super.performClear(false, "offline_magazines", "saved_content")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(OfflineMagazinesDao::class, OfflineMagazinesDao_Impl.requiredConverters)
    _typeConvertersMap.put(SavedContentDao::class, SavedContentDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun offlineMagazinesDao(): OfflineMagazinesDao = _offlineMagazinesDao.value

  public override fun savedContentDao(): SavedContentDao = _savedContentDao.value
}
