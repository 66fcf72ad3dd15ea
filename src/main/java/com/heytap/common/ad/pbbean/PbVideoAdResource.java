package com.heytap.common.ad.pbbean;

// Protocol buffer classes for pb_video_ad_resource.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbVideoAdResource.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: the one caller (DetailResourceRepo, through DetailResourceService) reads only ads, passed on as a PbVideoAd.VideoAdList; its number is the one pb_detail_page_resource.proto gives ads in the same endpoint's response (DetailPageResource).
public final class PbVideoAdResource {
  private PbVideoAdResource() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface VideoAdDetailResourceOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasAds();
    com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList getAds();
    com.heytap.common.ad.pbbean.PbVideoAd.VideoAdListOrBuilder getAdsOrBuilder();
  }
  public static final class VideoAdDetailResource extends com.google.protobuf.GeneratedMessage implements VideoAdDetailResourceOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final VideoAdDetailResource defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList ads_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ADS_FIELD_NUMBER = 1;

    private VideoAdDetailResource(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private VideoAdDetailResource(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static VideoAdDetailResource getDefaultInstance() {
      return defaultInstance;
    }

    public VideoAdDetailResource getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private VideoAdDetailResource(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      long mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder subBuilder = null;
              if (((bitField0_ & 0x1L) == 0x1L)) {
                subBuilder = ads_.toBuilder();
              }
              ads_ = input.readMessage(com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ads_);
                ads_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x1L;
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbVideoAdResource.internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbVideoAdResource.internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoAdDetailResource.class, VideoAdDetailResource.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoAdDetailResource> PARSER = new com.google.protobuf.AbstractParser<VideoAdDetailResource>() {
      public VideoAdDetailResource parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoAdDetailResource(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoAdDetailResource> getParserForType() {
      return PARSER;
    }

    public boolean hasAds() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList getAds() {
      return ads_;
    }
    public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdListOrBuilder getAdsOrBuilder() {
      return ads_;
    }

    private void initFields() {
      ads_ = com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance();
    }

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x1L) == 0x1L)) {
        output.writeMessage(1, ads_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (((bitField0_ & 0x1L) == 0x1L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, ads_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static VideoAdDetailResource parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoAdDetailResource parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoAdDetailResource parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoAdDetailResource parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoAdDetailResource parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoAdDetailResource parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoAdDetailResource parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoAdDetailResource parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoAdDetailResource parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoAdDetailResource parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(VideoAdDetailResource prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements VideoAdDetailResourceOrBuilder {
      private long bitField0_;
      private com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList ads_ = com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance();
      private com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder ads_Builder;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbVideoAdResource.internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbVideoAdResource.internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoAdDetailResource.class, VideoAdDetailResource.Builder.class);
      }
      private Builder() {
      }
      private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
      }
      private static Builder create() {
        return new Builder();
      }
      public Builder clear() {
        super.clear();
        ads_ = com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance();
        ads_Builder = null;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbVideoAdResource.internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_descriptor;
      }
      public VideoAdDetailResource getDefaultInstanceForType() {
        return VideoAdDetailResource.getDefaultInstance();
      }
      public VideoAdDetailResource build() {
        VideoAdDetailResource result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public VideoAdDetailResource buildPartial() {
        VideoAdDetailResource result = new VideoAdDetailResource(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.ads_ = ads_Builder == null ? ads_ : ads_Builder.buildPartial();
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoAdDetailResource) {
          return mergeFrom((VideoAdDetailResource) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(VideoAdDetailResource other) {
        if (other == VideoAdDetailResource.getDefaultInstance()) {
          return this;
        }
        if (other.hasAds()) {
          mergeAds(other.getAds());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        VideoAdDetailResource parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoAdDetailResource) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasAds() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList getAds() {
        return ads_Builder == null ? ads_ : ads_Builder.buildPartial();
      }
      public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdListOrBuilder getAdsOrBuilder() {
        return ads_Builder == null ? ads_ : ads_Builder;
      }
      public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder getAdsBuilder() {
        bitField0_ |= 0x1L;
        onChanged();
        if (ads_Builder == null) {
          ads_Builder = ads_.toBuilder();
        }
        return ads_Builder;
      }
      public Builder setAds(com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ads_ = value;
        ads_Builder = null;
        bitField0_ |= 0x1L;
        onChanged();
        return this;
      }
      public Builder setAds(com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder builderForValue) {
        return setAds(builderForValue.build());
      }
      public Builder mergeAds(com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList value) {
        com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList current = getAds();
        if (hasAds() && current != com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance()) {
          value = com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setAds(value);
      }
      public Builder clearAds() {
        ads_ = com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance();
        ads_Builder = null;
        bitField0_ = (bitField0_ & ~0x1L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoAdDetailResource(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\032pb_video_ad_resource.proto\022\033com.heytap.common." +
      "ad.pbbean\032\021pb_video_ad.proto\"N\012\025VideoAdDetailRe" +
      "source\0225\012\003ads\030\001 \001(\0132(.com.heytap.common" +
      ".ad.pbbean.VideoAdList"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_common_ad_pbbean_VideoAdDetailResource_descriptor,
                new java.lang.String[] { "Ads" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] { com.heytap.common.ad.pbbean.PbVideoAd.getDescriptor() }, assigner);
  }
}
