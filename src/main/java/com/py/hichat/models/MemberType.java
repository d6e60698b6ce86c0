/*
 * Member roles, each carrying an integer type code and the platform it belongs to. HiChat roles
 * use codes 0 to 6 and HQJ roles use 100 to 103, so the two ranges cannot collide.
 */
package com.py.hichat.models;

public enum MemberType {
    /**
     * Unknown uses -1 and PlatformCode.Non, outside both platforms' code ranges.
     */
    Unknown(
            -1,
            PlatformCode.Non
    ),
    User(
            0,
            PlatformCode.HiChat
    ),
    Admin(
            1,
            PlatformCode.HiChat
    ),
    Agent(
            2,
            PlatformCode.HiChat
    ),
    Promoter(
            3,
            PlatformCode.HiChat
    ),
    Discuz(
            4,
            PlatformCode.HiChat
    ),
    Guest(
            5,
            PlatformCode.HiChat
    ),
    Bot(
            6,
            PlatformCode.HiChat
    ),

    // HQJ
    HQJ_VM(
            100,
            PlatformCode.HQJ
    ),
    HQJ_OM(
            101,
            PlatformCode.HQJ
    ),
    HQJ_CP(
            102,
            PlatformCode.HQJ
    ),
    HQJ_BOT(
            103,
            PlatformCode.HQJ
    );

    private final PlatformCode platformCode;

    private final int type;

    MemberType(int type, PlatformCode platformCode) {
        this.type = type;
        this.platformCode = platformCode;
    }

    public final PlatformCode getPlatformCode() {
        return platformCode;
    }

    /**
     * Returns the numeric code given in the constant's declaration; for example, HQJ_CP gives 102
     * and Guest gives 5.
     */
    public final int getType() {
        return type;
    }
}
