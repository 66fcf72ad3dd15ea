/*
 * Immutable protobuf message holding two optional int32 version numbers, written and read through
 * the Wire ProtoAdapter in ADAPTER. Callers build instances with WxInfoBuilder. decode passes each
 * recognised tag to the builder's setters, keeps any other tag as an unknown field, and calls
 * build() to produce the message. encode writes fields 1 and 2 and then writes the unknown fields
 * back. A null field is treated as absent: it adds nothing to encodedSize, encode skips it and
 * toString leaves it out.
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
 * 微信相应参数数据
 */
public final class WxInfo extends Message<WxInfo, WxInfo.WxInfoBuilder> {
    private static final long serialVersionUID = 0L;
    /**
     * 编解码适配器
     */
    public static final ProtoAdapter<WxInfo> ADAPTER = new WxInfoAdapter();

    /**
     * wxOpenSdk版本号的默认值 0
     */
    public static final Integer DEFAULT_WX_OPEN_SDK_VER = Integer.valueOf(0);

    /**
     * wxApi版本号的默认值 0
     */
    public static final Integer DEFAULT_WX_API_VER = Integer.valueOf(0);

    /**
     * wx开平sdk版本号
     */
    public final Integer wxOpenSdkVer;

    /**
     * wxApi版本号
     */
    public final Integer wxApiVer;

    /**
     * Convenience constructor for a message with no unknown fields; either value may be null,
     * which leaves that field out of the encoding.
     */
    public WxInfo(Integer wxOpenSdkVer, Integer wxApiVer) {
        this(wxOpenSdkVer, wxApiVer, ByteString.EMPTY);
    }

    public WxInfo(Integer wxOpenSdkVer, Integer wxApiVer, ByteString unknownFields) {
        // The superclass keeps the unknown-field bytes so that encode can write them back
        // unchanged.
        super(ADAPTER, unknownFields);
        this.wxOpenSdkVer = wxOpenSdkVer;
        this.wxApiVer = wxApiVer;
    }

    @Override
    public WxInfoBuilder newBuilder() {
        return toBuilder();
    }

    public WxInfoBuilder toBuilder() {
        // Copies both values and the unknown fields into a fresh builder, so edits made on the
        // builder leave this immutable instance untouched.
        WxInfoBuilder builder = new WxInfoBuilder();
        builder.wxOpenSdkVer = wxOpenSdkVer;
        builder.wxApiVer = wxApiVer;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (wxOpenSdkVer != null) {
            builder.append(", wxOpenSdkVer=");
            builder.append(wxOpenSdkVer);
        }
        if (wxApiVer != null) {
            builder.append(", wxApiVer=");
            builder.append(wxApiVer);
        }
        // Each appended field begins with ", ", so replacing the first two characters gives e.g.
        // "WXInfo{wxOpenSdkVer=3, wxApiVer=7}"; if both fields are null the buffer is empty,
        // replace clamps its end to 0 and the result is "WXInfo{}".
        return builder.replace(0, 2, "WXInfo{").append('}').toString();
    }

    public static final class WxInfoAdapter extends ProtoAdapter<WxInfo> {
        public WxInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, WxInfo.class);
        }

        @Override
        public int encodedSize(WxInfo value) {
            // A set field costs one tag byte plus its varint, e.g. wxOpenSdkVer=5 adds 2 bytes,
            // while a negative int32 takes 10 varint bytes; this total must match what encode
            // writes.
            return (value.wxOpenSdkVer != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.wxOpenSdkVer) : 0)
                    + (value.wxApiVer != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.wxApiVer) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, WxInfo value) throws IOException {
            if (value.wxOpenSdkVer != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.wxOpenSdkVer);
            }
            if (value.wxApiVer != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.wxApiVer);
            }
            // Unknown fields are written after the known ones, so tags this class does not
            // recognise survive a decode/encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public WxInfo decode(ProtoReader reader) throws IOException {
            WxInfoBuilder builder = new WxInfoBuilder();
            // The token from beginMessage must be passed to endMessage, which closes this
            // length-delimited payload.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If a tag appears more than once, the setter overwrites the earlier value, so
                    // the last one wins.
                    case 1: {
                        // wx开平sdk版本号
                        builder.setWxOpenSdkVer(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 2: {
                        // wxApi版本号
                        builder.setWxApiVer(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    default: {
                        // For an unrecognised tag, its wire type selects the raw adapter that
                        // consumes the value, which is then stored for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Fields missing from the input stay null in the result; the DEFAULT_ constants are
            // not applied here.
            return builder.build();
        }

        @Override
        public WxInfo redact(WxInfo value) {
            // Keeps both version numbers and drops only the unknown fields.
            WxInfoBuilder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder used before build(). toBuilder assigns its public fields directly, and the
     * setters return this so calls can be chained.
     */
    public static final class WxInfoBuilder extends Message.Builder<WxInfo, WxInfoBuilder> {
        public Integer wxOpenSdkVer;

        public Integer wxApiVer;

        public WxInfoBuilder() {
        }

        /**
         * wx开平sdk版本号
         */
        public WxInfoBuilder setWxOpenSdkVer(Integer wxOpenSdkVer) {
            this.wxOpenSdkVer = wxOpenSdkVer;
            return this;
        }

        /**
         * wxApi版本号
         */
        public WxInfoBuilder setWxApiVer(Integer wxApiVer) {
            this.wxApiVer = wxApiVer;
            return this;
        }

        @Override
        public WxInfo build() {
            // buildUnknownFields packs everything added through addUnknownField or
            // addUnknownFields into the ByteString that the message stores.
            return new WxInfo(wxOpenSdkVer, wxApiVer, super.buildUnknownFields());
        }
    }
}
