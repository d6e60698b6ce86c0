package app.util5;

import android.os.Bundle;
import android.view.View;
import app.chat.tasks.GroupPageClickListener;

/**
 * Collects dialog texts, listeners, cancelable and iconType. CustomDialogFragment reads these
 * fields when it builds its view.
 */
public final class DialogBuilder {
    public final S0.H_2 activity;
    public boolean cancelable = false;
    public View.OnClickListener negativeListener;
    public CharSequence negativeText;
    public View.OnClickListener positiveListener;
    public CharSequence positiveText;
    public CharSequence message;
    public CharSequence title;
    /**
     * Passed through StringFormat.iconStyle to pick the style. cancelable defaults to false.
     */
    public int iconType = 4;

    public DialogBuilder(S0.H_2 activity) {
        this.activity = activity;
    }

    public final CustomDialogFragment build() {
        Bundle arguments = new Bundle();
        // build and show each create a separate fragment, so changes made after a call are not
        // seen by that fragment.
        CustomDialogFragment customDialogFragment = new CustomDialogFragment(this);
        customDialogFragment.g0(arguments);
        return customDialogFragment;
    }

    public final void setTitle(int title) {
        // Text is resolved from the activity's resources when the setter runs.
        this.title = this.activity.getText(title);
    }

    public final void setNegativeButton(int negativeText, GroupPageClickListener negativeListener) {
        this.negativeText = this.activity.getText(negativeText);
        this.negativeListener = negativeListener;
    }

    public final void setPositiveButton(int positiveText, View.OnClickListener positiveListener) {
        this.positiveText = this.activity.getText(positiveText);
        this.positiveListener = positiveListener;
    }

    public final void show() {
        S0.H_2 fragmentActivity = this.activity;
        Bundle arguments = new Bundle();
        CustomDialogFragment customDialogFragment = new CustomDialogFragment(this);
        customDialogFragment.g0(arguments);

        // Shown under the tag "r0" in the activity's fragment manager.
        customDialogFragment.q0(fragmentActivity.Z(), "r0");
    }
}
