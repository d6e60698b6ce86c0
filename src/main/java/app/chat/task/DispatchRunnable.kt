package app.chat.task

import actions.PlaybackReporter
import actions.SetGroupMuteAction
import app.adapter2.DelegateAdapter
import android.content.Context
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.media3.ui.PlayerView
import audio.GroupInfoListener
import audio.PlaybackReceiver
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.py.hichat.ChatForegroundService
import controls.ClickHandler
import controls.TouchHandler
import delegate.DeferredAction
import editor.InputDialog
import events.ItemEvent
import executors.TaskExecutor
import holders.ChatItemHolder
import holders.ChatItemState
import inputfield.DropdownTracker
import inputfield.LinkClickListener
import jobs.ScheduledJob
import network.NetworkTypeDispatch
import receivers.ReceiverRegistration
import refresh.UpdateTrigger
import registry.Registration
import registry.RegistrationMonitor
import release.ReleaseTask
import screen.BioLoginDialog
import screen.PendingRunner
import sheets.SettlingTracker
import streams.StreamCloser
import support.TextHelper
import tasks.ItemListener
import text.CountryCodes
import app.util.TaskDispatcher
import java.io.InputStream
import java.util.Locale

/**
 * Runs one small deferred action chosen by opcode. target must be the type its opcode casts to, or
 * run throws ClassCastException. Any opcode outside 0 to 28, negatives included, falls to the
 * TextInputLayout branch.
 */
