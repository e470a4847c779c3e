/*
 * Forwards each scope it receives, with the captured measurer, to o_2.a.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import R0.u_2

import m1.k
import m1.o_2

class ApplyConstraintsAction(
    private val measurer: k
) : Function1<u_2, Unit> {

    override fun invoke(scope: u_2) {
        o_2.a(scope, measurer)
    }
}
