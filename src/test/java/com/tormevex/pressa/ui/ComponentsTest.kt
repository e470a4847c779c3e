/*
 * Renders single composables inside the launched MainActivity, replacing its content under
 * AppTheme, and drives them by their texts to check the callbacks they fire. show waits for idle
 * so the first frame exists before any node is looked up.
 */
package com.tormevex.pressa.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.data.remote.dto.LastIssue
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.compose.components.ErrorDialog
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import androidx.compose.material3.Text
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.ui.compose.components.MagazineCover
import com.tormevex.pressa.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test

class ComponentsTest : ComposeAppTest() {
    private fun show(content: @Composable () -> Unit) {
        launchMain().onActivity { it.setContent { AppTheme.AppTheme { content() } } }
        compose.waitForIdle()
    }

    @Test
    fun magazineCoverMenuCallsBackFavouriteAndDownload() {
        // showMenu starts at 12, the same id as this issue, so the cover's menu has to be open
        // from the first frame for the taps below to find their items.
        val issue = LastIssue(12, "№2", true, 3, 2026, "", "", "", "", "", 1, null, true)
        val clicks = mutableListOf<Any>()
        show {
            MagazineCover(
                showMenu = remember { mutableStateOf(12) },
                magazine = Magazine(1, "Мотор", null, 1, "", issue),
                magFavSate = UpdateFavStates.Updated,
                onFavouriteClick = { clicks += it },
                onDownloadClick = { clicks += it.id },
                onMagazineClick = {},
            )
        }
        compose.onNodeWithText("В избранное").performClick()
        compose.onNodeWithText("Загрузить").performClick()
        // The favourite tap adds a ToggleActionBody for magazine 1 with true, and the download tap
        // adds the id of what it receives, which is 1. The list order therefore follows the order
        // of the taps.
        assertEquals(listOf(ToggleActionBody(1, true), 1), clicks)
    }

    @Test
    fun errorDialogShowsItsTitleAndCallsBackItsButtons() {
        val clicks = mutableListOf<String>()
        show {
            // The dialog is visible from the start. The last two lambdas are the primary and
            // secondary callbacks, tied to Повторить and Закрыть.
            ErrorDialog(remember { mutableStateOf(true) }, "Ошибка", "Нет сети", "Повторить", "Закрыть", { clicks += "primary" }, { clicks += "secondary" })
        }
        compose.onNodeWithText("Ошибка").assertExists()
        compose.onNodeWithText("Повторить").performClick()
        compose.onNodeWithText("Закрыть").performClick()
        assertEquals(listOf("primary", "secondary"), clicks)
    }

    @Test
    fun imageWithPlaceholderShowsThePlaceholderForAnImageThatFails() {
        show {
            ImageWithPlaceholder(
                rememberAsyncImagePainter("${System.getProperty("pressa.backend")}/api/no-such-image"),
                { Text("нет обложки") },
                null,
            )
        }
        // The backend is expected to fail this path. The sleep gives the request time to come back
        // before composition settles and the placeholder is looked for.
        Thread.sleep(500)
        compose.waitForIdle()
        compose.onNodeWithText("нет обложки").assertExists()
    }
}
