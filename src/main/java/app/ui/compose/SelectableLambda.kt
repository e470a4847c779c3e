/*
 * Composes a selectable surface and emits one box layout node that hosts content. The modifier
 * chain adds a minimum interactive size, a background tinted by elevation with a shadow, a ripple,
 * and click handling driven by selected and onClick. All values come from the constructor fields;
 * the composer arrives as p1 and change flags as p2. Node emission follows a fixed order: open a
 * reusable node, create or reuse it, set its properties, run content, then close the group.
 */
package app.ui.compose

import androidx.compose.material3.MinimumInteractiveModifier
import com.tormevex.pressa.ui.compose.components.BottomNavGraphFunction0
import graphics.OutlineShape
import kotlin.jvm.internal.Lambda
import lambdas.ContentLambda
import layout.BoxPolicies
import node.NodeSetters
import nodeutil.KeyHashes
import platform.PlatformLocals
import runtime.ComposerApi
import runtime.ComposerState
import runtime.NodeUpdater
import ui.BoxAlignment
import ui.ModifierMaterializer
import ui.UiModifier
import unit.PixelDensity

public class SelectableLambda(
  @JvmField public val modifier: UiModifier,
  @JvmField public val shape: OutlineShape,
  @JvmField public val color: Long,
  @JvmField public val elevation: Float,
  @JvmField public val selected: Boolean,
  @JvmField public val onClick: BottomNavGraphFunction0,
  @JvmField public val shadowElevation: Float,
  @JvmField public val content: ContentLambda,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as ComposerApi
    // Skips the whole body when the low two flag bits equal 2 and the composer is skipping, so no
    // modifiers are rebuilt and no node is touched.
    if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerState).isSkipping()) {
      (composer as ComposerState).skipToGroupEnd()
    } else {
      val interactiveEnforcement = LocalInteractiveEnforcement
      val minSizeModifier = modifier.then(MinimumInteractiveModifier)
      // The fill is computed from both color and elevation, so changing elevation alone can change
      // the background.
      val backgroundColor = surfaceColorAtElevation(color, elevation, composer)
      val localDensity = PlatformLocals.localDensity
      val composerState = composer as ComposerState
      // shadowElevation is in density units, so the density read from the composition locals
      // converts it to pixels before surfaceLayer receives it.
      val density = composerState.consume(localDensity) as PixelDensity
      val shadowPx = density.toPx(shadowElevation)
      val backgroundModifier = surfaceLayer(minSizeModifier, shape, backgroundColor, null, shadowPx)
      val ripple = rememberRippleIndication(false, 0.0f, composerState, 0, 7)
      val selectableModifier = androidx.compose.foundation.selection.b_2.a(backgroundModifier, selected, null, ripple, true, null, onClick)
      // Box-like layout node hosting the content
      val boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(BoxAlignment.topStart, true)
      val compoundKeyHash = composerState.compoundKeyHash
      val localMap = composerState.currentLocalMap()
      val materializedModifier = ModifierMaterializer.materialize(composerState, selectableModifier)
      val factory = NodeSetters.factory
      // Opens the group for the layout node. While inserting (first composition here) a node is
      // created from factory; otherwise the existing node is reused. The setters below need that
      // node to exist.
      composerState.startReusableNode()
      if (composerState.inserting) {
        composerState.createNode(factory)
      } else {
        composerState.useNode()
      }
      NodeUpdater.set(composerState, boxMeasurePolicy, NodeSetters.setMeasurePolicy)
      NodeUpdater.set(composerState, localMap, NodeSetters.setLocalMap)
      val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
      // The composite key hash is applied on first insert or when the remembered value differs
      // from the current hash, so it is not rewritten on every recomposition.
      if (composerState.inserting || composerState.rememberedValue() != compoundKeyHash) {
        KeyHashes.applyCompositeKeyHash(compoundKeyHash, composerState, compoundKeyHash, setCompositeKeyHash)
      }
      NodeUpdater.set(composerState, materializedModifier, NodeSetters.setModifier)
      // Content runs inside the node group, so what it emits belongs to this box; flags 0 passes
      // no change bits.
      content.invoke(composerState, 0)
      // Closes the node group opened by startReusableNode; the two calls must stay paired.
      composerState.endGroup(true)
    }
    return Unit
  }
}
