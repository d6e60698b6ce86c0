/*
 * Handles the two buttons of the background picker sheet. Kind 0 only closes the sheet. Any other
 * kind first stores the sheet's savedPosition under a private or group key, then closes the sheet.
 */
package app.chat.background

import android.util.Log
import android.view.View

class ChatBgClickListener(val dialog: ChatBgPickerDialog, val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0->{
                dialog.dismiss()
            }
            else->{
                if(dialog.chatPage != null) {
                    Log.e("mContactId", dialog.contactId)
                    // The key is the prefix plus the contact id, e.g. "chat_bg_u42"; the read-back
                    // on the next line only logs what was stored.
                    dialog.kvStore.encode("chat_bg_u" + dialog.contactId, dialog.savedPosition)
                    Log.e("savedPosition commit", dialog.kvStore.decodeInt("chat_bg_u" + dialog.contactId, -1).toString())
                }
                if(dialog.groupChatPage != null) {
                    Log.e("mContactId", dialog.contactId)
                    dialog.kvStore.encode("chat_bg_g" + dialog.contactId, dialog.savedPosition)
                    Log.e("savedPosition commit", dialog.kvStore.decodeInt("chat_bg_g" + dialog.contactId, -1).toString())
                }

                dialog.dismiss()
            }
        }
    }


}
