/*
 * Abstract holder for a header layout's views: four ImageViews, two LinearLayouts and two
 * TextViews, which a subclass looks up and passes in to be stored as final fields. The constructor
 * order (avatar, coverImage, badgeIcon, menuIcon, then the containers and texts) differs from the
 * field declaration order, so callers must match parameter positions. No observed fields are
 * registered.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final ImageView badgeIcon;
    public final LinearLayout actionContainer;
    public final ImageView coverImage;
    public final LinearLayout infoContainer;
    public final ImageView menuIcon;
    public final TextView nameText;
    public final TextView statusText;

    public ProfileHeaderBinding(Object component, View view, ImageView avatar,
            ImageView coverImage, ImageView badgeIcon, ImageView menuIcon,
            LinearLayout infoContainer, LinearLayout actionContainer,
            TextView nameText, TextView statusText) {
        super(component, view, 0);
        this.avatar = avatar;
        this.coverImage = coverImage;
        this.badgeIcon = badgeIcon;
        this.menuIcon = menuIcon;
        this.infoContainer = infoContainer;
        this.actionContainer = actionContainer;
        this.nameText = nameText;
        this.statusText = statusText;
    }
}
