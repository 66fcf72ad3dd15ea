/*
 * Carries the data for one red packet activity: a title, a batch number, a string map of
 * pass-through parameters and the IGetRedPacket used to claim it, plus string keys and values for
 * events. Instances are assembled with the nested Builder, and both IGetRedPacket.getRedPacket and
 * IRedPacketsDataBind.setRedPacketsInfo take one.
 */
package com.ixtavio.ca.video.ui.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * 红包活动
 */
public class RedPacketsInfo {
    public static final String HTTP_RP_BATCH_NO = "rpBatchNo";
    /**
     * 创意标题
     */
    public final String title;
    /**
     * 现金红包批次号
     */
    public final String rpBatchNo;
    /**
     * 透传字段
     */
    public final Map<String, String> mTransMap;
    /**
     * 领取红包回调
     */
    public final IGetRedPacket mGetRedPacket;

    /**
     * All event keys and values are Strings, so compare them with equals rather than ==.
     */
    public static final String EVENT_SUB_KEY = "event_sub_key";

    public static final String EVENT_TOAST_SCENE_KEY = "event_toast_scene_key";
    public static final String EVENT_SCENE_CLICK_RECEIVE = "2";
    public static final String EVENT_SCENE_CLICK_OPEN_APP = "1";
    public static final String EVENT_VALUE_TO_RECEIVE = "1";
    public static final String EVENT_VALUE_GET_CASH = "2";
    public static final String EVENT_VALUE_OPEN_APP = "3";
    public static final String EVENT_VALUE_GET_CASH_TOAST_CLICKED = "4";
    public static final String EVENT_VALUE_GET_CASH_TOAST_EXPOSE = "5";

    /**
     * mTransMap is the builder's own map, not a copy, so infos built from one builder share it and
     * later setTransParams calls on that builder show up in them; it is never null because the
     * Builder constructor creates it.
     */
    public RedPacketsInfo(Builder builder) {
        title = builder.title;
        mTransMap = builder.mTransMap;
        mGetRedPacket = builder.mGetRedPacket;
        rpBatchNo = builder.rpBatchNo;
    }

    @Override
    public String toString() {
        return "RedPacketsInfo{" +
                "title='" + title + '\'' +
                ", rpBatchNo='" + rpBatchNo + '\'' +
                ", mTransMap=" + mTransMap +
                ", mGetRedPacket=" + mGetRedPacket +
                '}';
    }

    public static class Builder {
        private String title;
        private String rpBatchNo;
        private Map<String, String> mTransMap;
        private IGetRedPacket mGetRedPacket;

        /**
         * The map is created here, so setTransParams can always merge into it and a built info
         * never has a null map.
         */
        public Builder() {
            this.mTransMap = new HashMap<>();
        }

        public RedPacketsInfo build() {
            return new RedPacketsInfo(this);
        }

        public Builder setGetRedPacket(IGetRedPacket getRedPacket) {
            this.mGetRedPacket = getRedPacket;
            return this;
        }

        public Builder setRpBatchNo(String rpBatchNo) {
            this.rpBatchNo = rpBatchNo;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A null argument is ignored, and entries merge into the existing map with a repeated key
         * taking the later value, e.g. {a=1} then {a=2, b=3} leaves {a=2, b=3}.
         */
        public Builder setTransParams(Map<String, String> transParams) {
            if (transParams != null) {
                this.mTransMap.putAll(transParams);
            }
            return this;
        }
    }
}
