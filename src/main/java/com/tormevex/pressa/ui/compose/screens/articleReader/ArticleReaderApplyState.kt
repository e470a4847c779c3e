/*
 * Function object that passes each u_2 it receives, together with its stored measurer, to o_2.a.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import R0.u_2
import m1.k
import m1.o_2

class ArticleReaderApplyState(
    private val measurer: k
) : (u_2) -> Unit {
    override fun invoke(p1: u_2) {
        o_2.a(p1, measurer)
    }
}
