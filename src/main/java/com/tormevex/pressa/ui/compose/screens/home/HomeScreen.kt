/*
 * Builds the home screen as one vertically scrolling column: magazine rows, thematic categories,
 * articles and footer links, inside a box that also holds a pull-to-refresh indicator. Each
 * section reads a HomeViewModel StateFlow through collectAsState and shows content only when that
 * state is Success; otherwise it shows a placeholder. All magazine rows share one remembered menu
 * index and the same offline-data and favourite-status values. Two flows are collected with the
 * lifecycle: bus events, which trigger reloads, and the view model's openArticle requests, which
 * navigate to the article reader.
 */
package com.tormevex.pressa.ui.compose.screens.home

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.policy_title
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.core.base.EventsBus
import com.tormevex.pressa.core.base.events.Event
import com.tormevex.pressa.core.base.events.collectWithLifecycle
import com.tormevex.pressa.data.local.states.FetchArticles
import com.tormevex.pressa.data.local.states.FetchMagazines
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.activities.PolicyActivity
import com.tormevex.pressa.ui.activities.TermsActivity
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.ui.theme.buttonShape
import com.tormevex.pressa.viewModels.HomeViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Renders the home feed. The view model and event bus come from Koin unless a caller passes them.
 * Scroll deltas from the inner column pass through the given connection before the column consumes
 * them.
 */
