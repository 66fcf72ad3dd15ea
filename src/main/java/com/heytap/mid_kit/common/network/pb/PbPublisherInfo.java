/*
 * Defines one protocol buffer message, VideoMediaInfo, with eighteen optional fields: six strings,
 * four 32-bit integers, three 64-bit integers and five booleans. It also defines a mutable Builder
 * that produces immutable instances, plus the file descriptor that gives both reflective access.
 * Bytes are decoded by the private parsing constructor, reached through PARSER or the static
 * parseFrom methods. Each decoded field sets one presence bit in bitField0_, and writeTo and
 * getSerializedSize emit only fields whose bit is set. The static block at the end of the file
 * must finish before getDescriptor or internalGetFieldAccessorTable return anything but null.
 */
package com.heytap.mid_kit.common.network.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Outer holder that cannot be instantiated; it only groups the message class, its builder and the
 * descriptor state they share.
 */
public final class PbPublisherInfo {

    /**
     * Read-only view shared by VideoMediaInfo and its Builder, so callers can read a finished
     * message or a builder in progress through one type. Every getter returns the field's default
     * (empty string, 0 or false) when the matching hasX method is false, so presence must be
     * checked with hasX rather than by comparing values.
     */
    public interface VideoMediaInfoOrBuilder extends MessageOrBuilder {

        /**
         * optional string mediaId = 1;
         *
         * @return Whether the mediaId field is set.
         */
        boolean hasMediaId();

        /**
         * optional string mediaId = 1;
         *
         * @return The mediaId.
         */
        String getMediaId();

        /**
         * optional string mediaId = 1;
         *
         * @return The bytes for mediaId.
         */
        ByteString getMediaIdBytes();

        /**
         * optional string name = 2;
         *
         * @return Whether the name field is set.
         */
        boolean hasName();

        /**
         * optional string name = 2;
         *
         * @return The name.
         */
        String getName();

        /**
         * optional string name = 2;
         *
         * @return The bytes for name.
         */
        ByteString getNameBytes();

        /**
         * optional string image = 3;
         *
         * @return Whether the image field is set.
         */
        boolean hasImage();

        /**
         * optional string image = 3;
         *
         * @return The image.
         */
        String getImage();

        /**
         * optional string image = 3;
         *
         * @return The bytes for image.
         */
        ByteString getImageBytes();

        /**
         * optional string summary = 4;
         *
         * @return Whether the summary field is set.
         */
        boolean hasSummary();

        /**
         * optional string summary = 4;
         *
         * @return The summary.
         */
        String getSummary();

        /**
         * optional string summary = 4;
         *
         * @return The bytes for summary.
         */
        ByteString getSummaryBytes();

        /**
         * optional string verify = 5;
         *
         * @return Whether the verify field is set.
         */
        boolean hasVerify();

        /**
         * optional string verify = 5;
         *
         * @return The verify.
         */
        String getVerify();

        /**
         * optional string verify = 5;
         *
         * @return The bytes for verify.
         */
        ByteString getVerifyBytes();

        /**
         * optional int32 videos = 6;
         *
         * @return Whether the videos field is set.
         */
        boolean hasVideos();

        /**
         * optional int32 videos = 6;
         *
         * @return The videos.
         */
        int getVideos();

        /**
         * optional int32 followers = 7;
         *
         * @return Whether the followers field is set.
         */
        boolean hasFollowers();

        /**
         * optional int32 followers = 7;
         *
         * @return The followers.
         */
        int getFollowers();

        /**
         * optional int64 views = 8;
         *
         * @return Whether the views field is set.
         */
        boolean hasViews();

        /**
         * optional int64 views = 8;
         *
         * @return The views.
         */
        long getViews();

        /**
         * optional int64 shares = 9;
         *
         * @return Whether the shares field is set.
         */
        boolean hasShares();

        /**
         * optional int64 shares = 9;
         *
         * @return The shares.
         */
        long getShares();

        /**
         * optional bool followStatus = 10;
         *
         * @return Whether the followStatus field is set.
         */
        boolean hasFollowStatus();

        /**
         * optional bool followStatus = 10;
         *
         * @return The followStatus.
         */
        boolean getFollowStatus();

        /**
         * optional bool off = 11;
         *
         * @return Whether the off field is set.
         */
        boolean hasOff();

        /**
         * optional bool off = 11;
         *
         * @return The off.
         */
        boolean getOff();

        /**
         * optional int64 likeCnt = 12;
         *
         * @return Whether the likeCnt field is set.
         */
        boolean hasLikeCnt();

        /**
         * optional int64 likeCnt = 12;
         *
         * @return The likeCnt.
         */
        long getLikeCnt();

        /**
         * optional bool userVerify = 13;
         *
         * @return Whether the userVerify field is set.
         */
        boolean hasUserVerify();

        /**
         * optional bool userVerify = 13;
         *
         * @return The userVerify.
         */
        boolean getUserVerify();

        /**
         * optional int32 relationType = 14;
         *
         * @return Whether the relationType field is set.
         */
        boolean hasRelationType();

        /**
         * optional int32 relationType = 14;
         *
         * @return The relationType.
         */
        int getRelationType();

        /**
         * optional string mediaSource = 15;
         *
         * @return Whether the mediaSource field is set.
         */
        boolean hasMediaSource();

        /**
         * optional string mediaSource = 15;
         *
         * @return The mediaSource.
         */
        String getMediaSource();

        /**
         * optional string mediaSource = 15;
         *
         * @return The bytes for mediaSource.
         */
        ByteString getMediaSourceBytes();

        /**
         * optional int32 followings = 16;
         *
         * @return Whether the followings field is set.
         */
        boolean hasFollowings();

        /**
         * optional int32 followings = 16;
         *
         * @return The followings.
         */
        int getFollowings();

        /**
         * optional bool hasDynamics = 17;
         *
         * @return Whether the hasDynamics field is set.
         */
        boolean hasHasDynamics();

        /**
         * optional bool hasDynamics = 17;
         *
         * @return The hasDynamics.
         */
        boolean getHasDynamics();

        /**
         * optional bool hiddenContentSource = 18;
         *
         * @return Whether the hiddenContentSource field is set.
         */
        boolean hasHiddenContentSource();

