package com.heytap.video.pb.list;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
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
import java.util.Objects;

public final class PbVideoPageList {
    private static Descriptors.Descriptor internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable;

    public interface SortTypeOrBuilder
            extends MessageOrBuilder {

        String getSortName();

        ByteString getSortNameBytes();

        int getSortType();

        boolean hasSortName();

        boolean hasSortType();
    }

    public interface VideoPageListV3OrBuilder
            extends MessageOrBuilder {

        String getCode();

        ByteString getCodeBytes();

        VideoDrawer getElements(int index);

        int getElementsCount();

        List<VideoDrawer> getElementsList();

        VideoDrawerOrBuilder getElementsOrBuilder(int index);

        List<? extends VideoDrawerOrBuilder> getElementsOrBuilderList();

        boolean getHasMore();

        int getLinkType();

        String getLinkValue();

        ByteString getLinkValueBytes();

        int getOffset();

        String getTitle();

        ByteString getTitleBytes();

        String getTransparent();

        ByteString getTransparentBytes();

        boolean hasCode();

        boolean hasHasMore();

        boolean hasLinkType();

        boolean hasLinkValue();

        boolean hasOffset();

        boolean hasTitle();

        boolean hasTransparent();
    }

    public interface VideoDrawerOrBuilder
            extends MessageOrBuilder {

        int getAiSource();

        long getCacheTime();

        String getCode();

        ByteString getCodeBytes();

        int getContentTemplateAutoMatch();

        String getContentTemplateCode();

        ByteString getContentTemplateCodeBytes();

        VideoDrawerItem getContents(int index);

        int getContentsCount();

        List<VideoDrawerItem> getContentsList();

        VideoDrawerItemOrBuilder getContentsOrBuilder(int index);

        List<? extends VideoDrawerItemOrBuilder> getContentsOrBuilderList();

        String getDataType();

        ByteString getDataTypeBytes();

        String getDeepLink();

        ByteString getDeepLinkBytes();

        int getFavoriteStatus();

        boolean getHasMore();

        String getHitStrategyId();

        ByteString getHitStrategyIdBytes();

        int getImageSwitch();

        int getImmerseSwitch();

        boolean getIsShowOperationPosition();

        int getLayoutImageLinkType();

        String getLayoutImageLinkValue();

        ByteString getLayoutImageLinkValueBytes();

        String getLayoutImgUrl();

        ByteString getLayoutImgUrlBytes();

        String getLayoutSubTitle();

        ByteString getLayoutSubTitleBytes();

        String getLayoutTitle();

        ByteString getLayoutTitleBytes();

        String getMemberChannelId();

        ByteString getMemberChannelIdBytes();

        String getMemberType();

        ByteString getMemberTypeBytes();

        int getNextPageIndex();

        String getOperationPositionDpLink();

        ByteString getOperationPositionDpLinkBytes();

        int getOperationPositionLinkType();

        String getOperationPositionLinkValue();

        ByteString getOperationPositionLinkValueBytes();

        String getOperationPositionName();

        ByteString getOperationPositionNameBytes();

        int getOperationPositionType();

        String getProgramTypes();

        ByteString getProgramTypesBytes();

        String getRelatedDrawerCode();

        ByteString getRelatedDrawerCodeBytes();

        String getRelatedDrawerType();

        ByteString getRelatedDrawerTypeBytes();

        int getShowLine();

        boolean getShowTitle();

        SortType getSortTypeList(int index);

        int getSortTypeListCount();

        List<SortType> getSortTypeListList();

        SortTypeOrBuilder getSortTypeListOrBuilder(int index);

        List<? extends SortTypeOrBuilder> getSortTypeListOrBuilderList();

        String getTitle();

        ByteString getTitleBytes();

        String getTransparent();

        ByteString getTransparentBytes();

        boolean hasAiSource();

        boolean hasCacheTime();

        boolean hasCode();

        boolean hasContentTemplateAutoMatch();

        boolean hasContentTemplateCode();

        boolean hasDataType();

        boolean hasDeepLink();

        boolean hasFavoriteStatus();

        boolean hasHasMore();

        boolean hasHitStrategyId();

        boolean hasImageSwitch();

        boolean hasImmerseSwitch();

        boolean hasIsShowOperationPosition();

        boolean hasLayoutImageLinkType();

        boolean hasLayoutImageLinkValue();

        boolean hasLayoutImgUrl();

        boolean hasLayoutSubTitle();

        boolean hasLayoutTitle();

        boolean hasMemberChannelId();

        boolean hasMemberType();

        boolean hasNextPageIndex();

        boolean hasOperationPositionDpLink();

        boolean hasOperationPositionLinkType();

        boolean hasOperationPositionLinkValue();

        boolean hasOperationPositionName();

        boolean hasOperationPositionType();

        boolean hasProgramTypes();

        boolean hasRelatedDrawerCode();

        boolean hasRelatedDrawerType();

        boolean hasShowLine();

        boolean hasShowTitle();

        boolean hasTitle();

        boolean hasTransparent();
    }

