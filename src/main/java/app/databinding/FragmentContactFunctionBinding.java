/*
 * Declares the views of the fragment_contact_function layout: two image views, three linear
 * containers, eleven relative-layout tabs, a switch and two text views. It also offers a static
 * inflate that builds the binding through DataBindingUtil. The class is abstract, so only a
 * subclass can be instantiated. The constructor does nothing but store each view it receives, so
 * filling and binding the views is up to that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class FragmentContactFunctionBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    // View fields
    public final ImageView bannerView;
    public final ImageView profilePhoto;
    public final LinearLayout actionRow;
    public final LinearLayout infoPanel;
    public final LinearLayout tabsPanel;
    public final RelativeLayout postsTab;
    public final RelativeLayout mediaTab;
    public final RelativeLayout eventsTab;
    public final RelativeLayout productsTab;
    public final RelativeLayout followersTab;
    public final RelativeLayout followingTab;
    public final RelativeLayout bookmarksTab;
    public final RelativeLayout likesTab;
    public final RelativeLayout reportsTab;
    public final RelativeLayout adsTab;
    public final RelativeLayout messagesTab;
    public final SwitchButton followSwitch;
    public final TextView userName;
    public final TextView userBio;

    static {
        DEFAULT_FLAGS = 0;
    }
    
    // Constructor
    public FragmentContactFunctionBinding(Object parentComponent, View root, ImageView bannerView, ImageView profilePhoto, LinearLayout actionRow, LinearLayout infoPanel, LinearLayout tabsPanel, RelativeLayout postsTab, RelativeLayout mediaTab, RelativeLayout eventsTab, RelativeLayout productsTab, RelativeLayout followersTab, RelativeLayout followingTab, RelativeLayout bookmarksTab, RelativeLayout likesTab, RelativeLayout reportsTab, RelativeLayout adsTab, RelativeLayout messagesTab, SwitchButton followSwitch, TextView userName, TextView userBio) {
        // A local field count of 0 means ViewDataBinding keeps no slots for observed fields.
        super(parentComponent, root, 0);
        this.bannerView = bannerView;
        this.profilePhoto = profilePhoto;
        this.actionRow = actionRow;
        this.infoPanel = infoPanel;
        this.tabsPanel = tabsPanel;
        this.postsTab = postsTab;
        this.mediaTab = mediaTab;
        this.eventsTab = eventsTab;
        this.productsTab = productsTab;
        this.followersTab = followersTab;
        this.followingTab = followingTab;
        this.bookmarksTab = bookmarksTab;
        this.likesTab = likesTab;
        this.reportsTab = reportsTab;
        this.adsTab = adsTab;
        this.messagesTab = messagesTab;
        this.followSwitch = followSwitch;
        this.userName = userName;
        this.userBio = userBio;
    }

    /** Inflates fragment_contact_function, whose binding the mapper builds as this type. */
    public static FragmentContactFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters and, when attachToRoot is true, also becomes the
        // parent of the inflated view, following LayoutInflater's rules.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contact_function, root, attachToRoot);
    }
}
