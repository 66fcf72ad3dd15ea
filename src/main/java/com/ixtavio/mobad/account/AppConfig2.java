/*
 * Holds an app's advertising configuration as an immutable Wire protobuf message. It has seven
 * nested AdConfig entries under tags 1–7 and download and device settings under tags 8–12.
 * Instances come from AppConfigBuilder, whether filled by hand, copied by toBuilder, or filled by
 * AppConfigAdapter.decode as it reads tagged fields. AppConfigAdapter.encode writes each non-null
 * field in tag order followed by any preserved unknown bytes, and encodedSize must count exactly
 * the same fields. redact rebuilds a copy with nested configs redacted and unknown fields dropped.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Every field is optional, and null means the field was absent on the wire. Decode leaves missing
 * fields null and does not fill them from the DEFAULT_ constants, so readers of these fields must
 * handle null.
 */
public final class AppConfig2 extends Message<AppConfig2, AppConfig2.AppConfigBuilder> {
    private static final long serialVersionUID = 0L;

    /**
     * The one adapter shared by all instances. It is passed to the Message super constructor, so
     * encoding any AppConfig2 goes through AppConfigAdapter.
     */
    public static final ProtoAdapter<AppConfig2> ADAPTER = new AppConfigAdapter();

    public static final Boolean DEFAULT_DEVICE_ID_REQUIRED         = false;
    public static final Integer DEFAULT_MAX_DOWNLOAD_NUMS          = 3;
    public static final Boolean DEFAULT_IS_SHOW_DOWNLOAD_TOAST_BAR = true;
    /**
     * Defined as the very same Boolean as the toast-bar default, so both defaults are true, and
     * editing the toast-bar default silently changes this one too.
     */
    public static final Boolean DEFAULT_IS_WIFI_REMIND_DOWNLOAD    = DEFAULT_IS_SHOW_DOWNLOAD_TOAST_BAR;
    public static final Integer DEFAULT_CONTROL_FLAGS = 0;
    /**
     * Tags 1 through 7 map, in declaration order, to the seven AdConfig fields from
     * interstitialAdConfig to splashAdConfig; the adapter methods depend on that mapping.
     */
    public final AdConfig interstitialAdConfig;

    public final AdConfig interstitialVideoAdConfig;

    public final AdConfig rewardVideoAdConfig;

    public final AdConfig nativeAdConfig;

    public final AdConfig nativeTemplateAdConfig;

    public final AdConfig bannerAdConfig;

    public final AdConfig splashAdConfig;

    /**
     * Tag 8, written as a protobuf bool.
     */
    public final Boolean deviceIdRequired;

    /**
     * Tag 9, written as an int32 varint.
     */
    public final Integer maxDownloadNums;

    public final Boolean isShowDownloadToastBar;

    public final Boolean isWifiRemindDownload;

    /**
     * Tag 12, an int32; under the protobuf varint rules a negative value takes ten bytes on the
     * wire.
     */
    public final Integer controlFlags;

    /**
     * Stores each argument as given, without validation and without applying defaults.
     * unknownFields goes to Message so that encode can write the unrecognised bytes back out.
     */
    public AppConfig2(AdConfig interstitialAdConfig, AdConfig interstitialVideoAdConfig, AdConfig rewardVideoAdConfig, AdConfig nativeAdConfig, AdConfig nativeTemplateAdConfig, AdConfig bannerAdConfig, AdConfig splashAdConfig, Boolean deviceIdRequired, Integer maxDownloadNums, Boolean isShowDownloadToastBar, Boolean isWifiRemindDownload, Integer controlFlags, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.interstitialAdConfig = interstitialAdConfig;
        this.interstitialVideoAdConfig = interstitialVideoAdConfig;
        this.rewardVideoAdConfig = rewardVideoAdConfig;
        this.nativeAdConfig = nativeAdConfig;
        this.nativeTemplateAdConfig = nativeTemplateAdConfig;
        this.bannerAdConfig = bannerAdConfig;
        this.splashAdConfig = splashAdConfig;
        this.deviceIdRequired = deviceIdRequired;
        this.maxDownloadNums = maxDownloadNums;
        this.isShowDownloadToastBar = isShowDownloadToastBar;
        this.isWifiRemindDownload = isWifiRemindDownload;
        this.controlFlags = controlFlags;

    }

