/*
 * Collects dialog settings (texts, button listeners, cancelable flag and icon type) and passes
 * itself to a new CustomDialogFragment, which reads the fields when its view is created. Texts
 * given as resource ids are resolved at set time through the activity, so the activity must be
 * non-null before those setters run.
 */
package app.util5;

import android.os.Bundle;
import android.view.View;


public final class DialogBuilder {
    public final androidx.fragment.app.FragmentActivity activity;
    /**
     * Defaults to false, so back presses and outside taps do not close the dialog unless this is
     * changed.
     */
    public boolean cancelable = false;
    public View.OnClickListener negativeListener;
    public CharSequence negativeText;
    public View.OnClickListener positiveListener;
    public CharSequence positiveText;
    public CharSequence message;
    public CharSequence title;
    /**
     * Raw icon type that the fragment passes through StringFormat.iconStyle to choose icon and
     * colors.
     */
    public int iconType = 4;

    public DialogBuilder(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    public final CustomDialogFragment build() {
        // The bundle stays empty, so every setting reaches the fragment only through the builder
        // reference.
        Bundle arguments = new Bundle();
        CustomDialogFragment customDialogFragment = new CustomDialogFragment(this);
        customDialogFragment.setArguments(arguments);
        return customDialogFragment;
    }

    public final void setTitle(int title) {
        // Resolves the resource to text at once, so a later locale change does not alter a title
        // already set.
        this.title = this.activity.getText(title);
    }

    /** The title as given text, the form app.gallery.ActionRunnable calls with a server message. */
    public final void setTitle(CharSequence title) {
        this.title = title;
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final void setNegativeButton(int negativeText, View.OnClickListener negativeListener) {
        this.negativeText = this.activity.getText(negativeText);
        this.negativeListener = negativeListener;
    }

    public final void setPositiveButton(int positiveText, View.OnClickListener positiveListener) {
        this.positiveText = this.activity.getText(positiveText);
        this.positiveListener = positiveListener;
    }

    public final void show() {
        androidx.fragment.app.FragmentActivity fragmentActivity = this.activity;
        Bundle arguments = new Bundle();
        CustomDialogFragment customDialogFragment = new CustomDialogFragment(this);
        customDialogFragment.setArguments(arguments);

        // Every dialog shown from here uses the same fixed fragment tag.
        customDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "r0");
    }
}
