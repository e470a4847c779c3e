/*
 * Maps a row of the saved_content table: a content type plus three nullable DTO payloads, each
 * null unless supplied.
 */
package com.tormevex.pressa.data.local.database

import androidx.room.Entity
import com.tormevex.pressa.data.local.SavedContentType
import com.tormevex.pressa.data.remote.dto.ABookDto
import com.tormevex.pressa.data.remote.dto.EBookDto
import com.tormevex.pressa.data.remote.dto.JournalDto

@Entity(tableName = "saved_content")
data class SavedContentEntity(
    val contentType: SavedContentType,
    val eBookDto: EBookDto? = null,
    val aBookDto: ABookDto? = null,
    val journalDto: JournalDto? = null,
)
