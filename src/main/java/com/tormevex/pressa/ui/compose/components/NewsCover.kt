/*
 * Renders a news item as a tappable card. An inset, rounded cover image sits over a row with the
 * converted publish date and the category name, followed by up to two lines of description. The
 * image loads through the injected CoilNetwork, with a core spacer drawable shown until it
 * arrives. newsCoverSpacer is a separate 20 dp spinner.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.DateUtils
import com.tormevex.pressa.data.remote.dto.BaseNews
import com.tormevex.pressa.ui.theme.AppTheme
import org.koin.compose.koinInject

@Composable
fun newsCoverSpacer() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

@Composable
fun NewsCover(
    news: BaseNews,

    network: CoilNetwork = koinInject(),
    onArticleClick: () -> Unit
) {
    // The card's height follows its width at 1.2 : 1, so a 360 dp wide card is 300 dp tall
    // whatever the length of its text.
    Card(
        onClick = onArticleClick,

        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.2f),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // The inner card is inset by 10 dp at 1.85 : 1. In a 360 dp card the image area is 340 dp
        // wide and about 184 dp tall, leaving about 96 dp for the text block.
        Card(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .aspectRatio(1.85f),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // Crop fills the 1.85 : 1 frame whatever the image's own ratio.
            ImageWithPlaceholder(
                painter = rememberAsyncImagePainter(network.getUrlBuilder(news.image)),
                placeholder = {
                    Image(
                        painter = painterResource(com.tormevex.compose.ui.core.R.drawable.spacer),
                        contentDescription = null
                    )
                },
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // SpaceBetween puts the date at the start of the row and the category at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The date text comes from DateUtils.convertDate, the same formatter
                // ArticleCoverBig uses.
                Text(
                    text = DateUtils.convertDate(news.publishDate),
                    style = AppTheme.typography.subHeading3
                )
                Text(
                    text = news.categoryName,
                    color = AppTheme.colors.accent,
                    style = AppTheme.typography.subHeading2
                )
            }
            // Two lines with an ellipsis keep the description inside the card's fixed height.
            Text(
                text = news.description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.subHeading2
            )
        }
    }
}