@Composable
fun HomeScreen(
    connection: CollapsingAppBarNestedScrollConnection,
    viewModel: HomeViewModel = koinViewModel(),
    bus: EventsBus = koinInject()
) {
    val theme = AppTheme
    val navController = theme.navController
    val scrollState = rememberScrollState()

    // Written during composition by the article section: true after an article fetch error, false
    // after a success. The UpdateContent bus event reads it to decide whether to reload.
    var isUpdateNeeded by remember { mutableStateOf(false) }
    val ctx = LocalContext.current
    val curActivity = LocalActivity.current

    // Nothing in this screen writes this flag, so the indicator gets false on every composition.
    var refreshing by remember { mutableStateOf(false) }
    // index shared by all magazine rows, -1 when none is selected
    val activeItemIndex = remember { mutableIntStateOf(-1) }

    // Keyed on Unit, so offline magazine data is loaded once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) { viewModel.loadOfflineMagData() }

    // A pull gesture reloads the main page through the view model.
    val onRefresh: () -> Unit = { viewModel.loadMainPage() }
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)

    // Reading the value here subscribes the screen: any new offline-data or favourite-status value
    // recomposes it, and each magazine row receives that value.
    val offlineMagData = viewModel.offlineMagData.collectAsState().value
    val updateFav = viewModel.updateFavStatus.collectAsState().value

    // The Column and the refresh indicator share this Box. The indicator is declared last, so it
    // draws above the content at the top centre.
    Box(
        modifier = Modifier
            .nestedScroll(connection)
    ) {
        Column(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .background(theme.colors.backGroundColor)
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            // Magazines Home
            val nMagState = viewModel.newMagazines.collectAsState().value
            // Any state other than Success shows the default empty placeholder in place of the
            // row.
            if (nMagState is FetchMagazines.Success) {
                // The trailing lambda is a slot that HomeMagazineContent renders with the row. The
                // onToggle calls the activity's toggleFavourite before the view model's
                // toggleFavorite, passing the same item to both.
                HomeMagazineContent(
                    nMagState.magazines,
                    offlineMagData,
                    updateFav,
                    ContentCategory.NEW_MAG.catId,
                    freeLabel = "Новые журналы",
                    showMenu = activeItemIndex,
                    onToggle = {
                        (curActivity as MainActivity).toggleFavourite(it)
                        viewModel.toggleFavorite(it)
                    },
                ) {
                    // The width comes from Helpers.getButtonWidth(), and the padding sits inside
                    // it. With a width of 300dp, the filled button is 180dp wide and 45dp tall,
                    // with 30dp of empty space below it.
                    Button(
                        onClick = { viewModel.onFeelLuckyBtnClick() },
                        modifier = Modifier
                            .width(Helpers.getButtonWidth())
                            .padding(start = 60.dp, end = 60.dp, bottom = 30.dp)
                            .height(45.dp),
                        shape = theme.buttonShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = theme.colors.accent,
                            contentColor = Color.White,
                        ),
                    ) {
                        Text(text = "Мне повезёт")
                    }
                }
            } else {
                HomeMagazineEmptyContent()
            }

            val fMagState = viewModel.freeMagazines.collectAsState().value
            // Same pattern as the new-magazines row, but without a slot button. Its placeholder
            // receives the section label and a size argument instead of the defaults.
            if (fMagState is FetchMagazines.Success) {
                HomeMagazineContent(
                    fMagState.magazines,
                    offlineMagData,
                    updateFav,
                    ContentCategory.FREE_MAG.catId,
                    freeLabel = "Бесплатно",
                    showMenu = activeItemIndex,
                    onToggle = {
                        (curActivity as MainActivity).toggleFavourite(it)
                        viewModel.toggleFavorite(it)
                    },
                )
            } else {
                HomeMagazineEmptyContent("Бесплатно", 338f)
            }

            // Thematic magazines
            ThematicContent(
                onClickCategory = { categoryId ->
                    val route = NavigationItem.Magazines.route + "?categoryId=" + categoryId
                    navController.navigate(route) {
                        // Runs inside the navigate options block. Here it gets two extra flags;
                        // the "Все журналы" button further down uses the defaults.
                        with(Helpers) { mainScreenFixNav(navController, true, false) }
                    }
                },
            )

            // Editor's-choice row. Its arguments are passed by position, so the colours, the Pair
            // and the label fill HomeMagazineContent's parameters in declaration order; reordering
            // those parameters would silently mix them up.
            val recMagState = viewModel.topMagazines.collectAsState().value
            if (recMagState is FetchMagazines.Success) {
                HomeMagazineContent(
                    recMagState.magazines,
                    offlineMagData,
                    updateFav,
                    ContentCategory.REC_MAG.catId,
                    theme.colors.accent,
                    Pair(Color.White, Color.Black),
                    "Выбор редакции",
                    Color.White,
                    activeItemIndex,
                    {
                        (curActivity as MainActivity).toggleFavourite(it)
                        // Same favourite-toggle order as the other rows: the activity first, then
                        // the view model.
                        viewModel.toggleFavorite(it)
                    },
                ) {
                    Button(
                        onClick = {
                            val route = NavigationItem.Magazines.route
                            navController.navigate(route) {
                                // Opens the magazines route with no category query, unlike the
                                // thematic click, which appends "?categoryId=…".
                                with(Helpers) { mainScreenFixNav(navController) }
                            }
                        },
                        modifier = Modifier
                            .width(Helpers.getButtonWidth())
                            .padding(start = 60.dp, end = 60.dp, bottom = 30.dp)
                            .height(45.dp),
                        shape = theme.buttonShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = theme.colors.accent,
                        ),
                    ) {
                        Text(text = "Все журналы")
                    }
                }
            } else {
                HomeMagazineEmptyContent()
            }

            // Articles render only when both topArticles and newArticles are Success. newArticles
            // is collected only inside this branch. A loading state leaves isUpdateNeeded
            // unchanged.
            val openedArticles = viewModel.topArticles.collectAsState().value
            if (openedArticles is FetchArticles.Success) {
                // Clearing the flag stops the next UpdateContent event from reloading a page that
                // has already loaded.
                isUpdateNeeded = false
                val newArticles = viewModel.newArticles.collectAsState().value
                if (newArticles is FetchArticles.Success) {
                    ArticleContent(openedArticles.articles, newArticles.articles, navController)
                }
            } else if (openedArticles is FetchArticles.Error) {
                // Flags the failure so that a later UpdateContent event retries through
                // loadMainPage.
                isUpdateNeeded = true
            }
            // Footer links stay visible whatever state the content flows are in.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Оферта",
                        modifier = Modifier.clickable {
                            // Terms and privacy policy open as separate activities built from
                            // their own intents, while feedback stays in the nav graph.
                            ctx.startActivity(TermsActivity.getActivityIntent(ctx))
                        },
                        color = theme.colors.accent,
                    )
                    Text(
                        text = "Обратная связь",
                        modifier = Modifier.clickable {
                            navController.navigate(NavigationItem.FeedBack.route)
                        },
                        color = theme.colors.accent,
                    )
                }
                // The policy link text is looked up for the current Vocabulary.localization, not
                // hard-coded like the other links.
                Text(
                    text = policy_title(Vocabulary.localization),
                    modifier = Modifier.clickable {
                        ctx.startActivity(PolicyActivity.getActivityIntent(ctx))
                    },
                    color = theme.colors.accent,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // event bus
        val flowEvent = bus.flowEvent
        // Collected with the lifecycle, so events that arrive while the screen is not active are
        // not handled here. UpdateContent reloads only after an article failure.
        // UpdateDownloadContentStatus refreshes offline data. Every other event is ignored.
        flowEvent.collectWithLifecycle { event ->
            when (event) {
                is Event.UpdateContent -> if (isUpdateNeeded) {
                    viewModel.loadMainPage()
                }
                is Event.UpdateDownloadContentStatus -> viewModel.loadOfflineMagData()
                else -> Unit
            }
        }

        // article nav
        val openArticle = viewModel.openArticle
        // A null value means no article is requested, so nothing happens. A non-null article is
        // turned into a reader route from its id, magazine, issue and category, and then navigated
        // to.
        openArticle.collectWithLifecycle {
            if (it != null) {
                val url = Helpers.getArticleReaderRoute(
                    it.id,
                    it.magazineId,
                    it.issueId,
                    it.categoryId,
                )
                navController.navigate(route = url)
            }
        }

        // refresh indicator
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter),
        )
    }
}
