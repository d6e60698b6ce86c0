package app.chat.tasks.filter

/**
 * Keeps which tag of the trader filter is selected; -1 means none (the dialog's reset). Invoked with
 * the filter's JSON (FilterClickListener's apply), it hands it to onApply.
 */
class TagFilterHelper(private val onApply: ((String) -> Unit)? = null) {
    var selectedTagIndex = -1
        private set

    fun setSelectedTagIndex(index: Int) {
        selectedTagIndex = index
    }

    operator fun invoke(filterJson: String) {
        onApply?.invoke(filterJson)
    }
}
