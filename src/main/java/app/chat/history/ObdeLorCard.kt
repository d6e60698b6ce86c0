package app.chat.history

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.util5.AppUtils
import app.util5.ChatUtils.loadImage
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.models.ModelObdeLor
import obdelor.ObdeLorCardClickListener

/**
 * Binds an official-post (ObdeLor) card in a message row: the stored text decrypts to the post's
 * JSON; the card shows the post's picture and title (item_official_post_card, put in the card the
 * first time) and a tap opens it.
 */
fun CardView.bind(text: String) {
    val post = Gson().fromJson(AppUtils.decrypt(text), ModelObdeLor::class.java)
    if (childCount == 0) LayoutInflater.from(context).inflate(R.layout.item_official_post_card, this, true)
    visibility = View.VISIBLE
    contentDescription = post.title
    findViewById<TextView>(R.id.tvObdeLorTitle).text = post.title
    findViewById<ImageView>(R.id.ivObdeLorImage).run {
        visibility = if (post.image.url.isBlank()) View.GONE else View.VISIBLE
        if (post.image.url.isNotBlank()) loadImage(post.image.url)
    }
    setOnClickListener(ObdeLorCardClickListener(this, post, 0))
}
