package app.chat.tasks;

import com.py.hichat.models.ContactItem;
import com.py.hichat.models.GroupMemberItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * One comparator for the member lists; order picks the branch, and elements of any other type
 * make the cast throw ClassCastException.
 */
public final class SortComparator implements Comparator{
    public final int order;

    public SortComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object object, Object other) {
        switch (this.order) {
            case 0:
                // other is passed first, so muted contacts come first.
                return ComparisonsKt.compareValues(((ContactItem) other).isBanPost(), ((ContactItem) object).isBanPost());
            case 5:
                
                return ComparisonsKt.compareValues(((GroupMemberItem) other).isManager(), ((GroupMemberItem) object).isManager());
            case 6:
                
                // Identical to case 5, including the other-first argument order.
                return ComparisonsKt.compareValues(((GroupMemberItem) other).isManager(), ((GroupMemberItem) object).isManager());
            case 7:
                
                return ComparisonsKt.compareValues(((GroupMemberItem) other).isAdmin(), ((GroupMemberItem) object).isAdmin());
            default:
                
                return ComparisonsKt.compareValues(((GroupMemberItem) other).isBanPost(), ((GroupMemberItem) object).isBanPost());
        }
    }
}