    /**
     * Copies field references into a fresh builder, so the nested AdConfig objects are shared
     * rather than duplicated. Unknown fields are carried over so that a decode, edit and encode
     * round trip keeps them. Changing the builder never alters this message, because its fields
     * are final.
     */
    public AppConfigBuilder toBuilder() {
        AppConfigBuilder builder = new AppConfigBuilder();
        builder.interstitialAdConfig = this.interstitialAdConfig;
        builder.interstitialVideoAdConfig = this.interstitialVideoAdConfig;
        builder.rewardVideoAdConfig = this.rewardVideoAdConfig;
        builder.nativeAdConfig = this.nativeAdConfig;
        builder.nativeTemplateAdConfig = this.nativeTemplateAdConfig;
        builder.bannerAdConfig = this.bannerAdConfig;
        builder.splashAdConfig = this.splashAdConfig;
        builder.deviceIdRequired = this.deviceIdRequired;
        builder.maxDownloadNums = this.maxDownloadNums;
        builder.isShowDownloadToastBar = this.isShowDownloadToastBar;
        builder.isWifiRemindDownload = this.isWifiRemindDownload;
        builder.controlFlags = this.controlFlags;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public  Message.Builder newBuilder() {
        return this.toBuilder();
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " separator, and null fields are
        // skipped entirely.
        StringBuilder builder = new StringBuilder();
        if (this.interstitialAdConfig != null) {
            builder.append(", interstitialAdConfig=");
            builder.append(this.interstitialAdConfig);
        }

        if (this.interstitialVideoAdConfig != null) {
            builder.append(", interstitialVideoAdConfig=");
            builder.append(this.interstitialVideoAdConfig);
        }

        if (this.rewardVideoAdConfig != null) {
            builder.append(", rewardVideoAdConfig=");
            builder.append(this.rewardVideoAdConfig);
        }

        if (this.nativeAdConfig != null) {
            builder.append(", nativeAdConfig=");
            builder.append(this.nativeAdConfig);
        }

        if (this.nativeTemplateAdConfig != null) {
            builder.append(", nativeTemplateAdConfig=");
            builder.append(this.nativeTemplateAdConfig);
        }

        if (this.bannerAdConfig != null) {
            builder.append(", bannerAdConfig=");
            builder.append(this.bannerAdConfig);
        }

        if (this.splashAdConfig != null) {
            builder.append(", splashAdConfig=");
            builder.append(this.splashAdConfig);
        }

        if (this.deviceIdRequired != null) {
            builder.append(", deviceIdRequired=");
            builder.append(this.deviceIdRequired);
        }

        if (this.maxDownloadNums != null) {
            builder.append(", maxDownloadNums=");
            builder.append(this.maxDownloadNums);
        }

        if (this.isShowDownloadToastBar != null) {
            builder.append(", isShowDownloadToastBar=");
            builder.append(this.isShowDownloadToastBar);
        }

        if (this.isWifiRemindDownload != null) {
            builder.append(", isWifiRemindDownload=");
            builder.append(this.isWifiRemindDownload);
        }

        if (this.controlFlags != null) {
            builder.append(", controlFlags=");
            builder.append(this.controlFlags);
        }

        // The first two characters, always the leading ", " of the first present field, are
        // swapped for the prefix. With only maxDownloadNums = 3 set, ", maxDownloadNums=3" becomes
        // "AppConfig{maxDownloadNums=3}". When every field is null the buffer is empty, replace
        // clamps its end to the length, and the result is "AppConfig{}".
        return builder.replace(0, 2, "AppConfig{").append('}').toString();
    }

    /**
     * A mutable holder with public fields, used by callers, by toBuilder and by the adapter's
     * decode and redact. Setters return this so calls can be chained, and nothing is checked until
     * buildAppConfig.
     */
    public static final class AppConfigBuilder extends Message.Builder<AppConfig2, AppConfigBuilder> {
        public AdConfig interstitialAdConfig;
        public AdConfig interstitialVideoAdConfig;
        public AdConfig rewardVideoAdConfig;
        public AdConfig nativeAdConfig;
        public AdConfig nativeTemplateAdConfig;
        public AdConfig bannerAdConfig;
        public AdConfig splashAdConfig;
        public Boolean deviceIdRequired;
        public Integer maxDownloadNums;
        public Boolean isShowDownloadToastBar;
        public Boolean isWifiRemindDownload;
        public Integer controlFlags;
        public AppConfigBuilder() {
        }

        /**
         * Each setter overwrites the field, so setting the same field twice keeps only the second
         * value, and passing null marks the field absent.
         */
        public AppConfigBuilder setInterstitialAdConfig(AdConfig interstitialAdConfig) {
            this.interstitialAdConfig = interstitialAdConfig;
            return this;
        }

        public AppConfigBuilder setInterstitialVideoAdConfig(AdConfig interstitialVideoAdConfig) {
            this.interstitialVideoAdConfig = interstitialVideoAdConfig;
            return this;
        }

        public AppConfigBuilder setRewardVideoAdConfig(AdConfig rewardVideoAdConfig) {
            this.rewardVideoAdConfig = rewardVideoAdConfig;
            return this;
        }

        public AppConfigBuilder setNativeAdConfig(AdConfig nativeAdConfig) {
            this.nativeAdConfig = nativeAdConfig;
            return this;
        }

        public AppConfigBuilder setNativeTemplateAdConfig(AdConfig nativeTemplateAdConfig) {
            this.nativeTemplateAdConfig = nativeTemplateAdConfig;
            return this;
        }

        public AppConfigBuilder setBannerAdConfig(AdConfig bannerAdConfig) {
            this.bannerAdConfig = bannerAdConfig;
            return this;
        }

        public AppConfigBuilder setSplashAdConfig(AdConfig splashAdConfig) {
            this.splashAdConfig = splashAdConfig;
            return this;
        }

        public AppConfigBuilder setDeviceIdRequired(Boolean deviceIdRequired) {
            this.deviceIdRequired = deviceIdRequired;
            return this;
        }

        public AppConfigBuilder setMaxDownloadNums(Integer maxDownloadNums) {
            this.maxDownloadNums = maxDownloadNums;
            return this;
        }

        public AppConfigBuilder setIsShowDownloadToastBar(Boolean isShowDownloadToastBar) {
            this.isShowDownloadToastBar = isShowDownloadToastBar;
            return this;
        }

        public AppConfigBuilder setIsWifiRemindDownload(Boolean isWifiRemindDownload) {
            this.isWifiRemindDownload = isWifiRemindDownload;
            return this;
        }

        public AppConfigBuilder setControlFlags(Integer controlFlags) {
            this.controlFlags = controlFlags;
            return  this;
        }

        /**
         * Passes the current field values and the accumulated unknown fields to the constructor.
         * The builder stays usable afterwards, so calling it again yields another independent
         * message.
         */
        public AppConfig2 buildAppConfig() {
            return  new AppConfig2(this.interstitialAdConfig, this.interstitialVideoAdConfig, this.rewardVideoAdConfig, this.nativeAdConfig, this.nativeTemplateAdConfig, this.bannerAdConfig, this.splashAdConfig, this.deviceIdRequired, this.maxDownloadNums, this.isShowDownloadToastBar, this.isWifiRemindDownload, this.controlFlags, super.buildUnknownFields());
        }

        @Override
        public AppConfig2 build() {
            return buildAppConfig();
        }
    }

    /**
     * Converts AppConfig2 to and from the protobuf wire format. LENGTH_DELIMITED is the encoding
     * for embedded messages, so an AppConfig2 nested in another message is written as a length
     * prefix followed by these bytes.
     */
    public static final class AppConfigAdapter extends ProtoAdapter<AppConfig2> {
        public AppConfigAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, AppConfig2.class);
        }

