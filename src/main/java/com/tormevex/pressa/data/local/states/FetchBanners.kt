/*
 * Banner load states mirror the article ones; Success holds the Banner list and Error a message
 * string.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Banner

sealed class FetchBanners {
    data object Initial : FetchBanners()
    data object Loading : FetchBanners()
    data class Success(val banners: List<Banner>) : FetchBanners()
    data class Error(val error: String) : FetchBanners()
}
