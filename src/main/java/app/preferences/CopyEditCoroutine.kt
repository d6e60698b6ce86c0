/*
 * Builds an editable copy of the preferences map and lets transform change it. It returns the copy
 * and leaves oldPreferences untouched.
 */
package app.preferences

import java.util.Collections

suspend fun copyEdit(
    oldPreferences: MutablePreferences,
    transform: suspend (MutablePreferences) -> Unit,
): MutablePreferences {
    val retainedPrefs = Collections.unmodifiableMap(oldPreferences.preferences)
    val newPreferences = MutablePreferences(retainedPrefs.toMutableMap(), mutable = false)
    transform(newPreferences)
    return newPreferences
}
