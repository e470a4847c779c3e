/*
 * Turns a JournalDto into JSON text for one Room column and parses it back, with each call
 * building its own lenient Moshi adapter.
 */
package com.tormevex.pressa.data.local.database

import androidx.room.TypeConverter

import com.tormevex.pressa.data.remote.dto.JournalDto
import com.squareup.moshi.Moshi

class JournalDtoConverter {
    @TypeConverter
    fun toJournalDto(value: String): JournalDto? {
        val moshi =
            Moshi
                .Builder()
                .build()
        // Lenient parsing tolerates relaxed JSON, such as unquoted names, that strict mode would
        // reject when rows are read.
        val jsonAdapter = moshi.adapter(JournalDto::class.java).lenient()
        return jsonAdapter.fromJson(value)
    }

    @TypeConverter
    fun fromABookDto(value: JournalDto): String {
        val moshi =
            Moshi
                .Builder()
                .build()
        val jsonAdapter = moshi.adapter(JournalDto::class.java).lenient()
        return jsonAdapter.toJson(value)
    }
}
