/*
 * Runs one deferred action chosen by kind, casting target and argument to the types that action
 * needs, so a kind paired with the wrong objects throws ClassCastException when run. Kind 0 shows
 * a toast, 1 finishes a sign-in by wiring an account accessor and scopes into a connection
 * manager, 2 queues a request, 3 hands a value to a consumer, and 4 to 6 drive a camera session
 * and its log. Kind 7 tells camera listeners about a mode change, and any higher kind reports a
 * saved video to them.
 */
package app.tasks4

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.fingerprint.ConnectionHost
import app.fingerprint.Request
import app.fingerprint.RequestBatch
import app.misc.ContactHolder
import app.probe.AccountAccessor
import app.probe.AccountAccessorProxy
import app.probe.ConnectionUtils
import app.probe.ServiceConstants
import app.util.ratio.CameraAction
import app.util.ratio.CameraController
import app.util.ratio.CameraEvent
import app.util.ratio.CameraLog
import app.util.ratio.CameraViewHolder
import app.util.ratio.CaptureOptions
import app.util.ratio.VideoResult
import signin.SignInResult
import connection.ConnectionResult
import client.ClientCallbacks
import coordinator.MultiDeleteRequest
import appstate.AppInstance
import com.melvora.presentation.cameraview.controls.CameraView
import java.util.concurrent.CopyOnWriteArrayList
import camerascreen.CameraListener
import functional.ValueConsumer
import cameracontrols.CameraCallback
import cameracontrols.CameraSettings

class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Takes argument before target; the Boolean only tells this overload apart from the primary
     * constructor and is not stored.
     */
    constructor(argument: Any?, target: Any?, kind: Int, swapped: Boolean) : this(kind, target, argument)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                AppInstance.getInstance()
                val context = target as Context
                val message = argument as String
                // The application context is used rather than the one given, and the message is
                // kept afterwards in ContactHolder.lastToastMessage.
                Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
                ContactHolder.lastToastMessage = message
            }

            1 -> {
                val result = target as SignInResult
                val connectionResult = result.connectionResult
                // An error code of 0 counts as success; any other code is passed straight to
                // sendFailure.
                val success = connectionResult.errorCode == 0
                val p = argument as MultiDeleteRequest
                if (success) {
                    val resolveAccountResponse = result.resolveResult
                    ConnectionUtils.verifyResolved(resolveAccountResponse)
                    val responseConnectionResult = resolveAccountResponse.connectionResult
                    if (responseConnectionResult.errorCode == 0) {
                        val googleApiManager = p.connectionManager
                        val ac = resolveAccountResponse.accountAccessorBinder
                        // Follows the Binder pattern: queryLocalInterface returns the local
                        // AccountAccessor when the binder lives in this process, otherwise the
                        // binder is wrapped in an AccountAccessorProxy with the same descriptor. A
                        // null binder yields a null accessor.
                        val iAccountAccess = ac?.let { ib ->
                            val b = ServiceConstants.VERSION
                            val interfaceQueryLocalInterface = ib.queryLocalInterface(
                                "com.google.android.gms.common.internal.IAccountAccessor"
                            )
                            if (interfaceQueryLocalInterface is AccountAccessor) {
                                interfaceQueryLocalInterface
                            } else {
                                AccountAccessorProxy(
                                    ib,
                                    "com.google.android.gms.common.internal.IAccountAccessor",
                                    1
                                )
                            }
                        }
                        val scopes = p.scopes
                        // Both an accessor and scopes are required; if either is null the failure
                        // is logged and reported as ConnectionResult(4).
                        if (iAccountAccess != null && scopes != null) {
                            googleApiManager.accountAccessor = iAccountAccess
                            googleApiManager.scopes = scopes
                            // The accessor and scopes are stored even when notifyConnected is
                            // false; the callbacks only receive onConnected when it is true.
                            if (googleApiManager.notifyConnected) {
                                val callbacks = googleApiManager.callbacks as ClientCallbacks
                                callbacks.onConnected(
                                    iAccountAccess,
                                    scopes
                                )
                            }
                        } else {
                            Log.wtf(
                                "GoogleApiManager",
                                "Received null response from onSignInSuccess",
                                Exception()
                            )
                            googleApiManager.sendFailure(ConnectionResult(4))
                        }
                    } else {
                        val errorString = responseConnectionResult.toString()
                        Log.wtf(
                            "SignInCoordinator",
                            "Sign-in succeeded with resolve account failure: $errorString",
                            Exception()
                        )
                        p.connectionManager.sendFailure(responseConnectionResult)
                    }
                } else {
                    p.connectionManager.sendFailure(connectionResult)
                }
                // Runs after every success and failure path above that does not throw, so the
                // completion is signalled on each of them.
                p.completion.complete()
            }

            2 -> {
                val viewModel = (argument as ConnectionHost).viewModel
                // The batch is created on first use; later requests are appended to that same
                // batch.
                if (viewModel.batch == null) {
                    viewModel.batch = RequestBatch()
                }
                viewModel.batch!!.add(target as Request)
            }

            3 -> {
                val processRequest = target as ValueConsumer<Any?>
                processRequest.accept(argument)
            }

            4 -> {
                val camera = argument as CameraController
                val cameraParameters = camera.camera.parameters
                // The parameters are written back to the camera only when applySettings returns
                // true; otherwise the camera's parameters are left as they were.
                if (camera.applySettings(cameraParameters, target as CameraSettings)) {
                    camera.camera.parameters = cameraParameters
                }
            }

            5 -> {
                val aActiveSession = argument as CameraController
                // When the session is ready, a CameraAction of kind 2 is posted to its handler;
                // otherwise target is only stored as the session's cameraCallback.
                if (aActiveSession.isReady()) {
                    CameraLog.logger.log(1, "Restart:", "posting runnable")

                    aActiveSession.handler.post(CameraAction(aActiveSession, 2))
                } else {
                    aActiveSession.cameraCallback = target as CameraCallback
                }
            }

            6 -> {
                val aLogCollector = argument as CameraLog
                aLogCollector.flush()
                val calledLevel = target as CameraEvent
                aLogCollector.events.add(calledLevel)
            }

            7 -> {
                val aResultHolder = argument as CameraViewHolder
                val aCameraView = aResultHolder.view as CameraView
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not change which ones are visited; with no listeners nothing
                // is cast or changed.
                for (aCameraListener in aCameraView.b as CopyOnWriteArrayList<CameraListener>) {
                    val aResult = target as CaptureOptions
                    // Each listener's view gets the mode currently held by that listener's
                    // recorder.
                    aCameraListener.controller.view.setMode(aCameraListener.recorder.cameraMode)
                }
            }

            else -> {
                val aResultHolder = argument as CameraViewHolder
                val aCameraView = aResultHolder.view as CameraView
                for (aCameraListener in aCameraView.b as CopyOnWriteArrayList<CameraListener>) {
                    val aResult = target as VideoResult
                    val engine = aCameraListener.recorder
                    // The recorder is stopped before the saved file's absolute path is handed to
                    // saveListener.
                    engine.stop()
                    engine.saveListener.onVideoSaved(aResult.file.absolutePath)
                }
            }
        }
    }
}
