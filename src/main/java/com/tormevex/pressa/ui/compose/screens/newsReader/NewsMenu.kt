/*
 * Draws an overlay for a news reader: a translucent "more" button in the top-right corner opens or
 * closes a dark panel below it that holds font-size and day/night controls. The caller owns both
 * settings as MutableState, and the panel's buttons write straight into them, so anything that
 * reads isNight or readingFontSize recomposes after a tap. Whether the panel is open lives only in
 * remembered local state, so it starts closed again if NewsMenu leaves the composition. density
 * only scales the outer padding.
 */
package com.tormevex.pressa.ui.compose.screens.newsReader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.constraintlayout.compose.ConstraintLayout
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun NewsMenu(
    isNight: MutableState<Boolean>,
    readingFontSize: MutableState<ReadingFontSize>,
    density: Dp
){
    val localization = Vocabulary.localization
    // Starts false, so the panel is hidden on first composition, and each tap on the more button
    // flips it.
    val isMenuVisible = remember {
        mutableStateOf(false)
    }
    ConstraintLayout(
        modifier = Modifier
            .padding(4 * density)
    ){
        val (more, menu) = createRefs()
        IconButton(
            onClick = {
                isMenuVisible.value = !isMenuVisible.value
            },
            modifier = Modifier
                .constrainAs(more){
                    // Places the button 10dp in from the top and right edges of the outer layout.
                    end.linkTo(parent.end, 10.dp)
                    top.linkTo(parent.top, 10.dp)
                },
            colors = IconButtonDefaults.iconButtonColors(containerColor = Color(0x80000000))
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_more),
                contentDescription = null
            )
        }
        // The panel is composed only while the flag is true, and it is dropped from the tree when
        // the flag turns false.
        if (isMenuVisible.value){
            ConstraintLayout (
                modifier = Modifier
                    .constrainAs(menu) {
                        // Lines up the panel's right edge with the button's right edge and hangs
                        // it just below, so a wider panel grows to the left.
                        end.linkTo(more.end)
                        top.linkTo(more.bottom)
                    }
                    .background(Color(0xB3000000))
            ){
                // Lays out a two-row grid: labels on the left, day and night buttons beside
                // "mode", and the font buttons above them reusing their columns.
                val (font, fontIncrease, fontDecrease, mode, modeDay, modeNight) = createRefs()
                Text(
                    text = com.tormevex.pressa.common.locale.font(localization),
                    modifier = Modifier
                        .constrainAs(font) {
                            start.linkTo(parent.start, 10.dp)
                            top.linkTo(parent.top, 10.dp)
                        },
                    color = Color(0xFFC2C2C2),
                    fontSize = 18.sp
                )
                Text(
                    text = com.tormevex.pressa.common.locale.mode(localization),
                    modifier = Modifier
                        .constrainAs(mode) {
                            start.linkTo(font.start)
                            top.linkTo(font.bottom)
                            // With font pinned to the parent top, this bottom link sets the
                            // panel's height from its two label rows.
                            bottom.linkTo(parent.bottom)
                        },
                    color = Color(0xFFC2C2C2),
                    fontSize = 18.sp
                )
                IconButton(
                    onClick = {
                        isNight.value = false
                    },
                    modifier = Modifier
                        .constrainAs(modeDay) {
                            top.linkTo(mode.top)
                            bottom.linkTo(mode.bottom)
                            start.linkTo(mode.end)
                        }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_sun),
                        contentDescription = null,
                        tint = if (isNight.value == false) AppTheme.colors.text else Color.Unspecified
                    )
                }
                IconButton(
                    onClick = {
                        isNight.value = true
                    },
                    modifier = Modifier
                        .constrainAs(modeNight) {
                            top.linkTo(mode.top)
                            bottom.linkTo(mode.bottom)
                            start.linkTo(modeDay.end)
                            // This end link gives the panel its right edge and so its width.
                            end.linkTo(parent.end)
                        }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_moon),
                        contentDescription = null,
                        tint = if (isNight.value == true) AppTheme.colors.text else Color.Unspecified
                    )
                }
                IconButton(
                    onClick = {
                        ReadingFontSize.fromInt(readingFontSize.value.zoomStep + readingFontSize.value.zoomLevel)?.let {
                            readingFontSize.value = it
                        }
                    },
                    modifier = Modifier
                        .constrainAs(fontIncrease) {
                            top.linkTo(font.top)
                            bottom.linkTo(font.bottom)
                            // Matching modeDay's start and end centres the enlarge button over the
                            // sun button.
                            start.linkTo(modeDay.start)
                            end.linkTo(modeDay.end)
                        }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_letter_big),
                        contentDescription = null,
                        tint = if (readingFontSize.value == ReadingFontSize.LARGE || readingFontSize.value == ReadingFontSize.X_LARGE) AppTheme.colors.text else Color.Unspecified
                    )
                }
                IconButton(
                    onClick = {
                        ReadingFontSize.fromInt(readingFontSize.value.zoomLevel - readingFontSize.value.zoomStep)?.let {
                            readingFontSize.value = it
                        }
                    },
                    modifier = Modifier
                        .constrainAs(fontDecrease) {
                            top.linkTo(font.top)
                            bottom.linkTo(font.bottom)
                            // Centres the shrink button over the moon button.
                            start.linkTo(modeNight.start)
                            end.linkTo(modeNight.end)
                        }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_letter_small),
                        contentDescription = null,
                        tint = if (readingFontSize.value == ReadingFontSize.SMALL || readingFontSize.value == ReadingFontSize.X_SMALL) AppTheme.colors.text else Color.Unspecified
                    )
                }
            }
        }
    }
}
