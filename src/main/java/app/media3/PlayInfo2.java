/*
 * Bundles what a player needs to start playback: an array of sources, a start position, an
 * autoplay flag, and identifying fields copied from a Playable. Constructors fill sources with one
 * entry or with two, primary then backup. The constructor that takes a Playable and headers leaves
 * sources null for local playback. The card constructor stores a placeholder source.
 * getSourceCount, hasSources and getFirstUrl all treat a null array as having no sources.
 */
package app.media3;

import androidx.annotation.NonNull;

import com.heytap.browser.player.common.model.DramaCardParams;

import player.api.Playable;

public class PlayInfo2 {
    public PlaySource[] sources;
    public long startPosition;
    public boolean autoPlay;
    public String contentId;
    public String videoId;
    public String liveId;
    public String sourceSite;
    public boolean preview;
    public DramaCardParams cardParams;
    public boolean localPlay;

    /**
     * Returns null when there are no sources; otherwise the URL of element 0, which the two-source
     * constructor makes the primary.
     */
    public String getFirstUrl() {
        String url = null;
        if (hasSources()) {
            url = sources[0].getUrl();
        }

        return url;
    }

    public PlayInfo2() {

    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("{");
        // A null array prints as braces alone; every element, null included, is followed by a
        // comma, so two sources print as {a,b,}.
        if (sources == null) {
            b.append("}");
        } else {
            for (PlaySource source : sources) {
                b.append(source != null ? source.toString() : "null");
                b.append(",");
            }
            b.append("}");
        }


        return b.toString();
    }

    public PlayInfo2(@NonNull Playable playable) {
        this(playable, 0, true);
    }

    /**
     * Delegates with a null header list, then copies the local flag and ids; unlike the headers
     * variant below, sources is set even when localPlay is true.
     */
    public PlayInfo2(@NonNull Playable playable,
            long startPosition,
            boolean autoPlay) {
        this(playable.getPlayUrl(), playable.getType(), null, // header
                startPosition, autoPlay);
        this.localPlay = playable.localPlay();
        this.contentId = playable.getContentId();
        this.videoId = playable.getId();
        this.liveId = playable.getLiveId();
        this.sourceSite = playable.getSourceSite();
        this.preview = playable.isPreview();
    }

    public PlayInfo2(String url, String type, StringList headers, long startPosition,
            boolean autoPlay) {
        sources = new PlaySource[1];
        sources[0] = new PlaySource(url, type, headers, null);

        this.startPosition = startPosition;
        this.autoPlay = autoPlay;
    }

    public PlayInfo2(@NonNull Playable playable,
            StringList headers,
            long startPosition,
            boolean autoPlay) {
        final String url = playable.getPlayUrl();
        final String type = playable.getType();

        // Local playback leaves sources null, so getSourceCount gives 0 and getFirstUrl gives
        // null; preview is not copied in this constructor.
        if (playable.localPlay()) {
            this.localPlay = true;
        } else {
            sources = new PlaySource[1];
            sources[0] = new PlaySource(url, type, headers, null);
        }
        this.startPosition = startPosition;
        this.autoPlay = autoPlay;
        this.contentId = playable.getContentId();
        this.videoId = playable.getId();
        this.liveId = playable.getLiveId();
        this.sourceSite = playable.getSourceSite();
    }

    public PlayInfo2(String url, String urlBackup, String type, String typeBackup,
            StringList headers, StringList headersBackup,
            long startPosition, boolean autoPlay) {
        sources = new PlaySource[2];
        sources[0] = new PlaySource(url, type, headers, null);
        sources[1] = new PlaySource(urlBackup, typeBackup, headersBackup, null);

        this.startPosition = startPosition;
        this.autoPlay = autoPlay;
    }

    /**
     * One placeholder source with empty url and type keeps hasSources true while the real data
     * lives in cardParams.
     */
    public PlayInfo2(@NonNull DramaCardParams cardParams) {
        this.cardParams = cardParams;
        PlaySource[] sources = new PlaySource[1];
        sources[0] = new PlaySource("", "", null, null);
        this.sources = sources;
    }

    public int getSourceCount() {
        return sources == null ? 0 : sources.length;
    }

    public boolean hasSources() {
        return getSourceCount() > 0;
    }
}
