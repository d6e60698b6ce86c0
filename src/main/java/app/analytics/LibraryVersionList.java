/*
 * Builds a one-line summary of a set of LibraryVersion entries once, in the constructor, and keeps
 * it alongside the ObjectAdapter passed in. Later changes to the set do not alter the stored
 * summary.
 */
package app.analytics;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {

    public final String versionSummary;

    public final ObjectAdapter listener;

    public LibraryVersionList(Set libraries, ObjectAdapter listener) {
        versionSummary = joinVersions(libraries);
        this.listener = listener;
    }

    // Joins the entries as "name/version", separated by spaces.
    public static String joinVersions(Set libraries) {
        StringBuilder versionSummary = new StringBuilder();
        Iterator iterator = libraries.iterator();
        while (iterator.hasNext()) {
            // Every element must be a LibraryVersion, or the cast throws ClassCastException.
            LibraryVersion version = (LibraryVersion) iterator.next();
            versionSummary.append(version.libraryName);
            versionSummary.append('/');
            versionSummary.append(version.version);
            // A space is written only when another entry follows, so there is no trailing space.
            // {a/1, b/2} gives "a/1 b/2", an empty set gives "", and the order is whatever the
            // set's iterator yields.
            if (iterator.hasNext()) {
                versionSummary.append(' ');
            }
        }
        return versionSummary.toString();
    }

}
