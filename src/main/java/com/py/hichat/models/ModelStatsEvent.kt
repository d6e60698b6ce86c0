/*
 * Pairs an event type with a group id as plain strings, and compares and hashes by both fields.
 */
package com.py.hichat.models

data class ModelStatsEvent(
    val eventType: String,
    val groupId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModelStatsEvent) {
            return false
        }
        if (eventType != other.eventType) {
            return false
        }
        if (groupId != other.groupId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with eventType, so the two fields swapped usually hash differently.
        var result = eventType.hashCode()
        result = 31 * result + groupId.hashCode()
        return result
    }
}
