/*
 * Holds one account's token, device id, profile and masked identity fields as mutable values with
 * non-null defaults. Two protobuf messages fill it: applyAccountInfo sets profile fields, and
 * applyUserInfo sets session fields and, only for regular users, profile fields too; both return
 * this for chaining. Several fields are stored under a suffixed name and read through plain-named
 * aliases. equals, compareTo, copy and clone each cover a different set of fields, so the one a
 * caller picks decides what counts as the same user or a full duplicate.
 */
package com.heytap.login

import com.heytap.login.pb.PbAccountInfo
import com.heytap.login.pb.PbUserinfo
import com.heytap.login.usercenter.UserCenterInfo

/**
 * Comparable against UserCenterInfo rather than UserInfo, so compareTo works as a cross-type match
 * check, not a sort order.
 */
open class UserInfo : Cloneable, Comparable<UserCenterInfo> {
    var token2: String = ""
    var serverState: Int = 0
    var boundPhone2: String = ""
    var userCenterState: Int = 0
    var avatar: String = ""
    /**
     * -1 matches none of the USER_TYPE constants, so a fresh object has no known type until
     * applyUserInfo sets one.
     */
    var userType: Int = -1
    var uid: String = ""
    var username: String = ""
    var session: String = ""
    var userSource: String = ""
    var buuid: Long = 0
    /**
     * Starts as the same text as STATE_UN_INIT; both apply methods overwrite it with the server's
     * age classification.
     */
    var ageLevel2: String = "UN_INIT"
    var maskEmail: String = ""
    var maskRealName: String = ""
    var maskIdNumber: String = ""
    var region2: String = ""
    var sex: String = ""
    var birthDay: String = ""
    var nickname: String = ""
    var fakeUid2: String = ""
    var accountDeviceId2: String = ""
    var feedSession: String = ""
    var domainList: String = ""
    /**
     * offline and updateTime sit outside equals, compareTo, copy and toString; only clone carries
     * them over.
     */
    var offline: Boolean = false
    var updateTime: Long = 0

    /** The same fields under the names most callers use. */
    var token: String
        get() = token2
        set(value) { token2 = value }
    var fakeUid: String
        get() = fakeUid2
        set(value) { fakeUid2 = value }
    var boundPhone: String
        get() = boundPhone2
        set(value) { boundPhone2 = value }
    var ageLevel: String
        get() = ageLevel2
        set(value) { ageLevel2 = value }
    var region: String
        get() = region2
        set(value) { region2 = value }
    var accountDeviceId: String
        get() = accountDeviceId2
        set(value) { accountDeviceId2 = value }

    /**
     * A null argument leaves its field unchanged, while an empty string still overwrites it; for
     * example, updateCredentials(null, "d1") keeps the token and sets only the device id.
     */
    fun updateCredentials(accessToken: String?, deviceId: String?) {
        accessToken?.let { token2 = it }
        deviceId?.let { accountDeviceId2 = it }
    }

    fun applyAccountInfo(pb: PbAccountInfo.AccountInfo): UserInfo {
        uid = pb.getId()
        avatar = pb.getAvatar()
        nickname = pb.getUserName()
        maskRealName = pb.getMaskRealName()
        maskEmail = pb.getMaskEmail()
        maskIdNumber = pb.getMaskIdNumber()
        boundPhone2 = pb.getMaskMobile()
        // fakeUid2 mirrors the masked mobile, so it has to be assigned after boundPhone2 or it
        // would copy the previous number.
        fakeUid2 = boundPhone2
        birthDay = pb.getBirthDay()
        region2 = pb.getCountry()
        sex = pb.getSex()
        ageLevel2 = pb.getClassifyByAge()
        return this
    }

