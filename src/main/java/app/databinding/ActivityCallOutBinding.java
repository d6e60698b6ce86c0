/*
 * Abstract holder of nine views that a concrete binding looks up and passes in by position; each
 * field is final and fixed once the constructor has run.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of activity_call_out: the call buttons, the camera preview and the callee.
 */
public abstract class ActivityCallOutBinding extends ViewDataBinding {
    public final ImageView btnCamera;
    public final ImageView btnHangUp;
    public final ImageView btnMic;
    public final ImageView btnSpeaker;
    public final ImageView btnSwitchCamera;
    public final ImageView imgDefaultFace;
    public final TextureView previewView;
    public final SimpleDraweeView voiceCallLayout;
    public final TextView nameText;

    /**
     * Parameter order is the contract with the subclass: six ImageViews come first and share one
     * type, so swapped arguments still compile but bind the wrong button.
     */
    public ActivityCallOutBinding(Object bindingComponent, View root, ImageView btnCamera, ImageView btnHangUp, ImageView btnMic, ImageView btnSpeaker, ImageView btnSwitchCamera, ImageView imgDefaultFace, TextureView previewView, SimpleDraweeView voiceCallLayout, TextView nameText) {
        // The 0 is the count of observable local fields, so this base registers no field
        // listeners.
        super(bindingComponent, root, 0);
        this.btnCamera = btnCamera;
        this.btnHangUp = btnHangUp;
        this.btnMic = btnMic;
        this.btnSpeaker = btnSpeaker;
        this.btnSwitchCamera = btnSwitchCamera;
        this.imgDefaultFace = imgDefaultFace;
        this.previewView = previewView;
        this.voiceCallLayout = voiceCallLayout;
        this.nameText = nameText;
    }
}
