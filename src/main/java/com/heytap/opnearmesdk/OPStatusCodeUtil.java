package com.heytap.opnearmesdk;

import com.heytap.usercenter.accountsdk.utils.StatusCodeUtil;

/** Text for the result codes of the OnePlus account path: the account SDK's own codes. */
public final class OPStatusCodeUtil {

    private OPStatusCodeUtil() {
    }

    public static String matchResultMsg(String code) {
        return StatusCodeUtil.matchResultMsg(code);
    }
}
