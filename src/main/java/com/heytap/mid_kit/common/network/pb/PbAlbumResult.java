/*
 * Defines protocol buffer code for one message type, AlbumList. It has two required strings, a
 * repeated list of PbArticle.Article, seven optional strings, an optional int32 and an optional
 * bool. The outer class's static block builds the file descriptor from serialized data, with
 * PbArticle's descriptor as a dependency; a callback stores the AlbumList descriptor and a
 * reflective accessor table that AlbumList and its Builder both read. Bytes become an AlbumList
 * through PARSER and the parsing constructor, and a Builder makes one through buildPartial;
 * getSerializedSize and writeTo turn it back into bytes. Message and Builder each track field
 * presence in their own bitField0_, with different bit layouts that buildPartial translates.
 */
package com.heytap.mid_kit.common.network.pb;

import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class for the descriptor state shared by every AlbumList and Builder instance. Its static
 * initializer must finish before any descriptor or accessor-table lookup, and any static access
 * from the nested classes starts that initializer.
 */
public final class PbAlbumResult {

    /**
     * Descriptor for the AlbumList message type. The assigner callback in the static block sets
     * it, and both AlbumList.getDescriptor and Builder.getDescriptor return it.
     */
    private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_descriptor;
    /**
     * Reflective accessor table for AlbumList. It is built once from the descriptor and the twelve
     * property names, then bound lazily to the message and builder classes through
     * ensureFieldAccessorsInitialized.
     */
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_fieldAccessorTable;
    /**
     * The file-level descriptor. The assigner sets it while internalBuildGeneratedFileFrom runs,
     * so it is non-null once the outer class has finished static initialization.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    /**
     * Private so the outer class is never instantiated; it only carries static state and the
     * nested types.
     */
    private PbAlbumResult() {
    }

    /**
     * The body registers nothing into the given registry, so callers can pass any registry and it
     * comes back unchanged.
     */
    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * Returns the file descriptor stored by the static block's assigner. Calling this from
     * PbAlbumResult or a dependent file triggers class initialization first, so the value is
     * populated by the time it is returned.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
        getDescriptor() {
        return descriptor;
    }

