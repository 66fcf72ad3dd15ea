/*
 * Holds one channel's settings as an immutable Wire protobuf message: a required channel and app
 * id, an optional logo URL and app key, and seven optional ad configurations. ChannelInfoAdapter
 * turns the message into bytes and back using field tags 1 to 11, and it also computes the encoded
 * size and builds redacted copies. Decoding and copying both go through a mutable
 * ChannelInfoBuilder, whose buildChannelInfo enforces the two required fields. Tags this class
 * does not know are kept as unknown fields on the message, so decoding and then re-encoding passes
 * them through.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 渠道信息
 */
public final class ChannelInfo extends Message<ChannelInfo, ChannelInfo.ChannelInfoBuilder> {
    /**
     * 渠道
     */
    public final Channel2 channel;

    /**
     * 应用id
     */
    public final String appId;

    /**
     * logo地址
     */
    public final String logoUrl;

    /**
     * banner广告配置
     */
    public final AdConfig2 bannerAdConfig;

    /**
     * 插屏广告配置
     */
    public final AdConfig2 interstitialAdConfig;

    /**
     * 插屏视频广告配置
     */
    public final AdConfig2 interstitialVideoAdConfig;

    /**
     * 激励视频广告配置
     */
    public final AdConfig2 rewardVideoAdConfig;

    /**
     * 原生广告配置
     */
    public final AdConfig2 nativeAdConfig;

    /**
     * 原生模板广告配置
     */
    public final AdConfig2 nativeTemplateAdConfig;

    /**
     * 闪屏广告配置
     */
    public final AdConfig2 splashAdConfig;

    /**
     * 应用key
     */
    public final String appKey;

    private static final long serialVersionUID = 0L;

    /**
     * Shared adapter that each instance hands to the Message superclass. Wire serialization,
     * equality and hashing go through it.
     */
    public static final ProtoAdapter<ChannelInfo> ADAPTER = new ChannelInfoAdapter();

    public static final Channel2 DEFAULT_CHANNEL = Channel2.UNKNOWN;

    /**
     * Does no validation, so the channel and appId required rules are enforced only by
     * buildChannelInfo. byteString carries the unknown fields read during decoding and is passed
     * to the superclass.
     */
    public ChannelInfo(Channel2 channel, String appId, String logoUrl, AdConfig2 bannerAdConfig, AdConfig2 interstitialAdConfig, AdConfig2 interstitialVideoAdConfig, AdConfig2 rewardVideoAdConfig, AdConfig2 nativeAdConfig, AdConfig2 nativeTemplateAdConfig, AdConfig2 splashAdConfig, String appKey, ByteString byteString) {
        super(ADAPTER, byteString);
        this.channel = channel;
        this.appId = appId;
        this.logoUrl = logoUrl;
        this.bannerAdConfig = bannerAdConfig;
        this.interstitialAdConfig = interstitialAdConfig;
        this.interstitialVideoAdConfig = interstitialVideoAdConfig;
        this.rewardVideoAdConfig = rewardVideoAdConfig;
        this.nativeAdConfig = nativeAdConfig;
        this.nativeTemplateAdConfig = nativeTemplateAdConfig;
        this.splashAdConfig = splashAdConfig;
        this.appKey = appKey;
    }

