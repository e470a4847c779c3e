/*
 * Category-list states; Success carries a Category list and Error a message, while Initial and
 * Loading carry nothing.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Category

sealed class CategoryStates {
    data object Loading : CategoryStates()
    data object Initial : CategoryStates()
    data class Success(val categories: List<Category>) : CategoryStates()
    data class Error(val msg: String) : CategoryStates()
}
