// Stub server (replacement backend, league schedule of the group market): the leagues by kind
// (GET /video/league: the recommended chips, the hot leagues, football, basketball and gaming), a
// league's games on a day (GET /video/league/{leagueId}/match, "0" for every league or type) and the
// games a word finds, by day (GET /video/league/match?searchKey). The games are LiveRoutes.matches; a game
// belongs to the league named in its competition, and lists the market groups that reserved it.
// GroupChat hands it these paths.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

class LeagueRoutes(private val backend: Backend) {

    /** The leagues (VideoLeagueInfo fields: leagueId, liveType 1 football, 2 basketball, 3 gaming, name, shortName, isHot). */
    val leagues = CopyOnWriteArrayList<JsonObject>()

    fun addLeague(leagueId: String, liveType: Int, name: String, isHot: Boolean = false): JsonObject = JsonObject().apply {
        addProperty("leagueId", leagueId); addProperty("liveType", liveType.toString()); addProperty("name", name)
        addProperty("shortName", name); addProperty("isHot", isHot)
    }.also { leagues.add(it) }

    fun handle(method: String, path: String, query: Map<String, String>): Pair<Int, JsonObject>? {
        if (method != "GET") return null
        val leagueMatches = Regex("/video/league/([^/]+)/match").matchEntire(path)
        return when {
            path == "/video/league" -> Backend.ok(JsonObject().apply {
                addProperty("marketCode", "")
                add("recommendation", array(leagues.filter { league -> backend.liveRoutes.matches.any { inLeague(it, league) } }))
                add("hot", array(leagues.filter { it.get("isHot").asBoolean }))
                add("football", array(leagues.filter { it.get("liveType").asString == "1" }))
                add("basketball", array(leagues.filter { it.get("liveType").asString == "2" }))
                add("gaming", array(leagues.filter { it.get("liveType").asString == "3" }))
            })
            // The games a word finds, by day: each day (startDate) names the list of its games.
            path == "/video/league/match" -> {
                val key = query["searchKey"].orEmpty().trim()
                if (key.isEmpty()) return Backend.ok(JsonObject())
                val found = games { m ->
                    m.get("competition").asString.contains(key, true) || m.getAsJsonObject("homeTeam").get("name").asString.contains(key, true) ||
                        m.getAsJsonObject("awayTeam").get("name").asString.contains(key, true)
                }.second.getAsJsonArray("data")
                Backend.ok(JsonObject().apply {
                    found.groupBy { it.asJsonObject.get("startDate").asString }.forEach { (day, list) -> add(day, JsonArray().apply { list.forEach { add(it) } }) }
                })
            }
            leagueMatches != null -> {
                val leagueId = leagueMatches.groupValues[1]
                val league = leagues.firstOrNull { it.get("leagueId").asString == leagueId }
                if (leagueId != "0" && league == null) return Backend.ok(null, 404, "No such league")
                val type = query["liveType"].orEmpty()
                // timestamp (seconds) picks the day (UTC); none means from now on.
                val day = query["timestamp"]?.toLongOrNull()
                val now = System.currentTimeMillis() / 1000
                games { m ->
                    val start = m.get("startTime").asLong
                    (league == null || inLeague(m, league)) && (type.isBlank() || type == "0" || m.get("liveType").asString == type) &&
                        (if (day == null) start >= now else start / 86400 == day / 86400)
                }
            }
            else -> null
        }
    }

    private fun inLeague(match: JsonObject, league: JsonObject) = match.get("competition").asString == league.get("name").asString

    /** The games that pass, by start time, each with its day and the market groups that reserved it. */
    private fun games(keep: (JsonObject) -> Boolean): Pair<Int, JsonObject> {
        val format = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
        return Backend.ok(array(backend.liveRoutes.matches.filter(keep).sortedBy { it.get("startTime").asLong }.map { m ->
            m.deepCopy().apply {
                addProperty("startDate", format.format(Date(m.get("startTime").asLong * 1000)))
                add("marketGroupList", array(backend.groupChat.marketGroups.mapNotNull { id -> backend.groups.firstOrNull { it.id == id } }
                    .filter { g -> backend.liveRoutes.reservations[g.id].orEmpty().any { it.get("matchId")?.asString == m.get("matchId").asString } }
                    .map { g ->
                        val link = backend.groupAdmin.state(g).link
                        JsonObject().apply {
                            addProperty("groupId", g.id); addProperty("groupName", g.name); addProperty("groupLink", link)
                            addProperty("invitationLink", link); addProperty("icon", backend.groupAdmin.state(g).icon)
                            addProperty("memberCount", g.members.size)
                        }
                    }))
            }
        }))
    }

    private fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }
}
