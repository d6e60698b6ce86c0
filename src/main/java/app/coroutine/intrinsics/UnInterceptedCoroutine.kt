/*
 * Same two-step state machine as the context-taking variant, but built on
 * RestrictedContinuationImpl, which takes only the completion and no coroutine context of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Starts the block with the receiver on the first resume and hands the result through on the second.
internal fun <R, T> (suspend R.() -> T).createRestrictedCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
        // Counts resumes so that a third resume reaches the else branch and throws an error.
        private var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? =
            when (label) {
                0 -> {
                    label = 1
                    // Rethrows a failure handed to the first resume before the block is invoked.
                    result.getOrThrow()
                    (this@createRestrictedCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>)
                        .invoke(receiver, this)
                }
                1 -> {
                    label = 2
                    // Passes on the block's result after it suspended and was resumed, or throws
                    // the failure it was resumed with.
                    result.getOrThrow()
                }
                else -> error("This coroutine had already completed")
            }
    }
