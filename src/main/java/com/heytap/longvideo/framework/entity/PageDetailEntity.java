/*
 * Carries one long-video page: title, version, count, cache and refresh flags, link fields, its
 * list of elements and a watching-history list. checkFilterAble treats linkType 109 as the marker
 * that the tab supports filtering.
 */
package com.heytap.longvideo.framework.entity;

import android.os.Parcel;

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;

import java.util.List;

/**
 * 长视频页面数据
 */
public class PageDetailEntity extends BaseEntity {

    public String title;

    public int version;
    public int count;

    public boolean cache;
    public boolean isRefresh;
    /**
     * 109-需要对频道进行筛选
     */
    public int linkType;
    public String code;
    public String linkValue;

    /**
     * 频道每个栏目的内容
     */
    public List<PageElementEntity> elements;

    public List<SignContentEntity> watchingHistoryList;

    public PageDetailEntity(Parcel in) {
        super(in);
    }

    /**
     * tab上的用来筛选的标识
     */
    public boolean checkFilterAble() {
        return (linkType == 109);
    }
}
