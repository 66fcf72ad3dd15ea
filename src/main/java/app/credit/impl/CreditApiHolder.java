/*
 * Wraps a CreditApi instance in a public, mutable field so the task classes can reach its calls
 * through one shared holder.
 */
package app.credit.impl;

import com.platform.usercenter.credits.respository.api.CreditApi;

public class CreditApiHolder {

    public CreditApi creditApi;

    public CreditApiHolder(CreditApi creditApi) {
        this.creditApi = creditApi;
    }
}
