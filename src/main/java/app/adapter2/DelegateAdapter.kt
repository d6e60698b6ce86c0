package app.adapter2

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Rect
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.py.hichat.chat.ActivityPreviewImage
import com.py.hichat.util.ZoomableDraweeView
import app.databinding.ViewPagerBindingBase
import app.fragment.MediaFragment
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each method casts delegate to the one type its caller expects, so an adapter built with a
 * different delegate throws ClassCastException on first use.
 */
class DelegateAdapter : m.w_2, n.z0_2, m.j, p2.c_2, N6.c_2, F4.a_2, s6.b_2, B.z, G.c_2, u5.b_2, Kc.a_2,
    ha.g_2, y0.d_2 {
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * The code decides which methods work: 18 gives the map addMigrations needs, 21 the D.f0_2
     * putRequired needs, any other value the D.S updateIndex needs.
     */
    constructor(typeImageChat: Int) {
        delegate = when (typeImageChat) {
            13 -> SparseArray<Any>()
            18 -> LinkedHashMap<Any, Any>()
            21 -> D.f0_2.m()
            else -> D.S(5)
        }

    }

    constructor(clipData: ClipData, flags: Int) {
        delegate = y0.c_2.c(clipData, flags)
    }

    constructor()

    override fun a(menu: m.l_2, allMenusClosing: Boolean) {
        (delegate as i.x_2).v(menu)
    }

    override fun b(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log as errors and cast data to Throwable, so data must be a Throwable
        // or null for them. Unlisted codes log an empty message, but the code is still stored.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).resultCode = (code)


    }

    override fun c(): y0.g_2 {
        return y0.g_2(aa.c_2((delegate as ContentInfo.Builder).build()))
    }

    override fun d(l: m.l_2, n: m.n_2) {
        val popup = delegate as m.f_2

        // The null token clears every pending callback, so at most one delayed open is queued at a
        // time.
        popup.g.removeCallbacksAndMessages(null)
        val arrayList: ArrayList<*> = popup.i
        val size = arrayList.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            val next = arrayList[i]
            // Entries are matched by identity, not equality.
            if (l === (next as m.e_2).b) {
                break
            }
            i++
        }
        // A menu not in the list schedules nothing.
        if (i == -1) {
            return
        }
        val i2 = i + 1
        // Null when l is the last entry.
        val entry2 = if (i2 < arrayList.size) arrayList[i2] as m.e_2 else null
        val runner = J6.H0_2(7, this, entry2, n, l)
        val j = SystemClock.uptimeMillis() + 200
        // Tagged with l so that i() can cancel this post by the same token.
        popup.g.postAtTime(runner, l, j)
    }

    override fun e(bundle: Bundle?) {
        y0.c_2.g(delegate as ContentInfo.Builder, bundle)
    }

    override fun f() {
        (delegate as p6.e_2).onConnected(null)
    }

    override fun g(
        l: m.l_2,
        item: MenuItem
    ): Boolean {
        val listener: n.m_2 = (delegate as ActionMenuView).A
            ?: return false
        val toolbar: Toolbar = (listener as aa.c_2).b as Toolbar

        var c = false
        // any() stops at the first handler that consumes the item, and the toolbar listener is
        // then skipped.
        c = (toolbar.G.c as CopyOnWriteArrayList<*>).any { (it as S0.N_2).a.p(item) }

        if (c) {
            return true
        }

        val itemClickListener: n.R0_2? = toolbar.I
        return itemClickListener != null && ((itemClickListener as V9.u_2).a as i.E_2).d.onMenuItemSelected(
            0,
            item
        )
    }

    override fun get(): Any {
        val d = (delegate as r9.q_2).b as m8.d_2
        B.d_2.d(d)
        return d as Any
    }

    override fun h() {
    }

    override fun i(l: m.l_2, n: m.n_2) {
        (delegate as m.f_2).g.removeCallbacksAndMessages(l)
    }

    override fun j(encodedImage: w5.f_2, size: Int, options: w5.j, imageOptions: q5.a_2): w5.c_2? {
        encodedImage.t()
        val imageFormat: j5.c_2 = encodedImage.c
        var colorSpace: ColorSpace? = null
        val h1 = delegate as r9.q_2
        val bool = java.lang.Boolean.FALSE
        if (bool) {
            encodedImage.t()
            colorSpace = encodedImage.j
        }

        if (imageFormat === j5.b_2.a) {
            val config: Bitmap.Config = imageOptions.a
            val bitmapReference = (h1.c as z5.c_2).a(encodedImage, config, size, colorSpace)
            return try {
                encodedImage.t()
                val intValue = encodedImage.d
                encodedImage.t()
                w5.e_2(bitmapReference, options, intValue, encodedImage.e).also {
                        if (w5.a_2.c.contains("is_rounded")) {
                            it.a.put("is_rounded", bool)
                        }
                    }
            }
            finally {
                // Runs whether or not building the result throws.
                F4.b_2.f(bitmapReference)
            }
        }
        if (imageFormat === j5.b_2.c) {
            encodedImage.t()
            // A width or height of -1 fails the decode with u5.a_2 instead of reaching a decoder.
            if (encodedImage.f != -1) {
                encodedImage.t()
                if (encodedImage.g != -1) {
                    val gifDecoder = h1.a as u5.b_2?
                    return if (gifDecoder != null) gifDecoder.j(encodedImage, size, options, imageOptions)
                        else h1.g(encodedImage, imageOptions)
                }
            }
            throw u5.a_2("image width or height is incorrect", encodedImage)
        } else if (imageFormat === j5.b_2.j) {
            val webpDecoder = h1.b as u5.b_2?
            return if (webpDecoder != null) webpDecoder.j(encodedImage, size, options, imageOptions)
                else h1.g(encodedImage, imageOptions)
        } else if (imageFormat === j5.b_2.m) {
            // This format yields no image and no error.
            return null
        } else if (imageFormat === j5.c_2.c) {
            // Unrecognised formats fail; other known formats fall back to h1.g.
            throw u5.a_2("unknown image format", encodedImage)
        } else {
            return h1.g(encodedImage, imageOptions)
        }
    }

    override fun k(menu: m.l_2): Boolean {
        val window: Window.Callback? = (delegate as i.x_2).l.callback
        window?.onMenuOpened(108, menu)
        // Always reports the menu as opened, even when the window has no callback.
        return true
    }

    override fun l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun m(result: java.util.ArrayList<*>) {
        val str: String = result.size.toString()
        val list = ArrayList<String>()
        // Null entries are skipped, so the list can be shorter than result. Only field c of each
        // file is sent.
        for (i in result.indices){
            val mediaFile = result[i] as fa.a_2?
            if (mediaFile != null) {
                val fileName: String = mediaFile.B
                val path: String = mediaFile.b
                val realPath: String = mediaFile.c
                val availablePath: String = mediaFile.a()

                list.add(mediaFile.c)
            }
        }

        val intent = Intent()
        val bundle = Bundle()
        bundle.putStringArrayList("KEY_URL_IMAGE", list)
        intent.putExtras(bundle)
        intent.setClass(
            (delegate as MediaFragment).c0(),
            ActivityPreviewImage::class.java
        )
        (delegate as MediaFragment).previewLauncher.a(intent)


    }

    override fun n(): D.e0_2 {
        throw NullPointerException()
    }
    override fun o(reference: F4.d_2, throwable: Throwable?) {
        val obj: Any? = reference.b()
        val obj2: String = if (obj == null) "<value is null>" else obj.javaClass.getName()
        // Identity hashes print in hex so the owner and the leaked reference can be told apart.
        C4.a_2.l("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(
            System.identityHashCode(reference)), obj2, if (throwable == null)
            ""
         else
            Log.getStackTraceString(throwable))
    }
    override fun onConnectionSuspended(i: Int) {
        (delegate as p6.e_2).onConnectionSuspended(i)
    }

    override fun onSuccess(result: Any?) {
    }

    override fun p(l: m.l_2) {
        (delegate as ActionMenuView).v?.p(l)
    }

    override fun q(uri: Uri?) {
        y0.c_2.f(delegate as ContentInfo.Builder, uri)
    }

    override fun r(th: Throwable) {
        val session = delegate as app.ui.Z_2
        // Holds session.a so the state read and the close happen together.
        synchronized(session.a) {

            session.d.p()

            val n1 = u.t_2.n(session.i)
            // A cancelled future never closes the session; other failures close it only in states
            // 3, 5 and 6.
            if ((n1 == 3 || n1 == 5 || n1 == 6) && th !is CancellationException) {
                I2.y_2.w("CaptureSession", "Opening session with fail " + u.t_2.p(session.i),
                    th)
                session.d()
            }
        }

    }

    override fun s(n: N6.n_2) {
        val f =  n.f()
        // With no f, n.d selects o(null) over i(n.g()).
        if (f == null) {
            if (n.d) {
                (delegate as hd.k).o(null)
            } else {
                (delegate as hd.j).i(n.g())
            }
        } else {
            (delegate as hd.j).i(a.a_2.e(f))
        }
    }

    override fun u(i: Int) {
        y0.c_2.e(delegate as ContentInfo.Builder, i)
    }

    fun updateIndex(index: Int, up: Boolean) {
        (delegate as D.S).also {
            if (up) it.g(index)
        }
    }

    fun addMigrations(vararg migrations: s2.a_2)
    {
        for (migration in migrations) {
            @Suppress("UNCHECKED_CAST")
            val container = delegate as LinkedHashMap<Int, MutableMap<Int, s2.a_2>>
            // Keyed by the start version a, then by the end version b; the TreeMap keeps end
            // versions sorted.
            val b: MutableMap<Int, s2.a_2>? = container[migration.a]
            if (b == null) {
                container[migration.a] = TreeMap<Int, s2.a_2>()
            }
            // Never null here, since the missing map was inserted just above.
            val b2: MutableMap<Int, s2.a_2>? = container[migration.a]
            if (b2 != null) {
                // A duplicate (a, b) pair replaces the earlier migration and only logs a warning.
                if (b2.containsKey(migration.b)) {
                    val overwritten: s2.a_2? = b2[migration.b]
                    Log.w(
                        "ROOM",
                        "Overriding migration $overwritten with $migration"
                    )
                }
                b2[migration.b] = migration
            }

        }


    }



    fun createAnimatedImage(
        animImage: Q2.i_2?,
        fromTargetResolution: Rect?
    ): m5.a_2 {
        val s = delegate as AnimatedFactoryV2Impl
        // Created once and shared by every later call.
        if (s.g == null) {
            s.g = p5.l_2(20)
        }

        return m5.a_2(s.g, animImage, fromTargetResolution, s.d)


    }

    fun updateCurrentPath(path: String) {


        val e = delegate as ActivityPreviewImage
        // A finishing activity is left untouched.
        if (e.isFinishing()) {
            return
        }



        val bindingView: ViewPagerBindingBase = e.mBinding
        Log.e("currentItem", bindingView.viewPager.getCurrentItem().toString())
        Log.e("path", path)
        Log.e("exists", File(path).exists().toString())
        Log.e("Uri", Uri.fromFile(File(path)).toString())

        // update item real
        if (bindingView.viewPager.getCurrentItem() >= e.imagePaths.size || bindingView.viewPager.getCurrentItem() >= e.imageViews.size) {
            return
        }
        e.imagePaths[bindingView.viewPager.getCurrentItem()] = path

        val zoomableDraweeView = e.imageViews[bindingView.viewPager.getCurrentItem()] as ZoomableDraweeView

        val b = O4.b_2.a.get()
        b.c(Uri.fromFile(File(path)))
        b.f = true
        // A new controller is set so the view reloads the new file.
        zoomableDraweeView.setController(b.a())

    }

    fun putRequired(key: CaptureRequest.Key<*>?, value: Any?) {
        (delegate as D.f0_2).also {
            // The key is converted by t.a_2.M and stored with the REQUIRED option priority.
            it.r(t.a_2.M(key), D.L_2.REQUIRED, value)

        }
    }
}
