/*
 * Carries the reporting details of an app download started from an ad or game card. The
 * companion's two factories build it from an AdEntity: one marks it as an ad and copies the ad
 * fields, the other marks it as a game and copies the app name and entry position. Both derive
 * appId through getAppid. The class is Parcelable, but nothing is read or written, so an instance
 * sent through a Parcel comes back holding only its defaults.
 */
package com.heytap.common.ad.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.heytap.common.ad.market.bean.DownStatus

class DownloadingStatInfo() : Parcelable {

    /**
     * The companion is named CREATOR, so besides holding constants and factories it is the
     * Parcelable creator Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<DownloadingStatInfo> {
        const val ENTERMOD_LIST = "game_list_card"

        const val ENTERMOD_DETAIL = "game_detail_card"

        const val ENTERMOD_DETAIL_PAGE = "SideslipFunction"

        const val ENTERMOD_RAIL = "game_rail"//游戏右滑卡片

        const val ENTERMOD_BANNER = "banner"//游戏广告位Banner

        /**
         * TYPE_AD and TYPE_GAME are the two values the factories put in downType.
         */
        const val TYPE_AD = "ad"

        const val TYPE_GAME = "game"

        /**
         * 映射到downloadModel
         * 作用:广告实体映射到downloadModel的adInfo
         */
        fun drariVioToDownInfo(pkgName: String, entity: AdEntity, adLocation: String): DownloadingStatInfo {
            // appId is parsed from entity.ids while adId keeps the raw string, so ids "12345"
            // gives appId 12345 and ids "ad-7" gives 0. status, failReason, isReportData and
            // entermod keep their defaults.
            return DownloadingStatInfo().apply {
                this.pkgName = pkgName
                fromId = entity.fromId
                downType = TYPE_AD
                adId = entity.ids
                adTitle = entity.title
                adVertiser = entity.advertiser
                this.adLocation = adLocation
                adType = entity.adType
                adLinkPackage = entity.pkgName
                appId = getAppid(entity.ids)
                adSource = entity.source
                adLinkH5 = entity.targetUrl
                adLinkDeepLink = entity.deepLinkUrl
                adLinkInstantLink = entity.instantAppLink
                pageID = entity.pageId
                modulePos = entity.modulePos
                moduleID = entity.moduleID
                moduleTitle = entity.moduleTitle
                position = entity.position
            }
        }

        /**
         * 游戏映射下载的
         */
        fun gameConvertToDownInfo(
            pkgName: String,
            entity: AdEntity,
            adLocation: String
        ): DownloadingStatInfo {
            return DownloadingStatInfo().apply {
                this.pkgName = pkgName
                fromId = entity.fromId
                downType = TYPE_GAME
                appName = entity.appName
                // The !! throws NullPointerException when entity.downPos is null. The ad fields
                // stay at their "" or -1 defaults on this path.
                entermod = entity.downPos!!
                appId = getAppid(entity.ids)
                this.adLocation = adLocation
            }
        }

        /**
         * Returns 0 for null, empty or non-digit input, e.g. "12345" gives 12345 and "12a" gives
         * 0. A digit string above Int.MAX_VALUE also gives 0.
         */
        fun getAppid(temp: String?): Int {
            var appId = 0
            if (temp != null && temp.isNotEmpty() && TextUtils.isDigitsOnly(temp)) {
                // The digit check still passes a string too long for Int, so the toIntOrNull
                // fallback is what yields 0 in that case.
                appId = temp.toIntOrNull() ?: 0
            }
            return appId
        }

        override fun createFromParcel(parcel: Parcel): DownloadingStatInfo {
            // The parcel constructor reads nothing, so the result is a default instance.
            return DownloadingStatInfo(parcel)
        }

        override fun newArray(size: Int): Array<DownloadingStatInfo?> {
            return arrayOfNulls(size)
        }
    }

    //操作来源ID
    var fromId: String? = null

    //当前的下载状态
    var status: DownStatus? = null

    //下载类型：广告还是游戏
    var downType = TYPE_AD

    /**
     * 是否进行上报
     */
    var isReportData: Boolean = false

    var pkgName: String = ""
    /**
     * 0 means the ids were missing or did not parse.
     */
    var appId: Int = 0
    var appName: String?=""

    // 游戏
    var entermod = "" //界面ID


    /**
     * Neither factory sets this, so it stays "" unless set elsewhere.
     */
    var failReason = ""

    //广告
    var adId : String?=""
    var adTitle : String?=""
    var adVertiser : String?=""
    var adLocation = ""//广告位
    var adType : String?="" //广告类型
    var adLinkPackage : String?="" //广告所指的包名
    var pageID :String? = ""//页面ID
    var moduleID :String? = ""//模块ID
    var moduleTitle: String? = ""
    /**
     * The ad factory overwrites both -1 defaults with the entity's values, which may be null.
     */
    var position : Int? = -1//位置
    var modulePos : Int?= -1//模块位置
    var adLinkH5 : String? = ""
    var adLinkDeepLink : String? = ""
    var adLinkInstantLink : String? = ""
    var adSource : String? = ""

    // 不从parcel读取任何字段
    constructor(parcel: Parcel) : this() {

    }

    override fun describeContents(): Int {
        // 0 because the parcel holds no file descriptors.
        return 0
    }

    // 不向parcel写入任何字段
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }


    override fun toString(): String {
        // The page, module, position and link fields are not printed.
        return "DownloadingStatInfo(fromId=$fromId, status=$status, downType='$downType', isReportData=$isReportData, pkgName='$pkgName', appId=$appId, appName=$appName, entermod='$entermod', failReason='$failReason', adId=$adId, adTitle=$adTitle, adVertiser=$adVertiser, adLocation=$adLocation, adType=$adType, adLinkPackage=$adLinkPackage)"
    }


}
