/*
 * Checks two view models taken from the Koin graph against the test backend. The book reader loads
 * an EPUB the backend serves and must reach Success with the expected text. The magazine details
 * screen, once its details have loaded, toggles magazine 2 into favourites, and the profile
 * favourites list at the backend must then hold exactly that id.
 */
package com.tormevex.pressa.viewModels

import com.tormevex.pressa.AppTest
import com.tormevex.pressa.data.local.states.BookReaderStates
import com.tormevex.pressa.data.local.states.FetchMagazinesExt
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class BooksAndFavouritesTest : AppTest() {

    @Test
    fun ebookReaderOpensTheEpubTheBackendServes() = runBlocking {
        val reader = GlobalContext.get().get<BookReaderViewModel>()
        // The backend's base address comes from the pressa.backend system property, so the URL
        // points at the test server's ebook file.
        reader.loadEbook("${System.getProperty("pressa.backend")}/files/ebook/b1.epub", "epub")
        val book = withTimeout(10_000) { reader.bookState.first { it is BookReaderStates.Success } } as BookReaderStates.Success
        // single() also fails unless the loaded book has exactly one entry.
        assertTrue(book.str.single().toString().contains("Повесть о чести и любви."))
    }

    @Test
    fun favouriteToggleFromDetailsReachesTheProfileFavourites() = runBlocking {
        val token = signIn()
        val details = GlobalContext.get().get<MagazineDetailsViewModel>()
        details.loadMagazineDetails(2)
        // The toggle runs only after the details reach Success, so it acts on loaded data.
        withTimeout(10_000) { details.magDetails.first { it is FetchMagazinesExt.Success } }
        details.toggleFavoriteStatus(ToggleActionBody(2, true))

        // Each call fetches the favourites anew and parses the JSON array into its list of ids.
        val favourites = {
            val json = api("v2/profile/favorite", token = token)
            JSONArray(json).let { list -> List(list.length()) { list.getJSONObject(it).getInt("id") } }
        }
        // The toggle posts asynchronously, so the test waits for a non-empty list before comparing
        // it.
        waitFor { favourites().isNotEmpty() }
        assertEquals(listOf(2), favourites())
    }
}
