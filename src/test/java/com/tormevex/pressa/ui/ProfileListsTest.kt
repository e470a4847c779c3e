package com.tormevex.pressa.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile's favourites, bookmarks and history tabs, over what the signed-in user has at the backend. */
class ProfileListsTest : ComposeAppTest() {
    /** Signs in, gives the backend what [seed] posts with the token, and opens the profile tab [tab]. */
    private fun openTab(tab: String, seed: (String) -> Unit) {
        seed(signIn())
        launchMain()
        compose.waitForIdle()
        click("профиль")
        click(tab)
    }

    /** Opens [tab] over what [seed] gave the backend, sees [item] listed, deletes it and sees it gone. */
    private fun removesListed(tab: String, item: String, seed: (String) -> Unit) {
        openTab(tab, seed)
        waitFor(step = ::settle) { count(item) > 0 }
        assertEquals(1, count(item))
        // The cover's delete icon, the one such button, tapped through its action as it may lie below the fold.
        compose.onNode(unlabelledButton).performSemanticsAction(SemanticsActions.OnClick)
        click("Удалить")
        waitFor(step = ::settle) { count(item) == 0 }
        assertEquals(0, count(item))
    }

    @Test
    fun favouriteIsListedAndRemoved() {
        removesListed("Избранное", "Сад и огород") { api("v2/profile/favorite", """{"id":2,"add":true}""", it) }
        assertEquals("[]", api("v2/profile/favorite", token = signIn()))
    }

    @Test
    fun pageBookmarkIsListedAndRemoved() =
        removesListed("Закладки", "#Весна 2026") { api("v2/profile/bookmark/journal-page", """{"issue_page_id":2102,"add":1}""", it) }

    @Test
    fun bookmarkReaderDeletesTheShownPage() {
        openTab("Закладки") { api("v2/profile/bookmark/journal-page", """{"issue_page_id":2102,"add":1}""", it) }
        waitFor(step = ::settle) { count("#Весна 2026") > 0 }
        compose.onNode(hasClickAction() and hasText("стр.", substring = true)).performSemanticsAction(SemanticsActions.OnClick)
        awaits("Сад и огород #Весна 2026")
        // The reader's bar: back, then delete.
        compose.onAllNodes(unlabelledButton).onLast().performClick()
        val token = signIn()
        val bookmarkedPages = { api("v2/profile/bookmark/journal-page/tree-struct", """{"ids":[]}""", token) }
        waitFor { bookmarkedPages() == "[]" }
        assertEquals("[]", bookmarkedPages())
    }

    @Test
    fun historyFilterKeepsTheChosenMagazine() {
        openTab("История просмотров") {
            api("v2/journal/categories/0/2/21/read", token = it)
            api("v2/journal/categories/0/4/41/read", token = it)
        }
        waitFor(step = ::settle) { count("#Апрель 2026") > 0 && count("#Весна 2026") > 0 }
        compose.onAllNodesWithText("все журналы", substring = true, ignoreCase = true).onFirst().performClick()
        compose.waitForIdle()
        compose.onNode(hasText("Деньги") and hasAnyAncestor(isPopup())).performClick()
        Espresso.pressBack()
        waitFor(step = ::settle) { count("#Весна 2026") == 0 && count("#Апрель 2026") > 0 }
        assertEquals(0, count("#Весна 2026"))
        assertEquals(1, count("#Апрель 2026"))
    }
}
