/*
 * Holds the details of one media item: its local Uri, media type, track tags, MIME type, file name
 * and size, source app and start position. It travels across Binder as a Parcelable. The Parcel
 * constructor, used by CREATOR, reads the fields in exactly the order writeToParcel writes them,
 * so adding or moving a field means changing both together. clear returns every field to its
 * initializer value, so a cleared object matches a new one.
 */
package com.oplus.cast.service.sdk;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 这个类提供投送内容的多媒体信息，包括本地文件的查询参数和起始播放的位置
 */

public class MediaSource implements Parcelable {
    /**
     * Values for mMediaType; MEDIA_TYPE_NONE (-1) is the value of a new or cleared object.
     */
    public static final int MEDIA_TYPE_AUDIO = 2;

    public static final int MEDIA_TYPE_IMAGE = 1;

    public static final int MEDIA_TYPE_NONE = -1;

    public static final int MEDIA_TYPE_VIDEO = 3;

    /**
     * 从相册启动
     */
    public static final String SOURCE_APP_GALLERY = "gallery";

    /**
     * 从视频应用启动
     */
    public static final String SOURCE_APP_VIDEO = "video";

    private static final String TAG = "MediaSource";

    /**
     * createFromParcel rebuilds an object through the Parcel constructor; newArray only allocates
     * an array of the given size with every element null.
     */
    public static final Parcelable.Creator<MediaSource> CREATOR = new Parcelable.Creator<MediaSource>() {
        @Override
        public MediaSource createFromParcel(Parcel source) {
            MediaSource mediaSource = new MediaSource(source);
            return mediaSource;
        }

        @Override
        public MediaSource[] newArray(int size) {
            return new MediaSource[size];
        }
    };

    /**
     * 专辑的名字
     */
    private String mAlbumName = null;

    /**
     * 艺术家的名字
     */
    private String mArtistName = null;

    /**
     * 媒体文件的名字
     */
    private String mFileName = null;

    /**
     * 媒体文件的扩展名
     */
    private String mFileSuffix = null;

    /**
     * 本地媒体URI
     */
    private Uri mLocalSourceUri = null;

    /**
     * 媒体文件的长度
     */
    private long mMediaFileLength = 0;

    /**
     * 媒体文件的类型
     */
    private int mMediaType = -1;

    /**
     * 媒体文件的MIME类型
     */
    private String mMimeType = null;

    /**
     * 启动的应用
     */
    private String mSourceApp = null;

    /**
     * 媒体文件播放的起始位置
     */
    private int mStartPosition = 0;

    /**
     * 曲目的名字
     */
    private String mTrackName = null;

    public MediaSource() {
    }

    public MediaSource(Parcel source) {
        // The Uri class loader lets readParcelable recreate the Uri that writeToParcel wrote
        // first; a null Uri written there comes back as null.
        mLocalSourceUri = (Uri) source.readParcelable(Uri.class.getClassLoader());
        this.mMediaType = source.readInt();
        this.mTrackName = source.readString();
        this.mArtistName = source.readString();
        this.mAlbumName = source.readString();
        this.mMimeType = source.readString();
        this.mFileName = source.readString();
        this.mFileSuffix = source.readString();
        // Read as a long to match writeLong, so file sizes beyond the int range come through
        // intact.
        this.mMediaFileLength = source.readLong();
        this.mSourceApp = source.readString();
        this.mStartPosition = source.readInt();
    }

    /**
     * Resets every field to its initializer value, for example mMediaType to -1 and mStartPosition
     * to 0, leaving the object as a newly built one would be.
     */
    public void clear() {
        mLocalSourceUri = null;
        this.mMediaType = -1;
        this.mTrackName = null;
        this.mArtistName = null;
        this.mAlbumName = null;
        this.mMimeType = null;
        this.mFileName = null;
        this.mFileSuffix = null;
        this.mMediaFileLength = 0;
        this.mSourceApp = null;
        this.mStartPosition = 0;
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAlbumName() {
        return this.mAlbumName;
    }

    public String getArtistName() {
        return this.mArtistName;
    }

    public String getFileName() {
        return this.mFileName;
    }

    public String getFileSuffix() {
        return this.mFileSuffix;
    }

    public Uri getLocalSourceUri() {
        return mLocalSourceUri;
    }

    public long getMediaFileLength() {
        return this.mMediaFileLength;
    }

    public int getMediaType() {
        return this.mMediaType;
    }

    public String getMimeType() {
        return this.mMimeType;
    }

    public String getSourceApp() {
        return this.mSourceApp;
    }

    public int getStartPosition() {
        return this.mStartPosition;
    }

    public String getTrackName() {
        return this.mTrackName;
    }

    public void setAlbumName(String albumName) {
        this.mAlbumName = albumName;
    }

    public void setArtistName(String artistName) {
        this.mArtistName = artistName;
    }

    public void setFileName(String mediaFileName) {
        this.mFileName = mediaFileName;
    }

    public void setFileSuffix(String fileSuffix) {
        this.mFileSuffix = fileSuffix;
    }

    public void setLocalSourceUri(Uri localSourceUri) {
        this.mLocalSourceUri = localSourceUri;
    }

    public void setMediaFileLength(long mediaFileLength) {
        this.mMediaFileLength = mediaFileLength;
    }

    public void setMediaType(int mediaType) {
        this.mMediaType = mediaType;
    }

    public void setMimeType(String mimeType) {
        this.mMimeType = mimeType;
    }

    public void setSourceApp(String sourceApp) {
        this.mSourceApp = sourceApp;
    }

    public void setStartPosition(int start) {
        this.mStartPosition = start;
    }

    public void setTrackName(String trackName) {
        this.mTrackName = trackName;
    }

    /**
     * Only the Uri and the media type appear; the other fields, such as the file name, are left
     * out of the text.
     */
    @Override
    public String toString() {
        String str = "localSourceUri = " + this.mLocalSourceUri + ", mediaType = " + this.mMediaType;
        return str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the Uri's class along with its data, which readParcelable in the
        // constructor needs; the fields after it must keep this order.
        dest.writeParcelable(this.mLocalSourceUri, flags);
        dest.writeInt(this.mMediaType);
        dest.writeString(this.mTrackName);
        dest.writeString(this.mArtistName);
        dest.writeString(this.mAlbumName);
        dest.writeString(this.mMimeType);
        dest.writeString(this.mFileName);
        dest.writeString(this.mFileSuffix);
        dest.writeLong(this.mMediaFileLength);
        dest.writeString(this.mSourceApp);
        dest.writeInt(this.mStartPosition);
    }
}
