// Stand-in for the OnePlus account SDK (com.oneplus.accountsdk), outside code no registry serves:
// the callback of an account request.
package com.oneplus.accountsdk.data;

public interface AccountResult<T> {
    void onFailure(String code, String message);

    void onSuccess(T result);
}
