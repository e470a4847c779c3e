/*
 * Reads the first-launch flag and saves the chosen language under preference key "APP_LANG", the
 * key MainRepository.setAppLang also writes.
 */
package com.tormevex.pressa.repository.lang

import com.tormevex.pressa.data.local.datastore.PreferenceManager

class LanguageRepository(private val preferenceStorage: PreferenceManager) {
    fun isFirstLaunch() = preferenceStorage.isFirstLaunch()

    suspend fun setLang(lang:String?){
        preferenceStorage.setStringValue(lang,"APP_LANG")
    }
}
