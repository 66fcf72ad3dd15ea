/*
 * Defines an immutable protocol-buffer message with ten optional fields and a string-to-string
 * map, along with its Wire adapter and a mutable builder. Instances are made either by the
 * builder's build or by the adapter's decode, which fills a builder tag by tag. newBuilder copies
 * a message back into a builder so it can be edited. The adapter's encodedSize and encode walk the
 * fields in the same tag order and must stay in step, so that length prefixes match the written
 * bytes. Fields with unrecognised tags are kept as unknown fields and written back out after the
 * known ones.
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

public final class MixSortAd extends Message<MixSortAd, MixSortAd.Builder> {
    /**
     * Shared codec for every instance; the constructor hands it to the Message superclass, which
     * delegates serialization to it.
     */
    public static final ProtoAdapter<MixSortAd> ADAPTER = new ProtoAdapter_MixSortAd();

    private static final long serialVersionUID = 0L;

    /**
     * decode leaves any field missing from the input as null rather than one of these values, so a
     * null field and a default-valued field differ to equals and encode.
     */
    public static final String DEFAULT_ID = "";

    public static final Integer DEFAULT_ECPM = 0;

    public static final ByteString DEFAULT_ADTRANSPARENT = ByteString.EMPTY;

    public static final Integer DEFAULT_DETAILINDEX = 0;

    public static final String DEFAULT_CALLBACKURL = "";

    public static final Boolean DEFAULT_ISADVERTORIAL = false;

    public static final String DEFAULT_STYLECODE = "";

    public static final Long DEFAULT_CTRE6 = 0L;

    public static final Integer DEFAULT_ADMODE = 0;

    /**
     * The tag numbers on these annotations must match those used in the adapter's encode calls and
     * decode switch, or a field will round-trip into the wrong slot or into unknown fields.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer ecpm;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString adTransparent;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer detailIndex;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String callbackUrl;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean isAdvertorial;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String styleCode;

    /**
     * Never null once constructed; the constructor stores an unmodifiable copy, so later changes
     * to the caller's map do not show up here.
     */
    @WireField(
            tag = 8,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> ext;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long ctrE6;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer adMode;

    /**
     * Convenience form for a message with no unknown fields.
     */
    public MixSortAd(String id, Integer ecpm, ByteString adTransparent, Integer detailIndex, String callbackUrl, Boolean isAdvertorial, String styleCode, Map<String, String> ext, Long ctrE6, Integer adMode) {
        this(id, ecpm, adTransparent, detailIndex, callbackUrl, isAdvertorial, styleCode, ext, ctrE6, adMode, ByteString.EMPTY);
    }

    public MixSortAd(String id, Integer ecpm, ByteString adTransparent, Integer detailIndex, String callbackUrl, Boolean isAdvertorial, String styleCode, Map<String, String> ext, Long ctrE6, Integer adMode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.ecpm = ecpm;
        this.adTransparent = adTransparent;
        this.detailIndex = detailIndex;
        this.callbackUrl = callbackUrl;
        this.isAdvertorial = isAdvertorial;
        this.styleCode = styleCode;
        // immutableCopyOf throws NullPointerException on a null map, which is what lets equals,
        // hashCode, toString and encode use ext without a null check.
        this.ext = Internal.immutableCopyOf("ext", ext);
        this.ctrE6 = ctrE6;
        this.adMode = adMode;
    }

    public MixSortAd.Builder newBuilder() {
        MixSortAd.Builder builder = new MixSortAd.Builder();
        builder.id = this.id;
        builder.ecpm = this.ecpm;
        builder.adTransparent = this.adTransparent;
        builder.detailIndex = this.detailIndex;
        builder.callbackUrl = this.callbackUrl;
        builder.isAdvertorial = this.isAdvertorial;
        builder.styleCode = this.styleCode;
        // A mutable copy is needed because the stored map is unmodifiable and the builder may add
        // entries, as decode does with putAll.
        builder.ext = Internal.copyOf("ext", this.ext);
        builder.ctrE6 = this.ctrE6;
        builder.adMode = this.adMode;
        // Carries unknown fields across, so a message rebuilt from this builder re-encodes them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MixSortAd)) {
            return false;
        } else {
            MixSortAd o = (MixSortAd)other;
            // Unknown fields take part in the comparison, so two messages with identical known
            // fields but different unrecognised tags are unequal; ext is compared directly because
            // it is never null.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.id, o.id) && Internal.equals(this.ecpm, o.ecpm) && Internal.equals(this.adTransparent, o.adTransparent) && Internal.equals(this.detailIndex, o.detailIndex) && Internal.equals(this.callbackUrl, o.callbackUrl) && Internal.equals(this.isAdvertorial, o.isAdvertorial) && Internal.equals(this.styleCode, o.styleCode) && this.ext.equals(o.ext) && Internal.equals(this.ctrE6, o.ctrE6) && Internal.equals(this.adMode, o.adMode);
        }
    }

    public int hashCode() {
        // Caches the hash in the superclass field; the message is immutable, so the value never
        // goes stale. A hash that works out to exactly 0 looks like "not computed" and is
        // recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 37 + (this.ecpm != null ? this.ecpm.hashCode() : 0);
            result = result * 37 + (this.adTransparent != null ? this.adTransparent.hashCode() : 0);
            result = result * 37 + (this.detailIndex != null ? this.detailIndex.hashCode() : 0);
            result = result * 37 + (this.callbackUrl != null ? this.callbackUrl.hashCode() : 0);
            result = result * 37 + (this.isAdvertorial != null ? this.isAdvertorial.hashCode() : 0);
            result = result * 37 + (this.styleCode != null ? this.styleCode.hashCode() : 0);
            result = result * 37 + this.ext.hashCode();
            result = result * 37 + (this.ctrE6 != null ? this.ctrE6.hashCode() : 0);
            result = result * 37 + (this.adMode != null ? this.adMode.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }

        if (this.ecpm != null) {
            builder.append(", ecpm=").append(this.ecpm);
        }

        if (this.adTransparent != null) {
            builder.append(", adTransparent=").append(this.adTransparent);
        }

        if (this.detailIndex != null) {
            builder.append(", detailIndex=").append(this.detailIndex);
        }

        if (this.callbackUrl != null) {
            builder.append(", callbackUrl=").append(this.callbackUrl);
        }

        if (this.isAdvertorial != null) {
            builder.append(", isAdvertorial=").append(this.isAdvertorial);
        }

        if (this.styleCode != null) {
            builder.append(", styleCode=").append(this.styleCode);
        }

        if (!this.ext.isEmpty()) {
            builder.append(", ext=").append(this.ext);
        }

        if (this.ctrE6 != null) {
            builder.append(", ctrE6=").append(this.ctrE6);
        }

        if (this.adMode != null) {
            builder.append(", adMode=").append(this.adMode);
        }

        // Each present field was prefixed with ", ", and replacing the first two characters turns
        // that leading separator into the type name. For id "a" alone, ", id=a" becomes
        // "MixSortAd{id=a}". With nothing set, replace clamps its end to the empty buffer and
        // yields "MixSortAd{}".
        return builder.replace(0, 2, "MixSortAd{").append('}').toString();
    }

    public static final class ProtoAdapter_MixSortAd extends ProtoAdapter<MixSortAd> {
        /**
         * Encodes ext as repeated tag-8 entries, each an embedded key/value pair, which is the
         * standard protobuf map layout.
         */
        private final ProtoAdapter<Map<String, String>> ext = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        public ProtoAdapter_MixSortAd() {
            // LENGTH_DELIMITED because a message nested in another is written as a length-prefixed
            // run of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, MixSortAd.class);
        }

        public int encodedSize(MixSortAd value) {
            // Must add up to exactly the bytes encode writes: the same null checks, the same tags,
            // plus the raw unknown-field bytes. A mismatch corrupts the length prefix when this
            // message is nested inside another.
            return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0) + (value.ecpm != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.ecpm) : 0) + (value.adTransparent != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.adTransparent) : 0) + (value.detailIndex != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.detailIndex) : 0) + (value.callbackUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.callbackUrl) : 0) + (value.isAdvertorial != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isAdvertorial) : 0) + (value.styleCode != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.styleCode) : 0) + this.ext.encodedSizeWithTag(8, value.ext) + (value.ctrE6 != null ? ProtoAdapter.INT64.encodedSizeWithTag(9, value.ctrE6) : 0) + (value.adMode != null ? ProtoAdapter.INT32.encodedSizeWithTag(10, value.adMode) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, MixSortAd value) throws IOException {
            if (value.id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            }

            if (value.ecpm != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ecpm);
            }

            if (value.adTransparent != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.adTransparent);
            }

            if (value.detailIndex != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.detailIndex);
            }

            if (value.callbackUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.callbackUrl);
            }

            if (value.isAdvertorial != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isAdvertorial);
            }

            if (value.styleCode != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.styleCode);
            }

            // No null check, since ext is never null; an empty map writes nothing.
            this.ext.encodeWithTag(writer, 8, value.ext);
            if (value.ctrE6 != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 9, value.ctrE6);
            }

            if (value.adMode != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.adMode);
            }

            // Unknown fields go last as raw, already-tagged bytes, so a decode-then-encode round
            // trip keeps tags this code does not know.
            writer.writeBytes(value.unknownFields());
        }

        public MixSortAd decode(ProtoReader reader) throws IOException {
            MixSortAd.Builder builder = new MixSortAd.Builder();
            // The token from beginMessage must be passed back to endMessage; it limits reading to
            // this message's own bytes when nested.
            long token = reader.beginMessage();

            while(true) {
                // The break statements below leave only the switch, so reading continues until
                // nextTag reports the end of the message with -1.
                while(true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            // A repeated scalar tag overwrites the earlier value, so the last
                            // occurrence in the input wins.
                            builder.id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.ecpm(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.adTransparent(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 4:
                            builder.detailIndex(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 5:
                            builder.callbackUrl(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.isAdvertorial(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 7:
                            builder.styleCode(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            // Each tag-8 occurrence carries one entry, which is merged into the
                            // builder's map; a repeated key keeps the value read last.
                            builder.ext.putAll(this.ext.decode(reader));
                            break;
                        case 9:
                            builder.ctrE6(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 10:
                            builder.adMode(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read according to its wire type and kept
                            // rather than dropped, so encode can write it back unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        /**
         * Removes only the unknown fields; every known field, including ext, passes through
         * unchanged.
         */
        public MixSortAd redact(MixSortAd value) {
            MixSortAd.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area whose setters return this for chaining. build copies ext into an
     * unmodifiable map, so reusing the builder after build does not affect a message already
     * built.
     */
    public static final class Builder extends Message.Builder<MixSortAd, MixSortAd.Builder> {
        public String id;

        public Integer ecpm;

        public ByteString adTransparent;

        public Integer detailIndex;

        public String callbackUrl;

        public Boolean isAdvertorial;

        public String styleCode;

        public Map<String, String> ext;

        public Long ctrE6;

        public Integer adMode;

        public Builder() {
            // Starts with an empty mutable map so decode can putAll into it and build never
            // receives null.
            this.ext = Internal.newMutableMap();
        }

        public MixSortAd.Builder id(String id) {
            this.id = id;
            return this;
        }

        public MixSortAd.Builder ecpm(Integer ecpm) {
            this.ecpm = ecpm;
            return this;
        }

        public MixSortAd.Builder adTransparent(ByteString adTransparent) {
            this.adTransparent = adTransparent;
            return this;
        }

        public MixSortAd.Builder detailIndex(Integer detailIndex) {
            this.detailIndex = detailIndex;
            return this;
        }

        public MixSortAd.Builder callbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
            return this;
        }

        public MixSortAd.Builder isAdvertorial(Boolean isAdvertorial) {
            this.isAdvertorial = isAdvertorial;
            return this;
        }

        public MixSortAd.Builder styleCode(String styleCode) {
            this.styleCode = styleCode;
            return this;
        }

        public MixSortAd.Builder ext(Map<String, String> ext) {
            // Throws NullPointerException on a null map or on any null key or value, since the
            // built message cannot hold them. The map is stored as given, not copied, until build.
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        public MixSortAd.Builder ctrE6(Long ctrE6) {
            this.ctrE6 = ctrE6;
            return this;
        }

        public MixSortAd.Builder adMode(Integer adMode) {
            this.adMode = adMode;
            return this;
        }

        public MixSortAd build() {
            // buildUnknownFields gathers everything added through addUnknownField or
            // addUnknownFields into one byte string for the new message.
            return new MixSortAd(this.id, this.ecpm, this.adTransparent, this.detailIndex, this.callbackUrl, this.isAdvertorial, this.styleCode, this.ext, this.ctrE6, this.adMode, super.buildUnknownFields());
        }
    }
}
