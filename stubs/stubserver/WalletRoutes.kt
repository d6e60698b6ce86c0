// Stub server (replacement backend, wallet and mini apps): each member's wallet (balance, trade
// password, records), transfer fees and transfers between wallets (a wrong trade password or an
// amount over the balance is refused, with the app's wallet error codes), the trade list filtered
// by type and time, the one-time token of the exchange web app and its assets page (named by the
// profile), the exchange's statistics events (a trader bar's click), and the mini-app
// lists with each member's recent and favourite apps.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class WalletRoutes(private val backend: Backend) {

    class Wallet(var balance: BigDecimal, var tradePassword: String? = null) {
        val records = CopyOnWriteArrayList<JsonObject>()
    }

    /** memberId -> wallet; a member's wallet opens with startBalance. */
    val wallets = ConcurrentHashMap<String, Wallet>()
    var startBalance = BigDecimal("1000")
    /** The transfer fee, a share of the amount. */
    var feeRate = BigDecimal("0.01")
    /** The mini apps every member sees (MiniProgramItem fields). */
    val miniApps = CopyOnWriteArrayList<JsonObject>()
    val recent = ConcurrentHashMap<String, MutableList<String>>()
    val favourites = ConcurrentHashMap<String, MutableList<String>>()
    /** The exchange web app's assets page under the base address, which the profile names (fameExAssetsPath); none by default. */
    var assetsPath = ""
    /** The exchange web app's address under the base address, which each one-time token names (its url). */
    var exchangePath = "/fameEx/app"
    /** token -> memberId of each one-time token handed out. */
    val oneTimeTokens = ConcurrentHashMap<String, String>()
    /** The exchange's statistics events as sent (ModelStatsEvent fields: eventType, groupId), each with the sender's memberId. */
    val statsEvents = CopyOnWriteArrayList<JsonObject>()

    fun wallet(me: Backend.Account): Wallet = wallets.getOrPut(me.memberId) { Wallet(startBalance) }

    /** Answers the wallet and mini-app paths; null for any other path. */
    fun handle(method: String, path: String, query: Map<String, String>, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        val removeFavourite = Regex("/miniProgram/removeFavorite/([^/]+)").matchEntire(path)
        return when {
            method == "GET" && path == "/hiwallet/user/getWalletInfo" -> Backend.ok(info(me))
            method == "POST" && path == "/hiwallet/user/setTradePassword" -> {
                val password = Backend.json(body).get("tradePassword")?.asString.orEmpty()
                if (password.length != 6) return Backend.ok(null, 400, "trade password must have 6 characters")
                wallet(me).tradePassword = password
                Backend.ok(null)
            }
            method == "GET" && path == "/hiwallet/user/getTransferFee" -> {
                val amount = query["amount"]?.toBigDecimalOrNull() ?: return Backend.ok(null, 400, "invalid amount")
                Backend.ok(com.google.gson.JsonPrimitive(fee(amount).toPlainString()))
            }
            method == "POST" && path == "/hiwallet/user/transfer" -> transfer(Backend.json(decrypt(Backend.json(body).get("source")?.asString.orEmpty())), me)
            method == "GET" && path == "/hiwallet/user/getTradeList" -> tradeList(query, me)
            method == "GET" && path == "/fameEx/oneTimeToken/v2" -> {
                val token = UUID.randomUUID().toString()
                oneTimeTokens[token] = me.memberId
                Backend.ok(JsonObject().apply { addProperty("token", token); addProperty("url", exchangePath) })
            }
            method == "POST" && path == "/fameEx/stats/event" -> {
                val event = Backend.json(body)
                if (event.get("eventType")?.asString.isNullOrEmpty()) return Backend.ok(null, 400, "eventType missing")
                statsEvents.add(event.deepCopy().apply { addProperty("memberId", me.memberId) })
                Backend.ok(null)
            }
            method == "GET" && path == "/miniProgram/list" -> Backend.ok(JsonArray().apply { miniApps.forEach { add(it) } })
            method == "GET" && path == "/miniProgram/recent" -> Backend.ok(apps(recent[me.memberId]))
            method == "GET" && path == "/miniProgram/favorite" -> Backend.ok(apps(favourites[me.memberId]))
            method == "POST" && path == "/miniProgram/recent" -> mark(recent, Backend.json(body), me)
            method == "POST" && path == "/miniProgram/addFavorite" -> mark(favourites, Backend.json(body), me)
            method == "DELETE" && removeFavourite != null -> {
                favourites[me.memberId]?.remove(removeFavourite.groupValues[1])
                Backend.ok(null)
            }
            else -> null
        }
    }

    private fun info(me: Backend.Account) = JsonObject().apply {
        val wallet = wallet(me)
        addProperty("account", me.username)
        addProperty("availableAmount", wallet.balance)
        addProperty("balance", wallet.balance)
        addProperty("fiatMoney", wallet.balance)
        addProperty("freezeAmount", 0)
        addProperty("hasTradePassword", wallet.tradePassword != null)
    }

    private fun fee(amount: BigDecimal) = amount.multiply(feeRate).setScale(2, RoundingMode.HALF_UP)

    private fun transfer(request: JsonObject, me: Backend.Account): Pair<Int, JsonObject> {
        val wallet = wallet(me)
        val amount = request.get("amount")?.asString?.toBigDecimalOrNull()
        val to = backend.accounts.firstOrNull { it.username == request.get("tradeAccount")?.asString }
        return when {
            amount == null || amount.signum() <= 0 -> Backend.ok(null, 400, "invalid amount")
            // The refusals carry the app's wallet codes (ChatHelper: WALLET_ACCOUNT_NOT_EXIST, _TRANSFER_SELF, _TRADE_PWD_ERROR, _NO_BALANCE).
            to == null -> Backend.ok(null, 9920002, "account not found")
            to === me -> Backend.ok(null, 9960002, "transfer to oneself")
            wallet.tradePassword == null || wallet.tradePassword != request.get("tradePassword")?.asString ->
                Backend.ok(null, 9910020, "wrong trade password")
            amount + fee(amount) > wallet.balance -> Backend.ok(null, 9920001, "insufficient balance")
            else -> synchronized(this) {
                val fee = fee(amount)
                wallet.balance -= amount + fee
                wallet(to).balance += amount
                val order = UUID.randomUUID().toString().replace("-", "")
                val time = System.currentTimeMillis()
                wallet.records.add(record(order, time, amount, fee, me, to, payment = true, balance = wallet.balance))
                wallet(to).records.add(record(order, time, amount, BigDecimal.ZERO, to, me, payment = false, balance = wallet(to).balance))
                Backend.ok(JsonObject().apply {
                    addProperty("amount", amount)
                    addProperty("changeAmount", amount + fee)
                    addProperty("createTime", time)
                    addProperty("feeAmount", fee)
                    addProperty("memberAccount", me.username)
                    addProperty("orderNumber", order)
                    addProperty("tradeMemberAccount", to.username)
                })
            }
        }
    }

    private fun record(order: String, time: Long, amount: BigDecimal, fee: BigDecimal, owner: Backend.Account,
                       other: Backend.Account, payment: Boolean, balance: BigDecimal) = JsonObject().apply {
        addProperty("recordId", order + owner.memberId)
        addProperty("orderNumber", order)
        addProperty("createTime", time)
        addProperty("paymentTime", time)
        addProperty("amount", amount)
        addProperty("fee", fee)
        addProperty("feeAmount", fee)
        addProperty("changeAmount", if (payment) (amount + fee).negate() else amount)
        addProperty("balance", balance)
        addProperty("isPayment", payment)
        // Trade type 3 is a transfer in, 4 a transfer out (the record list's filter modes; 99 is all).
        addProperty("tradeType", if (payment) 4 else 3)
        addProperty("memberAccount", owner.username)
        addProperty("tradeMemberAccount", other.username)
        addProperty("tradeMemberId", other.memberId.toIntOrNull() ?: 0)
        addProperty("tradeMemberNickname", other.nickname)
    }

    private fun tradeList(query: Map<String, String>, me: Backend.Account): Pair<Int, JsonObject> {
        val type = query["tradeType"]?.toIntOrNull() ?: 0
        val start = query["startTime"]?.toLongOrNull() ?: 0L
        // endTime names a day (its start, as the app's period and date picker give it): that whole day is in.
        val end = query["endTime"]?.toLongOrNull()?.takeIf { it > 0 }?.plus(86_400_000L - 1) ?: Long.MAX_VALUE
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val size = (query["pageSize"]?.toIntOrNull() ?: 20).coerceAtLeast(1)
        val matching = wallet(me).records.reversed().filter {
            (type == 0 || type == 99 || it.get("tradeType").asInt == type) && it.get("createTime").asLong in start..end
        }
        val pages = (matching.size + size - 1) / size
        return Backend.ok(JsonObject().apply {
            add("list", JsonArray().apply { matching.drop((page - 1) * size).take(size).forEach { add(it) } })
            addProperty("isFirstPage", page == 1)
            addProperty("isLastPage", page >= pages)
            addProperty("hasNextPage", page < pages)
            addProperty("nextPage", if (page < pages) page + 1 else 0)
        })
    }

    private fun apps(ids: List<String>?) = JsonArray().apply {
        ids.orEmpty().mapNotNull { id -> miniApps.firstOrNull { it.get("id").asString == id } }.forEach { add(it) }
    }

    private fun mark(lists: ConcurrentHashMap<String, MutableList<String>>, request: JsonObject, me: Backend.Account): Pair<Int, JsonObject> {
        val id = request.get("miniProgramId")?.asString
        if (id == null || miniApps.none { it.get("id").asString == id }) return Backend.ok(null, 404, "mini program not found")
        val list = lists.getOrPut(me.memberId) { CopyOnWriteArrayList() }
        list.remove(id)
        list.add(0, id)
        return Backend.ok(null)
    }

    /** The transfer body: the app's AES/CBC (zero-padded) encryption with its static key, undone. */
    private fun decrypt(value: String): String = try {
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("PLACEHOLDER_KEY2".toByteArray(), "AES"), IvParameterSpec("0000000000000000".toByteArray()))
        String(cipher.doFinal(Base64.getMimeDecoder().decode(value))).trimEnd('\u0000')
    } catch (e: Exception) {
        value
    }
}
