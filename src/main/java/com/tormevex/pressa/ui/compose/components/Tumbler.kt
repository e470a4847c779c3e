/*
 * Draws a two-half switch as a full-width row of two equally wide buttons, offered in two forms.
 * The first form keeps the choice in a MutableState that both buttons read for their colours and
 * write on click, so the caller sees the change by reading that same state. The second form only
 * reads a plain Boolean and reports clicks through a callback, so its highlight moves only when
 * the caller passes a new value. In both forms the selected half gets leftOn and textLeftOn, and
 * the other half gets rightOn and textRightOn.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.tormevex.pressa.ui.theme.AppTheme

/**
 * Двухпозиционный переключатель из двух кнопок. Выбранная половина хранится в [isLeft]
 * и переключается нажатием на кнопку.
 *
 * [leftOn] и [textLeftOn] — цвета фона и текста выбранной половины,
 * [rightOn] и [textRightOn] — невыбранной.
 */
@Composable
fun Tumbler(
    isLeft: MutableState<Boolean>,
    textLeft: String = "Журналы",
    textRight: String = "Статьи",
    leftOn: Color = AppTheme.colors.accent,
    rightOn: Color = AppTheme.colors.lightGrayAlternative,
    textLeftOn: Color = Color.White,
    textRightOn: Color = Color.Gray,
    height: Dp = 30.dp,
) {
    // The row is always 45 dp tall; the height parameter only sets the empty space below it, so
    // the default leaves 30 dp under the switch.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = height)
        .height(45.dp)
    ) {
        // weight(1f) on both buttons splits the width evenly, and fillMaxHeight stretches each
        // button to the row's 45 dp.
        Button(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isLeft.value) leftOn else rightOn,
                contentColor = if (isLeft.value) textLeftOn else textRightOn,
            ),
            onClick = { isLeft.value = true },
            shape = RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
        ) {
            // The label takes its colour from the button's contentColor, so only the typography is
            // set here.
            Text(
                text = textLeft,
                style = AppTheme.typography.h4,
            )
        }
        // These conditions are the reverse of the left button's, so leftOn always marks the chosen
        // half: with isLeft false, this button gets leftOn and textLeftOn while the left one gets
        // rightOn and textRightOn.
        Button(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (!isLeft.value) leftOn else rightOn,
                contentColor = if (!isLeft.value) textLeftOn else textRightOn,
            ),
            onClick = {
                isLeft.value = false
            },
            shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
        ) {
            // The right label is styled the same way as the left one.
            Text(
                text = textRight,
                style = AppTheme.typography.h4
            )

        }

    }
}

/**
 * Тот же переключатель без собственного состояния: выбор передаётся параметром [isLeft],
 * а нажатия сообщаются через [onJournalChange] (true — левая половина, false — правая).
 */
@Composable
fun Tumbler(
    isLeft: Boolean,
    textLeft: String = "Журналы",
    textRight: String = "Статьи",
    leftOn: Color = AppTheme.colors.accent,
    rightOn: Color = AppTheme.colors.lightGrayAlternative,
    textLeftOn: Color = Color.White,
    textRightOn: Color = Color.Gray,
    height: Dp = 30.dp,
    onJournalChange: (Boolean) -> Unit,
) {
    // The layout is the same as in the stateful form: full width, 45 dp tall, with height as the
    // padding below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = height)
            .height(45.dp)
    ) {
        // A click changes no state here; it only calls onJournalChange(true), so the caller must
        // pass the new value back as isLeft for the highlight to move.
        Button(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isLeft) leftOn else rightOn,
                contentColor = if (isLeft) textLeftOn else textRightOn,
            ),
            onClick = { onJournalChange(true) },
            shape = RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
        ) {
            // The label colour comes from the contentColor chosen above.
            Text(textLeft, style = AppTheme.typography.h4)
        }
        // This button reports false for the right half, and its colour conditions mirror the left
        // button's.
        Button(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (!isLeft) leftOn else rightOn,
                contentColor = if (!isLeft) textLeftOn else textRightOn,
            ),
            onClick = { onJournalChange(false) },
            shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
        ) {
            // The right label takes this button's contentColor, so it is white only while isLeft
            // is false.
            Text(textRight, style = AppTheme.typography.h4)
        }
    }
}
