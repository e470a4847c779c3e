/*
 * Builds the reader menu inside a ConstraintLayout scope: a "font" label and a "mode" label
 * stacked at the parent's top-start corner, each with a row of icon buttons to its right. The day
 * and night buttons write isNight directly, and both of their tints read it, so the active mode
 * shows white and the other shows grey. The font-size buttons line up above the day and night
 * buttons. Their clicks go to a DecreaseFontSizeAction and a ReadingFontSizeZoomIn, each wrapping
 * readingFontSize.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Localization
import com.tormevex.pressa.common.locale.font
import com.tormevex.pressa.common.locale.mode

@Composable
internal fun ConstraintLayoutScope.ArticleReaderConstraintContent(
    localization: Localization,
    isNight: MutableState<Boolean>,
    readingFontSize: MutableState<ReadingFontSize>
) {
    // Посилання на підписи та кнопки меню читання
    val (
        mFontButtonId,
        mSizeDecrease,
        mSizeIncrease,
        mModeButtonId,
        mThemeButtonId,
        mModeSwitchId
    ) = createRefs()

    // Підпис "шрифт"
    Text(
        text = font(localization),
        modifier = Modifier.constrainAs(mFontButtonId) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        color = Color(0xFFC2C2C2),
        fontSize = 18.sp
    )

    // Підпис "режим", під підписом шрифту
    Text(
        text = mode(localization),
        modifier = Modifier.constrainAs(mModeButtonId) {
            // Anchoring to the font label's bottom and start stacks the two labels in one left
            // column.
            top.linkTo(mFontButtonId.bottom)
            start.linkTo(mFontButtonId.start)
        },
        color = Color(0xFFC2C2C2),
        fontSize = 18.sp
    )

    // Кнопка денного режиму
    IconButton(
        onClick = { isNight.value = false },
        modifier = Modifier.constrainAs(mThemeButtonId) {
            // Centering on the mode label, instead of linking the tops, keeps the button and the
            // text on one midline.
            centerVerticallyTo(mModeButtonId)
            start.linkTo(mModeButtonId.end)
        }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_day),
            contentDescription = null,
            tint = if (isNight.value) Color(0xFFC2C2C2) else Color.White
        )
    }

    // Кнопка нічного режиму
    IconButton(
        onClick = { isNight.value = true },
        modifier = Modifier.constrainAs(mModeSwitchId) {
            centerVerticallyTo(mModeButtonId)
            // Each button chains off the previous button's end, so the day button's position fixes
            // where the night button sits.
            start.linkTo(mThemeButtonId.end)
        }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_night),
            contentDescription = null,
            tint = if (isNight.value) Color.White else Color(0xFFC2C2C2)
        )
    }

    // Зменшення розміру шрифту
    IconButton(
        onClick = DecreaseFontSizeAction(readingFontSize),
        modifier = Modifier.constrainAs(mSizeDecrease) {
            centerVerticallyTo(mFontButtonId)
            // Sharing the day button's start places the decrease button in the same column, one
            // row above.
            start.linkTo(mThemeButtonId.start)
        }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_font_decrease),
            contentDescription = null,
            tint = Color(0xFFC2C2C2)
        )
    }

    // Збільшення розміру шрифту
    IconButton(
        onClick = ReadingFontSizeZoomIn(readingFontSize),
        modifier = Modifier.constrainAs(mSizeIncrease) {
            centerVerticallyTo(mFontButtonId)
            // In the same way, the increase button sits above the night button.
            start.linkTo(mModeSwitchId.start)
        }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_font_increase),
            contentDescription = null,
            tint = Color(0xFFC2C2C2)
        )
    }
}
