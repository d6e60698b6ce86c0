/*
 * Renders one map entry as an indented line; keys must be PreferenceKeys.
 */
package app.preferences

object EntryFormatter : (Map.Entry<*, *>) -> String {
    override fun invoke(entry: Map.Entry<*, *>): String {
        return "  ${(entry.key as PreferenceKey).name} = ${entry.value}"
    }
}
