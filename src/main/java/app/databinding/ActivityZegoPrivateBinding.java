/*
 * Holds the views of the one-to-one call screen as final fields, so callers reach them without
 * looking them up by id. A subclass finds the views, casts them and passes them to the single
 * constructor, which only stores each one in parameter order. The class keeps no state beyond
 * these view references and registers no observable fields.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of activity_zego_private: the one-to-one call screen with its buttons, timers and video views.
 */
public abstract class ActivityZegoPrivateBinding extends ViewDataBinding {
    public final CardView buttonBack;
    public final ImageView buttonLess;
    public final ImageView buttonMode;
    public final ImageView buttonCall;
    public final ImageView buttonInfo;
    public final ImageView buttonMore;
    public final ImageView buttonSave;
    public final ImageView buttonCallCamera;
    public final ImageView buttonTap;
    public final ImageView buttonSwitch;
    public final ImageView buttonCancelCall;
    public final ImageView buttonOutput;
    public final ImageView buttonShare;
    public final LinearLayout buttonSpeaker;
    public final LinearLayout buttonCamera;
    public final LinearLayout buttonMic;
    public final LinearLayout buttonAudio;
    /**
     * buttonBitrate and buttonToggle are Chronometers, not ImageViews, so code that handles them
     * like the other buttons must treat them as timers.
     */
    public final Chronometer buttonBitrate;
    public final Chronometer buttonToggle;
    /**
     * The two video views differ in type: vwBig is a SurfaceView and vwSmall a TextureView, so
     * each must be given the matching kind of view.
     */
    public final SurfaceView vwBig;
    public final TextureView vwSmall;
    public final RelativeLayout headerBar;
    public final RelativeLayout layoutCall;
    public final SimpleDraweeView vwImage;
    public final TextView titleBar;
    public final TextView rightBar;

    /**
     * Binding is positional only. The twelve ImageViews from buttonLess to buttonShare, the four
     * LinearLayouts, the two Chronometers, the two RelativeLayouts and the two TextViews each
     * share a type, so a swap among them compiles and silently stores the wrong view.
     */
    public ActivityZegoPrivateBinding(Object bindingComponent, View root, CardView buttonBack, ImageView buttonLess, ImageView buttonMode, ImageView buttonCall, ImageView buttonInfo, ImageView buttonMore, ImageView buttonSave, ImageView buttonCallCamera, ImageView buttonTap, ImageView buttonSwitch, ImageView buttonCancelCall, ImageView buttonOutput, ImageView buttonShare, LinearLayout buttonSpeaker, LinearLayout buttonCamera, LinearLayout buttonMic, LinearLayout buttonAudio, Chronometer buttonBitrate, Chronometer buttonToggle, SurfaceView vwBig, TextureView vwSmall, RelativeLayout headerBar, RelativeLayout layoutCall, SimpleDraweeView vwImage, TextView titleBar, TextView rightBar) {
        // The 0 tells ViewDataBinding that this layout has no observable local fields, so no field
        // listeners are set up.
        super(bindingComponent, root, 0);
        this.buttonBack = buttonBack;
        this.buttonLess = buttonLess;
        this.buttonMode = buttonMode;
        this.buttonCall = buttonCall;
        this.buttonInfo = buttonInfo;
        this.buttonMore = buttonMore;
        this.buttonSave = buttonSave;
        this.buttonCallCamera = buttonCallCamera;
        this.buttonTap = buttonTap;
        this.buttonSwitch = buttonSwitch;
        this.buttonCancelCall = buttonCancelCall;
        this.buttonOutput = buttonOutput;
        this.buttonShare = buttonShare;
        this.buttonSpeaker = buttonSpeaker;
        this.buttonCamera = buttonCamera;
        this.buttonMic = buttonMic;
        this.buttonAudio = buttonAudio;
        this.buttonBitrate = buttonBitrate;
        this.buttonToggle = buttonToggle;
        this.vwBig = vwBig;
        this.vwSmall = vwSmall;
        this.headerBar = headerBar;
        this.layoutCall = layoutCall;
        this.vwImage = vwImage;
        this.titleBar = titleBar;
        this.rightBar = rightBar;
    }
}
