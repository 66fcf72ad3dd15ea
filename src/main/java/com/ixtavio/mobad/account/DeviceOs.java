/*
 * Defines an immutable Wire protobuf message with three optional string fields, osVer, romVer and
 * anVer, at tags 1 to 3. Instances are built through Builder, and ProtoAdapter_DevOs sizes, writes
 * and reads them, keeping unrecognized tags as raw bytes so they survive a decode and re-encode.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class DeviceOs extends Message<DeviceOs, DeviceOs.Builder> {
    public static final ProtoAdapter<DeviceOs> ADAPTER = new ProtoAdapter_DevOs();

    private static final long serialVersionUID = 0L;

    public final String osVer;

    public final String romVer;

    public final String anVer;

    /**
     * Null arguments are kept as null and mean the field is absent on the wire.
     */
    public DeviceOs(String osVer, String romVer, String anVer, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.osVer = osVer;
        this.romVer = romVer;
        this.anVer = anVer;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.osVer = osVer;
        builder.romVer = romVer;
        builder.anVer = anVer;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public Builder newBuilder() { return toBuilder(); }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (osVer != null) builder.append(", osVer=").append(osVer);
        if (romVer != null) builder.append(", romVer=").append(romVer);
        if (anVer != null) builder.append(", anVer=").append(anVer);
        // Strips the leading ", " of the first present field; only romVer "9" yields
        // "DevOs{romVer=9}", and no fields yields "DevOs{}".
        return builder.replace(0, 2, "DevOs{").append('}').toString();
    }

    public static final class ProtoAdapter_DevOs extends ProtoAdapter<DeviceOs> {
        public ProtoAdapter_DevOs() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceOs.class);
        }

        @Override
        public int encodedSize(DeviceOs value) {
            // Each present string costs one key byte, a varint length and its UTF-8 bytes: osVer
            // "10" is 1 + 1 + 2 = 4 bytes. Must match encode exactly, since it becomes the length
            // prefix when this message is nested.
            return (value.osVer != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.osVer) : 0)
                    + (value.romVer != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.romVer) : 0)
                    + (value.anVer != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.anVer) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeviceOs value) throws IOException {
            if (value.osVer != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.osVer);
            if (value.romVer != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.romVer);
            if (value.anVer != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anVer);
            // Unknown fields are appended after the known ones as the bytes saved by decode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceOs decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1; a tag seen twice keeps its last value, and absent
            // tags leave the builder field null.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.setOsVer(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.setRomVer(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.setAnVer(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognized tags are decoded by wire type and stored on the builder
                        // instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.buildDeviceOs();
        }

        @Override
        public DeviceOs redact(DeviceOs value) {
            // Keeps all three known fields and drops only the unknown bytes.
            Builder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildDeviceOs();
        }
    }

    public static final class Builder extends Message.Builder<DeviceOs, Builder> {
        public String osVer;

        public String romVer;

        public String anVer;

        public Builder() {
        }

        public Builder setOsVer(String osVer) {
            this.osVer = osVer;
            return this;
        }

        public Builder setRomVer(String romVer) {
            this.romVer = romVer;
            return this;
        }

        public Builder setAnVer(String anVer) {
            this.anVer = anVer;
            return this;
        }

        @Override
        public DeviceOs build() { return buildDeviceOs(); }

        public DeviceOs buildDeviceOs() {
            // build() delegates here; unknown fields come from those added to the builder.
            return new DeviceOs(osVer, romVer, anVer, super.buildUnknownFields());
        }
    }
}
