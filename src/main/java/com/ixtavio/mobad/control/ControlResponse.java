/*
 * Defines a Wire protobuf message that carries a required int32 response code, an optional message
 * string and twelve optional boolean switches, using field numbers 1 through 14.
 * ControlResponseAdapter converts it to wire bytes and back. Decode fills a ControlResponseBuilder
 * tag by tag and then calls build, while encode and encodedSize walk the same fields in the same
 * tag order and skip null optionals. Only build checks the code field, so input that lacks tag 1
 * fails there. Unrecognised tags are kept as unknown fields and written back out on encode, unless
 * redact removes them.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 接口响应
 */

public final class ControlResponse extends Message<ControlResponse, ControlResponse.ControlResponseBuilder> {
    /**
     * One adapter instance is passed to every message through the constructor's super call, so
     * serializing any ControlResponse goes through ControlResponseAdapter.
     */
    public static final ProtoAdapter<ControlResponse> ADAPTER = new ControlResponseAdapter();

    public static final Integer DEFAULT_CODE = 0;

    /**
     * Each boolean default below is initialised from the one declared just before it, so the whole
     * chain resolves to Boolean.FALSE. The declarations must stay in this order, because Java
     * rejects a static initializer that reads a later static field by its simple name.
     */
    public static final Boolean DEFAULT_TT_AD_ALLOWED = Boolean.FALSE;

    public static final Boolean DEFAULT_GDT_AD_ALLOWED = DEFAULT_TT_AD_ALLOWED;

    public static final Boolean DEFAULT_CACHE_AD_ALLOWED = DEFAULT_GDT_AD_ALLOWED;

    public static final Boolean DEFAULT_GG_AD_ALLOWED = DEFAULT_CACHE_AD_ALLOWED;

    public static final Boolean DEFAULT_FB_AD_ALLOWED = DEFAULT_GG_AD_ALLOWED;

    public static final Boolean DEFAULT_QUIC_ENABLE = DEFAULT_FB_AD_ALLOWED;
    
    public static final Boolean DEFAULT_JD_AD_ALLOWED = DEFAULT_QUIC_ENABLE;

    public static final Boolean DEFAULT_MTG_AD_ALLOWED = DEFAULT_JD_AD_ALLOWED;

    public static final Boolean DEFAULT_ADS_ALLOWED = DEFAULT_MTG_AD_ALLOWED;

    public static final Boolean DEFAULT_PANGLE_AD_ALLOWED = DEFAULT_ADS_ALLOWED;
    
    public static final Boolean DEFAULT_KS_AD_ALLOWED = DEFAULT_PANGLE_AD_ALLOWED;
    
    public static final Boolean DEFAULT_TOPON_ALLOWED = DEFAULT_KS_AD_ALLOWED;

    /**
     * A fixed serialization version means the Java serialized form does not depend on a hash
     * computed from the class shape.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 响应码
     */
    public final Integer code;

    /**
     * 响应码消息
     */
    public final String msg;

    /**
     * TT广告位许可
     */
    public final Boolean ttAdAllowed;

    /**
     * GDT广告位许可
     */
    public final Boolean gdtAdAllowed;

    /**
     * 缓存广告位许可
     */
    public final Boolean cacheAdAllowed;

    /**
     * GG广告位许可
     */
    public final Boolean ggAdAllowed;

    /**
     * FB广告位许可
     */
    public final Boolean fbAdAllowed;

    /**
     * quic开关
     */
    public final Boolean quicEnable;

    /**
     * JD广告位许可
     */
    public final Boolean jdAdAllowed;

    /**
     * Mtg广告位许可
     */
    public final Boolean mtgAdAllowed;

    /**
     * ads开关
     */
    public final Boolean adsAllowed;

    /**
     * Pangle广告位许可
     */
    public final Boolean pangleAdAllowed;
    
    /**
     * Ks广告位许可
     */
    public final Boolean ksAdAllowed;
    
    /**
     * Topon广告位许可
     */
    public final Boolean toponAllowed;

