/*
 * Two profile cards whose content depends on a SubStatus value. HintCard only picks a message for
 * the status and forwards taps to its callback. SubscriptionCard first derives whether the
 * subscription counts as active and which colours to use. It then shows either a toggle with the
 * price, when the status is settled, or a centred message with a flashing-dots indicator while a
 * change is pending or has failed. Neither card keeps state of its own: it redraws from whatever
 * status the caller passes, and toggling only calls back upward.
 */
package com.tormevex.pressa.ui.compose.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.data.local.states.SubStatus
import com.tormevex.pressa.ui.compose.components.DotsFlashing
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.ui.theme.cardShape

/**
 * Alias for the no-argument callbacks that both cards take, so callers pass plain lambdas.
 */
typealias Block = () -> Unit
/**
 * The whole card is clickable and calls onHintClick, whatever the status.
 */
@Composable
fun HintCard(subStatus: SubStatus, onHintClick: Block) {
    Card(
        onClick = { onHintClick() },
        modifier = Modifier.fillMaxWidth(),
        shape = AppTheme.cardShape,
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = AppTheme.colors.text),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // Subscribed and UnSubscribed each get their own text; every other status, the locked ones
        // included, falls through to the third message.
        val title = if (subStatus is SubStatus.Subscribed) "Услуга доступна без ограничений"
        else if (subStatus is SubStatus.UnSubscribed) "Нажмите “Подключить услугу”,\nчтобы читать журналы и пользоваться расширенным функционалом"
        else "Доступен только раздел бесплатно, чтобы снять ограничения пополните баланс Нова"

        Text(
            text = title,
            modifier = Modifier.padding(16.dp),
        )
    }
}

@Composable
fun SubscriptionCard(subStatus: SubStatus, cost: String, onSubscribeClick: Block, onUnSubscribeClick: Block) {
    // These are declared without initial values, so every branch of the when below must assign all
    // three, and the compiler rejects a branch that misses one.
    val isActive: Boolean
    val containerColor: Color
    val contentColor: Color

    // Subscribed, pending subscribe and any unmatched status get accent background with white
    // content; UnSubscribed, pending unsubscribe and error get white background with theme text.
    when (subStatus) {
        is SubStatus.UnSubscribed -> {
            isActive = false
            containerColor = Color.White
            contentColor = AppTheme.colors.text
        }
        is SubStatus.Subscribed -> {
            isActive = true
            containerColor = AppTheme.colors.accent
            contentColor = Color.White
        }
        is SubStatus.LockedOnUnsubscribe, SubStatus.LockedOnError -> {
            isActive = false
            containerColor = Color.White
            contentColor = AppTheme.colors.text
        }
        is SubStatus.LockedOnSubscribe -> {
            isActive = true
            containerColor = AppTheme.colors.accent
            contentColor = Color.White
        }
        else -> {
            isActive = true
            containerColor = AppTheme.colors.accent
            contentColor = Color.White
        }
    }

    // Unlike HintCard this card has no onClick; the Switch is its only control.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = AppTheme.cardShape,
        colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor,),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // The toggle appears only in the two settled states, so nothing can be switched while
            // an operation is pending or has failed.
            if (subStatus is SubStatus.Subscribed || subStatus == SubStatus.UnSubscribed) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // checked comes from subStatus, not from local state, so the switch moves only
                    // when the caller supplies a new status. For example, in Subscribed a tap
                    // reports false and calls onUnSubscribeClick, yet the switch stays on until
                    // the status changes.
                    Switch(
                        checked = isActive,
                        onCheckedChange = { checked -> if (checked) onSubscribeClick() else onUnSubscribeClick() },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = AppTheme.colors.text,
                            uncheckedThumbColor = AppTheme.colors.accent,
                        ),
                    )
                    Text(text = "Подписка со счёта Нова", style = AppTheme.typography.h4)
                }
                Text(text = "Ежедневные списания с вашего номера")
                // cost is inserted unformatted, so "5" gives the text with "5" between the two
                // words.
                Text(text = "Стоимость " + cost + " рублей в день.")
            } else {
                // Pending or failed operation: a message with a loading indicator below it
                when (subStatus) {
                    is SubStatus.LockedOnSubscribe -> {
                        Text(
                            text = "Подписка на Нова Чтение оформляется",
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.h4,
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            // White dots, since this state has the accent background set above.
                            DotsFlashing(Color.White)
                        }
                    }
                    is SubStatus.LockedOnUnsubscribe -> {
                        Text(
                            text = "Подписка на Нова Чтение отменяется",
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.h4,
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            // Grey dots, since this state is drawn on a white background.
                            DotsFlashing(Color(0xFFBBBBBB))
                        }
                    }
                    else -> {
                        // Reached for LockedOnError and for any status not matched above.
                        Text(
                            text = "Произошла ошибка, пожалуйста, подождите",
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.h4,
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            DotsFlashing(Color(0xFFBBBBBB))
                        }
                    }
                }
            }
        }
    }
}
