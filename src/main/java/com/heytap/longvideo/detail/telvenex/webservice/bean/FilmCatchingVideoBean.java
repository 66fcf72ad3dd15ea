/*
 * Response body of loadCatchingVideoList, holding a single list of SubscribeItemEntity items.
 */
package com.heytap.longvideo.detail.telvenex.webservice.bean;

import java.util.List;

/**
 * 追剧列表二级页面的响应数据
 */
public class FilmCatchingVideoBean {

    public List<SubscribeItemEntity> contents;
}
