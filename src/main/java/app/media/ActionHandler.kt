package app.media

import D.Z_2
import D.a0_2

import Z0.X_2

import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.util.Log
import android.webkit.WebChromeClient

import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.service_survey.ActivityServiceSurveyRecord
import com.py.hichat.settings.info.ActivityEditInfo
import com.py.hichat.settings.mute.ActivityMute

import editinfo.EditInfoUploadTask

import home.DataListFragment
import home.DataListUpdateTask
import home.TabsFragment

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import permission.PermissionActivity
import permission.PermissionClickListener

import profile.ProfileFragment
import profile.ProfileUploadTask

import app.ui.D0_2

import app.util5.DialogBuilder

import z7.d0_2

/**
 * One class serves several callback interfaces. Each method casts target to the type that kind or
 * that interface implies, so a mismatched kind and target pair throws ClassCastException.
 */
class ActionHandler(
    val kind: Int,
    val target: Any?
) : d1.t_2, s7.l_2, f.b_2, p1.v_2, Z.j, G.a_2, Z_2,
    v1.l_2, o7.m_2 {

    /**
     * Kind 10 has no branch of its own, so with this constructor g, l and p take their else
     * branches.
     */
    constructor() : this(10, sd.n_2.d)

    override fun a(
        rendererIndex: Int,
        trackGroup: X_2,
        support: IntArray
    ): d0_2 {
        val builder = z7.J_2.s()
        // support must have at least trackGroup.a entries, or indexing throws.
        for (trackIndex in 0 until trackGroup.a) {
            val trackSupport = support[trackIndex]
            val parameters = target as v1.i_2
            builder.a(v1.f_2(rendererIndex, trackGroup, trackIndex, parameters, trackSupport))
        }
        return builder.i()
    }

    override fun apply(input: Any?): D7.c_2 {
        // Both null and false take the else branch.
        val enabled = input as Boolean?
        val pipeline = target as app.ui.H_2
        val future: D7.c_2
        if (true == enabled) {
            val timeoutNanos = pipeline.g
            val checker = app.media.E_2(16)
            // The conversion truncates: 1_500_000_000 ns gives 1500 ms, and anything under 1 ms
            // gives 0.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val listener = app.ui.J_2(checker)
            val control = pipeline.d
            control.n(listener)
            val removeListener = h1.h_2(21, control, listener)
            val listenerFuture = listener.b
            listenerFuture.b.f(removeListener, control.c)
            future = O9.a_2.r(
                G.f_2(
                    listenerFuture,
                    pipeline.c,
                    timeoutMillis
                )
            )
        } else {
            future = G.o_2.c
        }
        return future
    }

    override fun b(presentationTimeUs: Long, buffer: c1.t_2) {
        A1.b_2.e(presentationTimeUs, buffer, (target as app.media.C_2).c)
    }

    override fun c(candidate: Any?): Int {
        val info = candidate as p1.o_2
        val format = target as Z0.p_2
        val mimeType = format.o
        val infoMimeType = info.b
        // The MIME type matches either directly or through p1.w_2.b(format). Both info checks must
        // also pass to return 1, else 0.
        if ((infoMimeType == mimeType || infoMimeType == p1.w_2.b(format)) && info.c(
                format,
                false
            ) && info.d(format)
        ) {
            return 1
        } else {
            return 0
        }
    }

    override fun d(imageReader: a0_2) {
        val zslControl = target as D0_2
        try {
            // A null image means nothing is available, and nothing is queued.
            val image: B.X_2? = imageReader.e()
            if (image != null) {
                zslControl.b.q(image)
            }
        } catch (exception: IllegalStateException) {
            I2.y_2.g(
                "ZslControlImpl",
                "Failed to acquire latest image IllegalStateException = " + exception.message
            )
        }
    }

    override fun e(cornerSize: o7.c_2): o7.c_2 {
        // A size that is already o7.j is returned unchanged. Otherwise it becomes a fraction of
        // the shorter side: a corner of 20 in 100 by 40 bounds gives 20 / 40 = 0.5. Zero width or
        // height divides by zero.
        if (cornerSize is o7.j) {
            return cornerSize
        }
        val bounds = target as RectF
        return o7.j(
            cornerSize.a(
                bounds
            ) / Math.min(
                bounds.width(),
                bounds.height()
            )
        )
    }

    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        val characteristics = target as v.b_2
        return characteristics.a(key)
    }

    override fun g(tab: s7.g_2, position: Int) {
        val owner = target
        // Kinds 1 and 7 read titles from their activities. Every other kind requires a
        // TabsFragment target.
        when (kind) {
            1 -> {
                val record = owner as ActivityServiceSurveyRecord
                tab.d(record.mViewPager2Adapter.getPageTitle(position))
            }
            7 -> {
                val mute = owner as ActivityMute
                tab.d(mute.mViewPager2Adapter.getPageTitle(position))
            }
            else -> {
                val fragment = owner as TabsFragment
                tab.d(fragment.mViewPager2Adapter.getPageTitle(position))
            }
        }
    }

    fun updateItems(list: List<*>?) {
        val fragment = target as DataListFragment
        Log.i("jdoe", "data = " + list)

        // A null or empty list leaves dataList unchanged and starts no update. A non-empty list
        // replaces the contents fully before the task runs.
        if (!list.isNullOrEmpty()) {
            fragment.dataList.clear()
            fragment.dataList.addAll(list)

            hd.F_2.u(
                androidx.lifecycle.a0_2.f(fragment),
                md.q_2.a,
                null,
                DataListUpdateTask(
                    fragment,
                    null
                ),
                2
            )
        }
    }

    override fun l(result: Any?) {
        val owner = target
        when (kind) {
            3 -> {
                val cropResult = result as f4.v_2
                val fragment = owner as ProfileFragment
                val error = cropResult.c
                if (error == null) {
                    fragment.mBinding.placeholderView.setVisibility(8)
                    fragment.mBinding.avatarView.setVisibility(0)
                    val uri: Uri? = cropResult.b
                    fragment.mBinding.avatarView.setImageURI(uri)
                    val context = fragment.requireContext()
                    val path = f4.v_2.a(cropResult, context)
                    // Throws NullPointerException if no path could be resolved. The upload starts
                    // only for an existing file.
                    val file = File(path!!)
                    if (file.exists()) {
                        hd.F_2.u(
                            hd.F_2.c(),
                            null,
                            null,
                            ProfileUploadTask(
                                fragment,
                                file,
                                null
                            ),
                            3
                        )
                    }
                } else {
                    error.localizedMessage!!
                }
            }
            5 -> {
                val cropResult = result as f4.v_2
                val info = owner as ActivityEditInfo
                val error = cropResult.c
                if (error == null) {
                    info.mBinding.placeholderView.setVisibility(8)
                    info.mBinding.avatarView.setVisibility(0)
                    val uri: Uri? = cropResult.b
                    info.mBinding.avatarView.setImageURI(uri)
                    Log.e("uriContent", uri.toString())
                    val path = f4.v_2.a(cropResult, info)
                    val file = File(path!!)
                    Log.e("file exists", file.exists().toString())
                    if (file.exists()) {
                        // The same dispatcher is passed as both arguments.
                        val mainDispatcher = md.q_2.a
                        hd.F_2.u(
                            i4.z.p(mainDispatcher, mainDispatcher),
                            null,
                            null,
                            EditInfoUploadTask(
                                info,
                                file,
                                null
                            ),
                            3
                        )
                    }
                } else {
                    val localizedMessage = error.localizedMessage!!
                    Log.e("error", localizedMessage)
                }
            }
            9 -> {
                val activityResult = result as f.a_2
                val detail = owner as ActivityAppsDetail
                val callback = detail.filePathCallback
                if (callback != null) {
                    // Cleared before delivery, so each callback receives at most one value. Later
                    // results are ignored until a new callback is set.
                    detail.filePathCallback = null
                    val data = activityResult.b
                    val resultCode = activityResult.a
                    var array: Array<Uri>? = null
                    // -1 is RESULT_OK. Any other code delivers null to the callback.
                    if (resultCode == -1) {
                        // Multiple selections arrive as clipData. A single result goes through
                        // parseResult.
                        if (data?.clipData != null) {
                            val clipData = data.clipData!!
                            array = (0 until clipData.itemCount)
                                .map { clipData.getItemAt(it).uri }
                                .toTypedArray()
                        } else {
                            array =
                                WebChromeClient.FileChooserParams.parseResult(
                                    resultCode,
                                    data
                                )
                        }
                    }
                    callback.onReceiveValue(array)
                }
            }
            else -> {
                val map = result as Map<*, *>
                val activity = owner as PermissionActivity
                var allGranted = true
                val entrySet: Set<Map.Entry<*, *>> = map.entries
                // Each value must be a Boolean, or the cast throws. One false value makes the
                // whole request denied. An empty map counts as all granted.
                for (entry in entrySet) {
                    val value = entry.value as Boolean
                    if (!value && allGranted) {
                        allGranted = false
                    }
                }
                // On denial the dialog offers a route to settings, and pendingCallback stays set.
                if (!allGranted) {
                    val dialog = DialogBuilder(activity)
                    dialog.cancelable = true
                    dialog.type = 3
                    dialog.content = activity.getString(R.string.permission_request_title_photo_storage)
                    dialog.setNegativeButton(
                        R.string.cancel,
                        null
                    )
                    dialog.setPositiveButton(
                        R.string.settings,
                        PermissionClickListener(activity, 0)
                    )
                    dialog.show()
                }
                // The pending callback runs only when everything is granted, and is cleared
                // afterwards so it cannot run twice.
                if (allGranted) {
                    val callback = activity.pendingCallback
                    if (callback != null) {
                        callback.onGranted()
                    }
                    activity.pendingCallback = null
                }
            }
        }
    }

    /**
     * Each branch stores or completes the completer and returns the string tag for this future.
     */
    override fun p(completer: Z.i_2): Any {
        when (kind) {
            11 -> {
                val control = target as u.k
                val task = h1.h_2(15, control, completer)
                val executor = control.c
                executor.execute(task)
                return "updateSessionConfigAsync"
            }
            13 -> {
                val pipeline = target as app.ui.C_2
                val control = pipeline.a
                val focusControl = control.h
                focusControl.f(completer)
                val state = pipeline.b
                // The state flag is set only after the completer has been handed to focusControl.
                state.b = true
                return "AePreCapture"
            }
            14 -> {
                val task = target as app.ui.E_2
                val control = task.b
                control.i.c()
                // Completes with null right after control.i.c() returns, without waiting on
                // anything else.
                completer.b(null)
                return "invokePostCaptureFuture"
            }
            16 -> {
                val listener = target as app.ui.J_2
                listener.a = completer
                return "waitFor3AResult"
            }
            17 -> {
                val uiAppliedListener = H.i_2(
                    1,
                    completer
                )
                @Suppress("UNCHECKED_CAST")
                (target as AtomicReference<Any?>).set(uiAppliedListener)
                return "OnScreenFlashUiApplied"
            }
            else -> {
                val listener = target as u.i_2
                listener.c = completer
                return "RequestCompleteListener[" + listener + "]"
            }
        }
    }
}
