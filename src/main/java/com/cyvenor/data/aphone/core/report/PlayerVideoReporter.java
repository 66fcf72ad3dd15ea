/*
 * Turns playback events into reported events: each method wraps the caller's Context and parameter
 * map in a fresh bean of the matching kind, reads that bean's parameter map, and passes it to the
 * PlayerStatisticReporter singleton with null as the third argument. The class holds no fields, so
 * calls are independent and may come in any order.
 */
package com.cyvenor.data.aphone.core.report;

import android.content.Context;

import com.cyvenor.data.aphone.core.bean.BufferBean;
import com.cyvenor.data.aphone.core.bean.PlayerVideoAPlayVvBean;
import com.cyvenor.data.aphone.core.bean.PlayerVideoEndBean;
import com.cyvenor.data.aphone.core.bean.PlayerVideoErrBean;
import com.cyvenor.data.aphone.core.bean.PlayerVideoHeartbeatBean;
import com.cyvenor.data.aphone.core.bean.PlayerVideoPvBean;
import com.cyvenor.data.aphone.core.bean.PlayerVideoVvBean;
import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.report.PlayerStatisticReporter;

import java.util.HashMap;

public class PlayerVideoReporter {

    /**
     * Page-view parameters go out under the literal name event_ppv rather than an EventContants
     * constant.
     */
    public void reportPlayerPv(Context context, HashMap<String, String> paramMap) {
        PlayerVideoPvBean playerVideoPvBean = new PlayerVideoPvBean(context, paramMap);
        PlayerStatisticReporter.getInstance().sendEvent("event_ppv", playerVideoPvBean.getPlayerVideoPvParams(), null);
    }

    /**
     * Sent as event_pvv; reportPlayerAPlayVv below uses EVENT_VV with a different bean.
     */
    public void reportPlayerVv(Context context, HashMap<String, String> paramMap) {
        PlayerVideoVvBean playerVideoVvBean = new PlayerVideoVvBean(context, paramMap);
        PlayerStatisticReporter.getInstance().sendEvent("event_pvv", playerVideoVvBean.getPlayerVideoVvParams(), null);
    }

    /**
     * Error parameters are sent under the literal name event_perr.
     */
    public void reportPlayerErr(Context context, HashMap<String, String> paramMap) {
        PlayerVideoErrBean playerVideoErrBean = new PlayerVideoErrBean(context, paramMap);
        PlayerStatisticReporter.getInstance().sendEvent("event_perr", playerVideoErrBean.getPlayerVideoErrParams(), null);
    }

    /**
     * End-of-play parameters go out as event_pend.
     */
    public void reportPlayerEnd(Context context, HashMap<String, String> paramMap) {
        PlayerVideoEndBean playerVideoEndBean = new PlayerVideoEndBean(context, paramMap);
        PlayerStatisticReporter.getInstance().sendEvent("event_pend", playerVideoEndBean.getPlayerVideoEndParams(), null);
    }

    public void reportPlayerAPlayVv(Context context, HashMap<String, String> paramMap) {
        PlayerVideoAPlayVvBean playerVideoAPlayVvBean = new PlayerVideoAPlayVvBean(context, paramMap);
        PlayerStatisticReporter.getInstance().sendEvent(EventContants.EventType.EVENT_VV, playerVideoAPlayVvBean.getPlayerVideoAPlayVvParams(), null);
    }

    /**
     * bufferType and videoType are passed only to the bean's constructor; the event name stays
     * EVENT_HB whatever their values.
     */
    public void reportPlayerHeartbeat(Context context, HashMap<String, String> paramMap, String bufferType, String videoType) {
        PlayerVideoHeartbeatBean playerVideoHeartbeatBean = new PlayerVideoHeartbeatBean(context, paramMap, bufferType, videoType);
        PlayerStatisticReporter.getInstance().sendEvent(EventContants.EventType.EVENT_HB, playerVideoHeartbeatBean.getPlayerVideoHeartbeatParams(), null);
    }

    /**
     * Like the heartbeat, but only videoType is passed on, and the event is EVENT_BUFFER.
     */
    public void reportBuffer(Context context, HashMap<String, String> paramMap, String videoType) {
        BufferBean bufferBean = new BufferBean(context, paramMap, videoType);
        PlayerStatisticReporter.getInstance().sendEvent(EventContants.EventType.EVENT_BUFFER, bufferBean.getBufferParams(), null);
    }
}
