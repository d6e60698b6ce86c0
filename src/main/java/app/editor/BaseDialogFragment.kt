package app.editor

import S0.X_2
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import app.fragment.DialogFragmentBase

open class BaseDialogFragment : DialogFragmentBase() {
    lateinit var manager: X_2

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, 0)
    }

    final override fun onStart() {
        super.onStart()
        var window: Window? = null
        dialog?.also { window = it.window }
        if (null != window) {
            val attributes = window!!.attributes
            attributes.gravity = Gravity.BOTTOM
            window!!.decorView.setPadding(0, 0, 0, 0)
            window!!.setDimAmount(0.5f)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // -1 is MATCH_PARENT for both sides, so the dialog fills the window over a transparent
            // background with a half-strength dim.
            window!!.setLayout(-1, -1)
        }
    }

    fun showDialog(manager: X_2) {
        this.manager = manager
        // The class's canonical name serves as the fragment tag.
        show(manager, javaClass.canonicalName)
    }

    final override fun show(manager: X_2, tag: String?) {
        // Shows only when neither manager.J nor manager.O() holds. Exceptions from showing are
        // printed, not rethrown.
        if (!manager.J && !manager.O()) {
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dismissSafely() {
        try {
            // Exceptions during dismissal are printed rather than propagated.
            super.dismissInternal(false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
