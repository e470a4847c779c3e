/*
 * Drives a magazine reader screen through two StateFlows: magPages carries either offline pages
 * unpacked from a downloaded archive or online pages paired with their articles, and
 * updateBookmarkStatus reports the progress of bookmark requests. The online path starts at
 * loadMagazinePages(mag, id), which builds image URLs for every page and then hands the pages to
 * loadArticles, which emits the Pages state. The offline path collects the stored issue entity,
 * unzips its file into a folder named after it and emits OfflinePages with the extracted file
 * paths. toggleBookMark reads and rewrites the current Pages state, so it expects the online path
 * to have emitted first.
 */
package com.tormevex.pressa.viewModels

import android.content.Context
import android.system.ErrnoException
import android.system.OsConstants
import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.common.Constants
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.common.utils.UnzipUtils
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.states.MagazineReaderStates
import com.tormevex.pressa.data.local.states.UpdateContentStates
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.MagazinePages
import com.tormevex.pressa.data.remote.dto.TogglePageActionBody
import com.tormevex.pressa.repository.reader.ReaderRepository
import com.tormevex.pressa.ui.activities.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

class MagazineReaderViewModel(val repository: ReaderRepository) : BaseViewModel() {

    private val _magPages =
        MutableStateFlow<MagazineReaderStates>(MagazineReaderStates.Initial)
    val magPages: StateFlow<MagazineReaderStates> = _magPages.asStateFlow()

    private val _updateBookmarkStatus: MutableStateFlow<UpdateContentStates> =
        MutableStateFlow(UpdateContentStates.Updated)
    val updateBookmarkStatus: StateFlow<UpdateContentStates> =
        _updateBookmarkStatus.asStateFlow()

    /**
     * Runs on the IO dispatcher and emits only from the block given to handleState, pairing the
     * already prepared pages with the loaded articles.
     */
    private fun loadArticles(magazineId: Int, issueId: Int, pages: MagazinePages) {
        viewModelScope.launch(getIoDispatchers()) {
            repository.getArticles(0, magazineId, issueId).handleState {
                _magPages.value = MagazineReaderStates.Pages(pages, it)
            }
        }
    }

    private fun loadMagazinePages(context: Context, issue: OfflineMagEntity) {
        val magPath = Helpers.getOfflineMagFilesDir(context)
        val magFilePath = "$magPath/${issue.fileName}"
        // Strips the extension from the last dot, e.g. "issue12.zip" gives "issue12", so the
        // archive is extracted into a sibling folder of that name.
        val issueName =
            issue.fileName.substring(0, issue.fileName.lastIndexOf('.'))
        val magIssuePath = magPath + "/$issueName"
        try {
            UnzipUtils.unzip(File(magFilePath), magIssuePath)
            val attachments =
                File(magIssuePath).listFiles()?.map { it.absolutePath }?.toList()

            if (attachments != null) {
                _magPages.value = MagazineReaderStates.OfflinePages(
                    issue, attachments
                )
            }

        } catch (e: IOException) {
            e.printStackTrace()
            // Only an IOException caused by ENOSPC, no space left on the device, shows a toast,
            // switched to Main because this runs on the IO dispatcher; other IO failures are only
            // printed.
            if ((e.cause as? ErrnoException)?.errno == OsConstants.ENOSPC) {
                viewModelScope.launch(Dispatchers.Main) {
                    context.showToast("Недостаточно памяти")
                }
            }
        }
    }

    val isUserAuthorized: Flow<Boolean>
        get() = repository.isUserAuthorized()


    fun loadMagazineOfflineEntity(context: Context, id: Int) {
        viewModelScope.launch(getIoDispatchers()) {
            // distinctUntilChanged keeps a re-emitted identical entity from unzipping again; each
            // distinct non-null entity extracts the archive anew.
            repository.getMagazineEntity(id).distinctUntilChanged().collect {
                if (it != null) loadMagazinePages(context, it)
            }
        }
    }

    fun toggleBookMark(body: TogglePageActionBody) {
        viewModelScope.launch(getIoDispatchers()) {
            // Every true value from the authorization flow sends a new bookmark request; false
            // does nothing and leaves updateBookmarkStatus as it was.
            repository.isUserAuthorized().collect {
                if (it)
                    repository.bookMarkPage(body).collect { state ->
                        when (state) {
                            is Resource.Success -> {
                                val currentState = _magPages.value as MagazineReaderStates.Pages
                                val magPages = currentState.magPages
                                val page = magPages.pages.firstOrNull { page ->
                                    page.id == body.id
                                }
                                // add equal to 1 marks the page bookmarked and any other value
                                // clears it; if no page has the id, nothing changes but the state
                                // is still re-emitted.
                                page?.inBookmark = body.add == 1
                                _magPages.value =
                                    MagazineReaderStates.Pages(
                                        magPages,
                                        currentState.articles
                                    )
                                _updateBookmarkStatus.value = UpdateContentStates.Updated
                            }
                            is Resource.Error -> _updateBookmarkStatus.value = UpdateContentStates.Updated
                            else -> {
                                // Every other result is reported as Loading.
                                _updateBookmarkStatus.value = UpdateContentStates.Loading
                            }
                        }
                    }
            }
        }
    }


    fun loadMagazinePages(mag: Int, id: Int) {
        viewModelScope.launch(getIoDispatchers()) {
            repository.getMagazinePages(0, mag, id).collect {
                when (it) {
                    is Resource.Success -> {
                        // The two %d placeholders take the magazine and issue ids; with mag 5, id
                        // 12 and page 40, url ends in "/read/40.jpg" and previewUrl in
                        // "/low/40.jpg" after the filled template.
                        val pathTemplate = String.format(DOMEN_PATH, mag, id, "/")
                        it.data.pages.forEach { page ->
                            page.url = "$pathTemplate" + "/read/" + "${page.id}" + ".jpg"
                            page.previewUrl = "$pathTemplate" + "/low/" + "${page.id}" + ".jpg"
                        }
                        // Results other than Success are ignored, so magPages keeps its previous
                        // state until the pages arrive.
                        loadArticles(mag, id, it.data)
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Template filled with the magazine and issue ids in loadMagazinePages to form the base
         * path for page images.
         */
        private val DOMEN_PATH = Constants.backend("http://magazines.example/api/v2/journal/categories/0/%d/%d")
    }
}
