package com.heytap.login.usercenter

/**
 * Plain holder of account fields; phone, birthday and lastLogin discard whatever is assigned, so
 * they always read null.
 */
class BasicUserInfo2 {
    /**
     * Unique identifier for an account
     */
    var userId: String? = null
    /**
     * Email address
     */
    var email: String? = null
    /**
     * Phone number, the setter ignores the value
     */
    var phone: String? = null
        set(phone) {}
    /**
     * Gender
     */
    var gender: String? = null
    /**
     * Birthday, the setter ignores the value
     */
    var birthday: String? = null
        set(birthday) {}
    /**
     * Address
     */
    var address: String? = null
    /**
     * The user's level
     */
    var level: String? = null
    /**
     * Personalized signature
     */
    var signature: String? = null
    /**
     * Last login information, the setter ignores the value
     */
    var lastLogin: String? = null
        set(lastLogin) {}
    var avatar: String? = null
    var avatarUrl: String? = null
    var accountName: String? = null
    var maskEmail: String? = null
    var maskRealName: String? = null
    var maskIdNumber: String? = null
    var extraData: String? = null
    private var extraInfo: String? = null
    private var remark: String? = null

    fun setExtraInfo(extraInfo: String) {
        this.extraInfo = extraInfo
    }

    fun getExtraInfo(): String? = extraInfo

    fun setRemark(remark: String) {
        this.remark = remark
    }

    fun getRemark(): String? = remark
}
