/*
 * Backs a search screen. On creation it loads recommended content into state flows: books or
 * top-searched magazines depending on a build flag, then top magazines and top articles. On a
 * query it builds paged flows for magazines and articles, plus books in searchEverything. Each
 * Pager's factory stores the source it creates in a field so later queries can invalidate it, and
 * the rebuilt source then reads the new lastQuery. The lateinit paging flows exist only after a
 * search method has run, which isInitialize reports; counts and local filtering of cached
 * top-searched magazines run independently of paging.
 */
package com.tormevex.pressa.viewModels

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.SearchCountStates
import com.tormevex.pressa.data.local.states.SearchRecArticleStates
import com.tormevex.pressa.data.local.states.SearchRecBookStates
import com.tormevex.pressa.data.local.states.SearchRecMagStates
import com.tormevex.pressa.data.local.states.SearchTypeStates
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.SearchArticle
import com.tormevex.pressa.data.remote.dto.SearchBook
import com.tormevex.pressa.data.remote.dto.SearchMagazine
import com.tormevex.pressa.repository.search.SearchRepository
import com.tormevex.pressa.ui.sources.ArticleSearchSource
import com.tormevex.pressa.ui.sources.BookSearchSource
import com.tormevex.pressa.ui.sources.MagazineSearchSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SearchViewModel(private val repository: SearchRepository) : BaseViewModel() {


    /**
     * Compose-observable counts written only by countSearchResults, with totalCount holding the
     * sum of the other three.
     */
    var magazinesCount: MutableIntState = mutableIntStateOf(0)
    var articlesCount: MutableIntState = mutableIntStateOf(0)
    var booksCount: MutableIntState = mutableIntStateOf(0)
    var totalCount: MutableIntState = mutableIntStateOf(0)

    /**
     * Moves from Initial only to Success; a count failure or loading emission leaves the previous
     * value in place.
     */
    private val _countStates = MutableStateFlow<SearchCountStates>(SearchCountStates.Initial)
    val countStates = _countStates.asStateFlow()

    private val _topMagRes: MutableStateFlow<SearchRecMagStates> = MutableStateFlow(SearchRecMagStates.Initial)
    val topMagRes = _topMagRes.asStateFlow()

    private val _recSearchMagRes: MutableStateFlow<SearchRecMagStates> = MutableStateFlow(SearchRecMagStates.Initial)
    val recSearchMagRes = _recSearchMagRes.asStateFlow()

    private val _recSearchArticlesRes: MutableStateFlow<SearchRecArticleStates> = MutableStateFlow(SearchRecArticleStates.Initial)
    val recSearchArticlesRes = _recSearchArticlesRes.asStateFlow()

    private val _recSearchBookList: MutableStateFlow<SearchRecBookStates> = MutableStateFlow(SearchRecBookStates.Initial)
    val recSearchBookList = _recSearchBookList.asStateFlow()


    /**
     * Defaults to All and changes only through changeType; nothing in this class reads it back.
     */
    private val _type: MutableStateFlow<SearchTypeStates> = MutableStateFlow(SearchTypeStates.All)
    val type = _type.asStateFlow()


    /**
     * Becomes true once the paging flows below have been assigned; reading those lateinit flows
     * earlier throws UninitializedPropertyAccessException.
     */
    private val _isInitialize = MutableStateFlow(false)
    val isInitialize = _isInitialize.asStateFlow()



    /**
     * Assigned by searchEverything or searchArticleAndMagazines, and replaced if either has to
     * rebuild its Pagers.
     */
    lateinit var searchMagazines: Flow<PagingData<SearchMagazine>>

    /**
     * Holds the latest source built by the Pager factory, so it is set only once the flow has been
     * collected, and it is replaced each time an invalidation makes the Pager create a new source.
     */
    private lateinit var _magazinePagingSource: MagazineSearchSource


    lateinit var searchArticles: Flow<PagingData<SearchArticle>>

    private lateinit var _articlePagingSource: ArticleSearchSource

    lateinit var searchBooks: Flow<PagingData<SearchBook>>

    private lateinit var _bookPagingSource: BookSearchSource


    /**
     * The Pager factories read this when they build a source, which is how an invalidated source
     * picks up the new query.
     */
    var lastQuery: MutableState<String> = mutableStateOf("")


    init {
        loadTopContent()
    }

    private fun loadTopContent() {
        viewModelScope.launch(getIoDispatchers()) {

            // The build flag decides whether the first section shows recommended ebooks or the top
            // 100 searched magazines.
            if (BuilderHelpers.isMobipress()){
                repository.fetchRecBooks(
                    type = "ebook",
                    page = 0,
                    pageSize = 12
                ).handleState(
                    loading = { SearchRecBookStates.Loading },
                    success = { SearchRecBookStates.Success(it) }
                ) {
                    _recSearchBookList.value = it
                }
            } else {
                //to fetch top 100 searched magazines
                repository.fetchTopSearchMagazines(
                    page = 0,
                    pageSize = 100
                ).handleState {
                    // The same list is cached in _allTopSearchRes so searchInTopMagazinesAndPost
                    // can filter it locally without refetching.
                    _topMagRes.value = SearchRecMagStates.Success(it)
                    _allTopSearchRes = it
                }
            }

            // Runs in the same coroutine after the branch above, so both build types load top
            // magazines and articles.
            repository.fetchTopMagazines(page = 0, pageSize = 12).handleState(
                loading = { SearchRecMagStates.Loading },
                success = { SearchRecMagStates.Success(it) }
                ) {
                    _recSearchMagRes.value = it
                }


            repository.fetchTopArticles(page = 0, pageSize = 12).handleState(
                loading = { SearchRecArticleStates.Loading },
                success = { SearchRecArticleStates.Success(it) }
            ) {
                _recSearchArticlesRes.value = it
            }


        }
    }




    /**
     * Stays null until the top-searched fetch delivers data; in the Mobipress branch it is never
     * assigned, so searchInTopMagazinesAndPost does nothing there.
     */
    private var _allTopSearchRes: List<Magazine>? = null


    fun changeType(type: SearchTypeStates) {
        _type.value = type
    }


    /**
     * An empty query returns before lastQuery changes, so current results stay on screen.
     */
    fun searchEverything(query: String) {

        if (query.isEmpty()) return
        lastQuery.value = query

        // Pagers already exist: invalidating makes them reload with the new lastQuery
        if (::_bookPagingSource.isInitialized && ::_magazinePagingSource.isInitialized && ::_articlePagingSource.isInitialized) {
            // All three sources must exist to take this path. After only
            // searchArticleAndMagazines, or before the flows were collected, the book source is
            // uninitialized and all three Pagers are rebuilt, replacing the flow objects that the
            // UI must then collect again.
            _bookPagingSource.invalidate()
            _magazinePagingSource.invalidate()
            _articlePagingSource.invalidate()
            return
        }



        // Each page asks for 10 items; the lambda forwards the source's offset and count as the
        // repository's page and pageSize. flowOn runs the loading upstream on the IO dispatcher,
        // and cachedIn keeps loaded pages for new collectors while viewModelScope lives.
        searchBooks = Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                _bookPagingSource = BookSearchSource(
                    query = lastQuery.value,
                ) { query, offset, count ->
                    repository.searchBooks(
                        query = query,
                        page = offset,
                        pageSize = count
                    )
                }
                _bookPagingSource
            }
        ).flow.flowOn(getIoDispatchers()).cachedIn(viewModelScope)



        searchMagazines = Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                _magazinePagingSource = MagazineSearchSource(
                    query = lastQuery.value,
                ) { query, offset, count ->
                    repository.searchMagazines(
                        query = query,
                        page = offset,
                        pageSize = count
                    )
                }
                _magazinePagingSource
            }
        ).flow.flowOn(getIoDispatchers()).cachedIn(viewModelScope)



        searchArticles = Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                _articlePagingSource = ArticleSearchSource(
                    query = lastQuery.value,
                ) { query, offset, count ->
                    repository.searchArticles(
                        query = query,
                        page = offset,
                        pageSize = count
                    )
                }
                _articlePagingSource
            }
        ).flow.flowOn(getIoDispatchers()).cachedIn(viewModelScope)


        // Set only after all three flows are assigned, so observers never see true with a missing
        // flow.
        _isInitialize.value = true

    }


    /**
     * Same pattern as searchEverything but limited to magazines and articles; searchBooks and the
     * book source are left untouched.
     */
    fun searchArticleAndMagazines(query: String) {

        if (query.isEmpty()) return
        lastQuery.value = query

        // Only these two sources are checked here, so an existing book Pager keeps its old query.
        if (::_magazinePagingSource.isInitialized && ::_articlePagingSource.isInitialized) {
            _magazinePagingSource.invalidate()
            _articlePagingSource.invalidate()
            return
        }

        searchMagazines = Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                _magazinePagingSource = MagazineSearchSource(
                    query = lastQuery.value,
                ) { query, offset, count ->
                    repository.searchMagazines(
                        query = query,
                        page = offset,
                        pageSize = count
                    )
                }
                _magazinePagingSource
            }
        ).flow.flowOn(getIoDispatchers()).cachedIn(viewModelScope)


        searchArticles = Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                _articlePagingSource = ArticleSearchSource(
                    query = lastQuery.value,
                ) { query, offset, count ->
                    repository.searchArticles(
                        query = query,
                        page = offset,
                        pageSize = count
                    )
                }
                _articlePagingSource
            }
        ).flow.flowOn(getIoDispatchers()).cachedIn(viewModelScope)


        // Also set here, although searchBooks may still be unassigned if searchEverything never
        // ran.
        _isInitialize.value = true


    }





    /**
     * The query, empty by default, goes unchanged to all three repository count calls. combine
     * emits once each flow has produced a value and again whenever any of them emits. Each call
     * launches a separate collection.
     */
    fun countSearchResults(query: String = "") {
        viewModelScope.launch {
            combine(
                repository.countBooks(query),
                repository.countMagazines(query),
                repository.countArticles(query)
            ) { books, magazines, articles ->

                if (books is Resource.Success && magazines is Resource.Success && articles is Resource.Success) {
                    // Written only when all three results are Success, so one failed or loading
                    // count leaves every counter at its previous value.
                    booksCount.intValue = books.data.count
                    magazinesCount.intValue = magazines.data.count
                    articlesCount.intValue = articles.data.count
                    // For example, 3 books, 5 magazines and 2 articles give a total of 10.
                    totalCount.intValue = books.data.count + magazines.data.count + articles.data.count

                    // The Success state repeats the same numbers for collectors of countStates,
                    // alongside the Compose counters above.
                    _countStates.value = SearchCountStates.Success(
                        booksCount = books.data.count,
                        magazinesCount = magazines.data.count,
                        articlesCount = articles.data.count,
                        total = books.data.count + magazines.data.count + articles.data.count
                    )
                }
            }.collect()
        }
    }

    /**
     * Filters the cached top-searched list instead of calling the repository, and posts the result
     * to topMagRes.
     */
    fun searchInTopMagazinesAndPost(query: String = "") {
         // Without a cached list there is nothing to filter, so no state is posted.
         val allMags = _allTopSearchRes ?: return
        if (query != "") {
            // Matching works in both directions, ignoring case. For a magazine named "Garden
            // Weekly", the query "garden" matches because the name contains it, and "garden weekly
            // special" matches because the query contains the name.
            val filtered = allMags.filter { magazine ->
                magazine.name.contains(query, ignoreCase = true) || query.contains(magazine.name, ignoreCase = true)
            }
            val state = SearchRecMagStates.Success(filtered)
            _topMagRes.value = state
        } else {
            // An empty query restores the full cached list.
            val state = SearchRecMagStates.Success(allMags)
            _topMagRes.value = state
        }
    }



}
