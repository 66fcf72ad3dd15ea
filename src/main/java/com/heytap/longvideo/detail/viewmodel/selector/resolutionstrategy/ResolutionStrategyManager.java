/*
 * Runs the resolution strategies in order and returns the first non-negative level, falling back
 * to 3 if none gives one.
 */
package com.heytap.longvideo.detail.viewmodel.selector.resolutionstrategy;

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 清晰度设置策略管理类
 * 依次执行具体策略方法，确定具体的值
 */
public class ResolutionStrategyManager {

    /**
     * Order matters: the pay strategy runs first, and the default strategy is reached only if the
     * pay strategy returns a negative value.
     */
    private final List<ResolutionStrategy> strategies = new ArrayList<ResolutionStrategy>() {
        {
            add(new PayResolutionStrategy());
            add(new DefaultResolutionStrategy());
        }
    };

    public int getResolution(EpisodeBean.MetadataBean metadata, List<EpisodeBean.Definition> definitionList) {
        for (ResolutionStrategy strategy : strategies) {
            int resolution = strategy.resolve(metadata, definitionList);
            if (resolution >= 0) {
                return resolution;
            }
        }
        return 3;
    }
}
