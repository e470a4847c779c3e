/*
 * Registers the local storage and connectivity singletons with Koin: a network status tracker, a
 * preference manager, the MagazinesDB database, the saved-content DAO and a file manager. Each
 * provider takes the Koin scope and resolves its own dependencies from it. The Context comes from
 * the Android context supplied when Koin starts. Koin builds singles lazily on first request, so
 * the order of the declarations below does not matter.
 */
package com.tormevex.pressa.core.di.modules

import android.content.Context
import com.tormevex.pressa.data.local.FileManager
import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.local.database.SavedContentDao
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.local.datastore.PreferenceManagerImpl
import com.tormevex.pressa.data.remote.NetworkStatusTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

private fun provideFileManager(
    scope: Scope,
    it: ParametersHolder?
) = FileManager(
    context = scope.get<Context>()
)

private fun providePreferenceManager(
    scope: Scope,
    it: ParametersHolder?
): PreferenceManager = PreferenceManagerImpl(scope.get<Context>())

/**
 * The DAO is taken from the single MagazinesDB instance, so every place that injects it works on
 * the same database.
 */
private fun provideSavedContentDao(
    scope: Scope,
    it: ParametersHolder?
): SavedContentDao = scope.get<MagazinesDB>().apply {
    offlineMagazinesDao()
}.savedContentDao()

private fun provideNetworkStatusTracker(
    scope: Scope,
    it: ParametersHolder?
): NetworkStatusTracker =
    NetworkStatusTracker(scope.androidContext())

private fun provideMagazinesDb(
    scope: Scope,
    it: ParametersHolder?
) = MagazinesDB.buildDatabase(scope.get<Context>())


fun dataModule() = module {
    single { provideNetworkStatusTracker(this, it) }
    single { providePreferenceManager(this, it) }
    single { provideMagazinesDb(this, it) }
    single { provideSavedContentDao(this, it) }
    single { provideFileManager(this, it) }
}
