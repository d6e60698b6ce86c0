/*
 * Platform that a member type belongs to; Non is used only by Unknown.
 */
package com.py.hichat.models;

public enum PlatformCode {
    Non,
    HiChat,
    HQJ
}
