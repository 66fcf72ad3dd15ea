/*
 * Defines the LongVideoAdList protobuf message, which has an optional int32 ret, an optional
 * string errmsg and an optional nested VideoAdList result, together with its parser and mutable
 * Builder. The static initializer builds the file descriptor from embedded serialized descriptor
 * data plus PbVideoAd's descriptor, then fills the message descriptor and the field accessor table
 * used for reflection. Incoming bytes go through PARSER into the private stream constructor, which
 * records each field it reads as a presence bit in bitField0_. writeTo and getSerializedSize emit
 * only fields whose bit is set. Builder keeps its own copy of the same fields and bits, and
 * buildPartial copies them into a new immutable message.
 */
package com.heytap.common.ad.pbbean;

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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * pb_long_video_ad_patch.proto 的 Protobuf Java Source
 */
public final class PbLongVideoAdPatch {
    /**
     * Descriptor of the LongVideoAdList message type, assigned inside the static assigner and
     * returned by both the message's and the Builder's getDescriptor.
     */
    private static Descriptors.Descriptor
            internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_descriptor;
    /**
     * Reflection table mapping the field names Ret, Errmsg and Result to accessor methods; its
     * methods are resolved lazily through ensureFieldAccessorsInitialized.
     */
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_fieldAccessorTable;
    /**
     * File-level descriptor, set by the assigner while the static block runs.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor of the .proto file; the field numbers and wire types it declares
        // must match the tags handled in the parse constructor and in writeTo.
        String[] descriptorData = {
                "\n\034pb_long_video_ad_patch.proto\022\033com.heytap" +
                        ".common.ad.pbbean\032\021pb_video_ad.proto\"h\n\017LongVideoA" +
                        "dList\022\013\n\003ret\030\001 \001(\005\022\016\n\006errmsg\030\002 \001(\t\0228\n\006resu" +
                        "lt\030\003 \001(\0132(.com.heytap.common.ad.pbbean.Vi" +
                        "deoAdList"};
        // Callback that internalBuildGeneratedFileFrom invokes once with the built root
        // descriptor, so the static fields are filled before class initialization ends.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Must be stored before the next statement, because getDescriptor() there
                        // reads this field and would otherwise return null.
                        descriptor = root;
                        // Index 0 picks the first message type declared in the file descriptor,
                        // which is LongVideoAdList.
                        internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // The names are given in field-number order and are matched to this
                        // class's accessor methods, such as getRet and hasRet, so renaming an
                        // accessor would break reflective access.
                        internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_descriptor,
                                new java.lang.String[]{"Ret", "Errmsg", "Result",});
                        // Returning null signals that this file has no extensions to register.
                        return null;
                    }
                };
        // PbVideoAd's descriptor is passed as a dependency because the result field has type
        // VideoAdList from that file, so PbVideoAd is initialized before this class finishes
        // initializing.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                PbVideoAd.getDescriptor(),
                        }, assigner);
    }

    /**
     * Never instantiated; the class only holds static descriptor state and the nested types.
     */
    private PbLongVideoAdPatch() {
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Empty because this file declares no extensions.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view implemented by both the immutable message and its Builder, so a caller can
     * accept either one.
     */
    public interface LongVideoAdListOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>optional int32 ret = 1;</code>
         */
        boolean hasRet();

        /**
         * <code>optional int32 ret = 1;</code>
         */
        int getRet();

        /**
         * <code>optional string errmsg = 2;</code>
         */
        boolean hasErrmsg();

        /**
         * <code>optional string errmsg = 2;</code>
         */
        String getErrmsg();

        /**
         * <code>optional string errmsg = 2;</code>
         */
        com.google.protobuf.ByteString
        getErrmsgBytes();

        /**
         * <code>optional .com.heytap.common.ad
         * .pbbean.VideoAdList result = 3;</code>
         */
        boolean hasResult();

        /**
         * <code>optional .com.heytap.common.ad
         * .pbbean.VideoAdList result = 3;</code>
         */
        PbVideoAd.VideoAdList getResult();

        /**
         * <code>optional .com.heytap.common.ad
         * .pbbean.VideoAdList result = 3;</code>
         */
        PbVideoAd.VideoAdListOrBuilder getResultOrBuilder();
    }

