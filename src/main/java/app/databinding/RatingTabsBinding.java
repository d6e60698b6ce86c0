/*
 * Abstract base for a binding that keeps a rating bar, a view pager, a tab layout, two labels and
 * an included title binding in public final fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.RotationRatingBar;

public abstract class RatingTabsBinding extends ViewDataBinding {
    public final CommonTitleBinding includedBinding;
    public final RotationRatingBar ratingBar;
    public final TextView subtitleTextView;
    public final TabLayout tabLayout;
    public final TextView titleTextView;
    public final ViewPager2 viewPager;

    public RatingTabsBinding(Object obj, View view, RotationRatingBar rotationRatingBar, ViewPager2 viewPager2, TabLayout tabLayout2, CommonTitleBinding commonTitleBinding, TextView textView, TextView textView2) {
        // Passes 1 as the local field count, where the other base bindings in these files pass 0.
        // ViewDataBinding sizes its observed-field listener array from this value.
        super(obj, view, 1);
        this.ratingBar = rotationRatingBar;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout2;
        this.includedBinding = commonTitleBinding;
        // The first TextView argument goes to titleTextView and the second to subtitleTextView, so
        // their order in a call decides which label is which.
        this.titleTextView = textView;
        this.subtitleTextView = textView2;
    }
}
