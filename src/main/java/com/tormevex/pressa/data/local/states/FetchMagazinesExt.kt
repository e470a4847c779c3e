/*
 * Load states for magazine details: Success carries a single MagazineDetailsDto rather than a
 * list, and Error carries a message string.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto

sealed class FetchMagazinesExt {
    data object Initial : FetchMagazinesExt()
    data object Loading : FetchMagazinesExt()
    data class Success(val magazineDetailsDto: MagazineDetailsDto) : FetchMagazinesExt()
    data class Error(val error: String) : FetchMagazinesExt()
}
