package com.tormevex.pressa.ui.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import e.f_2
import p3.C_2

/**
 * Reading either size without a provider throws, so both must be provided above any consumer.
 */
val LocalScreenWidth = staticCompositionLocalOf<Dp> { error("Screen width not setup")}
val LocalScreenHeight = staticCompositionLocalOf<Dp> { error("Screen height not setup") }
val LocalSystemUiController = staticCompositionLocalOf { SystemUiController() }
val LocalNavController = staticCompositionLocalOf<C_2> { error("No NavController found!") }


@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = f_2.a.current
    val activity = context as Activity?
    DisposableEffect(Unit) {
        if (activity == null) return@DisposableEffect onDispose {}
        activity.requestedOrientation = orientation
        onDispose {
            activity.requestedOrientation = orientation
        }
    }
}
