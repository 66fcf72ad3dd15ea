// Stand-in for the maker's ExoPlayer fork (com.oplus.tbl.exoplayer2, the "tbl" player), which no
// registry serves and of which the tree holds no file: a media item (its uri and the stream keys to
// keep), built and rebuilt through its Builder.
package com.oplus.tbl.exoplayer2;

import android.net.Uri;

import com.oplus.tbl.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaItem {

    /** Where the item plays from; null for an item without a uri. */
    public final PlaybackProperties playbackProperties;

    private MediaItem(PlaybackProperties playbackProperties) {
        this.playbackProperties = playbackProperties;
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        if (playbackProperties != null) {
            builder.setUri(playbackProperties.uri).setStreamKeys(playbackProperties.streamKeys);
        }
        return builder;
    }

    public static final class PlaybackProperties {
        public final Uri uri;
        public final List<StreamKey> streamKeys;

        PlaybackProperties(Uri uri, List<StreamKey> streamKeys) {
            this.uri = uri;
            this.streamKeys = streamKeys;
        }
    }

    public static final class Builder {
        private Uri uri;
        private List<StreamKey> streamKeys = Collections.emptyList();

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setStreamKeys(List<StreamKey> streamKeys) {
            this.streamKeys = streamKeys == null || streamKeys.isEmpty()
                    ? Collections.emptyList()
                    : Collections.unmodifiableList(new ArrayList<>(streamKeys));
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri == null ? null : new PlaybackProperties(uri, streamKeys));
        }
    }
}
