/*
 * Tracks magazine recommendations through four cases; Success carries the magazines and Error a
 * message string.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Magazine

sealed class SearchRecMagStates {
    data object Initial : SearchRecMagStates()
    data object Loading : SearchRecMagStates()
    data class Success(val magazines: List<Magazine>) : SearchRecMagStates()
    data class Error(val error: String) : SearchRecMagStates()
}
