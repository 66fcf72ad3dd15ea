/*
 * Describes one video file on the device and adapts it to the player's Playable interface, so the
 * same object can be listed, filtered and played. Metadata is filled through setters or the
 * four-argument constructor. Helper methods derive the file name, extension, rotated dimensions
 * and a duration-range match from the stored fields, while getMediaMetaInfo opens the file itself
 * to read frame rate and bit rate. Equality and hashing depend on the local path alone, while
 * playback identity comes from the URI and a per-instance player id.
 */
package com.heytap.yoli.commoninterface.localvideo.viewmodel.bean;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator;

import app.log4.YoliLog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import player.api.Playable;

public class LocalVideoInfo implements Serializable, Playable {
    private String TAG = "LocalVideoInfo";
    private long mCreateTime;
    private int mDuration;
    private int mHeight;
    private double mLantitude;
    /**
     * Defaults to an empty string rather than null, so getName, getVideoFormat and checkCategory
     * work on an object made with the no-argument constructor; setLocalPath(null) removes that
     * guarantee.
     */
    private String mLocalPath = "";
    private double mLongtitude;
    private String mMimeType;
    private int mOrientation;
    private String mResolution;
    private long mSize;
    private String mThumbnailPath;
    private String mUri;
    private int mWidth;
    /**
     * Set once per object from IdGenerator at construction and final afterwards. It does not
     * depend on the path, so objects that are equal may hold different ids.
     */
    private final String playerId = IdGenerator.Companion.generateId();

    /**
     * Holds the string codes matched by checkFilter's switch; codes 0 to 3 all accept any
     * non-negative duration.
     */
    public class DurationFilter {
        public static final String DURATION_CODE_0 = "0";
        public static final String DURATION_CODE_1 = "1";
        public static final String DURATION_CODE_2 = "2";
        public static final String DURATION_CODE_3 = "3";
        public static final String DURATION_CODE_4 = "4";
        public static final String DURATION_CODE_5 = "5";
        public static final String DURATION_CODE_6 = "6";

        public DurationFilter() {
        }
    }

    public LocalVideoInfo(String path, int width, int height, long createTime) {
        this.mLocalPath = path;
        this.mWidth = width;
        this.mHeight = height;
        this.mCreateTime = createTime;
    }

    public LocalVideoInfo() {
    }

    public int getDuration() {
        return this.mDuration;
    }

