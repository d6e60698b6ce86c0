/*
 * Base for the fragment_found layout binding. A subclass constructor fills its view fields once.
 * The static inflate lets callers build the binding from the layout without naming that subclass,
 * because DataBindingUtil chooses the concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentFoundBinding extends ViewDataBinding {

    public static final int sIncludeId = 0;

    public final ImageView avatarImage;

    public final LinearLayout headerRow;

    public final LinearLayout bodyRow;

    public final ConstraintLayout contentRoot;

    public final LinearLayout footerRow;

    public final RelativeLayout overlayLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public FragmentFoundBinding(Object bindingComponent, View root, ImageView avatarImage, LinearLayout headerRow, LinearLayout bodyRow, ConstraintLayout contentRoot, LinearLayout footerRow, RelativeLayout overlayLayout, TextView titleText, TextView subtitleText) {
        // Registers zero observable local fields, so no field change can request a rebind.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.headerRow = headerRow;
        this.bodyRow = bodyRow;
        this.contentRoot = contentRoot;
        this.footerRow = footerRow;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates fragment_found, whose binding the mapper builds as this type. */
    public static FragmentFoundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate inflates the layout into root, attaching it only when
        // attachToRoot is true. It returns the binding registered for that layout, and the generic
        // return casts it to this type; a binding of another type would throw ClassCastException
        // here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_found, root, attachToRoot);
    }
}