    /**
     * Stores each argument as given, with no null checks, so calling this directly can yield an
     * instance whose code is null. The builder is the route that checks. unknownFields holds bytes
     * from tags this class does not recognise and is handed to the Wire base class together with
     * ADAPTER.
     */
    public ControlResponse(Integer code, String msg, Boolean ttAdAllowed, Boolean gdtAdAllowed, Boolean cacheAdAllowed, Boolean ggAdAllowed, Boolean fbAdAllowed, Boolean quicEnable, Boolean jdAdAllowed, Boolean mtgAdAllowed, Boolean adsAllowed, Boolean pangleAdAllowed, Boolean ksAdAllowed, Boolean toponAllowed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.msg = msg;
        this.ttAdAllowed = ttAdAllowed;
        this.gdtAdAllowed = gdtAdAllowed;
        this.cacheAdAllowed = cacheAdAllowed;
        this.ggAdAllowed = ggAdAllowed;
        this.fbAdAllowed = fbAdAllowed;
        this.quicEnable = quicEnable;
        this.jdAdAllowed = jdAdAllowed;
        this.mtgAdAllowed = mtgAdAllowed;
        this.adsAllowed = adsAllowed;
        this.pangleAdAllowed = pangleAdAllowed;
        this.ksAdAllowed = ksAdAllowed;
        this.toponAllowed = toponAllowed;
    }

    /**
     * Copies every field into a fresh builder, including the preserved unknown-field bytes, so a
     * caller can change a few values and rebuild. This instance stays unchanged because all of its
     * fields are final.
     */
    public ControlResponseBuilder toBuilder() {
        ControlResponseBuilder builder = new ControlResponseBuilder();
        builder.code = this.code;
        builder.msg = this.msg;
        builder.ttAdAllowed = this.ttAdAllowed;
        builder.gdtAdAllowed = this.gdtAdAllowed;
        builder.cacheAdAllowed = this.cacheAdAllowed;
        builder.ggAdAllowed = this.ggAdAllowed;
        builder.fbAdAllowed = this.fbAdAllowed;
        builder.quicEnable = this.quicEnable;
        builder.jdAdAllowed = this.jdAdAllowed;
        builder.mtgAdAllowed = this.mtgAdAllowed;
        builder.adsAllowed = this.adsAllowed;
        builder.pangleAdAllowed = this.pangleAdAllowed;
        builder.ksAdAllowed = this.ksAdAllowed;
        builder.toponAllowed = this.toponAllowed;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Meets the Wire base-class contract by delegating to toBuilder, which returns the more
     * specific builder type.
     */
    @Override
    public Message.Builder newBuilder() {
        return toBuilder();
    }

    /**
     * Example: with code 0, msg "ok", ttAdAllowed true and everything else null, the buffer first
     * becomes ", code=0, msg=ok, ttAdAllowed=true". The leading two characters are then replaced,
     * giving "ControlResponse{code=0, msg=ok, ttAdAllowed=true}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // code is appended first and unconditionally, so the buffer always starts with the
        // two-character ", " prefix that the final replace removes. A null code prints as
        // "code=null", while null optional fields are left out entirely.
        builder.append(", code=");
        builder.append(code);
        if (msg != null) {
            builder.append(", msg=");
            builder.append(msg);
        }
        if (ttAdAllowed != null) {
            builder.append(", ttAdAllowed=");
            builder.append(ttAdAllowed);
        }
        if (gdtAdAllowed != null) {
            builder.append(", gdtAdAllowed=");
            builder.append(gdtAdAllowed);
        }
        if (cacheAdAllowed != null) {
            builder.append(", cacheAdAllowed=");
            builder.append(cacheAdAllowed);
        }
        if (ggAdAllowed != null) {
            builder.append(", ggAdAllowed=");
            builder.append(ggAdAllowed);
        }
        if (fbAdAllowed != null) {
            builder.append(", fbAdAllowed=");
            builder.append(fbAdAllowed);
        }
        if (quicEnable != null) {
            builder.append(", quicEnable=");
            builder.append(quicEnable);
        }
        if (jdAdAllowed != null) {
            builder.append(", jdAdAllowed=");
            builder.append(jdAdAllowed);
        }
        if (mtgAdAllowed != null) {
            builder.append(", mtgAdAllowed=");
            builder.append(mtgAdAllowed);
        }
        if (adsAllowed != null) {
            builder.append(", adsAllowed=");
            builder.append(adsAllowed);
        }
        if (pangleAdAllowed != null) {
            builder.append(", pangleAdAllowed=");
            builder.append(pangleAdAllowed);
        }
        if (ksAdAllowed != null) {
            builder.append(", ksAdAllowed=");
            builder.append(ksAdAllowed);
        }
        if (toponAllowed != null) {
            builder.append(", toponAllowed=");
            builder.append(toponAllowed);
        }
        // Replacing characters 0 to 2 depends on the ", " written before code. Moving or guarding
        // that first append would break the output's opening.
        return builder.replace(0, 2, "ControlResponse{").append('}').toString();
    }

    /**
     * Maps the fields to tags 1 to 14. LENGTH_DELIMITED tells Wire that this message is written as
     * a length-prefixed field when nested inside another message.
     */
    public static final class ControlResponseAdapter extends ProtoAdapter<ControlResponse> {
        public ControlResponseAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ControlResponse.class);
        }