    /**
     * Session-level fields are always overwritten; identity fields follow only for
     * USER_TYPE_REGULAR.
     */
    fun applyUserInfo(pb: PbUserinfo.UserInfo): UserInfo {
        username = pb.getUsername()
        nickname = pb.getNickname()
        userType = pb.getUserType()
        avatar = pb.getAvatar()
        session = pb.getSession()
        domainList = pb.getDomainList()
        userSource = pb.getSource()
        buuid = pb.getBuuid()
        // For any other type, e.g. a guest with userType 0, uid, the masked fields, region, sex
        // and age level keep their earlier values instead of being cleared.
        if (userType == USER_TYPE_REGULAR) {
            uid = pb.getUID()
            maskEmail = pb.getMaskEmail()
            maskRealName = pb.getMaskRealName()
            maskIdNumber = pb.getMaskIdNumber()
            boundPhone2 = pb.getMaskMobile()
            fakeUid2 = boundPhone2
            birthDay = pb.getBirthDay()
            region2 = pb.getCountry()
            sex = pb.getSex()
            ageLevel2 = pb.getClassifyByAge()
        }
        return this
    }

    /**
     * Compares 20 of the 25 stored fields; region2, sex, feedSession, offline and updateTime are
     * ignored, so two objects differing only there are equal. Because the cast is as? UserInfo, a
     * subclass instance can equal a base instance.
     */
    override fun equals(other: Any?): Boolean {
        val otherUserInfo = other as? UserInfo ?: return false
        return this.token2 == otherUserInfo.token2 &&
                this.accountDeviceId2 == otherUserInfo.accountDeviceId2 &&
                this.nickname == otherUserInfo.nickname &&
                this.fakeUid2 == otherUserInfo.fakeUid2 &&
                this.boundPhone2 == otherUserInfo.boundPhone2 &&
                this.userCenterState == otherUserInfo.userCenterState &&
                this.avatar == otherUserInfo.avatar &&
                this.uid == otherUserInfo.uid &&
                this.username == otherUserInfo.username &&
                this.userType == otherUserInfo.userType &&
                this.session == otherUserInfo.session &&
                this.domainList == otherUserInfo.domainList &&
                this.userSource == otherUserInfo.userSource &&
                this.buuid == otherUserInfo.buuid &&
                this.serverState == otherUserInfo.serverState &&
                this.maskIdNumber == otherUserInfo.maskIdNumber &&
                this.maskEmail == otherUserInfo.maskEmail &&
                this.birthDay == otherUserInfo.birthDay &&
                this.maskRealName == otherUserInfo.maskRealName &&
                this.ageLevel2 == otherUserInfo.ageLevel2
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): UserInfo {
        // Object.clone makes a shallow field-by-field copy that keeps the runtime class and,
        // unlike copy, includes offline and updateTime.
        val cloned = super.clone() as UserInfo
        "userInfo clone, accountDeviceId=$accountDeviceId2"
        return cloned
    }

    override fun compareTo(other: UserCenterInfo): Int {
        val basicInfo = other.basicUserInfo
        // Returns -1 as soon as any listed pair of values differs and 0 only when every pair
        // matches; it never returns a positive number. A null basicUserInfo turns each of its
        // values into an empty string, so those checks then pass only when this side's field is
        // empty too.
        if (this.token2.compareTo(other.token) != 0 ||
            this.accountDeviceId2.compareTo(other.accountDeviceId) != 0 ||
            this.nickname.compareTo(other.nickName) != 0 ||
            this.fakeUid2.compareTo(other.fakeUid) != 0 ||
            this.boundPhone2.compareTo(other.boundPhone) != 0 ||
            this.region2.compareTo(other.region) != 0 ||
            this.avatar.compareTo(basicInfo?.email ?: "") != 0 ||
            this.sex.compareTo(basicInfo?.signature ?: "") != 0 ||
            this.maskRealName.compareTo(basicInfo?.phone ?: "") != 0 ||
            this.maskEmail.compareTo(basicInfo?.gender ?: "") != 0 ||
            this.maskIdNumber.compareTo(basicInfo?.birthday ?: "") != 0 ||
            this.birthDay.compareTo(basicInfo?.lastLogin ?: "") != 0 ||
            this.uid.compareTo(basicInfo?.address ?: "") != 0 ||
            this.ageLevel2.compareTo(other.ageLevel) != 0
        ) {
            return -1
        }
        return 0
    }

