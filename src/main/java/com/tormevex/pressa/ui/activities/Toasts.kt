/*
 * Shows the given text as a short toast from any Context.
 */
package com.tormevex.pressa.ui.activities

import android.content.Context
import android.widget.Toast

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
