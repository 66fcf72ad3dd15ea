package com.heytap.mid_kit.common.bean

/**
 * @Desc 通知广告是否正在展示
 */
class AdShowingAction(val isShowingAd: Boolean)
