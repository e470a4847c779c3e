/*
 * Passes the chosen language string to the repository in a viewModelScope coroutine on
 * ioDispatchers, and reports nothing back to the caller.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.repository.lang.LanguageRepository
import kotlinx.coroutines.launch

class LanguageViewModel(
    val repository: LanguageRepository
) : BaseViewModel() {

    fun setLang(lang: String) {
        viewModelScope.launch(ioDispatchers) {
            repository.setLang(lang)
        }
    }

}
