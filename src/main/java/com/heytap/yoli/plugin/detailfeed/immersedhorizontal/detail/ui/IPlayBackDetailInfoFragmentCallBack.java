/*
 * Callback contract that adds page-status updates to the tab-layout configuration it extends.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui;

import com.heytap.yoli.component.view.PageStatus;

import app.activitystack.TabLayoutConfig;

public interface IPlayBackDetailInfoFragmentCallBack extends TabLayoutConfig {
    void setPageStatus(PageStatus pageStatus);
}
