/*
 * Describes one local video file: its media store fields, a uri that doubles as its id and play
 * url, check-mode flags, and the app it is attributed to. It also serves as a feed item and a
 * playable for the player, with a player id made when the bean is created. Two values are computed
 * on read instead of stored: the expiry, returned as time left relative to now, and external
 * storage, worked out from the path. Equality compares the video fields, the attributed app and
 * the check flags. Helpers format a duration as minutes and seconds and test a duration against a
 * filter code.
 */
package com.oplus.localvideo.bean;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator;

import app.feed4.FeedItem;
import player.api.Playable;

import java.io.Serializable;
import java.util.Objects;

public class LocalVideoInfoBean implements Serializable, FeedItem, Playable {
    private int videoId;
    private String localPath;
    private long size;
    private String displayName;
    private String title;
    private long dateAdded;
    private String mimeType;
    private int duration;
    private long dateExpires;
    private long dateModified;
    private boolean isExternalStorage;
    private String uri;
    private boolean isShowCheck;
    private boolean isCheck;
    private String attributeAppName;
    private String attributeAppPackageName;
    //播放器所需ID
    private String playerId = IdGenerator.Companion.generateId();
    //在整个列表当中的位置
    private int position = -1;

    public LocalVideoInfoBean() {
    }

    /**
     * Returns the milliseconds left until expiry; a negative result means the time has passed. A
     * 10-digit value is taken as seconds and multiplied by 1000, and any other length is used as
     * milliseconds. A stored 0 has one digit, so the result is minus the current time.
     */
    public long checkDateExpires() {
        String s = String.valueOf(this.dateExpires);
        long expires = this.dateExpires;
        // 10位时间戳按秒计，转换为毫秒
        if (s.length() == 10) {
            expires = expires * 1000;
        }
        return expires - System.currentTimeMillis();
    }


    /**
     * Computed from the path, not from the stored flag: true only when the path starts with the
     * external storage directory's absolute path. A null or empty path gives false.
     */
    public boolean checkVideoIsExternalStorage() {
        if (TextUtils.isEmpty(this.localPath)) {
            return false;
        }
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        return this.localPath.startsWith(absolutePath);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses. Beyond isVideoInfoEqual, the attributed app name,
        // its package and both check flags must match; videoId, position and playerId are not
        // compared.
        if (!(o instanceof LocalVideoInfoBean)) return false;
        LocalVideoInfoBean bean = (LocalVideoInfoBean) o;
        return isVideoInfoEqual(bean) &&
                Objects.equals(getAttributeAppName(), bean.getAttributeAppName()) &&
                Objects.equals(getAttributeAppPackageName(), bean.getAttributeAppPackageName()) &&
                isCheck() == bean.isCheck() &&
                isShowCheck() == bean.isShowCheck();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal beans get equal hashes as long as
        // they are hashed at the same moment, since the expiry value depends on the clock.
        return Objects.hash(
                getId(), getSize(), getDateAdded(), getDuration(),
                getDateExpires(), getDateModified(), getLocalPath(),
                getDisplayName(), getTitle(), getMimeType(),
                getUri(), getAttributeAppName(), getAttributeAppPackageName(),
                isCheck(), isShowCheck()
        );
    }

    /**
     * Compares the id, which is the uri, and the numeric and string fields of the video; a null
     * argument gives false. The expiry and external storage values are both computed at the time
     * of the call.
     */
    public boolean isVideoInfoEqual(LocalVideoInfoBean newItem) {
        if (newItem == null) {
            return false;
        }
        return getId().equals(newItem.getId()) &&
                getSize() == newItem.getSize() &&
                getDateAdded() == newItem.getDateAdded() &&
                getDuration() == newItem.getDuration() &&
                getDateExpires() == newItem.getDateExpires() &&
                getDateModified() == newItem.getDateModified() &&
                isExternalStorage() == newItem.isExternalStorage() &&
                Objects.equals(getLocalPath(), newItem.getLocalPath()) &&
                Objects.equals(getDisplayName(), newItem.getDisplayName()) &&
                Objects.equals(getTitle(), newItem.getTitle()) &&
                Objects.equals(getMimeType(), newItem.getMimeType()) &&
                Objects.equals(getUri(), newItem.getUri());
    }

