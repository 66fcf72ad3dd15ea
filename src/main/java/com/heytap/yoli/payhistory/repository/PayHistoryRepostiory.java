/*
 * Gives callers pay-history data by forwarding to a web service built on the main domain. The
 * constructor builds the service once, and both request methods hand back its Single unchanged.
 */
package com.heytap.yoli.payhistory.repository;

import com.heytap.longvideo.framework.loginstate.LongVideoDomains;
import com.heytap.yoli.payhistory.repository.webservice.PayHistoryService;
import com.heytap.yoli.payhistory.repository.webservice.bean.OrderBean;
import com.heytap.yoli.payhistory.repository.webservice.bean.VipOrderBean;

import io.reactivex.Single;

/**
 * Description: YOLI-付费历史清单Repostiory
 */
public class PayHistoryRepostiory {
    private PayHistoryService mPayHistoryService;

    public PayHistoryRepostiory() {
        // Built once per repository instance and shared by both request methods below.
        mPayHistoryService = LongVideoDomains.INSTANCE.getMainDomain().service(PayHistoryService.class);
    }

    /**
     * A null timeline is passed through as-is, and the returned Single sends nothing until it is
     * subscribed.
     */
    public Single<OrderBean> requestPayHistory(int type, Long timeline, int sort) {
        return mPayHistoryService.getPayHistory(type, timeline, sort);
    }

    public Single<VipOrderBean> requestVipPayHistory(int pageNo, int pageSize) {
        return mPayHistoryService.getVipPayHistory(pageNo, pageSize);
    }
}
