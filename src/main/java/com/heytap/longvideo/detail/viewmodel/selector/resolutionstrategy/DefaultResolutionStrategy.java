/*
 * Fallback strategy that always asks for level 3, checked against the available definitions only
 * for sources matched by isLetv.
 */
package com.heytap.longvideo.detail.viewmodel.selector.resolutionstrategy;

import app.log4.YoliLog;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import java.util.List;

import operation.BusSourceMapper;

/**
 * 默认策略，通用
 */
public class DefaultResolutionStrategy implements ResolutionStrategy {

    private final static String TAG = "DefaultResolutionStrategy";

    @Override
    public int resolve(EpisodeBean.MetadataBean metadata, List<EpisodeBean.Definition> definitionList) {
        YoliLog.info(TAG, "[Resolution]focusResolution DEFAULT_RESOLUTION ");
        // For isLetv sources, level 3 is kept if it is listed, otherwise the first listed level is
        // used; metadata must not be null.
        if (BusSourceMapper.isLetv(metadata.getSource())) {
            return ResolutionValidator.getValidResolution(3, definitionList);
        }
        return 3;
    }
}
