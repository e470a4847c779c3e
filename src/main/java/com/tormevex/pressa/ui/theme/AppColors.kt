/*
 * Holds the app's color palette as one immutable value whose defaults are picked per build by the
 * BuilderHelpers checks when an instance is created. Several defaults read earlier parameters, so
 * passing a custom accent, mediumGrayMobipress or outlineBoxAltel also changes accentAlternative,
 * bottomNavContentColor or exposedBackgroundColor unless those are passed too.
 */
package com.tormevex.pressa.ui.theme

import androidx.compose.ui.graphics.Color
import com.tormevex.pressa.common.utils.BuilderHelpers

/**
 * Kotlin default values may only refer to parameters declared before them, so moving accent,
 * mediumGrayMobipress or outlineBoxAltel below their users would not compile. In the accent chain
 * the checks run Mobipress, then Mts, then Tele2, so the first true one wins and any other build
 * gets 0xFFE5007C.
 */
data class AppColors(
    val backGroundColor: Color = if (BuilderHelpers.isTele2()) Color.White else Color(if (BuilderHelpers.isAltel()) 0xFFF0F0F0 else 0xFFEFF0F5),
    val silver: Color = Color(0xFFADAFAF),
    val lightGray: Color = Color(0xFFE0E0E0),
    val lightGray2: Color = Color(0xFFF2F2F2),
    val lightGrayAlternative: Color = Color(if (BuilderHelpers.isTele2()) 0xFFEEEEEE else if (BuilderHelpers.isAltel()) 0xFFAAAAAA else 0xFFEFEFEF),
    val articleOrNewsBackgroundDay: Color = if (BuilderHelpers.isTele2() || BuilderHelpers.isMobipress()) Color(0xFFF9F9F9) else Color.White,
    val categoryGray: Color = Color(0xFFBEBEBE),
    val mediumGrayMts: Color = Color(0xFF7A7A7A),
    val altelContainer: Color = Color(0xFFF8F8F8),
    val greyAltel: Color = Color(0xFFAAAAAA),
    val outlineBoxBorderAltel: Color = Color(0xFFE8E8E8),
    val outlineBoxAltel: Color = Color(0xFFF8F8F8),
    val mediumGrayMobipress: Color = Color(0xFF6F6F6F),
    val errorColor: Color = Color(0xFFE30613),
    val blueColor: Color = Color(0xFF1D8DE1),
    val text: Color = Color(if (BuilderHelpers.isTele2()) 0xFF181C1F else 0xFF000000),
    val bottomNavContentColor: Color = if (BuilderHelpers.isMobipress()) mediumGrayMobipress else Color(0xFF1A202C),
    val tele2DarkGreyText: Color = Color(0xFF313031),
    val tele2LightGreyText: Color = Color(0xFF97979B),
    val altelLightGreyText: Color = Color(0xFFA4A4A4),
    val tele2LanguageDivider: Color = Color(0xFFDADDE0),
    val green: Color = Color(0xFFB4D335),
    val accent: Color = Color(if (BuilderHelpers.isMobipress()) 0xFFEE255C else if (BuilderHelpers.isMts()) 0xFFE30611 else if (BuilderHelpers.isTele2()) 0xFF0098DC else 0xFFE5007C),
    val accentAlternative: Color = if (BuilderHelpers.isMobipress()) Color(0xFF9F248F) else accent,
    val exposedBackgroundColor: Color = if (BuilderHelpers.isAltel()) outlineBoxAltel else Color.White,
    val titleTextColor: Color = Color(0xFF1A202C),
    val contentSecondary: Color = Color(0xFF7A7A7A)
)
