/*
 * Packs the arguments of three different lambdas into one function object: each constructor sets
 * kind to 0, 1 or 2, and invoke casts the shared untyped fields back to what that constructor
 * stored. Kind 0 passes a y_2 argument to buildMagazineRow, and kind 1 passes a LazyGridScope to
 * buildMagazineGrid. Kind 2 turns a transition scope into an x_2 built from an enter, exit,
 * z-index and size value, and keeps per-entry z-index values in zIndices between calls.
 */
package com.tormevex.pressa.ui.compose.screens.home

import F.y_2
import Y.a0_2
import Y.c0_2
import android.app.Activity
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.ui.compose.screens.magazinesList.buildMagazineGrid
import com.tormevex.pressa.viewModels.MagazineListViewModel
import p3.C_2
import s.K_2
import s.M_2
import s.Z_2
import s.e_2
import s.x_2

class HomeMagazineFunction : (Any?) -> Any? {
    val kind: Int
    /**
     * Field names fit kinds 0 and 1 only; for kind 2 this holds zIndices, fullList holds the
     * navigator, callback, favStates and activity hold the three transition lambdas, and
     * navController holds the visible entries.
     */
    val magazines: Any?
    val state: c0_2
    val fullList: Any?
    val favStates: Any?
    val callback: Any?
    val activity: Any?
    val navController: Any?

    constructor(
        state: c0_2,
        activity: Activity,
        favStates: UpdateFavStates,
        magazines: List<*>,
        fullList: List<*>,
        navController: C_2,
        callback: (Any?) -> Any?
    ) {
        kind = 0
        this.magazines = magazines
        this.state = state
        this.fullList = fullList
        this.favStates = favStates
        this.callback = callback
        this.activity = activity
        this.navController = navController
    }

    /**
     * Kind 2 arguments; invoke reads them back from the reused fields listed above.
     */
    constructor(
        zIndices: q.C_2,
        navigator: q3.i_2,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        visibleEntries: State<*>,
        state: c0_2
    ) {
        kind = 2
        this.magazines = zIndices
        this.fullList = navigator
        this.callback = enterTransition
        this.favStates = exitTransition
        this.activity = sizeTransform
        this.navController = visibleEntries
        this.state = state
    }

    constructor(
        fullList: u3.c_2,
        favStates: UpdateFavStates,
        magazines: List<*>,
        state: c0_2,
        magazineListViewModel: MagazineListViewModel,
        activity: Activity,
        navController: C_2
    ) {
        kind = 1
        this.fullList = fullList
        this.favStates = favStates
        this.magazines = magazines
        this.state = state
        this.callback = magazineListViewModel
        this.activity = activity
        this.navController = navController
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                buildMagazineRow(
                    magazines as List<*>,
                    state,
                    fullList as List<*>,
                    favStates as UpdateFavStates,
                    callback as (Any?) -> Any?,
                    activity as Activity,
                    navController as C_2,
                    arg as y_2
                )
            }
            1 -> {
                // Unlike kind 0, state is cast to a0_2 here, so the c0_2 passed in must also be an
                // a0_2.
                buildMagazineGrid(
                    fullList as u3.c_2,
                    favStates as UpdateFavStates,
                    magazines as List<*>,
                    state as a0_2,
                    callback as MagazineListViewModel,
                    activity as Activity,
                    navController as C_2,
                    arg as LazyGridScope
                )
            }
            else -> {
                val zIndices = magazines as q.C_2
                val navigator = fullList as q3.i_2
                val enterTransition = callback as (Any?) -> Any?
                val exitTransition = favStates as (Any?) -> Any?
                val sizeTransform = activity as (Any?) -> Any?
                val visibleEntries = navController as State<*>
                val scope = arg as s.i_2
                val entries = visibleEntries.value as List<*>
                val scopeImpl = scope as s.n_2
                // Only scopes whose a() value is among the visible entries get z-index
                // bookkeeping; the others go to the else branch.
                val contains = entries.contains(scopeImpl.a())
                var zIndex = 0.0f
                val transform: x_2
                if (contains) {
                    val initialId = (scopeImpl.a() as p3.k).f
                    val index = zIndices.c(initialId)
                    // A negative index means nothing is stored for a()'s f yet, so 0 is recorded
                    // and used.
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.e(initialId, 0.0f)
                    }
                    // When c() and a() carry different f values, the z-index moves one step: up
                    // when navigator.c and state are both false, down otherwise. For example, a
                    // stored 2 becomes 3.
                    if ((scopeImpl.c() as p3.k).f != (scopeImpl.a() as p3.k).f) {
                        if (!(navigator.c.value as Boolean) && !(state.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Written under c()'s f even when unchanged, so a later call whose a() has
                    // that f starts from this value.
                    zIndices.e((scopeImpl.c() as p3.k).f, zIndex)
                    val enter = enterTransition(scopeImpl) as K_2
                    val exit = exitTransition(scopeImpl) as M_2
                    val size = sizeTransform(scopeImpl) as Z_2
                    transform = x_2(enter, exit, zIndex, size)
                } else {
                    val noEnter = K_2.a
                    val noExit = M_2.a
                    val animationFlags = androidx.compose.animation.a_2.b
                    val spec = e_2.f
                    val size = Z_2(spec)
                    // Entries that are no longer visible get K_2.a, M_2.a, z-index 0 and a Z_2
                    // over e_2.f.
                    transform = x_2(noEnter, noExit, 0.0f, size)
                }
                transform
            }
        }
    }
}
