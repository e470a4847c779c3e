/*
 * Downloads an EPUB when it is not stored yet, parses it and publishes its spine items as rendered
 * text through bookState. loadEbook runs on ioDispatchers. It saves a missing file to the path the
 * repository gives, reopens that path as a zip, collects the image resources and hands them with
 * the book to getEntireBook. A download without a body is reported as an ApiException through
 * ErrorEventsHelper instead.
 */
package com.tormevex.pressa.viewModels

import android.text.Html
import android.text.Spanned
import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.common.utils.ImageGetter
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.core.base.ErrorEventsBus
import com.tormevex.pressa.core.base.ErrorEventsHelper
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.local.states.BookReaderStates
import com.tormevex.pressa.data.remote.ApiException
import com.tormevex.pressa.data.remote.adapter.GenericErrorResponse
import com.tormevex.pressa.repository.bookReader.FileRepository
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.FileInputStream
import java.io.IOException
import net.sf.jazzlib.ZipInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.siegmann.epublib.domain.Book
import nl.siegmann.epublib.domain.Resource
import nl.siegmann.epublib.epub.EpubReader
import nl.siegmann.epublib.service.MediatypeService

class BookReaderViewModel(
    private val repository: FileRepository,
    private val errorEvents: ErrorEventsBus,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    /**
     * Starts at Initial and is assigned only once, to Success, after the whole book is rendered,
     * so collectors never see a partial result and a failed download leaves it at Initial.
     */
    private val _bookState: MutableStateFlow<BookReaderStates> =
        MutableStateFlow(BookReaderStates.Initial)
    val bookState = _bookState.asStateFlow()

    /**
     * Returns one Spanned per spine reference in spine order, so page index i matches spine index
     * i; list holds the images ImageGetter can resolve.
     */
    private fun getEntireBook(
        book: Book,
        list: List<Resource>
    ): List<Spanned> {
        val pages = mutableListOf<Spanned>()
        val numberOfPages = book.spine.spineReferences.size
        val imageGetter = ImageGetter(repository.getResource(), list)
        for (i in 0..<numberOfPages) {
            val resource = book.spine.getResource(i)
            // Cut the page title and the inline stylesheet out of the markup before rendering
            var textPage = resource.reader.readText()
                .run {
                    val titleStart = indexOf("<title>")
                    // titleEnd points one character before the closing tag, so for "<title>Ch
                    // 1</title>" at index 0 the range 0..10 is cut and the bare "</title>" stays
                    // in the text.
                    val titleEnd = indexOf("</title>") - 1
                    if (titleStart != -1 && titleEnd != -1)
                        removeRange(titleStart..titleEnd)
                    else this
                }
                .run {
                    val titleStart = indexOf("<style type=\"text/css\">")
                    // The closing tag is searched from the opening tag onward, and only the first
                    // inline style block is cut, again leaving its closing tag.
                    val titleEnd = indexOf("</style>", titleStart) - 1
                    if (titleStart != -1 && titleEnd != -1)
                        removeRange(titleStart..titleEnd)
                    else this
                }

            // With a null tag handler, tags Html.fromHtml does not know are skipped, and legacy
            // mode separates block elements with blank lines.
            val page = Html.fromHtml(textPage, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
            pages.add(page)
        }

        return pages
    }

    fun loadEbook(
        url: String,
        type: String
    ) {
        viewModelScope.launch(ioDispatchers) {
            // The same url, false flag and type go to doesFileExist and both getFile calls, so the
            // check, the save and the later read all use one stored file.
            val fileExists = repository.doesFileExist(url, false, type)
            if (!fileExists) {
                val filePath = repository.getFile(url, false, type).absolutePath
                val downloadFile = repository.downloadFile(url)
                if (downloadFile.body() != null) {
                    val inputStream = downloadFile.body()!!.source().inputStream()
                    repository.saveFile(filePath, inputStream)
                } else {
                    val errorModel = downloadFile.code()
                    val moshi = Moshi.Builder().build()
                    val adapter =
                        moshi.adapter(GenericErrorResponse::class.java)
                    val errorBody = downloadFile.errorBody()?.string()
                    // Malformed JSON or a shape that does not fit GenericErrorResponse gives null
                    // instead of throwing, so the ApiException then carries the HTTP code with a
                    // null message.
                    val errorResponse =
                        if (errorBody != null) {
                            try {
                                adapter.fromJson(errorBody)
                            } catch (e: JsonDataException) {
                                e.printStackTrace()
                                null
                            } catch (e: IOException) {
                                e.printStackTrace()
                                null
                            }
                        } else null
                    val errorMessage = errorResponse?.message
                    val error = ApiException(errorModel, errorMessage)
                    ErrorEventsHelper.processingError(
                        error,
                        errorEvents,
                        preferenceManager
                    )
                    return@launch
                }
            }

            // use closes the zip stream, and with it the file stream, once readEpub returns.
            val epub = ZipInputStream(
                FileInputStream(repository.getFile(url, false, type))
            ).use { EpubReader().readEpub(it) }
            val imageTypes = arrayOf(
                MediatypeService.JPG,
                MediatypeService.PNG,
                MediatypeService.GIF
            )

            val imagesList = arrayListOf<Resource>()
            epub.resources.all.forEach {
                // Only JPG, PNG and GIF resources are passed on, so ImageGetter can resolve images
                // of these three types only.
                if (it.mediaType in imageTypes) {
                    val resource = it
                    imagesList.add(resource)
                }
            }
            _bookState.value = BookReaderStates.Success(
                getEntireBook(epub, imagesList.toList())
            )

        }
    }
}
