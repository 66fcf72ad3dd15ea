/*
 * Picks a level from the user's stored preference and adjusts it by source. isMgmobile sources use
 * the habit resolution, and isHuashiGroup and isYst sources are capped by pay status. isLetv
 * sources are clamped and checked against the definitions, and every other source gets the stored
 * value unchanged.
 */
package com.heytap.longvideo.detail.viewmodel.selector.resolutionstrategy;

import app.log4.YoliLog;
import app.service.ServiceRouter;
import com.heytap.longvideo.detail.utils.ResolutionUtils;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import java.util.List;

import operation.BusSourceMapper;

/**
 * 付费策略
 */
public class PayResolutionStrategy implements ResolutionStrategy {

    @Override
    public int resolve(EpisodeBean.MetadataBean metadata, List<EpisodeBean.Definition> definitionList) {
        int habitResolution = ResolutionUtils.ResolutionPreference.getStoredResolution();
        String source = metadata.getSource();
        int payStatus = metadata.getPayStatus();

        YoliLog.info("[Resolution]", "focusResolution source:" + source + " resolution:" + habitResolution + " payStatus:" + payStatus);

        if (BusSourceMapper.isMgmobile(source)) {
            return ResolutionUtils.ResolutionPreference.getHabitResolution();
        } else if (BusSourceMapper.isHuashiGroup(source)) {
            return adjustForPayStatus(habitResolution, payStatus);
        } else if (BusSourceMapper.isLetv(source)) {
            return ResolutionValidator.getValidResolution(getClampedResolution(), definitionList);
        } else if (BusSourceMapper.isYst(source)) {
            return adjustForPayStatus(habitResolution, payStatus);
        }
        return habitResolution;
    }

    /**
     * Counts as paid when a preview is running or payStatus is 2. Unpaid levels of 4 or more drop
     * to 3, so 5 with payStatus 0 and no preview becomes 3.
     */
    private int adjustForPayStatus(int currentResolution, int payStatus) {
        // 根据当前的支付状态调整分辨率
        boolean paid = ServiceRouter.getService(IFilmVipService.class).isFilmPreviewing() || payStatus == 2;
        if (!paid && currentResolution >= 4) {
            YoliLog.info("[Resolution]", "focusResolution not pay");
            currentResolution = 3;
        }
        return currentResolution;
    }

    /**
     * Keeps the stored level between 1 and 3: 5 becomes 3, 0 becomes 1, and 2 stays 2.
     */
    private int getClampedResolution() {
        int habitResolution = ResolutionUtils.ResolutionPreference.getStoredResolution();
        return Math.max(Math.min(habitResolution, 3), 1);
    }
}
