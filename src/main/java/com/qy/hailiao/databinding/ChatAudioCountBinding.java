/*
 * Binds the chat_audio_count layout, whose root is a RelativeLayout holding the voice-message
 * count text. inflate always inflates detached, then adds the root itself when asked, so
 * attachToParent needs a non-null parent. bind looks up only the count view and casts the root to
 * RelativeLayout, so it throws when the count view is missing or the root is of another type.
 */
package com.qy.hailiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qy.hailiao.R;

/**
 * View binding of chat_audio_count: the older chat page's count of received voice messages
 * (ChatMsgRecyclerViewAdapter reads it as the page's mBinding).
 */
public final class ChatAudioCountBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rlAudioCountBlock;
    @NonNull
    public final TextView tvAudioTotalCount;

    private ChatAudioCountBinding(@NonNull RelativeLayout rlAudioCountBlock, @NonNull TextView tvAudioTotalCount) {
        this.rlAudioCountBlock = rlAudioCountBlock;
        this.tvAudioTotalCount = tvAudioTotalCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rlAudioCountBlock;
    }

    @NonNull
    public static ChatAudioCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAudioCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated without attaching so that the root view is returned here, not the parent.
        View root = inflater.inflate(R.layout.chat_audio_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAudioCountBinding bind(@NonNull View rootView) {
        TextView tvAudioTotalCount = rootView.findViewById(R.id.tvAudioTotalCount);
        if (tvAudioTotalCount == null) {
            // The message names the missing view by its resource name.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvAudioTotalCount));
        }
        return new ChatAudioCountBinding((RelativeLayout) rootView, tvAudioTotalCount);
    }
}
