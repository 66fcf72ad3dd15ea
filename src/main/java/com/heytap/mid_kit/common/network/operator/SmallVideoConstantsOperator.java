/*
 * Static checks that decide whether a category string or a model type counts as small video.
 */
package com.heytap.mid_kit.common.network.operator;

import com.heytap.config.business.SmallVideoChannelConfigManager;

public class SmallVideoConstantsOperator {

    /**
     * 判断分类是否为小视频
     */
    public static boolean isSmallVideo(String category) {
        // A category matches either fixed name or the configured small-video category; a null
        // category fails the first two checks.
        return "hotsoon_video_detail_draw".equals(category)
                || "hotsoon_video".equals(category)
                || SmallVideoChannelConfigManager.getInstance().getCategory().equals(category);
    }

    public static boolean isSmallVideo(int modelType) {
        return 5 == modelType;
    }
}
