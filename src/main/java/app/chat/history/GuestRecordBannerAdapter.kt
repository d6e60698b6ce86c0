/*
 * Feeds a banner carousel with plain strings. Each page is a centred, white, 12sp TextView that
 * fills the page, and each string is inserted into the guest_record_format resource before it is
 * shown.
 */
package app.chat.history

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.py.hichat.R
import com.youth.banner.adapter.BannerAdapter

class GuestRecordBannerAdapter(
    val context: Context,
    mDatas: MutableList<String>
) : BannerAdapter<String, TextViewHolder>(mDatas) {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        textView.textSize = 12f
        textView.gravity = Gravity.CENTER
        textView.setTextColor(android.graphics.Color.WHITE)
        return TextViewHolder(textView)
    }

    override fun onBindView(holder: TextViewHolder, data: String, position: Int, size: Int) {

        // The format resource is looked up again on every bind, and data is passed as its only
        // argument.
        holder.textView.text = String.format(
            context.getString(R.string.guest_record_format),
            data
        )

    }

}
