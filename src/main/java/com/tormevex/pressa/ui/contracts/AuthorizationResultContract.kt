/*
 * An activity-result contract that starts the authorization screen without input and returns its
 * result code.
 */
package com.tormevex.pressa.ui.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.tormevex.pressa.ui.activities.AuthorizationActivity
import kotlin.Unit

class AuthorizationResultContract : ActivityResultContract<Unit, Int?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, AuthorizationActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        // The returned intent is ignored, so callers get only the code.
        return resultCode
    }
}
