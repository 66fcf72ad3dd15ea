package com.rallerel.media.player.subtitle;

/**
 * A subtitle track that a player view can be given (setSubtitleSource) and that subtitle loading
 * reports back on success or failure. The views of this build draw no subtitles, so nothing reads
 * it yet.
 */
public class SubtitleSource {
}
