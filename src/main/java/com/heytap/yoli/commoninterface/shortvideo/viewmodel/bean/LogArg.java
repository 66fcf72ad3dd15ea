/*
 * Carries the reporting arguments attached to a content item: log payload, source, originating
 * channel, reason, recall method, request id and report type. The class is a plain Serializable
 * bean with getters and setters, plus a toString for debug output. It does no validation.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import java.io.Serializable;

public class LogArg implements Serializable {
    private String log;// video log
    private String subType;// subType
    private String source;//来源推荐源
    private String fromId; //来源Channel
    private String issuedReason;//下发原因
    private String abt; //abtype
    private String recType;//召回方式
    private String outReqId;//请求ID
    /**
     * Defaults to 0 when it is never set. Unlike the other fields, it has no null state.
     */
    private int accuseType;//举报类型

    @Override
    public String toString() {
        return "LogArg{" +
                "log='" + log + '\'' +
                ", subType='" + subType + '\'' +
                ", source='" + source + '\'' +
                ", fromId='" + fromId + '\'' +
                ", issuedReason='" + issuedReason + '\'' +
                ", abt='" + abt + '\'' +
                ", recType=" + recType + '\'' +
                ", outReqId=" + outReqId + '\'' +
                ", accuseType='" + accuseType + '\'' +
                '}';
    }

    /**
     * An explicit no-argument constructor for deserializers and callers that fill the fields
     * through the setters.
     */
    public LogArg() {
    }

    public String getAbt() {
        return abt;
    }

    public int getAccuseType() {
        return accuseType;
    }

    public String getFromId() {
        return fromId;
    }

    public String getIssuedReason() {
        return issuedReason;
    }

    public String getLog() {
        return log;
    }

    public String getOutReqId() {
        return outReqId;
    }

    public String getRecType() {
        return recType;
    }

    public String getSource() {
        return source;
    }

    public String getSubType() {
        return subType;
    }

    public void setAbt(String abt) {
        this.abt = abt;
    }

    public void setAccuseType(int accuseType) {
        this.accuseType = accuseType;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setIssuedReason(String issuedReason) {
        this.issuedReason = issuedReason;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setOutReqId(String outReqId) {
        this.outReqId = outReqId;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
