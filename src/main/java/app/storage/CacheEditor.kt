/*
 * Packs many unrelated helpers into one class with four shared slots: key, value, owner and
 * closed. The constructor used fixes each slot's type and meaning. Each group of methods casts the
 * slots back to what its constructor stored. The groups are editors over a DiskCache or DiskStore
 * entry, a network exchange over a call and codec, an output wrapper that wraps type-3 streams, a
 * DRM license and provisioning callback, a messaging auto-init flag, a job slot behind a suspend
 * lock, per-table reference counts and a cached preference string. A method called on an instance
 * built by another constructor fails at its cast.
 */
package app.storage

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import audio.AudioHelper
import checks.Require
import codec.StreamCodec
import com.google.android.gms.internal.measurement.F1_2
import com.google.firebase.messaging.FirebaseMessaging
import com.tormevex.pressa.core.base.PlayBackService
import datasource.DataRequest
import diskcache.CacheEntry
import diskcache.DiskCache
import diskcache.GuardedSink
import drm.DrmCallbackFailure
import drm.LicenseRequest
import drm.ProvisionRequest
import eventing.EventHub
import events.EventSubscriber
import execs.IndexedExecutor
import extractor.OutputSink
import extractor.SeekInfo
import extractor.TrackSink
import fileio.DataSink
import fileio.DiscardingSink
import fileio.FilePath
import filestore.DiskStore
import filestore.StoreEntry
import filetools.FileTools
import handlers.IndexedHandler
import http.ResponseBuilder
import keyvalue.BoundedKeyMap
import mediacore.DrmIds
import mediautil.Checks
import mediautil.HandlerFactory
import mediautil.HandlerHandle
import mediautil.MediaUtil
import metadata.UserDataStore
import mutation.MutationSource
import net.ConnectionFinder
import net.NetCall
import net.NetConnection
import playback.PlaybackBridge
import playback.PlaybackListener
import posted.PostedAction
import selection.SpatializerListener
import selection.TrackChooser
import sinkhooks.SinkHook
import source.SourceFactory
import state.InterruptedMutation
import subtitle.ParserFactory
import subtitle.TranscodingTrack
import sync.SuspendLockImpl
import sync.SuspendLocks
import work.WorkHandle
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * Only the constructor taking an OutputSink fills the slots that setCallback, getStream and
 * release cast.
 */
class CacheEditor : OutputSink {

    /**
     * Set once per constructor: a preference key, cache or store entry, network call, wrapped
     * output, context, default license URL, mutation source, key map reference, lock, subscriber
     * or spatializer.
     */
    @JvmField
    val key: Any?

    @JvmField
    var value: Any? = null

    /**
     * Usually the object the helper works against: the store, cache, codec, handler, header map,
     * track table, messaging instance or the job currently holding the slot.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Its meaning depends on the constructor: editor finished, force the default license URL,
     * interruptible, large key map, immersive audio present, some table count changed, auto-init
     * already read, failure recorded, or a non-type-3 stream requested.
     */
    @JvmField
    var closed: Boolean = false

    /**
     * The value slot stays null until getStoredValue first reads the preference.
     */
    constructor(store: PreferenceStore, prefKey: String) {
        owner = store
        Require.notEmpty(prefKey)
        key = prefKey
    }

    /**
     * Placeholder instance with a fresh Object key and two empty lists, already marked closed.
     */
    constructor() {
        key = Any()
        value = ArrayList<Any>()
        owner = ArrayList<Any>()
        closed = true
    }

    /**
     * getConnection, getResponse and recordFailure work through the codec in owner, and
     * recordFailure and complete use the call in key.
     */
    constructor(call: NetCall, finder: ConnectionFinder, codec: StreamCodec) {
        key = call
        value = finder
        owner = codec
    }

    /**
     * Owner maps stream ids to the TranscodingTrack wrappers that getStream creates.
     */
    constructor(output: OutputSink, parserFactory: ParserFactory) {
        key = output
        value = parserFactory
        owner = SparseArray<TranscodingTrack>()
    }

    /**
     * Owner is the handler on the playback looper that resetAttempt posts to. The PlaybackBridge
     * gets this instance, a handler on the event looper and the listener.
     */
    constructor(
        service: PlayBackService,
        looper: Looper,
        eventLooper: Looper,
        listener: PlaybackListener,
        handlers: HandlerFactory
    ) {
        key = service.applicationContext
        owner = handlers.createHandler(looper, null)
        value = PlaybackBridge(this, handlers.createHandler(eventLooper, null), listener)
    }

    /**
     * Rejects forceDefault with an empty URL, because getKeyRequestData would then have no URL at
     * all. Owner starts as an empty header map that is merged into every license request.
     */
    constructor(defaultUrl: String?, forceDefault: Boolean, factory: SourceFactory) {
        Checks.checkArgument(!forceDefault || !TextUtils.isEmpty(defaultUrl))
        value = factory
        key = defaultUrl
        closed = forceDefault
        owner = HashMap<String, String>()
    }

