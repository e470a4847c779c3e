/*
 * Shows the terms and conditions as a full-screen page. A localized title bar's action calls
 * finish(), and below it a classic TextView displays an HTML string resource whose links respond
 * to taps.
 */
package com.tormevex.pressa.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.terms_title
import com.tormevex.pressa.core.base.BaseActivity
import com.tormevex.pressa.ui.compose.components.TextToolbar
import com.tormevex.pressa.ui.theme.AppTheme

class TermsActivity : BaseActivity() {

    companion object {
        /**
         * Returns an explicit intent carrying no extras, so nothing is needed from the caller.
         */
        fun getActivityIntent(context: Context): Intent {
            return Intent(context, TermsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is called ahead of setContent so the first composed frame is already laid out
        // edge-to-edge.
        enableEdgeToEdge()
        setContent {
            AppTheme.AppTheme(
                topBar = {
                    TextToolbar(
                        text = Vocabulary.localization.terms_title(),
                        hasExecution = true,
                        executionAction = { finish() }
                    )
                }
            ) {
                // Compose calls the factory only when it creates the view, so the HTML is parsed
                // once rather than on every recomposition.
                AndroidView(
                    modifier = Modifier
                        .fillMaxSize(),
                    factory = { context ->
                        TextView(context).apply {
                            // In legacy mode, block-level elements are separated by two newlines.
                            text = HtmlCompat.fromHtml(
                                context.getString(R.string.annotatedTermsAndConditions),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                            // Taps on link spans are handled only because this movement method is
                            // set.
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                )
            }
        }
    }
}
