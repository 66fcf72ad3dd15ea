/*
 * Collects download request fields in a Builder and, on build(), writes them into an
 * AdRequestParams view over the builder's parameter map. Extra string parameters go into that map
 * directly through addParam and its named shortcuts. The typed fields are held in the builder and
 * copied over by the private constructor, which reads them through the builder's static getters.
 * The built object reads a few fields back through the AdRequestParams view and exposes the raw
 * map through getParams.
 */
package app.download;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import oaps.request.AdRequestParams;

public class RequestParams2 {

    private Map<String, Object> params;
    public AdRequestParams request;

    public static Builder newBuilder() {
        return new Builder();
    }

    private RequestParams2(Builder builder) {
        // The map is the builder's own instance, not a copy, so addParam calls made on the builder
        // after build() also show up in getParams().
        params = builder.getParams(builder);
        request = AdRequestParams.create(params);
        // Strings are written only when non-empty, and type and priority only when non-zero, so
        // unset fields are not written. Because type defaults to 1, dtp is written as 1 unless
        // setType(0) was used.
        if (!TextUtils.isEmpty(builder.getUrl(builder))) {
            request.setUrl(builder.getUrl(builder));
        }
        if (!TextUtils.isEmpty(builder.getPath(builder))) {
            request.setPath(builder.getPath(builder));
        }
        if (!TextUtils.isEmpty(builder.getTitle(builder))) {
            request.setTitle(builder.getTitle(builder));
        }
        if (!TextUtils.isEmpty(builder.getPackageName(builder))) {
            request.setPackageName(builder.getPackageName(builder));
        }
        if (!TextUtils.isEmpty(builder.getIconUrl(builder))) {
            request.setIconUrl(builder.getIconUrl(builder));
        }
        if (!TextUtils.isEmpty(builder.getDesc(builder))) {
            request.setDesc(builder.getDesc(builder));
        }
        if (0 != builder.getType2(builder)) {
            request.setDtp(builder.getType2(builder));
        }
        if (0 != builder.getPriority(builder)) {
            request.setPriority(builder.getPriority(builder));
        }
        if (!TextUtils.isEmpty(builder.getExtra(builder))) {
            request.setExtra(builder.getExtra(builder));
        }
        if (!TextUtils.isEmpty(builder.getCategory(builder))) {
            request.setCategory(builder.getCategory(builder));
        }
        if (!TextUtils.isEmpty(builder.getLabel(builder))) {
            request.setLabel(builder.getLabel(builder));
        }
        if (!TextUtils.isEmpty(builder.getTag(builder))) {
            request.setTag(builder.getTag(builder));
        }
        // Level is written unconditionally, so an unset level goes in as 0.
        request.setLevel(builder.getLevel(builder));
        if (!TextUtils.isEmpty(builder.getRemark(builder))) {
            request.setRemark(builder.getRemark(builder));
        }

    }

    /**
     * These getters read through the AdRequestParams view rather than the builder's fields, so
     * they reflect what the constructor wrote.
     */
    public String getUrl() {
        return request.getUrl();
    }

    public String getPath() {
        return request.getPath();
    }

    public String getFileName() {
        return request.getFileName();
    }

