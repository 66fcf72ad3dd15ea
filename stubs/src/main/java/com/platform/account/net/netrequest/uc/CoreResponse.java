// Stand-in for com.platform.account.net.netrequest.uc.CoreResponse, of the account SDK's network
// library (not in the tree, served by no registry): the account server's answer body (success,
// code, message, data).
package com.platform.account.net.netrequest.uc;

public class CoreResponse<T> {
    public boolean success;
    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return success;
    }
}
