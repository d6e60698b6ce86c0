/*
 * Holds the name, avatar and selection checkbox of one contact-picking row, each looked up once in
 * init. A tap anywhere on the llRoot row goes to a ClickDispatcher built with code 10, this holder
 * and the adapter, which may be null. The checkbox is made non-clickable, so it is only changed
 * through the row.
 */
package app.contact.holder

import app.click.ClickDispatcher
import app.forward.SearchableListAdapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBox

class ContactPickAltHolder(adapter: SearchableListAdapter?, itemView: View): RecyclerView.ViewHolder(itemView) {

    val contactName: TextView
    val avatar: SimpleDraweeView
    val checkBox: SmoothCheckBox

    init {
        val div: LinearLayout = itemView.findViewById(R.id.llRoot)
        contactName = itemView.findViewById(R.id.tvContactName)
        avatar = itemView.findViewById(R.id.sdvPic)
        checkBox = itemView.findViewById(R.id.cbIsSelected)

        div.setOnClickListener(ClickDispatcher(10, this, adapter))
        checkBox.setClickable(false)
    }
}
