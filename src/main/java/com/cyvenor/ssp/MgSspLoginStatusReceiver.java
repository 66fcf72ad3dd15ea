package com.cyvenor.ssp;

import com.cyvenor.ssp.authbase.AccountInfo;

/**
 * Receives the outcome of a sign-in the SDK asked the host for: a result code (0 for success)
 * and the account that is now signed in.
 */
public interface MgSspLoginStatusReceiver {

    void result(int code, AccountInfo accountInfo);
}
