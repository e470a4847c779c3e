/*
 * Drives the main activity under Robolectric and the Compose test rule, against the test backend.
 * Screens open either from the launcher or from an intent that carries a content type and ids, and
 * each test checks the texts that screen shows. Tests that change state later tests would see undo
 * it or override it first: the backend's paid list, a bookmark, or the stored token. Where a node
 * can't be reached by a tap, the tests call its click action directly. Where Robolectric's clocks
 * don't move on their own, the wait steps advance them. Checks on plain Android views walk the
 * decor view with the `all` helper.
 */
package com.tormevex.pressa.ui

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.tormevex.pressa.ui.activities.MainActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import org.robolectric.annotation.Config
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import com.tormevex.pressa.repository.main.MainRepository
import com.tormevex.pressa.ui.navigation.NavigationItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.junit.Test
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.tormevex.pressa.repository.auth.AuthRepository
import org.robolectric.Shadows.shadowOf
import com.tormevex.pressa.ui.activities.AuthorizationActivity
import com.tormevex.pressa.ui.activities.PolicyActivity
import com.tormevex.pressa.ui.activities.TermsActivity
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue

class ScreensTest : ComposeAppTest() {
    /**
     * Passes every id to the intent as a string extra. For example, open("articles", 2, 21, 211)
     * puts type "articles", magOrNewsId "2", issueId "21" and articleId "211". Issue and article
     * default to 0 for links that don't use them.
     */
    private fun open(type: String, id: Int, issue: Int = 0, article: Int = 0): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Context>()
        return launchMain(Intent(app, MainActivity::class.java).putExtra("type", type).putExtra("magOrNewsId", "$id")
            .putExtra("issueId", "$issue").putExtra("articleId", "$article")).also {
            // The first idle lets the activity handle the intent. The half-second pause and second
            // idle let work it started in real time land and be drawn before the test looks.
            compose.waitForIdle()
            Thread.sleep(500)
            compose.waitForIdle()
        }
    }

    /**
     * Opens the app as the launcher would, with no content extras, and waits until the home screen
     * is idle.
     */
    private fun launchHome() = launchMain().also { compose.waitForIdle() }

    /** This view and those below it that are a [type]. */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) + (this as? ViewGroup)?.children?.flatMap { it.all(type) }.orEmpty()

    @Test
    fun articleLinkOpensTheArticleReader() {
        // Magazine 2, issue 21, article 211: the article the backend titles "Рассада томатов".
        open("articles", 2, 21, 211)
        shows("Рассада томатов", "Сад и огород")
    }

    @Test
    fun articleBookmarkedInTheReaderReachesTheBackend() {
        val token = signIn()
        open("articles", 2, 21, 211)
        awaits("Рассада томатов")
        // The header's buttons: the reading menu, then the bookmark.
        compose.onAllNodes(unlabelledButton)[1].performClick()
        // A lambda rather than a value, so each call asks the backend again and the wait sees the
        // bookmark once it arrives.
        val bookmarks = { api("v2/profile/bookmark/article-list", """{"ids":[],"sort":"created_at"}""", token) }
        waitFor { "Рассада томатов" in bookmarks() }
        assertTrue("Рассада томатов" in bookmarks())
        // Takes the bookmark off again so that other tests listing bookmarks start without it.
        api("v2/profile/bookmark/article", """{"id":211,"add":false}""", token)
    }

    @Test
    fun feelingLuckyOpensTheArticleTheBackendPicked() {
        signIn()
        // Paid, so that whichever article the backend picks opens in full.
        backend.paid.add(MSISDN)
        // The finally block takes the number off the paid list even when an assertion fails, so
        // later tests see an unpaid profile.
        try {
            val scenario = launchHome()
            awaits("Мне повезёт")
            compose.onAllNodesWithText("Мне повезёт").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            var picked: Bundle? = null
            // Each step reads the nav controller's current back-stack arguments on the activity
            // and stops once an articlesId is there, meaning navigation to an article happened.
            waitFor(step = ::settle) { scenario.onActivity { picked = it.navController().currentBackStackEntry?.arguments }; picked?.containsKey("articlesId") == true }
            // Lists every article the backend can pick. getValue throws for any other id, which
            // fails the test.
            val titles = mapOf(111 to "Зимние шины", 121 to "Электромобили в городе", 122 to "Уход за кузовом", 211 to "Рассада томатов", 311 to "Квантовые компьютеры")
            val title = titles.getValue(picked!!.getInt("articlesId"))
            awaits(title)
            shows(title)
        } finally {
            backend.paid.remove(MSISDN)
        }
    }

    @Test
    fun playerShowsTheContentSavedLast() {
        val scenario = open("issues", 2, 21)
        shows("Сад и огород #Весна 2026")
        // Leaving the reader saves the issue as the content last seen.
        scenario.navigate(NavigationItem.Player.route)
        // The cover's loader spins until its image loads, and Robolectric decodes none, so the
        // clock moves by hand while the player shows.
        compose.mainClock.autoAdvance = false
        // With auto-advance off, each step moves the paused clock by 100 ms until the continue
        // button has been composed.
        waitFor(step = { compose.mainClock.advanceTimeBy(100) }) { count("Продолжить смотреть") > 0 }
        compose.onAllNodesWithText("Продолжить смотреть").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // Auto-advance comes back on before the reader opens, so the later waits run on the normal
        // clock.
        compose.mainClock.autoAdvance = true
        awaits("Сад и огород #Весна 2026")
        shows("Сад и огород #Весна 2026")
    }

    @Test
    fun issueLinkOpensTheOnlineReader() {
        open("issues", 2, 21)
        shows("Сад и огород #Весна 2026")
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun wideReaderEndsAtTheSpreadOfTheLastPage() {
        open("issues", 2, 21)
        shows("Сад и огород #Весна 2026")
        // Three pages make two spreads: the cover, then pages 2 and 3. A swipe past the last one
        // stays on it.
        repeat(2) {
            // The first scrollable node is taken as the reader's pager. Two swipes are one more
            // than there are spreads to move past.
            compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeLeft() }
            compose.waitForIdle()
        }
        // The title still showing after the extra swipe shows the reader stayed on the last spread
        // rather than leaving it.
        shows("Сад и огород #Весна 2026")
    }

    @Test
    fun newsLinkOpensTheNewsReaderWithRelatedNews() {
        open("news", 2)
        shows("Новый спутник на орбите", "Роботы учатся готовить")
    }

    @Test
    fun profileHubShowsItsTabsToASignedInUser() {
        signIn()
        launchMain()
        compose.waitForIdle()
        click("профиль")
        shows("Избранное", "Закладки", "История просмотров", "Офлайн", "Интересы", "Подписка не подключена", "Стоимость 5 рублей в день.")
    }

    @Test
    fun profileHubAsksASignedOutUserToSignIn() {
        // The DataStore lives as long as the process, so a token an earlier test stored is dropped.
        runBlocking { GlobalContext.get().get<AuthRepository>().setAuthToken("") }
        val scenario = launchHome()
        click("профиль")
        awaits("Для доступа к профилю, войдите")
        compose.onAllNodesWithText("Избранное").assertCountEquals(0)
        click("Войти")
        // The shadow's nextStartedActivity is the intent the activity fired on "Войти". Its
        // component must name the authorization activity.
        scenario.onActivity { assertEquals(AuthorizationActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className) }
    }

    @Test
    fun faqQuestionExpandsToItsAnswer() {
        val scenario = launchHome().apply { navigate(NavigationItem.Faq.route) }
        awaits("Как войти?")
        click("Как войти?")
        scenario.onActivity { activity ->
            val answers = activity.window.decorView.all(WebView::class.java).map { Uri.decode(shadowOf(it).lastLoadData.data) }
            // Every WebView in the tree is collected, so a one-element list means only the tapped
            // question was expanded, with this decoded text.
            assertEquals(listOf("Введите номер телефона и код из СМС."), answers)
        }
    }

    @Test
    fun newsListShowsTheNewsOfAllCategories() {
        launchHome().navigate("news")
        awaits("Роботы учатся готовить")
        shows("Новый спутник на орбите")
        // performScrollToNode fails when no node matches, so this also checks that the later news
        // item is in the list.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("В парках открылся сезон"))
    }

    @Test
    fun themeTileOpensTheMagazinesOfItsCategory() {
        launchHome()
        // The tile lies below the screen's fold; its click runs as a tap on it would.
        compose.onAllNodesWithText("Дом и семья").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The home screen shows every magazine; the list of the category shows only its own.
        waitFor(step = ::settle) { count("Мотор") == 0 && count("Сад и огород") > 0 }
        // Only "Мотор" must be gone; the category's own magazine and the tile title stay.
        compose.onAllNodesWithText("Мотор").assertCountEquals(0)
        shows("Сад и огород", "Дом и семья")
    }

    @Test
    fun bookListOpensTheDetailsOfABook() {
        launchHome().navigate("books")
        awaits("Шинель")
        shows("Капитанская дочка", "Сказки")
        click("Сказки")
        awaits("Сказки для чтения вслух.")
        shows("Народные")
    }

    @Test
    fun articlesTabListsTheArticlesOfAllCategories() {
        launchHome()
        click("статьи")
        awaits("Квантовые компьютеры")
        shows("Рассада томатов")
    }

    @Test
    fun audiobookPlaysAPartThroughThePlaybackService() {
        launchHome().navigate("books")
        awaits("Сказки")
        click("Сказки")
        val listen = compose.onAllNodesWithText("Слушать", substring = true)
        waitFor(step = ::settle) { listen.fetchSemanticsNodes().isNotEmpty() }
        listen.onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The playback thread runs on Robolectric's clock, which moves only when told to.
        waitFor(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); settle() }) { player().duration > 0 && player().currentPosition > 0 }
        // The part's five seconds, read from the file the backend served.
        assertEquals(5000L, player().duration)
        // Checked again after the wait, so a failure reports the position, not a timeout.
        assertTrue(player().currentPosition > 0)
        // Opening the screen leaves the speed as it was.
        assertEquals(1f, player().playbackParameters.speed)
    }

    @Test
    fun termsAndPolicyShowTheirTexts() {
        // Each pair is an activity and the opening words its text must begin with.
        for ((activity, text) in listOf(TermsActivity::class.java to "Пользовательское соглашение", PolicyActivity::class.java to "Политика конфиденциальности"))
            // use closes each scenario before the next activity launches.
            ActivityScenario.launch(activity).use { scenario ->
                scenario.onActivity { assertTrue(it.window.decorView.all(TextView::class.java).any { view -> view.text.startsWith(text) }) }
            }
    }

    @Test
    fun languageChoiceIsStoredAndApplied() {
        launchHome().navigate(NavigationItem.Language.route)
        compose.waitForIdle()
        click("English")
        // The choice is applied at once through AppCompatDelegate's application locales.
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // It is also stored. The first non-empty language from the repository must be "en", read
        // within ten seconds.
        assertEquals("en", runBlocking { withTimeout(10_000) { GlobalContext.get().get<MainRepository>().getAppLang().first { it.isNotEmpty() } } })
    }
}
