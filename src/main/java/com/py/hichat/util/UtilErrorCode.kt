/*
 * Pairs numeric result codes with string resources for the message shown for each one. User,
 * friend, group, file, message and customer-service errors use their own code ranges, and
 * HTTP-style status codes are listed alongside them. Both lookups scan every entry in declaration
 * order and fall back to `UNKNOWN_ERROR` when no code matches.
 */
package com.py.hichat.util

import com.qy.hailiao.R

/**
 * `code` is the number to match against a result, and `stringRes` is a string resource id to
 * resolve with a Context.
 */
enum class UtilErrorCode(val code: Int, val stringRes: Int) {
    //用户相关错误10000 - 19999
    MESSAGE_PASSWORD_INVALID(10001, R.string.error_message_password_invalid),
    MESSAGE_PASSWORD_WRONG(10002, R.string.error_message_password_wrong),
    MESSAGE_AUTH_CODE_WRONG(10003, R.string.error_message_auth_code_wrong),
    MESSAGE_USER_DUPLICATE(10004, R.string.error_message_user_duplicate),
    MESSAGE_EMAIL_DUPLICATE(10005, R.string.error_message_email_duplicate),
    MESSAGE_EMAIL_NON_EXIST(10006, R.string.error_message_email_non_exist),
    MESSAGE_AUTH_CODE_HAS_SENT(10007, R.string.error_message_auth_code_has_sent),
    MESSAGE_TOKEN_EXPIRED(10008, R.string.error_message_token_expired),
    MESSAGE_USER_DISABLED(10009, R.string.error_message_user_disabled),
    MESSAGE_PLATFORM_NON_EXIST(10010, R.string.error_message_platform_non_exist),
    MESSAGE_SIGN_WRONG(10011, R.string.error_message_sign_wrong),
    MESSAGE_USER_NON_EXIST(10012, R.string.error_message_user_non_exist),
    MESSAGE_AUTH_CODE_EXPIRED(10013, R.string.error_message_auth_code_expired),
    MESSAGE_USER_NON_DISABLED(10014, R.string.error_message_user_non_disabled),
    MESSAGE_EMAIL_FAILED(10015, R.string.error_message_email_failed),
    MESSAGE_DEVICE_NON_EXIST(10016, R.string.error_message_device_not_exist),
    MESSAGE_DEVICE_TYPE_NOT_SUPPORT(10017, R.string.error_message_device_type_not_support),
    /**
     * 10018 has no entry, so that code resolves to `UNKNOWN_ERROR` like any other unlisted number.
     */
    MESSAGE_USER_DELETED(10019, R.string.error_message_user_deleted),
    MESSAGE_USER_FROZEN(10020, R.string.error_message_user_frozen),
    MESSAGE_PHONE_FORMAT_ERROR(10022, R.string.error_message_phone_format),
    MESSAGE_AUTH_CODE_FAILED(10027, R.string.error_message_auth_code_failed),

    //好友相关错误20000 - 29999
    MESSAGE_SELF_CONTACT_INVALID(20001, R.string.error_message_self_contact_invalid),
    MESSAGE_CONTACT_ADDED(20002, R.string.error_message_contact_added),
    MESSAGE_SELF_BLOCK_INVALID(20003, R.string.error_message_self_block_invalid),
    MESSAGE_USER_ALREADY_BLOCK(20004, R.string.error_message_user_already_block),
    MESSAGE_USER_SEARCH_ERROR_DUPLICATE(20006, R.string.error_message_user_search_duplicate),

    //群相关错误30000 - 39999
    MESSAGE_GROUP_NAME_EMPTY(30001, R.string.error_message_group_name_empty),
    MESSAGE_NO_ADMIN_PERMISSION(30002, R.string.error_message_no_admin_permission),
    MESSAGE_ROOM_NON_EXIST(30003, R.string.error_message_room_non_exist),
    MESSAGE_USER_NOT_IN_ROOM(30004, R.string.error_message_user_not_in_room),
    MESSAGE_USER_BAN(30005, R.string.error_message_user_ban),
    MESSAGE_USER_NOT_IN_GROUP(30006, R.string.error_message_user_not_in_group),
    /**
     * Entries need not be in numeric order, as 30012 comes before 30010 and 30009 here, because
     * lookups compare every entry's code.
     */
    MESSAGE_NO_STREAM_PERMISSION(30012, R.string.error_message_no_stream_permission),

