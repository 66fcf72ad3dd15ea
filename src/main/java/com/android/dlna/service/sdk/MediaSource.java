package com.android.dlna.service.sdk;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries media file details across process boundaries. The field order in writeToParcel and in
 * the parcel constructor must stay identical, since values are read back by position.
 */
public class MediaSource implements Parcelable
{
    /** The source app value for the gallery. */
    public final static String SOURCE_APP_GALLERY = "gallery";
    /** The source app value for the video player. */
    public final static String SOURCE_APP_VIDEO = "video";
    /** The type define of no media type. */
    public static final int MEDIA_TYPE_NONE = -1;
    /** The type define of image. */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /** The type define of audio. */
    public static final int MEDIA_TYPE_AUDIO = 2;
    /** The type define of video. */
    public static final int MEDIA_TYPE_VIDEO = 3;
    private Uri mLocalSourceUri = null;
    /**
     * MEDIA_TYPE_NONE marks a source whose type has not been set.
     */
    private int mMediaType = MEDIA_TYPE_NONE;
    private String mTrackName = null;
    private String mArtistName = null;
    private String mAlbumName = null;
    private String mMimeType = null;
    private String mFileName = null;
    private String mFileSuffix = null;
    /**
     * Zero is the length before any value has been set.
     */
    private long mMediaFileLength = 0;
    private String mSourceApp = null;
    private int mStartPosition = 0;
    
    public MediaSource(
            Parcel source)
    {
        // The Uri is read with the framework class loader. It comes first because writeToParcel
        // writes it first.
        mLocalSourceUri = (Uri)source.readParcelable(Uri.class
                .getClassLoader());
        mMediaType = source.readInt();
        mTrackName = source.readString();
        mArtistName = source.readString();
        mAlbumName = source.readString();
        mMimeType = source.readString();
        mFileName = source.readString();
        mFileSuffix = source.readString();
        // A long here must match the writeLong in writeToParcel. Reading it as an int would shift
        // every later field.
        mMediaFileLength = source.readLong();
        mSourceApp = source.readString();
        // Read last because it is written last; new fields must be added at the end on both sides.
        mStartPosition = source.readInt();
    }
    
    public MediaSource()
    {
        
    }
    
