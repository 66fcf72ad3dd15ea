/*
 * Holds one immutable protobuf message of nine optional scalar fields and converts it to and from
 * the wire format through the Wire library. Callers build an instance with the nested Builder, or
 * copy an existing one with newBuilder, and the nested adapter writes it out or reads it back. A
 * field left null is simply absent: encodedSize and encode skip it, and decode leaves it null when
 * its tag never appears. Field numbers not listed here (1, 3, 4, 5 or any other) are kept as raw
 * unknown fields, so re-encoding a decoded message writes them back out after the known fields.
 */
package com.ixtavio.ca.mixadpb.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class StoreBiz extends Message<StoreBiz, StoreBiz.Builder> {
    /**
     * Shared adapter used by the superclass for serialization; its LENGTH_DELIMITED encoding means
     * that when this message is nested in another, it is written as a length prefix followed by
     * its bytes.
     */
    public static final ProtoAdapter<StoreBiz> ADAPTER = new ProtoAdapter_StoreBiz();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_ADTYPE = Integer.valueOf(0);

    public static final Integer DEFAULT_OCPDTYPE = Integer.valueOf(0);

    public static final Integer DEFAULT_DEEPOCPDTYPE = Integer.valueOf(0);

    public static final Integer DEFAULT_CHARGESTATE = Integer.valueOf(0);

    public static final Integer DEFAULT_APPTYPE = Integer.valueOf(0);

    public static final String DEFAULT_PAGEID = "";

    public static final Boolean DEFAULT_OWNERFORCERULEAD = false;

    public static final Integer DEFAULT_ICONID = Integer.valueOf(0);

    public static final Integer DEFAULT_PAGETYPE = Integer.valueOf(0);

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer adType;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer ocpdType;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer deepOcpdType;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer chargeState;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer appType;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pageId;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean ownerForceRuleAd;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer iconId;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer pageType;

    /**
     * Convenience constructor for a message with no unknown fields; it delegates with an empty
     * ByteString.
     */
    public StoreBiz(Integer adType, Integer ocpdType, Integer deepOcpdType, Integer chargeState, Integer appType, String pageId, Boolean ownerForceRuleAd, Integer iconId, Integer pageType) {
        this(adType, ocpdType, deepOcpdType, chargeState, appType, pageId, ownerForceRuleAd, iconId, pageType, ByteString.EMPTY);
    }

    public StoreBiz(Integer adType, Integer ocpdType, Integer deepOcpdType, Integer chargeState, Integer appType, String pageId, Boolean ownerForceRuleAd, Integer iconId, Integer pageType, ByteString unknownFields) {
        // The superclass keeps unknownFields, which equals, hashCode, encode and redact all read
        // back through unknownFields().
        super(ADAPTER, unknownFields);
        this.adType = adType;
        this.ocpdType = ocpdType;
        this.deepOcpdType = deepOcpdType;
        this.chargeState = chargeState;
        this.appType = appType;
        this.pageId = pageId;
        this.ownerForceRuleAd = ownerForceRuleAd;
        this.iconId = iconId;
        this.pageType = pageType;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown fields into a fresh Builder, so modifying and
        // rebuilding keeps data this class does not model.
        StoreBiz.Builder builder = new StoreBiz.Builder();
        builder.adType = adType;
        builder.ocpdType = ocpdType;
        builder.deepOcpdType = deepOcpdType;
        builder.chargeState = chargeState;
        builder.appType = appType;
        builder.pageId = pageId;
        builder.ownerForceRuleAd = ownerForceRuleAd;
        builder.iconId = iconId;
        builder.pageType = pageType;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StoreBiz)) return false;
        StoreBiz o = (StoreBiz) other;
        // Two messages are equal only if their raw unknown bytes also match; Internal.equals
        // treats two nulls as equal, so an absent field equals only another absent field.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(adType, o.adType)
                && Internal.equals(ocpdType, o.ocpdType)
                && Internal.equals(deepOcpdType, o.deepOcpdType)
                && Internal.equals(chargeState, o.chargeState)
                && Internal.equals(appType, o.appType)
                && Internal.equals(pageId, o.pageId)
                && Internal.equals(ownerForceRuleAd, o.ownerForceRuleAd)
                && Internal.equals(iconId, o.iconId)
                && Internal.equals(pageType, o.pageType);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field with 0 meaning not yet computed; a
        // message whose hash truly comes out as 0 is recomputed on each call, which is harmless
        // because the fields never change.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null contributing 0,
            // so field order matters for the result.
            result = result * 37 + (adType != null ? adType.hashCode() : 0);
            result = result * 37 + (ocpdType != null ? ocpdType.hashCode() : 0);
            result = result * 37 + (deepOcpdType != null ? deepOcpdType.hashCode() : 0);
            result = result * 37 + (chargeState != null ? chargeState.hashCode() : 0);
            result = result * 37 + (appType != null ? appType.hashCode() : 0);
            result = result * 37 + (pageId != null ? pageId.hashCode() : 0);
            result = result * 37 + (ownerForceRuleAd != null ? ownerForceRuleAd.hashCode() : 0);
            result = result * 37 + (iconId != null ? iconId.hashCode() : 0);
            result = result * 37 + (pageType != null ? pageType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every present field is appended with a leading ", ", and unknown fields are not shown.
        StringBuilder builder = new StringBuilder();
        if (adType != null) builder.append(", adType=").append(adType);
        if (ocpdType != null) builder.append(", ocpdType=").append(ocpdType);
        if (deepOcpdType != null) builder.append(", deepOcpdType=").append(deepOcpdType);
        if (chargeState != null) builder.append(", chargeState=").append(chargeState);
        if (appType != null) builder.append(", appType=").append(appType);
        if (pageId != null) builder.append(", pageId=").append(pageId);
        if (ownerForceRuleAd != null) builder.append(", ownerForceRuleAd=").append(ownerForceRuleAd);
        if (iconId != null) builder.append(", iconId=").append(iconId);
        if (pageType != null) builder.append(", pageType=").append(pageType);
        // Replacing the first two characters swaps the leading ", " for the class prefix, e.g. ",
        // adType=3" becomes "StoreBiz{adType=3}"; when all fields are null the buffer is empty,
        // replace clamps the end to length 0, and the result is "StoreBiz{}".
        return builder.replace(0, 2, "StoreBiz{").append('}').toString();
    }

    /**
     * Mutable builder with public fields; nothing is validated, so any field may still be null
     * when build is called.
     */
    public static final class Builder extends Message.Builder<StoreBiz, StoreBiz.Builder> {
        public Integer adType;

        public Integer ocpdType;

        public Integer deepOcpdType;

        public Integer chargeState;

        public Integer appType;

        public String pageId;

        public Boolean ownerForceRuleAd;

        public Integer iconId;

        public Integer pageType;

        public Builder() {
        }

        /**
         * Each setter stores its argument, null included, and returns this so calls can be
         * chained.
         */
        public Builder adType(Integer adType) {
            this.adType = adType;
            return this;
        }

        public Builder ocpdType(Integer ocpdType) {
            this.ocpdType = ocpdType;
            return this;
        }

        public Builder deepOcpdType(Integer deepOcpdType) {
            this.deepOcpdType = deepOcpdType;
            return this;
        }

        public Builder chargeState(Integer chargeState) {
            this.chargeState = chargeState;
            return this;
        }

        public Builder appType(Integer appType) {
            this.appType = appType;
            return this;
        }

        public Builder pageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder ownerForceRuleAd(Boolean ownerForceRuleAd) {
            this.ownerForceRuleAd = ownerForceRuleAd;
            return this;
        }

        public Builder iconId(Integer iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder pageType(Integer pageType) {
            this.pageType = pageType;
            return this;
        }

        @Override
        public StoreBiz build() {
            // Snapshots the current field values and accumulated unknown fields into a new
            // immutable message; the builder can be changed and built again afterwards.
            return new StoreBiz(adType, ocpdType, deepOcpdType, chargeState, appType, pageId, ownerForceRuleAd, iconId, pageType, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_StoreBiz extends ProtoAdapter<StoreBiz> {
        public ProtoAdapter_StoreBiz() {
            super(FieldEncoding.LENGTH_DELIMITED, StoreBiz.class);
        }

        @Override
        public int encodedSize(StoreBiz value) {
            // Must agree byte for byte with encode, since the writer sizes length prefixes from
            // it; for example adType = 5 costs 2 bytes (1-byte key for field 2, 1-byte varint),
            // while a negative int32 takes a 10-byte varint plus its key.
            return (value.adType != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.adType) : 0)
                    + (value.ocpdType != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.ocpdType) : 0)
                    + (value.deepOcpdType != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.deepOcpdType) : 0)
                    + (value.chargeState != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.chargeState) : 0)
                    + (value.appType != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.appType) : 0)
                    + (value.pageId != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.pageId) : 0)
                    + (value.ownerForceRuleAd != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.ownerForceRuleAd) : 0)
                    + (value.iconId != null ? ProtoAdapter.INT32.encodedSizeWithTag(12, value.iconId) : 0)
                    + (value.pageType != null ? ProtoAdapter.INT32.encodedSizeWithTag(13, value.pageType) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StoreBiz value) throws IOException {
            // Known fields are written in ascending tag order, skipping nulls, and the preserved
            // unknown bytes are appended last, unchanged.
            if (value.adType != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.adType);
            if (value.ocpdType != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.ocpdType);
            if (value.deepOcpdType != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.deepOcpdType);
            if (value.chargeState != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.chargeState);
            if (value.appType != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.appType);
            if (value.pageId != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.pageId);
            if (value.ownerForceRuleAd != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.ownerForceRuleAd);
            if (value.iconId != null) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.iconId);
            if (value.pageType != null) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.pageType);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StoreBiz decode(ProtoReader reader) throws IOException {
            StoreBiz.Builder builder = new StoreBiz.Builder();
            // beginMessage returns a token that endMessage must receive once the loop is done, so
            // the reader knows where this message's bytes stop.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up; a tag that appears twice
            // simply overwrites the earlier value through the setter, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 2: builder.adType(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.ocpdType(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.deepOcpdType(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.chargeState(ProtoAdapter.INT32.decode(reader)); break;
                    case 9: builder.appType(ProtoAdapter.INT32.decode(reader)); break;
                    case 10: builder.pageId(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.ownerForceRuleAd(ProtoAdapter.BOOL.decode(reader)); break;
                    case 12: builder.iconId(ProtoAdapter.INT32.decode(reader)); break;
                    case 13: builder.pageType(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded by their wire type into raw values and
                        // kept on the builder, so they survive a decode/encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public StoreBiz redact(StoreBiz value) {
            // Keeps every known field as is and drops only the unknown fields, because no field
            // here is marked for redaction.
            StoreBiz.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
