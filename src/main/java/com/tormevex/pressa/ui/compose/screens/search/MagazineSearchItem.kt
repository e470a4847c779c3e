/*
 * Draws a single clickable row for a magazine, with a thumbnail of its latest issue and its name,
 * and opens that magazine's details screen when tapped. The image URL comes from the injected
 * network helper, which Koin supplies by default.
 */
package com.tormevex.pressa.ui.compose.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import org.koin.compose.koinInject
import androidx.navigation.NavController

@Composable
fun MagSearchItem(
    network: CoilNetwork = koinInject(),
    navController: NavController,
    magazine: Magazine
) {
    // The click handler sits on the row's modifier, so the whole 60dp-high row, image and text
    // alike, opens the details screen.
    val modifier = Modifier
        .fillMaxWidth()
        .height(60.dp)
        .clickable { navigateToMagazineDetails(navController, magazine) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image fills the row height with a width-to-height ratio of 0.8, so a 60dp row gives
        // a 48dp-wide thumbnail, and Crop fills that box. A spinner is passed as the placeholder.
        ImageWithPlaceholder(
            painter = rememberAsyncImagePainter(network.getUrlBuilder(magazine.lastIssue.thumbMobile)),
            placeholder = { CircularProgressIndicator() },
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(0.8f),
            contentScale = ContentScale.Crop
        )
        Text(text = magazine.name, style = AppTheme.typography.h5)
    }
}

/**
 * This private function is visible only inside this file, so it does not clash with the function
 * of the same name in the other search file; for id 7 it navigates to the base route plus "/7".
 */
private fun navigateToMagazineDetails(
    navController: NavController,
    magazine: Magazine
) {
    navController.navigate(NavigationItem.MagazineDetails.route + "/${magazine.id}")
}
