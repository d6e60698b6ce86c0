package app.forward

/**
 * The two lists a MultiTypeAdapter2 works on, under the names its list screens use: `list` is the
 * shown list (items) and `originalList` the unfiltered copy that search and resetList read (source).
 */
@Suppress("UNCHECKED_CAST")
val MultiTypeAdapter2.list: ArrayList<Any?>
    get() = items as ArrayList<Any?>

@Suppress("UNCHECKED_CAST")
val MultiTypeAdapter2.originalList: ArrayList<Any?>
    @JvmName("originalListOf") get() = source as ArrayList<Any?>

fun MultiTypeAdapter2.getOriginalList(): ArrayList<Any?> = originalList