    public static final class VideoPageListV3 extends GeneratedMessage implements VideoPageListV3OrBuilder {
        /**
         * These are the protobuf field numbers used on the wire. They are not the presence bit
         * values in bitField0_.
         */
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int ELEMENTS_FIELD_NUMBER = 5;
        public static final int HASMORE_FIELD_NUMBER = 8;
        public static final int LINKTYPE_FIELD_NUMBER = 3;
        public static final int LINKVALUE_FIELD_NUMBER = 4;
        public static final int OFFSET_FIELD_NUMBER = 6;
        public static final int TITLE_FIELD_NUMBER = 2;
        public static final int TRANSPARENT_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0;
        /**
         * Every parseFrom and parseDelimitedFrom overload goes through this parser, which builds
         * the message through the private stream constructor.
         */
        public static Parser<VideoPageListV3> PARSER = new com.google.protobuf.AbstractParser<VideoPageListV3>() {
            @Override
            public VideoPageListV3 parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new VideoPageListV3(codedInputStream, extensionRegistryLite);
            }
        };
        /**
         * PARSER is declared above this line, so it is already assigned when the default instance
         * is built during class initialisation.
         */
        private static final VideoPageListV3 defaultInstance = new VideoPageListV3(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int bitField0_;
        private boolean hasMore_;
        private Object transparent_;
        private int offset_;
        private List<VideoDrawer> elements_;
        private Object linkValue_;
        private int linkType_;
        private Object title_;
        private Object code_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        /**
         * The builder's unknown fields are taken as they are. Field values and presence bits are
         * not set in this constructor.
         */
        private VideoPageListV3(GeneratedMessage.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = (byte) -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        /**
         * This constructor is used only for the default instance. Its fields are filled by the
         * static block rather than here.
         */
        private VideoPageListV3(boolean noInit) {
            memoizedIsInitialized = (byte) -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Scalars reset to 0 or false and text fields reset to the empty string. elements_ points
         * at the shared immutable empty list until something is added.
         */
        private void initFields() {
            code_ = "";
            title_ = "";
            linkType_ = 0;
            linkValue_ = "";
            elements_ = Collections.emptyList();
            offset_ = 0;
            transparent_ = "";
            hasMore_ = false;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static VideoPageListV3 getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Reads a length prefix and then that many bytes, so several messages can be read one
         * after another from one stream.
         */
        public static VideoPageListV3 parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static VideoPageListV3 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static VideoPageListV3 parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static VideoPageListV3 parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static VideoPageListV3 parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static VideoPageListV3 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static VideoPageListV3 parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static VideoPageListV3 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        /**
         * Text fields hold either a String or the raw ByteString read from the wire. Decoding
         * happens on first access. The String is cached only when the bytes are valid UTF-8, so
         * malformed input keeps its original bytes for a later serialisation instead of being
         * replaced by the lossy decoding.
         */
        @Override
        public String getCode() {
            Object object = code_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString byteString = (ByteString) object;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                code_ = stringUtf8;
            }
            return stringUtf8;
        }

        /**
         * Encodes the String once and stores the ByteString, so repeated size and write passes
         * reuse the same bytes. The field may switch between String and ByteString forms over its
         * lifetime, and both getters must accept either.
         */
        @Override
        public ByteString getCodeBytes() {
            Object object = code_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) object);
            code_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
        }

        @Override
        public String getLinkValue() {
            Object object = linkValue_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString byteString = (ByteString) object;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                linkValue_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getLinkValueBytes() {
            Object object = linkValue_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) object);
            linkValue_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public VideoPageListV3 getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * The size is computed once and memoised, with -1 meaning "not yet computed". This is only
         * sound because the message cannot change after construction.
         */
        @Override
        public int getSerializedSize() {
            int cachedSize = memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int computeBytesSize = 0;
            // Scalar and text fields count only when their presence bit is set, so an explicitly
            // set default such as an empty code still takes space. Bits map to fields as follows:
            // 1 is code, 2 title, 4 linkType, 8 linkValue, 16 offset, 32 transparent and 64
            // hasMore.
            if ((bitField0_ & 1) == 1) {
                computeBytesSize = 0 + CodedOutputStream.computeBytesSize(1, getCodeBytes());
            }
            if ((bitField0_ & 2) == 2) {
                computeBytesSize += CodedOutputStream.computeBytesSize(2, getTitleBytes());
            }
            if ((bitField0_ & 4) == 4) {
                computeBytesSize += CodedOutputStream.computeInt32Size(3, linkType_);
            }
            if ((bitField0_ & 8) == 8) {
                computeBytesSize += CodedOutputStream.computeBytesSize(4, getLinkValueBytes());
            }
            // Repeated elements have no presence bit. An empty list adds nothing, and each
            // VideoDrawer adds its tag, its length prefix and its own size.
            for (int index = 0; index < elements_.size(); index++) {
                computeBytesSize += CodedOutputStream.computeMessageSize(5, elements_.get(index));
            }
            if ((bitField0_ & 16) == 16) {
                computeBytesSize += CodedOutputStream.computeInt32Size(6, offset_);
            }
            if ((bitField0_ & 32) == 32) {
                computeBytesSize += CodedOutputStream.computeBytesSize(7, getTransparentBytes());
            }
            if ((bitField0_ & 64) == 64) {
                computeBytesSize += CodedOutputStream.computeBoolSize(8, hasMore_);
            }
            // Unknown fields kept from parsing are counted, so the size matches what writeTo
            // emits.
            int serializedSize = computeBytesSize + getUnknownFields().getSerializedSize();
            memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public String getTitle() {
            Object object = title_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString byteString = (ByteString) object;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                title_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getTitleBytes() {
            Object object = title_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) object);
            title_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getTransparent() {
            Object object = transparent_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString byteString = (ByteString) object;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                transparent_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getTransparentBytes() {
            Object object = transparent_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) object);
            transparent_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoPageListV3.class, Builder.class);
        }

