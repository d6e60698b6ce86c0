/*
 * Holds the views of a trader row, including its profit line chart, as final fields, and inflates
 * that row through DataBindingUtil in the static inflate. The constructor stores each view in
 * parameter order and registers no observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Views of item_trader_order: the trader row with its profit chart.
 */
public abstract class ChartBase extends ViewDataBinding {
    public final TextView textView;
    public final ConstraintLayout dnaLayout;
    public final SimpleDraweeView imageButton;
    public final LineChart lineChart;
    public final TextView textView19;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;

    /**
     * Eight TextView parameters share one type, so order alone decides which label lands in which
     * field. Note that textView19 comes before textView2 here.
     */
    public ChartBase(Object bindingComponent, View root, TextView textView, ConstraintLayout dnaLayout, SimpleDraweeView imageButton, LineChart lineChart, TextView textView19, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.dnaLayout = dnaLayout;
        this.imageButton = imageButton;
        this.lineChart = lineChart;
        this.textView19 = textView19;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    /** Inflates item_trader_order, whose binding the mapper builds as this type. */
    public static ChartBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to ChartBase on return, so if another binding type were built
        // for this layout, the call would fail here with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_trader_order, root, attachToRoot);
    }
}