    /**
     * Protobuf type {@code com.heytap.common
     * .ad.pbbean.LongVideoAdList}
     */
    public static final class LongVideoAdList extends
            GeneratedMessage
            implements LongVideoAdListOrBuilder {
        // Use LongVideoAdList.newBuilder() to construct.
        private LongVideoAdList(GeneratedMessage.Builder<?> builder) {
            // Called from Builder.buildPartial, which then writes the field values and presence
            // bits directly into the new instance.
            super(builder);
            // Carries over fields the builder did not recognise, so they are written back out
            // unchanged by writeTo.
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only for the default instance; its fields stay at Java defaults until initFields
         * runs in the static block below.
         */
        private LongVideoAdList(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared instance with every field at its default value and no presence bits set.
         * Builder.mergeFrom compares against it by identity and does nothing when handed it.
         */
        private static final LongVideoAdList defaultInstance;

        static {
            defaultInstance = new LongVideoAdList(true);
            defaultInstance.initFields();
        }

        /**
         * Each parse builds a new message through the stream constructor; a parse error carries
         * the partly read message with it.
         */
        public static Parser<LongVideoAdList> PARSER =
                new AbstractParser<LongVideoAdList>() {
                    public LongVideoAdList parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new LongVideoAdList(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        /**
         * Fields with unrecognised tags, captured during parsing and frozen in the constructor's
         * finally block.
         */
        private final UnknownFieldSet unknownFields;

        /**
         * Reads tag/value pairs until the end of input or an end-group tag. initFields runs first,
         * so fields absent from the input read as 0, "" and the default VideoAdList, with their
         * presence bits clear.
         */
        private LongVideoAdList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the input is exhausted.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message; any other unrecognised field is kept in unknownFields.
                            // Listing default before the other cases does not change matching,
                            // since Java selects a case by value.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 8 = (1 << 3) | 0, field 1 as a varint. If ret appears more than once,
                        // the last value wins.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            ret_ = input.readInt32();
                            break;
                        }
                        // 18 = (2 << 3) | 2, field 2 length-delimited. The raw bytes are stored,
                        // and UTF-8 decoding is deferred until getErrmsg is called.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            errmsg_ = bs;
                            break;
                        }
                        // 26 = (3 << 3) | 2, field 3 length-delimited. A repeated occurrence of
                        // result is merged into the earlier one instead of replacing it.
                        case 26: {
                            PbVideoAd.VideoAdList.Builder subBuilder =
                                    null;
                            // For example, when result appears twice, the first read sets bit 0x4.
                            // The second read copies the first value into subBuilder, merges the
                            // newly read value over it and stores the combined result.
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder = result_.toBuilder();
                            }
                            result_ =
                                    input.readMessage(PbVideoAd.VideoAdList.PARSER,
                                            extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(result_);
                                result_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that Builder.mergeFrom can still merge
                // whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rethrown as InvalidProtocolBufferException, again
                // carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even an unfinished message has an immutable
                // unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Presence bits: 0x1 is ret, 0x2 is errmsg, 0x4 is result. A field whose bit is clear is
         * not serialized, even if its value is non-default.
         */
        private int bitField0_;
        public static final int RET_FIELD_NUMBER = 1;
        private int ret_;
        /**
         * <code>optional int32 ret = 1;</code>
         */
        public boolean hasRet() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int32 ret = 1;</code>
         */
        public int getRet() {
            return ret_;
        }
        public static final int ERRMSG_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString; the two getters below convert between the forms
         * and cache the result of the conversion.
         */
        private Object errmsg_;
        /**
         * <code>optional string errmsg = 2;</code>
         */
        public boolean hasErrmsg() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string errmsg = 2;</code>
         */
        public String getErrmsg() {
            // Decoded bytes are cached as a String only when they are valid UTF-8. Invalid bytes
            // are decoded again on every call, and the original bytes stay available through
            // getErrmsgBytes.
            Object ref = errmsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    errmsg_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string errmsg = 2;</code>
         */
        public ByteString
        getErrmsgBytes() {
            // Encodes the String as UTF-8 once and caches the ByteString. Both getSerializedSize
            // and writeTo call this, so later calls reuse the cached bytes.
            Object ref = errmsg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                errmsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int RESULT_FIELD_NUMBER = 3;
        private PbVideoAd.VideoAdList result_;
        /**
         * <code>optional .com.heytap.common
         * .ad.pbbean.VideoAdList result = 3;</code>
         */
        public boolean hasResult() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional .com.heytap.common
         * .ad.pbbean.VideoAdList result = 3;</code>
         */
        public PbVideoAd.VideoAdList getResult() {
            return result_;
        }
        /**
         * <code>optional .com.heytap.common
         * .ad.pbbean.VideoAdList result = 3;</code>
         */
        public PbVideoAd.VideoAdListOrBuilder getResultOrBuilder() {
            return result_;
        }
        /**
         * Default field values, shared by the default instance and the parse constructor.
         */
        private void initFields() {
            ret_ = 0;
            errmsg_ = "";
            result_ = PbVideoAd.VideoAdList.getDefaultInstance();
        }
        /**
         * -1 means not yet computed and 1 means true. The message has no required fields, so the
         * answer is always true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }
        /**
         * getSerializedSize runs first so that sizes are memoized before writing. Fields are
         * written in field-number order, followed by any unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, ret_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getErrmsgBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, result_);
            }
            getUnknownFields().writeTo(output);
        }
        /**
         * Cached byte size, where -1 means not yet computed. The cache is valid because the
         * message's fields do not change after construction.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // For example, with only ret = 5 set, the size is 1 tag byte plus 1 varint byte, 2 in
            // total. A negative ret takes 10 varint bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, ret_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getErrmsgBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeMessageSize(3, result_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates Java serialization to GeneratedMessage's replacement object instead of this
         * class's fields.
         */
        @java.lang.Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException
         * on malformed input.
         */
        public static LongVideoAdList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LongVideoAdList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LongVideoAdList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LongVideoAdList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LongVideoAdList parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static LongVideoAdList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, which lets several
         * messages share one stream; returns null when the stream is already at its end.
         */
        public static LongVideoAdList parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static LongVideoAdList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static LongVideoAdList parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static LongVideoAdList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns an empty builder with no presence bits set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's fields that have their presence bits set, plus its unknown
         * fields.
         */
        public static Builder newBuilder(LongVideoAdList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used when this message is nested in another builder; the parent is notified through
         * onChanged when this builder is edited.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.heytap.common
         * .ad.pbbean.LongVideoAdList}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                LongVideoAdListOrBuilder {
            /**
             * Same descriptor as the message's, assigned by the file's static initializer.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PbLongVideoAdPatch.internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_descriptor;
            }

            /**
             * Resolves the reflective accessors on first use for both the message and Builder
             * classes.
             */
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PbLongVideoAdPatch.internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                LongVideoAdList.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When alwaysUseFieldBuilders is set, the nested result builder is created right away.
             * Otherwise result stays a plain message until a builder is requested.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getResultFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every value and clears every presence bit. An existing nested result builder
             * is cleared in place rather than dropped, so builders already handed out by
             * getResultBuilder stay attached.
             */
            public Builder clear() {
                super.clear();
                ret_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                errmsg_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                if (resultBuilder_ == null) {
                    result_ = PbVideoAd.VideoAdList.getDefaultInstance();
                } else {
                    resultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Builds a snapshot and merges it into a new builder, so later edits to either builder
             * do not affect the other.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return PbLongVideoAdPatch.internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_descriptor;
            }

            public LongVideoAdList getDefaultInstanceForType() {
                return LongVideoAdList.getDefaultInstance();
            }

            /**
             * Would throw for an uninitialized message, but isInitialized always returns true
             * here.
             */
            public LongVideoAdList build() {
                LongVideoAdList result =
                        buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied whether or not their bits are set, but only the set bits are
             * carried over. For example, after only setRet(3), the message gets bits 0x1, ret 3
             * and errmsg "", and hasErrmsg() is false.
             */
            public LongVideoAdList buildPartial() {
                LongVideoAdList result =
                        new LongVideoAdList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.ret_ = ret_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.errmsg_ = errmsg_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                if (resultBuilder_ == null) {
                    result.result_ = result_;
                } else {
                    result.result_ = resultBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                // Marks the builder as built, so that a later change notifies its parent again.
                onBuilt();
                return result;
            }

            /**
             * Uses the typed merge for the same message type; any other Message is merged
             * reflectively by the superclass.
             */
            public Builder
            mergeFrom(Message other) {
                if (other instanceof LongVideoAdList) {
                    return mergeFrom((LongVideoAdList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Scalar fields that are set in other overwrite this builder's values, and result is
             * merged field by field rather than replaced.
             */
            public Builder mergeFrom(LongVideoAdList other) {
                if (other == LongVideoAdList.getDefaultInstance()) return this;
                if (other.hasRet()) {
                    setRet(other.getRet());
                }
                if (other.hasErrmsg()) {
                    bitField0_ |= 0x00000002;
                    // Copies the stored String or ByteString reference as is, without converting
                    // it.
                    errmsg_ = other.errmsg_;
                    onChanged();
                }
                if (other.hasResult()) {
                    mergeResult(other.getResult());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * When parsing fails, whatever was read before the error is still merged into this
             * builder before the exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                LongVideoAdList parsedMessage = null;
                try {
                    parsedMessage =
                            PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LongVideoAdList) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder's own presence bits, using the same layout as the message's.
             */
            private int bitField0_;
            private int ret_ ;
            /**
             * <code>optional int32 ret = 1;</code>
             */
            public boolean hasRet() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional int32 ret = 1;</code>
             */
            public int getRet() {
                return ret_;
            }
            /**
             * <code>optional int32 ret = 1;</code>
             */
            public Builder setRet(int value) {
                bitField0_ |= 0x00000001;
                ret_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 ret = 1;</code>
             */
            public Builder clearRet() {
                bitField0_ = (bitField0_ & ~0x00000001);
                ret_ = 0;
                onChanged();
                return this;
            }
            private Object errmsg_ = "";
            /**
             * <code>optional string errmsg = 2;</code>
             */
            public boolean hasErrmsg() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional string errmsg = 2;</code>
             */
            public String getErrmsg() {
                // Unlike the message getter, this caches the decoded String without checking that
                // the bytes are valid UTF-8.
                Object ref = errmsg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    errmsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string errmsg = 2;</code>
             */
            public ByteString
            getErrmsgBytes() {
                Object ref = errmsg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    errmsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string errmsg = 2;</code>
             */
            public Builder setErrmsg(
                    String value) {
                // Null is rejected; clearErrmsg is the way to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                errmsg_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string errmsg = 2;</code>
             */
            public Builder clearErrmsg() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Resets to the default instance's value, an empty string.
                errmsg_ = getDefaultInstance().getErrmsg();
                onChanged();
                return this;
            }
            /**
             * <code>optional string errmsg = 2;</code>
             */
            public Builder setErrmsgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                errmsg_ = value;
                onChanged();
                return this;
            }

            /**
             * Only one of result_ and resultBuilder_ holds the value at a time. Once
             * getResultFieldBuilder creates resultBuilder_, result_ is set to null and all access
             * goes through the builder.
             */
            private PbVideoAd.VideoAdList result_ = PbVideoAd.VideoAdList.getDefaultInstance();
            private SingleFieldBuilder<
                    PbVideoAd.VideoAdList, PbVideoAd.VideoAdList.Builder, PbVideoAd.VideoAdListOrBuilder> resultBuilder_;
            /**
             * <code>optional .com.heytap.common.ad
             * .pbbean.VideoAdList result = 3;</code>
             */
            public boolean hasResult() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional .com.heytap.common.ad
             * .pbbean.VideoAdList result = 3;</code>
             */
            public PbVideoAd.VideoAdList getResult() {
                if (resultBuilder_ == null) {
                    return result_;
                } else {
                    return resultBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.heytap.common.ad
             * .pbbean.VideoAdList result = 3;</code>
             */
            public Builder setResult(PbVideoAd.VideoAdList value) {
                // Stores the value directly, or hands it to the nested builder if one exists. The
                // presence bit is set on both paths.
                if (resultBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    result_ = value;
                    onChanged();
                } else {
                    resultBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * <code>optional .com.heytap.common.ad
             * .pbbean.VideoAdList result = 3;</code>
             */
            public Builder setResult(
                    PbVideoAd.VideoAdList.Builder builderForValue) {
                // builderForValue is built at call time, so later edits to it are not reflected
                // here.
                if (resultBuilder_ == null) {
                    result_ = builderForValue.build();
                    onChanged();
                } else {
                    resultBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * <code>optional .com.heytap.common.ad
             * .pbbean.VideoAdList result = 3;</code>
             */
            public Builder mergeResult(PbVideoAd.VideoAdList value) {
                // If result is already set and differs from the default instance, the two values
                // are merged field by field. Otherwise value is stored as is; for example, when
                // result was unset, the merge simply takes value.
                if (resultBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            result_ != PbVideoAd.VideoAdList.getDefaultInstance()) {
                        result_ =
                                PbVideoAd.VideoAdList.newBuilder(result_).mergeFrom(value).buildPartial();
                    } else {
                        result_ = value;
                    }
                    onChanged();
                } else {
                    resultBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * <code>optional .com.heytap.common.ad
             * .pbbean.VideoAdList result = 3;</code>
             */
            public Builder clearResult() {
                // Resets result to the default and clears bit 0x4; an existing nested builder is
                // kept and cleared.
                if (resultBuilder_ == null) {
                    result_ = PbVideoAd.VideoAdList.getDefaultInstance();
                    onChanged();
                } else {
                    resultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }
            /**
             * <code>optional .com.heytap.common.ad
             * .pbbean.VideoAdList result = 3;</code>
             */
            public PbVideoAd.VideoAdList.Builder getResultBuilder() {
                // Marks result as present even if the caller never edits the returned builder,
                // then switches this field over to builder mode.
                bitField0_ |= 0x00000004;
                onChanged();
                return getResultFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.heytap.common.ad
             * .pbbean.VideoAdList result = 3;</code>
             */
            public PbVideoAd.VideoAdListOrBuilder getResultOrBuilder() {
                // Returns the live builder view when one exists, without building a message.
                if (resultBuilder_ != null) {
                    return resultBuilder_.getMessageOrBuilder();
                } else {
                    return result_;
                }
            }
            /**
             * <code>optional .com.heytap.common.ad
             * .pbbean.VideoAdList result = 3;</code>
             */
            private SingleFieldBuilder<
                    PbVideoAd.VideoAdList, PbVideoAd.VideoAdList.Builder, PbVideoAd.VideoAdListOrBuilder>
            getResultFieldBuilder() {
                // Moves the current value into a new SingleFieldBuilder linked to this builder's
                // parent, then sets result_ to null; code must not read result_ directly after
                // this.
                if (resultBuilder_ == null) {
                    resultBuilder_ = new SingleFieldBuilder<
                            PbVideoAd.VideoAdList, PbVideoAd.VideoAdList.Builder, PbVideoAd.VideoAdListOrBuilder>(
                            result_,
                            getParentForChildren(),
                            isClean());
                    result_ = null;
                }
                return resultBuilder_;
            }
        }
        /**
         * Returns the shared PARSER used by every instance.
         */
        public Parser<LongVideoAdList> getParserForType() {
            return PARSER;
        }
        public LongVideoAdList getDefaultInstanceForType() {
            return defaultInstance;
        }
        /**
         * Returns the unrecognised fields kept from parsing or from the builder.
         */
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static LongVideoAdList getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PbLongVideoAdPatch.internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_descriptor;
        }
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PbLongVideoAdPatch.internal_static_com_heytap_common_ad_pbbean_LongVideoAdList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LongVideoAdList.class, Builder.class);
        }

    }
}
