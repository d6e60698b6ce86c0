/*
 * Contract for a host that exposes its TransformationLayout and a collapse action.
 */
package app.chat.history;

import com.skydoves.transformationlayout.TransformationLayout;

// Provides a TransformationLayout
public interface TransformationLayoutHost {
    TransformationLayout getTransformationLayout();
    
    void collapse();
}
