/*
 * Asks the server for version info on the IO dispatcher. When the code is 200 and the data parses
 * to a non-null bean, it sets hasNewVersion and may show a dialog that can't be cancelled. When
 * the bean is null, it clears hasNewVersion, downloadUrl and forceUpdate. An empty response or a
 * code other than 200 changes no settings.
 */
package app.util5

import android.app.Activity
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelCheckVersion
import com.py.hichat.util.UtilSavedSettings
import app.chat.task.ClickHandler
import app.util2.AppUtils
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.tasks.GroupPageClickListener

class VersionCheckTask(private val activityRef: Activity) {
    suspend fun execute() {
        val raw = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST") (CheckAppVersionTask(2, null) as suspend CoroutineScope.() -> String)(this)
        }
        if (raw.isNotEmpty()) {
            val resp = AppUtils.parseJson(ResponseBean::class.java, raw)
            if (resp.code == 200) {
                val bean = AppUtils.parseJson(
                    ModelCheckVersion::class.java,
                    Gson().toJson(resp.data)
                )
                if (bean != null) {
                    UtilSavedSettings.hasNewVersion = true
                    // If skipUpdate is false, the dialog is shown. If it is true and the update is
                    // forced, the dialog is shown and skipUpdate is reset. If it is true and the
                    // update isn't forced, no dialog is shown, though hasNewVersion is still set.
                    if (!UtilSavedSettings.skipUpdate || bean.forceUpdate) {
                        UtilSavedSettings.skipUpdate = false
                        val forced = bean.forceUpdate
                        // activityRef must be a FragmentActivity, or this cast throws
                        // ClassCastException.
                        val builder = DialogBuilder(activityRef as FragmentActivity).apply {
                            iconType = 1
                            cancelable = false
                            // The forced dialog has its own title but no message and no negative
                            // button, so with cancelable false the positive button is the only way
                            // out.
                            if (!forced) {
                                setTitle(2131952794)
                                message = activityRef.getString(2131952798)
                                setNegativeButton(2131952796, GroupPageClickListener(14))
                            } else {
                                setTitle(2131952793)
                            }
                            setPositiveButton(2131952792, ClickHandler(29, activityRef))
                        }
                        builder.show()
                    }
                } else {
                    UtilSavedSettings.hasNewVersion = false
                    UtilSavedSettings.downloadUrl = ""
                    UtilSavedSettings.forceUpdate = false
                }
            }
        }
    }
}
