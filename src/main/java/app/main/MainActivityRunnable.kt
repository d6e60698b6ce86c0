/*
 * Deferred MainActivity work chosen by kind: 0 requests a list reload and records whether a market
 * code is set, and any other kind reloads feedback.
 */
package app.main

import com.py.hichat.MainActivity

class MainActivityRunnable(
    private val activity: MainActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.viewModel.setReloadList(true)
                activity.viewModel.setHasMarketCode(com.py.hichat.models.ProfileMyData.marketCode.isNotEmpty())
            }

            else -> {
                activity.vmFeedback.loadFeedback()
            }
        }
    }
}
