/*
 * Writes q_2.a into contentTracker each time it runs without taking the skip path.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import J0.y0_2

import J7.i_2

import Y.c0_2
import Y.m_2

import com.tormevex.pressa.common.locale.Localization

import g7.q_2

import m1.g_2

class ArticleReaderChannelContent(
    private val contentTracker: c0_2,
    compositionSource: y0_2,
    private val scope: g_2,
    private val channel: i_2,
    private val start: c0_2,
    private val end: c0_2,
    private val localization: Localization,
    private val isNight: c0_2,
    private val readingFontSize: c0_2
) : Function2<m_2, Int, Unit> {

    // Not taken over from the constructor argument.
    private var compositionSource: y0_2? = null

    override fun invoke(
        composer: m_2,
        changed: Int
    ) {
        // Only when the low two bits of changed equal 2 is the composer cast to Y.q_2 and B()
        // checked; if B() returns true, R() runs and the tracker is left unwritten.
        if ((changed and 3) == 2) {
            val skippingComposer = composer as Y.q_2
            if (skippingComposer.B()) {
                skippingComposer.R()
                return
            }
        }
        contentTracker.setValue(q_2.a)
        throw NullPointerException()
    }
}
