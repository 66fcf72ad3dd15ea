/*
 * Carries the reason a user picks in a no-interest action, on top of the report arguments it
 * inherits.
 */
package com.heytap.mid_kit.common.bean;

import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg;

public class NoInterestArg extends AccuseArg {

    /**
     * 选项名
     */
    private String reason;
    /**
     * 选项Id
     */
    private String reasonId;
    /**
     * 选项Json数据
     */
    private String jsonReason;

    public NoInterestArg() {
    }

    /**
     * Copies seven inherited fields from the given argument; the three reason fields stay null
     * until set.
     */
    public NoInterestArg(AccuseArg arg) {
        setChannel_id(arg.getChannel_id());
        setDocid(arg.getDocid());
        setFromId(arg.getFromId());
        setSource(arg.getSource());
        setStatisticsid(arg.getStatisticsid());
        setStyleType(arg.getStyleType());
        setTransparent(arg.getTransparent());
    }

    public String getJsonReason() {
        return jsonReason;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setJsonReason(String jsonReason) {
        this.jsonReason = jsonReason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }
}
