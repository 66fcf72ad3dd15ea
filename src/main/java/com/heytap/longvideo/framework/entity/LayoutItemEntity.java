/*
 * Describes one cell of an element layout: a title type, an index, a position array and three
 * focus-time display settings stored as strings, built from a Parcel through the BaseEntity
 * constructor like the other entities here.
 */
package com.heytap.longvideo.framework.entity;

import android.os.Parcel;

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;

public class LayoutItemEntity extends BaseEntity {

    /*
     * 图标标题类型
     * */
    public String titleType;

    public int index;
    /**
     * PageElementEntity uses this only when it holds exactly four values, reading index 2 as the
     * column and index 3 as the row.
     */
    public int[] position;

    // 获取焦点图标名称是否显示
    public String showTitleWhenFocus;

    // 获取焦点图标描述是否显示
    public String showSubTitleWhenFocus;

    // 获取焦点图标是否有背景色
    public String showBorderWhenFocus;

    public LayoutItemEntity(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<LayoutItemEntity> CREATOR = new Creator<LayoutItemEntity>() {
        @Override
        public LayoutItemEntity createFromParcel(Parcel in) {
            return new LayoutItemEntity(in);
        }

        @Override
        public LayoutItemEntity[] newArray(int size) {
            return new LayoutItemEntity[size];
        }
    };
}
