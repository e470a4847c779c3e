package com.tormevex.pressa.ui.compose.screens.authorization

import com.tormevex.pressa.viewModels.AuthorizationViewModel
import androidx.compose.runtime.Composable

@Composable
fun AuthorizationEnterPhoneNum(
    viewModel: AuthorizationViewModel,
    onExitClick: () -> Unit,
    onPolicyClick: () -> Unit,
    modifier: String = "",
) {
    // Екран нічого не відображає
}
