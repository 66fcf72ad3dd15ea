/*
 * Plain holder for one parsed topic response: share details, an optional end jump entry, the feed
 * entities, and the offset and more flag used for paging.
 */
package com.heytap.yoli.plugin.detailfeed.album.topic.viewmodel;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.commoninterface.shortvideo.utils.TopicTool;

import java.util.List;

public class TopicInfoWrapper {
    public TopicTool.TopicShareInfo topicInfo;
    public AlbumTool.AlbumItemInfo endJumpInfo;
    public List<DrareVanContentEntity> entityList;
    public int offset;
    public boolean hasMore;
    public int page;
}
