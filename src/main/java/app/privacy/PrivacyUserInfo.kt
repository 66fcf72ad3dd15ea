/*
 * Holds a user's privacy state, which Gson maps to and from the given JSON field names; ageLevel
 * is compared against AgeLevel constants by the extension functions.
 */
package app.privacy

import com.google.gson.annotations.SerializedName

class PrivacyUserInfo{
    @SerializedName("userId")
    var userId :String

    /**
     * 用户年龄
     */
    @SerializedName("ageLevel")
    var ageLevel :String

    /**
     * 是否基本隐私政策
     */
    @SerializedName("isBasicPrivacy")
    var isBasicPrivacy :Boolean

    @SerializedName("versionPrivacy")
    var versionPrivacy:String

    /**
     * isBasicPrivacy defaults to false, but because the required versionPrivacy follows it, a
     * caller that skips isBasicPrivacy must pass versionPrivacy by name.
     */
    constructor(userId:String,  ageLevel:String,  isBasicPrivacy:Boolean = false, versionPrivacy:String){
        this.userId=userId
        this.ageLevel=ageLevel
        this.isBasicPrivacy=isBasicPrivacy
        this.versionPrivacy=versionPrivacy
    }
    override fun toString(): String {
        return "PrivacyUserInfo(userId='$userId', ageLevel='$ageLevel', isBasicPrivacy=$isBasicPrivacy, versionPrivacy='$versionPrivacy')"
    }


}
