/*
 * Reacts to the two callbacks of the c_2 base class, w with a Typeface and v with a reason code,
 * in one of two modes fixed by kind. With kind 0 the target is a Chip, and w reapplies its text
 * and forces layout and redraw while v does nothing. With any other kind the target is a
 * FrameConsumer: it is marked dirty and its MediaCompletionListener, if listenerRef still yields
 * one, gets onComplete.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.media.FrameConsumer;
import app.media.MediaCompletionListener;

// Kind 0 refreshes a chip's text once its font is loaded; other kinds flag the target and notify its listener.
public final class ChipFontCallback extends com.bumptech.glide.c_2 {
    /**
     * Selects the branch in both callbacks and fixes the runtime type target must have, Chip for 0
     * and FrameConsumer otherwise; a mismatch fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    private void reset(int index) {
    }

    @Override
    public final void w(Typeface typeface, boolean synchronous) {
        int n = this.kind;
        Object target = this.target;
        switch (n) {
            case 0:
                Chip chip = (Chip) target;
                ChipOutline outline = chip.e;
                // The text is outline.text when showText is set, else the chip's current text.
                // Setting it again, then requesting layout and invalidating, makes the chip
                // measure and draw afresh. chip.e must be non-null here.
                CharSequence text = outline.showText ? outline.text : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // For non-zero kinds a synchronous delivery is ignored; only an asynchronous one
                // marks the consumer dirty and notifies a present listener.
                if (!synchronous) {
                    FrameConsumer frameConsumer = (FrameConsumer) target;
                    frameConsumer.dirty = true;
                    MediaCompletionListener mediaCompletionListener = (MediaCompletionListener) frameConsumer.listenerRef.get();
                    if (mediaCompletionListener != null) {
                        mediaCompletionListener.onComplete();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void v(int reason) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores v. Other kinds react exactly as an asynchronous w would, whatever
                // the reason value.
                break;
            default:
                FrameConsumer frameConsumer = (FrameConsumer) this.target;
                frameConsumer.dirty = true;
                MediaCompletionListener mediaCompletionListener = (MediaCompletionListener) frameConsumer.listenerRef.get();
                if (mediaCompletionListener != null) {
                    mediaCompletionListener.onComplete();
                    return;
                }
                return;
        }
    }
}
