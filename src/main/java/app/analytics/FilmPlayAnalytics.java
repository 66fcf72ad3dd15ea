/*
 * Logs play-start timings. onFindPlayItemStart records the reference time, later stages log the
 * milliseconds since it as duration, and stages that have their own start record also log the
 * milliseconds since that start as take. The three timestamps are plain instance fields, so each
 * instance times one sequence at a time, and a new onFindPlayItemStart resets the reference. Call
 * order matters: a stage logged before its start callback subtracts 0 or a time left from an
 * earlier play.
 */
package app.analytics;

import app.log4.YoliLog;

import app.tracking.AnalyticsListener;

public class FilmPlayAnalytics implements AnalyticsListener {
    private long findPlayItemStartTime;
    private long mediaAuthorizeStartTime;
    private long playerPreparedStartTime;
    public static final String playTag = "FilmChannelPlayAnalytics";

    @Override
    public void onMediaAuthorizeStart(String videoId, String businessType) {
        // Example: find start at 1000 and this call at 1250 log duration 250; an authorize end at
        // 1400 then logs duration 400 and take 150.
        mediaAuthorizeStartTime = System.currentTimeMillis();
        YoliLog.info(playTag, "mediaAuthorizeStart duration:" + (mediaAuthorizeStartTime - findPlayItemStartTime) + ", vid： " + videoId + " ,businessType : " + businessType);
    }

    @Override
    public void onFindPlayItemStart() {
        findPlayItemStartTime = System.currentTimeMillis();
        YoliLog.info(playTag, "findPlayItemStart");
    }

    @Override
    public void onMediaAuthorizeEnd(String videoId, String businessType) {
        long currTime = System.currentTimeMillis();
        // duration uses a second clock read rather than currTime, so the two figures can come from
        // instants a millisecond apart.
        YoliLog.info(playTag, "mediaAuthorizeEnd duration:" + (System.currentTimeMillis() - findPlayItemStartTime) + ",take: " + (currTime - mediaAuthorizeStartTime)+ " ,vid: "  + videoId + " ,businessType: " + businessType);
    }

    @Override
    public void onFindPlayItemHasPlaying() {
        long currTime = System.currentTimeMillis();
        // Both figures subtract the same start time from the same currTime, so duration and take
        // are always equal here.
        YoliLog.info(playTag, "findPlayItemHasPlaying duration :" + (currTime - findPlayItemStartTime) + ", take: " + (currTime - findPlayItemStartTime));
    }

    @Override
    public void onFindPlayItemEnd(String videoId) {
        long currTime = System.currentTimeMillis();
        YoliLog.info(playTag, "findPlayItemEnd duration :" + (currTime - findPlayItemStartTime) + " ,take: " + (currTime - findPlayItemStartTime) + " ,vid: "  + videoId);
    }

    @Override
    public void onPlayerRenderFirstFrame(String videoId, String businessType) {
        YoliLog.info(playTag, "playerOnRenderFirstFrame duration:" + (System.currentTimeMillis() - findPlayItemStartTime) + " ,vid: " + videoId + " ,businessType: " + businessType);
    }

    @Override
    public void onPlayerPreparedEnd(String videoId, String businessType) {
        long currTime = System.currentTimeMillis();
        // take is only meaningful if onPlayerPreparedStart ran for this play; otherwise it counts
        // from 0 or from an earlier play.
        YoliLog.info(playTag, "playerPreparedEnd duration:" + (System.currentTimeMillis() - findPlayItemStartTime) + ", take: " + (currTime - playerPreparedStartTime) + " ,vid: " + videoId + " ,businessType: " + businessType);
    }

    @Override
    public void onFindPlayItemNo() {
        // Logs the event only; no time is measured.
        YoliLog.info(playTag, "findPlayItemNo");
    }

    @Override
    public void onPlayerPreparedStart(String videoId, String businessType) {
        playerPreparedStartTime = System.currentTimeMillis();
        YoliLog.info(playTag, "playerPreparedStart duration:" + (System.currentTimeMillis() - findPlayItemStartTime) + ", vid： " + videoId + " ,businessType : " + businessType);
    }
}
