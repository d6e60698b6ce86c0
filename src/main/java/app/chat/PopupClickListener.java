package app.chat;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupClickListener implements View.OnClickListener {
    // Selects which popup entry this listener handles.
    public final int action;
    public final RecentChatFragment fragment;
    public final int position;
    public final PopupWindow popupWindow;

    /**
     * The argument order differs from the field order: i is the list position and i2 is the
     * action.
     */
    public PopupClickListener(RecentChatFragment recentChatFragment, int i, PopupWindow window, int i2) {
        this.action = i2;
        this.fragment = recentChatFragment;
        this.position = i;
        this.popupWindow = window;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 clears the entry's history. Every other value runs the recent-chat settings
        // task.
        switch (this.action) {
            case 0:
                RecentChatFragment recentChatFragment = this.fragment;
                hd.F_2.u(androidx.lifecycle.a0_2.f(recentChatFragment), null, null, new ClearHistoryTask(this.position, null, recentChatFragment), 3);
                // Dismissed right after launching, so the popup closes without waiting for the
                // task.
                this.popupWindow.dismiss();
                return;
            default:
                RecentChatFragment recentChatFragment2 = this.fragment;
                // The flag is read at click time and handed to the task as it stood then.
                boolean z = recentChatFragment2.isRecentEnabled;
                hd.F_2.u(androidx.lifecycle.a0_2.f(recentChatFragment2), null, null, new RecentChatSettingsTask(recentChatFragment2, this.position, z, null), 3);
                this.popupWindow.dismiss();
                return;
        }
    }
}
