/*
 * Shows a magazine issue as a pager of page images, loading it from local storage in offline mode
 * and through loadMagazinePages otherwise, and calling loadMagazinePages again when an
 * UpdateContent event arrives online. The view model's magPages state picks the branch: online
 * pages, offline pages, an empty error view, or a loader for any other state. Each page branch
 * keeps two pager states side by side, single pages for compact width and two-page spreads for
 * wider windows. It shows whichever matches the width class and moves the position between them
 * when that class changes. On pause or disposal the shown position is turned back into a page
 * number and passed to MainActivity.setJournal.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.core.base.EventsBus
import com.tormevex.pressa.core.base.events.Event
import com.tormevex.pressa.core.base.events.collectWithLifecycle
import com.tormevex.pressa.data.local.states.MagazineReaderStates
import com.tormevex.pressa.data.remote.dto.JournalDto
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.MagazineReaderViewModel
import kotlin.math.ceil
import androidx.media3.session.MediaController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun MagazineReader(
    controller : MediaController?,
    magId: Int,
    issueId:Int,
    postion: Int,
    isOfflineMode: Boolean,
    viewModel: MagazineReaderViewModel = koinViewModel(),
    eventsBus: EventsBus = koinInject()
) {

    // Passed only to the offline load.
    val context = LocalContext.current
    // Cast to MainActivity when the reading position is saved.
    val activity = LocalActivity.current
    val navController = AppTheme.navController
    val windowInfo = currentWindowAdaptiveInfo()

    // Page the reader was opened on; skips the first resync when switching to the single-page pager
    var localStartingPage by remember { mutableIntStateOf(postion) }

    // Any width class other than COMPACT counts as wide and switches to the spread pager.
    val isWide = windowInfo.windowSizeClass.windowWidthSizeClass != WindowWidthSizeClass.COMPACT

    val magReaderState = viewModel.magPages.collectAsStateWithLifecycle().value

    val events= eventsBus.flowEvent




    // Keyed on Unit, so the load runs once when the reader enters composition; later changes to
    // magId, issueId or isOfflineMode do not start a new load.
    LaunchedEffect(Unit) {
        if (isOfflineMode)
            viewModel.loadMagazineOfflineEntity(context,issueId)
        else
        viewModel.loadMagazinePages(magId,issueId)
    }


    // Only online readers reload on UpdateContent; offline pages stay as loaded at start.
    events.collectWithLifecycle {
        if (it is Event.UpdateContent && !isOfflineMode)
            viewModel.loadMagazinePages(magId,issueId)
    }

    // Each branch's effect runs this again whenever the width class flips. It carries the current
    // page across to the pager that is now shown. Both pagers start from postion: the vertical one
    // on that page, the horizontal one on spread postion / 2.
    suspend fun carryPageAcross(verticalPagerState: PagerState, horizontalPagerState: PagerState) {
        // Nothing is carried while both pagers sit on their first item, for example when the
        // reader opened at page 0.
        if(verticalPagerState.currentPage !=0 || horizontalPagerState.currentPage !=0)
        {
            if(isWide) {
                localStartingPage = 0
                // Vertical page 5 gives ceil(2.5) = 3, so the wide view lands on spread 3; page 4
                // gives spread 2.
                horizontalPagerState.scrollToPage(ceil(verticalPagerState.currentPage /2F).toInt())
            }
            else {
                // On the first narrow run the vertical pager already sits on postion, so this only
                // clears localStartingPage and keeps that page instead of overwriting it from the
                // spread.
                if (localStartingPage != 0) {
                    localStartingPage = 0
                    return
                }
                // Spread 3 maps back to page 5, the same number setJournal saves for that spread.
                verticalPagerState.scrollToPage(horizontalPagerState.currentPage *2 -1)
            }
        }
    }

    when(magReaderState) {

        is MagazineReaderStates.Pages -> {
            // The count lambda reads the current page list, so a reload that changes the number of
            // pages also changes the pager's size.
            val verticalPagerState = rememberPagerState(postion) { magReaderState.magPages.pages.size }

            // Spread count is size / 2 + 1: 10 pages give 6 spreads, and 11 pages also give 6.
            val horizontalPagerState =
                rememberPagerState((postion / 2)) { magReaderState.magPages.pages.size / 2 + 1 }

            // Saves the first page's url and the position of whichever pager is shown. A wide
            // spread k is saved as page 2k - 1, spread 0 as page 0. pages[0] needs at least one page.
            val setJournal = {
                (activity as MainActivity).
                setJournal(JournalDto(
                    magReaderState.magPages.pages[0].url,
                    magId,issueId,
                    if(isWide)(horizontalPagerState.currentPage *2 -1).coerceAtLeast(0) else verticalPagerState.currentPage))
            }

            // Keyed on isWide, so it runs once on entry and again on each flip between compact and
            // wide.
            LaunchedEffect(isWide) { carryPageAcross(verticalPagerState, horizontalPagerState) }

            // onPauseOrDispose runs on pause and when the reader leaves composition. The save is
            // skipped while the controller is playing.
            LifecycleResumeEffect(null) {
                onPauseOrDispose {
                    controller?.let {
                        if(it.isPlaying)
                            return@onPauseOrDispose
                    }
                    setJournal()
                }
            }

            // Only the pager matching the width class is passed down; the other stays remembered
            // with its position for the next flip.
            MagazinePageViewer(
                isWide,
                pagerState = if(isWide) horizontalPagerState else verticalPagerState,
                imageList = magReaderState.magPages,
                articleList = magReaderState.articles,
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onArticleClick = {

                    navController.navigate(
                        Helpers.getArticleReaderRoute(
                            it.id, it.magazineId,
                            it.issueId, it.categoryId
                        )
                    )
                }
            )
        }

        is  MagazineReaderStates.OfflinePages -> {

            // Same pager pair as the online branch, sized from the offline page list.
            val verticalPagerState = rememberPagerState(postion) { magReaderState.pages.size }

            val horizontalPagerState =
                rememberPagerState((postion / 2)){ magReaderState.pages.size / 2 + 1 }

            // The first offline page entry itself is saved as the url, and the position follows
            // the same spread-to-page rule as online.
            val setJournal = {
                (activity as MainActivity).
                setJournal(JournalDto( magReaderState.pages[0],magId,issueId,
                    if (isWide) (horizontalPagerState.currentPage *2 -1).coerceAtLeast(0) else verticalPagerState.currentPage))
            }

            LaunchedEffect(isWide) { carryPageAcross(verticalPagerState, horizontalPagerState) }

            // Unlike the online branch, this save does not check the controller, so it also runs
            // during playback.
            LifecycleResumeEffect(null) {
                onPauseOrDispose {
                    setJournal()
                }
            }

            // No article list or view model is passed here; the viewer gets the stored magazine
            // entity instead.
            MagazinePageViewerOffline(
                isWide,
                pagerState = if(isWide) horizontalPagerState else verticalPagerState,
                offlineMagEntity = magReaderState.magEntity,
                imageList = magReaderState.pages,
                onBackClick = { navController.popBackStack() },
            )
        }
        is MagazineReaderStates.Error -> {

        }
        else -> AnimatedLoader()
    }

}
