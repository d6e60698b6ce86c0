/*
 * Describes a shortcut as an id, a name and a grid of keys, with hand-written equals and hashCode
 * over those three fields.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelShortCut(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("keyboard")
    val keyboard: List<List<ShortCutKeyboard>>,
    @field:SerializedName("name")
    val name: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModelShortCut) {
            return false
        }
        if (id != other.id) {
            return false
        }
        // List equality checks each row, and each key within a row, in order, so the same keys in
        // a different arrangement are not equal.
        if (keyboard != other.keyboard) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode XORs the upper 32 bits of id into the lower 32.
        var result = id.hashCode()
        result = 31 * result + keyboard.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
