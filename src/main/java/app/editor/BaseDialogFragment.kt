/*
 * Base dialog that shows as a bottom-anchored, full-size window over a half-dimmed backdrop with a
 * transparent background, and catches and prints exceptions from showing and dismissing.
 * Subclasses build their view in the two-argument onCreateView, which receives the framework's
 * three-argument call. showDialog records the manager and uses the class's canonical name as the
 * tag.
 */
package app.editor

import androidx.fragment.app.FragmentManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {
    /**
     * Set only by showDialog; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var manager: FragmentManager

    /** The view is built here; the saved state is not read (the framework's call is handed on). */
    open fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?): android.view.View? = null

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? = onCreateView(inflater, container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, 0)
    }

    /**
     * Final, so every subclass gets the same window setup each time the dialog starts.
     */
    final override fun onStart() {
        super.onStart()
        var window: Window? = null
        dialog?.also { window = it.window }
        // With no dialog or no window, the window is left as the framework made it.
        if (null != window) {
            val attributes = window!!.attributes
            attributes.gravity = Gravity.BOTTOM
            window!!.decorView.setPadding(0, 0, 0, 0)
            window!!.setDimAmount(0.5f)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // In setLayout, -1 in both dimensions is MATCH_PARENT, so the window spans the full
            // width and height.
            window!!.setLayout(-1, -1)
        }
    }

    fun showDialog(manager: FragmentManager) {
        this.manager = manager
        show(manager, javaClass.canonicalName)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // Shows only while the manager is neither destroyed nor past saving its state. Exceptions
        // from showing are printed, not rethrown.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Like show, this prints any exception from dismissing instead of letting it reach the caller.
     */
    fun dismissSafely() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
