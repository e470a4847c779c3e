package com.tormevex.pressa.common.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

object LanguageUtils {

    /**
     * The app's own language when one was chosen, otherwise the device's first locale.
     */
    fun getCurrentLocale(context: Context): Locale =
        AppCompatDelegate.getApplicationLocales()[0] ?: context.resources.configuration.locales[0]

    /**
     * Applies the language tag ("ru", "en" or "kk") to the whole app, as App.onConfigurationChanged
     * does, then calls onDone, which stores the choice.
     */
    fun changeLanguage(code: String, context: Context, onDone: () -> Unit) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
        onDone()
    }

    /**
     * The e-book reader's page label: "стр. 3 из 10" and "p. 3 of 10"; Kazakh names the total
     * first, "10 беті 3 б.".
     */
    fun bookPageHelper(current: Int, total: Int, page: String, of: String, locale: Locale): String =
        if (locale.language == "kk") "$total $of $current $page" else "$page $current $of $total"
}
