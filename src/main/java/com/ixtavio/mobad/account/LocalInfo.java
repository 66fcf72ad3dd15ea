/*
 * Holds three optional text fields (region, language and country) as an immutable protobuf message
 * built on Wire, and converts it to and from the wire format. The nested builder collects field
 * values and unknown fields, and each build path ends in the constructor; toBuilder copies an
 * instance back into a builder, which redact reuses to strip unknown fields. The adapter writes
 * fields 1, 2 and 3 in that order and skips nulls, so its size method must count exactly what
 * encode writes. Unknown tags met while decoding are kept and written back out after the known
 * fields.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class LocalInfo extends Message<LocalInfo, LocalInfo.LocalInfoBuilder> {

    /**
     * Single adapter for all instances; the constructor hands it to the Message base class, which
     * uses it to encode the message.
     */
    public static final ProtoAdapter<LocalInfo> ADAPTER = new LocalInfoAdapter();

    private static final long serialVersionUID = 0L;

    public final String country;

    public final String language;

    public final String region;

    /**
     * Arguments are positional: the first is region (tag 1), the second language (tag 2), the
     * third country (tag 3), and the last holds already-encoded unknown fields carried through
     * unchanged.
     */
    public LocalInfo(String str, String str2, String str3, ByteString byteString) {
        super(ADAPTER ,byteString);
        this.region = str;
        this.language = str2;
        this.country = str3;
    }

    /**
     * Copies every known field plus the unknown-field bytes, so building the result without
     * changes gives back an equal message.
     */
    public LocalInfoBuilder toBuilder() {
        LocalInfoBuilder localInfoBuilder = new LocalInfoBuilder();
        localInfoBuilder.region = this.region;
        localInfoBuilder.language = this.language;
        localInfoBuilder.country = this.country;
        localInfoBuilder.addUnknownFields(unknownFields());
        return localInfoBuilder;
    }

    @Override
    public Builder newBuilder() {
        return toBuilder();
    }

    @Override
    public String toString() {
        // Only non-null fields are appended, each prefixed with ", ". With only region "US" the
        // buffer is ", region=US", which becomes "LocalInfo{region=US}". With all fields null the
        // buffer is empty, replace clamps its end to length zero, and the result is "LocalInfo{}".
        StringBuilder sb = new StringBuilder();
        if (this.region != null) {
            sb.append(", region=");
            sb.append(this.region);
        }
        if (this.language != null) {
            sb.append(", language=");
            sb.append(this.language);
        }
        if (this.country != null) {
            sb.append(", country=");
            sb.append(this.country);
        }
        // replaces the leading ", " of the first field with the message name
        sb.replace(0, 2, "LocalInfo{");
        sb.append('}');
        return sb.toString();
    }

    public static final class LocalInfoBuilder extends Builder<LocalInfo, LocalInfoBuilder> {
        public String country;
        public String language;
        public String region;

        public LocalInfoBuilder setRegion(String str) {
            this.region = str;
            return this;
        }

        public LocalInfoBuilder setLanguage(String str) {
            this.language = str;
            return this;
        }

        public LocalInfoBuilder setCountry(String str) {
            this.country = str;
            return this;
        }

        @Override
        public LocalInfo build() {
            return buildLocalInfo();
        }

        /**
         * Both build() and decode end here; the base class turns the unknown fields gathered
         * through addUnknownField into bytes.
         */
        public LocalInfo buildLocalInfo() {
            return new LocalInfo(this.region, this.language, this.country, super.buildUnknownFields());
        }
    }

    public static final class LocalInfoAdapter extends ProtoAdapter<LocalInfo> {
        public LocalInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, LocalInfo.class);
        }

        /**
         * Must equal the bytes encode writes. Each present field counts its key, length prefix and
         * UTF-8 bytes, so region "US" costs 1 + 1 + 2 = 4, and unknown fields add their raw byte
         * length.
         */
        public int encodedSize(LocalInfo localInfo) {
            int i;
            int i2 = 0;
            if (localInfo.region != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, localInfo.region);
            } else {
                i = 0;
            }
            if (localInfo.language != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, localInfo.language);
            }
            int i3 = i + i2;
            if (localInfo.country != null) {
                i3 += ProtoAdapter.STRING.encodedSizeWithTag(3, localInfo.country);
            }
            return i3 + localInfo.unknownFields().size();
        }

        /**
         * Field order is fixed at 1, 2, 3, then the preserved unknown bytes; null fields write
         * nothing, so decode leaves them null.
         */
        public void encode(ProtoWriter protoWriter, LocalInfo localInfo) throws IOException {
            if (localInfo.region != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, localInfo.region);
            }
            if (localInfo.language != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, localInfo.language);
            }
            if (localInfo.country != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, localInfo.country);
            }
            protoWriter.writeBytes(localInfo.unknownFields());
        }

        public LocalInfo decode(ProtoReader protoReader) throws IOException {
            LocalInfoBuilder localInfoBuilder = new LocalInfoBuilder();
            // The token from beginMessage must be handed back to endMessage once nextTag signals
            // the end with -1.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return localInfoBuilder.buildLocalInfo();
                } else if (nextTag != 1) {
                    switch (nextTag) {
                        case 2:
                            localInfoBuilder.setLanguage(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 3:
                            localInfoBuilder.setCountry(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        default:
                            // Unrecognised tags are read with the raw adapter for their wire type
                            // and kept, so a later encode writes them back.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            localInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    localInfoBuilder.setRegion(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        /**
         * Keeps all three known fields and drops only the unknown ones.
         */
        public LocalInfo redact(LocalInfo localInfo) {
            LocalInfoBuilder b = localInfo.toBuilder();
            b.clearUnknownFields();
            return b.buildLocalInfo();
        }
    }
}
