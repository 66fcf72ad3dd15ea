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
 * One ad type's settings in an AppConfig2; no caller reads a field of it, so every tag it carries is kept as an unknown field.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class AdConfig extends Message<AdConfig, AdConfig.Builder> {
    public static final ProtoAdapter<AdConfig> ADAPTER = new ProtoAdapter_AdConfig();

    private static final long serialVersionUID = 0L;

    public AdConfig() {
        this(ByteString.EMPTY);
    }

    public AdConfig(ByteString unknownFields) {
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
        if (!(other instanceof AdConfig)) return false;
        AdConfig o = (AdConfig) other;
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
        return builder.replace(0, 2, "AdConfig{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdConfig, Builder> {
        public Builder() {
        }

        @Override
        public AdConfig build() {
            return new AdConfig(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdConfig extends ProtoAdapter<AdConfig> {
        ProtoAdapter_AdConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, AdConfig.class);
        }

        @Override
        public int encodedSize(AdConfig value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdConfig value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdConfig decode(ProtoReader reader) throws IOException {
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
        public AdConfig redact(AdConfig value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
