/*
 * Checks that the menu texts follow the locale given to AppTheme and that
 * LanguageUtils.changeLanguage switches the app's locale. menuTexts composes a throwaway activity
 * under AppTheme with the given locale and captures the three strings read from
 * Vocabulary.localization.
 */
package com.tormevex.pressa.common

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.articles
import com.tormevex.pressa.common.locale.home
import com.tormevex.pressa.common.locale.magazines
import com.tormevex.pressa.common.utils.LanguageUtils
import com.tormevex.pressa.ui.theme.AppTheme
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.tormevex.pressa.AppTest
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper


class LocalizationTest : AppTest() {

    private fun menuTexts(locale: Locale): List<String> {
        var shown = emptyList<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme.AppTheme(locale = locale) {
                val localization = Vocabulary.localization
                shown = listOf(home(localization), magazines(localization), localization.articles())
            }
        }
        // Lets pending main-thread work run before shown is read, because shown is only written
        // from inside the composition.
        ShadowLooper.idleMainLooper()
        return shown
    }

    @Test
    fun menuStringsFollowTheLocaleWithRussianFallback() {
        assertEquals(listOf("Главная", "Журналы", "Статьи"), menuTexts(Locale("ru")))
        assertEquals(listOf("Home", "Magazines", "Articles"), menuTexts(Locale("en")))
        assertEquals(listOf("Басты бет", "Журналдар", "Мақалалар"), menuTexts(Locale("kk")))
        // German has no strings of its own in these expectations, so the Russian texts are
        // expected as the fallback.
        assertEquals(listOf("Главная", "Журналы", "Статьи"), menuTexts(Locale("de")))
    }

    @Test
    fun changeLanguageAppliesTheLocaleThenCallsBack() {
        // As in the app, the switch is made while an AppCompat activity is running.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        var stored = false
        // The callback has to run before changeLanguage returns, since stored is checked right
        // after the call.
        LanguageUtils.changeLanguage("kk", context) { stored = true }
        assertTrue(stored)
        assertEquals("kk", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("kk", LanguageUtils.getCurrentLocale(context).language)
    }
}
