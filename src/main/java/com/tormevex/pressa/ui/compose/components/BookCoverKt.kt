/*
 * Draws a clickable book tile: a Card whose whole area is a cropped cover image loaded through
 * Coil, with a translucent strip pinned to its bottom that holds the title and the first author.
 * The image model comes from the injected CoilNetwork's getUrlBuilder applied to the book's
 * eBookPreview. Clicks go straight to the caller's onBookClick. BookCover and BookSearchCover
 * repeat the same structure and differ only in size and bottom gap, so a layout change made in one
 * is not picked up by the other.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.remote.dto.BookDto
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.ui.theme.cardShape
import org.koin.compose.koinInject

/**
 * Fixed-size cover card. The caption reads the first author, or stays empty when there is none.
 */
@Composable
fun BookCover(
    modifier: Modifier = Modifier,
    book: BookDto,
    network: CoilNetwork = koinInject(),
    onBookClick: () -> Unit
) {

    // Padding is chained before size, so the gap sits outside the card. The composable takes
    // 192x300 dp of layout while the visible card stays 192x280. Elevation 0 keeps the card flat,
    // so its shape and white container are its only frame.
    Card(
        onClick = onBookClick,
        modifier = modifier
            .padding(bottom = 20.dp)
            .size(width = 192.dp, height = 280.dp),
        shape = AppTheme.cardShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Crop scales the image to cover the whole card and cuts off the overflow, so covers
            // of any aspect ratio fill 192x280 without letterboxing. The lambda emits only an
            // empty full-size Box, so that slot draws nothing over the card's white background.
            ImageWithPlaceholder(
                rememberAsyncImagePainter(network.getUrlBuilder(book.eBookPreview, true)),
                { Box(modifier = Modifier.fillMaxSize()) },
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Semi-transparent caption strip over the bottom of the cover
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color(0xDDFFFFFF))
            ) {
                // The strip has no fixed height. It wraps this column plus 12 dp padding, so it
                // grows when the title takes a second line. As the Box's last child it is drawn
                // over the cover.
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // A title is capped at two lines and ends in an ellipsis beyond that, which
                    // limits how much of the image the strip can cover.
                    Text(
                        text = book.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.h5
                    )
                    Text(
                        text = book.authors.firstOrNull()?.name ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.defaultSemiBold
                    )
                }
            }

        }
    }
}

/**
 * Padding again comes before size, so this tile takes 165x252 dp of layout.
 */
@Composable
fun BookSearchCover(
    modifier: Modifier = Modifier,
    book: BookDto,
    network: CoilNetwork = koinInject(),
    onBookClick: () -> Unit
) {

    // Same layout as BookCover, at 165x240 with a 12 dp gap below, and the same author line.
    Card(
        onClick = onBookClick,
        modifier = modifier
            .padding(bottom = 12.dp)
            .size(width = 165.dp, height = 240.dp),
        shape = AppTheme.cardShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The image setup is the same as in BookCover, but Crop trims to the smaller 165x240
            // bounds.
            ImageWithPlaceholder(
                rememberAsyncImagePainter(network.getUrlBuilder(book.eBookPreview, true)),
                { Box(modifier = Modifier.fillMaxSize()) },
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Semi-transparent caption strip over the bottom of the cover
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color(0xDDFFFFFF))
            ) {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        text = book.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.h5
                    )
                    Text(
                        text = book.authors.firstOrNull()?.name ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.defaultSemiBold
                    )
                }
            }
        }
    }
}
