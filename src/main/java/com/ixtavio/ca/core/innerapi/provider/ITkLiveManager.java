package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;
import android.view.View;

/**
 * Entry into the live-room SDK behind live ads: set-up and entering a room.
 */
public interface ITkLiveManager {
    void init(Context context, String appKey);

    void enableLog(Context context);

    boolean isInitSuccess(Context context);

    /** Opens the live room; false when it could not be entered. */
    boolean enterRoom(View view, int liveType, String roomId, String requestId, String transferInfo);
}
