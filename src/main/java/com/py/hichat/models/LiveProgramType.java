/*
 * Live program categories, each pairing a numeric type id with a string resource for its display
 * name.
 */
package com.py.hichat.models;

import com.py.hichat.R;

public enum LiveProgramType {
    All(
            4,
            R.string.hichat_all
    ),
    BlockChain(
            4,
            R.string.hichat_block_chain
    );

    private final int typeId;
    private final int typeNameRes;

    LiveProgramType(int typeId, int typeNameRes) {
        this.typeId = typeId;
        this.typeNameRes = typeNameRes;
    }

    public final int getTypeId() {
        return typeId;
    }

    /**
     * Returns an R.string resource id that still has to be resolved through Resources into text.
     */
    public final int getTypeNameRes() {
        return typeNameRes;
    }
}
