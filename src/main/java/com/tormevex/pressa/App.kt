/*
 * Sets up Koin dependency injection and AppMetrica analytics when the process starts, and
 * reapplies the device language as the app locale when the configuration changes. onCreate starts
 * Koin first, with the Android context, a WorkManager factory and five module sets, then activates
 * analytics. onConfigurationChanged reads the current locale through LanguageUtils and hands it to
 * AppCompatDelegate.
 */
package com.tormevex.pressa

import android.app.Application
import android.content.res.Configuration
import android.os.LocaleList

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.tormevex.pressa.common.utils.LanguageUtils
import com.tormevex.pressa.core.di.modules.dataModule
import com.tormevex.pressa.core.di.modules.networkModule
import com.tormevex.pressa.core.di.modules.repositoriesModule
import com.tormevex.pressa.core.di.modules.viewModelsModule
import com.tormevex.pressa.core.di.modules.workModule

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application(), KoinComponent {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageUtils.getCurrentLocale(applicationContext).let {
            // Only the supported app languages are applied as application locales
            if (it.language == "ru" || it.language == "en" || it.language == "kk") {
                // The single locale is wrapped in a LocaleList only to produce language tags, so a
                // locale with language "kk" becomes a one-entry tag list. Any other language
                // leaves the current application locales as they are.
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(
                        LocaleListCompat.wrap(LocaleList(it)).toLanguageTags()
                    )
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@App)
            // Lets WorkManager build workers through Koin, so the workers in workModule can
            // receive injected dependencies.
            workManagerFactory()
            modules(
                modules = listOf(
                    dataModule(),
                    networkModule(),
                    repositoriesModule(),
                    viewModelsModule(),
                    workModule(),
                )
            )
        }

        // The API key is a placeholder: where AppMetrica refuses it, the app starts without
        // analytics.
        runCatching {
            val configuration = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
            AppMetrica.activate(this, configuration)

            // Runs only after activate returns normally; if activate throws, runCatching skips
            // this call too.
            AppMetrica.enableActivityAutoTracking(this)
        }
    }
}
