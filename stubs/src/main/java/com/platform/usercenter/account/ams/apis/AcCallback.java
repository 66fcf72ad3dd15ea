// Stand-in for the account SDK (sign-in service), which this build does not carry: no account is signed in.
package com.platform.usercenter.account.ams.apis;

/** Receives the answer of an account SDK call. */
public interface AcCallback<T> {
    void call(T response);
}
