/*
 * Wires the views of activity_notify into SettingsBaseBinding. The public constructor runs
 * mapBindings over 13 slots with the common_title include and the id table, and the private one
 * casts the slots, links the included title binding, tags the root and invalidates. The only state
 * is dirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings reads,
 * each under the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.kyleduo.switchbutton.SwitchButton;
import com.qy.hailiao.R;

/**
 * Binding for activity_notify: the notification switches under the common title, and the
 * commit button.
 */
public final class ActivityNotifyBindingImpl extends SettingsBaseBinding {
    /**
     * Thirteen slots, 0 to 12: the include is bound into slot 2 within the view at slot 1, and the
     * ids below fill slots 3 to 12.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(13);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(1, new String[]{"common_title"}, new int[]{2}, new int[]{R.layout.common_title});
        viewsWithIds.put(R.id.swhNotifyEnable, 3);
        viewsWithIds.put(R.id.swhNotifyNew, 4);
        viewsWithIds.put(R.id.swhNotifyContent, 5);
        viewsWithIds.put(R.id.swhNotifyGroupInvite, 6);
        viewsWithIds.put(R.id.swhNotifySound, 7);
        viewsWithIds.put(R.id.swhNotifyVibration, 8);
        viewsWithIds.put(R.id.swhMsgSound, 9);
        viewsWithIds.put(R.id.swhMsgSoundPrivate, 10);
        viewsWithIds.put(R.id.swhNotifyMsgSoundGroup, 11);
        viewsWithIds.put(R.id.tvCommitSetting, 12);
    }
    public long dirtyFlags = -1L;

    public ActivityNotifyBindingImpl(View root) {
        this(root, mapBindings(null, root, 13, includes, viewsWithIds));
    }

    private ActivityNotifyBindingImpl(View root, Object[] bindings) {
        // Slot 0 becomes the RelativeLayout argument, slots 3 to 11 become the nine switches in
        // id-table order, slot 2 becomes the title binding and slot 12 the commit text. A wrong
        // view type at any slot throws ClassCastException.
        super(null, root, (RelativeLayout) bindings[0], (SwitchButton) bindings[3], (SwitchButton) bindings[4], (SwitchButton) bindings[5], (SwitchButton) bindings[6], (SwitchButton) bindings[7], (SwitchButton) bindings[8], (SwitchButton) bindings[9], (SwitchButton) bindings[10], (SwitchButton) bindings[11], (CommonTitleBinding) bindings[2], (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding((ViewDataBinding) bindings[2]);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads only this binding's own flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
