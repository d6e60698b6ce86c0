// Stub server (replacement backend, copy trading): the exchange's traders a group's members may
// follow, each group's bound trader, and the lobby list of /exchanges/traders in pages of
// pageSize, filtered by the requested bounds and sorted by the requested property (DESC or ASC);
// each member's follow orders and deposits (/exchanges/{exchange}/orders/follow, /deposit) and the
// coins deposited (/symbols).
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
    /** memberId -> that member's copy-trading orders (the app's DataExchangesFollow fields), newest last. */
    val followOrders = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** memberId -> that member's deposits (amount, createdAt in epoch ms, symbol), newest last. */
    val deposits = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** Answers the trading paths; null for any other path. */
    fun handle(method: String, path: String, query: Map<String, String>, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        if (method == "GET" && Regex("/exchanges/[^/]+/orders/follow").matches(path)) return follows(query, me)
        if (method == "GET" && Regex("/exchanges/[^/]+/orders/deposit").matches(path)) return deposits(query, me)
        // The coins the member has deposited, each once.
        if (method == "GET" && Regex("/exchanges/[^/]+/orders/symbols").matches(path)) return Backend.ok(JsonObject().apply {
            add("symbolList", Backend.strings(deposits[me.memberId].orEmpty().mapNotNull { it.get("symbol")?.asString }.distinct()))
        })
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
        // The filter's trader name keeps the traders whose name holds it.
        request.get("exchangeTraderName")?.asString?.takeIf { it.isNotBlank() }?.let { name ->
            list = list.filter { it.get("exchangeTraderName")?.asString.orEmpty().contains(name, ignoreCase = true) }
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

    /**
     * The member's follow orders, newest first, in pages of pageSize: only those of the given
     * followType and followStatus, started within startTime..endTime where given.
     */
    private fun follows(query: Map<String, String>, me: Backend.Account): Pair<Int, JsonObject> {
        val from = query["startTime"]?.toLongOrNull() ?: 0L
        val to = query["endTime"]?.toLongOrNull() ?: Long.MAX_VALUE
        val list = followOrders[me.memberId].orEmpty().reversed().filter { order ->
            listOf("followType", "followStatus").all { key -> query[key] == null || order.get(key)?.asString == query[key] } &&
                (order.get("followStartTime")?.asLong ?: 0L) in from..to
        }
        val size = query["pageSize"]?.toIntOrNull() ?: 50
        val page = list.drop(((query["pageNum"]?.toIntOrNull() ?: 1) - 1) * size).take(size)
        return Backend.ok(JsonObject().apply { add("list", JsonArray().apply { page.forEach { add(it) } }) })
    }

    /** The member's deposits, newest first, in pages of pageSize: of coinSymbol only and within startTime..endTime where given. */
    private fun deposits(query: Map<String, String>, me: Backend.Account): Pair<Int, JsonObject> {
        val from = query["startTime"]?.toLongOrNull() ?: 0L
        val to = query["endTime"]?.toLongOrNull() ?: Long.MAX_VALUE
        val list = deposits[me.memberId].orEmpty().reversed().filter { d ->
            (query["coinSymbol"] == null || d.get("symbol")?.asString == query["coinSymbol"]) &&
                (d.get("createdAt")?.asString?.toLongOrNull() ?: 0L) in from..to
        }
        val size = query["pageSize"]?.toIntOrNull() ?: 50
        val page = list.drop(((query["pageNum"]?.toIntOrNull() ?: 1) - 1) * size).take(size)
        return Backend.ok(JsonObject().apply { add("list", JsonArray().apply { page.forEach { add(it) } }) })
    }
}
