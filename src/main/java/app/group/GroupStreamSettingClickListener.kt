/*
 * Handles the stream settings screen's buttons. Action 0 goes back. Any other action, when a
 * placeholder id is present, disables the start button and runs CheckGroupLiveCoroutine on the
 * main scope; GroupStreamSettingCallback enables the button again on failure.
 */
package app.group

import android.view.View
import com.py.hichat.contacts.group.ActivityGroupStreamSetting
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupStreamSettingClickListener(val setting: ActivityGroupStreamSetting, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                setting.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                if(setting.placeholder.isNotEmpty()) {
                    setting.mBinding.textView2.isEnabled = false
                    MainScope().launch {
                        CheckGroupLiveCoroutine(setting).invokeSuspend()
                    }
                }
            }
        }
    }
}
