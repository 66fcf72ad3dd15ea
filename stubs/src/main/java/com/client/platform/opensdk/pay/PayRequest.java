// Stand-in for the payment open SDK's PayRequest (com.client.platform.opensdk.pay), which no
// registry serves: a pay order made by the app itself (amount, product, partner order, renewal).
package com.client.platform.opensdk.pay;

import com.google.gson.Gson;

public class PayRequest {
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
    public String signAgreementNotifyUrl;
    public String renewalExtra;
    public double mAmount;
    public int mCount = 1;
    public int mType;
    public int mAutoRenew;

    public PayRequest() {
    }

    /** The request as JSON, as the pay app takes it. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
