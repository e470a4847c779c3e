/*
 * Turns flows of Resource values into UI fetch states and pushes each state through a setter
 * supplied by the caller. Each handleState variant collects its source inside the calling
 * coroutine and returns only when that source completes. toHandledStateFlow instead returns a cold
 * flow that does nothing until something collects it. The loadX extensions bind toHandledStateFlow
 * to a state type's Loading value and its success and error builders, which ActionRouter also
 * calls by route.
 */
package com.tormevex.pressa.data.remote.adapter

import com.tormevex.pressa.data.local.states.FetchArticles
import com.tormevex.pressa.data.local.states.FetchBanners
import com.tormevex.pressa.data.local.states.FetchBooks
import com.tormevex.pressa.data.local.states.FetchMagazines
import com.tormevex.pressa.data.local.states.FetchNews
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.Banner
import com.tormevex.pressa.data.remote.dto.BaseNews
import com.tormevex.pressa.data.remote.dto.BookDto
import com.tormevex.pressa.data.remote.dto.Magazine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend inline fun <T, reified S> handleState(
    source: Flow<Resource<T>>,
    crossinline loading: () -> S,
    crossinline success: (T) -> S,
    crossinline error: (Throwable) -> S,
    crossinline stateSetter: (S) -> Unit
) {
    // The loading state is set before the first upstream item arrives, so the UI shows loading
    // even if the source emits nothing.
    stateSetter(loading())
    source.collect {
        // For example, Success(list) becomes success(list) and Error(e) becomes error(e). Initial
        // and Loading items are both mapped back to loading().
        val state = when (it) {
            is Resource.Success -> success(it.data)
            is Resource.Error -> error(it.error)
            else -> loading()
        }
        stateSetter(state)
    }
}

fun <T, S> Flow<Resource<T>>.toHandledStateFlow(
    loading: S,
    success: (T) -> S,
    error: (String) -> S,
    stateSetter: (S) -> Unit
) = flow {
    // This runs only when the returned flow is collected, not when toHandledStateFlow is called.
    // It runs again on every new collection.
    stateSetter(loading)
    this@toHandledStateFlow.collect {
        // Only the error's message is passed on, and a Throwable whose message is null yields an
        // empty string.
        val state = when (it) {
            is Resource.Success -> success(it.data)
            is Resource.Error -> error(it.error.message ?: "")
            else -> loading
        }

        stateSetter(state)
        // One Unit is emitted per upstream item, after the setter has run. A slow collector
        // therefore delays the setter call for the next item.
        emit(Unit)
    }
}

/**
 * The return type is inferred as Flow<Unit>, the same as the explicitly typed loaders below.
 */
fun Flow<Resource<List<BaseNews>>>.loadNews(
    stateSetter: (FetchNews) -> Unit
) = toHandledStateFlow(
    FetchNews.Loading,
    ::loadNewsSuccess,
    ::loadNewsError,
    stateSetter
)

/**
 * These builders are internal so ActionRouter can reach them by route number as well as by
 * function reference here.
 */
internal fun loadNewsSuccess(data: List<BaseNews>): FetchNews = FetchNews.Success(data)
internal fun loadNewsError(message: String): FetchNews = FetchNews.Error(message)

fun Flow<Resource<List<Article>>>.loadArticles(stateSetter: (FetchArticles) -> Unit): Flow<Unit> = toHandledStateFlow(
    FetchArticles.Loading,
    ::loadArticlesSuccess,
    ::loadArticlesError,
    stateSetter
)

internal fun loadArticlesSuccess(data: List<Article>): FetchArticles = FetchArticles.Success(data)
internal fun loadArticlesError(message: String): FetchArticles = FetchArticles.Error(message)

fun Flow<Resource<List<Magazine>>>.loadMagazines(stateSetter: (FetchMagazines) -> Unit): Flow<Unit> = toHandledStateFlow(
    FetchMagazines.Loading,
    ::loadMagazinesSuccess,
    ::loadMagazinesError,
    stateSetter
)

internal fun loadMagazinesSuccess(data: List<Magazine>): FetchMagazines = FetchMagazines.Success(data)
internal fun loadMagazinesError(message: String): FetchMagazines = FetchMagazines.Error(message)

fun Flow<Resource<List<Banner>>>.loadBanners(stateSetter: (FetchBanners) -> Unit): Flow<Unit> = toHandledStateFlow(
    FetchBanners.Loading,
    ::loadBannersSuccess,
    ::loadBannersError,
    stateSetter
)

internal fun loadBannersSuccess(data: List<Banner>): FetchBanners = FetchBanners.Success(data)
internal fun loadBannersError(message: String): FetchBanners = FetchBanners.Error(message)


fun Flow<Resource<List<BookDto>>>.loadBooks(stateSetter: (FetchBooks) -> Unit): Flow<Unit> = toHandledStateFlow(
    FetchBooks.Loading,
    ::loadBooksSuccess,
    ::loadBooksError,
    stateSetter
)

internal fun loadBooksSuccess(data: List<BookDto>): FetchBooks = FetchBooks.Success(data)
internal fun loadBooksError(message: String): FetchBooks = FetchBooks.Error(message)

/**
 * The receiver form of handleState(source, loading, success, error, stateSetter).
 */
@JvmName("handleStateOf")
suspend inline fun <T, reified S> Flow<Resource<T>>.handleState(
    crossinline loading: () -> S,
    crossinline success: (T) -> S,
    crossinline error: (Throwable) -> S,
    crossinline stateSetter: (S) -> Unit
) = handleState(this, loading, success, error, stateSetter)

/**
 * This variant sets no loading state. Initial and Loading items are ignored, so the state changes
 * only on Success or Error.
 */
suspend inline fun <T, reified S> Flow<Resource<T>>.handleState(
    crossinline success: (T) -> S,
    crossinline error: (Throwable) -> S,
    crossinline stateSetter: (S) -> Unit
) {
    this@handleState.collect {
        // The two checks are independent, but an item is only one Resource subclass, so at most
        // one setter call happens per item.
        if (it is Resource.Success) stateSetter(success(it.data))
        if (it is Resource.Error) stateSetter(error(it.error))
    }
}


suspend fun <T> Flow<Resource<T>>.handleState(
    stateSetter: (T) -> Unit
) {
    // Only Success data reaches the setter, passed on as it is without mapping. Error, Initial and
    // Loading items are skipped.
    this@handleState.collect { if (it is Resource.Success) stateSetter.invoke(it.data) }
}


suspend inline fun <T, reified S> Flow<Resource<T>>.handleState(
    crossinline loading: () -> S,
    crossinline success: (T) -> S,
    crossinline stateSetter: (S) -> Unit
) {
    // The loading state is set once. Because Error items never reach the setter, an error leaves
    // in place whatever state was last set.
    stateSetter(loading())
    this@handleState.collect {
        if (it is Resource.Success) stateSetter.invoke(success(it.data))
    }
}
