/*
 * Lets Room keep an EBookDto in a single TEXT column as JSON, using a new lenient Moshi adapter on
 * every call in each direction.
 */
package com.tormevex.pressa.data.local.database

import androidx.room.TypeConverter

import com.tormevex.pressa.data.remote.dto.EBookDto
import com.squareup.moshi.Moshi

class EBookDtoConverter {
    @TypeConverter
    fun toEBookDto(value: String): EBookDto? {
        val moshi =
            Moshi
                .Builder()
                .build()
        // Lenient reading lets relaxed JSON, such as unquoted names, through instead of failing
        // the read.
        val jsonAdapter = moshi.adapter(EBookDto::class.java).lenient()
        return jsonAdapter.fromJson(value)
    }

    @TypeConverter
    fun fromEBookDto(value: EBookDto) : String {
        val moshi =
            Moshi
                .Builder()
                .build()
        val jsonAdapter = moshi.adapter(EBookDto::class.java).lenient()
        return jsonAdapter.toJson(value)
    }
}
