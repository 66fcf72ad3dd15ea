// Stand-in for the account SDK's account info data (com.platform.sdk.center), which this build does not carry: no VIP, no guide bar.
package com.platform.sdk.center.sdk.mvvm.model.data;

import com.platform.usercenter.proxy.entity.LinkDataAccount;

import java.util.List;

/** The account's info as the account centre gives it. */
public class AcInfo {

    /** The account's VIP state; none unless the account centre gives one. */
    public VipInfo vipInfo;

    /** The account's VIP state: a new one is not VIP and has no VIP types. */
    public static class VipInfo {
        public boolean isVip;
        public List<VipType> vipTypes;
    }

    /** One VIP type of the account, with the days since it expired (empty when it has not). */
    public static class VipType {
        public String hasExpiredDays;
    }

    /** A guide bar: its text, its button's text and the link its button opens. */
    public static class FunctionGuideBar {
        public String guideText;
        public String buttonText;
        public LinkDataAccount linkInfo;
    }
}