    /**
     * Closed records whether awaitReady may cancel a running job. The suspend lock in value guards
     * the job kept in owner.
     */
    constructor(source: MutationSource, interruptible: Boolean) {
        key = source
        closed = interruptible
        value = SuspendLocks.create()
    }

    /**
     * Key map capacity is 8192 when large and 1024 otherwise. The map is wrapped unmarked in an
     * AtomicMarkableReference, and value starts as an empty AtomicReference.
     */
    constructor(store: UserDataStore, large: Boolean) {
        owner = store
        value = AtomicReference<Any?>(null)
        closed = large
        val keys = BoundedKeyMap(if (large) 8192 else 1024)
        key = AtomicMarkableReference(keys, false)
    }

    /**
     * One counter and one flag per table. acquire and releaseAll index the counter array directly,
     * so table ids must lie in 0 until tableCount.
     */
    constructor(tableCount: Int) {
        key = ReentrantLock()
        value = LongArray(tableCount)
        owner = BooleanArray(tableCount)
    }

    /**
     * Holds written flags for file indexes 0 and 1, which getSource sets.
     */
    constructor(store: DiskStore, entry: StoreEntry) {
        owner = store
        key = entry
        value = BooleanArray(2)
    }

    /**
     * Value and closed start as null and false, so initAutoInit does its work on the first call.
     */
    constructor(messaging: FirebaseMessaging, subscriber: EventSubscriber) {
        owner = messaging
        key = subscriber
    }

    /**
     * A published entry gets no written flags, and newFile marks them only for unpublished
     * entries.
     */
    constructor(cache: DiskCache, entry: CacheEntry) {
        owner = cache
        key = entry
        value = if (entry.published) null else BooleanArray(2)
    }

    /**
     * With no context, no audio manager or a restricted device, every slot is null and closed is
     * false.
     */
    constructor(context: Context?, chooser: TrackChooser) {
        val manager: AudioManager? = if (context == null) null else AudioHelper.audioManager(context)
        if (manager != null && !MediaUtil.isRestrictedDevice(context!!)) {
            val spatializer = manager.spatializer
            key = spatializer
            // Closed is true when the spatializer reports a nonzero immersive audio level.
            closed = spatializer.immersiveAudioLevel != 0
            val listener = SpatializerListener(chooser)
            owner = listener
            val looper = Looper.myLooper()
            // The calling thread needs a looper, because the handler built on it backs the
            // executor that delivers spatializer state changes to the listener.
            Checks.checkStateNotNull(looper)
            val handler = Handler(looper!!)
            value = handler
            spatializer.addOnSpatializerStateChangedListener(IndexedExecutor(4, handler), listener)
        } else {
            key = null
            closed = false
            value = null
            owner = null
        }
    }

    /**
     * Runs under the cache's monitor. If the entry has already moved to another editor, only this
     * editor is closed. A second call on the same editor fails the check.
     */
    fun abort() {
        val cache = owner as DiskCache
        synchronized(cache) {
            check(!closed)
            if ((key as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, false)
            }
            closed = true
        }
    }

