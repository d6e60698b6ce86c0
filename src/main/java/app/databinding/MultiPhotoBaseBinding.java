/*
 * Base for a message item with an emoji text view, a ConstraintLayout root and a MultiPhotoLayout
 * grid. The subclass passes the three found views in once, and they stay fixed.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.py.hichat.chat.hqj.view.MultiPhotoLayout;
import com.vanniktech.emoji.EmojiTextView;

public abstract class MultiPhotoBaseBinding extends ViewDataBinding {

    public static final int sIncludeId = 0;

    public final EmojiTextView messageText;

    public final ConstraintLayout messageRoot;

    public final MultiPhotoLayout photoGrid;

    public MultiPhotoBaseBinding(Object bindingComponent, View root, EmojiTextView messageText, ConstraintLayout messageRoot, MultiPhotoLayout photoGrid) {
        // Tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.messageText = messageText;
        this.messageRoot = messageRoot;
        this.photoGrid = photoGrid;
    }
}
