/*
 * Holds final references to the views of a layout that pairs a Chronometer with two RecyclerViews,
 * a LinearLayout and five ImageViews and two TextViews. Subclasses such as DurationListBinding
 * find those views and pass them in. The constructor passes 0 to ViewDataBinding as the count of
 * observed local fields, so nothing here listens to observable data, and each field is set once
 * and never changes.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChronometerListsBinding extends ViewDataBinding {


    public final ImageView attachIcon;

    public final ImageView cancelIcon;

    public final ImageView pauseIcon;

    public final ImageView transferIcon;

    public final ImageView transferInfoIcon;

    public final LinearLayout captionLayout;

    public final Chronometer durationTimer;

    public final RecyclerView emojiPager;

    public final RecyclerView contentList;

    public final TextView recordingTitleText;

    public final TextView subtitleText;

    /**
     * Parameters arrive in the order subclasses pass their mapped slots, so swapping two views of
     * the same type still compiles but wires the wrong view to a field.
     */
    public ChronometerListsBinding(Object _bindingComponent, View _root, ImageView attachIcon, ImageView cancelIcon, ImageView pauseIcon, ImageView transferIcon, ImageView transferInfoIcon, LinearLayout captionLayout, Chronometer durationTimer, RecyclerView emojiPager, RecyclerView contentList, TextView recordingTitleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.attachIcon = attachIcon;
        this.cancelIcon = cancelIcon;
        this.pauseIcon = pauseIcon;
        this.transferIcon = transferIcon;
        this.transferInfoIcon = transferInfoIcon;
        this.captionLayout = captionLayout;
        this.durationTimer = durationTimer;
        this.emojiPager = emojiPager;
        this.contentList = contentList;
        this.recordingTitleText = recordingTitleText;
        this.subtitleText = subtitleText;
    }



}
