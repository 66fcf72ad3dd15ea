/*
 * Receives four broadcast actions and hands the HashMap of string extras to a matching reporter.
 * DRM, native crash and click maps go straight through, while player maps are routed by their act
 * value. For on-demand video, reportVideoStart records the current session in the shared
 * SessionState, and reportHeartbeat counts heartbeats only for that session and reports at fixed
 * counts. reportBuffer numbers the buffer events that qualify, and reportEnd, run 200 ms after an
 * END event, sends a final heartbeat and resets the counters. hbCount, bufferCount and j live on
 * this receiver object, so they carry across broadcasts only while the same instance receives
 * them.
 */
package com.cyvenor.data.aphone.core.receiver;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.cyvenor.data.aphone.core.report.ClickReporter;
import com.cyvenor.data.aphone.core.report.DrmReporter;
import com.cyvenor.data.aphone.core.report.PlayerVideoReporter;
import com.cyvenor.data.aphone.core.report.SystemErrorReporter;
import com.cyvenor.data.aphone.core.constants.KeysContants;
import com.cyvenor.data.aphone.core.state.SessionState;
import com.cyvenor.data.aphone.core.util.Logger2;

import java.util.HashMap;
import java.util.Map;

public class PlayerEventReceiver extends BroadcastReceiver {

