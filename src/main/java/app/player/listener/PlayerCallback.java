/*
 * Callback contract a player uses to report its lifecycle and progress to a listener; an
 * implementer must provide every method, since none has a default body.
 */
package app.player.listener;

import com.valsaro.media.player.PlayerCloseType;

public interface PlayerCallback {

    void onVideoInfoReady(int videoType, int vWidth, int vHeight);

    void onError(int errorCode);

    void onCompleted();

    void onCachingUpdate(int percent);

    void onCachingUpdatePos(int currentPos);

    void onUpdatePlayedTime(long playedTime);

    /**
     * The buffering state arrives as an int, not a boolean, together with the playback position at
     * that moment.
     */
    void onUpdateBuffering(int isBuffering, int currentPos);

    void onSeekRealComplete();

    void onFirstFrame(int currentPos);

    void onPlayStart();

    void onPrepareCompleted();

    void onBufferCompleted();

    void onPlayPaused();

    void onPlayResumed();

    void onUpdatePosition(int curPosion);

    void onUpdatePreparing(int position, int totalTime);

    void onPlayProgressBegins();

    void onPlayProgressEnded(PlayerCloseType closeReason, int playedTime);

    void onDecoderStatusReportInfo(int code, String key, String value);

}
