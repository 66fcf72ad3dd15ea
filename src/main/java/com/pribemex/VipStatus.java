/*
 * Keeps process-wide VIP and login state in static fields; resolveVipFlag updates the flag from an
 * account, and privilege click logging reads both fields.
 */
package com.pribemex;

import android.text.TextUtils;

import com.platform.sdk.center.sdk.mvvm.model.data.AcAccount;
import com.platform.sdk.center.sdk.mvvm.model.data.AcInfo;

public class VipStatus {

    public static String vipFlag = "1";//用户是否vip或vip的状态 1 新注册用户， 2有效vip用户，3 vip流失用户
    public static boolean loginStatus = false;

    /**
     * A null account or null vipInfo returns the previous flag unchanged. Otherwise a VIP gives
     * "2", a non-VIP with any vip type whose hasExpiredDays is non-empty gives "3", and every
     * other case gives "1".
     */
    public static String resolveVipFlag(AcAccount acAccount) {
        if (acAccount != null && acAccount.vipInfo != null) {
            vipFlag = "1";
            if (acAccount.vipInfo.isVip) {
                vipFlag = "2";
            } else if (acAccount.vipInfo.vipTypes != null && !acAccount.vipInfo.vipTypes.isEmpty()) {
                for (AcInfo.VipType vipType : acAccount.vipInfo.vipTypes) {
                    if (!TextUtils.isEmpty(vipType.hasExpiredDays)) {
                        vipFlag = "3";
                    }
                }
            }
        }
        return vipFlag;
    }
}
