/*
 * Gives the bottom menu's five navigation items in a fixed order: Home, Magazines, Articles,
 * Search, then Profile.
 */
package com.tormevex.pressa.common.utils

import com.tormevex.pressa.ui.navigation.NavigationItem

object BottomMenuHelper {

    fun getBottomMenuItems(): List<NavigationItem> {
        return listOf(NavigationItem.Home,
                NavigationItem.Magazines,
                NavigationItem.Articles,
                NavigationItem.Search,
                NavigationItem.Profile)
    }
}
