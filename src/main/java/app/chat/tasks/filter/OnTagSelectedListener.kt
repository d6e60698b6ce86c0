package app.chat.tasks.filter

/** Told the text of a filter tag the user taps (TraderFilterDialogFragment.populateTagViews). */
fun interface OnTagSelectedListener {
    fun onTagSelected(tagText: String)
}
