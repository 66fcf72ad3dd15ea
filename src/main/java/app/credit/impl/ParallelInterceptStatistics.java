/*
 * Turns parallel-intercept success and failure callbacks into one statistics event sent through
 * UcCreditDispatcherManager. The event is tagged with a method_id naming the outcome, the credit
 * business code, the module name and the intercepted URL. The key argument is not reported.
 */
package app.credit.impl;

import com.platform.usercenter.credits.UcCreditDispatcherManager;

import preload4.ParallelInterceptListener;

import java.util.HashMap;

public class ParallelInterceptStatistics implements ParallelInterceptListener {

    @Override
    public void parallelInterceptSuccess(String key,String url) {
        reportParallelIntercept(true,url);
    }

    @Override
    public void parallelInterceptorFailed(String key, String url) {
        reportParallelIntercept(false,url);
    }

    public final void reportParallelIntercept(boolean isSuc, String url) {
        // An initial capacity of 6 rounds up to 8 buckets, so the four entries fit without a
        // resize.
        HashMap<String, String> extra = new HashMap<>(6);
        if (isSuc) {
            extra.put("method_id", "parallel_intercept_success");
        } else {
            extra.put("method_id", "parallel_intercept_failed");
        }
        extra.put("business_code", "credit");
        extra.put("url", url);
        extra.put("UcModule", "UcCredit");

        UcCreditDispatcherManager.getInstance().onStatistics(
                "3012", "106",
                "10607100001", extra);
    }
}
