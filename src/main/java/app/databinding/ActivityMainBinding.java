/*
 * Holds eighteen final view references for the tab bar of the main screen: five ImageViews, five
 * LinearLayouts and eight TextViews, each stored exactly as passed. A subclass finds the views,
 * calls this constructor in its parameter order and implements the binding lifecycle. The parent
 * ViewDataBinding is told there are no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_main: the bottom tabs of the main screen (button, icon and label of each) and
 * the unread badges.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ImageView chatTabIcon;
    public final ImageView liveTabIcon;
    public final ImageView settingsTabIcon;
    public final ImageView walletTabIcon;
    public final ImageView webTabIcon;
    public final LinearLayout chatTabButton;
    public final LinearLayout exploreTabButton;
    public final LinearLayout hiddenTabButton;
    public final LinearLayout homeTabButton;
    public final LinearLayout profileTabButton;
    public final TextView chatTabLabel;
    public final TextView liveTabLabel;
    public final TextView settingsTabLabel;
    public final TextView walletTabLabel;
    public final TextView webTabLabel;
    public final TextView tabBadge1;
    public final TextView tabBadge2;
    public final TextView tabBadge3;

    /**
     * The parameters are grouped by type, not by tab, so ActivityMainBindingImpl supplies slot 16
     * for chatTabIcon, slot 3 for chatTabButton and slot 18 for chatTabLabel.
     */
    public ActivityMainBinding(Object bindingComponent, View root, ImageView chatTabIcon, ImageView liveTabIcon, ImageView settingsTabIcon, ImageView walletTabIcon, ImageView webTabIcon, LinearLayout chatTabButton, LinearLayout exploreTabButton, LinearLayout hiddenTabButton, LinearLayout homeTabButton, LinearLayout profileTabButton, TextView chatTabLabel, TextView liveTabLabel, TextView settingsTabLabel, TextView walletTabLabel, TextView webTabLabel, TextView tabBadge1, TextView tabBadge2, TextView tabBadge3) {
        // The 0 is the count of observable local fields, which matches the subclass's
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.chatTabIcon = chatTabIcon;
        this.liveTabIcon = liveTabIcon;
        this.settingsTabIcon = settingsTabIcon;
        this.walletTabIcon = walletTabIcon;
        this.webTabIcon = webTabIcon;
        this.chatTabButton = chatTabButton;
        this.exploreTabButton = exploreTabButton;
        this.hiddenTabButton = hiddenTabButton;
        this.homeTabButton = homeTabButton;
        this.profileTabButton = profileTabButton;
        this.chatTabLabel = chatTabLabel;
        this.liveTabLabel = liveTabLabel;
        this.settingsTabLabel = settingsTabLabel;
        this.walletTabLabel = walletTabLabel;
        this.webTabLabel = webTabLabel;
        // The three badges are told apart only by number, and ActivityMainBindingImpl fills them
        // from slots 9, 22 and 5 in that order.
        this.tabBadge1 = tabBadge1;
        this.tabBadge2 = tabBadge2;
        this.tabBadge3 = tabBadge3;
    }
}
