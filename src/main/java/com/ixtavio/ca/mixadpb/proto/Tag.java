/*
 * Wraps a single optional string, field 1, as an immutable Wire protobuf message, with a Builder
 * for construction and an adapter for the wire format. A null value means the field is absent and
 * is not written; bytes under any other field number are kept as unknown fields and written back
 * out after it. Equality and hashing cover both the string and those unknown bytes.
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

public final class Tag extends Message<Tag, Tag.Builder> {
    /**
     * Adapter used for all serialization of this type; as a LENGTH_DELIMITED message it is
     * length-prefixed when embedded in another message.
     */
    public static final ProtoAdapter<Tag> ADAPTER = new ProtoAdapter_Tag();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_VALUE = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String value;

    public Tag(String value) {
        // Builds a message with no unknown fields.
        this(value, ByteString.EMPTY);
    }

    public Tag(String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.value = value;
    }

    @Override
    public Builder newBuilder() {
        Tag.Builder builder = new Tag.Builder();
        builder.value = value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Tag)) return false;
        Tag o = (Tag) other;
        // Unknown bytes must match as well as the string, and two null values count as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field with 0 as the not-yet-computed marker; the
        // string's hash is folded in after the unknown fields' hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (value != null) builder.append(", value=").append(value);
        // The leading ", " is replaced by the prefix, so value "x" gives "Tag{value=x}" and a null
        // value gives "Tag{}".
        return builder.replace(0, 2, "Tag{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Tag, Tag.Builder> {
        public String value;

        public Builder() {
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public Tag build() {
            // Nothing is validated here, so the built message may hold a null value.
            return new Tag(value, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Tag extends ProtoAdapter<Tag> {
        public ProtoAdapter_Tag() {
            super(FieldEncoding.LENGTH_DELIMITED, Tag.class);
        }

        @Override
        public int encodedSize(Tag value) {
            // For value "ab" this is 4 bytes: a 1-byte key for field 1, a 1-byte length and 2
            // bytes of UTF-8, plus any unknown bytes.
            return (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.value) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Tag value) throws IOException {
            if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Tag decode(ProtoReader reader) throws IOException {
            Tag.Builder builder = new Tag.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // A repeated field 1 overwrites the earlier string, so the last occurrence wins.
                if (tag == 1) {
                    builder.value(ProtoAdapter.STRING.decode(reader));
                } else {
                    // Any other tag is read by its wire type and kept as an unknown field instead
                    // of being discarded.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Tag redact(Tag value) {
            // Keeps the string and discards only the unknown fields.
            Tag.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
