package com.tormevex.pressa.ui.compose.screens.profile

import Q8.e_2
import S5.b_2
import T.N1_2
import T.X2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.policy_title
import com.tormevex.pressa.ui.theme.AppTheme
import r0.q_2

/**
 * Each lambda below is created once at top level, so every screen passes the same instance to its
 * slot on every call.
 */
internal val accessManagementHeaderContentLambda: @Composable LazyItemScope.() -> Unit = { accessManagementHeaderContent() }

internal val subscribeButtonContentLambda: @Composable RowScope.() -> Unit = { subscribeButtonContent() }

/**
 * This lambda has no receiver scope, unlike the RowScope ones, so it fits a plain composable slot.
 */
internal val loadingIndicatorContentLambda: @Composable () -> Unit = { loadingIndicatorContent() }

internal val deleteIconContentLambda: @Composable () -> Unit = { deleteIconContent() }

internal val loadPhotoButtonContentLambda: @Composable RowScope.() -> Unit = { loadPhotoButtonContent() }

internal val saveButtonContentLambda: @Composable RowScope.() -> Unit = { saveButtonContent() }

internal val offerButtonContentLambda: @Composable RowScope.() -> Unit = { offerButtonContent() }

internal val helpButtonContentLambda: @Composable RowScope.() -> Unit = { helpButtonContent() }

internal val logoutButtonContentLambda: @Composable RowScope.() -> Unit = { logoutButtonContent() }

internal val policyTitleContentLambda: @Composable RowScope.() -> Unit = { policyTitleContent() }

@Composable
fun RowScope.subscribeButtonContent() {
    // The hardcoded labels in this file stay the same whatever Vocabulary.localization is set to.
    X2_2.b(
        text = "Подписаться",
        style = AppTheme.typography.h4
    )
}

// 36dp circular indicator with a 2dp stroke on a transparent track
@Composable
fun loadingIndicatorContent() {
    N1_2.a(
        c_2.j(Modifier, 36.dp),
        q_2.b,
        2.dp,
        Color.Transparent,
        StrokeCap.Butt
    )
}

@Composable
fun RowScope.helpButtonContent() {
    X2_2.b(
        text = "Примтел-Справка",
        color = AppTheme.colors.accent
    )
}

@Composable
fun RowScope.logoutButtonContent() {
    X2_2.b(
        text = "Выйти",
        color = AppTheme.colors.accent
    )
}

@Composable
fun RowScope.offerButtonContent() {
    X2_2.b(
        text = "Оферта",
        color = AppTheme.colors.accent
    )
}

@Composable
fun LazyItemScope.accessManagementHeaderContent() {
    X2_2.b(
        text = "Управление доступом",
        modifier = c_2.a,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.h1ProfileTitle
    )
}

@Composable
fun RowScope.policyTitleContent() {
    // Unlike the hardcoded labels here, this text comes from Vocabulary.localization, so it
    // follows the selected locale.
    X2_2.b(
        text = policy_title(Vocabulary.localization),
        modifier = c_2.a,
        color = AppTheme.colors.accent,
        textAlign = TextAlign.Center
    )
}

@Composable
fun deleteIconContent() {
    b_2.b(
        e_2.j(R.drawable.ic_delete),
        ""
    )
}

@Composable
fun RowScope.loadPhotoButtonContent() {
    // Centered and capped at two lines, so a long label wraps once at most.
    X2_2.b(
        text = "Загрузить фото",
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = AppTheme.typography.h4
    )
}

@Composable
fun RowScope.saveButtonContent() {
    X2_2.b(
        text = "Сохранить",
        style = AppTheme.typography.h4
    )
}
