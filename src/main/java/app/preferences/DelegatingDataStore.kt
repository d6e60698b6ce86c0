/*
 * Forwards all DataStore calls except updateData to delegate. updateData also sets the result's
 * flag, after which its set calls throw.
 */
package app.preferences

import androidx.datastore.core.DataStore

class DelegatingDataStore(
    val delegate: DataStore<MutablePreferences>,
) : DataStore<MutablePreferences> by delegate {

    override suspend fun updateData(transform: suspend (t: MutablePreferences) -> MutablePreferences): MutablePreferences {
        return delegate.updateData {
            val preferences = transform(it)
            preferences.mutable.set(true)
            preferences
        }
    }
}
