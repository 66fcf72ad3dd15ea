package com.platform.usercenter.credits.data;

import android.text.TextUtils;

import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.core.network.host.ICreditHostProvider;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

import app.credit.impl.CreditHostProviderAlpha;
import app.credit.impl.CreditHostProviderBeta;
import app.credit.impl.CreditHostProviderGamma;

/**
 * Host of the credits market's H5 pages: the credits server of the current credit environment and
 * host region, chosen as CreditRepository chooses the host of its credit API. Callers append the
 * page path.
 */
public final class CreditUrlProvider {

    private CreditUrlProvider() {
    }

    public static String getCreditsMarketHost() {
        ICreditHostProvider provider;
        switch (CreditConstant.getCreditEnv()) {
            case 1:
                provider = new CreditHostProviderBeta();
                break;
            case 2:
            case 3:
                provider = new CreditHostProviderGamma();
                break;
            default:
                provider = new CreditHostProviderAlpha();
                break;
        }
        String region = UcCreditDispatcherManager.getInstance().getHostRegion();
        if (TextUtils.isEmpty(region)) {
            region = UCRuntimeEnvironment.sIsExp ? "SG" : "CN";
        }
        switch (region) {
            case "IN":
                return provider.getInHost();
            case "CN":
                return provider.getCnHost();
            default:
                return provider.getSgHost();
        }
    }
}
