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
 * A mixed ad request: the header and the request data.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class MixRequest extends Message<MixRequest, MixRequest.Builder> {
    public static final ProtoAdapter<MixRequest> ADAPTER = new ProtoAdapter_MixRequest();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.ixtavio.ca.mixadpb.proto.MixHeader#ADAPTER"
    )
    public final MixHeader mixHeader;

    @WireField(
            tag = 2,
            adapter = "com.ixtavio.ca.mixadpb.proto.MixData#ADAPTER"
    )
    public final MixData mixData;

    public MixRequest(MixHeader mixHeader, MixData mixData) {
        this(mixHeader, mixData, ByteString.EMPTY);
    }

    public MixRequest(MixHeader mixHeader, MixData mixData, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mixHeader = mixHeader;
        this.mixData = mixData;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.mixHeader = mixHeader;
        builder.mixData = mixData;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MixRequest)) return false;
        MixRequest o = (MixRequest) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(mixHeader, o.mixHeader)
                && Internal.equals(mixData, o.mixData);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (mixHeader != null ? mixHeader.hashCode() : 0);
            result = result * 37 + (mixData != null ? mixData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (mixHeader != null) builder.append(", mixHeader=").append(mixHeader);
        if (mixData != null) builder.append(", mixData=").append(mixData);
        return builder.replace(0, 2, "MixRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MixRequest, Builder> {
        public MixHeader mixHeader;

        public MixData mixData;

        public Builder() {
        }

        public Builder mixHeader(MixHeader mixHeader) {
            this.mixHeader = mixHeader;
            return this;
        }

        public Builder mixData(MixData mixData) {
            this.mixData = mixData;
            return this;
        }

        @Override
        public MixRequest build() {
            return new MixRequest(mixHeader, mixData, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MixRequest extends ProtoAdapter<MixRequest> {
        ProtoAdapter_MixRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, MixRequest.class);
        }

        @Override
        public int encodedSize(MixRequest value) {
            return (value.mixHeader != null ? MixHeader.ADAPTER.encodedSizeWithTag(1, value.mixHeader) : 0)
                    + (value.mixData != null ? MixData.ADAPTER.encodedSizeWithTag(2, value.mixData) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MixRequest value) throws IOException {
            if (value.mixHeader != null) MixHeader.ADAPTER.encodeWithTag(writer, 1, value.mixHeader);
            if (value.mixData != null) MixData.ADAPTER.encodeWithTag(writer, 2, value.mixData);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MixRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.mixHeader(MixHeader.ADAPTER.decode(reader)); break;
                    case 2: builder.mixData(MixData.ADAPTER.decode(reader)); break;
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
        public MixRequest redact(MixRequest value) {
            Builder builder = value.newBuilder();
            if (builder.mixHeader != null) builder.mixHeader = MixHeader.ADAPTER.redact(builder.mixHeader);
            if (builder.mixData != null) builder.mixData = MixData.ADAPTER.redact(builder.mixData);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
