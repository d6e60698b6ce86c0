package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_main: the five bottom tabs (button, icon, label and badge) of the main screen.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ImageView tabIcon4;
    public final ImageView chatTabIcon;
    public final ImageView tabIcon3;
    public final ImageView tabIcon2;
    public final ImageView tabIcon5;
    public final LinearLayout chatTabButton;
    public final LinearLayout tabButton3;
    public final LinearLayout tabButton2;
    public final LinearLayout tabButton4;
    public final LinearLayout tabButton5;
    public final TextView tabBadge4;
    public final TextView chatTabBadge;
    public final TextView tabBadge2;
    public final TextView tabBadge3;
    public final TextView tabText5;
    public final TextView tabText2;
    public final TextView tabBadge5;
    public final TextView chatTabText;

    public ActivityMainBinding(Object bindingComponent, View root, ImageView tabIcon4, ImageView chatTabIcon, ImageView tabIcon3, ImageView tabIcon2, ImageView tabIcon5, LinearLayout chatTabButton, LinearLayout tabButton3, LinearLayout tabButton2, LinearLayout tabButton4, LinearLayout tabButton5, TextView tabBadge4, TextView chatTabBadge, TextView tabBadge2, TextView tabBadge3, TextView tabText5, TextView tabText2, TextView tabBadge5, TextView chatTabText) {
        super(bindingComponent, root, 0);
        this.tabIcon4 = tabIcon4;
        this.chatTabIcon = chatTabIcon;
        this.tabIcon3 = tabIcon3;
        this.tabIcon2 = tabIcon2;
        this.tabIcon5 = tabIcon5;
        this.chatTabButton = chatTabButton;
        this.tabButton3 = tabButton3;
        this.tabButton2 = tabButton2;
        this.tabButton4 = tabButton4;
        this.tabButton5 = tabButton5;
        this.tabBadge4 = tabBadge4;
        this.chatTabBadge = chatTabBadge;
        this.tabBadge2 = tabBadge2;
        this.tabBadge3 = tabBadge3;
        this.tabText5 = tabText5;
        this.tabText2 = tabText2;
        this.tabBadge5 = tabBadge5;
        this.chatTabText = chatTabText;
    }
}
