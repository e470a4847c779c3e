package com.tormevex.pressa.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import com.tormevex.pressa.core.base.ErrorEventsBus
import com.tormevex.pressa.core.base.events.ErrorEvent
import com.tormevex.pressa.data.local.database.OfflineDownloadData
import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.core.base.DownloadWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.test.core.app.ApplicationProvider
import com.tormevex.pressa.repository.auth.AuthRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class MainActivityTest : ComposeAppTest() {
    @Test
    fun startsOnHomeAndEachMenuItemOpensItsScreen() {
        launchMain()
        compose.waitForIdle()
        shows("Новые журналы")
        // Each lower-case menu label is paired with the title its screen shows, and tapping the
        // label must bring that title up.
        for ((item, title) in listOf("журналы" to "Журналы", "статьи" to "Статьи", "поиск" to "Поиск", "профиль" to "Мой профиль")) {
            click(item)
            shows(title)
        }
        click("главная")
        shows("Новые журналы")
    }

    @Test
    fun magazineDeepLinkOpensThatMagazineWithItsIssues() {
        // The link names magazine 1 under category 0. Its detail text shows at once, while the
        // issue list arrives later.
        launchMain(Intent(Intent.ACTION_VIEW, Uri.parse("https://magazines.example/journals/categories/0/detail/1")))
        compose.waitForIdle()
        shows("Журнал об автомобилях")
        // Its issues list below the last one's card, once their page has loaded.
        awaits("#№1 2026")
        shows("#№1 2026")
    }

    @Test
    fun noInternetEventShowsItsDialog() {
        launchMain()
        compose.waitForIdle()
        GlobalContext.get().get<ErrorEventsBus>().sendErrorEvent(ErrorEvent.HandleNoInternet)
        compose.waitForIdle()
        // substring is used because the dialog's text only has to contain this phrase.
        compose.onAllNodesWithText("Проблемы с Internet", substring = true).onFirst().assertExists()
    }

    /** Downloads an issue through MainActivity as a signed-in user, until its work has ended. */
    private fun download(magazine: Int, issue: Int): WorkInfo {
        runBlocking { GlobalContext.get().get<AuthRepository>().setAuthToken("token") }
        val scenario = launchMain()
        compose.waitForIdle()
        scenario.onActivity { it.downloadMagazine(OfflineDownloadData(magazine, issue, "Журнал", "Выпуск", "", "2026-03-01")) }
        // The work is found by its unique name, download_ plus the issue id, so download_21 for
        // issue 21. single fails if there is no such work or more than one.
        val work = { WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosForUniqueWork("download_$issue").get().single() }
        // Each poll step sleeps 100 ms and idles compose, for up to 20 seconds.
        waitFor(20_000, { Thread.sleep(100); compose.waitForIdle() }) { work().state.isFinished }
        return work()
    }

    private fun offline() = runBlocking { GlobalContext.get().get<MagazinesDB>().offlineMagazinesDao().getDownloadedMagsByCreatedDate().first() }

    @Test
    fun downloadedIssueReachesTheOfflineList() {
        assertEquals(WorkInfo.State.SUCCEEDED, download(2, 21).state)
        // Issue 21 of magazine 2 succeeds and becomes the only downloaded row.
        assertEquals(listOf(21), offline().map { it.issueId })
    }

    @Test
    fun refusedDownloadFailsWithTheServersCode() {
        // The stand-in backend refuses issues that are not free to an unpaid user.
        val work = download(1, 11)
        assertEquals(WorkInfo.State.FAILED, work.state)
        assertEquals(403, work.outputData.getInt(DownloadWorker.ERROR_CODE, 0))
        assertEquals(emptyList<Int>(), offline().map { it.issueId })
    }
}