    public String getPackageName() {
        return request.getPackageName();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getKey() {
        return request.getKey();
    }

    /**
     * Returns the value stored as dsp, the field DownloadRequests fills from a save dir, not a
     * version field.
     */
    public String getVersionName() {
        return request.getDsp();
    }

    public int getType() {
        return request.getDtp();
    }

    public String getTitle() {
        return request.getTitle();
    }

    public String getIconUrl() {
        return request.getIconUrl();
    }

    /**
     * True when dtp is 7, the value setSpecial(true) stores.
     */
    public boolean isSpecial() {
        return 7 == request.getDtp();
    }

    public static class Builder {
        private Map<String, Object> params;
        private String url;
        private String path;
        private String title;
        private String packageName;
        private String iconUrl;
        private String desc;
        /**
         * Defaults to 1, which setSpecial treats as the non-special value.
         */
        private int type = 1;
        private int priority;
        private String extra;

        private String category;
        private String label;
        private String tag;
        private int level;
        private String remark;

        public Builder() {
            this.params = new HashMap<>();
        }

        /**
         * Ignores an empty key, or a null or empty value, instead of storing it. A repeated key
         * replaces the earlier value.
         */
        public Builder addParam(String key, String value) {
            if (!TextUtils.isEmpty(key)) {
                if (null != value && !TextUtils.isEmpty(value)) {
                    params.put(key, value);
                }
            }
            return this;
        }

        /** Where the download was started from (the caller's position code), under "downPos". */
        public Builder setDownPos(String value) {
            return addParam("downPos", value);
        }

        /** The cost-per-download mark of an ad download, under "cpd". */
        public Builder setCpd(String value) {
            return addParam("cpd", value);
        }

        /** The channel the download is credited to, under "ch" like ChannelParams. */
        public Builder setChannel(String value) {
            return addParam(oaps.request.ChannelParams.KEY_CH, value);
        }

        /**
         * Goes through addParam, so an empty trace id is not stored.
         */
        public Builder setTraceId(String value) {
            return addParam(app.install.ParamKeys.KEY_TRACE_ID, value);
        }

        /**
         * These static getters take the builder explicitly and are what the RequestParams2
         * constructor reads from. getParams hands out the live map.
         */
        public static Map getParams(Builder builder) {
            return builder.params;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static String getCategory(Builder builder) {
            return builder.category;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static int getLevel(Builder builder) {
            return builder.level;
        }

        public static String getRemark(Builder builder) {
            return builder.remark;
        }

        public static String getPath(Builder builder) {
            return builder.path;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getPackageName(Builder builder) {
            return builder.packageName;
        }

        public static String getIconUrl(Builder builder) {
            return builder.iconUrl;
        }

        public static String getDesc(Builder builder) {
            return builder.desc;
        }

        public static int getType2(Builder builder) {
            return builder.type;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static String getExtra(Builder builder) {
            return builder.extra;
        }

        public Builder setUrl(String value) {
            this.url = value;
            return this;
        }

        public Builder setPath(String value) {
            this.path = value;
            return this;
        }

        public Builder setTitle(String value) {
            this.title = value;
            return this;
        }

        public Builder setDesc(String value) {
            this.desc = value;
            return this;
        }

        public Builder setIconUrl(String value) {
            this.iconUrl = value;
            return this;
        }

        public Builder setPackageName(String value) {
            this.packageName = value;
            return this;
        }

        public Builder setExtra(String value) {
            this.extra = value;
            return this;
        }

        public Builder setType(int value) {
            this.type = value;
            return this;
        }

        /**
         * Only switches between 1 and 7; any other type is left as it is. Example:
         * setType(5).setSpecial(true) keeps 5, while setSpecial(true) on a fresh builder gives 7.
         * A later setType call overrides the result.
         */
        public Builder setSpecial(boolean value) {
            if (7 == this.type || 1 == this.type) {
                this.type = value ? 7 : 1;
            }
            return this;
        }

        public Builder setPriority(int value) {
            this.priority = value;
            return this;
        }

        public Builder setCategory(String value) {
            this.category = value;
            return this;
        }

        public Builder setLabel(String value) {
            this.label = value;
            return this;
        }

        public Builder setTag(String value) {
            this.tag = value;
            return this;
        }

        public Builder setLevel(int value) {
            this.level = value;
            return this;
        }

        public Builder setRemark(String value) {
            this.remark = value;
            return this;
        }

        /**
         * Each call creates a new RequestParams2 over the same builder map, so objects built from
         * one builder share their parameters.
         */
        public RequestParams2 build() {
            return new RequestParams2(this);
        }
    }
}
