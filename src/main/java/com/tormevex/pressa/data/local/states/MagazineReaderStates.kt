/*
 * States for the magazine reader, with two separate ready states: one for remote data and one for
 * an offline copy.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.remote.dto.MagazinePages
import com.tormevex.pressa.data.remote.dto.MagazineReaderArticle

sealed class MagazineReaderStates {
    data class Error(val err: String) : MagazineReaderStates()
    data object Initial : MagazineReaderStates()
    data object Loading : MagazineReaderStates()
    /**
     * Remote ready state: the magazine's pages together with its article list.
     */
    data class Pages(val magPages: MagazinePages, val articles: List<MagazineReaderArticle>) : MagazineReaderStates()
    /**
     * Offline ready state: the stored entity plus its pages as plain strings.
     */
    data class OfflinePages(val magEntity: OfflineMagEntity, val pages: List<String>): MagazineReaderStates()
}
