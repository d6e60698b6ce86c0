/*
 * Sends a new group name together with the icon URL the owner currently holds. On success it
 * refreshes the avatar letter and color, copies the name into the host's group item and shows a
 * non-cancelable confirmation. A 401 closes the host, while other codes and an empty body show a
 * message dialog.
 */
package app.group

import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.DialogBuilder
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.ActivityGroupInfo
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GroupNameUpdater(
    private val owner: GroupEditFragment,
    private val groupName: String,
) {
    suspend fun run(): Unit {
        // The group id loses every ".0" before sending, so "42.0" goes out as "42".
        val json = withContext(Dispatchers.IO) {
            (AppGlobals.apiClient).updateGroup(
                owner.mGroupItem.groupId.replace(".0", ""),
                groupName,
                owner.iconUri,
                null
            )
        }
        if (!owner.isAdded)
            return
        owner.dismissDialog()

        if (json.isNotEmpty()) {
            val result = AppUtils.parseJson(ResponseBean::class.java, json)
            if (result.code == 200) {
                // Takes the first code point rather than the first char, so a name starting with
                // an emoji shows the whole emoji. groupName must not be empty here, because
                // codePointAt(0) throws on an empty string.
                owner.binding.contentText.text = String(Character.toChars(groupName.codePointAt(0)))
                owner.binding.contentText.setBackgroundColor(
                    Color.parseColor(
                        ChatUtils.stringToColor(groupName)
                    )
                )

                owner.listener?.let {
                    (it as ActivityGroupInfo).groupItem?.groupName = groupName
                }
                DialogBuilder(owner.requireActivity()).apply {
                    cancelable = false
                    iconType = 2
                    setTitle(result.strRes)
                    // OK hands the new icon to the host and goes back.
                    setPositiveButton(R.string.ok, FragmentClickListener(owner, 2))
                }.show()

            } else if (result.code == 401) {
                owner.listener?.finish()
            } else {
                owner.showMessageDialog(
                    owner.getString(result.strRes)
                )
            }
        } else {
            owner.showMessageDialog(
                owner.getString(R.string.err_system)
            )
        }
    }
}
