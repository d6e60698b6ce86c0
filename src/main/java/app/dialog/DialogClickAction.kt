package app.dialog

/** The dialogs' button action that only closes its dialog, under the name SubmitSurveyLambda gives it. */
typealias DialogClickAction = app.chat.tasks.GroupPageClickListener
