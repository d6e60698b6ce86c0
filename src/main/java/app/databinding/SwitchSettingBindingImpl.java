/*
 * Builds a FragmentGroupLinkBinding from an inflated layout whose root is a RelativeLayout. create
 * maps seven slots via viewIdMap and passes five of them to the constructor. It then sets
 * dirtyFlags, clears the root's tag, attaches the binding with setRootTag and calls invalidateAll.
 * dirtyFlags is read and written only under the object lock.
 */
package app.databinding;

import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Concrete FragmentGroupLinkBinding with dirty-flag tracking; views come in through the constructor.
 */
public final class SwitchSettingBindingImpl extends FragmentGroupLinkBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Defaults to 0, so hasPendingBindings is false for a binding that create has not set up.
    */
   public long dirtyFlags;

   // View ids mapped to their index in the bindings array.
   static {
      viewIdMap.put(2131363267, 1);
      viewIdMap.put(2131362647, 2);
      viewIdMap.put(2131363509, 3);
      viewIdMap.put(2131362368, 4);
      viewIdMap.put(2131362589, 5);
      viewIdMap.put(2131363606, 6);
   }

   public SwitchSettingBindingImpl(Object bindingComponent, View root, ImageView eventsImage, LinearLayout eventsWrapper, SwitchButton eventsswitch, TextView interestsTitle, TextView lblEtt) {
      super(bindingComponent, root, eventsImage, eventsWrapper, eventsswitch, interestsTitle, lblEtt);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static SwitchSettingBindingImpl create(View view) {
        // Seven slots: slot 0 is the root, and slots 1 to 6 match the six ids in viewIdMap.
        final Object[] bindings = mapBindings(null, view, 7, null, SwitchSettingBindingImpl.viewIdMap);
        final ImageView imageView4 = (ImageView) bindings[4];
        final LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        final SwitchButton switchButton1 = (SwitchButton) bindings[1];
        final TextView textView3 = (TextView) bindings[3];
        final TextView textView6 = (TextView) bindings[6];
        // Slot trace: eventsImage is id 2131362368 from slot 4, eventsWrapper id 2131362647 from
        // slot 2, eventsswitch id 2131363267 from slot 1, interestsTitle id 2131363509 from slot
        // 3, and lblEtt id 2131363606 from slot 6.
        final SwitchSettingBindingImpl binding = new SwitchSettingBindingImpl(null, view, imageView4, linearLayout2,
                switchButton1, textView3, textView6);
        // -1L marks every flag only briefly, because invalidateAll two lines down replaces it with
        // 1L.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches the binding only after the root has been cast to RelativeLayout and its tag
        // cleared; any other root type throws there first.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the variable and reports success for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
