/*
 * Holds four parameterless composable lambdas as top-level values, so each is created once and
 * callers reuse the same instance. Two draw a short silver vertical divider and two center the
 * triangle drawable; they share no state.
 */
package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.VerticalDivider
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.R
import androidx.compose.foundation.Image

internal val dividerLineFirst : @Composable() () -> Unit = {
    VerticalDivider(
        Modifier.height(20.dp),
        2.dp,
        AppTheme.colors.silver
    )    
}
/**
 * The Box fills the caller's available space and centers the image, so the icon's position depends
 * on the caller's constraints.
 */
internal val triangleIconFirst : @Composable() () -> Unit = {
    
    Box(modifier = Modifier.fillMaxSize()
, contentAlignment = Alignment.Center){Image(painterResource(R.drawable.ic_triangle)
, "")}
    
}
/**
 * Matches triangleIconFirst but is a separate value, so either can change without affecting the
 * other.
 */
internal val triangleIconSecond : @Composable() () -> Unit = {
    
    Box(modifier = Modifier.fillMaxSize()
, contentAlignment = Alignment.Center){Image(painterResource(R.drawable.ic_triangle)
, "")}
    
}
/**
 * Matches dividerLineFirst as its own instance.
 */
internal val dividerLineSecond : @Composable() () -> Unit = {
    VerticalDivider(
        Modifier.height(20.dp),
        2.dp,
        AppTheme.colors.silver
    )    
}
