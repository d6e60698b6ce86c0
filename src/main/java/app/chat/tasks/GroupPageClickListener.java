/*
 * Click handler whose behaviour is chosen by the integer action fixed at construction. onClick
 * switches on it: cases 0–4, 7 and 9–13 read a static value from a screen or view holder class
 * into a local, and cases 5 and 6 write the same error-level log entry. Case 8 does nothing, and
 * any other value turns on the skip-update setting in the shared saved settings.
 */
package app.chat.tasks;

import android.util.Log;
import android.view.View;

import app.call.BaseActivity;
import app.chat.history.CompactMessageViewHolder;
import app.chat.history.ManagerAddContactViewHolder;
import app.chat.history.GroupChatViewHolder;
import app.chat.history.AssistantSentViewHolder;
import app.group.ui.ManagerAddViewHolder;

import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.chat.group.ActivityGroupPinMsg;
import com.py.hichat.chat.group.ActivityPinMsg;
import com.py.hichat.settings.language.ActivityLanguage;
import com.py.hichat.util.UtilSavedSettings;

public final class GroupPageClickListener implements View.OnClickListener {
    /**
     * Only read in onClick, so one listener instance always takes the same branch; make one
     * listener per action.
     */
    public final int action;

    public GroupPageClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Most actions only read a static field of the target class
        switch (action) {
            case 0: // ActivityGroupChatPage
                {
                    String chatId = ActivityGroupChatPage.currentChatId;
                }
                break;
                
            case 1: // ActivityGroupPinMsg
                {
                    int pinValue = ActivityGroupPinMsg.DEFAULT_VALUE;
                }
                break;
                
            case 2: // ActivityPinMsg
                {
                    int tab = ActivityPinMsg.initialTab;
                }
                break;
                
            case 3: // ManagerAddViewHolder
                {
                    int managerViewType = ManagerAddViewHolder.viewTypeManager;
                }
                break;
                
            case 4: // ActivityLanguage
                {
                    int languageCode = ActivityLanguage.DEFAULT_CODE;
                }
                break;

            // Cases 5 and 6 share the tag and the message, so the log alone cannot tell which one
            // fired.
            case 5:
                Log.e("tvDeleteAllException", "tvDeleteAllException");
                break;
                
            case 6:
                Log.e("tvDeleteAllException", "tvDeleteAllException");
                break;

            case 7: // BaseActivity
                {
                    // The only case that calls a method rather than reading a field, so it can run
                    // code in BaseActivity.Companion.
                    boolean paused = BaseActivity.Companion.isPaused();
                }
                break;

            // Action 8 is accepted without any effect, unlike out-of-range values, which fall to
            // default.
            case 8:
                break;

            case 9: // ActivityChatPage
                {
                    String text = ActivityChatPage.pendingText;
                }
                break;        

            case 10: // AssistantSentViewHolder
                {
                    int messageViewType = AssistantSentViewHolder.viewType;
                }
                break;
                
            case 11: // ManagerAddContactViewHolder
                {
                    int contactValue = ManagerAddContactViewHolder.defaultValue;
                }
                break;
                
            case 12: // GroupChatViewHolder
                {
                    int groupValue = GroupChatViewHolder.DEFAULT_VALUE;
                }
                break;

            case 13: // CompactMessageViewHolder
                {
                    int compactViewType = CompactMessageViewHolder.viewType;
                }
                break;

            // Negative and out-of-range actions land here and store true in skipUpdate.
            default:
                // Writes through the process-wide INSTANCE, so the change is visible beyond this
                // view and this click.
                UtilSavedSettings settings = UtilSavedSettings.INSTANCE;
                settings.setSkipUpdate(true);
        }
    }

    private void handleView(View view) {

    }
}