    /**
     * Works like abort but completes with success true, and only one of the two can run per
     * editor.
     */
    fun commit() {
        val cache = owner as DiskCache
        synchronized(cache) {
            check(!closed)
            if ((key as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            closed = true
        }
    }

    /**
     * Store-based counterpart of commit and abort. It synchronizes on the store's lock object
     * rather than on the store, and a closed editor throws.
     */
    fun finish(success: Boolean) {
        val store = owner as DiskStore
        synchronized(store.lock) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            if ((key as StoreEntry).currentEditor == this) {
                DiskStore.completeEdit(store, this, success)
            }
            closed = true
        }
    }

    /**
     * Takes no lock of its own. An editor that still owns the entry either completes the edit as
     * failed at once, when the cache cleans up immediately, or marks the entry detached. An editor
     * that has lost the entry does nothing.
     */
    fun detach() {
        val entry = key as CacheEntry
        if (entry.currentEditor == this) {
            val cache = owner as DiskCache
            if (cache.immediateCleanup) {
                cache.completeEdit(this, false)
                return
            }
            entry.detached = true
        }
    }

    @Throws(DrmCallbackFailure::class)
    fun getKeyRequestData(uuid: UUID, request: LicenseRequest): ByteArray {
        var url: String? = request.url
        if (closed || TextUtils.isEmpty(url)) {
            url = key as String?
        }
        if (!TextUtils.isEmpty(url)) {
            val headers = HashMap<String, String>()
            val playReady = DrmIds.PLAYREADY_UUID
            headers["Content-Type"] =
                if (playReady == uuid) {
                    "text/xml"
                } else if (DrmIds.CLEARKEY_UUID == uuid) {
                    "application/json"
                } else {
                    "application/octet-stream"
                }
            // Only PlayReady requests get the SOAPAction header.
            if (playReady == uuid) {
                headers["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
            }
            // Extra headers are copied while holding the map's monitor. They override the defaults
            // above when names match.
            val extraHeaders = owner as HashMap<String, String>
            synchronized(extraHeaders) {
                headers.putAll(extraHeaders)
            }
            return F1_2.i((value as SourceFactory).create(), url, request.data, headers)
        }
        // Reached only when neither the request nor key supplies a URL, and it always ends in
        // DrmCallbackFailure.
        val emptyHeaders: Map<String, String> = Collections.emptyMap()
        val uri = Uri.EMPTY
        Checks.checkNotNull(uri, "The uri must be set.")
        DataRequest(uri, 1, null, emptyHeaders, 0L, -1L, null, 0)
        throw DrmCallbackFailure(IllegalStateException("No license URL"))
    }

    @Throws(DrmCallbackFailure::class)
    fun executeProvisioning(request: ProvisionRequest): ByteArray {
        // The request data, converted by MediaUtil.bytesToString, travels in the URL as
        // signedRequest, and no body is passed.
        val url = request.url + "&signedRequest=" + MediaUtil.bytesToString(request.data)
        return F1_2.i((value as SourceFactory).create(), url, null, Collections.emptyMap())
    }

    /**
     * Under the store lock, this marks the index written, creates the file in the store's file
     * system and returns its path. A closed editor throws.
     */
    fun getSource(index: Int): FilePath {
        val store = owner as DiskStore
        return synchronized(store.lock) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (value as BooleanArray)[index] = true
            val file = (key as StoreEntry).files[index] as FilePath
            FileTools.createFile(store.fileSystem, file)
            file
        }
    }

    /**
     * Only a carrier that is a NetConnection is accepted, and any other carrier throws.
     */
    fun getConnection(): NetConnection {
        val carrier = (owner as StreamCodec).carrier()
        val connection: NetConnection? = if (carrier is NetConnection) carrier else null
        if (connection == null) {
            throw IllegalStateException("no connection for CONNECT tunnels")
        }
        return connection
    }

    /**
     * The body runs only until closed is set. When neither the preferences nor the manifest give a
     * flag, it subscribes a handler on the hub held in key.
     */
    @Synchronized
    fun initAutoInit() {
        if (closed) {
            return
        }
        value = readAutoInitFlag()
        if (value == null) {
            val handler = IndexedHandler(14)
            val hub = key as EventHub
            hub.subscribe(hub.executor, handler)
        }
        closed = true
    }

    /**
     * A stored or manifest flag wins, and otherwise the result comes from
     * isCollectionEnabledByDefault.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        initAutoInit()
        val flag = value as Boolean?
        return flag ?: (owner as FirebaseMessaging).a.isCollectionEnabledByDefault()
    }

    /**
     * If this is still the entry's editor, it marks the index written (unpublished entries only)
     * and returns a sink wrapped with a hook. A missing file or a replaced editor returns a
     * DiscardingSink, so writes are dropped instead of failing.
     */
    fun newFile(index: Int): DataSink {
        val cache = owner as DiskCache
        synchronized(cache) {
            check(!closed)
            val entry = key as CacheEntry
            if (entry.currentEditor == this) {
                if (!entry.published) {
                    val written = value as BooleanArray?
                    written!![index] = true
                }
                val file = entry.files[index] as FilePath
                val sink = try {
                    cache.fileSystem.sink(file, false)
                } catch (e: FileNotFoundException) {
                    return DiscardingSink()
                }
                return GuardedSink(sink, SinkHook(5, cache, this))
            }
            return DiscardingSink()
        }
    }

    /**
     * Passes the seek info straight to the wrapped output.
     */
    override fun setCallback(seekInfo: SeekInfo) {
        (key as OutputSink).setCallback(seekInfo)
    }

    /**
     * Releases the wrapped output first. If a non-type-3 stream was requested, it then flags each
     * stored transcoding track as done.
     */
    override fun release() {
        val tracks = owner as SparseArray<*>
        (key as OutputSink).release()
        if (closed) {
            for (i in 0 until tracks.size()) {
                (tracks.valueAt(i) as TranscodingTrack).markedDone = true
            }
        }
    }

    /**
     * Clears owner only if this job still holds it, so a finished job cannot evict a newer one.
     */
    suspend fun closeSuspending(job: WorkHandle) {
        val lock = value as SuspendLockImpl
        lock.lock()
        try {
            if (job === owner as WorkHandle?) {
                owner = null
            }
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Under the lock, this increments each listed table's count and returns true if any count went
     * from 0 to 1. For example, counts [0,2] with ids [0,1] become [1,3] and return true.
     */
    fun acquire(tableIds: IntArray): Boolean {
        val lock = key as ReentrantLock
        lock.lock()
        var changed: Boolean
        try {
            changed = false
            for (tableId in tableIds) {
                val counts = value as LongArray
                if (counts[tableId]++ == 0L) {
                    changed = true
                    closed = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }

    /**
     * Type-3 streams are wrapped once per id in a TranscodingTrack built with the parser factory,
     * and the wrapper is reused on later calls. Any other type passes straight through and sets
     * closed, which release reads.
     */
    override fun getStream(id: Int, type: Int): TrackSink {
        val tracks = owner as SparseArray<TranscodingTrack>
        val output = key as OutputSink
        if (type != 3) {
            closed = true
            return output.getStream(id, type)
        }
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        val created = TranscodingTrack(output.getStream(id, type), value as ParserFactory)
        tracks.put(id, created)
        return created
    }

    /**
     * Mirrors acquire and returns true if any count dropped from 1 to 0. For example, counts [1,3]
     * with ids [0,1] become [0,2] and return true. Neither method clears closed.
     */
    fun releaseAll(tableIds: IntArray): Boolean {
        val lock = key as ReentrantLock
        lock.lock()
        var changed: Boolean
        try {
            changed = false
            for (tableId in tableIds) {
                val counts = value as LongArray
                if (counts[tableId]-- == 1L) {
                    changed = true
                    closed = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }

    /**
     * Checks the stored preference first, then the manifest metadata, read with GET_META_DATA
     * (128). Returns null when neither has the key or the package is not found.
     */
    fun readAutoInitFlag(): Boolean? {
        val app = (owner as FirebaseMessaging).a
        app.ensureActive()
        val context = app.appContext
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    /**
     * Links the returned builder back to this exchange and returns a null builder unchanged. A
     * read failure is recorded on the carrier before it is rethrown.
     */
    @Throws(IOException::class)
    fun getResponse(expectContinue: Boolean): ResponseBuilder? {
        return try {
            val codec = owner as StreamCodec
            val builder = codec.readResponseHeaders(expectContinue)
            if (builder != null) {
                builder.exchange = this
            }
            builder
        } catch (e: IOException) {
            recordFailure(e)
            throw e
        }
    }

    /**
     * Acts only while closed is set: it posts an action carrying this instance to the handler and
     * clears the flag, so repeated calls post once until closed is set again.
     */
    fun resetAttempt() {
        val handler = owner as HandlerHandle
        if (!closed) {
            return
        }
        handler.post(PostedAction(29, this))
        closed = false
    }

    /**
     * Marks this exchange failed and reports the error for the call to the codec's carrier.
     */
    fun recordFailure(e: IOException) {
        closed = true
        (owner as StreamCodec).carrier().noteFailure(key as NetCall, e)
    }

    /**
     * Under the suspend lock, this returns false if an active job holds the slot and interrupting
     * is off. Otherwise any previous job is cancelled with InterruptedMutation and joined before
     * the new job takes the slot, so two jobs never hold it at once.
     */
    suspend fun awaitReady(job: WorkHandle): Boolean {
        val lock = value as SuspendLockImpl
        lock.lock()
        try {
            val current = owner as WorkHandle?
            // A running job keeps its place unless interrupting is allowed
            if (current != null && current.isActive() && !closed) {
                return false
            }
            if (current != null) {
                current.cancel(InterruptedMutation(key as MutationSource))
                current.join()
            }
            owner = job
            return true
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Reads the preference only on the first call and caches the result in value, which may be
     * null when the key is unset.
     */
    fun getStoredValue(): String? {
        if (!closed) {
            closed = true
            val store = owner as PreferenceStore
            val prefKey = key as String?
            value = store.preferences().getString(prefKey, null)
        }
        return value as String?
    }

    /**
     * apply writes asynchronously, and the cached value is updated at once.
     */
    fun setStoredValue(newValue: String?) {
        val editor = (owner as PreferenceStore).preferences().edit()
        editor.putString(key as String?, newValue)
        editor.apply()
        value = newValue
    }

    companion object {
        // Bit 2 clears the second completion flag, bit 4 clears the first one.
        @JvmStatic
        fun complete(editor: CacheEditor, e: IOException?, flags: Int): IOException? {
            // For example, flags 2 give requestDone true and responseDone false, and flags 6 give
            // both false. Any error is recorded before the call decides the result.
            var requestDone = true
            val responseDone = (flags and 2) == 0
            if ((flags and 4) != 0) {
                requestDone = false
            }
            val call = editor.key as NetCall
            if (e != null) {
                editor.recordFailure(e)
            }
            return call.onExchangeDone(editor, requestDone, responseDone, e)
        }
    }
}
