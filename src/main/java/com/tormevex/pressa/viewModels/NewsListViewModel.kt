/*
 * Holds the paged news feed and the category list for the news screen. The Pager builds each
 * NewsSource from the currently selected category id and records it, so that setNewCategory can
 * invalidate it. Invalidation makes the Pager call its factory again, and the new source reads the
 * new id. Categories load once from the repository, are reordered so the selected one comes first,
 * and the selected one's name is published through categoryName.
 */
package com.tormevex.pressa.viewModels

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.Category
import com.tormevex.pressa.repository.news.NewsRepository
import com.tormevex.pressa.ui.sources.NewsSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class NewsListViewModel(private val repository: NewsRepository) : BaseViewModel() {
    /**
     * Null until the Pager first calls its factory, and setNewCategory does nothing while it is
     * null.
     */
    private var _newsPagingSource: NewsSource? = null

    var selectedCategory = mutableIntStateOf(ContentCategory.ALL.catId)

    private val _categoryName = MutableStateFlow("")
    val categoryName = _categoryName.asStateFlow()

    var categoriesData: MutableList<Category> = mutableListOf()

    init {
        loadCategories()
    }

    var news = Pager(PagingConfig(pageSize = PAGING_SIZE)) {
        createNewsPagingSource(this)
    }.flow
        .flowOn(getIoDispatchers())
        .cachedIn(viewModelScope)

    private fun loadCategories() {
        viewModelScope.launch(getIoDispatchers()) {
            repository.fetchCategories().handleState { categories ->
                viewModelScope.launch {
                    categoriesData.addAll(categories)
                    sortCategories(selectedCategory.intValue)
                }
            }
        }
    }

    private fun sortCategories(catId: Int) {
        if (categoriesData.size > 1)
            // sortBy is stable and false orders before true, so only the matching category moves
            // to the front: ids [1, 2, 3] with catId 3 become [3, 1, 2].
            categoriesData.sortBy { it.id != catId }

        // An id not in the list, including before the categories arrive, gives an empty name.
        val categoryName = categoriesData.find { it.id == catId }?.name ?: ""
        _categoryName.value = categoryName
    }

    fun setNewCategory(catId: Int) {
        _newsPagingSource ?: return

        selectedCategory.intValue = catId
        sortCategories(selectedCategory.intValue)
        // Invalidating makes the Pager build a fresh source through createNewsPagingSource, which
        // picks up the id set above.
        _newsPagingSource?.invalidate()
    }

    companion object {
        const val PAGING_SIZE = 12

        private fun createNewsPagingSource(model: NewsListViewModel): NewsSource {
            // The lambda receives offset before limit and passes them on to fetchNews as limit,
            // then offset.
            val pagingSource: NewsSource = NewsSource(model.selectedCategory.intValue) { catId, offset, limit ->
                model.repository.fetchNews(catId, limit, offset)
            }

            model._newsPagingSource = pagingSource
            return pagingSource
        }
    }
}
