/*
 * Keeps stages in an insertion-ordered map. add indexes a keyed item under its first id and keeps
 * the first one stored for that key. Lookups, creation and removal by WorkSpecId work on the same
 * map, and remove(String) drops every entry whose key has that workSpecId. Both kinds build the
 * same kind of map.
 */
package app.work

import app.misc.CaptureStage
import app.misc.WorkRegistry
import app.misc.WorkSpecId

class WorkStore(kind: Int) : WorkRegistry {
    val items: LinkedHashMap<Any, Any> = when (kind) {
        1 -> LinkedHashMap()
        else -> LinkedHashMap()
    }

    // Items are keyed by the first of their ids; the first one stored for a key wins.
    fun add(stage: KeyedItem) {
        if (stage.ids.isNotEmpty() && !items.containsKey(stage.ids[0])) {
            items[stage.ids[0]] = stage
        }
    }

    override operator fun contains(id: WorkSpecId): Boolean {
        return items.containsKey(id)
    }

    override fun getOrCreate(id: WorkSpecId): CaptureStage {
        // A missing id gets a new CaptureStage, which is stored and returned.
        return items.getOrPut(id) { CaptureStage(id) } as CaptureStage
    }

    override fun removeById(id: WorkSpecId): CaptureStage? {
        return items.remove(id) as CaptureStage?
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(workSpecId: String): List<CaptureStage?> {
        // The matches are copied first, so entries are removed from items without changing the map
        // while it is being filtered; the result keeps insertion order.
        val snapshot = items.filter { (it.key as WorkSpecId).workSpecId == workSpecId }
        snapshot.forEach { (id) -> items.remove(id) }
        return snapshot.values.toList() as List<CaptureStage?>
    }
}
