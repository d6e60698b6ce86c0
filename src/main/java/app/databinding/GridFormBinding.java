/*
 * Declares the view fields of a layout made of an EditText, four GridLayouts, seven LinearLayouts,
 * a RecyclerView, a RelativeLayout, a TabLayout, an ImageView and three TextViews, and inflates
 * that layout through DataBindingUtil. Subclasses such as GridFormFullBinding locate the views and
 * pass them to the constructor, which stores each one once in a final field. DataBindingUtil sends
 * the inflation through the generated mapper, which chooses the concrete binding class for the
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class GridFormBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final EditText editText;

    public final GridLayout emojiGrid;

    public final GridLayout emojiGridBuddhist;

    public final GridLayout emojiGridComm;

    public final GridLayout emojiGridSymbol;

    public final TextView favEmojiText;

    public final ImageView imageView;

    public final LinearLayout layoutSym00;

    public final LinearLayout layoutSym01;

    public final LinearLayout layoutSym10;

    public final LinearLayout layoutSym11;

    public final LinearLayout layoutSym12;

    public final LinearLayout layoutSym20;

    public final LinearLayout layoutSym21;

    public final RecyclerView recentEmojiList;

    public final RelativeLayout rootViewEmojiPicker;

    public final TabLayout tabs;

    public final TextView textView2;

    public final TextView textView8;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Passes 0 as the observed local field count, so ViewDataBinding keeps no field listeners for
     * this binding. Each argument is stored in the field of the same name.
     */
    public GridFormBinding(Object _bindingComponent, View _root, EditText editText, GridLayout emojiGrid, GridLayout emojiGridBuddhist, GridLayout emojiGridComm, GridLayout emojiGridSymbol, TextView favEmojiText, ImageView imageView, LinearLayout layoutSym00, LinearLayout layoutSym01, LinearLayout layoutSym10, LinearLayout layoutSym11, LinearLayout layoutSym12, LinearLayout layoutSym20, LinearLayout layoutSym21, RecyclerView recentEmojiList, RelativeLayout rootViewEmojiPicker, TabLayout tabs, TextView textView2, TextView textView8) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.emojiGrid = emojiGrid;
        this.emojiGridBuddhist = emojiGridBuddhist;
        this.emojiGridComm = emojiGridComm;
        this.emojiGridSymbol = emojiGridSymbol;
        this.favEmojiText = favEmojiText;
        this.imageView = imageView;
        this.layoutSym00 = layoutSym00;
        this.layoutSym01 = layoutSym01;
        this.layoutSym10 = layoutSym10;
        this.layoutSym11 = layoutSym11;
        this.layoutSym12 = layoutSym12;
        this.layoutSym20 = layoutSym20;
        this.layoutSym21 = layoutSym21;
        this.recentEmojiList = recentEmojiList;
        this.rootViewEmojiPicker = rootViewEmojiPicker;
        this.tabs = tabs;
        this.textView2 = textView2;
        this.textView8 = textView8;
    }

    /** Inflates fragment_live_schedule, whose binding the mapper builds as this type. */
    public static GridFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the return type is inferred and checked only by a
        // cast at this return. If the layout maps to a class that is not a GridFormBinding, a
        // ClassCastException is thrown here. When attachToRoot is false, root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_live_schedule, root, attachToRoot);
    }
}
