/*
 * Contract for a media data source. It reports status, version and session info, reads bytes for a
 * request and URL, selects tracks, and manages listeners. The progress and ec arrays let read
 * return extra values beside its long result.
 */
package app.datasource;

public interface DataSource2 {
    int getStatus();

    long read(final SourceRequest request, final String url, final byte[] data, final long length, final long offset, final long[] progress, final int[] ec);

    SessionInfo getInfo(final SourceRequest request);

    void setBufferSize(final int size);

    void addListener(final DataSource2.Listener listener);

    void selectTrack(final SourceRequest request, final int type, final boolean selected);

    int getTrackIndex(final SourceRequest request);

    void removeListener(final DataSource2.Listener listener);

    String getVersion();

    /**
     * Declares no methods, so it works only as a type tag for addListener and removeListener.
     */
    interface Listener {
    }
}
