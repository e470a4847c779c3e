/*
 * Draws a loading placeholder: a full-width card of the given cover height, inset 15 dp at the
 * sides and 15 dp from the top, with indicatorProgressColor as its container color and an
 * indeterminate progress bar inside. When freeLabel equals "Бесплатно" exactly, a background image
 * 50 dp taller than the cover is drawn first, behind the card.
 */
package com.tormevex.pressa.ui.compose.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R

@Composable
fun HomeMagazineEmptyContent(
    freeLabel: String = "",
    magazineCoverHeightDp: Float = 413f,
    indicatorProgressColor: Color = Color.White
) {
    // Exact, case-sensitive match; the default empty label shows no background.
    val isFree = remember { derivedStateOf { freeLabel == "Бесплатно" } }

    Box {
        if (isFree.value) {
            // With the default 413 dp cover the image is 463 dp tall and reaches 35 dp below the
            // card, which spans 15 to 428 dp.
            Image(
                painter = painterResource(R.drawable.ic_rectangle_mts_background),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().height((50 + magazineCoverHeightDp).dp),
                contentScale = ContentScale.FillBounds
            )
        }

        Box(Modifier.padding(top = 15.dp)) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .height(magazineCoverHeightDp.dp),
                colors = CardDefaults.cardColors(containerColor = indicatorProgressColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
