package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter;

import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean.RankingDetailBean;

/**
 * @Desc holder 监听
 */
public interface IViewRankHolderListener {

    /**
     * 榜单 item 点击事件
     * @param position 位置
     * @param data 数据
     */
    void rankItemClick(int position, RankingDetailBean.ListBean data);
}
