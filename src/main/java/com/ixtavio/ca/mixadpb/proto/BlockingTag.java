/*
 * Immutable protobuf message, built on the Wire runtime, for one blocking tag: an integer ID, a
 * name, a description, a pass-through string, a type, a URL, and a repeated list of child tags of
 * the same type, so tags can nest to any depth. Instances come from the public constructors, from
 * the nested Builder, or from ProtoAdapter_BlockingTag decoding bytes. The same adapter writes
 * them back out field by field under tags 1 to 7. Fields the decoder does not recognise are kept
 * as unknownFields bytes, carried through newBuilder and build, and written again on encode, so a
 * round trip keeps them.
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
import java.util.List;

import okio.ByteString;

/**
 * 过滤标签
 */
public final class BlockingTag extends Message<BlockingTag, BlockingTag.Builder> {
    /**
     * Shared codec that both constructors pass to the base Message. It is also called recursively
     * for field 5, so child tags encode and decode through this same instance.
     */
    public static final ProtoAdapter<BlockingTag> ADAPTER = new ProtoAdapter_BlockingTag();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are never applied anywhere in this class, so an unset field stays
     * null rather than taking one of these values.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_DESC = "";

    public static final String DEFAULT_TRANSPARENT = "";

    public static final Integer DEFAULT_TYPE = 0;

    public static final String DEFAULT_URL = "";

