/*
 * Keeps app settings as strings in a DataStore and exposes each one as a Flow. Every getter reads
 * through getStringValue, which turns a missing key into an empty string. The two boolean getters
 * report whether the stored language or auth token is empty. Writes go through setStringValue and
 * take a raw key name.
 */
package com.tormevex.pressa.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

class PreferenceManagerImpl(context: Context) : PreferenceManager {

    private val dataStore: DataStore<Preferences> = context.themePrefDataStore

    override fun getAuthToken(): Flow<String> = getStringValue("", KEY_AUTH_TOKEN)
    override fun getPushToken(): Flow<String> = getStringValue("", KEY_PUSH_TOKEN)
    override fun getPhoneNumber(): Flow<String> = getStringValue("", KEY_PHONE)
    override fun getReadingMode(): Flow<String> = getStringValue("", KEY_ARTICLE_READING_MODE)
    override fun getReadingFontSize(): Flow<String> = getStringValue("", KEY_ARTICLE_READING_FONT_SIZE)
    override fun getAppLang(): Flow<String> = getStringValue("", KEY_APP_LANG)
    /**
     * If APP_LANG was never saved, the value is "" and this emits true. Saving "en" makes it emit
     * false, but saving "" keeps it true.
     */
    override fun isFirstLaunch(): Flow<Boolean> = getStringValue("", KEY_APP_LANG).map { it.isEmpty() }
    override fun isAuthorized(): Flow<Boolean> = getStringValue("", KEY_AUTH_TOKEN).map { it.isNotEmpty() }

    private fun getStringValue(defaultValue: String, key: Preferences.Key<String>): Flow<String> {
        return dataStore.data
            .catch {
                // A read failure falls back to empty preferences; anything else is rethrown
                if (it is IOException) {
                    it.printStackTrace()
                    // Emitting empty preferences makes the map below yield the default value. The
                    // flow then ends instead of failing.
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }.map { preferences ->
                preferences[key] ?: defaultValue
            }
    }

    /**
     * The key is built from its name, so setStringValue("en", "APP_LANG") updates the same entry
     * that getAppLang and isFirstLaunch read.
     */
    override suspend fun setStringValue(value: String, key: String) {
        dataStore.edit { prefs ->
            prefs[stringPreferencesKey(key)] = value
        }
    }

    /**
     * These strings are the names stored on disk, so renaming one stops earlier saved values from
     * being found.
     */
    companion object {
        val KEY_AUTH_TOKEN = stringPreferencesKey("PREFS_AUTH_TOKEN")
        val KEY_PUSH_TOKEN = stringPreferencesKey("PREFS_PUSH_TOKEN")
        val KEY_APP_LANG = stringPreferencesKey("APP_LANG")
        val KEY_PHONE = stringPreferencesKey("PREFS_PHONE")
        val KEY_ARTICLE_READING_MODE = stringPreferencesKey("PREFS_ARTICLE_READING_MODE")
        val KEY_ARTICLE_READING_FONT_SIZE = stringPreferencesKey("PREFS_ARTICLE_READING_FONT_SIZE")
    }
}
