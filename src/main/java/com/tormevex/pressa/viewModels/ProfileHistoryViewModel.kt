/*
 * Supplies the profile history screen with paged article and magazine history and paged lists of
 * filter options, each from a Pager whose flow runs on ioDispatchers and is cached in
 * viewModelScope. The two history pagers keep the latest source they create, so setNewFilters can
 * invalidate them. Each source built after that reads the current filters field. isJournal and
 * sort expose UI state as read-only StateFlows.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.remote.dto.FilterHistoryBody
import com.tormevex.pressa.repository.profile.ProfileRepository
import com.tormevex.pressa.ui.sources.ArticleHistorySource
import com.tormevex.pressa.ui.sources.FiltrationSource
import com.tormevex.pressa.ui.sources.MagazineHistorySource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn

class ProfileHistoryViewModel(repository: ProfileRepository) : BaseViewModel() {

    /**
     * Holds the source most recently built by the article pager factory and stays null until that
     * pager is first collected.
     */
    private var _articlePagingSource: ArticleHistorySource? = null
    private var _magazinePagingSource: MagazineHistorySource? = null

    /**
     * Read only when a history source is created, so replacing it changes results only after
     * invalidation.
     */
    private var filters: FilterHistoryBody = FilterHistoryBody(
        ids = emptyList(),
        sort = "created_at"
    )

    /**
     * Takes no filter body, so these pages are not reloaded by setNewFilters.
     */
    val articlesFiltrationIds = Pager(PagingConfig(pageSize = 20)) {
        FiltrationSource() { page, pageSize ->
            repository.fetchHistoryArticleFiltration(page, pageSize)
        }
    }.flow.flowOn(ioDispatchers).cachedIn(viewModelScope)

    val magazineFiltrationIds = Pager(PagingConfig(pageSize = 20)) {
        FiltrationSource() { page, pageSize ->
            repository.fetchHistoryMagazineFiltration(page, pageSize)
        }
    }.flow.flowOn(ioDispatchers).cachedIn(viewModelScope)

    val magazineHistory = Pager(PagingConfig(pageSize = 20)) {
        MagazineHistorySource(filters) { page, pageSize, body ->
            repository.fetchMagazineHistory(page, pageSize, body)
        }.also {
            // Replaced on every factory call, so invalidate always targets the live source rather
            // than one already invalidated.
            _magazinePagingSource = it
        }
    }.flow.flowOn(ioDispatchers).cachedIn(viewModelScope)

    val articleHistory = Pager(PagingConfig(pageSize = 20)) {
        ArticleHistorySource(filters) { page, pageSize, body ->
            repository.fetchArticleHistory(page, pageSize, body)
        }.also {
            _articlePagingSource = it
        }
    }.flow.flowOn(ioDispatchers).cachedIn(viewModelScope)

    private val _isJournal = MutableStateFlow(true)
    val isJournal = _isJournal.asStateFlow()

    private val _sort = MutableStateFlow("created_at")
    val sort = _sort.asStateFlow()

    fun setJournal(sj: Boolean) {
        _isJournal.value = sj
    }

    fun setNewFilters(
        sortOrder: String, ids: List<Int>,
    ) {
        // The sort order goes both to the UI flow and into the request body built below.
        _sort.value = sortOrder
        filters = FilterHistoryBody(
            sort = sortOrder,
            ids = ids
        )
        // Invalidating makes each Pager call its factory again, which picks up the new filters.
        if (_magazinePagingSource != null && _articlePagingSource != null) {
            _magazinePagingSource!!.invalidate()
            _articlePagingSource!!.invalidate()
        }
    }
}