class DispatchRunnable(
    @JvmField val opcode: Int,
    @JvmField val target: Any,
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                target as LiveHomeFragment
                target.binding.refreshLayout.isRefreshing = false
            }
            2 -> {
                val receiverRef = target as NetworkTypeDispatch
                // Does nothing once the player behind the weak reference has been collected.
                val player = receiverRef.listenerRef.get() ?: return

                val networkType = receiverRef.typeObserver.networkType()
                val info2 = player.meter

                synchronized(info2) {
                    // After the first recorded type, later changes are ignored unless
                    // resetOnNetworkTypeChange is set. An unchanged type with a known country is
                    // also a no-op.
                    if (info2.networkType != 0 && !info2.resetOnNetworkTypeChange) return
                    if (info2.networkType == networkType && info2.countryCode != null) return

                    info2.networkType = networkType
                    // Types 0, 1 and 8 only record the new type. The country lookup, new estimate
                    // and sample reset run for every other type.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        // The country is resolved once and kept across later type changes.
                        if (info2.countryCode == null) {
                            val appContext = info2.context
                            val telephonyManager = appContext?.getSystemService("phone") as TelephonyManager?
                            val simCountry = telephonyManager?.networkCountryIso

                            val resolvedCountry: String?
                            if (telephonyManager != null && !TextUtils.isEmpty(simCountry)) {
                                resolvedCountry = CountryCodes.normalize(simCountry)
                            } else {
                                resolvedCountry = CountryCodes.normalize(Locale.getDefault().country)
                            }
                            info2.countryCode = resolvedCountry
                        }

                        info2.bitrateEstimate = info2.initialBitrateEstimate(networkType)
                        val now = SystemClock.elapsedRealtime()
                        // Elapsed time is reported as 0 when no stream is active.
                        val elapsedMs = if (info2.streamCount > 0) (now - info2.sampleStartMs).toInt() else 0

                        // The pending sample is reported with the fresh estimate before the
                        // counters below are zeroed.
                        info2.notifyBandwidthSample(
                            info2.sampleBytes,
                            info2.bitrateEstimate,
                            elapsedMs
                        )

                        // Counters restart from now so samples taken under the old type do not mix
                        // into the new one.
                        info2.sampleStartMs = now
                        info2.sampleBytes = 0L
                        info2.totalBytes = 0L
                        info2.totalElapsedMs = 0L

                        // Clearing samples alone is not enough; sortOrder, nextIndex and
                        // totalWeight also go back to their starting values.
                        val infoBuilder = info2.percentile
                        infoBuilder.samples.clear()
                        infoBuilder.sortOrder = -1
                        infoBuilder.nextIndex = 0
                        infoBuilder.totalWeight = 0
                    }
                }
            }
            4 -> {
                target as PendingRunner
                val attachRunnable = target.pending
                // The pending runnable runs at most once. It is cleared only after run returns.
                if (attachRunnable != null) {
                    attachRunnable.run()
                    target.pending = null
                }
            }
            5 -> {
                target as BioLoginDialog
                BioLoginDialog.runDelayed(target)
            }
            6 -> {
                target as ScheduledJob
                (target.executor as TaskExecutor).execute(TaskDispatcher(14, target))
            }
            7 -> {
                target as DelegateAdapter
                DeferredAction.perform(target.delegate as DeferredAction)
            }
            8 -> {
                val dialog = target as UpdateTrigger
                // pending is cleared before refresh runs, so it reads false for the whole refresh.
                dialog.refresher.pending = false
                dialog.refresher.refresh()
            }
            9 -> {
                // unregisterReceiver throws IllegalArgumentException if this receiver is not
                // registered with that context.
                val session = target as ReceiverRegistration
                (session.context as Context).unregisterReceiver(session.receiver as PlaybackReceiver)
            }
            10 -> {
                val notifier = target as PlaybackReceiver
                val chat = notifier.state
                if (chat.enabled) {
                    notifier.owner.player.applyState(
                        3,
                        false
                    )
                }
            }
            11 -> {
                val info3 = target as GroupInfoListener
                val mgr = TextHelper.getAudioManager(info3.context)
                val sessionId = mgr.generateAudioSessionId()
                info3.sessionIdResult.set(sessionId)
            }
            12 -> {
                val listener = target as ItemListener
                val itemId = listener.currentItemId()
                listener.dispatch(
                    itemId,
                    1028,
                    ItemEvent(itemId)
                )
                // Listeners are released only after the event for the current item has been
                // dispatched.
                listener.listeners.release()
            }
            13 -> {
                val holder = target as ChatItemHolder
                val elapsed = holder.idleMs
                // Idle time of 300000 ms (5 minutes) or more marks the item expired and restarts
                // the idle count. Shorter idle times change nothing.
                if (elapsed >= 300000L) {
                    (holder.session.state as ChatItemState).expired = true
                    holder.idleMs = 0L
                }
            }
            14 -> {
                val clickHolder = target as ClickHandler
                clickHolder.setActive(false)
            }
            15 -> {
                val touchHolder = target as TouchHandler
                touchHolder.sync()
            }
            16 -> {
                val playerView = target as PlayerView
                playerView.invalidate()
            }
            17 -> {
                val reg = target as Registration
                // The released flag makes this idempotent. A second run neither calls the optional
                // callback nor touches the owner's list again.
                if (!reg.released) {
                    val wl = reg.callback
                    if (wl != null) {
                        wl.onRelease(reg.key)
                    }
                    reg.owner.registrations.remove(reg)
                    reg.released = true
                }
            }
            18 -> {
                val monitor = target as RegistrationMonitor
                monitor.update(null)
            }
            20 -> {
                val releaseTask = target as ReleaseTask
                val sync = releaseTask.lock
                // Each run consumes one pending count. Release happens only when the count reaches
                // exactly zero.
                synchronized(sync) {
                    if (!releaseTask.released) {
                        releaseTask.pendingCount -= 1

                        if (releaseTask.pendingCount <= 0) {
                            // A count below zero stores an IllegalStateException as the error and
                            // returns without releasing. The inner lock is the same monitor, which
                            // the JVM lets this thread re-enter.
                            if (releaseTask.pendingCount < 0) {
                                val err = IllegalStateException()
                                synchronized(releaseTask.lock) {
                                    releaseTask.error = err
                                }
                                return
                            }
                            releaseTask.release()
                        }
                    }
                }
            }
            21 -> {
                val ani = target as SettlingTracker
                // posted is cleared first so a new settle step can be posted from here on.
                ani.posted = false

                val behavior = ani.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // Settling continues while the drag helper call returns true. Otherwise
                // behavior.x(targetState) runs only when behavior.h is 2.
                if (dragHelper != null && dragHelper.f()) {
                    ani.continueSettlingToState(ani.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(ani.targetState)
                }
            }
            22 -> {
                StreamCloser.close(target as InputStream)
            }
            23 -> {
                val reporter = target as PlaybackReporter
                val perm = reporter.permit
                val mt = reporter.tracker
                if (mt != null) {
                    try {
                        // The position is read and reported while the permit is held. An interrupt
                        // while waiting skips the report.
                        perm.acquire()
                        val posMs = reporter.clock.position()
                        mt.report(posMs)
                    } catch (e: InterruptedException) {
                        // ignored
                    } finally {
                        perm.release()
                    }
                }
            }
            24 -> {
                val groupMuteAction = target as SetGroupMuteAction
                groupMuteAction.execute()
            }
            25 -> {
                val dlg = target as InputDialog
                // The field is made focusable before requestFocus, which a non-focusable view
                // refuses. The keyboard is then shown for the focused view.
                val editor = dlg.binding!!.editText.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }

                val imm = editor.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                imm?.showSoftInput(editor, 0)
            }
            26 -> {
                val svc = target as ChatForegroundService
                // 1 is STOP_FOREGROUND_REMOVE, so the notification goes away with foreground
                // status before the service stops itself.
                svc.stopForeground(1)
                svc.stopSelf()
            }
            27 -> {
                val wl = target as LinkClickListener
                wl.refreshIcon(true)
            }
            28 -> {
                val tracker = target as DropdownTracker
                val visible = tracker.autoComplete.isPopupShowing
                // popupShowing still holds the previous value while updatePopupState runs, and is
                // updated afterwards.
                tracker.updatePopupState(visible)
                tracker.popupShowing = visible
            }
            else -> {
                val layout = target as TextInputLayout
                layout.d.requestLayout()
            }
        }
    }
}
