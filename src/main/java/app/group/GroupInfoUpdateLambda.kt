/*
 * Sends edited group details to the server off the main thread, then reports the outcome on
 * GroupPermissionFragment if it is still added. A selectedId of "-1" sends a null shortcut id.
 * Success shows nothing, a 401 code finishes the host, and any other code or an empty reply shows
 * a message dialog.
 */
package app.group

import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupPermissionFragment.updateGroupInfo(groupItem: GroupItem) {
	val result = withContext(Dispatchers.IO) {

		// A group id of "7.0" is sent as "7".
		AppGlobals.apiClient.updateGroup(
			groupId = groupItem.groupId.replace(".0", ""),
			groupName = groupItem.groupName,
			icon = ChatUtils.normalizeUrl(groupItem.icon),
			shortcutId = if (selectedId == "-1") null else selectedId
		)
	}

	val isAlive = isAdded

	if (!isAlive) {
		return
	}

	dismissDialog()
	if (result.isNotEmpty()) {
		val responseBean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
		if (responseBean.code != HttpURLConnection.HTTP_OK) {
			if (responseBean.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
				listener?.finish()
			} else {
				val message = getString(responseBean.strRes)
				showMessageDialog(message)
			}
		}
	} else {
		val message = getString(R.string.err_system)
		showMessageDialog(message)
	}
}
