/*
 * Checks a requested resolution level against an episode's list of definitions.
 */
package com.heytap.longvideo.detail.viewmodel.selector.resolutionstrategy;

import app.log4.YoliLog;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import java.util.List;

/**
 * 清晰度校验
 */
public class ResolutionValidator {
    /**
     * Returns the requested level if any definition has it, otherwise the first definition's
     * level; an empty list returns the request unchanged. Example: a request for 3 with levels [2,
     * 1] gives 2.
     */
    public static int getValidResolution(int resolution, List<EpisodeBean.Definition> definitionList) {
        if (ListUtils.isNotEmpty(definitionList)) {
            for (EpisodeBean.Definition definition : definitionList) {
                if (definition.level == resolution) {
                    return resolution;
                }
            }
            return definitionList.get(0).level;
        } else {
            YoliLog.info("[Resolution]", "getLeTvValidResolution definitionList is empty");
            return resolution;
        }
    }
}
