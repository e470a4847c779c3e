package com.tormevex.pressa.ui.compose.screens.articleReader

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.data.local.states.ArticlesReaderState
import com.tormevex.pressa.repository.articleReader.ReadingMode
import com.tormevex.pressa.ui.compose.components.SimpleLoader
import com.tormevex.pressa.ui.contracts.AuthorizationResultContract
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.ArticleReaderViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * One article: the header image with its bookmark and reading menu, the title and the HTML text
 * in the chosen size and day or night mode. A preview ends with the prompt to sign in for the
 * full version, and a sign-in reloads the article.
 */
@Composable
fun ArticleReader(
    articleId: Int,
    magazineId: Int,
    issueId: Int,
    categoryId: Int,
    connection: CollapsingAppBarNestedScrollConnection,
    viewModel: ArticleReaderViewModel = koinViewModel(),
) {
    // Read here in composition so that the LaunchedEffect below can switch the bars from inside
    // its coroutine.
    val systemUiController = AppTheme.systemUiController
    // Keyed on articleId alone, so a new article reloads. A change to only the magazine, issue or
    // category id does not run initial again.
    LaunchedEffect(articleId) {
        viewModel.initial(articleId, magazineId, issueId, categoryId)
    }
    // Only RESULT_OK reloads the article, with forceRefresh, so the full text can replace the
    // preview. Any other result leaves the screen as it is.
    val authLauncher = rememberLauncherForActivityResult(AuthorizationResultContract()) {
        if (it == Activity.RESULT_OK) viewModel.initial(articleId, magazineId, issueId, categoryId, forceRefresh = true)
    }

    // Error renders nothing. Every state other than Success and Error shows the centred loader.
    when (val state = viewModel.readingData.collectAsState().value) {
        is ArticlesReaderState.Success -> {
            // Neither rememberSaveable has keys. Both are seeded from the first Success only and
            // survive recreation, so a later Success, such as the one after sign-in, does not
            // reset the reader's choices.
            val isNight = rememberSaveable { mutableStateOf(state.readingMode == ReadingMode.NIGHT) }
            val readingFontSize = rememberSaveable { mutableStateOf(state.readingFontSize) }
            // Also runs on the first Success. It sets the bars and writes back the loaded settings
            // once, then does so again after each mode or size change.
            LaunchedEffect(isNight.value, readingFontSize.value) {
                if (isNight.value) systemUiController.setDarkBars() else systemUiController.setLightBars()
                viewModel.saveReadingSettings(if (isNight.value) ReadingMode.NIGHT else ReadingMode.DAY, readingFontSize.value)
            }
            // Used only for the Compose title; the TextView below sets its own Android colour in
            // update.
            val textColor = if (isNight.value) Color.White else Color.Black
            // nestedScroll comes before verticalScroll, so the collapsing app bar connection acts
            // as the nested-scroll parent of this column's scrolling.
            Column(
                modifier = Modifier
                    .nestedScroll(connection)
                    .verticalScroll(rememberScrollState())
                    .background(if (isNight.value) Color(0xFF313131) else AppTheme.colors.articleOrNewsBackgroundDay)
            ) {
                // The state holders themselves are passed, so changes the menu makes recompose
                // this screen and restart the effect above.
                ArticleImageWithMenu(viewModel, state.article, isNight, readingFontSize)
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = state.article.magazineName, color = AppTheme.colors.accent)
                    Text(text = state.article.title, color = textColor, style = AppTheme.typography.h2Bold)
                    // factory builds the TextView once, with LinkMovementMethod so links in the
                    // HTML can be tapped. update runs again when the state, the mode or the size
                    // it reads changes, and it sets the text, the colour and the size in sp from
                    // zoomLevel.
                    AndroidView(
                        factory = { ctx ->
                            TextView(ctx).apply { movementMethod = LinkMovementMethod.getInstance() }
                        },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        update = { textView ->
                            textView.text = state.htmlText
                            textView.setTextColor(if (isNight.value) android.graphics.Color.WHITE else android.graphics.Color.BLACK)
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, readingFontSize.value.zoomLevel.toFloat())
                        }
                    )
                    // The sign-in prompt appears only for a preview, and tapping it launches the
                    // authorization contract.
                    if (state.isPreview) ArticleReadMore(isNight.value) { authLauncher.launch(Unit) }
                }
            }
        }
        is ArticlesReaderState.Error -> {}
        else -> Box(Modifier.fillMaxSize()) { SimpleLoader(Modifier.size(40.dp).align(Alignment.Center)) }
    }
}
