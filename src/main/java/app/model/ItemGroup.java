/*
 * Holder for one group of list items: a header, the item list, a click listener and a tag, all
 * fixed at construction. The list is stored as passed rather than copied, so later changes made
 * through the caller's reference show through items.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {
    public static final int DEFAULT_KIND = 0;
    public final GroupHeader header;
    public final ItemClickListener meta;
    public final List items;
    public final String tag;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public ItemGroup(GroupHeader header, List list, ItemClickListener meta, String tag) {
        this.header = header;
        this.items = list;
        this.meta = meta;
        this.tag = tag;
    }
}
