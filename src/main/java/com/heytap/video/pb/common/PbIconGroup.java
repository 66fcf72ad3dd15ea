/*
 * Defines two protocol buffer message types and registers them with the protobuf runtime. Icon
 * holds five string fields. IconGroup holds a group id, a repeated list of icons, start and end
 * times, and an immersion flag. A static initializer builds the file descriptor and fills the
 * shared descriptor and accessor-table fields, which both messages and their builders read for
 * reflection. Messages are immutable and come either from a parsing constructor, reached through
 * each PARSER, or from a Builder's buildPartial. They are written back with writeTo after
 * getSerializedSize has cached their size, and each optional field's presence is one bit in
 * bitField0_.
 */
package com.heytap.video.pb.common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static descriptor state plus the two message types and their read interfaces; its
 * private constructor keeps it from being instantiated.
 */
public final class PbIconGroup {
    /**
     * Set exactly once by the assigner in the static block below; Icon.getDescriptor and its
     * builder return it, so it is null only if the static block has not finished.
     */
    private static Descriptors.Descriptor
            internal_static_common_Icon_descriptor;
    /**
     * Maps Icon field names to reflective accessors; callers go through
     * ensureFieldAccessorsInitialized, which completes the table for the concrete message and
     * builder classes on first use.
     */
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_common_Icon_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_common_IconGroup_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_common_IconGroup_fieldAccessorTable;
    /**
     * Root of both message descriptors; assigned by the callback below before any message type is
     * read from it.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor split across string literals; the runtime builds every
        // descriptor from it, so it must stay consistent with the field numbers, wire tags and
        // accessor names used throughout this class.
        String[] descriptorData = {
                "\n proto/common/pb_icon_group.proto\022\006com" +
                        "mon\"u\n\tIconGroup\022\017\n\007groupId\030\001 \001(\t\022\036\n\010ico" +
                        "nList\030\002 \003(\0132\014.common.Icon\022\021\n\tstartTime\030\003" +
                        " \001(\003\022\017\n\007endTime\030\004 \001(\003\022\023\n\013isImmersion\030\005 \001" +
                        "(\b\"^\n\004Icon\022\016\n\006iconId\030\001 \001(\t\022\020\n\010iconName\030\002" +
                        " \001(\t\022\017\n\007iconUrl\030\003 \001(\t\022\020\n\010jumpType\030\004 \001(\t\022" +
                        "\021\n\tjumpValue\030\005 \001(\tB\034\n\032com.heytap.video.pb" +
                        ".common"
        };


        // Callback that the runtime invokes once the descriptor data has been parsed; it stores
        // the root and derives each message descriptor and accessor table from it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner
                assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        // IconGroup is taken at index 0 and Icon at index 1, so these indexes must
                        // follow the order of message types in the descriptor data; swapping them
                        // would bind each class to the other's descriptor.
                        internal_static_common_IconGroup_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // The runtime looks up methods such as getGroupId, setGroupId and
                        // hasGroupId by these camel-case names, so each entry must match a real
                        // method on the message and its builder, listed in field order.
                        internal_static_common_IconGroup_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_common_IconGroup_descriptor,
                                new String[]{"GroupId", "IconList", "StartTime", "EndTime", "IsImmersion",});
                        internal_static_common_Icon_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_common_Icon_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_common_Icon_descriptor,
                                new String[]{"IconId", "IconName", "IconUrl", "JumpType", "JumpValue",});
                        // Returning null supplies no extension registry, which matches a file that
                        // declares no extensions.
                        return null;
                    }
                };
        // Parses the descriptor data with an empty dependency array and then runs the assigner, so
        // by the end of this block every static descriptor field above is non-null.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
    }

    private PbIconGroup() {
    }

    public static Descriptors.FileDescriptor

    getDescriptor() {
        // Returns the root assigned during static initialization; the nested message descriptors
        // are both taken from it.
        return descriptor;
    }

    /**
     * Adds nothing to the registry, because no extensions are declared here.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }


    /**
     * Immutable message with five optional string fields; each field keeps a presence bit, so an
     * unset field and a field set to "" can be told apart through the has methods.
     */
    public static final class Icon extends
            GeneratedMessage
            implements IconOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Field numbers pair with the wire tags in the parsing switch: tag = (field number << 3) |
         * wire type, so field 1 with length-delimited type 2 gives 10.
         */
        public static final int ICONID_FIELD_NUMBER = 1;
        public static final int ICONNAME_FIELD_NUMBER = 2;
        public static final int ICONURL_FIELD_NUMBER = 3;
        public static final int JUMPTYPE_FIELD_NUMBER = 4;
        public static final int JUMPVALUE_FIELD_NUMBER = 5;
        /**
         * Every static parseFrom and parseDelimitedFrom overload delegates here; parsePartialFrom
         * simply runs the streaming constructor, and AbstractParser's wrappers then check
         * isInitialized, which always passes for this message.
         */
        public static Parser<Icon>
                PARSER = new AbstractParser<Icon>() {
            public Icon parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Icon(input, extensionRegistry);
            }
        };
        /**
         * Shared instance with no fields set; getDefaultInstance, getDefaultInstanceForType and
         * the builder's clear methods all read values from it.
         */
        private static final Icon defaultInstance;

        static {
            // The no-init constructor only sets an empty unknown field set, so initFields must run
            // next or every string field would stay null.
            defaultInstance = new Icon(true);
            defaultInstance.initFields();
        }

        /**
         * Tags that the parser did not recognise; writeTo and getSerializedSize include them, so
         * unknown data survives a parse and re-serialize round trip.
         */
        private final UnknownFieldSet
                unknownFields;
        /**
         * Presence bits: 0x1 iconId, 0x2 iconName, 0x4 iconUrl, 0x8 jumpType, 0x10 jumpValue. A
         * bit is set only when its field was read from input or was set on the builder.
         */
        private int bitField0_;
        /**
         * Each string field holds either a String or a ByteString; the getters convert between the
         * two lazily and store the converted form back into the field.
         */
        private Object iconId_;
        private Object iconName_;
        private Object iconUrl_;
        private Object jumpType_;
        private Object jumpValue_;

        /**
         * Reads tags until the end of input (tag 0) or until parseUnknownField reports an
         * end-group tag. Known tags store raw bytes with no UTF-8 check; unknown tags are
         * collected so they can be written back. On any failure, the partly filled message is
         * attached to the thrown exception.
         */
        private Icon(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs first so that any field absent from the input keeps its empty-string default
            // instead of null.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Although default is listed before the numbered cases, a Java switch
                        // matches case labels regardless of order, so default runs only for tags
                        // not listed. parseUnknownField returns false on an end-group tag, which
                        // ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the same rule gives 18,
                        // 26, 34 and 42 for fields 2 to 5. If a field appears twice in the input,
                        // the later value overwrites the earlier one.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            iconId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            iconName_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            iconUrl_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            jumpType_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            jumpValue_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the half-read message so that Builder.mergeFrom can still merge
                // whatever fields were read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps other I/O errors so callers see one exception type that still carries the
                // partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even the unfinished message carried by
                // an exception has a non-null unknown field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial, which copies field values and presence bits into the
         * new object after this constructor returns.
         */
        private Icon(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; it skips parsing, and the string fields stay null
         * until initFields runs.
         */
        private Icon(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public
        static Icon getDefaultInstance() {
            return defaultInstance;
        }

        public
        static final Descriptors.Descriptor
        getDescriptor() {
            return PbIconGroup.internal_static_common_Icon_descriptor;
        }

        private void initFields() {
            iconId_ = "";
            iconName_ = "";
            iconUrl_ = "";
            jumpType_ = "";
            jumpValue_ = "";
        }

        public
        static Builder newBuilder() {
            return Builder.create();
        }

        public
        static Builder newBuilder(Icon prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public
        static Icon parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public
        static Icon parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public
        static Icon parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public
        static Icon parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public
        static Icon parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public
        static Icon parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public
        static Icon parseFrom(
                InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public
        static Icon parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public
        static Icon parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public
        static Icon parseFrom(byte[] data,
                              ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public Icon

        getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PbIconGroup.internal_static_common_Icon_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    Icon.class,
                    Builder.class);
        }

        /**
         * Returns a cached String directly. Otherwise it decodes the bytes and caches the String
         * only when they are valid UTF-8. Invalid bytes stay stored as a ByteString, so
         * serialization keeps the original bytes, but each call decodes them again.
         */
        public String getIconId() {
            Object ref = iconId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    iconId_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a String value to UTF-8 once and stores the ByteString in its place, so writeTo
         * and getSerializedSize reuse the bytes; flipping between the two forms never changes the
         * value.
         */
        public ByteString

        getIconIdBytes() {
            Object ref = iconId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                iconId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Uses the same lazy, validity-checked decoding as getIconId, applied to iconName_.
         */
        public String getIconName() {
            Object ref = iconName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    iconName_ = s;
                }
                return s;
            }
        }

        /**
         * Caches the UTF-8 encoding of iconName_ in place of the String, as getIconIdBytes does.
         */
        public ByteString

        getIconNameBytes() {
            Object ref = iconName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                iconName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Decodes iconUrl_ lazily, caching the String only when the stored bytes are valid UTF-8.
         */
        public String getIconUrl() {
            Object ref = iconUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    iconUrl_ = s;
                }
                return s;
            }
        }

        /**
         * Caches the UTF-8 encoding of iconUrl_ for reuse when sizing and writing.
         */
        public ByteString

        getIconUrlBytes() {
            Object ref = iconUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                iconUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Decodes jumpType_ lazily, caching the String only for valid UTF-8 bytes.
         */
        public String getJumpType() {
            Object ref = jumpType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    jumpType_ = s;
                }
                return s;
            }
        }

        /**
         * Caches the UTF-8 encoding of jumpType_ so serialization does not encode it again.
         */
        public ByteString

        getJumpTypeBytes() {
            Object ref = jumpType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                jumpType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Decodes jumpValue_ lazily, caching the String only for valid UTF-8 bytes.
         */
        public String getJumpValue() {
            Object ref = jumpValue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    jumpValue_ = s;
                }
                return s;
            }
        }

        /**
         * Caches the UTF-8 encoding of jumpValue_ so serialization does not encode it again.
         */
        public ByteString

        getJumpValueBytes() {
            Object ref = jumpValue_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                jumpValue_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Parser<Icon> getParserForType() {
            return PARSER;
        }

        /**
         * True when field 1 was present in the parsed input or set on a builder; a present empty
         * string still counts, while getIconId alone returns "" in both cases.
         */
        public boolean hasIconId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasIconName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public boolean hasIconUrl() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public boolean hasJumpType() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public boolean hasJumpValue() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder pre-filled by merging this message, so only its present fields and
         * unknown fields are carried over.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Creates a builder linked to a parent builder, so that its onChanged calls reach the
         * parent; the runtime uses this when an Icon is edited as a nested field.
         */
        public
        Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Delegates to GeneratedMessage's serialization replacement, so Java serialization stores
         * the message in its protobuf-encoded form.
         */
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * -1 means not yet computed, 1 means initialized and 0 means not initialized; only 1 is
         * ever stored here.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * The message declares no required fields, so the check always ends as true; the memo only
         * saves repeating the work.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Calls getSerializedSize first so the size is cached before any bytes are emitted. Fields
         * go out in field-number order and only when their presence bit is set; unknown fields
         * kept from parsing follow them.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getIconIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getIconNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getIconUrlBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getJumpTypeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getJumpValueBytes());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Caching is valid because the message never changes its value after construction; -1
         * marks it as not yet computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * For each present field, adds the tag, the length prefix and the data bytes. For example,
         * an iconId of "ab" alone costs 1 tag byte, 1 length byte and 2 data bytes, so 4 in total,
         * plus the size of any unknown fields.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIconIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getIconNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getIconUrlBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getJumpTypeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getJumpValueBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Mutable counterpart of Icon. It uses the same presence-bit layout as the message, which
         * lets buildPartial copy the bits one to one.
         */
        public
        static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements IconOrBuilder {
            /**
             * Same bit layout as Icon.bitField0_: 0x1 iconId through 0x10 jumpValue.
             */
            private int bitField0_;
            /**
             * Like the message, each string field may hold a String or a ByteString, depending on
             * which setter or getter touched it last.
             */
            private Object iconId_ = "";
            private Object iconName_ = "";
            private Object iconUrl_ = "";
            private Object jumpType_ = "";
            private Object jumpValue_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Links the builder to a parent, so that nested edits made through onChanged are
             * reported upward.
             */
            private Builder(
                    GeneratedMessage.BuilderParent
                            parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            static private Builder create() {
                return new Builder();
            }

            public
            static final Descriptors.Descriptor
            getDescriptor() {
                return PbIconGroup.internal_static_common_Icon_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                // Icon has only string fields, so there are no nested field builders to create.
            }

            /**
             * Clears unknown fields through the superclass, then restores each string to "" and
             * drops all five presence bits.
             */
            public Builder clear() {
                super.clear();
                iconId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                iconName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                iconUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                jumpType_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                jumpValue_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Takes a partial snapshot and merges it into a fresh builder; the copy therefore
             * holds the present fields and the unknown fields, without the parent link.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public
            Descriptors.Descriptor
            getDescriptorForType() {
                return PbIconGroup.internal_static_common_Icon_descriptor;
            }

            public Icon getDefaultInstanceForType() {
                return Icon.getDefaultInstance();
            }

            /**
             * result.isInitialized always returns true for Icon, so this never throws and behaves
             * like buildPartial.
             */
            public Icon build() {
                Icon result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value whether or not it is set, so an unset field carries its default.
             * Presence bits map one to one because the builder and the message use the same bits.
             * The String or ByteString object is shared, which is harmless since both types are
             * immutable.
             */
            public Icon buildPartial() {
                Icon result = new Icon(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.iconId_ = iconId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.iconName_ = iconName_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.iconUrl_ = iconUrl_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.jumpType_ = jumpType_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.jumpValue_ = jumpValue_;
                result.bitField0_ = to_bitField0_;
                // Lets the runtime record that this builder's state has been built, so that a
                // later change notifies a parent builder again.
                onBuilt();
                return result;
            }

            /**
             * Takes the direct path for another Icon; for any other message type, the superclass
             * merges field by field through the descriptors.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Icon) {
                    return mergeFrom((Icon) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * No required fields exist, so a builder is always complete.
             */
            public final boolean isInitialized() {
                return true;
            }


            /**
             * Restores the default instance's value of "" and drops the presence bit; onChanged
             * then informs any parent builder.
             */
            public Builder clearIconId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                iconId_ = getDefaultInstance().getIconId();
                onChanged();
                return this;
            }

            public Builder clearIconName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                iconName_ = getDefaultInstance().getIconName();
                onChanged();
                return this;
            }

            public Builder clearIconUrl() {
                bitField0_ = (bitField0_ & ~0x00000004);
                iconUrl_ = getDefaultInstance().getIconUrl();
                onChanged();
                return this;
            }

            public Builder clearJumpType() {
                bitField0_ = (bitField0_ & ~0x00000008);
                jumpType_ = getDefaultInstance().getJumpType();
                onChanged();
                return this;
            }

            public Builder clearJumpValue() {
                bitField0_ = (bitField0_ & ~0x00000010);
                jumpValue_ = getDefaultInstance().getJumpValue();
                onChanged();
                return this;
            }

            /**
             * Unlike the message getter, this caches the decoded String even when the bytes are
             * not valid UTF-8, which discards the original bytes.
             */
            public String getIconId() {
                Object ref = iconId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    iconId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a stored String to UTF-8 once and keeps the ByteString in its place.
             */
            public ByteString

            getIconIdBytes() {
                Object ref = iconId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    iconId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getIconName() {
                Object ref = iconName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    iconName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString

            getIconNameBytes() {
                Object ref = iconName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    iconName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getIconUrl() {
                Object ref = iconUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    iconUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString

            getIconUrlBytes() {
                Object ref = iconUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    iconUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Reflects the builder's own bit, which is set by any setter or by merging a message
             * that has the field.
             */
            public boolean hasIconId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public boolean hasIconName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public boolean hasIconUrl() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public boolean hasJumpType() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public boolean hasJumpValue() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * Returns the same table as the message, completed for both classes on first use.
             */
            public
            FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PbIconGroup.internal_static_common_Icon_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        Icon.class,
                        Builder.class);
            }

            /**
             * Only fields present in other overwrite this builder's fields; absent ones keep their
             * current values. The default instance is skipped outright because it has nothing set.
             * Stored objects are copied without decoding, and unknown fields are merged as well.
             */
            public Builder mergeFrom(Icon other) {
                if (other == Icon.getDefaultInstance()) return this;
                if (other.hasIconId()) {
                    bitField0_ |= 0x00000001;
                    iconId_ = other.iconId_;
                    onChanged();
                }
                if (other.hasIconName()) {
                    bitField0_ |= 0x00000002;
                    iconName_ = other.iconName_;
                    onChanged();
                }
                if (other.hasIconUrl()) {
                    bitField0_ |= 0x00000004;
                    iconUrl_ = other.iconUrl_;
                    onChanged();
                }
                if (other.hasJumpType()) {
                    bitField0_ |= 0x00000008;
                    jumpType_ = other.jumpType_;
                    onChanged();
                }
                if (other.hasJumpValue()) {
                    bitField0_ |= 0x00000010;
                    jumpValue_ = other.jumpValue_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Parses into a temporary message and merges it in. On a parse error, the finally
             * block still merges the half-read message before the exception propagates, so the
             * builder keeps whatever was read.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Icon parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Icon) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }


            /**
             * Rejects null with a NullPointerException, because an unset field is represented by a
             * cleared bit and never by null.
             */
            public Builder setIconId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                iconId_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given, with no UTF-8 check; getIconId decodes them later.
             */
            public Builder setIconIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                iconId_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null, then marks iconName present even when the value is "".
             */
            public Builder setIconName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                iconName_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for iconName without validating them as UTF-8.
             */
            public Builder setIconNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                iconName_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null, then marks iconUrl present with the new value.
             */
            public Builder setIconUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                iconUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for iconUrl without validating them as UTF-8.
             */
            public Builder setIconUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                iconUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Decodes a ByteString and always caches the result, as the builder's getIconId does.
             */
            public String getJumpType() {
                Object ref = jumpType_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    jumpType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString

            getJumpTypeBytes() {
                Object ref = jumpType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    jumpType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, then sets bit 0x8 so jumpType is written even when empty.
             */
            public Builder setJumpType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                jumpType_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for jumpType without validating them as UTF-8.
             */
            public Builder setJumpTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                jumpType_ = value;
                onChanged();
                return this;
            }

            /**
             * Decodes a ByteString and always caches the result, as the builder's getIconId does.
             */
            public String getJumpValue() {
                Object ref = jumpValue_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    jumpValue_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString

            getJumpValueBytes() {
                Object ref = jumpValue_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    jumpValue_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, then sets bit 0x10 so jumpValue is written even when empty.
             */
            public Builder setJumpValue(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                jumpValue_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for jumpValue without validating them as UTF-8.
             */
            public Builder setJumpValueBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                jumpValue_ = value;
                onChanged();
                return this;
            }
        }

    }

    /**
     * Read-only view shared by Icon and Icon.Builder, so methods such as
     * IconGroup.getIconListOrBuilder can return either one.
     */
    public interface IconOrBuilder extends
            MessageOrBuilder {

        boolean hasIconId();

        String getIconId();

        ByteString
        getIconIdBytes();

        boolean hasIconName();

        String getIconName();

        ByteString
        getIconNameBytes();

        boolean hasIconUrl();

        String getIconUrl();

        ByteString
        getIconUrlBytes();

        boolean hasJumpType();

        String getJumpType();

        ByteString
        getJumpTypeBytes();

        boolean hasJumpValue();

        String getJumpValue();

        ByteString
        getJumpValueBytes();
    }


    /**
     * Immutable message holding a group id, an ordered list of icons, two 64-bit times and a
     * boolean flag. The icon list has no presence bit, so an empty list stands for an absent one.
     */
    public static final class IconGroup extends
            GeneratedMessage
            implements IconGroupOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Field numbers match the parsing tags: 10 and 18 are length-delimited (wire type 2), and
         * 24, 32 and 40 are varints (3 << 3 | 0 = 24, and so on).
         */
        public static final int ENDTIME_FIELD_NUMBER = 4;
        public static final int GROUPID_FIELD_NUMBER = 1;
        public static final int ICONLIST_FIELD_NUMBER = 2;
        public static final int ISIMMERSION_FIELD_NUMBER = 5;
        public static final int STARTTIME_FIELD_NUMBER = 3;
        /**
         * Parses an IconGroup by running the streaming constructor; nested icons are read through
         * Icon.PARSER.
         */
        public static Parser<IconGroup>
                PARSER = new AbstractParser<IconGroup>() {
            public IconGroup parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new IconGroup(input, extensionRegistry);
            }
        };
        private static final IconGroup defaultInstance;

        static {
            // The no-init constructor leaves every field unset; initFields then puts the shared
            // immutable empty list and the zero defaults in place.
            defaultInstance = new IconGroup(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet
                unknownFields;
        /**
         * Message presence bits: 0x1 groupId, 0x2 startTime, 0x4 endTime, 0x8 isImmersion. The
         * builder uses a different layout, which buildPartial remaps.
         */
        private int bitField0_;
        private long endTime_;
        private Object groupId_;
        /**
         * After construction this list is either the shared empty list or an unmodifiable wrapper,
         * so callers of getIconListList cannot change the message.
         */
        private List<Icon> iconList_;
        private boolean isImmersion_;
        private long startTime_;

        /**
         * Reads tags until the end of input or an end-group tag, appending icons in wire order and
         * storing scalars with their presence bits. On failure, the partly read message is
         * attached to the exception, with its list already frozen.
         */
        private IconGroup(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local flag: its bit 0x2 records that iconList_ was replaced by a fresh ArrayList
            // during this parse. It is kept apart from bitField0_, where 0x2 means startTime.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            groupId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            // On the first icon, the shared empty list from initFields is swapped
                            // for an ArrayList, since that list cannot be added to; later icons
                            // are appended, keeping their wire order.
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                iconList_ = new ArrayList<Icon>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            // readMessage reads the length prefix and parses exactly that many
                            // bytes as one Icon; an error inside the nested icon propagates up to
                            // the catch blocks here.
                            iconList_.add(input.readMessage(Icon.PARSER, extensionRegistry));
                            break;
                        }
                        // Field 3 takes message bit 0x2 rather than 0x4, because the icon list
                        // uses no presence bit.
                        case 24: {
                            bitField0_ |= 0x00000002;
                            startTime_ = input.readInt64();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000004;
                            endTime_ = input.readInt64();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000008;
                            // Any nonzero varint reads as true.
                            isImmersion_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the list even when parsing fails, so the unfinished message handed out
                // with the exception cannot be changed through it. The step is skipped when no
                // icon was read, since the list is then still the immutable empty list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    iconList_ = Collections.unmodifiableList(iconList_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Used only by Builder.buildPartial, which fills in fields, the list and the remapped bits
         * afterwards.
         */
        private IconGroup(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private IconGroup(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public
        static IconGroup getDefaultInstance() {
            return defaultInstance;
        }

        public
        static final Descriptors.Descriptor
        getDescriptor() {
            return PbIconGroup.internal_static_common_IconGroup_descriptor;
        }

        /**
         * The list default is the shared immutable empty list, so an IconGroup with no icons
         * allocates nothing.
         */
        private void initFields() {
            groupId_ = "";
            iconList_ = Collections.<Icon>emptyList();
            startTime_ = 0L;
            endTime_ = 0L;
            isImmersion_ = false;
        }

        public
        static Builder newBuilder() {
            return Builder.create();
        }

        public
        static Builder newBuilder(IconGroup prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public
        static IconGroup parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public
        static IconGroup parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public
        static IconGroup parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public
        static IconGroup parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public
        static IconGroup parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public
        static IconGroup parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public
        static IconGroup parseFrom(
                InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public
        static IconGroup parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public
        static IconGroup parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public
        static IconGroup parseFrom(byte[] data,
                                   ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public IconGroup

        getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PbIconGroup.internal_static_common_IconGroup_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    IconGroup.class,
                    Builder.class);
        }

        /**
         * Returns a cached String, or decodes stored bytes and caches the result only when they
         * are valid UTF-8.
         */
        public String getGroupId() {
            Object ref = groupId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    groupId_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and keeps the ByteString in its place, for reuse by sizing
         * and writing.
         */
        public ByteString

        getGroupIdBytes() {
            Object ref = groupId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                groupId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns 0 when the field is absent; hasEndTime tells that apart from an explicit 0.
         */
        public long getEndTime() {
            return endTime_;
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to count - 1, as List.get does.
         */
        public Icon getIconList(int index) {
            return iconList_.get(index);
        }

        public int getIconListCount() {
            return iconList_.size();
        }

        /**
         * Returns the internal list itself, which is unmodifiable or the immutable empty list, so
         * no defensive copy is needed.
         */
        public List<Icon> getIconListList() {
            return iconList_;
        }

        public IconOrBuilder getIconListOrBuilder(
                int index) {
            return iconList_.get(index);
        }

        /**
         * Returns the same list typed as read-only views; each element is an immutable Icon.
         */
        public List<? extends IconOrBuilder>
        getIconListOrBuilderList() {
            return iconList_;
        }

        public boolean getIsImmersion() {
            return isImmersion_;
        }

        public long getStartTime() {
            return startTime_;
        }

        public Parser<IconGroup> getParserForType() {
            return PARSER;
        }

        /**
         * Reads message bit 0x4, which differs from the builder's bit for the same field.
         */
        public boolean hasEndTime() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * True only when field 1 was present in the input or set on a builder.
         */
        public boolean hasGroupId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Message bit 0x8; the builder stores the same flag at 0x10.
         */
        public boolean hasIsImmersion() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Message bit 0x2; the builder stores the same value at 0x4.
         */
        public boolean hasStartTime() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder by merging this message, which adopts this message's immutable icon
         * list without copying it.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Creates a builder linked to a parent builder, so that edits are reported upward through
         * onChanged.
         */
        public
        Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        private byte memoizedIsInitialized = -1;

        /**
         * No required fields exist in either message, so this always ends as true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Each icon is written as field 2 with its own length prefix, in list order; an empty list
         * writes nothing. Scalars follow their presence bits, so a startTime explicitly set to 0
         * is still written.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getGroupIdBytes());
            }
            for (int i = 0; i < iconList_.size(); i++) {
                output.writeMessage(2, iconList_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(3, startTime_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(4, endTime_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(5, isImmersion_);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Sums the size of each present field and each icon. For example, startTime 5 alone costs
         * 1 tag byte plus 1 varint byte, so 2. isImmersion set adds another 2. One icon whose own
         * size is 4 adds 1 tag byte, 1 length byte and 4 data bytes, so 6.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getGroupIdBytes());
            }
            for (int i = 0; i < iconList_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, iconList_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(3, startTime_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt64Size(4, endTime_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBoolSize(5, isImmersion_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Keeps icons in one of two modes: a plain List while iconListBuilder_ is null, or a
         * RepeatedFieldBuilder once nested builders are requested. Every list method checks which
         * mode is active. Presence bits are shifted from the message layout: 0x1 groupId, 0x2 list
         * is a private mutable copy, 0x4 startTime, 0x8 endTime, 0x10 isImmersion.
         */
        public
        static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements IconGroupOrBuilder {
            private int bitField0_;
            private long endTime_;
            private Object groupId_ = "";
            /**
             * Null while in list mode; once created it owns the icon list, and iconList_ is set to
             * null.
             */
            private RepeatedFieldBuilder<Icon, Icon.Builder, IconOrBuilder> iconListBuilder_;
            /**
             * May be shared with a built message or the empty default until
             * ensureIconListIsMutable copies it; bit 0x2 tells which case applies.
             */
            private List<Icon> iconList_ = Collections.emptyList();
            private boolean isImmersion_;
            private long startTime_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent
                            parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            static private Builder create() {
                return new Builder();
            }

            /**
             * Switches to builder mode on first call. It hands the current list, whether that list
             * is a private copy, the parent link and the clean flag to a RepeatedFieldBuilder,
             * then sets iconList_ to null so no path reads a stale list.
             */
            private RepeatedFieldBuilder<Icon, Icon.Builder, IconOrBuilder> getIconListFieldBuilder() {
                if (iconListBuilder_ == null) {
                    iconListBuilder_ = new RepeatedFieldBuilder<Icon, Icon.Builder, IconOrBuilder>(
                            iconList_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    iconList_ = null;
                }
                return iconListBuilder_;
            }

            public
            static final Descriptors.Descriptor
            getDescriptor() {
                return PbIconGroup.internal_static_common_IconGroup_descriptor;
            }

            /**
             * Forces builder mode only when the runtime's alwaysUseFieldBuilders flag is on;
             * otherwise list mode lasts until a nested builder is requested.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getIconListFieldBuilder();
                }
            }

            /**
             * In builder mode the field builder empties its own list. In list mode the empty list
             * is restored and bit 0x2 is cleared, so the next edit copies again. The bit clears on
             * the following lines use the builder layout.
             */
            public Builder clear() {
                super.clear();
                groupId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                if (iconListBuilder_ == null) {
                    iconList_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    iconListBuilder_.clear();
                }
                startTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                endTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000008);
                isImmersion_ = false;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Clones through a built snapshot, so the copy starts in list mode, holding that
             * snapshot's immutable list.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public
            Descriptors.Descriptor
            getDescriptorForType() {
                return PbIconGroup.internal_static_common_IconGroup_descriptor;
            }

            public IconGroup getDefaultInstanceForType() {
                return IconGroup.getDefaultInstance();
            }

            /**
             * Cannot fail, because IconGroup.isInitialized always returns true.
             */
            public IconGroup build() {
                IconGroup result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Remaps builder bits to message bits: 0x1 stays 0x1, 0x4 becomes 0x2, 0x8 becomes 0x4
             * and 0x10 becomes 0x8. For example, a builder with groupId and endTime set has bits
             * 0x9 and yields a message with 0x5.
             */
            public IconGroup buildPartial() {
                IconGroup result = new IconGroup(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.groupId_ = groupId_;
                if (iconListBuilder_ == null) {
                    // Freezes the mutable list and clears its bit, so the built message and this
                    // builder share one unmodifiable list; a later edit on the builder copies it
                    // through ensureIconListIsMutable and leaves the built message unchanged.
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        iconList_ = Collections.unmodifiableList(iconList_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.iconList_ = iconList_;
                } else {
                    // In builder mode, the field builder builds each nested Icon and returns them
                    // as an immutable list.
                    result.iconList_ = iconListBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.startTime_ = startTime_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.endTime_ = endTime_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.isImmersion_ = isImmersion_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Takes the direct path for another IconGroup; for any other message type, the
             * superclass merges reflectively.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof IconGroup) {
                    return mergeFrom((IconGroup) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Always true, because no field is required.
             */
            public final boolean isInitialized() {
                return true;
            }


            /**
             * Clears builder bit 0x8, which is where the builder keeps endTime.
             */
            public Builder clearEndTime() {
                bitField0_ = (bitField0_ & ~0x00000008);
                endTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's empty group id and drops bit 0x1.
             */
            public Builder clearGroupId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                groupId_ = getDefaultInstance().getGroupId();
                onChanged();
                return this;
            }

            /**
             * List mode restores the empty list and drops the private-copy bit; builder mode
             * clears the field builder, which reports the change itself.
             */
            public Builder clearIconList() {
                if (iconListBuilder_ == null) {
                    iconList_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    iconListBuilder_.clear();
                }
                return this;
            }

            /**
             * Clears builder bit 0x10, which is where the builder keeps isImmersion.
             */
            public Builder clearIsImmersion() {
                bitField0_ = (bitField0_ & ~0x00000010);
                isImmersion_ = false;
                onChanged();
                return this;
            }

            /**
             * Clears builder bit 0x4, which is where the builder keeps startTime.
             */
            public Builder clearStartTime() {
                bitField0_ = (bitField0_ & ~0x00000004);
                startTime_ = 0L;
                onChanged();
                return this;
            }


            public long getEndTime() {
                return endTime_;
            }

            /**
             * Decodes stored bytes and always caches the String, even when the bytes are not valid
             * UTF-8.
             */
            public String getGroupId() {
                Object ref = groupId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    groupId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a stored String to UTF-8 once and keeps the bytes in its place.
             */
            public ByteString

            getGroupIdBytes() {
                Object ref = groupId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    groupId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Reads from whichever store is active; in builder mode, getMessage builds that
             * element's nested builder if one exists.
             */
            public Icon getIconList(int index) {
                if (iconListBuilder_ == null) {
                    return iconList_.get(index);
                } else {
                    return iconListBuilder_.getMessage(index);
                }
            }

            public int getIconListCount() {
                if (iconListBuilder_ == null) {
                    return iconList_.size();
                } else {
                    return iconListBuilder_.getCount();
                }
            }

            /**
             * In list mode this is a read-only view of the current list object; if a later edit
             * copies the list, the view keeps showing the old one.
             */
            public List<Icon> getIconListList() {
                if (iconListBuilder_ == null) {
                    return Collections.unmodifiableList(iconList_);
                } else {
                    return iconListBuilder_.getMessageList();
                }
            }

            /**
             * Returns the stored Icon in list mode, or the live nested builder (if any) in builder
             * mode.
             */
            public IconOrBuilder getIconListOrBuilder(
                    int index) {
                if (iconListBuilder_ == null) {
                    return iconList_.get(index);
                } else {
                    return iconListBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * Same two-mode choice as getIconListOrBuilder, applied to the whole list.
             */
            public List<? extends IconOrBuilder>
                    getIconListOrBuilderList() {
                if (iconListBuilder_ != null) {
                    return iconListBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(iconList_);
                }
            }

            public boolean getIsImmersion() {
                return isImmersion_;
            }

            public long getStartTime() {
                return startTime_;
            }

            /**
             * Checks builder bit 0x8; the message keeps endTime at 0x4.
             */
            public boolean hasEndTime() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public boolean hasGroupId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Checks builder bit 0x10; the message keeps isImmersion at 0x8.
             */
            public boolean hasIsImmersion() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * Checks builder bit 0x4; the message keeps startTime at 0x2.
             */
            public boolean hasStartTime() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public
            FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PbIconGroup.internal_static_common_IconGroup_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        IconGroup.class,
                        Builder.class);
            }

            /**
             * groupId and the scalars are replaced only when present in other, and icons are
             * appended after any existing ones. When this builder has no icons, other's immutable
             * list is adopted as is and the private-copy bit cleared, so no copy is made until the
             * next edit.
             */
            public Builder mergeFrom(IconGroup other) {
                if (other == IconGroup.getDefaultInstance()) return this;
                if (other.hasGroupId()) {
                    bitField0_ |= 0x00000001;
                    groupId_ = other.groupId_;
                    onChanged();
                }
                if (iconListBuilder_ == null) {
                    if (!other.iconList_.isEmpty()) {
                        if (iconList_.isEmpty()) {
                            iconList_ = other.iconList_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureIconListIsMutable();
                            iconList_.addAll(other.iconList_);
                        }
                        onChanged();
                    }
                } else {
                    // An empty field builder is discarded and the adopted list takes its place;
                    // builder mode is re-entered right away only when alwaysUseFieldBuilders is
                    // on.
                    if (!other.iconList_.isEmpty()) {
                        if (iconListBuilder_.isEmpty()) {
                            iconListBuilder_.dispose();
                            iconListBuilder_ = null;
                            iconList_ = other.iconList_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            iconListBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getIconListFieldBuilder() : null;
                        } else {
                            iconListBuilder_.addAllMessages(other.iconList_);
                        }
                    }
                }
                // Routing through the setters sets the builder-layout presence bits and calls
                // onChanged in one place.
                if (other.hasStartTime()) {
                    setStartTime(other.getStartTime());
                }
                if (other.hasEndTime()) {
                    setEndTime(other.getEndTime());
                }
                if (other.hasIsImmersion()) {
                    setIsImmersion(other.getIsImmersion());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Parses into a temporary message; on error, the half-read message is still merged in
             * the finally block before the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                IconGroup parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IconGroup) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write: while bit 0x2 is clear, the list may be the shared empty list or one
             * borrowed from a message, so it is copied into a new ArrayList before any change. The
             * bit stays set until buildPartial, clear or a merge hands the list away.
             */
            private void ensureIconListIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    iconList_ =
                            new ArrayList<Icon>(iconList_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * In list mode, copies the list if needed and adds every value through the library's
             * addAll helper; in builder mode, the field builder appends them.
             */
            public Builder addAllIconList(
                    Iterable<? extends Icon> values) {
                if (iconListBuilder_ == null) {
                    ensureIconListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, iconList_);
                    onChanged();
                } else {
                    iconListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In list mode, null is rejected before ensureIconListIsMutable runs, so a failed call
             * leaves the list uncopied and unchanged.
             */
            public Builder addIconList(Icon value) {
                if (iconListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIconListIsMutable();
                    iconList_.add(value);
                    onChanged();
                } else {
                    iconListBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later icons right; an index above the count fails with
             * IndexOutOfBoundsException from the list.
             */
            public Builder addIconList(
                    int index, Icon value) {
                if (iconListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIconListIsMutable();
                    iconList_.add(index, value);
                    onChanged();
                } else {
                    iconListBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Stores builderForValue.build() as a snapshot, so later edits to that builder do not
             * reach this list.
             */
            public Builder addIconList(
                    Icon.Builder builderForValue) {
                if (iconListBuilder_ == null) {
                    ensureIconListIsMutable();
                    iconList_.add(builderForValue.build());
                    onChanged();
                } else {
                    iconListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addIconList(
                    int index, Icon.Builder builderForValue) {
                if (iconListBuilder_ == null) {
                    ensureIconListIsMutable();
                    iconList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    iconListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Copies the list first if it is shared, so removing an icon never alters a built
             * message's list.
             */
            public Builder removeIconList(int index) {
                if (iconListBuilder_ == null) {
                    ensureIconListIsMutable();
                    iconList_.remove(index);
                    onChanged();
                } else {
                    iconListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Sets builder bit 0x8 even for 0, so an explicit zero is serialized and reported by
             * hasEndTime.
             */
            public Builder setEndTime(long value) {
                bitField0_ |= 0x00000008;
                endTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null, then marks groupId present even when the value is "".
             */
            public Builder setGroupId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                groupId_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for groupId without validating them as UTF-8.
             */
            public Builder setGroupIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                groupId_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the icon at index with a snapshot built from builderForValue.
             */
            public Builder setIconList(
                    int index, Icon.Builder builderForValue) {
                if (iconListBuilder_ == null) {
                    ensureIconListIsMutable();
                    iconList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    iconListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Rejects null in list mode before copying, then replaces the icon at index.
             */
            public Builder setIconList(
                    int index, Icon value) {
                if (iconListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureIconListIsMutable();
                    iconList_.set(index, value);
                    onChanged();
                } else {
                    iconListBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Sets builder bit 0x10 even for false, so an explicit false is serialized.
             */
            public Builder setIsImmersion(boolean value) {
                bitField0_ |= 0x00000010;
                isImmersion_ = value;
                onChanged();
                return this;
            }

            /**
             * Sets builder bit 0x4 even for 0, so an explicit zero is serialized.
             */
            public Builder setStartTime(long value) {
                bitField0_ |= 0x00000004;
                startTime_ = value;
                onChanged();
                return this;
            }


            /**
             * Forces builder mode, appends a nested builder seeded from the empty default Icon,
             * and returns it; edits made to it show up in the list when buildPartial runs.
             */
            public Icon.Builder addIconListBuilder() {
                return getIconListFieldBuilder().addBuilder(
                        Icon.getDefaultInstance());
            }

            public Icon.Builder addIconListBuilder(
                    int index) {
                return getIconListFieldBuilder().addBuilder(
                        index, Icon.getDefaultInstance());
            }

            /**
             * Forces builder mode and returns the live nested builder at index, so edits made
             * through it change this group's list.
             */
            public Icon.Builder getIconListBuilder(
                    int index) {
                return getIconListFieldBuilder().getBuilder(index);
            }

            /**
             * Forces builder mode and returns the nested builders for every icon, in list order.
             */
            public List<Icon.Builder>
                    getIconListBuilderList() {
                return getIconListFieldBuilder().getBuilderList();
            }
        }

    }

    /**
     * Read-only view shared by IconGroup and its builder. The icon list has no has method, because
     * an empty list stands for an absent one.
     */
    public interface IconGroupOrBuilder extends
            MessageOrBuilder {

        boolean hasGroupId();

        String getGroupId();

        ByteString
        getGroupIdBytes();

        List<Icon>
        getIconListList();

        Icon getIconList(int index);

        int getIconListCount();

        List<? extends IconOrBuilder>
        getIconListOrBuilderList();

        IconOrBuilder getIconListOrBuilder(
                int index);

        boolean hasStartTime();

        long getStartTime();

        boolean hasEndTime();

        long getEndTime();

        boolean hasIsImmersion();

        boolean getIsImmersion();
    }
}
