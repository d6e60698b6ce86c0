/*
 * Reloads the call screen's member list whenever a group member list notification reports a
 * change.
 */
package app.callui

import app.util5.IndexedObserver
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.util.GroupMemberListObserver.GroupMemberListStatus
import java.util.Observable

internal class GroupMemberListChangeObserver(val activityWeakReference : ActivityZegoGroup) : IndexedObserver(0) {
        override fun update(o: Observable?, arg: Any?) {
            // The argument must be a GroupMemberListStatus, and updates without changes are
            // ignored.
            if ((arg as GroupMemberListStatus).hasChange) {
                activityWeakReference.loadGroupMembers()
            }
        }
    }
