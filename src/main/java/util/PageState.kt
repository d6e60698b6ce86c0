package util

/**
 * The page ActivityLogin shows: the login form, the verify-code step or the register form (in the
 * order the activity hosts them).
 */
enum class PageState {
    LOGIN,
    VERIFY,
    REGISTER
}
