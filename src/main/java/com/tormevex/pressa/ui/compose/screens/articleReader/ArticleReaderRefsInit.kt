/*
 * Function object that creates one l_2 from the layout scope on each call and either stores it in
 * both states or queues it.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import m1.l_2

class ArticleReaderRefsInit(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<l_2?>,
    private val end: MutableState<l_2?>,
    private val channel: Channel<l_2>
) : () -> Unit {
    override fun invoke() {
        l_2(scope.a.B_3()).also { newRef ->
            if (start.value != null && end.value != null) {
                // trySend never suspends, and its result is ignored, so a reference the channel
                // cannot accept is not delivered.
                channel.trySend(newRef)
            } else {
                start.value = newRef
                // end copies start, so both hold the same instance and the next call takes the
                // channel branch.
                end.value = start.value
            }
        }
    }
}