    @SuppressLint("DefaultLocale")
    public String timeFormat(int duration) {
        int second = duration / 1000;
        int minute = second / 60;
        second = second % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Filter codes: 1 means up to 60000 ms, 2 means 60000 to 600000 ms, 3 means 600000 ms or more,
     * and any other code accepts every duration. Both bounds are inclusive, so a duration of
     * exactly 60000 passes filters 1 and 2.
     */
    public boolean checkFilter(int filter) {

        int minDuration = 0;
        int maxDuration = Integer.MAX_VALUE;

        switch (filter) {
            case 1:
                maxDuration = 60 * 1000; // 1 分钟
                break;
            case 2:
                minDuration = 60 * 1000; // 1 分钟
                maxDuration = 10 * 60 * 1000; // 10 分钟
                break;
            case 3:
                minDuration = 10 * 60 * 1000; // 10 分钟
                break;
        }

        return this.duration >= minDuration && this.duration <= maxDuration;
    }

    public String getAttributeAppName() {
        return attributeAppName;
    }

    public String getAttributeAppPackageName() {
        return attributeAppPackageName;
    }


    public long getDateAdded() {
        return dateAdded;
    }

    public long getDateExpires() {
        // Returns the time left relative to now from checkDateExpires, not the stored field;
        // toString prints the raw field.
        return checkDateExpires();
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String getId() {
        // The uri is used as the id, so two beans with the same uri share an id.
        return uri;
    }

    @NonNull
    @Override
    public String getItemID() {
        return null;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getPlayUrl() {
        // The player plays the content uri, not the local path.
        return uri;
    }

    @Override
    public String getPlayerId() {
        return this.playerId;
    }

    public int getPosition() {
        return position;
    }

    public long getSize() {
        return size;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        // The MIME type serves as the feed type.
        return mimeType;
    }

    public String getUri() {
        return uri;
    }

    public int getVideoId() {
        return videoId;
    }

    @Override
    public int getViewType() {
        // Every video bean reports view type 0.
        return 0;
    }


    public boolean isCheck() {
        return isCheck;
    }


    public boolean isExternalStorage() {
        // Ignores the field set by setExternalStorage and computes the result from the path on
        // each call.
        return checkVideoIsExternalStorage();
    }


    public boolean isShowCheck() {
        return isShowCheck;
    }


    public void setAttributeAppName(String attributeAppName) {
        this.attributeAppName = attributeAppName;
    }

    public void setAttributeAppPackageName(String attributeAppPackageName) {
        this.attributeAppPackageName = attributeAppPackageName;
    }


    public void setCheck(boolean check) {
        isCheck = check;
    }


    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }


    public void setDateExpires(long dateExpires) {
        this.dateExpires = dateExpires;
    }


    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }


    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public void setDuration(int duration) {
        this.duration = duration;
    }


    public void setExternalStorage(boolean externalStorage) {
        // Only stores the flag; isExternalStorage and equality use the path instead, and toString
        // prints this field.
        isExternalStorage = externalStorage;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }


    public void setPosition(int position) {
        this.position = position;
    }


    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public void setSize(long size) {
        this.size = size;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setUri(String uri) {
        this.uri = uri;
    }


    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }


    @Override
    public String toString() {
        // Prints the stored fields as they are, including the raw expiry and the stored external
        // storage flag, not the computed values.
        return "LocalVideoInfoBean{" +
                "id=" + videoId +
                ", localPath='" + localPath + '\'' +
                ", size=" + size +
                ", displayName='" + displayName + '\'' +
                ", title='" + title + '\'' +
                ", dateAdded=" + dateAdded +
                ", mimeType='" + mimeType + '\'' +
                ", duration=" + duration +
                ", dateExpires=" + dateExpires +
                ", dateModified=" + dateModified +
                ", isExternalStorage=" + isExternalStorage +
                ", uri='" + uri + '\'' +
                ", isShowCheck=" + isShowCheck +
                ", isCheck=" + isCheck +
                ", attributeAppName='" + attributeAppName + '\'' +
                ", attributeAppPackageName='" + attributeAppPackageName + '\'' +
                '}';
    }
}
