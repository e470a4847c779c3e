/*
 * Runs the Room DAOs and the preference store against the Robolectric app context, checking how
 * rows and keys move between states. Each test opens the database through
 * MagazinesDB.buildDatabase. It then drives the DAOs with their suspend calls and reads the first
 * value of their flows.
 */
package com.tormevex.pressa.data

import androidx.test.core.app.ApplicationProvider
import com.tormevex.pressa.data.local.SavedContentType
import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.database.OfflineMagazineFilter
import com.tormevex.pressa.data.local.database.SavedContentEntity
import com.tormevex.pressa.data.local.datastore.PreferenceManagerImpl
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.data.remote.dto.JournalDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.tormevex.pressa.AppTest
import org.junit.Test


class LocalStoreTest : AppTest() {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Every issue starts as DOWNLOADING under journal 7, and only the id and name vary. A few
     * strings follow the id, such as 2024-01 and f1 for id 1.
     */
    private fun issue(id: Int, name: String) =
        OfflineMagEntity(id, DownloadStatus.DOWNLOADING, 7, name, "No $id", "t", "2024-0$id", "c", "f$id")

    @Test
    fun offlineMagazinesMoveFromDownloadingToDownloaded() = runBlocking {
        val dao = MagazinesDB.buildDatabase(context).offlineMagazinesDao()
        dao.insertMagazine(issue(1, "Beta"))
        dao.insertMagazine(issue(2, "Alpha"))
        assertEquals(2, dao.getDownloadingMagCount().first())
        dao.updateMagazine(2, DownloadStatus.DOWNLOADED)
        assertEquals(1, dao.getDownloadingMagCount().first())
        assertEquals(listOf(2), dao.getDownloadedMagsByName().first().map { it.issueId })
        // Only issue 2 is DOWNLOADED now, so the names-and-ids list holds journal 7 with Alpha
        // alone and leaves out the still-downloading Beta.
        assertEquals(listOf(OfflineMagazineFilter(7, "Alpha")), dao.getNamesAndIds().first())
        dao.updateMagazine(1, DownloadStatus.NOT_DOWNLOADED)
        // Only issue 1 is NOT_DOWNLOADED, so exactly one row is deleted and issue 2 keeps its
        // DOWNLOADED status.
        assertEquals(1, dao.deleteNotDownloadedMags())
        assertEquals(DownloadStatus.DOWNLOADED, dao.getMagazineByIssueId(2).first().downloadingStatus)
    }

    @Test
    fun savedContentKeepsOneRowPerType() = runBlocking {
        val dao = MagazinesDB.buildDatabase(context).savedContentDao()
        dao.insertSavedContent(SavedContentEntity(SavedContentType.JOURNAL, journalDto = JournalDto("u", 1, 2, 3)))
        // A second JOURNAL row replaces the first instead of adding to it, and its omitted fourth
        // field reads back as 0.
        dao.insertSavedContent(SavedContentEntity(SavedContentType.JOURNAL, journalDto = JournalDto("v", 1, 4)))
        val rows = dao.getSavedFlowData().first()
        assertEquals(listOf(JournalDto("v", 1, 4, 0)), rows.map { it.journalDto })
    }

    @Test
    fun preferenceWriteIsReadBackUnderItsKey() = runBlocking {
        val prefs = PreferenceManagerImpl(context)
        prefs.setStringValue("kk", "APP_LANG")
        prefs.setStringValue("+77001234567", "PREFS_PHONE")
        assertEquals("kk", prefs.appLang.first())
        assertEquals("+77001234567", prefs.phoneNumber.first())
        assertFalse(prefs.isFirstLaunch().first())
    }
}
