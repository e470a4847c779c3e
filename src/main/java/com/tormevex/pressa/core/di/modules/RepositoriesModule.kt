/*
 * Registers each repository class with Koin as one shared instance, created on first lookup. Every
 * constructor argument comes from a get() call that resolves a definition by its expected type
 * from the modules loaded alongside this one. The function builds a new Module each time it is
 * called.
 */
package com.tormevex.pressa.core.di.modules

import com.tormevex.pressa.repository.articleReader.ArticleReaderRepository
import com.tormevex.pressa.repository.articles.ArticlesRepository
import com.tormevex.pressa.repository.auth.AuthRepository
import com.tormevex.pressa.repository.bookDetailsRepository.BookDetailsRepository
import com.tormevex.pressa.repository.bookReader.FileRepository
import com.tormevex.pressa.repository.books.BooksRepository
import com.tormevex.pressa.repository.faqAndTerms.FaqTermsRepository
import com.tormevex.pressa.repository.home.HomeRepository
import com.tormevex.pressa.repository.lang.LanguageRepository
import com.tormevex.pressa.repository.magazineDetails.MagazineDetailsRepository
import com.tormevex.pressa.repository.magazineList.MagazineListRepository
import com.tormevex.pressa.repository.main.MainRepository
import com.tormevex.pressa.repository.news.NewsRepository
import com.tormevex.pressa.repository.newsReader.NewsReaderRepository
import com.tormevex.pressa.repository.notification.NotificationRepository
import com.tormevex.pressa.repository.player.PlayerRepository
import com.tormevex.pressa.repository.profile.ProfileRepository
import com.tormevex.pressa.repository.reader.ReaderRepository
import com.tormevex.pressa.repository.search.SearchRepository

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declaration order inside the block does not matter, because get() only runs when an instance is
 * first requested. A get() whose type has no definition fails at that point, not at start-up.
 */
fun repositoriesModule(): Module = module {
    single { ArticlesRepository(get(), get()) }
    single { ArticleReaderRepository(get(), get()) }
    single { AuthRepository(get(), get()) }
    single { BookDetailsRepository(get(), get()) }
    single { FileRepository(get(), get()) }
    single { FaqTermsRepository(get(), get()) }
    single { HomeRepository(get(), get(), get()) }
    single { MainRepository(get(), get(), get()) }
    single { MagazineListRepository(get(), get()) }
    single { MagazineDetailsRepository(get(), get(), get()) }
    single { NewsReaderRepository(get(), get()) }
    single { NewsRepository(get()) }
    single { NotificationRepository(get(), get()) }
    single { PlayerRepository(get(), get()) }
    single { ProfileRepository(get(), get(), get()) }
    single { ReaderRepository(get(), get(), get()) }
    single { SearchRepository(get(), get()) }
    single { BooksRepository(get(), get()) }
    single { LanguageRepository(get()) }
}