    /**
     * Copies every field reference and the unknown fields into a fresh builder. A caller can
     * change a few values and rebuild without losing tags this class does not know.
     * redactChannelInfo starts from this copy.
     */
    public ChannelInfoBuilder newChannelInfoBuilder() {
        ChannelInfoBuilder builder = new ChannelInfoBuilder();
        builder.channel = this.channel;
        builder.appId = this.appId;
        builder.logoUrl = this.logoUrl;
        builder.bannerAdConfig = this.bannerAdConfig;
        builder.interstitialAdConfig = this.interstitialAdConfig;
        builder.interstitialVideoAdConfig = this.interstitialVideoAdConfig;
        builder.rewardVideoAdConfig = this.rewardVideoAdConfig;
        builder.nativeAdConfig = this.nativeAdConfig;
        builder.nativeTemplateAdConfig = this.nativeTemplateAdConfig;
        builder.splashAdConfig = this.splashAdConfig;
        builder.appKey = this.appKey;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Generic Wire entry point; it returns the same fully populated builder as
     * newChannelInfoBuilder.
     */
    @Override
    public Message.Builder<ChannelInfo, ChannelInfoBuilder> newBuilder() {
        return newChannelInfoBuilder();
    }

    /**
     * channel and appId are always printed, as "null" when unset, while each other field appears
     * only when it is non-null.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each segment begins with ", ", which works because this first segment is always appended
        // and is later rewritten into the class prefix.
        stringBuilder.append(", channel=");
        stringBuilder.append(this.channel);
        stringBuilder.append(", appId=");
        stringBuilder.append(this.appId);
        if (this.logoUrl != null) {
            stringBuilder.append(", logoUrl=");
            stringBuilder.append(this.logoUrl);
        }
        if (this.bannerAdConfig != null) {
            stringBuilder.append(", bannerAdConfig=");
            stringBuilder.append(this.bannerAdConfig);
        }
        if (this.interstitialAdConfig != null) {
            stringBuilder.append(", interstitialAdConfig=");
            stringBuilder.append(this.interstitialAdConfig);
        }
        if (this.interstitialVideoAdConfig != null) {
            stringBuilder.append(", interstitialVideoAdConfig=");
            stringBuilder.append(this.interstitialVideoAdConfig);
        }
        if (this.rewardVideoAdConfig != null) {
            stringBuilder.append(", rewardVideoAdConfig=");
            stringBuilder.append(this.rewardVideoAdConfig);
        }
        if (this.nativeAdConfig != null) {
            stringBuilder.append(", nativeAdConfig=");
            stringBuilder.append(this.nativeAdConfig);
        }
        if (this.nativeTemplateAdConfig != null) {
            stringBuilder.append(", nativeTemplateAdConfig=");
            stringBuilder.append(this.nativeTemplateAdConfig);
        }
        if (this.splashAdConfig != null) {
            stringBuilder.append(", splashAdConfig=");
            stringBuilder.append(this.splashAdConfig);
        }
        if (this.appKey != null) {
            stringBuilder.append(", appKey=");
            stringBuilder.append(this.appKey);
        }
        // Swaps the leading ", " for the opening brace text. For example ", channel=X, appId=a"
        // becomes "ChannelInfo{channel=X, appId=a", and the next line closes it with "}".
        StringBuilder replace = stringBuilder.replace(0, 2, "ChannelInfo{");
        replace.append('}');
        return replace.toString();
    }


    /**
     * Uses length-delimited encoding, so a ChannelInfo nested inside another message is written as
     * a length prefix followed by its bytes.
     */
    public static final class ChannelInfoAdapter extends ProtoAdapter<ChannelInfo> {
        public ChannelInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ChannelInfo.class);
        }

        /**
         * Must agree byte for byte with encodeChannelInfo, because Wire uses this size as the
         * length prefix when the message is nested. Any field added to one method has to be added
         * to the other.
         */
        public int computeEncodedSize(ChannelInfo value) {
            // Tags 1 and 2 are always counted, matching the unconditional writes in
            // encodeChannelInfo.
            int sizeWithTag = Channel2.ADAPTER.encodedSizeWithTag(1, value.channel) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.appId);

