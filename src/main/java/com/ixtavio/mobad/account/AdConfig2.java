package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * One ad type's settings in a ChannelInfo; no caller reads a field of it, so every tag it carries is kept as an unknown field.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class AdConfig2 extends Message<AdConfig2, AdConfig2.Builder> {
    public static final ProtoAdapter<AdConfig2> ADAPTER = new ProtoAdapter_AdConfig2();

    private static final long serialVersionUID = 0L;

    public AdConfig2() {
        this(ByteString.EMPTY);
    }

    public AdConfig2(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdConfig2)) return false;
        AdConfig2 o = (AdConfig2) other;
        return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.replace(0, 2, "AdConfig2{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdConfig2, Builder> {
        public Builder() {
        }

        @Override
        public AdConfig2 build() {
            return new AdConfig2(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdConfig2 extends ProtoAdapter<AdConfig2> {
        ProtoAdapter_AdConfig2() {
            super(FieldEncoding.LENGTH_DELIMITED, AdConfig2.class);
        }

        @Override
        public int encodedSize(AdConfig2 value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdConfig2 value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdConfig2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    default: {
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
        public AdConfig2 redact(AdConfig2 value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
