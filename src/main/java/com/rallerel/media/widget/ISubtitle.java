package com.rallerel.media.widget;

/** The subtitles of a video view: the callback a view's owner hands it for its subtitles. */
public interface ISubtitle {

    /** Told about a view's subtitles; the views that take one (MgtvAlphaVideoView) call nothing on it yet. */
    interface SubtitleCallback {
    }
}
