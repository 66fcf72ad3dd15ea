package com.heytap.common.ad.cavideo

import com.ixtavio.ca.video.ui.api.factory.ShortVideoLandscapeAdViewFactory

/**
 * 自定义投放位上报接口
 */
abstract class CaAdActionInteractionListener : CaAdInteractionListener(), ShortVideoLandscapeAdViewFactory.EventListener {
}
