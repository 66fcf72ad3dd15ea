/*
 * Defines an immutable Wire protobuf message with an optional installed flag and two optional
 * version strings at tags 1 to 3. Builder collects the values, and ProtoAdapter_InstantInfo
 * converts between instances and protobuf bytes. Only null marks a field absent, so every non-null
 * value, false included, is sized, written and reproduced by decode, and unrecognized tags are
 * kept as raw bytes and written back out after the known fields.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class InstantInfo extends Message<InstantInfo, InstantInfo.Builder> {
    public static final ProtoAdapter<InstantInfo> ADAPTER = new ProtoAdapter_InstantInfo();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_INSTALLED = false;

    public final Boolean installed;

    public final String version;

    public final String sdkVersion;

    /**
     * Values are stored as given; no default is applied when installed is null.
     */
    public InstantInfo(Boolean installed, String version, String sdkVersion, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.installed = installed;
        this.version = version;
        this.sdkVersion = sdkVersion;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.installed = installed;
        builder.version = version;
        builder.sdkVersion = sdkVersion;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public Builder newBuilder() { return toBuilder(); }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (installed != null) builder.append(", installed=").append(installed);
        if (version != null) builder.append(", version=").append(version);
        if (sdkVersion != null) builder.append(", sdkVersion=").append(sdkVersion);
        // Present fields each start with ", ", which replace swaps for the prefix: installed false
        // alone gives "InstantInfo{installed=false}", and no fields gives "InstantInfo{}".
        return builder.replace(0, 2, "InstantInfo{").append('}').toString();
    }

    public static final class ProtoAdapter_InstantInfo extends ProtoAdapter<InstantInfo> {
        public ProtoAdapter_InstantInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, InstantInfo.class);
        }

        @Override
        public int encodedSize(InstantInfo value) {
            // BOOL and STRING are the inherited static adapters of ProtoAdapter, which this class
            // extends. installed false still costs 2 bytes, one key byte and one value byte,
            // because only null is skipped; version "1.0" costs 1 + 1 + 3 = 5.
            return (value.installed != null ? BOOL.encodedSizeWithTag(1, value.installed) : 0)
                    + (value.version != null ? STRING.encodedSizeWithTag(2, value.version) : 0)
                    + (value.sdkVersion != null ? STRING.encodedSizeWithTag(3, value.sdkVersion) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InstantInfo value) throws IOException {
            // Writes in tag order under the same null checks as encodedSize, which is used as the
            // length prefix when nested.
            if (value.installed != null) BOOL.encodeWithTag(writer, 1, value.installed);
            if (value.version != null) STRING.encodeWithTag(writer, 2, value.version);
            if (value.sdkVersion != null) STRING.encodeWithTag(writer, 3, value.sdkVersion);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InstantInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed to endMessage after the loop to close this
            // message's bounds on the reader.
            long token = reader.beginMessage();
            // Loops until nextTag returns -1; a repeated tag keeps the last value, and missing
            // tags leave fields null.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.setInstalled(BOOL.decode(reader)); break;
                    case 2: builder.setVersion(STRING.decode(reader)); break;
                    case 3: builder.setSdkVersion(STRING.decode(reader)); break;
                    default: {
                        // Unrecognized tags are read by their wire type and kept on the builder,
                        // so encode reproduces them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.buildInstantInfo();
        }

        @Override
        public InstantInfo redact(InstantInfo value) {
            // Clears only unknown fields; installed, version and sdkVersion are copied unchanged.
            Builder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildInstantInfo();
        }
    }

    /**
     * Mutable collector used by callers and decode; setters assign the value as given, null
     * included, and return this builder for chaining.
     */
    public static final class Builder extends Message.Builder<InstantInfo, Builder> {
        public Boolean installed;

        public String version;

        public String sdkVersion;

        public Builder() {
        }

        public Builder setInstalled(Boolean installed) {
            this.installed = installed;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        @Override
        public InstantInfo build() { return buildInstantInfo(); }

        public InstantInfo buildInstantInfo() {
            // build() delegates here, passing the current fields and the unknown fields gathered
            // on the builder.
            return new InstantInfo(installed, version, sdkVersion, super.buildUnknownFields());
        }
    }
}
