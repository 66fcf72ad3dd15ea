/*
 * Holds the payload of a show (exposure) report: four request-level strings plus a list of
 * per-item ShowParams entries, all reached through plain getters and setters. The four
 * request-level fields carry @SerializeField(serialize = false) and params does not, so with that
 * annotation's serializer only the params list goes out while the other values stay in memory for
 * the caller. Both classes implement Serializable, so a whole report can also be passed through
 * Java serialization.
 */
package com.heytap.mid_kit.common.video_log.common;

import com.heytap.common.json.annotations.SerializeField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 展现上报信息封装
 */
public class ShowReportInfo implements Serializable {

    /**
     * Every field marked serialize = false can still be set and read in memory; only that
     * annotation's serialization leaves it out.
     */
    @SerializeField(serialize = false)
    private String issuedReason;
    @SerializeField(serialize = false)
    private String fromId;
    @SerializeField(serialize = false)
    private String recType;
    @SerializeField(serialize = false)
    private String outReqId;

    /**
     * Starts as an empty list, so getParams returns a non-null list until setParams is handed
     * null.
     */
    private List<ShowParams> params = new ArrayList<>();

    /**
     * 曝光上报参数
     */
    public static class ShowParams implements Serializable {
        private String date;
        private String docid;
        private String transparent;
        private String fromDocid;
        private String outReqId;

        /**
         * Primitive longs, so an entry that never had a duration set reports 0 rather than null.
         */
        private long duration;
        private long max_duration;

        public String getDate() {
            return date;
        }

        public String getDocid() {
            return docid;
        }

        public long getDuration() {
            return duration;
        }

        public String getFromDocid() {
            return fromDocid;
        }

        public long getMax_duration() {
            return max_duration;
        }

        public String getOutReqId() {
            return outReqId;
        }

        public String getTransparent() {
            return transparent;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDocid(String docid) {
            this.docid = docid;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFromDocid(String fromDocid) {
            this.fromDocid = fromDocid;
        }

        public void setMax_duration(long max_duration) {
            this.max_duration = max_duration;
        }

        public void setOutReqId(String outReqId) {
            this.outReqId = outReqId;
        }

        public void setTransparent(String transparent) {
            this.transparent = transparent;
        }
    }

    public String getFromId() {
        return fromId;
    }

    public String getIssuedReason() {
        return issuedReason;
    }

    public String getOutReqId() {
        return outReqId;
    }

    /**
     * Returns the live list rather than a copy, so adding entries through it changes this report.
     */
    public List<ShowParams> getParams() {
        return params;
    }

    public String getRecType() {
        return recType;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setIssuedReason(String issuedReason) {
        this.issuedReason = issuedReason;
    }

    public void setOutReqId(String outReqId) {
        this.outReqId = outReqId;
    }

    /**
     * Replaces the list reference outright; passing null makes getParams return null afterwards.
     */
    public void setParams(List<ShowParams> params) {
        this.params = params;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }
}
