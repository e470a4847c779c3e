/*
 * Route composables for the navigation host, each run inside an AnimatedContentScope with its back
 * stack entry. Each one first sets the system bar appearance through AppTheme.systemUiController
 * and then shows its screen. BookmarkReaderRoute is the only route here that switches to dark bars
 * and reads navigation arguments. The other routes ignore backStackEntry.
 */
package com.tormevex.pressa.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import androidx.navigation.NavBackStackEntry
import com.tormevex.pressa.ui.compose.screens.bookmarkReader.BookmarkReader
import com.tormevex.pressa.ui.compose.screens.faq.FAQScreen
import com.tormevex.pressa.ui.compose.screens.feedBack.FeedBackScreen
import com.tormevex.pressa.ui.compose.screens.lang.LanguageScreen
import com.tormevex.pressa.ui.compose.screens.player.Player
import com.tormevex.pressa.ui.compose.screens.profile.ProfileOffline
import com.tormevex.pressa.ui.compose.screens.search.SearchScreen
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.ProfileOfflineViewModel

@Composable
fun AnimatedContentScope.OfflineRoute(backStackEntry: NavBackStackEntry) {
    AppTheme.systemUiController.setLightBars()
    // The view model is resolved through Koin and passed in explicitly. The other screens in this
    // file take no such argument.
    val model = koinViewModel<ProfileOfflineViewModel>()
    ProfileOffline(model)
}


@Composable
fun AnimatedContentScope.LanguageRoute(backStackEntry: NavBackStackEntry) {
    AppTheme.systemUiController.setLightBars()
    LanguageScreen()
}


@Composable
fun AnimatedContentScope.BookmarkReaderRoute(backStackEntry: NavBackStackEntry) {
    AppTheme.systemUiController.setDarkBars()
    // If there is no arguments bundle, each value falls back to 0. Bundle.getInt also returns 0
    // for a missing key, so a route without "position" opens at position 0.
    val magId = backStackEntry.arguments?.getInt("magId") ?: 0
    val issueId = backStackEntry.arguments?.getInt("issueId") ?: 0
    val position = backStackEntry.arguments?.getInt("position") ?: 0
    BookmarkReader(magId = magId, issueID = issueId, position = position)
}

@Composable
fun AnimatedContentScope.SearchRoute(backStackEntry: NavBackStackEntry) {
    AppTheme.systemUiController.setLightBars()
    SearchScreen()
}

@Composable
fun AnimatedContentScope.FaqRoute(backStackEntry: NavBackStackEntry) {
    AppTheme.systemUiController.setLightBars()
    FAQScreen()
}

@Composable
fun AnimatedContentScope.FeedBackRoute(backStackEntry: NavBackStackEntry) {
    AppTheme.systemUiController.setLightBars()
    FeedBackScreen()
}

@Composable
fun AnimatedContentScope.PlayerRoute(backStackEntry: NavBackStackEntry) {
    AppTheme.systemUiController.setLightBars()
    Player()
}
