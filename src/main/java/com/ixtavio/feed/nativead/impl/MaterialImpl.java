/*
 * Describes one downloadable ad asset, with its URL, MD5 text, size, aspect ratio, numeric id and
 * local file path, and converts it to and from JSON. The URL is the only value Builder takes in
 * its constructor, and isValid checks nothing else. createFromJson and toJSONObject use the same
 * KEY_ constants, so a record written by one can be read by the other.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.Material;

import org.json.JSONObject;

/**
 * 素材数据
 *
 */
public class MaterialImpl extends Material {

    private static final String TAG = "MaterialImpl";

    private static final String KEY_URL = "url";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_SIZE = "size";
    private static final String KEY_ASPECT_RATIO = "aspectRatio";
    private static final String KEY_ID = "id";
    private static final String KEY_FILE_PATH = "filePath";
    private final String url;
    private final String md5;
    private final long size;
    private final float aspectRatio;
    private final int id;
    private final String filePath;


    public static final class Builder {
        private String url;
        private String md5;
        private long size;
        private float aspectRatio;
        private int id;
        private String filePath;

        /**
         * The other fields start at null or 0 until their setters are called.
         */
        public Builder(String url) {
            this.url = url;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setSize(long size) {
            this.size = size;
            return this;
        }

        public Builder setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public MaterialImpl build() {
            return new MaterialImpl(this);
        }
    }

    /**
     * Returns null for null or empty text or a string that is not a JSON object. A missing url
     * becomes "", so a result is still built but isValid returns false for it. The aspect ratio is
     * read as a double with 0 as fallback and then narrowed to float, so 1.7777777777 is kept as
     * roughly 1.7777778.
     */
    @Nullable
    public static MaterialImpl createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return new MaterialImpl.Builder(jsonObject.optString(KEY_URL))
                    .setMd5(jsonObject.optString(KEY_MD5))
                    .setSize(jsonObject.optLong(KEY_SIZE))
                    .setAspectRatio((float) jsonObject.optDouble(KEY_ASPECT_RATIO, 0))
                    .setId(jsonObject.optInt(KEY_ID))
                    .setFilePath(jsonObject.optString(KEY_FILE_PATH))
                    .build();
        } catch (Exception e) {
            LogTool.w(TAG, "createFromJson", e);
            //ignore
        }
        return null;
    }

    /**
     * Keys are put in order. If one put throws, the warning is logged and the partly filled object
     * is returned. For example, JSONObject rejects a NaN aspect ratio, which leaves only url, md5
     * and size in the result.
     */
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_URL, url);
            jsonObject.put(KEY_MD5, md5);
            jsonObject.put(KEY_SIZE, size);
            jsonObject.put(KEY_ASPECT_RATIO, aspectRatio);
            jsonObject.put(KEY_ID, id);
            jsonObject.put(KEY_FILE_PATH, filePath);
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
            //ignore
        }
        return jsonObject;
    }

    private MaterialImpl(MaterialImpl.Builder builder) {
        this.url = builder.url;
        this.md5 = builder.md5;
        this.size = builder.size;
        this.aspectRatio = builder.aspectRatio;
        this.id = builder.id;
        this.filePath = builder.filePath;
    }

    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Only a non-empty url counts; a material with no md5, size or file path is still valid.
     */
    @Override
    public boolean isValid() {
        //只判断url
        return !TextUtils.isEmpty(url);
    }

    /**
     * Prints only url, filePath and md5; size, aspect ratio and id are left out.
     */
    @Override
    public String toString() {
        return "MaterialImpl{" +
                "url='" + url + '\'' +
                "filePath='" + filePath + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
