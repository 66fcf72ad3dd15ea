package com.obrilor.playsdk.register;

/**
 * Supplied by the host: fetches the auth code that the SDK exchanges for its token.
 */
public interface IAuthCodeGetter {

    /** Receives the auth code, or a failure. */
    interface AuthCodeCallBack {
        void onSuccess(String authCode);

        void onFail();
    }

    void getAuthCode(AuthCodeCallBack callBack);
}
