/*
 * Fetches the group's authority settings on the IO dispatcher, then parses them back on the
 * calling context and applies them. On success it copies the two flags into the activity's group
 * item, sets the footer name, and shows or hides the third row and the avatar. It then launches
 * ApplyGroupMemberInfo. A 401 finishes the activity, while any other code or an empty result shows
 * a toast.
 */
package app.group

import android.util.Log
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.models.ModelGroupAuth
import app.forward.ClickDispatcher
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun GroupAuthLoader(fragment: GroupInfoFragment) {

    val result = withContext(Dispatchers.IO) {
        GroupAuthorityFetcher(fragment)
    }

    // The fragment may have been detached during the network call. Its views and getString would
    // fail after that, so the result is dropped.
    if (!fragment.isAdded) return

    if (result.isNotEmpty()) {

        val response =
            AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean

        if (response.code == 200) {

            // Round-trips the untyped data field through Gson so it can be parsed again as
            // ModelGroupAuth.
            val json = Gson().toJson(response.data) ?: return

            val groupAuth =
                AppUtils.parseJson(
                    ModelGroupAuth::class.java,
                    json
                ) as ModelGroupAuth

            Log.e("getGroupAuthAPI editGroupNickname", groupAuth.editGroupNickname.toString())
            Log.e("getGroupAuthAPI showGroupNumber", groupAuth.showGroupNumber.toString())

            val showGroupNumber = groupAuth.showGroupNumber
            val editGroupNickname = groupAuth.editGroupNickname

            val listener = fragment.listener
            if (listener != null) {
                (listener as ActivityGroupInfo).groupItem?.let {
                    // The safe calls leave both flags unchanged when the group item or its
                    // groupAuthority is null.
                    it.groupAuthority?.showGroupNumber = showGroupNumber
                    it.groupAuthority?.editGroupNickname = editGroupNickname
                }
            }

            fragment.binding.footerTextView.text =
                fragment.listener?.let { (it as ActivityGroupInfo).getDisplayGroupName() }

            // The avatar follows editGroupNickname only while the row is shown. When
            // showGroupNumber is false the row is hidden and the avatar keeps whatever visibility
            // it had.
            if (showGroupNumber) {

                fragment.binding.thirdItemLayout.visibility = View.VISIBLE

                if (editGroupNickname)
                    fragment.binding.avatarView.visibility = View.VISIBLE
                else
                    fragment.binding.avatarView.visibility = View.GONE

                // The dispatcher gets the groupAuth just parsed, so the row acts on these freshly
                // loaded settings.
                fragment.binding.thirdItemLayout.setOnClickListener(
                    ClickDispatcher(24, groupAuth, fragment)
                )
            } else {
                fragment.binding.thirdItemLayout.visibility = View.GONE
            }

            // launch returns at once, so this function does not wait for the member info to be
            // applied.
            AppUtils.createScope(Dispatchers.Main, Dispatchers.Main).launch {
                ApplyGroupMemberInfo(fragment, groupAuth)()
            }

        } else if (response.code == 401) {
            fragment.requireActivity().finish()
        } else {
            fragment.showToast(
                fragment.getString(response.strRes)
            )
        }

    } else {
        fragment.showToast(
            fragment.getString(R.string.err_system)
        )
    }
}
