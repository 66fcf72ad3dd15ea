/*
 * Holds a two-field protobuf message, a version name as tag 1 string and a version code as tag 2
 * int32, built on Square Wire. A builder collects field values, and the adapter turns messages
 * into bytes and back. On decode, the adapter feeds each tag into a builder and keeps unrecognised
 * tags as unknown fields, and encode writes those bytes back after the known fields so they
 * survive a round trip. A null field is left out of the encoding entirely.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ApkInfo2 extends Message<ApkInfo2, ApkInfo2.ApkInfoBuilder> {
    private static final long serialVersionUID = 0;

    public static final ProtoAdapter<ApkInfo2> ADAPTER = new ApkInfoAdapter();
    public static final Integer DEFAULT_VER_CODE = 0;


    public final String verName;
    public final Integer verCode;

    public ApkInfo2(String verName, Integer verCode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.verName = verName;
        this.verCode = verCode;
    }

    public ApkInfoBuilder toBuilder() {
        ApkInfoBuilder builder = new ApkInfoBuilder();
        builder.verName = verName;
        builder.verCode = verCode;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class ApkInfoBuilder extends Message.Builder<ApkInfo2, ApkInfoBuilder> {

        public String verName;
        public Integer verCode;

        public ApkInfoBuilder() {
        }

        /**
         * The setters overwrite the field, so when a field's tag repeats in the input, the last
         * value decoded wins.
         */
        public ApkInfoBuilder setVerCode(Integer verCode) {
            this.verCode = verCode;
            return this;
        }

        public ApkInfoBuilder setVerName(String verName) {
            this.verName = verName;
            return this;
        }

        public ApkInfo2 buildApkInfo() {
            return new ApkInfo2(
                    verName,
                    verCode,
                    super.buildUnknownFields()
            );
        }

        @Override
        public ApkInfo2 build() {
            return new ApkInfo2(
                   verName,
                   verCode,
                   super.buildUnknownFields()
           );
        }
    }

    public static final class ApkInfoAdapter extends ProtoAdapter<ApkInfo2> {

        public ApkInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ApkInfo2.class);
        }

        @Override
        public int encodedSize(ApkInfo2 value) {
            int total = 0;
            // Null fields add nothing. For verName "1.2" this adds 5 bytes (tag, length, three
            // bytes of text), and verCode 5 adds 2 (tag, one varint byte). A negative int32 takes
            // 10 varint bytes, as protobuf requires.
            total += value.verName != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.verName) : 0;
            total += value.verCode != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.verCode) : 0;
            // Unknown fields are counted as raw bytes because encode writes them back unchanged.
            total += value.unknownFields().size();
            return total;
        }

        @Override
        public void encode(ProtoWriter writer, ApkInfo2 value) throws IOException {
            if (value.verName != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.verName);
            if (value.verCode != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.verCode);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ApkInfo2 decode(ProtoReader reader) throws IOException {
            ApkInfoBuilder builder = new ApkInfoBuilder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setVerName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.setVerCode(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read by its wire type so the reader advances past
                        // it, and its value is kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Pairs with beginMessage, using the token it returned.
            reader.endMessage(token);
            return builder.buildApkInfo();
        }

        @Override
        public ApkInfo2 redact(ApkInfo2 value) {
            ApkInfoBuilder builder = value.toBuilder();
            // Only unknown fields are dropped; both known fields are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    @Override
    public ApkInfoBuilder newBuilder() {
        // Returns a new builder holding copies of this message's field references, so changing it
        // does not alter this message.
        return toBuilder();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (verName != null) builder.append(", verName=").append(verName);
        if (verCode != null) builder.append(", verCode=").append(verCode);
        // Replaces the leading ", ", so verName "1.2" and verCode 5 give "ApkInfo{verName=1.2,
        // verCode=5}". With both fields null, the builder is empty and the result is "ApkInfo{}".
        return builder.replace(0, 2, "ApkInfo{").append('}').toString();
    }
}
