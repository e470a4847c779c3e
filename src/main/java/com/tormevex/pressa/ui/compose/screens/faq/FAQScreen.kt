/*
 * Renders the FAQ from the view model's state flow, showing a loader while loading and, on
 * success, a scrollable column with one tappable card per entry. Each card holds its own expanded
 * flag, which FAQItemCard reads to pick the arrow icon and to show or hide the answer. The
 * answer's HTML body is shown in an embedded WebView that is built only while the card is
 * expanded.
 */
package com.tormevex.pressa.ui.compose.screens.faq

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.tormevex.pressa.R
import com.tormevex.pressa.data.local.states.FaqViewState
import com.tormevex.pressa.data.remote.dto.FaqTermsItem
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.FAQViewModel
import org.koin.androidx.compose.koinViewModel

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun FAQScreen(
    model: FAQViewModel = koinViewModel()
) = with(model) {
    val scrollState = rememberScrollState()
    // Collecting the flow as state recomposes the screen whenever the view model emits a new
    // FaqViewState.
    val faqState by faqViewState.collectAsState()

    // Error, and any state not listed, renders nothing.
    when (faqState) {
        is FaqViewState.Error -> Unit
        is FaqViewState.Loading -> AnimatedLoader()
        is FaqViewState.Success -> (faqState as FaqViewState.Success).run {
            Column(
                modifier = Modifier.verticalScroll(scrollState),
            ) {
                // The remembered flag is tied to this loop position in the composition, so
                // expansion stays with the position if the list is reordered.
                faqRes.faq.forEach { faqItem ->
                    val isExpanded = remember { mutableStateOf(false) }
                    // With the key Unit, the tap detector is not restarted on recomposition, and
                    // each tap flips the same remembered flag.
                    Card(
                        modifier = Modifier
                            .padding(top = 20.dp, start = 30.dp, end = 30.dp)
                            .then(Modifier.fillMaxWidth())
                            .pointerInput(Unit) {
                                detectTapGestures(onTap = { isExpanded.value = isExpanded.value.not() })
                            },
                        shape = RoundedCornerShape(10),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White,
                            contentColor = AppTheme.colors.text
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                            FAQItemCard(isExpanded, faqItem)
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth().padding(top = 30.dp, bottom = 30.dp)
                ) {
                    Text(
                        modifier = Modifier.clickable { },
                        text = "",
                        color = AppTheme.colors.accent,
                    )
                }
            }
        }

        else -> Unit
    }
}

/**
 * Takes the flag from its caller, so the tap handler and the content it controls share one
 * MutableState.
 */
@Composable
private fun ColumnScope.FAQItemCard(
    isExpanded: MutableState<Boolean>,
    item: FaqTermsItem
) {
    // animateContentSize smooths the height change as the answer's WebView appears or disappears.
    Box(modifier = Modifier.padding(16.dp).animateContentSize()) {
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the title take the space the icon leaves, so long titles wrap
                // rather than push the icon off the row.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(end = 10.dp),
                    style = AppTheme.typography.h3
                )

                Icon(
                    painter = painterResource(if (isExpanded.value) R.drawable.ic_dropdown_expanded else R.drawable.ic_dropdown),
                    contentDescription = "expand"
                )
            }

            // AnimatedVisibility removes its content after hiding, so each expansion builds a
            // fresh WebView and loads the body again.
            AnimatedVisibility(visible = isExpanded.value) {
                AndroidView(factory = {
                    WebView(it).apply {
                        // WRAP_CONTENT height lets the WebView size to the loaded HTML inside the
                        // card.
                        layoutParams = android.view.ViewGroup.LayoutParams(
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Keep links in the answer from navigating inside the WebView
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest
                            ): Boolean {
                                // Returning true reports the URL as handled, so tapping a link
                                // loads nothing.
                                return true
                            }
                        }
                        // With a null encoding, loadData expects percent-encoded data, which is
                        // why the body is passed through Uri.encode first; the null MIME type
                        // makes it load as HTML.
                        loadData(Uri.encode(item.body), null, null)
                    }
                }, update = {})
            }
        }
    }
}
