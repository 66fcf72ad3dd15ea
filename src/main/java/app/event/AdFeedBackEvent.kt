/*
 * Carries an ad feedback's identity code, ad info and stat info; toString labels it
 * EventAdFeedBack.
 */
package app.event

import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo

data class AdFeedBackEvent(
    val identityCode: Int,
    val adInfo: YoliHeytapAdInfo,
    val statInfo: YoliAdStatInfo
) {
    override fun toString(): String {
        return "EventAdFeedBack(identityCode=$identityCode, adInfo=$adInfo, statInfo=$statInfo)"
    }
}
