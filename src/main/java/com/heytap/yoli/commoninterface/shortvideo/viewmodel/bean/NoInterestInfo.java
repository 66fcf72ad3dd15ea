/*
 * Carries the reasons offered for a not-interested action together with two lists of monitoring
 * URLs for ad feedback exposure and click, in a serializable holder with plain getters and
 * setters.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import com.heytap.video.pb.pojo.common.ReasonObjBean;

import java.io.Serializable;
import java.util.List;

public class NoInterestInfo  implements Serializable {
    /**
     * Reason entries; the getter and setter pass the same list reference, not a copy.
     */
    private List<ReasonObjBean> list;
    private List<String> adFeedbackExposureUrls; //广告反馈不感兴趣曝光监测URL
    private List<String> adFeedbackClickUrls; //广告反馈不感兴趣点击监测URL

    public List<String> getAdFeedbackExposureUrls() {
        return adFeedbackExposureUrls;
    }
    public List<String> getAdFeedbackClickUrls() {
        return adFeedbackClickUrls;
    }
    public void setAdFeedbackClickUrls(List<String> adFeedbackClickUrls) {
        this.adFeedbackClickUrls = adFeedbackClickUrls;
    }

    public void setAdFeedbackExposureUrls(List<String> adFeedbackExposureUrls) {
        this.adFeedbackExposureUrls = adFeedbackExposureUrls;
    }

    public List<ReasonObjBean> getList() {
        return list;
    }

    public void setList(List<ReasonObjBean> list) {
        this.list = list;
    }
}
