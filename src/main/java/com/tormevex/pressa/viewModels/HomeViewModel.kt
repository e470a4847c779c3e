/*
 * Holds the home screen's sections as read-only StateFlows and fills each one from a
 * HomeRepository call. loadMainPage runs from init and can be called again; it gathers one flow
 * per section and collects them all together in a single coroutine. BuilderHelpers checks decide
 * whether banners, books and contacts, or top news, are requested at all. A favourite toggle goes
 * through the repository first, and then the matching magazines are changed in place. The
 * lucky-article result and offline magazines are delivered by their own methods, outside the main
 * page load.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.states.ContactsViewState
import com.tormevex.pressa.data.local.states.FetchArticles
import com.tormevex.pressa.data.local.states.FetchBanners
import com.tormevex.pressa.data.local.states.FetchBooks
import com.tormevex.pressa.data.local.states.FetchMagazines
import com.tormevex.pressa.data.local.states.FetchNews
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.adapter.loadArticles
import com.tormevex.pressa.data.remote.adapter.loadBanners
import com.tormevex.pressa.data.remote.adapter.loadBooks
import com.tormevex.pressa.data.remote.adapter.loadMagazines
import com.tormevex.pressa.data.remote.adapter.loadNews
import com.tormevex.pressa.data.remote.dto.BaseArticle
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.repository.home.HomeRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    val repository: HomeRepository
) : BaseViewModel() {

    // Основные обложки журналов
    private val _newMagazines = MutableStateFlow<FetchMagazines>(FetchMagazines.Initial)
    /**
     * Each private MutableStateFlow is paired with a public asStateFlow view, so only this class
     * can write a section's state.
     */
    val newMagazines = _newMagazines.asStateFlow()
    private val _topMagazines = MutableStateFlow<FetchMagazines>(FetchMagazines.Initial)
    val topMagazines = _topMagazines.asStateFlow()
    private val _freeMagazines = MutableStateFlow<FetchMagazines>(FetchMagazines.Initial)
    val freeMagazines = _freeMagazines.asStateFlow()
    private val _topArticles = MutableStateFlow<FetchArticles>(FetchArticles.Initial)
    val topArticles = _topArticles.asStateFlow()
    private val _topNews = MutableStateFlow<FetchNews>(FetchNews.Initial)
    val topNews = _topNews.asStateFlow()
    private val _newArticles = MutableStateFlow<FetchArticles>(FetchArticles.Initial)
    val newArticles = _newArticles.asStateFlow()

    /**
     * Stays an empty list until loadOfflineMagData is called, because loadMainPage never touches
     * it.
     */
    private val _offlineMagData = MutableStateFlow<List<OfflineMagEntity>>(emptyList())
    val offlineMagData = _offlineMagData.asStateFlow()

    // Страница с книгами
    private val _banners = MutableStateFlow<FetchBanners>(FetchBanners.Initial)
    val banners = _banners.asStateFlow()
    private val _popularBooks = MutableStateFlow<FetchBooks>(FetchBooks.Initial)
    val popularBooks = _popularBooks.asStateFlow()
    private val _newBooks = MutableStateFlow<FetchBooks>(FetchBooks.Initial)
    val newBooks = _newBooks.asStateFlow()
    private val _recBooks = MutableStateFlow<FetchBooks>(FetchBooks.Initial)
    val recBooks = _recBooks.asStateFlow()
    private val _parentBooks = MutableStateFlow<FetchBooks>(FetchBooks.Initial)
    val parentBooks = _parentBooks.asStateFlow()

    /**
     * Unlike the StateFlows, receiveAsFlow does not replay a value to a new collector, and it
     * hands each sent article to only one collector.
     */
    private val _openArticle = Channel<BaseArticle>()
    val openArticle = _openArticle.receiveAsFlow()

    private val _contactsViewState = MutableStateFlow<ContactsViewState>(ContactsViewState.Initial)
    val contactsViewState = _contactsViewState.asStateFlow()

    /**
     * Starts as Updated rather than Loading, so no magazine shows toggle progress before the first
     * toggleFavorite call.
     */
    private val _updateFavStatus = MutableStateFlow<UpdateFavStates>(UpdateFavStates.Updated)
    val updateFavStatus = _updateFavStatus.asStateFlow()

    init {
        loadMainPage()
    }

    fun loadMainPage() {
        // The load* adapters turn each fetch into a Flow<Unit>, and their lambdas write the
        // resulting state into the matching field.
        val states = mutableListOf<Flow<Unit>>()
        if (BuilderHelpers.isMobipress()) {
            states.add(repository.fetchBanners().loadBanners { _banners.value = it })
            states.add(
                repository.fetchPopularBooks("ebook", 0, 15).loadBooks {
                    _popularBooks.value = it
                }
            )
            states.add(
                repository.fetchNewBooks("ebook", 0, 15).loadBooks {
                    _newBooks.value = it
                }
            )
            states.add(
                repository.fetchRecBooks("ebook", 0, 15).loadBooks {
                    _recBooks.value = it
                }
            )
            states.add(
                repository.fetchParentBooks("ebook", 0, 15).loadBooks {
                    _parentBooks.value = it
                }
            )
        }
        states.add(repository.fetchNewMagazines(0, 15).loadMagazines {
            _newMagazines.value = it
        })
        states.add(repository.fetchTopMagazines(0, 15).loadMagazines {
            _topMagazines.value = it
        })
        states.add(repository.fetchFreeMagazines(0, 15).loadMagazines {
            _freeMagazines.value = it
        })
        // 5 * 4 + 1 evaluates to 21, so both article sections request 21 items where the magazine
        // sections request 15.
        states.add(repository.fetchTopArticles(0, 5 * 4 + 1).loadArticles {
            _topArticles.value = it
        })
        states.add(repository.fetchNewArticles(0, 5 * 4 + 1).loadArticles {
            _newArticles.value = it
        })
        // Top news is added only under this check, so otherwise _topNews stays at Initial.
        if (BuilderHelpers.isTele2OrAltel()) {
            states.add(repository.fetchTopNews().loadNews {
                _topNews.value = it
            })
        }

        // None of the fetches above start until they are collected here. merge runs them
        // concurrently, and the empty collect is enough because every effect happens in the
        // lambdas. Each call to loadMainPage launches a new collection alongside any earlier one.
        viewModelScope.launch(ioDispatchers) {
            merge(*states.toTypedArray()).collect { }
        }

        if (BuilderHelpers.isMobipress()) {
            viewModelScope.launch(ioDispatchers) {
                // Contacts are collected in their own coroutine, outside the merge. Any error
                // becomes Error with an empty message, so the UI gets no error text from here.
                repository.fetchContacts().handleState(
                    loading = { ContactsViewState.Loading },
                    success = { ContactsViewState.Success(it.contacts) },
                    error = { ContactsViewState.Error("") },
                    stateSetter = { _contactsViewState.value = it }
                )
            }
        }
    }

    fun onFeelLuckyBtnClick() {
        viewModelScope.launch(ioDispatchers) {
            // trySend does not suspend, so the article is offered to the channel and this
            // coroutine then ends.
            repository.getLucky().handleState(stateSetter = {
                _openArticle.trySend(it)
            })
        }
    }

    fun toggleFavorite(toggleActionBody: ToggleActionBody) {
        viewModelScope.launch(ioDispatchers) {
            // Loading carries the toggled id, so the UI can mark only that magazine. On success,
            // the local lists are patched before the state returns to Updated. On error, the state
            // goes straight back to Updated and the lists are left unchanged.
            repository.toggleMagFavouriteStatus(
                toggleActionBody
            ).handleState(
                loading = { UpdateFavStates.Loading(toggleActionBody.id) },
                success = {
                    updateForLocalChanges(toggleActionBody)
                    UpdateFavStates.Updated
                },
                error = { UpdateFavStates.Updated },
                stateSetter = { _updateFavStatus.value = it }
            )
        }
    }

    /**
     * Only the new, free and top magazine states that are Success are updated; sections in any
     * other state are skipped. Every magazine whose id matches is flipped in each list, so
     * duplicates across or within lists stay consistent.
     */
    fun updateForLocalChanges(toggleActionBody: ToggleActionBody) {
        // updating fav status in newMagazines
        (_newMagazines.value as? FetchMagazines.Success)?.magazines?.let { newMags ->
            val updatedNewMag =
                newMags.filter { mag -> mag.id == toggleActionBody.id }
            // The flag is changed on the existing magazine objects. For example, toggling id 7
            // with add = true sets isInFavorite to true on every id-7 magazine in this list.
            updatedNewMag.forEach { mag ->
                mag.isInFavorite = toggleActionBody.add
            }
            // The same list, already changed, is republished in a new Success wrapper. Anyone
            // holding the old list also sees the new flag.
            _newMagazines.value = FetchMagazines.Success(newMags)
        }

        // updating fav status in free magazines
        (_freeMagazines.value as? FetchMagazines.Success)?.magazines?.let { freeMags ->
            val updatedFreeMag =
                freeMags.filter { mag -> mag.id == toggleActionBody.id }
            updatedFreeMag.forEach { mag ->
                mag.isInFavorite = toggleActionBody.add
            }
            // Same in-place update as above, applied to the free magazines.
            _freeMagazines.value = FetchMagazines.Success(freeMags)
        }

        // update fav status in top magazines
        (_topMagazines.value as? FetchMagazines.Success)?.magazines?.let { topMags ->
            val updatedTopMag =
                topMags.filter { mag -> mag.id == toggleActionBody.id }
            updatedTopMag.forEach { mag ->
                mag.isInFavorite = toggleActionBody.add
            }
            // Same in-place update as above, applied to the top magazines.
            _topMagazines.value = FetchMagazines.Success(topMags)
        }
    }

    /**
     * The collection runs until viewModelScope is cancelled, and each call adds another collector
     * that writes to the same field.
     */
    fun loadOfflineMagData() {
        viewModelScope.launch(ioDispatchers) {
            repository.getOfflineMagData()
                .collect {
                    _offlineMagData.value = it
                }
        }
    }
}