        /**
         * Sums the tagged size of each non-null field plus the raw unknown bytes. It must match
         * encode field for field, because the result becomes the length prefix when this message
         * is embedded. For example, deviceIdRequired = true alone costs one tag byte plus one
         * value byte, 2 in total; adding controlFlags = 3 adds one tag byte for tag 12 plus one
         * value byte, giving 4.
         */
        public int encodedSize(AppConfig2 value) {
            return (value.interstitialAdConfig != null ? AdConfig.ADAPTER.encodedSizeWithTag(1, value.interstitialAdConfig) : 0) + (value.interstitialVideoAdConfig != null ? AdConfig.ADAPTER.encodedSizeWithTag(2, value.interstitialVideoAdConfig) : 0) + (value.rewardVideoAdConfig != null ? AdConfig.ADAPTER.encodedSizeWithTag(3, value.rewardVideoAdConfig) : 0) + (value.nativeAdConfig != null ? AdConfig.ADAPTER.encodedSizeWithTag(4, value.nativeAdConfig) : 0) + (value.nativeTemplateAdConfig != null ? AdConfig.ADAPTER.encodedSizeWithTag(5, value.nativeTemplateAdConfig) : 0) + (value.bannerAdConfig != null ? AdConfig.ADAPTER.encodedSizeWithTag(6, value.bannerAdConfig) : 0) + (value.splashAdConfig != null ? AdConfig.ADAPTER.encodedSizeWithTag(7, value.splashAdConfig) : 0) + (value.deviceIdRequired != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.deviceIdRequired) : 0) + (value.maxDownloadNums != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.maxDownloadNums) : 0) + (value.isShowDownloadToastBar != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isShowDownloadToastBar) : 0) + (value.isWifiRemindDownload != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.isWifiRemindDownload) : 0) + (value.controlFlags != null ? ProtoAdapter.INT32.encodedSizeWithTag(12, value.controlFlags) : 0) + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order and skips nulls, so an absent field produces no
         * bytes at all. The conditions here mirror encodedSize exactly.
         */
        public void encode(ProtoWriter writer, AppConfig2 value) throws IOException {
            if (value.interstitialAdConfig != null) {
                AdConfig.ADAPTER.encodeWithTag(writer, 1, value.interstitialAdConfig);
            }

            if (value.interstitialVideoAdConfig != null) {
                AdConfig.ADAPTER.encodeWithTag(writer, 2, value.interstitialVideoAdConfig);
            }

            if (value.rewardVideoAdConfig != null) {
                AdConfig.ADAPTER.encodeWithTag(writer, 3, value.rewardVideoAdConfig);
            }

            if (value.nativeAdConfig != null) {
                AdConfig.ADAPTER.encodeWithTag(writer, 4, value.nativeAdConfig);
            }

            if (value.nativeTemplateAdConfig != null) {
                AdConfig.ADAPTER.encodeWithTag(writer, 5, value.nativeTemplateAdConfig);
            }

            if (value.bannerAdConfig != null) {
                AdConfig.ADAPTER.encodeWithTag(writer, 6, value.bannerAdConfig);
            }

            if (value.splashAdConfig != null) {
                AdConfig.ADAPTER.encodeWithTag(writer, 7, value.splashAdConfig);
            }

            if (value.deviceIdRequired != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.deviceIdRequired);
            }

            if (value.maxDownloadNums != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.maxDownloadNums);
            }

            if (value.isShowDownloadToastBar != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isShowDownloadToastBar);
            }

            if (value.isWifiRemindDownload != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.isWifiRemindDownload);
            }

            if (value.controlFlags != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.controlFlags);
            }

            // Unrecognised fields kept from decode are appended verbatim after the known fields,
            // so data from a newer schema survives a round trip.
            writer.writeBytes(value.unknownFields());
        }

        public AppConfig2 decode(ProtoReader reader) throws IOException {
            AppConfigBuilder builder = new AppConfigBuilder();
            // The token marks where this message's bytes end; endMessage later needs the same
            // token to restore the reader to the enclosing message.
            long token = reader.beginMessage();

            while(true) {
                // nextTag returns -1 once this message's bytes are used up, which is the only way
                // out of the loop.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }

                switch(tag) {
                    case 1:
                        // A tag that appears more than once is not merged: the setter replaces the
                        // earlier value, so the last occurrence wins.
                        builder.setInterstitialAdConfig(AdConfig.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.setInterstitialVideoAdConfig(AdConfig.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.setRewardVideoAdConfig(AdConfig.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.setNativeAdConfig(AdConfig.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.setNativeTemplateAdConfig(AdConfig.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.setBannerAdConfig(AdConfig.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.setSplashAdConfig(AdConfig.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.setDeviceIdRequired(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        builder.setMaxDownloadNums(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 10:
                        builder.setIsShowDownloadToastBar(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 11:
                        builder.setIsWifiRemindDownload(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 12:
                        builder.setControlFlags(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // keep fields this message does not define
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // The peeked wire encoding chooses a raw adapter that can read any value
                        // of that encoding, so the bytes are consumed and stored unchanged for
                        // encode to write back.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            // Must come after the loop has consumed every field; skipping it would leave the
            // reader out of step with any enclosing message.
            reader.endMessage(token);
            // Fields never seen in the input remain null in the built message.
            return builder.buildAppConfig();
        }

        /**
         * Works on a copy made by toBuilder, so the input message is unchanged. Each non-null
         * nested AdConfig is replaced by its own redacted form, while the boolean and int fields
         * are copied unchanged.
         */
        public AppConfig2 redact(AppConfig2 value) {
            AppConfigBuilder builder = value.toBuilder();
            if (builder.interstitialAdConfig != null) {
                builder.interstitialAdConfig = AdConfig.ADAPTER.redact(builder.interstitialAdConfig);
            }

            if (builder.interstitialVideoAdConfig != null) {
                builder.interstitialVideoAdConfig = AdConfig.ADAPTER.redact(builder.interstitialVideoAdConfig);
            }

            if (builder.rewardVideoAdConfig != null) {
                builder.rewardVideoAdConfig = AdConfig.ADAPTER.redact(builder.rewardVideoAdConfig);
            }

            if (builder.nativeAdConfig != null) {
                builder.nativeAdConfig = AdConfig.ADAPTER.redact(builder.nativeAdConfig);
            }

            if (builder.nativeTemplateAdConfig != null) {
                builder.nativeTemplateAdConfig = AdConfig.ADAPTER.redact(builder.nativeTemplateAdConfig);
            }

            if (builder.bannerAdConfig != null) {
                builder.bannerAdConfig = AdConfig.ADAPTER.redact(builder.bannerAdConfig);
            }

            if (builder.splashAdConfig != null) {
                builder.splashAdConfig = AdConfig.ADAPTER.redact(builder.splashAdConfig);
            }

            // Unknown fields are dropped, since their contents cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.buildAppConfig();
        }
    }
}
