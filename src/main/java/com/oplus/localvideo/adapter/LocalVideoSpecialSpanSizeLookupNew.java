/*
 * Decides how many span units of the grid each list row takes, from the adapter's view type for
 * that position. Types 1, 4, 5 and 6, and any type not listed, take the full span value of 24.
 * Types 2, 7 and 3 take a share that GridSpacingHelper computes from the responsive model's
 * current column count, with a special case for a tablet in the 55 split window. The split type is
 * kept in a field, so setSplitType must be called when the window split changes before the grid
 * lays out again.
 */
package com.oplus.localvideo.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util2.GridSpacingHelper;

import com.garberex.component.responsiveui.ResponsiveUIModel;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.oplus.localvideo.adapter.video.CalneTroTabListAdapter;

/**
 * 设置子item的布局模式
 */
public class LocalVideoSpecialSpanSizeLookupNew extends GridLayoutManager.SpanSizeLookup {

    /**
     * 拼屏类型
     */
    private WindowSplitType splitType;
    /**
     * 适配器
     */
    private final CalneTroTabListAdapter adapter;
    /**
     * 满栏的宽度
     */
    private final int fullSpanSize;

    private final ResponsiveUIModel responsiveModel;

    /***
     * 实例化对象
     *
     * @param splitType      拼屏类型
     * @param adapter        适配器
     * @param responsiveModel 自适应模式
     */

    public LocalVideoSpecialSpanSizeLookupNew(WindowSplitType splitType, CalneTroTabListAdapter adapter, ResponsiveUIModel responsiveModel) {
        this.splitType = splitType;
        this.adapter = adapter;
        // Fixed full-row value; it is used for the full-row types and for any unknown view type,
        // so a new type with no case of its own fills a whole row.
        this.fullSpanSize = 24;
        //自适应数据模型
        this.responsiveModel = responsiveModel;
    }

    /**
     * 设置子项占用的跨距
     *
     * @param position 项目位置
     * @return 跨距
     */

    @Override
    public int getSpanSize(int position) {
        //判断数据类型
        int type = adapter.getItemViewType(position);
        // Read on every call, so a change in the responsive model's column count takes effect at
        // the next layout without rebuilding this lookup.
        int columnCount = responsiveModel.columnCount();
        switch (type) {
            case 1:
            case 5:
            case 6:
            case 4:
                return fullSpanSize;
            case 2:
            case 7:
                // On a tablet in the 55 split, 8 columns still use the offset unit, and any other
                // column count switches to the line count; every other device or split always uses
                // the offset unit.
                if (ResponsiveUtilsKt.isTabletDevice() && splitType == WindowSplitType.WINDOW_SPLIT_55) {
                    if (columnCount == 8) {
                        return GridSpacingHelper.INSTANCE.getOffsetUnit(columnCount);
                    } else {
                        return GridSpacingHelper.INSTANCE.getLineCount(columnCount);
                    }
                } else {
                    return GridSpacingHelper.INSTANCE.getOffsetUnit(columnCount);
                }
            // Type 3 sizes its span with the helper's item height unit for the current column
            // count rather than the offset unit.
            case 3:
                return GridSpacingHelper.INSTANCE.getItemHeightUnit(columnCount);
            default:
                return fullSpanSize;
        }

    }

    /***
     * 设置拼屏类型
     *
     * @param splitType 拼屏类型
     */

    public void setSplitType(WindowSplitType splitType) {

        // Only stores the value; the grid uses it from the next getSpanSize call, so a relayout is
        // needed for rows already placed.
        this.splitType = splitType;
    }
}
