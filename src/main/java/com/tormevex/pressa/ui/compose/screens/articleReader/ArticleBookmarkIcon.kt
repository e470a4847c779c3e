/*
 * Draws the bookmark icon for an article, tinted with the theme accent only when isInBookmark is
 * exactly true; false and null both give white.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.tormevex.pressa.R
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
internal fun ArticleBookmarkIcon(article: Article) {
    Icon(
        painter = painterResource(R.drawable.ic_bookmark),
        contentDescription = null,
        tint = if (article.isInBookmark == true) AppTheme.colors.accent else Color.White
    )
}
