/*
 * Handles taps on a group word row in two stages: mode 0 opens a confirmation dialog whose OK
 * button gets a fresh listener in mode 1, and any non-zero mode does the removal. Removal reads
 * the word's id and text from the adapter's items, requires the host fragment's permission
 * listener to report a current group, then runs GroupWordDeleteTask in a coroutine on the main
 * dispatcher. The host must be a GroupWordSettingFragment and the items an ArrayList of
 * ModelGroupWords, or the casts throw.
 */
package app.group.ui

import android.view.View
import app.forward.SearchableListAdapter
import app.group.mute.GroupWordDeleteTask
import app.group.mute.GroupWordSettingFragment
import app.util2.AppUtils
import app.util5.DialogBuilder
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.ModelGroupWords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.py.hichat.R

/** @noinspection UNCHECKED_CAST*/
class GroupWordClickListener(
    val adapter: SearchableListAdapter,
    val holder: GroupWordViewHolder,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val builder: DialogBuilder =
                    DialogBuilder((adapter.host as GroupWordSettingFragment).requireActivity())
                builder.iconType = 1
                builder.setTitle(R.string.group_word_dialog_title)
                builder.setNegativeButton(R.string.dialog_cancel, null)
                builder.setPositiveButton(R.string.dialog_ok, GroupWordClickListener(adapter, holder, 1))
                builder.show()
            }

            else -> {

                val fragment: GroupWordSettingFragment = adapter.host as GroupWordSettingFragment
                // Read at click time, so it follows the row's current binding, not its position
                // when the listener was made.
                val id: String = (adapter.items as java.util.ArrayList<ModelGroupWords>)
                    .get(holder.bindingAdapterPosition).id
                val word: String = (adapter.items as java.util.ArrayList<ModelGroupWords>)
                    .get(holder.bindingAdapterPosition).word
                fragment.showProgressDialog()
                val activityGroupPermission = fragment.listener
                if (activityGroupPermission == null ||
                    (activityGroupPermission as ActivityGroupPermission).currentGroupId() == null
                ) {
                    return
                }
                val mainDispatcher = Dispatchers.Main
                AppUtils.createScope(mainDispatcher, mainDispatcher)
                    .launch { GroupWordDeleteTask(fragment, id, word).invokeSuspend() }
            }
        }
    }
}
