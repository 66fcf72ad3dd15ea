/*
 * Callback that receives device search results as an int and a session list.
 */
package app.cast2;

import app.cast4.CastSessionInfo;
import java.util.List;

public interface DeviceSearchListener {
    void onDeviceSearched(int i, List<CastSessionInfo> list);
}
