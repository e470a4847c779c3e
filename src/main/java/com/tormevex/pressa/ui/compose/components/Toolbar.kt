/*
 * Draws the collapsing top bars: Toolbar for the main screens and ProfileToolbar for the profile.
 * Both read a CollapsingAppBarNestedScrollConnection, take appBarOffset plus appBarMaxHeight as
 * the current height in pixels, convert it to dp and fade their content through
 * FastOutSlowInEasing as the bar collapses. Toolbar picks its title, back action and padding from
 * the current navigation route. It hides itself on reader and profile routes or while the keyboard
 * is visible. Both show a Войти button only when the user is not logged in.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormevex.pressa.ui.theme.AppTheme
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import com.tormevex.pressa.R
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.buttonShape

/**
 * loginButton and loginButtonAlt render the same literal label in subHeading1, for use inside a
 * Row.
 */
@Composable
fun RowScope.loginButton() {
    Text(text = "Войти", style = AppTheme.typography.subHeading1)
}

@Composable
fun RowScope.loginButtonAlt() {
    Text(text = "Войти", style = AppTheme.typography.subHeading1)
}

/**
 * Toolbar с динамической высотой для профиля.
 */
@Composable
fun ProfileToolbar(
    isLoggedIn: Boolean = false,
    connection: CollapsingAppBarNestedScrollConnection,
    onAuthClick: () -> Unit
) {
    val density = LocalDensity.current
    // The remember has no key, so this derived value and the density it captured live as long as
    // this toolbar stays in the composition.
    val maxToolbarHeightDp by remember {
        derivedStateOf { with(density) { connection.appBarMaxHeight.toDp() } }
    }

    // Keyed on appBarOffset, so the derived state is rebuilt whenever the offset changes and the
    // height follows every scroll step.
    val toolbarHeightDp by remember(connection.appBarOffset) {
        derivedStateOf { with(density) { (connection.appBarOffset + connection.appBarMaxHeight).toDp() } }
    }

    // Clamped to 0.5–1, so collapsing below half height changes the fade no further.
    val curveProgress = (toolbarHeightDp / maxToolbarHeightDp).coerceIn(0.5f, 1f)

    // Прозрачность плавно убывает во второй половине сворачивания
    val curveAmplitude = FastOutSlowInEasing.transform((curveProgress - 0.5f) / 0.5f)

    // Height comes first, so padding and background act inside the shrinking box. Alpha is applied
    // before the background, so the white fill fades with the content.
    Row(
        modifier = Modifier
            .height(toolbarHeightDp)
            .fillMaxWidth()
            .alpha(curveAmplitude)
            .padding(horizontal = 16.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextToolbar(
            text = "Мой профиль",
        )

        // Кнопка авторизации
        if (!isLoggedIn) {
            Button(
                onClick = { onAuthClick() },
                modifier = Modifier
                    .height(35.dp),
                shape = AppTheme.buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors.accent,
                    contentColor = Color.White
                )
            ) {
                Text(text = "Войти")
            }
        }
    }
}

/**
 * isDarkTheme switches the background color and is handed to the ArticleReader title as isActive.
 * This function reads it but never writes it.
 */
