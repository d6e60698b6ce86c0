package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

/**
 * Typed references to the id-bearing views of fragment_bottom_group_link that the older group-link
 * sheet (BottomFragmentGroupLink) reads ({@link FragmentBottomGroupLinkBindingImpl}). The data-binding
 * mapper builds the current sheet's binding ({@code app.databinding.MessageInputEditorBinding}) for
 * this layout, so inflate builds the implementation itself.
 */
public abstract class FragmentBottomGroupLinkBinding extends ViewDataBinding  {

    @NonNull
    public final com.py.hichat.util.HiChatEditText etGroupLink;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvErrorLinks;
    @NonNull
    public final android.widget.TextView tvSend;

    protected FragmentBottomGroupLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.py.hichat.util.HiChatEditText etGroupLink
        , android.widget.TextView tvCancel
        , android.widget.TextView tvErrorLinks
        , android.widget.TextView tvSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etGroupLink = etGroupLink;
        this.tvCancel = tvCancel;
        this.tvErrorLinks = tvErrorLinks;
        this.tvSend = tvSend;
    }

    @NonNull
    public static FragmentBottomGroupLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_bottom_group_link, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentBottomGroupLinkBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
