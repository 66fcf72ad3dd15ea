package com.heytap.video.pb.longvideo;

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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.heytap.video.pb.ad.PbAdSdk;
import com.heytap.video.pb.ad.PbAdSdk.SdkAd;
import com.heytap.video.pb.ad.PbAdSdk.SdkAdOrBuilder;
import com.heytap.video.pb.common.PbSowingInfo;
import com.heytap.video.pb.common.PbSowingInfo.SowingInfo;
import com.heytap.video.pb.common.PbSowingInfo.SowingInfoOrBuilder;
import com.heytap.video.pb.common.PbVideoAdInfo;
import com.heytap.video.pb.common.PbVideoAdInfo.SearchHomeBigCardControl;
import com.heytap.video.pb.common.PbVideoAdInfo.SearchHomeBigCardControlOrBuilder;
import com.heytap.video.pb.longvideo.PbSearchRecommendWord.SearchRecommendWord;
import com.heytap.video.pb.longvideo.PbSearchRecommendWord.SearchRecommendWordOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PbSearchPageInsertResource {
    private static Descriptors.Descriptor internal_static_longvideo_SearchPageInsertResource_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_longvideo_SearchPageInsertResource_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private PbSearchPageInsertResource() {
    }

    public static final class SearchPageInsertResource extends GeneratedMessage implements SearchPageInsertResourceOrBuilder {
        public static final int BANNER_FIELD_NUMBER = 1;
        public static final int RECOMMENDWORDS_FIELD_NUMBER = 4;
        public static final int SDKADS_FIELD_NUMBER = 2;
        public static final int SEARCHHOMEBIGCARDCONTROL_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private SowingInfo banner_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private List<SearchRecommendWord> recommendWords_;
        private SearchHomeBigCardControl searchHomeBigCardControl_;
        private List<SdkAd> sdkAds_;
        private final UnknownFieldSet unknownFields;
        public static Parser<SearchPageInsertResource> PARSER = new AbstractParser<SearchPageInsertResource>() {
            @Override
            public SearchPageInsertResource parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SearchPageInsertResource(codedInputStream, extensionRegistryLite);
            }
        };
        private static final SearchPageInsertResource defaultInstance = new SearchPageInsertResource(true);

        static {
            defaultInstance.initFields();
        }

        private SearchPageInsertResource(boolean z) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static SearchPageInsertResource getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbSearchPageInsertResource.internal_static_longvideo_SearchPageInsertResource_descriptor;
        }

        private void initFields() {
            this.banner_ = SowingInfo.getDefaultInstance();
            this.sdkAds_ = Collections.emptyList();
            this.searchHomeBigCardControl_ = SearchHomeBigCardControl.getDefaultInstance();
            this.recommendWords_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(SearchPageInsertResource searchPageInsertResource) {
            return newBuilder().mergeFrom(searchPageInsertResource);
        }

        public static SearchPageInsertResource parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static SearchPageInsertResource parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static SearchPageInsertResource parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static SearchPageInsertResource parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static SearchPageInsertResource parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static SearchPageInsertResource parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static SearchPageInsertResource parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static SearchPageInsertResource parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static SearchPageInsertResource parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static SearchPageInsertResource parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        @Override
        public SearchPageInsertResource getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public SowingInfo getBanner() {
            return this.banner_;
        }

        @Override
        public SowingInfoOrBuilder getBannerOrBuilder() {
            return this.banner_;
        }

        @Override
        public Parser<SearchPageInsertResource> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int computeMessageSize = (this.bitField0_ & 1) == 1 ? 0 + CodedOutputStream.computeMessageSize(1, this.banner_) : 0;
            for (int i2 = 0; i2 < this.sdkAds_.size(); i2++) {
                computeMessageSize += CodedOutputStream.computeMessageSize(2, this.sdkAds_.get(i2));
            }
            if ((this.bitField0_ & 2) == 2) {
                computeMessageSize += CodedOutputStream.computeMessageSize(3, this.searchHomeBigCardControl_);
            }
            for (int i3 = 0; i3 < this.recommendWords_.size(); i3++) {
                computeMessageSize += CodedOutputStream.computeMessageSize(4, this.recommendWords_.get(i3));
            }
            int serializedSize = computeMessageSize + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public SearchRecommendWord getRecommendWords(int i) {
            return this.recommendWords_.get(i);
        }

        @Override
        public int getRecommendWordsCount() {
            return this.recommendWords_.size();
        }

        @Override
        public List<SearchRecommendWord> getRecommendWordsList() {
            return this.recommendWords_;
        }

        @Override
        public SearchRecommendWordOrBuilder getRecommendWordsOrBuilder(int i) {
            return this.recommendWords_.get(i);
        }

        @Override
        public List<? extends SearchRecommendWordOrBuilder> getRecommendWordsOrBuilderList() {
            return this.recommendWords_;
        }

        @Override
        public SdkAd getSdkAds(int i) {
            return this.sdkAds_.get(i);
        }

        @Override
        public int getSdkAdsCount() {
            return this.sdkAds_.size();
        }

        @Override
        public List<SdkAd> getSdkAdsList() {
            return this.sdkAds_;
        }

        @Override
        public SdkAdOrBuilder getSdkAdsOrBuilder(int i) {
            return this.sdkAds_.get(i);
        }

        @Override
        public List<? extends SdkAdOrBuilder> getSdkAdsOrBuilderList() {
            return this.sdkAds_;
        }

        @Override
        public SearchHomeBigCardControl getSearchHomeBigCardControl() {
            return this.searchHomeBigCardControl_;
        }

        @Override
        public SearchHomeBigCardControlOrBuilder getSearchHomeBigCardControlOrBuilder() {
            return this.searchHomeBigCardControl_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasBanner() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasSearchHomeBigCardControl() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbSearchPageInsertResource.internal_static_longvideo_SearchPageInsertResource_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchPageInsertResource.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeMessage(1, this.banner_);
            }
            for (int i = 0; i < this.sdkAds_.size(); i++) {
                codedOutputStream.writeMessage(2, this.sdkAds_.get(i));
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeMessage(3, this.searchHomeBigCardControl_);
            }
            for (int i2 = 0; i2 < this.recommendWords_.size(); i2++) {
                codedOutputStream.writeMessage(4, this.recommendWords_.get(i2));
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements SearchPageInsertResourceOrBuilder {
            private SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> bannerBuilder_;
            private int bitField0_;
            private RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> recommendWordsBuilder_;
            private RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> sdkAdsBuilder_;
            private SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> searchHomeBigCardControlBuilder_;
            private SowingInfo banner_ = SowingInfo.getDefaultInstance();
            private List<SdkAd> sdkAds_ = Collections.emptyList();
            private SearchHomeBigCardControl searchHomeBigCardControl_ = SearchHomeBigCardControl.getDefaultInstance();
            private List<SearchRecommendWord> recommendWords_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return PbSearchPageInsertResource.internal_static_longvideo_SearchPageInsertResource_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (SearchPageInsertResource.alwaysUseFieldBuilders) {
                    getBannerFieldBuilder();
                    getSdkAdsFieldBuilder();
                    getSearchHomeBigCardControlFieldBuilder();
                    getRecommendWordsFieldBuilder();
                }
            }

            public Builder addAllRecommendWords(Iterable<? extends SearchRecommendWord> iterable) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureRecommendWordsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.recommendWords_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addAllSdkAds(Iterable<? extends SdkAd> iterable) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSdkAdsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.sdkAds_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addRecommendWords(int i, SearchRecommendWord.Builder builder) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureRecommendWordsIsMutable();
                    this.recommendWords_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addSdkAds(int i, SdkAd.Builder builder) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addRecommendWords(SearchRecommendWord searchRecommendWord) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(searchRecommendWord);
                    ensureRecommendWordsIsMutable();
                    this.recommendWords_.add(searchRecommendWord);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(searchRecommendWord);
                }
                return this;
            }

            public SearchRecommendWord.Builder addRecommendWordsBuilder() {
                return getRecommendWordsFieldBuilder().addBuilder(SearchRecommendWord.getDefaultInstance());
            }

            public Builder addSdkAds(SdkAd sdkAd) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(sdkAd);
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.add(sdkAd);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(sdkAd);
                }
                return this;
            }

            public SdkAd.Builder addSdkAdsBuilder() {
                return getSdkAdsFieldBuilder().addBuilder(SdkAd.getDefaultInstance());
            }

            @Override
            public SearchPageInsertResource build() {
                SearchPageInsertResource buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public SearchPageInsertResource buildPartial() {
                SearchPageInsertResource searchPageInsertResource = new SearchPageInsertResource(this);
                int i = this.bitField0_;
                int i2 = 1;
                if ((i & 1) != 1) {
                    i2 = 0;
                }
                SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> singleFieldBuilder = this.bannerBuilder_;
                if (singleFieldBuilder == null) {
                    searchPageInsertResource.banner_ = this.banner_;
                } else {
                    searchPageInsertResource.banner_ = singleFieldBuilder.build();
                }
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.sdkAds_ = Collections.unmodifiableList(this.sdkAds_);
                        this.bitField0_ &= -3;
                    }
                    searchPageInsertResource.sdkAds_ = this.sdkAds_;
                } else {
                    searchPageInsertResource.sdkAds_ = repeatedFieldBuilder.build();
                }
                if ((i & 4) == 4) {
                    i2 |= 2;
                }
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder2 = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder2 == null) {
                    searchPageInsertResource.searchHomeBigCardControl_ = this.searchHomeBigCardControl_;
                } else {
                    searchPageInsertResource.searchHomeBigCardControl_ = singleFieldBuilder2.build();
                }
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder2 = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder2 == null) {
                    if ((this.bitField0_ & 8) == 8) {
                        this.recommendWords_ = Collections.unmodifiableList(this.recommendWords_);
                        this.bitField0_ &= -9;
                    }
                    searchPageInsertResource.recommendWords_ = this.recommendWords_;
                } else {
                    searchPageInsertResource.recommendWords_ = repeatedFieldBuilder2.build();
                }
                searchPageInsertResource.bitField0_ = i2;
                onBuilt();
                return searchPageInsertResource;
            }

            @Override
            public Builder clear() {
                super.clear();
                SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> singleFieldBuilder = this.bannerBuilder_;
                if (singleFieldBuilder == null) {
                    this.banner_ = SowingInfo.getDefaultInstance();
                } else {
                    singleFieldBuilder.clear();
                }
                this.bitField0_ &= -2;
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.sdkAds_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    repeatedFieldBuilder.clear();
                }
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder2 = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder2 == null) {
                    this.searchHomeBigCardControl_ = SearchHomeBigCardControl.getDefaultInstance();
                } else {
                    singleFieldBuilder2.clear();
                }
                this.bitField0_ &= -5;
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder2 = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder2 == null) {
                    this.recommendWords_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                } else {
                    repeatedFieldBuilder2.clear();
                }
                return this;
            }

            public Builder clearBanner() {
                SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> singleFieldBuilder = this.bannerBuilder_;
                if (singleFieldBuilder == null) {
                    this.banner_ = SowingInfo.getDefaultInstance();
                    onChanged();
                } else {
                    singleFieldBuilder.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clearRecommendWords() {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.recommendWords_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder clearSdkAds() {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.sdkAds_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder clearSearchHomeBigCardControl() {
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder == null) {
                    this.searchHomeBigCardControl_ = SearchHomeBigCardControl.getDefaultInstance();
                    onChanged();
                } else {
                    singleFieldBuilder.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public SowingInfo getBanner() {
                SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> singleFieldBuilder = this.bannerBuilder_;
                return singleFieldBuilder == null ? this.banner_ : singleFieldBuilder.getMessage();
            }

            public SowingInfo.Builder getBannerBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getBannerFieldBuilder().getBuilder();
            }

            @Override
            public SowingInfoOrBuilder getBannerOrBuilder() {
                SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> singleFieldBuilder = this.bannerBuilder_;
                return singleFieldBuilder != null ? singleFieldBuilder.getMessageOrBuilder() : this.banner_;
            }

            @Override
            public SearchPageInsertResource getDefaultInstanceForType() {
                return SearchPageInsertResource.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbSearchPageInsertResource.internal_static_longvideo_SearchPageInsertResource_descriptor;
            }

            @Override
            public SearchRecommendWord getRecommendWords(int i) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                return repeatedFieldBuilder == null ? this.recommendWords_.get(i) : repeatedFieldBuilder.getMessage(i);
            }

            public SearchRecommendWord.Builder getRecommendWordsBuilder(int i) {
                return getRecommendWordsFieldBuilder().getBuilder(i);
            }

            public List<SearchRecommendWord.Builder> getRecommendWordsBuilderList() {
                return getRecommendWordsFieldBuilder().getBuilderList();
            }

            @Override
            public int getRecommendWordsCount() {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                return repeatedFieldBuilder == null ? this.recommendWords_.size() : repeatedFieldBuilder.getCount();
            }

            @Override
            public List<SearchRecommendWord> getRecommendWordsList() {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                return repeatedFieldBuilder == null ? Collections.unmodifiableList(this.recommendWords_) : repeatedFieldBuilder.getMessageList();
            }

            @Override
            public SearchRecommendWordOrBuilder getRecommendWordsOrBuilder(int i) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                return repeatedFieldBuilder == null ? this.recommendWords_.get(i) : repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends SearchRecommendWordOrBuilder> getRecommendWordsOrBuilderList() {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                return repeatedFieldBuilder != null ? repeatedFieldBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.recommendWords_);
            }

            @Override
            public SdkAd getSdkAds(int i) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                return repeatedFieldBuilder == null ? this.sdkAds_.get(i) : repeatedFieldBuilder.getMessage(i);
            }

            public SdkAd.Builder getSdkAdsBuilder(int i) {
                return getSdkAdsFieldBuilder().getBuilder(i);
            }

            public List<SdkAd.Builder> getSdkAdsBuilderList() {
                return getSdkAdsFieldBuilder().getBuilderList();
            }

            @Override
            public int getSdkAdsCount() {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                return repeatedFieldBuilder == null ? this.sdkAds_.size() : repeatedFieldBuilder.getCount();
            }

            @Override
            public List<SdkAd> getSdkAdsList() {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                return repeatedFieldBuilder == null ? Collections.unmodifiableList(this.sdkAds_) : repeatedFieldBuilder.getMessageList();
            }

            @Override
            public SdkAdOrBuilder getSdkAdsOrBuilder(int i) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                return repeatedFieldBuilder == null ? this.sdkAds_.get(i) : repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends SdkAdOrBuilder> getSdkAdsOrBuilderList() {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                return repeatedFieldBuilder != null ? repeatedFieldBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.sdkAds_);
            }

            @Override
            public SearchHomeBigCardControl getSearchHomeBigCardControl() {
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                return singleFieldBuilder == null ? this.searchHomeBigCardControl_ : singleFieldBuilder.getMessage();
            }

            public SearchHomeBigCardControl.Builder getSearchHomeBigCardControlBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getSearchHomeBigCardControlFieldBuilder().getBuilder();
            }

            @Override
            public SearchHomeBigCardControlOrBuilder getSearchHomeBigCardControlOrBuilder() {
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                return singleFieldBuilder != null ? singleFieldBuilder.getMessageOrBuilder() : this.searchHomeBigCardControl_;
            }

            @Override
            public boolean hasBanner() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasSearchHomeBigCardControl() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbSearchPageInsertResource.internal_static_longvideo_SearchPageInsertResource_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchPageInsertResource.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeBanner(SowingInfo sowingInfo) {
                SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> singleFieldBuilder = this.bannerBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 1) == 1 && this.banner_ != SowingInfo.getDefaultInstance()) {
                        this.banner_ = SowingInfo.newBuilder(this.banner_).mergeFrom(sowingInfo).buildPartial();
                    } else {
                        this.banner_ = sowingInfo;
                    }
                    onChanged();
                } else {
                    singleFieldBuilder.mergeFrom(sowingInfo);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeFrom(SearchPageInsertResource searchPageInsertResource) {
                if (searchPageInsertResource == SearchPageInsertResource.getDefaultInstance()) {
                    return this;
                }
                if (searchPageInsertResource.hasBanner()) {
                    mergeBanner(searchPageInsertResource.getBanner());
                }
                if (this.sdkAdsBuilder_ == null) {
                    if (!searchPageInsertResource.sdkAds_.isEmpty()) {
                        if (this.sdkAds_.isEmpty()) {
                            this.sdkAds_ = searchPageInsertResource.sdkAds_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureSdkAdsIsMutable();
                            this.sdkAds_.addAll(searchPageInsertResource.sdkAds_);
                        }
                        onChanged();
                    }
                } else if (!searchPageInsertResource.sdkAds_.isEmpty()) {
                    if (this.sdkAdsBuilder_.isEmpty()) {
                        this.sdkAdsBuilder_.dispose();
                        this.sdkAdsBuilder_ = null;
                        this.sdkAds_ = searchPageInsertResource.sdkAds_;
                        this.bitField0_ &= -3;
                        this.sdkAdsBuilder_ = SearchPageInsertResource.alwaysUseFieldBuilders ? getSdkAdsFieldBuilder() : null;
                    } else {
                        this.sdkAdsBuilder_.addAllMessages(searchPageInsertResource.sdkAds_);
                    }
                }
                if (searchPageInsertResource.hasSearchHomeBigCardControl()) {
                    mergeSearchHomeBigCardControl(searchPageInsertResource.getSearchHomeBigCardControl());
                }
                if (this.recommendWordsBuilder_ == null) {
                    if (!searchPageInsertResource.recommendWords_.isEmpty()) {
                        if (this.recommendWords_.isEmpty()) {
                            this.recommendWords_ = searchPageInsertResource.recommendWords_;
                            this.bitField0_ &= -9;
                        } else {
                            ensureRecommendWordsIsMutable();
                            this.recommendWords_.addAll(searchPageInsertResource.recommendWords_);
                        }
                        onChanged();
                    }
                } else if (!searchPageInsertResource.recommendWords_.isEmpty()) {
                    if (this.recommendWordsBuilder_.isEmpty()) {
                        this.recommendWordsBuilder_.dispose();
                        this.recommendWordsBuilder_ = null;
                        this.recommendWords_ = searchPageInsertResource.recommendWords_;
                        this.bitField0_ &= -9;
                        this.recommendWordsBuilder_ = SearchPageInsertResource.alwaysUseFieldBuilders ? getRecommendWordsFieldBuilder() : null;
                    } else {
                        this.recommendWordsBuilder_.addAllMessages(searchPageInsertResource.recommendWords_);
                    }
                }
                mergeUnknownFields(searchPageInsertResource.getUnknownFields());
                return this;
            }

            public Builder mergeSearchHomeBigCardControl(SearchHomeBigCardControl searchHomeBigCardControl) {
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 4) == 4 && this.searchHomeBigCardControl_ != SearchHomeBigCardControl.getDefaultInstance()) {
                        this.searchHomeBigCardControl_ = SearchHomeBigCardControl.newBuilder(this.searchHomeBigCardControl_).mergeFrom(searchHomeBigCardControl).buildPartial();
                    } else {
                        this.searchHomeBigCardControl_ = searchHomeBigCardControl;
                    }
                    onChanged();
                } else {
                    singleFieldBuilder.mergeFrom(searchHomeBigCardControl);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder removeRecommendWords(int i) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureRecommendWordsIsMutable();
                    this.recommendWords_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Builder removeSdkAds(int i) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Builder setBanner(SowingInfo sowingInfo) {
                SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> singleFieldBuilder = this.bannerBuilder_;
                if (singleFieldBuilder == null) {
                    Objects.requireNonNull(sowingInfo);
                    this.banner_ = sowingInfo;
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(sowingInfo);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setBanner(SowingInfo.Builder builder) {
                SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> singleFieldBuilder = this.bannerBuilder_;
                if (singleFieldBuilder == null) {
                    this.banner_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setRecommendWords(int i, SearchRecommendWord.Builder builder) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureRecommendWordsIsMutable();
                    this.recommendWords_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setSdkAds(int i, SdkAd.Builder builder) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setSearchHomeBigCardControl(SearchHomeBigCardControl.Builder builder) {
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder == null) {
                    this.searchHomeBigCardControl_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SearchPageInsertResource searchPageInsertResource = null;
                try {
                    try {
                        SearchPageInsertResource parsePartialFrom = SearchPageInsertResource.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeFrom(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        searchPageInsertResource = (SearchPageInsertResource) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (searchPageInsertResource != null) {
                        mergeFrom(searchPageInsertResource);
                    }
                    throw th;
                }
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof SearchPageInsertResource) {
                    return mergeFrom((SearchPageInsertResource) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public SearchRecommendWord.Builder addRecommendWordsBuilder(int i) {
                return getRecommendWordsFieldBuilder().addBuilder(i, SearchRecommendWord.getDefaultInstance());
            }

            public SdkAd.Builder addSdkAdsBuilder(int i) {
                return getSdkAdsFieldBuilder().addBuilder(i, SdkAd.getDefaultInstance());
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void ensureRecommendWordsIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    this.recommendWords_ = new ArrayList<>(this.recommendWords_);
                    this.bitField0_ |= 8;
                }
            }

            private void ensureSdkAdsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.sdkAds_ = new ArrayList<>(this.sdkAds_);
                    this.bitField0_ |= 2;
                }
            }

            private SingleFieldBuilder<SowingInfo, SowingInfo.Builder, SowingInfoOrBuilder> getBannerFieldBuilder() {
                if (this.bannerBuilder_ == null) {
                    this.bannerBuilder_ = new SingleFieldBuilder<>(this.banner_, getParentForChildren(), isClean());
                    this.banner_ = null;
                }
                return this.bannerBuilder_;
            }

            private RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> getRecommendWordsFieldBuilder() {
                if (this.recommendWordsBuilder_ == null) {
                    this.recommendWordsBuilder_ = new RepeatedFieldBuilder<>(this.recommendWords_, (this.bitField0_ & 8) == 8, getParentForChildren(), isClean());
                    this.recommendWords_ = null;
                }
                return this.recommendWordsBuilder_;
            }

            private RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> getSdkAdsFieldBuilder() {
                if (this.sdkAdsBuilder_ == null) {
                    this.sdkAdsBuilder_ = new RepeatedFieldBuilder<>(this.sdkAds_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.sdkAds_ = null;
                }
                return this.sdkAdsBuilder_;
            }

            private SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> getSearchHomeBigCardControlFieldBuilder() {
                if (this.searchHomeBigCardControlBuilder_ == null) {
                    this.searchHomeBigCardControlBuilder_ = new SingleFieldBuilder<>(this.searchHomeBigCardControl_, getParentForChildren(), isClean());
                    this.searchHomeBigCardControl_ = null;
                }
                return this.searchHomeBigCardControlBuilder_;
            }

            public Builder addRecommendWords(int i, SearchRecommendWord searchRecommendWord) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(searchRecommendWord);
                    ensureRecommendWordsIsMutable();
                    this.recommendWords_.add(i, searchRecommendWord);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, searchRecommendWord);
                }
                return this;
            }

            public Builder addSdkAds(int i, SdkAd sdkAd) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(sdkAd);
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.add(i, sdkAd);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, sdkAd);
                }
                return this;
            }

            public Builder addRecommendWords(SearchRecommendWord.Builder builder) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureRecommendWordsIsMutable();
                    this.recommendWords_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder setRecommendWords(int i, SearchRecommendWord searchRecommendWord) {
                RepeatedFieldBuilder<SearchRecommendWord, SearchRecommendWord.Builder, SearchRecommendWordOrBuilder> repeatedFieldBuilder = this.recommendWordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(searchRecommendWord);
                    ensureRecommendWordsIsMutable();
                    this.recommendWords_.set(i, searchRecommendWord);
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, searchRecommendWord);
                }
                return this;
            }

            public Builder addSdkAds(SdkAd.Builder builder) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder setSdkAds(int i, SdkAd sdkAd) {
                RepeatedFieldBuilder<SdkAd, SdkAd.Builder, SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(sdkAd);
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.set(i, sdkAd);
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, sdkAd);
                }
                return this;
            }

            public Builder setSearchHomeBigCardControl(SearchHomeBigCardControl searchHomeBigCardControl) {
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder == null) {
                    Objects.requireNonNull(searchHomeBigCardControl);
                    this.searchHomeBigCardControl_ = searchHomeBigCardControl;
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(searchHomeBigCardControl);
                }
                this.bitField0_ |= 4;
                return this;
            }
        }

        private SearchPageInsertResource(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private SearchPageInsertResource(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            SowingInfo.Builder builder;
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean z = false;
            SearchHomeBigCardControl.Builder builder2 = null;
            int i = 0;
            try {
                while (!z) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                if ((this.bitField0_ & 1) == 1) {
                                    builder = this.banner_.toBuilder();
                                } else {
                                    builder = null;
                                }
                                SowingInfo sowingInfo = codedInputStream.readMessage(SowingInfo.PARSER, extensionRegistryLite);
                                this.banner_ = sowingInfo;
                                if (builder != null) {
                                    builder.mergeFrom(sowingInfo);
                                    this.banner_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (readTag != 18) {
                                if (readTag != 26) {
                                    if (readTag != 34) {
                                        // An unknown tag that cannot be kept ends the message
                                        if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                            z = true;
                                        }
                                    } else {
                                        if ((i & 8) != 8) {
                                            this.recommendWords_ = new ArrayList<>();
                                            i |= 8;
                                        }
                                        this.recommendWords_.add(codedInputStream.readMessage(SearchRecommendWord.PARSER, extensionRegistryLite));
                                    }
                                } else {
                                    if ((this.bitField0_ & 2) == 2) {
                                        builder2 = this.searchHomeBigCardControl_.toBuilder();
                                    }
                                    SearchHomeBigCardControl searchHomeBigCardControl = codedInputStream.readMessage(SearchHomeBigCardControl.PARSER, extensionRegistryLite);
                                    this.searchHomeBigCardControl_ = searchHomeBigCardControl;
                                    if (builder2 != null) {
                                        builder2.mergeFrom(searchHomeBigCardControl);
                                        this.searchHomeBigCardControl_ = builder2.buildPartial();
                                    }
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                if ((i & 2) != 2) {
                                    this.sdkAds_ = new ArrayList<>();
                                    i |= 2;
                                }
                                this.sdkAds_.add(codedInputStream.readMessage(SdkAd.PARSER, extensionRegistryLite));
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                }
            } finally {
                if ((i & 2) == 2) {
                    this.sdkAds_ = Collections.unmodifiableList(this.sdkAds_);
                }
                if ((i & 8) == 8) {
                    this.recommendWords_ = Collections.unmodifiableList(this.recommendWords_);
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }
    }

    public interface SearchPageInsertResourceOrBuilder extends MessageOrBuilder {
        SowingInfo getBanner();

        SowingInfoOrBuilder getBannerOrBuilder();

        SearchRecommendWord getRecommendWords(int i);

        int getRecommendWordsCount();

        List<SearchRecommendWord> getRecommendWordsList();

        SearchRecommendWordOrBuilder getRecommendWordsOrBuilder(int i);

        List<? extends SearchRecommendWordOrBuilder> getRecommendWordsOrBuilderList();

        SdkAd getSdkAds(int i);

        int getSdkAdsCount();

        List<SdkAd> getSdkAdsList();

        SdkAdOrBuilder getSdkAdsOrBuilder(int i);

        List<? extends SdkAdOrBuilder> getSdkAdsOrBuilderList();

        SearchHomeBigCardControl getSearchHomeBigCardControl();

        SearchHomeBigCardControlOrBuilder getSearchHomeBigCardControlOrBuilder();

        boolean hasBanner();

        boolean hasSearchHomeBigCardControl();
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] strArr = {"\n4proto/longvideo/pb_search_page_insert_resource.proto\u0012\tlongvideo\u001a\u0018proto/ad/pb_ad_sdk.proto\u001a\"proto/common/pb_videoAd_info.proto\u001a!proto/common/pb_sowing_info.proto\u001a.proto/longvideo/pb_search_recommend_word.proto\"\u00d5\u0001\n\u0018SearchPageInsertResource\u0012\"\n\u0006banner\u0018\u0001 \u0001(\u000b2\u0012.common.SowingInfo\u0012\u0019\n\u0006sdkAds\u0018\u0002 \u0003(\u000b2\t.ad.SdkAd\u0012B\n\u0018searchHomeBigCardControl\u0018\u0003 \u0001(\u000b2 .common.SearchHomeBigCardControl\u00126\n\u000erecommendWords\u0018\u0004 \u0003(\u000b2\u001e.longvideo.SearchRecommendWordB\u001f\n\u001dcom.heytap.video.pb.longvideo"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                return PbSearchPageInsertResource.assignFileDescriptors(fileDescriptor);
            }
        };
        Descriptors.FileDescriptor[] fileDescriptorArr = {PbAdSdk.getDescriptor(), PbVideoAdInfo.getDescriptor(), PbSowingInfo.getDescriptor(), PbSearchRecommendWord.getDescriptor()};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, fileDescriptorArr, assigner);
    }

    private static ExtensionRegistry assignFileDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        descriptor = fileDescriptor;
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_longvideo_SearchPageInsertResource_descriptor = descriptor2;
        internal_static_longvideo_SearchPageInsertResource_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor2, new String[]{"Banner", "SdkAds", "SearchHomeBigCardControl", "RecommendWords"});
        return null;
    }
}
