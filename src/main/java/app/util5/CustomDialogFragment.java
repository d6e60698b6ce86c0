/*
 * Shows a warning-style dialog set up from a DialogBuilder. onCreateView inflates the layout,
 * subscribes to the builder's activity lifecycle, and applies the cancelable flag, the two button
 * texts, the title and the message. It then picks icon and button background from
 * StringFormat.iconStyle. onResume sizes the window to 90% of the screen width. show removes this
 * fragment in its own transaction before showing it.
 */
package app.util5;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.databinding.ProgressItemBinding;
import app.listener.FormClickListener;
import app.ui.StringFormat;
import com.py.hichat.R;
import androidx.activity.ComponentActivity;

/**
 * Dialog whose content comes from a DialogBuilder. Without a builder (recreated by the system) the
 * view is inflated but not configured, and the dialog is closed.
 */
public class CustomDialogFragment extends androidx.fragment.app.DialogFragment implements androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * The source of every text and flag. It is null only after the no-arg constructor, which makes
     * every setup step below skip.
     */
    public final DialogBuilder builder;
    /**
     * One listener instance shared by both button views, so a click on either goes through the
     * same FormClickListener.
     */
    public final FormClickListener clickListener;
    /**
     * Assigned at the start of onCreateView. It is null before the view exists, so onResume and
     * other callers must not touch it earlier.
     */
    public ProgressItemBinding binding;

    public CustomDialogFragment(DialogBuilder alertDialogBuilder) {
        this.clickListener = new FormClickListener(12, this);
        this.builder = alertDialogBuilder;
    }

    public CustomDialogFragment() {
        this.clickListener = new FormClickListener(12, this);
        // The no-arg form (the system's recreation) leaves builder null, so onCreateView skips all
        // setup and closes the dialog, and show does nothing.
        this.builder = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the dialog attaches the returned root itself.
        this.binding = (ProgressItemBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_warning, viewGroup, false);
        DialogBuilder alertDialogBuilder = this.builder;
        if (alertDialogBuilder != null) {
            ComponentActivity lifecycleOwner = alertDialogBuilder.activity;
            if (lifecycleOwner != null) {
                // Registers this fragment as an observer of the builder activity's lifecycle, so
                // it receives that activity's lifecycle callbacks.
                lifecycleOwner.getLifecycle().addObserver(this);
            }
            boolean aBoolean = alertDialogBuilder.cancelable;
            // The flag is set on the fragment and also on a dialog that may already exist, so it
            // takes effect either way.
            setCancelable(aBoolean);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCancelable(aBoolean);
            }
            // The positive text goes on subtitleText and the negative text on titleText. A null or
            // empty text hides that button instead of showing a blank one, and only a shown button
            // gets the click listener.
            if (TextUtils.isEmpty(alertDialogBuilder.positiveText)) {
                this.binding.subtitleText.setVisibility(View.GONE);
            } else {
                this.binding.subtitleText.setText(alertDialogBuilder.positiveText);
                this.binding.subtitleText.setOnClickListener(this.clickListener);
            }
            if (TextUtils.isEmpty(alertDialogBuilder.negativeText)) {
                this.binding.titleText.setVisibility(View.GONE);
            } else {
                this.binding.titleText.setText(alertDialogBuilder.negativeText);
                this.binding.titleText.setOnClickListener(this.clickListener);
            }

            // An empty title keeps whatever text the layout gives detailText.
            if (!TextUtils.isEmpty(alertDialogBuilder.title)) {
                this.binding.detailText.setText(alertDialogBuilder.title);
            }

            // Visibility is set in both branches, so footerText shows exactly when a message
            // exists.
            if (!TextUtils.isEmpty(alertDialogBuilder.message)) {
                this.binding.footerText.setText(alertDialogBuilder.message);
                this.binding.footerText.setVisibility(View.VISIBLE);
            } else {
                this.binding.footerText.setVisibility(View.GONE);
            }

            // Cases 0 and 2 set the lock icon with the light top-corner background, and case 5
            // adds start-aligned detailText. Case 1 uses the delete icon on red and case 4 the
            // done icon on green. Any other value only sets the lock icon and leaves the layout's
            // background.
            switch (StringFormat.iconStyle(alertDialogBuilder.iconType)) {
                case 0:
                    this.binding.iconImage.setImageResource(R.drawable.ic_lock_open);
                    this.binding.subtitleText.setBackgroundResource(R.drawable.bg_round_top_corner_ripper_light);
                    break;
                case 1:
                    this.binding.iconImage.setImageResource(R.drawable.ic_delete);
                    this.binding.subtitleText.setBackgroundResource(R.drawable.bg_round_bottom_corner_red);
                    break;
                case 2:
                    this.binding.iconImage.setImageResource(R.drawable.ic_lock_open);
                    this.binding.subtitleText.setBackgroundResource(R.drawable.bg_round_top_corner_ripper_light);
                    break;
                case 3:
                    // Case 3 is a progress state. It hides the icon, shows the spinner and
                    // overwrites detailText with the Sending string, even when a title was set
                    // above.
                    this.binding.iconImage.setVisibility(View.GONE);
                    this.binding.loadingProgress.setVisibility(View.VISIBLE);
                    this.binding.detailText.setText(R.string.Sending);
                    this.binding.iconImage.setImageResource(R.drawable.ic_lock_open);
                    this.binding.subtitleText.setBackgroundResource(R.drawable.bg_round_top_corner_ripper_light);
                    break;
                case 4:
                    this.binding.iconImage.setImageResource(R.drawable.ic_done);
                    this.binding.subtitleText.setBackgroundResource(R.drawable.bg_round_bottom_corner_green);
                    break;
                case 5:
                    this.binding.iconImage.setImageResource(R.drawable.ic_lock_open);
                    this.binding.subtitleText.setBackgroundResource(R.drawable.bg_round_top_corner_ripper_light);
                    this.binding.detailText.setGravity(Gravity.START);
                    break;
                default:
                    this.binding.iconImage.setImageResource(R.drawable.ic_lock_open);
                    break;
            }
        } else {
            // A dialog the system recreates (e.g. on rotation) has no builder, so no texts or
            // listeners: it is closed.
            dismissAllowingStateLoss();
        }
        // The root is returned even on the path that dismissed the dialog for lack of a builder.
        return this.binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // getDialog can be null, and then no sizing happens.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is 90% of the screen's pixel width, truncated: a 1080 px screen gives 972
            // px. The value -2 keeps the height at wrap-content.
            dialog.getWindow().setLayout((int) (((double) displayMetrics.widthPixels) * 0.9d), -2);
        }
    }

    @Override
    public final int getTheme() {
        // Returns a fixed style resource id used as this dialog's theme.
        return 2132017530;
    }

    @Override
    public final void show(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        if (this.builder != null) {
            // The fragment is first removed in a separate transaction, then super.show adds it
            // again. commitAllowingStateLoss does not throw after the activity has saved its
            // state.
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            transaction.commitAllowingStateLoss();
            try {
                // Any exception from super.show is printed and swallowed, so a caller never learns
                // that showing failed.
                super.show(fragmentManager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
