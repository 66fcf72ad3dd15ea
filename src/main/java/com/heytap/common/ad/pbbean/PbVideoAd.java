package com.heytap.common.ad.pbbean;

// Protocol buffer classes for pb_video_ad.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbVideoAd.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read (DetailFeedAdRepo, PatchApiAdModel, PatchVideoBusiness, DataOperator, DetailPageResourceRepo), typed as the callers store them; numbers are in the order listed. pb_long_video_ad_patch.proto names VideoAdList from this file.
public final class PbVideoAd {
  private PbVideoAd() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface MatInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasMatId();
    java.lang.String getMatId();
    com.google.protobuf.ByteString getMatIdBytes();
    boolean hasMatUrl();
    java.lang.String getMatUrl();
    com.google.protobuf.ByteString getMatUrlBytes();
  }
  public static final class MatInfo extends com.google.protobuf.GeneratedMessage implements MatInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final MatInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object matId_;
    private java.lang.Object matUrl_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int MAT_ID_FIELD_NUMBER = 1;
    public static final int MAT_URL_FIELD_NUMBER = 2;

    private MatInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private MatInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static MatInfo getDefaultInstance() {
      return defaultInstance;
    }

    public MatInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private MatInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              bitField0_ |= 0x1L;
              matId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              matUrl_ = input.readBytes();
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
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_MatInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_MatInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MatInfo.class, MatInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<MatInfo> PARSER = new com.google.protobuf.AbstractParser<MatInfo>() {
      public MatInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new MatInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MatInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasMatId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getMatId() {
      java.lang.Object ref = matId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        matId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getMatIdBytes() {
      java.lang.Object ref = matId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        matId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasMatUrl() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getMatUrl() {
      java.lang.Object ref = matUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        matUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getMatUrlBytes() {
      java.lang.Object ref = matUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        matUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      matId_ = "";
      matUrl_ = "";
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
        output.writeBytes(1, getMatIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getMatUrlBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getMatIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getMatUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static MatInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MatInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MatInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MatInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MatInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MatInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MatInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MatInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MatInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MatInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(MatInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements MatInfoOrBuilder {
      private long bitField0_;
      private java.lang.Object matId_ = "";
      private java.lang.Object matUrl_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_MatInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_MatInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MatInfo.class, MatInfo.Builder.class);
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
        matId_ = "";
        matUrl_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_MatInfo_descriptor;
      }
      public MatInfo getDefaultInstanceForType() {
        return MatInfo.getDefaultInstance();
      }
      public MatInfo build() {
        MatInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public MatInfo buildPartial() {
        MatInfo result = new MatInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.matId_ = matId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.matUrl_ = matUrl_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MatInfo) {
          return mergeFrom((MatInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(MatInfo other) {
        if (other == MatInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasMatId()) {
          bitField0_ |= 0x1L;
          matId_ = other.matId_;
          onChanged();
        }
        if (other.hasMatUrl()) {
          bitField0_ |= 0x2L;
          matUrl_ = other.matUrl_;
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        MatInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (MatInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasMatId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getMatId() {
        java.lang.Object ref = matId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          matId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getMatIdBytes() {
        java.lang.Object ref = matId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          matId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setMatId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        matId_ = value;
        onChanged();
        return this;
      }
      public Builder setMatIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        matId_ = value;
        onChanged();
        return this;
      }
      public Builder clearMatId() {
        bitField0_ = (bitField0_ & ~0x1L);
        matId_ = getDefaultInstance().getMatId();
        onChanged();
        return this;
      }
      public boolean hasMatUrl() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getMatUrl() {
        java.lang.Object ref = matUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          matUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getMatUrlBytes() {
        java.lang.Object ref = matUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          matUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setMatUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        matUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setMatUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        matUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearMatUrl() {
        bitField0_ = (bitField0_ & ~0x2L);
        matUrl_ = getDefaultInstance().getMatUrl();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new MatInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface TrackInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasType();
    int getType();
    java.util.List<java.lang.String> getUrlsList();
    int getUrlsCount();
    java.lang.String getUrls(int index);
    com.google.protobuf.ByteString getUrlsBytes(int index);
  }
  public static final class TrackInfo extends com.google.protobuf.GeneratedMessage implements TrackInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final TrackInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int type_;
    private java.util.List<java.lang.String> urls_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int URLS_FIELD_NUMBER = 2;

    private TrackInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private TrackInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static TrackInfo getDefaultInstance() {
      return defaultInstance;
    }

    public TrackInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private TrackInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
            case 8: {
              bitField0_ |= 0x1L;
              type_ = input.readInt32();
              break;
            }
            case 18: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                urls_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x1L;
              }
              urls_.add(input.readBytes().toStringUtf8());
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
        if ((mutable_bitField0_ & 0x1L) == 0x1L) {
          urls_ = java.util.Collections.unmodifiableList(urls_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_TrackInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_TrackInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TrackInfo.class, TrackInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<TrackInfo> PARSER = new com.google.protobuf.AbstractParser<TrackInfo>() {
      public TrackInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new TrackInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<TrackInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasType() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getType() {
      return type_;
    }
    public java.util.List<java.lang.String> getUrlsList() {
      return urls_;
    }
    public int getUrlsCount() {
      return urls_.size();
    }
    public java.lang.String getUrls(int index) {
      return urls_.get(index);
    }
    public com.google.protobuf.ByteString getUrlsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(urls_.get(index));
    }

    private void initFields() {
      type_ = 0;
      urls_ = java.util.Collections.emptyList();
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
        output.writeInt32(1, type_);
      }
      for (int i = 0; i < urls_.size(); i++) {
        output.writeBytes(2, com.google.protobuf.ByteString.copyFromUtf8(urls_.get(i)));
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, type_);
      }
      for (int i = 0; i < urls_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, com.google.protobuf.ByteString.copyFromUtf8(urls_.get(i)));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static TrackInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TrackInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TrackInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TrackInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TrackInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TrackInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TrackInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TrackInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TrackInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static TrackInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(TrackInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements TrackInfoOrBuilder {
      private long bitField0_;
      private int type_;
      private java.util.List<java.lang.String> urls_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_TrackInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_TrackInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TrackInfo.class, TrackInfo.Builder.class);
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
        type_ = 0;
        urls_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_TrackInfo_descriptor;
      }
      public TrackInfo getDefaultInstanceForType() {
        return TrackInfo.getDefaultInstance();
      }
      public TrackInfo build() {
        TrackInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public TrackInfo buildPartial() {
        TrackInfo result = new TrackInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.type_ = type_;
        if (((bitField0_ & 0x2L) == 0x2L)) {
          urls_ = java.util.Collections.unmodifiableList(urls_);
          bitField0_ = (bitField0_ & ~0x2L);
        }
        result.urls_ = urls_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TrackInfo) {
          return mergeFrom((TrackInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(TrackInfo other) {
        if (other == TrackInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (!other.urls_.isEmpty()) {
          ensureUrlsIsMutable();
          urls_.addAll(other.urls_);
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        TrackInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (TrackInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasType() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x1L;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x1L);
        type_ = 0;
        onChanged();
        return this;
      }
      private void ensureUrlsIsMutable() {
        if (!((bitField0_ & 0x2L) == 0x2L)) {
          urls_ = new java.util.ArrayList<java.lang.String>(urls_);
          bitField0_ |= 0x2L;
        }
      }
      public java.util.List<java.lang.String> getUrlsList() {
        return java.util.Collections.unmodifiableList(urls_);
      }
      public int getUrlsCount() {
        return urls_.size();
      }
      public java.lang.String getUrls(int index) {
        return urls_.get(index);
      }
      public com.google.protobuf.ByteString getUrlsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(urls_.get(index));
      }
      public Builder setUrls(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUrlsIsMutable();
        urls_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addUrls(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUrlsIsMutable();
        urls_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllUrls(java.lang.Iterable<? extends java.lang.String> values) {
        ensureUrlsIsMutable();
        for (java.lang.String value : values) {
          urls_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearUrls() {
        urls_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new TrackInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface BlockingTagDtoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
  }
  public static final class BlockingTagDto extends com.google.protobuf.GeneratedMessage implements BlockingTagDtoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final BlockingTagDto defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object name_;
    private java.lang.Object url_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 3;

    private BlockingTagDto(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private BlockingTagDto(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static BlockingTagDto getDefaultInstance() {
      return defaultInstance;
    }

    public BlockingTagDto getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private BlockingTagDto(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              bitField0_ |= 0x1L;
              id_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              name_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              url_ = input.readBytes();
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
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockingTagDto.class, BlockingTagDto.Builder.class);
    }

    public static com.google.protobuf.Parser<BlockingTagDto> PARSER = new com.google.protobuf.AbstractParser<BlockingTagDto>() {
      public BlockingTagDto parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new BlockingTagDto(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<BlockingTagDto> getParserForType() {
      return PARSER;
    }

    public boolean hasId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getId() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        id_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getIdBytes() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        id_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasName() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        name_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        name_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasUrl() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getUrl() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        url_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getUrlBytes() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        url_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      id_ = "";
      name_ = "";
      url_ = "";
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
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getUrlBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static BlockingTagDto parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BlockingTagDto parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BlockingTagDto parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BlockingTagDto parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BlockingTagDto parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BlockingTagDto parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BlockingTagDto parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BlockingTagDto parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BlockingTagDto parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static BlockingTagDto parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(BlockingTagDto prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements BlockingTagDtoOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object name_ = "";
      private java.lang.Object url_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockingTagDto.class, BlockingTagDto.Builder.class);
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
        id_ = "";
        name_ = "";
        url_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_descriptor;
      }
      public BlockingTagDto getDefaultInstanceForType() {
        return BlockingTagDto.getDefaultInstance();
      }
      public BlockingTagDto build() {
        BlockingTagDto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public BlockingTagDto buildPartial() {
        BlockingTagDto result = new BlockingTagDto(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.url_ = url_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof BlockingTagDto) {
          return mergeFrom((BlockingTagDto) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(BlockingTagDto other) {
        if (other == BlockingTagDto.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          bitField0_ |= 0x1L;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x2L;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x4L;
          url_ = other.url_;
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        BlockingTagDto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (BlockingTagDto) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getId() {
        java.lang.Object ref = id_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          id_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getIdBytes() {
        java.lang.Object ref = id_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          id_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder setIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x1L);
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      public boolean hasName() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getName() {
        java.lang.Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          name_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          name_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder setNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x2L);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public boolean hasUrl() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getUrl() {
        java.lang.Object ref = url_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          url_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getUrlBytes() {
        java.lang.Object ref = url_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          url_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder setUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x4L);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new BlockingTagDto(true);
      defaultInstance.initFields();
    }
  }

  public interface AppInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasAppId();
    long getAppId();
    boolean hasAppName();
    java.lang.String getAppName();
    com.google.protobuf.ByteString getAppNameBytes();
    boolean hasPkgName();
    java.lang.String getPkgName();
    com.google.protobuf.ByteString getPkgNameBytes();
    boolean hasSize();
    long getSize();
    boolean hasGrade();
    int getGrade();
    boolean hasPrivacyJump();
    java.lang.String getPrivacyJump();
    com.google.protobuf.ByteString getPrivacyJumpBytes();
    boolean hasPermissionJump();
    java.lang.String getPermissionJump();
    com.google.protobuf.ByteString getPermissionJumpBytes();
    boolean hasVersionName();
    java.lang.String getVersionName();
    com.google.protobuf.ByteString getVersionNameBytes();
    boolean hasDeveloper();
    java.lang.String getDeveloper();
    com.google.protobuf.ByteString getDeveloperBytes();
    boolean hasPkgPermiss();
    java.lang.String getPkgPermiss();
    com.google.protobuf.ByteString getPkgPermissBytes();
    boolean hasIconUrl();
    java.lang.String getIconUrl();
    com.google.protobuf.ByteString getIconUrlBytes();
    boolean hasToken();
    java.lang.String getToken();
    com.google.protobuf.ByteString getTokenBytes();
    boolean hasAppDescUrl();
    java.lang.String getAppDescUrl();
    com.google.protobuf.ByteString getAppDescUrlBytes();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString getDescBytes();
  }
  public static final class AppInfo extends com.google.protobuf.GeneratedMessage implements AppInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final AppInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private long appId_;
    private java.lang.Object appName_;
    private java.lang.Object pkgName_;
    private long size_;
    private int grade_;
    private java.lang.Object privacyJump_;
    private java.lang.Object permissionJump_;
    private java.lang.Object versionName_;
    private java.lang.Object developer_;
    private java.lang.Object pkgPermiss_;
    private java.lang.Object iconUrl_;
    private java.lang.Object token_;
    private java.lang.Object appDescUrl_;
    private java.lang.Object desc_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int APP_NAME_FIELD_NUMBER = 2;
    public static final int PKG_NAME_FIELD_NUMBER = 3;
    public static final int SIZE_FIELD_NUMBER = 4;
    public static final int GRADE_FIELD_NUMBER = 5;
    public static final int PRIVACY_JUMP_FIELD_NUMBER = 6;
    public static final int PERMISSION_JUMP_FIELD_NUMBER = 7;
    public static final int VERSION_NAME_FIELD_NUMBER = 8;
    public static final int DEVELOPER_FIELD_NUMBER = 9;
    public static final int PKG_PERMISS_FIELD_NUMBER = 10;
    public static final int ICON_URL_FIELD_NUMBER = 11;
    public static final int TOKEN_FIELD_NUMBER = 12;
    public static final int APP_DESC_URL_FIELD_NUMBER = 13;
    public static final int DESC_FIELD_NUMBER = 14;

    private AppInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private AppInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static AppInfo getDefaultInstance() {
      return defaultInstance;
    }

    public AppInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private AppInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
            case 8: {
              bitField0_ |= 0x1L;
              appId_ = input.readInt64();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              appName_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              pkgName_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              size_ = input.readInt64();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              grade_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              privacyJump_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x40L;
              permissionJump_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x80L;
              versionName_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x100L;
              developer_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x200L;
              pkgPermiss_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x400L;
              iconUrl_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x800L;
              token_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x1000L;
              appDescUrl_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x2000L;
              desc_ = input.readBytes();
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
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_AppInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_AppInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppInfo.class, AppInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<AppInfo> PARSER = new com.google.protobuf.AbstractParser<AppInfo>() {
      public AppInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new AppInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AppInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasAppId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public long getAppId() {
      return appId_;
    }
    public boolean hasAppName() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getAppName() {
      java.lang.Object ref = appName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAppNameBytes() {
      java.lang.Object ref = appName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        appName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPkgName() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getPkgName() {
      java.lang.Object ref = pkgName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pkgName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPkgNameBytes() {
      java.lang.Object ref = pkgName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        pkgName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSize() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public long getSize() {
      return size_;
    }
    public boolean hasGrade() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getGrade() {
      return grade_;
    }
    public boolean hasPrivacyJump() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getPrivacyJump() {
      java.lang.Object ref = privacyJump_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        privacyJump_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPrivacyJumpBytes() {
      java.lang.Object ref = privacyJump_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        privacyJump_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPermissionJump() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getPermissionJump() {
      java.lang.Object ref = permissionJump_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        permissionJump_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPermissionJumpBytes() {
      java.lang.Object ref = permissionJump_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        permissionJump_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasVersionName() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public java.lang.String getVersionName() {
      java.lang.Object ref = versionName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        versionName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVersionNameBytes() {
      java.lang.Object ref = versionName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        versionName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDeveloper() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getDeveloper() {
      java.lang.Object ref = developer_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        developer_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDeveloperBytes() {
      java.lang.Object ref = developer_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        developer_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPkgPermiss() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public java.lang.String getPkgPermiss() {
      java.lang.Object ref = pkgPermiss_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pkgPermiss_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPkgPermissBytes() {
      java.lang.Object ref = pkgPermiss_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        pkgPermiss_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasIconUrl() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public java.lang.String getIconUrl() {
      java.lang.Object ref = iconUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        iconUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getIconUrlBytes() {
      java.lang.Object ref = iconUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        iconUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasToken() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public java.lang.String getToken() {
      java.lang.Object ref = token_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        token_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTokenBytes() {
      java.lang.Object ref = token_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        token_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasAppDescUrl() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public java.lang.String getAppDescUrl() {
      java.lang.Object ref = appDescUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appDescUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAppDescUrlBytes() {
      java.lang.Object ref = appDescUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        appDescUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDesc() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public java.lang.String getDesc() {
      java.lang.Object ref = desc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        desc_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDescBytes() {
      java.lang.Object ref = desc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        desc_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      appId_ = 0L;
      appName_ = "";
      pkgName_ = "";
      size_ = 0L;
      grade_ = 0;
      privacyJump_ = "";
      permissionJump_ = "";
      versionName_ = "";
      developer_ = "";
      pkgPermiss_ = "";
      iconUrl_ = "";
      token_ = "";
      appDescUrl_ = "";
      desc_ = "";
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
        output.writeInt64(1, appId_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getAppNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getPkgNameBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt64(4, size_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, grade_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getPrivacyJumpBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(7, getPermissionJumpBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBytes(8, getVersionNameBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(9, getDeveloperBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(10, getPkgPermissBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeBytes(11, getIconUrlBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeBytes(12, getTokenBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBytes(13, getAppDescUrlBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(14, getDescBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, appId_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getAppNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getPkgNameBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, size_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, grade_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getPrivacyJumpBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getPermissionJumpBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getVersionNameBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getDeveloperBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getPkgPermissBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getIconUrlBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getTokenBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getAppDescUrlBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getDescBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static AppInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AppInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AppInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AppInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AppInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AppInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(AppInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AppInfoOrBuilder {
      private long bitField0_;
      private long appId_;
      private java.lang.Object appName_ = "";
      private java.lang.Object pkgName_ = "";
      private long size_;
      private int grade_;
      private java.lang.Object privacyJump_ = "";
      private java.lang.Object permissionJump_ = "";
      private java.lang.Object versionName_ = "";
      private java.lang.Object developer_ = "";
      private java.lang.Object pkgPermiss_ = "";
      private java.lang.Object iconUrl_ = "";
      private java.lang.Object token_ = "";
      private java.lang.Object appDescUrl_ = "";
      private java.lang.Object desc_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_AppInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_AppInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppInfo.class, AppInfo.Builder.class);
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
        appId_ = 0L;
        appName_ = "";
        pkgName_ = "";
        size_ = 0L;
        grade_ = 0;
        privacyJump_ = "";
        permissionJump_ = "";
        versionName_ = "";
        developer_ = "";
        pkgPermiss_ = "";
        iconUrl_ = "";
        token_ = "";
        appDescUrl_ = "";
        desc_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_AppInfo_descriptor;
      }
      public AppInfo getDefaultInstanceForType() {
        return AppInfo.getDefaultInstance();
      }
      public AppInfo build() {
        AppInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public AppInfo buildPartial() {
        AppInfo result = new AppInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.appName_ = appName_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.pkgName_ = pkgName_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.size_ = size_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.grade_ = grade_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.privacyJump_ = privacyJump_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.permissionJump_ = permissionJump_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.versionName_ = versionName_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.developer_ = developer_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.pkgPermiss_ = pkgPermiss_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.iconUrl_ = iconUrl_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.token_ = token_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.appDescUrl_ = appDescUrl_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.desc_ = desc_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof AppInfo) {
          return mergeFrom((AppInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(AppInfo other) {
        if (other == AppInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasAppId()) {
          setAppId(other.getAppId());
        }
        if (other.hasAppName()) {
          bitField0_ |= 0x2L;
          appName_ = other.appName_;
          onChanged();
        }
        if (other.hasPkgName()) {
          bitField0_ |= 0x4L;
          pkgName_ = other.pkgName_;
          onChanged();
        }
        if (other.hasSize()) {
          setSize(other.getSize());
        }
        if (other.hasGrade()) {
          setGrade(other.getGrade());
        }
        if (other.hasPrivacyJump()) {
          bitField0_ |= 0x20L;
          privacyJump_ = other.privacyJump_;
          onChanged();
        }
        if (other.hasPermissionJump()) {
          bitField0_ |= 0x40L;
          permissionJump_ = other.permissionJump_;
          onChanged();
        }
        if (other.hasVersionName()) {
          bitField0_ |= 0x80L;
          versionName_ = other.versionName_;
          onChanged();
        }
        if (other.hasDeveloper()) {
          bitField0_ |= 0x100L;
          developer_ = other.developer_;
          onChanged();
        }
        if (other.hasPkgPermiss()) {
          bitField0_ |= 0x200L;
          pkgPermiss_ = other.pkgPermiss_;
          onChanged();
        }
        if (other.hasIconUrl()) {
          bitField0_ |= 0x400L;
          iconUrl_ = other.iconUrl_;
          onChanged();
        }
        if (other.hasToken()) {
          bitField0_ |= 0x800L;
          token_ = other.token_;
          onChanged();
        }
        if (other.hasAppDescUrl()) {
          bitField0_ |= 0x1000L;
          appDescUrl_ = other.appDescUrl_;
          onChanged();
        }
        if (other.hasDesc()) {
          bitField0_ |= 0x2000L;
          desc_ = other.desc_;
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        AppInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AppInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasAppId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public long getAppId() {
        return appId_;
      }
      public Builder setAppId(long value) {
        bitField0_ |= 0x1L;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x1L);
        appId_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasAppName() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getAppName() {
        java.lang.Object ref = appName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          appName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAppNameBytes() {
        java.lang.Object ref = appName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          appName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAppName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        appName_ = value;
        onChanged();
        return this;
      }
      public Builder setAppNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        appName_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppName() {
        bitField0_ = (bitField0_ & ~0x2L);
        appName_ = getDefaultInstance().getAppName();
        onChanged();
        return this;
      }
      public boolean hasPkgName() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getPkgName() {
        java.lang.Object ref = pkgName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          pkgName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPkgNameBytes() {
        java.lang.Object ref = pkgName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          pkgName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPkgName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        pkgName_ = value;
        onChanged();
        return this;
      }
      public Builder setPkgNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        pkgName_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkgName() {
        bitField0_ = (bitField0_ & ~0x4L);
        pkgName_ = getDefaultInstance().getPkgName();
        onChanged();
        return this;
      }
      public boolean hasSize() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public long getSize() {
        return size_;
      }
      public Builder setSize(long value) {
        bitField0_ |= 0x8L;
        size_ = value;
        onChanged();
        return this;
      }
      public Builder clearSize() {
        bitField0_ = (bitField0_ & ~0x8L);
        size_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasGrade() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getGrade() {
        return grade_;
      }
      public Builder setGrade(int value) {
        bitField0_ |= 0x10L;
        grade_ = value;
        onChanged();
        return this;
      }
      public Builder clearGrade() {
        bitField0_ = (bitField0_ & ~0x10L);
        grade_ = 0;
        onChanged();
        return this;
      }
      public boolean hasPrivacyJump() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getPrivacyJump() {
        java.lang.Object ref = privacyJump_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          privacyJump_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPrivacyJumpBytes() {
        java.lang.Object ref = privacyJump_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          privacyJump_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPrivacyJump(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        privacyJump_ = value;
        onChanged();
        return this;
      }
      public Builder setPrivacyJumpBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        privacyJump_ = value;
        onChanged();
        return this;
      }
      public Builder clearPrivacyJump() {
        bitField0_ = (bitField0_ & ~0x20L);
        privacyJump_ = getDefaultInstance().getPrivacyJump();
        onChanged();
        return this;
      }
      public boolean hasPermissionJump() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getPermissionJump() {
        java.lang.Object ref = permissionJump_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          permissionJump_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPermissionJumpBytes() {
        java.lang.Object ref = permissionJump_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          permissionJump_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPermissionJump(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        permissionJump_ = value;
        onChanged();
        return this;
      }
      public Builder setPermissionJumpBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        permissionJump_ = value;
        onChanged();
        return this;
      }
      public Builder clearPermissionJump() {
        bitField0_ = (bitField0_ & ~0x40L);
        permissionJump_ = getDefaultInstance().getPermissionJump();
        onChanged();
        return this;
      }
      public boolean hasVersionName() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public java.lang.String getVersionName() {
        java.lang.Object ref = versionName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          versionName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVersionNameBytes() {
        java.lang.Object ref = versionName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          versionName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVersionName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        versionName_ = value;
        onChanged();
        return this;
      }
      public Builder setVersionNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        versionName_ = value;
        onChanged();
        return this;
      }
      public Builder clearVersionName() {
        bitField0_ = (bitField0_ & ~0x80L);
        versionName_ = getDefaultInstance().getVersionName();
        onChanged();
        return this;
      }
      public boolean hasDeveloper() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getDeveloper() {
        java.lang.Object ref = developer_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          developer_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDeveloperBytes() {
        java.lang.Object ref = developer_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          developer_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDeveloper(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        developer_ = value;
        onChanged();
        return this;
      }
      public Builder setDeveloperBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        developer_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeveloper() {
        bitField0_ = (bitField0_ & ~0x100L);
        developer_ = getDefaultInstance().getDeveloper();
        onChanged();
        return this;
      }
      public boolean hasPkgPermiss() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public java.lang.String getPkgPermiss() {
        java.lang.Object ref = pkgPermiss_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          pkgPermiss_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPkgPermissBytes() {
        java.lang.Object ref = pkgPermiss_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          pkgPermiss_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPkgPermiss(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        pkgPermiss_ = value;
        onChanged();
        return this;
      }
      public Builder setPkgPermissBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        pkgPermiss_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkgPermiss() {
        bitField0_ = (bitField0_ & ~0x200L);
        pkgPermiss_ = getDefaultInstance().getPkgPermiss();
        onChanged();
        return this;
      }
      public boolean hasIconUrl() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public java.lang.String getIconUrl() {
        java.lang.Object ref = iconUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          iconUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getIconUrlBytes() {
        java.lang.Object ref = iconUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          iconUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setIconUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        iconUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setIconUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        iconUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearIconUrl() {
        bitField0_ = (bitField0_ & ~0x400L);
        iconUrl_ = getDefaultInstance().getIconUrl();
        onChanged();
        return this;
      }
      public boolean hasToken() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public java.lang.String getToken() {
        java.lang.Object ref = token_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          token_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTokenBytes() {
        java.lang.Object ref = token_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          token_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setToken(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        token_ = value;
        onChanged();
        return this;
      }
      public Builder setTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        token_ = value;
        onChanged();
        return this;
      }
      public Builder clearToken() {
        bitField0_ = (bitField0_ & ~0x800L);
        token_ = getDefaultInstance().getToken();
        onChanged();
        return this;
      }
      public boolean hasAppDescUrl() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public java.lang.String getAppDescUrl() {
        java.lang.Object ref = appDescUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          appDescUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAppDescUrlBytes() {
        java.lang.Object ref = appDescUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          appDescUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAppDescUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        appDescUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setAppDescUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        appDescUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppDescUrl() {
        bitField0_ = (bitField0_ & ~0x1000L);
        appDescUrl_ = getDefaultInstance().getAppDescUrl();
        onChanged();
        return this;
      }
      public boolean hasDesc() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public java.lang.String getDesc() {
        java.lang.Object ref = desc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          desc_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDescBytes() {
        java.lang.Object ref = desc_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          desc_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder setDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDesc() {
        bitField0_ = (bitField0_ & ~0x2000L);
        desc_ = getDefaultInstance().getDesc();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new AppInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoAdRtOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasAdId();
    java.lang.String getAdId();
    com.google.protobuf.ByteString getAdIdBytes();
    boolean hasPosId();
    java.lang.String getPosId();
    com.google.protobuf.ByteString getPosIdBytes();
    boolean hasTraceId();
    java.lang.String getTraceId();
    com.google.protobuf.ByteString getTraceIdBytes();
    boolean hasIsNotAd();
    int getIsNotAd();
    boolean hasBizType();
    int getBizType();
    boolean hasTypeCode();
    int getTypeCode();
    boolean hasSpecCode();
    int getSpecCode();
    boolean hasAdSource();
    java.lang.String getAdSource();
    com.google.protobuf.ByteString getAdSourceBytes();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString getTransparentBytes();
    boolean hasBrandName();
    java.lang.String getBrandName();
    com.google.protobuf.ByteString getBrandNameBytes();
    boolean hasBrandLogo();
    java.lang.String getBrandLogo();
    com.google.protobuf.ByteString getBrandLogoBytes();
    boolean hasCopyWriter();
    java.lang.String getCopyWriter();
    com.google.protobuf.ByteString getCopyWriterBytes();
    boolean hasTargetUrl();
    java.lang.String getTargetUrl();
    com.google.protobuf.ByteString getTargetUrlBytes();
    boolean hasDplUrl();
    java.lang.String getDplUrl();
    com.google.protobuf.ByteString getDplUrlBytes();
    java.util.List<java.lang.String> getExposeUrlsList();
    int getExposeUrlsCount();
    java.lang.String getExposeUrls(int index);
    com.google.protobuf.ByteString getExposeUrlsBytes(int index);
    java.util.List<java.lang.String> getClickUrlsList();
    int getClickUrlsCount();
    java.lang.String getClickUrls(int index);
    com.google.protobuf.ByteString getClickUrlsBytes(int index);
    java.util.List<TrackInfo> getTrackingList();
    int getTrackingCount();
    TrackInfo getTracking(int index);
    java.util.List<? extends TrackInfoOrBuilder> getTrackingOrBuilderList();
    TrackInfoOrBuilder getTrackingOrBuilder(int index);
    boolean hasVisibleTrack();
    int getVisibleTrack();
    boolean hasTkRef();
    java.lang.String getTkRef();
    com.google.protobuf.ByteString getTkRefBytes();
    boolean hasTkCon();
    java.lang.String getTkCon();
    com.google.protobuf.ByteString getTkConBytes();
    boolean hasChannel();
    java.lang.String getChannel();
    com.google.protobuf.ByteString getChannelBytes();
    java.util.List<BlockingTagDto> getBlockingTagsList();
    int getBlockingTagsCount();
    BlockingTagDto getBlockingTags(int index);
    java.util.List<? extends BlockingTagDtoOrBuilder> getBlockingTagsOrBuilderList();
    BlockingTagDtoOrBuilder getBlockingTagsOrBuilder(int index);
    boolean hasUpdateTime();
    long getUpdateTime();
    boolean hasValidTime();
    int getValidTime();
    boolean hasWechatAppletId();
    java.lang.String getWechatAppletId();
    com.google.protobuf.ByteString getWechatAppletIdBytes();
    boolean hasWechatAppletPath();
    java.lang.String getWechatAppletPath();
    com.google.protobuf.ByteString getWechatAppletPathBytes();
    boolean hasApp();
    AppInfo getApp();
    AppInfoOrBuilder getAppOrBuilder();
    java.util.List<MatInfo> getPicUrlsList();
    int getPicUrlsCount();
    MatInfo getPicUrls(int index);
    java.util.List<? extends MatInfoOrBuilder> getPicUrlsOrBuilderList();
    MatInfoOrBuilder getPicUrlsOrBuilder(int index);
    boolean hasBackUpIds();
    java.lang.String getBackUpIds();
    com.google.protobuf.ByteString getBackUpIdsBytes();
    boolean hasBtnCopywriter();
    java.lang.String getBtnCopywriter();
    com.google.protobuf.ByteString getBtnCopywriterBytes();
    boolean hasPkg();
    java.lang.String getPkg();
    com.google.protobuf.ByteString getPkgBytes();
    boolean hasStatCode();
    java.lang.String getStatCode();
    com.google.protobuf.ByteString getStatCodeBytes();
    boolean hasVideoDuration();
    int getVideoDuration();
    boolean hasVideoUrl();
    java.lang.String getVideoUrl();
    com.google.protobuf.ByteString getVideoUrlBytes();
    java.util.List<java.lang.String> getVideoConfList();
    int getVideoConfCount();
    java.lang.String getVideoConf(int index);
    com.google.protobuf.ByteString getVideoConfBytes(int index);
  }
  public static final class VideoAdRt extends com.google.protobuf.GeneratedMessage implements VideoAdRtOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final VideoAdRt defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object adId_;
    private java.lang.Object posId_;
    private java.lang.Object traceId_;
    private int isNotAd_;
    private int bizType_;
    private int typeCode_;
    private int specCode_;
    private java.lang.Object adSource_;
    private java.lang.Object transparent_;
    private java.lang.Object brandName_;
    private java.lang.Object brandLogo_;
    private java.lang.Object copyWriter_;
    private java.lang.Object targetUrl_;
    private java.lang.Object dplUrl_;
    private java.util.List<java.lang.String> exposeUrls_;
    private java.util.List<java.lang.String> clickUrls_;
    private java.util.List<TrackInfo> tracking_;
    private int visibleTrack_;
    private java.lang.Object tkRef_;
    private java.lang.Object tkCon_;
    private java.lang.Object channel_;
    private java.util.List<BlockingTagDto> blockingTags_;
    private long updateTime_;
    private int validTime_;
    private java.lang.Object wechatAppletId_;
    private java.lang.Object wechatAppletPath_;
    private AppInfo app_;
    private java.util.List<MatInfo> picUrls_;
    private java.lang.Object backUpIds_;
    private java.lang.Object btnCopywriter_;
    private java.lang.Object pkg_;
    private java.lang.Object statCode_;
    private int videoDuration_;
    private java.lang.Object videoUrl_;
    private java.util.List<java.lang.String> videoConf_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int AD_ID_FIELD_NUMBER = 1;
    public static final int POS_ID_FIELD_NUMBER = 2;
    public static final int TRACE_ID_FIELD_NUMBER = 3;
    public static final int IS_NOT_AD_FIELD_NUMBER = 4;
    public static final int BIZ_TYPE_FIELD_NUMBER = 5;
    public static final int TYPE_CODE_FIELD_NUMBER = 6;
    public static final int SPEC_CODE_FIELD_NUMBER = 7;
    public static final int AD_SOURCE_FIELD_NUMBER = 8;
    public static final int TRANSPARENT_FIELD_NUMBER = 9;
    public static final int BRAND_NAME_FIELD_NUMBER = 10;
    public static final int BRAND_LOGO_FIELD_NUMBER = 11;
    public static final int COPY_WRITER_FIELD_NUMBER = 12;
    public static final int TARGET_URL_FIELD_NUMBER = 13;
    public static final int DPL_URL_FIELD_NUMBER = 14;
    public static final int EXPOSE_URLS_FIELD_NUMBER = 15;
    public static final int CLICK_URLS_FIELD_NUMBER = 16;
    public static final int TRACKING_FIELD_NUMBER = 17;
    public static final int VISIBLE_TRACK_FIELD_NUMBER = 18;
    public static final int TK_REF_FIELD_NUMBER = 19;
    public static final int TK_CON_FIELD_NUMBER = 20;
    public static final int CHANNEL_FIELD_NUMBER = 21;
    public static final int BLOCKING_TAGS_FIELD_NUMBER = 22;
    public static final int UPDATE_TIME_FIELD_NUMBER = 23;
    public static final int VALID_TIME_FIELD_NUMBER = 24;
    public static final int WECHAT_APPLET_ID_FIELD_NUMBER = 25;
    public static final int WECHAT_APPLET_PATH_FIELD_NUMBER = 26;
    public static final int APP_FIELD_NUMBER = 27;
    public static final int PIC_URLS_FIELD_NUMBER = 28;
    public static final int BACK_UP_IDS_FIELD_NUMBER = 29;
    public static final int BTN_COPYWRITER_FIELD_NUMBER = 30;
    public static final int PKG_FIELD_NUMBER = 31;
    public static final int STAT_CODE_FIELD_NUMBER = 32;
    public static final int VIDEO_DURATION_FIELD_NUMBER = 33;
    public static final int VIDEO_URL_FIELD_NUMBER = 34;
    public static final int VIDEO_CONF_FIELD_NUMBER = 35;

    private VideoAdRt(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private VideoAdRt(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static VideoAdRt getDefaultInstance() {
      return defaultInstance;
    }

    public VideoAdRt getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private VideoAdRt(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              bitField0_ |= 0x1L;
              adId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              posId_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              traceId_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              isNotAd_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              bizType_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x20L;
              typeCode_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
              specCode_ = input.readInt32();
              break;
            }
            case 66: {
              bitField0_ |= 0x80L;
              adSource_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x100L;
              transparent_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x200L;
              brandName_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x400L;
              brandLogo_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x800L;
              copyWriter_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x1000L;
              targetUrl_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x2000L;
              dplUrl_ = input.readBytes();
              break;
            }
            case 122: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                exposeUrls_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x1L;
              }
              exposeUrls_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 130: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                clickUrls_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x2L;
              }
              clickUrls_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 138: {
              if ((mutable_bitField0_ & 0x4L) != 0x4L) {
                tracking_ = new java.util.ArrayList<TrackInfo>();
                mutable_bitField0_ |= 0x4L;
              }
              tracking_.add(input.readMessage(TrackInfo.PARSER, extensionRegistry));
              break;
            }
            case 144: {
              bitField0_ |= 0x4000L;
              visibleTrack_ = input.readInt32();
              break;
            }
            case 154: {
              bitField0_ |= 0x8000L;
              tkRef_ = input.readBytes();
              break;
            }
            case 162: {
              bitField0_ |= 0x10000L;
              tkCon_ = input.readBytes();
              break;
            }
            case 170: {
              bitField0_ |= 0x20000L;
              channel_ = input.readBytes();
              break;
            }
            case 178: {
              if ((mutable_bitField0_ & 0x8L) != 0x8L) {
                blockingTags_ = new java.util.ArrayList<BlockingTagDto>();
                mutable_bitField0_ |= 0x8L;
              }
              blockingTags_.add(input.readMessage(BlockingTagDto.PARSER, extensionRegistry));
              break;
            }
            case 184: {
              bitField0_ |= 0x40000L;
              updateTime_ = input.readInt64();
              break;
            }
            case 192: {
              bitField0_ |= 0x80000L;
              validTime_ = input.readInt32();
              break;
            }
            case 202: {
              bitField0_ |= 0x100000L;
              wechatAppletId_ = input.readBytes();
              break;
            }
            case 210: {
              bitField0_ |= 0x200000L;
              wechatAppletPath_ = input.readBytes();
              break;
            }
            case 218: {
              AppInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x400000L) == 0x400000L)) {
                subBuilder = app_.toBuilder();
              }
              app_ = input.readMessage(AppInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(app_);
                app_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x400000L;
              break;
            }
            case 226: {
              if ((mutable_bitField0_ & 0x10L) != 0x10L) {
                picUrls_ = new java.util.ArrayList<MatInfo>();
                mutable_bitField0_ |= 0x10L;
              }
              picUrls_.add(input.readMessage(MatInfo.PARSER, extensionRegistry));
              break;
            }
            case 234: {
              bitField0_ |= 0x800000L;
              backUpIds_ = input.readBytes();
              break;
            }
            case 242: {
              bitField0_ |= 0x1000000L;
              btnCopywriter_ = input.readBytes();
              break;
            }
            case 250: {
              bitField0_ |= 0x2000000L;
              pkg_ = input.readBytes();
              break;
            }
            case 258: {
              bitField0_ |= 0x4000000L;
              statCode_ = input.readBytes();
              break;
            }
            case 264: {
              bitField0_ |= 0x8000000L;
              videoDuration_ = input.readInt32();
              break;
            }
            case 274: {
              bitField0_ |= 0x10000000L;
              videoUrl_ = input.readBytes();
              break;
            }
            case 282: {
              if ((mutable_bitField0_ & 0x20L) != 0x20L) {
                videoConf_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x20L;
              }
              videoConf_.add(input.readBytes().toStringUtf8());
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
        if ((mutable_bitField0_ & 0x1L) == 0x1L) {
          exposeUrls_ = java.util.Collections.unmodifiableList(exposeUrls_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          clickUrls_ = java.util.Collections.unmodifiableList(clickUrls_);
        }
        if ((mutable_bitField0_ & 0x4L) == 0x4L) {
          tracking_ = java.util.Collections.unmodifiableList(tracking_);
        }
        if ((mutable_bitField0_ & 0x8L) == 0x8L) {
          blockingTags_ = java.util.Collections.unmodifiableList(blockingTags_);
        }
        if ((mutable_bitField0_ & 0x10L) == 0x10L) {
          picUrls_ = java.util.Collections.unmodifiableList(picUrls_);
        }
        if ((mutable_bitField0_ & 0x20L) == 0x20L) {
          videoConf_ = java.util.Collections.unmodifiableList(videoConf_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdRt_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdRt_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoAdRt.class, VideoAdRt.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoAdRt> PARSER = new com.google.protobuf.AbstractParser<VideoAdRt>() {
      public VideoAdRt parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoAdRt(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoAdRt> getParserForType() {
      return PARSER;
    }

    public boolean hasAdId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getAdId() {
      java.lang.Object ref = adId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        adId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAdIdBytes() {
      java.lang.Object ref = adId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        adId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPosId() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getPosId() {
      java.lang.Object ref = posId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        posId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPosIdBytes() {
      java.lang.Object ref = posId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        posId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTraceId() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getTraceId() {
      java.lang.Object ref = traceId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        traceId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTraceIdBytes() {
      java.lang.Object ref = traceId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        traceId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasIsNotAd() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getIsNotAd() {
      return isNotAd_;
    }
    public boolean hasBizType() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getBizType() {
      return bizType_;
    }
    public boolean hasTypeCode() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getTypeCode() {
      return typeCode_;
    }
    public boolean hasSpecCode() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public int getSpecCode() {
      return specCode_;
    }
    public boolean hasAdSource() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public java.lang.String getAdSource() {
      java.lang.Object ref = adSource_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        adSource_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAdSourceBytes() {
      java.lang.Object ref = adSource_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        adSource_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTransparent() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getTransparent() {
      java.lang.Object ref = transparent_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        transparent_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTransparentBytes() {
      java.lang.Object ref = transparent_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        transparent_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasBrandName() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public java.lang.String getBrandName() {
      java.lang.Object ref = brandName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        brandName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBrandNameBytes() {
      java.lang.Object ref = brandName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        brandName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasBrandLogo() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public java.lang.String getBrandLogo() {
      java.lang.Object ref = brandLogo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        brandLogo_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBrandLogoBytes() {
      java.lang.Object ref = brandLogo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        brandLogo_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasCopyWriter() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public java.lang.String getCopyWriter() {
      java.lang.Object ref = copyWriter_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        copyWriter_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCopyWriterBytes() {
      java.lang.Object ref = copyWriter_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        copyWriter_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTargetUrl() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public java.lang.String getTargetUrl() {
      java.lang.Object ref = targetUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        targetUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTargetUrlBytes() {
      java.lang.Object ref = targetUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        targetUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDplUrl() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public java.lang.String getDplUrl() {
      java.lang.Object ref = dplUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        dplUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDplUrlBytes() {
      java.lang.Object ref = dplUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        dplUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<java.lang.String> getExposeUrlsList() {
      return exposeUrls_;
    }
    public int getExposeUrlsCount() {
      return exposeUrls_.size();
    }
    public java.lang.String getExposeUrls(int index) {
      return exposeUrls_.get(index);
    }
    public com.google.protobuf.ByteString getExposeUrlsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(exposeUrls_.get(index));
    }
    public java.util.List<java.lang.String> getClickUrlsList() {
      return clickUrls_;
    }
    public int getClickUrlsCount() {
      return clickUrls_.size();
    }
    public java.lang.String getClickUrls(int index) {
      return clickUrls_.get(index);
    }
    public com.google.protobuf.ByteString getClickUrlsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(clickUrls_.get(index));
    }
    public java.util.List<TrackInfo> getTrackingList() {
      return tracking_;
    }
    public java.util.List<? extends TrackInfoOrBuilder> getTrackingOrBuilderList() {
      return tracking_;
    }
    public int getTrackingCount() {
      return tracking_.size();
    }
    public TrackInfo getTracking(int index) {
      return tracking_.get(index);
    }
    public TrackInfoOrBuilder getTrackingOrBuilder(int index) {
      return tracking_.get(index);
    }
    public boolean hasVisibleTrack() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
    }
    public int getVisibleTrack() {
      return visibleTrack_;
    }
    public boolean hasTkRef() {
      return ((bitField0_ & 0x8000L) == 0x8000L);
    }
    public java.lang.String getTkRef() {
      java.lang.Object ref = tkRef_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tkRef_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTkRefBytes() {
      java.lang.Object ref = tkRef_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        tkRef_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTkCon() {
      return ((bitField0_ & 0x10000L) == 0x10000L);
    }
    public java.lang.String getTkCon() {
      java.lang.Object ref = tkCon_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tkCon_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTkConBytes() {
      java.lang.Object ref = tkCon_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        tkCon_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasChannel() {
      return ((bitField0_ & 0x20000L) == 0x20000L);
    }
    public java.lang.String getChannel() {
      java.lang.Object ref = channel_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        channel_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getChannelBytes() {
      java.lang.Object ref = channel_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        channel_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<BlockingTagDto> getBlockingTagsList() {
      return blockingTags_;
    }
    public java.util.List<? extends BlockingTagDtoOrBuilder> getBlockingTagsOrBuilderList() {
      return blockingTags_;
    }
    public int getBlockingTagsCount() {
      return blockingTags_.size();
    }
    public BlockingTagDto getBlockingTags(int index) {
      return blockingTags_.get(index);
    }
    public BlockingTagDtoOrBuilder getBlockingTagsOrBuilder(int index) {
      return blockingTags_.get(index);
    }
    public boolean hasUpdateTime() {
      return ((bitField0_ & 0x40000L) == 0x40000L);
    }
    public long getUpdateTime() {
      return updateTime_;
    }
    public boolean hasValidTime() {
      return ((bitField0_ & 0x80000L) == 0x80000L);
    }
    public int getValidTime() {
      return validTime_;
    }
    public boolean hasWechatAppletId() {
      return ((bitField0_ & 0x100000L) == 0x100000L);
    }
    public java.lang.String getWechatAppletId() {
      java.lang.Object ref = wechatAppletId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        wechatAppletId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getWechatAppletIdBytes() {
      java.lang.Object ref = wechatAppletId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        wechatAppletId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasWechatAppletPath() {
      return ((bitField0_ & 0x200000L) == 0x200000L);
    }
    public java.lang.String getWechatAppletPath() {
      java.lang.Object ref = wechatAppletPath_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        wechatAppletPath_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getWechatAppletPathBytes() {
      java.lang.Object ref = wechatAppletPath_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        wechatAppletPath_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasApp() {
      return ((bitField0_ & 0x400000L) == 0x400000L);
    }
    public AppInfo getApp() {
      return app_;
    }
    public AppInfoOrBuilder getAppOrBuilder() {
      return app_;
    }
    public java.util.List<MatInfo> getPicUrlsList() {
      return picUrls_;
    }
    public java.util.List<? extends MatInfoOrBuilder> getPicUrlsOrBuilderList() {
      return picUrls_;
    }
    public int getPicUrlsCount() {
      return picUrls_.size();
    }
    public MatInfo getPicUrls(int index) {
      return picUrls_.get(index);
    }
    public MatInfoOrBuilder getPicUrlsOrBuilder(int index) {
      return picUrls_.get(index);
    }
    public boolean hasBackUpIds() {
      return ((bitField0_ & 0x800000L) == 0x800000L);
    }
    public java.lang.String getBackUpIds() {
      java.lang.Object ref = backUpIds_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        backUpIds_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBackUpIdsBytes() {
      java.lang.Object ref = backUpIds_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        backUpIds_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasBtnCopywriter() {
      return ((bitField0_ & 0x1000000L) == 0x1000000L);
    }
    public java.lang.String getBtnCopywriter() {
      java.lang.Object ref = btnCopywriter_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        btnCopywriter_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBtnCopywriterBytes() {
      java.lang.Object ref = btnCopywriter_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        btnCopywriter_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPkg() {
      return ((bitField0_ & 0x2000000L) == 0x2000000L);
    }
    public java.lang.String getPkg() {
      java.lang.Object ref = pkg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pkg_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPkgBytes() {
      java.lang.Object ref = pkg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        pkg_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasStatCode() {
      return ((bitField0_ & 0x4000000L) == 0x4000000L);
    }
    public java.lang.String getStatCode() {
      java.lang.Object ref = statCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        statCode_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getStatCodeBytes() {
      java.lang.Object ref = statCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        statCode_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasVideoDuration() {
      return ((bitField0_ & 0x8000000L) == 0x8000000L);
    }
    public int getVideoDuration() {
      return videoDuration_;
    }
    public boolean hasVideoUrl() {
      return ((bitField0_ & 0x10000000L) == 0x10000000L);
    }
    public java.lang.String getVideoUrl() {
      java.lang.Object ref = videoUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        videoUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVideoUrlBytes() {
      java.lang.Object ref = videoUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        videoUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<java.lang.String> getVideoConfList() {
      return videoConf_;
    }
    public int getVideoConfCount() {
      return videoConf_.size();
    }
    public java.lang.String getVideoConf(int index) {
      return videoConf_.get(index);
    }
    public com.google.protobuf.ByteString getVideoConfBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(videoConf_.get(index));
    }

    private void initFields() {
      adId_ = "";
      posId_ = "";
      traceId_ = "";
      isNotAd_ = 0;
      bizType_ = 0;
      typeCode_ = 0;
      specCode_ = 0;
      adSource_ = "";
      transparent_ = "";
      brandName_ = "";
      brandLogo_ = "";
      copyWriter_ = "";
      targetUrl_ = "";
      dplUrl_ = "";
      exposeUrls_ = java.util.Collections.emptyList();
      clickUrls_ = java.util.Collections.emptyList();
      tracking_ = java.util.Collections.emptyList();
      visibleTrack_ = 0;
      tkRef_ = "";
      tkCon_ = "";
      channel_ = "";
      blockingTags_ = java.util.Collections.emptyList();
      updateTime_ = 0L;
      validTime_ = 0;
      wechatAppletId_ = "";
      wechatAppletPath_ = "";
      app_ = AppInfo.getDefaultInstance();
      picUrls_ = java.util.Collections.emptyList();
      backUpIds_ = "";
      btnCopywriter_ = "";
      pkg_ = "";
      statCode_ = "";
      videoDuration_ = 0;
      videoUrl_ = "";
      videoConf_ = java.util.Collections.emptyList();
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
        output.writeBytes(1, getAdIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getPosIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getTraceIdBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, isNotAd_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, bizType_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(6, typeCode_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeInt32(7, specCode_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBytes(8, getAdSourceBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(9, getTransparentBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(10, getBrandNameBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeBytes(11, getBrandLogoBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeBytes(12, getCopyWriterBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBytes(13, getTargetUrlBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(14, getDplUrlBytes());
      }
      for (int i = 0; i < exposeUrls_.size(); i++) {
        output.writeBytes(15, com.google.protobuf.ByteString.copyFromUtf8(exposeUrls_.get(i)));
      }
      for (int i = 0; i < clickUrls_.size(); i++) {
        output.writeBytes(16, com.google.protobuf.ByteString.copyFromUtf8(clickUrls_.get(i)));
      }
      for (int i = 0; i < tracking_.size(); i++) {
        output.writeMessage(17, tracking_.get(i));
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeInt32(18, visibleTrack_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        output.writeBytes(19, getTkRefBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        output.writeBytes(20, getTkConBytes());
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        output.writeBytes(21, getChannelBytes());
      }
      for (int i = 0; i < blockingTags_.size(); i++) {
        output.writeMessage(22, blockingTags_.get(i));
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        output.writeInt64(23, updateTime_);
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        output.writeInt32(24, validTime_);
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        output.writeBytes(25, getWechatAppletIdBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        output.writeBytes(26, getWechatAppletPathBytes());
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        output.writeMessage(27, app_);
      }
      for (int i = 0; i < picUrls_.size(); i++) {
        output.writeMessage(28, picUrls_.get(i));
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        output.writeBytes(29, getBackUpIdsBytes());
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        output.writeBytes(30, getBtnCopywriterBytes());
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        output.writeBytes(31, getPkgBytes());
      }
      if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
        output.writeBytes(32, getStatCodeBytes());
      }
      if (((bitField0_ & 0x8000000L) == 0x8000000L)) {
        output.writeInt32(33, videoDuration_);
      }
      if (((bitField0_ & 0x10000000L) == 0x10000000L)) {
        output.writeBytes(34, getVideoUrlBytes());
      }
      for (int i = 0; i < videoConf_.size(); i++) {
        output.writeBytes(35, com.google.protobuf.ByteString.copyFromUtf8(videoConf_.get(i)));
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getAdIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getPosIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getTraceIdBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, isNotAd_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, bizType_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, typeCode_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, specCode_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getAdSourceBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getTransparentBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getBrandNameBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getBrandLogoBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getCopyWriterBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getTargetUrlBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getDplUrlBytes());
      }
      for (int i = 0; i < exposeUrls_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(15, com.google.protobuf.ByteString.copyFromUtf8(exposeUrls_.get(i)));
      }
      for (int i = 0; i < clickUrls_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(16, com.google.protobuf.ByteString.copyFromUtf8(clickUrls_.get(i)));
      }
      for (int i = 0; i < tracking_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(17, tracking_.get(i));
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(18, visibleTrack_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(19, getTkRefBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, getTkConBytes());
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(21, getChannelBytes());
      }
      for (int i = 0; i < blockingTags_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(22, blockingTags_.get(i));
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(23, updateTime_);
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(24, validTime_);
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(25, getWechatAppletIdBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(26, getWechatAppletPathBytes());
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(27, app_);
      }
      for (int i = 0; i < picUrls_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(28, picUrls_.get(i));
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(29, getBackUpIdsBytes());
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(30, getBtnCopywriterBytes());
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(31, getPkgBytes());
      }
      if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(32, getStatCodeBytes());
      }
      if (((bitField0_ & 0x8000000L) == 0x8000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(33, videoDuration_);
      }
      if (((bitField0_ & 0x10000000L) == 0x10000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(34, getVideoUrlBytes());
      }
      for (int i = 0; i < videoConf_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(35, com.google.protobuf.ByteString.copyFromUtf8(videoConf_.get(i)));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static VideoAdRt parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoAdRt parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoAdRt parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoAdRt parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoAdRt parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoAdRt parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoAdRt parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoAdRt parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoAdRt parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoAdRt parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(VideoAdRt prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements VideoAdRtOrBuilder {
      private long bitField0_;
      private java.lang.Object adId_ = "";
      private java.lang.Object posId_ = "";
      private java.lang.Object traceId_ = "";
      private int isNotAd_;
      private int bizType_;
      private int typeCode_;
      private int specCode_;
      private java.lang.Object adSource_ = "";
      private java.lang.Object transparent_ = "";
      private java.lang.Object brandName_ = "";
      private java.lang.Object brandLogo_ = "";
      private java.lang.Object copyWriter_ = "";
      private java.lang.Object targetUrl_ = "";
      private java.lang.Object dplUrl_ = "";
      private java.util.List<java.lang.String> exposeUrls_ = java.util.Collections.emptyList();
      private java.util.List<java.lang.String> clickUrls_ = java.util.Collections.emptyList();
      private java.util.List<TrackInfo> tracking_ = java.util.Collections.emptyList();
      private int visibleTrack_;
      private java.lang.Object tkRef_ = "";
      private java.lang.Object tkCon_ = "";
      private java.lang.Object channel_ = "";
      private java.util.List<BlockingTagDto> blockingTags_ = java.util.Collections.emptyList();
      private long updateTime_;
      private int validTime_;
      private java.lang.Object wechatAppletId_ = "";
      private java.lang.Object wechatAppletPath_ = "";
      private AppInfo app_ = AppInfo.getDefaultInstance();
      private AppInfo.Builder app_Builder;
      private java.util.List<MatInfo> picUrls_ = java.util.Collections.emptyList();
      private java.lang.Object backUpIds_ = "";
      private java.lang.Object btnCopywriter_ = "";
      private java.lang.Object pkg_ = "";
      private java.lang.Object statCode_ = "";
      private int videoDuration_;
      private java.lang.Object videoUrl_ = "";
      private java.util.List<java.lang.String> videoConf_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdRt_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdRt_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoAdRt.class, VideoAdRt.Builder.class);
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
        adId_ = "";
        posId_ = "";
        traceId_ = "";
        isNotAd_ = 0;
        bizType_ = 0;
        typeCode_ = 0;
        specCode_ = 0;
        adSource_ = "";
        transparent_ = "";
        brandName_ = "";
        brandLogo_ = "";
        copyWriter_ = "";
        targetUrl_ = "";
        dplUrl_ = "";
        exposeUrls_ = java.util.Collections.emptyList();
        clickUrls_ = java.util.Collections.emptyList();
        tracking_ = java.util.Collections.emptyList();
        visibleTrack_ = 0;
        tkRef_ = "";
        tkCon_ = "";
        channel_ = "";
        blockingTags_ = java.util.Collections.emptyList();
        updateTime_ = 0L;
        validTime_ = 0;
        wechatAppletId_ = "";
        wechatAppletPath_ = "";
        app_ = AppInfo.getDefaultInstance();
        app_Builder = null;
        picUrls_ = java.util.Collections.emptyList();
        backUpIds_ = "";
        btnCopywriter_ = "";
        pkg_ = "";
        statCode_ = "";
        videoDuration_ = 0;
        videoUrl_ = "";
        videoConf_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdRt_descriptor;
      }
      public VideoAdRt getDefaultInstanceForType() {
        return VideoAdRt.getDefaultInstance();
      }
      public VideoAdRt build() {
        VideoAdRt result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public VideoAdRt buildPartial() {
        VideoAdRt result = new VideoAdRt(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.adId_ = adId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.posId_ = posId_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.traceId_ = traceId_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.isNotAd_ = isNotAd_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.bizType_ = bizType_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.typeCode_ = typeCode_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.specCode_ = specCode_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.adSource_ = adSource_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.transparent_ = transparent_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.brandName_ = brandName_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.brandLogo_ = brandLogo_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.copyWriter_ = copyWriter_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.targetUrl_ = targetUrl_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.dplUrl_ = dplUrl_;
        if (((bitField0_ & 0x20000000L) == 0x20000000L)) {
          exposeUrls_ = java.util.Collections.unmodifiableList(exposeUrls_);
          bitField0_ = (bitField0_ & ~0x20000000L);
        }
        result.exposeUrls_ = exposeUrls_;
        if (((bitField0_ & 0x40000000L) == 0x40000000L)) {
          clickUrls_ = java.util.Collections.unmodifiableList(clickUrls_);
          bitField0_ = (bitField0_ & ~0x40000000L);
        }
        result.clickUrls_ = clickUrls_;
        if (((bitField0_ & 0x80000000L) == 0x80000000L)) {
          tracking_ = java.util.Collections.unmodifiableList(tracking_);
          bitField0_ = (bitField0_ & ~0x80000000L);
        }
        result.tracking_ = tracking_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.visibleTrack_ = visibleTrack_;
        if (((from_bitField0_ & 0x8000L) == 0x8000L)) {
          to_bitField0_ |= 0x8000L;
        }
        result.tkRef_ = tkRef_;
        if (((from_bitField0_ & 0x10000L) == 0x10000L)) {
          to_bitField0_ |= 0x10000L;
        }
        result.tkCon_ = tkCon_;
        if (((from_bitField0_ & 0x20000L) == 0x20000L)) {
          to_bitField0_ |= 0x20000L;
        }
        result.channel_ = channel_;
        if (((bitField0_ & 0x100000000L) == 0x100000000L)) {
          blockingTags_ = java.util.Collections.unmodifiableList(blockingTags_);
          bitField0_ = (bitField0_ & ~0x100000000L);
        }
        result.blockingTags_ = blockingTags_;
        if (((from_bitField0_ & 0x40000L) == 0x40000L)) {
          to_bitField0_ |= 0x40000L;
        }
        result.updateTime_ = updateTime_;
        if (((from_bitField0_ & 0x80000L) == 0x80000L)) {
          to_bitField0_ |= 0x80000L;
        }
        result.validTime_ = validTime_;
        if (((from_bitField0_ & 0x100000L) == 0x100000L)) {
          to_bitField0_ |= 0x100000L;
        }
        result.wechatAppletId_ = wechatAppletId_;
        if (((from_bitField0_ & 0x200000L) == 0x200000L)) {
          to_bitField0_ |= 0x200000L;
        }
        result.wechatAppletPath_ = wechatAppletPath_;
        if (((from_bitField0_ & 0x400000L) == 0x400000L)) {
          to_bitField0_ |= 0x400000L;
        }
        result.app_ = app_Builder == null ? app_ : app_Builder.buildPartial();
        if (((bitField0_ & 0x200000000L) == 0x200000000L)) {
          picUrls_ = java.util.Collections.unmodifiableList(picUrls_);
          bitField0_ = (bitField0_ & ~0x200000000L);
        }
        result.picUrls_ = picUrls_;
        if (((from_bitField0_ & 0x800000L) == 0x800000L)) {
          to_bitField0_ |= 0x800000L;
        }
        result.backUpIds_ = backUpIds_;
        if (((from_bitField0_ & 0x1000000L) == 0x1000000L)) {
          to_bitField0_ |= 0x1000000L;
        }
        result.btnCopywriter_ = btnCopywriter_;
        if (((from_bitField0_ & 0x2000000L) == 0x2000000L)) {
          to_bitField0_ |= 0x2000000L;
        }
        result.pkg_ = pkg_;
        if (((from_bitField0_ & 0x4000000L) == 0x4000000L)) {
          to_bitField0_ |= 0x4000000L;
        }
        result.statCode_ = statCode_;
        if (((from_bitField0_ & 0x8000000L) == 0x8000000L)) {
          to_bitField0_ |= 0x8000000L;
        }
        result.videoDuration_ = videoDuration_;
        if (((from_bitField0_ & 0x10000000L) == 0x10000000L)) {
          to_bitField0_ |= 0x10000000L;
        }
        result.videoUrl_ = videoUrl_;
        if (((bitField0_ & 0x400000000L) == 0x400000000L)) {
          videoConf_ = java.util.Collections.unmodifiableList(videoConf_);
          bitField0_ = (bitField0_ & ~0x400000000L);
        }
        result.videoConf_ = videoConf_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoAdRt) {
          return mergeFrom((VideoAdRt) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(VideoAdRt other) {
        if (other == VideoAdRt.getDefaultInstance()) {
          return this;
        }
        if (other.hasAdId()) {
          bitField0_ |= 0x1L;
          adId_ = other.adId_;
          onChanged();
        }
        if (other.hasPosId()) {
          bitField0_ |= 0x2L;
          posId_ = other.posId_;
          onChanged();
        }
        if (other.hasTraceId()) {
          bitField0_ |= 0x4L;
          traceId_ = other.traceId_;
          onChanged();
        }
        if (other.hasIsNotAd()) {
          setIsNotAd(other.getIsNotAd());
        }
        if (other.hasBizType()) {
          setBizType(other.getBizType());
        }
        if (other.hasTypeCode()) {
          setTypeCode(other.getTypeCode());
        }
        if (other.hasSpecCode()) {
          setSpecCode(other.getSpecCode());
        }
        if (other.hasAdSource()) {
          bitField0_ |= 0x80L;
          adSource_ = other.adSource_;
          onChanged();
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x100L;
          transparent_ = other.transparent_;
          onChanged();
        }
        if (other.hasBrandName()) {
          bitField0_ |= 0x200L;
          brandName_ = other.brandName_;
          onChanged();
        }
        if (other.hasBrandLogo()) {
          bitField0_ |= 0x400L;
          brandLogo_ = other.brandLogo_;
          onChanged();
        }
        if (other.hasCopyWriter()) {
          bitField0_ |= 0x800L;
          copyWriter_ = other.copyWriter_;
          onChanged();
        }
        if (other.hasTargetUrl()) {
          bitField0_ |= 0x1000L;
          targetUrl_ = other.targetUrl_;
          onChanged();
        }
        if (other.hasDplUrl()) {
          bitField0_ |= 0x2000L;
          dplUrl_ = other.dplUrl_;
          onChanged();
        }
        if (!other.exposeUrls_.isEmpty()) {
          ensureExposeUrlsIsMutable();
          exposeUrls_.addAll(other.exposeUrls_);
          onChanged();
        }
        if (!other.clickUrls_.isEmpty()) {
          ensureClickUrlsIsMutable();
          clickUrls_.addAll(other.clickUrls_);
          onChanged();
        }
        if (!other.tracking_.isEmpty()) {
          ensureTrackingIsMutable();
          tracking_.addAll(other.tracking_);
          onChanged();
        }
        if (other.hasVisibleTrack()) {
          setVisibleTrack(other.getVisibleTrack());
        }
        if (other.hasTkRef()) {
          bitField0_ |= 0x8000L;
          tkRef_ = other.tkRef_;
          onChanged();
        }
        if (other.hasTkCon()) {
          bitField0_ |= 0x10000L;
          tkCon_ = other.tkCon_;
          onChanged();
        }
        if (other.hasChannel()) {
          bitField0_ |= 0x20000L;
          channel_ = other.channel_;
          onChanged();
        }
        if (!other.blockingTags_.isEmpty()) {
          ensureBlockingTagsIsMutable();
          blockingTags_.addAll(other.blockingTags_);
          onChanged();
        }
        if (other.hasUpdateTime()) {
          setUpdateTime(other.getUpdateTime());
        }
        if (other.hasValidTime()) {
          setValidTime(other.getValidTime());
        }
        if (other.hasWechatAppletId()) {
          bitField0_ |= 0x100000L;
          wechatAppletId_ = other.wechatAppletId_;
          onChanged();
        }
        if (other.hasWechatAppletPath()) {
          bitField0_ |= 0x200000L;
          wechatAppletPath_ = other.wechatAppletPath_;
          onChanged();
        }
        if (other.hasApp()) {
          mergeApp(other.getApp());
        }
        if (!other.picUrls_.isEmpty()) {
          ensurePicUrlsIsMutable();
          picUrls_.addAll(other.picUrls_);
          onChanged();
        }
        if (other.hasBackUpIds()) {
          bitField0_ |= 0x800000L;
          backUpIds_ = other.backUpIds_;
          onChanged();
        }
        if (other.hasBtnCopywriter()) {
          bitField0_ |= 0x1000000L;
          btnCopywriter_ = other.btnCopywriter_;
          onChanged();
        }
        if (other.hasPkg()) {
          bitField0_ |= 0x2000000L;
          pkg_ = other.pkg_;
          onChanged();
        }
        if (other.hasStatCode()) {
          bitField0_ |= 0x4000000L;
          statCode_ = other.statCode_;
          onChanged();
        }
        if (other.hasVideoDuration()) {
          setVideoDuration(other.getVideoDuration());
        }
        if (other.hasVideoUrl()) {
          bitField0_ |= 0x10000000L;
          videoUrl_ = other.videoUrl_;
          onChanged();
        }
        if (!other.videoConf_.isEmpty()) {
          ensureVideoConfIsMutable();
          videoConf_.addAll(other.videoConf_);
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        VideoAdRt parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoAdRt) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasAdId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getAdId() {
        java.lang.Object ref = adId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          adId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAdIdBytes() {
        java.lang.Object ref = adId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          adId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAdId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        adId_ = value;
        onChanged();
        return this;
      }
      public Builder setAdIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        adId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdId() {
        bitField0_ = (bitField0_ & ~0x1L);
        adId_ = getDefaultInstance().getAdId();
        onChanged();
        return this;
      }
      public boolean hasPosId() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getPosId() {
        java.lang.Object ref = posId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          posId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPosIdBytes() {
        java.lang.Object ref = posId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          posId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPosId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        posId_ = value;
        onChanged();
        return this;
      }
      public Builder setPosIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        posId_ = value;
        onChanged();
        return this;
      }
      public Builder clearPosId() {
        bitField0_ = (bitField0_ & ~0x2L);
        posId_ = getDefaultInstance().getPosId();
        onChanged();
        return this;
      }
      public boolean hasTraceId() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getTraceId() {
        java.lang.Object ref = traceId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          traceId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTraceIdBytes() {
        java.lang.Object ref = traceId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          traceId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTraceId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        traceId_ = value;
        onChanged();
        return this;
      }
      public Builder setTraceIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        traceId_ = value;
        onChanged();
        return this;
      }
      public Builder clearTraceId() {
        bitField0_ = (bitField0_ & ~0x4L);
        traceId_ = getDefaultInstance().getTraceId();
        onChanged();
        return this;
      }
      public boolean hasIsNotAd() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getIsNotAd() {
        return isNotAd_;
      }
      public Builder setIsNotAd(int value) {
        bitField0_ |= 0x8L;
        isNotAd_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsNotAd() {
        bitField0_ = (bitField0_ & ~0x8L);
        isNotAd_ = 0;
        onChanged();
        return this;
      }
      public boolean hasBizType() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getBizType() {
        return bizType_;
      }
      public Builder setBizType(int value) {
        bitField0_ |= 0x10L;
        bizType_ = value;
        onChanged();
        return this;
      }
      public Builder clearBizType() {
        bitField0_ = (bitField0_ & ~0x10L);
        bizType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasTypeCode() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getTypeCode() {
        return typeCode_;
      }
      public Builder setTypeCode(int value) {
        bitField0_ |= 0x20L;
        typeCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearTypeCode() {
        bitField0_ = (bitField0_ & ~0x20L);
        typeCode_ = 0;
        onChanged();
        return this;
      }
      public boolean hasSpecCode() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public int getSpecCode() {
        return specCode_;
      }
      public Builder setSpecCode(int value) {
        bitField0_ |= 0x40L;
        specCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearSpecCode() {
        bitField0_ = (bitField0_ & ~0x40L);
        specCode_ = 0;
        onChanged();
        return this;
      }
      public boolean hasAdSource() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public java.lang.String getAdSource() {
        java.lang.Object ref = adSource_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          adSource_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAdSourceBytes() {
        java.lang.Object ref = adSource_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          adSource_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAdSource(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        adSource_ = value;
        onChanged();
        return this;
      }
      public Builder setAdSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        adSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdSource() {
        bitField0_ = (bitField0_ & ~0x80L);
        adSource_ = getDefaultInstance().getAdSource();
        onChanged();
        return this;
      }
      public boolean hasTransparent() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getTransparent() {
        java.lang.Object ref = transparent_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          transparent_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTransparentBytes() {
        java.lang.Object ref = transparent_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          transparent_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTransparent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x100L);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      public boolean hasBrandName() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public java.lang.String getBrandName() {
        java.lang.Object ref = brandName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          brandName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBrandNameBytes() {
        java.lang.Object ref = brandName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          brandName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBrandName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        brandName_ = value;
        onChanged();
        return this;
      }
      public Builder setBrandNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        brandName_ = value;
        onChanged();
        return this;
      }
      public Builder clearBrandName() {
        bitField0_ = (bitField0_ & ~0x200L);
        brandName_ = getDefaultInstance().getBrandName();
        onChanged();
        return this;
      }
      public boolean hasBrandLogo() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public java.lang.String getBrandLogo() {
        java.lang.Object ref = brandLogo_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          brandLogo_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBrandLogoBytes() {
        java.lang.Object ref = brandLogo_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          brandLogo_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBrandLogo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        brandLogo_ = value;
        onChanged();
        return this;
      }
      public Builder setBrandLogoBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        brandLogo_ = value;
        onChanged();
        return this;
      }
      public Builder clearBrandLogo() {
        bitField0_ = (bitField0_ & ~0x400L);
        brandLogo_ = getDefaultInstance().getBrandLogo();
        onChanged();
        return this;
      }
      public boolean hasCopyWriter() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public java.lang.String getCopyWriter() {
        java.lang.Object ref = copyWriter_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          copyWriter_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCopyWriterBytes() {
        java.lang.Object ref = copyWriter_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          copyWriter_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCopyWriter(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        copyWriter_ = value;
        onChanged();
        return this;
      }
      public Builder setCopyWriterBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        copyWriter_ = value;
        onChanged();
        return this;
      }
      public Builder clearCopyWriter() {
        bitField0_ = (bitField0_ & ~0x800L);
        copyWriter_ = getDefaultInstance().getCopyWriter();
        onChanged();
        return this;
      }
      public boolean hasTargetUrl() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public java.lang.String getTargetUrl() {
        java.lang.Object ref = targetUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          targetUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTargetUrlBytes() {
        java.lang.Object ref = targetUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          targetUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTargetUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        targetUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setTargetUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        targetUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearTargetUrl() {
        bitField0_ = (bitField0_ & ~0x1000L);
        targetUrl_ = getDefaultInstance().getTargetUrl();
        onChanged();
        return this;
      }
      public boolean hasDplUrl() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public java.lang.String getDplUrl() {
        java.lang.Object ref = dplUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          dplUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDplUrlBytes() {
        java.lang.Object ref = dplUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          dplUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDplUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        dplUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setDplUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        dplUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDplUrl() {
        bitField0_ = (bitField0_ & ~0x2000L);
        dplUrl_ = getDefaultInstance().getDplUrl();
        onChanged();
        return this;
      }
      private void ensureExposeUrlsIsMutable() {
        if (!((bitField0_ & 0x20000000L) == 0x20000000L)) {
          exposeUrls_ = new java.util.ArrayList<java.lang.String>(exposeUrls_);
          bitField0_ |= 0x20000000L;
        }
      }
      public java.util.List<java.lang.String> getExposeUrlsList() {
        return java.util.Collections.unmodifiableList(exposeUrls_);
      }
      public int getExposeUrlsCount() {
        return exposeUrls_.size();
      }
      public java.lang.String getExposeUrls(int index) {
        return exposeUrls_.get(index);
      }
      public com.google.protobuf.ByteString getExposeUrlsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(exposeUrls_.get(index));
      }
      public Builder setExposeUrls(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExposeUrlsIsMutable();
        exposeUrls_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addExposeUrls(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExposeUrlsIsMutable();
        exposeUrls_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllExposeUrls(java.lang.Iterable<? extends java.lang.String> values) {
        ensureExposeUrlsIsMutable();
        for (java.lang.String value : values) {
          exposeUrls_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearExposeUrls() {
        exposeUrls_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x20000000L);
        onChanged();
        return this;
      }
      private void ensureClickUrlsIsMutable() {
        if (!((bitField0_ & 0x40000000L) == 0x40000000L)) {
          clickUrls_ = new java.util.ArrayList<java.lang.String>(clickUrls_);
          bitField0_ |= 0x40000000L;
        }
      }
      public java.util.List<java.lang.String> getClickUrlsList() {
        return java.util.Collections.unmodifiableList(clickUrls_);
      }
      public int getClickUrlsCount() {
        return clickUrls_.size();
      }
      public java.lang.String getClickUrls(int index) {
        return clickUrls_.get(index);
      }
      public com.google.protobuf.ByteString getClickUrlsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(clickUrls_.get(index));
      }
      public Builder setClickUrls(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureClickUrlsIsMutable();
        clickUrls_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addClickUrls(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureClickUrlsIsMutable();
        clickUrls_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllClickUrls(java.lang.Iterable<? extends java.lang.String> values) {
        ensureClickUrlsIsMutable();
        for (java.lang.String value : values) {
          clickUrls_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearClickUrls() {
        clickUrls_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x40000000L);
        onChanged();
        return this;
      }
      private void ensureTrackingIsMutable() {
        if (!((bitField0_ & 0x80000000L) == 0x80000000L)) {
          tracking_ = new java.util.ArrayList<TrackInfo>(tracking_);
          bitField0_ |= 0x80000000L;
        }
      }
      public java.util.List<TrackInfo> getTrackingList() {
        return java.util.Collections.unmodifiableList(tracking_);
      }
      public int getTrackingCount() {
        return tracking_.size();
      }
      public TrackInfo getTracking(int index) {
        return tracking_.get(index);
      }
      public java.util.List<? extends TrackInfoOrBuilder> getTrackingOrBuilderList() {
        return java.util.Collections.unmodifiableList(tracking_);
      }
      public TrackInfoOrBuilder getTrackingOrBuilder(int index) {
        return tracking_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public TrackInfo.Builder getTrackingBuilder(int index) {
        return tracking_.get(index).toBuilder();
      }
      public TrackInfo.Builder addTrackingBuilder() {
        return TrackInfo.newBuilder();
      }
      public Builder setTracking(int index, TrackInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrackingIsMutable();
        tracking_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTracking(TrackInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTrackingIsMutable();
        tracking_.add(value);
        onChanged();
        return this;
      }
      public Builder addTracking(TrackInfo.Builder builderForValue) {
        return addTracking(builderForValue.build());
      }
      public Builder addAllTracking(java.lang.Iterable<? extends TrackInfo> values) {
        ensureTrackingIsMutable();
        for (TrackInfo value : values) {
          tracking_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearTracking() {
        tracking_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x80000000L);
        onChanged();
        return this;
      }
      public boolean hasVisibleTrack() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
      }
      public int getVisibleTrack() {
        return visibleTrack_;
      }
      public Builder setVisibleTrack(int value) {
        bitField0_ |= 0x4000L;
        visibleTrack_ = value;
        onChanged();
        return this;
      }
      public Builder clearVisibleTrack() {
        bitField0_ = (bitField0_ & ~0x4000L);
        visibleTrack_ = 0;
        onChanged();
        return this;
      }
      public boolean hasTkRef() {
        return ((bitField0_ & 0x8000L) == 0x8000L);
      }
      public java.lang.String getTkRef() {
        java.lang.Object ref = tkRef_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          tkRef_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTkRefBytes() {
        java.lang.Object ref = tkRef_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          tkRef_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTkRef(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        tkRef_ = value;
        onChanged();
        return this;
      }
      public Builder setTkRefBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        tkRef_ = value;
        onChanged();
        return this;
      }
      public Builder clearTkRef() {
        bitField0_ = (bitField0_ & ~0x8000L);
        tkRef_ = getDefaultInstance().getTkRef();
        onChanged();
        return this;
      }
      public boolean hasTkCon() {
        return ((bitField0_ & 0x10000L) == 0x10000L);
      }
      public java.lang.String getTkCon() {
        java.lang.Object ref = tkCon_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          tkCon_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTkConBytes() {
        java.lang.Object ref = tkCon_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          tkCon_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTkCon(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        tkCon_ = value;
        onChanged();
        return this;
      }
      public Builder setTkConBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        tkCon_ = value;
        onChanged();
        return this;
      }
      public Builder clearTkCon() {
        bitField0_ = (bitField0_ & ~0x10000L);
        tkCon_ = getDefaultInstance().getTkCon();
        onChanged();
        return this;
      }
      public boolean hasChannel() {
        return ((bitField0_ & 0x20000L) == 0x20000L);
      }
      public java.lang.String getChannel() {
        java.lang.Object ref = channel_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          channel_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getChannelBytes() {
        java.lang.Object ref = channel_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          channel_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setChannel(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000L;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder setChannelBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000L;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannel() {
        bitField0_ = (bitField0_ & ~0x20000L);
        channel_ = getDefaultInstance().getChannel();
        onChanged();
        return this;
      }
      private void ensureBlockingTagsIsMutable() {
        if (!((bitField0_ & 0x100000000L) == 0x100000000L)) {
          blockingTags_ = new java.util.ArrayList<BlockingTagDto>(blockingTags_);
          bitField0_ |= 0x100000000L;
        }
      }
      public java.util.List<BlockingTagDto> getBlockingTagsList() {
        return java.util.Collections.unmodifiableList(blockingTags_);
      }
      public int getBlockingTagsCount() {
        return blockingTags_.size();
      }
      public BlockingTagDto getBlockingTags(int index) {
        return blockingTags_.get(index);
      }
      public java.util.List<? extends BlockingTagDtoOrBuilder> getBlockingTagsOrBuilderList() {
        return java.util.Collections.unmodifiableList(blockingTags_);
      }
      public BlockingTagDtoOrBuilder getBlockingTagsOrBuilder(int index) {
        return blockingTags_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public BlockingTagDto.Builder getBlockingTagsBuilder(int index) {
        return blockingTags_.get(index).toBuilder();
      }
      public BlockingTagDto.Builder addBlockingTagsBuilder() {
        return BlockingTagDto.newBuilder();
      }
      public Builder setBlockingTags(int index, BlockingTagDto value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockingTagsIsMutable();
        blockingTags_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addBlockingTags(BlockingTagDto value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockingTagsIsMutable();
        blockingTags_.add(value);
        onChanged();
        return this;
      }
      public Builder addBlockingTags(BlockingTagDto.Builder builderForValue) {
        return addBlockingTags(builderForValue.build());
      }
      public Builder addAllBlockingTags(java.lang.Iterable<? extends BlockingTagDto> values) {
        ensureBlockingTagsIsMutable();
        for (BlockingTagDto value : values) {
          blockingTags_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearBlockingTags() {
        blockingTags_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x100000000L);
        onChanged();
        return this;
      }
      public boolean hasUpdateTime() {
        return ((bitField0_ & 0x40000L) == 0x40000L);
      }
      public long getUpdateTime() {
        return updateTime_;
      }
      public Builder setUpdateTime(long value) {
        bitField0_ |= 0x40000L;
        updateTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpdateTime() {
        bitField0_ = (bitField0_ & ~0x40000L);
        updateTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasValidTime() {
        return ((bitField0_ & 0x80000L) == 0x80000L);
      }
      public int getValidTime() {
        return validTime_;
      }
      public Builder setValidTime(int value) {
        bitField0_ |= 0x80000L;
        validTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearValidTime() {
        bitField0_ = (bitField0_ & ~0x80000L);
        validTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasWechatAppletId() {
        return ((bitField0_ & 0x100000L) == 0x100000L);
      }
      public java.lang.String getWechatAppletId() {
        java.lang.Object ref = wechatAppletId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          wechatAppletId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getWechatAppletIdBytes() {
        java.lang.Object ref = wechatAppletId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          wechatAppletId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setWechatAppletId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100000L;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }
      public Builder setWechatAppletIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100000L;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletId() {
        bitField0_ = (bitField0_ & ~0x100000L);
        wechatAppletId_ = getDefaultInstance().getWechatAppletId();
        onChanged();
        return this;
      }
      public boolean hasWechatAppletPath() {
        return ((bitField0_ & 0x200000L) == 0x200000L);
      }
      public java.lang.String getWechatAppletPath() {
        java.lang.Object ref = wechatAppletPath_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          wechatAppletPath_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getWechatAppletPathBytes() {
        java.lang.Object ref = wechatAppletPath_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          wechatAppletPath_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setWechatAppletPath(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000L;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }
      public Builder setWechatAppletPathBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000L;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletPath() {
        bitField0_ = (bitField0_ & ~0x200000L);
        wechatAppletPath_ = getDefaultInstance().getWechatAppletPath();
        onChanged();
        return this;
      }
      public boolean hasApp() {
        return ((bitField0_ & 0x400000L) == 0x400000L);
      }
      public AppInfo getApp() {
        return app_Builder == null ? app_ : app_Builder.buildPartial();
      }
      public AppInfoOrBuilder getAppOrBuilder() {
        return app_Builder == null ? app_ : app_Builder;
      }
      public AppInfo.Builder getAppBuilder() {
        bitField0_ |= 0x400000L;
        onChanged();
        if (app_Builder == null) {
          app_Builder = app_.toBuilder();
        }
        return app_Builder;
      }
      public Builder setApp(AppInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        app_ = value;
        app_Builder = null;
        bitField0_ |= 0x400000L;
        onChanged();
        return this;
      }
      public Builder setApp(AppInfo.Builder builderForValue) {
        return setApp(builderForValue.build());
      }
      public Builder mergeApp(AppInfo value) {
        AppInfo current = getApp();
        if (hasApp() && current != AppInfo.getDefaultInstance()) {
          value = AppInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setApp(value);
      }
      public Builder clearApp() {
        app_ = AppInfo.getDefaultInstance();
        app_Builder = null;
        bitField0_ = (bitField0_ & ~0x400000L);
        onChanged();
        return this;
      }
      private void ensurePicUrlsIsMutable() {
        if (!((bitField0_ & 0x200000000L) == 0x200000000L)) {
          picUrls_ = new java.util.ArrayList<MatInfo>(picUrls_);
          bitField0_ |= 0x200000000L;
        }
      }
      public java.util.List<MatInfo> getPicUrlsList() {
        return java.util.Collections.unmodifiableList(picUrls_);
      }
      public int getPicUrlsCount() {
        return picUrls_.size();
      }
      public MatInfo getPicUrls(int index) {
        return picUrls_.get(index);
      }
      public java.util.List<? extends MatInfoOrBuilder> getPicUrlsOrBuilderList() {
        return java.util.Collections.unmodifiableList(picUrls_);
      }
      public MatInfoOrBuilder getPicUrlsOrBuilder(int index) {
        return picUrls_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public MatInfo.Builder getPicUrlsBuilder(int index) {
        return picUrls_.get(index).toBuilder();
      }
      public MatInfo.Builder addPicUrlsBuilder() {
        return MatInfo.newBuilder();
      }
      public Builder setPicUrls(int index, MatInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePicUrlsIsMutable();
        picUrls_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addPicUrls(MatInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePicUrlsIsMutable();
        picUrls_.add(value);
        onChanged();
        return this;
      }
      public Builder addPicUrls(MatInfo.Builder builderForValue) {
        return addPicUrls(builderForValue.build());
      }
      public Builder addAllPicUrls(java.lang.Iterable<? extends MatInfo> values) {
        ensurePicUrlsIsMutable();
        for (MatInfo value : values) {
          picUrls_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearPicUrls() {
        picUrls_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x200000000L);
        onChanged();
        return this;
      }
      public boolean hasBackUpIds() {
        return ((bitField0_ & 0x800000L) == 0x800000L);
      }
      public java.lang.String getBackUpIds() {
        java.lang.Object ref = backUpIds_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          backUpIds_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBackUpIdsBytes() {
        java.lang.Object ref = backUpIds_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          backUpIds_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBackUpIds(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800000L;
        backUpIds_ = value;
        onChanged();
        return this;
      }
      public Builder setBackUpIdsBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800000L;
        backUpIds_ = value;
        onChanged();
        return this;
      }
      public Builder clearBackUpIds() {
        bitField0_ = (bitField0_ & ~0x800000L);
        backUpIds_ = getDefaultInstance().getBackUpIds();
        onChanged();
        return this;
      }
      public boolean hasBtnCopywriter() {
        return ((bitField0_ & 0x1000000L) == 0x1000000L);
      }
      public java.lang.String getBtnCopywriter() {
        java.lang.Object ref = btnCopywriter_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          btnCopywriter_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBtnCopywriterBytes() {
        java.lang.Object ref = btnCopywriter_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          btnCopywriter_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBtnCopywriter(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000000L;
        btnCopywriter_ = value;
        onChanged();
        return this;
      }
      public Builder setBtnCopywriterBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000000L;
        btnCopywriter_ = value;
        onChanged();
        return this;
      }
      public Builder clearBtnCopywriter() {
        bitField0_ = (bitField0_ & ~0x1000000L);
        btnCopywriter_ = getDefaultInstance().getBtnCopywriter();
        onChanged();
        return this;
      }
      public boolean hasPkg() {
        return ((bitField0_ & 0x2000000L) == 0x2000000L);
      }
      public java.lang.String getPkg() {
        java.lang.Object ref = pkg_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          pkg_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPkgBytes() {
        java.lang.Object ref = pkg_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          pkg_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPkg(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000000L;
        pkg_ = value;
        onChanged();
        return this;
      }
      public Builder setPkgBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000000L;
        pkg_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkg() {
        bitField0_ = (bitField0_ & ~0x2000000L);
        pkg_ = getDefaultInstance().getPkg();
        onChanged();
        return this;
      }
      public boolean hasStatCode() {
        return ((bitField0_ & 0x4000000L) == 0x4000000L);
      }
      public java.lang.String getStatCode() {
        java.lang.Object ref = statCode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          statCode_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getStatCodeBytes() {
        java.lang.Object ref = statCode_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          statCode_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setStatCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4000000L;
        statCode_ = value;
        onChanged();
        return this;
      }
      public Builder setStatCodeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4000000L;
        statCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatCode() {
        bitField0_ = (bitField0_ & ~0x4000000L);
        statCode_ = getDefaultInstance().getStatCode();
        onChanged();
        return this;
      }
      public boolean hasVideoDuration() {
        return ((bitField0_ & 0x8000000L) == 0x8000000L);
      }
      public int getVideoDuration() {
        return videoDuration_;
      }
      public Builder setVideoDuration(int value) {
        bitField0_ |= 0x8000000L;
        videoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoDuration() {
        bitField0_ = (bitField0_ & ~0x8000000L);
        videoDuration_ = 0;
        onChanged();
        return this;
      }
      public boolean hasVideoUrl() {
        return ((bitField0_ & 0x10000000L) == 0x10000000L);
      }
      public java.lang.String getVideoUrl() {
        java.lang.Object ref = videoUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          videoUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVideoUrlBytes() {
        java.lang.Object ref = videoUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          videoUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVideoUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000000L;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setVideoUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000000L;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoUrl() {
        bitField0_ = (bitField0_ & ~0x10000000L);
        videoUrl_ = getDefaultInstance().getVideoUrl();
        onChanged();
        return this;
      }
      private void ensureVideoConfIsMutable() {
        if (!((bitField0_ & 0x400000000L) == 0x400000000L)) {
          videoConf_ = new java.util.ArrayList<java.lang.String>(videoConf_);
          bitField0_ |= 0x400000000L;
        }
      }
      public java.util.List<java.lang.String> getVideoConfList() {
        return java.util.Collections.unmodifiableList(videoConf_);
      }
      public int getVideoConfCount() {
        return videoConf_.size();
      }
      public java.lang.String getVideoConf(int index) {
        return videoConf_.get(index);
      }
      public com.google.protobuf.ByteString getVideoConfBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(videoConf_.get(index));
      }
      public Builder setVideoConf(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVideoConfIsMutable();
        videoConf_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addVideoConf(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVideoConfIsMutable();
        videoConf_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllVideoConf(java.lang.Iterable<? extends java.lang.String> values) {
        ensureVideoConfIsMutable();
        for (java.lang.String value : values) {
          videoConf_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearVideoConf() {
        videoConf_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x400000000L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoAdRt(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoAdListOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<VideoAdRt> getVideoAdListList();
    int getVideoAdListCount();
    VideoAdRt getVideoAdList(int index);
    java.util.List<? extends VideoAdRtOrBuilder> getVideoAdListOrBuilderList();
    VideoAdRtOrBuilder getVideoAdListOrBuilder(int index);
    java.util.List<VideoAdRt> getVideoTextAdListList();
    int getVideoTextAdListCount();
    VideoAdRt getVideoTextAdList(int index);
    java.util.List<? extends VideoAdRtOrBuilder> getVideoTextAdListOrBuilderList();
    VideoAdRtOrBuilder getVideoTextAdListOrBuilder(int index);
  }
  public static final class VideoAdList extends com.google.protobuf.GeneratedMessage implements VideoAdListOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final VideoAdList defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<VideoAdRt> videoAdList_;
    private java.util.List<VideoAdRt> videoTextAdList_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int VIDEO_AD_LIST_FIELD_NUMBER = 1;
    public static final int VIDEO_TEXT_AD_LIST_FIELD_NUMBER = 2;

    private VideoAdList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private VideoAdList(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static VideoAdList getDefaultInstance() {
      return defaultInstance;
    }

    public VideoAdList getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private VideoAdList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                videoAdList_ = new java.util.ArrayList<VideoAdRt>();
                mutable_bitField0_ |= 0x1L;
              }
              videoAdList_.add(input.readMessage(VideoAdRt.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                videoTextAdList_ = new java.util.ArrayList<VideoAdRt>();
                mutable_bitField0_ |= 0x2L;
              }
              videoTextAdList_.add(input.readMessage(VideoAdRt.PARSER, extensionRegistry));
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
        if ((mutable_bitField0_ & 0x1L) == 0x1L) {
          videoAdList_ = java.util.Collections.unmodifiableList(videoAdList_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          videoTextAdList_ = java.util.Collections.unmodifiableList(videoTextAdList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdList_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdList_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoAdList.class, VideoAdList.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoAdList> PARSER = new com.google.protobuf.AbstractParser<VideoAdList>() {
      public VideoAdList parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoAdList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoAdList> getParserForType() {
      return PARSER;
    }

    public java.util.List<VideoAdRt> getVideoAdListList() {
      return videoAdList_;
    }
    public java.util.List<? extends VideoAdRtOrBuilder> getVideoAdListOrBuilderList() {
      return videoAdList_;
    }
    public int getVideoAdListCount() {
      return videoAdList_.size();
    }
    public VideoAdRt getVideoAdList(int index) {
      return videoAdList_.get(index);
    }
    public VideoAdRtOrBuilder getVideoAdListOrBuilder(int index) {
      return videoAdList_.get(index);
    }
    public java.util.List<VideoAdRt> getVideoTextAdListList() {
      return videoTextAdList_;
    }
    public java.util.List<? extends VideoAdRtOrBuilder> getVideoTextAdListOrBuilderList() {
      return videoTextAdList_;
    }
    public int getVideoTextAdListCount() {
      return videoTextAdList_.size();
    }
    public VideoAdRt getVideoTextAdList(int index) {
      return videoTextAdList_.get(index);
    }
    public VideoAdRtOrBuilder getVideoTextAdListOrBuilder(int index) {
      return videoTextAdList_.get(index);
    }

    private void initFields() {
      videoAdList_ = java.util.Collections.emptyList();
      videoTextAdList_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < videoAdList_.size(); i++) {
        output.writeMessage(1, videoAdList_.get(i));
      }
      for (int i = 0; i < videoTextAdList_.size(); i++) {
        output.writeMessage(2, videoTextAdList_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < videoAdList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, videoAdList_.get(i));
      }
      for (int i = 0; i < videoTextAdList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, videoTextAdList_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static VideoAdList parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoAdList parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoAdList parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoAdList parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoAdList parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoAdList parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoAdList parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoAdList parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoAdList parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoAdList parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(VideoAdList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements VideoAdListOrBuilder {
      private long bitField0_;
      private java.util.List<VideoAdRt> videoAdList_ = java.util.Collections.emptyList();
      private java.util.List<VideoAdRt> videoTextAdList_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdList_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdList_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoAdList.class, VideoAdList.Builder.class);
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
        videoAdList_ = java.util.Collections.emptyList();
        videoTextAdList_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbVideoAd.internal_static_com_heytap_common_ad_pbbean_VideoAdList_descriptor;
      }
      public VideoAdList getDefaultInstanceForType() {
        return VideoAdList.getDefaultInstance();
      }
      public VideoAdList build() {
        VideoAdList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public VideoAdList buildPartial() {
        VideoAdList result = new VideoAdList(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x1L) == 0x1L)) {
          videoAdList_ = java.util.Collections.unmodifiableList(videoAdList_);
          bitField0_ = (bitField0_ & ~0x1L);
        }
        result.videoAdList_ = videoAdList_;
        if (((bitField0_ & 0x2L) == 0x2L)) {
          videoTextAdList_ = java.util.Collections.unmodifiableList(videoTextAdList_);
          bitField0_ = (bitField0_ & ~0x2L);
        }
        result.videoTextAdList_ = videoTextAdList_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoAdList) {
          return mergeFrom((VideoAdList) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(VideoAdList other) {
        if (other == VideoAdList.getDefaultInstance()) {
          return this;
        }
        if (!other.videoAdList_.isEmpty()) {
          ensureVideoAdListIsMutable();
          videoAdList_.addAll(other.videoAdList_);
          onChanged();
        }
        if (!other.videoTextAdList_.isEmpty()) {
          ensureVideoTextAdListIsMutable();
          videoTextAdList_.addAll(other.videoTextAdList_);
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        VideoAdList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoAdList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureVideoAdListIsMutable() {
        if (!((bitField0_ & 0x1L) == 0x1L)) {
          videoAdList_ = new java.util.ArrayList<VideoAdRt>(videoAdList_);
          bitField0_ |= 0x1L;
        }
      }
      public java.util.List<VideoAdRt> getVideoAdListList() {
        return java.util.Collections.unmodifiableList(videoAdList_);
      }
      public int getVideoAdListCount() {
        return videoAdList_.size();
      }
      public VideoAdRt getVideoAdList(int index) {
        return videoAdList_.get(index);
      }
      public java.util.List<? extends VideoAdRtOrBuilder> getVideoAdListOrBuilderList() {
        return java.util.Collections.unmodifiableList(videoAdList_);
      }
      public VideoAdRtOrBuilder getVideoAdListOrBuilder(int index) {
        return videoAdList_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public VideoAdRt.Builder getVideoAdListBuilder(int index) {
        return videoAdList_.get(index).toBuilder();
      }
      public VideoAdRt.Builder addVideoAdListBuilder() {
        return VideoAdRt.newBuilder();
      }
      public Builder setVideoAdList(int index, VideoAdRt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVideoAdListIsMutable();
        videoAdList_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addVideoAdList(VideoAdRt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVideoAdListIsMutable();
        videoAdList_.add(value);
        onChanged();
        return this;
      }
      public Builder addVideoAdList(VideoAdRt.Builder builderForValue) {
        return addVideoAdList(builderForValue.build());
      }
      public Builder addAllVideoAdList(java.lang.Iterable<? extends VideoAdRt> values) {
        ensureVideoAdListIsMutable();
        for (VideoAdRt value : values) {
          videoAdList_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearVideoAdList() {
        videoAdList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x1L);
        onChanged();
        return this;
      }
      private void ensureVideoTextAdListIsMutable() {
        if (!((bitField0_ & 0x2L) == 0x2L)) {
          videoTextAdList_ = new java.util.ArrayList<VideoAdRt>(videoTextAdList_);
          bitField0_ |= 0x2L;
        }
      }
      public java.util.List<VideoAdRt> getVideoTextAdListList() {
        return java.util.Collections.unmodifiableList(videoTextAdList_);
      }
      public int getVideoTextAdListCount() {
        return videoTextAdList_.size();
      }
      public VideoAdRt getVideoTextAdList(int index) {
        return videoTextAdList_.get(index);
      }
      public java.util.List<? extends VideoAdRtOrBuilder> getVideoTextAdListOrBuilderList() {
        return java.util.Collections.unmodifiableList(videoTextAdList_);
      }
      public VideoAdRtOrBuilder getVideoTextAdListOrBuilder(int index) {
        return videoTextAdList_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public VideoAdRt.Builder getVideoTextAdListBuilder(int index) {
        return videoTextAdList_.get(index).toBuilder();
      }
      public VideoAdRt.Builder addVideoTextAdListBuilder() {
        return VideoAdRt.newBuilder();
      }
      public Builder setVideoTextAdList(int index, VideoAdRt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVideoTextAdListIsMutable();
        videoTextAdList_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addVideoTextAdList(VideoAdRt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVideoTextAdListIsMutable();
        videoTextAdList_.add(value);
        onChanged();
        return this;
      }
      public Builder addVideoTextAdList(VideoAdRt.Builder builderForValue) {
        return addVideoTextAdList(builderForValue.build());
      }
      public Builder addAllVideoTextAdList(java.lang.Iterable<? extends VideoAdRt> values) {
        ensureVideoTextAdListIsMutable();
        for (VideoAdRt value : values) {
          videoTextAdList_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearVideoTextAdList() {
        videoTextAdList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoAdList(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_MatInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_MatInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_TrackInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_TrackInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_AppInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_AppInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_VideoAdRt_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_VideoAdRt_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_VideoAdList_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_VideoAdList_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\021pb_video_ad.proto\022\033com.heytap.common.ad.pbbean" +
      "\"(\012\007MatInfo\022\015\012\005matId\030\001 \001(\011\022" +
      "\016\012\006matUrl\030\002 \001(\011\"'\012\011TrackInfo\022" +
      "\014\012\004type\030\001 \001(\005\022\014\012\004urls\030\002" +
      " \003(\011\"7\012\016BlockingTagDto\022\012\012\002id\030\001" +
      " \001(\011\022\014\012\004name\030\002 \001(\011\022\013\012" +
      "\003url\030\003 \001(\011\"\202\002\012\007AppInfo\022\015\012" +
      "\005appId\030\001 \001(\003\022\017\012\007appName\030\002 \001" +
      "(\011\022\017\012\007pkgName\030\003 \001(\011\022\014\012\004" +
      "size\030\004 \001(\003\022\015\012\005grade\030\005 \001(\005" +
      "\022\023\012\013privacyJump\030\006 \001(\011\022\026\012\016" +
      "permissionJump\030\007 \001(\011\022\023\012\013versionName\030" +
      "\010 \001(\011\022\021\012\011developer\030\011 \001(\011\022" +
      "\022\012\012pkgPermiss\030\012 \001(\011\022\017\012\007icon" +
      "Url\030\013 \001(\011\022\015\012\005token\030\014 \001(\011" +
      "\022\022\012\012appDescUrl\030\015 \001(\011\022\014\012\004" +
      "desc\030\016 \001(\011\"\264\006\012\011VideoAdRt\022\014\012" +
      "\004adId\030\001 \001(\011\022\015\012\005posId\030\002 \001" +
      "(\011\022\017\012\007traceId\030\003 \001(\011\022\017\012\007" +
      "isNotAd\030\004 \001(\005\022\017\012\007bizType\030\005 \001" +
      "(\005\022\020\012\010typeCode\030\006 \001(\005\022\020\012\010" +
      "specCode\030\007 \001(\005\022\020\012\010adSource\030\010 \001" +
      "(\011\022\023\012\013transparent\030\011 \001(\011\022\021\012" +
      "\011brandName\030\012 \001(\011\022\021\012\011brandLogo\030" +
      "\013 \001(\011\022\022\012\012copyWriter\030\014 \001(\011\022" +
      "\021\012\011targetUrl\030\015 \001(\011\022\016\012\006dplUr" +
      "l\030\016 \001(\011\022\022\012\012exposeUrls\030\017 \003(\011" +
      "\022\021\012\011clickUrls\030\020 \003(\011\0228\012\010trac" +
      "king\030\021 \003(\0132&.com.heytap.common.ad.pbbean.TrackIn" +
      "fo\022\024\012\014visibleTrack\030\022 \001(\005\022\015\012" +
      "\005tkRef\030\023 \001(\011\022\015\012\005tkCon\030\024 \001" +
      "(\011\022\017\012\007channel\030\025 \001(\011\022A\012\014b" +
      "lockingTags\030\026 \003(\0132+.com.heytap.common.ad.pbbean." +
      "BlockingTagDto\022\022\012\012updateTime\030\027 \001(\003\022" +
      "\021\012\011validTime\030\030 \001(\005\022\026\012\016wecha" +
      "tAppletId\030\031 \001(\011\022\030\012\020wechatAppletPath\030" +
      "\032 \001(\011\0221\012\003app\030\033 \001(\0132$.com.heyta" +
      "p.common.ad.pbbean.AppInfo\0225\012\007picUrls\030\034 \003(" +
      "\0132$.com.heytap.common.ad.pbbean.MatInfo\022\021\012\011ba" +
      "ckUpIds\030\035 \001(\011\022\025\012\015btnCopywriter\030\036" +
      " \001(\011\022\013\012\003pkg\030\037 \001(\011\022\020\012\010" +
      "statCode\030  \001(\011\022\025\012\015videoDuration\030! \001" +
      "(\005\022\020\012\010videoUrl\030\" \001(\011\022\021\012\011" +
      "videoConf\030# \003(\011\"\213\001\012\013VideoAdList\022;\012" +
      "\013videoAdList\030\001 \003(\0132&.com.heytap.common.ad.pbb" +
      "ean.VideoAdRt\022?\012\017videoTextAdList\030\002 \003(\0132" +
      "&.com.heytap.common.ad.pbbean.VideoAdRt"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_common_ad_pbbean_MatInfo_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_common_ad_pbbean_MatInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_common_ad_pbbean_MatInfo_descriptor,
                new java.lang.String[] { "MatId", "MatUrl" });
            internal_static_com_heytap_common_ad_pbbean_TrackInfo_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_common_ad_pbbean_TrackInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_common_ad_pbbean_TrackInfo_descriptor,
                new java.lang.String[] { "Type", "Urls" });
            internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_common_ad_pbbean_BlockingTagDto_descriptor,
                new java.lang.String[] { "Id", "Name", "Url" });
            internal_static_com_heytap_common_ad_pbbean_AppInfo_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_heytap_common_ad_pbbean_AppInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_common_ad_pbbean_AppInfo_descriptor,
                new java.lang.String[] { "AppId", "AppName", "PkgName", "Size", "Grade", "PrivacyJump", "PermissionJump", "VersionName", "Developer", "PkgPermiss", "IconUrl", "Token", "AppDescUrl", "Desc" });
            internal_static_com_heytap_common_ad_pbbean_VideoAdRt_descriptor = getDescriptor().getMessageTypes().get(4);
            internal_static_com_heytap_common_ad_pbbean_VideoAdRt_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_common_ad_pbbean_VideoAdRt_descriptor,
                new java.lang.String[] { "AdId", "PosId", "TraceId", "IsNotAd", "BizType", "TypeCode", "SpecCode", "AdSource", "Transparent", "BrandName", "BrandLogo", "CopyWriter", "TargetUrl", "DplUrl", "ExposeUrls", "ClickUrls", "Tracking", "VisibleTrack", "TkRef", "TkCon", "Channel", "BlockingTags", "UpdateTime", "ValidTime", "WechatAppletId", "WechatAppletPath", "App", "PicUrls", "BackUpIds", "BtnCopywriter", "Pkg", "StatCode", "VideoDuration", "VideoUrl", "VideoConf" });
            internal_static_com_heytap_common_ad_pbbean_VideoAdList_descriptor = getDescriptor().getMessageTypes().get(5);
            internal_static_com_heytap_common_ad_pbbean_VideoAdList_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_common_ad_pbbean_VideoAdList_descriptor,
                new java.lang.String[] { "VideoAdList", "VideoTextAdList" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