    MESSAGE_GROUP_NOT_LIVING(30010, R.string.error_message_group_not_living),
    MESSAGE_GROUP_LIVING(30009, R.string.error_message_group_living),

    MESSAGE_GROUP_INVITE_EXPIRE(30014, R.string.error_message_group_invite_expire),

    MESSAGE_GROUP_LINK_EXPIRE(30018, R.string.error_message_group_link_expire),

    //文件相关错误40000 - 49999
    MESSAGE_FILE_FORMAT_INVALID(40001, R.string.error_message_file_format_invalid),
    MESSAGE_FILE_UPLOAD_FAILED(40002, R.string.error_message_file_upload_failed),

    //消息，会话历史50000 - 59999
    MESSAGE_REPEAT(50001, R.string.error_message_repeat),
    MESSAGE_NEED_AUTH(50002, R.string.error_message_need_auth),
    MESSAGE_SESSION_DUPLICATE(50003, R.string.error_message_session_duplicate),
    MESSAGE_GUEST_NO_PERMISSION(50004, R.string.error_message_guest_no_permission),
    MESSAGE_SESSION_FORMAT_INVALID(50005, R.string.error_message_session_format_invalid),
    MESSAGE_HISTORY_NON_EXIST(50006, R.string.error_message_history_non_exist),
    MESSAGE_OUT_OF_DATE(50007, R.string.error_message_out_of_date),
    MESSAGE_PIN_LIMIT(50008, R.string.error_message_pin_limit),
    MESSAGE_PIN_DUPLICATE(50009, R.string.error_message_pin_duplicate),
    /**
     * Unlike its neighbours, this entry uses a resource outside the `error_message_` naming.
     */
    MESSAGE_PIN_CANCEL_DUPLICATE(50010, R.string.pin_msg_remove_duplicate),

    //客服相关错误70000 - 79999
    MESSAGE_NOT_CUSTOMER_SERVICE(70001, R.string.service_survey_error_message),
    /**
     * Despite its generic name, this entry sits in the customer-service range and uses a survey
     * message.
     */
    MESSAGE_NOT_EXIST(70002, R.string.service_survey_duplicate),
    MESSAGE_NOT_OVER_15_MINS(70004, R.string.service_survey_error_15),

    /**
     * These codes share the lookup with the domain-specific ones, so 200 resolves to the success
     * message through the same methods.
     */
    SUCCESS(200, R.string.result_success),
    FAILED(500, R.string.result_failed),
    VALIDATE_FAILED(404, R.string.result_validate_failed),
    UNAUTHORIZED(401, R.string.result_unauthorized),
    FORBIDDEN(403, R.string.result_forbidden),
    /**
     * 8888 is also the fallback returned by both lookups for codes not listed.
     */
    UNKNOWN_ERROR(8888, R.string.error_unknown);


    /**
     * Prints the resource id as a number, not the message text, so the output is only useful for
     * logging.
     */
    override fun toString(): String {
        return "$code: $stringRes"
    }

    companion object {
        /**
         * `values()` builds a fresh array on each call, and the first matching entry wins. For
         * example, 10002 returns the wrong-password resource, while 10018 returns
         * `UNKNOWN_ERROR`'s resource.
         */
        fun getStringResByCode(code: Int): Int {
            for (errorCode in values()) {
                if (errorCode.code == code) {
                    return errorCode.stringRes
                }
            }
            return UNKNOWN_ERROR.stringRes
        }

        /**
         * Same scan as above, but it returns the entry itself, so callers can compare against
         * constants such as `MESSAGE_TOKEN_EXPIRED`.
         */
        fun getErrorCodeByCode(code: Int) : UtilErrorCode {
            for (errorCode in values()) {
                if (errorCode.code == code) {
                    return errorCode
                }
            }
            return UNKNOWN_ERROR
        }
    }
}
