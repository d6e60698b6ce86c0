/*
 * Holds the views of a user card item layout as fixed references: four text views, one image view,
 * three drawee views and three constraint containers. A subclass maps the inflated tree and passes
 * the views in the constructor's parameter order, which differs from the order the fields are
 * declared. A new view therefore has to be added at matching positions in both the parameter list
 * and every caller. No observable field slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract
class ItemUserCardBinding extends ViewDataBinding {

	public static final int LAYOUT_VERSION = 0;

	public final ImageView avatarImage;

	public final ConstraintLayout footerLayout;

	public final SimpleDraweeView badgeImage;

	public final TextView countText;

	public final ConstraintLayout contentLayout;

	public final TextView nameText;

	public final TextView timeText;

	public final SimpleDraweeView photoImage;

	public final ConstraintLayout actionLayout;

	public final SimpleDraweeView thumbImage;

	public final TextView labelText;

	public
	ItemUserCardBinding(
		Object object,
		View view,
		TextView nameText,
		TextView timeText,
		ConstraintLayout contentLayout,
		TextView countText,
		ImageView avatarImage,
		SimpleDraweeView photoImage,
		ConstraintLayout footerLayout,
		ConstraintLayout actionLayout,
		SimpleDraweeView thumbImage,
		TextView labelText,
		SimpleDraweeView badgeImage
	) {
		super(object, view, 0);
		this.nameText = nameText;
		this.timeText = timeText;
		this.contentLayout = contentLayout;
		this.countText = countText;
		this.avatarImage = avatarImage;
		this.photoImage = photoImage;
		this.footerLayout = footerLayout;
		this.actionLayout = actionLayout;
		this.thumbImage = thumbImage;
		this.labelText = labelText;
		this.badgeImage = badgeImage;
	}
}
