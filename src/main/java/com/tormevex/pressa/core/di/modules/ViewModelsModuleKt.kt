/*
 * Registers every screen's view model with Koin so that screens can get them from the dependency
 * graph. Each `viewModel` entry is a factory that runs when a screen first asks for that view
 * model. Inside it, each `get()` finds one constructor argument by its parameter type in the
 * loaded modules. The module only declares these entries; the modules that supply the arguments
 * must be loaded with it.
 */
package com.tormevex.pressa.core.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import com.tormevex.pressa.viewModels.ArticleReaderViewModel
import com.tormevex.pressa.viewModels.ArticlesListViewModel
import com.tormevex.pressa.viewModels.AudioViewModel
import com.tormevex.pressa.viewModels.AuthorizationViewModel
import com.tormevex.pressa.viewModels.BookDetailsViewModel
import com.tormevex.pressa.viewModels.BookListViewModel
import com.tormevex.pressa.viewModels.BookReaderViewModel
import com.tormevex.pressa.viewModels.BookmarkReaderViewModel
import com.tormevex.pressa.viewModels.FAQViewModel
import com.tormevex.pressa.viewModels.FeedBackViewModel
import com.tormevex.pressa.viewModels.HomeViewModel
import com.tormevex.pressa.viewModels.LanguageViewModel
import com.tormevex.pressa.viewModels.MagazineDetailsViewModel
import com.tormevex.pressa.viewModels.MagazineListViewModel
import com.tormevex.pressa.viewModels.MagazineReaderViewModel
import com.tormevex.pressa.viewModels.MainViewModel
import com.tormevex.pressa.viewModels.NewsListViewModel
import com.tormevex.pressa.viewModels.NewsReaderViewModel
import com.tormevex.pressa.viewModels.PlayerViewModel
import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel
import com.tormevex.pressa.viewModels.ProfileFavoritesViewModel
import com.tormevex.pressa.viewModels.ProfileHistoryViewModel
import com.tormevex.pressa.viewModels.ProfileInterestsViewModel
import com.tormevex.pressa.viewModels.ProfileMainViewModel
import com.tormevex.pressa.viewModels.ProfileOfflineViewModel
import com.tormevex.pressa.viewModels.SearchViewModel
import com.tormevex.pressa.viewModels.TermsViewModel

/**
 * Each call builds a new Module instance, so the app should load the result once.
 */
fun viewModelsModule() = module {

    viewModel { AuthorizationViewModel(get()) }

    viewModel { ArticlesListViewModel(get()) }

    // Each `get()` is resolved separately by the type of its constructor parameter, so two
    // arguments need definitions for two different types. If a type has no definition, the error
    // only shows up when this view model is first requested.
    viewModel { ArticleReaderViewModel(get(), get()) }

    viewModel { BookDetailsViewModel(get()) }

    // Three arguments means three separate lookups, each by type. Adding a constructor parameter
    // means adding a `get()` here too.
    viewModel { BookReaderViewModel(get(), get(), get()) }

    viewModel { HomeViewModel(get()) }

    viewModel { MainViewModel(get(), get()) }

    viewModel { MagazineListViewModel(get()) }

    viewModel { MagazineDetailsViewModel(get()) }

    viewModel { MagazineReaderViewModel(get()) }

    viewModel { NewsListViewModel(get()) }

    viewModel { NewsReaderViewModel(get(), get()) }

    viewModel { PlayerViewModel(get()) }

    viewModel { ProfileBookMarkViewModel(get()) }

    viewModel { ProfileMainViewModel(get()) }

    viewModel { ProfileDetailsViewModel(get()) }

    viewModel { ProfileHistoryViewModel(get()) }

    viewModel { ProfileFavoritesViewModel(get()) }

    viewModel { ProfileInterestsViewModel(get()) }

    viewModel { ProfileOfflineViewModel(get()) }

    viewModel { SearchViewModel(get()) }

    viewModel { TermsViewModel(get()) }

    viewModel { FAQViewModel(get()) }

    viewModel { FeedBackViewModel(get()) }

    viewModel { BookmarkReaderViewModel(get()) }

    viewModel { BookListViewModel(get()) }

    viewModel { LanguageViewModel(get()) }

    // Has no constructor arguments, so nothing is looked up from the graph.
    viewModel { AudioViewModel() }
}
