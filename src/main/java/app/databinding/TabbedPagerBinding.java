/*
 * Abstract holder for a tabbed screen's views: an ImageView, an EditText, three more ImageViews, a
 * LinearLayout, a ViewPager2 and a TabLayout. A subclass looks them up, and they are stored as
 * final fields with 0 observed fields registered. The static inflate method goes through
 * DataBindingUtil, so the mapper chooses the concrete subclass for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final ImageView menuButton;
    public final ViewPager2 pager;
    public final EditText searchInput;
    public final TabLayout tabLayout;
    public final LinearLayout tabContainer;

    public TabbedPagerBinding(Object component, View view, ImageView menuButton, 
            EditText searchInput, ImageView iconOne, ImageView iconTwo, ImageView iconThree, 
            LinearLayout tabContainer, ViewPager2 pager, TabLayout tabLayout) {
        super(component, view, 0);
        this.menuButton = menuButton;
        this.searchInput = searchInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.tabContainer = tabContainer;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    /** Inflates fragment_contacts, whose binding the mapper builds as this type. */
    public static TabbedPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Generic inference casts the mapper's result to TabbedPagerBinding, so a different
        // binding type fails with ClassCastException. With attachToRoot true the inflated view is
        // added to root; with false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, root, attachToRoot);
    }
}