    static {
        // Serialized form of the file descriptor, split into concatenated string literals. It is
        // passed unchanged to internalBuildGeneratedFileFrom, which parses it, so any edit to
        // these characters changes or breaks every descriptor-based lookup for AlbumList.
        String[] descriptorData = {
            "\n\025pb_album_result.proto\022$com.heytap.mid_" +
                "kit.common.network.pb\032\020pb_article.proto\"" +
                "\245\002\n\tAlbumList\022\021\n\talbumName\030\001 \002(\t\022\017\n\007album" +
                "Id\030\002 \002(\t\022B\n\013articleList\030\003 \003(\0132-.com.heyt" +
                "ap.mid_kit.common.network.pb.Article\022\024\n\f" +
                "endJumpTitle\030\004 \001(\t\022\024\n\fendJumpColor\030\005 \001(\t" +
                "\022\023\n\013endJumpType\030\006 \001(\t\022\024\n\fendJumpValue\030\007 " +
                "\001(\t\022\020\n\010shareUrl\030\010 \001(\t\022\020\n\010sharePic\030\t \001(\t\022" +
                "\024\n\fshareSummary\030\n \001(\t\022\016\n\006offset\030\013 \001(\005\022\017\n" +
                "\007hasMore\030\014 \001(\b"
        };
        // Callback the protobuf runtime invokes once the file descriptor has been built and linked
        // to its dependencies. The static fields above are filled only inside it, which is why
        // they are not final.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                public com.google.protobuf.ExtensionRegistry assignDescriptors(
                    com.google.protobuf.Descriptors.FileDescriptor root) {
                    // Stored first because the next statement reads it back through
                    // getDescriptor().
                    descriptor = root;
                    // Index 0 selects the first message type declared in the file descriptor,
                    // which is the one that AlbumList's accessors and the parsing code expect.
                    internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_descriptor =
                        getDescriptor().getMessageTypes().get(0);
                    // The twelve names follow field numbers 1 to 12 in order. The runtime turns
                    // each name into reflective method lookups such as getAlbumName or
                    // hasAlbumName, so renaming an accessor without updating this array breaks
                    // reflection-based access.
                    internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_fieldAccessorTable = new
                        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_descriptor,
                        new String[]{"AlbumName", "AlbumId", "ArticleList", "EndJumpTitle", "EndJumpColor",
                            "EndJumpType", "EndJumpValue", "ShareUrl", "SharePic", "ShareSummary", "Offset", "HasMore",});
                    // Returning null tells the runtime no extension registry is needed to re-parse
                    // options in this file.
                    return null;
                }
            };
        // Builds the file descriptor with PbArticle's descriptor as its only dependency. Calling
        // PbArticle.getDescriptor() here initializes that class first, so the Article type
        // referenced by articleList can be resolved.
        com.google.protobuf.Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                    com.heytap.mid_kit.common.network.pb.PbArticle.getDescriptor(),
                }, assigner);
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.AlbumList}
     */
    public static final class AlbumList extends
        com.google.protobuf.GeneratedMessage
        implements AlbumListOrBuilder {
        // Use AlbumList.newBuilder() to construct.
        private AlbumList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // Lets the base class attach the builder's parent and state; field values are copied
            // afterwards by Builder.buildPartial.
            super(builder);
            // Keeps the unknown fields collected in the builder so writeTo re-emits them.
            this.unknownFields = builder.getUnknownFields();
        }


        /**
         * Used only for the default instance. Fields stay null here; the static block at the end
         * of AlbumList calls initFields right after construction.
         */
        private AlbumList(boolean noInit) {
            this.unknownFields =
                UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message whose bitField0_ is zero, so each has method returns false and each
         * getter returns the value set by initFields.
         */
        private static final AlbumList defaultInstance;

        public static AlbumList getDefaultInstance() {
            return defaultInstance;
        }

        public AlbumList getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Fields read from the wire whose tags this message does not handle. They are kept and
         * written back after the known fields by writeTo and counted by getSerializedSize.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor, reached through PARSER. It reads tags until end of input or an
         * end-group tag, stores each known field and sets its presence bit, and collects
         * everything else into unknownFields. Required fields are not checked here, so a result
         * may lack albumName or albumId. If a singular field appears more than once, the last
         * value wins because each case overwrites; articleList entries accumulate instead.
         */
        private AlbumList(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            // Sets every field to its default first, so fields absent from the input read as
            // defaults rather than null.
            initFields();
            // bit 0x00000004 marks articleList_ as a private mutable list
            int mutableBits = 0;
            // Accumulates unrecognized fields during the loop; the finally block builds it into
            // unknownFields even when parsing fails.
            UnknownFieldSet.Builder unknownFieldsBuilder =
                UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Each pass reads one tag and dispatches on it. The loop ends only through done,
                // set by the end-of-input tag or by parseUnknownField returning false.
                while (!done) {
                    // A tag is the field number shifted left by three, ORed with the wire type.
                    // For example 10 is (1 << 3) | 2: field 1 with length-delimited encoding.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the message.
                        case 0:
                            done = true;
                            break;
                        // Field 1, albumName. The raw ByteString is stored and UTF-8 decoding is
                        // deferred to getAlbumName.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            albumName_ = input.readBytes();
                            break;
                        }
                        // Field 2 with wire type 2, since 18 = (2 << 3) | 2.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            albumId_ = input.readBytes();
                            break;
                        }
                        // Field 3, articleList; 26 = (3 << 3) | 2. The list starts as the shared
                        // empty list from initFields, so the first element allocates a private
                        // ArrayList and sets the local mutable bit. Later elements append to it,
                        // keeping wire order.
                        case 26: {
                            if (!((mutableBits & 0x00000004) == 0x00000004)) {
                                articleList_ = new ArrayList<PbArticle.Article>();
                                mutableBits |= 0x00000004;
                            }
                            // Each element is a nested length-delimited message, parsed by
                            // Article's own parser with the same extension registry.
                            articleList_.add(input.readMessage(PbArticle.Article.PARSER, extensionRegistry));
                            break;
                        }
                        // Field 4, endJumpTitle. In this message's bitField0_ it uses bit 0x4,
                        // because articleList takes no presence bit here.
                        case 34: {
                            bitField0_ |= 0x00000004;
                            endJumpTitle_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000008;
                            endJumpColor_ = input.readBytes();
                            break;
                        }
                        case 50: {
                            bitField0_ |= 0x00000010;
                            endJumpType_ = input.readBytes();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000020;
                            endJumpValue_ = input.readBytes();
                            break;
                        }
                        case 66: {
                            bitField0_ |= 0x00000040;
                            shareUrl_ = input.readBytes();
                            break;
                        }
                        case 74: {
                            bitField0_ |= 0x00000080;
                            sharePic_ = input.readBytes();
                            break;
                        }
                        case 82: {
                            bitField0_ |= 0x00000100;
                            shareSummary_ = input.readBytes();
                            break;
                        }
                        // Field 11, offset; 88 = (11 << 3) | 0, wire type 0 meaning a varint.
                        case 88: {
                            bitField0_ |= 0x00000200;
                            offset_ = input.readInt32();
                            break;
                        }
                        // Field 12, hasMore; 96 = (12 << 3) | 0, a varint read as a boolean.
                        case 96: {
                            bitField0_ |= 0x00000400;
                            hasMore_ = input.readBool();
                            break;
                        }
                        // Any other tag, including a known field number arriving with an
                        // unexpected wire type, goes to the unknown-field set. A false return
                        // marks an end-group tag, which stops this message.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsBuilder,
                                extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partially parsed message to the exception, so
                // Builder.mergeFrom(CodedInputStream) can merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rethrown as InvalidProtocolBufferException with the same
                // message and the partial message attached, so callers deal with one exception
                // type.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, before the exception reaches the caller.
                // Freezing the list here means even a partial message exposes an unmodifiable
                // articleList.
                if (((mutableBits & 0x00000004) == 0x00000004)) {
                    articleList_ = Collections.unmodifiableList(articleList_);
                }
                // Assigned here so unknownFields is set on every path, including the partial
                // message carried by an exception.
                this.unknownFields = unknownFieldsBuilder.build();
                // Lets the base class freeze any extension state; the parsed message is treated as
                // immutable from this point.
                makeExtensionsImmutable();
            }
        }

        /**
         * Same descriptor object as the outer class's static field; reading it triggers
         * outer-class initialization if that has not happened yet.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
            return PbAlbumResult.internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_descriptor;
        }

        /**
         * Binds the shared accessor table to AlbumList and its Builder on first use; later calls
         * return the already bound table.
         */
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
            return PbAlbumResult.internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    AlbumList.class, AlbumList.Builder.class);
        }

        /**
         * Shared parser for every static parseFrom and parseDelimitedFrom method. AbstractParser
         * supplies the input handling around parsePartialFrom.
         */
        public static com.google.protobuf.Parser<AlbumList> PARSER =
            new com.google.protobuf.AbstractParser<AlbumList>() {
                public AlbumList parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                    // Produces a possibly incomplete message. AbstractParser's parseFrom variants
                    // check isInitialized afterwards and fail when a required field is missing,
                    // while parsePartialFrom callers get the raw result.
                    return new AlbumList(input, extensionRegistry);
                }
            };

        @Override
        public com.google.protobuf.Parser<AlbumList> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits for the message: 0x1 albumName, 0x2 albumId, then 0x4 through 0x400 for
         * fields 4 to 12. articleList has no bit, since an empty list means absent. The Builder
         * uses a different layout, and buildPartial translates between the two.
         */
        private int bitField0_;
        // required string albumName = 1;
        public static final int ALBUMNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The getters swap the representation and cache it,
         * so the field changes type over the object's life while the value it represents does not.
         */
        private Object albumName_;

        /**
         * <code>required string albumName = 1;</code>
         */
        public boolean hasAlbumName() {
            // Presence comes only from the bit, not from the value. A field explicitly set to its
            // default value still reports true.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string albumName = 1;</code>
         */
        public String getAlbumName() {
            // Returns the cached String if there is one; otherwise it decodes the stored bytes as
            // UTF-8.
            Object ref = albumName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String replaces the bytes only when they are valid UTF-8. Otherwise
                // the original bytes stay, so getAlbumNameBytes and writeTo still emit exactly
                // what was received, and each later call decodes again.
                if (bs.isValidUtf8()) {
                    albumName_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string albumName = 1;</code>
         */
        public com.google.protobuf.ByteString
            getAlbumNameBytes() {
            // Reverse conversion: a String is encoded to UTF-8 once and the ByteString is cached.
            // writeTo and getSerializedSize call this, so after a write the field holds bytes
            // again.
            Object ref = albumName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                albumName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // required string albumId = 2;
        public static final int ALBUMID_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString scheme as albumName_, with presence bit 0x2 and field number
         * 2.
         */
        private Object albumId_;

        /**
         * <code>required string albumId = 2;</code>
         */
        public boolean hasAlbumId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required string albumId = 2;</code>
         */
        public String getAlbumId() {
            Object ref = albumId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    albumId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string albumId = 2;</code>
         */
        public com.google.protobuf.ByteString
            getAlbumIdBytes() {
            Object ref = albumId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                albumId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;
        public static final int ARTICLELIST_FIELD_NUMBER = 3;
        /**
         * After construction this is either the shared empty list from initFields or a list
         * wrapped as unmodifiable, so the getters below can return it without copying.
         */
        private List<PbArticle.Article> articleList_;

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        public List<PbArticle.Article> getArticleListList() {
            // Returns the internal list itself; callers cannot modify it because of how it was
            // built.
            return articleList_;
        }

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        public List<? extends PbArticle.ArticleOrBuilder>
            getArticleListOrBuilderList() {
            return articleList_;
        }

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        public int getArticleListCount() {
            // Counts elements; zero both when the field was absent and when the list is empty,
            // since the two cannot be told apart.
            return articleList_.size();
        }

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        public PbArticle.Article getArticleList(int index) {
            // Index must lie in the range from 0 to getArticleListCount() - 1; otherwise the
            // list's get throws IndexOutOfBoundsException.
            return articleList_.get(index);
        }

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        public PbArticle.ArticleOrBuilder getArticleListOrBuilder(
            int index) {
            return articleList_.get(index);
        }

        // optional string endJumpTitle = 4;
        public static final int ENDJUMPTITLE_FIELD_NUMBER = 4;
        /**
         * String-or-ByteString holder for field 4. Its presence bit is 0x4 here but 0x8 in the
         * Builder.
         */
        private Object endJumpTitle_;

        /**
         * <code>optional string endJumpTitle = 4;</code>
         */
        public boolean hasEndJumpTitle() {
            // Checks bit 0x4, which in the message means endJumpTitle; the same mask in the
            // Builder means that the list is mutable.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional string endJumpTitle = 4;</code>
         */
        public String getEndJumpTitle() {
            Object ref = endJumpTitle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    endJumpTitle_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string endJumpTitle = 4;</code>
         */
        public com.google.protobuf.ByteString
            getEndJumpTitleBytes() {
            Object ref = endJumpTitle_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                endJumpTitle_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // optional string endJumpColor = 5;
        public static final int ENDJUMPCOLOR_FIELD_NUMBER = 5;
        /**
         * Field 5; presence bit 0x8 here and 0x10 in the Builder.
         */
        private Object endJumpColor_;

        /**
         * <code>optional string endJumpColor = 5;</code>
         */
        public boolean hasEndJumpColor() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>optional string endJumpColor = 5;</code>
         */
        public String getEndJumpColor() {
            Object ref = endJumpColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    endJumpColor_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string endJumpColor = 5;</code>
         */
        public com.google.protobuf.ByteString
            getEndJumpColorBytes() {
            Object ref = endJumpColor_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                endJumpColor_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // optional string endJumpType = 6;
        public static final int ENDJUMPTYPE_FIELD_NUMBER = 6;
        /**
         * Field 6; presence bit 0x10 here and 0x20 in the Builder.
         */
        private Object endJumpType_;

        /**
         * <code>optional string endJumpType = 6;</code>
         */
        public boolean hasEndJumpType() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional string endJumpType = 6;</code>
         */
        public String getEndJumpType() {
            Object ref = endJumpType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    endJumpType_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string endJumpType = 6;</code>
         */
        public com.google.protobuf.ByteString
            getEndJumpTypeBytes() {
            Object ref = endJumpType_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                endJumpType_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // optional string endJumpValue = 7;
        public static final int ENDJUMPVALUE_FIELD_NUMBER = 7;
        /**
         * Field 7; presence bit 0x20 here and 0x40 in the Builder.
         */
        private Object endJumpValue_;

        /**
         * <code>optional string endJumpValue = 7;</code>
         */
        public boolean hasEndJumpValue() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <code>optional string endJumpValue = 7;</code>
         */
        public String getEndJumpValue() {
            Object ref = endJumpValue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    endJumpValue_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string endJumpValue = 7;</code>
         */
        public com.google.protobuf.ByteString
            getEndJumpValueBytes() {
            Object ref = endJumpValue_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                endJumpValue_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // optional string shareUrl = 8;
        public static final int SHAREURL_FIELD_NUMBER = 8;
        /**
         * Field 8; presence bit 0x40 here and 0x80 in the Builder.
         */
        private Object shareUrl_;

        /**
         * <code>optional string shareUrl = 8;</code>
         */
        public boolean hasShareUrl() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <code>optional string shareUrl = 8;</code>
         */
        public String getShareUrl() {
            Object ref = shareUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    shareUrl_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string shareUrl = 8;</code>
         */
        public com.google.protobuf.ByteString
            getShareUrlBytes() {
            Object ref = shareUrl_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                shareUrl_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // optional string sharePic = 9;
        public static final int SHAREPIC_FIELD_NUMBER = 9;
        /**
         * Field 9; presence bit 0x80 here and 0x100 in the Builder.
         */
        private Object sharePic_;

        /**
         * <code>optional string sharePic = 9;</code>
         */
        public boolean hasSharePic() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <code>optional string sharePic = 9;</code>
         */
        public String getSharePic() {
            Object ref = sharePic_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sharePic_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string sharePic = 9;</code>
         */
        public com.google.protobuf.ByteString
            getSharePicBytes() {
            Object ref = sharePic_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                sharePic_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // optional string shareSummary = 10;
        public static final int SHARESUMMARY_FIELD_NUMBER = 10;
        /**
         * Field 10; presence bit 0x100 here and 0x200 in the Builder.
         */
        private Object shareSummary_;

        /**
         * <code>optional string shareSummary = 10;</code>
         */
        public boolean hasShareSummary() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <code>optional string shareSummary = 10;</code>
         */
        public String getShareSummary() {
            Object ref = shareSummary_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    shareSummary_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string shareSummary = 10;</code>
         */
        public com.google.protobuf.ByteString
            getShareSummaryBytes() {
            Object ref = shareSummary_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                shareSummary_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // optional int32 offset = 11;
        public static final int OFFSET_FIELD_NUMBER = 11;
        /**
         * Field 11. getOffset returns 0 when the field is absent, so hasOffset is the only way to
         * tell an absent value from an explicit 0. Presence bit 0x200 here and 0x400 in the
         * Builder.
         */
        private int offset_;

        /**
         * <code>optional int32 offset = 11;</code>
         */
        public boolean hasOffset() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * <code>optional int32 offset = 11;</code>
         */
        public int getOffset() {
            return offset_;
        }

        // optional bool hasMore = 12;
        public static final int HASMORE_FIELD_NUMBER = 12;
        /**
         * Field 12. hasHasMore reports whether the field was present, while getHasMore returns its
         * value, false when absent. Presence bit 0x400 here and 0x800 in the Builder.
         */
        private boolean hasMore_;

        /**
         * <code>optional bool hasMore = 12;</code>
         */
        public boolean hasHasMore() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        /**
         * <code>optional bool hasMore = 12;</code>
         */
        public boolean getHasMore() {
            return hasMore_;
        }

        /**
         * Default values used by the parsing constructor before reading and by the default
         * instance. It leaves bitField0_ alone, so presence is unaffected.
         */
        private void initFields() {
            albumName_ = "";
            albumId_ = "";
            articleList_ = Collections.emptyList();
            endJumpTitle_ = "";
            endJumpColor_ = "";
            endJumpType_ = "";
            endJumpValue_ = "";
            shareUrl_ = "";
            sharePic_ = "";
            shareSummary_ = "";
            offset_ = 0;
            hasMore_ = false;
        }

        /**
         * Cached result of isInitialized: -1 not computed yet, 0 false, 1 true. Caching is sound
         * because a built message does not change.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Checks that both required fields are present and that each nested Article reports itself
         * initialized. The first failure is stored as 0 and returned, so later calls return
         * immediately.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasAlbumName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAlbumId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // An empty articleList passes; one incomplete nested article makes the whole message
            // incomplete.
            for (int i = 0; i < getArticleListCount(); i++) {
                if (!getArticleList(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in ascending field-number order, then the unknown fields. Absent
         * optional fields write nothing, and a missing required field is skipped here rather than
         * reported.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
            // Computes the total size first so it is cached in memoizedSerializedSize, and so are
            // the nested article sizes computed through it. The return value is not needed here.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getAlbumNameBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getAlbumIdBytes());
            }
            // Each article is written as its own field-3 entry, in list order; an empty list
            // writes nothing.
            for (int i = 0; i < articleList_.size(); i++) {
                output.writeMessage(3, articleList_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(4, getEndJumpTitleBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(5, getEndJumpColorBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(6, getEndJumpTypeBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(7, getEndJumpValueBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(8, getShareUrlBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(9, getSharePicBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(10, getShareSummaryBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt32(11, offset_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBool(12, hasMore_);
            }
            // Unrecognized fields from parsing go out last, so a parse-then-write round trip keeps
            // them.
            getUnknownFields().writeTo(output);
        }

        /**
         * Cached wire size, -1 until first computed. Like the initialization cache, it relies on
         * the message not changing.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums the encoded size of each present field, each article and the unknown fields, then
         * caches the total. It must count exactly what writeTo writes, or length-prefixed output
         * would be wrong.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // A bytes field costs tag plus length varint plus payload. For example, a 5-byte
                // albumName costs 1 + 1 + 5 = 7 bytes.
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getAlbumNameBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getAlbumIdBytes());
            }
            for (int i = 0; i < articleList_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, articleList_.get(i));
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(4, getEndJumpTitleBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(5, getEndJumpColorBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(6, getEndJumpTypeBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(7, getEndJumpValueBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(8, getShareUrlBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(9, getSharePicBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(10, getShareSummaryBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // Negative int32 values are sign-extended to a 10-byte varint. For example, an
                // offset of -1 costs 1 + 10 = 11 bytes, while 5 costs 1 + 1 = 2.
                size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(11, offset_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                // A boolean always costs 2 bytes: one tag byte and one value byte.
                size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(12, hasMore_);
            }
            // Included so the total matches writeTo, which appends these bytes.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed version for Java serialization; writeReplace below decides the serialized form.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Defers to the base class, which replaces the object with a proxy carrying the encoded
         * message for Java serialization.
         */
        @Override
        public Object writeReplace()
            throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload delegates to PARSER. It throws InvalidProtocolBufferException on
         * malformed data and also when the result lacks albumName or albumId.
         */
        public static AlbumList parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The extension registry is passed through to nested parsing; this message handles no
         * extensions itself.
         */
        public static AlbumList parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Byte-array variant with the same checks as the ByteString versions.
         */
        public static AlbumList parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AlbumList parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message, so it suits a stream that holds exactly
         * one AlbumList.
         */
        public static AlbumList parseFrom(java.io.InputStream input)
            throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static AlbumList parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes. It returns null when the stream
         * is already at its end, which lets callers loop over several length-prefixed messages.
         */
        public static AlbumList parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AlbumList parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from an existing CodedInputStream, for callers that already hold one around the
         * data.
         */
        public static AlbumList parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static AlbumList parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with every field absent and no parent.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder pre-filled by merging the prototype, so only the prototype's present fields and
         * its articles are copied.
         */
        public static Builder newBuilder(AlbumList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Starts a builder from this message; changes to the builder do not affect this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder tied to a parent builder; the parent is notified when this one changes.
         */
        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.AlbumList}
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessage.Builder<Builder>
            implements AlbumListOrBuilder {
            /**
             * Same descriptor as the message's, so reflection works the same on a builder.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
                return PbAlbumResult.internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_descriptor;
            }

            public FieldAccessorTable
                internalGetFieldAccessorTable() {
                return PbAlbumResult.internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        AlbumList.class, Builder.class);
            }

            // Construct using com.heytap.mid_kit.common.network.pb.PbAlbumResult.AlbumList.newBuilder()
            private Builder() {
                // Only creates the article field builder early when the library-wide flag demands
                // it; otherwise articleList_ starts as the shared empty list.
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When GeneratedMessage.alwaysUseFieldBuilders is set, the nested-list builder is
             * created immediately, so list operations always go through articleListBuilder_.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                    getArticleListFieldBuilder();
                }
            }

            /**
             * Private factory used by newBuilder and clone.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears the matching bits in the Builder's
             * layout, where 0x4 is the list-mutable flag and hasMore uses 0x800. super.clear()
             * lets the base class reset its own state, such as unknown fields.
             */
            public Builder clear() {
                super.clear();
                albumName_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                albumId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                // With no field builder, dropping the list and the mutable bit means the next add
                // copies into a new ArrayList instead of writing into a shared list.
                if (articleListBuilder_ == null) {
                    articleList_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    articleListBuilder_.clear();
                }
                endJumpTitle_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                endJumpColor_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                endJumpType_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                endJumpValue_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                shareUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                sharePic_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                shareSummary_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                offset_ = 0;
                bitField0_ = (bitField0_ & ~0x00000400);
                hasMore_ = false;
                // hasMore's presence bit in the Builder is 0x800, one higher than in the message,
                // because 0x4 is taken by the list flag.
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }

            /**
             * Copies through a partial build, so an incomplete builder can still be cloned.
             * buildPartial also freezes the list, so the clone and this builder share it until one
             * of them adds and copies.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor
                getDescriptorForType() {
                return PbAlbumResult.internal_static_com_heytap_mid_kit_common_network_pb_AlbumList_descriptor;
            }

            public AlbumList getDefaultInstanceForType() {
                return AlbumList.getDefaultInstance();
            }

            /**
             * Like buildPartial, but throws when a required field or a nested article is missing.
             * Use buildPartial to get an incomplete message on purpose.
             */
            public AlbumList build() {
                AlbumList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field into a new message and translates presence bits from the Builder
             * layout to the message layout. The field values themselves are copied whether set or
             * not, so absent fields carry the builder's defaults.
             */
            public AlbumList buildPartial() {
                AlbumList result = new AlbumList(this);
                // Example: a builder with albumName (0x1), endJumpTitle (0x8) and hasMore (0x800)
                // set has 0x809; the loop below produces 0x1 | 0x4 | 0x400 = 0x405 for the
                // message.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.albumName_ = albumName_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.albumId_ = albumId_;
                // Without a field builder the list is wrapped as unmodifiable and the mutable bit
                // is cleared, so message and builder share one list. A later add on this builder
                // then copies first, leaving the built message unchanged.
                if (articleListBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        articleList_ = Collections.unmodifiableList(articleList_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.articleList_ = articleList_;
                } else {
                    // With a field builder, the nested builders are built into an immutable list
                    // for the message.
                    result.articleList_ = articleListBuilder_.build();
                }
                // Builder bit 0x8 for endJumpTitle becomes message bit 0x4; every field from 4 to
                // 12 shifts down one bit the same way.
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.endJumpTitle_ = endJumpTitle_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.endJumpColor_ = endJumpColor_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.endJumpType_ = endJumpType_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.endJumpValue_ = endJumpValue_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.shareUrl_ = shareUrl_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.sharePic_ = sharePic_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.shareSummary_ = shareSummary_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.offset_ = offset_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.hasMore_ = hasMore_;
                // Bits are assigned last, after all values, so the message's has methods match the
                // Builder's state at the time of the call.
                result.bitField0_ = to_bitField0_;
                // Tells the base class a message was built from this builder, so it can notify its
                // parent on later changes.
                onBuilt();
                return result;
            }

            /**
             * Takes the typed path for AlbumList; any other message type goes through the base
             * class's reflective, descriptor-based merge.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof AlbumList) {
                    return mergeFrom((AlbumList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges field by field: present singular fields overwrite this builder's values,
             * absent ones leave them, and articles are appended.
             */
            public Builder mergeFrom(AlbumList other) {
                // Merging the shared default instance changes nothing, so it returns early.
                if (other == AlbumList.getDefaultInstance()) return this;
                // Copies the stored object, String or ByteString, without decoding it.
                if (other.hasAlbumName()) {
                    bitField0_ |= 0x00000001;
                    albumName_ = other.albumName_;
                    onChanged();
                }
                if (other.hasAlbumId()) {
                    bitField0_ |= 0x00000002;
                    albumId_ = other.albumId_;
                    onChanged();
                }
                // Repeated fields append rather than replace, so merging the same message twice
                // doubles its articles.
                if (articleListBuilder_ == null) {
                    if (!other.articleList_.isEmpty()) {
                        // An empty local list is replaced by the other message's unmodifiable list
                        // without copying. Clearing the mutable bit forces a copy before any later
                        // change.
                        if (articleList_.isEmpty()) {
                            articleList_ = other.articleList_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureArticleListIsMutable();
                            articleList_.addAll(other.articleList_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.articleList_.isEmpty()) {
                        // An empty field builder is thrown away and the other list adopted
                        // directly. It is rebuilt over that list only when the library-wide flag
                        // requires field builders.
                        if (articleListBuilder_.isEmpty()) {
                            articleListBuilder_.dispose();
                            articleListBuilder_ = null;
                            articleList_ = other.articleList_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            articleListBuilder_ =
                                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                    getArticleListFieldBuilder() : null;
                        } else {
                            // Otherwise each of the other's articles is added to the field
                            // builder, after the existing ones.
                            articleListBuilder_.addAllMessages(other.articleList_);
                        }
                    }
                }
                if (other.hasEndJumpTitle()) {
                    bitField0_ |= 0x00000008;
                    endJumpTitle_ = other.endJumpTitle_;
                    onChanged();
                }
                if (other.hasEndJumpColor()) {
                    bitField0_ |= 0x00000010;
                    endJumpColor_ = other.endJumpColor_;
                    onChanged();
                }
                if (other.hasEndJumpType()) {
                    bitField0_ |= 0x00000020;
                    endJumpType_ = other.endJumpType_;
                    onChanged();
                }
                if (other.hasEndJumpValue()) {
                    bitField0_ |= 0x00000040;
                    endJumpValue_ = other.endJumpValue_;
                    onChanged();
                }
                if (other.hasShareUrl()) {
                    bitField0_ |= 0x00000080;
                    shareUrl_ = other.shareUrl_;
                    onChanged();
                }
                if (other.hasSharePic()) {
                    bitField0_ |= 0x00000100;
                    sharePic_ = other.sharePic_;
                    onChanged();
                }
                if (other.hasShareSummary()) {
                    bitField0_ |= 0x00000200;
                    shareSummary_ = other.shareSummary_;
                    onChanged();
                }
                if (other.hasOffset()) {
                    // Goes through the setter, which sets the Builder's 0x400 bit and notifies
                    // listeners.
                    setOffset(other.getOffset());
                }
                if (other.hasHasMore()) {
                    setHasMore(other.getHasMore());
                }
                // Unknown fields from the other message are merged into this builder's set.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same rules as the message's isInitialized, but not cached, because the builder can
             * still change between calls.
             */
            public final boolean isInitialized() {
                if (!hasAlbumName()) {

                    return false;
                }
                if (!hasAlbumId()) {

                    return false;
                }
                for (int i = 0; i < getArticleListCount(); i++) {
                    if (!getArticleList(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a message and merges it into this builder, so fields already set here survive
             * unless the input overwrites them.
             */
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
                AlbumList parsedMessage = null;
                try {
                    // Required fields are not checked here; build() reports them later if they are
                    // still missing.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Keeps the partial message attached to the exception before rethrowing it.
                    parsedMessage = (AlbumList) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Runs before the exception leaves this method, so whatever was read before a
                    // failure is still merged into the builder.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence bits: 0x1 albumName, 0x2 albumId, 0x4 list-mutable flag, then 0x8
             * through 0x800 for fields 4 to 12.
             */
            private int bitField0_;

            // required string albumName = 1;
            private Object albumName_ = "";

            /**
             * <code>required string albumName = 1;</code>
             */
            public boolean hasAlbumName() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required string albumName = 1;</code>
             */
            public String getAlbumName() {
                // Unlike the message getter, this caches the decoded String without checking
                // UTF-8, so invalid bytes are replaced by their decoded form from then on.
                Object ref = albumName_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                        .toStringUtf8();
                    albumName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string albumName = 1;</code>
             */
            public com.google.protobuf.ByteString
                getAlbumNameBytes() {
                // Encodes and caches the bytes; later calls return the same ByteString until a
                // setter or getAlbumName replaces it.
                Object ref = albumName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    albumName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>required string albumName = 1;</code>
             */
            public Builder setAlbumName(
                String value) {
                // Null is rejected up front, so albumName_ never holds null.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                albumName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string albumName = 1;</code>
             */
            public Builder clearAlbumName() {
                // Restores the default instance's value and clears the presence bit, so a later
                // build() fails the required-field check until the name is set again.
                bitField0_ = (bitField0_ & ~0x00000001);
                albumName_ = getDefaultInstance().getAlbumName();
                onChanged();
                return this;
            }

            /**
             * <code>required string albumName = 1;</code>
             */
            public Builder setAlbumNameBytes(
                com.google.protobuf.ByteString value) {
                // Stores the bytes as given with no UTF-8 check; they are decoded only when a
                // String getter is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                albumName_ = value;
                onChanged();
                return this;
            }

            // required string albumId = 2;
            private Object albumId_ = "";

            /**
             * <code>required string albumId = 2;</code>
             */
            public boolean hasAlbumId() {
                // Bit 0x2 is albumId in both layouts, so buildPartial copies it unchanged.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string albumId = 2;</code>
             */
            public String getAlbumId() {
                // Same uncached UTF-8 decoding as getAlbumName.
                Object ref = albumId_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                        .toStringUtf8();
                    albumId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string albumId = 2;</code>
             */
            public com.google.protobuf.ByteString
                getAlbumIdBytes() {
                Object ref = albumId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    albumId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>required string albumId = 2;</code>
             */
            public Builder setAlbumId(
                String value) {
                // Rejects null like setAlbumName.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                albumId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string albumId = 2;</code>
             */
            public Builder clearAlbumId() {
                // Clearing this required field makes build() throw until it is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                albumId_ = getDefaultInstance().getAlbumId();
                onChanged();
                return this;
            }

            /**
             * <code>required string albumId = 2;</code>
             */
            public Builder setAlbumIdBytes(
                com.google.protobuf.ByteString value) {
                // Raw bytes stored unvalidated, as in setAlbumNameBytes.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                albumId_ = value;
                onChanged();
                return this;
            }

            // repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;
            private List<PbArticle.Article> articleList_ =
                Collections.emptyList();

            /**
             * Copy-on-write for the plain list. While bit 0x4 is clear the list may be shared with
             * a built message, another message or the empty-list constant. The first change copies
             * it into a private ArrayList and sets the bit, and later changes reuse that copy.
             */
            private void ensureArticleListIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    articleList_ = new ArrayList<PbArticle.Article>(articleList_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * Once created, it owns the articles and articleList_ is null; every list method below
             * therefore checks this field first to decide which storage to use.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                PbArticle.Article, PbArticle.Article.Builder, PbArticle.ArticleOrBuilder> articleListBuilder_;

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public List<PbArticle.Article> getArticleListList() {
                // Wraps the plain list so callers cannot add to it and bypass the copy-on-write
                // flag.
                if (articleListBuilder_ == null) {
                    return Collections.unmodifiableList(articleList_);
                } else {
                    return articleListBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public int getArticleListCount() {
                // Counts from whichever storage is active.
                if (articleListBuilder_ == null) {
                    return articleList_.size();
                } else {
                    return articleListBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public PbArticle.Article getArticleList(int index) {
                if (articleListBuilder_ == null) {
                    return articleList_.get(index);
                } else {
                    return articleListBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public Builder setArticleList(
                int index, PbArticle.Article value) {
                // Replaces the element at an existing index; an index outside the current size
                // throws from the list's set.
                if (articleListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureArticleListIsMutable();
                    articleList_.set(index, value);
                    onChanged();
                } else {
                    articleListBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public Builder setArticleList(
                int index, PbArticle.Article.Builder builderForValue) {
                // Builds the given Article builder at the moment of the call; later changes to
                // that builder do not reach this list.
                if (articleListBuilder_ == null) {
                    ensureArticleListIsMutable();
                    articleList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    articleListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public Builder addArticleList(PbArticle.Article value) {
                // Appends at the end. In the plain-list path null is rejected before the list is
                // copied.
                if (articleListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureArticleListIsMutable();
                    articleList_.add(value);
                    onChanged();
                } else {
                    articleListBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public Builder addArticleList(
                int index, PbArticle.Article value) {
                // Inserts at the index and shifts later elements right; the index may equal the
                // current size.
                if (articleListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureArticleListIsMutable();
                    articleList_.add(index, value);
                    onChanged();
                } else {
                    articleListBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public Builder addArticleList(
                PbArticle.Article.Builder builderForValue) {
                // Builds the given builder now and appends the result.
                if (articleListBuilder_ == null) {
                    ensureArticleListIsMutable();
                    articleList_.add(builderForValue.build());
                    onChanged();
                } else {
                    articleListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public Builder addArticleList(
                int index, PbArticle.Article.Builder builderForValue) {
                // Builds the given builder now and inserts the result at the index.
                if (articleListBuilder_ == null) {
                    ensureArticleListIsMutable();
                    articleList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    articleListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public Builder addAllArticleList(
                Iterable<? extends PbArticle.Article> values) {
                // Appends every value in iteration order, after making sure the list is private to
                // this builder.
                if (articleListBuilder_ == null) {
                    ensureArticleListIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, articleList_);
                    onChanged();
                } else {
                    articleListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public Builder clearArticleList() {
                // Replaces the list with the empty constant and drops the mutable bit, so the next
                // add allocates a new list.
                if (articleListBuilder_ == null) {
                    articleList_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    articleListBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public Builder removeArticleList(int index) {
                // Removes one element and shifts later ones left; the index must be inside the
                // current range.
                if (articleListBuilder_ == null) {
                    ensureArticleListIsMutable();
                    articleList_.remove(index);
                    onChanged();
                } else {
                    articleListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public PbArticle.Article.Builder getArticleListBuilder(
                int index) {
                // Switches this builder to field-builder storage for good and returns an editable
                // builder for the element, whose changes show up in later builds.
                return getArticleListFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public PbArticle.ArticleOrBuilder getArticleListOrBuilder(
                int index) {
                // Returns the stored message in the plain-list path, or a message-or-builder view
                // when a field builder is active.
                if (articleListBuilder_ == null) {
                    return articleList_.get(index);
                } else {
                    return articleListBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public List<? extends PbArticle.ArticleOrBuilder>
                getArticleListOrBuilderList() {
                // Read-only view over whichever storage is active.
                if (articleListBuilder_ != null) {
                    return articleListBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(articleList_);
                }
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public PbArticle.Article.Builder addArticleListBuilder() {
                // Appends a builder seeded from the default Article and returns it for editing. It
                // also switches this builder to field-builder storage.
                return getArticleListFieldBuilder().addBuilder(
                    PbArticle.Article.getDefaultInstance());
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public PbArticle.Article.Builder addArticleListBuilder(
                int index) {
                // Inserts a default-seeded Article builder at the index and returns it.
                return getArticleListFieldBuilder().addBuilder(
                    index, PbArticle.Article.getDefaultInstance());
            }

            /**
             * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
             */
            public List<PbArticle.Article.Builder>
                getArticleListBuilderList() {
                // Returns the live list of element builders, creating the field builder if needed.
                return getArticleListFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder on first call from the current list. It passes whether
             * that list is private (bit 0x4), so the field builder knows whether it must copy
             * before changing the list.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                PbArticle.Article, PbArticle.Article.Builder, PbArticle.ArticleOrBuilder>
                getArticleListFieldBuilder() {
                if (articleListBuilder_ == null) {
                    articleListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                        PbArticle.Article, PbArticle.Article.Builder, PbArticle.ArticleOrBuilder>(
                        articleList_,
                        ((bitField0_ & 0x00000004) == 0x00000004),
                        getParentForChildren(),
                        isClean());
                    // Nulling the plain list makes the field builder the only owner, so stale
                    // writes through articleList_ fail fast instead of going unseen.
                    articleList_ = null;
                }
                return articleListBuilder_;
            }

            // optional string endJumpTitle = 4;
            private Object endJumpTitle_ = "";

            /**
             * <code>optional string endJumpTitle = 4;</code>
             */
            public boolean hasEndJumpTitle() {
                // Builder bit 0x8; buildPartial maps it to the message's 0x4.
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>optional string endJumpTitle = 4;</code>
             */
            public String getEndJumpTitle() {
                // Decodes and caches the bytes without a UTF-8 check, as the other Builder string
                // getters do.
                Object ref = endJumpTitle_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                        .toStringUtf8();
                    endJumpTitle_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string endJumpTitle = 4;</code>
             */
            public com.google.protobuf.ByteString
                getEndJumpTitleBytes() {
                Object ref = endJumpTitle_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    endJumpTitle_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string endJumpTitle = 4;</code>
             */
            public Builder setEndJumpTitle(
                String value) {
                // Null is rejected, so the field always holds a String or ByteString.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                endJumpTitle_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string endJumpTitle = 4;</code>
             */
            public Builder clearEndJumpTitle() {
                // Resets to the default instance's value and clears bit 0x8; buildPartial then
                // leaves the message's bit 0x4 clear.
                bitField0_ = (bitField0_ & ~0x00000008);
                endJumpTitle_ = getDefaultInstance().getEndJumpTitle();
                onChanged();
                return this;
            }

            /**
             * <code>optional string endJumpTitle = 4;</code>
             */
            public Builder setEndJumpTitleBytes(
                com.google.protobuf.ByteString value) {
                // Raw bytes are stored without validation and decoded later on demand.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                endJumpTitle_ = value;
                onChanged();
                return this;
            }

            // optional string endJumpColor = 5;
            private Object endJumpColor_ = "";

            /**
             * <code>optional string endJumpColor = 5;</code>
             */
            public boolean hasEndJumpColor() {
                // Builder bit 0x10, mapped to the message's 0x8.
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <code>optional string endJumpColor = 5;</code>
             */
            public String getEndJumpColor() {
                Object ref = endJumpColor_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                        .toStringUtf8();
                    endJumpColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string endJumpColor = 5;</code>
             */
            public com.google.protobuf.ByteString
                getEndJumpColorBytes() {
                Object ref = endJumpColor_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    endJumpColor_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string endJumpColor = 5;</code>
             */
            public Builder setEndJumpColor(
                String value) {
                // Sets bit 0x10 and notifies listeners through onChanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                endJumpColor_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string endJumpColor = 5;</code>
             */
            public Builder clearEndJumpColor() {
                // Clears bit 0x10 and restores the default value.
                bitField0_ = (bitField0_ & ~0x00000010);
                endJumpColor_ = getDefaultInstance().getEndJumpColor();
                onChanged();
                return this;
            }

            /**
             * <code>optional string endJumpColor = 5;</code>
             */
            public Builder setEndJumpColorBytes(
                com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                endJumpColor_ = value;
                onChanged();
                return this;
            }

            // optional string endJumpType = 6;
            private Object endJumpType_ = "";

            /**
             * <code>optional string endJumpType = 6;</code>
             */
            public boolean hasEndJumpType() {
                // Builder bit 0x20, mapped to the message's 0x10.
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <code>optional string endJumpType = 6;</code>
             */
            public String getEndJumpType() {
                Object ref = endJumpType_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                        .toStringUtf8();
                    endJumpType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string endJumpType = 6;</code>
             */
            public com.google.protobuf.ByteString
                getEndJumpTypeBytes() {
                Object ref = endJumpType_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    endJumpType_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string endJumpType = 6;</code>
             */
            public Builder setEndJumpType(
                String value) {
                // Sets bit 0x20; null is rejected first.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                endJumpType_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string endJumpType = 6;</code>
             */
            public Builder clearEndJumpType() {
                // Clears bit 0x20 and restores the default value.
                bitField0_ = (bitField0_ & ~0x00000020);
                endJumpType_ = getDefaultInstance().getEndJumpType();
                onChanged();
                return this;
            }

            /**
             * <code>optional string endJumpType = 6;</code>
             */
            public Builder setEndJumpTypeBytes(
                com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                endJumpType_ = value;
                onChanged();
                return this;
            }

            // optional string endJumpValue = 7;
            private Object endJumpValue_ = "";

            /**
             * <code>optional string endJumpValue = 7;</code>
             */
            public boolean hasEndJumpValue() {
                // Builder bit 0x40, mapped to the message's 0x20.
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <code>optional string endJumpValue = 7;</code>
             */
            public String getEndJumpValue() {
                Object ref = endJumpValue_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                        .toStringUtf8();
                    endJumpValue_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string endJumpValue = 7;</code>
             */
            public com.google.protobuf.ByteString
                getEndJumpValueBytes() {
                Object ref = endJumpValue_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    endJumpValue_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string endJumpValue = 7;</code>
             */
            public Builder setEndJumpValue(
                String value) {
                // Sets bit 0x40 after the null check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                endJumpValue_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string endJumpValue = 7;</code>
             */
            public Builder clearEndJumpValue() {
                // Clears bit 0x40 and restores the default value.
                bitField0_ = (bitField0_ & ~0x00000040);
                endJumpValue_ = getDefaultInstance().getEndJumpValue();
                onChanged();
                return this;
            }

            /**
             * <code>optional string endJumpValue = 7;</code>
             */
            public Builder setEndJumpValueBytes(
                com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                endJumpValue_ = value;
                onChanged();
                return this;
            }

            // optional string shareUrl = 8;
            private Object shareUrl_ = "";

            /**
             * <code>optional string shareUrl = 8;</code>
             */
            public boolean hasShareUrl() {
                // Builder bit 0x80, mapped to the message's 0x40.
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <code>optional string shareUrl = 8;</code>
             */
            public String getShareUrl() {
                Object ref = shareUrl_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                        .toStringUtf8();
                    shareUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string shareUrl = 8;</code>
             */
            public com.google.protobuf.ByteString
                getShareUrlBytes() {
                Object ref = shareUrl_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    shareUrl_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string shareUrl = 8;</code>
             */
            public Builder setShareUrl(
                String value) {
                // Sets bit 0x80 after the null check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                shareUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string shareUrl = 8;</code>
             */
            public Builder clearShareUrl() {
                // Clears bit 0x80 and restores the default value.
                bitField0_ = (bitField0_ & ~0x00000080);
                shareUrl_ = getDefaultInstance().getShareUrl();
                onChanged();
                return this;
            }

            /**
             * <code>optional string shareUrl = 8;</code>
             */
            public Builder setShareUrlBytes(
                com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                shareUrl_ = value;
                onChanged();
                return this;
            }

            // optional string sharePic = 9;
            private Object sharePic_ = "";

            /**
             * <code>optional string sharePic = 9;</code>
             */
            public boolean hasSharePic() {
                // Builder bit 0x100, mapped to the message's 0x80.
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * <code>optional string sharePic = 9;</code>
             */
            public String getSharePic() {
                Object ref = sharePic_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                        .toStringUtf8();
                    sharePic_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string sharePic = 9;</code>
             */
            public com.google.protobuf.ByteString
                getSharePicBytes() {
                Object ref = sharePic_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    sharePic_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string sharePic = 9;</code>
             */
            public Builder setSharePic(
                String value) {
                // Sets bit 0x100 after the null check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                sharePic_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string sharePic = 9;</code>
             */
            public Builder clearSharePic() {
                // Clears bit 0x100 and restores the default value.
                bitField0_ = (bitField0_ & ~0x00000100);
                sharePic_ = getDefaultInstance().getSharePic();
                onChanged();
                return this;
            }

            /**
             * <code>optional string sharePic = 9;</code>
             */
            public Builder setSharePicBytes(
                com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                sharePic_ = value;
                onChanged();
                return this;
            }

            // optional string shareSummary = 10;
            private Object shareSummary_ = "";

            /**
             * <code>optional string shareSummary = 10;</code>
             */
            public boolean hasShareSummary() {
                // Builder bit 0x200, mapped to the message's 0x100.
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * <code>optional string shareSummary = 10;</code>
             */
            public String getShareSummary() {
                Object ref = shareSummary_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref)
                        .toStringUtf8();
                    shareSummary_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string shareSummary = 10;</code>
             */
            public com.google.protobuf.ByteString
                getShareSummaryBytes() {
                Object ref = shareSummary_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    shareSummary_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string shareSummary = 10;</code>
             */
            public Builder setShareSummary(
                String value) {
                // Sets bit 0x200 after the null check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                shareSummary_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string shareSummary = 10;</code>
             */
            public Builder clearShareSummary() {
                // Clears bit 0x200 and restores the default value.
                bitField0_ = (bitField0_ & ~0x00000200);
                shareSummary_ = getDefaultInstance().getShareSummary();
                onChanged();
                return this;
            }

            /**
             * <code>optional string shareSummary = 10;</code>
             */
            public Builder setShareSummaryBytes(
                com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                shareSummary_ = value;
                onChanged();
                return this;
            }

            // optional int32 offset = 11;
            private int offset_;

            /**
             * <code>optional int32 offset = 11;</code>
             */
            public boolean hasOffset() {
                // Builder bit 0x400, mapped to the message's 0x200.
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            /**
             * <code>optional int32 offset = 11;</code>
             */
            public int getOffset() {
                return offset_;
            }

            /**
             * <code>optional int32 offset = 11;</code>
             */
            public Builder setOffset(int value) {
                // Any int is accepted, negatives included; writing a negative value later costs
                // ten varint bytes.
                bitField0_ |= 0x00000400;
                offset_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 offset = 11;</code>
             */
            public Builder clearOffset() {
                // Clears bit 0x400 and resets the value to 0, so an absent offset and an explicit
                // 0 then differ only by the bit.
                bitField0_ = (bitField0_ & ~0x00000400);
                offset_ = 0;
                onChanged();
                return this;
            }

            // optional bool hasMore = 12;
            private boolean hasMore_;

            /**
             * <code>optional bool hasMore = 12;</code>
             */
            public boolean hasHasMore() {
                // Builder bit 0x800, mapped to the message's 0x400.
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            /**
             * <code>optional bool hasMore = 12;</code>
             */
            public boolean getHasMore() {
                return hasMore_;
            }

            /**
             * <code>optional bool hasMore = 12;</code>
             */
            public Builder setHasMore(boolean value) {
                // Sets bit 0x800, so an explicit false is still written by the built message.
                bitField0_ |= 0x00000800;
                hasMore_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional bool hasMore = 12;</code>
             */
            public Builder clearHasMore() {
                // Clears bit 0x800 and resets the value to false.
                bitField0_ = (bitField0_ & ~0x00000800);
                hasMore_ = false;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:com.heytap.mid_kit.common.network.pb.AlbumList)
        }

        static {
            // Creates the shared default instance without running initFields in the constructor,
            // then fills its defaults. Its bitField0_ stays 0, so every has method on it returns
            // false.
            defaultInstance = new AlbumList(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:com.heytap.mid_kit.common.network.pb.AlbumList)
    }

    /**
     * Read-only view implemented by both AlbumList and its Builder, so code that only reads fields
     * can accept either without building a message first.
     */
    public interface AlbumListOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

        // required string albumName = 1;

        /**
         * <code>required string albumName = 1;</code>
         */
        boolean hasAlbumName();

        /**
         * <code>required string albumName = 1;</code>
         */
        String getAlbumName();

        /**
         * <code>required string albumName = 1;</code>
         */
        com.google.protobuf.ByteString
            getAlbumNameBytes();

        // required string albumId = 2;

        /**
         * <code>required string albumId = 2;</code>
         */
        boolean hasAlbumId();

        /**
         * <code>required string albumId = 2;</code>
         */
        String getAlbumId();

        /**
         * <code>required string albumId = 2;</code>
         */
        com.google.protobuf.ByteString
            getAlbumIdBytes();

        // repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        List<PbArticle.Article>
            getArticleListList();

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        PbArticle.Article getArticleList(int index);

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        int getArticleListCount();

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        List<? extends PbArticle.ArticleOrBuilder>
            getArticleListOrBuilderList();

        /**
         * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articleList = 3;</code>
         */
        PbArticle.ArticleOrBuilder getArticleListOrBuilder(
            int index);

        // optional string endJumpTitle = 4;

        /**
         * <code>optional string endJumpTitle = 4;</code>
         */
        boolean hasEndJumpTitle();

        /**
         * <code>optional string endJumpTitle = 4;</code>
         */
        String getEndJumpTitle();

        /**
         * <code>optional string endJumpTitle = 4;</code>
         */
        com.google.protobuf.ByteString
            getEndJumpTitleBytes();

        // optional string endJumpColor = 5;

        /**
         * <code>optional string endJumpColor = 5;</code>
         */
        boolean hasEndJumpColor();

        /**
         * <code>optional string endJumpColor = 5;</code>
         */
        String getEndJumpColor();

        /**
         * <code>optional string endJumpColor = 5;</code>
         */
        com.google.protobuf.ByteString
            getEndJumpColorBytes();

        // optional string endJumpType = 6;

        /**
         * <code>optional string endJumpType = 6;</code>
         */
        boolean hasEndJumpType();

        /**
         * <code>optional string endJumpType = 6;</code>
         */
        String getEndJumpType();

        /**
         * <code>optional string endJumpType = 6;</code>
         */
        com.google.protobuf.ByteString
            getEndJumpTypeBytes();

        // optional string endJumpValue = 7;

        /**
         * <code>optional string endJumpValue = 7;</code>
         */
        boolean hasEndJumpValue();

        /**
         * <code>optional string endJumpValue = 7;</code>
         */
        String getEndJumpValue();

        /**
         * <code>optional string endJumpValue = 7;</code>
         */
        com.google.protobuf.ByteString
            getEndJumpValueBytes();

        // optional string shareUrl = 8;

        /**
         * <code>optional string shareUrl = 8;</code>
         */
        boolean hasShareUrl();

        /**
         * <code>optional string shareUrl = 8;</code>
         */
        String getShareUrl();

        /**
         * <code>optional string shareUrl = 8;</code>
         */
        com.google.protobuf.ByteString
            getShareUrlBytes();

        // optional string sharePic = 9;

        /**
         * <code>optional string sharePic = 9;</code>
         */
        boolean hasSharePic();

        /**
         * <code>optional string sharePic = 9;</code>
         */
        String getSharePic();

        /**
         * <code>optional string sharePic = 9;</code>
         */
        com.google.protobuf.ByteString
            getSharePicBytes();

        // optional string shareSummary = 10;

        /**
         * <code>optional string shareSummary = 10;</code>
         */
        boolean hasShareSummary();

        /**
         * <code>optional string shareSummary = 10;</code>
         */
        String getShareSummary();

        /**
         * <code>optional string shareSummary = 10;</code>
         */
        com.google.protobuf.ByteString
            getShareSummaryBytes();

        // optional int32 offset = 11;

        /**
         * <code>optional int32 offset = 11;</code>
         */
        boolean hasOffset();

        /**
         * <code>optional int32 offset = 11;</code>
         */
        int getOffset();

        // optional bool hasMore = 12;

        /**
         * <code>optional bool hasMore = 12;</code>
         */
        boolean hasHasMore();

        /**
         * <code>optional bool hasMore = 12;</code>
         */
        boolean getHasMore();
    }
}
