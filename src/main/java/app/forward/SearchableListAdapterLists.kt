package app.forward

/**
 * The two lists a SearchableListAdapter works on, under the names its list screens use: `list` is the
 * shown list (items) and `originalList` the unfiltered copy that search and resetList read (source).
 */
@Suppress("UNCHECKED_CAST")
val SearchableListAdapter.list: ArrayList<Any?>
    get() = items as ArrayList<Any?>

@Suppress("UNCHECKED_CAST")
val SearchableListAdapter.originalList: ArrayList<Any?>
    @JvmName("originalListOf") get() = source as ArrayList<Any?>

fun SearchableListAdapter.getOriginalList(): ArrayList<Any?> = originalList
