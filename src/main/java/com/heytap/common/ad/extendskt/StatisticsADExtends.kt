/*
 * Extension functions on a nullable ListStatBuilder that map four ad models onto the same
 * eleven-argument fillAdParams call. Each returns the receiver so calls can chain. A null ad skips
 * the call, and a null receiver makes the safe call do nothing. @JvmOverloads lets Java callers
 * omit trailing defaults.
 */
package com.heytap.common.ad.extendskt

import com.heytap.common.ad.bean.AdListBean
import com.heytap.common.ad.bean.AdLongListBean
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.yoli.component.stat.ListStatBuilder
import com.ixtavio.feed.api.ad.UniqueAd

@JvmOverloads
fun ListStatBuilder?.addAdReceiveInfo4AdListBean(
        adData: AdListBean? = null,
        location: String = "-1",
        position: Int = -1
) : ListStatBuilder? {
    // The package name falls back to "-1" when app is null or its pkgName is null, and the final
    // argument is always "-1".
    if (adData != null) {
        this?.fillAdParams(
                adData.adId,
                location,
                position,
                adData.adSource,
                adData.copyWriter,
                adData.brandName,
                "card",
                adData.targetUrl,
                adData.dplUrl,
                adData.app?.pkgName ?: "-1",
                "-1"
        )
    }
    return this
}

@JvmOverloads
fun ListStatBuilder?.addAdReceiveInfo4YoliImageAdInfo(
        adData: YoliImageAdInfo? = null,
        location: String = "-1",
        position: Int = -1
) : ListStatBuilder? {
    if (adData != null) {
        // Unlike the AdListBean variant, "-1" is used only when appInfo itself is null; a non-null
        // appInfo whose pkgName is null passes null.
        this?.fillAdParams(
                adData.adId,
                location,
                position,
                adData.adSource,
                adData.copyWriter,
                adData.brandName,
                "card",
                adData.targetUrl,
                adData.dpUrl,
                if (adData.appInfo == null) "-1" else adData.appInfo?.pkgName,
                adData.instantAppLinkUrl
        )
    }
    return this
}

@JvmOverloads
fun ListStatBuilder?.addAdReceiveInfo4AdLongListBean(
        adData: AdLongListBean? = null,
        location: String = "-1",
        position: Int = -1,
        source: String = "heytapAd",
        adType: String? = null
) : ListStatBuilder? {
    if (adData != null) {
        // An explicit adType overrides the bean's adType, and source comes from the parameter
        // (default "heytapAd"), not the bean.
        this?.fillAdParams(
                adData.id,
                location,
                position,
                source,
                adData.title,
                adData.appName,
                adType ?: adData.adType,
                adData.targetUrl,
                adData.dplUrl,
                adData.pkg,
                adData.instantUrl
        )
    }
    return this
}

@JvmOverloads
fun ListStatBuilder?.addAdReceiveInfo4UniqueAd(
        originAd: UniqueAd? = null,
        id: String = "-1",
        location: String = "-1",
        position: Int = -1,
        source: String = "heytapAd"
) : ListStatBuilder? {
    if (originAd != null) {
        // The ad id comes from the caller's id parameter, the brand slot is fixed to "-1" and the
        // type to "bigPicture". The URLs are read from originAd.action.
        this?.fillAdParams(
                id,
                location,
                position,
                source,
                originAd.title,
                "-1",
                "bigPicture",
                originAd.action.targetUrl,
                originAd.action.deeplinkUrl,
                originAd.packageName,
                originAd.action.instantAppUrl
        )
    }

    return this
}
