/*
 * Builds the app's single navigation graph: each destination maps a route to a Compose screen and
 * turns its route arguments into the typed values that screen takes. The NavController comes from
 * AppTheme, and the start destination is chosen once per call from isRu and a BuilderHelpers
 * check. Most destinations also set the shared system bar style through
 * AppTheme.systemUiController before drawing their screen. The media controller and the
 * collapsing-toolbar scroll connection are passed in by the caller and handed down to the screens
 * that need them. Two reader destinations get their whole content object as JSON inside a route
 * argument and parse it with Moshi.
 */
package com.tormevex.pressa.ui.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.remote.dto.ABookDto
import com.tormevex.pressa.data.remote.dto.EBookDto
import com.tormevex.pressa.ui.compose.screens.articleList.ArticlesListScreen
import com.tormevex.pressa.ui.compose.screens.articleReader.ArticleReader
import com.tormevex.pressa.ui.compose.screens.audioPlayerScreen.AudioPlayerScreen
import com.tormevex.pressa.ui.compose.screens.bookDetails.BookDetailsScreen
import com.tormevex.pressa.ui.compose.screens.bookList.BookListScreen
import com.tormevex.pressa.ui.compose.screens.bookReader.BookReader
import com.tormevex.pressa.ui.compose.screens.home.HomeScreen
import com.tormevex.pressa.ui.compose.screens.magazineDetails.MagazineDetails
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazineReader
import com.tormevex.pressa.ui.compose.screens.magazinesList.MagazinesListScreen
import com.tormevex.pressa.ui.compose.screens.newsList.NewsListScreen
import com.tormevex.pressa.ui.compose.screens.newsReader.NewsReader
import com.tormevex.pressa.ui.compose.screens.profile.ProfileMainScreen
import com.tormevex.pressa.ui.theme.AppTheme
import com.squareup.moshi.Moshi
import androidx.media3.session.MediaController

