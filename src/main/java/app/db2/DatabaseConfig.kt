/*
 * Immutable holder for the parameters used to open a SQLite helper.
 */
package app.db2

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

    class DatabaseConfig(
        val context: Context,
        val name: String?,
        val callback: SupportSQLiteOpenHelper.Callback,
        val inMemory: Boolean,
        val readOnly: Boolean)
