/*
 * Gives each ad interaction callback an empty body, so a placement can extend this class and
 * override only the events it needs. openAdvertorialH5 returns 2 unless a subclass overrides it.
 */
package com.heytap.common.ad.cavideo

import android.view.View
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener
import com.ixtavio.feed.api.params.AdShownContext

/**
 * 默认上报接口，广告曝光，点击，关闭上报
 * 仅点击事件的投放位，继承该接口
 *
 */
open class CaAdInteractionListener : AdInteractionListener() {
    override fun onAdClick(view: View, uniqueAd: UniqueAd, behaviorParam: Map<String, String>?) {}

    override fun onAdShow(view: View, uniqueAd: UniqueAd, behaviorParam: Map<String, String>?) {}

    override fun onAdClose(
        view: View,
        uniqueAd: UniqueAd,
        closeType: Int,
        closeMsg: String?,
        extras: Map<String, String>?
    ) {
    }

    override fun openAdvertorialH5(view: View, ad: UniqueAd, url: String?, extras: Map<String, String>?): Int {
        return 2
    }

    /**
     * @param view 广告卡片view本身
     * @param ad UniqueAd
     * @param adShownContext 广告曝光窗格视角 广告曝光时窗口的可见区域部分
     * @param behaviorParams 行为性能参数
     */
    override fun onAdRequestShownContext(
        view: View,
        ad: UniqueAd,
        adShownContext: AdShownContext,
        behaviorParams: Map<String, String>?
    ) {
    }
}
