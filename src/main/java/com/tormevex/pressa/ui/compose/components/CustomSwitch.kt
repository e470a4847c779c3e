/*
 * Draws a two-state toggle 96 dp wide: a light grey track fills the width and a white raised knob
 * sits at the left when unchecked and at the right when checked. The composable keeps no state of
 * its own. A tap reports the opposite of checked through onUpdate, and the knob only moves once
 * the caller passes the new value back in.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R

@Composable
fun CustomSwitch(checked: Boolean, onUpdate: (Boolean) -> Unit) {

    // Taps anywhere in the box toggle the value, with no ripple or press highlight because
    // indication is null; the remembered interaction source is reused across recompositions.
    Box(modifier = Modifier
        .width(96.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) { onUpdate(!checked) }
    ) {
        // Track, showing the icon of the other state on the side away from the knob
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            shape = RoundedCornerShape(14.dp),
        ) {
            Box(modifier = Modifier
                .background(Color(0xFFF2F2F2))
                .fillMaxWidth()
            ) {
                // For checked = false the track shows headphones at CenterEnd while the knob shows
                // info at CenterStart; checked = true swaps both the icons and the sides.
                Icon(painter = painterResource(id = if (!checked) R.drawable.ic_headphones else R.drawable.ic_info),
                    contentDescription = "", modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 2.dp)
                        .align(if (checked) Alignment.CenterStart else Alignment.CenterEnd),
                    tint = Color(0xFFBEBEBE))
            }
        }
        // Knob
        Card(
            modifier = Modifier.align(if (checked) Alignment.CenterEnd else Alignment.CenterStart),
            shape = RoundedCornerShape(60.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
        ) {
            // With icons of equal size, the knob's 6 dp vertical padding against the track icon's
            // 2 dp makes the knob 8 dp taller, so the box height follows the knob and the track is
            // centred vertically within it.
            Box(modifier = Modifier.background(Color.White)) {
                Icon(painter = painterResource(id = if (checked) R.drawable.ic_headphones else R.drawable.ic_info),
                    contentDescription = "", modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    tint = Color(0xFFEE255C))
            }
        }
    }
}
