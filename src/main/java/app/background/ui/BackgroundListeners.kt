package app.background.ui

/** Marks the host of BackgroundListFragment (ActivityBackground). */
interface BackgroundActionListener

/** Marks the host of BackgroundPreviewFragment (ActivityBackground). */
interface BackgroundNavigationListener
