/*
 * Shows a language picker: a logo above three full-width buttons, one each for Kazakh, Russian and
 * English. Each button's label comes from passing Vocabulary.localization to that language's
 * lookup function. A tap hands the context, a language code and a callback to
 * LanguageUtils.changeLanguage. The callback passes the same code to the view model through
 * setLang. Each language has its own pair of private helpers, so a new language needs a button, a
 * change helper and a set helper that repeat one code string.
 */
package com.tormevex.pressa.ui.compose.screens.lang

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.english
import com.tormevex.pressa.common.locale.kazakh
import com.tormevex.pressa.common.locale.russian
import com.tormevex.pressa.common.utils.LanguageUtils
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.LanguageViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LanguageScreen(model: LanguageViewModel = koinViewModel()) {
    // The context is read here, during composition, because the onClick lambdas run outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_logo),
            contentDescription = ""
        )
        // Only this first button gets 24dp of top padding. It adds to the column's 12dp spacing,
        // so the logo stands further apart from the buttons than the buttons do from each other.
        Button(
            onClick = { changeToKazakh(context, model) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .height(45.dp),
            shape = AppTheme.shapes.button,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.accentAlternative,
                contentColor = Color.White
            )
        ) {
            Text(kazakh(Vocabulary.localization), style = AppTheme.typography.h4)
        }
        Button(
            onClick = { changeToRussian(context, model) },
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            shape = AppTheme.shapes.button,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.accentAlternative,
                contentColor = Color.White
            )
        ) {
            Text(russian(Vocabulary.localization), style = AppTheme.typography.h4)
        }
        Button(
            onClick = { changeToEnglish(context, model) },
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            shape = AppTheme.shapes.button,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.accentAlternative,
                contentColor = Color.White
            )
        ) {
            Text(english(Vocabulary.localization), style = AppTheme.typography.h4)
        }
    }
}

/**
 * The code "ru" appears both here and in setRussianLang. Both must change together, or
 * LanguageUtils and the view model will be given different languages.
 */
private fun changeToRussian(context: Context, model: LanguageViewModel) {
    LanguageUtils.changeLanguage("ru", context) { setRussianLang(model) }
}

/**
 * Uses "kk" in the same two places as the Russian pair, passing it on to setKazakhLang through the
 * callback.
 */
private fun changeToKazakh(context: Context, model: LanguageViewModel) {
    LanguageUtils.changeLanguage("kk", context) { setKazakhLang(model) }
}

private fun changeToEnglish(context: Context, model: LanguageViewModel) {
    LanguageUtils.changeLanguage("en", context) { setEnglishLang(model) }
}

/**
 * Runs only as the callback given to LanguageUtils.changeLanguage. It is not called directly from
 * the button.
 */
private fun setRussianLang(model: LanguageViewModel) {
    model.setLang("ru")
}

private fun setKazakhLang(model: LanguageViewModel) {
    model.setLang("kk")
}

/**
 * Stores "en" in the view model, matching the code passed in changeToEnglish.
 */
private fun setEnglishLang(model: LanguageViewModel) {
    model.setLang("en")
}
