/*
 * Lets Room keep an ABookDto in a single TEXT column by writing it to JSON with Moshi and reading
 * it back, with each call building its own lenient adapter.
 */
package com.tormevex.pressa.data.local.database

import androidx.room.TypeConverter

import com.tormevex.pressa.data.remote.dto.ABookDto
import com.squareup.moshi.Moshi

class ABookDtoConverter {

    @TypeConverter
    fun toABookDto(value: String): ABookDto? {
        val moshi =
            Moshi
                .Builder()
                .build()
        // Lenient mode accepts relaxed JSON, such as unquoted names, that strict parsing would
        // reject.
        val jsonAdapter = moshi.adapter(ABookDto::class.java).lenient()
        return jsonAdapter.fromJson(value)
    }

    @TypeConverter
    fun fromABookDto(value: ABookDto) : String {
        val moshi =
            Moshi
                .Builder()
                .build()
        val jsonAdapter = moshi.adapter(ABookDto::class.java).lenient()
        return jsonAdapter.toJson(value)
    }
}
