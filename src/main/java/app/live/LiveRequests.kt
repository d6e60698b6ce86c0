package app.live

import com.py.hichat.models.SchedulesList

/*
 * The group live screens' requests as their loaders call them: each runs the task body in the
 * tree on the caller's (IO) thread and gives the raw answer, "" when the request fails.
 */

/** The live types (days) of the game list. */
internal fun fetchLiveTypes(): String = FetchLiveTypesCoroutine(2, null).invokeSuspend(Unit) as String

/** The group's own live streams (the screen's "other streams" list). */
internal fun StreamSettingsView.fetchLiveList(): String = FetchLiveListCoroutine(this, null).invokeSuspend(Unit) as String

/** Reserves the game schedules for the group. */
internal fun reserveGame(view: StreamSettingsView, fragment: LiveGameListFragment, schedules: SchedulesList): String =
    ReserveVideoCoroutine(view, fragment, schedules, null).invokeSuspend(Unit) as String

/** Starts the group's live stream of the chosen game. */
internal fun StartLiveStreamCoroutine.execute(): String = invokeSuspend(Unit) as String
