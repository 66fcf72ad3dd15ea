package com.cyvenor.ssp;

/**
 * Result of asking for the Mango TV jump data of a video (MgSspSdk.requestMgtvJumpData):
 * success with the button title to show, or false with the reason ("" when the SDK is not
 * authorised or no mid is given).
 */
public interface MgtvJumpDataCallback {
    void onResult(boolean success, String msg);
}
