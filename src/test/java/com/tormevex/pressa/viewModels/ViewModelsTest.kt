/*
 * Checks the Koin graph, the home view model and the magazine paging source. Every Koin definition
 * except workers must resolve. The home view model must load new magazines in the backend's order
 * and apply a favourite change once loaded. The paging source is built with lambdas that record or
 * fail calls, so the tests see which of its three loaders a category uses, the offset and limit it
 * asks for, and how it turns a failure into an error result.
 */
package com.tormevex.pressa.viewModels

import androidx.paging.PagingSource
import androidx.work.ListenableWorker
import com.tormevex.pressa.AppTest
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.data.local.states.FetchMagazines
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.sources.MagazinesSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import java.io.IOException

class ViewModelsTest : AppTest() {

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheFiveModulesResolves() {
        val koin = GlobalContext.get()
        // Several registry keys can point to one definition, so the definitions are made distinct.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // A floor that shows the modules were loaded at all.
        assertTrue(definitions.size > 20)
        // The worker gets its WorkerParameters from WorkManager; the download tests run it.
        for (definition in definitions.filter { ListenableWorker::class !in it.secondaryTypes })
            // Resolves each definition by its primary type and qualifier; any dependency Koin
            // can't supply throws and fails the test.
            koin.get<Any>(definition.primaryType, definition.qualifier)
    }

    @Test
    fun homeLoadsItsNewMagazinesFromTheBackend() = runBlocking {
        val home = GlobalContext.get().get<HomeViewModel>()
        val loaded = withTimeout(10_000) { home.newMagazines.first { it is FetchMagazines.Success } } as FetchMagazines.Success
        // The backend lists new magazines by the release of their last issue, newest first.
        assertEquals(listOf("Деньги", "Наука сегодня", "Сад и огород", "Мотор"), loaded.magazines.map { it.name })
    }

    @Test
    fun favouriteChangeBeforeTheHomeSectionsLoadIsSkipped() = runBlocking {
        val home = GlobalContext.get().get<HomeViewModel>()
        // Sent before the sections have loaded, when there is nothing to change.
        home.updateForLocalChanges(ToggleActionBody(2, true))
        withTimeout(10_000) { home.newMagazines.first { it is FetchMagazines.Success } }
        // Sent again after loading, and this time it must mark magazine 2.
        home.updateForLocalChanges(ToggleActionBody(2, true))
        val magazines = (home.newMagazines.value as FetchMagazines.Success).magazines
        // single() also checks that magazine 2 appears exactly once.
        assertTrue(magazines.single { it.id == 2 }.isInFavorite)
    }

    @Test
    fun magazinesSourcePagesByOffsetUntilAShortPage() = runBlocking {
        val asked = mutableListOf<String>()
        val magazines = List(5) { magazine(it) }
        // Only the third lambda may be called for a single category; the other two fail with
        // error(). Each call is recorded as category:offset:limit.
        val source = MagazinesSource(
            ContentCategory.FOR_HIM.catId,
            { _, _ -> error("top list") },
            { _, _ -> error("recommended list") },
            { category, offset, limit -> asked += "$category:$offset:$limit"; magazines.drop(offset).take(limit) }
        )
        // A refresh with no key and load size 2 asks for offset 0, limit 2. It gets magazines 0
        // and 1, a full page, so the next key is 2.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(2, first.nextKey)
        // An append from key 4 gets only magazine 4 of the five. One item is short of 2, so there
        // is no next key.
        val last = source.load(PagingSource.LoadParams.Append(4, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(4), last.data.map { it.id })
        assertNull(last.nextKey)
        // FOR_HIM.catId is recorded as 1, and the two calls asked for offsets 0 and 4.
        assertEquals(listOf("1:0:2", "1:4:2"), asked)
    }

    @Test
    fun magazinesSourceTurnsAFailureIntoAnErrorAndRoutesAllToTheTopList() = runBlocking {
        // For ALL, the first lambda throws; the other two return empty lists.
        val source = MagazinesSource(ContentCategory.ALL.catId, { _, _ -> throw IOException("down") }, { _, _ -> emptyList() }, { _, _, _ -> emptyList() })
        val result = source.load(PagingSource.LoadParams.Refresh(null, 2, false))
        // The exception's message must come back inside a LoadResult.Error rather than escape the
        // load.
        assertEquals("down", (result as PagingSource.LoadResult.Error).throwable.message)
    }

    /**
     * A minimal magazine whose last issue shares its id, numbered so the paging tests can tell the
     * items apart.
     */
    private fun magazine(id: Int) = Magazine(id, "M$id", null, 1, "", lastIssue = com.tormevex.pressa.data.remote.dto.LastIssue(
        id, "", false, 1, 2026, "", "", "", "", "", id, null, false))
}
