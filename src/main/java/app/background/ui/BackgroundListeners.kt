package app.background.ui

/** Marks the host of BackgroundListFragment (ActivityBackground). */
interface BackgroundActionListener

/** Marks the host of BackgroundPreviewFragment (ActivityBackground). */
interface BackgroundNavigationListener

/** BackgroundListFragment's host as ClickDispatcher names it when a background is picked for preview. */
typealias BackgroundSelectionListener = BackgroundActionListener