    /**
     * 标签ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    /**
     * 标签名称
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * 标签描述
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String desc;

    /**
     * 透传
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String transparent;

    /**
     * 标签
     */
    @WireField(
            tag = 5,
            adapter = "com.ixtavio.ca.mixadpb.proto.BlockingTag#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<BlockingTag> tags;

    /**
     * 标签类型
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer type;

    /**
     * 链接
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url;

    public BlockingTag(Integer id, String name, String desc, String transparent,
            List<BlockingTag> tags, Integer type, String url) {
        // Builds a message with no retained unknown fields, so it can compare equal to a decoded
        // message that had none.
        this(id, name, desc, transparent, tags, type, url, ByteString.EMPTY);
    }

    public BlockingTag(Integer id, String name, String desc, String transparent,
            List<BlockingTag> tags, Integer type, String url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.transparent = transparent;
        // Takes an immutable copy, so later changes to the caller's list or a Builder's list
        // cannot alter this message. The rest of the class calls methods on tags without null
        // checks.
        this.tags = Internal.immutableCopyOf("tags", tags);
        this.type = type;
        this.url = url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.name = name;
        builder.desc = desc;
        builder.transparent = transparent;
        // Gives the builder its own mutable copy of the list, so edits made through the builder
        // never reach this immutable instance.
        builder.tags = Internal.copyOf("tags", tags);
        builder.type = type;
        builder.url = url;
        // Carries the retained unknown bytes across, so a message rebuilt from this builder still
        // re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this){return true;}
        if (!(other instanceof BlockingTag)){return false;}
        BlockingTag o = (BlockingTag) other;
        // Unknown fields are compared first, so two tags with identical known fields but different
        // retained bytes are not equal. The tags comparison checks children in order and recurses
        // through their own equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(name, o.name)
                && Internal.equals(desc, o.desc)
                && Internal.equals(transparent, o.transparent)
                && tags.equals(o.tags)
                && Internal.equals(type, o.type)
                && Internal.equals(url, o.url);
    }

    @Override
    public int hashCode() {
        // Uses the hashCode field inherited from Message as a cache, where 0 means not yet
        // computed. A message whose computed hash happens to be 0 is therefore recomputed on every
        // call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with a null field
            // counting as 0. Field order matters, so id=1,type=2 and id=2,type=1 hash differently.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (transparent != null ? transparent.hashCode() : 0);
            result = result * 37 + tags.hashCode();
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null){builder.append(", id=").append(id);}
        if (name != null){builder.append(", name=").append(name);}
        if (desc != null){builder.append(", desc=").append(desc);}
        if (transparent != null){builder.append(", transparent=").append(transparent);}
        // An empty list is left out, whereas scalars are left out only when null.
        if (!tags.isEmpty()){builder.append(", tags=").append(tags);}
        if (type != null){builder.append(", type=").append(type);}
        if (url != null){builder.append(", url=").append(url);}
        // The first two characters are the leading ", " of the first present field, and they are
        // swapped for the class prefix. For example, id=7 and name="x" build ", id=7, name=x",
        // which becomes "BlockingTag{id=7, name=x}". With nothing set the buffer is empty and the
        // result is "BlockingTag{}".
        return builder.replace(0, 2, "BlockingTag{").append('}').toString();
    }

    /**
     * Mutable staging object whose public fields may also be assigned directly. build takes an
     * immutable copy of tags, so one builder can produce several independent messages.
     */
    public static final class Builder extends Message.Builder<BlockingTag, Builder> {
        public Integer id;

        public String name;

        public String desc;

        public String transparent;

        public List<BlockingTag> tags;

        public Integer type;

        public String url;

        public Builder() {
            // Starts with a mutable list so that decode can append child tags one at a time
            // through builder.tags.add.
            tags = Internal.newMutableList();
        }

        /**
         * 标签ID
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        /**
         * 标签名称
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * 标签描述
         */
        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * 透传
         */
        public Builder transparent(String transparent) {
            this.transparent = transparent;
            return this;
        }

        /**
         * 标签
         */
        public Builder tags(List<BlockingTag> tags) {
            // Rejects a list that contains null elements. The list itself is stored by reference,
            // so any change the caller makes to it before build still shows up in the built
            // message.
            Internal.checkElementsNotNull(tags);
            this.tags = tags;
            return this;
        }

        /**
         * 标签类型
         */
        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        /**
         * 链接
         */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public BlockingTag build() {
            // buildUnknownFields packs everything gathered by addUnknownField and addUnknownFields
            // into the bytes given to the new message.
            return new BlockingTag(id, name, desc, transparent, tags, type, url, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_BlockingTag extends ProtoAdapter<BlockingTag> {
        public ProtoAdapter_BlockingTag() {
            // LENGTH_DELIMITED because a message nested as a field is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, BlockingTag.class);
        }

        @Override
        public int encodedSize(BlockingTag value) {
            // Sums key size plus payload size for each non-null field. For example, id=5 costs 2
            // bytes (a one-byte key and a one-byte varint), and name="ab" costs 4 bytes (key,
            // length and two bytes), so together they cost 6 bytes plus any unknown bytes. A
            // negative INT32 costs 11 bytes because it is sign-extended to a 10-byte varint. The
            // total must match what encode writes, since it becomes the length prefix when this
            // tag is nested.
            return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.desc) : 0)
                    + (value.transparent != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.transparent) : 0)
                    + BlockingTag.ADAPTER.asRepeated().encodedSizeWithTag(5, value.tags)
                    + (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.type) : 0)
                    + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BlockingTag value) throws IOException {
            // Null fields are skipped entirely, so absent and null look the same on the wire. The
            // order here fixes the byte layout, but decode accepts the fields in any order.
            if (value.id != null){ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);}
            if (value.name != null){ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);}
            if (value.desc != null){ProtoAdapter.STRING.encodeWithTag(writer, 3, value.desc);}
            if (value.transparent != null){ProtoAdapter.STRING.encodeWithTag(writer, 4, value.transparent);}
            // Writes one length-delimited tag-5 record per child, each encoded recursively. An
            // empty list writes nothing.
            BlockingTag.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.tags);
            if (value.type != null){ProtoAdapter.INT32.encodeWithTag(writer, 6, value.type);}
            if (value.url != null){ProtoAdapter.STRING.encodeWithTag(writer, 7, value.url);}
            // Appends the retained unknown bytes after the known fields, so unrecognised data from
            // an earlier decode passes through unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BlockingTag decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the read so that nextTag returns -1 at this
            // message's end. That is what lets a nested child stop decoding without consuming its
            // parent's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;){
                switch (tag) {
                    // A scalar tag that appears twice simply overwrites the earlier value, so the
                    // last occurrence wins.
                    case 1: builder.id(ProtoAdapter.INT32.decode(reader));break;
                    case 2:builder.name(ProtoAdapter.STRING.decode(reader));break;
                    case 3:builder.desc(ProtoAdapter.STRING.decode(reader));break;
                    case 4:builder.transparent(ProtoAdapter.STRING.decode(reader));break;
                    // Each tag-5 record decodes one child recursively and appends it, which
                    // preserves the wire order.
                    case 5:builder.tags.add(BlockingTag.ADAPTER.decode(reader));break;
                    case 6:builder.type(ProtoAdapter.INT32.decode(reader));break;
                    case 7: builder.url(ProtoAdapter.STRING.decode(reader));break;
                    default:{
                        // For an unrecognised tag, the value is read according to its wire
                        // encoding and stored, so that encode can write it back.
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
        public BlockingTag redact(BlockingTag value) {
            // Redaction here clears the unknown fields and redacts each child recursively. Scalar
            // fields are kept, because none of them is marked redacted.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.tags, BlockingTag.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
