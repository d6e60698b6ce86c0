// Stub server (replacement backend, copy trading): the exchange's traders a group's members may
// follow, each group's bound trader, and the lobby list of /exchanges/traders in pages of
// pageSize, filtered by the requested bounds and sorted by the requested property (DESC or ASC).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TradingRoutes(private val backend: Backend) {

    /** The traders (the app's ModelTraderInfo fields: exchangeTraderId, exchangeTraderName, roiMonthly, winRate ...). */
    val traders = CopyOnWriteArrayList<JsonObject>()
    /** groupId -> the exchangeTraderId of the trader the group is bound to. */
    val boundTraders = ConcurrentHashMap<String, String>()

    /** Answers the trading paths; null for any other path. */
    fun handle(method: String, path: String, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        if (method != "POST" || path != "/exchanges/traders") return null
        val request = Backend.json(body)
        val groupId = request.get("groupId")?.asString?.removePrefix("g")?.removeSuffix(".0").orEmpty()
        val group = backend.groups.firstOrNull { it.id == groupId } ?: return Backend.ok(null, 30003, "Group does not exist")
        if (me.memberId !in group.members) return Backend.ok(null, 30006, "Not in the group")
        var list = traders.toList()
        // A filter is {"roiMonthly": {"operator": "GTE", "value": "0.10"}}: GTE keeps values at least it, LTE at most it.
        request.entrySet().filter { it.value.isJsonObject }.forEach { (field, condition) ->
            val limit = condition.asJsonObject.get("value")?.asString?.toDoubleOrNull() ?: return@forEach
            val atLeast = condition.asJsonObject.get("operator")?.asString != "LTE"
            list = list.filter { t -> (t.get(field)?.asDouble ?: 0.0).let { if (atLeast) it >= limit else it <= limit } }
        }
        // A sort names a field in snake case (roi_monthly for roiMonthly).
        request.getAsJsonArray("sorts")?.firstOrNull()?.asJsonObject?.let { sort ->
            val property = Regex("_([a-z])").replace(sort.get("property")?.asString.orEmpty()) { it.groupValues[1].uppercase() }
            list = list.sortedBy { it.get(property)?.asDouble ?: 0.0 }
            if (sort.get("operator")?.asString != "ASC") list = list.reversed()
        }
        val size = request.get("pageSize")?.asInt ?: 50
        val page = list.drop(((request.get("pageNum")?.asInt ?: 1) - 1) * size).take(size)
        return Backend.ok(JsonObject().apply {
            add("allTraderInfo", JsonObject().apply { add("list", JsonArray().apply { page.forEach { add(it) } }) })
            add("bindingTraderInfo", traders.firstOrNull { it.get("exchangeTraderId")?.asString == boundTraders[group.id] })
        })
    }
}
