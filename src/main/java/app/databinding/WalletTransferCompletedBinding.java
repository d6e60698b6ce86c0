/*
 * Keeps final references to a transfer receipt's done icon and eight text views, each set once by
 * the constructor with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_wallet_transfer_completed: the transfer receipt and its buttons.
 */
public abstract class WalletTransferCompletedBinding extends ViewDataBinding {
    /**
     * This is the only field that is not a TextView.
     */
    public final ImageView doneButton;
    public final TextView titleText;
    public final TextView orderNumberText;
    public final TextView amountText;
    public final TextView confirmButton;
    public final TextView realAmountText;
    public final TextView feeText;
    public final TextView createTimeText;
    public final TextView accountText;

    /**
     * Eight TextView parameters come in a row. A swap still compiles but shows, for example, the
     * fee where the amount belongs, so callers must keep this order.
     */
    public WalletTransferCompletedBinding(Object bindingComponent, View root, ImageView doneButton, TextView titleText, TextView orderNumberText, TextView amountText, TextView confirmButton, TextView realAmountText, TextView feeText, TextView createTimeText, TextView accountText) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.orderNumberText = orderNumberText;
        this.amountText = amountText;
        this.confirmButton = confirmButton;
        this.realAmountText = realAmountText;
        this.feeText = feeText;
        this.createTimeText = createTimeText;
        this.accountText = accountText;
    }
}
