package app.chat.tasks

import android.content.DialogInterface
import android.view.KeyEvent
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import app.util5.AppUtils
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.launch
import selectedmedia.MediaPickerFragment
import selectedmedia.SelectedMediaViewModel

/**
 * Dialog click listener shared by the group chat history menu and the media picker
 * filter dialog; [type] selects the action:
 * - 0: launches [ClearHistoryTask] for the item
 * - 1: resends the item's decrypted text with its mentions, then dismisses the dialog
 * - 2: launches [ClearHistoryCoroutine] for the item
 * - else: applies the checked radio button as the media filter and reloads the selected bucket
 */
class HistoryDialogClickListener(private val callback: KeyEvent.Callback, private val data: Any?, private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val page = callback as ActivityGroupChatPage
                val item = data as HistoryItem
                // lifecycleScope cancels the launched task if the page is destroyed before it
                // finishes.
                page.lifecycleScope.launch { ClearHistoryTask(page, dialog, item) }
                return
            }
            1 -> {
                val page = callback as ActivityGroupChatPage
                val item = data as HistoryItem
                // The mention ids and the resent body both come from the decrypted text, and the
                // item's historyId is passed along with the resend.
                val convertMentionTags = page.parseMentionedIds(AppUtils.decrypt(item.chat.text))
                page.sendGroupMessage(item.historyId, page.groupId, AppUtils.decrypt(item.chat.text), true, convertMentionTags)
                dialog.dismiss()
                return
            }
            2 -> {
                val page = callback as ActivityGroupChatPage
                val item = data as HistoryItem
                page.lifecycleScope.launch { page.clearHistory(dialog, item) }
                return
            }
            else -> {
                val mediaPickerFragment: MediaPickerFragment = data as MediaPickerFragment
                // The nullable cast means a null callback does not throw here; it falls through to
                // state 0.
                val group: RadioGroup? = callback as RadioGroup?
                val checkedRadioButtonId = if (group != null) group.checkedRadioButtonId else null
                // A null group or no checked button (-1) counts as state 0. Only rbStatePicker
                // gives 1.
                val stateInInt = if (checkedRadioButtonId != null && checkedRadioButtonId == R.id.rbStatePicker) 1 else 0
                (mediaPickerFragment.getViewModel() as SelectedMediaViewModel).getCountLiveData().value = Integer.valueOf(stateInInt)
                // Without a selected bucket or a bucket name, only the live-data value changes and
                // no media is reloaded.
                if (stateInInt == 0) {
                    val bucketEntry = mediaPickerFragment.selectedBucket
                    if (bucketEntry != null) {
                        val name = bucketEntry.name
                        if (name != null) {
                            (mediaPickerFragment.getViewModel() as SelectedMediaViewModel).loadBucketMedia(name, 0, u9.a_2.I.n)
                            return
                        }
                        return
                    }
                    return
                } else if (stateInInt != 1) {
                    return
                } else {
                    val bucketEntry2 = mediaPickerFragment.selectedBucket
                    if (bucketEntry2 != null) {
                        val name2 = bucketEntry2.name
                        if (name2 != null) {
                            (mediaPickerFragment.getViewModel() as SelectedMediaViewModel).loadBucketMedia(name2, 1, u9.a_2.I.n)
                            return
                        }
                        return
                    }
                    return
                }
            }
        }
    }
}
