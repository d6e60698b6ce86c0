/*
 * Keeps at most one toast on screen by cancelling the previous toast before showing a new one; a
 * null message only cancels.
 */
package app.util3

import android.content.Context
import android.widget.Toast

object ToastUtil {

    private var currentToast: Toast? = null

    fun showToast(context: Context, message: String?) {
        currentToast?.cancel()
        message?.let {
            currentToast = Toast.makeText(context, it, Toast.LENGTH_SHORT).also { toast ->
                toast.show()
            }
        }
    }
}
