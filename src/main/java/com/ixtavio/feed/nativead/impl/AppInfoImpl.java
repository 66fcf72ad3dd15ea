/*
 * Keeps one immutable set of app details parsed from a JSON object and can write them back out.
 * createFromJson reads every key into the nested Builder, build passes the Builder to the private
 * constructor, which copies each value into a final field, and the getters return those fields.
 * toJSONObject writes the same seventeen keys createFromJson reads, so the JSON survives a round
 * trip apart from float rounding of the score and null text fields. No validation is done
 * anywhere; missing keys leave zeros or empty strings.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.AppInfo;

import org.json.JSONObject;

/**
 * 应用基本信息
 */
public class AppInfoImpl extends AppInfo {

    /**
     * JSON key for each field; createFromJson and toJSONObject use the same constant per field, so
     * a rename changes the stored format in both directions at once.
     */
    private final static String KEY_URL = "url";
    private final static String KEY_NAME = "name";
    private final static String KEY_PACKAGE_NAME = "packageName";
    private final static String KEY_MD5 = "md5";
    private final static String KEY_SIZE = "size";
    private final static String KEY_SCORE = "score";
    private final static String KEY_COMMENT_NUM = "commentNum";
    private final static String KEY_DOWNLOAD_COUNT = "downloadCount";
    private final static String KEY_VERSION_NAME = "versionName";
    private final static String KEY_DEVELOPER = "developer";
    private final static String KEY_PRIVACY_URL = "privacyUrl";
    private final static String KEY_PERMISSION_URL = "permissionUrl";
    private final static String KEY_ICON_URL = "iconUrl";
    private final static String KEY_DYNAMIC_ICON_URL = "dynamicIconUrl";
    private final static String KEY_DESC = "desc";
    private final static String KEY_ONE_WORD_DESC = "oneWordDesc";
    private final static String KEY_DESC_URL = "descUrl";

    private static final String TAG = "AppInfoImpl";

    private final String url;
    private final String name;
    private final String packageName;
    private final String md5;
    /**
     * Read with optLong, so sizes beyond the int range are kept in full.
     */
    private final long size;
    /**
     * Stored as a float, so the parsed double is narrowed: 4.7 becomes the nearest float, which
     * toJSONObject later writes back as 4.699999809265137.
     */
    private final float score;
    private final int commentNum;
    /**
     * Held as a long; only the deprecated getDownloadCount narrows it to int.
     */
    private final long downloadCount;
    private final String versionName;
    private final String developer;
    private final String privacyUrl;
    private final String permissionUrl;
    private final String iconUrl;
    private final String dynamicIconUrl;
    private final String desc;
    private final String oneWordDesc;
    private final String descUrl;

    /**
     * Null or empty input returns null without logging; malformed JSON or a top level that is not
     * an object is logged and also returns null. Absent keys give empty strings from optString and
     * 0 from optLong and optInt, and score has an explicit 0.0 default, so {"name":"x"} yields
     * name x, size 0, commentNum 0 and score 0.0.
     */
    @Nullable
    public static AppInfoImpl createFromJson(String json){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        try{
            JSONObject jsonObj = new JSONObject(json);
            return new AppInfoImpl.Builder()
                    .setUrl(jsonObj.optString(KEY_URL))
                    .setName(jsonObj.optString(KEY_NAME))
                    .setPackageName(jsonObj.optString(KEY_PACKAGE_NAME))
                    .setMd5(jsonObj.optString(KEY_MD5))
                    .setSize(jsonObj.optLong(KEY_SIZE))
                    .setScore((float)jsonObj.optDouble(KEY_SCORE, 0.0D))
                    .setCommentNum(jsonObj.optInt(KEY_COMMENT_NUM))
                    .setDownloadCount(jsonObj.optLong(KEY_DOWNLOAD_COUNT))
                    .setVersionName(jsonObj.optString(KEY_VERSION_NAME))
                    .setDeveloper(jsonObj.optString(KEY_DEVELOPER))
                    .setPrivacyUrl(jsonObj.optString(KEY_PRIVACY_URL))
                    .setPermissionUrl(jsonObj.optString(KEY_PERMISSION_URL))
                    .setIconUrl(jsonObj.optString(KEY_ICON_URL))
                    .setDynamicIconUrl(jsonObj.optString(KEY_DYNAMIC_ICON_URL))
                    .setDesc(jsonObj.optString(KEY_DESC))
                    .setOneWordDesc(jsonObj.optString(KEY_ONE_WORD_DESC))
                    .setDescUrl(jsonObj.optString(KEY_DESC_URL))
                    .build();
        } catch(Exception e){
            // The exception is logged and swallowed, so the caller sees only the null returned
            // below.
            LogTool.w(TAG, "createFromJson", e);
        }
        return null;
    }

