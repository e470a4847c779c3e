package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R

/**
 * Indeterminate spinner; it animates while composed.
 */
@Composable
fun magazineCoverPreview() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * Draws the same as magazineCoverPreview.
 */
@Composable
fun magazineCoverSpacerSeven() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * The explicit black tint replaces LocalContentColor, so the icon stays black on any background.
 */
@Composable
fun moreVertIcon() {
    Icon(
        modifier = Modifier.size(20.dp),
        painter = painterResource(R.drawable.ic_baseline_more_vert),
        contentDescription = "",
        tint = Color.Black
    )
}

@Composable
fun magazineCoverSpacerFour() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * Uses the same drawable as deleteFavoriteIcon but is fixed at 20dp.
 */
@Composable
fun favoriteButtonIcon() {
    Image(
        modifier = Modifier.size(20.dp),
        painter = painterResource(R.drawable.ic_delete_favor_but),
        contentDescription = ""
    )
}

@Composable
fun magazineCoverSpacerFive() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

@Composable
fun magazineCoverSpacerThree() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * Draws the same as favoriteButtonIcon. The arguments are named, so their order has no effect.
 */
@Composable
fun favoriteIconButton() {
    Image(
        painter = painterResource(R.drawable.ic_delete_favor_but),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
}

@Composable
fun magazineCoverSpacerTwo() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}
