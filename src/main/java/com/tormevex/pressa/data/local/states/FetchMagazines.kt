/*
 * Magazine list load states; sealing lets an exhaustive when cover Initial, Loading, Success and
 * Error without an else branch.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Magazine

sealed class FetchMagazines {
    data object Initial : FetchMagazines()
    data object Loading : FetchMagazines()
    data class Success(val magazines: List<Magazine>) : FetchMagazines()
    data class Error(val error: String) : FetchMagazines()
}
