package com.tormevex.pressa.data.local.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

// Preferences DataStore holding the app's theme settings
val Context.themePrefDataStore by preferencesDataStore(
    name = "ru.tormevex.pressa"
)
