package result

/**
 * The outcome a StateHolder posts: SuccessResult with its item or ErrorResult with its throwable.
 */
abstract class Result
