/*
 * Lays out a book's details as four siblings in order: a wrapping row of author names, the title,
 * a wrapping row of genres, and the annotation. There is no enclosing container, so the caller's
 * layout stacks them.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.data.remote.dto.HashName
import com.tormevex.pressa.ui.theme.AppTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BookInfo(
    authors: List<HashName>,
    genres: List<HashName>,
    bookName: String,
    annotation: String
) {
    // FlowRow wraps names onto new lines when the width runs out. spacedBy sets only the 12 dp
    // horizontal gap. An empty author list still leaves the 12 dp bottom padding.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        authors.forEach { author ->

            Text(
                text = author.name,
                color = Color(0xFF6F6F6F)
            )

        }
    }
    Text(
        text = bookName,
        style = AppTheme.typography.h2SemiBold,
    )
    // The vertical padding adds 24 dp above and 24 dp below, so an empty genre list still leaves
    // 48 dp between the title and the annotation.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        genres.forEach { genre ->
            Text(
                text = genre.name,
                color = Color(0xFF9F248F)
            )

        }
    }

    Text(
        text = annotation,
        style = AppTheme.typography.h5,
    )
}
