// Stand-in for the maker's ExoPlayer fork (com.oplus.tbl.exoplayer2, the "tbl" player), which no
// registry serves and of which the tree holds no file: a SmoothStreaming manifest:
// its stream elements, each with its formats (bitrates) and chunks, whose request uris come from
// the element's url template.
package com.oplus.tbl.exoplayer2.source.smoothstreaming.manifest;

import android.net.Uri;

public class SsManifest {

    public final StreamElement[] streamElements;

    public SsManifest(StreamElement[] streamElements) {
        this.streamElements = streamElements;
    }

    public static class StreamElement {
        private static final String URL_PLACEHOLDER_BITRATE = "{bitrate}";
        private static final String URL_PLACEHOLDER_START_TIME = "{start time}";

        /** The bitrate of each format, bits per second. */
        public final int[] formats;
        public final int chunkCount;
        private final Uri baseUri;
        private final String chunkTemplate;
        private final long[] chunkStartTimesUs;

        public StreamElement(Uri baseUri, String chunkTemplate, int[] formats, long[] chunkStartTimesUs) {
            this.baseUri = baseUri;
            this.chunkTemplate = chunkTemplate;
            this.formats = formats;
            this.chunkStartTimesUs = chunkStartTimesUs;
            this.chunkCount = chunkStartTimesUs.length;
        }

        public long getStartTimeUs(int chunkIndex) {
            return chunkStartTimesUs[chunkIndex];
        }

        /** The chunk's uri: the template with the format's bitrate and the chunk's start time. */
        public Uri buildRequestUri(int track, int chunkIndex) {
            String path = chunkTemplate
                    .replace(URL_PLACEHOLDER_BITRATE, Integer.toString(formats[track]))
                    .replace(URL_PLACEHOLDER_START_TIME, Long.toString(chunkStartTimesUs[chunkIndex]));
            return Uri.withAppendedPath(baseUri, path);
        }
    }
}
