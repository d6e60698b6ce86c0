package app.chat.tasks

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ContactItem
import kotlinx.coroutines.launch

/**
 * The three controls of the create-group step: 0 picks the group icon from the camera or the
 * gallery, 1 creates the group with the typed name, the icon and the picked members, 2 goes on to
 * the group's permissions with them.
 */
class GroupEditClickListener(private val fragment: CreateGroupFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ids are sent without ".0", so "123.0" goes out as "123".
        val ids = ArrayList(fragment.selectedContacts.map { (it as ContactItem).contactId.replace(".0", "") })
        val name = fragment.mBinding.editText.text.toString().trim()
        when (action) {
            0 -> AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.pick_image_chooser_title)
                .setItems(
                    arrayOf(fragment.getString(R.string.pick_image_camera), fragment.getString(R.string.pick_image_gallery)),
                    PhotoSourceClickListener(0, fragment),
                )
                .show()
            1 -> {
                // Disabled until the server answers, so repeated taps cannot create the group twice.
                fragment.mBinding.titleView.isEnabled = false
                fragment.showProgressDialog()
                fragment.lifecycleScope.launch { createGroupCoroutine(fragment, name, fragment.groupIcon, ids) }
            }
            else -> (fragment.listener as? ActivityCreateGroup)?.let { host ->
                host.groupName = name
                host.groupIcon = fragment.groupIcon
                host.showFragment(CreateGroupPermissionFragment())
            }
        }
    }
}
