/*
 * Gives typed access to the root layout, the pager and the two text views of a background preview
 * screen. A subclass supplies them already found, and the fields cannot be reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;

public abstract
class FragmentBackgroundPreviewBinding extends ViewDataBinding {

	public static final int LAYOUT_VERSION = 0;

	public final RelativeLayout rootLayout;

	public final ViewPager viewPager;

	public final TextView titleText;

	public final TextView subtitleText;

	public
	FragmentBackgroundPreviewBinding(
		Object object,
		View view,
		RelativeLayout rootLayout,
		ViewPager viewPager,
		TextView titleText,
		TextView subtitleText
	) {
		// Reserves no observable field slots.
		super(object, view, 0);
		this.viewPager = viewPager;
		this.subtitleText = subtitleText;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
	}
}
