package com.rallerel.media.recoder;

/**
 * Records a stretch of the playing video as a GIF. A video view owns one, binds it to each player
 * it configures (MgtvMediaPlayer.bindGifRecorder) and hands it out through getGifRecorder; the
 * recording itself is done by the native engine, which this build does not ship, so no caller
 * starts one.
 */
public class GifRecorder {
}
