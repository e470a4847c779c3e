/*
 * Hosts the Compose authorization screen and reports its outcome to the launching activity only
 * through a result code, then finishes. Full registration returns RESULT_OK, registration without
 * a subscription returns RESULT_FIRST_USER, and a failed registration returns RESULT_CANCELED.
 * Koin supplies the view model lazily the first time it is read.
 */
package com.tormevex.pressa.ui.activities

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.remember

import com.tormevex.pressa.core.base.BaseActivity
import com.tormevex.pressa.ui.compose.screens.authorization.AuthorizationScreen
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.AuthorizationViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthorizationActivity : BaseActivity() {

    private val viewModel by viewModel<AuthorizationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the content is laid out from the start to draw behind the
        // system bars.
        enableEdgeToEdge()
        setContent {
            AppTheme.AppTheme {
                AppTheme.systemUiController.setLightBars()
                // Keying remember on the activity keeps each callback the same object across
                // recompositions instead of a new lambda on every pass.
                val onOnAuthorizaedCallback = remember(this) {
                    {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                // A caller that only tests for RESULT_OK treats this outcome as a non-success, so
                // it must check this code on its own.
                val onOnSuccessGoogleAuthorizationCallback = remember(this) {
                    {
                        setResult(Activity.RESULT_FIRST_USER)
                        finish()
                    }
                }
                // Back navigation also finishes with RESULT_CANCELED by default, so the caller
                // cannot tell a failed registration from the user simply leaving.
                val onCloseAuthorizationCallback = remember(this) {
                    {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
                AuthorizationScreen(
                    viewModel,
                    onSuccessRegister = onOnAuthorizaedCallback,
                    onSuccessRegisterWithoutSubscribe = onOnSuccessGoogleAuthorizationCallback,
                    onFailedRegister = onCloseAuthorizationCallback
                )
            }
        }
    }
}
