package com.ixtavio.ca.video.ui.api.params;

/**
 * Implemented by views that show a red-packet campaign.
 */
public interface IRedPacketsDataBind {
    /**
     * 提供数据源
     *
     * @param info 创意数据
     */
    void setRedPacketsInfo(RedPacketsInfo info);
}
