package com.heytap.video.pb.common;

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
import com.heytap.video.pb.ad.PbAdMix;
import com.heytap.video.pb.ad.PbAdSdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PbVideoAdInfo {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_common_SearchHomeBigCardControl_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_common_SearchHomeBigCardControl_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_common_VideoAdInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_common_VideoAdInfo_fieldAccessorTable;

     public static final class SearchHomeBigCardControl extends GeneratedMessage implements SearchHomeBigCardControlOrBuilder {
        public static final int AUTOCLOSE_FIELD_NUMBER = 2;
        public static final int IMGDISPLAYTIME_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public static Parser<SearchHomeBigCardControl> PARSER = new AbstractParser<SearchHomeBigCardControl>() {
            @Override
            public SearchHomeBigCardControl parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SearchHomeBigCardControl(codedInputStream, extensionRegistryLite);
            }
        };
        private static final SearchHomeBigCardControl defaultInstance = new SearchHomeBigCardControl(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int bitField0_;
        private boolean autoClose_;
        private int imgDisplayTime_;
        private final UnknownFieldSet unknownFields;

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements SearchHomeBigCardControlOrBuilder {
            private int bitField0_;
            private boolean autoClose_;
            private int imgDisplayTime_;

            public Builder clearAutoClose() {
                this.bitField0_ &= -3;
                this.autoClose_ = false;
                onChanged();
                return this;
            }

            public Builder clearImgDisplayTime() {
                this.bitField0_ &= -2;
                this.imgDisplayTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean getAutoClose() {
                return this.autoClose_;
            }

            @Override
            public int getImgDisplayTime() {
                return this.imgDisplayTime_;
            }

            @Override
            public boolean hasAutoClose() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasImgDisplayTime() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVideoAdInfo.internal_static_common_SearchHomeBigCardControl_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchHomeBigCardControl.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder setAutoClose(boolean z) {
                this.bitField0_ |= 2;
                this.autoClose_ = z;
                onChanged();
                return this;
            }

            public Builder setImgDisplayTime(int i) {
                this.bitField0_ |= 1;
                this.imgDisplayTime_ = i;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            @Override
            public SearchHomeBigCardControl build() {
                SearchHomeBigCardControl buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public SearchHomeBigCardControl buildPartial() {
                SearchHomeBigCardControl searchHomeBigCardControl = new SearchHomeBigCardControl(this);
                int i = this.bitField0_;
                int i2 = (i & 1) != 1 ? 0 : 1;
                searchHomeBigCardControl.imgDisplayTime_ = this.imgDisplayTime_;
                if ((i & 2) == 2) {
                    i2 |= 2;
                }
                searchHomeBigCardControl.autoClose_ = this.autoClose_;
                searchHomeBigCardControl.bitField0_ = i2;
                onBuilt();
                return searchHomeBigCardControl;
            }

            @Override
            public SearchHomeBigCardControl getDefaultInstanceForType() {
                return SearchHomeBigCardControl.getDefaultInstance();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.imgDisplayTime_ = 0;
                this.bitField0_ &= -2;
                this.autoClose_ = false;
                this.bitField0_ &= -3;
                return this;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoAdInfo.internal_static_common_SearchHomeBigCardControl_descriptor;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoAdInfo.internal_static_common_SearchHomeBigCardControl_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof SearchHomeBigCardControl) {
                    return mergeFrom((SearchHomeBigCardControl) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SearchHomeBigCardControl searchHomeBigCardControl) {
                if (searchHomeBigCardControl == SearchHomeBigCardControl.getDefaultInstance()) {
                    return this;
                }
                if (searchHomeBigCardControl.hasImgDisplayTime()) {
                    setImgDisplayTime(searchHomeBigCardControl.getImgDisplayTime());
                }
                if (searchHomeBigCardControl.hasAutoClose()) {
                    setAutoClose(searchHomeBigCardControl.getAutoClose());
                }
                mergeUnknownFields(searchHomeBigCardControl.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SearchHomeBigCardControl searchHomeBigCardControl = null;
                SearchHomeBigCardControl searchHomeBigCardControl2;
                try {
                    try {
                        searchHomeBigCardControl2 = SearchHomeBigCardControl.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        searchHomeBigCardControl = (SearchHomeBigCardControl) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (searchHomeBigCardControl != null) {
                        mergeFrom(searchHomeBigCardControl);
                    }
                    throw th;
                }
                if (searchHomeBigCardControl2 != null) {
                    mergeFrom(searchHomeBigCardControl2);
                }
                return this;
            }

            private static Builder create() {
                return new Builder();
            }
        }

        static {
            defaultInstance.initFields();
        }

        private SearchHomeBigCardControl(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private SearchHomeBigCardControl(boolean z) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static SearchHomeBigCardControl getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbVideoAdInfo.internal_static_common_SearchHomeBigCardControl_descriptor;
        }

        private void initFields() {
            this.imgDisplayTime_ = 0;
            this.autoClose_ = false;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static SearchHomeBigCardControl parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static SearchHomeBigCardControl parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public SearchHomeBigCardControl getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean getAutoClose() {
            return this.autoClose_;
        }

        @Override
        public int getImgDisplayTime() {
            return this.imgDisplayTime_;
        }

        @Override
        public Parser<SearchHomeBigCardControl> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                i2 = 0 + CodedOutputStream.computeInt32Size(1, this.imgDisplayTime_);
            }
            if ((this.bitField0_ & 2) == 2) {
                i2 += CodedOutputStream.computeBoolSize(2, this.autoClose_);
            }
            int serializedSize = i2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasAutoClose() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasImgDisplayTime() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVideoAdInfo.internal_static_common_SearchHomeBigCardControl_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchHomeBigCardControl.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(SearchHomeBigCardControl searchHomeBigCardControl) {
            return newBuilder().mergeFrom(searchHomeBigCardControl);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static SearchHomeBigCardControl parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static SearchHomeBigCardControl parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeInt32(1, this.imgDisplayTime_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeBool(2, this.autoClose_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public static SearchHomeBigCardControl parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static SearchHomeBigCardControl parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static SearchHomeBigCardControl parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static SearchHomeBigCardControl parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static SearchHomeBigCardControl parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static SearchHomeBigCardControl parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        private SearchHomeBigCardControl(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 8) {
                            this.bitField0_ |= 1;
                            this.imgDisplayTime_ = codedInputStream.readInt32();
                        } else if (readTag == 16) {
                            this.bitField0_ |= 2;
                            this.autoClose_ = codedInputStream.readBool();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public interface SearchHomeBigCardControlOrBuilder extends MessageOrBuilder {
        boolean getAutoClose();

        int getImgDisplayTime();

        boolean hasAutoClose();

        boolean hasImgDisplayTime();
    }

    public interface VideoAdInfoOrBuilder extends MessageOrBuilder {
        PbAdMix.MixAd getMixAds(int i);

        int getMixAdsCount();

        List<PbAdMix.MixAd> getMixAdsList();

        PbAdMix.MixAdOrBuilder getMixAdsOrBuilder(int i);

        List<? extends PbAdMix.MixAdOrBuilder> getMixAdsOrBuilderList();

        PbAdSdk.SdkAd getSdkAds(int i);

        int getSdkAdsCount();

        List<PbAdSdk.SdkAd> getSdkAdsList();

        PbAdSdk.SdkAdOrBuilder getSdkAdsOrBuilder(int i);

        List<? extends PbAdSdk.SdkAdOrBuilder> getSdkAdsOrBuilderList();

        SearchHomeBigCardControl getSearchHomeBigCardControl();

        SearchHomeBigCardControlOrBuilder getSearchHomeBigCardControlOrBuilder();

        boolean hasSearchHomeBigCardControl();
    }

    public static final class VideoAdInfo extends GeneratedMessage implements VideoAdInfoOrBuilder {
        public static final int MIXADS_FIELD_NUMBER = 1;
        public static final int SDKADS_FIELD_NUMBER = 2;
        public static final int SEARCHHOMEBIGCARDCONTROL_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        public static Parser<VideoAdInfo> PARSER = new AbstractParser<VideoAdInfo>() {
            @Override
            public VideoAdInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new VideoAdInfo(codedInputStream, extensionRegistryLite);
            }
        };
        private static final VideoAdInfo defaultInstance = new VideoAdInfo(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int bitField0_;
        private List<PbAdMix.MixAd> mixAds_;
        private List<PbAdSdk.SdkAd> sdkAds_;
        private SearchHomeBigCardControl searchHomeBigCardControl_;
        private final UnknownFieldSet unknownFields;

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VideoAdInfoOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> mixAdsBuilder_;
            private List<PbAdMix.MixAd> mixAds_;
            private RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> sdkAdsBuilder_;
            private List<PbAdSdk.SdkAd> sdkAds_;
            private SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> searchHomeBigCardControlBuilder_;
            private SearchHomeBigCardControl searchHomeBigCardControl_;

            public Builder addAllMixAds(Iterable<? extends PbAdMix.MixAd> iterable) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureMixAdsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.mixAds_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addAllSdkAds(Iterable<? extends PbAdSdk.SdkAd> iterable) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSdkAdsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.sdkAds_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addMixAds(PbAdMix.MixAd mixAd) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(mixAd);
                    ensureMixAdsIsMutable();
                    this.mixAds_.add(mixAd);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(mixAd);
                }
                return this;
            }

            public PbAdMix.MixAd.Builder addMixAdsBuilder() {
                return getMixAdsFieldBuilder().addBuilder(PbAdMix.MixAd.getDefaultInstance());
            }

            public Builder addSdkAds(PbAdSdk.SdkAd sdkAd) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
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

            public PbAdSdk.SdkAd.Builder addSdkAdsBuilder() {
                return getSdkAdsFieldBuilder().addBuilder(PbAdSdk.SdkAd.getDefaultInstance());
            }

            public Builder clearMixAds() {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.mixAds_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder clearSdkAds() {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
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

            private void ensureMixAdsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.mixAds_ = new ArrayList<>(this.mixAds_);
                    this.bitField0_ |= 1;
                }
            }

            private void ensureSdkAdsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.sdkAds_ = new ArrayList<>(this.sdkAds_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public PbAdMix.MixAd getMixAds(int i) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.mixAds_.get(i);
                }
                return repeatedFieldBuilder.getMessage(i);
            }

            @Override
            public int getMixAdsCount() {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.mixAds_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override
            public List<PbAdMix.MixAd> getMixAdsList() {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.mixAds_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override
            public PbAdMix.MixAdOrBuilder getMixAdsOrBuilder(int i) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.mixAds_.get(i);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends PbAdMix.MixAdOrBuilder> getMixAdsOrBuilderList() {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.mixAds_);
            }

            @Override
            public PbAdSdk.SdkAd getSdkAds(int i) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.sdkAds_.get(i);
                }
                return repeatedFieldBuilder.getMessage(i);
            }

            @Override
            public int getSdkAdsCount() {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.sdkAds_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override
            public List<PbAdSdk.SdkAd> getSdkAdsList() {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.sdkAds_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override
            public PbAdSdk.SdkAdOrBuilder getSdkAdsOrBuilder(int i) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.sdkAds_.get(i);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends PbAdSdk.SdkAdOrBuilder> getSdkAdsOrBuilderList() {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.sdkAds_);
            }

            @Override
            public SearchHomeBigCardControl getSearchHomeBigCardControl() {
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder == null) {
                    return this.searchHomeBigCardControl_;
                }
                return singleFieldBuilder.getMessage();
            }

            public SearchHomeBigCardControl.Builder getSearchHomeBigCardControlBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getSearchHomeBigCardControlFieldBuilder().getBuilder();
            }

            @Override
            public SearchHomeBigCardControlOrBuilder getSearchHomeBigCardControlOrBuilder() {
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                return this.searchHomeBigCardControl_;
            }

            @Override
            public boolean hasSearchHomeBigCardControl() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVideoAdInfo.internal_static_common_VideoAdInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoAdInfo.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeSearchHomeBigCardControl(SearchHomeBigCardControl searchHomeBigCardControl) {
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 4) != 4 || this.searchHomeBigCardControl_ == SearchHomeBigCardControl.getDefaultInstance()) {
                        this.searchHomeBigCardControl_ = searchHomeBigCardControl;
                    } else {
                        this.searchHomeBigCardControl_ = SearchHomeBigCardControl.newBuilder(this.searchHomeBigCardControl_).mergeFrom(searchHomeBigCardControl).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilder.mergeFrom(searchHomeBigCardControl);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder removeMixAds(int i) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureMixAdsIsMutable();
                    this.mixAds_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Builder removeSdkAds(int i) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Builder setMixAds(int i, PbAdMix.MixAd mixAd) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(mixAd);
                    ensureMixAdsIsMutable();
                    this.mixAds_.set(i, mixAd);
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, mixAd);
                }
                return this;
            }

            public Builder setSdkAds(int i, PbAdSdk.SdkAd sdkAd) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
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

            private Builder() {
                this.mixAds_ = Collections.emptyList();
                this.sdkAds_ = Collections.emptyList();
                this.searchHomeBigCardControl_ = SearchHomeBigCardControl.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.mixAds_ = Collections.emptyList();
                this.sdkAds_ = Collections.emptyList();
                this.searchHomeBigCardControl_ = SearchHomeBigCardControl.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            @Override
            public VideoAdInfo build() {
                VideoAdInfo buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public VideoAdInfo buildPartial() {
                VideoAdInfo videoAdInfo = new VideoAdInfo(this);
                int i = this.bitField0_;
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((i & 1) == 1) {
                        this.mixAds_ = Collections.unmodifiableList(this.mixAds_);
                        this.bitField0_ &= -2;
                    }
                    videoAdInfo.mixAds_ = this.mixAds_;
                } else {
                    videoAdInfo.mixAds_ = repeatedFieldBuilder.build();
                }
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder2 = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder2 == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.sdkAds_ = Collections.unmodifiableList(this.sdkAds_);
                        this.bitField0_ &= -3;
                    }
                    videoAdInfo.sdkAds_ = this.sdkAds_;
                } else {
                    videoAdInfo.sdkAds_ = repeatedFieldBuilder2.build();
                }
                int i2 = (i & 4) != 4 ? 0 : 1;
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder == null) {
                    videoAdInfo.searchHomeBigCardControl_ = this.searchHomeBigCardControl_;
                } else {
                    videoAdInfo.searchHomeBigCardControl_ = singleFieldBuilder.build();
                }
                videoAdInfo.bitField0_ = i2;
                onBuilt();
                return videoAdInfo;
            }

            @Override
            public VideoAdInfo getDefaultInstanceForType() {
                return VideoAdInfo.getDefaultInstance();
            }

            public PbAdMix.MixAd.Builder addMixAdsBuilder(int i) {
                return getMixAdsFieldBuilder().addBuilder(i, PbAdMix.MixAd.getDefaultInstance());
            }

            public PbAdSdk.SdkAd.Builder addSdkAdsBuilder(int i) {
                return getSdkAdsFieldBuilder().addBuilder(i, PbAdSdk.SdkAd.getDefaultInstance());
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.mixAds_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilder.clear();
                }
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder2 = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder2 == null) {
                    this.sdkAds_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    repeatedFieldBuilder2.clear();
                }
                SingleFieldBuilder<SearchHomeBigCardControl, SearchHomeBigCardControl.Builder, SearchHomeBigCardControlOrBuilder> singleFieldBuilder = this.searchHomeBigCardControlBuilder_;
                if (singleFieldBuilder == null) {
                    this.searchHomeBigCardControl_ = SearchHomeBigCardControl.getDefaultInstance();
                } else {
                    singleFieldBuilder.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoAdInfo.internal_static_common_VideoAdInfo_descriptor;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoAdInfo.internal_static_common_VideoAdInfo_descriptor;
            }

            public PbAdMix.MixAd.Builder getMixAdsBuilder(int i) {
                return getMixAdsFieldBuilder().getBuilder(i);
            }

            public List<PbAdMix.MixAd.Builder> getMixAdsBuilderList() {
                return getMixAdsFieldBuilder().getBuilderList();
            }

            public PbAdSdk.SdkAd.Builder getSdkAdsBuilder(int i) {
                return getSdkAdsFieldBuilder().getBuilder(i);
            }

            public List<PbAdSdk.SdkAd.Builder> getSdkAdsBuilderList() {
                return getSdkAdsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> getMixAdsFieldBuilder() {
                if (this.mixAdsBuilder_ == null) {
                    this.mixAdsBuilder_ = new RepeatedFieldBuilder<>(this.mixAds_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.mixAds_ = null;
                }
                return this.mixAdsBuilder_;
            }

            private RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> getSdkAdsFieldBuilder() {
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

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getMixAdsFieldBuilder();
                    getSdkAdsFieldBuilder();
                    getSearchHomeBigCardControlFieldBuilder();
                }
            }

            public Builder addMixAds(int i, PbAdMix.MixAd mixAd) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(mixAd);
                    ensureMixAdsIsMutable();
                    this.mixAds_.add(i, mixAd);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, mixAd);
                }
                return this;
            }

            public Builder addSdkAds(int i, PbAdSdk.SdkAd sdkAd) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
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

            public Builder addMixAds(PbAdMix.MixAd.Builder builder) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureMixAdsIsMutable();
                    this.mixAds_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addSdkAds(PbAdSdk.SdkAd.Builder builder) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addMixAds(int i, PbAdMix.MixAd.Builder builder) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureMixAdsIsMutable();
                    this.mixAds_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addSdkAds(int i, PbAdSdk.SdkAd.Builder builder) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSdkAdsIsMutable();
                    this.sdkAds_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof VideoAdInfo) {
                    return mergeFrom((VideoAdInfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder setMixAds(int i, PbAdMix.MixAd.Builder builder) {
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder = this.mixAdsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureMixAdsIsMutable();
                    this.mixAds_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setSdkAds(int i, PbAdSdk.SdkAd.Builder builder) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder = this.sdkAdsBuilder_;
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

            public Builder mergeFrom(VideoAdInfo videoAdInfo) {
                RepeatedFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> repeatedFieldBuilder;
                RepeatedFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> repeatedFieldBuilder2;
                if (videoAdInfo == VideoAdInfo.getDefaultInstance()) {
                    return this;
                }
                if (this.mixAdsBuilder_ == null) {
                    if (!videoAdInfo.mixAds_.isEmpty()) {
                        if (this.mixAds_.isEmpty()) {
                            this.mixAds_ = videoAdInfo.mixAds_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureMixAdsIsMutable();
                            this.mixAds_.addAll(videoAdInfo.mixAds_);
                        }
                        onChanged();
                    }
                } else if (!videoAdInfo.mixAds_.isEmpty()) {
                    if (this.mixAdsBuilder_.isEmpty()) {
                        this.mixAdsBuilder_.dispose();
                        this.mixAdsBuilder_ = null;
                        this.mixAds_ = videoAdInfo.mixAds_;
                        this.bitField0_ &= -2;
                        if (GeneratedMessage.alwaysUseFieldBuilders) {
                            repeatedFieldBuilder2 = getMixAdsFieldBuilder();
                        } else {
                            repeatedFieldBuilder2 = null;
                        }
                        this.mixAdsBuilder_ = repeatedFieldBuilder2;
                    } else {
                        this.mixAdsBuilder_.addAllMessages(videoAdInfo.mixAds_);
                    }
                }
                if (this.sdkAdsBuilder_ == null) {
                    if (!videoAdInfo.sdkAds_.isEmpty()) {
                        if (this.sdkAds_.isEmpty()) {
                            this.sdkAds_ = videoAdInfo.sdkAds_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureSdkAdsIsMutable();
                            this.sdkAds_.addAll(videoAdInfo.sdkAds_);
                        }
                        onChanged();
                    }
                } else if (!videoAdInfo.sdkAds_.isEmpty()) {
                    if (this.sdkAdsBuilder_.isEmpty()) {
                        this.sdkAdsBuilder_.dispose();
                        this.sdkAdsBuilder_ = null;
                        this.sdkAds_ = videoAdInfo.sdkAds_;
                        this.bitField0_ &= -3;
                        if (GeneratedMessage.alwaysUseFieldBuilders) {
                            repeatedFieldBuilder = getSdkAdsFieldBuilder();
                        } else {
                            repeatedFieldBuilder = null;
                        }
                        this.sdkAdsBuilder_ = repeatedFieldBuilder;
                    } else {
                        this.sdkAdsBuilder_.addAllMessages(videoAdInfo.sdkAds_);
                    }
                }
                if (videoAdInfo.hasSearchHomeBigCardControl()) {
                    mergeSearchHomeBigCardControl(videoAdInfo.getSearchHomeBigCardControl());
                }
                mergeUnknownFields(videoAdInfo.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                VideoAdInfo videoAdInfo = null;
                VideoAdInfo videoAdInfo2;
                try {
                    try {
                        videoAdInfo2 = VideoAdInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        videoAdInfo = (VideoAdInfo) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (videoAdInfo != null) {
                        mergeFrom(videoAdInfo);
                    }
                    throw th;
                }
                if (videoAdInfo2 != null) {
                    mergeFrom(videoAdInfo2);
                }
                return this;
            }

            private static Builder create() {
                return new Builder();
            }
        }

        static {
            defaultInstance.initFields();
        }

        private VideoAdInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private VideoAdInfo(boolean z) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static VideoAdInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbVideoAdInfo.internal_static_common_VideoAdInfo_descriptor;
        }

        private void initFields() {
            this.mixAds_ = Collections.emptyList();
            this.sdkAds_ = Collections.emptyList();
            this.searchHomeBigCardControl_ = SearchHomeBigCardControl.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static VideoAdInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static VideoAdInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public VideoAdInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public PbAdMix.MixAd getMixAds(int i) {
            return this.mixAds_.get(i);
        }

        @Override
        public int getMixAdsCount() {
            return this.mixAds_.size();
        }

        @Override
        public List<PbAdMix.MixAd> getMixAdsList() {
            return this.mixAds_;
        }

        @Override
        public PbAdMix.MixAdOrBuilder getMixAdsOrBuilder(int i) {
            return this.mixAds_.get(i);
        }

        @Override
        public List<? extends PbAdMix.MixAdOrBuilder> getMixAdsOrBuilderList() {
            return this.mixAds_;
        }

        @Override
        public Parser<VideoAdInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            for (int i3 = 0; i3 < this.mixAds_.size(); i3++) {
                i2 += CodedOutputStream.computeMessageSize(1, this.mixAds_.get(i3));
            }
            for (int i4 = 0; i4 < this.sdkAds_.size(); i4++) {
                i2 += CodedOutputStream.computeMessageSize(2, this.sdkAds_.get(i4));
            }
            if ((this.bitField0_ & 1) == 1) {
                i2 += CodedOutputStream.computeMessageSize(3, this.searchHomeBigCardControl_);
            }
            int serializedSize = i2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public PbAdSdk.SdkAd getSdkAds(int i) {
            return this.sdkAds_.get(i);
        }

        @Override
        public int getSdkAdsCount() {
            return this.sdkAds_.size();
        }

        @Override
        public List<PbAdSdk.SdkAd> getSdkAdsList() {
            return this.sdkAds_;
        }

        @Override
        public PbAdSdk.SdkAdOrBuilder getSdkAdsOrBuilder(int i) {
            return this.sdkAds_.get(i);
        }

        @Override
        public List<? extends PbAdSdk.SdkAdOrBuilder> getSdkAdsOrBuilderList() {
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
        public boolean hasSearchHomeBigCardControl() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVideoAdInfo.internal_static_common_VideoAdInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoAdInfo.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(VideoAdInfo videoAdInfo) {
            return newBuilder().mergeFrom(videoAdInfo);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static VideoAdInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static VideoAdInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.mixAds_.size(); i++) {
                codedOutputStream.writeMessage(1, this.mixAds_.get(i));
            }
            for (int i2 = 0; i2 < this.sdkAds_.size(); i2++) {
                codedOutputStream.writeMessage(2, this.sdkAds_.get(i2));
            }
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeMessage(3, this.searchHomeBigCardControl_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public static VideoAdInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static VideoAdInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static VideoAdInfo parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static VideoAdInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static VideoAdInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static VideoAdInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        private VideoAdInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean z = false;
            int i = 0;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 10) {
                            if ((i & 1) != 1) {
                                this.mixAds_ = new ArrayList<>();
                                i |= 1;
                            }
                            this.mixAds_.add(codedInputStream.readMessage(PbAdMix.MixAd.PARSER, extensionRegistryLite));
                        } else if (readTag == 18) {
                            if ((i & 2) != 2) {
                                this.sdkAds_ = new ArrayList<>();
                                i |= 2;
                            }
                            this.sdkAds_.add(codedInputStream.readMessage(PbAdSdk.SdkAd.PARSER, extensionRegistryLite));
                        } else if (readTag == 26) {
                            SearchHomeBigCardControl.Builder builder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                builder = this.searchHomeBigCardControl_.toBuilder();
                            }
                            this.searchHomeBigCardControl_ = codedInputStream.readMessage(SearchHomeBigCardControl.PARSER, extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.searchHomeBigCardControl_);
                                this.searchHomeBigCardControl_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((i & 1) == 1) {
                        this.mixAds_ = Collections.unmodifiableList(this.mixAds_);
                    }
                    if ((i & 2) == 2) {
                        this.sdkAds_ = Collections.unmodifiableList(this.sdkAds_);
                    }
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((i & 1) == 1) {
                this.mixAds_ = Collections.unmodifiableList(this.mixAds_);
            }
            if ((i & 2) == 2) {
                this.sdkAds_ = Collections.unmodifiableList(this.sdkAds_);
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    private PbVideoAdInfo() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    // Builds the file descriptor from its serialized form and wires up the message descriptors.
    static {
        String[] strArr = {"\n\"proto/common/pb_videoAd_info.proto\u0012\u0006common\u001a\u0018proto/ad/pb_ad_mix.proto\u001a\u0018proto/ad/pb_ad_sdk.proto\"\u0087\u0001\n\u000bVideoAdInfo\u0012\u0019\n\u0006mixAds\u0018\u0001 \u0003(\u000b2\t.ad.MixAd\u0012\u0019\n\u0006sdkAds\u0018\u0002 \u0003(\u000b2\t.ad.SdkAd\u0012B\n\u0018searchHomeBigCardControl\u0018\u0003 \u0001(\u000b2 .common.SearchHomeBigCardControl\"E\n\u0018SearchHomeBigCardControl\u0012\u0016\n\u000eimgDisplayTime\u0018\u0001 \u0001(\u0005\u0012\u0011\n\tautoClose\u0018\u0002 \u0001(\bB\u001c\n\u001acom.heytap.video.pb.common"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbVideoAdInfo.descriptor = fileDescriptor;
                PbVideoAdInfo.internal_static_common_VideoAdInfo_descriptor = (Descriptors.Descriptor) PbVideoAdInfo.getDescriptor().getMessageTypes().get(0);
                PbVideoAdInfo.internal_static_common_VideoAdInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbVideoAdInfo.internal_static_common_VideoAdInfo_descriptor, new String[]{"MixAds", "SdkAds", "SearchHomeBigCardControl"});
                PbVideoAdInfo.internal_static_common_SearchHomeBigCardControl_descriptor = (Descriptors.Descriptor) PbVideoAdInfo.getDescriptor().getMessageTypes().get(1);
                PbVideoAdInfo.internal_static_common_SearchHomeBigCardControl_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbVideoAdInfo.internal_static_common_SearchHomeBigCardControl_descriptor, new String[]{"ImgDisplayTime", "AutoClose"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{PbAdMix.getDescriptor(), PbAdSdk.getDescriptor()}, assigner);
    }
}
