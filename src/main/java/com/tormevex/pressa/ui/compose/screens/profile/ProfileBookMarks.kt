package com.tormevex.pressa.ui.compose.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.compose.components.NothingHere

/**
 * Kept in a top-level val so every caller shares one lambda instance instead of creating a new one
 * on each call.
 */
internal val emptyStateContentLambda: @Composable LazyItemScope.() -> Unit = { emptyStateContent() }

internal val loadingContentLambda: @Composable LazyItemScope.() -> Unit = { loadingContent() }

@Composable
fun LazyItemScope.emptyStateContent() {
    NothingHere()
}

@Composable
fun LazyItemScope.loadingContent() {
    AnimatedLoader()
}

/**
 * The Alt variants render exactly what loadingContent and emptyStateContent render.
 */
internal val loadingContentAltLambda: @Composable LazyItemScope.() -> Unit = { loadingContentAlt() }

internal val emptyStateContentAltLambda: @Composable LazyItemScope.() -> Unit = { emptyStateContentAlt() }

@Composable
fun LazyItemScope.loadingContentAlt() {
    AnimatedLoader()
}

@Composable
fun LazyItemScope.emptyStateContentAlt() {
    NothingHere()
}
