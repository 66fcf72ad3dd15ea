package com.cyvenor.ssp.adapter.listener;

import com.cyvenor.ssp.bean.VideoInfoBean;

/**
 * Told when the user taps an item of a video list (the item's video).
 */
public interface OnItemClickListener {

    void onItemClick(VideoInfoBean videoInfo);
}
