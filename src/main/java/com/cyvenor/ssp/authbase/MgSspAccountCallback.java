package com.cyvenor.ssp.authbase;

import com.cyvenor.ssp.MgSspLoginStatusReceiver;

/**
 * The host's side of the SDK's account flow: told the result of a VIP page (status 0 for
 * success), and asked to sign the user in, reporting back through the receiver.
 */
public interface MgSspAccountCallback {

    void onResult(int status, String msg);

    void gotoLogin(MgSspLoginStatusReceiver receiver);
}
