package app.settings.about

/** Marks the host of AboutFragment (ActivityAbout), whose title bar the fragment sets. */
interface FragmentInteractionListener
