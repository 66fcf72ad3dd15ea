/*
 * Holds a PreloadConfig for the credit business, built in the constructor. It uses the credit
 * region, parallel-intercept statistics and a location callback backed by getCreditLocation, which
 * returns null.
 */
package app.credit.impl;

import com.platform.usercenter.credits.preload.ICreditLocationCallback;

import preload.PreloadConfig;

public class CreditSdkHolder {
    public static final CreditSdkHolder INSTANCE = new CreditSdkHolder();

    public final PreloadConfig sdk;

    public CreditSdkHolder() {
        sdk = new PreloadConfig.Builder().setBusinessCode("credit")
            .setRegion(CreditSdkUtil.getCreditRegion())
            .setParallelInterceptListener(new ParallelInterceptStatistics())
            .setLocationCallback(new CreditLocationCallback(this::getCreditLocation)).build();
    }

    private ICreditLocationCallback.CreditLocation getCreditLocation() {
        return null;
    }
}