        /**
         * optional bool hiddenContentSource = 18;
         *
         * @return The hiddenContentSource.
         */
        boolean getHiddenContentSource();
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.VideoMediaInfo}
     */
    public static final class VideoMediaInfo extends
            GeneratedMessage
            implements VideoMediaInfoOrBuilder {
        /**
         * Java serialization of this class is routed through writeReplace, so this constant does
         * not describe the in-memory field layout.
         */
        private static final long serialVersionUID = 0L;

        // Use VideoMediaInfo.newBuilder() to construct.
        private VideoMediaInfo(GeneratedMessage.Builder<?> builder) {
            // Used only by Builder.buildPartial; the superclass constructor takes the builder, and
            // the field values are copied in afterwards by buildPartial itself.
            super(builder);
            // Fields the builder collected but could not map to a known number travel into the
            // message, so they survive a later writeTo.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block to create the default instance; the flag is ignored, and
         * the fields keep Java zero values until the static block calls initFields.
         */
        private VideoMediaInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared instance with no presence bits set; getDefaultInstance, Builder.clearX and
         * mergeFrom's identity shortcut all depend on this single object.
         */
        private static final VideoMediaInfo defaultInstance;

        public static VideoMediaInfo getDefaultInstance() {
            return defaultInstance;
        }

        public VideoMediaInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds tag/value pairs read from the wire whose field numbers are not among the eighteen
         * handled here; writeTo re-emits them after the known fields.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor. It reads tags until end of input or an end-group tag, storing each
         * known field and turning on its presence bit. A field that appears twice keeps the last
         * value read, because each case simply overwrites. On failure it still leaves a partially
         * filled message, attached to the exception, so a caller can keep what was read before the
         * error.
         */
        private VideoMediaInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets every field to its default before reading, so fields missing from the input
            // read as "", 0 or false instead of null.
            initFields();
            // Collects unrecognised fields locally; it is frozen into this.unknownFields only in
            // the finally block.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which is handled by case 0 below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField stores the field in unknownFields and returns
                            // false only when the tag ends a group, which also stops the loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag is field number shifted left by three, ORed with the wire type: 10 =
                        // (1 << 3) | 2, meaning field 1, length-delimited.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            // Kept as raw bytes; UTF-8 decoding is put off until getMediaId is
                            // first called, so a string field that is never read costs no decode.
                            mediaId_ = input.readBytes();
                            break;
                        }
                        // 18 = (2 << 3) | 2, field 2 length-delimited; the same layout holds for
                        // 26, 34 and 42 (fields 3 to 5) and for 122 (field 15).
                        case 18: {
                            bitField0_ |= 0x00000002;
                            name_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            image_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            summary_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            verify_ = input.readBytes();
                            break;
                        }
                        // 48 = (6 << 3) | 0, field 6 as a varint; readInt32 yields a negative
                        // value when the sender wrote a negative int32.
                        case 48: {
                            bitField0_ |= 0x00000020;
                            videos_ = input.readInt32();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            followers_ = input.readInt32();
                            break;
                        }
                        // 64 = (8 << 3) | 0, field 8, a varint read as a full 64-bit value.
                        case 64: {
                            bitField0_ |= 0x00000080;
                            views_ = input.readInt64();
                            break;
                        }
                        case 72: {
                            bitField0_ |= 0x00000100;
                            shares_ = input.readInt64();
                            break;
                        }
                        // 80 = (10 << 3) | 0, a varint; readBool treats any nonzero value as true.
                        case 80: {
                            bitField0_ |= 0x00000200;
                            followStatus_ = input.readBool();
                            break;
                        }
                        case 88: {
                            bitField0_ |= 0x00000400;
                            off_ = input.readBool();
                            break;
                        }
                        case 96: {
                            bitField0_ |= 0x00000800;
                            likeCnt_ = input.readInt64();
                            break;
                        }
                        case 104: {
                            bitField0_ |= 0x00001000;
                            userVerify_ = input.readBool();
                            break;
                        }
                        case 112: {
                            bitField0_ |= 0x00002000;
                            relationType_ = input.readInt32();
                            break;
                        }
                        case 122: {
                            bitField0_ |= 0x00004000;
                            mediaSource_ = input.readBytes();
                            break;
                        }
                        // 128 = (16 << 3) | 0. Tags from field 16 upward no longer fit in one
                        // varint byte, but readTag returns the decoded integer, so the comparison
                        // is unchanged.
                        case 128: {
                            bitField0_ |= 0x00008000;
                            followings_ = input.readInt32();
                            break;
                        }
                        case 136: {
                            bitField0_ |= 0x00010000;
                            hasDynamics_ = input.readBool();
                            break;
                        }
                        // 144 = (18 << 3) | 0, the highest field number this message knows; bit
                        // 0x00020000 is the last presence bit in use.
                        case 144: {
                            bitField0_ |= 0x00020000;
                            hiddenContentSource_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled object, so Builder.mergeFrom can merge the fields
                // decoded before the bad byte and then rethrow.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rewrapped as InvalidProtocolBufferException, so callers
                // of the parser deal with one checked exception type.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message carries the
                // unknown fields collected up to the error.
                this.unknownFields = unknownFields.build();
                // Part of the parsing contract of GeneratedMessage; this message declares no
                // extensions of its own.
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the descriptor assigned by the outer class's static block; before that block
         * runs, this is null.
         */
        public static final Descriptor
        getDescriptor() {
            return internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor;
        }

        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The shared table is bound to this class and its Builder on first reflective use, not
            // at class load time.
            return internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VideoMediaInfo.class, Builder.class);
        }

