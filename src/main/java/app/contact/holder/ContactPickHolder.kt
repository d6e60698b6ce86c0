/*
 * Caches the name, avatar and checkbox views of one contact-picking row when it is created. Taps
 * on the llRoot row go to a ClickDispatcher built with code 9, this holder and the adapter, which
 * may be null. The checkbox is made non-clickable, so a tap on it never toggles it apart from the
 * row.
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

class ContactPickHolder(adapter: SearchableListAdapter?, itemView: View): RecyclerView.ViewHolder(itemView) {

    val contactName: TextView
    val avatar: SimpleDraweeView
    val checkBox: SmoothCheckBox

    init {
        val clickItem: LinearLayout = itemView.findViewById(R.id.llRoot)
        contactName = itemView.findViewById(R.id.tvContactName)
        avatar = itemView.findViewById(R.id.sdvPic)
        checkBox = itemView.findViewById(R.id.cbIsSelected)

        clickItem.setOnClickListener(ClickDispatcher(9, this, adapter))
        checkBox.setClickable(false)
    }
}
