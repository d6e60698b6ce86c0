/*
 * Fetches the group's current call state on the IO dispatcher and applies it to the group chat
 * page. The reply is parsed into a ResponseBean. A 200 reply is parsed again as a ModelGroupCall,
 * which sets isGroupCalling, the call banner, the caller's name and avatar, and the call type. A
 * 401 closes the page, other codes toast the mapped error, and an empty reply toasts a system
 * error. Every step after the fetch touches the page's views, so load must resume on the main
 * thread.
 */
package app.chat.tasks

import app.databinding.*
import android.view.View
import app.util2.AppUtils
import app.util5.MediaHelperHolder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelGroupCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

class GroupCallLoader(
    private val page: ActivityGroupChatPage,
) {
    suspend fun load() {
        // GroupCallFetch is run as the IO block and its String result is the raw reply. An empty
        // result counts as a failure below.
        val responseJson = withContext(Dispatchers.IO, GroupCallFetch(page, null) as suspend CoroutineScope.() -> String)
        // The page may have closed while the request was in flight, so none of its views are
        // touched then.
        if (page.isFinishing) return
        if (responseJson.isNotEmpty()) {
            val responseBean: ResponseBean = AppUtils.parseJson(ResponseBean::class.java, responseJson) as ResponseBean
            if (responseBean.code == 200) {
                // The data arrives as a generic parsed value, so it is turned back into JSON text
                // and parsed again as the typed model.
                val dataStr = Gson().toJson(responseBean.data)
                if (dataStr != null) {
                    val appConfig: ModelGroupCall = AppUtils.parseJson(ModelGroupCall::class.java, dataStr) as ModelGroupCall
                    page.isGroupCalling = appConfig.isCalling
                    // When no call is running, the banner and loading view are hidden and the call
                    // button is refreshed.
                    if (!page.isGroupCalling) {
                        page.isGroupCalling = false
                        page.binding.callLayout.visibility = View.GONE
                        page.updateGroupCallButton()
                        page.binding.loadingView.visibility = View.GONE
                    }
                    if (!page.isFinishing) {
                        page.runOnUiThread(GroupChatUiRunnable(page, 3))
                    }
                    if (!page.isFinishing) {
                        page.binding.loadingView.visibility = View.GONE
                        if (appConfig.isCalling) {
                            val len = page.groupMembers.size
                            // Finds the caller among the loaded members by memberId. If no member
                            // matches, the name and avatar keep what they showed before.
                            for (n in 0..<len) {
                                if (page.groupMembers[n].memberId == appConfig.memberId) {
                                    page.binding.callerNameView.text = page.groupMembers[n].displayName
                                    if (page.groupMembers[n].icon != null) {
                                        page.binding.avatarView?.setImageURI(MediaHelperHolder.helper.normalizeUrl(page.groupMembers[n].icon))
                                    } else {
                                        page.binding.avatarView?.setImageURI("")
                                    }
                                    // This check decides the final avatar. It sets either the real
                                    // icon or the fixed spy image, replacing the icon set just
                                    // above.
                                    if (page.canViewUserInfo()) {
                                        if (page.groupMembers[n].icon != null) {
                                            page.binding.avatarView?.setImageURI(MediaHelperHolder.helper.normalizeUrl(page.groupMembers[n].icon))
                                        } else {
                                            page.binding.avatarView?.setImageURI("")
                                        }
                                    } else {
                                        page.binding.avatarView?.setActualImageResource(R.drawable.spy)
                                    }
                                    break
                                }
                            }
                            // The comparison ignores case, so "video" and "Video" both mean a
                            // video call. Any other value, even empty, is treated as voice and
                            // sets lastHistoryIsCall.
                            if (appConfig.type.uppercase() == "VIDEO") {
                                page.lastHistoryIsCall = false
                                page.binding.callTypeView.setText(R.string.video_call)
                            } else {
                                page.lastHistoryIsCall = true
                                page.binding.callTypeView.setText(R.string.voice_call)
                            }
                            // The banner takes the place of the start-call button while a call is
                            // active.
                            page.binding.callLayout.visibility = View.VISIBLE
                            page.binding.callButton.visibility = View.GONE
                            page.binding.loadingView.visibility = View.GONE
                        }
                    }
                    // Runs after every 200 reply, whether or not a call is active.
                    page.loadOverseasFeatures()
                }
            } else if (responseBean.code == 401) {
                // A 401 ends the activity instead of showing an error.
                page.finish()
            } else {
                // strRes is used as a string resource id for the error text.
                val msg = page.getString(responseBean.strRes)
                page.showToast(msg)
            }
        } else {
            val msg = page.getString(R.string.err_system)
            page.showToast(msg)
        }
    }
}
