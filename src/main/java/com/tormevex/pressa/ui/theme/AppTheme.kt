/*
 * Sets up the app's Compose theme as a set of composition locals for colours, typography,
 * dimensions, shapes, screen size, navigation, localization and system-bar control, plus an
 * orientation lock. AppTheme.AppTheme binds values to these locals and wraps content in a
 * transparent Scaffold padded for the system bars. The AppTheme object's getters read the locals
 * back, so screen size and the nav controller are only available inside that provider. A shared
 * MutableState flag, set by the system-UI callbacks, switches the scaffold background between
 * black and transparent.
 */
package com.tormevex.pressa.ui.theme

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.tormevex.pressa.common.locale.defaultLocalization
import com.tormevex.pressa.common.locale.localLocalization
import com.tormevex.pressa.common.locale.localizationMap
import com.tormevex.pressa.common.utils.LanguageUtils
import java.util.Locale

val localColors = staticCompositionLocalOf { AppColors() }
val localTypography = staticCompositionLocalOf { AppTypography() }
val localDimensions = staticCompositionLocalOf { AppDimensions() }
val localShapes = staticCompositionLocalOf { AppShapes() }
/**
 * These have no usable default, so reading them outside AppTheme.AppTheme throws.
 */
val localScreenWidth = staticCompositionLocalOf<Dp> { error("Screen width not setup")}
val localScreenHeight = staticCompositionLocalOf<Dp> { error("Screen height not setup") }
val localSystemUiController = staticCompositionLocalOf { SystemUiController() }
val localNavController = staticCompositionLocalOf<NavHostController> { error("No NavController found!") }


@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    val activity = context as Activity?
    DisposableEffect(Unit) {
        if (activity == null) return@DisposableEffect onDispose {}
        // The prior orientation is saved so disposal restores it. Because the effect is keyed on
        // Unit, a later change to orientation is ignored until the composable leaves and re-enters
        // composition.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}

object AppTheme {

    @get:Composable
    val colors: AppColors get() = localColors.current

    @get:Composable
    val typography: AppTypography get() = localTypography.current

    @get:Composable
    val dimensions: AppDimensions get() = localDimensions.current

    @get:Composable
    val shapes: AppShapes get() = localShapes.current

    @get:Composable
    val systemUiController: SystemUiController get() = localSystemUiController.current

    /**
     * Unlike screenWidth, this unwraps the Dp to its plain Float dp value.
     */
    @get:Composable
    val screenHeight get() = localScreenHeight.current.value

    @get:Composable
    val screenWidth get() = localScreenWidth.current

    @get:Composable
    val navController: NavHostController get() = localNavController.current

    /**
     * The dimensions and shapes defaults read the enclosing locals, so a nested call inherits the
     * outer values. Colours and typography are always re-provided from the enclosing locals.
     */
    @Composable
    fun AppTheme(
        dimensions: AppDimensions = this.dimensions,
        shapes: AppShapes = this.shapes,
        locale: Locale = LanguageUtils.getCurrentLocale(LocalContext.current),
        topBar: @Composable () -> Unit = {},
        navController: NavHostController = rememberNavController(),
        areSystemBarsShown: MutableState<Boolean> = remember { mutableStateOf(false) },
        content: @Composable () -> Unit
    ) {
        val view = LocalView.current
        // The view's context is cast to Activity to reach its window, which the insets controller
        // needs to change the bar appearance.
        val window = (view.context as Activity).window
        val systemBars = WindowInsetsControllerCompat(window, view)

        // The first callback sets light bar appearance and clears the flag, leaving the background
        // transparent. The second sets dark appearance and sets the flag, which paints the
        // background black.
        val systemUiController = SystemUiController(
            {
                systemBars.isAppearanceLightStatusBars = true
                systemBars.isAppearanceLightNavigationBars = true
                areSystemBarsShown.value = false
            },
            {
                systemBars.isAppearanceLightStatusBars = false
                systemBars.isAppearanceLightNavigationBars = false
                areSystemBarsShown.value = true
            }
        )

        // Falls back to defaultLocalization when the locale is not an exact key, for instance a
        // locale whose region is absent from the map's keys.
        val localization = localizationMap[locale] ?: defaultLocalization

        CompositionLocalProvider(
            localSystemUiController provides systemUiController,
            localColors provides colors,
            localTypography provides typography,
            localDimensions provides dimensions,
            localShapes provides shapes,
            localNavController provides navController,
            localLocalization provides localization,
            // Window size converted to dp
            localScreenWidth provides with(LocalDensity.current) {
                // containerSize is in pixels and toDp divides by density, so 1080 px at density
                // 2.75 gives about 392.7 dp.
                LocalWindowInfo.current.containerSize.width.toDp()
            },
            localScreenHeight provides with(LocalDensity.current) {
                LocalWindowInfo.current.containerSize.height.toDp()
            }
        ) {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (areSystemBarsShown.value) Color.Black else Color.Transparent)
                    .systemBarsPadding(),
                topBar = topBar,
                containerColor = Color.Transparent
            ) { paddingValues ->
                Box(modifier = Modifier.padding(paddingValues)) {
                    content()
                }
            }
        }
    }
}