    private static final String TAG = PlayerEventReceiver.class.getSimpleName();
    /**
     * Heartbeats counted for the current on-demand session; reportHeartbeat compares this with
     * fixed thresholds.
     */
    private int hbCount;
    /**
     * Index sent with the next buffer report that qualifies, starting at 0.
     */
    private int bufferCount;
    /**
     * Sequence number sent with the next heartbeat report; it advances after each threshold report
     * and is reset with the others in reportEnd.
     */
    private int j;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Each action reads its map from a different extra key; an action not listed here is
        // ignored.
        if (action.equals("mgtv.player.action.PLAYER_REPORT_EVENT")) {
            HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra("EXTRA_REPORT_PARAMS");
            dispatchPlayerAction(params, context);
        } else if (action.equals("com.cyvenor.bigdata.action.DRM_EVENT")) {
            HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra("EVENT_DRM_PARAMS");
            reportDrm(params, context);
        } else if (action.equals("com.cyvenor.bigdata.action.SO_CRASH_EVENT")) {
            HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra("EVENT_SO_CRASH_PARAMS");
            reportSoCrash(params, context);
        } else if (action.equals("com.cyvenor.bigdata.action.CLICK_EVENT")) {
            HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra("EVENT_CLICK_PARAMS");
            reportClick(params, context);
        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void dispatchPlayerAction(final HashMap<String, String> params, final Context context) {
        if (params != null) {
            // Only the entry whose key equals the ACT value is acted on, so each map triggers at
            // most one branch.
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (KeysContants.PlayerCommonParams.ACT.getValue().equals(e.getKey())) {
                    if (!e.getValue().isEmpty()) {
                        Logger2.log("big_data_sdk", "Player ##################### act = " + e.getValue() + " ##################### params: " + params);
                    }
                    if (KeysContants.PlayerAct.PV.getValue().equals(e.getValue())) {
                        // Handler() binds to the looper of the calling thread, so the PV report
                        // runs 100 ms later on that thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new PlayerVideoReporter().reportPlayerPv(context, params);
                            }
                        }, 100);
                    } else if (KeysContants.PlayerAct.VV.getValue().equals(e.getValue())) {
                        // The VV report is delayed 200 ms, while reportVideoStart below runs now,
                        // so the session-start report is called before it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new PlayerVideoReporter().reportPlayerVv(context, params);
                            }
                        }, 200);
                        reportVideoStart(params, context);
                    } else if (KeysContants.PlayerAct.ERR.getValue().equals(e.getValue())) {
                        // ERR is reported at once, with no delay.
                        new PlayerVideoReporter().reportPlayerErr(context, params);
                    } else if (KeysContants.PlayerAct.END.getValue().equals(e.getValue())) {
                        new PlayerVideoReporter().reportPlayerEnd(context, params);
                        // The end report goes out immediately; the closing heartbeat and counter
                        // reset follow 200 ms later through handleEnd.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handleEnd(PlayerEventReceiver.this, params, context);
                            }
                        }, 200);
                    } else if(KeysContants.PlayerAct.BUFFER.getValue().equals(e.getValue())){
                        // The current bufferCount is passed before reportBuffer may increment it,
                        // so the first buffer event that qualifies carries index "0".
                        reportBuffer(params, context, bufferCount+"");
                    } else if (KeysContants.PlayerAct.SEEK.getValue().equals(e.getValue())) {
                        // seek 事件不上报
                    } else if(KeysContants.PlayerAct.HEARTBEAT.getValue().equals(e.getValue())){
                        reportHeartbeat(params, context);
                    }
                }
            }
        }
    }

    private void reportBuffer(HashMap<String, String> params, Context context, String event_index) {
        if(params != null) {
            String vtp = "", buffer_type = "";
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Here keys are matched against the lowercased enum name, for example VIDEO_TYPE
                // becomes "video_type", not against getValue() as for ACT.
                if (KeysContants.PlayerCommonParams.VIDEO_TYPE.name().toLowerCase().equals(e.getKey())) {
                    vtp = e.getValue();
                    break;
                }
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (KeysContants.PlayerBufferParams.BUFFER_TYPE.name().toLowerCase().equals(e.getKey())) {
                    buffer_type = e.getValue();
                }
                // Stops once buffer_type is "1"; otherwise the last matching entry's value is
                // kept.
                if("1".equals(buffer_type)){
                    break;
                }
            }
            Logger2.log("big_data_sdk", "#############################>>>>>>>>>>>>> buffer ##################### buffer_type: "+buffer_type+"  vtp: " + vtp);
            // Only on-demand buffering of type "1" is reported and counted.
            if(KeysContants.PlayerVideoType.ON_DEMAND.getValue().equals(vtp) && "1".equals(buffer_type)){
                new PlayerVideoReporter().reportBuffer(context, params, event_index);
                bufferCount = bufferCount+1;
            }
        }
    }

    private void reportVideoStart(HashMap<String, String> params, Context context) {
        String vtp = "", video_session = "";
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (KeysContants.PlayerCommonParams.VIDEO_TYPE.name().toLowerCase().equals(e.getKey())) {
                    vtp = e.getValue();
                    break;
                }
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (KeysContants.PlayerCommonParams.VIDEO_SESSION.name().toLowerCase().equals(e.getKey())) {
                    video_session = e.getValue();
                    break;
                }
            }
            Logger2.log("big_data_sdk", "#############################>>>>>>>>>>>>> vv ##################### vtp: " + vtp + "  video_session:" + video_session);
        }
        // This runs even when params is null, but then vtp is empty and nothing is sent. A VV for
        // the session already stored is not reported again; a new session is reported and becomes
        // the one that heartbeats and end events must match.
        if (KeysContants.PlayerVideoType.ON_DEMAND.getValue().equals(vtp) && !video_session.equals(SessionState.getInstance().videoSession)) {
            new PlayerVideoReporter().reportPlayerAPlayVv(context, params);
            SessionState.getInstance().videoSession = video_session;
        }
    }

    private void reportDrm(HashMap<String, String> params, Context context) {
        if (params != null) {
            Logger2.log("big_data_sdk", "DRM #####################  act = drm ##################### params: " + params);
            new DrmReporter().reportDrm(context, params);
        }
    }

    private void reportHeartbeat(final HashMap<String, String> params, Context context) {
        String vtp = "", video_session = "";
        // The report index is read before counting, so the value sent is the one current before
        // this report.
        int reportIndex = j;
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (KeysContants.PlayerCommonParams.VIDEO_TYPE.name().toLowerCase().equals(e.getKey())) {
                    vtp = e.getValue();
                    break;
                }
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (KeysContants.PlayerCommonParams.VIDEO_SESSION.name().toLowerCase().equals(e.getKey())) {
                    video_session = e.getValue();
                    break;
                }
            }
        }
        // A heartbeat counts only for on-demand video whose session equals the one stored by
        // reportVideoStart.
        boolean counted = KeysContants.PlayerVideoType.ON_DEMAND.getValue().equals(vtp) && video_session.equals(SessionState.getInstance().videoSession);
        if (counted) {
            hbCount = hbCount + 1;
        }

        Logger2.log("big_data_sdk", "#############################>>>>>>>>>>>>> hb ##################### vtp: " + vtp + "  video_session:" + video_session + "   hb_number: " + hbCount);

        int index = hbCount;
        if (!counted) {
            return;
        } else if (index == 15) {
            new PlayerVideoReporter().reportPlayerHeartbeat(context, params, "3", "" + reportIndex);
            reportIndex = reportIndex + 1;
            j = reportIndex;
        } else if (index == 45) {
            new PlayerVideoReporter().reportPlayerHeartbeat(context, params, "4", "" + reportIndex);
            reportIndex = reportIndex + 1;
            j = reportIndex;
        } else if (index == 60) {
            new PlayerVideoReporter().reportPlayerHeartbeat(context, params, "5", "" + reportIndex);
            reportIndex = reportIndex + 1;
            j = reportIndex;
        } else if ((index - 60) % 120 == 0) { //第60次心跳后，每120次上报一次
            new PlayerVideoReporter().reportPlayerHeartbeat(context, params, "6", "" + reportIndex);
            reportIndex = reportIndex + 1;
            j = reportIndex;
        }
    }

    private void reportEnd(HashMap<String, String> params, Context context) {
        String vtp = "", video_session = "", resolution_change = "";

        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (KeysContants.PlayerCommonParams.VIDEO_TYPE.name().toLowerCase().equals(e.getKey())) {
                    vtp = e.getValue();
                    break;
                }
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (KeysContants.PlayerCommonParams.VIDEO_SESSION.name().toLowerCase().equals(e.getKey())) {
                    video_session = e.getValue();
                    break;
                }
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (KeysContants.PlayerCommonParams.RESOLUTION_CHANGE.name().toLowerCase().equals(e.getKey())) {
                    resolution_change = e.getValue();
                    break;
                }
            }
            Logger2.log("big_data_sdk", "#############################>>>>>>>>>>>>> endhb ##################### vtp: " + vtp + "  video_session:" + video_session);
        }
        // A missing resolution_change leaves it empty, so no end heartbeat is sent and the
        // counters keep their values.
        if (KeysContants.PlayerVideoType.ON_DEMAND.getValue().equals(vtp) && video_session.equals(SessionState.getInstance().videoSession) && "0".equals(resolution_change)) {
            int index = j;
            // The end heartbeat carries type "2" and the current j, the number of threshold
            // reports since the last reset.
            new PlayerVideoReporter().reportPlayerHeartbeat(context, params, "2", "" + index);
            SessionState.getInstance().videoSession = video_session; //更新过滤规则 数据
            hbCount = 0;
            bufferCount = 0;
            j = 0;
        }
    }

    /**
     * Gives the delayed Runnable a path to the private reportEnd of the receiver that scheduled
     * it.
     */
    public static void handleEnd(PlayerEventReceiver reporter, HashMap<String, String> params, Context context) {
        reporter.reportEnd(params, context);
    }

    private void reportSoCrash(HashMap<String, String> params, Context context) {
        // Null maps are dropped without logging; the same holds for click events below.
        if (params != null) {
            Logger2.log("big_data_sdk", "SO Crash #####################  act = crash ##################### params: " + params);
            new SystemErrorReporter().reportSoCrash(context, params);
        }
    }

    private void reportClick(HashMap<String, String> params, Context context) {
        if (params != null) {
            Logger2.log("big_data_sdk", "Click #####################  act = click ##################### params: " + params);
            new ClickReporter().reportClick(context, params);
        }
    }
}
