/*
 * Collects twenty-seven views of a detail screen as final fields. They are a header card with
 * avatar and name, image views, three rows, thirteen item containers, a switch and several text
 * views. A subclass passes each view to the constructor in declared order. The base
 * ViewDataBinding is told there are no observable fields to track.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.vanniktech.emoji.EmojiTextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    /**
     * A static constant of 0, set once when the class loads.
     */
    public static final int DEFAULT_VALUE;
    public final CardView headerCardView;
    public final ImageView avatarView;
    public final TextView nameView;
    public final SimpleDraweeView coverView;
    public final LinearLayout firstRowLayout;
    public final LinearLayout secondRowLayout;
    public final LinearLayout thirdRowLayout;
    /**
     * Thirteen item containers in one fixed order. The constructor assigns each argument to the
     * field of the same ordinal, so swapping two arguments swaps which view a field holds.
     */
    public final RelativeLayout firstItemLayout;
    public final RelativeLayout secondItemLayout;
    public final RelativeLayout thirdItemLayout;
    public final RelativeLayout fourthItemLayout;
    public final RelativeLayout fifthItemLayout;
    public final RelativeLayout sixthItemLayout;
    public final RelativeLayout seventhItemLayout;
    public final RelativeLayout eighthItemLayout;
    public final RelativeLayout ninthItemLayout;
    public final RelativeLayout tenthItemLayout;
    public final RelativeLayout eleventhItemLayout;
    public final RelativeLayout twelfthItemLayout;
    public final RelativeLayout thirteenthItemLayout;
    public final SimpleDraweeView bannerView;
    /**
     * A toggle from the SwitchButton library, held alongside the layouts. This class reads no
     * state from it.
     */
    public final SwitchButton switchView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    /**
     * EmojiTextView renders emoji in the body text through the emoji library's provider.
     */
    public final EmojiTextView bodyTextView;
    public final TextView footerTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters arrive by position, so a caller must pass views in exactly this order. Same-typed
     * neighbours, such as the thirteen RelativeLayouts or the TextViews, would still compile if
     * shuffled.
     */
    public DetailBinding(Object _bindingComponent, View _root, CardView headerCardView, ImageView avatarView, TextView nameView, SimpleDraweeView coverView,
                         LinearLayout firstRowLayout, LinearLayout secondRowLayout, LinearLayout thirdRowLayout, RelativeLayout firstItemLayout,
                         RelativeLayout secondItemLayout, RelativeLayout thirdItemLayout, RelativeLayout fourthItemLayout, RelativeLayout fifthItemLayout,
                         RelativeLayout sixthItemLayout, RelativeLayout seventhItemLayout, RelativeLayout eighthItemLayout, RelativeLayout ninthItemLayout,
                         RelativeLayout tenthItemLayout, RelativeLayout eleventhItemLayout, RelativeLayout twelfthItemLayout, RelativeLayout thirteenthItemLayout, SimpleDraweeView bannerView,
                         SwitchButton switchView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, EmojiTextView bodyTextView,
                         TextView footerTextView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no change
        // listeners are registered.
        super(_bindingComponent, _root, 0);
        this.headerCardView = headerCardView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.coverView = coverView;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.sixthItemLayout = sixthItemLayout;
        this.seventhItemLayout = seventhItemLayout;
        this.eighthItemLayout = eighthItemLayout;
        this.ninthItemLayout = ninthItemLayout;
        this.tenthItemLayout = tenthItemLayout;
        this.eleventhItemLayout = eleventhItemLayout;
        this.twelfthItemLayout = twelfthItemLayout;
        this.thirteenthItemLayout = thirteenthItemLayout;
        this.bannerView = bannerView;
        this.switchView = switchView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.bodyTextView = bodyTextView;
        this.footerTextView = footerTextView;
    }
}
