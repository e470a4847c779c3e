/*
 * Keeps up to 20 configs keyed by app id. On a miss it loads the database row, parses it and
 * stores the result through ConfigManager, then reads it back from the config cache.
 */
package app.storage

import caching.BoundedCache
import checks.Require
import com.google.android.gms.internal.measurement.F_2
import java.util.LinkedHashMap

class DatabaseBackedCache(@JvmField val store: ConfigManager) : BoundedCache<String, F_2>(20) {

    /**
     * Returns null when the database has no row. Otherwise the result is whatever storeConfig left
     * in configCache, so a missing entry there also yields null.
     */
    override fun loadMissingEntry(key: String): F_2? {
        val appId = key
        Require.notEmpty(appId)
        store.checkReady()
        Require.notEmpty(appId)
        val database = store.hub.database
        ServiceHub.checkInitialized(database)
        val row = database.readConfig(appId) ?: return null
        val log = (store.service as ServiceContext).log
        ServiceContext.checkComponent(log)
        log.verbose.write(appId, "Populate EES config from database on cache miss. appId")
        store.storeConfig(appId, store.parseConfig(appId, row.second as ByteArray))
        val cache = store.configCache
        // Read the stored entry back from a copy taken under the cache's lock
        val snapshot = synchronized(cache.lock) {
            val entries = cache.storage.map.entries
            val copy = LinkedHashMap<Any?, Any?>(entries.size)
            for (entry in cache.storage.map.entries) {
                copy[entry.key] = entry.value
            }
            copy
        }
        return snapshot[appId] as F_2?
    }
}
