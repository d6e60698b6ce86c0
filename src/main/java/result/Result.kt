package result

/**
 * The outcome posted to a StateHolder's resultData: SuccessResult with the item or ErrorResult
 * with the throwable.
 */
sealed class Result
