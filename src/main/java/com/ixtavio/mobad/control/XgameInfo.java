/*
 * Immutable protobuf message reporting whether the game center is installed (field 1, bool) and
 * its apk and sdk version strings (fields 2 and 3). XgameInfoAdapter sizes, writes and reads the
 * message. When decoding, it fills an XgameInfoBuilder with the known fields and any unrecognised
 * tags, then calls build() to create the instance. A null field counts as absent: it adds zero to
 * the size, is not written and is not shown by toString. encodedSize and encode must cover the
 * same fields in step, because a parent message writes this message's length prefix from
 * encodedSize.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * 小游戏中心 能力数据
 */
public final class XgameInfo extends Message<XgameInfo, XgameInfo.XgameInfoBuilder> {
    private static final long serialVersionUID = 0L;
    /**
     * 编解码适配器
     */
    public static final ProtoAdapter<XgameInfo> ADAPTER = new XgameInfoAdapter();

    /**
     * 游戏中心是否安装 默认值为false
     */
    public static final Boolean DEFAULT_INSTALLED = Boolean.FALSE;

    /**
     * 游戏中心是否安装
     */
    public final Boolean installed;

    /**
     * 游戏中心apk的版本信息
     */
    public final String version;

    /**
     * 游戏中心sdk的版本信息
     */
    public final String sdkVersion;

    /**
     * This is the only constructor, so callers that bypass the builder must supply unknownFields
     * themselves, e.g. ByteString.EMPTY when there are none.
     */
    public XgameInfo(Boolean installed, String version, String sdkVersion,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.installed = installed;
        this.version = version;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public XgameInfoBuilder newBuilder() {
        return toBuilder();
    }

    public XgameInfoBuilder toBuilder() {
        // Copies the three values and the unknown fields into a new builder, so changing the
        // builder does not affect this instance.
        XgameInfoBuilder builder = new XgameInfoBuilder();
        builder.installed = installed;
        builder.version = version;
        builder.sdkVersion = sdkVersion;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (installed != null) {
            builder.append(", installed=");
            builder.append(installed);
        }
        if (version != null) {
            builder.append(", version=");
            builder.append(version);
        }
        if (sdkVersion != null) {
            builder.append(", sdkVersion=");
            builder.append(sdkVersion);
        }
        // Every appended field starts with ", ", which the prefix replaces, e.g.
        // "XgameInfo{installed=true, version=1.2}"; strings are printed without quotes, and when
        // all fields are null the output is "XgameInfo{}".
        return builder.replace(0, 2, "XgameInfo{").append('}').toString();
    }

    public static final class XgameInfoAdapter extends ProtoAdapter<XgameInfo> {
        public XgameInfoAdapter() {
            // LENGTH_DELIMITED means a parent message embeds this one as a byte string with a
            // length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, XgameInfo.class);
        }

        @Override
        public int encodedSize(XgameInfo value) {
            // installed=true adds 2 bytes (tag plus a one-byte bool); version "1.2" adds 5 bytes
            // (tag, a length of 3, then three UTF-8 bytes); an empty string is not null and still
            // costs 2 bytes.
            return (value.installed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.installed) : 0)
                    + (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.version) : 0)
                    + (value.sdkVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sdkVersion) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, XgameInfo value) throws IOException {
            if (value.installed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.installed);
            }
            // Only null values are skipped; an empty string is still written, so a decoder sees
            // that field as present.
            if (value.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
            }
            if (value.sdkVersion != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sdkVersion);
            }
            // Unknown fields go last, so tags from a newer schema are carried through unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public XgameInfo decode(ProtoReader reader) throws IOException {
            XgameInfoBuilder builder = new XgameInfoBuilder();
            // endMessage later needs this token to finish reading exactly this message's bytes.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's payload is exhausted.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If a tag repeats, the later value replaces the earlier one through the
                    // setter.
                    case 1: {
                        // 游戏中心是否安装
                        builder.setInstalled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    }
                    case 2: {
                        // 游戏中心apk的版本信息
                        builder.setVersion(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 3: {
                        // 游戏中心sdk的版本信息
                        builder.setSdkVersion(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    default: {
                        // The wire type of an unrecognised tag selects the raw adapter that
                        // consumes its value, and the value is kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // A missing installed field stays null rather than DEFAULT_INSTALLED, so callers can
            // tell "not sent" apart from false.
            return builder.build();
        }

        @Override
        public XgameInfo redact(XgameInfo value) {
            // Keeps all three known fields and removes only the unknown fields.
            XgameInfoBuilder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable collector for the three fields. toBuilder writes its public fields directly, and
     * each setter returns this for chaining.
     */
    public static final class XgameInfoBuilder extends Message.Builder<XgameInfo, XgameInfoBuilder> {
        public Boolean installed;

        public String version;

        public String sdkVersion;

        public XgameInfoBuilder() {
        }

        /**
         * 游戏中心是否安装
         */
        public XgameInfoBuilder setInstalled(Boolean installed) {
            this.installed = installed;
            return this;
        }

        /**
         * 游戏中心apk的版本信息
         */
        public XgameInfoBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        /**
         * 游戏中心sdk的版本信息
         */
        public XgameInfoBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        @Override
        public XgameInfo build() {
            // buildUnknownFields turns the unknown fields collected during decode or copied by
            // toBuilder into the ByteString the message stores.
            return new XgameInfo(installed, version, sdkVersion, super.buildUnknownFields());
        }
    }
}
