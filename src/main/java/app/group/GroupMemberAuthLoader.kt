/*
 * Fetches the group's authority settings off the main thread and stores them on the fragment. It
 * then starts GroupMemberListLoader with refreshInfo set, so the member list is built using those
 * settings. The loading dialog is dismissed here only on the failure paths. On success the dialog
 * stays up until GroupMemberListLoader dismisses it.
 */
package app.group

import com.google.gson.Gson
import app.R
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelGroupAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GroupMemberAuthLoader(private val fragment: GroupMemberListFragment,private val groupId: String?) {
    suspend fun run() {
        // groupId must be non-null here, because !! throws otherwise; ".0" is stripped as in the
        // other id handling.
        val result = withContext(Dispatchers.IO) { AppGlobals.apiClient.getGroupAuthoritySetting(groupId!!.replace(".0", "")) }

        if (!fragment.isAdded) return

        if (result.isEmpty()) {
            fragment.dismissDialog()

            val msg = fragment.getString(R.string.err_system)
            fragment.showToast(msg)

            return
        }

        val headerBean = AppUtils.parseJson(
            ResponseBean::class.java,
            result
        )

        when (headerBean.code) {
            200 -> {
                // headerBean.data is serialized back to JSON so that it can be parsed a second
                // time as ModelGroupAuth.
                val jsonParser = Gson()
                val regionInfoStr = jsonParser.toJson(headerBean.data)

                if (regionInfoStr != null) {
                    val auth = AppUtils.parseJson(
                        ModelGroupAuth::class.java,
                        regionInfoStr
                    )

                    // If parsing gives null, the fragment keeps its previous groupAuth and the
                    // member list still loads with it.
                    if (auth != null) {
                        fragment.groupAuth = auth
                    }
                }

                // The loader is launched rather than awaited, so this run returns before the list
                // arrives. GroupMemberListLoader makes its own isAdded check once its request
                // returns.
                MainScope().launch {
                    GroupMemberListLoader(fragment, true).run()
                }
            }

            401 -> {
                fragment.dismissDialog()

                val msg = fragment.getString(R.string.error_message_user_frozen)
                fragment.showToast(msg)

                fragment.listener?.finish()
            }

            else -> {
                fragment.dismissDialog()

                val msg = fragment.getString(headerBean.strRes)
                fragment.showToast(msg)
            }
        }
    }
}
