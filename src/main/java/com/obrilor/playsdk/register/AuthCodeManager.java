package com.obrilor.playsdk.register;

/**
 * Holds the host's auth-code getter, which SDK registration asks for the code it exchanges for a
 * token; there is no instance until init is given a getter.
 */
public class AuthCodeManager {

    private static volatile AuthCodeManager instance;

    private final IAuthCodeGetter getter;

    private AuthCodeManager(IAuthCodeGetter getter) {
        this.getter = getter;
    }

    public static void init(IAuthCodeGetter getter) {
        instance = getter == null ? null : new AuthCodeManager(getter);
    }

    public static AuthCodeManager getInstance() {
        return instance;
    }

    public void getAuthCode(IAuthCodeGetter.AuthCodeCallBack callBack) {
        getter.getAuthCode(callBack);
    }
}
