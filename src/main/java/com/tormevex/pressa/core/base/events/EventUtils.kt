/*
 * Collects a Flow from a composable only while the lifecycle is at least minActiveState. It runs
 * action for each item. The job starts once on entering composition and is cancelled on leaving
 * it.
 */
package com.tormevex.pressa.core.base.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
) {
    // Kept across recompositions so the dispose step can cancel the job the launch step created.
    val job: MutableState<Job?> = remember { mutableStateOf(null) }
    // Keyed on Unit, so the owner, flow and action from the first composition stay in use.
    LaunchedEffect(Unit) {
        // lifecycleScope outlives the composable, so only the onDispose cancel stops this job.
        job.value = lifecycleOwner.lifecycleScope.launch {
            // Below minActiveState upstream collection stops, and it restarts on return.
            flowWithLifecycle(
                lifecycleOwner.lifecycle,
                minActiveState,
            ).collect {
                action.invoke(it)
            }
        }
    }
    DisposableEffect(Unit) {
        onDispose {
            job.value?.cancel()
        }
    }
}
