/*
 * Handles taps on the new-member banner and its close control. Both paths clear the view model's
 * streamerState and hide newMemberMask at once. They then launch clickNewMemberAdCoroutine or
 * closeNewMemberAdCoroutine in the view model's scope. Each call gets the first stuff item's
 * bannerId and the data's branch.
 */
package app.chat.task

import android.view.View
import androidx.lifecycle.viewModelScope
import app.call.BaseActivity
import app.chat.util.ChatUiUtils
import com.py.hichat.models.BannerListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livehome.clickNewMemberAdCoroutine
import app.livehome.closeNewMemberAdCoroutine

/**
 * Handles clicks on the new-member banner (opcode 0) and on its close control (other opcodes).
 */
class BannerClickListener(
    @JvmField val fragment: LiveHomeFragment,
    @JvmField val data: BannerListData,
    @JvmField val opcode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opcode) {
            0 -> {
                // The invite link is handled only when the host activity is a BaseActivity.
                // Otherwise that step is skipped, but the banner is still dismissed and the click
                // coroutine still launched.
                val act = fragment.activity as? BaseActivity

                // first() throws on an empty stuffList; LiveStreamHomeObserver attaches this
                // listener only after checking that the list is not empty.
                act?.let { chatActivity ->
                    ChatUiUtils.handleInviteLink(
                        chatActivity,
                        data.stuffList.first().url,
                        "",
                        data.stuffList.first().bannerId,
                        data.stuffList.first().id,
                        data.branch,
                        ""
                    )
                }

                fragment.viewModel.streamerState.value = null
                fragment.binding.newMemberMask.visibility = View.GONE

                val adId = data.stuffList.first().bannerId
                val calledBranch = data.branch

                // No dispatcher is given, so this runs on viewModelScope's main dispatcher, while
                // the close path runs on Dispatchers.IO.
                fragment.viewModel.viewModelScope.launch {
                    clickNewMemberAdCoroutine(
                        adId,
                        calledBranch
                    )
                }
            }
            else -> {
                fragment.viewModel.streamerState.value = null
                fragment.binding.newMemberMask.visibility = View.GONE

                // The close path passes the same bannerId as the click path.
                val streamerId = data.stuffList.first().bannerId
                val calledBranch = data.branch

                fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    closeNewMemberAdCoroutine(
                        streamerId,
                        calledBranch
                    )
                }
            }
        }
    }
}
