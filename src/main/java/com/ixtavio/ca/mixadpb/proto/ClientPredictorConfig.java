/*
 * Immutable Wire protobuf message holding a map from string keys to float parameters under tag 1.
 * The adapter encodes the map as one tag-1 entry per pair, and decode merges entries back into the
 * Builder's map. Unknown fields are kept as bytes and written back on encode. Construction copies
 * the map immutably, and newBuilder copies it back into a mutable map.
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

/**
 * 客户端预测
 */
public final class ClientPredictorConfig extends Message<ClientPredictorConfig, ClientPredictorConfig.Builder> {
    public static final ProtoAdapter<ClientPredictorConfig> ADAPTER = new ProtoAdapter_ClientPredictorConfig();

    private static final long serialVersionUID = 0L;

    /**
     * A protobuf map field. Each entry goes on the wire as its own nested record, with the key as
     * field 1 and the value as field 2.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, Float> params;

    public ClientPredictorConfig(Map<String, Float> params) {
        this(params, ByteString.EMPTY);
    }

    public ClientPredictorConfig(Map<String, Float> params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Takes an immutable copy, so later edits to the caller's map or a Builder's map do not
        // reach this message.
        this.params = Internal.immutableCopyOf("params", params);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder a separate mutable map to edit.
        builder.params = Internal.copyOf("params", params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this){return true;}
        if (!(other instanceof ClientPredictorConfig)){return false;}
        ClientPredictorConfig o = (ClientPredictorConfig) other;
        // Map equality ignores entry order and uses Float.equals for the values, so NaN equals NaN
        // while 0.0f and -0.0f differ.
        return unknownFields().equals(o.unknownFields())
                && params.equals(o.params);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Combines the unknown-field hash with the map hash, and caches the result in the
            // inherited field, where 0 means not yet computed.
            result = result * 37 + params.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty map is omitted, so a config with no parameters prints
        // "ClientPredictorConfig{}".
        if (!params.isEmpty()){builder.append(", params=").append(params);}
        return builder.replace(0, 2, "ClientPredictorConfig{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ClientPredictorConfig, Builder> {
        public Map<String, Float> params;

        public Builder() {
            // Starts with a mutable map so that decode can merge entries into it.
            params = Internal.newMutableMap();
        }

        public Builder params(Map<String, Float> params) {
            // Rejects a map with null keys or values. The map is stored by reference, and the copy
            // is taken only in build.
            Internal.checkElementsNotNull(params);
            this.params = params;
            return this;
        }

        @Override
        public ClientPredictorConfig build() {
            return new ClientPredictorConfig(params, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ClientPredictorConfig extends ProtoAdapter<ClientPredictorConfig> {
        /**
         * Map codec built once per adapter instance and reused for every encode, size and decode
         * call.
         */
        private final ProtoAdapter<Map<String, Float>> paramsAdapter;

        public ProtoAdapter_ClientPredictorConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientPredictorConfig.class);
            paramsAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.FLOAT);
        }

        @Override
        public int encodedSize(ClientPredictorConfig value) {
            // Each entry costs a tag key, a length and the entry body. For example, {"a":1.0f} has
            // a 3-byte key part (key, length and one byte) and a 5-byte value part (key and a
            // fixed 4-byte float), so the body is 8 bytes and the whole entry is 10.
            return paramsAdapter.encodedSizeWithTag(1, value.params)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientPredictorConfig value) throws IOException {
            paramsAdapter.encodeWithTag(writer, 1, value.params);
            // Writes the retained unknown bytes after the map, so unrecognised data passes
            // through.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientPredictorConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;){
                switch (tag) {
                    // Each tag-1 record decodes to a one-entry map that is merged in. A key that
                    // appears again later in the stream replaces the earlier value.
                    case 1:builder.params.putAll(paramsAdapter.decode(reader));break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // For an unrecognised tag, the value is read according to its wire
                        // encoding and kept for re-encoding.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientPredictorConfig redact(ClientPredictorConfig value) {
            // Only the unknown fields are cleared. The parameters are not marked redacted, so they
            // are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
