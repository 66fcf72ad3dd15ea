// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.apis;

/** Receives the answer of an account SDK call. */
public interface AcCallback<T> {
    void call(T response);
}