    /**
     * Numeric fields always appear in the result, while text fields left null by a Builder are
     * dropped, because Android's JSONObject.put removes a key when given null. The float score is
     * widened to double for put; a NaN or infinite score makes put throw, the catch logs it, and
     * the object returned lacks that key and every key after it.
     */
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try{
            result.put(KEY_URL, url);
            result.put(KEY_NAME, name);
            result.put(KEY_PACKAGE_NAME, packageName);
            result.put(KEY_MD5, md5);
            result.put(KEY_SIZE, size);
            result.put(KEY_SCORE, score);
            result.put(KEY_COMMENT_NUM, commentNum);
            result.put(KEY_DOWNLOAD_COUNT, downloadCount);
            result.put(KEY_VERSION_NAME, versionName);
            result.put(KEY_DEVELOPER, developer);
            result.put(KEY_PRIVACY_URL, privacyUrl);
            result.put(KEY_PERMISSION_URL, permissionUrl);
            result.put(KEY_ICON_URL, iconUrl);
            result.put(KEY_DYNAMIC_ICON_URL, dynamicIconUrl);
            result.put(KEY_DESC, desc);
            result.put(KEY_ONE_WORD_DESC, oneWordDesc);
            result.put(KEY_DESC_URL, descUrl);
        } catch(Exception e){
            LogTool.w("AppInfoImpl","toJson", e);
        }
        return result;
    }

    /**
     * Reached only through build; each value is copied once, so later setter calls on the same
     * Builder do not alter an instance already built.
     */
    private AppInfoImpl(Builder builder) {
        url = builder.url;
        name = builder.name;
        packageName = builder.packageName;
        md5 = builder.md5;
        size = builder.size;
        score = builder.score;
        commentNum = builder.commentNum;
        downloadCount = builder.downloadCount;
        versionName = builder.versionName;
        developer = builder.developer;
        privacyUrl = builder.privacyUrl;
        permissionUrl = builder.permissionUrl;
        iconUrl = builder.iconUrl;
        dynamicIconUrl = builder.dynamicIconUrl;
        desc = builder.desc;
        oneWordDesc = builder.oneWordDesc;
        descUrl = builder.descUrl;

    }

    @Override
    public int getCommentNum() {
        return commentNum;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getDescUrl() {
        return descUrl;
    }

    @Override
    public String getDeveloper() {
        return developer;
    }

    /**
     * Narrows the stored long with an int cast that keeps only the low 32 bits, so 3000000000
     * comes back as -1294967296; getDownloadCountLong returns the full value.
     */
    @Override
    @Deprecated
    public int getDownloadCount() {
        return (int) downloadCount;
    }

    @Override
    public long getDownloadCountLong() {
        return downloadCount;
    }

    @Override
    public String getDynamicIconUrl() {
        return dynamicIconUrl;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getOneWordDesc() {
        return oneWordDesc;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getPermissionUrl() {
        return permissionUrl;
    }

    @Override
    public String getPrivacyUrl() {
        return privacyUrl;
    }

    @Override
    public float getScore() {
        return score;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    /**
     * Mutable staging for the fields; every setter returns this for chaining, numeric fields start
     * at 0 and text fields at null until set, and each build call makes a new AppInfoImpl from the
     * current values.
     */
    public static final class Builder {
        private String url;
        private String name;
        private String packageName;
        private String md5;
        private long size;
        private float score = 0;
        private int commentNum = 0;
        private long downloadCount = 0;
        private String versionName;
        private String developer;
        private String privacyUrl;
        private String permissionUrl;
        private String iconUrl;
        private String dynamicIconUrl;
        private String desc;
        private String oneWordDesc;
        private String descUrl;

        /**
         * The int overload widens to the stored long, so both overloads store the same count for
         * values in the int range; a call with an int argument binds here rather than to the long
         * overload.
         */
        public Builder setDownloadCount(int downloadCount) {
            this.downloadCount = downloadCount;
            return this;
        }


        public Builder setDownloadCount(long downloadCount) {
            this.downloadCount = downloadCount;
            return this;
        }

        public AppInfoImpl build() {
            return new AppInfoImpl(this);
        }

        public Builder setCommentNum(int commentNum) {
            this.commentNum = commentNum;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setDescUrl(String descUrl) {
            this.descUrl = descUrl;
            return this;
        }

        public Builder setDeveloper(String developer) {
            this.developer = developer;
            return this;
        }

        public Builder setDynamicIconUrl(String dynamicIconUrl) {
            this.dynamicIconUrl = dynamicIconUrl;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setOneWordDesc(String oneWordDesc) {
            this.oneWordDesc = oneWordDesc;
            return this;
        }


        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setPermissionUrl(String permissionUrl) {
            this.permissionUrl = permissionUrl;
            return this;
        }

        public Builder setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        /**
         * Any float is stored as given, including negative, NaN or infinite values; no range is
         * enforced here, though a non-finite score later makes toJSONObject stop at that key.
         */
        public Builder setScore(float score) {
            this.score = score;
            return this;
        }

        public Builder setSize(long size) {
            this.size = size;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

    }

    /**
     * Builds one line of text from every field; a null text field prints as null between the
     * quotes, so null and empty values can be told apart.
     */
    @Override
    public String toString() {
        return "AppInfoImpl{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", packageName='" + packageName + '\'' +
                ", md5='" + md5 + '\'' +
                ", size=" + size +
                ", score=" + score +
                ", commentNum=" + commentNum +
                ", downloadCount=" + downloadCount +
                ", versionName='" + versionName + '\'' +
                ", developer='" + developer + '\'' +
                ", privacyUrl='" + privacyUrl + '\'' +
                ", permissionUrl='" + permissionUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", dynamicIconUrl='" + dynamicIconUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", oneWordDesc='" + oneWordDesc + '\'' +
                ", descUrl='" + descUrl + '\'' +
                '}';
    }
}
