/*
 * Loads a group's authority settings on the IO dispatcher and applies them to the group chat page.
 * A 200 response stores the parsed ModelGroupAuth, or a default one, then refreshes the panel, the
 * auth views and the adapter's admin flag. A 401 closes the page, and other codes or an empty body
 * show an error and stop. After a success it resets the input, may load older history, starts
 * GroupCallLoader and sets up the header, admin and add-member buttons from selfMember's role and
 * authority.
 */
package app.chat.tasks

import app.databinding.*
import android.view.View
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelGroupAuth
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.audio.ChatHelper

class GroupAuthLoader(val page: ActivityGroupChatPage, val showLoading: Boolean) : suspend (CoroutineScope) -> Unit {

    /**
     * Used as a coroutine block; the scope argument is unused, and everything after withContext
     * resumes on the dispatcher of the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch object is cast to a receiver lambda so that withContext can run it on
        // Dispatchers.IO; it returns the raw response body as a String.
        val response = withContext(Dispatchers.IO, GroupAuthoritySettingFetch(page, null) as suspend CoroutineScope.() -> String)




            // The page may have finished during the network call, and in that case none of its
            // views are touched.
            if(page.isFinishing) return

                if (response.length>0) {
                    val resultBean = AppUtils.parseJson(
                        ResponseBean::class.java,
                        response
                    ) as ResponseBean
                    if (resultBean.code == 200) {
                        // data arrives as an untyped object, so it is written back to JSON and
                        // parsed again as ModelGroupAuth; a null result falls back to a new
                        // ModelGroupAuth.
                        val data = Gson().toJson(resultBean.data)
                        if (data != null) {
                            val model = AppUtils.parseJson(ModelGroupAuth::class.java, data) as ModelGroupAuth?
                            page.groupAuth=(model ?: ModelGroupAuth() )
                            page.togglePanel()
                                if (!page.isFinishing) {
                                    page.runOnUiThread(GroupChatUiRunnable(page,3))
                                }
                            ActivityGroupChatPage.refreshAuthViews(page)
                            // The adapter's admin flag follows checkUserInfo, and
                            // notifyDataSetChanged redraws every row with it.
                            page.mGroupChatMsgRecyclerViewAdapter.isAdmin=(page.groupAuth.checkUserInfo)
                            page.mGroupChatMsgRecyclerViewAdapter.notifyDataSetChanged()
                        }
                    } else if(resultBean.code==401) {
                        // A 401 closes the page without showing a message.
                        page.finish()
                        return
                    } else {


                            // For any other code the dialog shows the resource in strRes, and the
                            // rest of the setup is skipped.
                            page.showMessageDialog(page.getString(resultBean.strRes))

                        return
                    }



                } else {


                    ChatHelper.showGroupResString(page,R.string.err_system,"getString(R.string.err_system)")

                    return
                }

                page.resetInputUi()
                if (showLoading)
                    // Older history is loaded only when showLoading is set.
                    page.loadHistoryBefore("")


                        page.togglePanel()

            // MainScope is not tied to the page's lifecycle, so the call loader keeps running even
            // if the page finishes.
            MainScope().launch { GroupCallLoader(page).load() }


            page.binding.headerAction.setOnClickListener(
                GroupChatClickListener2(page,
                    8
                )
            )

                if (page.memberItem !=null) {
                    if (page.selfMember.isAdmin || page.selfMember.isManager) {
                        page.binding.adminAction.visibility =(View.VISIBLE)
                        page.binding.adminIndicator.visibility =(View.VISIBLE)
                        page.binding.adminAction.setOnClickListener(GroupChatClickListener2(page,9))
                        // An admin always gets the add-member listener here. If
                        // selfMember.authority is set, its addUser flag then decides that button's
                        // visibility and listener for admins and managers alike.
                        if (page.selfMember.isAdmin) {
                            page.binding.addMemberButton.setOnClickListener(
                                GroupChatClickListener2(page,3)
                            )
                        }
                        page.selfMember.authority?.let {
                            page.binding.addMemberButton.visibility =(if (it.addUser) View.VISIBLE else View.GONE)
                            if (it.addUser) {
                                page.binding.addMemberButton.setOnClickListener(
                                    GroupChatClickListener2(page,3)
                                )
                            }

                        }

                    } else {
                        page.binding.adminAction.visibility =(View.GONE)
                        page.binding.adminIndicator.visibility =(View.GONE)
                        // INVISIBLE keeps the button's layout space, and the no-op listener (kind 8)
                        // replaces any earlier handler.
                        page.binding.addMemberButton.visibility =(View.INVISIBLE)
                        page.binding.addMemberButton.setOnClickListener(GroupPageClickListener(8))
                    }
                } else {
                    // With no memberItem the admin controls are hidden and the add-member button
                    // is set up as it is for a plain member.
                    page.binding.adminAction.visibility =(View.GONE)
                    page.binding.adminIndicator.visibility =(View.GONE)
                    page.binding.addMemberButton.visibility =(View.INVISIBLE)
                    page.binding.addMemberButton.setOnClickListener(GroupPageClickListener(8))
                }
    }
}