        /**
         * This size must match encode byte for byte, because Wire uses it to write length
         * prefixes. Every tag here is below 16, so each field key takes one byte. Example: code 0
         * costs 2 bytes (key plus varint 0), msg "ok" costs 4 (key, length byte, two bytes), and
         * each present flag costs 2, so these three together total 8 plus any unknown-field bytes.
         * A negative code costs 11 bytes, since int32 negatives become ten-byte varints.
         */
        @Override
        public int encodedSize(ControlResponse value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
                    + (value.msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg) : 0)
                    + (value.ttAdAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.ttAdAllowed) : 0)
                    + (value.gdtAdAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.gdtAdAllowed) : 0)
                    + (value.cacheAdAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.cacheAdAllowed) : 0)
                    + (value.ggAdAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.ggAdAllowed) : 0)
                    + (value.fbAdAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.fbAdAllowed) : 0)
                    + (value.quicEnable != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.quicEnable) : 0)
                    + (value.jdAdAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.jdAdAllowed) : 0)
                    + (value.mtgAdAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.mtgAdAllowed) : 0)
                    + (value.adsAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.adsAllowed) : 0)
                    + (value.pangleAdAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.pangleAdAllowed) : 0)
                    + (value.ksAdAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.ksAdAllowed) : 0)
                    + (value.toponAllowed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.toponAllowed) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order and then appends the raw unknown-field bytes as
         * they were read, so tags this class does not know still survive a decode-encode round
         * trip. Any change to the field set must be mirrored in encodedSize and decode with the
         * same tag number.
         */
        @Override
        public void encode(ProtoWriter writer, ControlResponse value)
                throws IOException {
            // code is written without a null guard, relying on build having required it. Every
            // optional field below is written only when non-null.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
            if (value.msg != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
            }
            if (value.ttAdAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.ttAdAllowed);
            }
            if (value.gdtAdAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.gdtAdAllowed);
            }
            if (value.cacheAdAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.cacheAdAllowed);
            }
            if (value.ggAdAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.ggAdAllowed);
            }
            if (value.fbAdAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.fbAdAllowed);
            }
            if (value.quicEnable != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.quicEnable);
            }
            if (value.jdAdAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.jdAdAllowed);
            }
            if (value.mtgAdAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.mtgAdAllowed);
            }
            if (value.adsAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.adsAllowed);
            }
            if (value.pangleAdAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.pangleAdAllowed);
            }
            if (value.ksAdAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.ksAdAllowed);
            }
            if (value.toponAllowed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.toponAllowed);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message and routes each known tag
         * to its setter. Fields may arrive in any order. A repeated tag overwrites the earlier
         * value, so the last occurrence wins.
         */
        @Override
        public ControlResponse decode(ProtoReader reader) throws IOException {
            ControlResponseBuilder builder = new ControlResponseBuilder();
            // The token returned here must be passed to endMessage after the loop. Together the
            // two calls bound the read to this message's bytes when it is nested in a larger
            // stream.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setCode(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.setMsg(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.setTtAdAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.setGdtAdAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        builder.setCacheAdAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 6:
                        builder.setGgAdAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 7:
                        builder.setFbAdAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 8:
                        builder.setQuicEnable(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 9:
                        builder.setJdAdAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 10:
                        builder.setMtgAdAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 11:
                        builder.setAdsAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 12:
                        builder.setPangleAdAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 13:
                        builder.setKsAdAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 14:
                        builder.setToponAllowed(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // An unknown tag is read raw according to its wire encoding and stored on
                        // the builder together with its tag and encoding. This is what lets encode
                        // write it back out unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // build throws when tag 1 never appeared, so input without a code is rejected rather
            // than returned as a partial message, and the exception reaches decode's caller.
            return builder.build();
        }

        /**
         * Returns a copy with only the unknown fields cleared. No declared field is treated as
         * sensitive, so all known values are kept as they are.
         */
        @Override
        public ControlResponse redact(ControlResponse value) {
            ControlResponseBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable holder with public fields and chaining setters. Decode fills it as tags arrive,
     * and toBuilder seeds it from an existing message.
     */
    public static final class ControlResponseBuilder extends Message.Builder<ControlResponse, ControlResponseBuilder> {
        /**
         * These public fields can also be assigned directly, bypassing the setters. build is the
         * single point where they are checked, and code is the only field it requires.
         */
        public Integer code;

        public String msg;

        public Boolean ttAdAllowed;

        public Boolean gdtAdAllowed;

        public Boolean cacheAdAllowed;

        public Boolean ggAdAllowed;

        public Boolean fbAdAllowed;

        public Boolean quicEnable;

        public Boolean jdAdAllowed;

        public Boolean mtgAdAllowed;

        public Boolean adsAllowed;

        public Boolean pangleAdAllowed;

        public Boolean ksAdAllowed;

        public Boolean toponAllowed;
        
        /**
         * Each setter stores its argument, null included, and returns this so calls can be
         * chained. Passing null here makes a later build fail.
         */
        public ControlResponseBuilder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public ControlResponseBuilder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public ControlResponseBuilder setTtAdAllowed(Boolean ttAdAllowed) {
            this.ttAdAllowed = ttAdAllowed;
            return this;
        }

        public ControlResponseBuilder setGdtAdAllowed(Boolean gdtAdAllowed) {
            this.gdtAdAllowed = gdtAdAllowed;
            return this;
        }

        public ControlResponseBuilder setCacheAdAllowed(Boolean cacheAdAllowed) {
            this.cacheAdAllowed = cacheAdAllowed;
            return this;
        }

        public ControlResponseBuilder setGgAdAllowed(Boolean ggAdAllowed) {
            this.ggAdAllowed = ggAdAllowed;
            return this;
        }

        public ControlResponseBuilder setFbAdAllowed(Boolean fbAdAllowed) {
            this.fbAdAllowed = fbAdAllowed;
            return this;
        }

        public ControlResponseBuilder setQuicEnable(Boolean quicEnable) {
            this.quicEnable = quicEnable;
            return this;
        }

        public ControlResponseBuilder setJdAdAllowed(Boolean jdAdAllowed) {
            this.jdAdAllowed = jdAdAllowed;
            return this;
        }

        public ControlResponseBuilder setMtgAdAllowed(Boolean mtgAdAllowed) {
            this.mtgAdAllowed = mtgAdAllowed;
            return this;
        }

        public ControlResponseBuilder setAdsAllowed(Boolean adsAllowed) {
            this.adsAllowed = adsAllowed;
            return this;
        }

        public ControlResponseBuilder setPangleAdAllowed(Boolean pangleAdAllowed) {
            this.pangleAdAllowed = pangleAdAllowed;
            return this;
        }

        public ControlResponseBuilder setKsAdAllowed(Boolean ksAdAllowed) {
            this.ksAdAllowed = ksAdAllowed;
            return this;
        }

        public ControlResponseBuilder setToponAllowed(Boolean toponAllowed) {
            this.toponAllowed = toponAllowed;
            return this;
        }

        /**
         * Passes the unknown-field bytes collected by the base builder to the new message along
         * with the declared fields.
         */
        @Override
        public ControlResponse build() {
            if (code != null) {
                return new ControlResponse(code, msg, ttAdAllowed, gdtAdAllowed, cacheAdAllowed, ggAdAllowed, fbAdAllowed, quicEnable, jdAdAllowed, mtgAdAllowed, adsAllowed, pangleAdAllowed, ksAdAllowed, toponAllowed, super.buildUnknownFields());
            }
            // Reached only when code is null. Wire's helper creates an exception naming the
            // missing "code" field, and it is thrown instead of returning a message.
            throw Internal.missingRequiredFields(code, "code");
        }
    }
}
