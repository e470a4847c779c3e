/*
 * Four UI states for loading the terms list; only Success carries FaqTermsItem entries.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.FaqTermsItem

sealed class TermsViewState {
    data object Initial : TermsViewState()
    data object Loading : TermsViewState()
    data object Error : TermsViewState()
    data class Success(val termsRes: List<FaqTermsItem>) : TermsViewState()
}
