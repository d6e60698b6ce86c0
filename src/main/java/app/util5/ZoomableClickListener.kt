package app.util5

/** Told when a [com.py.hichat.util.ZoomableDraweeView] gets a confirmed single tap. */
interface ZoomableClickListener {
    fun onTap()
}
