/*
 * Routes view-model results back into the stream settings screen, with kind deciding how the
 * untyped value is read. Kind 0 takes a ModelLiveList and refreshes the stream list. Kind 1 takes
 * the success flag of a live-stream start, then either opens the group chat or returns RESULT_OK,
 * and closes the screen. Any other kind treats the value as an error code and shows its message.
 */
package app.group

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.util5.ChatUtils
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.contacts.group.ActivityGroupStreamSetting
import com.py.hichat.models.ModelLiveList

class GroupStreamSettingCallback(private val setting: ActivityGroupStreamSetting, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val b = setting
        when (kind) {
            0 -> {
                // A null list is ignored and leaves the progress bar showing.
                val code = p1 as ModelLiveList?
                if (code != null) {
                    val adapter = b.mGroupStreamListRecyclerViewAdapter
                    adapter.data = code.data
                    adapter.notifyDataSetChanged()
                    b.mBinding.progressBar.visibility = View.GONE
                }
            }

            1 -> {
                val success = p1 as Boolean
                b.dismissLoading()
                b.mBinding.progressBar.visibility = View.GONE
                if (success) {
                    // mForResult chooses between opening the group chat with its id, name and icon
                    // and returning a result to the caller; the screen finishes in both cases.
                    if (!b.mForResult) {
                        val bundle = Bundle()
                        bundle.putString("KEY_GROUP", b.mGroupId)
                        bundle.putString("KEY_GROUP_NAME", b.mGroupName)
                        bundle.putString("KEY_GROUP_ICON", b.mGroupIcon)
                        ChatUtils.startActivityWithExtras(
                            b,
                            ActivityGroupChatPage::class.java,
                            bundle
                        )
                    }else{
                        b.setResult(Activity.RESULT_OK)
                    }
                    b.finish()
                }else{
                    // On failure, the start button that GroupStreamSettingClickListener disabled
                    // is enabled again only when a placeholder id exists.
                    if(b.placeholder.isNotEmpty()) {
                        b.mBinding.textView2.isEnabled = true
                    }
                }
            }

            else -> {
                val code = p1 as Int?
                if (code == 200) return
                val strRes: Int = code!!
                // Look up the message for the error code, falling back to a default text
                var id = 2131951972
                // For example, a code that equals some entry's code shows that entry's stringRes,
                // while a code with no matching entry keeps the default id.
                for (errorCode in UtilErrorCode.values()) {
                    if (errorCode.code == strRes) {
                        id = errorCode.stringRes
                        break
                    }
                }
                b.showToast(b.getString(id))
                // Setting the error value back to 200 clears it, and a 200 that reaches this
                // branch returns at once without showing a toast.
                b.mViewModelLiveList.mutableErrMsg.value = 200
            }
        }
    }
}
