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
 * Request extension for an outer channel. No field is read by the client; unknown fields are kept.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class OuterChannelReqExt extends Message<OuterChannelReqExt, OuterChannelReqExt.Builder> {
    public static final ProtoAdapter<OuterChannelReqExt> ADAPTER = new ProtoAdapter_OuterChannelReqExt();

    private static final long serialVersionUID = 0L;

    public OuterChannelReqExt() {
        this(ByteString.EMPTY);
    }

    public OuterChannelReqExt(ByteString unknownFields) {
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
        if (!(other instanceof OuterChannelReqExt)) return false;
        OuterChannelReqExt o = (OuterChannelReqExt) other;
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
        return builder.replace(0, 2, "OuterChannelReqExt{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<OuterChannelReqExt, Builder> {
        public Builder() {
        }

        @Override
        public OuterChannelReqExt build() {
            return new OuterChannelReqExt(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OuterChannelReqExt extends ProtoAdapter<OuterChannelReqExt> {
        ProtoAdapter_OuterChannelReqExt() {
            super(FieldEncoding.LENGTH_DELIMITED, OuterChannelReqExt.class);
        }

        @Override
        public int encodedSize(OuterChannelReqExt value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OuterChannelReqExt value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OuterChannelReqExt decode(ProtoReader reader) throws IOException {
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
        public OuterChannelReqExt redact(OuterChannelReqExt value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
