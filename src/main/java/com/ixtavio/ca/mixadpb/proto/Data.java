/*
 * Defines an immutable protobuf message with id and imei strings, a string-keyed map of AdPosData
 * values, an INT32 expiry in seconds, a string-to-string map and any unrecognised fields. The
 * Builder gathers values, build() hands them to the full constructor, which stores immutable map
 * copies, and newBuilder() reverses that by copying them into mutable maps. The nested adapter
 * creates two map adapters once in its constructor and uses them for sizing, writing and reading
 * tags 3 and 5. Its redact additionally redacts each AdPosData value through that type's own
 * adapter.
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
import java.util.Map;

import okio.ByteString;

public final class Data extends Message<Data, Data.Builder> {
    public static final ProtoAdapter<Data> ADAPTER = new ProtoAdapter_Data();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are not applied by the constructor or Builder; unset scalars remain
     * null and are not encoded.
     */
    public static final String DEFAULT_ID = "";

    public static final Integer DEFAULT_EXPIRESECONDS = 0;

    public static final String DEFAULT_IMEI = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String imei;

    /**
     * Map field: on the wire each entry is its own tag-3 record holding a key and an AdPosData
     * value, so an empty map writes nothing.
     */
    @WireField(
            tag = 3,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.ixtavio.ca.mixadpb.proto.AdPosData#ADAPTER"
    )
    public final Map<String, AdPosData> posMap;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer expireSeconds;

    /**
     * Same map layout as posMap, with string values under tag 5.
     */
    @WireField(
            tag = 5,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> ext;

    public Data(String id, String imei, Map<String, AdPosData> posMap, Integer expireSeconds, Map<String, String> ext) {
        this(id, imei, posMap, expireSeconds, ext, ByteString.EMPTY);
    }

    /**
     * Maps pass through Internal.immutableCopyOf, so the built message's maps cannot be modified
     * through these fields; id, imei and expireSeconds are kept as given, null included.
     */
    public Data(String id, String imei, Map<String, AdPosData> posMap, Integer expireSeconds, Map<String, String> ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.imei = imei;
        this.posMap = Internal.immutableCopyOf("posMap", posMap);
        this.expireSeconds = expireSeconds;
        this.ext = Internal.immutableCopyOf("ext", ext);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.imei = imei;
        // Maps are copied into mutable ones so builder edits leave this instance untouched.
        builder.posMap = Internal.copyOf("posMap", posMap);
        builder.expireSeconds = expireSeconds;
        builder.ext = Internal.copyOf("ext", ext);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Data)) return false;
        Data o = (Data) other;
        // Maps compare by their entries, and unknown fields must match too, so equal known values
        // with different unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(imei, o.imei)
                && posMap.equals(o.posMap)
                && Internal.equals(expireSeconds, o.expireSeconds)
                && ext.equals(o.ext);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field and folded in field order as result*37 plus
        // each part, nulls counting 0; a result of 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (imei != null ? imei.hashCode() : 0);
            result = result * 37 + posMap.hashCode();
            result = result * 37 + (expireSeconds != null ? expireSeconds.hashCode() : 0);
            result = result * 37 + ext.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (imei != null) builder.append(", imei=").append(imei);
        if (!posMap.isEmpty()) builder.append(", posMap=").append(posMap);
        if (expireSeconds != null) builder.append(", expireSeconds=").append(expireSeconds);
        if (!ext.isEmpty()) builder.append(", ext=").append(ext);
        // Strips the leading ", ": id=a and expireSeconds=60 yield "Data{id=a, expireSeconds=60}",
        // and nothing set yields "Data{}".
        return builder.replace(0, 2, "Data{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Data, Builder> {
        public String id;

        public String imei;

        public Map<String, AdPosData> posMap;

        public Integer expireSeconds;

        public Map<String, String> ext;

        /**
         * Maps start empty so decode can putAll into them without a null check.
         */
        public Builder() {
            posMap = Internal.newMutableMap();
            ext = Internal.newMutableMap();
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        /**
         * Checks the map's elements for null, then keeps the given map itself; the immutable copy
         * is made when build() runs the constructor. ext behaves the same way.
         */
        public Builder posMap(Map<String, AdPosData> posMap) {
            Internal.checkElementsNotNull(posMap);
            this.posMap = posMap;
            return this;
        }

        public Builder expireSeconds(Integer expireSeconds) {
            this.expireSeconds = expireSeconds;
            return this;
        }

        public Builder ext(Map<String, String> ext) {
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        @Override
        public Data build() {
            return new Data(id, imei, posMap, expireSeconds, ext, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Data extends ProtoAdapter<Data> {
        /**
         * Created once per adapter so encodedSize, encode and decode share the same entry
         * adapters.
         */
        private final ProtoAdapter<Map<String, AdPosData>> posMap;

        private final ProtoAdapter<Map<String, String>> ext;

        public ProtoAdapter_Data() {
            super(FieldEncoding.LENGTH_DELIMITED, Data.class);
            this.posMap = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, AdPosData.ADAPTER);
            this.ext = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        }

        @Override
        public int encodedSize(Data value) {
            // Must match encode field for field; each map adapter sizes every entry including its
            // tag, and unknown fields add their raw length.
            return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
                    + (value.imei != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.imei) : 0)
                    + this.posMap.encodedSizeWithTag(3, value.posMap)
                    + (value.expireSeconds != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.expireSeconds) : 0)
                    + this.ext.encodedSizeWithTag(5, value.ext)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Data value) throws IOException {
            if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            if (value.imei != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imei);
            this.posMap.encodeWithTag(writer, 3, value.posMap);
            if (value.expireSeconds != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.expireSeconds);
            this.ext.encodeWithTag(writer, 5, value.ext);
            // Unrecognised fields follow all known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Data decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        builder.id(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.imei(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 3: {
                        // Each tag-3 record decodes to the entry it holds and is merged in with
                        // putAll, so a key repeated in the input keeps the value read last.
                        builder.posMap.putAll(this.posMap.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.expireSeconds(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.ext.putAll(this.ext.decode(reader));
                        break;
                    }
                    default: {
                        // Any other tag is read raw by its wire encoding and stored as an unknown
                        // field for later re-encoding.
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
        public Data redact(Data value) {
            Builder builder = value.newBuilder();
            // Each AdPosData value is replaced by its redacted form through AdPosData.ADAPTER
            // before unknown fields are dropped; id, imei, expireSeconds and ext pass through
            // unchanged.
            Internal.redactElements(builder.posMap, AdPosData.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
