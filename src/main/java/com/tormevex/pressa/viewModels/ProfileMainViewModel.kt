/*
 * Passes the repository's check of whether the user is authorized straight through to callers.
 */
package com.tormevex.pressa.viewModels

import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.repository.profile.ProfileRepository

class ProfileMainViewModel(val repository: ProfileRepository) : BaseViewModel() {

    fun isUserAuthorized() = repository.isUserAuthorized()

}
