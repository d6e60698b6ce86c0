/*
 * Wraps a map of preference values behind a flag that set checks. While the flag is false, set
 * writes; once it is true, set throws IllegalStateException. Equality and hash come from the map
 * alone.
 */
package app.preferences

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(
    val preferences: MutableMap<PreferenceKey, Any?>,
    mutable: Boolean,
) {

    constructor(mutable: Boolean) : this(mutableMapOf(), mutable)


    val mutable = AtomicBoolean(mutable)

    fun checkMutable() {
        check(!mutable.get()) { "Do mutate preferences once returned to DataStore." }
    }

    operator fun get(key: PreferenceKey): Any? = preferences[key]

    /**Sets a value of the given preferences key.
     */

    operator fun set(key: PreferenceKey, value: Any?) {
        checkMutable()
        // Null removes the key rather than storing null.
        if (value == null) {
            checkMutable()
            preferences.remove(key)
        } else if (value is Set<*>) {
            // Only wrap a new set
            val valueSet = value.toSet()
            preferences[key] = Collections.unmodifiableSet(valueSet)
        } else {
            preferences[key] = value
        }
    }


    override fun equals(other: Any?): Boolean {
        if (!(other is MutablePreferences)) {
            return false
        }
        return preferences == other.preferences
    }

    override fun hashCode(): Int = preferences.hashCode()

    /**
     * Prints one indented key = value line per entry inside braces.
     */
    override fun toString(): String =
        preferences.entries.joinToString(prefix = "{\n", postfix = "\n}", separator = ",\n", transform = EntryFormatter)
}
