/*
 * Holds optional colour overrides for video ad views as boxed Integers, plus an
 * OnMobilePlayListener. Values are set on the nested Builder and copied once by the constructor
 * into final fields; the colours are read through getters, while the listener is a public field
 * with no getter. A null colour means none was set, because every Builder field starts null and
 * every setter accepts null.
 */
package com.ixtavio.ca.video.ui.api.params;

/**
 * @Description: 视频样式
 */
public class UiConfig {
    /**
     * Read directly as a field; null unless setOnMobilePlayListener was called.
     */
    public final OnMobilePlayListener mOnMobilePlayListener;
    /**
     * Integer rather than int so that an unset colour can stay null.
     */
    private final Integer mTitleTextColor;
    private final Integer mSubTitleTextColor;
    private final Integer mImagePlaceHolderColor;
    private final Integer mAdViewBackgroundColor;
    private final Integer mAdFlagTextColor;
    private final Integer mCloseIconColor;
    private final Integer mAppInfoTextColor;
    private final Integer mAppInfoLinkColor;
    private final Integer mButtonColor;

    /**
     * Values are copied at call time, so changing the builder afterwards leaves this object as it
     * was.
     */
    public UiConfig(Builder builder) {
        this.mOnMobilePlayListener = builder.mOnMobilePlayListener;
        this.mTitleTextColor = builder.mTitleTextColor;
        this.mSubTitleTextColor = builder.mSubTitleTextColor;
        this.mImagePlaceHolderColor = builder.mImagePlaceHolderColor;
        this.mAdViewBackgroundColor = builder.mAdViewBackgroundColor;
        this.mAdFlagTextColor = builder.mAdFlagTextColor;
        this.mCloseIconColor = builder.mCloseIconColor;
        this.mAppInfoTextColor = builder.mAppInfoTextColor;
        this.mAppInfoLinkColor = builder.mAppInfoLinkColor;
        this.mButtonColor = builder.mButtonColor;
    }

    /**
     * Every colour getter may return null, and unboxing such a value into an int throws
     * NullPointerException, so check for null before applying it.
     */
    public Integer getAdFlagTextColor() {
        return mAdFlagTextColor;
    }

    public Integer getAdViewBackgroundColor() {
        return mAdViewBackgroundColor;
    }

    public Integer getAppInfoLinkColor() {
        return mAppInfoLinkColor;
    }

    public Integer getAppInfoTextColor() {
        return mAppInfoTextColor;
    }

    public Integer getButtonColor() {
        return mButtonColor;
    }

    public Integer getCloseIconColor() {
        return mCloseIconColor;
    }

    public Integer getImagePlaceHolderColor() {
        return mImagePlaceHolderColor;
    }

    public Integer getSubTitleTextColor() {
        return mSubTitleTextColor;
    }

    public Integer getTitleTextColor() {
        return mTitleTextColor;
    }

    /**
     * Every field starts null, so build() with no setter calls gives a config whose getters all
     * return null and whose listener is null.
     */
    public static class Builder {
        private OnMobilePlayListener mOnMobilePlayListener;
        private Integer mTitleTextColor;
        private Integer mSubTitleTextColor;
        private Integer mImagePlaceHolderColor;
        private Integer mAdViewBackgroundColor;
        private Integer mAdFlagTextColor;
        private Integer mCloseIconColor;
        private Integer mAppInfoTextColor;
        private Integer mAppInfoLinkColor;
        private Integer mButtonColor;

        public Builder() {
        }

        public UiConfig build() {
            return new UiConfig(this);
        }

        /**
         * Each setter stores its argument, null included, and returns this for chaining; null
         * clears an earlier value, e.g. setButtonColor(c).setButtonColor(null) leaves
         * getButtonColor() returning null.
         */
        public Builder setAdFlagTextColor(Integer adFlagTextColor) {
            this.mAdFlagTextColor = adFlagTextColor;
            return this;
        }

        public Builder setAdViewBackgroundColor(Integer adViewBackgroundColor) {
            this.mAdViewBackgroundColor = adViewBackgroundColor;
            return this;
        }

        public Builder setAppInfoLinkColor(Integer appInfoLinkColor) {
            this.mAppInfoLinkColor = appInfoLinkColor;
            return this;
        }

        public Builder setAppInfoTextColor(Integer appInfoTextColor) {
            this.mAppInfoTextColor = appInfoTextColor;
            return this;
        }

        public Builder setButtonColor(Integer buttonColor) {
            this.mButtonColor = buttonColor;
            return this;
        }

        public Builder setCloseIconColor(Integer closeIconColor) {
            this.mCloseIconColor = closeIconColor;
            return this;
        }

        public Builder setImagePlaceHolderColor(Integer imagePlaceHolderColor) {
            this.mImagePlaceHolderColor = imagePlaceHolderColor;
            return this;
        }

        /**
         * Keeps the listener reference as given, without copying it.
         */
        public Builder setOnMobilePlayListener(OnMobilePlayListener onMobilePlayListener) {
            this.mOnMobilePlayListener = onMobilePlayListener;
            return this;
        }

        public Builder setSubTitleTextColor(Integer subTitleTextColor) {
            this.mSubTitleTextColor = subTitleTextColor;
            return this;
        }

        public Builder setTitleTextColor(Integer titleTextColor) {
            this.mTitleTextColor = titleTextColor;
            return this;
        }
    }

    @Override
    public String toString() {
        // Prints the prefix UIConfig and every field, with colours as decimal ints or null, e.g. a
        // colour of 0xFF000000 appears as -16777216.
        return "UIConfig{" + "mOnMobilePlayListener = " + mOnMobilePlayListener + ","
                + "mTitleTextColor = " + mTitleTextColor + ","
                + "mSubTitleTextColor = " + mSubTitleTextColor + ","
                + "mImagePlaceHolderColor = " + mImagePlaceHolderColor + ","
                + "mAdViewBackgroundColor = " + mAdViewBackgroundColor + ","
                + "mAdFlagTextColor = " + mAdFlagTextColor + ","
                + "mCloseIconColor = " + mCloseIconColor + ","
                + "mAppInfoTextColor = " + mAppInfoTextColor + ","
                + "mAppInfoLinkColor = " + mAppInfoLinkColor + ","
                + "mButtonColor = " + mButtonColor + "}";
    }
}
