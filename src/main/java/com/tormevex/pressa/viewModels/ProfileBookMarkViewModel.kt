/*
 * Backs a profile screen of bookmarked magazines and articles, exposing filter options, list
 * states, the chosen sort and a journal toggle as state flows. loadAllContent starts two
 * independent chains on ioDispatchers. Each chain first fetches the filter options for its kind
 * and publishes them, then fetches that kind's bookmarks using the shared filters body.
 * setNewFilters replaces that body and reloads both lists without fetching the options again.
 * Removing a bookmark reruns only its own kind's chain, so that kind's options and list refresh
 * together.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.ArticlesListState
import com.tormevex.pressa.data.local.states.MagBookMarkState
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.FilterBookmarkBody
import com.tormevex.pressa.data.remote.dto.MagazineFilter
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.data.remote.dto.TogglePageActionBody
import com.tormevex.pressa.data.remote.dto.convertToMagFilter
import com.tormevex.pressa.repository.profile.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileBookMarkViewModel(private val repository: ProfileRepository) : BaseViewModel() {

    /**
     * Request body shared by both bookmark lists; it starts with no ids and the same sort key that
     * _sort starts with, so the two agree before any setNewFilters call.
     */
    private var filters = FilterBookmarkBody(listOf(), "created_at")

    private val _magFilters = MutableStateFlow<List<MagazineFilter>>(emptyList())
    private val _articleFilters = MutableStateFlow<List<MagazineFilter>>(emptyList())

    private val _articleBookMarkList =
        MutableStateFlow<ArticlesListState>(ArticlesListState.Initial)

    private val _magBookMarkList = MutableStateFlow<MagBookMarkState>(MagBookMarkState.Init)

    private val _isJournal = MutableStateFlow(true)

    private val _sort = MutableStateFlow("created_at")

    val magFilters: StateFlow<List<MagazineFilter>> = _magFilters.asStateFlow()
    val articleFilters: StateFlow<List<MagazineFilter>> = _articleFilters.asStateFlow()
    val articleBookMarkList = _articleBookMarkList
    val magBookMarkList: StateFlow<MagBookMarkState> = _magBookMarkList.asStateFlow()
    val isJournal: StateFlow<Boolean> = _isJournal.asStateFlow()
    val sort: StateFlow<String> = _sort.asStateFlow()

    private fun getArticlesIds() {
        viewModelScope.launch(ioDispatchers) {
            repository.fetchBookmarkArticleFiltration("-journal_name")
                .handleState {
                    // Article options arrive in a different shape and are converted to
                    // MagazineFilter so both filter flows hold one type; magazine options are
                    // stored unchanged.
                    _articleFilters.value = it.map { item -> item.convertToMagFilter() }
                    getBookMarkArticles()
                }
        }
    }


    private fun getBookMarkArticles() {
        viewModelScope.launch(ioDispatchers) {
            // An empty result becomes Empty rather than Success, so the screen can tell having no
            // bookmarks apart from a loaded list; the last lambda publishes each state to the
            // flow.
            repository.fetchBookMarkArticles(filters).handleState(
                loading = { ArticlesListState.Loading },
                success = { if (it.isEmpty()) ArticlesListState.Empty else ArticlesListState.Success(it) },
                { _articleBookMarkList.value = it }
            )
        }
    }

    private fun getBookMarkMagazines() {
        viewModelScope.launch(ioDispatchers) {
            repository.fetchProfileMagazineBookmarks(filters).handleState(
                loading = { MagBookMarkState.Loading },
                success = { if (it.isEmpty()) MagBookMarkState.Empty else MagBookMarkState.Success(it) },
                { _magBookMarkList.value = it }
            )
        }
    }

    private fun getMagazinesIds() {
        viewModelScope.launch(ioDispatchers) {
            repository.fetchBookmarkMagazineFiltration("-journal_name")
                .handleState {
                    _magFilters.value = it
                    getBookMarkMagazines()
                }
        }
    }

    fun loadAllContent() {
        getMagazinesIds()
        getArticlesIds()
    }

    fun setJournal(isJournal: Boolean) {
        _isJournal.value = isJournal
    }


    fun setNewFilters(
        sortOrder: String,
        ids: List<Int>
    ) {
        _sort.value = sortOrder
        // Reassigned before the reloads so both launched requests read the new body; the available
        // filter options are left as they were.
        filters = FilterBookmarkBody(ids, sortOrder)
        getBookMarkMagazines()
        getBookMarkArticles()
    }

    fun unBookmarkArticle(articleId: Int) {
        viewModelScope.launch(ioDispatchers) {
            // When handleState runs its block, the whole article chain reruns, refreshing both the
            // filter options and the list after the removal.
            repository.articleBookMarkAction(bookMark = ToggleActionBody(articleId, false))
                .handleState { getArticlesIds() }
        }
    }

    fun unBookmarkPage(pageId: Int) {
        viewModelScope.launch(ioDispatchers) {
            repository.magazinePageBookMarkAction(TogglePageActionBody(pageId, 0))
                .handleState { getMagazinesIds() }
        }
    }
}
