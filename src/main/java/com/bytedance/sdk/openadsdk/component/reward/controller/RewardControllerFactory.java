/*
 * Picks the reward controller for an ad by checking the controller types in a fixed priority
 * order.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import com.bytedance.sdk.openadsdk.core.activity.base.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.model.AdInfoModel;

/**
 * 针对不同形式广告的 RewardController 创建的工厂类。根据广告自身的信息创建对应的控制器。
 */
public class RewardControllerFactory {

    /**
     * 根据广告信息创建对应的 Reward 控制器
     *
     * @param activity 广告详细页容器
     * @param adModel  广告信息模型项
     * @return 创建的 RewardController 控制器代理，若无法支持对应的类型则创建返回 null。
     */
    public static RewardBaseController createController(TTBaseVideoActivity activity, AdInfoModel adModel) {
        // The first check that passes wins, so an ad several controllers support gets the earliest
        // one. Only the playable check also looks at the activity, and null is returned when
        // nothing matches.
        if (RewardPlayableController.isSupported(activity, adModel)) {
            return new RewardPlayableController(activity, adModel);
        }
        if (RewardVideoController.isSupported(adModel)) {
            return new RewardVideoController(activity, adModel);
        }
        if (RewardEndcardController.isSupported(adModel)) {
            return new RewardEndcardController(activity, adModel);
        }
        if (RewardImageController.isSupported(adModel)) {
            return new RewardImageController(activity, adModel);
        }
        if (RewardSplashController.isSupported(adModel)) {
            return new RewardSplashController(activity, adModel);
        }
        if (RewardLandscapeController.isSupported(adModel)) {
            return new RewardLandscapeController(activity, adModel);
        }
        if (RewardTemplateController.isSupported(adModel)) {
            return new RewardTemplateController(activity, adModel);
        }
        if (RewardFallbackController.isSupported(adModel)) {
            return new RewardFallbackController(activity, adModel);
        }
        return null;
    }
}
