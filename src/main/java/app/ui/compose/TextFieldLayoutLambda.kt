/*
 * Places the measured parts of a text field through a PlacementContext. Bounds go at the origin
 * and icons are centred in the field area. The label's position depends on labelProgress. Prefix,
 * input, placeholder and suffix share one row, and an optional container sits below. The field
 * area is the total height minus the container height, and vertical positions come from it or from
 * the top padding. Horizontal positions build from the left using icon and prefix widths, and from
 * the right using width and the end icon.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda
import math.Rounding
import measure.MeasureContext
import measure.PlacedItem
import measure.PlacementContext
import textfield.TextFieldSpacing

public class TextFieldLayoutLambda(
  @JvmField public val height: Int,
  @JvmField public val width: Int,
  @JvmField public val startIcon: PlacedItem?,
  @JvmField public val endIcon: PlacedItem?,
  @JvmField public val prefix: PlacedItem?,
  @JvmField public val suffix: PlacedItem?,
  @JvmField public val textField: PlacedItem,
  @JvmField public val label: PlacedItem?,
  @JvmField public val placeholder: PlacedItem?,
  @JvmField public val bounds: PlacedItem,
  @JvmField public val container: PlacedItem?,
  @JvmField public val state: TextFieldPlacementState,
  @JvmField public val density: MeasureContext,
) : Lambda<Any?>(1), (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? {
    val placementScope = p1 as PlacementContext
    val labelProgress = state.labelProgress
    // singleLine chooses whether the label's starting y is centred in the field area or taken from
    // the top padding, and it is passed to the content position helper.
    val labelCentered = state.singleLine
    val density = density.pixelDensity()
    val layoutDirection = this.density.layoutDirection
    val contentPadding = state.paddingValues
    val labelPadding = labelVerticalPadding

    // TextField bounds
    PlacementContext.placeAt(placementScope, bounds, 0L)

    // Calculate heights and paddings
    val fieldPadding = TextFieldSpacing.fieldPadding
    val containerHeight = container?.height ?: 0
    // Everything above the container is the field area. For example, height 120 with a 40px
    // container gives textFieldViewTop 80, and the container is later placed at y 80. With no
    // container the field area is the full height.
    val textFieldViewTop = height - containerHeight
    // Paddings arrive in density units and are multiplied by density and rounded to whole pixels.
    val paddingTop = Rounding.roundToInt(contentPadding.calculateTopPadding() * density)
    val paddingLeft = Rounding.roundToInt(androidx.compose.foundation.layout.a_2.f(contentPadding, layoutDirection) * density)
    val startIconPadding = TextFieldSpacing.horizontalIconPadding * density

    // Position start icon
    startIcon?.let { icon ->
        PlacementContext.place(placementScope, icon, 0, Math.round((1 + 0f) * ((textFieldViewTop - icon.height) / 2f)))
    }

    // Position label
    label?.let { labelPlaceable ->
        val labelY = com.google.android.gms.internal.measurement.F1_2.r(
            labelProgress,
            if (labelCentered) Math.round((1 + 0f) * ((textFieldViewTop - labelPlaceable.height) / 2f)) else paddingTop,
            -(labelPlaceable.height / 2)
        )
        // With a start icon, the label x is (1 - labelProgress) * (icon width - startIconPadding)
        // plus paddingLeft. Icon width 48, padding 16 and progress 0 give 32 + paddingLeft;
        // progress 1 gives paddingLeft alone. With no start icon only paddingLeft remains.
        val labelX = Rounding.roundToInt(if (startIcon == null) 0f else (1 - labelProgress) * (startIcon.width - startIconPadding)) + paddingLeft
        PlacementContext.place(placementScope, labelPlaceable, labelX, labelY)
    }

    // Position prefix
    prefix?.let { prefixPlaceable ->
        val y = calculateContentVerticalPosition(labelCentered, textFieldViewTop, paddingTop, label, prefixPlaceable)
        PlacementContext.place(placementScope, prefixPlaceable, startIcon?.width ?: 0, y)
    }

    // Input and placeholder share this x, so both begin right after the start icon and prefix; a
    // missing part counts as width 0.
    val prefixWidth = (startIcon?.width ?: 0) + (prefix?.width ?: 0)

    // Position input field
    textField.let { tf ->
        val y = calculateContentVerticalPosition(labelCentered, textFieldViewTop, paddingTop, label, tf)
        // The input field is always placed, unlike the nullable parts; its y comes from the same
        // helper and arguments as prefix, placeholder and suffix.
        PlacementContext.place(placementScope, tf, prefixWidth, y)
    }

    // Position placeholder
    placeholder?.let { ph ->
        val y = calculateContentVerticalPosition(labelCentered, textFieldViewTop, paddingTop, label, ph)
        PlacementContext.place(placementScope, ph, prefixWidth, y)
    }

    // Position suffix
    suffix?.let { suffixPlaceable ->
        val x = (width - (endIcon?.width ?: 0)) - suffixPlaceable.width
        // The suffix x ends where the end icon begins: width 300, end icon 48 and suffix 30 give x
        // 222.
        val y = calculateContentVerticalPosition(labelCentered, textFieldViewTop, paddingTop, label, suffixPlaceable)
        PlacementContext.place(placementScope, suffixPlaceable, x, y)
    }

    // Position end icon
    endIcon?.let { icon ->
        val y = Math.round((1 + 0f) * ((textFieldViewTop - icon.height) / 2f))
        // Icons are centred in the field area: an 80px area and a 24px icon give y = round(28.0) =
        // 28. The end icon's right edge meets width.
        PlacementContext.place(placementScope, icon, width - icon.width, y)
    }

    // Position container below the field
    container?.let { cont ->
        PlacementContext.place(placementScope, cont, 0, textFieldViewTop)
    }

    return Unit
  }
}
