package com.platform.usercenter.credits.widget.webview.old;

/**
 * The old credits bridge's recharge (top-up) methods. Billing stand-in: the recharge kit is not in
 * the tree, so this class gives the bridge no method, and a page's recharge call fails ("method
 * not found"): nothing is paid.
 */
public final class RechargeNativeMethod {
}
