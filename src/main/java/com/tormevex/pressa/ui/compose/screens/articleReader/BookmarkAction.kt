/*
 * Click handler that asks the view model to flip an article's bookmark, sending the article id and
 * the wanted new state.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import android.content.Context
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.viewModels.ArticleReaderViewModel

internal class BookmarkAction(
    private val viewModel: ArticleReaderViewModel,
    private val article: Article,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // A null isInBookmark counts as not bookmarked, so the request asks to add it.
        viewModel.toggleBookmark(ToggleActionBody(article.id, article.isInBookmark != true))
    }
}
