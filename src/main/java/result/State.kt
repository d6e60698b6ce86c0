package result

/**
 * A state emitted by a flow: SuccessState with its data or ErrorState with the throwable.
 */
sealed class State
