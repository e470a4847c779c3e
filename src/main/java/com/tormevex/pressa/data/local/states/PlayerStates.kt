/*
 * Player states; all but Initial carry one content DTO.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.ABookDto
import com.tormevex.pressa.data.remote.dto.EBookDto
import com.tormevex.pressa.data.remote.dto.JournalDto

sealed class PlayerStates {
    data object Initial : PlayerStates()
    /**
     * Empty and Ebook both hold an EBookDto, so only the state type distinguishes them.
     */
    data class Empty(val eBookDto: EBookDto) : PlayerStates()
    data class Audio(val aBookDto: ABookDto) : PlayerStates()
    data class Ebook(val eBookDto: EBookDto) : PlayerStates()
    data class Journal(val journalDto: JournalDto) : PlayerStates()
}
