/*
 * Handles a selected string for GroupHistoryFragment, with type choosing its use. Type 0 opens an
 * app detail view for a non-empty path, 1 sets baseQuery, and any other type sets sortField.
 */
package app.chat.tasks

import androidx.lifecycle.lifecycleScope
import com.py.hichat.R
import kotlinx.coroutines.launch

class PathSelectCallback(
    private val owner: GroupHistoryFragment,
    private val type: Int,
) : (String) -> Unit {
    override fun invoke(path: String) {
        when (type) {
            0 -> {
                if (path.isNotEmpty()) {
                    val message = owner.getString(R.string.fame_ex_copy_trading)
                    owner.lifecycleScope.launch {
                        owner.openAppDetail(path, message)
                    }
                }
            }

            1 -> {
                // Both filter changes reload from page 1, so results restart under the new
                // setting.
                owner.baseQuery = path
                owner.requestPage(1)
            }

            else -> {
                owner.sortField = path
                owner.requestPage(1)
            }
        }
    }
}
