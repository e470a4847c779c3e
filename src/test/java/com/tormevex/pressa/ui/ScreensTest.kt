package com.tormevex.pressa.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.tormevex.pressa.AppTest
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.tormevex.pressa.ui.activities.MainActivity
import org.junit.Rule
import org.junit.Test

class ScreensTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun click(text: String) {
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.waitForIdle()
    }

    private fun open(type: String, id: Int, issue: Int = 0, article: Int = 0) {
        val app = ApplicationProvider.getApplicationContext<Context>()
        launchMain(Intent(app, MainActivity::class.java).putExtra("type", type).putExtra("magOrNewsId", "$id")
            .putExtra("issueId", "$issue").putExtra("articleId", "$article"))
        compose.waitForIdle()
        Thread.sleep(500)
        compose.waitForIdle()
    }

    private fun shows(vararg text: String) = text.forEach { compose.onAllNodesWithText(it).onFirst().assertExists() }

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
}
