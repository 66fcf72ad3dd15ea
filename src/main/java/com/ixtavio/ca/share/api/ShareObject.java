/*
 * Holds an immutable description of one item to share: title, description, link url, image url,
 * content type and data url, along with string type tags and integer result codes. The constructor
 * normalises its input so that url and type are never null, and a subclass can override
 * onShareResult to receive the outcome.
 */
package com.ixtavio.ca.share.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 分享对象
 */
public class ShareObject {

    /**
     * Content type tags; the constructor falls back to SHARE_TYPE_LINK when no type is given.
     */
    public static final String SHARE_TYPE_TEXT = "text";
    public static final String SHARE_TYPE_IMAGE = "image";
    public static final String SHARE_TYPE_MUSIC = "music";
    public static final String SHARE_TYPE_VIDEO = "video";
    public static final String SHARE_TYPE_LINK = "link";

    @Nullable
    private final String title;
    @Nullable
    private final String description;
    @NonNull
    private final String url;
    @Nullable
    private final String imageUrl;
    @NonNull
    private final String type;
    @Nullable
    private final String dataUrl;

    /**
     * Shortcut for a plain link share. The empty type string makes the full constructor pick
     * SHARE_TYPE_LINK.
     */
    public ShareObject(@Nullable String title, String url) {
        this(title, url, null, null, "", null);
    }

    public ShareObject(@Nullable String title, String url, @Nullable String description, @Nullable String imageUrl, String type, @Nullable String dataUrl) {
        this.title = title;
        // A null url is stored as an empty string, which keeps getUrl non-null.
        this.url = url != null ? url : "";
        this.description = description;
        this.imageUrl = imageUrl;
        // TextUtils.isEmpty covers both null and the empty string, so either one becomes
        // SHARE_TYPE_LINK. Any other string is kept as given, even if it is not one of the
        // constants.
        this.type = TextUtils.isEmpty(type) ? SHARE_TYPE_LINK : type;
        this.dataUrl = dataUrl;
    }

    @Nullable
    public String getDataUrl() {
        return dataUrl;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    /**
     * 分享结果回调
     *
     * @param result  0 成功，1 失败，2 取消
     * @param message 分享结果提示
     */
    public void onShareResult(int result, @Nullable String message) {

    }

    @Override
    public String toString() {
        return "ShareObject{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", type='" + type + '\'' +
                ", dataUrl='" + dataUrl + '\'' +
                '}';
    }

    /**
     * Values for the result argument of onShareResult, matching its 0/1/2 description.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = 1;
    public static final int RESULT_CANCEL = 2;

}
