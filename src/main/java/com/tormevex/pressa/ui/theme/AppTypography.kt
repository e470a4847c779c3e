/*
 * Supplies the app's Compose text styles as one value object. Each property of AppTypography is a
 * TextStyle with a default, so a plain AppTypography() gives the full set, and copy() replaces
 * single entries without touching the rest. Every style except h0Mobipress and interest sets
 * fontFamily to the shared top-level SansSerif value, so changing that val restyles them all
 * together. Those two keep the default family and fix a gray color instead. Only h1ProfileTitle
 * depends on build state, reading BuilderHelpers checks when its default is evaluated.
 */
package com.tormevex.pressa.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.tormevex.pressa.common.utils.BuilderHelpers

/**
 * The family that most styles below share.
 */
val fontFamily: FontFamily = FontFamily.SansSerif

/**
 * Defaults are evaluated on each constructor call, so every instance built without an
 * h1ProfileTitle argument calls BuilderHelpers again. That style picks its size first: 20sp when
 * isTele2OrAltel() is true and 28sp otherwise. It then picks its weight through a chained if where
 * the first true check wins: a build where isMobipress() is true gets 500 even if isMts() is also
 * true, an isMts()-only build gets 400, and any other gets 700. Weights use the numeric scale,
 * where 500 is medium, 700 bold and 900 black. The interest style sets lineHeight equal to its
 * 16sp size.
 */
data class AppTypography(
    val h0Mobipress: TextStyle = TextStyle(
        color = Color(0xFFBEBEBE),
        fontSize = 36.sp,
        fontWeight = FontWeight(500)
    ),
    val h0: TextStyle = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight(700),
        fontFamily = fontFamily
    ),
    val h1: TextStyle = TextStyle(fontSize = 28.sp, fontFamily = fontFamily),
    val h1SemiBold: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight(500),
        fontFamily = fontFamily
    ),
    // Size and weight depend on the build flavor
    val h1ProfileTitle: TextStyle = TextStyle(
        fontSize = if (BuilderHelpers.isTele2OrAltel()) 20.sp else 28.sp,
        fontWeight = FontWeight(
            if (BuilderHelpers.isMobipress()) 500 else if (BuilderHelpers.isMts()) 400 else 700,
        ),
        fontFamily = fontFamily
    ),
    val h1Bold: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight(900),
        fontFamily = fontFamily
    ),
    val h2: TextStyle = TextStyle(fontSize = 24.sp, fontFamily = fontFamily),
    val h2SemiBold: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(500),
        fontFamily = fontFamily
    ),
    val h2Bold: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(900),
        fontFamily = fontFamily
    ),
    val h3: TextStyle = TextStyle(fontSize = 22.sp, fontFamily = fontFamily),
    val h3ToolbarMain: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight(700),
        fontFamily = fontFamily
    ),
    val h3Toolbar: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight(500),
        fontFamily = fontFamily
    ),
    val h4: TextStyle = TextStyle(fontSize = 20.sp, fontFamily = fontFamily),
    val h4Profile: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    ),
    val h4SemiBold: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(500),
        fontFamily = fontFamily
    ),
    val h5Bold: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
        fontFamily = fontFamily
    ),
    val h5: TextStyle = TextStyle(fontSize = 18.sp, fontFamily = fontFamily),
    val h5SemiBold: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        fontFamily = fontFamily
    ),
    val default: TextStyle = TextStyle(fontSize = 16.sp, fontFamily = fontFamily),
    val defaultSemiBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        fontFamily = fontFamily
    ),
    val subHeading1: TextStyle = TextStyle(fontSize = 14.sp, fontFamily = fontFamily),
    val subHeading1SemiBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontFamily = fontFamily
    ),
    val subHeading1Bold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        fontFamily = fontFamily
    ),
    val subHeading2: TextStyle = TextStyle(fontSize = 12.sp, fontFamily = fontFamily),
    val subHeading2Bold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = fontFamily
    ),
    val subHeading3: TextStyle = TextStyle(fontSize = 10.sp, fontFamily = fontFamily),
    val interest: TextStyle = TextStyle(
        color = Color(0xFF969FA8),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 16.sp,
    )
)
