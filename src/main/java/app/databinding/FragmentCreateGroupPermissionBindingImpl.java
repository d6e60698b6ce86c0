/*
 * Builds a FragmentCreateGroupPermissionBinding for a layout of switches, labels and a counter.
 * The public constructor runs mapBindings over 37 slots using sViewsWithIds. The private
 * constructor passes a RadioGroup, a LinearLayout, four RelativeLayouts, nine SwitchButtons and a
 * TextView to the superclass. It then type-checks the remaining views, clears the root tag and
 * attaches the binding to the root. mDirtyFlags is the pending flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads, each under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.py.hichat.R;

public final class FragmentCreateGroupPermissionBindingImpl extends FragmentCreateGroupPermissionBinding {

    /**
     * Ids map to slots 1 to 36; slot 0 is the RelativeLayout root, so mapBindings is asked for 37
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 is assigned only after the superclass constructor returns, and the constructor's
     * final invalidateAll call then replaces it with 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_card, 1);
        sViewsWithIds.put(R.id.content_switch, 2);
        sViewsWithIds.put(R.id.layout_external, 3);
        sViewsWithIds.put(R.id.label_external, 4);
        sViewsWithIds.put(R.id.no_button, 5);
        sViewsWithIds.put(R.id.layout_call_setting, 6);
        sViewsWithIds.put(R.id.label_call, 7);
        sViewsWithIds.put(R.id.single_button, 8);
        sViewsWithIds.put(R.id.layout_subtype, 9);
        sViewsWithIds.put(R.id.label_subtype, 10);
        sViewsWithIds.put(R.id.button_subtype, 11);
        sViewsWithIds.put(R.id.layout_size, 12);
        sViewsWithIds.put(R.id.label_size, 13);
        sViewsWithIds.put(R.id.button_size, 14);
        sViewsWithIds.put(R.id.switch_button, 15);
        sViewsWithIds.put(R.id.layout_location, 16);
        sViewsWithIds.put(R.id.label_location, 17);
        sViewsWithIds.put(R.id.checked_button, 18);
        sViewsWithIds.put(R.id.layout_color, 19);
        sViewsWithIds.put(R.id.label_color, 20);
        sViewsWithIds.put(R.id.switch_edit, 21);
        sViewsWithIds.put(R.id.layout_chat, 22);
        sViewsWithIds.put(R.id.label_chat, 23);
        sViewsWithIds.put(R.id.join_button, 24);
        sViewsWithIds.put(R.id.layout_channel, 25);
        sViewsWithIds.put(R.id.label_channel, 26);
        sViewsWithIds.put(R.id.enable_button, 27);
        sViewsWithIds.put(R.id.layout_caption, 28);
        sViewsWithIds.put(R.id.label_caption, 29);
        sViewsWithIds.put(R.id.layout_enable, 30);
        sViewsWithIds.put(R.id.label_enable, 31);
        sViewsWithIds.put(R.id.option_button, 32);
        sViewsWithIds.put(R.id.layout_output, 33);
        sViewsWithIds.put(R.id.label_output, 34);
        sViewsWithIds.put(R.id.single_edit, 35);
        sViewsWithIds.put(R.id.counter_label, 36);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1 is just a nonzero marker; hasPendingBindings compares only against 0.
                mDirtyFlags = 1;
        }
        // Called after the lock is released, so the binding's monitor is not held while the rebind
        // is scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor ends
            // with invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * root must be this layout's inflated root. The private constructor casts slot 0 to
     * RelativeLayout and calls setTag on it, which throws if that view is missing or of another
     * type.
     */
    public FragmentCreateGroupPermissionBindingImpl(View root) {
      // Views of the layout are looked up once and handed to the private constructor
      this(root, mapBindings(null, root, 37, null, sViewsWithIds));
    }

    private FragmentCreateGroupPermissionBindingImpl(View root, Object[] bindings) {
      // Views are matched by position in the superclass parameter list. For example, slot 35 goes
      // in as the first RelativeLayout and slot 28 as the last SwitchButton, both out of slot
      // order.
      super(null, root, (RadioGroup) bindings[2], (LinearLayout) bindings[1],
          (RelativeLayout) bindings[35], (RelativeLayout) bindings[6], (RelativeLayout) bindings[31],
          (RelativeLayout) bindings[33], (SwitchButton) bindings[5], (SwitchButton) bindings[8],
          (SwitchButton) bindings[11], (SwitchButton) bindings[14], (SwitchButton) bindings[17],
          (SwitchButton) bindings[20], (SwitchButton) bindings[23], (SwitchButton) bindings[26],
          (SwitchButton) bindings[28], (TextView) bindings[36]);
      // Views not kept by the binding; the casts still check their types
      LinearLayout labelCaption = (LinearLayout) bindings[29];
      LinearLayout labelExternal = (LinearLayout) bindings[4];
      LinearLayout labelOutput = (LinearLayout) bindings[34];
      LinearLayout labelCall = (LinearLayout) bindings[7];
      LinearLayout layoutEnable = (LinearLayout) bindings[30];
      LinearLayout labelSubtype = (LinearLayout) bindings[10];
      LinearLayout labelSize = (LinearLayout) bindings[13];
      LinearLayout layoutLocation = (LinearLayout) bindings[16];
      LinearLayout layoutColor = (LinearLayout) bindings[19];
      LinearLayout layoutChat = (LinearLayout) bindings[22];
      LinearLayout layoutChannel = (LinearLayout) bindings[25];
      LinearLayout optionButton = (LinearLayout) bindings[32];
      RelativeLayout layoutExternal = (RelativeLayout) bindings[3];
      RelativeLayout layoutSubtype = (RelativeLayout) bindings[9];
      RelativeLayout layoutSize = (RelativeLayout) bindings[12];
      RelativeLayout switchButton = (RelativeLayout) bindings[15];
      RelativeLayout checkedButton = (RelativeLayout) bindings[18];
      RelativeLayout switchEdit = (RelativeLayout) bindings[21];
      RelativeLayout joinButton = (RelativeLayout) bindings[24];
      RelativeLayout enableButton = (RelativeLayout) bindings[27];
      ((RelativeLayout) bindings[0]).setTag(null);
      // Attaches this binding to the root after its tag is cleared.
      setRootTag(root);
      // invalidateAll comes last, after setRootTag, so the pending flag is set only once every view is bound.
      invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A false result means no field change requests a rebind.
        return false;
    }
}
