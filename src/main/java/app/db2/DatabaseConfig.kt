package app.db2

import android.content.Context

    /**
     * Holds database settings as read-only properties; only name may be null.
     */
    class DatabaseConfig(
        val context: Context,
        val name: String?,
        val callback: DatabaseCallback,
        val inMemory: Boolean,
        val readOnly: Boolean)
