package com.heytap.usercenter.accountsdk.http;

/**
 * Stand-in for the account SDK's account request task (the maker's sign-in service is not
 * rebuilt); only its callback contract is used.
 */
public final class AccountNameTask {

    private AccountNameTask() {
    }

    /** Progress of one account request: start, loading, then the result (or null). */
    public interface onReqAccountCallback<T> {
        void onReqStart();

        void onReqLoading();

        void onReqFinish(T result);
    }
}
