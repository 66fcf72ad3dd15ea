package app.credit.impl;

import com.platform.usercenter.credits.preload.ICreditLocationCallback;

import java.util.function.Supplier;

/**
 * Location callback of the credit preload config: answers with what its supplier gives.
 */
public class CreditLocationCallback implements ICreditLocationCallback {
    private final Supplier<CreditLocation> supplier;

    public CreditLocationCallback(Supplier<CreditLocation> supplier) {
        this.supplier = supplier;
    }

    @Override
    public CreditLocation getCreditLocation() {
        return supplier.get();
    }
}
