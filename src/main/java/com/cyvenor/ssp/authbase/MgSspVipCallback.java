/*
 * Callback contract that hands an MgSspLoginStatusReceiver to the implementer.
 */
package com.cyvenor.ssp.authbase;

import com.cyvenor.ssp.MgSspLoginStatusReceiver;

public interface MgSspVipCallback {
    void callbackVip(MgSspLoginStatusReceiver statusReceiver);

}
