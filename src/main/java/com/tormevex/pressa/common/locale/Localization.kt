package com.tormevex.pressa.common.locale

import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

/**
 * The strings of one supported locale: every Translatable of LocalizedStrings.kt, called on it,
 * gives its text in [locale].
 */
class Localization(val locale: Locale)

/**
 * One string in every supported language. Called as home(localization) or localization.home(), it
 * gives the text stored for the localization's locale, or fallbackContent when there is none.
 */
typealias Translatable = Localization.() -> String

fun Translatable(fallbackContent: String, contents: Set<Pair<Locale, String>>): Translatable {
    val texts = contents.toMap()
    return { texts[locale] ?: fallbackContent }
}

/**
 * The Localization of each supported locale, filled by registerSupportedLocales. Declared before
 * defaultLocalization: reading RUSSIAN there loads LocalizedStrings.kt, which registers into it.
 */
val localizationMap = LinkedHashMap<Locale, Localization>()

val defaultLocalization = Localization(RUSSIAN)

/**
 * The Localization that AppTheme provides to every screen.
 */
val localLocalization = staticCompositionLocalOf { defaultLocalization }

fun registerSupportedLocales(vararg locales: Locale) {
    locales.forEach { localizationMap[it] = Localization(it) }
}
