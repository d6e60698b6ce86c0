/*
 * Abstract base that keeps eight views of a form layout as public final fields. They are assigned
 * once in the constructor, so callers reach the views directly without lookups.
 * ConstraintFormBinding extends it and supplies the views.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FragmentBottomSetPasswordBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the count of observed local fields, so none are tracked.
     */
    public static final int DEFAULT_INDEX = 0;
    public final ConstraintLayout rootLayout;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public FragmentBottomSetPasswordBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, EditText firstEditText, EditText secondEditText, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView firstLabel, TextView secondLabel) {
        super(bindingComponent, view, DEFAULT_INDEX);
        this.rootLayout = rootLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
