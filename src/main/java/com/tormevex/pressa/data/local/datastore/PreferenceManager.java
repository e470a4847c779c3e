/*
 * Declares how the app's stored settings are read and written. Each getter exposes one value as a
 * kotlinx Flow that callers collect, and setStringValue stores a string under a key. Companion
 * holds the store name and the key strings that the writes and reads share.
 */
package com.tormevex.pressa.data.local.datastore;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PreferenceManager {

    Flow<String> getAuthToken();

    Flow<String> getPushToken();

    Flow<String> getPhoneNumber();

    Flow<Boolean> isFirstLaunch();

    Flow<Boolean> isAuthorized();

    Flow<String> getAppLang();

    Flow<String> getReadingMode();

    Flow<String> getReadingFontSize();

    /**
     * Suspending write. The Continuation parameter and the Object return follow the Kotlin
     * coroutine calling convention, so the returned value may be the suspension marker rather than
     * Unit.
     */
    Object setStringValue(String value, String key, Continuation<? super Unit> continuation);


    final class Companion {
        private Companion() {

        }

        public static final String PREFS_NAME = "ru.tormevex.pressa";

        public static final String PREFS_AUTH_TOKEN = "PREFS_AUTH_TOKEN";
        public static final String PREFS_PUSH_TOKEN = "PREFS_PUSH_TOKEN";
        public static final String PREFS_PHONE = "PREFS_PHONE";
        public static final String PREFS_IS_FIRST_LAUNCH = "PREFS_IS_FIRST_LAUNCH";
        public static final String PREFS_ARTICLE_READING_MODE = "PREFS_ARTICLE_READING_MODE";
        public static final String PREFS_ARTICLE_READING_FONT_SIZE = "PREFS_ARTICLE_READING_FONT_SIZE";

        public static final String APP_LANG = "APP_LANG";
    }

}
