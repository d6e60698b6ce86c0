package app.chat.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.models.ContactItem;
import com.py.hichat.models.GroupMemberItem;

import java.util.Comparator;
import java.util.WeakHashMap;

/**
 * One comparator for many element types; order picks the branch, and elements of any other type
 * make the cast throw ClassCastException.
 */
public final class SortComparator implements Comparator{
    public final int order;

    public SortComparator(int i) {
        this.order = i;
    }

    @Override
    public final int compare(Object object, Object other) {
        switch (this.order) {
            case 0:
                // other is passed first here, reversing the argument order used in case 3.
                return O4.b_2.g(((ContactItem) other).isBanPost(), ((ContactItem) object).isBanPost());
            case 1:
                
                G2.c_2 firstItem = (G2.c_2) object;
                G2.c_2 secondItem = (G2.c_2) other;
                // Ascending by b; equal b gives 0, so ties keep input order under a stable sort.
                return firstItem.b - secondItem.b;
            case 2:
                
                View view = (View) object;
                View view3 = (View) other;
                G2.d_2 params = (G2.d_2) view.getLayoutParams();
                G2.d_2 otherParams = (G2.d_2) view3.getLayoutParams();
                boolean flag = params.a;
                // Views with a set sort after those without; with equal a, ascending by e.
                // Example: a true against a false gives 1.
                return flag != otherParams.a ? (flag ? 1 : -1) : params.e - otherParams.e;
            case 3:
                
                return O4.b_2.g(((Hd.h_2) object).a, ((Hd.h_2) other).a);
            case 4:
                
                // Both values are unboxed, so a null element throws NullPointerException.
                return Long.compare((Long) object, (Long) other);
            case 5:
                
                return O4.b_2.g(((GroupMemberItem) other).isManager(), ((GroupMemberItem) object).isManager());
            case 6:
                
                // Identical to case 5, including the other-first argument order.
                return O4.b_2.g(((GroupMemberItem) other).isManager(), ((GroupMemberItem) object).isManager());
            case 7:
                
                return O4.b_2.g(((GroupMemberItem) other).isAdmin(), ((GroupMemberItem) object).isAdmin());
            case 8:
                
                return O4.b_2.g(((Ob.b_2) other).b, ((Ob.b_2) object).b);
            case 9:
                
                // Identical to case 8.
                return O4.b_2.g(((Ob.b_2) other).b, ((Ob.b_2) object).b);
            case 10:
                
                return O4.b_2.g(((GroupMemberItem) other).isBanPost(), ((GroupMemberItem) object).isBanPost());
            case 11:
                
                // Natural ordering; both elements must be mutually comparable.
                return ((Comparable) object).compareTo(other);
            case 12:
                
                a0.f_2 firstEntry = (a0.f_2) object;
                a0.f_2 secondEntry = (a0.f_2) other;
                return firstEntry.b - secondEntry.b;
            case 13:
                
                androidx.recyclerview.widget.m_2 firstRecord = (androidx.recyclerview.widget.m_2) object;
                androidx.recyclerview.widget.m_2 secondRecord = (androidx.recyclerview.widget.m_2) other;
                return firstRecord.a - secondRecord.a;
            case 14:
                
                androidx.recyclerview.widget.w_2 firstTask = (androidx.recyclerview.widget.w_2) object;
                androidx.recyclerview.widget.w_2 secondTask = (androidx.recyclerview.widget.w_2) other;
                RecyclerView recyclerView = firstTask.d;
                RecyclerView recyclerView2 = secondTask.d;
                // Tasks with a non-null d come first; then a set flag a comes first, then larger
                // b, then smaller c.
                if ((recyclerView == null) != (recyclerView2 == null)) {
                    if (recyclerView != null) {
                        return -1;
                    }
                } else {
                    boolean firstFlag = firstTask.a;
                    if (firstFlag == secondTask.a) {
                        // Reversed subtraction sorts b descending: b 5 against b 3 gives 3 - 5 =
                        // -2, so 5 goes first.
                        int i = secondTask.b - firstTask.b;
                        if (i != 0) {
                            return i;
                        }
                        int i2 = firstTask.c - secondTask.c;
                        return i2;
                    } else if (firstFlag) {
                        return -1;
                    }
                }
                return 1;
            case 15:
                
                View view2 = (View) object;
                View view4 = (View) other;
                WeakHashMap weakHashMap = y0.J_2.a;
                float firstFloat = y0.B_2.g(view2);
                float secondFloat = y0.B_2.g(view4);
                // Higher values come first; a NaN fails both tests and compares equal to anything.
                return firstFloat > secondFloat ? -1 : firstFloat < secondFloat ? 1 : 0;
            case 16:
                // Ascending by top edge, so views higher on screen come first.
                return ((View) object).getTop() - ((View) other).getTop();
            default:
                
                x4.a_2 firstElement = (x4.a_2) object;
                x4.a_2 secondElement = (x4.a_2) other;
                long firstTime = firstElement.a();
                long secondTime = secondElement.a();
                // Ascending by a(); explicit comparisons avoid the int conversion a subtraction of
                // longs would need.
                return firstTime < secondTime ? -1 : secondTime == firstTime ? 0 : 1;
        }
    }
}
