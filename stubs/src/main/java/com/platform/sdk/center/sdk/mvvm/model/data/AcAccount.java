// Stand-in for the account SDK's account card data (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.sdk.mvvm.model.data;

/** The account the card shows. A new account is not signed in. */
public class AcAccount {
    public boolean isLogin;
    /** The account's VIP state; none for an account that is not signed in. */
    public AcInfo.VipInfo vipInfo;
}