    /**
     * Puts every field back to the value it starts with in the no-argument constructor.
     */
    public void clear()
    {
        mLocalSourceUri = null;
        mMediaType = MEDIA_TYPE_NONE;
        mTrackName = null;
        mArtistName = null;
        mAlbumName = null;
        mMimeType = null;
        mFileName = null;
        mFileSuffix = null;
        mMediaFileLength = 0;
        mSourceApp = null;
        mStartPosition = 0;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Gets the name of the album which the media data belongs to.
     * @return the name of the album which the media data belongs to
     */
    public String getAlbumName()
    {
        return mAlbumName;
    }
    
    
    /**
     * Gets the name of the artist who wrote the media data.
     * @return the name of the artist who wrote the media data
     */
    public String getArtistName()
    {
        return mArtistName;
    }
    
    /**
     * Gets the name of the media file corresponding to the "LocalSourceUri".
     * @return the name of the media file
     */
    public String getFileName()
    {
        return mFileName;
    }
    
    /**
     * Gets the suffix of the media file corresponding to the "LocalSourceUri".
     * @return the suffix of the media file
     */
    public String getFileSuffix()
    {
        return mFileSuffix;
    }
    
    /**
     * Gets the URI of the local source file.
     * @return the local source URI.
     */
    public Uri getLocalSourceUri()
    {
        return mLocalSourceUri;
    }
    
    /**
     * Gets the size of the media file corresponding to the "LocalSourceUri".
     * @return the size of the media file.
     */
    public long getMediaFileLength()
    {
        return mMediaFileLength;
    }
    
    /**
     * Gets the media type of the media data to be played.
     * @return the media type of the media data
     *   {@link #MEDIA_TYPE_NONE}, {@link #MEDIA_TYPE_IMAGE},
     *   {@link #MEDIA_TYPE_AUDIO}, {@link #MEDIA_TYPE_VIDEO}
     */
    public int getMediaType()
    {
        return mMediaType;
    }
    
    
    /**
     * Gets the mime type of the media file corresponding to the "LocalSourceUri".
     * @return the mime type.
     */
    public String getMimeType()
    {
        return mMimeType;
    }
    
    /**
     * Gets the owner app of the "MediaSource", such as
     * {@link #SOURCE_APP_GALLERY} or {@link #SOURCE_APP_VIDEO}.
     * 
     * @return the owner of "MediaSource"
     */
    public String getSourceApp()
    {
        return mSourceApp;
    }
    
    /**
     * Gets the start position of the media data.
     * @return the start position of the media data
     */
    public int getStartPosition()
    {
        return mStartPosition;
    }
    
    /**
     * Gets the name of the media data.
     * @return the name of the media data
     */
    public String getTrackName()
    {
        return mTrackName;
    }
    
    
    /**
     * Sets the name of the album which the media data belongs to.
     * @param name the name of the album
     */
    public void setAlbumName(String name)
    {
        mAlbumName = name;
    }
    
    /**
     * Sets the name of the artist who wrote the media data.
     * @param name the name of the artist
     */
    public void setArtistName(String name)
    {
        mArtistName = name;
    }
    
    /**
     * Sets the name of the media file corresponding to "LocalSourceUri'.
     * @param fileName the name of media file.
     */
    public void setFileName(String fileName)
    {
        mFileName = fileName;
    }
    
    /**
     * Sets the suffix of the media file corresponding to "LocalSourceUri'.
     * @param suffix the suffix of media file.
     */
    public void setFileSuffix(String suffix)
    {
        mFileSuffix = suffix;
    }
    
    /**
     * Sets the URI of the local source file.
     * @param uri the URI of the local source file.
     */
    public void setLocalSourceUri(Uri uri)
    {
        mLocalSourceUri = uri;
    }
    
    /**
     * Sets the size of the media file corresponding to the "LocalSourceUri".
     * @param fileSize the size of the media file corresponding to the "LocalSourceUri". 
     */
    public void setMediaFileLength(long fileSize)
    {
        mMediaFileLength = fileSize;
    }
    
    
    /**
     * Sets the media type of the media data to be played.
     * @param type the media type of the media data
     *   {@link #MEDIA_TYPE_NONE}, {@link #MEDIA_TYPE_IMAGE},
     *   {@link #MEDIA_TYPE_AUDIO}, {@link #MEDIA_TYPE_VIDEO}
     */
    public void setMediaType(int type)
    {
        mMediaType = type;
    }
    
    /**
     * Sets the mime type of the media file corresponding to the "LocalSourceUri".
     * @param mimeType the mime type of the media file corresponding to the "LocalSourceUri".
     */
    public void setMimeType(String mimeType)
    {
        mMimeType = mimeType;
    }
    
    /**
     * Sets the owner app of the "MediaSource", such as
     * {@link #SOURCE_APP_GALLERY} or {@link #SOURCE_APP_VIDEO}.
     * 
     * @param sourceApp the owner of "MediaSource"
     */
    public void setSourceApp(String sourceApp)
    {
        mSourceApp = sourceApp;
    }
    
    
    /**
     * Sets the start position of the media data.
     * @param pos the start position of the media data
     */
    public void setStartPosition(int pos)
    {
        mStartPosition = pos;
    }
    
    /**
     * Sets the name of the media data.
     * @param name the name of the media data
     */
    public void setTrackName(String name)
    {
        mTrackName = name;
    }
    
    @Override
    public String toString()
    {
        // Only the URI and media type are shown; other fields are left out of the text.
        return "localSourceUri = " + mLocalSourceUri 
                + ", mediaType = " + mMediaType;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The flags are passed on to the Uri so that its writing follows the same parcel flags.
        dest.writeParcelable(mLocalSourceUri, flags);
        dest.writeInt(mMediaType);
        dest.writeString(mTrackName);
        dest.writeString(mArtistName);
        dest.writeString(mAlbumName);
        dest.writeString(mMimeType);
        dest.writeString(mFileName);
        dest.writeString(mFileSuffix);
        // Written as a long so that lengths above the int range survive the round trip.
        dest.writeLong(mMediaFileLength);
        dest.writeString(mSourceApp);
        dest.writeInt(mStartPosition);
    }
    
    public static final Parcelable.Creator<MediaSource> CREATOR = new Creator<MediaSource>()
    {
        @Override
        public MediaSource createFromParcel(Parcel source)
        {
            return new MediaSource(source);
        }
        
        @Override
        public MediaSource[] newArray(int size)
        {
            // Slots start as null; the framework fills them when it reads an array.
            return new MediaSource[size];
        }
    };
}
