/*
 * Click handler for single-choice rows and album items, keyed by position. Types 0 and 1 keep one
 * checked row: they uncheck the row at the stored selectedIndex, check the clicked row and store
 * its index. They then copy the row label's tag into the activity's selectedType or the fragment's
 * selectedId. Type 2 decrypts the album item's text into a path and opens it in the video player.
 */
package app.chat.tasks

import app.group.GroupPermissionFragment
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.pictures.ActivityShowPicture
import app.databinding.CheckItemBinding

/**
 * One click handler serves three lists, selected by type. owner is cast to the class that matches
 * the type, so a mismatched pair throws ClassCastException.
 */
class SelectionClickListener(
    private val position: Int,
    private val type: Int,
    private val owner: Any,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        // Types outside 0 to 2 match no branch and the click does nothing.
        when (type) {
            0 -> {
                val fragment = owner as CreateGroupPermissionFragment
                val previousIndex = fragment.selectedIndex
                // Clicking the row that is already selected changes nothing, so a row cannot be
                // unchecked by clicking it again.
                if (position != previousIndex) {
                    // -1 means no row is selected yet, so there is nothing to uncheck.
                    if (previousIndex != -1) {
                        (fragment.shortcutViews[previousIndex] as CheckItemBinding).checkBox.setChecked(
                            false,
                        )
                    }
                    (fragment.shortcutViews[position] as CheckItemBinding).checkBox.setChecked(true)
                    fragment.selectedIndex = position
                    // If the fragment is not attached to an ActivityCreateGroup, the checkboxes
                    // and selectedIndex still change but selectedType is not written.
                    val activity = fragment.activity as? ActivityCreateGroup
                    if (activity != null) {
                        activity.selectedType =
                            (fragment.shortcutViews[position] as CheckItemBinding).labelView.tag.toString()
                    }
                }
            }

            1 -> {
                val fragment = owner as GroupPermissionFragment
                val previousIndex = fragment.selectedIndex
                if (position != previousIndex) {
                    if (previousIndex != -1) {
                        (fragment.pendingMembers[previousIndex] as CheckItemBinding).checkBox
                            .setChecked(false)
                    }
                    (fragment.pendingMembers[position] as CheckItemBinding).checkBox.setChecked(
                        true,
                    )
                    fragment.selectedIndex = position
                    fragment.selectedId =
                        (fragment.pendingMembers[position] as CheckItemBinding).labelView.tag.toString()
                }
            }

            2 -> {
                val activity = owner as ActivityShowPicture
                val path = AppUtils.decrypt(activity.albumItems[position].text)
                ChatUtils.openVideoPlayer(activity, path)
            }

        }
    }
}
