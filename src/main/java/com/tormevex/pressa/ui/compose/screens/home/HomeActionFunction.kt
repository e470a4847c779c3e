/*
 * Zero-argument function object whose kind picks the action on navController: 0 opens articles, 1
 * opens the FAQ, 2 recomputes a flag on its back callback, and any other kind returns a new D_2.
 */
package com.tormevex.pressa.ui.compose.screens.home

import com.tormevex.pressa.ui.compose.screens.profile.navigateToFaq
import p3.D_2

class HomeActionFunction(val navController: p3.o_2, val kind: Int) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                navigateToArticles(navController)
            }
            1 -> {
                navigateToFaq(navController)
            }
            2 -> {
                val controller = navController
                val backCallback = controller.f
                // True only when g holds and a() exceeds 1, so a() of 1 gives false.
                backCallback.a = controller.g && controller.a() > 1
                val onEnabledChanged = backCallback.c
                if (onEnabledChanged != null) {
                    (onEnabledChanged as () -> Any?).invoke()
                }
                Unit
            }
            else -> {
                D_2()
            }
        }
    }
}
