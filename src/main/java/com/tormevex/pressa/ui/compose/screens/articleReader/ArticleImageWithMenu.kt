/*
 * Draws an article's header image with two overlaid round controls in its top-right corner: a menu
 * toggle and, to its left, a bookmark button. The bookmark slot follows the view model's bookmark
 * update status and shows a loader until that status is Updated. Tapping the toggle opens a dark
 * panel under it that holds the reader settings content, which receives the night mode and font
 * size states passed in by the caller.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.utils.CoilHelper
import com.tormevex.pressa.data.local.states.UpdateContentStates
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.ui.compose.components.SimpleLoader
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.ArticleReaderViewModel

@Composable
fun ArticleImageWithMenu(
    viewModel: ArticleReaderViewModel, article: Article,
    isNight: MutableState<Boolean>, readingFontSize: MutableState<ReadingFontSize>
) {
    val context = LocalContext.current
    val vc = Vocabulary.localization
    // Remembered locally, so the panel's open state survives recomposition but starts closed again
    // whenever this composable re-enters composition.
    val showMenu = remember { mutableStateOf(false) }
    // Reading .value here makes every new status emitted by the view model recompose this
    // function; collection pauses while the lifecycle is below STARTED.
    val updateBookmarkState = viewModel.updateBookmarkStatus.collectAsStateWithLifecycle().value

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The menu button is pinned to the image's corner, and both the bookmark slot and the
        // panel are positioned relative to the menu button.
        val (headerImage, menuButton, bookmarkButton, menuOverlay) = createRefs()

        Image(painter = rememberAsyncImagePainter(model = CoilHelper.getUrlBuilder(context, article.image)),
            contentDescription = "", contentScale = ContentScale.Crop, modifier = Modifier
                .constrainAs(headerImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxSize())

        // The same button both opens and closes the panel by flipping the flag.
        IconButton(onClick = { showMenu.value = !showMenu.value },
            modifier = Modifier
                .constrainAs(menuButton) {
                    top.linkTo(headerImage.top, 8.dp)
                    end.linkTo(headerImage.end, 8.dp)
                }
                .background(color = Color(0x80000000), shape = RoundedCornerShape(36.dp))
        ) {
            Icon(painterResource(R.drawable.ic_sub_menu), contentDescription = null, Modifier.size(24.dp))
        }

        // Any status other than Updated shows the loader in the bookmark slot, with the same
        // constraints, so the button and loader occupy the same place.
        when (updateBookmarkState) {
            is UpdateContentStates.Updated -> {
                // The value returned by BookmarkAction is used directly as the click handler, and
                // it is rebuilt on each recomposition of this branch.
                IconButton(onClick = BookmarkAction(viewModel, article, context), modifier = Modifier
                    .constrainAs(bookmarkButton) {
                        top.linkTo(menuButton.top)
                        end.linkTo(menuButton.start, 8.dp)
                    }
                    .background(color = Color(0x80000000), shape = RoundedCornerShape(36.dp)),
                    colors = IconButtonDefaults.iconButtonColors(contentColor = if (article.isInBookmark == true) AppTheme.colors.accent else Color.White)
                ) {
                    Icon(painterResource(if (article.isInBookmark == true) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark),
                        contentDescription = null, Modifier.size(24.dp))
                }
            }

            else -> {
                SimpleLoader(modifier = Modifier
                    .constrainAs(bookmarkButton) {
                        top.linkTo(menuButton.top)
                        end.linkTo(menuButton.start, 8.dp)
                    }
                    .size(40.dp))
            }
        }

        // The panel is composed only while the flag is true, so its content leaves composition
        // when the panel is closed.
        if (showMenu.value) {
            ConstraintLayout(modifier = Modifier
                .constrainAs(menuOverlay) {
                    // Placed 8dp below the menu button and right-aligned with it, so the panel
                    // opens downward over the image.
                    top.linkTo(menuButton.bottom, 8.dp)
                    end.linkTo(menuButton.end)
                }
                .background(Color(0xB3000000))) {
                ArticleReaderConstraintContent(vc, isNight, readingFontSize)
            }
        }
    }
}
