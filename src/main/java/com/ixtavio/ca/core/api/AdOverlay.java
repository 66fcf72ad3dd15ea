package com.ixtavio.ca.core.api;

import androidx.annotation.Nullable;

import com.ixtavio.feed.nativead.Action;
import com.ixtavio.feed.nativead.ExtraInfo;

/**
 * 广告展示信息辅助接口
 */
public abstract class AdOverlay {

    /**
     * 获取曝光触发条件
     * @return 曝光触发条件，默认为 null
     */
    @Nullable
    public ExtraInfo.TriggerCondition getExposeTriggerCondition() {
        // Subclasses override only the hooks they need; every default here means no customization,
        // so null and false must stay valid answers for callers.
        return null;
    }

    /**
     * 该位置的广告是否显示查看详情
     * @param position 广告位置
     * @return 默认为 false
     */
    public boolean shouldShowToViewDetail(int position) {
        // Returning false by default means no ad position shows the view-detail entry unless a
        // subclass opts in.
        return false;
    }

    /**
     * 获取广告对应按钮文案
     *
     * @param position 广告位置
     * @param action 广告交互动作
     * @return 自定义文本，默认为 null
     */
    public String getCustomInteractionText(int position, Action action) {
        // Null tells the caller to keep its own text for the button of this action.
        return null;
    }
}
