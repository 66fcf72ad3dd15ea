/*
 * Talkback status, device add, remove and update notices with CastSessionInfo, and a hook
 * receiving CastErrorCodes for permission observation.
 */
package app.cast2;

import app.cast4.CastErrorCodes;
import app.cast4.CastSessionInfo;

public interface TalkbackListener {
    void onTalkbackStatus(int status);

    void onDeviceAdded(CastSessionInfo info);

    void onDeviceRemoved(CastSessionInfo info);

    void onDeviceUpdated(CastSessionInfo info);

    void addPermissionObserver(CastErrorCodes errorCodes);
}
