// Stub server (replacement backend, live part): stream hosts (members who stream), their live and
// finished streams, the programme list, follows, banners and the new-member ad, and its clicks and
// closes (a clicked or closed ad is not shown to that member again); the groups that may stream (their
// group info says so, GroupAdmin); for a group's live setting the live types, the game schedules by
// type, day and search word, each game's live rooms (which a group's live shows, GroupAdmin), and
// each group's reservations; a recording's address, and a streamer's host group, which a member
// joins from the live list. Backend hands it the paths the other route classes do not answer. A
// stream's pull URL is the address the server was given for it; the video itself is not served.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class LiveRoutes(private val backend: Backend) {

    /** A member who streams: the group their viewers chat in, and the host's announcement. */
    class Host(val memberId: String, var announcement: String = "", var groupId: String = "",
               var groupName: String = "", var groupLink: String = "")

    /** One stream; live while finishTime is 0 (coming up before startTime, in ms), a recording after. */
    class Stream(val id: Long, val hostId: String, var title: String, var thumb: String, var pull: String,
                 val startTime: Long, var finishTime: Long = 0, var programType: Int = 1)

    val hosts = CopyOnWriteArrayList<Host>()
    val streams = CopyOnWriteArrayList<Stream>()
    /** memberId -> ids of the hosts that member follows. */
    val follows = ConcurrentHashMap<String, MutableSet<String>>()
    /** bannerType -> the banners (LiveStreamBanner fields) shown for it. */
    val banners = ConcurrentHashMap<Int, MutableList<JsonObject>>()
    /** branch -> the global banner slots (BannerListData fields, with their stuffList). */
    val globalBanners = ConcurrentHashMap<Int, MutableList<JsonObject>>()
    /** memberId -> ids of the banners that member clicked or closed. */
    val bannerClicks = ConcurrentHashMap<String, MutableList<String>>()
    private val ids = AtomicLong(1)

    /** The live types (LiveTypesItem fields) a group can stream. */
    val liveTypes = CopyOnWriteArrayList<JsonObject>().apply {
        add(JsonObject().apply { addProperty("liveType", 1); addProperty("cnName", "足球"); addProperty("langName", "Football") })
        add(JsonObject().apply { addProperty("liveType", 2); addProperty("cnName", "篮球"); addProperty("langName", "Basketball") })
    }
    /** The games (SchedulesList fields: matchId, liveType, competition, startTime in seconds, homeTeam, awayTeam). */
    val matches = CopyOnWriteArrayList<JsonObject>()
    /** The ids of the groups that may stream a live (their group info says isStreamable). */
    val streamGroups: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** groupId -> the group's reservations (ReservationData fields). */
    val reservations = ConcurrentHashMap<String, MutableList<JsonObject>>()

    fun addMatch(liveType: Int, competition: String, startSeconds: Long, home: String, away: String): JsonObject =
        JsonObject().apply {
            addProperty("matchId", ids.getAndIncrement().toString()); addProperty("liveType", liveType.toString())
            addProperty("competition", competition); addProperty("startTime", startSeconds); addProperty("liveStatus", 0)
            add("homeTeam", JsonObject().apply { addProperty("name", home); addProperty("logo", "") })
            add("awayTeam", JsonObject().apply { addProperty("name", away); addProperty("logo", "") })
        }.also { matches.add(it) }

    /** A live room streaming the game (LiveList fields and its pull address); the game shows as live from then on. */
    fun addRoom(match: JsonObject, host: Host, title: String, pull: String): JsonObject = JsonObject().apply {
        addProperty("id", ids.getAndIncrement().toString()); addProperty("nickname", nickname(host.memberId))
        addProperty("avatar", ""); addProperty("title", title); addProperty("thumb", ""); addProperty("pull", pull)
    }.also { room ->
        match.addProperty("liveStatus", 1)
        (match.getAsJsonArray("liveList") ?: JsonArray().also { match.add("liveList", it) }).add(room)
    }

    /** The live room of that id, of any game. */
    fun room(id: String): JsonObject? =
        matches.flatMap { m -> m.getAsJsonArray("liveList")?.map { it.asJsonObject }.orEmpty() }.firstOrNull { it.get("id").asString == id }

    fun addHost(account: Backend.Account, announcement: String = ""): Host =
        Host(account.memberId, announcement).also { hosts.add(it) }

    fun startStream(host: Host, title: String, pull: String, thumb: String = "", startTime: Long = System.currentTimeMillis()): Stream =
        Stream(ids.getAndIncrement(), host.memberId, title, thumb, pull, startTime).also { streams.add(it) }

    fun finishStream(stream: Stream) {
        stream.finishTime = System.currentTimeMillis()
    }

    fun handle(method: String, path: String, query: Map<String, String>, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        val influencer = Regex("/b2b/influencers/([^/]+)").matchEntire(path)
        val records = Regex("/b2b/recordVideoList/([^/]+)").matchEntire(path)
        val highlight = Regex("/b2b/highlight/(\\d+)/url").matchEntire(path)
        val reservation = Regex("/video/reservations/([^/]+)").matchEntire(path)
        val joinHostGroup = Regex("/group/streamHost/([^/]+)/join").matchEntire(path)
        val pageNum = (query["pageNum"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return when {
            method == "GET" && path == "/b2b/liveList" -> {
                val now = System.currentTimeMillis()
                // Live streams first, the most watched (most followed host) first, then the coming ones by
                // start, then the recordings, the newest first.
                val items = streams
                    .sortedWith(compareBy<Stream> { if (it.finishTime > 0) 2 else if (it.startTime <= now) 0 else 1 }
                        .thenByDescending { if (it.finishTime > 0) 0 else followers(it.hostId) }
                        .thenBy { if (it.finishTime > 0) -it.finishTime else it.startTime })
                    .map { liveItem(it, now) }
                Backend.ok(page(items, pageNum, query["pageSize"]?.toIntOrNull() ?: 20))
            }
            method == "GET" && path == "/b2b/bannerList" ->
                Backend.ok(JsonArray().apply { banners[query["bannerType"]?.toIntOrNull() ?: 0].orEmpty().forEach { add(it) } })
            method == "GET" && path == "/banner/global" -> {
                val clicked = bannerClicks[me.memberId].orEmpty()
                // A slot whose ad this member already clicked or closed is not shown again.
                Backend.ok(JsonArray().apply {
                    globalBanners[query["branch"]?.toIntOrNull() ?: 0].orEmpty()
                        .filter { slot -> slot.getAsJsonArray("stuffList")?.none { it.asJsonObject.get("bannerId")?.asString in clicked } ?: true }
                        .forEach { add(it) }
                })
            }
            (method == "POST" && path == "/banner/click") || (method == "PUT" && path == "/banner/close") -> {
                val id = Backend.json(body).get("bannerId")?.asString ?: return Backend.ok(null, 400, "bannerId missing")
                bannerClicks.getOrPut(me.memberId) { CopyOnWriteArrayList() }.add(id)
                Backend.ok(null)
            }
            method == "GET" && path == "/b2b/streamHostList" -> Backend.ok(JsonArray().apply { hosts.forEach { add(detail(it, me)) } })
            method == "GET" && influencer != null -> {
                val host = hosts.firstOrNull { it.memberId == influencer.groupValues[1] } ?: return Backend.ok(null, 404, "streamer not found")
                Backend.ok(detail(host, me))
            }
            method == "GET" && records != null -> {
                val finished = streams.filter { it.hostId == records.groupValues[1] && it.finishTime > 0 }
                    .sortedByDescending { it.finishTime }
                    .map { s ->
                        JsonObject().apply {
                            addProperty("id", s.id); addProperty("liveId", s.id); addProperty("title", s.title)
                            addProperty("thumb", s.thumb); addProperty("pull", s.pull); addProperty("finishTime", s.finishTime)
                            addProperty("hiChatUid", s.hostId.toLongOrNull() ?: 0)
                        }
                    }
                Backend.ok(page(finished, pageNum, 20))
            }
            method == "GET" && highlight != null -> {
                val stream = streams.firstOrNull { it.id == highlight.groupValues[1].toLong() && it.finishTime > 0 }
                    ?: return Backend.ok(null, 404, "record not found")
                // The recording's address in the field of its format (StreamRecordDetail: flvUrl, m3u8Url, else videoUrl).
                Backend.ok(JsonObject().apply {
                    addProperty(if (stream.pull.endsWith(".flv")) "flvUrl" else if (stream.pull.endsWith(".m3u8")) "m3u8Url" else "videoUrl", stream.pull)
                    addProperty("title", stream.title)
                })
            }
            (method == "POST" || method == "DELETE") && path == "/b2b/follow" -> {
                val target = Backend.json(body).get("targetId")?.asString
                if (hosts.none { it.memberId == target }) return Backend.ok(null, 404, "streamer not found")
                val mine = follows.getOrPut(me.memberId) { ConcurrentHashMap.newKeySet() }
                if (method == "POST") mine.add(target!!) else mine.remove(target)
                Backend.ok(null)
            }
            method == "POST" && joinHostGroup != null -> {
                // The streamer's host group takes the member in (StreamGroupDetail fields).
                val host = hosts.firstOrNull { it.memberId == joinHostGroup.groupValues[1] } ?: return Backend.ok(null, 404, "streamer not found")
                val group = backend.groups.firstOrNull { it.id == host.groupId } ?: return Backend.ok(null, 30003, "Group does not exist")
                if (me.memberId !in group.members) group.members.add(me.memberId)
                Backend.ok(JsonObject().apply {
                    addProperty("id", group.id.toLongOrNull() ?: 0); addProperty("groupName", group.name)
                    addProperty("icon", ""); addProperty("groupLink", host.groupLink)
                })
            }
            method == "GET" && path == "/b2b/programList" -> {
                val type = query["type"]?.toIntOrNull() ?: 0
                val from = query["timestamp"]?.toLongOrNull() ?: 0L
                val key = query["searchKey"].orEmpty()
                val items = streams.filter { it.finishTime == 0L && (type == 0 || it.programType == type) && it.startTime >= from }
                    .filter { s -> key.isBlank() || s.title.contains(key, true) || nickname(s.hostId).contains(key, true) }
                    .sortedBy { it.startTime }
                    .map { s ->
                        JsonObject().apply {
                            addProperty("id", s.id); addProperty("title", s.title); addProperty("startTime", s.startTime)
                            addProperty("hiChatUid", s.hostId.toLongOrNull() ?: 0); addProperty("nickname", nickname(s.hostId))
                            addProperty("icon", ""); addProperty("status", if (s.startTime <= System.currentTimeMillis()) 1 else 0)
                        }
                    }
                Backend.ok(page(items, pageNum, 20))
            }
            method == "GET" && path == "/video/liveTypes" -> Backend.ok(JsonArray().apply { liveTypes.forEach { add(it) } })
            method == "GET" && (path == "/video/schedules" || path == "/video/searchMatch") -> {
                val groupId = query["groupId"].orEmpty()
                val type = query["liveType"].orEmpty()
                // timestamp (seconds) picks the day; "0" or none means from now on.
                val day = query["timestamp"]?.toLongOrNull()?.takeIf { it > 0 }
                val key = query["searchKey"].orEmpty()
                val reserved = reservations[groupId].orEmpty().associateBy { it.get("matchId").asString }
                val items = matches.filter { m ->
                    val start = m.get("startTime").asLong
                    (path == "/video/searchMatch" || type.isBlank() || type == "0" || m.get("liveType").asString == type) &&
                        (day == null || start / 86400 == day / 86400) &&
                        (key.isBlank() || m.get("competition").asString.contains(key, true) ||
                            m.getAsJsonObject("homeTeam").get("name").asString.contains(key, true) ||
                            m.getAsJsonObject("awayTeam").get("name").asString.contains(key, true))
                }.sortedBy { it.get("startTime").asLong }.map { m ->
                    m.deepCopy().apply {
                        val r = reserved[m.get("matchId").asString]
                        addProperty("isReserved", r != null); addProperty("reservationId", r?.get("reservationId")?.asString.orEmpty())
                    }
                }
                Backend.ok(page(items, pageNum, 20))
            }
            method == "POST" && path == "/video/reservations" -> {
                val request = Backend.json(body)
                val groupId = request.get("groupId")?.asString ?: return Backend.ok(null, 400, "groupId missing")
                val match = matches.firstOrNull { it.get("matchId").asString == request.get("matchId")?.asString }
                    ?: return Backend.ok(null, 404, "game not found")
                val mine = reservations.getOrPut(groupId) { CopyOnWriteArrayList() }
                if (mine.any { it.get("matchId").asString == match.get("matchId").asString }) return Backend.ok(null, 409, "already reserved")
                val r = match.deepCopy().apply {
                    addProperty("reservationId", ids.getAndIncrement().toString()); addProperty("reservationStatus", 0)
                    addProperty("liveType", request.get("liveType")?.asString ?: match.get("liveType").asString)
                }
                mine.add(r)
                Backend.ok(r)
            }
            method == "GET" && path == "/video/reservations" -> {
                // The group's reservations by day: the key is the day's start in seconds, every day
                // from today to the last reserved one listed (an empty day has an empty list).
                val mine = reservations[query["groupId"].orEmpty()].orEmpty()
                val today = System.currentTimeMillis() / 1000 / 86400
                val last = (mine.maxOfOrNull { it.get("startTime").asLong / 86400 } ?: today).coerceAtLeast(today)
                Backend.ok(JsonObject().apply {
                    for (d in today..last) add((d * 86400).toString(), JsonArray().apply {
                        mine.filter { it.get("startTime").asLong / 86400 == d }.forEach { add(it) }
                    })
                })
            }
            method == "DELETE" && reservation != null -> {
                val removed = reservations.values.any { list -> list.removeIf { it.get("reservationId").asString == reservation.groupValues[1] } }
                if (removed) Backend.ok(null) else Backend.ok(null, 404, "reservation not found")
            }
            method == "GET" && path == "/video/getLiveList" -> {
                val now = System.currentTimeMillis()
                Backend.ok(JsonArray().apply {
                    streams.filter { it.finishTime == 0L && it.startTime <= now }.forEach { s ->
                        add(JsonObject().apply {
                            addProperty("id", s.id.toString()); addProperty("matchId", ""); addProperty("title", s.title)
                            addProperty("thumb", s.thumb); addProperty("stream", s.pull); addProperty("userNickname", nickname(s.hostId))
                            addProperty("iszr", false); addProperty("heat", followers(s.hostId).toString())
                        })
                    }
                })
            }
            else -> null
        }
    }

    private fun followers(hostId: String) = follows.values.count { hostId in it }

    private fun nickname(memberId: String) = backend.accounts.firstOrNull { it.memberId == memberId }?.nickname.orEmpty()

    private fun liveItem(s: Stream, now: Long) = JsonObject().apply {
        val uid = s.hostId.toLongOrNull() ?: 0
        // uid is the video's id: a recording's card opens /b2b/highlight/{uid}/url. startTime is in seconds.
        addProperty("vid", s.id.toString()); addProperty("title", s.title); addProperty("thumb", s.thumb)
        addProperty("uid", s.id); addProperty("hiChatUid", uid); addProperty("userNickname", nickname(s.hostId))
        addProperty("avatar", ""); addProperty("startTime", s.startTime / 1000)
        addProperty("isLive", if (s.finishTime == 0L && s.startTime <= now) 1 else 0)
        // LiveStreamItem's liveListType: 3 live now, 2 a recording, 1 a coming programme.
        addProperty("liveListType", if (s.finishTime > 0) 2 else if (s.startTime <= now) 3 else 1)
        addProperty("heat", followers(s.hostId)); addProperty("type", s.programType)
    }

    private fun detail(host: Host, me: Backend.Account) = JsonObject().apply {
        val account = backend.accounts.firstOrNull { it.memberId == host.memberId }
        addProperty("id", host.memberId.toLongOrNull() ?: 0)
        addProperty("nickname", account?.nickname.orEmpty()); addProperty("username", account?.username.orEmpty())
        addProperty("icon", ""); addProperty("isStreamHost", true); addProperty("isBlogger", false)
        add("streamHostInfo", JsonObject().apply {
            addProperty("announcement", host.announcement)
            addProperty("followerCount", followers(host.memberId))
            addProperty("isFollowed", host.memberId in follows[me.memberId].orEmpty())
            addProperty("liveStatus", if (streams.any { it.hostId == host.memberId && it.finishTime == 0L && it.startTime <= System.currentTimeMillis() }) 1 else 0)
        })
        add("streamHostGroupVo", JsonObject().apply {
            addProperty("id", host.groupId.toLongOrNull() ?: 0); addProperty("groupName", host.groupName)
            addProperty("groupLink", host.groupLink); addProperty("icon", "")
        })
    }

    private fun page(items: List<JsonObject>, pageNum: Int, pageSize: Int) = JsonObject().apply {
        addProperty("pageNum", pageNum); addProperty("pageSize", pageSize); addProperty("total", items.size)
        addProperty("totalPage", (items.size + pageSize - 1) / pageSize)
        add("list", JsonArray().apply { items.drop((pageNum - 1) * pageSize).take(pageSize).forEach { add(it) } })
    }
}
