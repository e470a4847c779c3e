/*
 * States for loading favorite magazines; FavMags is the success state and carries the list, Empty
 * is a separate state, and Error carries a message.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.MagazineFavoriteDto

sealed class MagFavStates {
    data object Init : MagFavStates()
    data object Loading : MagFavStates()
    data class Error(val error: String) : MagFavStates()
    data class FavMags(val magazines: List<MagazineFavoriteDto>): MagFavStates()
    data object Empty: MagFavStates()

}
