/*
 * Holds a nullable installation id and auth token, with equality, hashing and text built from both
 * values.
 */
package app.util

class FirebaseInstallationId(val fid: String?, val authToken: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseInstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with both fields null hashes to 0.
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
