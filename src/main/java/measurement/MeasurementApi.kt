/*
 * Turns MeasurementManager's callback calls into suspend functions: each call suspends the
 * coroutine and hands the manager a ContinuationReceiver built from its continuation, so the
 * coroutine resumes when the manager reports back. The manager is fetched once from the context
 * when the object is built.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import compat.MeasurementCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import receiver.ContinuationReceiver

class MeasurementApi(context: Context) {

    private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun getStatus(): Int = suspendCancellableCoroutine {
        // Runnable::run as the executor runs the callback directly on whatever thread the manager
        // delivers it on, with no thread switch.
        manager.getMeasurementApiStatus(Runnable::run, ContinuationReceiver(it))
    }

    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> {
            // The resumed value is discarded, so callers only learn that the call completed.
            manager.registerSource(attributionSource, inputEvent, Runnable::run, ContinuationReceiver(it))
        }
    }

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            // This call always fails.
            MeasurementCompat.prepareDeletion()
            throw NullPointerException()
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> {
            manager.registerTrigger(trigger, Runnable::run, ContinuationReceiver(it))
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            // This call always fails.
            MeasurementCompat.prepareWebSource()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            // This call always fails.
            MeasurementCompat.prepareWebTrigger()
            throw NullPointerException()
        }
    }

}
