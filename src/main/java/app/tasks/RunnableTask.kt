/*
 * Runs one of several small jobs on three untyped values, with the job chosen by an integer kind
 * fixed at construction. run copies the three fields to locals and casts them to the types that
 * kind expects. A task built with mismatched values therefore fails with ClassCastException when
 * it runs, not when it is created. Most kinds pass the values on to a callback, future, scheduler,
 * database or media session, and several complete a future or completer. The two secondary
 * constructors fix the kind to 4 and 14.
 */
package app.tasks

import app.storage.FontRequestHolder
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.KeyEvent
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import bitmaps.SourceBitmapLoader
import callbacks.CallHolder
import collections.ItemSequence
import collections.ListBuilder
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.F1_2
import completion.CompletionSource
import concurrent.Completer
import concurrent.PendingResult
import db.QueryUtils
import drm.ErrorListener
import drm.ErrorTask
import emoji.FontLoader
import emoji.LoaderCallback
import extras.RuntimeExtras
import functions.Provider
import futures.Cancellation
import futures.DirectExecutor
import futures.FutureCallback
import futures.PendingFuture
import futures.ResultFuture
import futures.Transform
import handlers.ActionCallback
import helpers.FutureUtils
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.impl.G0_2
import io.appmetrica.analytics.impl.p1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import listeners.ForwardingListener
import logging.Logger
import media.Period
import mediautil.PendingAction
import mediautil.PlatformUtils
import model.CachedBitmapLoader
import model.WorkTask
import playback.DispatchTask
import playback.ViewModelTask
import runners.CompositeRunnable
import session.CommandResult
import session.CommandSet
import session.Controller
import session.ControllerBinder
import session.ControllerInfo
import session.ControllerKey
import session.ControllerUtils
import session.Handler2
import session.KeyDispatch
import session.KeyEventInfo
import session.KeyTask
import session.MediaItemKey
import session.MediaSession
import session.MediaSessionTask
import session.NotificationCallback
import session.SessionCompat
import session.SessionHolder
import session.SessionManager
import source.Item
import source.LoadInfo
import tracking.ItemState
import work.JobListener
import work.JobRequest
import work.JobScheduler
import work.JobSpec
import work.JobWrapper
import workutils.WorkCanceller

/**
 * A [Runnable] that performs one of several small tasks, chosen by [kind], on the three stored values.
 */
