package com.platform.usercenter.mcnetwork.header;

import android.content.Context;
import android.os.Build;

import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

/**
 * The business header used when a business gives none of its own: the OS header answers from
 * the runtime environment and the device.
 */
public class UCDefaultBizHeader implements IBizHeaderManager {

    private IOsHeader defaultOsHeader;

    @Override
    public IOsHeader getOsHeader() {
        if (defaultOsHeader == null) {
            defaultOsHeader = new DefaultOsHeader();
        }
        return defaultOsHeader;
    }

    /** OS header read from the runtime: export flag, the device's region, phone or pad. */
    public static class DefaultOsHeader implements IOsHeader {

        @Override
        public boolean isExp(Context context) {
            return UCRuntimeEnvironment.sIsExp;
        }

        @Override
        public String getHostRegion(Context context) {
            return UCDeviceInfoUtil.getCurRegion();
        }

        @Override
        public String getSettingRegion(Context context) {
            return UCDeviceInfoUtil.getCurRegion();
        }

        @Override
        public String getDeviceType(Context context) {
            return context != null && UCDeviceInfoUtil.isLargeScreenDevice(context) ? "pad" : "mobile";
        }

        @Override
        public String getBusinessSystem(Context context) {
            return Build.BRAND;
        }

        @Override
        public boolean isExternalDevice(Context context) {
            return false;
        }
    }
}
