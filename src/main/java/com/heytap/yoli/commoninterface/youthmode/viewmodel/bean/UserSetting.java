package com.heytap.yoli.commoninterface.youthmode.viewmodel.bean;

import androidx.annotation.NonNull;

/**
 * One of the user's server-side settings (youth mode and the like), copied out of the protobuf
 * answer: its type (e.g. "youth"), its value (e.g. "open", "close", "autoClose"), an attachment
 * and a status code.
 */
public class UserSetting {
    public String type;
    public String value;
    public String attachment;
    public int status;

    @NonNull
    @Override
    public String toString() {
        return "UserSetting{type='" + type + "', value='" + value + "', attachment='" + attachment
                + "', status=" + status + "}";
    }
}
