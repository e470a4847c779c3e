/*
 * Adapts a raw call and awaits it on behalf of a suspend function, whose continuation is always
 * the last element of args. When unitBody is set, the nullable await is used; otherwise the plain
 * await is used.
 */
package app.tasks

import coroutines.Continuation
import suspension.CoroutineState

/**
 * A [CallAdapterBase] that supports Kotlin coroutines.
 */
class SuspendCallAdapter(
    serviceMethod: Retrofit,
    callFactory: http.RequestFactory,
    responseConverter: ResponseType,
    val callAdapter: CallAdapter,
    val unitBody: Boolean
) : CallAdapterBase(serviceMethod, callFactory, responseConverter) {
    override fun invoke(call: RawCall, args: Array<Any?>): Any? {
        val adaptedCall = callAdapter.adapt(call) as RetrofitCall<Any?>?
        val continuation = args[args.size - 1] as Continuation<Any?>

        return try {
            if (unitBody) {
                CallAwaiter.awaitNullable(
                    adaptedCall as RetrofitCall<Unit?>,
                    continuation as Continuation<Unit?>
                )
            } else {
                CallAwaiter.await(adaptedCall, continuation)
            }
        } catch (e: VirtualMachineError) {
            // Fatal errors propagate; anything else is delivered through the continuation.
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Non-fatal throwables go to the continuation and the suspension marker is returned,
            // so the caller resumes with the exception instead of having it thrown here.
            CallAwaiter.resumeWithException(e, continuation)
            CoroutineState.COROUTINE_SUSPENDED
        }
    }
}
