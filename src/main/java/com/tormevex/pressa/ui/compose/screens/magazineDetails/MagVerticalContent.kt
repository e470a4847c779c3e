package com.tormevex.pressa.ui.compose.screens.magazineDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.ui.theme.AppTheme
import resources.ImageResources

@Composable
private fun RowScope.readButton() {
    Text(
        text = "Читать",
        style = AppTheme.typography.h3,
    )
}

@Composable
private fun shareIcon() {
    Icon(
        painter = ImageResources.painterResource(R.drawable.ic_share),
        contentDescription = "",
    )
}

@Composable
private fun downloadIcon() {
    Icon(
        painter = ImageResources.painterResource(R.drawable.ic_download_mag),
        contentDescription = "",
    )
}

@Composable
private fun loadingIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = Color.b,
        strokeWidth = 2.dp,
    )
}
