/*
 * Carries ten non-null string fields as one immutable value. Equality, hashing and the text form
 * are each built from all ten fields in declaration order, so two instances match only when every
 * field matches.
 */
package com.py.hichat.websocket.request

data class ResponseMsgDelete(

	val historyId: String,
	val id: String,
	val chatType: String,
	val platformCode: String,
	val forChatId: String,
	val fromChatId: String,
	val toChatId: String,
	val sendTime: String,
	val text: String,
	val targetId: String) {

	/**
	 * An identity match returns true at once; otherwise a non-ResponseMsgDelete argument or the
	 * first differing field returns false.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ResponseMsgDelete) return false

		if (historyId != other.historyId) return false
		if (id != other.id) return false
		if (chatType != other.chatType) return false
		if (platformCode != other.platformCode) return false
		if (forChatId != other.forChatId) return false
		if (fromChatId != other.fromChatId) return false
		if (toChatId != other.toChatId) return false
		if (sendTime != other.sendTime) return false
		if (text != other.text) return false
		if (targetId != other.targetId) return false

		return true
	}

	/**
	 * Folds each field hash into the running result with multiplier 31, so fields with hashes a
	 * and b give a*31+b. Overflow wraps silently. Keep the same fields as equals so equal
	 * instances hash alike.
	 */
	override fun hashCode(): Int {
		var result = historyId.hashCode()
		result = result * 31 + id.hashCode()
		result = result * 31 + chatType.hashCode()
		result = result * 31 + platformCode.hashCode()
		result = result * 31 + forChatId.hashCode()
		result = result * 31 + fromChatId.hashCode()
		result = result * 31 + toChatId.hashCode()
		result = result * 31 + sendTime.hashCode()
		result = result * 31 + text.hashCode()
		result = result * 31 + targetId.hashCode()
		return result
	}

	/**
	 * Lists every field, including text, in declaration order without quoting.
	 */
	override fun toString(): String {

		return "ResponseMsgDelete(historyId=$historyId, id=$id, chatType=$chatType, platformCode=$platformCode, forChatId=$forChatId, fromChatId=$fromChatId, toChatId=$toChatId, sendTime=$sendTime, text=$text, targetId=$targetId)"
	}
}
