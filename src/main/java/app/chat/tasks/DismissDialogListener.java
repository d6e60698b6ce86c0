/*
 * Dismisses the dialog whose button was clicked, choosing by the type fixed at construction which
 * chat page's static field is read before dismissing.
 */
package app.chat.tasks;

import android.content.DialogInterface;

import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.chat.group.ActivityGroupChatPage;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Type 0 reads ActivityGroupChatPage; every other value, negative ones included, falls
        // through to ActivityChatPage.
        switch (this.type) {
            case 0:
                String chatId = ActivityGroupChatPage.currentChatId;
                dialogInterface.dismiss();
                return;
            default:
                String pendingText = ActivityChatPage.pendingText;
                dialogInterface.dismiss();
                return;
        }
    }
}
