/*
 * Click handler that flips the article's bookmark by building one ToggleActionBody, then passing
 * it first to the activity and then to the view model.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import android.app.Activity
import com.tormevex.pressa.data.local.states.ArticlesReaderState
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.viewModels.ArticleReaderViewModel

internal class BookmarkToggleAction(
    private val res: ArticlesReaderState, private val activity: Activity?, private val viewModel: ArticleReaderViewModel
) : () -> Unit {
    override fun invoke() {
        // An isInBookmark of false or null gives true, so both ask to add the bookmark. The casts
        // need a Success state and a non-null MainActivity.
        ToggleActionBody((res as ArticlesReaderState.Success).article.id, res.article.isInBookmark != true).run {
            (activity as MainActivity).toggleFavourite(this)
            viewModel.toggleBookmark(this)
        }
    }
}
