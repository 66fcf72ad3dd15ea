/*
 * Records a tab entry for reporting: the tab title, related page ID, tab site, show timing fields,
 * a last-shown flag, and strategy and configuration IDs. It is built either from a title and page
 * ID or from a Parcel through the creator.
 */
package com.heytap.longvideo.framework.entity;

import android.os.Parcel;

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;

/**
 * tab管理实体类 用于上报入口行为信息
 */
public class TabEnterEntity extends BaseEntity {

    public String title;
    public String relatedPageID;
    public int tabSite;

    public long startShowTime;
    public long showTime;
    public boolean lastIsShow;
    /**
     * 策略ID
     */
    public String strategyId;
    /**
     * 产品配置id
     */
    public String configureID;

    /**
     * Sets only title and relatedPageID; every other field keeps its Java default of 0, false or
     * null.
     */
    public TabEnterEntity(String title, String relatedPageID) {
        this.title = title;
        this.relatedPageID = relatedPageID;
    }

    public TabEnterEntity(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<TabEnterEntity> CREATOR = new Creator<TabEnterEntity>() {
        @Override
        public TabEnterEntity createFromParcel(Parcel in) {
            return new TabEnterEntity(in);
        }

        @Override
        public TabEnterEntity[] newArray(int size) {
            return new TabEnterEntity[size];
        }
    };
}
