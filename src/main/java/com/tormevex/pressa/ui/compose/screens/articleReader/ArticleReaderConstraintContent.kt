package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.tormevex.pressa.common.locale.Localization
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.local.states.ArticlesReaderState
import com.tormevex.pressa.data.local.states.UpdateContentStates
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.viewModels.ArticleReaderViewModel
import android.app.Activity
import J0.y0_2
import kotlinx.coroutines.channels.Channel
import m1.l_2

class ArticleReaderConstraintContent(
    private val contentTracker: MutableState<Unit>,
    compositionSource: y0_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<l_2>,
    private val start: MutableState<l_2?>,
    private val end: MutableState<l_2?>,
    private val coilNetwork: CoilNetwork,
    private val res: ArticlesReaderState,
    private val bookmarkStates: UpdateContentStates,
    private val activity: Activity,
    private val viewModel: ArticleReaderViewModel,
    private val isMenuVisible: MutableState<Boolean>,
    private val localization: Localization,
    private val isNight: MutableState<Boolean>,
    private val readingFontSize: MutableState<ReadingFontSize>,
) : @Composable () -> Unit {
    private var compositionSource: y0_2? = null

    @Composable
    override fun invoke() {
        // The measure policy also reads contentTracker. Because Unit always equals Unit, whether
        // this write triggers a remeasure depends on the state's mutation policy.
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
