/*
 * Adapts a stable-API Continuation to the experimental Continuation interface. Each resume or
 * resumeWithException call is forwarded unchanged, and the context is converted to its
 * experimental form.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.experimental.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationWrapper<in T>(continuation: Continuation<T>) : kotlin.coroutines.experimental.Continuation<T> {
    val continuation: Continuation<T> = continuation
    override val context: CoroutineContext = continuation.context.toExperimentalCoroutineContext()

    override fun resume(value: T) {
        continuation.resume(value)
    }

    override fun resumeWithException(exception: Throwable) {
        continuation.resumeWithException(exception)
    }
}
