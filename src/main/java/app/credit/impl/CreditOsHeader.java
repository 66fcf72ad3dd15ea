/*
 * Answers OS-header queries for network requests by forwarding each one to the
 * UcCreditDispatcherManager singleton, so header values come from whatever the dispatcher reports.
 */
package app.credit.impl;

import android.content.Context;

import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.mcnetwork.header.IOsHeader;

public class CreditOsHeader implements IOsHeader {

    @Override
    public boolean isExp(Context context) {
        return UcCreditDispatcherManager.getInstance().isExp(context);
    }

    @Override
    public String getHostRegion(Context context) {
        // The context argument is ignored here; the host region comes from the dispatcher alone.
        return UcCreditDispatcherManager.getInstance().getHostRegion();
    }

    @Override
    public String getSettingRegion(Context context) {
        return UcCreditDispatcherManager.getInstance().getSettingRegion(context);
    }

    @Override
    public String getDeviceType(Context context) {
        return UcCreditDispatcherManager.getInstance().getDeviceType(context);
    }

    @Override
    public String getBusinessSystem(Context context) {
        return UcCreditDispatcherManager.getInstance().getBusinessSystem(context);
    }

    @Override
    public boolean isExternalDevice(Context context) {
        return UcCreditDispatcherManager.getInstance().isExternalDevice(context);
    }
}
