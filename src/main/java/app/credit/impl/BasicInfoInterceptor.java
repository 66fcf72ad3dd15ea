/*
 * Extends the base request-info interceptor with credit-specific fields. It first lets the parent
 * fill its inherited maps, then adds the caller package, the device and business regions, a
 * store-support flag and the extension map from ServiceManager.
 */
package app.credit.impl;

import android.content.Context;

import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.mws.interceptor.MwsBasicInfoInterceptor;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

public class BasicInfoInterceptor extends MwsBasicInfoInterceptor {

    @Override
    public void handleCustomBasicInfo(Context context) {
        // The parent fills the maps first, so entries added below overwrite any of the parent's
        // entries with the same key.
        super.handleCustomBasicInfo(context);
        map80.put("fromPackageName", context.getPackageName());

        map80.put("deviceRegion", UCDeviceInfoUtil.getCurRegion());

        map80.put("buzRegion", ServiceManager.getInstance().getBuzRegion());
        // The boolean is turned into the text true or false by concatenation.
        nonSensitiveMap.put("isSupportHeytapStore", "" + CreditHelper.isSupportHeytapStore(context));
        nonSensitiveMap.putAll(ServiceManager.getInstance().getExtMap(context));
    }
}
