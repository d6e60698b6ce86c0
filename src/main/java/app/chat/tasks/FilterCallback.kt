package app.chat.tasks

/**
 * What DateFilterDialog hands its chosen filter to on confirm: start date, end date, coin type
 * and whether the date switch is on (DateFilterCursorLambda for the trade tabs).
 */
typealias FilterCallback = (String, String, String, Boolean) -> Any?