@Composable
fun Navigation(
    mediaSession: MediaController?,
    connection: CollapsingAppBarNestedScrollConnection,
    isRu: Boolean
) {
    val navController = AppTheme.navController
    // Both conditions are needed for the language screen to come first: isRu true with isMts()
    // false starts on Language, while isRu false, or isMts() true, starts on Home.
    val startRoute = if (isRu && !BuilderHelpers.isMts()) {
        NavigationItem.Language.route
    } else {
        NavigationItem.Home.route
    }

    // Both transitions are None, so destinations swap with no enter or exit animation. The
    // explicit String? cast only fixes the type of the graph's own route, which stays null.
    NavHost(
        navController = navController,
        startDestination = startRoute,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        route = null as String?
    ) {
        composable(route = NavigationItem.Home.route)
        {
            // System bar colours are shared across the whole app, so each destination sets them
            // itself whenever it composes; the two branches here give different styles depending
            // on the BuilderHelpers check.
            if (BuilderHelpers.isTele2()) {
                AppTheme.systemUiController.setDarkBars()
            } else {
                AppTheme.systemUiController.setLightBars()
            }
            HomeScreen(connection)
        }

        composable(
            route = NavigationItem.Magazines.route + "?categoryId={categoryId}",
            arguments = listOf(
                navArgument("categoryId") {
                    // Because categoryId has a default, the plain Magazines route with no query
                    // still matches and opens the screen with the ALL category.
                    type = NavType.IntType
                    defaultValue = ContentCategory.ALL.getCatId()
                }
            )
        )
        { navBackStackEntry ->
            AppTheme.systemUiController.setLightBars()
            // Bundle.getInt gives an Int, not null, so the elvis fallback only applies when the
            // arguments bundle itself is null.
            val categoryId = navBackStackEntry.arguments?.getInt("categoryId") ?: ContentCategory.ALL.getCatId()
            MagazinesListScreen(categoryId, connection)
        }

        composable(
            route = NavigationItem.Books.route + "?genreId={genreId}",
            arguments = listOf(
                navArgument("genreId") {
                    // An empty string is the default when no genre is given, so BookListScreen
                    // gets "" instead of null.
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        )
        { navBackStackEntry ->
            AppTheme.systemUiController.setLightBars()
            val genreId = navBackStackEntry.arguments?.getString("genreId") ?: ""
            BookListScreen(genreId, connection)
        }

        // This destination takes no arguments, so its route must match exactly.
        composable(route = NavigationItem.Articles.route)
        {
            AppTheme.systemUiController.setLightBars()
            ArticlesListScreen(connection)
        }
        composable(
            route = NavigationItem.ArticleReader.route,
            arguments = listOf(
                navArgument("articlesId") {
                    // None of these four Int arguments has a default, so navigating here must
                    // supply every one of them.
                    type = NavType.IntType
                },
                navArgument("magazineId") {
                    type = NavType.IntType
                },
                navArgument("issueId") {
                    type = NavType.IntType
                },

                navArgument("categoryId") {
                    type = NavType.IntType
                }
            )
        )
        { navBackStackEntry ->
            val articleId = navBackStackEntry.arguments?.getInt("articlesId") ?: 0
            // A missing id falls back to 0 here only when the whole arguments bundle is null.
            val magazineId = navBackStackEntry.arguments?.getInt("magazineId") ?: 0
            val issueId = navBackStackEntry.arguments?.getInt("issueId") ?: 0
            val categoryId = navBackStackEntry.arguments?.getInt("categoryId") ?: ContentCategory.ALL.getCatId()
            // This block sets no bar style, so the bars keep whatever style was last applied
            // before ArticleReader runs.
            ArticleReader(
                articleId,
                magazineId,
                issueId,
                categoryId,
                connection
            )
        }

        // Search, Faq, FeedBack, BookmarkReader, Player, Offline and Language all hand the raw
        // back stack entry to a route function instead of pulling out their arguments here.
        composable(
            route = NavigationItem.Search.route
        ) { navBackStackEntry ->
            SearchRoute(navBackStackEntry)
        }

        composable(route = NavigationItem.Profile.route) {
            AppTheme.systemUiController.setLightBars()
            ProfileMainScreen(connection)
        }

        composable(route = NavigationItem.Faq.route) { navBackStackEntry ->
            FaqRoute(navBackStackEntry)
        }

        composable(route = NavigationItem.FeedBack.route) { navBackStackEntry ->
            FeedBackRoute(navBackStackEntry)
        }

        composable(
            route = NavigationItem.MagazineDetails.route + "/{magId}",
            arguments = listOf(
                navArgument("magId") {
                    // magId must parse as an Int; a path segment that is not a number does not
                    // match this destination.
                    type = NavType.IntType
                }
            ),
            deepLinks = listOf(
                navDeepLink {
                    // When a link matches this pattern, its last path segment is placed in magId,
                    // so an outside link opens the same details screen as in-app navigation.
                    uriPattern = "https://magazines.example/journals/categories/0/detail/{magId}"
                }
            )
        ) { navBackStackEntry ->

            AppTheme.systemUiController.setLightBars()
            val magId = navBackStackEntry.arguments?.getInt("magId") ?: 0
            MagazineDetails(
                magId,
                connection
            )
        }

        // All four segments are path parameters without defaults, so a caller must supply every
        // one of them, in this order.
        composable(
            route = NavigationItem.MagazineReader.route + "/{magId}/{issueId}/{startingPage}/{offlineMode}",
            arguments = listOf(
                navArgument("magId") {
                    type = NavType.IntType
                },
                navArgument("issueId") {
                    type = NavType.IntType
                },
                navArgument("startingPage") {
                    type = NavType.IntType
                },
                navArgument("offlineMode") {
                    // BoolType reads the segment as the text "true" or "false"; for example,
                    // .../12/34/5/true opens issue 34 of magazine 12 at page 5 in offline mode.
                    type = NavType.BoolType
                }
            )
        ) { navBackStackEntry ->

            AppTheme.systemUiController.setDarkBars()
            val magId = navBackStackEntry.arguments?.getInt("magId") ?: 0
            val issueId = navBackStackEntry.arguments?.getInt("issueId") ?: 0
            val startingPage = navBackStackEntry.arguments?.getInt("startingPage") ?: 0
            val offlineMode = navBackStackEntry.arguments?.getBoolean("offlineMode") ?: false

            // The media controller is passed on even when null; how MagazineReader handles a null
            // controller depends on that screen.
            MagazineReader(
                mediaSession,
                magId,
                issueId,
                startingPage,
                offlineMode
            )

        }

        composable(
            route = NavigationItem.BookmarkReader.route + "/{magId}/{issueId}/{position}",
            arguments = listOf(
                navArgument("magId") {
                    type = NavType.IntType
                },
                navArgument("issueId") {
                    type = NavType.IntType
                },
                navArgument("position") {
                    type = NavType.IntType
                }
            )
        ) { navBackStackEntry ->
            BookmarkReaderRoute(navBackStackEntry)
        }

        composable(
            route = NavigationItem.BookDetails.route + "/{bookId}",
            arguments = listOf(
                navArgument("bookId") {
                    type = NavType.StringType
                }
            )
        ) { navBackStackEntry ->
            AppTheme.systemUiController.setLightBars()
            val bookId = navBackStackEntry.arguments?.getString("bookId") ?: ""
            BookDetailsScreen(bookId, connection)
        }
        composable(
            route = NavigationItem.BookReader.route
        ) { navBackStackEntry ->
            // The book arrives as encoded JSON in the route arguments
            val bookDto: String? =
                navBackStackEntry.arguments?.getString("bookUrls")?.let { with(Helpers) { it.replacerWithDecode() } }
            // A lenient adapter accepts JSON that strict parsing would reject, but fromJson still
            // throws on input it cannot read at all, and it returns null for a JSON null.
            val eBookAdapter = Moshi.Builder().build().adapter(EBookDto::class.java).lenient()
            val eBook: EBookDto? =
                bookDto?.let { eBookAdapter.fromJson(it) }

            AppTheme.systemUiController.setLightBars()

            // When the argument is missing or parses to null, this destination draws nothing and
            // no reader is shown.
            eBook?.let {
                BookReader(
                    mediaSession,
                    it,
                    connection
                )
            }
        }
        composable(
            route = NavigationItem.AudioBookReader.route
        ) { navBackStackEntry ->
            val audioBook: String? =
                navBackStackEntry.arguments?.getString("aBookDto")?.let { with(Helpers) { it.replacerWithDecode() } }
            // This follows the same decode-then-parse path as the book reader, but reads the
            // aBookDto argument and produces an ABookDto.
            val aBookAdapter = Moshi.Builder().build().adapter(ABookDto::class.java).lenient()
            val aBookDto: ABookDto? = audioBook?.let { aBookAdapter.fromJson(it) }
            AppTheme.systemUiController.setLightBars()

            // The player needs a non-null MediaController, so the screen stays blank when there is
            // no controller or no parsed audiobook.
            if (mediaSession != null) aBookDto?.let {
                AudioPlayerScreen(mediaSession, it)
            }
        }

        composable(
            route = NavigationItem.Player.route
        ) { navBackStackEntry ->
            PlayerRoute(navBackStackEntry)
        }

        composable(
            route = NavigationItem.Offline.route,
            deepLinks = listOf(
                navDeepLink {
                    // This deep link takes no arguments: any match for the content URI simply
                    // opens the Offline destination.
                    uriPattern = "content://offline.example"
                }
            )
        ) { navBackStackEntry ->
            OfflineRoute(navBackStackEntry)
        }

        composable(route = NavigationItem.Language.route) { navBackStackEntry ->
            LanguageRoute(navBackStackEntry)
        }

        composable(route = NavigationItem.News.route) {
            AppTheme.systemUiController.setLightBars()
            NewsListScreen(connection)
        }

        composable(
            route = NavigationItem.NewsReader.route,
            arguments = listOf(
                navArgument("newsId") {
                    type = NavType.IntType
                },
                navArgument("categoryId") {
                    // Both ids are required Int arguments; neither is declared with a default.
                    type = NavType.IntType
                }
            )
        ) { navBackStackEntry ->
            AppTheme.systemUiController.setLightBars()
            // Here a missing category falls back to 0, while ArticleReader falls back to
            // ContentCategory.ALL.getCatId().
            val categoryId = navBackStackEntry.arguments?.getInt("categoryId") ?: 0
            val newsId = navBackStackEntry.arguments?.getInt("newsId") ?: 0
            // NewsReader takes the category first and the news id second, which is the reverse of
            // how the arguments are declared.
            NewsReader(categoryId, newsId, connection)
        }
    }
}
