package app.databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.py.hichat.util.ZoomableDraweeView

/**
 * The picture viewer's panes under the names of their ids (activity_show_picture_v2), as
 * loadPictureState reads them: the picture pane, the failure pane and the picture.
 */
val PhotoViewBinding.rlSuccess: RelativeLayout get() = layoutTop2
val PhotoViewBinding.llFailure: LinearLayout get() = layoutAction
val PhotoViewBinding.sdvPic: ZoomableDraweeView get() = surfaceV
