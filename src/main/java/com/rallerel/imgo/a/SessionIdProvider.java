package com.rallerel.imgo.a;

import android.content.Context;

import com.rallerel.imgo.data.CommonData;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.report.ReportUrls;

import java.util.UUID;

/**
 * The vod session reporter: keeps the process-wide play session id (a new one after
 * clearSession) and reports the session's start, end, source and play info under it. Each
 * create returns a new reporter; the session id is shared.
 */
public class SessionIdProvider extends ReportBase {
    private static volatile String sessionId;

    private SessionIdProvider(Context context) {
        super(context);
    }

    public static SessionIdProvider create(Context context) {
        return new SessionIdProvider(context);
    }

    /** The current session id, made on first use after a clear. */
    public static synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString().replace("-", "");
        }
        return sessionId;
    }

    /** Drops the session id: the next one asked for is new. */
    public static synchronized void clearSession() {
        sessionId = null;
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlM();
    }

    public void startSession() {
        send(params("session_start"));
    }

    public void endSession() {
        send(params("session_end"));
    }

    public void reportSession(String albumId, String refererUrl, String p1, String p2, String code, String type) {
        RequestParams params = params("session");
        params.put("aid", albumId);
        params.put("ref", refererUrl);
        params.put("p1", p1);
        params.put("p2", p2);
        params.put("code", code);
        params.put("type", type);
        send(params);
    }

    public void reportPlayInfo(String cpn, String programId, String firstLevelId, String clipId, String p1,
                               String p2, String p3, String pt, String playlistId, String seriesId, String p4,
                               int isFull, int flag) {
        send(playInfo(cpn, programId, firstLevelId, clipId, p1, p2, p3, pt, playlistId, seriesId, p4, isFull, flag));
    }

    public void reportPlayInfoWithFlag(String cpn, String programId, String firstLevelId, String clipId, String p1,
                                       String p2, String p3, String pt, String playlistId, String seriesId,
                                       String p4, int isFull, int flag, boolean isPlay) {
        RequestParams params = playInfo(cpn, programId, firstLevelId, clipId, p1, p2, p3, pt, playlistId, seriesId,
                p4, isFull, flag);
        params.put("isplay", isPlay);
        send(params);
    }

    private RequestParams playInfo(String cpn, String programId, String firstLevelId, String clipId, String p1,
                                   String p2, String p3, String pt, String playlistId, String seriesId, String p4,
                                   int isFull, int flag) {
        RequestParams params = params("playinfo");
        params.put("cpn", cpn);
        params.put("vid", programId);
        params.put("cid", firstLevelId);
        params.put("plid", clipId);
        params.put("p1", p1);
        params.put("p2", p2);
        params.put("p3", p3);
        params.put("pt", pt);
        params.put("bdid", playlistId);
        params.put("bsid", seriesId);
        params.put("p4", p4);
        params.put("isfull", isFull);
        params.put("flag", flag);
        return params;
    }

    private RequestParams params(String act) {
        RequestParams params = new CommonData().createBaseRequestParams();
        params.put("act", act);
        params.put("suuid", getSessionId());
        return params;
    }

    private void send(RequestParams params) {
        reportClient.postParams(getEndpoint(), params);
    }
}
