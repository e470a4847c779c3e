package com.tormevex.pressa.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.tormevex.pressa.AppTest
import org.junit.Rule

/** The tests that read and tap MainActivity's screens, by the texts they show. */
abstract class ComposeAppTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** One step of a wait: lets the backend answer, then the screen take it in. */
    protected fun settle() {
        Thread.sleep(50)
        compose.waitForIdle()
    }

    protected fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    protected fun click(text: String) {
        compose.onAllNodesWithText(text).onFirst().performClick()
        compose.waitForIdle()
    }

    protected fun shows(vararg text: String) = text.forEach { compose.onAllNodesWithText(it).onFirst().assertExists() }

    /** A button with neither text nor description, as an icon button is. */
    protected val unlabelledButton = hasClickAction() and
        SemanticsMatcher("has no label") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config &&
            SemanticsProperties.EditableText !in it.config }

    /** Waits for [text] to show, as a list does once its page has loaded. */
    protected fun awaits(text: String) = waitFor(step = ::settle) { count(text) > 0 }
}
