/*
 * Holds the back button, title container and title text of the common_title layout as final
 * fields, and provides inflate and bind entry points for that layout. Every inflate overload ends
 * in inflateInternal with R.layout.common_title, filling in DataBindingUtil's default component
 * when none is passed. bind wraps a view already inflated from that layout.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.RelativeLayout layoutTitle;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Only assigns the references; the views come from whichever subclass mapped the layout, and
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected CommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView btnBack, android.widget.RelativeLayout layoutTitle,
        android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.layoutTitle = layoutTitle;
        this.title = title;
    }
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, com.qy.hailiao.R.layout.common_title, root, attachToRoot, component);
    }
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the title bar is inflated on its own,
        // without parent layout parameters.
        return androidx.databinding.ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, com.qy.hailiao.R.layout.common_title, null, false, component);
    }
    public static CommonTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from common_title.
        return (CommonTitleBinding)bind(component, view, com.qy.hailiao.R.layout.common_title);
    }
}