        /**
         * No field is required, so the first call sets the cached flag to 1 and every call returns
         * true.
         */
        @Override
        public final boolean isInitialized() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Builder newBuilderForType(BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Fields are written in field-number order, which the parser does not require, and
         * elements come between linkValue and offset.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Computing the size first fills the memoised sizes of this message and its nested
            // drawers before writeMessage needs their length prefixes.
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getCodeBytes());
            }
            if ((bitField0_ & 2) == 2) {
                codedOutputStream.writeBytes(2, getTitleBytes());
            }
            if ((bitField0_ & 4) == 4) {
                codedOutputStream.writeInt32(3, linkType_);
            }
            if ((bitField0_ & 8) == 8) {
                codedOutputStream.writeBytes(4, getLinkValueBytes());
            }
            for (int index = 0; index < elements_.size(); index++) {
                codedOutputStream.writeMessage(5, elements_.get(index));
            }
            if ((bitField0_ & 16) == 16) {
                codedOutputStream.writeInt32(6, offset_);
            }
            if ((bitField0_ & 32) == 32) {
                codedOutputStream.writeBytes(7, getTransparentBytes());
            }
            if ((bitField0_ & 64) == 64) {
                codedOutputStream.writeBool(8, hasMore_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        /**
         * Copies every field of the given message into a fresh builder, so edits to the builder
         * never affect that message.
         */
        public static Builder newBuilder(VideoPageListV3 videoPageListV3) {
            return newBuilder().mergeFrom(videoPageListV3);
        }

        public static VideoPageListV3 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static VideoPageListV3 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public VideoDrawer getElements(int index) {
            return elements_.get(index);
        }

        @Override
        public int getElementsCount() {
            return elements_.size();
        }

        /**
         * The returned list is read-only after parsing, because the parse constructor wraps it in
         * unmodifiableList.
         */
        @Override
        public List<VideoDrawer> getElementsList() {
            return elements_;
        }

        @Override
        public VideoDrawerOrBuilder getElementsOrBuilder(int index) {
            return elements_.get(index);
        }

        @Override
        public List<? extends VideoDrawerOrBuilder> getElementsOrBuilderList() {
            return elements_;
        }

        /**
         * Returns false both when hasMore was absent and when it was sent as false. Use hasHasMore
         * to tell the two apart.
         */
        @Override
        public boolean getHasMore() {
            return hasMore_;
        }

        /**
         * A linkType or offset that was absent reads as 0. Check hasLinkType or hasOffset when
         * that difference matters.
         */
        @Override
        public int getLinkType() {
            return linkType_;
        }

        @Override
        public int getOffset() {
            return offset_;
        }

        @Override
        public Parser<VideoPageListV3> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean hasCode() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasHasMore() {
            return (bitField0_ & 64) == 64;
        }

        @Override
        public boolean hasLinkType() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasLinkValue() {
            return (bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasOffset() {
            return (bitField0_ & 16) == 16;
        }

        @Override
        public boolean hasTitle() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasTransparent() {
            return (bitField0_ & 32) == 32;
        }

        /**
         * Java serialisation is handed to the superclass replacement, so the object is written
         * through its protobuf form instead of its fields.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one message from the stream. Each tag is the field number shifted left three
         * bits, ORed with the wire type. For example, 42 is field 5 with wire type 2
         * (length-delimited), so each tag 42 adds one VideoDrawer. 24 is field 3 with wire type 0
         * (varint). A tag of 0 means the input has ended.
         */
        private VideoPageListV3(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            memoizedIsInitialized = (byte) -1;
            memoizedSerializedSize = -1;
            // Defaults must be set before reading, because any field absent from the input keeps
            // the value given here.
            initFields();
            boolean done = false;
            // Tracks which repeated lists this parse has replaced with a private ArrayList. Its
            // bit 16 stands for elements_ and is separate from bit 16 of bitField0_, which marks
            // offset as present.
            int mutableBits = 0;
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            bitField0_ |= 1;
                            code_ = codedInputStream.readBytes();
                        } else if (readTag == 18) {
                            bitField0_ |= 2;
                            title_ = codedInputStream.readBytes();
                        } else if (readTag == 24) {
                            bitField0_ |= 4;
                            linkType_ = codedInputStream.readInt32();
                        } else if (readTag == 34) {
                            bitField0_ |= 8;
                            linkValue_ = codedInputStream.readBytes();
                        } else if (readTag == 42) {
                            // The first element seen swaps the shared empty list for a mutable
                            // one. Later elements append, so repeated tag-42 entries keep their
                            // wire order.
                            if ((mutableBits & 16) != 16) {
                                elements_ = new ArrayList<>();
                                mutableBits |= 16;
                            }
                            elements_.add(codedInputStream.readMessage(VideoDrawer.PARSER, extensionRegistryLite));
                        } else if (readTag == 48) {
                            bitField0_ |= 16;
                            offset_ = codedInputStream.readInt32();
                        } else if (readTag == 58) {
                            bitField0_ |= 32;
                            transparent_ = codedInputStream.readBytes();
                        } else if (readTag == 64) {
                            bitField0_ |= 64;
                            hasMore_ = codedInputStream.readBool();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly built message is attached so a caller can inspect whatever
                        // was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Any other I/O failure is rethrown as InvalidProtocolBufferException, so
                        // callers of parsePartialFrom only have to handle that one checked type.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // On any failure the list and unknown fields are still frozen before
                    // rethrowing. This keeps the unfinished message attached above immutable, like
                    // a fully parsed one.
                    if ((mutableBits & 16) == 16) {
                        elements_ = Collections.unmodifiableList(elements_);
                    }
                    unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            // Once parsing ends, the elements list is read-only whether it holds parsed items or
            // is still the shared empty list.
            if ((mutableBits & 16) == 16) {
                elements_ = Collections.unmodifiableList(elements_);
            }
            unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * The builder keeps elements either in the plain list elements_ or in elementsBuilder_,
         * never in both at once. Every element operation checks which one is active.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements VideoPageListV3OrBuilder {
            /**
             * In the builder, bit 16 of bitField0_ means elements_ is a private mutable copy. It
             * does not mark offset as present, as it does in the message.
             */
            private int bitField0_;
            private RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> elementsBuilder_;
            private boolean hasMore_;
            private int linkType_;
            private int offset_;
            private Object code_ = "";
            private Object title_ = "";
            private Object linkValue_ = "";
            private List<VideoDrawer> elements_ = Collections.emptyList();
            private Object transparent_ = "";

            /**
             * Copy-on-write: the list may still be the shared empty list or one taken from a
             * message, so it is copied once before the first change. For example, a two-item list
             * taken from a parsed message becomes a new ArrayList of two, and later adds do not
             * touch the message.
             */
            private void ensureElementsIsMutable() {
                if ((bitField0_ & 16) != 16) {
                    elements_ = new ArrayList<>(elements_);
                    bitField0_ |= 16;
                }
            }

            /**
             * On first use, the current list and its mutability flag move into the field builder,
             * and elements_ is set to null. From then on, the list branch of the add methods must
             * not run.
             */
            private RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> getElementsFieldBuilder() {
                if (elementsBuilder_ == null) {
                    elementsBuilder_ = new RepeatedFieldBuilder<>(elements_, (bitField0_ & 16) == 16, getParentForChildren(), isClean());
                    elements_ = null;
                }
                return elementsBuilder_;
            }

            /**
             * When the library forces field builders everywhere, the repeated builder is created
             * at once, so the list path is never taken.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getElementsFieldBuilder();
                }
            }

            /**
             * In the list path, the whole batch is appended and listeners are notified once. Null
             * handling for entries is left to the library helper.
             */
            public Builder addAllElements(Iterable<? extends VideoDrawer> iterable) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureElementsIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(iterable, elements_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * A null VideoDrawer is rejected before the list is touched, so a failed call leaves
             * elements_ unchanged. In the field-builder path, null checking is left to
             * RepeatedFieldBuilder.
             */
            public Builder addElements(VideoDrawer videoDrawer) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(videoDrawer);
                    ensureElementsIsMutable();
                    elements_.add(videoDrawer);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(videoDrawer);
                }
                return this;
            }
        }
    }
}
