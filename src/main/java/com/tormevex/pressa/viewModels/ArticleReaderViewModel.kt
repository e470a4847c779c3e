/*
 * Drives an article reader screen by loading either a full article or, for a signed-out reader
 * outside the free-magazine category, its preview, and publishing the result as an
 * ArticlesReaderState through readingData. initial picks between the two loads, either directly
 * when BuilderHelpers.isMts() is true or by following the repository's authorization flow. Each
 * load first reads the stored font size and reading mode so the Success state carries them.
 * toggleBookmark flips the bookmark flag on the current Success state and reports progress through
 * updateBookmarkStatus, and updateArticleData refetches the full article before toggling. The
 * private isAuthorize, readingMode and readingFontSize fields are shared by these coroutines and
 * read whenever a Success is built.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.common.utils.Helpers.getSpannedText
import com.tormevex.pressa.common.utils.HtmlImageGetter
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.ArticlesReaderState
import com.tormevex.pressa.data.local.states.ArticlesReaderState.Error
import com.tormevex.pressa.data.local.states.ArticlesReaderState.Initial
import com.tormevex.pressa.data.local.states.ArticlesReaderState.Loading
import com.tormevex.pressa.data.local.states.ArticlesReaderState.Success
import com.tormevex.pressa.data.local.states.UpdateContentStates
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.repository.articleReader.ArticleReaderRepository
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.repository.articleReader.ReadingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * htmlImageGetter is handed to getSpannedText each time an article body is turned into htmlText.
 */
