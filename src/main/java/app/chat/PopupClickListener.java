/*
 * Handles clicks on one entry of a popup shown by RecentChatFragment. Each click launches a
 * coroutine on the fragment's lifecycle scope for the stored position and then dismisses the
 * popup, so the work outlives the popup but is cancelled with the fragment's lifecycle. The stored
 * action value chooses which coroutine is launched.
 */
package app.chat;

import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PopupClickListener implements View.OnClickListener {
    // Selects which popup entry this listener handles.
    public final int action;
    public final RecentChatFragment fragment;
    /**
     * The list position passed to whichever coroutine the click launches.
     */
    public final int position;
    /**
     * Dismissed after the launch in both branches, so the popup closes even if the launched work
     * fails later.
     */
    public final PopupWindow popupWindow;

    /**
     * The argument order differs from the field order: position comes second and action last.
     */
    public PopupClickListener(RecentChatFragment recentChatFragment, int position, PopupWindow window, int action) {
        this.action = action;
        this.fragment = recentChatFragment;
        this.position = position;
        this.popupWindow = window;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 marks the tab's chats read. Every other value runs the recent-chat settings
        // task.
        switch (this.action) {
            case 0:
                RecentChatFragment recentChatFragment = this.fragment;
                // DEFAULT start schedules the coroutine at once; EmptyCoroutineContext adds
                // nothing to the lifecycle scope's own context.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(recentChatFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, completion) -> ResponseHandlerCoroutineKt.handleResponse(recentChatFragment, this.position, completion));
                this.popupWindow.dismiss();
                return;
            default:
                RecentChatFragment recentChatFragment2 = this.fragment;
                // isFirstLoad is read at click time and captured, so the coroutine sees the value
                // from that moment even if the fragment changes it later.
                boolean firstLoad = recentChatFragment2.isFirstLoad();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(recentChatFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, completion) -> ApplyChatSettingTaskKt.applyChatSettingTask(recentChatFragment2, this.position, firstLoad, completion));
                this.popupWindow.dismiss();
                return;
        }
    }
}
