package app.cast4;

/** A local media item sent to a cast receiver. */
public class MediaInfo2 {
    private String mimeType;
    private String displayName;
    private String thumbPath;
    private String album;
    private android.net.Uri uri;
    private long fileSize;
    private int mediaType;
    private String title;
    private String sourceUrl;
    private int rotation;
    private String path;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public android.net.Uri getUri() {
        return uri;
    }

    public void setUri(android.net.Uri uri) {
        this.uri = uri;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "MediaInfo2{mimeType=" + mimeType + ", displayName=" + displayName + ", thumbPath=" + thumbPath + ", album=" + album + ", uri=" + uri + ", fileSize=" + fileSize + ", mediaType=" + mediaType + ", title=" + title + ", sourceUrl=" + sourceUrl + ", rotation=" + rotation + ", path=" + path + "}";
    }
}
