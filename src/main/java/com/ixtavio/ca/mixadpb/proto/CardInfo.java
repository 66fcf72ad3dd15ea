/*
 * Immutable Wire protobuf message for one card, holding an integer ID, an integer type and a URL
 * string under tags 1 to 3. Values enter through the constructors, the Builder, or
 * ProtoAdapter_CardInfo.decode, and the same adapter writes them out again. Every field is
 * optional and stays null when absent. Fields the decoder does not recognise are kept as
 * unknownFields bytes, copied by newBuilder and written back by encode.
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

import okio.ByteString;

/**
 * 卡片信息
 */
public final class CardInfo extends Message<CardInfo, CardInfo.Builder> {
    /**
     * Codec that both constructors pass to the base Message, and that all encoding and decoding of
     * this type goes through.
     */
    public static final ProtoAdapter<CardInfo> ADAPTER = new ProtoAdapter_CardInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never applied by this class, so unset fields stay null.
     */
    public static final Integer DEFAULT_CARDID = 0;

    public static final Integer DEFAULT_CARDTYPE = 0;

    public static final String DEFAULT_CARDURL = "";

    /**
     * Written as a varint under tag 1. Because the field is INT32, a negative ID takes 10 payload
     * bytes on the wire.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer cardId;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer cardType;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cardUrl;

    public CardInfo(Integer cardId, Integer cardType, String cardUrl) {
        // Builds a message with no unknown fields.
        this(cardId, cardType, cardUrl, ByteString.EMPTY);
    }

    public CardInfo(Integer cardId, Integer cardType, String cardUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cardId = cardId;
        this.cardType = cardType;
        this.cardUrl = cardUrl;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cardId = cardId;
        builder.cardType = cardType;
        builder.cardUrl = cardUrl;
        // Keeps the unknown bytes, so a message rebuilt from this builder re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this){return true;}
        if (!(other instanceof CardInfo)){return false;}
        CardInfo o = (CardInfo) other;
        // Unknown fields take part in equality, so two cards with equal known fields can still
        // differ.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(cardId, o.cardId)
                && Internal.equals(cardType, o.cardType)
                && Internal.equals(cardUrl, o.cardUrl);
    }

    @Override
    public int hashCode() {
        // Caches the result in the inherited hashCode field, where 0 means not yet computed. A
        // computed value of 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (cardId != null ? cardId.hashCode() : 0);
            result = result * 37 + (cardType != null ? cardType.hashCode() : 0);
            result = result * 37 + (cardUrl != null ? cardUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (cardId != null){builder.append(", cardId=").append(cardId);}
        if (cardType != null){builder.append(", cardType=").append(cardType);}
        if (cardUrl != null){builder.append(", cardUrl=").append(cardUrl);}
        // Drops the leading ", " before adding the prefix. For example, cardType=2 and cardUrl="u"
        // give "CardInfo{cardType=2, cardUrl=u}", and a card with nothing set prints "CardInfo{}".
        return builder.replace(0, 2, "CardInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CardInfo, Builder> {
        public Integer cardId;

        public Integer cardType;

        public String cardUrl;

        /**
         * Every field starts as null and there is no collection to set up, so build on a fresh
         * builder yields a card with no fields set.
         */
        public Builder() {
        }


        public Builder cardId(Integer cardId) {
            this.cardId = cardId;
            return this;
        }


        public Builder cardType(Integer cardType) {
            this.cardType = cardType;
            return this;
        }


        public Builder cardUrl(String cardUrl) {
            this.cardUrl = cardUrl;
            return this;
        }

        @Override
        public CardInfo build() {
            // buildUnknownFields packs any fields added through addUnknownField into the new
            // message's bytes.
            return new CardInfo(cardId, cardType, cardUrl, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_CardInfo extends ProtoAdapter<CardInfo> {
        public ProtoAdapter_CardInfo() {
            // LENGTH_DELIMITED because a nested message is written as a length prefix followed by
            // its body.
            super(FieldEncoding.LENGTH_DELIMITED, CardInfo.class);
        }

        @Override
        public int encodedSize(CardInfo value) {
            // Each non-null field costs its key plus its payload. For example, cardId=300 costs 3
            // bytes (a one-byte key and a two-byte varint, since 300 needs 9 bits). The total must
            // match encode, because it is used as the length prefix when this message is nested.
            return (value.cardId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.cardId) : 0)
                    + (value.cardType != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.cardType) : 0)
                    + (value.cardUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.cardUrl) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CardInfo value) throws IOException {
            // Null fields are skipped, so absent and null encode identically.
            if (value.cardId != null){ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cardId);}
            if (value.cardType != null){ProtoAdapter.INT32.encodeWithTag(writer, 2, value.cardType);}
            if (value.cardUrl != null){ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cardUrl);}
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CardInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The begin/end pair limits nextTag to this message's bytes, and nextTag returns -1 at
            // the end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;){
                switch (tag) {
                    // If a tag repeats, the later value overwrites the earlier one.
                    case 1:builder.cardId(ProtoAdapter.INT32.decode(reader));break;
                    case 2: builder.cardType(ProtoAdapter.INT32.decode(reader));break;
                    case 3: builder.cardUrl(ProtoAdapter.STRING.decode(reader));break;
                    default: {
                        // For an unrecognised tag, the value is read according to its wire
                        // encoding and kept, so encode can re-emit it.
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
        public CardInfo redact(CardInfo value) {
            // Only the unknown fields are dropped. None of the known fields is marked redacted, so
            // they pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
