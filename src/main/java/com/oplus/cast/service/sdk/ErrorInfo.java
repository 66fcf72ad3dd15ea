/*
 * Wraps a single int error code that stays 0 until set. The code can cross processes as a
 * Parcelable, be put into a Bundle under the key "error_code", or be copied into a CastErrorCodes
 * object. The parcel holds nothing but that int, written and read in one call each.
 */
package com.oplus.cast.service.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.cast4.CastErrorCodes;

public class ErrorInfo implements Parcelable {

    public static final int CONTROL_ERROR_CODE_SERVER = 3001;
    public static final int ERROR_CODE_CONTROL_NO_URI_PERMISSTION = 3002;

    public static final int ERROR_CODE_WIFI_DISCONNECTED = 3003;

    private static final String KEY_ERROR_CODE = "error_code";
    public static final Creator<ErrorInfo> CREATOR = new Creator<ErrorInfo>() {

        @Override
        public ErrorInfo createFromParcel(Parcel source) {
            return new ErrorInfo(source);
        }

        @Override
        public ErrorInfo[] newArray(int size) {
            return new ErrorInfo[size];
        }
    };

    private int mErrorCode = 0;

    public ErrorInfo() {
    }

    public ErrorInfo(Parcel in) {
        mErrorCode = in.readInt();
    }

    /**
     * Copies only the code into a new CastErrorCodes; a null info throws a NullPointerException at
     * getErrorCode.
     */
    public static CastErrorCodes copyFromErrorInfo(ErrorInfo info) {
        CastErrorCodes codes = new CastErrorCodes();
        codes.setErrorCode(info.getErrorCode());
        return codes;
    }

    /**
     * Builds a new Bundle on each call, so a later setErrorCode does not change Bundles already
     * returned.
     */
    public Bundle buildBundle() {
        Bundle b = new Bundle();
        b.putInt(KEY_ERROR_CODE, mErrorCode);
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    @Override
    public String toString() {
        return "error = " + mErrorCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mErrorCode);
    }
}