class RunnableTask(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Builds a kind 4 task. The flag is checked before the provider runs, and the provider is
     * stored under a cast that kind 4 reverses before invoking it.
     */
    constructor(cancelled: AtomicBoolean, completer: Completer<Any?>, provider: Provider<*>) :
        this(cancelled, completer, provider as kotlin.jvm.internal.l_2<*>, 4)

    /**
     * Builds a kind 14 task. The manager is not kept, so only the controller, the action string
     * and the extras reach run.
     */
    constructor(manager: SessionManager, controller: MediaSessionTask, action: String, extras: Bundle) :
        this(controller, action, extras, 14)

    /**
     * Every branch reads the locals rather than the fields. The else branch handles every kind
     * outside 0 to 20.
     */
    override fun run() {
        val owner = target
        val input = argument
        val payload = extra
        when (kind) {
            0 -> {
                owner as CallHolder
                input as ResponseCallback
                payload as Response
                val call = owner.call as Call
                // A canceled delegate turns a delivered response into a failure, so the callback
                // gets exactly one of onFailure or onResponse.
                if (call.delegate.isCanceled()) {
                    input.onFailure(call, IOException("Canceled"))
                    return
                }
                input.onResponse(call, payload)
            }
            1 -> {
                owner as CallHolder
                input as ResponseCallback
                payload as Throwable
                // Forwards the error to the callback without the cancellation check that kind 0
                // makes.
                input.onFailure(owner.call as Call, payload)
            }
            2 -> {
                owner as FontRequestHolder
                input as F1_2
                payload as ThreadPoolExecutor
                try {
                    // A null result is thrown as a RuntimeException, which the catch below reports
                    // the same way as any other loading failure.
                    val config = D1_2.j(owner.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.loader as FontLoader
                    // The executor is replaced while holding the loader's lock, so code that reads
                    // it under the same lock sees either the old value or the new one.
                    synchronized(loader.lock) { loader.executor = payload }
                    config.loader.load(LoaderCallback(input, payload))
                } catch (e: Throwable) {
                    input.s(e)
                    payload.shutdown()
                }
            }
            3 -> {
                owner as AtomicBoolean
                input as Completer<Any?>
                payload as Provider<*>
                // If the flag is already set, the completer is left untouched. Otherwise it
                // completes with the provider's value or with the exception the provider throws.
                if (owner.get()) return
                try {
                    input.set(payload.invoke())
                } catch (e: Throwable) {
                    input.setException(e)
                }
            }
            4 -> {
                owner as AtomicBoolean
                input as Completer<Any?>
                payload as kotlin.jvm.internal.l_2<*>
                // Works the same as kind 3, with the provider reached through the cast made by the
                // secondary constructor.
                if (owner.get()) return
                try {
                    input.set((payload as Provider<*>).invoke())
                } catch (e: Throwable) {
                    input.setException(e)
                }
            }
            5 -> {
                owner as com.google.firebase.messaging.h_2
                input as Intent
                payload as CompletionSource
                try {
                    owner.handleIntent(input)
                } finally {
                    // The completion source is resolved with null even when handleIntent throws,
                    // and the exception still propagates afterwards.
                    payload.setResult(null)
                }
            }
            6 -> {
                owner as JobScheduler
                input as PendingResult<Boolean>
                payload as JobWrapper
                // reschedule stays true when waiting on the future is interrupted or the future
                // failed, so listeners are then told that the job should be rescheduled.
                var reschedule = true
                try {
                    reschedule = input.future.get() as Boolean
                } catch (_: InterruptedException) {
                } catch (_: ExecutionException) {}
                synchronized(owner.lock) {
                    val id = android.support.v4.media.session.b_2.v(payload.workSpec)
                    val workSpecId = id.workSpecId
                    // The job is removed only if the scheduler still holds this exact wrapper, so
                    // a different job stored under the same id is kept.
                    if (owner.findJob(workSpecId) === payload) owner.removeJob(workSpecId)
                    Logger.get()
                        .debug(
                            JobScheduler.TAG,
                            JobScheduler::class.java.simpleName +
                                " " +
                                workSpecId +
                                " executed; reschedule = " +
                                reschedule,
                        )
                    // Listeners are notified in list order while the lock is still held, and each
                    // receives the id and the reschedule flag.
                    val listeners = owner.listeners
                    val size = listeners.size
                    var index = 0
                    while (index < size) {
                        val listener = listeners.get(index)
                        index++
                        (listener as JobListener).onExecuted(id, reschedule)
                    }
                }
            }
            // Hands the request and its runtime extras to the scheduler that the owner holds as
            // its processor.
            7 -> {
                owner as WorkTask
                input as JobRequest
                payload as RuntimeExtras
                (owner.processor as JobScheduler).startWork(input, payload)
            }
            8 -> {
                owner as G0_2
                input as PluginErrorDetails
                payload as String
                G0_2.a(owner, input, payload)
            }
            9 ->
                io.appmetrica.analytics.impl.Z_2.a(
                    owner as io.appmetrica.analytics.impl.Z_2,
                    input as Context,
                    payload as AppMetricaLibraryAdapterConfig,
                )
            10 ->
                (owner as p1_2).b(input as Context, payload as AppMetricaConfig)
            11 -> {
                owner as PendingFuture<*>
                input as ResultFuture<Any?>
                payload as Transform<Any?, Any?>
                // The source future must already be done. Cancellation cancels input without
                // interrupting, an ExecutionException passes on its cause (or itself when the
                // cause is null), and runtime exceptions and errors pass on unchanged.
                val value: Any? =
                    try {
                        FutureUtils.getDone(owner)
                    } catch (_: CancellationException) {
                        input.cancel(false)
                        return
                    } catch (e: ExecutionException) {
                        input.setException(e.cause ?: e)
                        return
                    } catch (e: RuntimeException) {
                        input.setException(e)
                        return
                    } catch (e: Error) {
                        input.setException(e)
                        return
                    }
                // An exception thrown by the transform also fails input instead of escaping run.
                try {
                    input.set(payload.apply(value))
                } catch (e: Throwable) {
                    input.setException(e)
                }
            }
            12 -> {
                owner as ResultFuture<Any?>
                input as PendingAction
                payload as CommandResult
                try {
                    // If owner was cancelled before this ran, the action is skipped and payload is
                    // dropped. A throw from the action or from completion fails owner.
                    if (owner.value !is Cancellation) {
                        input.run()
                        owner.complete(payload)
                    }
                } catch (e: Throwable) {
                    owner.setException(e)
                }
            }
            13 -> {
                owner as WorkDatabase
                input as String
                payload as JobSpec
                val specDao = owner.g()
                // Matches workspec ids whose state is not 2, 3 or 5 and which are linked to the
                // name bound at argument 1, taken from input.
                val query = androidx.room.T_2.a(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                query.m(1, input)
                val database: RoomDatabase = specDao.database as WorkDatabase_Impl
                // The query runs directly on the database, so use from inside a suspending
                // transaction is rejected first.
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = QueryUtils.query(database, query, false)
                val ids =
                    try {
                        val rows = ArrayList<String?>(cursor.count)
                        while (cursor.moveToNext()) {
                            rows.add(cursor.getString(0))
                        }
                        rows
                    } finally {
                        cursor.close()
                        query.c()
                    }
                // Each matching id is cancelled through WorkCanceller with payload. An empty
                // result cancels nothing.
                val size = ids.size
                var index = 0
                while (index < size) {
                    val id = ids.get(index)
                    index++
                    WorkCanceller.cancel(payload, id)
                }
            }
            14 -> {
                owner as MediaSessionTask
                input as String
                payload as Bundle
                owner.checkThread()
                val impl = owner.impl
                // When disconnected, the empty command set is searched, so no key is found and
                // nothing is sent.
                val iterator =
                    (if (!impl.isConnected()) CommandSet.EMPTY else impl.getAvailableCommands())
                        .commands.unmodifiableIterator()
                var mediaItemKey: MediaItemKey? = null
                do {
                    if (!iterator.hasNext()) break
                    val element = iterator.next() as MediaItemKey
                    // Only keys with code 0 whose action equals input qualify, and the first match
                    // ends the scan.
                    if (element.code == 0 && element.action.equals(input)) {
                        mediaItemKey = element
                        break
                    }
                } while (true)
                if (mediaItemKey != null) {
                    owner.checkThread()
                    // Availability is checked again against a freshly fetched command set before
                    // the command is built.
                    if ((if (!impl.isConnected()) CommandSet.EMPTY else impl.getAvailableCommands())
                            .commands.contains(mediaItemKey)
                    ) {
                        // The command carries the extras together with the same action string that
                        // was matched.
                        val command = MediaItemKey(payload, input)
                        owner.checkThread()
                        val future: PendingFuture<*> =
                            if (impl.isConnected()) {
                                impl.sendCommand(command)
                            } else {
                                // When disconnected at this point, the future is already complete
                                // with CommandResult(-100), so the listener still fires.
                                FutureUtils.immediateFuture(CommandResult(-100))
                            }
                        // The direct executor runs the listener on whichever thread completes the
                        // future.
                        future.addListener(
                            FutureCallback(0, future, ActionCallback(input, 2)),
                            DirectExecutor.INSTANCE,
                        )
                    }
                }
            }
            15 -> {
                owner as KeyTask
                input as KeyEventInfo
                payload as KeyEvent
                val session = owner.session as MediaSession
                // A notification controller's key event goes straight to the session's media
                // button dispatch. Any other controller's event goes through the stub as command
                // 1, using its remote info.
                if (session.isNotificationController(input)) session.dispatchMediaButton(payload, false, false)
                else {
                    val stub = session.stub
                    stub.dispatchCommand(1, KeyDispatch(stub, 1), input.remoteInfo, true)
                }
                // pending is cleared after dispatch on both paths.
                owner.pending = null
            }
            16 -> {
                owner as SessionCompat
                input as SessionManager
                payload as ControllerKey
                val session = payload.session
                val service = input.service
                val controllers = input.controllers
                // A controller is created only once per key. A key already in controllers skips
                // straight to setting the service listener.
                if (!controllers.containsKey(payload)) {
                    val callback = NotificationCallback(input, service, payload)
                    val bundle = Bundle().apply { putBoolean("androidx.media3.session.MediaNotificationManager", true) }
                    val token = session.token
                    PlatformUtils.verifyThread()
                    // The controller receives a copy of the flagged bundle, not the bundle itself.
                    val bundle2 = Bundle(bundle)
                    val mainLooper = Looper.getMainLooper()
                    val controllerFuture = Handler2(mainLooper)
                    // A caching bitmap loader is supplied only for legacy session tokens;
                    // otherwise null is passed.
                    val bitmapLoader =
                        if (token.impl.isLegacySession()) CachedBitmapLoader(SourceBitmapLoader(service)) else null
                    val controller = MediaSessionTask(service, token, bundle2, callback, mainLooper, controllerFuture, bitmapLoader)
                    // Binding goes through a main-looper handler, while the holder is registered
                    // immediately below. A later run for the same key therefore already finds the
                    // key in controllers.
                    PlatformUtils.postOrRun(Handler(mainLooper), ControllerBinder(controllerFuture, controller, 0))
                    controllers.put(payload, SessionHolder(controllerFuture))
                    // The follow-up for this key runs on the manager's main executor once
                    // controllerFuture completes.
                    controllerFuture.addListener(
                        CompositeRunnable(input, controllerFuture, callback, payload, 7),
                        input.mainExecutor,
                    )
                }
                // The service listener is set whether or not a controller was created.
                session.serviceListener = ForwardingListener(24, owner)
            }
            17 -> {
                owner as MediaSession
                input as Controller
                payload as ControllerInfo
                // A released session gets no update.
                if (!owner.isReleased()) {
                    val player = owner.player
                    ControllerUtils.sendUpdate(player, payload)
                }
            }
            18 -> {
                owner as ViewModelTask
                input as ListBuilder<*>
                payload as Item
                val collector = owner.collector
                val items = input.build()
                val tracker = collector.queueTracker
                val player = collector.player
                // The queue is replaced by a copy of the built list, so later changes to the
                // builder do not reach it.
                tracker.queue = ItemSequence.copyOf(items)
                // With an empty list, the playing and reading periods keep their previous values
                // while the queue is still emptied.
                if (!items.isEmpty()) {
                    tracker.playingPeriod = items[0] as Item?
                    tracker.readingPeriod = payload
                }
                // currentPeriod is computed only when unset. An existing value is kept, and the
                // timeline update below runs either way.
                if ((tracker.currentPeriod as Item?) == null) {
                    tracker.currentPeriod =
                        ItemState.findCurrentPeriod(
                            player,
                            tracker.queue as ItemSequence<*>?,
                            tracker.playingPeriod as Item?,
                            tracker.period as Period?,
                        )
                }
                tracker.update(player.getTimeline())
            }
            19 -> {
                owner as DispatchTask
                input as Pair<*, *>
                payload as LoadInfo
                val dispatcher = owner.dispatcher
                // The pair's Int first and Item second become the listener's first two arguments,
                // followed by the load info.
                dispatcher.listener.onMediaEvent(input.first as Int, input.second as Item?, payload)
            }
            20 -> {
                owner as DispatchTask
                input as Pair<*, *>
                payload as Exception
                val dispatcher = owner.dispatcher
                // Unpacks the pair the same way as kind 19, but the exception goes to onLoadError.
                dispatcher.listener.onLoadError(input.first as Int, input.second as Item?, payload)
            }
            else -> {
                // The fallback for any kind other than 0 to 20 passes the error task's window
                // index and period id to the listener together with the exception.
                val errorTask = owner as ErrorTask
                val listener = input
                payload as Exception
                (listener as ErrorListener).onSessionError(errorTask.windowIndex, errorTask.periodId, payload)
            }
        }
    }
}
