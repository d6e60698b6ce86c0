/*
 * Dialog for clipping a picture. onCreateView inflates the layout, requires five views and wraps
 * them with the root in a binding. onViewCreated then hands the bitmap to the clip view and wires
 * four views to ToolbarClickListener with indexes 0 to 3. The bitmap must be assigned before the
 * view is created, and the binding exists only between onCreateView and onDestroyView.
 */
package app.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.helper.PictureTapListener
import chatdb.ChatMsgDaoImpl
import com.example.miaow.picture.editor.PictureClipView

class PictureClipFragment : BaseDialogFragment() {

    /**
     * Must be assigned before onViewCreated runs, or reading it throws.
     */
    lateinit var bitmap: Bitmap
    var binding: ChatMsgDaoImpl? = null
    var helper: PictureTapListener? = null
    /**
     * Set by the listener's save branch so that further save taps are ignored.
     */
    var saving: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fm_pic_clip, container, false)
        // Tracks the view being looked up, so the exception below names the first missing one.
        var id = R.id.f_clip_back
        val back = view.findViewById<ImageView?>(R.id.f_clip_back)
        if (back != null) {
            id = R.id.f_clip_converter
            val converter = view.findViewById<PictureClipView?>(R.id.f_clip_converter)
            if (converter != null) {
                id = R.id.f_clip_done
                val done = view.findViewById<ImageView?>(R.id.f_clip_done)
                if (done != null) {
                    id = R.id.f_clip_title
                    val title = view.findViewById<TextView?>(R.id.f_clip_title)
                    if (title != null) {
                        id = R.id.f_clip_turn
                        val turn = view.findViewById<ImageView?>(R.id.f_clip_turn)
                        if (turn != null) {
                            // 创建绑定对象
                            val layout = view as RelativeLayout
                            binding = ChatMsgDaoImpl(layout, back, converter, done, title, turn)

                            return layout // 返回根视图
                        }
                    }
                }
            }
        }

        // 如果某个控件未找到，抛出异常
        throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id)
                ),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, listener taps that read binding with !! would throw, so no toolbar action
        // may run once the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Relies on onCreateView having set binding and on bitmap having been assigned.
        binding!!.converter.setBitmapResource(bitmap)
        binding!!.let {
            it.insertAdapter.setOnClickListener(ToolbarClickListener(fragment=this, index=0))
            it.updateQuery.setOnClickListener(ToolbarClickListener(fragment=this, index=1))
            it.deleteQuery.setOnClickListener(ToolbarClickListener(fragment=this, index=2))
            it.deleteAllQuery.setOnClickListener(
                    ToolbarClickListener(
                            fragment=this,
                            index=3,
                    ),
            )
        }
    }
}
