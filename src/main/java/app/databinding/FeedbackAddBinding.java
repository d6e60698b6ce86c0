/*
 * Holds the feedback screen's eleven views as final fields, each assigned once from the
 * constructor argument of the same name. toolbar is itself a CommonTitleBinding, so the title
 * bar's icon and label are reached through it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_feedback_add: the feedback options, the text input with its counter, the
 * reported user row and the submit button.
 */
public abstract class FeedbackAddBinding extends ViewDataBinding {
    public final TextView submitButton;
    public final EditText contentInput;
    public final RelativeLayout reportLayout;
    public final CommonTitleBinding toolbar;
    public final TextView countText;
    public final TextView nicknameText;
    public final TextView nicknameLabel;
    public final TextView reportNameText;
    public final TextView option1;
    public final TextView option2;
    public final TextView option3;

    /**
     * The position of each argument sets which field it fills. Eight of the arguments are
     * TextViews, so swapping two of them still compiles but wires the wrong view.
     */
    public FeedbackAddBinding(Object bindingComponent, View root, TextView submitButton, EditText contentInput, RelativeLayout reportLayout, CommonTitleBinding toolbar, TextView countText, TextView nicknameText, TextView nicknameLabel, TextView reportNameText, TextView option1, TextView option2, TextView option3) {
        // The 0 is the count of observable local fields, so this binding tracks none.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.contentInput = contentInput;
        this.reportLayout = reportLayout;
        this.toolbar = toolbar;
        this.countText = countText;
        this.nicknameText = nicknameText;
        this.nicknameLabel = nicknameLabel;
        this.reportNameText = reportNameText;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }
}
