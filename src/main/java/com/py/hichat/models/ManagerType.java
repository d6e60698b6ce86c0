package com.py.hichat.models;

/**
 * Five manager kinds as plain constants carrying no code or data.
 */
public enum ManagerType {
    INTERNATIONAL,
    CHINA_VERSION,
    HQJ_MANAGER,
    HQJ_OPERATOR,
    HQJ_BANKER;
}
