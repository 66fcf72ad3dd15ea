/*
 * Holds an optional version name and numeric version code as an immutable Wire protobuf message,
 * with a builder to assemble it and an adapter to read and write it. The name is field 1 as a
 * string and the code is field 2 as a 32-bit integer; null means absent and is neither counted nor
 * written. Fields with other tags are kept as raw bytes through decode, toBuilder and encode, and
 * are dropped only by redact.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MarketInfo extends Message<MarketInfo, MarketInfo.MarketInfoBuilder> {

    public static final ProtoAdapter<MarketInfo> ADAPTER = new MarketInfoAdapter();
    /**
     * Boxed constant of 100 for the version code; the builder and decoder shown here leave verCode
     * null when it is absent rather than filling in this value.
     */
    public static final Integer DEFAULT_VER_CODE = Integer.valueOf(100);

    private static final long serialVersionUID = 0;

    public final Integer verCode;

    public final String verName;

    /**
     * The first argument is the version name and the second the version code; the byte string is
     * the already-encoded unknown fields.
     */
    public MarketInfo(String str, Integer num, ByteString byteString) {
        super(ADAPTER ,byteString);
        this.verName = str;
        this.verCode = num;
    }

    /**
     * Copies both fields and the unknown bytes, so an unchanged rebuild matches this message.
     */
    public MarketInfoBuilder toBuilder() {
        MarketInfoBuilder builder = new MarketInfoBuilder();
        builder.verName = this.verName;
        builder.verCode = this.verCode;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public Builder newBuilder() {
        return toBuilder();
    }

    @Override
    public String toString() {
        // For verName "1.2" and verCode 7 the buffer is ", verName=1.2, verCode=7" and the result
        // is "MarketInfo{verName=1.2, verCode=7}"; with both fields null the result is
        // "MarketInfo{}".
        StringBuilder sb = new StringBuilder();
        if (this.verName != null) {
            sb.append(", verName=");
            sb.append(this.verName);
        }
        if (this.verCode != null) {
            sb.append(", verCode=");
            sb.append(this.verCode);
        }
        // replaces the leading ", " of the first field with the message name
        sb.replace(0, 2, "MarketInfo{");
        sb.append('}');
        return sb.toString();
    }

    public static final class MarketInfoBuilder extends Builder<MarketInfo, MarketInfoBuilder> {
        public String verName;

        public Integer verCode;

        @Override
        public MarketInfo build() {
            return buildMarketInfo();
        }

        public MarketInfoBuilder setVerName(String str) {
            this.verName = str;
            return this;
        }

        public MarketInfoBuilder setVerCode(Integer num) {
            this.verCode = num;
            return this;
        }

        /**
         * Every build path ends here, where the base class turns the collected unknown fields into
         * bytes.
         */
        public MarketInfo buildMarketInfo() {
            return new MarketInfo(this.verName, this.verCode, super.buildUnknownFields());
        }
    }

    public static final class MarketInfoAdapter extends ProtoAdapter<MarketInfo> {
        public MarketInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MarketInfo.class);
        }

        /**
         * Counts what encode writes: verCode 100 takes one key byte and one varint byte, 2 in all,
         * while a negative code under INT32 encoding is sign-extended to a ten-byte varint plus
         * its key.
         */
        public int encodedSize(MarketInfo marketInfo) {
            int i;
            int i2 = 0;
            if (marketInfo.verName != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, marketInfo.verName);
            } else {
                i = 0;
            }
            if (marketInfo.verCode != null) {
                i2 = ProtoAdapter.INT32.encodedSizeWithTag(2, marketInfo.verCode);
            }
            return i + i2 + marketInfo.unknownFields().size();
        }

        /**
         * Writes field 1, then field 2, then the kept unknown bytes.
         */
        public void encode(ProtoWriter protoWriter, MarketInfo marketInfo) throws IOException {
            if (marketInfo.verName != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, marketInfo.verName);
            }
            if (marketInfo.verCode != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, marketInfo.verCode);
            }
            protoWriter.writeBytes(marketInfo.unknownFields());
        }

        public MarketInfo decode(ProtoReader protoReader) throws IOException {
            MarketInfoBuilder marketInfoBuilder = new MarketInfoBuilder();
            // The token from beginMessage must reach endMessage once nextTag returns -1.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return marketInfoBuilder.buildMarketInfo();
                } else if (nextTag != 1) {
                    switch (nextTag) {
                        case 2:
                            marketInfoBuilder.setVerCode(ProtoAdapter.INT32.decode(protoReader));
                            break;
                        default:
                            // Other tags are read raw by their wire type and stored, so they
                            // survive re-encoding.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            marketInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    marketInfoBuilder.setVerName(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        /**
         * Keeps verName and verCode and removes only the unknown fields.
         */
        public MarketInfo redact(MarketInfo marketInfo) {
            MarketInfoBuilder b = marketInfo.toBuilder();
            b.clearUnknownFields();
            return b.buildMarketInfo();
        }
    }
}
