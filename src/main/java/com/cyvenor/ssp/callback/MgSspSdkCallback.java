package com.cyvenor.ssp.callback;

import com.cyvenor.ssp.MgSspLoginStatusReceiver;

/**
 * The host's callback for an SSP channel or view: told when the content view (a fragment or a
 * list view) is started, when loading fails (SDK error code and message), and asked to sign the
 * user in when the content needs an account.
 */
public interface MgSspSdkCallback {

    /** The content started loading; view is the fragment or view the host shows. */
    void onStarted(Object view);

    void onFail(int code, String message);

    /** Opens the host's sign-in; receiver hears the outcome. */
    void gotoLogin(MgSspLoginStatusReceiver receiver);
}
