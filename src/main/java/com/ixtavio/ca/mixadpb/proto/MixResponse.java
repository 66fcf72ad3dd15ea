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
 * A mixed ad response: return code (0 is success), message and data.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class MixResponse extends Message<MixResponse, MixResponse.Builder> {
    public static final ProtoAdapter<MixResponse> ADAPTER = new ProtoAdapter_MixResponse();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RET = 0;

    public static final String DEFAULT_MSG = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer ret;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String msg;

    @WireField(
            tag = 3,
            adapter = "com.ixtavio.ca.mixadpb.proto.Data#ADAPTER"
    )
    public final Data data;

    public MixResponse(Integer ret, String msg, Data data) {
        this(ret, msg, data, ByteString.EMPTY);
    }

    public MixResponse(Integer ret, String msg, Data data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ret = ret;
        builder.msg = msg;
        builder.data = data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MixResponse)) return false;
        MixResponse o = (MixResponse) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ret, o.ret)
                && Internal.equals(msg, o.msg)
                && Internal.equals(data, o.data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ret != null ? ret.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (data != null ? data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ret != null) builder.append(", ret=").append(ret);
        if (msg != null) builder.append(", msg=").append(msg);
        if (data != null) builder.append(", data=").append(data);
        return builder.replace(0, 2, "MixResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MixResponse, Builder> {
        public Integer ret;

        public String msg;

        public Data data;

        public Builder() {
        }

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder data(Data data) {
            this.data = data;
            return this;
        }

        @Override
        public MixResponse build() {
            return new MixResponse(ret, msg, data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MixResponse extends ProtoAdapter<MixResponse> {
        ProtoAdapter_MixResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, MixResponse.class);
        }

        @Override
        public int encodedSize(MixResponse value) {
            return (value.ret != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.ret) : 0)
                    + (value.msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg) : 0)
                    + (value.data != null ? Data.ADAPTER.encodedSizeWithTag(3, value.data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MixResponse value) throws IOException {
            if (value.ret != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ret);
            if (value.msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
            if (value.data != null) Data.ADAPTER.encodeWithTag(writer, 3, value.data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MixResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.ret(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.msg(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.data(Data.ADAPTER.decode(reader)); break;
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
        public MixResponse redact(MixResponse value) {
            Builder builder = value.newBuilder();
            if (builder.data != null) builder.data = Data.ADAPTER.redact(builder.data);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
