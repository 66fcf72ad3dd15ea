package com.heytap.yoli.plugin.detailfeed.album.album.viewmodel;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;

import java.util.List;

/**
 * Result of one album page, built by AlbumViewModelNew.parseResponseModel; every field stays at
 * its default when the response carries no data.
 */
public class AlbumInfoWrapper {
    public AlbumTool.AlbumShareInfo albumnfo;
    public AlbumTool.AlbumItemInfo endJumpInfo;
    public List<DrareVanContentEntity> entityList;
    public int offset;
    public boolean hasMore;
    public int page;
}
