package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Passes eleven views to ChartBase. Three are not TextViews: a ConstraintLayout, a
 * SimpleDraweeView and a LineChart.
 */
public final class ChartBinding extends ChartBase {
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor never calls Y, so X reports clean until Y runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    // Eighteen entries with values 1 to 18 as slot indices, each key appearing once.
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
    // Seven TextView arguments sit in a row, so a reordering still compiles. The order must match
    // ChartBase.
    super(component, root, textView, dnaLayout, imageButton, lineChart, textView19, textView2, textView3, textView4, textView5, textView6, textView7);
  }

  // Clears the dirty flags
  @Override
  public final void U() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  // Marks the binding dirty
  @Override
  public final void Y() {
    synchronized (this) {
        mDirtyFlags = 1L;
    }
    b0();
  }
  // Whether any dirty flag is set
  @Override
  public final boolean X() {
    synchronized (this) {
        return mDirtyFlags != 0L;
    }

  }
}
