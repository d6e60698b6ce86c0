package app.ui

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraDevice
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.chat.ChatListFragment
import app.chat.RecentChatFragment
import app.chat.RecentChatsFragment
import com.py.hichat.R

// Runs one of several small tasks, chosen by taskId, on the given target.
class TaskRunner(val taskId: Int, val target: Any) : Runnable {
    /**
     * The taskId picks both the action and the type target is cast to; a mismatched target throws
     * ClassCastException. Any id without a branch treats target as an Activity.
     */
    override fun run() {
        when(taskId){
            1-> {
                val cameraDevice = target as CameraDevice
                cameraDevice.close()
            }
            9->{
               val fragment = target as RecentChatFragment
                val message = fragment.getString(R.string.error_unknown)
                fragment.showError(message)
            }
            10->{
                val fragment=target as RecentChatsFragment
                fragment.mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
            }
            11->{
                val fragment=target as ChatListFragment
                fragment.mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
            }

            12->{
                 val editText=target as View
                val inputMethodManager =
                    editText.context.
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags of 0 request the keyboard with no extra show options.
                inputMethodManager.showSoftInput(editText, 0)

            }
            else -> {
                val activity = target as Activity
                Toast.makeText(activity, R.string.session_expired, Toast.LENGTH_LONG).show()
            }
        }
    }
}
