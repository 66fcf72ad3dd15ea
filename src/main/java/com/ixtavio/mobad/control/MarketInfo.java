/*
 * Wire protobuf message for store version information, carrying an optional version name as field
 * 1 (string) and an optional version code as field 2 (int32). MarketInfoAdapter does all
 * serialization. decode reads tags into a MarketInfoBuilder and builds an immutable MarketInfo.
 * encode writes the non-null fields and then the preserved unknown bytes. encodedSize must add up
 * exactly what encode writes. toBuilder and redact go the other way, copying a message back into a
 * builder.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * 商店版本控制信息
 *
 */
public final class MarketInfo extends Message<MarketInfo, MarketInfo.MarketInfoBuilder>
{
    private static final long serialVersionUID = 0L;
    /**
     * The one adapter instance, handed to the Message base class in the constructor so the message
     * can serialize itself.
     */
    public static final ProtoAdapter<MarketInfo> ADAPTER = new MarketInfoAdapter();
    public static final Integer DEFAULT_VER_CODE = 100;

    /**
     * Both fields are nullable; null means the field was absent on the wire, and such a field is
     * neither encoded nor counted in encodedSize.
     */
    public final String verName;
    public final Integer verCode;

    public MarketInfo(String verName, Integer verCode, ByteString unknownFields)
    {
        // Unknown field bytes are kept with the message, so fields this schema does not know
        // survive a decode and re-encode round trip.
        super(ADAPTER, unknownFields);
        this.verName = verName;
        this.verCode = verCode;
    }

    public MarketInfoBuilder toBuilder()
    {
        MarketInfoBuilder builder = new MarketInfoBuilder();
        builder.verName = this.verName;
        builder.verCode = this.verCode;
        // Copying the unknown fields as well means that building an unchanged builder yields a
        // message equal to this one.
        builder.addUnknownFields(this.unknownFields());

        return builder;
    }

    @Override
    public Builder<MarketInfo, MarketInfoBuilder> newBuilder()
    {
        return toBuilder();
    }

    @Override
    public String toString()
    {
        // Each present field is prefixed with ", "; for verName "1.0" and verCode 5 the buffer is
        // ", verName=1.0, verCode=5" before the prefix is rewritten.
        StringBuilder builder = new StringBuilder();
        if(this.verName != null)
        {
            builder.append(", verName=");
            builder.append(this.verName);
        }

        if(this.verCode != null)
        {
            builder.append(", verCode=");
            builder.append(this.verCode);
        }

        // Swaps the leading ", " for the class prefix, giving "MarketInfo{verName=1.0,
        // verCode=5}"; with both fields null the buffer is empty, replace clamps the end index to
        // 0, and the result is "MarketInfo{}".
        return builder.replace(0, 2, "MarketInfo{").append('}').toString();
    }

    public static final class MarketInfoBuilder extends Builder<MarketInfo, MarketInfoBuilder>
    {
        public String verName;
        public Integer verCode;

        public MarketInfoBuilder()
        {

        }

        public MarketInfoBuilder setVerCode(Integer verCode)
        {
            this.verCode = verCode;
            return this;
        }

        public MarketInfoBuilder setVerName(String verName)
        {
            this.verName = verName;
            return this;
        }

        @Override
        public MarketInfo build()
        {
            // buildUnknownFields collects whatever addUnknownField or addUnknownFields put on this
            // builder.
            return new MarketInfo(verName, verCode, super.buildUnknownFields());
        }
    }

    public static final class MarketInfoAdapter extends ProtoAdapter<MarketInfo>
    {
        public MarketInfoAdapter()
        {
            // LENGTH_DELIMITED tells Wire to write this message with a length prefix when it is
            // nested as a field of another message.
            super(FieldEncoding.LENGTH_DELIMITED, MarketInfo.class);
        }

        @Override
        public int encodedSize(MarketInfo value)
        {
            // Each present field costs its tag plus its value. For example, verName "abc" is 1 tag
            // byte + 1 length byte + 3 bytes = 5, and verCode 5 is 1 tag byte + 1 varint byte = 2,
            // totalling 7 plus any unknown bytes.
            return (value.verName != null ? STRING.encodedSizeWithTag(1, value.verName) : 0)
                    + (value.verCode != null ? INT32.encodedSizeWithTag(2, value.verCode) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public MarketInfo decode(ProtoReader reader) throws IOException
        {
            MarketInfoBuilder builder = new MarketInfoBuilder();
            // The token from beginMessage must be handed back to endMessage so the reader can
            // check it consumed exactly this message's bytes.
            long token = reader.beginMessage();

            while(true)
            {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are used up.
                if(tag == -1)
                {
                    break;
                }

                switch(tag)
                {
                    case 1:
                        // If a tag repeats, the later value overwrites the earlier one through the
                        // setter, so the last occurrence wins.
                        builder.setVerName(STRING.decode(reader));
                        break;
                    case 2:
                        builder.setVerCode(INT32.decode(reader));
                        break;
                    default:
                        // Tags other than 1 and 2 are read with the raw adapter for their wire
                        // type and stored as unknown fields rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }

            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, MarketInfo value) throws IOException
        {
            // Known fields go out in tag order, and the unknown bytes are appended after them.
            if(value.verName != null)
            {
                STRING.encodeWithTag(writer, 1, value.verName);
            }

            if(value.verCode != null)
            {
                INT32.encodeWithTag(writer, 2, value.verCode);
            }

            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarketInfo redact(MarketInfo value)
        {
            // No known field is treated as sensitive, so redaction keeps both fields and only
            // discards the unknown ones.
            MarketInfoBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
