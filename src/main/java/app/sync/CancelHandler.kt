/*
 * Completion handler that releases a Mutex and ignores the Throwable it is given. Kind 0 releases
 * with the value held in asyncSemaphore as owner; any other kind first stores that value as the
 * mutex owner through ownerUpdater, then releases with it.
 */
package app.sync

import kotlin.jvm.internal.Lambda

class CancelHandler(
    @JvmField val owner: Mutex,
    @JvmField val asyncSemaphore: WritableString,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(p1: Throwable?) {
        when (kind) {
            0 -> {
                val owner = owner
                val localOwner = asyncSemaphore.value
                owner.release(localOwner)
            }

            else -> {
                val localMutexJob = asyncSemaphore
                val localOwner = localMutexJob.value
                val mutexJob = owner
                Mutex.ownerUpdater.set(mutexJob, localOwner)
                mutexJob.release(localMutexJob.value)
            }
        }

    }
}
