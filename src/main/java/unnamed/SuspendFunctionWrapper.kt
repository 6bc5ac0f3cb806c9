package unnamed

import kotlin.coroutines.Continuation

// Exposes a function taking a release Continuation through the experimental Continuation API.
internal class SuspendFunctionWrapper<T1, R>(
    val function: (T1, Continuation<R>) -> Any?
) : (T1, kotlin.coroutines.experimental.Continuation<R>) -> Any? {
    /**
     * Each call converts the experimental continuation, because the wrapped function takes only
     * the release type.
     */
    override fun invoke(p1: T1, continuation: kotlin.coroutines.experimental.Continuation<R>): Any? =
        function(p1, continuation.toContinuation())
}
