/*
 * Wraps a layout whose root and up to 18 views listed in VIEW_IDS are collected in one pass by
 * mapBindings inside create, which then hands a subset of them to the ChartBase constructor. No
 * data variables or observable fields exist, so the binding's whole state is one dirty flag
 * guarded by this object's lock. invalidateAll sets the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. create ends with invalidateAll, so
 * every binding it returns starts with one pass pending.
 */
package app.databinding;

import android.widget.LinearLayout;
import com.py.hichat.chat.view.VerticalTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;

public final class ChartBinding extends ChartBase {
  /**
   * Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the root, so
   * the 18 entries use slots 1 through 18.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor never calls invalidateAll, so hasPendingBindings reports clean until invalidateAll runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131362503, 1);
    VIEW_IDS.put(2131363682, 2);
    VIEW_IDS.put(2131361997, 3);
    VIEW_IDS.put(2131363661, 4);
    VIEW_IDS.put(2131362735, 5);
    VIEW_IDS.put(2131363495, 6);
    VIEW_IDS.put(2131361928, 7);
    VIEW_IDS.put(2131361998, 8);
    VIEW_IDS.put(2131363685, 9);
    VIEW_IDS.put(2131363686, 10);
    VIEW_IDS.put(2131363658, 11);
    VIEW_IDS.put(2131362547, 12);
    VIEW_IDS.put(2131361978, 13);
    VIEW_IDS.put(2131363717, 14);
    VIEW_IDS.put(2131362742, 15);
    VIEW_IDS.put(2131363684, 16);
    VIEW_IDS.put(2131363448, 17);
    VIEW_IDS.put(2131363578, 18);
  }


  public ChartBinding(Object component, View root, TextView textView, ConstraintLayout dnaLayout,
                      SimpleDraweeView imageButton, LineChart lineChart, TextView textView19,
                      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
                      TextView textView6, TextView textView7) {
    // Passes the views straight to ChartBase, which stores them as final fields; no flag is
    // touched, so the flag stays 0 here.
    super(component, root, textView, dnaLayout, imageButton, lineChart, textView19, textView2, textView3, textView4, textView5, textView6, textView7);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    // Nothing is written to any view from data, so clearing the flag under the lock the other
    // methods share is the whole pass.
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  // Marks the binding dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 1 is the only bit this class uses; it is set before requestRebind so the pass that gets
        // scheduled sees work pending.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  // Whether any dirty flag is set
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0L;
    }

  }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ChartBinding create(View view) {
        // 19 slots are the root at 0 plus the 18 VIEW_IDS entries; the null fourth argument means
        // the layout has no includes.
        Object[] bindings = mapBindings(null, view, 19, null, ChartBinding.VIEW_IDS);
        TextView textView7 = (TextView) bindings[7];
        ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
        SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
        LineChart lineChart12 = (LineChart) bindings[12];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
        TextView textView17 = (TextView) bindings[17];
        TextView textView6 = (TextView) bindings[6];
        TextView textView18 = (TextView) bindings[18];
        TextView textView11 = (TextView) bindings[11];
        TextView textView4 = (TextView) bindings[4];
        VerticalTextView verticalTextView2 = (VerticalTextView) bindings[2];
        TextView textView16 = (TextView) bindings[16];
        TextView textView9 = (TextView) bindings[9];
        TextView textView10 = (TextView) bindings[10];
        View childView14 = (View) bindings[14];
        ChartBinding binding = new ChartBinding(null, view, textView7, constraintLayout0, draweeView1,
            lineChart12, textView17, textView6, textView18, textView11, textView4, textView16, textView10);
        // All bits are set first; invalidateAll below narrows the flag to 1 and schedules the
        // first pass.
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root view under this tag key, where the other bindings here
        // call setRootTag.
        view.setTag(2131362048, binding);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value; executeBindings reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed; the count of 0 passed to
        // the base means no fields are observed.
        return false;
    }
}
