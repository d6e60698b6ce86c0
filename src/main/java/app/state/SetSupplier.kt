/*
 * Supplies the set given at construction, unchanged whatever the kind.
 */
package app.state

class SetSupplier(
    private val kind: Int,
    private val values: Set<*>
) : Function0<Set<*>> {

    override fun invoke(): Set<*> {
        return when (kind) {
            0 -> values
            else -> values
        }
    }
}
