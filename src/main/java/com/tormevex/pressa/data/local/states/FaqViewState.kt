/*
 * FAQ-view states; only Success carries data, a single Faq object, and Error carries no message.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Faq

sealed class FaqViewState {
    data object Loading : FaqViewState()
    data object Initial : FaqViewState()
    data class Success(val faqRes: Faq) : FaqViewState()
    data object Error : FaqViewState()
}
