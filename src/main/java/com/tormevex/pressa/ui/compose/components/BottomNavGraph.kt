/*
 * Wraps screen content in an adaptive navigation scaffold whose layout follows the current back
 * stack route and the screen orientation. The current route, with any query part removed, is
 * compared to each item's route to decide whether navigation shows and which item is selected.
 * While the audiobook reader route is current, the item with route "player" shows as selected and
 * clicking it does nothing. Clicking the item that matches the current route calls onDoubleClick
 * and then still navigates to that route, with options set through Helpers.mainScreenFixNav.
 */
package com.tormevex.pressa.ui.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItemColors
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun BottomNavGraph(
	navController: NavController,
	items: List<NavigationItem>,
	onDoubleClick: () -> Unit,
	content: @Composable () -> Unit,
) {
	// Read as state so this composable recomposes after each navigation; it is null before any
	// destination is set.
	val backStackEntry by navController.currentBackStackEntryAsState()
	
	val orientation = LocalConfiguration.current.orientation
	
	val currentRoute = (backStackEntry?.destination?.route)
	
	// Compares the full route, query part included, so the reader route only counts when it
	// matches exactly.
	val showAudioBookReader by remember(currentRoute) {
		derivedStateOf { currentRoute == NavigationItem.AudioBookReader.route }
	}
	
	// True when any item matches the route with its query removed (for example "library?id=5"
	// matches an item "library") or when the reader is current; with an empty items list it is
	// false even in the reader.
	val showNavigation by remember(backStackEntry) {
		derivedStateOf {
			items.any {
				(it.route == currentRoute?.substringBefore("?")) ||
						showAudioBookReader
			}
		}
	}
	
	// Rail in landscape, bottom bar in portrait, nothing outside the navigation destinations
	val navSuite = if (showNavigation) {
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) NavigationSuiteType.NavigationRail else NavigationSuiteType.NavigationBar
	} else {
		NavigationSuiteType.None
	}
	
	// The indicator is transparent, so a selected item is marked only by the accent icon and text
	// color.
	val navigationBarItemColors = NavigationBarItemDefaults.colors(
		selectedIconColor = AppTheme.colors.accent,
		selectedTextColor = AppTheme.colors.accent,
		indicatorColor = Color.Transparent
	)
	val navigationRailItemColors = NavigationRailItemDefaults.colors(
		selectedIconColor = AppTheme.colors.accent,
		selectedTextColor = AppTheme.colors.accent,
		indicatorColor = Color.Transparent
	)
	// Drawer items keep the default indicator and only take the accent for selected icon and text.
	val navigationDrawerItemColors = NavigationDrawerItemDefaults.colors(
		selectedIconColor = AppTheme.colors.accent,
		selectedTextColor = AppTheme.colors.accent
	)
	
	NavigationSuiteScaffold(
		navigationSuiteItems = {
			items.forEach { navItem ->
				val itemColors = NavigationSuiteItemColors(
					navigationBarItemColors = navigationBarItemColors,
					navigationRailItemColors = navigationRailItemColors,
					navigationDrawerItemColors = navigationDrawerItemColors
				)
				
				// The "player" item also counts as selected while the reader is showing, even
				// though the routes differ.
				val selected =
					currentRoute?.substringBefore("?") == navItem.route ||
							(showAudioBookReader && navItem.route == "player")
				
				item(
					selected = selected,
					onClick = {
						if (!(showAudioBookReader && navItem.route == "player")) {
							// Reselecting the current item fires onDoubleClick before the repeated
							// navigate call below.
							if (navItem.route == currentRoute?.substringBefore("?")) {
								onDoubleClick()
							}
							// mainScreenFixNav is called inside the navigate options block, with
							// Helpers brought into scope by with.
							navController.navigate(navItem.route) {
								with(Helpers) {
									mainScreenFixNav(navController)
								}
							}
						}
					},
					icon = {
						Icon(
							painter = painterResource(navItem.icon),
							contentDescription = navItem.name(),
							modifier = Modifier.size(24.dp)
						)
					},
					label = {
						Text(
							text = navItem.name(),
							overflow = TextOverflow.Ellipsis,
							maxLines = 1,
							style = AppTheme.typography.subHeading3
						)
					},
					colors = itemColors
				)
			}
		},
		layoutType = navSuite,
		navigationSuiteColors = NavigationSuiteDefaults.colors(
			navigationBarContainerColor = Color.Transparent,
			navigationBarContentColor = AppTheme.colors.bottomNavContentColor,
			navigationRailContainerColor = Color.Transparent,
			navigationRailContentColor = AppTheme.colors.bottomNavContentColor,
			navigationDrawerContainerColor = Color.Transparent,
			navigationDrawerContentColor = AppTheme.colors.bottomNavContentColor
		),
		containerColor = Color.Transparent,
		contentColor = AppTheme.colors.bottomNavContentColor
	) {
		// The scaffold and its navigation containers are transparent, so whatever this content
		// draws behind them shows through.
		content()
	}
}
