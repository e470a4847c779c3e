/*
 * Shows either the terms or the policy text, chosen by termsCondition, using content fetched by
 * TermsViewModel. On first composition it asks the view model to load the matching document. It
 * then renders whatever termsViewState currently holds: a loader while loading, a scrollable list
 * of title and body pairs on success, and nothing for errors or any other state.
 */
package com.tormevex.pressa.ui.compose.screens.terms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import org.koin.androidx.compose.koinViewModel
import com.tormevex.pressa.data.local.states.TermsViewState
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.TermsViewModel
import androidx.compose.material3.Text

@Composable
fun TermsScreen(
    termsCondition: TermsCondition,
    model: TermsViewModel = koinViewModel()
    ) {
    // The Unit key runs the load once when the screen enters composition, so a later change of
    // termsCondition does not trigger a reload by itself.
    LaunchedEffect(key1 = Unit, block = {
        model.run { when (termsCondition) { TermsCondition.POLICY -> loadPolicy(); TermsCondition.TERMS -> loadTerms() } }
    })

    val state by model.termsViewState.collectAsState()
    // Binding the state to a local lets the Success branch smart-cast and read its termsRes list.
    when (val termsRes = state) {
        is TermsViewState.Error -> {}
        is TermsViewState.Loading -> { AnimatedLoader() }
        is TermsViewState.Success -> {
          Column(
              modifier = Modifier.padding(horizontal = 30.dp, vertical = 20.dp).verticalScroll(rememberScrollState()),
              verticalArrangement = Arrangement.spacedBy(15.dp),
              horizontalAlignment = Alignment.Start
          ) {
            termsRes.termsRes.forEach {
              Text(text = it.title, modifier = Modifier.fillMaxWidth(), style = AppTheme.typography.h3)
              // The body uses the h5 style with its colour overridden by a fixed grey, which sets
              // it apart from the h3 titles.
              Text(text = it.body, Modifier.fillMaxWidth(), style = AppTheme.typography.h5.copy(color = Color(0xFF4A4D4E)))
            }
          }
        }
        else -> {}
    }
}
