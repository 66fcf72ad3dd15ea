// Stand-in for the payment open SDK's PayParameters (com.oplus.pay.opensdk.model), which no
// registry serves: the fields of a pay order that the app fills and the pay app reads.
package com.oplus.pay.opensdk.model;

import com.google.gson.Gson;

public class PayParameters {
    public String mToken;
    public String mPackageName;
    public String mAppVersion;
    public String mSource;
    public String mCountryCode;
    public String mCurrencyCode;
    public String mCurrencyName;
    public String mPartnerId;
    public String mPartnerOrder;
    public String mProductName;
    public String mProductDesc;
    public String mNotifyUrl;
    public String mSign;
    public String mAutoOrderChannel;
    public String mPayId;
    public double mAmount;
    public int mCount;
    public int mType;
    public int mAutoRenew;

    /** The parameters as JSON, as the pay app takes them. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
