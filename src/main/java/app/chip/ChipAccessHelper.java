/*
 * Exposes a chip to accessibility services as two virtual views on top of the E0.b_2 base class:
 * id 0 for the chip body and id 1 for its close icon. Hit testing (n) and the child list (o)
 * decide when id 1 exists. The node callbacks t and u fill AccessibilityNodeInfo for the host and
 * for each id. The action callback s turns a click on either id into a real chip click or a call
 * to the close-icon listener. Focus changes on id 1 are stored on the chip, which then refreshes
 * its drawable state.
 */
package app.chip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import z0.e_2;

// Virtual view 0 is the chip itself, virtual view 1 its close icon.
public final class ChipAccessHelper extends E0.b_2 {
    /**
     * The chip whose state every callback reads; the host view is passed separately to the base
     * class.
     */
    public final Chip chip;

    public ChipAccessHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final int n(float x, float y) {
        // Returns 1 only when chip.d() is true and the point lies inside the rectangle from
        // Chip.a. Every other point maps to 0, and so does every point when chip.d() is false, so
        // no point ever falls outside both virtual views.
        return (this.chip.d() && Chip.a(this.chip).contains(x, y)) ? 1 : 0;
    }

    @Override
    public final void o(ArrayList list) {
        // Id 0 is always listed. Id 1 is added only when chip.d() holds, chipOutline is non-null
        // with closeIconVisible set, and chip.h is non-null, so a visible close icon with no
        // listener is not exposed.
        list.add(0);
        boolean z = false;
        if (this.chip.d()) {
            ChipOutline chipOutline = this.chip.e;
            if (chipOutline != null && chipOutline.closeIconVisible) {
                z = true;
            }
            if (z && this.chip.h != null) {
                list.add(1);
            }
        }
    }

    @Override
    public final boolean s(int virtualViewId, int action, Bundle bundle) {
        // 16 is the platform click action; any other action, or any id other than 0 or 1, returns
        // false so the framework treats it as unhandled.
        if (action == 16) {
            if (virtualViewId == 0) {
                return this.chip.performClick();
            }
            if (virtualViewId == 1) {
                boolean handled = false;
                // Sound 0 is the standard click effect, and it plays before the listener check, so
                // it sounds even when handled ends up false.
                this.chip.playSoundEffect(0);
                View.OnClickListener listener = this.chip.h;
                if (listener != null) {
                    listener.onClick(this.chip);
                    handled = true;
                }
                // When chip.s is set, chip.r.x(1, 1) runs after the listener; the return value
                // still depends only on whether a listener ran.
                if (this.chip.s) {
                    this.chip.r.x(1, 1);
                }
                return handled;
            }
        }
        return false;
    }

    @Override
    public final void t(e_2 nodeInfo) {
        Chip chip = this.chip;
        // The host node mirrors the chip's checkable and clickable flags, accessibility class name
        // and text.
        boolean checkable = chip.e();
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.a;
        accessibilityNodeInfo.setCheckable(checkable);
        accessibilityNodeInfo.setClickable(chip.isClickable());
        nodeInfo.h(chip.getAccessibilityClassName());
        accessibilityNodeInfo.setText(chip.getText());
    }

    @Override
    public final void u(int virtualViewId, e_2 nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.a;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            // A custom close-icon description wins. Otherwise the description is string resource
            // 2131952418 formatted with the chip text, with an empty or null text replaced by "",
            // and then trimmed of surrounding whitespace.
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Object[] formatArgs = new Object[1];
                formatArgs[0] = TextUtils.isEmpty(text) ? "" : text;
                String description = chip.getContext().getString(2131952418, formatArgs);
                accessibilityNodeInfo.setContentDescription(description.trim());
            }
            // Bounds come from Chip.b, nodeInfo.b gets z0.d_2.e, and the enabled flag follows the
            // chip as a whole.
            accessibilityNodeInfo.setBoundsInParent(Chip.b(this.chip));
            nodeInfo.b(z0.d_2.e);
            accessibilityNodeInfo.setEnabled(this.chip.isEnabled());
            return;
        }
        // Id 0, and any other id, gets an empty description and the Chip.w bounds.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.w);
    }

    @Override
    public final void v(int virtualViewId, boolean focused) {
        // Only the close icon's focus is tracked: the flag goes into chip.m, and
        // refreshDrawableState makes the chip re-query its drawable state.
        if (virtualViewId == 1) {
            this.chip.m = focused;
            this.chip.refreshDrawableState();
        }
    }
}
