/*
 * Builds a continuation that runs the suspend receiver block under the given context when first
 * resumed, then returns the block's result on the second resume; the suppressions allow
 * subclassing the internal ContinuationImpl and casting the block to a two-argument function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Same as the restricted form, but runs in the given coroutine context.
internal fun <R, T> (suspend R.() -> T).createCoroutineUninterceptedWithContext(
    receiver: R,
    completion: Continuation<T>,
    context: CoroutineContext
): Continuation<Unit> =
    object : ContinuationImpl(completion as Continuation<Any?>, context) {
        // Step counter: 0 means not started, 1 means the block has started, 2 means finished.
        private var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? =
            when (label) {
                0 -> {
                    label = 1
                    // A failed first resume throws here, so the block never starts.
                    result.getOrThrow()
                    (this@createCoroutineUninterceptedWithContext as Function2<R, Continuation<Any?>, Any?>)
                        .invoke(receiver, this)
                }
                1 -> {
                    // Reached only if the block suspended; the value it resumes with is the
                    // block's final result.
                    label = 2
                    result.getOrThrow()
                }
                else -> error("This coroutine had already completed")
            }
    }
