/*
 * Names a preference; two keys are equal exactly when their names match.
 */
package app.preferences

class PreferenceKey(val name: String) {
    override fun equals(other: Any?): Boolean = other is PreferenceKey && name == other.name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name
}
