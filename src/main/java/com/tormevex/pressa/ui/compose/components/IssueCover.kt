package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R

/**
 * Fixed at 15dp no matter what size the drawable is.
 */
@Composable
fun downloadedIcon() {
    Image(
        modifier = Modifier.size(15.dp),
        painter = painterResource(id = R.drawable.ic_downloaded),
        contentDescription = ""
    )
}

/**
 * No size modifier, so it draws at the drawable's intrinsic size.
 */
@Composable
fun deleteFavoriteIcon() {
    Image(
        painter = painterResource(R.drawable.ic_delete_favor_but),
        contentDescription = ""
    )
}

/**
 * The onClick is empty, so a tap does nothing, though IconButton still takes the press and gives
 * the loader its own button size.
 */
@Composable
fun loaderDialog() {
    IconButton(
        onClick = {}
    ) {
        SimpleLoader(modifier = Modifier.size(15.dp))
    }
}

/**
 * Indeterminate 20dp black spinner.
 */
@Composable
fun issueCoverPreview() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

@Composable
fun simpleLoaderPreview() {
    SimpleLoader(
        modifier = Modifier.size(15.dp),
    )
}

/**
 * Shows downloadedIcon inside an IconButton whose tap does nothing.
 */
@Composable
fun dialogHostPreview(){
    IconButton(
        onClick = {}
    ) {
        downloadedIcon()
    }
}

@Composable
fun issueCoverSpacer() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * 15dp, untinted, the same size as downloadedIcon.
 */
@Composable
fun downloadIcon(){
    Image(
        modifier = Modifier.size(15.dp),
        painter = painterResource(id = R.drawable.ic_download_grey),
        contentDescription = ""
    )
}
