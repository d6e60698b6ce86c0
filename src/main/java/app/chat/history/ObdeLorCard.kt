package app.chat.history

import android.view.View
import androidx.cardview.widget.CardView
import app.util5.AppUtils
import com.google.gson.Gson
import com.py.hichat.models.ModelObdeLor
import obdelor.ObdeLorCardClickListener

/**
 * Binds an official-post (ObdeLor) card in a message row: the stored text decrypts to the post's
 * JSON; the card shows the post and a tap opens it.
 */
fun CardView.bind(text: String) {
    val post = Gson().fromJson(AppUtils.decrypt(text), ModelObdeLor::class.java)
    visibility = View.VISIBLE
    contentDescription = post.title
    setOnClickListener(ObdeLorCardClickListener(this, post, 0))
}
