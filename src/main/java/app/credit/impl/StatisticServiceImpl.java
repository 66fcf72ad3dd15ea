/*
 * Logs each tracking event's id and parameter map, then forwards the page, event id and map to
 * TrackApi.z(3012L).c0.
 */
package app.credit.impl;

import androidx.annotation.Nullable;

import com.oplus.nearx.track.TrackApi;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.Map;

import vip.bridge.StatisticService;

public class StatisticServiceImpl extends StatisticService {

    @Override
    public void trackEvent(String page, String eventId, @Nullable Map<String, String> map, boolean isWeb) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UwsStatisticServiceIm:eventID：").append(eventId).append(",hashMap")
                .append(map == null ? "" : map.toString());
        // Logged at error level under the UcCreditSdk tag, whatever the event.
        UCLogUtil.e("UcCreditSdk", stringBuilder.toString());
        TrackApi.z(3012L).c0(page, eventId, map);
    }
}
