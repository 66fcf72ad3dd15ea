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

/**
 * Response extension for an outer channel. No field is read by the client; unknown fields are kept.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class OuterChannelRespExt extends Message<OuterChannelRespExt, OuterChannelRespExt.Builder> {
    public static final ProtoAdapter<OuterChannelRespExt> ADAPTER = new ProtoAdapter_OuterChannelRespExt();

    private static final long serialVersionUID = 0L;

    public OuterChannelRespExt() {
        this(ByteString.EMPTY);
    }

    public OuterChannelRespExt(ByteString unknownFields) {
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
        if (!(other instanceof OuterChannelRespExt)) return false;
        OuterChannelRespExt o = (OuterChannelRespExt) other;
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
        return builder.replace(0, 2, "OuterChannelRespExt{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<OuterChannelRespExt, Builder> {
        public Builder() {
        }

        @Override
        public OuterChannelRespExt build() {
            return new OuterChannelRespExt(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OuterChannelRespExt extends ProtoAdapter<OuterChannelRespExt> {
        ProtoAdapter_OuterChannelRespExt() {
            super(FieldEncoding.LENGTH_DELIMITED, OuterChannelRespExt.class);
        }

        @Override
        public int encodedSize(OuterChannelRespExt value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OuterChannelRespExt value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OuterChannelRespExt decode(ProtoReader reader) throws IOException {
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
        public OuterChannelRespExt redact(OuterChannelRespExt value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
