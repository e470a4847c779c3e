package com.tormevex.pressa.ui

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.tormevex.pressa.ui.activities.MainActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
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

class ScreensTest : ComposeAppTest() {
    private fun open(type: String, id: Int, issue: Int = 0, article: Int = 0) {
        val app = ApplicationProvider.getApplicationContext<Context>()
        launchMain(Intent(app, MainActivity::class.java).putExtra("type", type).putExtra("magOrNewsId", "$id")
            .putExtra("issueId", "$issue").putExtra("articleId", "$article"))
        compose.waitForIdle()
        Thread.sleep(500)
        compose.waitForIdle()
    }

    private fun launchHome() = launchMain().also { compose.waitForIdle() }

    @Test
    fun articleLinkOpensTheArticleReader() {
        open("articles", 2, 21, 211)
        shows("Рассада томатов", "Сад и огород")
    }

    @Test
    fun issueLinkOpensTheOnlineReader() {
        open("issues", 2, 21)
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
        shows("Избранное", "Закладки", "История просмотров", "Офлайн", "Интересы", "Подписка не подключена")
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
        scenario.onActivity { assertEquals(AuthorizationActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className) }
    }

    @Test
    fun faqQuestionExpandsToItsAnswer() {
        val scenario = launchHome().apply { navigate(NavigationItem.Faq.route) }
        awaits("Как войти?")
        click("Как войти?")
        scenario.onActivity { activity ->
            fun webViews(view: View): List<WebView> = if (view is WebView) listOf(view)
                else (view as? ViewGroup)?.children?.flatMap { webViews(it) }?.toList().orEmpty()
            val answers = webViews(activity.window.decorView).map { Uri.decode(shadowOf(it).lastLoadData.data) }
            assertEquals(listOf("Введите номер телефона и код из СМС."), answers)
        }
    }

    @Test
    fun newsListShowsTheNewsOfAllCategories() {
        launchHome().navigate("news")
        awaits("Роботы учатся готовить")
        shows("Новый спутник на орбите")
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("В парках открылся сезон"))
    }

    @Test
    fun themeTileOpensTheMagazinesOfItsCategory() {
        launchHome()
        // The tile lies below the screen's fold; its click runs as a tap on it would.
        compose.onAllNodesWithText("Дом и семья").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The home screen shows every magazine; the list of the category shows only its own.
        waitFor(step = ::settle) { count("Мотор") == 0 && count("Сад и огород") > 0 }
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
    fun languageChoiceIsStoredAndApplied() {
        launchHome().navigate(NavigationItem.Language.route)
        compose.waitForIdle()
        click("English")
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("en", runBlocking { withTimeout(10_000) { GlobalContext.get().get<MainRepository>().getAppLang().first { it.isNotEmpty() } } })
    }
}
