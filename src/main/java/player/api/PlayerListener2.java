/*
 * Callback set for player events such as buffering, preparing, play, pause, stop, completion,
 * seeking, position and progress, errors, video size and frames, and volume. Every method has an
 * empty default body, so an implementer overrides only the events it handles. Many events come in
 * a bare form and in a form that also carries a String and a Boolean.
 */
package player.api;

import androidx.annotation.Nullable;

public interface PlayerListener2 {
    default void onBufferingStart() {
    }

    default void onBufferingStop() {
    }

    /**
     * Each overload is a separate method. Overriding only the bare onComplete() misses calls made
     * to this form, and the same holds for the onPause, onPlay, onStop and onError pairs.
     */
    default void onComplete(String str, Boolean bool) {
    }

    default void onComplete() {
    }

    default void onDismiss(String str, Boolean bool) {
    }

    default void onDuration(long j, String str, Boolean bool) {
    }

    default void onError(int i, @Nullable String str, @Nullable Object obj) {
    }

    default void onError(int i, @Nullable String str, @Nullable Object obj, String str2, Boolean bool) {
    }

    /**
     * Extra values arrive as a varargs array, which is empty when the caller passes none.
     */
    default void onEvent(int i, String str, Object... objArr) {
    }

    default void onFrameInfo(int i, int i2, int i3, float f, String str) {
    }

    default void onLoading(Boolean bool) {
    }

    default void onMessage(int i, String str, Boolean bool) {
    }

    default void onPause(String str, Boolean bool) {
    }

    default void onPause() {
    }

    default void onPlay(String str, Boolean bool, Boolean bool2) {
    }

    default void onPlay() {
    }

    default void onPlaybackStateChanged(int i) {
    }

    default void onPositionUpdate(long j) {
    }

    default void onPrepare(@Nullable Playable playable, @Nullable String str) {
    }

    default void onPrepared() {
    }

    default void onPositionSeek(long j) {
    }

    /** Position reached (e.g. when a seek starts), for the player with id str; bool: whether it is the current one. */
    default void onPosition(long j, String str, Boolean bool) {
    }

    default void onProgress(long j, String str, Boolean bool) {
    }

    default void onRangeChanged(Long l, Long l2, String str, Boolean bool) {
    }

    default void onReady() {
    }

    default void onReport(String str, Boolean bool) {
    }

    default void onRequest(String str, Boolean bool) {
    }

    default void onSourceChanged(@Nullable Playable playable, @Nullable String str, String str2, Boolean bool) {
    }

    default void onRenderStart() {
    }

    default void onSeekComplete(Long l) {
    }

    default void onSeekStart(Long l, Long l2) {
    }

    default void onStatus(int i, Object... objArr) {
    }

    default void onStop(String str, Boolean bool) {
    }

    default void onStop() {
    }

    default void onSuspend(boolean z) {
    }

    default void onSwitch(String str, Boolean bool) {
    }

    default void onTimeUpdate(Long l, String str, Boolean bool) {
    }

    default void onToggle(boolean z, String str, Boolean bool) {
    }

    default void onVideoResolutionChanging() {
    }

    default void onVideoSize(int i, int i2, int i3, float f) {
    }

    default void onVolumeChanged(String str, Boolean bool) {
    }
}
