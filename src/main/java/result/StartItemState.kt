/*
 * An Action carrying an item string; instances compare by identity.
 */
package result

class StartItemState(val item: String) : Action()
