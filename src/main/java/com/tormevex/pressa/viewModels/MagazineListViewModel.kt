/*
 * Backs a paged magazine list filtered by one selected category. On creation it loads the
 * categories, moves the selected one to the front and publishes its name. The first call to
 * setNewCategory builds a single Pager whose source factory reads the current category, and later
 * calls invalidate the held source so the list refetches under the new category. Favourite toggles
 * go to the repository, and on success they are recorded as id/flag pairs that are combined with
 * the cached pages to override isInFavorite. magazines must not be read before setNewCategory has
 * assigned it.
 */
package com.tormevex.pressa.viewModels

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.Category
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.repository.magazineList.MagazineListRepository
import com.tormevex.pressa.ui.sources.MagazinesSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class MagazineListViewModel @Inject constructor(val repository: MagazineListRepository):
    BaseViewModel() {

    /**
     * Read by createPagingSource only when a source is built, so a change reaches the list only
     * after the source is invalidated.
     */
    var selectedCategory = mutableIntStateOf(ContentCategory.ALL.catId)

    /**
     * Assigned only in setNewCategory, and reading it before then throws.
     */
    lateinit var magazines: Flow<PagingData<Magazine>>

    // Hold reference to the paging source so we can invalidate it when needed
    private var magazinePagingSource: MagazinesSource? = null

    private val _offlineMagData = MutableStateFlow<List<OfflineMagEntity>>(emptyList())
    val offlineMagData = _offlineMagData.asStateFlow()


    /**
     * Becomes true once magazines is assigned, after which launch-time calls to setNewCategory are
     * ignored.
     */
    private val _isInitialize = MutableStateFlow(false)
    val isInitialize = _isInitialize.asStateFlow()

    // Favourite changes made locally, applied on top of the paged magazines
    private val updateFavEvents = MutableStateFlow<List<Pair<Int, Boolean>>>(listOf())
    /**
     * Loading carries the id of the magazine being toggled, and both success and error end in
     * Updated.
     */
    private val _updateFavStatus = MutableStateFlow<UpdateFavStates>(UpdateFavStates.Updated)
    val updateFavStatus = _updateFavStatus.asStateFlow()

    private val _categoryName = MutableStateFlow("")
    val categoryName = _categoryName.asStateFlow()

    /**
     * Filled when categories load and reordered in place by sortCategories.
     */
    var categoriesData = SnapshotStateList<Category>()


    init {
        loadCategories()
    }

    private fun loadCategories() {
        viewModelScope.launch(getIoDispatchers()) {
            // On success the categories are appended and then sorted around the current selection.
            repository.fetchCategories().handleState { onCategoriesLoaded(it) }
        }
    }

    private fun onCategoriesLoaded(data: List<Category>) {
        categoriesData.addAll(data)
        sortCategories(selectedCategory.intValue)
    }

    /**
     * Pager calls this for the first load and again after each invalidation, and storing the new
     * source lets the next category change invalidate it.
     */
    private fun createPagingSource(): MagazinesSource {
        return MagazinesSource(selectedCategory.intValue,
            fetchTopMagazines = { page, limit -> repository.fetchTopMagazines(page, limit) },
            fetchRecMagazines = { page, limit -> repository.fetchRecMagazines(page, limit) },
            fetchNormalMagazines = { categoryId, page, limit ->
                repository.fetchMagazines(categoryId, page, limit)
            }).also { magazinePagingSource = it }
    }

    /**
     * Each call starts its own collection, which runs until viewModelScope is cancelled.
     */
    fun getOfflineMagData() {
        viewModelScope.launch(getIoDispatchers()) {
            repository.getOfflineMagData().collect {
                _offlineMagData.value = it

            }
        }
    }
    private fun sortCategories(selectedId: Int){
        // A false key sorts before true and sortBy is stable, so ids [3, 5, 7] with 5 selected
        // become [5, 3, 7].
        if(categoriesData.size > 1) categoriesData.sortBy { it.id != selectedId }
        // The name is empty when no category matches, for example before categories have loaded.
        _categoryName.value = categoriesData.firstOrNull { it.id == selectedId }?.name ?: ""
    }

    fun setNewCategory(categoryId: Int, isLaunch: Boolean = false){
        // Any non-launch call runs, and a launch call runs only before setup, so it cannot reset a
        // category chosen earlier.
        if(!_isInitialize.value || !isLaunch){
            selectedCategory.intValue = categoryId
            sortCategories(selectedCategory.intValue)
            // If paging source exists, invalidate it to apply new category
            val currentSource = magazinePagingSource
            if (currentSource != null) {
                // The Pager asks the factory for a fresh source, which picks up the new
                // selectedCategory.
                currentSource.invalidate()
            }else{
                // cachedIn comes before combine, so a favourite change re-maps the cached pages
                // instead of triggering a new fetch.
                magazines = Pager(PagingConfig(PAGING_SIZE), pagingSourceFactory = { createPagingSource() })
                    .flow.flowOn(getIoDispatchers()).cachedIn(viewModelScope).combine(updateFavEvents){ pager, events ->
                        var updatedPager  = pager
                        // Each stored event runs a map over every item, and an item takes the flag
                        // of the event whose id matches it.
                        events.forEach { event->
                            updatedPager = updatedPager.map { mag->
                                if(event.first == mag.id) {
                                    val copy = mag.copy(isInFavorite = event.second)
                                    copy
                                }else{
                                    mag
                                }
                            }
                        }
                        updatedPager
                }
                // This is always true here, because magazines was assigned just above.
                _isInitialize.value = ::magazines.isInitialized
            }
        }

    }


    fun toggleFavoriteStatus(toggleActionBody: ToggleActionBody) {

        viewModelScope.launch(getIoDispatchers()) {
            // handleState passes each lambda's returned state to stateSetter. On success the list
            // keeps one pair per id, replacing the flag or appending a new pair, and the new list
            // value makes combine re-emit. On error nothing is recorded, so the list stays as it
            // was.
            repository.toggleMagFavouriteStatus(toggleActionBody).handleState(
                loading = { UpdateFavStates.Loading(toggleActionBody.id) },
                success = {
                    val foundedEvent = updateFavEvents.value.firstOrNull { it.first == toggleActionBody.id }
                    if(foundedEvent != null) updateFavEvents.value = updateFavEvents.value.map {
                        if (it.first == toggleActionBody.id) Pair(it.first, toggleActionBody.add) else it
                    }
                    else updateFavEvents.value = updateFavEvents.value + Pair(toggleActionBody.id, toggleActionBody.add)
                    UpdateFavStates.Updated
                },
                error = { UpdateFavStates.Updated
                },
                stateSetter = { publishFavStatus(it) }
            )
        }

    }

    private fun publishFavStatus(states: UpdateFavStates){
        _updateFavStatus.value = states
    }

    companion object {
        /**
         * Page size handed to PagingConfig.
         */
        const val PAGING_SIZE = 16
    }

}
