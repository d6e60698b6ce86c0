/*
 * Suspends the calling coroutine, then makes thirdRowLayout visible.
 */
package app.register

import android.view.View
import kotlinx.coroutines.delay

suspend fun RegisterFragment.showHintDelayed() {
    // 5秒后显示
    delay(5000)
    binding.thirdRowLayout.visibility = View.VISIBLE
}