class ArticleReaderViewModel(
    val repository: ArticleReaderRepository,
    val htmlImageGetter: HtmlImageGetter
) : BaseViewModel() {

    /**
     * Last authorization value the collector in initial acted on, compared with each new emission
     * to avoid repeated loads.
     */
    private var isAuthorize = false
    /**
     * Defaults stay in place until a load reads a stored name that fromName resolves; a null
     * result keeps the previous value.
     */
    private var readingMode: ReadingMode = ReadingMode.DAY
    private var readingFontSize: ReadingFontSize = ReadingFontSize.MEDIUM
    /**
     * Held so that a repeated initial call cancels the earlier collector, leaving one
     * authorization subscription able to trigger loads.
     */
    private var authorizationJob: Job? = null

    //== StateFlow
    private val _readingData = MutableStateFlow<ArticlesReaderState>(Initial)
    val readingData: StateFlow<ArticlesReaderState> = _readingData.asStateFlow()

    /**
     * Starts as Updated, meaning idle; it turns Loading while a bookmark request is in flight.
     */
    private val _updateBookmarkStatus =
        MutableStateFlow<UpdateContentStates>(UpdateContentStates.Updated)
    val updateBookmarkStatus: StateFlow<UpdateContentStates> = _updateBookmarkStatus.asStateFlow()

    //== General
    fun initial(
        articlesId: Int,
        magId: Int,
        issueId: Int,
        categoryId: Int,
        forceRefresh: Boolean = false
    ) {
        //== skip reloading already loaded content unless forceRefresh is set
        if (!forceRefresh && _readingData.value is Success) return
        // On this path authorization is never checked and the full article is always loaded.
        if (BuilderHelpers.isMts()) {
            loadArticleData(
                articlesId,
                magId,
                issueId,
                categoryId
            )
            return
        }
        authorizationJob?.cancel()
        authorizationJob = viewModelScope.launch(ioDispatchers) {
            // forceRefresh applies only to the first emission; later emissions go through the
            // duplicate check.
            var forceNext = forceRefresh
            repository.isUserAuthorized().collect { isAuthorize ->
                if (!forceNext && isAuthorize == this@ArticleReaderViewModel.isAuthorize && _readingData.value != Initial) return@collect
                // An emission is skipped only when it is not forced, equals the last handled value
                // and the state has left Initial. For example, a repeated true after loading is
                // ignored, while a change from false to true reloads the full article in place of
                // the preview.
                forceNext = false
                this@ArticleReaderViewModel.isAuthorize = isAuthorize
                // Free-magazine articles load in full even for signed-out readers, and every other
                // category gets a preview.
                if (!isAuthorize && categoryId != ContentCategory.FREE_MAG.catId) {
                    loadArticlePreviewData(
                        articlesId,
                        magId,
                        issueId,
                        categoryId
                    )
                } else {
                    loadArticleData(
                        articlesId,
                        magId,
                        issueId,
                        categoryId
                    )
                }
            }
        }
    }

    /**
     * Launches its own coroutine, so the authorization collector is not held up by the fetch.
     * Settings are read with first(), taking only the currently stored value. handleState maps the
     * fetch's loading, success and error results to reader states, and stateSetter writes each one
     * into _readingData.
     */
    private fun loadArticleData(
        articlesId: Int,
        magId: Int,
        issueId: Int,
        categoryId: Int
    ) {
        viewModelScope.launch(ioDispatchers) {
            //== read user setting(s)
            ReadingFontSize.fromName(repository.getReadingFontSize().first())?.let {
                readingFontSize = it
            }

            ReadingMode.fromName(repository.getReadingMode().first())
                ?.let {
                    readingMode = it
                }
            //== fetch articles data
            repository.fetchArticle(
                articlesId,
                magId,
                issueId,
                categoryId
            ).handleState(
                loading = {
                    Loading
                },
                success = { article: Article ->
                    Success(
                        article = article,
                        readingFontSize = readingFontSize,
                        readingMode = readingMode,
                        isPreview = false,
                        htmlText = getSpannedText(
                            article.text,
                            htmlImageGetter
                        )
                    )
                },
                error = {
                    Error
                },
                stateSetter = {
                    _readingData.value = it
                }
            )
        }
    }

    /**
     * Follows the same steps as loadArticleData, but the article comes from fetchArticlePreview
     * and the Success state is marked isPreview true.
     */
    private fun loadArticlePreviewData(
        articlesId: Int,
        magId: Int,
        issueId: Int,
        categoryId: Int
    ) {
        viewModelScope.launch(ioDispatchers) {
            //== read user setting(s)
            ReadingFontSize.fromName(repository.getReadingFontSize().first())?.let {
                readingFontSize = it
            }

            ReadingMode.fromName(repository.getReadingMode().first())
                ?.let {
                    readingMode = it
                }

            //== fetch articles preview data
            repository.fetchArticlePreview(
                articlesId,
                magId,
                issueId,
                categoryId
            ).handleState(
                loading = {
                    Loading
                },
                success = {
                    Success(
                        article = it,
                        readingFontSize = readingFontSize,
                        readingMode = readingMode,
                        isPreview = true,
                        htmlText = getSpannedText(it.text, htmlImageGetter)
                    )
                },
                error = {
                    Error
                },
                stateSetter = {
                    _readingData.value = it
                }
            )
        }
    }

    /**
     * Returns the repository flow directly, as a subscription separate from the collector started
     * in initial.
     */
    fun isUserAuthorized(): Flow<Boolean> = repository.isUserAuthorized()

    /**
     * Only persists the choices; readingData and the cached fields stay unchanged until the next
     * load reads them back. The mode is saved before the font size within one coroutine.
     */
    fun saveReadingSettings(
        readingMode: ReadingMode,
        readingFS: ReadingFontSize
    ) {
        viewModelScope.launch(ioDispatchers) {
            repository.saveReadingMode(readingMode)
            repository.saveReadingFontSize(readingFS)
        }
    }

    fun toggleBookmark(toggleActionBody: ToggleActionBody) {
        viewModelScope.launch(ioDispatchers) {
            // Success requires readingData to already hold Success, because the cast throws
            // otherwise. On Error, the bookmark flag is left unchanged and the button comes back.
            repository.articleBookAction(toggleActionBody).collect {
                when (it) {
                    is Resource.Success -> {
                        (_readingData.value as Success)
                            .apply {
                                // A null flag counts as not bookmarked, so null becomes true.
                                this.article.isInBookmark = !(this.article.isInBookmark == true)
                                // Rebuilds Success from the mutated article using the cached font
                                // size and reading mode with isPreview false, and reuses the
                                // existing htmlText so the body is not parsed again.
                                _readingData.value =
                                    Success(
                                        article = this.article,
                                        readingFontSize = this@ArticleReaderViewModel.readingFontSize,
                                        readingMode = this@ArticleReaderViewModel.readingMode,
                                        isPreview = false,
                                        htmlText = this.htmlText
                                    )
                            }
                        // Both a successful and a failed response return the status to Updated;
                        // any other resource marks it Loading.
                        _updateBookmarkStatus.value = UpdateContentStates.Updated
                    }
                    is Resource.Error -> _updateBookmarkStatus.value = UpdateContentStates.Updated
                    else -> _updateBookmarkStatus.value = UpdateContentStates.Loading
                }
            }
        }
    }

    /**
     * Refetches the full article and handles each emission directly instead of through
     * handleState. On success it re-reads the settings, publishes a non-preview Success and then
     * requests the bookmark toggle.
     */
    fun updateArticleData(
        articlesId: Int,
        magId: Int,
        issueId: Int,
        categoryId: Int,
        toggleActionBody: ToggleActionBody
    ) {
        viewModelScope.launch(ioDispatchers) {
            repository.fetchArticle(
                articlesId,
                magId,
                issueId,
                categoryId
            ).collect {
                // Loading and any other non-success, non-error resource map to Loading, and an
                // error replaces the whole reader state with Error.
                when (it) {
                    is Resource.Success -> {
                        //== read user setting(s)
                        ReadingFontSize.fromName(repository.getReadingFontSize().first())?.let {
                            readingFontSize = it
                        }

                        ReadingMode.fromName(repository.getReadingMode().first())
                            ?.let {
                                readingMode = it
                            }
                        _readingData.value =
                            Success(
                                article = it.data,
                                readingFontSize = readingFontSize,
                                readingMode = readingMode,
                                isPreview = false,
                                htmlText = getSpannedText(it.data.text, htmlImageGetter)
                            )
                        // Called only after Success has been assigned, so readingData already
                        // holds Success when toggleBookmark casts it. Each Success emission from
                        // fetchArticle triggers one toggle in its own coroutine.
                        toggleBookmark(toggleActionBody)
                    }
                    is Resource.Error -> {
                        _readingData.value = Error
                    }
                    else -> _readingData.value = Loading
                }
            }
        }
    }
}
