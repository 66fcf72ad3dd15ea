/*
 * Models one module on a page: its template code, layout, data type, title and icon-link settings,
 * and member-channel and related-link fields. getColumns and getRows derive the grid size from the
 * four-value position arrays of the layout items. They cache the result in the private columns and
 * rows fields, which start at 1 and keep their previous value whenever the layout or its item list
 * is null or empty. Instances come either from the Parcel creator or from the no-argument
 * constructor.
 */
package com.heytap.longvideo.framework.entity;

import android.os.Parcel;

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;

import java.util.HashSet;

/**
 * 长视频页面元素
 */
public class PageElementEntity extends BaseEntity {

    public static final int COLUMN_1 = 1;
    public static final int COLUMN_2 = 2;
    public static final int COLUMN_3 = 3;
    public static final int COLUMN_4_ABOVE = 4;

    public static final int SHOW_ELEMENT = 1;
    public static final int SHOW_TITLE_HIDE = 0;
    public static final int SHOW_TITLE_SHOW = 1;

    public static int VIEWTYPE_NO_CHANGE = 1;
    public static int VIEWTYPE_SLIDE = 2;

    /**
     * 展示样式，取值见 VIEWTYPE_NO_CHANGE / VIEWTYPE_SLIDE
     */
    public int viewType;

    /**
     * 模板编号
     */
    public String code;
    /**
     * 元素并展示样式
     */
    public ElementLayoutEntity layout;
    /**
     * 元素数据的类型
     */
    public String dataType;
    /**
     * 元素位于栏目的序号
     */
    public int modulePosition;

    public String layoutImgUrl;

    public int showFlag;

    /**
     * 0表示该模块的标题不展示，1表示该模块的标题需要展示。
     */
    public int showTitle;

    /**
     * 图标的跳转链接类型
     */
    public int layoutImageLinkType;

    /**
     * 图标的跳转链接
     */
    public String layoutImageLinkValue;

    public String layoutTitle;

    public String layoutsubTitle;

    public String pageId;

    /*
    * 会员频道ID
    * */
    public String memberChannelId;

    /*
    * 会员频道类型
    * */
    public String memberType;

    public int relatedLinkType;

    public String relatedLinkValue;


    public PageElementEntity(Parcel in) {
        super(in);
    }

    private int rows = 1;
    private int columns = 1;

    public PageElementEntity() {
        super();
    }

    /**
     * Assumes items are listed row by row. Each valid position[2] goes into a set, and when an
     * item's column equals the first valid item's column a new row is taken to start, so the set
     * size becomes a candidate maximum and the set restarts with that column. Example: columns
     * 0,1,2,0,1 give the set {0,1,2}, a maximum of 3 at the second 0, then {0,1}, and the result
     * is max(3, 2) = 3. Items without a four-value position are ignored, and if none qualify the
     * result is 1.
     */
    public int getColumns() {
        if (layout != null && layout.items != null && layout.items.size() > 0) {
            HashSet<Integer> set = new HashSet();
            int previousColumn = -1;
            int maxColumns = 1;
            for (LayoutItemEntity itemEntity : layout.items) {
                if (itemEntity.position != null && itemEntity.position.length == 4) {
                    int column = itemEntity.position[2];
                    set.add(column);
                    if (previousColumn == -1) {
                        previousColumn = column;
                    } else if (column == previousColumn) {
                        if (set.size() > maxColumns) {
                            maxColumns = set.size();
                        }
                        set.clear();
                        set.add(column);
                    }
                }
            }
            columns = Math.max(maxColumns, set.size());
        }
        return columns;
    }

    /**
     * Counts distinct position[3] values among items with four-value positions, so rows 0,0,1,1
     * give 2. Unlike getColumns there is no floor of 1: a non-empty list in which no item has a
     * valid position sets rows to 0.
     */
    public int getRows() {
        if (layout != null && layout.items != null && layout.items.size() > 0) {
            HashSet<Integer> set = new HashSet();
            for (LayoutItemEntity itemEntity : layout.items) {
                if (itemEntity.position != null && itemEntity.position.length == 4) {
                    int row = itemEntity.position[3];
                    set.add(row);
                }
            }
            rows = set.size();
        }
        return rows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PageElementEntity> CREATOR = new Creator<PageElementEntity>() {
        @Override
        public PageElementEntity createFromParcel(Parcel in) {
            return new PageElementEntity(in);
        }

        @Override
        public PageElementEntity[] newArray(int size) {
            return new PageElementEntity[size];
        }
    };


    public boolean isLastElement;
}
