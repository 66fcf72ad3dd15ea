/*
 * Gives read-only access to the string keys under which login data is stored, such as the token,
 * nickname, session and device identifiers. It also holds the key used as the default persistence
 * file name. Each key is a private constant exposed through a property getter that returns it
 * unchanged, so callers cannot alter the strings.
 */
package com.heytap.login

/**
 * 登录持久化字段。
 */
object LoginStorageKeys {
    /**
     * All keys share the uniform.video.login. prefix. Changing any value means that data already
     * stored under the old key is no longer found through this object.
     */
    private val TOKEN_KEY: String = "uniform.video.login.token"

    private val NICKNAME_KEY: String = "uniform.video.login.nickname"

    private val USERNAME_KEY: String = "uniform.video.login.username"

    private val HEAD_PATH_KEY: String = "uniform.video.login.head_path"

    private val FAKE_UID_KEY: String = "uniform.video.login.fake_uid"

    private val SESSION_KEY: String = "uniform.video.login.session"

    private val DOMAIN_KEY: String = "uniform.video.login.domain"

    private val SOURCE_KEY: String = "uniform.video.login.source"

    private val FEED_SESSION_KEY: String = "uniform.video.login.feedsession"

    private val AGE_LEVEL_KEY: String = "uniform.video.login.age_level"

    private val SEX_KEY: String = "uniform.video.login.sex"

    private val BIRTHDAY_KEY: String = "uniform.video.login.birthday"

    private val MASK_ID_NUMBER_KEY: String = "uniform.video.login.mask_idnumber"

    private val MASK_EMAIL_KEY : String = "uniform.video.login.mask_email"

    private val MASK_REAL_NAME_KEY: String = "uniform.video.login.mask_realname"

    private val REGION_KEY: String = "uniform.video.login.region"

    private val ACCOUNT_DEVICE_ID_KEY: String = "uniform.video.login.account_deviceid"

    /**
     * A separate key from FAKE_UID_KEY, so values stored under the two keys are kept apart.
     */
    private val FAKE_UID_ALT_KEY: String = "uniform.video.login.fakeuid"

    private val BOUND_PHONE_KEY: String = "uniform.video.login.bound_phone"

    private val USER_TYPE_KEY: String = "uniform.video.login.usertype"

    private val BUUID_KEY: String = "uniform.video.login.buuid"

    private val TIMESTAMP_KEY: String = "uniform.video.login.timestamp"
    /**
     * Besides naming a stored field, this value is the file name that LoginConfig.newBuilder
     * passes to the persistence.
     */
    private val CONFIG_KEY: String = "uniform.video.login.config"

    private val SERVER_STATE_KEY: String = "uniform.video.login.serverstate"

    private val USER_CENTER_STATE_KEY: String = "uniform.video.login.usercenerstate"
    private val REFRESH_TIME_KEY: String = "uniform.video.login.refresh_time"
    /**
     * Each getter runs on every access but only returns its fixed constant, so repeated reads give
     * the same string.
     */
    val tokenKey: String
        get() {
            return TOKEN_KEY
        }

    val nicknameKey: String
        get() {
            return NICKNAME_KEY
        }

    val usernameKey: String
        get() {
            return USERNAME_KEY
        }

    val headPathKey: String
        get() = HEAD_PATH_KEY

    @JvmStatic
    val fakeUidKey: String
        get() = FAKE_UID_KEY

    val timestampKey: String
        get() = TIMESTAMP_KEY

    val sessionKey: String
        get() = SESSION_KEY

    val domainKey: String
        get() = DOMAIN_KEY

    val feedSessionKey: String
        get() {
            return FEED_SESSION_KEY
        }

    @JvmStatic
    val sourceKey: String
        get() = SOURCE_KEY

    val ageLevelKey: String
        get() = AGE_LEVEL_KEY

    val sexKey: String
        get() = SEX_KEY

    val birthdayKey: String
        get() = BIRTHDAY_KEY

    val maskIdNumberKey: String
        get() = MASK_ID_NUMBER_KEY

    val maskRealNameKey: String
        get() = MASK_REAL_NAME_KEY

    val userCenterStateKey: String
        get() = USER_CENTER_STATE_KEY

    val refreshTimeKey: String
        get() = REFRESH_TIME_KEY

    val serverStateKey: String
        get() = SERVER_STATE_KEY

    val maskEmailKey: String
        get() = MASK_EMAIL_KEY

    val regionKey: String
        get() {
            return REGION_KEY
        }

    val accountDeviceIdKey: String
        get() = ACCOUNT_DEVICE_ID_KEY

    @JvmStatic
    val fakeUidAltKey: String
        get() = FAKE_UID_ALT_KEY

    val boundPhoneKey: String
        get() = BOUND_PHONE_KEY

    val userTypeKey: String
        get() {
            return USER_TYPE_KEY
        }

    val buuidKey: String
        get() {
            return BUUID_KEY
        }

    @JvmStatic
    val configKey: String
        get() = CONFIG_KEY
}
