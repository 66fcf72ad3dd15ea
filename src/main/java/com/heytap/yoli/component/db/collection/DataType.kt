/*
 * Lists the kinds of personal, device, sensitive, minor-mode and app data whose collection is
 * recorded, grouped by the existing comments. CollectionHelper stores each entry's ordinal, not
 * its code, so reordering or inserting entries changes what existing rows mean.
 */
package com.heytap.yoli.component.db.collection

/**
 * code is a plain constructor parameter, not a property, so it cannot be read.
 */
enum class DataType(code: Int) {
    // 用户信息
    USER_NAME(10001),
    USER_ACCOUNT(10002),
    USER_GENDER(10003),
    USER_AGE(10004),
    USER_ADDRESS(10005),
    USER_PHONE_NUMBER(10006),
    USER_EMAIL(10007),
    USER_ID_NUMBER(10008),
    USER_EMERGENCY_CONTACT(10009),
    USER_ORDER(10010),
    USER_PLAY_RECORD(10011),
    USER_SEARCH_RECORD(10012),
    USER_FOLLOW(10013),

    // 设备相关
    DEVICE_IP(20001),
    DEVICE_CLIPBOARD(20002),
    DEVICE_INSTALLED(20003),
    DEVICE_MAC(20004),
    DEVICE_SERIAL(20005),
    DEVICE_TYPE(20006),
    DEVICE_SYSTEM_VERSION(20007),
    DEVICE_NAME(20008),
    DEVICE_CONNECT(20009),
    DEVICE_ANDROID_ID(20010),
    DEVICE_OUID(20011),
    DEVICE_DUID(20012),
    DEVICE_PCBA(20013),

    // 敏感信息
    USER_AVATAR(30001),
    BIND_ACCOUNT(30002),
    PASSWORD_OR_SMS_AUTH_CODE(30003),
    USER_PAY_RECORD(30004),
    CARD_INFORMATION(30005),
    CALL_RECORD(30006),
    ERROR_LOGS(30007),

    // 未成年人模式
    MINOR_MODE_AGE(40001),
    MINOR_MODE_USE_TIME(40002),
    MINOR_MODE_PASSWORD_ASSOCIATED_ANSWER(40003),

    // 其他相关
    APP_VERSION(50001),
    APP_PACKAGE_NAME(50002),
}
