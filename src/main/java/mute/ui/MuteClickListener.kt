/*
 * Handles the clicks of the mute settings screen, with one listener instance per button and the
 * behaviour chosen by the action code given at construction. Codes 0, 1 and 2 only change local
 * screen state. Any other code sends the selected ids to the server with the prompt setting turned
 * on. The endpoint depends on the activity's pendingFlag, which MutePageChangeListener sets from
 * the selected tab. A successful request clears the selection and reloads the matching fragment's
 * list.
 */
package mute.ui

import android.view.View
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.settings.mute.ActivityMute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The action value picks the behaviour in onClick: 0 goes back, 1 selects, 2 cancels, and any
 * other value runs the request. The mute screen is the one whose selection and fragments are read
 * and changed.
 */
class MuteClickListener(
    private val mute: ActivityMute,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = mute
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> { // Select
                activity.setSelectionMode(true)
            }
            2 -> { // Cancel
                // The ids are cleared before updateRemoveButton is called, so the button reflects
                // the empty selection when selection mode ends.
                activity.selectedIds.clear()
                activity.updateRemoveButton()
                activity.setSelectionMode(false)
            }
            else -> {
                // With nothing selected the click does nothing, so no request with an empty idList
                // is sent.
                if (activity.selectedIds.isNotEmpty()) {
                    // pendingFlag is true while the group tab (page 1) is shown and false on the
                    // contact tab (page 0).
                    if (activity.pendingFlag) {
                        // Group tab
                        CoroutineScope(Dispatchers.Main).launch {
                            // Starts empty, so if building or sending the request throws, the code
                            // below falls through to the err_system toast.
                            var response: String? = ""
                            // The JSON body is built and sent on the IO dispatcher. The rest of
                            // the coroutine resumes on the main thread, where it can touch the
                            // views.
                            withContext(Dispatchers.IO) {
                                try {
                                    val jsonParam = JSONObject()
                                    val ids = JSONArray()
                                    for (id in activity.selectedIds) {
                                        // Removes the text ".0" from each group id, so "123.0" is
                                        // sent as "123". The contact branch sends its ids
                                        // unchanged.
                                        val sid = id.replace(".0", "")
                                        ids.put(sid)
                                    }
                                    // The body has the shape {"idList":[...],
                                    // "setting":{"prompt":true}} and is sent with PATCH.
                                    jsonParam.put("idList", ids)
                                    val setting = JSONObject()
                                    setting.put("prompt", true)
                                    jsonParam.put("setting", setting)
                                    response = ApiService.sendRequest(
                                        "/group/relation/setting",
                                        "PATCH",
                                        jsonParam.toString(),
                                        ""
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // The activity may have been closed while the request ran, and
                            // returning here keeps the code below from touching a finishing
                            // screen.
                            if (activity.isFinishing) return@launch

                            activity.dismissLoading()

                            // A non-empty body is parsed as ResponseBean, and its code decides
                            // between refreshing, finishing the screen or showing the server's
                            // message.
                            if (response!!.isNotEmpty()) {
                                val responseBean = AppUtils.parseJson(ResponseBean::class.java, response)
                                if (responseBean.code == 200) {
                                    // On success the selection is emptied and the group list is
                                    // reloaded from the server, so the list reflects the new
                                    // settings.
                                    activity.selectedIds.clear()
                                    activity.updateRemoveButton()
                                    activity.mFragmentMuteGroup.loadGroups() // Reload group
                                    activity.showToast(activity.getString(responseBean.strRes))
                                } else if (responseBean.code == 401) {
                                    // A 401 code closes the screen without showing a toast.
                                    activity.finish()
                                } else {
                                    activity.showToast(activity.getString(responseBean.strRes))
                                }
                            } else {
                                activity.showToast(activity.getString(R.string.err_system))
                            }
                        }
                    } else {
                        // Contact tab
                        CoroutineScope(Dispatchers.Main).launch {
                            // Follows the same flow as the group branch, but uses the contact
                            // endpoint and reloads the contact fragment.
                            var response: String? = ""
                            withContext(Dispatchers.IO) {
                                try {
                                    val jsonParam = JSONObject()
                                    val ids = JSONArray()
                                    for (id in activity.selectedIds) {
                                        ids.put(id)
                                    }
                                    jsonParam.put("idList", ids)
                                    val setting = JSONObject()
                                    setting.put("prompt", true)
                                    jsonParam.put("setting", setting)
                                    response = ApiService.sendRequest(
                                        "/member/contact/setting",
                                        "PATCH",
                                        jsonParam.toString(),
                                        ""
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            if (activity.isFinishing) return@launch

                            activity.dismissLoading()

                            if (response!!.isNotEmpty()) {
                                val responseBean = AppUtils.parseJson(ResponseBean::class.java, response)
                                if (responseBean.code == 200) {
                                    activity.selectedIds.clear()
                                    activity.updateRemoveButton()
                                    // Reloads through MuteContactFragment.loadContacts, which
                                    // refills its contacts list and notifies the adapter.
                                    activity.mFragmentMuteContact.loadContacts() // Reload contacts
                                    activity.showToast(activity.getString(responseBean.strRes))
                                } else if (responseBean.code == 401) {
                                    activity.finish()
                                } else {
                                    activity.showToast(activity.getString(responseBean.strRes))
                                }
                            } else {
                                activity.showToast(activity.getString(R.string.err_system))
                            }
                        }
                    }
                }
            }
        }
    }
}
