package com.heytap.mid_kit.common.network.pb;

import com.google.protobuf.AbstractMessage;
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
import java.util.Objects;

public final class PbSearchInterveneCard {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_fieldAccessorTable;

    private PbSearchInterveneCard() {
    }

    public static final class LongVideoSearchCard extends GeneratedMessage implements LongVideoSearchCardOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int CONTENTS_FIELD_NUMBER = 3;
        public static final int DEEPLINK_FIELD_NUMBER = 5;
        public static final int HASMORE_FIELD_NUMBER = 4;
        public static Parser<LongVideoSearchCard> PARSER = new AbstractParser<LongVideoSearchCard>() {
            @Override // com.google.protobuf.Parser
            public LongVideoSearchCard parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LongVideoSearchCard(input, extensionRegistry);
            }
        };
        public static final int SORTTYPELIST_FIELD_NUMBER = 6;
        public static final int TITLE_FIELD_NUMBER = 2;
        private static final LongVideoSearchCard defaultInstance = new LongVideoSearchCard(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private Object code_;
        private List<PbFeedList.LongVideo> contents_;
        private Object deepLink_;
        private boolean hasMore_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private List<PbFeedList.SortType> sortTypeList_;
        private Object title_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private LongVideoSearchCard(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private LongVideoSearchCard(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static LongVideoSearchCard getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbSearchInterveneCard.internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(LongVideoSearchCard longVideoSearchCard) {
            return newBuilder().mergeFrom(longVideoSearchCard);
        }

        public static LongVideoSearchCard parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static LongVideoSearchCard parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static LongVideoSearchCard parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static LongVideoSearchCard parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static LongVideoSearchCard parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static LongVideoSearchCard parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static LongVideoSearchCard parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static LongVideoSearchCard parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static LongVideoSearchCard parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LongVideoSearchCard parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        private void initFields() {
            this.code_ = "";
            this.title_ = "";
            this.contents_ = Collections.emptyList();
            this.hasMore_ = false;
            this.deepLink_ = "";
            this.sortTypeList_ = Collections.emptyList();
        }

        public LongVideoSearchCard getDefaultInstanceForType() {
            return defaultInstance;
        }

        public String getCode() {
            Object obj = this.code_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.code_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getCodeBytes() {
            Object obj = this.code_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.code_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public PbFeedList.LongVideo getContents(int i) {
            return this.contents_.get(i);
        }

        public int getContentsCount() {
            return this.contents_.size();
        }

        public List<PbFeedList.LongVideo> getContentsList() {
            return this.contents_;
        }

        public PbFeedList.LongVideoOrBuilder getContentsOrBuilder(int i) {
            return this.contents_.get(i);
        }

        public List<? extends PbFeedList.LongVideoOrBuilder> getContentsOrBuilderList() {
            return this.contents_;
        }

        public String getDeepLink() {
            Object obj = this.deepLink_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.deepLink_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getDeepLinkBytes() {
            Object obj = this.deepLink_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.deepLink_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public boolean getHasMore() {
            return this.hasMore_;
        }

        public Parser<LongVideoSearchCard> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int computeBytesSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, getCodeBytes()) + 0 : 0;
            if ((this.bitField0_ & 2) == 2) {
                computeBytesSize += CodedOutputStream.computeBytesSize(2, getTitleBytes());
            }
            for (int i2 = 0; i2 < this.contents_.size(); i2++) {
                computeBytesSize += CodedOutputStream.computeMessageSize(3, this.contents_.get(i2));
            }
            if ((this.bitField0_ & 4) == 4) {
                computeBytesSize += CodedOutputStream.computeBoolSize(4, this.hasMore_);
            }
            if ((this.bitField0_ & 8) == 8) {
                computeBytesSize += CodedOutputStream.computeBytesSize(5, getDeepLinkBytes());
            }
            for (int i3 = 0; i3 < this.sortTypeList_.size(); i3++) {
                computeBytesSize += CodedOutputStream.computeMessageSize(6, this.sortTypeList_.get(i3));
            }
            int serializedSize = getUnknownFields().getSerializedSize() + computeBytesSize;
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public PbFeedList.SortType getSortTypeList(int i) {
            return this.sortTypeList_.get(i);
        }

        public int getSortTypeListCount() {
            return this.sortTypeList_.size();
        }

        public List<PbFeedList.SortType> getSortTypeListList() {
            return this.sortTypeList_;
        }

        public PbFeedList.SortTypeOrBuilder getSortTypeListOrBuilder(int i) {
            return this.sortTypeList_.get(i);
        }

        public List<? extends PbFeedList.SortTypeOrBuilder> getSortTypeListOrBuilderList() {
            return this.sortTypeList_;
        }

        public String getTitle() {
            Object obj = this.title_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.title_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getTitleBytes() {
            Object obj = this.title_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.title_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasCode() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasDeepLink() {
            return (this.bitField0_ & 8) == 8;
        }

        public boolean hasHasMore() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasTitle() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override // com.google.protobuf.GeneratedMessage
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbSearchInterveneCard.internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_fieldAccessorTable.ensureFieldAccessorsInitialized(LongVideoSearchCard.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            for (int i = 0; i < getContentsCount(); i++) {
                if (!getContents(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getCodeBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeBytes(2, getTitleBytes());
            }
            for (int i = 0; i < this.contents_.size(); i++) {
                codedOutputStream.writeMessage(3, this.contents_.get(i));
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBool(4, this.hasMore_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeBytes(5, getDeepLinkBytes());
            }
            for (int i2 = 0; i2 < this.sortTypeList_.size(); i2++) {
                codedOutputStream.writeMessage(6, this.sortTypeList_.get(i2));
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        private LongVideoSearchCard(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutableBitField0_ = 0;
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            this.bitField0_ |= 1;
                            this.code_ = input.readBytes();
                        } else if (readTag == 18) {
                            this.bitField0_ |= 2;
                            this.title_ = input.readBytes();
                        } else if (readTag == 26) {
                            if ((mutableBitField0_ & 4) != 4) {
                                this.contents_ = new ArrayList<>();
                                mutableBitField0_ |= 4;
                            }
                            this.contents_.add(input.readMessage(PbFeedList.LongVideo.PARSER, extensionRegistry));
                        } else if (readTag == 32) {
                            this.bitField0_ |= 4;
                            this.hasMore_ = input.readBool();
                        } else if (readTag == 42) {
                            this.bitField0_ |= 8;
                            this.deepLink_ = input.readBytes();
                        } else if (readTag != 50) {
                            // an end-group tag or any tag the unknown-field set refuses ends parsing
                            if (!parseUnknownField(input, newBuilder, extensionRegistry, readTag)) {
                                done = true;
                            }
                        } else {
                            if ((mutableBitField0_ & 32) != 32) {
                                this.sortTypeList_ = new ArrayList<>();
                                mutableBitField0_ |= 32;
                            }
                            this.sortTypeList_.add(input.readMessage(PbFeedList.SortType.PARSER, extensionRegistry));
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField0_ & 4) == 4) {
                    this.contents_ = Collections.unmodifiableList(this.contents_);
                }
                if ((mutableBitField0_ & 32) == 32) {
                    this.sortTypeList_ = Collections.unmodifiableList(this.sortTypeList_);
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }

        @Override // com.google.protobuf.AbstractMessage
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements LongVideoSearchCardOrBuilder {
            private int bitField0_;
            private Object code_;
            private RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> contentsBuilder_;
            private List<PbFeedList.LongVideo> contents_;
            private Object deepLink_;
            private boolean hasMore_;
            private RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> sortTypeListBuilder_;
            private List<PbFeedList.SortType> sortTypeList_;
            private Object title_;

            private Builder() {
                this.code_ = "";
                this.title_ = "";
                this.contents_ = Collections.emptyList();
                this.deepLink_ = "";
                this.sortTypeList_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void ensureContentsIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.contents_ = new ArrayList<>(this.contents_);
                    this.bitField0_ |= 4;
                }
            }

            private void ensureSortTypeListIsMutable() {
                if ((this.bitField0_ & 32) != 32) {
                    this.sortTypeList_ = new ArrayList<>(this.sortTypeList_);
                    this.bitField0_ |= 32;
                }
            }

            private RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> getContentsFieldBuilder() {
                if (this.contentsBuilder_ == null) {
                    this.contentsBuilder_ = new RepeatedFieldBuilder<>(this.contents_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.contents_ = null;
                }
                return this.contentsBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbSearchInterveneCard.internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_descriptor;
            }

            private RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> getSortTypeListFieldBuilder() {
                if (this.sortTypeListBuilder_ == null) {
                    this.sortTypeListBuilder_ = new RepeatedFieldBuilder<>(this.sortTypeList_, (this.bitField0_ & 32) == 32, getParentForChildren(), isClean());
                    this.sortTypeList_ = null;
                }
                return this.sortTypeListBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getContentsFieldBuilder();
                    getSortTypeListFieldBuilder();
                }
            }

            public Builder addAllContents(Iterable<? extends PbFeedList.LongVideo> iterable) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureContentsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.contents_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addAllSortTypeList(Iterable<? extends PbFeedList.SortType> iterable) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSortTypeListIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.sortTypeList_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addContents(PbFeedList.LongVideo longVideo) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(longVideo);
                    ensureContentsIsMutable();
                    this.contents_.add(longVideo);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(longVideo);
                }
                return this;
            }

            public PbFeedList.LongVideo.Builder addContentsBuilder() {
                return getContentsFieldBuilder().addBuilder(PbFeedList.LongVideo.getDefaultInstance());
            }

            public Builder addSortTypeList(PbFeedList.SortType sortType) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(sortType);
                    ensureSortTypeListIsMutable();
                    this.sortTypeList_.add(sortType);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(sortType);
                }
                return this;
            }

            public PbFeedList.SortType.Builder addSortTypeListBuilder() {
                return getSortTypeListFieldBuilder().addBuilder(PbFeedList.SortType.getDefaultInstance());
            }

            public LongVideoSearchCard build() {
                LongVideoSearchCard buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public LongVideoSearchCard buildPartial() {
                LongVideoSearchCard longVideoSearchCard = new LongVideoSearchCard(this);
                int i = this.bitField0_;
                int i2 = (i & 1) != 1 ? 0 : 1;
                longVideoSearchCard.code_ = this.code_;
                if ((i & 2) == 2) {
                    i2 |= 2;
                }
                longVideoSearchCard.title_ = this.title_;
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder2 = this.contentsBuilder_;
                if (repeatedFieldBuilder2 == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.contents_ = Collections.unmodifiableList(this.contents_);
                        this.bitField0_ &= -5;
                    }
                    longVideoSearchCard.contents_ = this.contents_;
                } else {
                    longVideoSearchCard.contents_ = repeatedFieldBuilder2.build();
                }
                if ((i & 8) == 8) {
                    i2 |= 4;
                }
                longVideoSearchCard.hasMore_ = this.hasMore_;
                if ((i & 16) == 16) {
                    i2 |= 8;
                }
                longVideoSearchCard.deepLink_ = this.deepLink_;
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder3 = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder3 == null) {
                    if ((this.bitField0_ & 32) == 32) {
                        this.sortTypeList_ = Collections.unmodifiableList(this.sortTypeList_);
                        this.bitField0_ &= -33;
                    }
                    longVideoSearchCard.sortTypeList_ = this.sortTypeList_;
                } else {
                    longVideoSearchCard.sortTypeList_ = repeatedFieldBuilder3.build();
                }
                longVideoSearchCard.bitField0_ = i2;
                onBuilt();
                return longVideoSearchCard;
            }

            @Override // com.google.protobuf.GeneratedMessage.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.AbstractMessageLite.Builder
            public Builder clear() {
                super.clear();
                this.code_ = "";
                int i = this.bitField0_ & -2;
                this.bitField0_ = i;
                this.title_ = "";
                this.bitField0_ = i & -3;
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.contents_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    repeatedFieldBuilder.clear();
                }
                this.hasMore_ = false;
                int i2 = this.bitField0_ & -9;
                this.bitField0_ = i2;
                this.deepLink_ = "";
                this.bitField0_ = i2 & -17;
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder2 = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder2 == null) {
                    this.sortTypeList_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                } else {
                    repeatedFieldBuilder2.clear();
                }
                return this;
            }

            public Builder clearCode() {
                this.bitField0_ &= -2;
                this.code_ = LongVideoSearchCard.getDefaultInstance().getCode();
                onChanged();
                return this;
            }

            public Builder clearContents() {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.contents_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder clearDeepLink() {
                this.bitField0_ &= -17;
                this.deepLink_ = LongVideoSearchCard.getDefaultInstance().getDeepLink();
                onChanged();
                return this;
            }

            public Builder clearHasMore() {
                this.bitField0_ &= -9;
                this.hasMore_ = false;
                onChanged();
                return this;
            }

            public Builder clearSortTypeList() {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.sortTypeList_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder clearTitle() {
                this.bitField0_ &= -3;
                this.title_ = LongVideoSearchCard.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            @Override // com.google.protobuf.GeneratedMessage.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.AbstractMessageLite.Builder
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override // com.google.protobuf.MessageOrBuilder
            public LongVideoSearchCard getDefaultInstanceForType() {
                return LongVideoSearchCard.getDefaultInstance();
            }

            @Override // com.google.protobuf.GeneratedMessage.Builder, com.google.protobuf.Message.Builder, com.google.protobuf.MessageOrBuilder
            public Descriptors.Descriptor getDescriptorForType() {
                return PbSearchInterveneCard.internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_descriptor;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public String getCode() {
                Object obj = this.code_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.code_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public ByteString getCodeBytes() {
                Object obj = this.code_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.code_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public PbFeedList.LongVideo getContents(int i) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.contents_.get(i);
                }
                return repeatedFieldBuilder.getMessage(i);
            }

            public PbFeedList.LongVideo.Builder getContentsBuilder(int i) {
                return getContentsFieldBuilder().getBuilder(i);
            }

            public List<PbFeedList.LongVideo.Builder> getContentsBuilderList() {
                return getContentsFieldBuilder().getBuilderList();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public int getContentsCount() {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.contents_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public List<PbFeedList.LongVideo> getContentsList() {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.contents_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public PbFeedList.LongVideoOrBuilder getContentsOrBuilder(int i) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.contents_.get(i);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public List<? extends PbFeedList.LongVideoOrBuilder> getContentsOrBuilderList() {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.contents_);
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public String getDeepLink() {
                Object obj = this.deepLink_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.deepLink_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public ByteString getDeepLinkBytes() {
                Object obj = this.deepLink_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.deepLink_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public boolean getHasMore() {
                return this.hasMore_;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public PbFeedList.SortType getSortTypeList(int i) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.sortTypeList_.get(i);
                }
                return repeatedFieldBuilder.getMessage(i);
            }

            public PbFeedList.SortType.Builder getSortTypeListBuilder(int i) {
                return getSortTypeListFieldBuilder().getBuilder(i);
            }

            public List<PbFeedList.SortType.Builder> getSortTypeListBuilderList() {
                return getSortTypeListFieldBuilder().getBuilderList();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public int getSortTypeListCount() {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.sortTypeList_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public List<PbFeedList.SortType> getSortTypeListList() {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.sortTypeList_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public PbFeedList.SortTypeOrBuilder getSortTypeListOrBuilder(int i) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.sortTypeList_.get(i);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public List<? extends PbFeedList.SortTypeOrBuilder> getSortTypeListOrBuilderList() {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.sortTypeList_);
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public String getTitle() {
                Object obj = this.title_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.title_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public ByteString getTitleBytes() {
                Object obj = this.title_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.title_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public boolean hasCode() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public boolean hasDeepLink() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public boolean hasHasMore() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbSearchInterveneCard.LongVideoSearchCardOrBuilder
            public boolean hasTitle() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.google.protobuf.GeneratedMessage.Builder
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbSearchInterveneCard.internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_fieldAccessorTable.ensureFieldAccessorsInitialized(LongVideoSearchCard.class, Builder.class);
            }

            @Override // com.google.protobuf.AbstractMessage.Builder
            public final boolean isInitialized() {
                for (int i = 0; i < getContentsCount(); i++) {
                    if (!getContents(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(LongVideoSearchCard longVideoSearchCard) {
                if (longVideoSearchCard == LongVideoSearchCard.getDefaultInstance()) {
                    return this;
                }
                if (longVideoSearchCard.hasCode()) {
                    this.bitField0_ |= 1;
                    this.code_ = longVideoSearchCard.code_;
                    onChanged();
                }
                if (longVideoSearchCard.hasTitle()) {
                    this.bitField0_ |= 2;
                    this.title_ = longVideoSearchCard.title_;
                    onChanged();
                }
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = null;
                if (this.contentsBuilder_ == null) {
                    if (!longVideoSearchCard.contents_.isEmpty()) {
                        if (this.contents_.isEmpty()) {
                            this.contents_ = longVideoSearchCard.contents_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureContentsIsMutable();
                            this.contents_.addAll(longVideoSearchCard.contents_);
                        }
                        onChanged();
                    }
                } else if (!longVideoSearchCard.contents_.isEmpty()) {
                    if (this.contentsBuilder_.isEmpty()) {
                        this.contentsBuilder_.dispose();
                        this.contentsBuilder_ = null;
                        this.contents_ = longVideoSearchCard.contents_;
                        this.bitField0_ &= -5;
                        this.contentsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getContentsFieldBuilder() : null;
                    } else {
                        this.contentsBuilder_.addAllMessages(longVideoSearchCard.contents_);
                    }
                }
                if (longVideoSearchCard.hasHasMore()) {
                    setHasMore(longVideoSearchCard.getHasMore());
                }
                if (longVideoSearchCard.hasDeepLink()) {
                    this.bitField0_ |= 16;
                    this.deepLink_ = longVideoSearchCard.deepLink_;
                    onChanged();
                }
                if (this.sortTypeListBuilder_ == null) {
                    if (!longVideoSearchCard.sortTypeList_.isEmpty()) {
                        if (this.sortTypeList_.isEmpty()) {
                            this.sortTypeList_ = longVideoSearchCard.sortTypeList_;
                            this.bitField0_ &= -33;
                        } else {
                            ensureSortTypeListIsMutable();
                            this.sortTypeList_.addAll(longVideoSearchCard.sortTypeList_);
                        }
                        onChanged();
                    }
                } else if (!longVideoSearchCard.sortTypeList_.isEmpty()) {
                    if (this.sortTypeListBuilder_.isEmpty()) {
                        this.sortTypeListBuilder_.dispose();
                        this.sortTypeListBuilder_ = null;
                        this.sortTypeList_ = longVideoSearchCard.sortTypeList_;
                        this.bitField0_ &= -33;
                        if (GeneratedMessage.alwaysUseFieldBuilders) {
                            repeatedFieldBuilder = getSortTypeListFieldBuilder();
                        }
                        this.sortTypeListBuilder_ = repeatedFieldBuilder;
                    } else {
                        this.sortTypeListBuilder_.addAllMessages(longVideoSearchCard.sortTypeList_);
                    }
                }
                mergeUnknownFields(longVideoSearchCard.getUnknownFields());
                return this;
            }

            public Builder removeContents(int i) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureContentsIsMutable();
                    this.contents_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Builder removeSortTypeList(int i) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSortTypeListIsMutable();
                    this.sortTypeList_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Builder setCode(String str) {
                Objects.requireNonNull(str);
                this.bitField0_ |= 1;
                this.code_ = str;
                onChanged();
                return this;
            }

            public Builder setCodeBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 1;
                this.code_ = byteString;
                onChanged();
                return this;
            }

            public Builder setContents(int i, PbFeedList.LongVideo longVideo) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(longVideo);
                    ensureContentsIsMutable();
                    this.contents_.set(i, longVideo);
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, longVideo);
                }
                return this;
            }

            public Builder setContents(int i, PbFeedList.LongVideo.Builder builder) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureContentsIsMutable();
                    this.contents_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setDeepLink(String str) {
                Objects.requireNonNull(str);
                this.bitField0_ |= 16;
                this.deepLink_ = str;
                onChanged();
                return this;
            }

            public Builder setDeepLinkBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 16;
                this.deepLink_ = byteString;
                onChanged();
                return this;
            }

            public Builder setHasMore(boolean value) {
                this.bitField0_ |= 8;
                this.hasMore_ = value;
                onChanged();
                return this;
            }

            public Builder setSortTypeList(int i, PbFeedList.SortType sortType) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(sortType);
                    ensureSortTypeListIsMutable();
                    this.sortTypeList_.set(i, sortType);
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, sortType);
                }
                return this;
            }

            public Builder setSortTypeList(int i, PbFeedList.SortType.Builder builder) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSortTypeListIsMutable();
                    this.sortTypeList_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setTitle(String str) {
                Objects.requireNonNull(str);
                this.bitField0_ |= 2;
                this.title_ = str;
                onChanged();
                return this;
            }

            public Builder setTitleBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 2;
                this.title_ = byteString;
                onChanged();
                return this;
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.code_ = "";
                this.title_ = "";
                this.contents_ = Collections.emptyList();
                this.deepLink_ = "";
                this.sortTypeList_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder addContents(int i, PbFeedList.LongVideo longVideo) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(longVideo);
                    ensureContentsIsMutable();
                    this.contents_.add(i, longVideo);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, longVideo);
                }
                return this;
            }

            public Builder addSortTypeList(int i, PbFeedList.SortType sortType) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(sortType);
                    ensureSortTypeListIsMutable();
                    this.sortTypeList_.add(i, sortType);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, sortType);
                }
                return this;
            }

            public Builder addContents(PbFeedList.LongVideo.Builder builder) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureContentsIsMutable();
                    this.contents_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addSortTypeList(PbFeedList.SortType.Builder builder) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSortTypeListIsMutable();
                    this.sortTypeList_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public PbFeedList.LongVideo.Builder addContentsBuilder(int i) {
                return getContentsFieldBuilder().addBuilder(i, PbFeedList.LongVideo.getDefaultInstance());
            }

            public Builder addContents(int i, PbFeedList.LongVideo.Builder builder) {
                RepeatedFieldBuilder<PbFeedList.LongVideo, PbFeedList.LongVideo.Builder, PbFeedList.LongVideoOrBuilder> repeatedFieldBuilder = this.contentsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureContentsIsMutable();
                    this.contents_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            public PbFeedList.SortType.Builder addSortTypeListBuilder(int i) {
                return getSortTypeListFieldBuilder().addBuilder(i, PbFeedList.SortType.getDefaultInstance());
            }

            public Builder addSortTypeList(int i, PbFeedList.SortType.Builder builder) {
                RepeatedFieldBuilder<PbFeedList.SortType, PbFeedList.SortType.Builder, PbFeedList.SortTypeOrBuilder> repeatedFieldBuilder = this.sortTypeListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSortTypeListIsMutable();
                    this.sortTypeList_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            @Override // com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.AbstractMessageLite.Builder, com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LongVideoSearchCard parsedMessage = null;
                try {
                    parsedMessage = LongVideoSearchCard.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (LongVideoSearchCard) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof LongVideoSearchCard) {
                    return mergeFrom((LongVideoSearchCard) message);
                }
                super.mergeFrom(message);
                return this;
            }
        }
    }

    public interface LongVideoSearchCardOrBuilder extends MessageOrBuilder {
        String getCode();

        ByteString getCodeBytes();

        PbFeedList.LongVideo getContents(int i);

        int getContentsCount();

        List<PbFeedList.LongVideo> getContentsList();

        PbFeedList.LongVideoOrBuilder getContentsOrBuilder(int i);

        List<? extends PbFeedList.LongVideoOrBuilder> getContentsOrBuilderList();

        String getDeepLink();

        ByteString getDeepLinkBytes();

        boolean getHasMore();

        PbFeedList.SortType getSortTypeList(int i);

        int getSortTypeListCount();

        List<PbFeedList.SortType> getSortTypeListList();

        PbFeedList.SortTypeOrBuilder getSortTypeListOrBuilder(int i);

        List<? extends PbFeedList.SortTypeOrBuilder> getSortTypeListOrBuilderList();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasCode();

        boolean hasDeepLink();

        boolean hasHasMore();

        boolean hasTitle();
    }

    static {
        String[] strArr = {"\n\u001epb_search_intervene_card.proto\u0012$com.heytap.mid_kit.common.network.pb\u001a\u0012pb_feed_list.proto\"\u00de\u0001\n\u0013LongVideoSearchCard\u0012\f\n\u0004code\u0018\u0001 \u0001(\t\u0012\r\n\u0005title\u0018\u0002 \u0001(\t\u0012A\n\bcontents\u0018\u0003 \u0003(\u000b2/.com.heytap.mid_kit.common.network.pb.LongVideo\u0012\u000f\n\u0007hasMore\u0018\u0004 \u0001(\b\u0012\u0010\n\bdeepLink\u0018\u0005 \u0001(\t\u0012D\n\fsortTypeList\u0018\u0006 \u0003(\u000b2..com.heytap.mid_kit.common.network.pb.SortType"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override // com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbSearchInterveneCard.descriptor = fileDescriptor;
                PbSearchInterveneCard.internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_descriptor = PbSearchInterveneCard.getDescriptor().getMessageTypes().get(0);
                PbSearchInterveneCard.internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbSearchInterveneCard.internal_static_com_heytap_mid_kit_common_network_pb_LongVideoSearchCard_descriptor, new String[]{"Code", "Title", "Contents", "HasMore", "DeepLink", "SortTypeList"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{PbFeedList.getDescriptor()}, internalDescriptorAssigner);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }
}
