/*
 * Immutable pair of a library name and a version string, with equality, hashing and a text form
 * all built from both fields. The constructor rejects a null version but not a null name.
 */
package app.analytics;

public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) o;
            // Both fields are compared with String.equals, so two instances match only when name
            // and version are identical, case included.
            if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash into a multiplier before XOR with the version hash, with int
        // overflow wrapping. For example, a name hash of 0 gives (0 ^ 1000003) * 1000003, which is
        // then XORed with the version hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=").append(this.version);
        builder.append("}");
        return builder.toString();
    }
}
