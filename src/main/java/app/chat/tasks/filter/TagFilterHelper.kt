package app.chat.tasks.filter

/** Keeps which tag of the trader filter is selected; -1 means none (the dialog's reset). */
class TagFilterHelper {
    var selectedTagIndex = -1
        private set

    fun setSelectedTagIndex(index: Int) {
        selectedTagIndex = index
    }
}
