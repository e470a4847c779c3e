package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.tormevex.pressa.R
import com.tormevex.pressa.data.local.states.ArticlesReaderState
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * Requires res to be Success or the cast throws.
 */
internal class BookmarkIcon(private val res: ArticlesReaderState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only an isInBookmark of exactly true gets the accent tint. False and null both use
        // Color.Unspecified, which leaves the drawable's own colours.
        painterResource(R.drawable.ic_bookmark).let { painter ->
            Icon(
                painter,
                contentDescription = null,
                tint = if ((res as ArticlesReaderState.Success).article.isInBookmark == true) AppTheme.colors.accent else Color.Unspecified
            )
        }
    }
}
