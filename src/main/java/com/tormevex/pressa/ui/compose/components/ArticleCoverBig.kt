/*
 * Renders an article as a full-width tappable card. The card shows a 16:9 cover image loaded
 * through the injected CoilNetwork, then the converted publish date, a title of up to three lines
 * and the magazine name in the accent color. bigCoverPreview supplies the spinner shown while the
 * image loads.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.DateUtils
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.ui.theme.AppTheme
import org.koin.compose.koinInject

/**
 * The large article card of the articles list: the full-width image over the date, the title and
 * the magazine name, with a spinner until the image loads.
 */
@Composable
fun ArticleCoverBig(
    article: Article,
    network: CoilNetwork = koinInject(),
    onArticleClick: () -> Unit,
) {
    // The whole card is the tap target, and zero elevation keeps it flat. The 10 dp bottom padding
    // spaces consecutive cards in a list.
    Card(
        onClick = onArticleClick,
        modifier = Modifier
            .padding(bottom = 10.dp)
            .fillMaxWidth(),
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The image and its placeholder box are both 16:9 at full width, so the card is the same
        // height before and after the image arrives. Crop fills that frame and trims whatever
        // overflows.
        ImageWithPlaceholder(
            rememberAsyncImagePainter(network.getUrlBuilder(article.image)),
            { Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentAlignment = Alignment.Center) { bigCoverPreview() } },
            "",
            Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.padding(10.dp)) {
            Text(text = DateUtils.convertDate(article.publishedAt), style = AppTheme.typography.subHeading3)
            // Long titles stop at three lines with an ellipsis, which bounds the height of the
            // card's text block.
            Text(
                text = article.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.h5SemiBold,
            )
            Text(
                text = article.magazineName,
                color = AppTheme.colors.accent,
                maxLines = 1,
                style = AppTheme.typography.subHeading2,
            )
        }
    }
}

/**
 * A 20 dp black spinner with a 2 dp stroke, centered inside the 16:9 placeholder box of
 * ArticleCoverBig.
 */
@Composable
fun bigCoverPreview() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}
