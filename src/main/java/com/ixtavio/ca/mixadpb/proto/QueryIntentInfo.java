package com.ixtavio.ca.mixadpb.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Intent tags of a search query sent with a request.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class QueryIntentInfo extends Message<QueryIntentInfo, QueryIntentInfo.Builder> {
    public static final ProtoAdapter<QueryIntentInfo> ADAPTER = new ProtoAdapter_QueryIntentInfo();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.ixtavio.ca.mixadpb.proto.IntentTag#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<IntentTag> intentTag;

    public QueryIntentInfo(List<IntentTag> intentTag) {
        this(intentTag, ByteString.EMPTY);
    }

    public QueryIntentInfo(List<IntentTag> intentTag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.intentTag = Internal.immutableCopyOf("intentTag", intentTag);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.intentTag = Internal.copyOf("intentTag", intentTag);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QueryIntentInfo)) return false;
        QueryIntentInfo o = (QueryIntentInfo) other;
        return unknownFields().equals(o.unknownFields())
                && intentTag.equals(o.intentTag);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + intentTag.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!intentTag.isEmpty()) builder.append(", intentTag=").append(intentTag);
        return builder.replace(0, 2, "QueryIntentInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<QueryIntentInfo, Builder> {
        public List<IntentTag> intentTag;

        public Builder() {
            intentTag = Internal.newMutableList();
        }

        public Builder intentTag(List<IntentTag> intentTag) {
            Internal.checkElementsNotNull(intentTag);
            this.intentTag = intentTag;
            return this;
        }

        @Override
        public QueryIntentInfo build() {
            return new QueryIntentInfo(intentTag, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_QueryIntentInfo extends ProtoAdapter<QueryIntentInfo> {
        ProtoAdapter_QueryIntentInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, QueryIntentInfo.class);
        }

        @Override
        public int encodedSize(QueryIntentInfo value) {
            return IntentTag.ADAPTER.asRepeated().encodedSizeWithTag(1, value.intentTag)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QueryIntentInfo value) throws IOException {
            IntentTag.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.intentTag);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QueryIntentInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.intentTag.add(IntentTag.ADAPTER.decode(reader)); break;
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
        public QueryIntentInfo redact(QueryIntentInfo value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.intentTag, IntentTag.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
