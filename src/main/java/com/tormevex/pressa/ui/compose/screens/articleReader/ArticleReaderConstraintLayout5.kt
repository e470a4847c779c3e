/*
 * Composes the article reader's overlay: a header image, a menu button, then either a bookmark
 * button or a loader, and, while isMenuVisible holds true, a menu with its own nested layout. Each
 * element's modifier pairs one of four references with a constraint block. Every callback and
 * block follows one pattern: the value from composerImpl.L() is reused unless it is the empty
 * marker or a key check reports a change, in which case a new one is built and handed to i0. The
 * bookmark, loader and menu blocks are built from menuButtonRef, whose own block is built from
 * imageRef.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import H0.M_2
import H0.g0_2

import K0.z0_2

import T.R1_2

import Y.U_2
import Y.c0_2
import Y.k0_2
import Y.m_2

import android.app.Activity

import com.tormevex.pressa.common.locale.Localization
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.local.states.ArticlesReaderState
import com.tormevex.pressa.data.local.states.UpdateContentStates
import com.tormevex.pressa.ui.compose.components.SimpleLoader
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.ArticleReaderViewModel

import g7.q_2

import k0.r_2

import m1.g_2
import m1.j_2

import q4.k

import r0.J_2

import v7.a_2

class ArticleReaderConstraintLayout5(
    private val contentTracker: c0_2,
    private val scope: g_2,
    private val onHelpersChanged: a_2,
    private val coilNetwork: CoilNetwork,
    private val res: ArticlesReaderState,
    private val bookmarkStates: UpdateContentStates,
    private val activity: Activity,
    private val viewModel: ArticleReaderViewModel,
    private val isMenuVisible: c0_2,
    private val localization: Localization,
    private val isNight: c0_2,
    private val readingFontSize: c0_2
) : Function2<m_2, Int, Unit> {

    override fun invoke(
        composer: m_2,
        changed: Int
    ) {
        // A value of 2 in the low two bits of changed, together with B() returning true, calls R()
        // and returns before any state is written.
        if ((changed and 3) == 2) {
            val skippingComposer = composer as Y.q_2
            if (skippingComposer.B()) {
                skippingComposer.R()
                return
            }
        }
        // The same q_2.a value is written to contentTracker here and later seeds the menu's own
        // tracker.
        val unit = q_2.a
        contentTracker.setValue(unit)
        scope.c()
        val composerImpl = composer as Y.q_2
        composerImpl.X(-2089368926)
        // The four a() results key the image, menu button, bookmark-or-loader and menu modifiers
        // in that order; swapping these calls changes which element gets which reference.
        val refs = scope.b().a as g_2
        val imageRef = refs.a()
        val menuButtonRef = refs.a()
        val bookmarkRef = refs.a()
        val menuRef = refs.a()
        val empty: U_2 = Y.l_2.a
        // Not keyed on anything, so ArticleReaderImageCallback.INSTANCE is stored on the first run
        // and the stored value is reused afterwards.
        var imageCallback = composerImpl.L()
        if (imageCallback === empty) {
            imageCallback = ArticleReaderImageCallback.INSTANCE
            composerImpl.i0(imageCallback)
        }
        val imageConstraints = imageCallback as v7.c_2
        val imageModifier: r_2 = m1.f_2(imageRef, imageConstraints).f(androidx.compose.foundation.layout.c_2.c)
        // The unchecked cast means res must be ArticlesReaderState.Success whenever this runs; any
        // other state throws ClassCastException here, before either button is emitted.
        S5.b_2.b(
            k.d(coilNetwork.getUrlBuilder((res as ArticlesReaderState.Success).article.image), composerImpl),
            "", imageModifier, null, H0.i_2.a, 0.0f, null,
            composerImpl, 24624, 104
        )
        // Built once with no key, so it keeps the isMenuVisible holder passed on the first run
        // even if a different holder arrives later.
        var menuToggle = composerImpl.L()
        if (menuToggle === empty) {
            menuToggle = MenuToggleBlock(isMenuVisible)
            composerImpl.i0(menuToggle)
        }
        val onMenuClick = menuToggle as a_2
        // When g(imageRef) reports a change, the menu button's constraint block is rebuilt around
        // the new reference instead of keeping the old one.
        val imageRefChanged = composerImpl.g(imageRef)
        var menuButtonConstraints = composerImpl.L()
        if (imageRefChanged || menuButtonConstraints === empty) {
            menuButtonConstraints = ImageSizeCallback(imageRef)
            composerImpl.i0(menuButtonConstraints)
        }
        val menuButtonModifier = m1.f_2(menuButtonRef, menuButtonConstraints as v7.c_2)
        val translucentBlack = J_2.d(2147483648L)
        val cornerSize = 36f
        R1_2.e(
            onMenuClick,
            androidx.compose.foundation.a_2.b(menuButtonModifier, translucentBlack, L.e_2.a(cornerSize)),
            false, null,
            `ComposableSingletons$ArticleReaderScreenKt`.INSTANCE.`getLambda$_173170514$app_mtsRelease`(),
            composerImpl, 196614, 28
        )
        // The bookmark button and the loader both use bookmarkRef, so exactly one of them fills
        // that slot, chosen by whether bookmarkStates is Updated.
        if (bookmarkStates is UpdateContentStates.Updated) {
            composerImpl.X(-2087759810)
            // Non-short-circuit or runs all three checks on every pass, even when an earlier one
            // already reports a change.
            val bookmarkClickChanged =
                composerImpl.g(res) or composerImpl.i(activity) or composerImpl.i(viewModel)
            var bookmarkClick = composerImpl.L()
            if (bookmarkClickChanged || bookmarkClick === empty) {
                bookmarkClick = BookmarkClickBlock(res, activity, viewModel)
                composerImpl.i0(bookmarkClick)
            }
            val onBookmarkClick = bookmarkClick as a_2
            val menuButtonRefChanged = composerImpl.g(menuButtonRef)
            var bookmarkConstraints = composerImpl.L()
            if (menuButtonRefChanged || bookmarkConstraints === empty) {
                bookmarkConstraints = BookmarkSizeCallback(menuButtonRef)
                composerImpl.i0(bookmarkConstraints)
            }
            // Same background value and corner size as the menu button.
            val bookmarkModifier: r_2 = androidx.compose.foundation.a_2.b(
                m1.f_2(bookmarkRef, bookmarkConstraints as v7.c_2),
                J_2.d(2147483648L),
                L.e_2.a(cornerSize)
            )
            val iconColor: Long
            // Comparing with true treats a null isInBookmark as not bookmarked, so it takes the
            // r0.q_2.f branch; only true reads the colour from AppTheme.
            if ((res as ArticlesReaderState.Success).article.isInBookmark == true) {
                composerImpl.X(-1452778863)
                iconColor = B0.a_2.c(AppTheme, composerImpl, 6, false)
            } else {
                composerImpl.X(-1452778288)
                composerImpl.p(false)
                iconColor = r0.q_2.f
            }
            // The content lambda wraps ArticleReaderConstraintLayout6 with the same res, under a
            // fixed key.
            R1_2.e(
                onBookmarkClick, bookmarkModifier, false, R1_2.p(0L, iconColor, composerImpl, 13),
                g0.e_2.e(-435486282, ArticleReaderConstraintLayout6(res), composerImpl),
                composerImpl, 196608, 20
            )
            composerImpl.p(false)
        } else {
            composerImpl.X(-2085930624)
            val menuButtonRefChanged = composerImpl.g(menuButtonRef)
            var loaderConstraints = composerImpl.L()
            if (menuButtonRefChanged || loaderConstraints === empty) {
                loaderConstraints = LoaderSizeCallback(menuButtonRef)
                composerImpl.i0(loaderConstraints)
            }
            // The loader is sized with 40f and constrained from menuButtonRef, like the bookmark
            // button it stands in for.
            SimpleLoader(
                androidx.compose.foundation.layout.c_2.j(m1.f_2(bookmarkRef, loaderConstraints as v7.c_2), 40f),
                composerImpl, 0, 0
            )
            composerImpl.p(false)
        }
        // The cast requires isMenuVisible to hold a Boolean; this is the same holder passed to
        // MenuToggleBlock.
        if (isMenuVisible.getValue() as Boolean) {
            composerImpl.X(-1452737717)
            val menuButtonRefChanged = composerImpl.g(menuButtonRef)
            var menuConstraints = composerImpl.L()
            if (menuButtonRefChanged || menuConstraints === empty) {
                menuConstraints = MenuSizeCallback(menuButtonRef)
                composerImpl.i0(menuConstraints)
            }
            val menuModifier: r_2 = androidx.compose.foundation.a_2.b(
                m1.f_2(menuRef, menuConstraints as v7.c_2),
                J_2.d(3003121664L),
                J_2.a
            )
            composerImpl.X(-1003410150)
            composerImpl.X(212064437)
            composerImpl.p(false)
            // The measurer is built once from the density read on the first run and has no key, so
            // a later density change does not rebuild it.
            val density = composerImpl.k(z0_2.h) as g1.c_2
            var measurerValue = composerImpl.L()
            if (measurerValue === empty) {
                measurerValue = m1.k(density)
                composerImpl.i0(measurerValue)
            }
            val measurer = measurerValue as m1.k
            var menuScopeValue = composerImpl.L()
            if (menuScopeValue === empty) {
                // A fresh g_2, separate from the outer scope, shared by the constraint set and the
                // nested content.
                menuScopeValue = g_2()
                composerImpl.i0(menuScopeValue)
            }
            val menuScope = menuScopeValue as g_2
            var remeasureValue = composerImpl.L()
            if (remeasureValue === empty) {
                // The remeasure flag starts false; ToggleRemeasureAction flips it and the measure
                // policy receives the same holder.
                remeasureValue = Y.c_2.u(false)
                composerImpl.i0(remeasureValue)
            }
            val remeasureRequesterState = remeasureValue as c0_2
            var constraintSetValue = composerImpl.L()
            if (constraintSetValue === empty) {
                constraintSetValue = j_2(menuScope)
                composerImpl.i0(constraintSetValue)
            }
            val constraintSet = constraintSetValue as j_2
            var trackerValue = composerImpl.L()
            if (trackerValue === empty) {
                val policy = U_2.c
                // The menu's tracker starts out holding unit under policy U_2.c and is shared by
                // the measure policy and the nested content.
                val tracker = k0_2(unit, policy)
                composerImpl.i0(tracker)
                trackerValue = tracker
            }
            val menuContentTracker = trackerValue as c0_2
            // Rebuilt when either check reports a change; 257 is both a key here and an argument
            // to the policy, so changing one without the other would leave a stale cached policy.
            val policyChanged = composerImpl.i(measurer) or composerImpl.e(257)
            var measurePolicyValue = composerImpl.L()
            if (policyChanged || measurePolicyValue === empty) {
                val policy = ArticleReaderMeasurePolicy(
                    menuContentTracker, measurer, constraintSet, 257, remeasureRequesterState
                )
                composerImpl.i0(policy)
                measurePolicyValue = policy
            }
            val measurePolicy = measurePolicyValue as M_2
            var helpersValue = composerImpl.L()
            if (helpersValue === empty) {
                // Built once, so it keeps the first remeasure flag and constraint set, which are
                // themselves created once and so stay the same objects.
                helpersValue = ToggleRemeasureAction(remeasureRequesterState, constraintSet)
                composerImpl.i0(helpersValue)
            }
            val onMenuHelpersChanged = helpersValue as a_2
            val measurerChanged = composerImpl.i(measurer)
            var semanticsValue = composerImpl.L()
            if (measurerChanged || semanticsValue === empty) {
                // Rebuilt when i(measurer) reports a change, keeping it in step with the measurer
                // given to the policy.
                semanticsValue = ApplyConstraintsAction(measurer)
                composerImpl.i0(semanticsValue)
            }
            // The nested content receives a tracker, scope and callback in the positions where
            // this class receives contentTracker, scope and onHelpersChanged, here filled with the
            // menu's own instances.
            g0_2.a(
                R0.k.a(menuModifier, false, semanticsValue as v7.c_2),
                g0.e_2.e(
                    1200550679,
                    ArticleReaderConstraintLayout1(
                        menuContentTracker, menuScope, onMenuHelpersChanged,
                        localization, isNight, readingFontSize
                    ),
                    composerImpl
                ),
                measurePolicy, composerImpl, 48
            )
            composerImpl.p(false)
        } else {
            // While the menu is hidden, none of its measurer, scope, flag, constraint set or
            // tracker is created.
            composerImpl.X(-2096015017)
        }
        composerImpl.p(false)
        composerImpl.p(false)
    }
}
