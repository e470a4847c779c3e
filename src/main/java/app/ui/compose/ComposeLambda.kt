/*
 * Bundles fifteen two-argument composable lambdas into one class that picks its behaviour from
 * kind, so each shared instance in the companion runs the same invoke. Kinds 0 through 4 are empty
 * content that may skip its group. Kind 5 builds side-limited window insets inside a replace
 * group, and kind 10 reads a state value. The remaining kinds forward an integer to an intrinsic
 * size query on a MeasurableItem. Every branch except kind 10 casts p2 to Number.
 */
package app.ui.compose

import java.util.WeakHashMap
import kotlin.jvm.internal.Lambda
import layout.InsetsAccess
import layout.InsetsHolder
import layout.SideLimitedInsets
import measure.MeasurableItem
import runtime.ComposerApi
import runtime.ComposerState
import runtime.ObservedState

public class ComposeLambda(arity: Int, @JvmField public val kind: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Empty composable content: only skips the group when nothing changed
            0, 1, 2, 3, 4 -> {
                val composer = p1 as ComposerApi
                // The low two bits of p2 are the change flags. Only when they equal 2 and the
                // composer reports skipping is the group skipped: p2 = 2 gives 2 and can skip,
                // while p2 = 3 gives 3 and does not. Either way nothing is emitted and Unit is
                // returned.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerState = composer as ComposerState
                    if (composerState.isSkipping()) {
                        composerState.skipToGroupEnd()
                    }
                }
                Unit
            }
            // Window insets limited to the given sides (32)
            5 -> {
                val composer = p1 as ComposerApi
                val composerState = composer as ComposerState
                // This replace group must be closed by the endGroup below before the insets are
                // returned, so the insets lookup stays inside one group of the composition.
                composerState.startReplaceGroup(58488196)
                val defaults = InsetsDefaults
                val viewMap: WeakHashMap<*, *> = InsetsHolder.viewMap
                val insets = InsetsAccess.current(composerState).windowInsets
                // Wraps the current window insets in SideLimitedInsets with the side value 32; the
                // result of this branch is that wrapper.
                val limitedInsets = SideLimitedInsets(insets, 32)
                composerState.endGroup(false)
                limitedInsets
            }
            // Intrinsic size lookups
            6 -> {
                (p1 as MeasurableItem).maxIntrinsicHeight((p2 as Number).toInt())
            }
            // Kinds 6 through 9 each call one intrinsic query on p1 with p2 converted to Int; no
            // rounding or clamping happens here.
            7 -> {
                (p1 as MeasurableItem).minIntrinsicHeight((p2 as Number).toInt())
            }
            8 -> {
                (p1 as MeasurableItem).maxIntrinsicWidth((p2 as Number).toInt())
            }
            9 -> {
                (p1 as MeasurableItem).minIntrinsicWidth((p2 as Number).toInt())
            }
            // Current value of the carried state
            10 -> {
                ((p2 as StateCarrier).holder.state as ObservedState<*>).value
            }
            // Kinds 11 to 13 repeat the queries of kinds 6 to 8, and the else branch repeats kind
            // 9. Any kind of 14 or above, or below 0, therefore asks for the minimum intrinsic
            // width.
            11 -> {
                (p1 as MeasurableItem).maxIntrinsicHeight((p2 as Number).toInt())
            }
            12 -> {
                (p1 as MeasurableItem).minIntrinsicHeight((p2 as Number).toInt())
            }
            13 -> {
                (p1 as MeasurableItem).maxIntrinsicWidth((p2 as Number).toInt())
            }
            else -> (p1 as MeasurableItem).minIntrinsicWidth((p2 as Number).toInt())
        }
    }

    public companion object {
        /**
         * One shared instance per kind, all declared with arity 2 to match invoke(p1, p2); each
         * slot number equals the kind it carries.
         */
        @JvmField public val slot0: ComposeLambda = ComposeLambda(2, 0)
        @JvmField public val slot1: ComposeLambda = ComposeLambda(2, 1)
        @JvmField public val slot2: ComposeLambda = ComposeLambda(2, 2)
        @JvmField public val slot3: ComposeLambda = ComposeLambda(2, 3)
        @JvmField public val slot4: ComposeLambda = ComposeLambda(2, 4)
        @JvmField public val slot5: ComposeLambda = ComposeLambda(2, 5)
        @JvmField public val slot6: ComposeLambda = ComposeLambda(2, 6)
        @JvmField public val slot7: ComposeLambda = ComposeLambda(2, 7)
        @JvmField public val slot8: ComposeLambda = ComposeLambda(2, 8)
        @JvmField public val slot9: ComposeLambda = ComposeLambda(2, 9)
        @JvmField public val slot10: ComposeLambda = ComposeLambda(2, 10)
        @JvmField public val slot11: ComposeLambda = ComposeLambda(2, 11)
        @JvmField public val slot12: ComposeLambda = ComposeLambda(2, 12)
        @JvmField public val slot13: ComposeLambda = ComposeLambda(2, 13)
        @JvmField public val slot14: ComposeLambda = ComposeLambda(2, 14)
    }
}
