/*
 * Defines an immutable Wire protobuf message with ten optional device fields, any of which may be
 * null to mean absent. Instances come from Builder, reached directly, through toBuilder, or
 * through ProtoAdapter_DevId.decode reading tags 1 to 10. The shared ADAPTER writes non-null
 * fields in tag order and then appends unrecognized fields kept from decoding, so decoding and
 * re-encoding carries unknown data through. Size, encode, decode, builder copy and toString each
 * list every field, so a new field must be added to all of them with the same tag number.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class DeviceId extends Message<DeviceId, DeviceId.Builder> {
    public static final ProtoAdapter<DeviceId> ADAPTER = new ProtoAdapter_DevId();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_TRUE = true;

    public static final Boolean DEFAULT_OU_ID_OPEN_STATUS = DEFAULT_TRUE;

    public static final Integer DEFAULT_IMEI_TYPE = 0;

    public final String imei;

    public final String anId;

    public final String mac;

    public final String ouId;

    public final String duId;

    public final String guId;

    public final Boolean ouIdOpenStatus;

    public final Boolean appOuidStatus;

    public final String gaId;

    public final Integer imeiType;

    /**
     * Stores each argument as given with no null checks or defaults; a null argument is skipped
     * when encoding, and unknownFields holds the raw bytes of tags this class does not recognize.
     */
    public DeviceId(String imei, String anId, String mac, String ouId, String duId, String guId, Boolean ouIdOpenStatus, Boolean appOuidStatus, String gaId, Integer imeiType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.imei = imei;
        this.anId = anId;
        this.mac = mac;
        this.ouId = ouId;
        this.duId = duId;
        this.guId = guId;
        this.ouIdOpenStatus = ouIdOpenStatus;
        this.appOuidStatus = appOuidStatus;
        this.gaId = gaId;
        this.imeiType = imeiType;
    }

    /**
     * Copies every field reference and the unknown bytes into a fresh Builder, so a modified copy
     * can be built while this instance stays unchanged.
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.imei = imei;
        builder.anId = anId;
        builder.mac = mac;
        builder.ouId = ouId;
        builder.duId = duId;
        builder.guId = guId;
        builder.ouIdOpenStatus = ouIdOpenStatus;
        builder.appOuidStatus = appOuidStatus;
        builder.gaId = gaId;
        builder.imeiType = imeiType;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public Builder newBuilder() { return toBuilder(); }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (imei != null) builder.append(", imei=").append(imei);
        if (anId != null) builder.append(", anId=").append(anId);
        if (mac != null) builder.append(", mac=").append(mac);
        if (ouId != null) builder.append(", ouId=").append(ouId);
        if (duId != null) builder.append(", duId=").append(duId);
        if (guId != null) builder.append(", guId=").append(guId);
        if (ouIdOpenStatus != null) builder.append(", ouIdOpenStatus=").append(ouIdOpenStatus);
        if (appOuidStatus != null) builder.append(", appOuidStatus=").append(appOuidStatus);
        if (gaId != null) builder.append(", gaId=").append(gaId);
        if (imeiType != null) builder.append(", imeiType=").append(imeiType);
        // Each present field was appended with a leading ", ", so the first two characters are
        // swapped for the prefix: only imei "x" gives ", imei=x" and then "DevId{imei=x}". With
        // all fields null the buffer is empty, replace clamps its end to length zero, and the
        // result is "DevId{}".
        return builder.replace(0, 2, "DevId{").append('}').toString();
    }

    /**
     * When a DeviceId is nested inside another message, Wire writes encodedSize as the length
     * prefix before encode writes the body, so the two methods must agree byte for byte.
     */
    public static final class ProtoAdapter_DevId extends ProtoAdapter<DeviceId> {
        public ProtoAdapter_DevId() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceId.class);
        }

        @Override
        public int encodedSize(DeviceId value) {
            // Sums the tagged size of each non-null field plus the unknown bytes. All tags are
            // below 16, so each key is one byte: a BOOL at tag 7 costs 2 bytes, and the STRING
            // "abc" at tag 1 costs 1 + 1 length byte + 3 = 5. A negative imeiType costs 11 bytes
            // because negative int32 values are written as ten-byte varints.
            return (value.imei != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.imei) : 0)
                    + (value.anId != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.anId) : 0)
                    + (value.mac != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.mac) : 0)
                    + (value.ouId != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.ouId) : 0)
                    + (value.duId != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.duId) : 0)
                    + (value.guId != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.guId) : 0)
                    + (value.ouIdOpenStatus != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.ouIdOpenStatus) : 0)
                    + (value.appOuidStatus != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.appOuidStatus) : 0)
                    + (value.gaId != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.gaId) : 0)
                    + (value.imeiType != null ? ProtoAdapter.INT32.encodedSizeWithTag(10, value.imeiType) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeviceId value) throws IOException {
            // Null checks mirror encodedSize term for term; a field written here but not counted
            // there would make the length prefix wrong.
            if (value.imei != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imei);
            if (value.anId != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anId);
            if (value.mac != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mac);
            if (value.ouId != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ouId);
            if (value.duId != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.duId);
            if (value.guId != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.guId);
            if (value.ouIdOpenStatus != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.ouIdOpenStatus);
            if (value.appOuidStatus != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.appOuidStatus);
            if (value.gaId != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.gaId);
            if (value.imeiType != null) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.imeiType);
            // Unknown fields go last as the exact bytes captured during decoding, their own tags
            // included.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeviceId decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's bounds and must be handed back to endMessage after
            // the loop so the reader returns to the enclosing limit.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up. Fields may arrive in any
            // order, a repeated tag overwrites the earlier value because each case just calls the
            // setter, and a missing tag leaves its field null.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.setImei(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.setAnId(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.setMac(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.setOuId(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.setDuId(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.setGuId(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.setOuIdOpenStatus(ProtoAdapter.BOOL.decode(reader)); break;
                    case 8: builder.setAppOuidStatus(ProtoAdapter.BOOL.decode(reader)); break;
                    case 9: builder.setGaId(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.setImeiType(ProtoAdapter.INT32.decode(reader)); break;
                    // Any other tag is read with the raw adapter for its wire type and kept on the
                    // builder, so encode writes it back out.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.buildDeviceId();
        }

        @Override
        public DeviceId redact(DeviceId value) {
            // Only the unknown fields are cleared; every known field, identifiers included, stays
            // in the redacted copy.
            Builder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildDeviceId();
        }
    }

    /**
     * Mutable collector shared by callers and decode; fields are public and can be set directly or
     * through setters that return this builder for chaining.
     */
    public static final class Builder extends Message.Builder<DeviceId, Builder> {
        public String imei;

        public String anId;

        public String mac;

        public String ouId;

        public String duId;

        public String guId;

        public Boolean ouIdOpenStatus;

        public Boolean appOuidStatus;

        public String gaId;

        public Integer imeiType;

        public Builder() {
        }

        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setAnId(String anId) {
            this.anId = anId;
            return this;
        }

        public Builder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        public Builder setOuId(String ouId) {
            this.ouId = ouId;
            return this;
        }

        public Builder setDuId(String duId) {
            this.duId = duId;
            return this;
        }

        public Builder setGuId(String guId) {
            this.guId = guId;
            return this;
        }

        public Builder setOuIdOpenStatus(Boolean ouIdOpenStatus) {
            this.ouIdOpenStatus = ouIdOpenStatus;
            return this;
        }

        public Builder setAppOuidStatus(Boolean appOuidStatus) {
            this.appOuidStatus = appOuidStatus;
            return this;
        }

        public Builder setGaId(String gaId) {
            this.gaId = gaId;
            return this;
        }

        public Builder setImeiType(Integer imeiType) {
            this.imeiType = imeiType;
            return this;
        }

        @Override
        public DeviceId build() { return buildDeviceId(); }

        public DeviceId buildDeviceId() {
            // Passes the fields as they stand, nulls included, plus the unknown fields gathered
            // through addUnknownField or addUnknownFields.
            return new DeviceId(imei, anId, mac, ouId, duId, guId, ouIdOpenStatus, appOuidStatus, gaId, imeiType, super.buildUnknownFields());
        }
    }
}
