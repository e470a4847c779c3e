/*
 * Backs a paged article list filtered by a category id. The pager's factory builds an
 * ArticlesSource for the current selectedCategory and keeps a reference to it. setNewCategory then
 * changes the id, reorders categoriesData, publishes the category name and invalidates that
 * source, so the pager builds a new one for the new id.
 */
package com.tormevex.pressa.viewModels

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.Category
import com.tormevex.pressa.repository.articles.ArticlesRepository
import com.tormevex.pressa.ui.sources.ArticlesSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ArticlesListViewModel(val repository: ArticlesRepository) :
    BaseViewModel() {
    var selectedCategory: MutableIntState = mutableIntStateOf(ContentCategory.ALL.catId)
    var categoriesData: SnapshotStateList<Category> = mutableStateListOf()

    /**
     * Set only inside the pager factory, so it stays uninitialized until the articles flow is
     * first collected.
     */
    private lateinit var _articlePagingSource: ArticlesSource

    private val _categoryName = MutableStateFlow("")
    val categoryName = _categoryName.asStateFlow()

    init {
        loadCategories()

    }

    /**
     * Each invalidation reruns the factory lambda, which reads selectedCategory at that moment;
     * cachedIn lets collectors share the loaded pages within viewModelScope.
     */
    var articles: Flow<PagingData<Article>> = Pager(
        config = PagingConfig(PAGING_SIZE),
        pagingSourceFactory = {
            ArticlesSource(selectedCategory.intValue) { categoryId, offset, limit ->
                repository.fetchArticles(categoryId, offset, limit)
            }.also { _articlePagingSource = it }
        }
    ).flow.flowOn(ioDispatchers).cachedIn(viewModelScope)

    private fun loadCategories() {
        viewModelScope.launch(ioDispatchers) {
            repository.fetchCategories().handleState {
                categoriesData.addAll(it)
                sortCategories(selectedCategory.intValue)
            }
        }
    }

    private fun sortCategories(categoryId: Int) {
        // Moves the selected category to the front of the list
        if (categoriesData.size > 1)
            // The Boolean key sorts false before true, and sortBy is stable, so ids [1, 5, 3] with
            // 5 selected become [5, 1, 3].
            categoriesData.sortBy { it.id != categoryId }

        val category = categoriesData.firstOrNull { it.id == categoryId }
        // Empty when no loaded category has this id.
        _categoryName.value = category?.name ?: ""
    }

    fun setNewCategory(catId: Int) {
        // Does nothing before the pager has created a source, so a category chosen earlier is
        // dropped.
        if (::_articlePagingSource.isInitialized) {

            selectedCategory.intValue = catId
            sortCategories(selectedCategory.intValue)
            _articlePagingSource.invalidate()
        }
    }

    companion object {
        const val PAGING_SIZE = 12
    }

}