    /**
     * Copies fields one by one. offline and updateTime are not copied and
     * keep their defaults, so the copy can differ from the source in those fields.
     */
    fun copy(): UserInfo {
        // Always builds a plain UserInfo, so a subclass instance loses its runtime type here,
        // unlike with clone.
        val userInfo = UserInfo()
        userInfo.token2 = this.token2
        userInfo.nickname = this.nickname
        userInfo.sex = this.sex
        userInfo.fakeUid2 = this.fakeUid2
        userInfo.boundPhone2 = this.boundPhone2
        userInfo.userCenterState = this.userCenterState
        userInfo.avatar = this.avatar
        userInfo.uid = this.uid
        userInfo.username = this.username
        userInfo.userType = this.userType
        userInfo.session = this.session
        userInfo.domainList = this.domainList
        userInfo.userSource = this.userSource
        userInfo.buuid = this.buuid
        userInfo.serverState = this.serverState
        userInfo.ageLevel2 = this.ageLevel2
        userInfo.maskEmail = this.maskEmail
        userInfo.maskRealName = this.maskRealName
        userInfo.maskIdNumber = this.maskIdNumber
        userInfo.region2 = this.region2
        userInfo.accountDeviceId2 = this.accountDeviceId2
        userInfo.birthDay = this.birthDay
        userInfo.feedSession = this.feedSession
        return userInfo
    }

    /**
     * Prints one field per line; birthDay, offline and updateTime are left out, and the text ends
     * with a newline.
     */
    override fun toString(): String {
        return "UserInfo(token='$token2'\n" +
                "session='$session'\n" +
                "feedSession='$feedSession'\n" +
                "nickname='$nickname'\n" +
                "username='$username'\n" +
                "fakeUid='$fakeUid2'\n" +
                "boundPhone='$boundPhone2'\n" +
                "avatar='$avatar'\n" +
                "maskEmail='$maskEmail'\n" +
                "maskRealName='$maskRealName'\n" +
                "maskIdNumber='$maskIdNumber'\n" +
                "uid='$uid'\n" +
                "userCenterState=$userCenterState\n" +
                "serverState=$serverState\n" +
                "userType=$userType\n" +
                "accountDeviceId='$accountDeviceId2'\n" +
                "region='$region2'\n" +
                "sex='$sex'\n" +
                "buuid=$buuid\n" +
                "ageLevel=$ageLevel2\n" +
                "domainList='$domainList'\n" +
                "userSource='$userSource')\n"
    }

    companion object {
        const val CENTER_STATE_UNKNOWN = -1
        const val CENTER_STATE_LOGGED_OUT = 0
        const val CENTER_STATE_LOGGED_IN = 1

        const val LEVEL_NONE = 0
        const val LEVEL_ONE = 1
        const val LEVEL_TWO = 2
        const val LEVEL_THREE = 3
        const val LEVEL_FOUR = 4
        const val LEVEL_FIVE = 5

        const val USER_TYPE_GUEST = 0
        /**
         * The only type value that makes applyUserInfo copy the identity fields.
         */
        const val USER_TYPE_REGULAR = 1
        const val USER_TYPE_VIP = 2
        const val USER_TYPE_ENTERPRISE = 3

        const val AGE_CHILD = "CHILD"
        const val AGE_TEEN = "TEEN"
        const val AGE_ADULT = "ADULT"
        const val AGE_UNKNOWN = "UNKNOWN"

        const val ACCOUNT_ANONYMOUS = "ANONYMOUS"
        /**
         * Same text as the default value of ageLevel2.
         */
        const val STATE_UN_INIT = "UN_INIT"
        const val STATE_UN_LOGIN = "UN_LOGIN"

        private const val USER_INFO_TAG = "UserInfo"
    }
}
