package result

/**
 * What a state flow emits: SuccessState with its data or ErrorState with its throwable
 * (ChatFlowCollector mode 2 turns them into a Result).
 */
abstract class State
