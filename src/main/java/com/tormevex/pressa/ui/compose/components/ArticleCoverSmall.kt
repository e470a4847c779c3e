/*
 * Draws compact article cards in Compose. Each card is a white, flat Material3 Card whose click
 * calls the caller's callback. It holds a square, cropped thumbnail painted by Coil from a URL
 * that the injected CoilNetwork builds from the article's smallImage, next to a column with the
 * publish date, title and magazine name. ArticleCoverSmall takes a BaseArticle, sizes itself and
 * can show a favourite-removal icon, while both search variants take a SearchArticle. The last
 * three functions each draw the same small black progress spinner.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.R
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.DateUtils
import com.tormevex.pressa.data.remote.dto.BaseArticle
import com.tormevex.pressa.data.remote.dto.SearchArticle
import com.tormevex.pressa.ui.theme.AppTheme
import org.koin.compose.koinInject
import androidx.compose.material3.CircularProgressIndicator

/**
 * network defaults to a Koin-injected instance, so callers usually pass only article and
 * onArticleClick. With the defaults, showFavorite is false and onFavoriteClick does nothing.
 */
@Composable
fun ArticleCoverSmall(
    article: BaseArticle,
    network: CoilNetwork = koinInject(),
    showFavorite: Boolean = false,
    titleMaxLines: Int = 3,
    onFavoriteClick: () -> Unit = {},
    onArticleClick: () -> Unit,
) {
    // fillMaxWidth followed by aspectRatio(2.8f) makes the card's height its width divided by 2.8,
    // so a 336dp wide card is 120dp tall. The 10dp bottom padding comes before both in the chain,
    // so it sits outside that ratio and spaces stacked cards apart.
    Card(
        onClick = onArticleClick,
        modifier = Modifier
            .padding(bottom = 10.dp)
            .fillMaxWidth()
            .aspectRatio(2.8f),
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {

        Row {
            // fillMaxHeight plus aspectRatio(1f) makes the thumbnail a square as tall as the card,
            // 120 by 120dp in the example above, and the text column takes the remaining width.
            // The second argument is an empty Box that fills the image slot.
            ImageWithPlaceholder(
                rememberAsyncImagePainter(network.getUrlBuilder(article.smallImage)),
                { Box(modifier = Modifier.fillMaxSize()) },
                "",
                Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )

            // SpaceBetween keeps the date row at the top and the magazine name at the bottom, with
            // the title between them. Only start padding is applied, so the text reaches the
            // card's top and bottom edges.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // Date line, with the remove-from-favourites button when requested
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = DateUtils.convertDate(article.publishedAt),
                        style = AppTheme.typography.subHeading3,
                    )
                    // The icon is composed only when showFavorite is true. Its own clickable sends
                    // taps on it to onFavoriteClick instead of the card's onArticleClick, and its
                    // 15dp side padding gives it a 50dp wide slot in the row.
                    if (showFavorite) {
                        Image(
                            painter = painterResource(R.drawable.ic_delete_favor_but),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(horizontal = 15.dp)
                                .size(20.dp)
                                .clickable { onFavoriteClick() }
                        )
                    }
                }
                // Because the card's height is fixed by its ratio, the title is cut to
                // titleMaxLines lines (3 by default) and the magazine name to one line, each
                // ending in an ellipsis.
                Text(
                    text = article.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = titleMaxLines,
                    style = AppTheme.typography.subHeading2,
                )
                Text(
                    text = article.magazineName,
                    color = AppTheme.colors.accent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.subHeading2,
                )
            }
        }

    }
}

/**
 * The card's size comes only from the caller's modifier. Unlike ArticleCoverSmall, it has no
 * favourite icon and no line limits or ellipsis, and it pads the text column 10dp on every side.
 */
@Composable
fun ArticleSearchCoverSmall(
    modifier: Modifier,
    article: SearchArticle,
    network: CoilNetwork = koinInject(),
    onArticleClick: () -> Unit
) {
    Card(
        onClick = onArticleClick,
        modifier = modifier,
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Row {
            ImageWithPlaceholder(
                rememberAsyncImagePainter(network.getUrlBuilder(article.smallImage)),
                { Box(modifier = Modifier.fillMaxSize()) },
                "",
                Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(10.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = DateUtils.convertDate(article.publishedAt),
                    style = AppTheme.typography.subHeading3,
                )
                Text(
                    text = article.title,
                    style = AppTheme.typography.subHeading2,
                )
                // Setting the accent through a copied style colours the text the same way the
                // color parameter does in ArticleCoverSmall.
                Text(
                    text = article.magazineName,
                    style = AppTheme.typography.subHeading2.copy(color = AppTheme.colors.accent),
                )
            }

        }

    }
}

/**
 * Shows the same content as ArticleSearchCoverSmall, but sets its own size: aspectRatio(2.0f)
 * makes a 300dp wide card 150dp tall with a 150dp square thumbnail, and 15dp of padding separates
 * it from the next card.
 */
@Composable
fun ArticleSearchCoverSmall2(
    article: SearchArticle,
    network: CoilNetwork = koinInject(),
    onArticleClick: () -> Unit,
) {
    Card(
        onClick = onArticleClick,
        modifier = Modifier
            .padding(bottom = 15.dp)
            .aspectRatio(2.0f),
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {

        Row {
            ImageWithPlaceholder(
                rememberAsyncImagePainter(network.getUrlBuilder(article.smallImage)),
                { Box(modifier = Modifier.fillMaxSize()) },
                "",
                Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(10.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = DateUtils.convertDate(article.publishedAt),
                    style = AppTheme.typography.subHeading3,
                )
                Text(
                    text = article.title,
                    style = AppTheme.typography.subHeading2,
                )
                Text(
                    text = article.magazineName,
                    style = AppTheme.typography.subHeading2.copy(color = AppTheme.colors.accent),
                )
            }

        }

    }
}

/**
 * Draws a 20dp black spinner with a 2dp stroke and nothing else.
 */
@Composable
fun smallCoverPreview() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * Identical to smallCoverPreview.
 */
@Composable
fun smallCoverPreviewSecond() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * Identical to smallCoverPreview.
 */
@Composable
fun smallCoverPreviewThird() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}
