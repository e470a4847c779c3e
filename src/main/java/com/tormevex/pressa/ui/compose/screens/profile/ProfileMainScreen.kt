/*
 * Hosts the profile section by choosing between signed-in tabs and a sign-in prompt, and builds
 * the tabs with their pages. ProfileMainScreen follows the authorization flow and always draws the
 * toolbar. ProfileTabs builds one tab and one pager page per ProfileItems entry, sets up the
 * camera launchers, and owns the details view model that those launchers report to. Tab clicks
 * animate the pager, which is the only way pages change.
 */
package com.tormevex.pressa.ui.compose.screens.profile

import androidx.compose.material3.Text
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.tormevex.pressa.common.locale.bookmarks
import com.tormevex.pressa.common.locale.interests
import com.tormevex.pressa.common.locale.profile
import com.tormevex.pressa.common.locale.profileFavorites
import com.tormevex.pressa.common.locale.profileHistory
import com.tormevex.pressa.common.locale.profileLoginMessage
import com.tormevex.pressa.common.locale.profileOffline
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.compose.components.ProfileToolbar
import com.tormevex.pressa.ui.theme.buttonShape
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel
import com.tormevex.pressa.viewModels.ProfileMainViewModel
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.signIn
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * Wraps signInButtonContent as the RowScope content slot of the sign-in button.
 */
internal val signInButtonContentLambda: @Composable RowScope.() -> Unit = { signInButtonContent() }

@Composable
fun RowScope.signInButtonContent() {
    Text(
        text = signIn(Vocabulary.localization),
        style = AppTheme.typography.subHeading1
    )
}

/**
 * The profile hub. Signed in, it shows the toolbar and a tab for each of ProfileItems over its
 * screen; signed out, the prompt to sign in.
 */
@Composable
fun ProfileMainScreen(
    connection: CollapsingAppBarNestedScrollConnection,
    viewModel: ProfileMainViewModel = koinViewModel(),
) {
    // The lambda casts the activity to MainActivity when it runs, so the screen has to be hosted
    // by MainActivity; a null or different activity makes the cast throw at that point.
    val activity = LocalActivity.current
    // null is the initial value until the flow emits, and while it is null only the toolbar is
    // drawn.
    val isAuthorized = viewModel.isUserAuthorized().collectAsState(null).value
    val launchAuthorization = { (activity as MainActivity).launchAuthorization() }
    Column(Modifier.fillMaxSize()) {
        // The toolbar treats the user as signed in only for true, so null counts as signed out
        // there.
        ProfileToolbar(isAuthorized == true, connection, launchAuthorization)
        when (isAuthorized) {
            true -> ProfileTabs()
            false -> Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = profileLoginMessage(Vocabulary.localization), style = AppTheme.typography.h5)
                // Uses the same authorization lambda as the toolbar, with the shared button shape
                // and accent colours.
                Button(
                    onClick = launchAuthorization,
                    shape = AppTheme.buttonShape,
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent, contentColor = Color.White),
                    content = signInButtonContentLambda,
                )
            }
            null -> {}
        }
    }
}

@Composable
private fun ProfileTabs() {
    val navController = AppTheme.navController
    val context = LocalContext.current
    // The order of these entries sets both the tab order and the page order.
    val items = ProfileItems.getEntries()
    val pagerState = rememberPagerState { items.size }
    val scope = rememberCoroutineScope()
    // Obtained here rather than inside the page, so the camera callback and the details page work
    // with the same instance.
    val detailsViewModel: ProfileDetailsViewModel = koinViewModel()
    // A photo taken with the camera goes to the same place as a picked one.
    val photoFile = remember { File(context.cacheDir, "camera_photo.jpg") }
    // TakePicture writes into the uri given at launch and reports whether it saved, and only on
    // true is the file handed to setUpFile. The same cache file is reused for every shot.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) detailsViewModel.setUpFile(photoFile)
    }
    // A denied permission does nothing. When it is granted, the camera starts with a FileProvider
    // uri whose authority is the package name plus .provider, which has to match a provider
    // declared in the manifest.
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) takePicture.launch(FileProvider.getUriForFile(context, context.packageName + ".provider", photoFile))
    }
    // Read once per composition and used for every tab label.
    val localization = Vocabulary.localization
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = Color.White,
        contentColor = AppTheme.colors.accent,
        edgePadding = 16.dp,
    ) {
        // animateScrollToPage suspends, so each tab click launches it in the remembered scope; the
        // highlighted tab follows currentPage.
        items.forEachIndexed { index, item ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = {
                    Text(
                        when (item) {
                            ProfileItems.DETAILS -> profile(localization)
                            ProfileItems.FAVORITES -> profileFavorites(localization)
                            ProfileItems.BOOKMARKS -> bookmarks(localization)
                            ProfileItems.HISTORY -> profileHistory(localization)
                            ProfileItems.OFFLINE -> profileOffline(localization)
                            ProfileItems.INTERESTS -> interests(localization)
                        }
                    )
                },
            )
        }
    }
    // Swiping is off, so the pager moves only through tab clicks. Details gets the shared view
    // model and the permission launcher, while the other pages get their view models from
    // koinViewModel as they compose.
    HorizontalPager(state = pagerState, userScrollEnabled = false, modifier = Modifier.fillMaxSize()) { page ->
        when (items[page]) {
            ProfileItems.DETAILS -> ProfileDetails(detailsViewModel, navController, cameraPermission = cameraPermission)
            ProfileItems.FAVORITES -> ProfileFavorites(navController, koinViewModel())
            ProfileItems.BOOKMARKS -> ProfileBookMarks(navController, koinViewModel())
            ProfileItems.HISTORY -> ProfileHistory(navController, koinViewModel())
            ProfileItems.OFFLINE -> ProfileOffline(koinViewModel())
            ProfileItems.INTERESTS -> ProfileInterests(koinViewModel())
        }
    }
}
