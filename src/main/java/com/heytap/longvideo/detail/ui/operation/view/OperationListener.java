/*
 * Callbacks a slot view uses to report to its host: pay clicks with the button text, activity
 * clicks with the jump URL, ad feedback, and whether the view became ready, together with a text.
 */
package com.heytap.longvideo.detail.ui.operation.view;

import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;

public interface OperationListener {
    void onVipPayClick(UnifiedDetailCommonEntity unifiedDetailCommonEntity, String text);

    void onSinglePayClick(UnifiedDetailCommonEntity unifiedDetailCommonEntity, String text);

    void onActivityClick(String jumpUrl, UnifiedDetailCommonEntity unifiedDetailCommonEntity);

    void onViewReady(boolean success, String text);

    void onFeedbackClick(YoliImageAdInfo yoliImageAdInfo, YoliAdStatInfo yoliAdStatInfo);
}
