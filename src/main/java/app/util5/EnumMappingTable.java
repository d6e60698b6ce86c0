/*
 * Builds a lookup table sized to StringFormat.values(5) and writes 1 and 2 into its first two
 * slots. All other slots stay 0.
 */
package app.util5;

import app.ui.StringFormat;

public abstract class EnumMappingTable {

    // switch lookup table indexed by enum ordinal
    public static final int[] mapping;

    static {
        // Each store sits in its own try block, so a failure in one does not skip the other.
        int[] table = new int[StringFormat.values(5).length];
        try {
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        mapping = table;
    }

}
