/*
 * Registers DownloadWorker with Koin's WorkManager factory, passing the application context and
 * three dependencies resolved by type.
 */
package com.tormevex.pressa.core.di.modules

import com.tormevex.pressa.core.base.DownloadWorker

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.module

fun workModule(): Module = module {
    worker { DownloadWorker(androidContext(), get(), get(), get()) }
}