@Composable
fun Toolbar(
    isLoggedIn: Boolean = false,
    isDarkTheme: MutableState<Boolean>,
    connection: CollapsingAppBarNestedScrollConnection,
    onAuthClick: () -> Unit
) {
    val navController = AppTheme.navController
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    // Keyed on the route, so the horizontal padding is recomputed only on navigation: 0 dp on the
    // listed detail and reader routes, 16 dp elsewhere.
    val toolbarVPadding by remember(currentRoute) {
        // Routes are compared as their registered patterns, placeholders included, because
        // destination.route holds the pattern, such as the details route plus "/{magId}", not the
        // filled-in arguments.
        mutableStateOf(
            if (currentRoute in setOf(NavigationItem.ArticleReader.route, NavigationItem.Profile.route,
                    NavigationItem.Faq.route, NavigationItem.FeedBack.route, NavigationItem.MagazineDetails.route + "/{magId}"))
                0.dp else 16.dp
        )
    }
    val density = LocalDensity.current
    val toolbarMaxHeightDp by remember {
        derivedStateOf { with(density) { connection.appBarMaxHeight.toDp() } }
    }

    val toolbarHeightDp by remember(connection.appBarOffset) {
        derivedStateOf { with(density) { (connection.appBarOffset + connection.appBarMaxHeight).toDp() } }
    }

    // At full height the progress is 1 and the easing input is 1, so the content is opaque. At
    // half height or less the input is 0 and the content is fully transparent, while the outer
    // background box keeps its color.
    val curveProgress = (toolbarHeightDp / toolbarMaxHeightDp).coerceIn(0.5f, 1f)
    val curveAmplitude = FastOutSlowInEasing.transform((curveProgress - 0.5f) / 0.5f)

    // Keyed on the back stack entry, so visibility is recomputed after each navigation.
    val isToolbarVisible by remember(navBackStackEntry) {
        derivedStateOf { isToolbarVisible(currentRoute) }
    }
    // Read on every recomposition. While the keyboard shows, the whole bar, background included,
    // is left out of the layout.
    val keyboardVisibility = Helpers.keyboardAsState().value

    if (isToolbarVisible && !keyboardVisibility) {
        // The background follows isDarkTheme rather than an AppTheme color.
        val bgColor = if (isDarkTheme.value) Color(0xFF313131) else Color.White

        Box(
            modifier = Modifier
                .height(toolbarHeightDp)
                .fillMaxWidth()
                .background(bgColor)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(curveAmplitude)
                    .padding(horizontal = toolbarVPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any route without its own case falls through to the logo-and-name branch.
                when (currentRoute) {
                    // FeedBack and Faq go back with navigateUp, while ArticleReader and
                    // MagazineDetails use popBackStack.
                    NavigationItem.FeedBack.route -> {
                        TextToolbar(
                            text = "Обратная связь",
                            hasExecution = true,
                            executionAction = { navController.navigateUp() },
                        )
                    }
                    NavigationItem.Faq.route -> {
                        TextToolbar(
                            text = "МТС-справка",
                            hasExecution = true,
                            executionAction = { navController.navigateUp() },
                        )
                    }
                    NavigationItem.Search.route -> {
                        TextToolbar(
                            text = "Поиск",
                        )
                    }
                    NavigationItem.Articles.route -> {
                        TextToolbar(
                            text = "Статьи",
                        )
                    }
                    NavigationItem.ArticleReader.route -> {
                        TextToolbar(
                            text = "Статьи",
                            hasExecution = true,
                            isActive = isDarkTheme,
                            executionAction = { navController.popBackStack() },
                        )
                    }
                    NavigationItem.MagazineDetails.route + "/{magId}" -> {
                        TextToolbar(
                            text = "Журналы",
                            hasExecution = true,
                            executionAction = { navController.popBackStack() },
                        )
                    }
                    NavigationItem.Magazines.route + "?categoryId={categoryId}" -> {
                        TextToolbar(
                            text = "Журналы",
                        )
                    }
                    else -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(13.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_logo),
                                contentDescription = "logo"
                            )
                            Text(
                                text = "Пресса",
                                style = AppTheme.typography.h3ToolbarMain,
                            )
                        }
                    }
                }
                // The button's end padding is 16 dp minus the row padding, so it always ends 16 dp
                // from the edge: 16 + 0 on the zero-padding routes, 0 + 16 elsewhere.
                if (!isLoggedIn) {
                    Button(
                        onClick = { onAuthClick() },
                        modifier = Modifier
                            .height(35.dp)
                            .padding(end = 16.dp - toolbarVPadding),
                        shape = AppTheme.buttonShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppTheme.colors.accent,
                            contentColor = Color.White
                        )
                    ) {
                        Text(text = "Войти")
                    }
                }
            }
        }
    }
}

/**
 * Hides the bar on the magazine reader, bookmark reader and profile routes, each matched by its
 * full argument pattern. A null route, before any destination is set, counts as visible.
 */
private fun isToolbarVisible(currentRoute: String?): Boolean {
    return currentRoute != NavigationItem.MagazineReader.route + "/{magId}/{issueId}/{startingPage}/{offlineMode}"
            && currentRoute != NavigationItem.BookmarkReader.route + "/{magId}/{issueId}/{position}"
            && currentRoute != NavigationItem.Profile.route
}
