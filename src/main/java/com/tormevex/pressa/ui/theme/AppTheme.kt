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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.tormevex.pressa.common.locale.defaultLocalization
import com.tormevex.pressa.common.locale.localLocalization
import com.tormevex.pressa.common.locale.localizationMap
import com.tormevex.pressa.common.utils.LanguageUtils
import java.util.Locale

object AppTheme {

    @Composable
    fun getColors(): AppColors = localColors.current

    @Composable
    fun getTypography(): AppTypography = localTypography.current

    @Composable
    fun getDimensions(): AppDimensions = localDimensions.current

    @Composable
    fun getShapes(): AppShapes = localShapes.current

    @Composable
    fun getSystemUiController(): SystemUiController = localSystemUiController.current

    @Composable
    fun getScreenHeight() = localScreenHeight.current.value

    @Composable
    fun getScreenWidth() = localScreenWidth.current.value

    @Composable
    fun getNavController(): NavHostController = localNavController.current

    /**
     * Defaults read the enclosing providers, so a nested AppTheme inherits outer dimensions and
     * shapes unless given new ones.
     */
    @Composable
    fun AppTheme(
        dimensions: AppDimensions = getDimensions(),
        shapes: AppShapes = getShapes(),
        locale: Locale = LanguageUtils.getCurrentLocale(LocalContext.current),
        topBar: @Composable () -> Unit = {},
        navController: NavHostController = rememberNavController(),
        areSystemBarsShown: MutableState<Boolean> = remember { mutableStateOf(false) },
        content: @Composable () -> Unit
    ) {
        val view = LocalView.current
        // The hosting view's context must be an Activity. Any other context makes this cast throw.
        val window = (view.context as Activity).window
        val systemBars = WindowInsetsControllerCompat(window, view)

        // The first callback shows dark bar icons over a transparent background. The second shows
        // light icons and turns the Scaffold background black.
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

        // The lookup needs an exact Locale match. A locale whose region or variant differs from
        // every key falls back to defaultLocalization.
        val localization = localizationMap[locale] ?: defaultLocalization

        CompositionLocalProvider(
            localSystemUiController provides systemUiController,
            localColors provides getColors(),
            localTypography provides getTypography(),
            localDimensions provides dimensions,
            localShapes provides shapes,
            localNavController provides navController,
            localLocalization provides localization,
            // Window size converted to dp
            localScreenWidth provides with(LocalDensity.current) {
                // containerSize is in pixels. For example, 1080 px at density 2.625 gives about
                // 411 dp.
                LocalWindowInfo.current.containerSize.width.toDp()
            },
            localScreenHeight provides with(LocalDensity.current) {
                LocalWindowInfo.current.containerSize.height.toDp()
            }
        ) {
            // systemBarsPadding keeps content clear of the bars, so the bar areas show only this
            // background.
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
