/*
 * Contract for one resolution rule; a negative result makes the manager try the next rule.
 */
package com.heytap.longvideo.detail.viewmodel.selector.resolutionstrategy;

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import java.util.List;

/**
 * 清晰度设置策略接口
 */
public interface ResolutionStrategy {

    int resolve(EpisodeBean.MetadataBean metadata, List<EpisodeBean.Definition> definitionList);

}
