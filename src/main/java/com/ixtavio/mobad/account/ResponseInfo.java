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
 * The response part of an AppResponse (tag 3); no caller reads a field of it, so every tag it carries is kept as an unknown field.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class ResponseInfo extends Message<ResponseInfo, ResponseInfo.Builder> {
    public static final ProtoAdapter<ResponseInfo> ADAPTER = new ProtoAdapter_ResponseInfo();

    private static final long serialVersionUID = 0L;

    public ResponseInfo() {
        this(ByteString.EMPTY);
    }

    public ResponseInfo(ByteString unknownFields) {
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
        if (!(other instanceof ResponseInfo)) return false;
        ResponseInfo o = (ResponseInfo) other;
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
        return builder.replace(0, 2, "ResponseInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ResponseInfo, Builder> {
        public Builder() {
        }

        @Override
        public ResponseInfo build() {
            return new ResponseInfo(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ResponseInfo extends ProtoAdapter<ResponseInfo> {
        ProtoAdapter_ResponseInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ResponseInfo.class);
        }

        @Override
        public int encodedSize(ResponseInfo value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ResponseInfo value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ResponseInfo decode(ProtoReader reader) throws IOException {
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
        public ResponseInfo redact(ResponseInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
