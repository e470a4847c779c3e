/*
 * Closed set of reader states; only Success carries content, as a list of Spanned text.
 */
package com.tormevex.pressa.data.local.states

import android.text.Spanned

sealed class BookReaderStates {
    data object Loading : BookReaderStates()
    data object Error : BookReaderStates()
    data object Initial: BookReaderStates()
    data class Success(val str: List<Spanned>) : BookReaderStates()
}
