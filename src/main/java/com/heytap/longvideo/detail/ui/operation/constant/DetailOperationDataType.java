/*
 * Lists the six kinds of operation slot the detail page can show, each holding a fixed string that
 * getValue returns, so a type can be passed or logged as text.
 */
package com.heytap.longvideo.detail.ui.operation.constant;

public enum DetailOperationDataType {
    DATA_TYPE_BUY_VIP("data_type_buy_vip"),
    DATA_TYPE_BUY_SINGLE("data_type_buy_single"),
    DATA_TYPE_NORMAL_ACTIVITY("data_type_normal_activity"),
    DATA_TYPE_NORMAL_AD("data_type_normal_ad"),
    DATA_TYPE_NORMAL_SLIDE_AD("data_type_normal_slide_ad"),
    DATA_TYPE_SDK_AD("data_type_sdk_ad");

    private String mValue;

    DetailOperationDataType(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
