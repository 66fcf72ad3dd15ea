// Stand-in for the account SDK's card operation result (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.sdk.mvvm.model.data;

/** The operation content the card was given; the stand-in card is given none. */
public class AcCardOperationResult {
    public String msg;
    public boolean isSuccess;
    public OperationInfo info;

    /** The operation content the server gives for the card. */
    public static class OperationInfo {
    }
}
