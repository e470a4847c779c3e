/*
 * Turns a fixed integer route into a one-argument function: each call casts its untyped argument
 * to the type the chosen handler expects and returns that handler's result as Any?. Routes 0 to 9
 * build fetch states from loaded lists or error messages through the FlowResourceHandler builders.
 * The other routes pass the argument to screen-level functions. If the argument has the wrong
 * type, the cast throws ClassCastException before any handler runs.
 */
package com.tormevex.pressa.data.remote.adapter

import G.n_2
import R0.u_2
import android.webkit.WebView
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.Banner
import com.tormevex.pressa.data.remote.dto.BaseNews
import com.tormevex.pressa.data.remote.dto.BookDto
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.compose.components.pull_refresh.PullRefreshIndicatorKt
import com.tormevex.pressa.ui.compose.components.pull_refresh.PullRefreshIndicatorTransformKt
import com.tormevex.pressa.ui.compose.screens.authorization.AuthorizationEnterSmsCodeKt
import com.tormevex.pressa.ui.compose.screens.bookmarkReader.BookmarkReaderKt
import com.tormevex.pressa.ui.compose.screens.faq.FAQScreenKt
import com.tormevex.pressa.ui.compose.screens.home.HomeMagazineContentKt
import com.tormevex.pressa.ui.compose.screens.magazineDetails.MagHorizontalContentKt
import com.tormevex.pressa.ui.compose.screens.magazineDetails.MagVerticalContentKt
import com.tormevex.pressa.ui.compose.screens.profile.ProfileMainScreenKt
import o8.e_2
import o8.g_2
import p3.G_2
import p3.Q_2

// Single-argument function whose behaviour is picked by route; each route forwards to one handler.
class ActionRouter (val route: Int): (Any?) -> Any? {
    /**
     * The route is fixed per instance, so every call on one instance takes the same branch. Any
     * route outside 0 to 28, including a negative one, falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when(route) {
        // Because of type erasure, a cast to List checks only that the value is a List. An element
        // of the wrong type shows up later, where the element is read. The even routes up to 8
        // take lists, and the odd routes up to 9 take the error message as a String.
        0 -> {loadNewsSuccess(p1 as List<BaseNews>) }
        1 -> {loadNewsError(p1 as String) }
        2 -> {loadArticlesSuccess(p1 as List<Article>) }
        3 -> {loadArticlesError(p1 as String) }
        4 -> {loadMagazinesSuccess(p1 as List<Magazine>) }
        5 -> {loadMagazinesError(p1 as String) }
        6 -> {loadBannersSuccess(p1 as List<Banner>) }
        7 -> {loadBannersError(p1 as String) }
        8 -> {loadBooksSuccess(p1 as List<BookDto>) }
        9 -> {loadBooksError(p1 as String) }

        // main activity
        10 -> { MainActivity.navigateToHome(p1 as G_2) }
        // Routes 10 and 11 hand the argument unchanged to MainActivity functions.
        11 -> { MainActivity.setPopUpToInclusive(p1 as Q_2) }

        // pull refresh indicator
        12 -> { PullRefreshIndicatorKt.pullRefreshIndicatorBlock(p1 as u_2) }

        // transform
        13 -> { PullRefreshIndicatorTransformKt.PullRefreshIndicatorTransform(p1 as t0.c_2) }

        // enter sms code
        14 -> { AuthorizationEnterSmsCodeKt.onConfirmButtonClicked(p1 as n_2) }
        // Routes 14 to 21 all cast to the same type and differ only in which
        // AuthorizationEnterSmsCode function receives it.
        15 -> { AuthorizationEnterSmsCodeKt.onBackClicked(p1 as n_2) }
        16 -> { AuthorizationEnterSmsCodeKt.onBackPressed2(p1 as n_2) }
        17 -> { AuthorizationEnterSmsCodeKt.navigateToNumberInputScreen(p1 as n_2) }
        18 -> { AuthorizationEnterSmsCodeKt.onResizeRequested(p1 as n_2) }
        19 -> { AuthorizationEnterSmsCodeKt.onSignInError(p1 as n_2) }
        20 -> { AuthorizationEnterSmsCodeKt.onSignInSuccess(p1 as n_2) }
        21 -> { AuthorizationEnterSmsCodeKt.onUserProfileCreated(p1 as n_2) }

        // reader
        22 -> { BookmarkReaderKt.onBackClicked(p1 as G_2) }

        // faq
        23 -> { FAQScreenKt._sortArrivals(p1 as WebView) }

        // magazine content
        24 -> { HomeMagazineContentKt._sortArrivals(p1 as ToggleActionBody) }
        // magazines details
        25 -> { MagHorizontalContentKt._sortArrivals(p1 as ToggleActionBody) }
        // Routes 24 to 26 all expect a ToggleActionBody and differ only in which screen's
        // _sortArrivals gets it.
        26 -> { MagVerticalContentKt._sortArrivals(p1 as ToggleActionBody) }

        // profile main
        27 -> { ProfileMainScreenKt._count(p1 as Int) }

        28 -> {
            // The call on the last line is the branch's last expression, so its return value is
            // what invoke returns for route 28.
            val entry = p1 as g_2
            // static field read, value unused
            e_2.f
            g8.a_2.s(entry.a)
        }

        else -> {
            // The cast still runs, so an argument of another type throws even though the result is
            // always true.
            p1 as g_2
            true
        }
    }
}
