/*
 * Implements many unrelated callback interfaces in one class and picks each method's behaviour
 * from the mode passed to the constructor. Modes choose among consumers, mapping functions,
 * component factories, capture-result checks and window-inset listeners. A mode that a method does
 * not list falls to that method's else branch. Modes 5 and 8 create a new mode-10 instance as the
 * mapper that reads each element's c field.
 */
package app.media

import Z0.X_2
import android.hardware.camera2.TotalCaptureResult
import android.view.View
import android.view.ViewGroup
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.igexin.sdk.IUserLoggerInterface
import com.py.hichat.SplashActivity
import app.media.F_2
import java.util.concurrent.ExecutorService
import app.ui.L_2
import app.ui.N_2
import y0.k0_2
import z7.d0_2

class MultiHandler(@JvmField val mode: Int) : A1.u_2, f.b_2, y7.e_2, l1.n_2, M7.f_2, c1.g_2,
    IUserLoggerInterface, t7.w_2, q.a_2, y0.p_2 {

    override fun a() {
    }

    override fun accept(value: Any?) {
        when (mode) {
            // Mode 9 calls b.a() on the request object, and every other mode treats the value as
            // an executor to shut down.
            9 -> (value as app.net.request.Z_2).b.a()
            else -> (value as ExecutorService).shutdown()
        }
    }

    override fun apply_2(input: Any?): Any? {
        when (mode) {
            3 -> return z7.J_2.z((input as t1.h_2).a)
            // Modes 5 and 8 differ only in how they reach the group, and both map group.b through
            // a mode-10 handler.
            5 -> {
                val source = input as m1.q_2
                source.l()
                val group = source.I
                return z7.J_2.u(z7.s_2.v(group.b, MultiHandler(10)))
            }
            7 -> return (input as A1.r_2).c().javaClass.simpleName
            8 -> {
                val group = (input as app.net.request.B_2).k()
                return z7.J_2.u(z7.s_2.v(group.b, MultiHandler(10)))
            }
            10 -> return (input as X_2).c
            14 -> return true
            15 -> return null
            17 -> return (input as List<*>).contains(true)
            18 -> {
                L_2.g
                return false
            }
            21 -> {
                N_2.h
                return false
            }
            22 -> return (input as X1.a_2).b
            23 -> return (input as X1.a_2).c
            else -> return null
        }
    }

    fun shouldProcess(result: TotalCaptureResult?): Boolean {
        return when (mode) {
            // Modes 16 and 19 pass false as the second argument, and all other modes pass true.
            16 -> D.I_2.f(result, false)
            19 -> D.I_2.f(result, false)
            else -> D.I_2.f(result, true)
        }
    }

    override fun g(): Array<A1.r_2> {
        when (mode) {
            // Mode 0 supplies a single F_2 built from X1.k.N0, a zero-valued c1.y_2 and a wrapper
            // around d0_2.e, while other modes supply one i2.d_2.
            0 -> {
                val base = X1.k.N0
                val initial = c1.y_2(0L)
                z7.J_2.b
                val empty = d0_2.e
                val wrapper = Ob.a_2(empty, 0)
                return arrayOf<A1.r_2>(F_2(1, 1, base, initial, wrapper))
            }
            else -> return arrayOf<A1.r_2>(i2.d_2())
        }
    }

    override fun k(container: q9.d_2?): Any? {
        when (mode) {
            // Mode 6 delegates to the installations registrar, and every other mode delegates to
            // the performance registrar.
            6 -> return FirebaseInstallationsRegistrar.a(container)
            else -> return FirebasePerfRegistrar.a(container)
        }
    }

    override fun l(result: Any?) {
        val permissions = result as Map<String, Boolean>
        var yes = true

        // yes becomes false once any permission is denied, and an empty map leaves it true.
        for ((_, value) in permissions) {
            if (!value && yes) {
                yes = false
            }
        }
    }

    override fun log(s: String) {
        SplashActivity.O
        // Push SDK log lines are discarded.
    }

    override fun onApplyWindowInsets(view: View, insets: k0_2): k0_2 {
        when (mode) {
            // Mode 24 turns system-bar insets into top and bottom margins rather than padding.
            24 -> {
                // 7 = system bars
                val systemBars = insets.a.g(7)
                val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
                mlp.topMargin = systemBars.b
                mlp.bottomMargin = systemBars.d
                view.layoutParams = mlp
                return k0_2.b
            }
            else -> {
                val impl = insets.a
                // 1 = status bars, 2 = navigation bars, 8 = IME
                val statusBars = impl.g(1)
                val navigationBars = impl.g(2)
                val ime = impl.g(8)
                // The bottom padding takes the larger of the navigation-bar and IME heights, so a
                // 48 px bar with a 300 px keyboard open pads the view by 300 px.
                view.setPadding(
                    statusBars.a + navigationBars.a,
                    statusBars.b,
                    statusBars.c + navigationBars.c,
                    Math.max(navigationBars.d, ime.d)
                )
                return insets
            }
        }
    }
}
