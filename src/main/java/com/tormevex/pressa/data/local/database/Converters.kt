/*
 * Stores each DownloadStatus as its enum ordinal, so reordering the enum's constants changes what
 * saved integers mean.
 */
package com.tormevex.pressa.data.local.database

import androidx.room.TypeConverter

import com.tormevex.pressa.data.remote.DownloadStatus

class Converters {
    @TypeConverter
    fun fromDownloadStatus(value: DownloadStatus): Int {
        return value.ordinal
    }

    @TypeConverter
    fun toDownloadStatus(ordinal: Int): DownloadStatus {
        return DownloadStatus.values()[ordinal]
    }
}
