/*
 * Exercises the magazine and article readers and the unzip helper. The online reader must load an
 * issue's pages, page image URLs and articles. The offline reader must show the pages of a zip
 * archive the test writes and registers in the local database. Bookmark toggles must reach the
 * backend and mark the page; when the backend refuses them, the status must return to Updated. The
 * article reader must open with saved reading settings. Tests that need a view model take it from
 * the Koin graph and wait on its state flows with a timeout.
 */
package com.tormevex.pressa.viewModels

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.tormevex.pressa.AppTest
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.common.utils.UnzipUtils
import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.states.MagazineReaderStates
import com.tormevex.pressa.data.remote.DownloadStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.Assert.assertTrue
import com.tormevex.pressa.data.local.states.ArticlesReaderState
import com.tormevex.pressa.data.remote.dto.TogglePageActionBody
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.data.local.states.UpdateContentStates
import com.tormevex.pressa.repository.main.MainRepository
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.repository.articleReader.ReadingMode
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.koin.core.context.GlobalContext
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class MagazineReaderTest : AppTest() {
    /**
     * The application context Robolectric provides, used for the app's file folders and the cache
     * folder.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Writes a zip holding one entry per name. Each entry's content is its own name as bytes, so
     * every entry is a small non-empty file.
     */
    private fun archive(file: File, vararg names: String) = ZipOutputStream(file.outputStream()).use { zip ->
        for (name in names) {
            zip.putNextEntry(ZipEntry(name))
            zip.write(name.toByteArray())
            zip.closeEntry()
        }
    }

    @Test
    fun onlineReaderLoadsThePagesWithTheirImagesAndArticles() = runBlocking {
        val reader = GlobalContext.get().get<MagazineReaderViewModel>()
        // Magazine 2, issue 21, whose three pages the backend serves.
        reader.loadMagazinePages(2, 21)
        val pages = withTimeout(10_000) { reader.magPages.first { it is MagazineReaderStates.Pages } } as MagazineReaderStates.Pages
        assertEquals(listOf(1, 2, 3), pages.magPages.pages.map { it.page })
        // A page's image URL is the issue's read endpoint followed by the page id and .jpg. Here
        // the second page is 2102.
        assertEquals("${System.getProperty("pressa.backend")}/api/v2/journal/categories/0/2/21/read/2102.jpg", pages.magPages.pages[1].url)
        assertEquals(listOf("Рассада томатов"), pages.articles.map { it.title })
    }

    @Test
    fun offlineReaderShowsThePagesOfTheDownloadedArchive() {
        // Uses the same file-name helper as the app, so the reader finds the archive where it
        // looks for it.
        val fileName = Helpers.getOfflineMagFileName(21, 2)
        archive(File(Helpers.getOfflineMagFilesDir(context), fileName), "001.jpg", "002.jpg")
        // A row marked DOWNLOADED for issue 21 of magazine 2, with the archive's file name, is
        // what the offline loader looks up by issue id.
        GlobalContext.get().get<MagazinesDB>().offlineMagazinesDao().insertMagazine(OfflineMagEntity(21, DownloadStatus.DOWNLOADED, 2, "Сад и огород", "Весна 2026", "", "", "", fileName))
        val reader = GlobalContext.get().get<MagazineReaderViewModel>()
        reader.loadMagazineOfflineEntity(context, 21)
        // The reader unzips on its IO dispatcher; the step also idles the main thread, which this
        // test drives.
        waitFor(step = { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }) { reader.magPages.value is MagazineReaderStates.OfflinePages }
        val pages = reader.magPages.value as MagazineReaderStates.OfflinePages
        // Only file names are compared, sorted, since the unzipped paths point into the reader's
        // own folder and extraction order isn't fixed.
        assertEquals(listOf("001.jpg", "002.jpg"), pages.pages.map { File(it).name }.sorted())
    }

    @Test
    fun unzipRefusesAnEntryOutsideTheTargetFolder() {
        val dir = File(context.cacheDir, "unzip").apply { mkdirs() }
        // The second entry "../escaped.jpg" resolves, from the out folder, to a file beside it in
        // the unzip folder.
        val zip = File(dir, "evil.zip").also { archive(it, "page.jpg", "../escaped.jpg") }
        // Unzipping must throw an IOException on that entry.
        assertThrows(IOException::class.java) { UnzipUtils.unzip(zip, File(dir, "out").path) }
        // The file must also not have been written outside the target folder.
        assertFalse(File(dir, "escaped.jpg").exists())
    }

    @Test
    fun pageBookmarkPostsAndMarksThePage() = runBlocking {
        val token = signIn()
        val reader = GlobalContext.get().get<MagazineReaderViewModel>()
        reader.loadMagazinePages(2, 21)
        withTimeout(10_000) { reader.magPages.first { it is MagazineReaderStates.Pages } }
        // Bookmarks page 2102 of the loaded issue.
        reader.toggleBookMark(TogglePageActionBody(2102, 1))
        // The reader marks the page in place once the backend has taken the bookmark.
        val marked = { (reader.magPages.value as MagazineReaderStates.Pages).magPages.pages.filter { it.inBookmark }.map { it.id } }
        waitFor { marked().isNotEmpty() }
        assertEquals(listOf(2102), marked())
        // The backend's bookmark tree must now list page 2102.
        val tree = api("v2/profile/bookmark/journal-page/tree-struct", """{"ids":[],"sort":"created_at"}""", token)
        assertTrue(tree.contains("\"page_id\":2102"))
    }

    @Test
    fun bookmarkTheBackendRefusesGivesTheButtonBack() = runBlocking {
        val main = GlobalContext.get().get<MainRepository>()
        val page = GlobalContext.get().get<MagazineReaderViewModel>()
        val article = GlobalContext.get().get<ArticleReaderViewModel>()
        // Pairs each reader's bookmark status flow with a toggle, so the loop runs the same
        // refusal check for the page reader and the article reader.
        val readers = listOf(page.updateBookmarkStatus to { page.toggleBookMark(TogglePageActionBody(2102, 1)) },
            article.updateBookmarkStatus to { article.toggleBookmark(ToggleActionBody(211, true)) })
        for ((status, toggle) in readers) {
            // A token the backend doesn't know: it answers 401, and the app then drops the token.
            // The status went to Loading before the request, so only the error brings it back.
            main.setAuthToken("expired")
            // toggle() only starts the request; the two waits below follow its outcome.
            toggle()
            // The token turning empty shows the 401 was handled.
            withTimeout(10_000) { main.getAuthToken().first { it.isEmpty() } }
            // Updated coming back is what gives the button back.
            withTimeout(10_000) { status.first { it == UpdateContentStates.Updated } }
        }
    }

    @Test
    fun articleReaderOpensWithTheSavedFontAndMode() = runBlocking {
        // Night mode with large text is stored first.
        GlobalContext.get().get<ArticleReaderViewModel>().saveReadingSettings(ReadingMode.NIGHT, ReadingFontSize.LARGE)
        // The stored settings may not be visible to the next read at once. The loop asks Koin for
        // the reader again and reloads article 211 until the font size is LARGE or ten seconds
        // pass.
        val deadline = System.currentTimeMillis() + 10_000
        var article: ArticlesReaderState.Success
        do {
            val reader = GlobalContext.get().get<ArticleReaderViewModel>()
            reader.initial(211, 2, 21, 0)
            article = withTimeout(10_000) { reader.readingData.first { it is ArticlesReaderState.Success } } as ArticlesReaderState.Success
        } while (article.readingFontSize != ReadingFontSize.LARGE && System.currentTimeMillis() < deadline)
        // Mode and size are compared as a pair, so a failure shows both values.
        assertEquals(ReadingMode.NIGHT to ReadingFontSize.LARGE, article.readingMode to article.readingFontSize)
        // The article body must hold the backend's text.
        assertTrue(article.htmlText.toString().contains("Сроки посева томатов"))
    }
}