    public long getSize() {
        return this.mSize;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public String getUri() {
        return this.mUri;
    }

    public String getLocalPath() {
        return this.mLocalPath;
    }

    public String getMimeType() {
        return this.mMimeType;
    }

    public int getOrientation() {
        return this.mOrientation;
    }

    public long getCreateTime() {
        // a 10-digit value is in seconds; convert it to milliseconds
        if (String.valueOf(this.mCreateTime).length() == 10) {
            this.mCreateTime *= 1000;
        }
        // The converted value has 13 digits, so later calls return it unchanged; for example,
        // 1600000000 becomes 1600000000000 on the first call. Calling setCreateTime with a seconds
        // value again brings the conversion back on the next read.
        return this.mCreateTime;
    }

    public String getResolution() {
        return this.mResolution;
    }

    public String getThumbnailPath() {
        return this.mThumbnailPath;
    }

    public double getLantitude() {
        return this.mLantitude;
    }

    public double getLongtitude() {
        return this.mLongtitude;
    }

    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public void setSize(long mSize) {
        this.mSize = mSize;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setUri(String uri) {
        this.mUri = uri;
    }

    public void setLocalPath(String localPath) {
        this.mLocalPath = localPath;
    }

    public void setMimeType(String mMimeType) {
        this.mMimeType = mMimeType;
    }

    public void setOrientation(int mOrientation) {
        this.mOrientation = mOrientation;
    }

    public void setCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public String getName() {
        return new File(this.mLocalPath).getName();
    }

    /**
     * A plain substring test on the whole local path, so a sourcePath matching any part of a
     * directory or file name counts, not just a leading folder.
     */
    public boolean checkCategory(String sourcePath) {
        if (this.mLocalPath.contains(sourcePath)) {
            return true;
        }
        return false;
    }

    public boolean checkFilter(String code) {
        char c;
        int min;
        int max;
        code.hashCode();
        // A null code throws NullPointerException before any match, and an unrecognised code takes
        // the default index.
        switch (code) {
            case "0":
                c = 0;
                break;
            case "1":
                c = 1;
                break;
            case "2":
                c = 2;
                break;
            case "3":
                c = 3;
                break;
            case "4":
                c = 4;
                break;
            case "5":
                c = 5;
                break;
            case "6":
                c = 6;
                break;
            default:
                c = 65535;
                break;
        }
        // The ranges chosen are: code 4 gives 0 to 60000, code 5 gives 60000 to 600000, and code 6
        // gives 600000 up to Integer.MAX_VALUE. Codes 0 to 3 and unknown codes give 0 to
        // Integer.MAX_VALUE.
        if (c != 0) {
            if (c != 4) {
                if (c == 5) {
                    min = 60000;
                    max = 600000;
                } else if (c != 6) {
                    min = 0;
                    max = Integer.MAX_VALUE;
                } else {
                    min = 600000;
                    max = Integer.MAX_VALUE;
                }
            } else {
                min = 0;
                max = 60000;
            }
        } else {
            min = 0;
            max = Integer.MAX_VALUE;
        }
        int duration = this.mDuration;
        // Both bounds are inclusive, so a duration of exactly 60000 passes both code 4 and code 5,
        // and a negative duration fails every code.
        return duration >= min && duration <= max;
    }

    public void setLantitude(double mLantitude) {
        this.mLantitude = mLantitude;
    }

    public void setLongtitude(double mLongtitude) {
        this.mLongtitude = mLongtitude;
    }

    public void setResolution(String mResolution) {
        this.mResolution = mResolution;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.mThumbnailPath = thumbnailPath;
    }

    public String getVideoFormat() {
        int dotIndex;
        // Takes the text after the last dot of the file name: "clip.mp4" gives "mp4" and
        // "a.tar.gz" gives "gz". A name with no dot, or one ending in a dot, gives an empty
        // string.
        if (TextUtils.isEmpty(getName()) || (dotIndex = getName().lastIndexOf(".")) == -1) {
            return "";
        }
        return getName().substring(dotIndex + 1);
    }

    public Map<String, String> getMediaMetaInfo() {
        Map<String, String> metaMap = new HashMap<>();
        // Try-with-resources closes the retriever, and that close can throw IOException. On a
        // failure the exception is logged and the map is returned with whatever was put into it
        // before.
        try (MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever()) {
            // An empty path skips reading and returns an empty map. extractMetadata can return
            // null, so the map may hold null values under "frameRate" or "bitRate".
            if (!TextUtils.isEmpty(getLocalPath())) {
                metadataRetriever.setDataSource(getLocalPath());
                String frameRate = metadataRetriever.extractMetadata(25);
                String bitRate = metadataRetriever.extractMetadata(20);
                metaMap.put("frameRate", frameRate);
                metaMap.put("bitRate", bitRate);
            }
        } catch (IllegalArgumentException | IOException e) {
            YoliLog.info(this.TAG, "IllegalArgumentException:" + e.toString());
        }
        return metaMap;
    }

    public int getRealWidth() {
        // A rotation of 90 or 270 swaps the stored dimensions: a 1920 by 1080 video with
        // orientation 90 reports a real width of 1080 and a real height of 1920.
        if (getOrientation() == 90 || getOrientation() == 270) {
            return this.mHeight;
        }
        return this.mWidth;
    }

    public int getRealHeight() {
        if (getOrientation() == 90 || getOrientation() == 270) {
            return this.mWidth;
        }
        return this.mHeight;
    }

    @Override
    public String toString() {
        return this.mLocalPath + " , " + this.mThumbnailPath + " , " + this.mMimeType + " , " + this.mCreateTime + " , " + this.mDuration + " , " + this.mHeight + " , " + this.mWidth + " , " + this.mResolution + " , " + this.mLantitude + " , " + this.mLongtitude + " , " + this.mSize + " , " + this.mOrientation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalVideoInfo)) {
            return false;
        }
        // Equality uses only the local path, and hashCode uses the same field, so two equal
        // objects with different metadata give the same hash code.
        return Objects.equals(getLocalPath(), ((LocalVideoInfo) obj).getLocalPath());
    }

    @Override
    public int hashCode() {
        // Only the local path is hashed, matching equals.
        return Objects.hash(getLocalPath());
    }

    @Override
    public String getPlayUrl() {
        // The URI serves as both play URL and id, so both are null until setUri is called, even
        // though equality uses the local path.
        return getUri();
    }

    @Override
    public String getId() {
        return getUri();
    }

    @Override
    public String getType() {
        return getMimeType();
    }

    @Override
    public String getPlayerId() {
        return this.playerId;
    }
}
