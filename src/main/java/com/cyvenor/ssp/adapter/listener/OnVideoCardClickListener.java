package com.cyvenor.ssp.adapter.listener;

import com.cyvenor.ssp.bean.VideoInfoBean;

/**
 * Taps on a feed card's links: the jump to the full video, and the report page.
 */
public interface OnVideoCardClickListener {

    void onJumpClick(VideoInfoBean bean);

    void onReportClick(VideoInfoBean bean);
}
