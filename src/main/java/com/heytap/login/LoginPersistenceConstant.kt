package com.heytap.login

/**
 * The login persistence keys under the names the MMKV persistence uses; each is the same key
 * as in [LoginStorageKeys], so both persistences read and write the same entries.
 */
object LoginPersistenceConstant {
    val KEY_TOKEN: String get() = LoginStorageKeys.tokenKey
    val KEY_NICK_NAME: String get() = LoginStorageKeys.nicknameKey
    val KEY_USER_NAME: String get() = LoginStorageKeys.usernameKey
    val KEY_HEAD_PATH: String get() = LoginStorageKeys.headPathKey
    /** The "fakeuid" entry, which [LoginStorageKeys.fakeUidAltKey] also names. */
    val KEY_FAKEUID: String get() = LoginStorageKeys.fakeUidAltKey
    val KEY_SESSION: String get() = LoginStorageKeys.sessionKey
    val KEY_DOMAIN: String get() = LoginStorageKeys.domainKey
    val KEY_SOURCE: String get() = LoginStorageKeys.sourceKey
    val KEY_FEEDSESSION: String get() = LoginStorageKeys.feedSessionKey
    val KEY_AGE_LEVEL: String get() = LoginStorageKeys.ageLevelKey
    val KEY_SEX: String get() = LoginStorageKeys.sexKey
    val KEY_BIRTHDAY: String get() = LoginStorageKeys.birthdayKey
    val KEY_MASK_ID_NUMBER: String get() = LoginStorageKeys.maskIdNumberKey
    val KEY_MASK_EMAIL: String get() = LoginStorageKeys.maskEmailKey
    val KEY_MASK_REAL_NAME: String get() = LoginStorageKeys.maskRealNameKey
    val KEY_REGION: String get() = LoginStorageKeys.regionKey
    val KEY_ACCONT_DEVICEID: String get() = LoginStorageKeys.accountDeviceIdKey
    val KEY_BOUND_PHONE: String get() = LoginStorageKeys.boundPhoneKey
    val KEY_UID: String get() = LoginStorageKeys.fakeUidKey
    val buuidKey: String get() = LoginStorageKeys.buuidKey
    val configKey: String get() = LoginStorageKeys.configKey
    val refreshTimeKey: String get() = LoginStorageKeys.refreshTimeKey
    val serverStateKey: String get() = LoginStorageKeys.serverStateKey
    val userCenterStateKey: String get() = LoginStorageKeys.userCenterStateKey
    val userTypeKey: String get() = LoginStorageKeys.userTypeKey
}
