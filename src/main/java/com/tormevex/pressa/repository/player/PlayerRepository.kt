/*
 * Combines two sources: saved content as a Flow from the local database, and popular books from
 * the API.
 */
package com.tormevex.pressa.repository.player

import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.remote.ApiInterface

class PlayerRepository(
    private val apiService   : ApiInterface,
    private val database     : MagazinesDB
)
{

    fun getSavedContent() = database.savedContentDao().getSavedFlowData()

    /**
     * The arguments are fixed, so every call sends the same request.
     */
    fun getBooks() = apiService.popularBookList("ebook", 0, 20)


}
