/*
 * Groups fixed integer attribute ids into five public arrays, one per reading context; the class
 * is abstract and has only static members.
 */
package app.attrs;

/** Attribute resource id arrays used when reading styled attributes. */
public abstract class AttrIds {
    /**
     * Each array lists its ids in ascending numeric order, so keep that order when adding entries.
     * The final modifier fixes only the reference, so any caller can still overwrite the elements.
     */
    public final static int[] commonAttrs = {
            16843173,
            16843551,
            16844359,
            2130968629,
            2130969338
    };
    /**
     * Its eight ids are consecutive integers.
     */
    public final static int[] extraAttrs = {
            2130969189,
            2130969190,
            2130969191,
            2130969192,
            2130969193,
            2130969194,
            2130969195,
            2130969196
    };
    public final static int[] layoutAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969187,
            2130969197,
            2130969198,
            2130969199,
            2130970166
    };
    public final static int[] textAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * Its first id is also the first entry of commonAttrs.
     */
    public final static int[] compatAttrs = {
            16843173,
            16844052
    };
}
