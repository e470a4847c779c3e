/*
 * Defines the app's navigation destinations as singleton objects of one sealed class, each
 * carrying a route string and, for menu-style entries, a lowercased localized label and a drawable
 * icon. Objects that pass only a route fall back to the class defaults. Braced segments in a route
 * mark argument slots that a caller fills in, such as newsId and categoryId.
 */
package com.tormevex.pressa.ui.navigation

import androidx.compose.runtime.Composable
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.articles
import com.tormevex.pressa.common.locale.books
import com.tormevex.pressa.common.locale.home
import com.tormevex.pressa.common.locale.magazines
import com.tormevex.pressa.common.locale.news
import com.tormevex.pressa.common.locale.player
import com.tormevex.pressa.common.locale.profile
import com.tormevex.pressa.common.locale.search

/**
 * Each item pairs a navigation route with a label and icon. The label is a composable lambda, so
 * it is re-read from Vocabulary.localization on each composition rather than fixed at
 * creation. Items that pass no label or icon get an empty label and ic_main_menu.
 */
sealed class NavigationItem(
    val route: String,
    val name: @Composable () -> String = { "" },
    val icon: Int = R.drawable.ic_main_menu,
) {
    // Passes ic_main_menu explicitly, which matches the default, and lowercases the localized
    // word, so a returned "Home" shows as "home".
    data object Home :
        NavigationItem(route = "home",
            name = { home(Vocabulary.localization).lowercase() },
            icon = R.drawable.ic_main_menu
        )

    data object Books :
        NavigationItem(route = "books",
            name = { books(Vocabulary.localization).lowercase() },
            icon = R.drawable.ic_books_menu
        )

    data object Magazines :
        NavigationItem(route = "magazines",
            name = { magazines(Vocabulary.localization).lowercase() },
            icon = R.drawable.ic_magazines_menu
        )

    data object Articles :
        NavigationItem(route = "articles",
            name = { articles(Vocabulary.localization).lowercase() },
            icon = R.drawable.ic_articles_menu
        )

    data object News :
        NavigationItem(route = "news",
            name = { news(Vocabulary.localization).lowercase() },
            icon = R.drawable.ic_news_menu
        )

    // Reuses the News label and icon. The route fills two path segments in order, for example
    // "news/12/3" for newsId 12 and categoryId 3.
    data object NewsReader :
        NavigationItem(route = "news/{newsId}/{categoryId}",
            name = { news(Vocabulary.localization).lowercase() },
            icon = R.drawable.ic_news_menu
        )

    // Takes four arguments in a fixed order: articlesId, magazineId, issueId, categoryId. A caller
    // must build the path in that same order.
    data object ArticleReader :
        NavigationItem(route = "articleReader/{articlesId}/{magazineId}/{issueId}/{categoryId}",
            name = { articles(Vocabulary.localization).lowercase() },
            icon = R.drawable.ic_articles_menu
        )

    // Has the same route string as ChooseLang. Their route fields compare equal, while the two
    // objects stay unequal as values.
    data object Language : NavigationItem(route = "language")

    data object Faq : NavigationItem(route = "faq")
    data object Profile :
        NavigationItem("profile",
            name = { profile(Vocabulary.localization).lowercase() },
            icon = R.drawable.ic_profile_menu
        )

    data object Offline : NavigationItem(route = "offline")

    data object FeedBack : NavigationItem(route = "feedback")

    data object Search :
        NavigationItem("search",
            name = { search(Vocabulary.localization).lowercase() },
            icon = R.drawable.ic_search_menu
        )

    data object ChooseLang : NavigationItem(route = "language")

    data object Player :
        NavigationItem("player",
            name = { player(Vocabulary.localization).lowercase() },
            icon = R.drawable.player
        )

    // The argument sits after a literal "aBookDto=" inside the path segment, so the filled route
    // reads "audioBook/aBookDto=" followed by the value.
    data object AudioBookReader :
        NavigationItem("audioBook/aBookDto={aBookDto}",
            name = { player(Vocabulary.localization).lowercase() },
            icon = R.drawable.player
        )

    data object MagazineReader : NavigationItem(route = "magReader")

    // Gives no label or icon, so it gets the empty name and ic_main_menu.
    data object BookReader :
        NavigationItem(route = "bookReader/bookUrls={bookUrls}")

    data object BookmarkReader : NavigationItem(route = "bookmarkReader")

    data object BookDetails : NavigationItem(route = "bookDetails")

    // The route is "details", not a name derived from the object.
    data object MagazineDetails : NavigationItem(route = "details")
}
