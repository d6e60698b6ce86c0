/*
 * Holds a banner row's single Banner view as a final field, stored unchanged by the constructor,
 * with no observable fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.youth.banner.Banner;

/**
 * Views of a banner row.
 */
public abstract class BannerBindingBase extends ViewDataBinding {
    public final Banner banner;

    public BannerBindingBase(Object bindingComponent, View root, Banner banner) {
        super(bindingComponent, root, 0);
        this.banner = banner;
    }
}
