/*
 * Defines three nested wire-format message types with their builders. VideoMediaInfoListRt holds a
 * repeated list of ChannelMediaInfoListMap entries, and each entry pairs a channelId string with a
 * repeated list of VideoMediaInfo records; a VideoMediaInfo has eighteen presence-tracked string,
 * integer and boolean fields. Bytes come in through the static parseFrom methods, which feed a
 * CodedInputStream to each type's PARSER and from there to its private parsing constructor; bytes
 * go out through writeTo, which computes getSerializedSize first. Each Builder owns mutable state,
 * shares its lists copy-on-write with every message that buildPartial returns, and merges only the
 * fields that are present. The descriptor and reflection tables sit in static fields of the outer
 * class, and its static initializer fills them before any reflective access.
 */
package com.heytap.mid_kit.common.network.pb;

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
 * Holder class that only nests the message types and interfaces and keeps the static descriptor
 * state they all read through getDescriptor and internalGetFieldAccessorTable.
 */
public final class PbVideoMediaInfoList {
    /**
     * The private constructor keeps the holder from being instantiated; all of its useful members
     * are static.
     */
    private PbVideoMediaInfoList() {
    }

    /**
     * The body is empty, so calling this leaves the registry unchanged; it exists for callers that
     * register extensions for every file in one pass.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.ChannelMediaInfoListMap }
     */
    public final static class ChannelMediaInfoListMap extends
            GeneratedMessage implements
            ChannelMediaInfoListMapOrBuilder {
        // Use ChannelMediaInfoListMap.newBuilder() to construct.
        private ChannelMediaInfoListMap(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Copies the unknown fields the builder collected during merges, so tags this code
            // does not recognise are written back out by writeTo instead of being dropped.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Called only from the static block at the end of this class to make defaultInstance; it
         * skips field setup, and the static block then calls initFields.
         */
        private ChannelMediaInfoListMap(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared instance with channelId "" (absent) and an empty list; Builder.mergeFrom compares
         * against it by identity to skip merging.
         */
        private static final ChannelMediaInfoListMap defaultInstance;

        public static ChannelMediaInfoListMap getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Instance-side access to the same shared default, needed by the Message interface for
         * creating builders and by reflective code.
         */
        public ChannelMediaInfoListMap getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds every field whose tag the parsing constructor did not handle, so a parse followed
         * by writeTo keeps those bytes.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads one message field by field until readTag reports end of input or parseUnknownField
         * stops the loop. Tag 10 supplies channelId and every tag 18 appends one nested
         * VideoMediaInfo. Even when parsing fails, the finally block leaves the fields consistent
         * so the partial message can be attached to the exception.
         */
        private ChannelMediaInfoListMap(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets the defaults first ("" and an empty list), so any field missing from the input
            // still reads as its default afterwards.
            initFields();
            // Bit 0x2 records that videoMediaInfos_ was swapped for a private ArrayList during
            // this parse, so the finally block knows it must wrap that list read-only.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and the wire type as (number << 3) | type; for
                    // example field 1 with length-delimited type 2 gives (1 << 3) | 2 = 10.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which is the normal way out
                        // of the loop.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Stores a field this parser does not know into unknownFields; it
                            // returns false only for an end-group tag, which also ends the loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1, length-delimited. The raw bytes are kept and decoded
                        // only when getChannelId is first called. If the field appears twice, the
                        // later value replaces the earlier one.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            channelId_ = input.readBytes();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited, as (2 << 3) | 2 = 18. The first
                        // occurrence replaces the shared empty list with a fresh ArrayList; later
                        // ones just append, so entries keep their wire order.
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                videoMediaInfos_ = new ArrayList<VideoMediaInfo>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            // readMessage reads a length prefix and parses the nested
                            // VideoMediaInfo within that many bytes, then returns to this loop.
                            videoMediaInfos_.add(input.readMessage(VideoMediaInfo.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so Builder.mergeFrom can
                // still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps plain I/O failures in the same exception type so callers of the parser
                // handle only InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so an unfinished message attached to an
                // exception also exposes a read-only list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    videoMediaInfos_ = Collections.unmodifiableList(videoMediaInfos_);
                }
                // Builds the collected unknown fields after parsing ends, including when it ends
                // with an exception.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads the outer class's static descriptor field; touching PbVideoMediaInfoList runs its
         * static initializer first, so this is filled before it is returned.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_descriptor;
        }

        /**
         * Binds the reflective accessors on first use; the GeneratedMessage reflection operations
         * such as getAllFields find hasChannelId, getChannelId and the list getters through this
         * table.
         */
        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(ChannelMediaInfoListMap.class, ChannelMediaInfoListMap.Builder.class);
        }

        /**
         * Every parse runs the private parsing constructor. The AbstractParser parseFrom variants
         * also reject a result whose isInitialized is false, while parsePartialFrom does not
         * check.
         */
        public static Parser<ChannelMediaInfoListMap> PARSER =
                new AbstractParser<ChannelMediaInfoListMap>() {
                    public ChannelMediaInfoListMap parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ChannelMediaInfoListMap(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<ChannelMediaInfoListMap> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits for the parsed or built message; only 0x1 (channelId set) is used here.
         * The list field has no presence bit: an empty list means absent.
         */
        private int bitField0_;
        public static final int CHANNELID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Parsing stores bytes and builders may store
         * either; the two getters below convert lazily and cache the form they produced.
         */
        private Object channelId_;

        /**
         * True when channelId was parsed or set explicitly, even if its value is ""; the default
         * "" from initFields leaves this false.
         */
        public boolean hasChannelId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes the bytes as UTF-8 on first call. The decoded String is cached only when the
         * bytes are valid UTF-8, so a malformed value keeps its original bytes and writeTo
         * re-emits exactly what was parsed.
         */
        public String getChannelId() {
            Object ref = channelId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    channelId_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a String as UTF-8 once and keeps the ByteString, so writeTo and
         * getSerializedSize, which both call this, do not encode twice.
         */
        public ByteString getChannelIdBytes() {
            Object ref = channelId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                channelId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VIDEOMEDIAINFOS_FIELD_NUMBER = 2;
        /**
         * Set once by the parsing constructor, initFields or buildPartial, and not mutated
         * afterwards by this class; builders take changes on a copy.
         */
        private List<VideoMediaInfo> videoMediaInfos_;

        /**
         * Returns the stored list itself without copying; changes must go through toBuilder or
         * newBuilder.
         */
        public List<VideoMediaInfo> getVideoMediaInfosList() {
            return videoMediaInfos_;
        }

        /**
         * Same list object as above, typed as the read-only view interface that both messages and
         * builders implement.
         */
        public List<? extends VideoMediaInfoOrBuilder>
        getVideoMediaInfosOrBuilderList() {
            return videoMediaInfos_;
        }

        /**
         * Zero when the field was absent from the input, because initFields left the shared empty
         * list in place.
         */
        public int getVideoMediaInfosCount() {
            return videoMediaInfos_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1, from the
         * underlying List.
         */
        public VideoMediaInfo getVideoMediaInfos(int index) {
            return videoMediaInfos_.get(index);
        }

        public VideoMediaInfoOrBuilder getVideoMediaInfosOrBuilder(
                int index) {
            return videoMediaInfos_.get(index);
        }

        /**
         * Default values used by the parsing constructor and by the default instance; the list
         * starts as the shared immutable empty list, so nothing is allocated until an entry is
         * read.
         */
        private void initFields() {
            channelId_ = "";
            videoMediaInfos_ = Collections.emptyList();
        }

        /**
         * Memo for isInitialized: -1 means not computed yet, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Requires only channelId to be present. The nested VideoMediaInfo entries are not
         * checked, and their own isInitialized always returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // For example, bytes holding only tag 18 entries parse without error, but this returns
            // false, so parseFrom and Builder.build reject the result.
            if (!hasChannelId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes channelId first, then one field-2 record per list entry in list order, then the
         * unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the sizes of this message and its nested messages up front, so
            // the length prefixes that writeMessage writes reuse the cached values.
            getSerializedSize();
            // The presence bit, not the value, decides: a channelId explicitly set to "" is still
            // written, as tag 10 plus a zero length, 2 bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getChannelIdBytes());
            }
            // Each element becomes its own field-2 record, written as tag, length and body, so the
            // list order is the wire order.
            for (int i = 0; i < videoMediaInfos_.size(); i++) {
                output.writeMessage(2, videoMediaInfos_.get(i));
            }
            // Unknown fields always go last, so if they were interleaved with known ones in the
            // input, the output order differs from the input order.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not computed; after the first call this holds the byte count that writeTo and
         * callers reuse.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds the size of each present field, each list entry and the unknown fields. Example:
         * channelId "abc" gives 1 tag + 1 length + 3 = 5 bytes; one empty VideoMediaInfo entry
         * gives 1 tag + 1 length + 0 = 2 bytes; the total is 7.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getChannelIdBytes());
            }
            for (int i = 0; i < videoMediaInfos_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, videoMediaInfos_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            // Cached so writeTo, which calls this first, and repeated size queries do not walk the
            // list again.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed stream identifier for Java serialization of this class.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Java serialization hook; delegates to GeneratedMessage, which supplies the object that
         * is actually serialized in place of this one.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a whole message from a ByteString; malformed bytes or a missing channelId raise
         * InvalidProtocolBufferException.
         */
        public static ChannelMediaInfoListMap parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Same as above, but nested parsing can consult the given registry for extensions.
         */
        public static ChannelMediaInfoListMap parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Byte-array form of parseFrom with the same rules; the whole array must be one message.
         */
        public static ChannelMediaInfoListMap parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelMediaInfoListMap parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message, so the stream must hold nothing after
         * it.
         */
        public static ChannelMediaInfoListMap parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ChannelMediaInfoListMap parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then exactly that many bytes, so several messages can
         * follow each other in one stream; it returns null when the stream is already at its end.
         */
        public static ChannelMediaInfoListMap parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ChannelMediaInfoListMap parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from the current position of a CodedInputStream until readTag reports 0, at the
         * stream's end or its current limit.
         */
        public static ChannelMediaInfoListMap parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ChannelMediaInfoListMap parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts an empty builder with no parent, so its changes notify no one.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Merges only the fields present in the prototype; its list is shared read-only and copied
         * only when this builder first changes it.
         */
        public static Builder newBuilder(ChannelMediaInfoListMap prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Returns a new builder seeded from this message; this message itself stays unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder linked to a parent, so its edits mark the parent builder as changed; the
         * reflective builder machinery uses this for nested messages.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.ChannelMediaInfoListMap }
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements
                ChannelMediaInfoListMapOrBuilder {
            /**
             * Same descriptor as the message class; the builder exposes it statically for
             * reflective callers.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_descriptor;
            }

            /**
             * The builder shares the message's accessor table, which maps each field name to both
             * the message and the builder methods.
             */
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(ChannelMediaInfoListMap.class, ChannelMediaInfoListMap.Builder.class);
            }

            // Construct using com.heytap.mid_kit.common.network.pb.PbVideoMediaInfoList.ChannelMediaInfoListMap.newBuilder()
            private Builder() {
                // Moves the list into a RepeatedFieldBuilder immediately when the GeneratedMessage
                // static flag asks for it; otherwise that happens lazily.
                maybeForceBuilderInitialization();
            }

            /**
             * Constructor for a builder nested under a parent builder; super records the parent so
             * onChanged can propagate upward.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * With alwaysUseFieldBuilders set, the field builder is created at construction time,
             * and videoMediaInfos_ becomes null for the rest of this builder's life.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getVideoMediaInfosFieldBuilder();
                }
            }

            /**
             * Factory used by newBuilder and clone, so builders are not created with a parent by
             * accident.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets both fields. Bit 0x1 marks channelId present, and bit 0x2 marks
             * videoMediaInfos_ as a list this builder owns. When a field builder exists,
             * videoMediaInfos_ is null, so the entries are cleared inside the field builder
             * instead.
             */
            @Override
            public Builder clear() {
                super.clear();
                channelId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                if (videoMediaInfosBuilder_ == null) {
                    videoMediaInfos_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    videoMediaInfosBuilder_.clear();
                }
                return this;
            }

            /**
             * buildPartial freezes this builder's list by clearing bit 0x2, so both builders share
             * it read-only and each copies it before its next change.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Instance-side descriptor lookup required by the Message.Builder interface; it
             * returns the same static descriptor.
             */
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_descriptor;
            }

            /**
             * Lets reflective merge and clear code find the empty message of this type.
             */
            public ChannelMediaInfoListMap getDefaultInstanceForType() {
                return ChannelMediaInfoListMap.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when channelId was never set; use buildPartial
             * to get the message without the check.
             */
            public ChannelMediaInfoListMap build() {
                ChannelMediaInfoListMap result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the builder state into a new message without checking required fields;
             * mergeFrom(CodedInputStream) and clone use it.
             */
            public ChannelMediaInfoListMap buildPartial() {
                ChannelMediaInfoListMap result = new ChannelMediaInfoListMap(this);
                // Only bit 0x1 is carried over. In the builder, bit 0x2 means list ownership, not
                // presence, so the result's bitField0_ never contains it.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The value is copied even when unset, as "", and the result then reports it
                // absent through its bits.
                result.channelId_ = channelId_;
                // Without a field builder, the list is wrapped read-only and this builder gives up
                // ownership; the next change here copies it through
                // ensureVideoMediaInfosIsMutable, so the result never sees later edits.
                if (videoMediaInfosBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        videoMediaInfos_ = Collections.unmodifiableList(videoMediaInfos_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.videoMediaInfos_ = videoMediaInfos_;
                } else {
                    // In field-builder mode, each child builder is built and the field builder
                    // returns the list of resulting messages.
                    result.videoMediaInfos_ = videoMediaInfosBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                // Marks the builder clean, so the next change through onChanged notifies the
                // parent builder again, if there is one.
                onBuilt();
                return result;
            }

            /**
             * A message of this exact type takes the typed merge below; any other Message goes to
             * the reflective merge in the superclass, which matches fields through descriptors.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof ChannelMediaInfoListMap) {
                    return mergeFrom((ChannelMediaInfoListMap) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Replaces channelId if other has it and appends other's list to this one; unknown
             * fields are merged too.
             */
            public Builder mergeFrom(ChannelMediaInfoListMap other) {
                // Merging the default instance would change nothing, so it returns at once without
                // firing onChanged.
                if (other == ChannelMediaInfoListMap.getDefaultInstance()) return this;
                if (other.hasChannelId()) {
                    bitField0_ |= 0x00000001;
                    // Copies the raw String or ByteString without converting it, so no UTF-8 work
                    // is done during a merge.
                    channelId_ = other.channelId_;
                    onChanged();
                }
                if (videoMediaInfosBuilder_ == null) {
                    // An empty other list adds nothing and fires no change notification.
                    if (!other.videoMediaInfos_.isEmpty()) {
                        // When this builder's list is empty, it just points at other's read-only
                        // list and clears ownership. For example, merging 3 entries into a fresh
                        // builder copies nothing until the next edit.
                        if (videoMediaInfos_.isEmpty()) {
                            videoMediaInfos_ = other.videoMediaInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            // Otherwise it takes ownership with a copy and appends: 2 entries here
                            // plus 3 from other give 5, in that order.
                            ensureVideoMediaInfosIsMutable();
                            videoMediaInfos_.addAll(other.videoMediaInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.videoMediaInfos_.isEmpty()) {
                        // An empty field builder is discarded and the other list is shared as in
                        // list mode; the field builder is recreated only if the static flag
                        // requires it.
                        if (videoMediaInfosBuilder_.isEmpty()) {
                            videoMediaInfosBuilder_.dispose();
                            videoMediaInfosBuilder_ = null;
                            videoMediaInfos_ = other.videoMediaInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            videoMediaInfosBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getVideoMediaInfosFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends the entries as messages after its
                            // existing children.
                            videoMediaInfosBuilder_.addAllMessages(other.videoMediaInfos_);
                        }
                    }
                }
                // Unknown fields are combined with this builder's own rather than replacing them.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not memoized, because builder contents keep changing; it checks only for channelId,
             * the same rule as the message.
             */
            public final boolean isInitialized() {
                if (!hasChannelId()) {

                    return false;
                }
                return true;
            }

            /**
             * Parses into a separate message first and then merges it. On a parse error, the
             * finally block still merges the unfinished message before the exception propagates,
             * so the fields read up to the error end up in this builder.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ChannelMediaInfoListMap parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message comes from the exception and may be null, which the
                    // null check in finally handles.
                    parsedMessage = (ChannelMediaInfoListMap) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1 marks channelId as set. Bit 0x2 means videoMediaInfos_ is a private
             * ArrayList that this builder may mutate in place.
             */
            private int bitField0_;

            /**
             * Starts as "", with its presence bit clear. It holds a String after setChannelId or a
             * ByteString after setChannelIdBytes or a merge of parsed data.
             */
            private Object channelId_ = "";

            public boolean hasChannelId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Unlike the message getter, this caches the decoded String whether or not the bytes
             * were valid UTF-8, so a later getChannelIdBytes re-encodes the decoded text.
             */
            public String getChannelId() {
                Object ref = channelId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    channelId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the ByteString, so repeated calls return the same object
             * until a setter replaces it.
             */
            public ByteString getChannelIdBytes() {
                Object ref = channelId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    channelId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException and marks the field present even for "".
             */
            public Builder setChannelId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                channelId_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the presence bit and restores the default instance's value, "", so
             * isInitialized becomes false again.
             */
            public Builder clearChannelId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                channelId_ = getDefaultInstance().getChannelId();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given without checking that they are valid UTF-8; decoding
             * happens only when getChannelId is called.
             */
            public Builder setChannelIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                channelId_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; it is set to null while
             * videoMediaInfosBuilder_ exists, and every accessor checks the field builder first.
             */
            private List<VideoMediaInfo> videoMediaInfos_ = Collections.emptyList();

            /**
             * Copy-on-write step: the first mutation after a share or freeze copies the current
             * entries into a new ArrayList and sets bit 0x2; later mutations skip the copy.
             * Example: after buildPartial with 4 entries, one add copies 4 entries and then
             * appends the fifth.
             */
            private void ensureVideoMediaInfosIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    videoMediaInfos_ = new ArrayList<VideoMediaInfo>(videoMediaInfos_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Stays null until a child-builder accessor or the static flag creates it; from then
             * on it holds the entries, and mergeFrom can discard it only while it is empty.
             */
            private RepeatedFieldBuilder<
                    VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> videoMediaInfosBuilder_;

            /**
             * In list mode, returns a read-only view so callers cannot bypass the ownership bit;
             * in field-builder mode, the field builder supplies the list.
             */
            public List<VideoMediaInfo> getVideoMediaInfosList() {
                if (videoMediaInfosBuilder_ == null) {
                    return Collections.unmodifiableList(videoMediaInfos_);
                } else {
                    return videoMediaInfosBuilder_.getMessageList();
                }
            }

            /**
             * Counts entries from whichever store is active, the list or the field builder.
             */
            public int getVideoMediaInfosCount() {
                if (videoMediaInfosBuilder_ == null) {
                    return videoMediaInfos_.size();
                } else {
                    return videoMediaInfosBuilder_.getCount();
                }
            }

            /**
             * Returns the message at index; in field-builder mode, the field builder produces it
             * from the child builder.
             */
            public VideoMediaInfo getVideoMediaInfos(int index) {
                if (videoMediaInfosBuilder_ == null) {
                    return videoMediaInfos_.get(index);
                } else {
                    return videoMediaInfosBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the entry at index, which must be within 0 to count minus 1. In list mode a
             * null value throws NullPointerException here; in field-builder mode the value goes
             * straight to setMessage.
             */
            public Builder setVideoMediaInfos(
                    int index, VideoMediaInfo value) {
                if (videoMediaInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureVideoMediaInfosIsMutable();
                    videoMediaInfos_.set(index, value);
                    onChanged();
                } else {
                    videoMediaInfosBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Stores a snapshot built from builderForValue, so later edits to that builder do not
             * reach this list.
             */
            public Builder setVideoMediaInfos(
                    int index, VideoMediaInfo.Builder builderForValue) {
                if (videoMediaInfosBuilder_ == null) {
                    ensureVideoMediaInfosIsMutable();
                    videoMediaInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    videoMediaInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end. In list mode, null is rejected before
             * ensureVideoMediaInfosIsMutable can copy the list.
             */
            public Builder addVideoMediaInfos(VideoMediaInfo value) {
                if (videoMediaInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureVideoMediaInfosIsMutable();
                    videoMediaInfos_.add(value);
                    onChanged();
                } else {
                    videoMediaInfosBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index, which may be 0 to count inclusive, and shifts later entries right
             * by one.
             */
            public Builder addVideoMediaInfos(
                    int index, VideoMediaInfo value) {
                if (videoMediaInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureVideoMediaInfosIsMutable();
                    videoMediaInfos_.add(index, value);
                    onChanged();
                } else {
                    videoMediaInfosBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given builder now and appends the result; VideoMediaInfo.build cannot
             * fail, since its isInitialized always returns true.
             */
            public Builder addVideoMediaInfos(
                    VideoMediaInfo.Builder builderForValue) {
                if (videoMediaInfosBuilder_ == null) {
                    ensureVideoMediaInfosIsMutable();
                    videoMediaInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    videoMediaInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Builds and inserts at index, shifting later entries right, as in the value form
             * above.
             */
            public Builder addVideoMediaInfos(
                    int index, VideoMediaInfo.Builder builderForValue) {
                if (videoMediaInfosBuilder_ == null) {
                    ensureVideoMediaInfosIsMutable();
                    videoMediaInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    videoMediaInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends every element of values in iteration order after taking ownership of the
             * list.
             */
            public Builder addAllVideoMediaInfos(
                    Iterable<? extends VideoMediaInfo> values) {
                if (videoMediaInfosBuilder_ == null) {
                    ensureVideoMediaInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, videoMediaInfos_);
                    onChanged();
                } else {
                    videoMediaInfosBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Goes back to the shared empty list without copying and gives up ownership; in
             * field-builder mode the field builder clears its children instead.
             */
            public Builder clearVideoMediaInfos() {
                if (videoMediaInfosBuilder_ == null) {
                    videoMediaInfos_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    videoMediaInfosBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the entry at index and shifts later entries left; an index out of range
             * throws from the List or the field builder.
             */
            public Builder removeVideoMediaInfos(int index) {
                if (videoMediaInfosBuilder_ == null) {
                    ensureVideoMediaInfosIsMutable();
                    videoMediaInfos_.remove(index);
                    onChanged();
                } else {
                    videoMediaInfosBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches this builder to field-builder mode for good and returns the child builder
             * for index; edits to it show up in the next build.
             */
            public VideoMediaInfo.Builder getVideoMediaInfosBuilder(
                    int index) {
                return getVideoMediaInfosFieldBuilder().getBuilder(index);
            }

            /**
             * Returns the stored message in list mode, or the child builder or message from the
             * field builder, without forcing a build.
             */
            public VideoMediaInfoOrBuilder getVideoMediaInfosOrBuilder(
                    int index) {
                if (videoMediaInfosBuilder_ == null) {
                    return videoMediaInfos_.get(index);
                } else {
                    return videoMediaInfosBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * Returns the field builder's mixed view when it exists, otherwise a read-only view of
             * the list.
             */
            public List<? extends VideoMediaInfoOrBuilder>
            getVideoMediaInfosOrBuilderList() {
                if (videoMediaInfosBuilder_ != null) {
                    return videoMediaInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(videoMediaInfos_);
                }
            }

            /**
             * Appends a new child builder seeded from the default VideoMediaInfo and returns it
             * for in-place editing.
             */
            public VideoMediaInfo.Builder addVideoMediaInfosBuilder() {
                return getVideoMediaInfosFieldBuilder().addBuilder(
                        VideoMediaInfo.getDefaultInstance());
            }

            /**
             * Inserts a new default child builder at index, shifting later entries right, and
             * returns it.
             */
            public VideoMediaInfo.Builder addVideoMediaInfosBuilder(
                    int index) {
                return getVideoMediaInfosFieldBuilder().addBuilder(
                        index, VideoMediaInfo.getDefaultInstance());
            }

            /**
             * Forces field-builder mode and returns one builder per entry; the field builder
             * manages that list.
             */
            public List<VideoMediaInfo.Builder>
            getVideoMediaInfosBuilderList() {
                return getVideoMediaInfosFieldBuilder().getBuilderList();
            }

            /**
             * Lazily moves the entries into a RepeatedFieldBuilder. The ownership bit tells it
             * whether it may modify the current list or must copy it first; the parent and isClean
             * wire up change notification. The list field is then set to null so only one store
             * holds the entries.
             */
            private RepeatedFieldBuilder<
                    VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder>
            getVideoMediaInfosFieldBuilder() {
                if (videoMediaInfosBuilder_ == null) {
                    videoMediaInfosBuilder_ = new RepeatedFieldBuilder<
                            VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder>(
                            videoMediaInfos_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    videoMediaInfos_ = null;
                }
                return videoMediaInfosBuilder_;
            }
        }


        static {
            // Builds the shared empty instance once at class load, using the constructor that
            // skips setup, and then applies the defaults.
            defaultInstance = new ChannelMediaInfoListMap(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors implemented by both the message and its Builder, so code can inspect
     * either one without building.
     */
    public interface ChannelMediaInfoListMapOrBuilder extends
            MessageOrBuilder {

        boolean hasChannelId();

        String getChannelId();

        ByteString
        getChannelIdBytes();

        List<VideoMediaInfo>
        getVideoMediaInfosList();

        VideoMediaInfo getVideoMediaInfos(int index);

        int getVideoMediaInfosCount();

        List<? extends VideoMediaInfoOrBuilder>
        getVideoMediaInfosOrBuilderList();

        VideoMediaInfoOrBuilder getVideoMediaInfosOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.VideoMediaInfoListRt }
     */
    public final static class VideoMediaInfoListRt extends
            GeneratedMessage implements
            VideoMediaInfoListRtOrBuilder {
        // Use VideoMediaInfoListRt.newBuilder() to construct.
        private VideoMediaInfoListRt(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Keeps the builder's unknown fields so they are written back by writeTo.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Called only from the static block at the end of this class to create defaultInstance.
         */
        private VideoMediaInfoListRt(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared instance with an empty entry list; Builder.mergeFrom returns early when handed
         * this exact object.
         */
        private static final VideoMediaInfoListRt defaultInstance;

        public static VideoMediaInfoListRt getDefaultInstance() {
            return defaultInstance;
        }

        public VideoMediaInfoListRt getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Fields with tags this parser does not handle, kept for re-serialization.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end of input. Every tag 10, which is field 1 length-delimited ((1
         * << 3) | 2), appends one nested ChannelMediaInfoListMap; everything else goes into
         * unknownFields.
         */
        private VideoMediaInfoListRt(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Bit 0x1 marks that channelMediaInfoListMap_ was swapped for a private ArrayList
            // during this parse and must be frozen in finally.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted and parsing ends normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised fields are kept; the loop stops only when
                            // parseUnknownField returns false for an end-group tag.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // The first entry replaces the shared empty list; later entries
                            // append, keeping the wire order.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                channelMediaInfoListMap_ = new ArrayList<ChannelMediaInfoListMap>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // A nested entry without channelId is still read here, because the
                            // nested parsing constructor does not check; the check happens in this
                            // message's isInitialized.
                            channelMediaInfoListMap_.add(input.readMessage(ChannelMediaInfoListMap.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches what was parsed so far, including any entries already read, to the
                // exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Turns other I/O failures into the parser's exception type, carrying the partial
                // message as well.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Makes the list read-only on both the success and failure paths, so no caller can
                // modify it.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    channelMediaInfoListMap_ = Collections.unmodifiableList(channelMediaInfoListMap_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the second message descriptor of the file, which the outer static initializer
         * stores.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_descriptor;
        }

        /**
         * Binds reflective access to the "ChannelMediaInfoListMap" accessors on first use.
         */
        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(VideoMediaInfoListRt.class, VideoMediaInfoListRt.Builder.class);
        }

        /**
         * AbstractParser's parseFrom variants also require that every entry have a channelId,
         * since they check isInitialized.
         */
        public static Parser<VideoMediaInfoListRt> PARSER =
                new AbstractParser<VideoMediaInfoListRt>() {
                    public VideoMediaInfoListRt parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new VideoMediaInfoListRt(input, extensionRegistry);
                    }
                };

        /**
         * Returns the shared PARSER, so generic code can parse this type from an instance.
         */
        @Override
        public Parser<VideoMediaInfoListRt> getParserForType() {
            return PARSER;
        }

        /**
         * Field number 1 on the wire; it yields tag 10 for each entry.
         */
        public static final int CHANNELMEDIAINFOLISTMAP_FIELD_NUMBER = 1;
        /**
         * Set by the parsing constructor, initFields or buildPartial, and not changed by this
         * class afterwards.
         */
        private List<ChannelMediaInfoListMap> channelMediaInfoListMap_;

        /**
         * Returns the stored list directly; callers edit through a Builder.
         */
        public List<ChannelMediaInfoListMap> getChannelMediaInfoListMapList() {
            return channelMediaInfoListMap_;
        }

        /**
         * The same list viewed through the read-only entry interface.
         */
        public List<? extends ChannelMediaInfoListMapOrBuilder>
        getChannelMediaInfoListMapOrBuilderList() {
            return channelMediaInfoListMap_;
        }

        /**
         * Zero when the input had no tag 10, because initFields leaves the shared empty list in
         * place.
         */
        public int getChannelMediaInfoListMapCount() {
            return channelMediaInfoListMap_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside the list.
         */
        public ChannelMediaInfoListMap getChannelMediaInfoListMap(int index) {
            return channelMediaInfoListMap_.get(index);
        }

        public ChannelMediaInfoListMapOrBuilder getChannelMediaInfoListMapOrBuilder(
                int index) {
            return channelMediaInfoListMap_.get(index);
        }

        /**
         * Only one field to reset: the shared immutable empty list.
         */
        private void initFields() {
            channelMediaInfoListMap_ = Collections.emptyList();
        }

        /**
         * -1 means not computed yet, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * True when every entry has its channelId; an empty list passes. Example: entries A with
         * an id and B without one stop the loop at index 1, store 0 and return false.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            for (int i = 0; i < getChannelMediaInfoListMapCount(); i++) {
                if (!getChannelMediaInfoListMap(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size caches of this message and every nested level before writing, so each
            // length prefix is read from cache.
            getSerializedSize();
            // Each entry is written as field 1: tag 10, length, then the entry's own bytes.
            for (int i = 0; i < channelMediaInfoListMap_.size(); i++) {
                output.writeMessage(1, channelMediaInfoListMap_.get(i));
            }
            // Unknown fields follow all known entries.
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Sums each entry's tag, length and body, plus the unknown fields. Example: one entry of 7
         * bytes costs 1 tag + 1 length + 7 = 9 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < channelMediaInfoListMap_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, channelMediaInfoListMap_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            // Cached; writeTo depends on this being computed before it writes.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed Java serialization identifier.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Java serialization hook; it hands off to GeneratedMessage.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete VideoMediaInfoListRt; entries lacking channelId make it throw
         * InvalidProtocolBufferException.
         */
        public static VideoMediaInfoListRt parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VideoMediaInfoListRt parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Byte-array form; the whole array is read as a single message.
         */
        public static VideoMediaInfoListRt parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VideoMediaInfoListRt parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Consumes the stream to its end as one message.
         */
        public static VideoMediaInfoListRt parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VideoMediaInfoListRt parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, so messages can follow one another in a stream;
         * returns null at a clean end of stream.
         */
        public static VideoMediaInfoListRt parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static VideoMediaInfoListRt parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from the CodedInputStream until tag 0, at the stream's end or its current limit.
         */
        public static VideoMediaInfoListRt parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VideoMediaInfoListRt parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with no parent and an empty entry list.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Seeds the builder by merging; the prototype's list is shared until this builder first
         * changes it.
         */
        public static Builder newBuilder(VideoMediaInfoListRt prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Builder seeded from this message; edits to it do not affect this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder whose changes notify the given parent builder.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.VideoMediaInfoListRt }
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements
                VideoMediaInfoListRtOrBuilder {
            /**
             * Static descriptor access from the builder side, identical to the message's.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_descriptor;
            }

            /**
             * Same accessor table as the message; it covers both message and builder methods.
             */
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(VideoMediaInfoListRt.class, VideoMediaInfoListRt.Builder.class);
            }

            // Construct using com.heytap.mid_kit.common.network.pb.PbVideoMediaInfoList.VideoMediaInfoListRt.newBuilder()
            private Builder() {
                // Pre-creates the field builder only when the GeneratedMessage static flag asks
                // for it.
                maybeForceBuilderInitialization();
            }

            /**
             * Parent-linked builder; super stores the parent used by onChanged.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is set, the entry list lives in a RepeatedFieldBuilder
             * from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getChannelMediaInfoListMapFieldBuilder();
                }
            }

            /**
             * Parentless factory used by newBuilder and clone.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * In this builder, bit 0x1 tracks ownership of the entry list, since this message has
             * no singular field; clearing it makes the next edit copy again.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (channelMediaInfoListMapBuilder_ == null) {
                    channelMediaInfoListMap_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    channelMediaInfoListMapBuilder_.clear();
                }
                return this;
            }

            /**
             * buildPartial freezes the list here, then the new builder shares it; either builder
             * copies it before changing it.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Instance-side descriptor lookup for the Message.Builder interface.
             */
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_descriptor;
            }

            /**
             * The empty instance of this type, for reflective merge and clear code.
             */
            public VideoMediaInfoListRt getDefaultInstanceForType() {
                return VideoMediaInfoListRt.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException if any entry lacks channelId, checked through
             * the result's isInitialized.
             */
            public VideoMediaInfoListRt build() {
                VideoMediaInfoListRt result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * This type has no singular fields, so no presence bits go to the result; the bit
             * snapshot only decides whether the list must be frozen.
             */
            public VideoMediaInfoListRt buildPartial() {
                VideoMediaInfoListRt result = new VideoMediaInfoListRt(this);
                int from_bitField0_ = bitField0_;
                if (channelMediaInfoListMapBuilder_ == null) {
                    // An owned list is wrapped read-only and handed over, and ownership is dropped
                    // so that later builder edits copy it.
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        channelMediaInfoListMap_ = Collections.unmodifiableList(channelMediaInfoListMap_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.channelMediaInfoListMap_ = channelMediaInfoListMap_;
                } else {
                    // In field-builder mode, every child builder is built into the result's list.
                    result.channelMediaInfoListMap_ = channelMediaInfoListMapBuilder_.build();
                }
                // Marks this builder clean, so the next change notifies the parent again.
                onBuilt();
                return result;
            }

            /**
             * Typed merge for this exact class; any other Message goes through the superclass's
             * reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof VideoMediaInfoListRt) {
                    return mergeFrom((VideoMediaInfoListRt) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's entries after this builder's own and merges unknown fields; there is
             * no singular field to replace.
             */
            public Builder mergeFrom(VideoMediaInfoListRt other) {
                // Identity check against the default instance skips a merge that would add
                // nothing.
                if (other == VideoMediaInfoListRt.getDefaultInstance()) return this;
                if (channelMediaInfoListMapBuilder_ == null) {
                    if (!other.channelMediaInfoListMap_.isEmpty()) {
                        // An empty own list adopts other's read-only list with no copy and gives
                        // up ownership.
                        if (channelMediaInfoListMap_.isEmpty()) {
                            channelMediaInfoListMap_ = other.channelMediaInfoListMap_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // A non-empty own list is copied if needed, then extended: 1 own entry
                            // plus 2 from other gives 3.
                            ensureChannelMediaInfoListMapIsMutable();
                            channelMediaInfoListMap_.addAll(other.channelMediaInfoListMap_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.channelMediaInfoListMap_.isEmpty()) {
                        // An empty field builder is disposed of so the other list can be shared
                        // directly; it is recreated only under the static flag.
                        if (channelMediaInfoListMapBuilder_.isEmpty()) {
                            channelMediaInfoListMapBuilder_.dispose();
                            channelMediaInfoListMapBuilder_ = null;
                            channelMediaInfoListMap_ = other.channelMediaInfoListMap_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            channelMediaInfoListMapBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getChannelMediaInfoListMapFieldBuilder() : null;
                        } else {
                            // Otherwise the entries are appended as messages to the existing field
                            // builder.
                            channelMediaInfoListMapBuilder_.addAllMessages(other.channelMediaInfoListMap_);
                        }
                    }
                }
                // Combines unknown fields instead of replacing them.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not memoized; it rechecks every entry on each call, because builder contents change.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getChannelMediaInfoListMapCount(); i++) {
                    if (!getChannelMediaInfoListMap(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Merges whatever was parsed, including a partial message from a failed parse, and
             * then rethrows the failure.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                VideoMediaInfoListRt parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VideoMediaInfoListRt) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Only bit 0x1 is used: it marks channelMediaInfoListMap_ as a private ArrayList this
             * builder may modify.
             */
            private int bitField0_;

            /**
             * Starts as the shared empty list; it becomes null once the field builder takes over.
             */
            private List<ChannelMediaInfoListMap> channelMediaInfoListMap_ = Collections.emptyList();

            /**
             * Copies the entries into a new ArrayList the first time a change follows a share or
             * freeze, then remembers ownership in bit 0x1.
             */
            private void ensureChannelMediaInfoListMapIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    channelMediaInfoListMap_ = new ArrayList<ChannelMediaInfoListMap>(channelMediaInfoListMap_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Created on demand by the child-builder accessors or the static flag; while it exists
             * it is the only store of entries.
             */
            private RepeatedFieldBuilder<
                    ChannelMediaInfoListMap, ChannelMediaInfoListMap.Builder, ChannelMediaInfoListMapOrBuilder> channelMediaInfoListMapBuilder_;

            /**
             * Read-only view in list mode, so writes must go through the mutators that keep the
             * ownership bit right.
             */
            public List<ChannelMediaInfoListMap> getChannelMediaInfoListMapList() {
                if (channelMediaInfoListMapBuilder_ == null) {
                    return Collections.unmodifiableList(channelMediaInfoListMap_);
                } else {
                    return channelMediaInfoListMapBuilder_.getMessageList();
                }
            }

            /**
             * Counts from whichever store is active.
             */
            public int getChannelMediaInfoListMapCount() {
                if (channelMediaInfoListMapBuilder_ == null) {
                    return channelMediaInfoListMap_.size();
                } else {
                    return channelMediaInfoListMapBuilder_.getCount();
                }
            }

            /**
             * In field-builder mode, the field builder supplies the message for that index.
             */
            public ChannelMediaInfoListMap getChannelMediaInfoListMap(int index) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    return channelMediaInfoListMap_.get(index);
                } else {
                    return channelMediaInfoListMapBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces an existing entry; in list mode null is rejected before the list is copied.
             */
            public Builder setChannelMediaInfoListMap(
                    int index, ChannelMediaInfoListMap value) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChannelMediaInfoListMapIsMutable();
                    channelMediaInfoListMap_.set(index, value);
                    onChanged();
                } else {
                    channelMediaInfoListMapBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * builderForValue.build throws if that entry builder has no channelId, so an
             * incomplete entry cannot be stored this way; the value overload accepts a message
             * made with buildPartial.
             */
            public Builder setChannelMediaInfoListMap(
                    int index, ChannelMediaInfoListMap.Builder builderForValue) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    ensureChannelMediaInfoListMapIsMutable();
                    channelMediaInfoListMap_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    channelMediaInfoListMapBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends a finished entry; a null value throws in list mode.
             */
            public Builder addChannelMediaInfoListMap(ChannelMediaInfoListMap value) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChannelMediaInfoListMapIsMutable();
                    channelMediaInfoListMap_.add(value);
                    onChanged();
                } else {
                    channelMediaInfoListMapBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index, which may be 0 to count inclusive, shifting later entries right.
             */
            public Builder addChannelMediaInfoListMap(
                    int index, ChannelMediaInfoListMap value) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureChannelMediaInfoListMapIsMutable();
                    channelMediaInfoListMap_.add(index, value);
                    onChanged();
                } else {
                    channelMediaInfoListMapBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the entry now and appends it; a missing channelId makes build throw here.
             */
            public Builder addChannelMediaInfoListMap(
                    ChannelMediaInfoListMap.Builder builderForValue) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    ensureChannelMediaInfoListMapIsMutable();
                    channelMediaInfoListMap_.add(builderForValue.build());
                    onChanged();
                } else {
                    channelMediaInfoListMapBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Builds and inserts at index; it throws the same way when channelId is missing.
             */
            public Builder addChannelMediaInfoListMap(
                    int index, ChannelMediaInfoListMap.Builder builderForValue) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    ensureChannelMediaInfoListMapIsMutable();
                    channelMediaInfoListMap_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    channelMediaInfoListMapBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends every element of values, in iteration order, after taking ownership.
             */
            public Builder addAllChannelMediaInfoListMap(
                    Iterable<? extends ChannelMediaInfoListMap> values) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    ensureChannelMediaInfoListMapIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, channelMediaInfoListMap_);
                    onChanged();
                } else {
                    channelMediaInfoListMapBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Returns to the shared empty list and drops ownership, or clears the field builder's
             * children.
             */
            public Builder clearChannelMediaInfoListMap() {
                if (channelMediaInfoListMapBuilder_ == null) {
                    channelMediaInfoListMap_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    channelMediaInfoListMapBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes one entry and shifts the rest left; an invalid index throws from the store.
             */
            public Builder removeChannelMediaInfoListMap(int index) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    ensureChannelMediaInfoListMapIsMutable();
                    channelMediaInfoListMap_.remove(index);
                    onChanged();
                } else {
                    channelMediaInfoListMapBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches to field-builder mode for good and returns the editable child builder for
             * index.
             */
            public ChannelMediaInfoListMap.Builder getChannelMediaInfoListMapBuilder(
                    int index) {
                return getChannelMediaInfoListMapFieldBuilder().getBuilder(index);
            }

            /**
             * Returns a message or child builder for index without forcing a build.
             */
            public ChannelMediaInfoListMapOrBuilder getChannelMediaInfoListMapOrBuilder(
                    int index) {
                if (channelMediaInfoListMapBuilder_ == null) {
                    return channelMediaInfoListMap_.get(index);
                } else {
                    return channelMediaInfoListMapBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * Mixed view from the field builder, or a read-only view of the list.
             */
            public List<? extends ChannelMediaInfoListMapOrBuilder>
            getChannelMediaInfoListMapOrBuilderList() {
                if (channelMediaInfoListMapBuilder_ != null) {
                    return channelMediaInfoListMapBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(channelMediaInfoListMap_);
                }
            }

            /**
             * Appends a child builder starting from the default instance, with channelId absent;
             * build fails until setChannelId is called on the returned builder.
             */
            public ChannelMediaInfoListMap.Builder addChannelMediaInfoListMapBuilder() {
                return getChannelMediaInfoListMapFieldBuilder().addBuilder(
                        ChannelMediaInfoListMap.getDefaultInstance());
            }

            /**
             * Inserts a new default child builder at index and returns it for editing.
             */
            public ChannelMediaInfoListMap.Builder addChannelMediaInfoListMapBuilder(
                    int index) {
                return getChannelMediaInfoListMapFieldBuilder().addBuilder(
                        index, ChannelMediaInfoListMap.getDefaultInstance());
            }

            /**
             * Forces field-builder mode and returns one child builder per entry.
             */
            public List<ChannelMediaInfoListMap.Builder>
            getChannelMediaInfoListMapBuilderList() {
                return getChannelMediaInfoListMapFieldBuilder().getBuilderList();
            }

            /**
             * Hands the list, its ownership bit, the parent link and the clean state to a new
             * RepeatedFieldBuilder, then sets the list field to null so the field builder is the
             * single store.
             */
            private RepeatedFieldBuilder<
                    ChannelMediaInfoListMap, ChannelMediaInfoListMap.Builder, ChannelMediaInfoListMapOrBuilder>
            getChannelMediaInfoListMapFieldBuilder() {
                if (channelMediaInfoListMapBuilder_ == null) {
                    channelMediaInfoListMapBuilder_ = new RepeatedFieldBuilder<
                            ChannelMediaInfoListMap, ChannelMediaInfoListMap.Builder, ChannelMediaInfoListMapOrBuilder>(
                            channelMediaInfoListMap_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    channelMediaInfoListMap_ = null;
                }
                return channelMediaInfoListMapBuilder_;
            }
        }


        static {
            // Creates the shared empty instance at class load and applies the defaults.
            defaultInstance = new VideoMediaInfoListRt(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by the message and its builder for inspecting the entry list.
     */
    public interface VideoMediaInfoListRtOrBuilder extends
            MessageOrBuilder {

        List<ChannelMediaInfoListMap>
        getChannelMediaInfoListMapList();

        ChannelMediaInfoListMap getChannelMediaInfoListMap(int index);

        int getChannelMediaInfoListMapCount();

        List<? extends ChannelMediaInfoListMapOrBuilder>
        getChannelMediaInfoListMapOrBuilderList();

        ChannelMediaInfoListMapOrBuilder getChannelMediaInfoListMapOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.VideoMediaInfo }
     */
    public final static class VideoMediaInfo extends
            GeneratedMessage implements
            VideoMediaInfoOrBuilder {
        // Use VideoMediaInfo.newBuilder() to construct.
        private VideoMediaInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Keeps the builder's unknown fields so they are written out again.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Called only from the static block at the end of this class to create the default
         * instance.
         */
        private VideoMediaInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * All eighteen fields at their defaults with no presence bits; mergeFrom skips this exact
         * object.
         */
        private static final VideoMediaInfo defaultInstance;

        public static VideoMediaInfo getDefaultInstance() {
            return defaultInstance;
        }

        public VideoMediaInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tags not handled by the switch below end up here and are written back by writeTo.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end of input. Field n sets presence bit 1 << (n - 1) and then
         * stores its value: strings as raw bytes, int32 and int64 fields as varints, booleans as a
         * single varint. This type has no repeated field, so no list needs freezing in finally.
         */
        private VideoMediaInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown fields are kept; an end-group tag makes parseUnknownField
                            // return false and ends parsing.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1, length-delimited; bit 0x1 marks mediaId present, and
                        // its bytes are decoded only on first getMediaId.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            mediaId_ = input.readBytes();
                            break;
                        }
                        // Tag 18 is (2 << 3) | 2, field 2; bit 0x2 marks name present.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            name_ = input.readBytes();
                            break;
                        }
                        // Tag 26 is (3 << 3) | 2, field 3; bit 0x4.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            image_ = input.readBytes();
                            break;
                        }
                        // Tag 34 is (4 << 3) | 2, field 4; bit 0x8.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            summary_ = input.readBytes();
                            break;
                        }
                        // Tag 42 is (5 << 3) | 2, field 5; bit 0x10.
                        case 42: {
                            bitField0_ |= 0x00000010;
                            verify_ = input.readBytes();
                            break;
                        }
                        // Tag 48 is (6 << 3) | 0, a varint; field 6 uses bit 0x20 and is read as a
                        // 32-bit signed value.
                        case 48: {
                            bitField0_ |= 0x00000020;
                            videos_ = input.readInt32();
                            break;
                        }
                        // Tag 56 is field 7, a varint; bit 0x40.
                        case 56: {
                            bitField0_ |= 0x00000040;
                            followers_ = input.readInt32();
                            break;
                        }
                        // Tag 64 is field 8, read as a 64-bit signed varint; bit 0x80.
                        case 64: {
                            bitField0_ |= 0x00000080;
                            views_ = input.readInt64();
                            break;
                        }
                        // Tag 72 is field 9, 64-bit; bit 0x100.
                        case 72: {
                            bitField0_ |= 0x00000100;
                            shares_ = input.readInt64();
                            break;
                        }
                        // Tag 80 is field 10; readBool yields true for any non-zero varint; bit
                        // 0x200.
                        case 80: {
                            bitField0_ |= 0x00000200;
                            followStatus_ = input.readBool();
                            break;
                        }
                        // Tag 88 is field 11, a boolean; bit 0x400.
                        case 88: {
                            bitField0_ |= 0x00000400;
                            off_ = input.readBool();
                            break;
                        }
                        // Tag 96 is field 12, 64-bit; bit 0x800.
                        case 96: {
                            bitField0_ |= 0x00000800;
                            likeCnt_ = input.readInt64();
                            break;
                        }
                        // Tag 104 is field 13, a boolean; bit 0x1000.
                        case 104: {
                            bitField0_ |= 0x00001000;
                            userVerify_ = input.readBool();
                            break;
                        }
                        // Tag 112 is field 14, int32, kept as a raw number with no mapping
                        // applied; bit 0x2000.
                        case 112: {
                            bitField0_ |= 0x00002000;
                            relationType_ = input.readInt32();
                            break;
                        }
                        // Tag 122 is (15 << 3) | 2, length-delimited; bit 0x4000.
                        case 122: {
                            bitField0_ |= 0x00004000;
                            mediaSource_ = input.readBytes();
                            break;
                        }
                        // Tag 128 is (16 << 3) | 0, the first tag here whose varint needs two
                        // bytes; bit 0x8000.
                        case 128: {
                            bitField0_ |= 0x00008000;
                            followings_ = input.readInt32();
                            break;
                        }
                        // Tag 136 is field 17, a boolean; bit 0x10000.
                        case 136: {
                            bitField0_ |= 0x00010000;
                            hasDynamics_ = input.readBool();
                            break;
                        }
                        // Tag 144 is field 18, a boolean; bit 0x20000, the highest bit this
                        // message uses.
                        case 144: {
                            bitField0_ |= 0x00020000;
                            hiddenContentSource_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far to the exception, so builders can merge them.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Converts other I/O errors into the parser's exception type, with the partial
                // message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the collected unknown fields on success and on failure alike.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the third message descriptor of the file, set by the outer static initializer.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor;
        }

        /**
         * Binds the eighteen accessor names to reflection on first use.
         */
        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(VideoMediaInfo.class, VideoMediaInfo.Builder.class);
        }

        /**
         * Since isInitialized always returns true for this type, the checked parseFrom variants
         * fail only on malformed bytes.
         */
        public static Parser<VideoMediaInfo> PARSER =
                new AbstractParser<VideoMediaInfo>() {
                    public VideoMediaInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new VideoMediaInfo(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<VideoMediaInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Eighteen presence bits, one per field: field n is bit 1 << (n - 1), so field 1 is 0x1
         * and field 18 is 0x20000.
         */
        private int bitField0_;
        public static final int MEDIAID_FIELD_NUMBER = 1;
        /**
         * String or ByteString, converted lazily like every string field of this class.
         */
        private Object mediaId_;

        /**
         * Reports presence, not content: an explicitly set "" still counts as present.
         */
        public boolean hasMediaId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes on first call and caches the String only when the bytes are valid UTF-8, so
         * invalid bytes stay as parsed and are re-emitted unchanged.
         */
        public String getMediaId() {
            Object ref = mediaId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mediaId_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes to UTF-8 once and caches the ByteString for writeTo and getSerializedSize.
         */
        public ByteString getMediaIdBytes() {
            Object ref = mediaId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mediaId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NAME_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString scheme as mediaId_, with presence bit 0x2.
         */
        private Object name_;

        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Lazy UTF-8 decode, caching the String only for valid bytes.
         */
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }

        /**
         * Lazy encode, cached for the serialization paths.
         */
        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int IMAGE_FIELD_NUMBER = 3;
        /**
         * String-or-ByteString field with presence bit 0x4.
         */
        private Object image_;

        public boolean hasImage() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Decodes lazily; invalid UTF-8 keeps the original bytes.
         */
        public String getImage() {
            Object ref = image_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    image_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes once and caches.
         */
        public ByteString getImageBytes() {
            Object ref = image_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                image_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SUMMARY_FIELD_NUMBER = 4;
        /**
         * String-or-ByteString field with presence bit 0x8.
         */
        private Object summary_;

        public boolean hasSummary() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Decodes lazily, caching only valid UTF-8.
         */
        public String getSummary() {
            Object ref = summary_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    summary_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes once for serialization and caches.
         */
        public ByteString getSummaryBytes() {
            Object ref = summary_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                summary_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VERIFY_FIELD_NUMBER = 5;
        /**
         * String-or-ByteString field with presence bit 0x10.
         */
        private Object verify_;

        public boolean hasVerify() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Decodes lazily; invalid bytes are not cached as a String.
         */
        public String getVerify() {
            Object ref = verify_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    verify_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes once and caches.
         */
        public ByteString getVerifyBytes() {
            Object ref = verify_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                verify_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VIDEOS_FIELD_NUMBER = 6;
        /**
         * int32 value; a negative number is written sign-extended as a 10-byte varint.
         */
        private int videos_;

        /**
         * A parsed 0 still reports true here if the field was on the wire.
         */
        public boolean hasVideos() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public int getVideos() {
            return videos_;
        }

        public static final int FOLLOWERS_FIELD_NUMBER = 7;
        /**
         * int32 value with presence bit 0x40.
         */
        private int followers_;

        public boolean hasFollowers() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public int getFollowers() {
            return followers_;
        }

        public static final int VIEWS_FIELD_NUMBER = 8;
        /**
         * int64 value with presence bit 0x80; the default is 0L.
         */
        private long views_;

        public boolean hasViews() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public long getViews() {
            return views_;
        }

        public static final int SHARES_FIELD_NUMBER = 9;
        /**
         * int64 value with presence bit 0x100.
         */
        private long shares_;

        public boolean hasShares() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public long getShares() {
            return shares_;
        }

        public static final int FOLLOWSTATUS_FIELD_NUMBER = 10;
        /**
         * Boolean with presence bit 0x200; getFollowStatus returns false both when absent and when
         * explicitly false, so hasFollowStatus tells the two apart.
         */
        private boolean followStatus_;

        public boolean hasFollowStatus() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public boolean getFollowStatus() {
            return followStatus_;
        }

        public static final int OFF_FIELD_NUMBER = 11;
        /**
         * Boolean with presence bit 0x400.
         */
        private boolean off_;

        public boolean hasOff() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        public boolean getOff() {
            return off_;
        }

        public static final int LIKECNT_FIELD_NUMBER = 12;
        /**
         * int64 value with presence bit 0x800.
         */
        private long likeCnt_;

        public boolean hasLikeCnt() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        public long getLikeCnt() {
            return likeCnt_;
        }

        public static final int USERVERIFY_FIELD_NUMBER = 13;
        /**
         * Boolean with presence bit 0x1000.
         */
        private boolean userVerify_;

        public boolean hasUserVerify() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        public boolean getUserVerify() {
            return userVerify_;
        }

        public static final int RELATIONTYPE_FIELD_NUMBER = 14;
        /**
         * Raw int32 with presence bit 0x2000; no value range is checked by this class.
         */
        private int relationType_;

        public boolean hasRelationType() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        public int getRelationType() {
            return relationType_;
        }

        public static final int MEDIASOURCE_FIELD_NUMBER = 15;
        /**
         * String-or-ByteString field with presence bit 0x4000.
         */
        private Object mediaSource_;

        public boolean hasMediaSource() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        /**
         * Decodes lazily, caching only valid UTF-8.
         */
        public String getMediaSource() {
            Object ref = mediaSource_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mediaSource_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes once and caches.
         */
        public ByteString getMediaSourceBytes() {
            Object ref = mediaSource_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mediaSource_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FOLLOWINGS_FIELD_NUMBER = 16;
        /**
         * int32 with presence bit 0x8000; field 16 needs a two-byte tag on the wire.
         */
        private int followings_;

        public boolean hasFollowings() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        public int getFollowings() {
            return followings_;
        }

        public static final int HASDYNAMICS_FIELD_NUMBER = 17;
        /**
         * Boolean value of the field named hasDynamics, with presence bit 0x10000.
         */
        private boolean hasDynamics_;

        /**
         * Presence check for that field, separate from its value returned by getHasDynamics.
         */
        public boolean hasHasDynamics() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        public boolean getHasDynamics() {
            return hasDynamics_;
        }

        public static final int HIDDENCONTENTSOURCE_FIELD_NUMBER = 18;
        /**
         * Boolean with presence bit 0x20000.
         */
        private boolean hiddenContentSource_;

        public boolean hasHiddenContentSource() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        public boolean getHiddenContentSource() {
            return hiddenContentSource_;
        }

        /**
         * Defaults: empty strings, zeros and false. The presence bits stay clear, so every has
         * method returns false for the default instance.
         */
        private void initFields() {
            mediaId_ = "";
            name_ = "";
            image_ = "";
            summary_ = "";
            verify_ = "";
            videos_ = 0;
            followers_ = 0;
            views_ = 0L;
            shares_ = 0L;
            followStatus_ = false;
            off_ = false;
            likeCnt_ = 0L;
            userVerify_ = false;
            relationType_ = 0;
            mediaSource_ = "";
            followings_ = 0;
            hasDynamics_ = false;
            hiddenContentSource_ = false;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Always returns true, since no field of this type is required; the memo just records the
         * answer after the first call.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing; this type has no nested messages, so only this
            // level is computed.
            getSerializedSize();
            // Fields are written in field-number order, each only when its presence bit is set,
            // regardless of value.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getMediaIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getImageBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getSummaryBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getVerifyBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // writeInt32 sign-extends negatives, so videos = -1 takes 1 tag byte + 10 value
                // bytes.
                output.writeInt32(6, videos_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, followers_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt64(8, views_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt64(9, shares_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // A boolean takes 1 tag byte + 1 value byte when present.
                output.writeBool(10, followStatus_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBool(11, off_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeInt64(12, likeCnt_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBool(13, userVerify_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeInt32(14, relationType_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeBytes(15, getMediaSourceBytes());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                // Field 16's tag (128) is two varint bytes, so followings = 5 takes 3 bytes.
                output.writeInt32(16, followings_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBool(17, hasDynamics_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeBool(18, hiddenContentSource_);
            }
            // Unknown fields come after all eighteen known fields.
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Adds each present field's size plus the unknown fields. Example: mediaId "ab" (1 + 1 + 2
         * = 4), videos 300 (1 + 2 = 3), followings 5 (2 + 1 = 3) and followStatus true (1 + 1 = 2)
         * give 12 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getMediaIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getImageBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getSummaryBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getVerifyBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // computeInt32Size charges 10 value bytes for any negative value, so the field
                // then costs 11 bytes.
                size += CodedOutputStream
                        .computeInt32Size(6, videos_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt32Size(7, followers_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                // int64 values use 1 to 10 varint bytes; 0 takes 1 byte, so a present 0 costs 2
                // bytes.
                size += CodedOutputStream
                        .computeInt64Size(8, views_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeInt64Size(9, shares_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeBoolSize(10, followStatus_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeBoolSize(11, off_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeInt64Size(12, likeCnt_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeBoolSize(13, userVerify_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                        .computeInt32Size(14, relationType_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                        .computeBytesSize(15, getMediaSourceBytes());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                // The tag for field 16 costs 2 bytes, while fields 1 to 15 need only 1.
                size += CodedOutputStream
                        .computeInt32Size(16, followings_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                        .computeBoolSize(17, hasDynamics_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream
                        .computeBoolSize(18, hiddenContentSource_);
            }
            size += getUnknownFields().getSerializedSize();
            // Cached for writeTo and later size queries.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed Java serialization identifier.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Java serialization hook that defers to GeneratedMessage.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one VideoMediaInfo from a ByteString; only malformed bytes fail, since no field
         * is required.
         */
        public static VideoMediaInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VideoMediaInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Byte-array form; the whole array is read as one message.
         */
        public static VideoMediaInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VideoMediaInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message.
         */
        public static VideoMediaInfo parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VideoMediaInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed form for streams that hold several messages; returns null at a clean end
         * of stream.
         */
        public static VideoMediaInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static VideoMediaInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from the current position of the CodedInputStream until tag 0.
         */
        public static VideoMediaInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VideoMediaInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder with no parent.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's present fields into a new builder.
         */
        public static Builder newBuilder(VideoMediaInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * New builder seeded from this message, which itself stays unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder linked to a parent; ChannelMediaInfoListMap.Builder's field builder creates
         * child builders through this.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.VideoMediaInfo }
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements
                VideoMediaInfoOrBuilder {
            /**
             * Same static descriptor as the message.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor;
            }

            /**
             * Same accessor table, mapping names to both message and builder methods.
             */
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(VideoMediaInfo.class, VideoMediaInfo.Builder.class);
            }

            // Construct using com.heytap.mid_kit.common.network.pb.PbVideoMediaInfoList.VideoMediaInfo.newBuilder()
            private Builder() {
                // Calls the hook below, which has nothing to prepare for this type.
                maybeForceBuilderInitialization();
            }

            /**
             * Parent-linked builder; super stores the parent for onChanged propagation.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * This type has no nested message fields, so the body does nothing whether or not the
             * flag is set.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Parentless factory for newBuilder and clone.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its presence bit, so the next build
             * equals the default instance's content plus any unknown fields super.clear leaves.
             */
            @Override
            public Builder clear() {
                super.clear();
                mediaId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                name_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                image_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                summary_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                verify_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                videos_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                followers_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                views_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000080);
                shares_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000100);
                followStatus_ = false;
                bitField0_ = (bitField0_ & ~0x00000200);
                off_ = false;
                bitField0_ = (bitField0_ & ~0x00000400);
                likeCnt_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000800);
                userVerify_ = false;
                bitField0_ = (bitField0_ & ~0x00001000);
                relationType_ = 0;
                bitField0_ = (bitField0_ & ~0x00002000);
                mediaSource_ = "";
                bitField0_ = (bitField0_ & ~0x00004000);
                followings_ = 0;
                bitField0_ = (bitField0_ & ~0x00008000);
                hasDynamics_ = false;
                bitField0_ = (bitField0_ & ~0x00010000);
                hiddenContentSource_ = false;
                bitField0_ = (bitField0_ & ~0x00020000);
                return this;
            }

            /**
             * Builds a partial snapshot and merges it into a fresh builder, so the two builders
             * share no mutable state.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Instance-side descriptor lookup for the Message.Builder interface.
             */
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoMediaInfoList.internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor;
            }

            /**
             * The empty instance of this type, used by reflective merge and clear code.
             */
            public VideoMediaInfo getDefaultInstanceForType() {
                return VideoMediaInfo.getDefaultInstance();
            }

            /**
             * The check cannot fail, because isInitialized always returns true, so build and
             * buildPartial give the same result.
             */
            public VideoMediaInfo build() {
                VideoMediaInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Every builder bit here means presence only, as this builder tracks no list
             * ownership, so the bits are copied one to one; values are copied even when unset.
             */
            public VideoMediaInfo buildPartial() {
                VideoMediaInfo result = new VideoMediaInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.mediaId_ = mediaId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.name_ = name_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.image_ = image_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.summary_ = summary_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.verify_ = verify_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.videos_ = videos_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.followers_ = followers_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.views_ = views_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.shares_ = shares_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.followStatus_ = followStatus_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.off_ = off_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.likeCnt_ = likeCnt_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.userVerify_ = userVerify_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.relationType_ = relationType_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.mediaSource_ = mediaSource_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.followings_ = followings_;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.hasDynamics_ = hasDynamics_;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.hiddenContentSource_ = hiddenContentSource_;
                // Installs the collected presence bits; a field whose bit stayed clear reads as
                // absent on the result despite its copied default value.
                result.bitField0_ = to_bitField0_;
                // Marks the builder clean, so a later edit notifies the parent builder.
                onBuilt();
                return result;
            }

            /**
             * Exact type goes to the typed merge; other messages use the superclass's reflective
             * merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof VideoMediaInfo) {
                    return mergeFrom((VideoMediaInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites only the fields present in other and leaves the rest. Example: if other
             * has only views = 10, this builder's views becomes 10 and all other fields keep their
             * values.
             */
            public Builder mergeFrom(VideoMediaInfo other) {
                // Identity with the default instance means there is nothing to merge.
                if (other == VideoMediaInfo.getDefaultInstance()) return this;
                if (other.hasMediaId()) {
                    bitField0_ |= 0x00000001;
                    // String fields copy the raw String or ByteString without decoding.
                    mediaId_ = other.mediaId_;
                    onChanged();
                }
                if (other.hasName()) {
                    bitField0_ |= 0x00000002;
                    name_ = other.name_;
                    onChanged();
                }
                if (other.hasImage()) {
                    bitField0_ |= 0x00000004;
                    image_ = other.image_;
                    onChanged();
                }
                if (other.hasSummary()) {
                    bitField0_ |= 0x00000008;
                    summary_ = other.summary_;
                    onChanged();
                }
                if (other.hasVerify()) {
                    bitField0_ |= 0x00000010;
                    verify_ = other.verify_;
                    onChanged();
                }
                if (other.hasVideos()) {
                    // The setter sets the presence bit, so a present 0 in other still makes
                    // hasVideos true here.
                    setVideos(other.getVideos());
                }
                if (other.hasFollowers()) {
                    setFollowers(other.getFollowers());
                }
                if (other.hasViews()) {
                    setViews(other.getViews());
                }
                if (other.hasShares()) {
                    setShares(other.getShares());
                }
                if (other.hasFollowStatus()) {
                    setFollowStatus(other.getFollowStatus());
                }
                if (other.hasOff()) {
                    setOff(other.getOff());
                }
                if (other.hasLikeCnt()) {
                    setLikeCnt(other.getLikeCnt());
                }
                if (other.hasUserVerify()) {
                    setUserVerify(other.getUserVerify());
                }
                if (other.hasRelationType()) {
                    setRelationType(other.getRelationType());
                }
                if (other.hasMediaSource()) {
                    // Same raw copy as the other string fields, with bit 0x4000.
                    bitField0_ |= 0x00004000;
                    mediaSource_ = other.mediaSource_;
                    onChanged();
                }
                if (other.hasFollowings()) {
                    setFollowings(other.getFollowings());
                }
                if (other.hasHasDynamics()) {
                    setHasDynamics(other.getHasDynamics());
                }
                if (other.hasHiddenContentSource()) {
                    setHiddenContentSource(other.getHiddenContentSource());
                }
                // Unknown fields are combined, not replaced.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * No required fields, so every builder state is buildable.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a new message and merges it; on error the partial message is merged
             * before the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                VideoMediaInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // May be null when nothing was attached; the finally block checks for that.
                    parsedMessage = (VideoMediaInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence bits, one per field, with the same layout as the message: field n is 1 <<
             * (n - 1).
             */
            private int bitField0_;

            /**
             * Starts as "" with its bit clear; holds a String after setMediaId, or a ByteString
             * after setMediaIdBytes or a merge of parsed data.
             */
            private Object mediaId_ = "";

            public boolean hasMediaId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Caches the decoded String whether or not the bytes were valid UTF-8, unlike the
             * message getter.
             */
            public String getMediaId() {
                Object ref = mediaId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mediaId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the ByteString until a setter replaces it.
             */
            public ByteString getMediaIdBytes() {
                Object ref = mediaId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    mediaId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; marks the field present even for "".
             */
            public Builder setMediaId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                mediaId_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x1 and restores the default instance's value, "".
             */
            public Builder clearMediaId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                mediaId_ = getDefaultInstance().getMediaId();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes unchecked; they are decoded only when read as a String.
             */
            public Builder setMediaIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                mediaId_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as "" with bit 0x2 clear.
             */
            private Object name_ = "";

            public boolean hasName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Decodes and caches the String unconditionally.
             */
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches.
             */
            public ByteString getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException; otherwise sets bit 0x2.
             */
            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x2 and resets the value to "".
             */
            public Builder clearName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes and sets bit 0x2 without validating them.
             */
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as "" with bit 0x4 clear.
             */
            private Object image_ = "";

            public boolean hasImage() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Decodes and caches the String unconditionally.
             */
            public String getImage() {
                Object ref = image_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    image_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches.
             */
            public ByteString getImageBytes() {
                Object ref = image_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    image_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException; otherwise sets bit 0x4.
             */
            public Builder setImage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                image_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x4 and resets the value to "".
             */
            public Builder clearImage() {
                bitField0_ = (bitField0_ & ~0x00000004);
                image_ = getDefaultInstance().getImage();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes and sets bit 0x4.
             */
            public Builder setImageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                image_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as "" with bit 0x8 clear.
             */
            private Object summary_ = "";

            public boolean hasSummary() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * Decodes and caches unconditionally.
             */
            public String getSummary() {
                Object ref = summary_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    summary_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches.
             */
            public ByteString getSummaryBytes() {
                Object ref = summary_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    summary_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException; otherwise sets bit 0x8.
             */
            public Builder setSummary(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                summary_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x8 and resets to "".
             */
            public Builder clearSummary() {
                bitField0_ = (bitField0_ & ~0x00000008);
                summary_ = getDefaultInstance().getSummary();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes and sets bit 0x8.
             */
            public Builder setSummaryBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                summary_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as "" with bit 0x10 clear.
             */
            private Object verify_ = "";

            public boolean hasVerify() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * Decodes and caches unconditionally.
             */
            public String getVerify() {
                Object ref = verify_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    verify_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches.
             */
            public ByteString getVerifyBytes() {
                Object ref = verify_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    verify_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException; otherwise sets bit 0x10.
             */
            public Builder setVerify(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                verify_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x10 and resets to "".
             */
            public Builder clearVerify() {
                bitField0_ = (bitField0_ & ~0x00000010);
                verify_ = getDefaultInstance().getVerify();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes and sets bit 0x10.
             */
            public Builder setVerifyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                verify_ = value;
                onChanged();
                return this;
            }

            private int videos_;

            public boolean hasVideos() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public int getVideos() {
                return videos_;
            }

            /**
             * Sets bit 0x20 for any value, including 0, so setVideos(0) makes the field present
             * and it is then written out.
             */
            public Builder setVideos(int value) {
                bitField0_ |= 0x00000020;
                videos_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x20 and resets the value to 0, so the field is omitted from output.
             */
            public Builder clearVideos() {
                bitField0_ = (bitField0_ & ~0x00000020);
                videos_ = 0;
                onChanged();
                return this;
            }

            private int followers_;

            public boolean hasFollowers() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public int getFollowers() {
                return followers_;
            }

            /**
             * Sets bit 0x40 for any value, including 0 and negatives.
             */
            public Builder setFollowers(int value) {
                bitField0_ |= 0x00000040;
                followers_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x40 and zeroes the value.
             */
            public Builder clearFollowers() {
                bitField0_ = (bitField0_ & ~0x00000040);
                followers_ = 0;
                onChanged();
                return this;
            }

            private long views_;

            public boolean hasViews() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public long getViews() {
                return views_;
            }

            /**
             * Sets bit 0x80; the value is stored as given.
             */
            public Builder setViews(long value) {
                bitField0_ |= 0x00000080;
                views_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x80 and resets to 0L.
             */
            public Builder clearViews() {
                bitField0_ = (bitField0_ & ~0x00000080);
                views_ = 0L;
                onChanged();
                return this;
            }

            private long shares_;

            public boolean hasShares() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            public long getShares() {
                return shares_;
            }

            /**
             * Sets bit 0x100.
             */
            public Builder setShares(long value) {
                bitField0_ |= 0x00000100;
                shares_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x100 and resets to 0L.
             */
            public Builder clearShares() {
                bitField0_ = (bitField0_ & ~0x00000100);
                shares_ = 0L;
                onChanged();
                return this;
            }

            private boolean followStatus_;

            public boolean hasFollowStatus() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            public boolean getFollowStatus() {
                return followStatus_;
            }

            /**
             * Sets bit 0x200 even for false, so an explicit false is still written as 2 bytes.
             */
            public Builder setFollowStatus(boolean value) {
                bitField0_ |= 0x00000200;
                followStatus_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x200 and resets to false, so nothing is written.
             */
            public Builder clearFollowStatus() {
                bitField0_ = (bitField0_ & ~0x00000200);
                followStatus_ = false;
                onChanged();
                return this;
            }

            private boolean off_;

            public boolean hasOff() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            public boolean getOff() {
                return off_;
            }

            /**
             * Sets bit 0x400 even for false.
             */
            public Builder setOff(boolean value) {
                bitField0_ |= 0x00000400;
                off_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x400 and resets to false.
             */
            public Builder clearOff() {
                bitField0_ = (bitField0_ & ~0x00000400);
                off_ = false;
                onChanged();
                return this;
            }

            private long likeCnt_;

            public boolean hasLikeCnt() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            public long getLikeCnt() {
                return likeCnt_;
            }

            /**
             * Sets bit 0x800.
             */
            public Builder setLikeCnt(long value) {
                bitField0_ |= 0x00000800;
                likeCnt_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x800 and resets to 0L.
             */
            public Builder clearLikeCnt() {
                bitField0_ = (bitField0_ & ~0x00000800);
                likeCnt_ = 0L;
                onChanged();
                return this;
            }

            private boolean userVerify_;

            public boolean hasUserVerify() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            public boolean getUserVerify() {
                return userVerify_;
            }

            /**
             * Sets bit 0x1000 even for false.
             */
            public Builder setUserVerify(boolean value) {
                bitField0_ |= 0x00001000;
                userVerify_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x1000 and resets to false.
             */
            public Builder clearUserVerify() {
                bitField0_ = (bitField0_ & ~0x00001000);
                userVerify_ = false;
                onChanged();
                return this;
            }

            private int relationType_;

            public boolean hasRelationType() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }

            public int getRelationType() {
                return relationType_;
            }

            /**
             * Sets bit 0x2000 and stores the raw number with no range check.
             */
            public Builder setRelationType(int value) {
                bitField0_ |= 0x00002000;
                relationType_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x2000 and resets to 0.
             */
            public Builder clearRelationType() {
                bitField0_ = (bitField0_ & ~0x00002000);
                relationType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as "" with bit 0x4000 clear.
             */
            private Object mediaSource_ = "";

            public boolean hasMediaSource() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }

            /**
             * Decodes and caches unconditionally.
             */
            public String getMediaSource() {
                Object ref = mediaSource_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mediaSource_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches.
             */
            public ByteString getMediaSourceBytes() {
                Object ref = mediaSource_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    mediaSource_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException; otherwise sets bit 0x4000.
             */
            public Builder setMediaSource(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                mediaSource_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x4000 and resets to "".
             */
            public Builder clearMediaSource() {
                bitField0_ = (bitField0_ & ~0x00004000);
                mediaSource_ = getDefaultInstance().getMediaSource();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes and sets bit 0x4000.
             */
            public Builder setMediaSourceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                mediaSource_ = value;
                onChanged();
                return this;
            }

            private int followings_;

            public boolean hasFollowings() {
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }

            public int getFollowings() {
                return followings_;
            }

            /**
             * Sets bit 0x8000; a present value costs at least 3 bytes because of the two-byte tag.
             */
            public Builder setFollowings(int value) {
                bitField0_ |= 0x00008000;
                followings_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x8000 and resets to 0.
             */
            public Builder clearFollowings() {
                bitField0_ = (bitField0_ & ~0x00008000);
                followings_ = 0;
                onChanged();
                return this;
            }

            private boolean hasDynamics_;

            public boolean hasHasDynamics() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }

            public boolean getHasDynamics() {
                return hasDynamics_;
            }

            /**
             * Sets bit 0x10000 for the hasDynamics value, even when it is false.
             */
            public Builder setHasDynamics(boolean value) {
                bitField0_ |= 0x00010000;
                hasDynamics_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x10000 and resets the value to false.
             */
            public Builder clearHasDynamics() {
                bitField0_ = (bitField0_ & ~0x00010000);
                hasDynamics_ = false;
                onChanged();
                return this;
            }

            private boolean hiddenContentSource_;

            public boolean hasHiddenContentSource() {
                return ((bitField0_ & 0x00020000) == 0x00020000);
            }

            public boolean getHiddenContentSource() {
                return hiddenContentSource_;
            }

            /**
             * Sets bit 0x20000 even for false.
             */
            public Builder setHiddenContentSource(boolean value) {
                bitField0_ |= 0x00020000;
                hiddenContentSource_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x20000 and resets to false.
             */
            public Builder clearHiddenContentSource() {
                bitField0_ = (bitField0_ & ~0x00020000);
                hiddenContentSource_ = false;
                onChanged();
                return this;
            }
        }


        static {
            // Creates the shared default instance at class load with every field at its default.
            defaultInstance = new VideoMediaInfo(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors shared by the message and its builder: a has method, a value getter and,
     * for string fields, a bytes getter per field.
     */
    public interface VideoMediaInfoOrBuilder extends
            MessageOrBuilder {

        boolean hasMediaId();

        String getMediaId();

        ByteString
        getMediaIdBytes();

        boolean hasName();

        String getName();

        ByteString
        getNameBytes();

        boolean hasImage();

        String getImage();

        ByteString
        getImageBytes();

        boolean hasSummary();

        String getSummary();

        ByteString
        getSummaryBytes();

        boolean hasVerify();

        String getVerify();

        ByteString
        getVerifyBytes();

        boolean hasVideos();

        int getVideos();

        boolean hasFollowers();

        int getFollowers();

        boolean hasViews();

        long getViews();

        boolean hasShares();

        long getShares();

        boolean hasFollowStatus();

        boolean getFollowStatus();

        boolean hasOff();

        boolean getOff();

        boolean hasLikeCnt();

        long getLikeCnt();

        boolean hasUserVerify();

        boolean getUserVerify();

        boolean hasRelationType();

        int getRelationType();

        boolean hasMediaSource();

        String getMediaSource();

        ByteString
        getMediaSourceBytes();

        boolean hasFollowings();

        int getFollowings();

        boolean hasHasDynamics();

        boolean getHasDynamics();

        boolean hasHiddenContentSource();

        boolean getHiddenContentSource();
    }

    /**
     * Filled by the assigner in the static block below; getDescriptor and the accessor tables of
     * ChannelMediaInfoListMap read it.
     */
    private static Descriptors.Descriptor
            internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_descriptor;
    /**
     * Reflection table for ChannelMediaInfoListMap; its accessors are bound lazily by
     * ensureFieldAccessorsInitialized.
     */
    private static GeneratedMessage.FieldAccessorTable
            internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_fieldAccessorTable;
    /**
     * Descriptor for VideoMediaInfoListRt, set by the assigner.
     */
    private static Descriptors.Descriptor
            internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_fieldAccessorTable;
    /**
     * Descriptor for VideoMediaInfo, set by the assigner.
     */
    private static Descriptors.Descriptor
            internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_fieldAccessorTable;

    /**
     * Returns the file-level descriptor, which is available once this class's static initializer
     * has run.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Set by the assigner when the library finishes building the file descriptor.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor data, split into string chunks and passed to the library as is; it
        // has to stay consistent with the Java types and field numbers above.
        String[] descriptorData = {
                "\n\036pb_video_media_info_list.proto\022$com.he" +
                        "ytap.mid_kit.common.network.pb\"{\n\027Chann" +
                        "elMediaInfoListMap\022\021\n\tchannelId\030\001 \002(\t\022M" +
                        "\n\017videoMediaInfos\030\002 \003(\01324.com.heytap.mi" +
                        "d_kit.common.network.pb.VideoMediaInfo\"" +
                        "v\n\024VideoMediaInfoListRt\022^\n\027channelMedia" +
                        "InfoListMap\030\001 \003(\0132=.com.heytap.mid_kit.c" +
                        "ommon.network.pb.ChannelMediaInfoListMap" +
                        "\"\332\002\n\016VideoMediaInfo\022\017\n\007mediaId\030\001 \001(\t\022\014\n\004" +
                        "name\030\002 \001(\t\022\r\n\005image\030\003 \001(\t\022\017\n\007summary\030\004 \001" +
                        "(\t\022\016\n\006verify\030\005 \001(\t\022\016\n\006videos\030\006 \001(\005\022\021\n\tfol" +
                        "lowers\030\007 \001(\005\022\r\n\005views\030\010 \001(\003\022\016\n\006shares\030\t \001" +
                        "(\003\022\024\n\014followStatus\030\n \001(\010\022\013\n\003off\030\013 \001(\010\022\017\n\007" +
                        "likeCnt\030\014 \001(\003\022\022\n\nuserVerify\030\r \001(\010\022\024\n\frela" +
                        "tionType\030\016 \001(\005\022\023\n\013mediaSource\030\017 \001(\t\022\022\n\nf" +
                        "ollowings\030\020 \001(\005\022\023\n\013hasDynamics\030\021 \001(\010\022\033\n\023h" +
                        "iddenContentSource\030\022 \001(\010B\026B\024PbVideoMediaInf" +
                        "oList"
        };
        // Callback the library invokes once the file descriptor is built, to hand it back and let
        // this class fill its static fields.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Stored first, so the getDescriptor calls on the following lines return
                        // the new root.
                        descriptor = root;
                        // Message types are looked up by position: 0, 1 and 2 bind to
                        // ChannelMediaInfoListMap, VideoMediaInfoListRt and VideoMediaInfo, so the
                        // order of message types in the descriptor data must match these indices.
                        internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // Each name is the suffix of the accessor methods that reflection looks
                        // up, so "ChannelId" resolves to hasChannelId, getChannelId and
                        // setChannelId; renaming a method without updating this name breaks
                        // reflective access.
                        internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_heytap_mid_kit_common_network_pb_ChannelMediaInfoListMap_descriptor,
                                new String[]{"ChannelId", "VideoMediaInfos",});
                        // Index 1 is the list wrapper message.
                        internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        // A single name, because the wrapper has only its repeated entry field.
                        internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfoListRt_descriptor,
                                new String[]{"ChannelMediaInfoListMap",});
                        // Index 2 is the media record.
                        internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor =
                                getDescriptor().getMessageTypes().get(2);
                        // Eighteen names in field-number order, each matching the accessor
                        // suffixes of VideoMediaInfo and its Builder.
                        internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor,
                                new String[]{"MediaId", "Name", "Image", "Summary", "Verify", "Videos", "Followers", "Views", "Shares", "FollowStatus", "Off", "LikeCnt", "UserVerify", "RelationType", "MediaSource", "Followings", "HasDynamics", "HiddenContentSource",});
                        // Returning null tells the library there are no extensions to register for
                        // this file.
                        return null;
                    }
                };
        // Parses the descriptor data and, with an empty dependency array, builds the file
        // descriptor without importing other files, then calls the assigner above.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
    }
}
