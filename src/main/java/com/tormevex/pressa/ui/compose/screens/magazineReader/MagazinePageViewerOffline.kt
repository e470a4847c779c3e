/*
 * Provides small stateless composables for the magazine reader: four that each draw the same white
 * full-area loading placeholder with a small centered spinner, two that draw white 20dp icons from
 * drawables, and one that stacks two centered localized texts. None of them share state or take
 * parameters, so each one renders the same way on every call. The last one can only be called from
 * inside a Column's content.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.allPages
import com.tormevex.pressa.common.locale.clickOnPage
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * Fills whatever space the parent offers with white and centers a 20dp black spinner drawn with a
 * 2dp stroke.
 */
@Composable
fun thinDivider() {
    Box(
        modifier = Modifier.fillMaxSize().background(
            color = Color.White,
            shape = RectangleShape
        ),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the spinner is indeterminate and keeps animating until
        // this composable leaves composition.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.Black,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Renders the same placeholder as thinDivider, with the modifier chain only laid out over more
 * lines.
 */
@Composable
fun wideDivider() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.White,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.Black,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Renders the same white placeholder and spinner as the two composables above.
 */
@Composable
fun mutedDivider() {
    Box(
        modifier = Modifier.fillMaxSize().background(
            color = Color.White,
            shape = RectangleShape
        ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.Black,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Renders the same white placeholder and spinner as the other three.
 */
@Composable
fun boldDivider() {
    Box(
        modifier = Modifier.fillMaxSize().background(
            color = Color.White,
            shape = RectangleShape
        ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.Black,
            strokeWidth = 2.dp
        )
    }

}

@Composable
fun hintsIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it;
    // the white tint replaces the drawable's own colours.
    Icon(
        painter = painterResource(R.drawable.ic_hints),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp),
        tint = Color.White
    )
}

@Composable
fun backIcon() {
    // Drawn like hintsIcon, with the same 20dp size and white tint, but from the back drawable.
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp),
        tint = Color.White
    )
}

/**
 * The ColumnScope receiver limits callers to Column content, but the body never uses it, so no
 * weight or alignment is applied.
 */
@Composable
fun ColumnScope.pageCountCard() {
    Column(
        modifier = Modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both texts read Vocabulary.localization each time this composes, so they follow the
        // locale it returns.
        Text(
            text = allPages(Vocabulary.localization),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h4,
        )

        // No style is given here, so this line uses the default text style, unlike the h4 heading
        // above it.
        Text(
            text = clickOnPage(Vocabulary.localization),
            textAlign = TextAlign.Center,
        )
    }
}
