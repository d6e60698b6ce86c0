package app.util5

/** Long-press listener type accepted by [com.py.hichat.util.ZoomableDraweeView]; the view keeps no long-press callback. */
interface ZoomableLongPressListener
