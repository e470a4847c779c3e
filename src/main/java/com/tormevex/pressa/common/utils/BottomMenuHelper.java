package com.tormevex.pressa.common.utils;

import com.tormevex.pressa.ui.navigation.NavigationItem;

import java.util.List;

public final class BottomMenuHelper {
    public static final BottomMenuHelper INSTANCE = new BottomMenuHelper();

    private BottomMenuHelper() {
    }

    /**
     * Passes the five navigation singletons in a fixed order: Home, Magazines, Articles, Search,
     * Profile.
     */
    public final List<NavigationItem> getBottomMenuItems() {
        return android.support.v4.media.session.b_2.B(new NavigationItem[]{NavigationItem.Home.INSTANCE,
                NavigationItem.Magazines.INSTANCE,
                NavigationItem.Articles.INSTANCE,
                NavigationItem.Search.INSTANCE,
                NavigationItem.Profile.INSTANCE});
    }
}