        /**
         * Stateless parser used by every static parseFrom overload and by Builder.mergeFrom.
         * parsePartialFrom skips the initialization check, which matters little here because
         * isInitialized is always true.
         */
        public static Parser<VideoMediaInfo> PARSER =
                new AbstractParser<VideoMediaInfo>() {
                    // Runs the parsing constructor directly; any bytes left over are handled by
                    // the AbstractParser helpers that call this method.
                    public VideoMediaInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new VideoMediaInfo(input, extensionRegistry);
                    }
                };

        /**
         * Lets library code parse this type without naming the class, for example when the message
         * is received through a generic Message reference.
         */
        @Override
        public Parser<VideoMediaInfo> getParserForType() {
            return PARSER;
        }

        /**
         * One presence bit per field: field n uses bit n - 1. A message with only mediaId (field
         * 1) and views (field 8) set holds 0x00000001 | 0x00000080 = 0x00000081.
         */
        private int bitField0_;
        public static final int MEDIAID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the getters switch between the two forms and
         * store the converted form back.
         */
        private Object mediaId_;

        /**
         * optional string mediaId = 1;
         *
         * @return Whether the mediaId field is set.
         */
        public boolean hasMediaId() {
            // True only when the field was read from the wire or copied from a builder that had
            // set it, even if the value is the empty string.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * optional string mediaId = 1;
         *
         * @return The mediaId.
         */
        public String getMediaId() {
            // If the field still holds the ByteString from parsing, it is decoded on the first
            // call, and the String is written back only when the bytes are valid UTF-8.
            Object ref = mediaId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // When the bytes are not valid UTF-8, the raw ByteString is left in place, so
                // getMediaIdBytes and writeTo still return the exact bytes received; only the
                // returned String contains replacement characters.
                if (bs.isValidUtf8()) {
                    mediaId_ = s;
                }
                return s;
            }
        }

        /**
         * optional string mediaId = 1;
         *
         * @return The bytes for mediaId.
         */
        public ByteString
        getMediaIdBytes() {
            // Mirror of getMediaId: a String is encoded once and the ByteString replaces it, so
            // repeated serialization does not re-encode.
            Object ref = mediaId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mediaId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 2, presence bit 0x00000002; its accessors behave the same way as the mediaId
         * accessors above.
         */
        public static final int NAME_FIELD_NUMBER = 2;
        private Object name_;

        /**
         * optional string name = 2;
         *
         * @return Whether the name field is set.
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * optional string name = 2;
         *
         * @return The name.
         */
        public String getName() {
            // Decodes lazily and keeps the String only when the bytes were valid UTF-8, as
            // getMediaId does.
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
         * optional string name = 2;
         *
         * @return The bytes for name.
         */
        public ByteString
        getNameBytes() {
            // Encodes a String value to UTF-8 once and stores the result for later writes.
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 3, presence bit 0x00000004, held as a String or a ByteString.
         */
        public static final int IMAGE_FIELD_NUMBER = 3;
        private Object image_;

        /**
         * optional string image = 3;
         *
         * @return Whether the image field is set.
         */
        public boolean hasImage() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * optional string image = 3;
         *
         * @return The image.
         */
        public String getImage() {
            // Same lazy decode as getMediaId; invalid UTF-8 input keeps its original bytes.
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
         * optional string image = 3;
         *
         * @return The bytes for image.
         */
        public ByteString
        getImageBytes() {
            // Caches the UTF-8 encoding in image_ so writeTo and getSerializedSize reuse it.
            Object ref = image_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                image_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 4, presence bit 0x00000008.
         */
        public static final int SUMMARY_FIELD_NUMBER = 4;
        private Object summary_;

        /**
         * optional string summary = 4;
         *
         * @return Whether the summary field is set.
         */
        public boolean hasSummary() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * optional string summary = 4;
         *
         * @return The summary.
         */
        public String getSummary() {
            // Lazy decode with the same valid-UTF-8 condition on caching as the other string
            // getters.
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
         * optional string summary = 4;
         *
         * @return The bytes for summary.
         */
        public ByteString
        getSummaryBytes() {
            Object ref = summary_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                summary_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 5, presence bit 0x00000010.
         */
        public static final int VERIFY_FIELD_NUMBER = 5;
        private Object verify_;

        /**
         * optional string verify = 5;
         *
         * @return Whether the verify field is set.
         */
        public boolean hasVerify() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * optional string verify = 5;
         *
         * @return The verify.
         */
        public String getVerify() {
            // Lazy decode; the String replaces the bytes only if the bytes were well-formed UTF-8.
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
         * optional string verify = 5;
         *
         * @return The bytes for verify.
         */
        public ByteString
        getVerifyBytes() {
            Object ref = verify_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                verify_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 6, presence bit 0x00000020; plain int storage, so no conversion or caching is
         * involved.
         */
        public static final int VIDEOS_FIELD_NUMBER = 6;
        private int videos_;

        /**
         * optional int32 videos = 6;
         *
         * @return Whether the videos field is set.
         */
        public boolean hasVideos() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * optional int32 videos = 6;
         *
         * @return The videos.
         */
        public int getVideos() {
            // Returns 0 both when the field is absent and when 0 was sent; hasVideos tells the two
            // apart.
            return videos_;
        }

        public static final int FOLLOWERS_FIELD_NUMBER = 7;
        private int followers_;

        /**
         * optional int32 followers = 7;
         *
         * @return Whether the followers field is set.
         */
        public boolean hasFollowers() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * optional int32 followers = 7;
         *
         * @return The followers.
         */
        public int getFollowers() {
            return followers_;
        }

        /**
         * Field 8, a 64-bit count; presence bit 0x00000080.
         */
        public static final int VIEWS_FIELD_NUMBER = 8;
        private long views_;

        /**
         * optional int64 views = 8;
         *
         * @return Whether the views field is set.
         */
        public boolean hasViews() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * optional int64 views = 8;
         *
         * @return The views.
         */
        public long getViews() {
            return views_;
        }

        public static final int SHARES_FIELD_NUMBER = 9;
        private long shares_;

        /**
         * optional int64 shares = 9;
         *
         * @return Whether the shares field is set.
         */
        public boolean hasShares() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * optional int64 shares = 9;
         *
         * @return The shares.
         */
        public long getShares() {
            return shares_;
        }

        /**
         * Field 10, presence bit 0x00000200; false is also the value seen when the field is
         * absent.
         */
        public static final int FOLLOWSTATUS_FIELD_NUMBER = 10;
        private boolean followStatus_;

        /**
         * optional bool followStatus = 10;
         *
         * @return Whether the followStatus field is set.
         */
        public boolean hasFollowStatus() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * optional bool followStatus = 10;
         *
         * @return The followStatus.
         */
        public boolean getFollowStatus() {
            return followStatus_;
        }

        public static final int OFF_FIELD_NUMBER = 11;
        private boolean off_;

        /**
         * optional bool off = 11;
         *
         * @return Whether the off field is set.
         */
        public boolean hasOff() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        /**
         * optional bool off = 11;
         *
         * @return The off.
         */
        public boolean getOff() {
            return off_;
        }

        /**
         * Field 12, presence bit 0x00000800, 64-bit.
         */
        public static final int LIKECNT_FIELD_NUMBER = 12;
        private long likeCnt_;

        /**
         * optional int64 likeCnt = 12;
         *
         * @return Whether the likeCnt field is set.
         */
        public boolean hasLikeCnt() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        /**
         * optional int64 likeCnt = 12;
         *
         * @return The likeCnt.
         */
        public long getLikeCnt() {
            return likeCnt_;
        }

        public static final int USERVERIFY_FIELD_NUMBER = 13;
        private boolean userVerify_;

        /**
         * optional bool userVerify = 13;
         *
         * @return Whether the userVerify field is set.
         */
        public boolean hasUserVerify() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        /**
         * optional bool userVerify = 13;
         *
         * @return The userVerify.
         */
        public boolean getUserVerify() {
            return userVerify_;
        }

        /**
         * Field 14, presence bit 0x00002000; the shown code puts no range on the integer.
         */
        public static final int RELATIONTYPE_FIELD_NUMBER = 14;
        private int relationType_;

        /**
         * optional int32 relationType = 14;
         *
         * @return Whether the relationType field is set.
         */
        public boolean hasRelationType() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        /**
         * optional int32 relationType = 14;
         *
         * @return The relationType.
         */
        public int getRelationType() {
            return relationType_;
        }

        /**
         * Field 15, presence bit 0x00004000, the last string field; it skips the bit pattern of
         * the fields before it because fields 6 to 14 come first.
         */
        public static final int MEDIASOURCE_FIELD_NUMBER = 15;
        private Object mediaSource_;

        /**
         * optional string mediaSource = 15;
         *
         * @return Whether the mediaSource field is set.
         */
        public boolean hasMediaSource() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        /**
         * optional string mediaSource = 15;
         *
         * @return The mediaSource.
         */
        public String getMediaSource() {
            // Lazy decode of mediaSource_, caching the String only for valid UTF-8.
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
         * optional string mediaSource = 15;
         *
         * @return The bytes for mediaSource.
         */
        public ByteString
        getMediaSourceBytes() {
            Object ref = mediaSource_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mediaSource_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 16, presence bit 0x00008000; its wire tag is the first to need two bytes.
         */
        public static final int FOLLOWINGS_FIELD_NUMBER = 16;
        private int followings_;

        /**
         * optional int32 followings = 16;
         *
         * @return Whether the followings field is set.
         */
        public boolean hasFollowings() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        /**
         * optional int32 followings = 16;
         *
         * @return The followings.
         */
        public int getFollowings() {
            return followings_;
        }

        /**
         * Field 17, presence bit 0x00010000. The field's own name starts with "has", which is why
         * its presence check is hasHasDynamics.
         */
        public static final int HASDYNAMICS_FIELD_NUMBER = 17;
        private boolean hasDynamics_;

        /**
         * optional bool hasDynamics = 17;
         *
         * @return Whether the hasDynamics field is set.
         */
        public boolean hasHasDynamics() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        /**
         * optional bool hasDynamics = 17;
         *
         * @return The hasDynamics.
         */
        public boolean getHasDynamics() {
            return hasDynamics_;
        }

        /**
         * Field 18, presence bit 0x00020000.
         */
        public static final int HIDDENCONTENTSOURCE_FIELD_NUMBER = 18;
        private boolean hiddenContentSource_;

        /**
         * optional bool hiddenContentSource = 18;
         *
         * @return Whether the hiddenContentSource field is set.
         */
        public boolean hasHiddenContentSource() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        /**
         * optional bool hiddenContentSource = 18;
         *
         * @return The hiddenContentSource.
         */
        public boolean getHiddenContentSource() {
            return hiddenContentSource_;
        }

        /**
         * Puts every field at its default without touching bitField0_. It is called by the parsing
         * constructor and by the static block for the default instance.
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

        /**
         * Cache of the isInitialized result: -1 means not yet computed and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No field is required, so the first call stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in ascending field-number order, each only if its presence bit is set,
         * so a set field holding "" or 0 is still written while an unset one is left out. Unknown
         * fields come last.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and memoizes the total size first; the return value is unused here, and the
            // call also makes the string getters cache their byte forms before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Uses the byte form, which encodes a String field to UTF-8 and caches it, so the
                // output length matches what getSerializedSize counted.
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
                // writeInt32 sign-extends negative values, so a negative int32 takes ten bytes on
                // the wire.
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
                output.writeInt32(16, followings_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBool(17, hasDynamics_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeBool(18, hiddenContentSource_);
            }
            // Re-emits fields this class did not recognise when parsing, keeping a round trip
            // through this type lossless for them.
            getUnknownFields().writeTo(output);
        }

        /**
         * Total encoded size, -1 until first computed. The message is not changed after it is
         * built, so the cached value stays correct.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds up the tag, length and payload of each set field. For example, mediaId "ab" alone
         * gives 1 tag byte + 1 length byte + 2 data bytes = 4. Adding views = 300 adds 1 tag byte
         * + 2 varint bytes = 3, for a total of 7 plus any unknown fields.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeBytesSize counts the tag, the varint length prefix and the payload; the
                // byte getter stores the encoded form, which writeTo then reuses.
                size += CodedOutputStream.computeBytesSize(1, getMediaIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, getImageBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBytesSize(4, getSummaryBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeBytesSize(5, getVerifyBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeInt32Size(6, videos_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeInt32Size(7, followers_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeInt64Size(8, views_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeInt64Size(9, shares_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // A set boolean always costs two bytes: one tag byte and one value byte.
                size += CodedOutputStream.computeBoolSize(10, followStatus_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream.computeBoolSize(11, off_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream.computeInt64Size(12, likeCnt_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream.computeBoolSize(13, userVerify_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream.computeInt32Size(14, relationType_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream.computeBytesSize(15, getMediaSourceBytes());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                // Field 16 and above take a two-byte tag, so followings = 5 costs 3 bytes, not 2.
                size += CodedOutputStream.computeInt32Size(16, followings_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream.computeBoolSize(17, hasDynamics_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream.computeBoolSize(18, hiddenContentSource_);
            }
            // Unknown fields count toward the size, since writeTo writes them too.
            size += getUnknownFields().getSerializedSize();
            // Stored so later calls, including the one at the start of writeTo, return at once.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Defers to GeneratedMessage for the object that Java serialization writes in place of
         * this instance.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parseFrom overloads delegate to PARSER; malformed input raises
         * InvalidProtocolBufferException, and stream overloads can also raise IOException.
         */
        public static VideoMediaInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The extension registry is passed down to the parser; this message declares no
         * extensions, so it only affects unknown-field handling in the library.
         */
        public static VideoMediaInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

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
         * Reads the stream to its end as one message, so the stream must hold exactly one message
         * and nothing after it.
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
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on a single stream.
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
         * Reads from an existing CodedInputStream, which keeps that stream's limits and position.
         */
        public static VideoMediaInfo parseFrom(CodedInputStream input)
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
         * Starts a builder with no presence bits set and every field at its default.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Creates a fresh builder and copies in the set fields of prototype; the prototype itself
         * is not changed.
         */
        public static Builder newBuilder(VideoMediaInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Returns a new builder seeded from this message; changes to the builder never reach this
         * instance.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Variant used when this message is edited as part of an enclosing builder, so that
         * changes can be reported to the parent.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.VideoMediaInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements VideoMediaInfoOrBuilder {
            /**
             * Mutable counterpart of VideoMediaInfo. Each setter sets the field's presence bit and
             * calls onChanged, and buildPartial copies the current state into a new immutable
             * message. The builder has its own copies of the fields and presence bits, independent
             * of any message it was seeded from.
             */
            public static final Descriptor
            getDescriptor() {
                return internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor;
            }

            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same shared accessor table as the message class, bound on first use.
                return internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                VideoMediaInfo.class, Builder.class);
            }

            // Construct using com.heytap.mid_kit.common.network.pb.PbPublisherInfo.VideoMediaInfo.newBuilder()
            private Builder() {
                // Public creation goes through VideoMediaInfo.newBuilder, which calls create.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The message has no nested message fields, so there are no child builders to create
             * up front.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears every presence bit, so a later build
             * yields a message that serializes to only the unknown fields left after super.clear.
             */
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
             * Copies through buildPartial, so the clone shares the current String and ByteString
             * values but has its own presence bits.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptor
            getDescriptorForType() {
                return internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor;
            }

            public VideoMediaInfo getDefaultInstanceForType() {
                return VideoMediaInfo.getDefaultInstance();
            }

            /**
             * The initialization check always passes for this message, so build and buildPartial
             * return equivalent results here.
             */
            public VideoMediaInfo build() {
                VideoMediaInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value into a new message but only the presence bits that are set. A
             * field that was set and later cleared reaches the message with its default value and
             * its bit off. The builder stays usable after the call.
             */
            public VideoMediaInfo buildPartial() {
                VideoMediaInfo result =
                        new VideoMediaInfo(this);
                // Works on a local copy so the builder's own bits are not changed while the
                // message's bits are assembled.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The value is copied whether or not its bit is set. An unset field still carries
                // its default, so the built message always has non-null strings.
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
                // The bits are assigned once, after all values are copied, so each has-method of
                // the new message reports exactly the builder's presence state.
                result.bitField0_ = to_bitField0_;
                // Tells the superclass the builder has produced a message, which affects how later
                // changes are reported to a parent builder.
                onBuilt();
                return result;
            }

            /**
             * A VideoMediaInfo goes to the field-by-field merge below; any other Message is merged
             * by the superclass through its descriptor.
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
             * Overwrites only the fields set in other and leaves the rest alone. If this builder
             * has name "a" and views 5, and other has only views 9, the result has name "a" and
             * views 9. Presence bits only ever get added here, never removed.
             */
            public Builder mergeFrom(VideoMediaInfo other) {
                // Merging the default instance changes nothing, so the field checks are skipped
                // for that shared object.
                if (other == VideoMediaInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMediaId()) {
                    bitField0_ |= 0x00000001;
                    // The stored object is copied directly, String or ByteString, so no decoding
                    // or encoding happens during a merge.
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
                    // Numeric and boolean fields go through their setters, which set the presence
                    // bit and call onChanged.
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
                // Unknown fields from other are combined with those already in this builder rather
                // than replacing them.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * No field is required, so every state of the builder counts as initialized.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full message and merges it in. If parsing fails partway, the fields decoded
             * before the error are still merged, through the finally block, and the exception is
             * rethrown. The builder can therefore hold part of a message after an exception.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                VideoMediaInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the partial message attached by setUnfinishedMessage in the parsing
                    // constructor, so that the finally block can merge it.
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
             * Presence bits with the same layout as the message's bitField0_: field n is bit n -
             * 1.
             */
            private int bitField0_;

            /**
             * Starts as the empty String, so getMediaId never returns null even before any set
             * call.
             */
            private Object mediaId_ = "";

            /**
             * optional string mediaId = 1;
             *
             * @return Whether the mediaId field is set.
             */
            public boolean hasMediaId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * optional string mediaId = 1;
             *
             * @return The mediaId.
             */
            public String getMediaId() {
                // Unlike the message getter, this one always stores the decoded String, even when
                // the bytes were not valid UTF-8. After such a call the original bytes are
                // replaced by their decoded form.
                Object ref = mediaId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    mediaId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * optional string mediaId = 1;
             *
             * @return The bytes for mediaId.
             */
            public ByteString
            getMediaIdBytes() {
                // Encodes a String value to UTF-8 and caches the ByteString, so buildPartial
                // passes the byte form on to the message.
                Object ref = mediaId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mediaId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * optional string mediaId = 1;
             *
             * @param value The mediaId to set.
             * @return This builder for chaining.
             */
            public Builder setMediaId(
                    String value) {
                // Null is rejected. Clearing a field uses clearMediaId, which also removes the
                // presence bit.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                mediaId_ = value;
                // Reports the change to the superclass, which informs a parent builder when there
                // is one.
                onChanged();
                return this;
            }

            /**
             * optional string mediaId = 1;
             *
             * @return This builder for chaining.
             */
            public Builder clearMediaId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Takes the value from the default instance, which is the empty string set by
                // initFields.
                mediaId_ = getDefaultInstance().getMediaId();
                onChanged();
                return this;
            }

            /**
             * optional string mediaId = 1;
             *
             * @param value The bytes for mediaId to set.
             * @return This builder for chaining.
             */
            public Builder setMediaIdBytes(
                    ByteString value) {
                // The bytes are stored without a UTF-8 check. A later getMediaId on this builder
                // decodes them and replaces them with the String.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                mediaId_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 2 storage, String or ByteString, starting empty; its accessors follow the
             * mediaId pattern.
             */
            private Object name_ = "";

            /**
             * optional string name = 2;
             *
             * @return Whether the name field is set.
             */
            public boolean hasName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * optional string name = 2;
             *
             * @return The name.
             */
            public String getName() {
                // Always caches the decoded String, whatever the validity of the bytes.
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * optional string name = 2;
             *
             * @return The bytes for name.
             */
            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * optional string name = 2;
             *
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    String value) {
                // Null is rejected; set the empty string to mark the field present but empty.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * optional string name = 2;
             *
             * @return This builder for chaining.
             */
            public Builder clearName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Restores the empty default from the default instance and clears bit 0x00000002.
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * optional string name = 2;
             *
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                // Stores raw bytes unchecked; they are decoded only when getName is called on this
                // builder.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 3 storage, starting as the empty String.
             */
            private Object image_ = "";

            /**
             * optional string image = 3;
             *
             * @return Whether the image field is set.
             */
            public boolean hasImage() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * optional string image = 3;
             *
             * @return The image.
             */
            public String getImage() {
                // Decodes and stores the String on first read, as the other builder string getters
                // do.
                Object ref = image_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    image_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * optional string image = 3;
             *
             * @return The bytes for image.
             */
            public ByteString
            getImageBytes() {
                Object ref = image_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    image_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * optional string image = 3;
             *
             * @param value The image to set.
             * @return This builder for chaining.
             */
            public Builder setImage(
                    String value) {
                // Null values raise NullPointerException before any state changes, so a failed
                // call leaves the builder as it was.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                image_ = value;
                onChanged();
                return this;
            }

            /**
             * optional string image = 3;
             *
             * @return This builder for chaining.
             */
            public Builder clearImage() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Resets to the default instance's value and clears presence bit 0x00000004.
                image_ = getDefaultInstance().getImage();
                onChanged();
                return this;
            }

            /**
             * optional string image = 3;
             *
             * @param value The bytes for image to set.
             * @return This builder for chaining.
             */
            public Builder setImageBytes(
                    ByteString value) {
                // Accepts any bytes without checking them as UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                image_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 4 storage, starting as the empty String.
             */
            private Object summary_ = "";

            /**
             * optional string summary = 4;
             *
             * @return Whether the summary field is set.
             */
            public boolean hasSummary() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * optional string summary = 4;
             *
             * @return The summary.
             */
            public String getSummary() {
                Object ref = summary_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    summary_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * optional string summary = 4;
             *
             * @return The bytes for summary.
             */
            public ByteString
            getSummaryBytes() {
                Object ref = summary_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    summary_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * optional string summary = 4;
             *
             * @param value The summary to set.
             * @return This builder for chaining.
             */
            public Builder setSummary(
                    String value) {
                // The null check comes before the presence bit is set, so a rejected value leaves
                // hasSummary unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                summary_ = value;
                onChanged();
                return this;
            }

            /**
             * optional string summary = 4;
             *
             * @return This builder for chaining.
             */
            public Builder clearSummary() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Resets to the empty default and clears presence bit 0x00000008.
                summary_ = getDefaultInstance().getSummary();
                onChanged();
                return this;
            }

            /**
             * optional string summary = 4;
             *
             * @param value The bytes for summary to set.
             * @return This builder for chaining.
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
             * Field 5 storage, starting as the empty String.
             */
            private Object verify_ = "";

            /**
             * optional string verify = 5;
             *
             * @return Whether the verify field is set.
             */
            public boolean hasVerify() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * optional string verify = 5;
             *
             * @return The verify.
             */
            public String getVerify() {
                Object ref = verify_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    verify_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * optional string verify = 5;
             *
             * @return The bytes for verify.
             */
            public ByteString
            getVerifyBytes() {
                Object ref = verify_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    verify_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * optional string verify = 5;
             *
             * @param value The verify to set.
             * @return This builder for chaining.
             */
            public Builder setVerify(
                    String value) {
                // Null is rejected; the presence bit is set only once a non-null value is
                // accepted.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                verify_ = value;
                onChanged();
                return this;
            }

            /**
             * optional string verify = 5;
             *
             * @return This builder for chaining.
             */
            public Builder clearVerify() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Resets to the empty default and clears presence bit 0x00000010.
                verify_ = getDefaultInstance().getVerify();
                onChanged();
                return this;
            }

            /**
             * optional string verify = 5;
             *
             * @param value The bytes for verify to set.
             * @return This builder for chaining.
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

            /**
             * Field 6 value; 0 until set, with presence tracked only in bitField0_.
             */
            private int videos_;

            /**
             * optional int32 videos = 6;
             *
             * @return Whether the videos field is set.
             */
            public boolean hasVideos() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * optional int32 videos = 6;
             *
             * @return The videos.
             */
            public int getVideos() {
                return videos_;
            }

            /**
             * optional int32 videos = 6;
             *
             * @param value The videos to set.
             * @return This builder for chaining.
             */
            public Builder setVideos(int value) {
                // Setting 0 still marks the field present, so it is written on the wire, unlike an
                // unset field.
                bitField0_ |= 0x00000020;
                videos_ = value;
                onChanged();
                return this;
            }

            /**
             * optional int32 videos = 6;
             *
             * @return This builder for chaining.
             */
            public Builder clearVideos() {
                // Removes the presence bit and resets the value to 0, so the field is left out of
                // the next built message's output.
                bitField0_ = (bitField0_ & ~0x00000020);
                videos_ = 0;
                onChanged();
                return this;
            }

            private int followers_;

            /**
             * optional int32 followers = 7;
             *
             * @return Whether the followers field is set.
             */
            public boolean hasFollowers() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * optional int32 followers = 7;
             *
             * @return The followers.
             */
            public int getFollowers() {
                return followers_;
            }

            /**
             * optional int32 followers = 7;
             *
             * @param value The followers to set.
             * @return This builder for chaining.
             */
            public Builder setFollowers(int value) {
                bitField0_ |= 0x00000040;
                followers_ = value;
                onChanged();
                return this;
            }

            /**
             * optional int32 followers = 7;
             *
             * @return This builder for chaining.
             */
            public Builder clearFollowers() {
                bitField0_ = (bitField0_ & ~0x00000040);
                followers_ = 0;
                onChanged();
                return this;
            }

            /**
             * Field 8 value, a 64-bit count starting at 0.
             */
            private long views_;

            /**
             * optional int64 views = 8;
             *
             * @return Whether the views field is set.
             */
            public boolean hasViews() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * optional int64 views = 8;
             *
             * @return The views.
             */
            public long getViews() {
                return views_;
            }

            /**
             * optional int64 views = 8;
             *
             * @param value The views to set.
             * @return This builder for chaining.
             */
            public Builder setViews(long value) {
                // Marks the field present with bit 0x00000080, even when the value is 0.
                bitField0_ |= 0x00000080;
                views_ = value;
                onChanged();
                return this;
            }

            /**
             * optional int64 views = 8;
             *
             * @return This builder for chaining.
             */
            public Builder clearViews() {
                bitField0_ = (bitField0_ & ~0x00000080);
                views_ = 0L;
                onChanged();
                return this;
            }

            private long shares_;

            /**
             * optional int64 shares = 9;
             *
             * @return Whether the shares field is set.
             */
            public boolean hasShares() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * optional int64 shares = 9;
             *
             * @return The shares.
             */
            public long getShares() {
                return shares_;
            }

            /**
             * optional int64 shares = 9;
             *
             * @param value The shares to set.
             * @return This builder for chaining.
             */
            public Builder setShares(long value) {
                bitField0_ |= 0x00000100;
                shares_ = value;
                onChanged();
                return this;
            }

            /**
             * optional int64 shares = 9;
             *
             * @return This builder for chaining.
             */
            public Builder clearShares() {
                bitField0_ = (bitField0_ & ~0x00000100);
                shares_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Field 10 value, starting false.
             */
            private boolean followStatus_;

            /**
             * optional bool followStatus = 10;
             *
             * @return Whether the followStatus field is set.
             */
            public boolean hasFollowStatus() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * optional bool followStatus = 10;
             *
             * @return The followStatus.
             */
            public boolean getFollowStatus() {
                return followStatus_;
            }

            /**
             * optional bool followStatus = 10;
             *
             * @param value The followStatus to set.
             * @return This builder for chaining.
             */
            public Builder setFollowStatus(boolean value) {
                // Setting false still sets bit 0x00000200, so hasFollowStatus becomes true and the
                // false value is written.
                bitField0_ |= 0x00000200;
                followStatus_ = value;
                onChanged();
                return this;
            }

            /**
             * optional bool followStatus = 10;
             *
             * @return This builder for chaining.
             */
            public Builder clearFollowStatus() {
                bitField0_ = (bitField0_ & ~0x00000200);
                followStatus_ = false;
                onChanged();
                return this;
            }

            private boolean off_;

            /**
             * optional bool off = 11;
             *
             * @return Whether the off field is set.
             */
            public boolean hasOff() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            /**
             * optional bool off = 11;
             *
             * @return The off.
             */
            public boolean getOff() {
                return off_;
            }

            /**
             * optional bool off = 11;
             *
             * @param value The off to set.
             * @return This builder for chaining.
             */
            public Builder setOff(boolean value) {
                bitField0_ |= 0x00000400;
                off_ = value;
                onChanged();
                return this;
            }

            /**
             * optional bool off = 11;
             *
             * @return This builder for chaining.
             */
            public Builder clearOff() {
                bitField0_ = (bitField0_ & ~0x00000400);
                off_ = false;
                onChanged();
                return this;
            }

            /**
             * Field 12 value, 64-bit, starting at 0.
             */
            private long likeCnt_;

            /**
             * optional int64 likeCnt = 12;
             *
             * @return Whether the likeCnt field is set.
             */
            public boolean hasLikeCnt() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            /**
             * optional int64 likeCnt = 12;
             *
             * @return The likeCnt.
             */
            public long getLikeCnt() {
                return likeCnt_;
            }

            /**
             * optional int64 likeCnt = 12;
             *
             * @param value The likeCnt to set.
             * @return This builder for chaining.
             */
            public Builder setLikeCnt(long value) {
                bitField0_ |= 0x00000800;
                likeCnt_ = value;
                onChanged();
                return this;
            }

            /**
             * optional int64 likeCnt = 12;
             *
             * @return This builder for chaining.
             */
            public Builder clearLikeCnt() {
                bitField0_ = (bitField0_ & ~0x00000800);
                likeCnt_ = 0L;
                onChanged();
                return this;
            }

            private boolean userVerify_;

            /**
             * optional bool userVerify = 13;
             *
             * @return Whether the userVerify field is set.
             */
            public boolean hasUserVerify() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            /**
             * optional bool userVerify = 13;
             *
             * @return The userVerify.
             */
            public boolean getUserVerify() {
                return userVerify_;
            }

            /**
             * optional bool userVerify = 13;
             *
             * @param value The userVerify to set.
             * @return This builder for chaining.
             */
            public Builder setUserVerify(boolean value) {
                bitField0_ |= 0x00001000;
                userVerify_ = value;
                onChanged();
                return this;
            }

            /**
             * optional bool userVerify = 13;
             *
             * @return This builder for chaining.
             */
            public Builder clearUserVerify() {
                bitField0_ = (bitField0_ & ~0x00001000);
                userVerify_ = false;
                onChanged();
                return this;
            }

            /**
             * Field 14 value; any int is accepted, with no range check in the setter.
             */
            private int relationType_;

            /**
             * optional int32 relationType = 14;
             *
             * @return Whether the relationType field is set.
             */
            public boolean hasRelationType() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }

            /**
             * optional int32 relationType = 14;
             *
             * @return The relationType.
             */
            public int getRelationType() {
                return relationType_;
            }

            /**
             * optional int32 relationType = 14;
             *
             * @param value The relationType to set.
             * @return This builder for chaining.
             */
            public Builder setRelationType(int value) {
                bitField0_ |= 0x00002000;
                relationType_ = value;
                onChanged();
                return this;
            }

            /**
             * optional int32 relationType = 14;
             *
             * @return This builder for chaining.
             */
            public Builder clearRelationType() {
                bitField0_ = (bitField0_ & ~0x00002000);
                relationType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Field 15 storage, starting as the empty String.
             */
            private Object mediaSource_ = "";

            /**
             * optional string mediaSource = 15;
             *
             * @return Whether the mediaSource field is set.
             */
            public boolean hasMediaSource() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }

            /**
             * optional string mediaSource = 15;
             *
             * @return The mediaSource.
             */
            public String getMediaSource() {
                // Always stores the decoded String, as the other builder string getters do.
                Object ref = mediaSource_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    mediaSource_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * optional string mediaSource = 15;
             *
             * @return The bytes for mediaSource.
             */
            public ByteString
            getMediaSourceBytes() {
                Object ref = mediaSource_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mediaSource_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * optional string mediaSource = 15;
             *
             * @param value The mediaSource to set.
             * @return This builder for chaining.
             */
            public Builder setMediaSource(
                    String value) {
                // Null is rejected before the presence bit is touched.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                mediaSource_ = value;
                onChanged();
                return this;
            }

            /**
             * optional string mediaSource = 15;
             *
             * @return This builder for chaining.
             */
            public Builder clearMediaSource() {
                bitField0_ = (bitField0_ & ~0x00004000);
                // Resets to the empty default and clears presence bit 0x00004000.
                mediaSource_ = getDefaultInstance().getMediaSource();
                onChanged();
                return this;
            }

            /**
             * optional string mediaSource = 15;
             *
             * @param value The bytes for mediaSource to set.
             * @return This builder for chaining.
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

            /**
             * Field 16 value, starting at 0.
             */
            private int followings_;

            /**
             * optional int32 followings = 16;
             *
             * @return Whether the followings field is set.
             */
            public boolean hasFollowings() {
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }

            /**
             * optional int32 followings = 16;
             *
             * @return The followings.
             */
            public int getFollowings() {
                return followings_;
            }

            /**
             * optional int32 followings = 16;
             *
             * @param value The followings to set.
             * @return This builder for chaining.
             */
            public Builder setFollowings(int value) {
                // Sets bit 0x00008000; when written, this field takes a two-byte tag.
                bitField0_ |= 0x00008000;
                followings_ = value;
                onChanged();
                return this;
            }

            /**
             * optional int32 followings = 16;
             *
             * @return This builder for chaining.
             */
            public Builder clearFollowings() {
                bitField0_ = (bitField0_ & ~0x00008000);
                followings_ = 0;
                onChanged();
                return this;
            }

            /**
             * Field 17 value, starting false.
             */
            private boolean hasDynamics_;

            /**
             * optional bool hasDynamics = 17;
             *
             * @return Whether the hasDynamics field is set.
             */
            public boolean hasHasDynamics() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }

            /**
             * optional bool hasDynamics = 17;
             *
             * @return The hasDynamics.
             */
            public boolean getHasDynamics() {
                return hasDynamics_;
            }

            /**
             * optional bool hasDynamics = 17;
             *
             * @param value The hasDynamics to set.
             * @return This builder for chaining.
             */
            public Builder setHasDynamics(boolean value) {
                bitField0_ |= 0x00010000;
                hasDynamics_ = value;
                onChanged();
                return this;
            }

            /**
             * optional bool hasDynamics = 17;
             *
             * @return This builder for chaining.
             */
            public Builder clearHasDynamics() {
                bitField0_ = (bitField0_ & ~0x00010000);
                hasDynamics_ = false;
                onChanged();
                return this;
            }

            /**
             * Field 18 value, starting false; it uses the highest presence bit, 0x00020000.
             */
            private boolean hiddenContentSource_;

            /**
             * optional bool hiddenContentSource = 18;
             *
             * @return Whether the hiddenContentSource field is set.
             */
            public boolean hasHiddenContentSource() {
                return ((bitField0_ & 0x00020000) == 0x00020000);
            }

            /**
             * optional bool hiddenContentSource = 18;
             *
             * @return The hiddenContentSource.
             */
            public boolean getHiddenContentSource() {
                return hiddenContentSource_;
            }

            /**
             * optional bool hiddenContentSource = 18;
             *
             * @param value The hiddenContentSource to set.
             * @return This builder for chaining.
             */
            public Builder setHiddenContentSource(boolean value) {
                // Marks the field present even for false, so a false value is written explicitly.
                bitField0_ |= 0x00020000;
                hiddenContentSource_ = value;
                onChanged();
                return this;
            }

            /**
             * optional bool hiddenContentSource = 18;
             *
             * @return This builder for chaining.
             */
            public Builder clearHiddenContentSource() {
                bitField0_ = (bitField0_ & ~0x00020000);
                hiddenContentSource_ = false;
                onChanged();
                return this;
            }
        }

        static {
            // Builds the default instance once at class load through the no-init constructor, then
            // sets its defaults. Its bitField0_ stays 0, so no field reads as present.
            defaultInstance = new VideoMediaInfo(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Message descriptor assigned by the outer static block; VideoMediaInfo.getDescriptor returns
     * it.
     */
    private static Descriptor
            internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor;
    /**
     * Reflection table that links descriptor fields to the accessor methods of the message and
     * builder; it is bound to those classes lazily, in internalGetFieldAccessorTable.
     */
    private static FieldAccessorTable
            internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_fieldAccessorTable;

    /**
     * File-level descriptor; it is set inside the assigner callback during class initialization.
     */
    public static FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static FileDescriptor descriptor;

    static {
        // Serialized file descriptor in string form, split into chunks joined at compile time. The
        // library parses it into descriptors, and the field numbers and types it holds must agree
        // with the hand-written parse and write logic above.
        String[] descriptorData = {
                "\n\027pb_publisher_info.proto\022$com.heytap.mi" +
                        "d_kit.common.network.pb\"\332\002\n\016VideoMediaIn" +
                        "fo\022\017\n\007mediaId\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\r\n\005imag" +
                        "e\030\003 \001(\t\022\017\n\007summary\030\004 \001(\t\022\016\n\006verify\030\005 \001(\t\022\016" +
                        "\n\006videos\030\006 \001(\005\022\021\n\tfollowers\030\007 \001(\005\022\r\n\005view" +
                        "s\030\010 \001(\003\022\016\n\006shares\030\t \001(\003\022\024\n\014followStatus\030\n" +
                        " \001(\010\022\013\n\003off\030\013 \001(\010\022\017\n\007likeCnt\030\014 \001(\003\022\022\n\nuser" +
                        "Verify\030\r \001(\010\022\024\n\014relationType\030\016 \001(\005\022\023\n\013med" +
                        "iaSource\030\017 \001(\t\022\022\n\nfollowings\030\020 \001(\005\022\023\n\013has" +
                        "Dynamics\030\021 \001(\010\022\033\n\023hiddenContentSource\030\022 " +
                        "\001(\b"
        };
        // Callback the library invokes once the descriptor has been built. It stores the file
        // descriptor and derives the message descriptor and accessor table from it.
        InternalDescriptorAssigner assigner = new InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                    FileDescriptor root) {
                descriptor = root;
                internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor =
                        getDescriptor().getMessageTypes().get(0);
                internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_fieldAccessorTable = new
                        FieldAccessorTable(
                        internal_static_com_heytap_mid_kit_common_network_pb_VideoMediaInfo_descriptor,
                        new String[] {"MediaId", "Name", "Image", "Summary", "Verify", "Videos", "Followers", "Views", "Shares", "FollowStatus", "Off", "LikeCnt", "UserVerify", "RelationType", "MediaSource", "Followings", "HasDynamics", "HiddenContentSource",});
                // Returning null means there is no extension registry to fill in after assignment.
                return null;
            }
        };
        // The empty array means the descriptor depends on no other proto files.
        FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new FileDescriptor[] {
                        }, assigner);
    }

    /**
     * Nothing to register, because the file defines no extensions; it is kept so callers can treat
     * every message file the same way.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Private so the outer holder cannot be instantiated; only its nested types and static members
     * are used.
     */
    private PbPublisherInfo() {
    }
}
