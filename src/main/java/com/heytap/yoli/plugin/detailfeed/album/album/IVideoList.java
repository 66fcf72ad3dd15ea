/*
 * Callbacks a host activity implements so the album list fragment can read album id, source id,
 * header height, page info and type from it, and push back album info, title and scroll offset.
 */
package com.heytap.yoli.plugin.detailfeed.album.album;

import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;

/**
 *专辑中视频列表相关接口
 */
public interface IVideoList {
    void getDatas(AlbumTool.AlbumShareInfo result);

    /**
     * 上报用的来源ID
     * */
    String getFromID();

    int getHeaderHeight();

    String getAlbumId();

    void setAlbumName(String title);

    void onScroll(int y);

    AlbumTool.ComeFromTypeAlbum getType();

    /**
     * 获取专辑详情列表页pageId
     * */
    SourcePageInfo getSourcePageInfo();
}