            String logoUrl = value.logoUrl;
            // Each optional field adds its tag, length and payload size only when it is non-null.
            // With only logoUrl set, the total is the sizes of tags 1, 2 and 3 plus any unknown
            // bytes.
            int sizeWithLogoUrl = sizeWithTag + (logoUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, logoUrl) : 0);
            AdConfig2 bannerAdConfig = value.bannerAdConfig;
            int sizeWithBannerAdConfig = sizeWithLogoUrl + (bannerAdConfig != null ? AdConfig2.ADAPTER.encodedSizeWithTag(4, bannerAdConfig) : 0);
            AdConfig2 interstitialAdConfig = value.interstitialAdConfig;
            int sizeWithInterstitialAdConfig = sizeWithBannerAdConfig + (interstitialAdConfig != null ? AdConfig2.ADAPTER.encodedSizeWithTag(5, interstitialAdConfig) : 0);
            AdConfig2 interstitialVideoAdConfig = value.interstitialVideoAdConfig;
            int sizeWithInterstitialVideoAdConfig = sizeWithInterstitialAdConfig + (interstitialVideoAdConfig != null ? AdConfig2.ADAPTER.encodedSizeWithTag(6, interstitialVideoAdConfig) : 0);
            AdConfig2 rewardVideoAdConfig = value.rewardVideoAdConfig;
            int sizeWithRewardVideoAdConfig = sizeWithInterstitialVideoAdConfig + (rewardVideoAdConfig != null ? AdConfig2.ADAPTER.encodedSizeWithTag(7, rewardVideoAdConfig) : 0);
            AdConfig2 nativeAdConfig = value.nativeAdConfig;
            int sizeWithNativeAdConfig = sizeWithRewardVideoAdConfig + (nativeAdConfig != null ? AdConfig2.ADAPTER.encodedSizeWithTag(8, nativeAdConfig) : 0);
            AdConfig2 nativeTemplateAdConfig = value.nativeTemplateAdConfig;
            int sizeWithNativeTemplateAdConfig = sizeWithNativeAdConfig + (nativeTemplateAdConfig != null ? AdConfig2.ADAPTER.encodedSizeWithTag(9, nativeTemplateAdConfig) : 0);
            AdConfig2 splashAdConfig = value.splashAdConfig;
            int sizeWithSplashAdConfig = sizeWithNativeTemplateAdConfig + (splashAdConfig != null ? AdConfig2.ADAPTER.encodedSizeWithTag(10, splashAdConfig) : 0);
            String appKey = value.appKey;
            // Unknown fields are already raw encoded bytes, so their byte count is added as is.
            return sizeWithSplashAdConfig + (appKey != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, appKey) : 0) + value.unknownFields().size();
        }

        /**
         * Reads fields in any order into a builder and builds only when the reader signals the end
         * of the message. If a tag appears twice, the setter keeps the last value read.
         */
        public ChannelInfo decodeChannelInfo(ProtoReader reader) throws IOException {
            ChannelInfoBuilder builder = new ChannelInfoBuilder();
            // The token from beginMessage must be handed back to endMessage so the reader can
            // check that exactly this message's bytes were consumed.
            long token = reader.beginMessage();
            while (true) {
                int literal = reader.nextTag();
                // -1 is the reader's end-of-message marker. Only at this point are the required
                // fields checked, and a missing one throws.
                if (literal == -1) {
                    reader.endMessage(token);
                    return builder.buildChannelInfo();
                }
                switch (literal) {
                    case 1:
                        try {
                            builder.setChannel(Channel2.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(literal, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        builder.setAppId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.setLogoUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.setBannerAdConfig(AdConfig2.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.setInterstitialAdConfig(AdConfig2.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.setInterstitialVideoAdConfig(AdConfig2.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.setRewardVideoAdConfig(AdConfig2.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.setNativeAdConfig(AdConfig2.ADAPTER.decode(reader));
                        break;
                    case 9:
                        builder.setNativeTemplateAdConfig(AdConfig2.ADAPTER.decode(reader));
                        break;
                    case 10:
                        builder.setSplashAdConfig(AdConfig2.ADAPTER.decode(reader));
                        break;
                    case 11:
                        builder.setAppKey(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Any other tag is read with the encoding found on the wire and stored raw, so
                    // the message carries it through to the next encode.
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(literal, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Writes the known fields in ascending tag order. channel and appId are written
         * unconditionally, while the other fields are skipped when null, mirroring
         * computeEncodedSize.
         */
        public void encodeChannelInfo(ProtoWriter writer, ChannelInfo value) throws IOException {
            Channel2.ADAPTER.encodeWithTag(writer, 1, value.channel);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.appId);
            String logoUrl = value.logoUrl;
            if (logoUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, logoUrl);
            }
            AdConfig2 bannerAdConfig = value.bannerAdConfig;
            if (bannerAdConfig != null) {
                AdConfig2.ADAPTER.encodeWithTag(writer, 4, bannerAdConfig);
            }
            AdConfig2 interstitialAdConfig = value.interstitialAdConfig;
            if (interstitialAdConfig != null) {
                AdConfig2.ADAPTER.encodeWithTag(writer, 5, interstitialAdConfig);
            }
            AdConfig2 interstitialVideoAdConfig = value.interstitialVideoAdConfig;
            if (interstitialVideoAdConfig != null) {
                AdConfig2.ADAPTER.encodeWithTag(writer, 6, interstitialVideoAdConfig);
            }
            AdConfig2 rewardVideoAdConfig = value.rewardVideoAdConfig;
            if (rewardVideoAdConfig != null) {
                AdConfig2.ADAPTER.encodeWithTag(writer, 7, rewardVideoAdConfig);
            }
            AdConfig2 nativeAdConfig = value.nativeAdConfig;
            if (nativeAdConfig != null) {
                AdConfig2.ADAPTER.encodeWithTag(writer, 8, nativeAdConfig);
            }
            AdConfig2 nativeTemplateAdConfig = value.nativeTemplateAdConfig;
            if (nativeTemplateAdConfig != null) {
                AdConfig2.ADAPTER.encodeWithTag(writer, 9, nativeTemplateAdConfig);
            }
            AdConfig2 splashAdConfig = value.splashAdConfig;
            if (splashAdConfig != null) {
                AdConfig2.ADAPTER.encodeWithTag(writer, 10, splashAdConfig);
            }
            String appKey = value.appKey;
            if (appKey != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, appKey);
            }
            // Unknown fields are appended after all known fields as their original raw bytes.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Produces a copy in which each non-null ad config is replaced by AdConfig2's redacted
         * form and all unknown fields are dropped. channel, appId, logoUrl and appKey are copied
         * unchanged.
         */
        public ChannelInfo redactChannelInfo(ChannelInfo value) {
            ChannelInfoBuilder builder = value.newChannelInfoBuilder();
            // The null check stops redact from being called on absent configs, and absent configs
            // stay null in the copy.
            AdConfig2 bannerAdConfig = builder.bannerAdConfig;
            if (bannerAdConfig != null) {
                builder.bannerAdConfig = AdConfig2.ADAPTER.redact(bannerAdConfig);
            }
            AdConfig2 interstitialAdConfig = builder.interstitialAdConfig;
            if (interstitialAdConfig != null) {
                builder.interstitialAdConfig = AdConfig2.ADAPTER.redact(interstitialAdConfig);
            }
            AdConfig2 interstitialVideoAdConfig = builder.interstitialVideoAdConfig;
            if (interstitialVideoAdConfig != null) {
                builder.interstitialVideoAdConfig = AdConfig2.ADAPTER.redact(interstitialVideoAdConfig);
            }
            AdConfig2 rewardVideoAdConfig = builder.rewardVideoAdConfig;
            if (rewardVideoAdConfig != null) {
                builder.rewardVideoAdConfig = AdConfig2.ADAPTER.redact(rewardVideoAdConfig);
            }
            AdConfig2 nativeAdConfig = builder.nativeAdConfig;
            if (nativeAdConfig != null) {
                builder.nativeAdConfig = AdConfig2.ADAPTER.redact(nativeAdConfig);
            }
            AdConfig2 nativeTemplateAdConfig = builder.nativeTemplateAdConfig;
            if (nativeTemplateAdConfig != null) {
                builder.nativeTemplateAdConfig = AdConfig2.ADAPTER.redact(nativeTemplateAdConfig);
            }
            AdConfig2 splashAdConfig = builder.splashAdConfig;
            if (splashAdConfig != null) {
                builder.splashAdConfig = AdConfig2.ADAPTER.redact(splashAdConfig);
            }
            // Clears the unknown fields so that no unrecognized data survives into the redacted
            // message.
            builder.clearUnknownFields();
            // Goes through the required-field check; this always passes because channel and appId
            // are copied from a message that already passed it.
            return builder.buildChannelInfo();
        }

        /**
         * Each of these four overrides forwards to the matching named method above, which is where
         * the actual logic lives.
         */
        @Override
        public ChannelInfo decode(ProtoReader protoReader) throws IOException {
            return decodeChannelInfo(protoReader);
        }

        @Override
        public void encode(ProtoWriter protoWriter, ChannelInfo channelInfo) throws IOException {
            encodeChannelInfo(protoWriter, channelInfo);
        }

        @Override
        public int encodedSize(ChannelInfo channelInfo) {
            return computeEncodedSize(channelInfo);
        }

        @Override
        public ChannelInfo redact(ChannelInfo channelInfo) {
            return redactChannelInfo(channelInfo);
        }
    }

    /**
     * Mutable holder with public fields, filled by decodeChannelInfo or newChannelInfoBuilder.
     * Setters return this for chaining and do not check for null, so passing null clears an
     * optional field.
     */
    public static final class ChannelInfoBuilder extends Message.Builder<ChannelInfo, ChannelInfoBuilder> {
        public Channel2 channel;
        public String appId;
        public String logoUrl;
        public AdConfig2 bannerAdConfig;
        public AdConfig2 interstitialAdConfig;
        public AdConfig2 interstitialVideoAdConfig;
        public AdConfig2 rewardVideoAdConfig;
        public AdConfig2 nativeAdConfig;
        public AdConfig2 nativeTemplateAdConfig;
        public AdConfig2 splashAdConfig;
        public String appKey;

        public ChannelInfoBuilder setChannel(Channel2 channel) {
            this.channel = channel;
            return this;
        }

        public ChannelInfoBuilder setBannerAdConfig(AdConfig2 bannerAdConfig) {
            this.bannerAdConfig = bannerAdConfig;
            return this;
        }

        public ChannelInfoBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Throws through Internal.missingRequiredFields when channel or appId is null, naming each
         * field that is missing. For example, a builder with only channel set fails with a message
         * naming appId. Otherwise it passes every field and the collected unknown fields to the
         * constructor.
         */
        public ChannelInfo buildChannelInfo() {
            String str = this.appId;
            if (this.channel == null || str == null) {
                throw Internal.missingRequiredFields(this.channel, "channel", this.appId, "appId");
            }
            return new ChannelInfo(this.channel, str, this.logoUrl, this.bannerAdConfig, this.interstitialAdConfig, this.interstitialVideoAdConfig, this.rewardVideoAdConfig, this.nativeAdConfig, this.nativeTemplateAdConfig, this.splashAdConfig, this.appKey, super.buildUnknownFields());
        }

        public ChannelInfoBuilder setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        /**
         * Wire's generic build delegates here, so the required-field check applies on both paths.
         */
        @Override
        public ChannelInfo build() {
            return buildChannelInfo();
        }

        public ChannelInfoBuilder setInterstitialAdConfig(AdConfig2 interstitialAdConfig) {
            this.interstitialAdConfig = interstitialAdConfig;
            return this;
        }

        public ChannelInfoBuilder setInterstitialVideoAdConfig(AdConfig2 interstitialVideoAdConfig) {
            this.interstitialVideoAdConfig = interstitialVideoAdConfig;
            return this;
        }

        public ChannelInfoBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public ChannelInfoBuilder setRewardVideoAdConfig(AdConfig2 rewardVideoAdConfig) {
            this.rewardVideoAdConfig = rewardVideoAdConfig;
            return this;
        }

        public ChannelInfoBuilder setNativeAdConfig(AdConfig2 nativeAdConfig) {
            this.nativeAdConfig = nativeAdConfig;
            return this;
        }

        public ChannelInfoBuilder setNativeTemplateAdConfig(AdConfig2 nativeTemplateAdConfig) {
            this.nativeTemplateAdConfig = nativeTemplateAdConfig;
            return this;
        }

        public ChannelInfoBuilder setSplashAdConfig(AdConfig2 splashAdConfig) {
            this.splashAdConfig = splashAdConfig;
            return this;
        }
    }
}
