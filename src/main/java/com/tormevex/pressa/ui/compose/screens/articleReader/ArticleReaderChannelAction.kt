/*
 * Derives a value from scope.a.B_3() on each call and sends it to the channel once start and end
 * both hold values; otherwise it stores the value in both of them instead.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import Y.c0_2

import J7.i_2

import m1.g_2

class ArticleReaderChannelAction(
    private val scope: g_2,
    private val start: c0_2,
    private val end: c0_2,
    private val channel: i_2
) : () -> Unit {

    override fun invoke() {
        val value = m1.l_2(scope.a.B_3())
        if (start.getValue() != null && end.getValue() != null) {
            channel.i(value)
        } else {
            start.setValue(value)
            end.setValue(start.getValue())
        }
    }
}
