/*
 * Turns a numeric member type code into a MemberType, and from it a platform and a manager role.
 * Codes that match no MemberType fall back to MemberType.Unknown. isChinaUser is always true.
 */
@file:JvmName("ModelProfileMyKt")

package com.py.hichat.models

fun getManagerType(type: Int): ManagerType {
    val memberType = MemberType.values().firstOrNull { it.type == type } ?: MemberType.Unknown
    // Any HQJ member type other than HQJ_VM and HQJ_OM maps to HQJ_BANKER. A type on any other
    // platform maps to CHINA_VERSION.
    if (memberType.platformCode == PlatformCode.HQJ) {
        return when (memberType) {
            MemberType.HQJ_VM -> ManagerType.HQJ_MANAGER
            MemberType.HQJ_OM -> ManagerType.HQJ_OPERATOR
            else -> ManagerType.HQJ_BANKER
        }
    }

    return ManagerType.CHINA_VERSION
}

fun getPlatformCode(type: Int): PlatformCode {
    val memberType = MemberType.values().firstOrNull { it.type == type } ?: MemberType.Unknown
    return memberType.platformCode
}

fun isHqjNormalUser(memberType: Int): Boolean {
    // HQJ_VM, which maps to HQJ_MANAGER, and every non-HQJ code return false.
    return when (getManagerType(memberType)) {
        ManagerType.HQJ_OPERATOR, ManagerType.HQJ_BANKER -> true
        else -> false
    }
}

// This build is always the China version.
@get:JvmName("getIsChinaUser")
val isChinaUser: Boolean
    get() = true

/**
 * Function form of the property, so it also always returns true.
 */
fun isChinaUser(): Boolean = isChinaUser
