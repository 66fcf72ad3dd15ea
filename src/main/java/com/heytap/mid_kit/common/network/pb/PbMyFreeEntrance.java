package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_my_free_entrance.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbMyFreeEntrance.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read (NewFreeEntranceRepo, FreeEntranceViewModel, MixAdOperator, SowingItemOperator, MineFragment), typed as the callers store them. Mat, Track, BlockingTag, LiveInfo, Ext, Item, InteractiveData, Interactive and MixAd take their numbers from proto/ad/pb_ad_mix.proto (PbAdMix), SowingItem from proto/common/pb_sowing_info.proto; other numbers are in the order listed.
public final class PbMyFreeEntrance {
  private PbMyFreeEntrance() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface MatOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
    boolean hasMd5();
    java.lang.String getMd5();
    com.google.protobuf.ByteString getMd5Bytes();
    boolean hasSize();
    long getSize();
    boolean hasWidth();
    int getWidth();
    boolean hasHeight();
    int getHeight();
  }
  public static final class Mat extends com.google.protobuf.GeneratedMessage implements MatOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Mat defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object url_;
    private java.lang.Object md5_;
    private long size_;
    private int width_;
    private int height_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int URL_FIELD_NUMBER = 1;
    public static final int MD5_FIELD_NUMBER = 2;
    public static final int SIZE_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 4;
    public static final int HEIGHT_FIELD_NUMBER = 5;

    private Mat(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Mat(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Mat getDefaultInstance() {
      return defaultInstance;
    }

    public Mat getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Mat(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              url_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              md5_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x4L;
              size_ = input.readInt64();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              width_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              height_ = input.readInt32();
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
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Mat_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Mat_fieldAccessorTable.ensureFieldAccessorsInitialized(Mat.class, Mat.Builder.class);
    }

    public static com.google.protobuf.Parser<Mat> PARSER = new com.google.protobuf.AbstractParser<Mat>() {
      public Mat parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Mat(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Mat> getParserForType() {
      return PARSER;
    }

    public boolean hasUrl() {
      return ((bitField0_ & 0x1L) == 0x1L);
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
    public boolean hasMd5() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getMd5() {
      java.lang.Object ref = md5_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        md5_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getMd5Bytes() {
      java.lang.Object ref = md5_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        md5_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSize() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public long getSize() {
      return size_;
    }
    public boolean hasWidth() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getWidth() {
      return width_;
    }
    public boolean hasHeight() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getHeight() {
      return height_;
    }

    private void initFields() {
      url_ = "";
      md5_ = "";
      size_ = 0L;
      width_ = 0;
      height_ = 0;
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
        output.writeBytes(1, getUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getMd5Bytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeInt64(3, size_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, width_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, height_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getMd5Bytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, size_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, width_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, height_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Mat parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Mat parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Mat parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Mat parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Mat parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Mat parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Mat parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Mat parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Mat parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Mat parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Mat prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements MatOrBuilder {
      private long bitField0_;
      private java.lang.Object url_ = "";
      private java.lang.Object md5_ = "";
      private long size_;
      private int width_;
      private int height_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Mat_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Mat_fieldAccessorTable.ensureFieldAccessorsInitialized(Mat.class, Mat.Builder.class);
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
        url_ = "";
        md5_ = "";
        size_ = 0L;
        width_ = 0;
        height_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Mat_descriptor;
      }
      public Mat getDefaultInstanceForType() {
        return Mat.getDefaultInstance();
      }
      public Mat build() {
        Mat result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Mat buildPartial() {
        Mat result = new Mat(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.md5_ = md5_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.size_ = size_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.width_ = width_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.height_ = height_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Mat) {
          return mergeFrom((Mat) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Mat other) {
        if (other == Mat.getDefaultInstance()) {
          return this;
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x1L;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasMd5()) {
          bitField0_ |= 0x2L;
          md5_ = other.md5_;
          onChanged();
        }
        if (other.hasSize()) {
          setSize(other.getSize());
        }
        if (other.hasWidth()) {
          setWidth(other.getWidth());
        }
        if (other.hasHeight()) {
          setHeight(other.getHeight());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        Mat parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Mat) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasUrl() {
        return ((bitField0_ & 0x1L) == 0x1L);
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
        bitField0_ |= 0x1L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder setUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x1L);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      public boolean hasMd5() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getMd5() {
        java.lang.Object ref = md5_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          md5_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getMd5Bytes() {
        java.lang.Object ref = md5_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          md5_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setMd5(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        md5_ = value;
        onChanged();
        return this;
      }
      public Builder setMd5Bytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        md5_ = value;
        onChanged();
        return this;
      }
      public Builder clearMd5() {
        bitField0_ = (bitField0_ & ~0x2L);
        md5_ = getDefaultInstance().getMd5();
        onChanged();
        return this;
      }
      public boolean hasSize() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public long getSize() {
        return size_;
      }
      public Builder setSize(long value) {
        bitField0_ |= 0x4L;
        size_ = value;
        onChanged();
        return this;
      }
      public Builder clearSize() {
        bitField0_ = (bitField0_ & ~0x4L);
        size_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasWidth() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getWidth() {
        return width_;
      }
      public Builder setWidth(int value) {
        bitField0_ |= 0x8L;
        width_ = value;
        onChanged();
        return this;
      }
      public Builder clearWidth() {
        bitField0_ = (bitField0_ & ~0x8L);
        width_ = 0;
        onChanged();
        return this;
      }
      public boolean hasHeight() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getHeight() {
        return height_;
      }
      public Builder setHeight(int value) {
        bitField0_ |= 0x10L;
        height_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeight() {
        bitField0_ = (bitField0_ & ~0x10L);
        height_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Mat(true);
      defaultInstance.initFields();
    }
  }

  public interface TrackOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasEvent();
    int getEvent();
    java.util.List<java.lang.String> getUrlsList();
    int getUrlsCount();
    java.lang.String getUrls(int index);
    com.google.protobuf.ByteString getUrlsBytes(int index);
  }
  public static final class Track extends com.google.protobuf.GeneratedMessage implements TrackOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Track defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int event_;
    private java.util.List<java.lang.String> urls_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int EVENT_FIELD_NUMBER = 1;
    public static final int URLS_FIELD_NUMBER = 2;

    private Track(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Track(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Track getDefaultInstance() {
      return defaultInstance;
    }

    public Track getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Track(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              event_ = input.readInt32();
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
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Track_fieldAccessorTable.ensureFieldAccessorsInitialized(Track.class, Track.Builder.class);
    }

    public static com.google.protobuf.Parser<Track> PARSER = new com.google.protobuf.AbstractParser<Track>() {
      public Track parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Track(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Track> getParserForType() {
      return PARSER;
    }

    public boolean hasEvent() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getEvent() {
      return event_;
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
      event_ = 0;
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
        output.writeInt32(1, event_);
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, event_);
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

    public static Track parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Track parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Track parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Track parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Track parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Track parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Track parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Track parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Track parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Track parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Track prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements TrackOrBuilder {
      private long bitField0_;
      private int event_;
      private java.util.List<java.lang.String> urls_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Track_fieldAccessorTable.ensureFieldAccessorsInitialized(Track.class, Track.Builder.class);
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
        event_ = 0;
        urls_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor;
      }
      public Track getDefaultInstanceForType() {
        return Track.getDefaultInstance();
      }
      public Track build() {
        Track result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Track buildPartial() {
        Track result = new Track(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.event_ = event_;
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
        if (other instanceof Track) {
          return mergeFrom((Track) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Track other) {
        if (other == Track.getDefaultInstance()) {
          return this;
        }
        if (other.hasEvent()) {
          setEvent(other.getEvent());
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
        Track parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Track) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasEvent() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getEvent() {
        return event_;
      }
      public Builder setEvent(int value) {
        bitField0_ |= 0x1L;
        event_ = value;
        onChanged();
        return this;
      }
      public Builder clearEvent() {
        bitField0_ = (bitField0_ & ~0x1L);
        event_ = 0;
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
      defaultInstance = new Track(true);
      defaultInstance.initFields();
    }
  }

  public interface BlockingTagOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    int getId();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString getDescBytes();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString getTransparentBytes();
    java.util.List<BlockingTag> getTagsList();
    int getTagsCount();
    BlockingTag getTags(int index);
    java.util.List<? extends BlockingTagOrBuilder> getTagsOrBuilderList();
    BlockingTagOrBuilder getTagsOrBuilder(int index);
    boolean hasType();
    int getType();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
  }
  public static final class BlockingTag extends com.google.protobuf.GeneratedMessage implements BlockingTagOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final BlockingTag defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int id_;
    private java.lang.Object name_;
    private java.lang.Object desc_;
    private java.lang.Object transparent_;
    private java.util.List<BlockingTag> tags_;
    private int type_;
    private java.lang.Object url_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int DESC_FIELD_NUMBER = 3;
    public static final int TRANSPARENT_FIELD_NUMBER = 4;
    public static final int TAGS_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 6;
    public static final int URL_FIELD_NUMBER = 7;

    private BlockingTag(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private BlockingTag(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static BlockingTag getDefaultInstance() {
      return defaultInstance;
    }

    public BlockingTag getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private BlockingTag(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              id_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              name_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              desc_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              transparent_ = input.readBytes();
              break;
            }
            case 42: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                tags_ = new java.util.ArrayList<BlockingTag>();
                mutable_bitField0_ |= 0x1L;
              }
              tags_.add(input.readMessage(BlockingTag.PARSER, extensionRegistry));
              break;
            }
            case 48: {
              bitField0_ |= 0x10L;
              type_ = input.readInt32();
              break;
            }
            case 58: {
              bitField0_ |= 0x20L;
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
        if ((mutable_bitField0_ & 0x1L) == 0x1L) {
          tags_ = java.util.Collections.unmodifiableList(tags_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockingTag.class, BlockingTag.Builder.class);
    }

    public static com.google.protobuf.Parser<BlockingTag> PARSER = new com.google.protobuf.AbstractParser<BlockingTag>() {
      public BlockingTag parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new BlockingTag(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<BlockingTag> getParserForType() {
      return PARSER;
    }

    public boolean hasId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getId() {
      return id_;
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
    public boolean hasDesc() {
      return ((bitField0_ & 0x4L) == 0x4L);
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
    public boolean hasTransparent() {
      return ((bitField0_ & 0x8L) == 0x8L);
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
    public java.util.List<BlockingTag> getTagsList() {
      return tags_;
    }
    public java.util.List<? extends BlockingTagOrBuilder> getTagsOrBuilderList() {
      return tags_;
    }
    public int getTagsCount() {
      return tags_.size();
    }
    public BlockingTag getTags(int index) {
      return tags_.get(index);
    }
    public BlockingTagOrBuilder getTagsOrBuilder(int index) {
      return tags_.get(index);
    }
    public boolean hasType() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getType() {
      return type_;
    }
    public boolean hasUrl() {
      return ((bitField0_ & 0x20L) == 0x20L);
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
      id_ = 0;
      name_ = "";
      desc_ = "";
      transparent_ = "";
      tags_ = java.util.Collections.emptyList();
      type_ = 0;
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
        output.writeInt32(1, id_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getDescBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getTransparentBytes());
      }
      for (int i = 0; i < tags_.size(); i++) {
        output.writeMessage(5, tags_.get(i));
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(6, type_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(7, getUrlBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, id_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getDescBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getTransparentBytes());
      }
      for (int i = 0; i < tags_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, tags_.get(i));
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, type_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static BlockingTag parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BlockingTag parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BlockingTag parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BlockingTag parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BlockingTag parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BlockingTag parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BlockingTag parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BlockingTag parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BlockingTag parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static BlockingTag parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(BlockingTag prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements BlockingTagOrBuilder {
      private long bitField0_;
      private int id_;
      private java.lang.Object name_ = "";
      private java.lang.Object desc_ = "";
      private java.lang.Object transparent_ = "";
      private java.util.List<BlockingTag> tags_ = java.util.Collections.emptyList();
      private int type_;
      private java.lang.Object url_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockingTag.class, BlockingTag.Builder.class);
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
        id_ = 0;
        name_ = "";
        desc_ = "";
        transparent_ = "";
        tags_ = java.util.Collections.emptyList();
        type_ = 0;
        url_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_descriptor;
      }
      public BlockingTag getDefaultInstanceForType() {
        return BlockingTag.getDefaultInstance();
      }
      public BlockingTag build() {
        BlockingTag result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public BlockingTag buildPartial() {
        BlockingTag result = new BlockingTag(this);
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
        result.desc_ = desc_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.transparent_ = transparent_;
        if (((bitField0_ & 0x40L) == 0x40L)) {
          tags_ = java.util.Collections.unmodifiableList(tags_);
          bitField0_ = (bitField0_ & ~0x40L);
        }
        result.tags_ = tags_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.url_ = url_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof BlockingTag) {
          return mergeFrom((BlockingTag) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(BlockingTag other) {
        if (other == BlockingTag.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasName()) {
          bitField0_ |= 0x2L;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasDesc()) {
          bitField0_ |= 0x4L;
          desc_ = other.desc_;
          onChanged();
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x8L;
          transparent_ = other.transparent_;
          onChanged();
        }
        if (!other.tags_.isEmpty()) {
          ensureTagsIsMutable();
          tags_.addAll(other.tags_);
          onChanged();
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x20L;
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
        BlockingTag parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (BlockingTag) e.getUnfinishedMessage();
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
      public int getId() {
        return id_;
      }
      public Builder setId(int value) {
        bitField0_ |= 0x1L;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x1L);
        id_ = 0;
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
      public boolean hasDesc() {
        return ((bitField0_ & 0x4L) == 0x4L);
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
        bitField0_ |= 0x4L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder setDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDesc() {
        bitField0_ = (bitField0_ & ~0x4L);
        desc_ = getDefaultInstance().getDesc();
        onChanged();
        return this;
      }
      public boolean hasTransparent() {
        return ((bitField0_ & 0x8L) == 0x8L);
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
        bitField0_ |= 0x8L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x8L);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x40L) == 0x40L)) {
          tags_ = new java.util.ArrayList<BlockingTag>(tags_);
          bitField0_ |= 0x40L;
        }
      }
      public java.util.List<BlockingTag> getTagsList() {
        return java.util.Collections.unmodifiableList(tags_);
      }
      public int getTagsCount() {
        return tags_.size();
      }
      public BlockingTag getTags(int index) {
        return tags_.get(index);
      }
      public java.util.List<? extends BlockingTagOrBuilder> getTagsOrBuilderList() {
        return java.util.Collections.unmodifiableList(tags_);
      }
      public BlockingTagOrBuilder getTagsOrBuilder(int index) {
        return tags_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public BlockingTag.Builder getTagsBuilder(int index) {
        return tags_.get(index).toBuilder();
      }
      public BlockingTag.Builder addTagsBuilder() {
        return BlockingTag.newBuilder();
      }
      public Builder setTags(int index, BlockingTag value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTags(BlockingTag value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
      }
      public Builder addTags(BlockingTag.Builder builderForValue) {
        return addTags(builderForValue.build());
      }
      public Builder addAllTags(java.lang.Iterable<? extends BlockingTag> values) {
        ensureTagsIsMutable();
        for (BlockingTag value : values) {
          tags_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearTags() {
        tags_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x40L);
        onChanged();
        return this;
      }
      public boolean hasType() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x10L;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x10L);
        type_ = 0;
        onChanged();
        return this;
      }
      public boolean hasUrl() {
        return ((bitField0_ & 0x20L) == 0x20L);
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
        bitField0_ |= 0x20L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder setUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x20L);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new BlockingTag(true);
      defaultInstance.initFields();
    }
  }

  public interface LiveInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasLiveStreamUrl();
    java.lang.String getLiveStreamUrl();
    com.google.protobuf.ByteString getLiveStreamUrlBytes();
    boolean hasLiveSdkTransparent();
    java.lang.String getLiveSdkTransparent();
    com.google.protobuf.ByteString getLiveSdkTransparentBytes();
    boolean hasRoomId();
    java.lang.String getRoomId();
    com.google.protobuf.ByteString getRoomIdBytes();
    boolean hasRequestId();
    java.lang.String getRequestId();
    com.google.protobuf.ByteString getRequestIdBytes();
    boolean hasPosition();
    int getPosition();
    boolean hasLiveType();
    int getLiveType();
  }
  public static final class LiveInfo extends com.google.protobuf.GeneratedMessage implements LiveInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final LiveInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object liveStreamUrl_;
    private java.lang.Object liveSdkTransparent_;
    private java.lang.Object roomId_;
    private java.lang.Object requestId_;
    private int position_;
    private int liveType_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int LIVE_STREAM_URL_FIELD_NUMBER = 1;
    public static final int LIVE_SDK_TRANSPARENT_FIELD_NUMBER = 2;
    public static final int ROOM_ID_FIELD_NUMBER = 3;
    public static final int REQUEST_ID_FIELD_NUMBER = 4;
    public static final int POSITION_FIELD_NUMBER = 5;
    public static final int LIVE_TYPE_FIELD_NUMBER = 6;

    private LiveInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private LiveInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static LiveInfo getDefaultInstance() {
      return defaultInstance;
    }

    public LiveInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private LiveInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              liveStreamUrl_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              liveSdkTransparent_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              roomId_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              requestId_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              position_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x20L;
              liveType_ = input.readInt32();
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
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveInfo.class, LiveInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<LiveInfo> PARSER = new com.google.protobuf.AbstractParser<LiveInfo>() {
      public LiveInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new LiveInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<LiveInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasLiveStreamUrl() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getLiveStreamUrl() {
      java.lang.Object ref = liveStreamUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        liveStreamUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getLiveStreamUrlBytes() {
      java.lang.Object ref = liveStreamUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        liveStreamUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasLiveSdkTransparent() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getLiveSdkTransparent() {
      java.lang.Object ref = liveSdkTransparent_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        liveSdkTransparent_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getLiveSdkTransparentBytes() {
      java.lang.Object ref = liveSdkTransparent_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        liveSdkTransparent_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasRoomId() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getRoomId() {
      java.lang.Object ref = roomId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        roomId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getRoomIdBytes() {
      java.lang.Object ref = roomId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        roomId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasRequestId() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getRequestId() {
      java.lang.Object ref = requestId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        requestId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getRequestIdBytes() {
      java.lang.Object ref = requestId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        requestId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPosition() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getPosition() {
      return position_;
    }
    public boolean hasLiveType() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getLiveType() {
      return liveType_;
    }

    private void initFields() {
      liveStreamUrl_ = "";
      liveSdkTransparent_ = "";
      roomId_ = "";
      requestId_ = "";
      position_ = 0;
      liveType_ = 0;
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
        output.writeBytes(1, getLiveStreamUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getLiveSdkTransparentBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getRoomIdBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getRequestIdBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, position_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(6, liveType_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getLiveStreamUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getLiveSdkTransparentBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getRoomIdBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getRequestIdBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, position_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, liveType_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static LiveInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LiveInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LiveInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LiveInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LiveInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LiveInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LiveInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LiveInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LiveInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LiveInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(LiveInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements LiveInfoOrBuilder {
      private long bitField0_;
      private java.lang.Object liveStreamUrl_ = "";
      private java.lang.Object liveSdkTransparent_ = "";
      private java.lang.Object roomId_ = "";
      private java.lang.Object requestId_ = "";
      private int position_;
      private int liveType_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveInfo.class, LiveInfo.Builder.class);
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
        liveStreamUrl_ = "";
        liveSdkTransparent_ = "";
        roomId_ = "";
        requestId_ = "";
        position_ = 0;
        liveType_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_descriptor;
      }
      public LiveInfo getDefaultInstanceForType() {
        return LiveInfo.getDefaultInstance();
      }
      public LiveInfo build() {
        LiveInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public LiveInfo buildPartial() {
        LiveInfo result = new LiveInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.liveStreamUrl_ = liveStreamUrl_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.liveSdkTransparent_ = liveSdkTransparent_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.roomId_ = roomId_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.requestId_ = requestId_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.position_ = position_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.liveType_ = liveType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LiveInfo) {
          return mergeFrom((LiveInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(LiveInfo other) {
        if (other == LiveInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasLiveStreamUrl()) {
          bitField0_ |= 0x1L;
          liveStreamUrl_ = other.liveStreamUrl_;
          onChanged();
        }
        if (other.hasLiveSdkTransparent()) {
          bitField0_ |= 0x2L;
          liveSdkTransparent_ = other.liveSdkTransparent_;
          onChanged();
        }
        if (other.hasRoomId()) {
          bitField0_ |= 0x4L;
          roomId_ = other.roomId_;
          onChanged();
        }
        if (other.hasRequestId()) {
          bitField0_ |= 0x8L;
          requestId_ = other.requestId_;
          onChanged();
        }
        if (other.hasPosition()) {
          setPosition(other.getPosition());
        }
        if (other.hasLiveType()) {
          setLiveType(other.getLiveType());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        LiveInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (LiveInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasLiveStreamUrl() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getLiveStreamUrl() {
        java.lang.Object ref = liveStreamUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          liveStreamUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getLiveStreamUrlBytes() {
        java.lang.Object ref = liveStreamUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          liveStreamUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setLiveStreamUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        liveStreamUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setLiveStreamUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        liveStreamUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearLiveStreamUrl() {
        bitField0_ = (bitField0_ & ~0x1L);
        liveStreamUrl_ = getDefaultInstance().getLiveStreamUrl();
        onChanged();
        return this;
      }
      public boolean hasLiveSdkTransparent() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getLiveSdkTransparent() {
        java.lang.Object ref = liveSdkTransparent_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          liveSdkTransparent_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getLiveSdkTransparentBytes() {
        java.lang.Object ref = liveSdkTransparent_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          liveSdkTransparent_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setLiveSdkTransparent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        liveSdkTransparent_ = value;
        onChanged();
        return this;
      }
      public Builder setLiveSdkTransparentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        liveSdkTransparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearLiveSdkTransparent() {
        bitField0_ = (bitField0_ & ~0x2L);
        liveSdkTransparent_ = getDefaultInstance().getLiveSdkTransparent();
        onChanged();
        return this;
      }
      public boolean hasRoomId() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getRoomId() {
        java.lang.Object ref = roomId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          roomId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getRoomIdBytes() {
        java.lang.Object ref = roomId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          roomId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setRoomId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        roomId_ = value;
        onChanged();
        return this;
      }
      public Builder setRoomIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        roomId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRoomId() {
        bitField0_ = (bitField0_ & ~0x4L);
        roomId_ = getDefaultInstance().getRoomId();
        onChanged();
        return this;
      }
      public boolean hasRequestId() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getRequestId() {
        java.lang.Object ref = requestId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          requestId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getRequestIdBytes() {
        java.lang.Object ref = requestId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          requestId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setRequestId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        requestId_ = value;
        onChanged();
        return this;
      }
      public Builder setRequestIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        requestId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRequestId() {
        bitField0_ = (bitField0_ & ~0x8L);
        requestId_ = getDefaultInstance().getRequestId();
        onChanged();
        return this;
      }
      public boolean hasPosition() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getPosition() {
        return position_;
      }
      public Builder setPosition(int value) {
        bitField0_ |= 0x10L;
        position_ = value;
        onChanged();
        return this;
      }
      public Builder clearPosition() {
        bitField0_ = (bitField0_ & ~0x10L);
        position_ = 0;
        onChanged();
        return this;
      }
      public boolean hasLiveType() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getLiveType() {
        return liveType_;
      }
      public Builder setLiveType(int value) {
        bitField0_ |= 0x20L;
        liveType_ = value;
        onChanged();
        return this;
      }
      public Builder clearLiveType() {
        bitField0_ = (bitField0_ & ~0x20L);
        liveType_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new LiveInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface ExtOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasJson();
    java.lang.String getJson();
    com.google.protobuf.ByteString getJsonBytes();
    boolean hasDlDesc();
    java.lang.String getDlDesc();
    com.google.protobuf.ByteString getDlDescBytes();
    boolean hasDlCount();
    long getDlCount();
    boolean hasAppId();
    long getAppId();
    boolean hasVisibleTrack();
    int getVisibleTrack();
  }
  public static final class Ext extends com.google.protobuf.GeneratedMessage implements ExtOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Ext defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object json_;
    private java.lang.Object dlDesc_;
    private long dlCount_;
    private long appId_;
    private int visibleTrack_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int JSON_FIELD_NUMBER = 1;
    public static final int DL_DESC_FIELD_NUMBER = 2;
    public static final int DL_COUNT_FIELD_NUMBER = 3;
    public static final int APP_ID_FIELD_NUMBER = 4;
    public static final int VISIBLE_TRACK_FIELD_NUMBER = 5;

    private Ext(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Ext(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Ext getDefaultInstance() {
      return defaultInstance;
    }

    public Ext getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Ext(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              json_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              dlDesc_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x4L;
              dlCount_ = input.readInt64();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              appId_ = input.readInt64();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              visibleTrack_ = input.readInt32();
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
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Ext_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Ext_fieldAccessorTable.ensureFieldAccessorsInitialized(Ext.class, Ext.Builder.class);
    }

    public static com.google.protobuf.Parser<Ext> PARSER = new com.google.protobuf.AbstractParser<Ext>() {
      public Ext parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ext(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Ext> getParserForType() {
      return PARSER;
    }

    public boolean hasJson() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getJson() {
      java.lang.Object ref = json_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        json_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getJsonBytes() {
      java.lang.Object ref = json_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        json_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDlDesc() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getDlDesc() {
      java.lang.Object ref = dlDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        dlDesc_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDlDescBytes() {
      java.lang.Object ref = dlDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        dlDesc_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDlCount() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public long getDlCount() {
      return dlCount_;
    }
    public boolean hasAppId() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public long getAppId() {
      return appId_;
    }
    public boolean hasVisibleTrack() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getVisibleTrack() {
      return visibleTrack_;
    }

    private void initFields() {
      json_ = "";
      dlDesc_ = "";
      dlCount_ = 0L;
      appId_ = 0L;
      visibleTrack_ = 0;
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
        output.writeBytes(1, getJsonBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getDlDescBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeInt64(3, dlCount_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt64(4, appId_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, visibleTrack_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getJsonBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getDlDescBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, dlCount_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, appId_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, visibleTrack_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Ext parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Ext parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Ext parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Ext parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Ext parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Ext parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Ext parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Ext parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Ext parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Ext parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Ext prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ExtOrBuilder {
      private long bitField0_;
      private java.lang.Object json_ = "";
      private java.lang.Object dlDesc_ = "";
      private long dlCount_;
      private long appId_;
      private int visibleTrack_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Ext_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Ext_fieldAccessorTable.ensureFieldAccessorsInitialized(Ext.class, Ext.Builder.class);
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
        json_ = "";
        dlDesc_ = "";
        dlCount_ = 0L;
        appId_ = 0L;
        visibleTrack_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Ext_descriptor;
      }
      public Ext getDefaultInstanceForType() {
        return Ext.getDefaultInstance();
      }
      public Ext build() {
        Ext result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Ext buildPartial() {
        Ext result = new Ext(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.json_ = json_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.dlDesc_ = dlDesc_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.dlCount_ = dlCount_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.visibleTrack_ = visibleTrack_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Ext) {
          return mergeFrom((Ext) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Ext other) {
        if (other == Ext.getDefaultInstance()) {
          return this;
        }
        if (other.hasJson()) {
          bitField0_ |= 0x1L;
          json_ = other.json_;
          onChanged();
        }
        if (other.hasDlDesc()) {
          bitField0_ |= 0x2L;
          dlDesc_ = other.dlDesc_;
          onChanged();
        }
        if (other.hasDlCount()) {
          setDlCount(other.getDlCount());
        }
        if (other.hasAppId()) {
          setAppId(other.getAppId());
        }
        if (other.hasVisibleTrack()) {
          setVisibleTrack(other.getVisibleTrack());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        Ext parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Ext) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasJson() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getJson() {
        java.lang.Object ref = json_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          json_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getJsonBytes() {
        java.lang.Object ref = json_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          json_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setJson(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        json_ = value;
        onChanged();
        return this;
      }
      public Builder setJsonBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        json_ = value;
        onChanged();
        return this;
      }
      public Builder clearJson() {
        bitField0_ = (bitField0_ & ~0x1L);
        json_ = getDefaultInstance().getJson();
        onChanged();
        return this;
      }
      public boolean hasDlDesc() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getDlDesc() {
        java.lang.Object ref = dlDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          dlDesc_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDlDescBytes() {
        java.lang.Object ref = dlDesc_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          dlDesc_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDlDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        dlDesc_ = value;
        onChanged();
        return this;
      }
      public Builder setDlDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        dlDesc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDlDesc() {
        bitField0_ = (bitField0_ & ~0x2L);
        dlDesc_ = getDefaultInstance().getDlDesc();
        onChanged();
        return this;
      }
      public boolean hasDlCount() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public long getDlCount() {
        return dlCount_;
      }
      public Builder setDlCount(long value) {
        bitField0_ |= 0x4L;
        dlCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearDlCount() {
        bitField0_ = (bitField0_ & ~0x4L);
        dlCount_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasAppId() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public long getAppId() {
        return appId_;
      }
      public Builder setAppId(long value) {
        bitField0_ |= 0x8L;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x8L);
        appId_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasVisibleTrack() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getVisibleTrack() {
        return visibleTrack_;
      }
      public Builder setVisibleTrack(int value) {
        bitField0_ |= 0x10L;
        visibleTrack_ = value;
        onChanged();
        return this;
      }
      public Builder clearVisibleTrack() {
        bitField0_ = (bitField0_ & ~0x10L);
        visibleTrack_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Ext(true);
      defaultInstance.initFields();
    }
  }

  public interface ItemOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasItemType();
    int getItemType();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString getTitleBytes();
    boolean hasSubTitle();
    java.lang.String getSubTitle();
    com.google.protobuf.ByteString getSubTitleBytes();
    boolean hasTargetUrl();
    java.lang.String getTargetUrl();
    com.google.protobuf.ByteString getTargetUrlBytes();
    boolean hasInstantUrl();
    java.lang.String getInstantUrl();
    com.google.protobuf.ByteString getInstantUrlBytes();
    boolean hasDplUrl();
    java.lang.String getDplUrl();
    com.google.protobuf.ByteString getDplUrlBytes();
    java.util.List<Mat> getMatsList();
    int getMatsCount();
    Mat getMats(int index);
    java.util.List<? extends MatOrBuilder> getMatsOrBuilderList();
    MatOrBuilder getMatsOrBuilder(int index);
    boolean hasVideoUrl();
    java.lang.String getVideoUrl();
    com.google.protobuf.ByteString getVideoUrlBytes();
    boolean hasVideoDuration();
    java.lang.String getVideoDuration();
    com.google.protobuf.ByteString getVideoDurationBytes();
    boolean hasWechatAppletId();
    java.lang.String getWechatAppletId();
    com.google.protobuf.ByteString getWechatAppletIdBytes();
    boolean hasWechatAppletPath();
    java.lang.String getWechatAppletPath();
    com.google.protobuf.ByteString getWechatAppletPathBytes();
    java.util.List<Track> getTracksList();
    int getTracksCount();
    Track getTracks(int index);
    java.util.List<? extends TrackOrBuilder> getTracksOrBuilderList();
    TrackOrBuilder getTracksOrBuilder(int index);
    boolean hasCreativeId();
    long getCreativeId();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString getTransparentBytes();
  }
  public static final class Item extends com.google.protobuf.GeneratedMessage implements ItemOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Item defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int itemType_;
    private java.lang.Object title_;
    private java.lang.Object subTitle_;
    private java.lang.Object targetUrl_;
    private java.lang.Object instantUrl_;
    private java.lang.Object dplUrl_;
    private java.util.List<Mat> mats_;
    private java.lang.Object videoUrl_;
    private java.lang.Object videoDuration_;
    private java.lang.Object wechatAppletId_;
    private java.lang.Object wechatAppletPath_;
    private java.util.List<Track> tracks_;
    private long creativeId_;
    private java.lang.Object transparent_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ITEM_TYPE_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int SUB_TITLE_FIELD_NUMBER = 3;
    public static final int TARGET_URL_FIELD_NUMBER = 4;
    public static final int INSTANT_URL_FIELD_NUMBER = 5;
    public static final int DPL_URL_FIELD_NUMBER = 6;
    public static final int MATS_FIELD_NUMBER = 7;
    public static final int VIDEO_URL_FIELD_NUMBER = 8;
    public static final int VIDEO_DURATION_FIELD_NUMBER = 9;
    public static final int WECHAT_APPLET_ID_FIELD_NUMBER = 10;
    public static final int WECHAT_APPLET_PATH_FIELD_NUMBER = 11;
    public static final int TRACKS_FIELD_NUMBER = 12;
    public static final int CREATIVE_ID_FIELD_NUMBER = 13;
    public static final int TRANSPARENT_FIELD_NUMBER = 14;

    private Item(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Item(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Item getDefaultInstance() {
      return defaultInstance;
    }

    public Item getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Item(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              itemType_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              title_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              subTitle_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              targetUrl_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              instantUrl_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              dplUrl_ = input.readBytes();
              break;
            }
            case 58: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                mats_ = new java.util.ArrayList<Mat>();
                mutable_bitField0_ |= 0x1L;
              }
              mats_.add(input.readMessage(Mat.PARSER, extensionRegistry));
              break;
            }
            case 66: {
              bitField0_ |= 0x40L;
              videoUrl_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x80L;
              videoDuration_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x100L;
              wechatAppletId_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x200L;
              wechatAppletPath_ = input.readBytes();
              break;
            }
            case 98: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                tracks_ = new java.util.ArrayList<Track>();
                mutable_bitField0_ |= 0x2L;
              }
              tracks_.add(input.readMessage(Track.PARSER, extensionRegistry));
              break;
            }
            case 104: {
              bitField0_ |= 0x400L;
              creativeId_ = input.readInt64();
              break;
            }
            case 114: {
              bitField0_ |= 0x800L;
              transparent_ = input.readBytes();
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
          mats_ = java.util.Collections.unmodifiableList(mats_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          tracks_ = java.util.Collections.unmodifiableList(tracks_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Item_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Item_fieldAccessorTable.ensureFieldAccessorsInitialized(Item.class, Item.Builder.class);
    }

    public static com.google.protobuf.Parser<Item> PARSER = new com.google.protobuf.AbstractParser<Item>() {
      public Item parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Item(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Item> getParserForType() {
      return PARSER;
    }

    public boolean hasItemType() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getItemType() {
      return itemType_;
    }
    public boolean hasTitle() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getTitle() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        title_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTitleBytes() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        title_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSubTitle() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getSubTitle() {
      java.lang.Object ref = subTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        subTitle_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSubTitleBytes() {
      java.lang.Object ref = subTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        subTitle_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTargetUrl() {
      return ((bitField0_ & 0x8L) == 0x8L);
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
    public boolean hasInstantUrl() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getInstantUrl() {
      java.lang.Object ref = instantUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        instantUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getInstantUrlBytes() {
      java.lang.Object ref = instantUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        instantUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDplUrl() {
      return ((bitField0_ & 0x20L) == 0x20L);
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
    public java.util.List<Mat> getMatsList() {
      return mats_;
    }
    public java.util.List<? extends MatOrBuilder> getMatsOrBuilderList() {
      return mats_;
    }
    public int getMatsCount() {
      return mats_.size();
    }
    public Mat getMats(int index) {
      return mats_.get(index);
    }
    public MatOrBuilder getMatsOrBuilder(int index) {
      return mats_.get(index);
    }
    public boolean hasVideoUrl() {
      return ((bitField0_ & 0x40L) == 0x40L);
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
    public boolean hasVideoDuration() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public java.lang.String getVideoDuration() {
      java.lang.Object ref = videoDuration_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        videoDuration_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVideoDurationBytes() {
      java.lang.Object ref = videoDuration_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        videoDuration_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasWechatAppletId() {
      return ((bitField0_ & 0x100L) == 0x100L);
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
      return ((bitField0_ & 0x200L) == 0x200L);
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
    public java.util.List<Track> getTracksList() {
      return tracks_;
    }
    public java.util.List<? extends TrackOrBuilder> getTracksOrBuilderList() {
      return tracks_;
    }
    public int getTracksCount() {
      return tracks_.size();
    }
    public Track getTracks(int index) {
      return tracks_.get(index);
    }
    public TrackOrBuilder getTracksOrBuilder(int index) {
      return tracks_.get(index);
    }
    public boolean hasCreativeId() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public long getCreativeId() {
      return creativeId_;
    }
    public boolean hasTransparent() {
      return ((bitField0_ & 0x800L) == 0x800L);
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

    private void initFields() {
      itemType_ = 0;
      title_ = "";
      subTitle_ = "";
      targetUrl_ = "";
      instantUrl_ = "";
      dplUrl_ = "";
      mats_ = java.util.Collections.emptyList();
      videoUrl_ = "";
      videoDuration_ = "";
      wechatAppletId_ = "";
      wechatAppletPath_ = "";
      tracks_ = java.util.Collections.emptyList();
      creativeId_ = 0L;
      transparent_ = "";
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
        output.writeInt32(1, itemType_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getTitleBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getSubTitleBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getTargetUrlBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getInstantUrlBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getDplUrlBytes());
      }
      for (int i = 0; i < mats_.size(); i++) {
        output.writeMessage(7, mats_.get(i));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(8, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBytes(9, getVideoDurationBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(10, getWechatAppletIdBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(11, getWechatAppletPathBytes());
      }
      for (int i = 0; i < tracks_.size(); i++) {
        output.writeMessage(12, tracks_.get(i));
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeInt64(13, creativeId_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeBytes(14, getTransparentBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, itemType_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getTitleBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getSubTitleBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getTargetUrlBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getInstantUrlBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getDplUrlBytes());
      }
      for (int i = 0; i < mats_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, mats_.get(i));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getVideoDurationBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getWechatAppletIdBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getWechatAppletPathBytes());
      }
      for (int i = 0; i < tracks_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, tracks_.get(i));
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(13, creativeId_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getTransparentBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Item parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Item parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Item parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Item parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Item parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Item parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Item parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Item parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Item parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Item parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Item prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ItemOrBuilder {
      private long bitField0_;
      private int itemType_;
      private java.lang.Object title_ = "";
      private java.lang.Object subTitle_ = "";
      private java.lang.Object targetUrl_ = "";
      private java.lang.Object instantUrl_ = "";
      private java.lang.Object dplUrl_ = "";
      private java.util.List<Mat> mats_ = java.util.Collections.emptyList();
      private java.lang.Object videoUrl_ = "";
      private java.lang.Object videoDuration_ = "";
      private java.lang.Object wechatAppletId_ = "";
      private java.lang.Object wechatAppletPath_ = "";
      private java.util.List<Track> tracks_ = java.util.Collections.emptyList();
      private long creativeId_;
      private java.lang.Object transparent_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Item_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Item_fieldAccessorTable.ensureFieldAccessorsInitialized(Item.class, Item.Builder.class);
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
        itemType_ = 0;
        title_ = "";
        subTitle_ = "";
        targetUrl_ = "";
        instantUrl_ = "";
        dplUrl_ = "";
        mats_ = java.util.Collections.emptyList();
        videoUrl_ = "";
        videoDuration_ = "";
        wechatAppletId_ = "";
        wechatAppletPath_ = "";
        tracks_ = java.util.Collections.emptyList();
        creativeId_ = 0L;
        transparent_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Item_descriptor;
      }
      public Item getDefaultInstanceForType() {
        return Item.getDefaultInstance();
      }
      public Item build() {
        Item result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Item buildPartial() {
        Item result = new Item(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.itemType_ = itemType_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.subTitle_ = subTitle_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.targetUrl_ = targetUrl_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.instantUrl_ = instantUrl_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.dplUrl_ = dplUrl_;
        if (((bitField0_ & 0x1000L) == 0x1000L)) {
          mats_ = java.util.Collections.unmodifiableList(mats_);
          bitField0_ = (bitField0_ & ~0x1000L);
        }
        result.mats_ = mats_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.videoUrl_ = videoUrl_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.videoDuration_ = videoDuration_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.wechatAppletId_ = wechatAppletId_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.wechatAppletPath_ = wechatAppletPath_;
        if (((bitField0_ & 0x2000L) == 0x2000L)) {
          tracks_ = java.util.Collections.unmodifiableList(tracks_);
          bitField0_ = (bitField0_ & ~0x2000L);
        }
        result.tracks_ = tracks_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.creativeId_ = creativeId_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.transparent_ = transparent_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Item) {
          return mergeFrom((Item) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Item other) {
        if (other == Item.getDefaultInstance()) {
          return this;
        }
        if (other.hasItemType()) {
          setItemType(other.getItemType());
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x2L;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasSubTitle()) {
          bitField0_ |= 0x4L;
          subTitle_ = other.subTitle_;
          onChanged();
        }
        if (other.hasTargetUrl()) {
          bitField0_ |= 0x8L;
          targetUrl_ = other.targetUrl_;
          onChanged();
        }
        if (other.hasInstantUrl()) {
          bitField0_ |= 0x10L;
          instantUrl_ = other.instantUrl_;
          onChanged();
        }
        if (other.hasDplUrl()) {
          bitField0_ |= 0x20L;
          dplUrl_ = other.dplUrl_;
          onChanged();
        }
        if (!other.mats_.isEmpty()) {
          ensureMatsIsMutable();
          mats_.addAll(other.mats_);
          onChanged();
        }
        if (other.hasVideoUrl()) {
          bitField0_ |= 0x40L;
          videoUrl_ = other.videoUrl_;
          onChanged();
        }
        if (other.hasVideoDuration()) {
          bitField0_ |= 0x80L;
          videoDuration_ = other.videoDuration_;
          onChanged();
        }
        if (other.hasWechatAppletId()) {
          bitField0_ |= 0x100L;
          wechatAppletId_ = other.wechatAppletId_;
          onChanged();
        }
        if (other.hasWechatAppletPath()) {
          bitField0_ |= 0x200L;
          wechatAppletPath_ = other.wechatAppletPath_;
          onChanged();
        }
        if (!other.tracks_.isEmpty()) {
          ensureTracksIsMutable();
          tracks_.addAll(other.tracks_);
          onChanged();
        }
        if (other.hasCreativeId()) {
          setCreativeId(other.getCreativeId());
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x800L;
          transparent_ = other.transparent_;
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
        Item parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Item) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasItemType() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getItemType() {
        return itemType_;
      }
      public Builder setItemType(int value) {
        bitField0_ |= 0x1L;
        itemType_ = value;
        onChanged();
        return this;
      }
      public Builder clearItemType() {
        bitField0_ = (bitField0_ & ~0x1L);
        itemType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasTitle() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          title_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          title_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder setTitleBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x2L);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      public boolean hasSubTitle() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getSubTitle() {
        java.lang.Object ref = subTitle_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          subTitle_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSubTitleBytes() {
        java.lang.Object ref = subTitle_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          subTitle_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSubTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        subTitle_ = value;
        onChanged();
        return this;
      }
      public Builder setSubTitleBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        subTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubTitle() {
        bitField0_ = (bitField0_ & ~0x4L);
        subTitle_ = getDefaultInstance().getSubTitle();
        onChanged();
        return this;
      }
      public boolean hasTargetUrl() {
        return ((bitField0_ & 0x8L) == 0x8L);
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
        bitField0_ |= 0x8L;
        targetUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setTargetUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        targetUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearTargetUrl() {
        bitField0_ = (bitField0_ & ~0x8L);
        targetUrl_ = getDefaultInstance().getTargetUrl();
        onChanged();
        return this;
      }
      public boolean hasInstantUrl() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getInstantUrl() {
        java.lang.Object ref = instantUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          instantUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getInstantUrlBytes() {
        java.lang.Object ref = instantUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          instantUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setInstantUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        instantUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setInstantUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        instantUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearInstantUrl() {
        bitField0_ = (bitField0_ & ~0x10L);
        instantUrl_ = getDefaultInstance().getInstantUrl();
        onChanged();
        return this;
      }
      public boolean hasDplUrl() {
        return ((bitField0_ & 0x20L) == 0x20L);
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
        bitField0_ |= 0x20L;
        dplUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setDplUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        dplUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDplUrl() {
        bitField0_ = (bitField0_ & ~0x20L);
        dplUrl_ = getDefaultInstance().getDplUrl();
        onChanged();
        return this;
      }
      private void ensureMatsIsMutable() {
        if (!((bitField0_ & 0x1000L) == 0x1000L)) {
          mats_ = new java.util.ArrayList<Mat>(mats_);
          bitField0_ |= 0x1000L;
        }
      }
      public java.util.List<Mat> getMatsList() {
        return java.util.Collections.unmodifiableList(mats_);
      }
      public int getMatsCount() {
        return mats_.size();
      }
      public Mat getMats(int index) {
        return mats_.get(index);
      }
      public java.util.List<? extends MatOrBuilder> getMatsOrBuilderList() {
        return java.util.Collections.unmodifiableList(mats_);
      }
      public MatOrBuilder getMatsOrBuilder(int index) {
        return mats_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Mat.Builder getMatsBuilder(int index) {
        return mats_.get(index).toBuilder();
      }
      public Mat.Builder addMatsBuilder() {
        return Mat.newBuilder();
      }
      public Builder setMats(int index, Mat value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMatsIsMutable();
        mats_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addMats(Mat value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMatsIsMutable();
        mats_.add(value);
        onChanged();
        return this;
      }
      public Builder addMats(Mat.Builder builderForValue) {
        return addMats(builderForValue.build());
      }
      public Builder addAllMats(java.lang.Iterable<? extends Mat> values) {
        ensureMatsIsMutable();
        for (Mat value : values) {
          mats_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearMats() {
        mats_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x1000L);
        onChanged();
        return this;
      }
      public boolean hasVideoUrl() {
        return ((bitField0_ & 0x40L) == 0x40L);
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
        bitField0_ |= 0x40L;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setVideoUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoUrl() {
        bitField0_ = (bitField0_ & ~0x40L);
        videoUrl_ = getDefaultInstance().getVideoUrl();
        onChanged();
        return this;
      }
      public boolean hasVideoDuration() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public java.lang.String getVideoDuration() {
        java.lang.Object ref = videoDuration_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          videoDuration_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVideoDurationBytes() {
        java.lang.Object ref = videoDuration_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          videoDuration_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVideoDuration(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        videoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder setVideoDurationBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        videoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoDuration() {
        bitField0_ = (bitField0_ & ~0x80L);
        videoDuration_ = getDefaultInstance().getVideoDuration();
        onChanged();
        return this;
      }
      public boolean hasWechatAppletId() {
        return ((bitField0_ & 0x100L) == 0x100L);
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
        bitField0_ |= 0x100L;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }
      public Builder setWechatAppletIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletId() {
        bitField0_ = (bitField0_ & ~0x100L);
        wechatAppletId_ = getDefaultInstance().getWechatAppletId();
        onChanged();
        return this;
      }
      public boolean hasWechatAppletPath() {
        return ((bitField0_ & 0x200L) == 0x200L);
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
        bitField0_ |= 0x200L;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }
      public Builder setWechatAppletPathBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletPath() {
        bitField0_ = (bitField0_ & ~0x200L);
        wechatAppletPath_ = getDefaultInstance().getWechatAppletPath();
        onChanged();
        return this;
      }
      private void ensureTracksIsMutable() {
        if (!((bitField0_ & 0x2000L) == 0x2000L)) {
          tracks_ = new java.util.ArrayList<Track>(tracks_);
          bitField0_ |= 0x2000L;
        }
      }
      public java.util.List<Track> getTracksList() {
        return java.util.Collections.unmodifiableList(tracks_);
      }
      public int getTracksCount() {
        return tracks_.size();
      }
      public Track getTracks(int index) {
        return tracks_.get(index);
      }
      public java.util.List<? extends TrackOrBuilder> getTracksOrBuilderList() {
        return java.util.Collections.unmodifiableList(tracks_);
      }
      public TrackOrBuilder getTracksOrBuilder(int index) {
        return tracks_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Track.Builder getTracksBuilder(int index) {
        return tracks_.get(index).toBuilder();
      }
      public Track.Builder addTracksBuilder() {
        return Track.newBuilder();
      }
      public Builder setTracks(int index, Track value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTracksIsMutable();
        tracks_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTracks(Track value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTracksIsMutable();
        tracks_.add(value);
        onChanged();
        return this;
      }
      public Builder addTracks(Track.Builder builderForValue) {
        return addTracks(builderForValue.build());
      }
      public Builder addAllTracks(java.lang.Iterable<? extends Track> values) {
        ensureTracksIsMutable();
        for (Track value : values) {
          tracks_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearTracks() {
        tracks_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2000L);
        onChanged();
        return this;
      }
      public boolean hasCreativeId() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public long getCreativeId() {
        return creativeId_;
      }
      public Builder setCreativeId(long value) {
        bitField0_ |= 0x400L;
        creativeId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCreativeId() {
        bitField0_ = (bitField0_ & ~0x400L);
        creativeId_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasTransparent() {
        return ((bitField0_ & 0x800L) == 0x800L);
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
        bitField0_ |= 0x800L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x800L);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Item(true);
      defaultInstance.initFields();
    }
  }

  public interface InteractiveDataOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasPicUrl();
    java.lang.String getPicUrl();
    com.google.protobuf.ByteString getPicUrlBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasLogo();
    java.lang.String getLogo();
    com.google.protobuf.ByteString getLogoBytes();
    boolean hasH5();
    java.lang.String getH5();
    com.google.protobuf.ByteString getH5Bytes();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString getDescBytes();
  }
  public static final class InteractiveData extends com.google.protobuf.GeneratedMessage implements InteractiveDataOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final InteractiveData defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object picUrl_;
    private java.lang.Object name_;
    private java.lang.Object logo_;
    private java.lang.Object h5_;
    private java.lang.Object desc_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int PIC_URL_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int LOGO_FIELD_NUMBER = 3;
    public static final int H5_FIELD_NUMBER = 4;
    public static final int DESC_FIELD_NUMBER = 5;

    private InteractiveData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private InteractiveData(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static InteractiveData getDefaultInstance() {
      return defaultInstance;
    }

    public InteractiveData getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private InteractiveData(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              picUrl_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              name_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              logo_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              h5_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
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
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_fieldAccessorTable.ensureFieldAccessorsInitialized(InteractiveData.class, InteractiveData.Builder.class);
    }

    public static com.google.protobuf.Parser<InteractiveData> PARSER = new com.google.protobuf.AbstractParser<InteractiveData>() {
      public InteractiveData parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new InteractiveData(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<InteractiveData> getParserForType() {
      return PARSER;
    }

    public boolean hasPicUrl() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getPicUrl() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        picUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPicUrlBytes() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        picUrl_ = b;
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
    public boolean hasLogo() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getLogo() {
      java.lang.Object ref = logo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        logo_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getLogoBytes() {
      java.lang.Object ref = logo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        logo_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasH5() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getH5() {
      java.lang.Object ref = h5_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        h5_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getH5Bytes() {
      java.lang.Object ref = h5_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        h5_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDesc() {
      return ((bitField0_ & 0x10L) == 0x10L);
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
      picUrl_ = "";
      name_ = "";
      logo_ = "";
      h5_ = "";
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
        output.writeBytes(1, getPicUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getLogoBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getH5Bytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getDescBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getPicUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getLogoBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getH5Bytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getDescBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static InteractiveData parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InteractiveData parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InteractiveData parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InteractiveData parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InteractiveData parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static InteractiveData parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static InteractiveData parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static InteractiveData parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static InteractiveData parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static InteractiveData parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(InteractiveData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements InteractiveDataOrBuilder {
      private long bitField0_;
      private java.lang.Object picUrl_ = "";
      private java.lang.Object name_ = "";
      private java.lang.Object logo_ = "";
      private java.lang.Object h5_ = "";
      private java.lang.Object desc_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_fieldAccessorTable.ensureFieldAccessorsInitialized(InteractiveData.class, InteractiveData.Builder.class);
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
        picUrl_ = "";
        name_ = "";
        logo_ = "";
        h5_ = "";
        desc_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_descriptor;
      }
      public InteractiveData getDefaultInstanceForType() {
        return InteractiveData.getDefaultInstance();
      }
      public InteractiveData build() {
        InteractiveData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public InteractiveData buildPartial() {
        InteractiveData result = new InteractiveData(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.picUrl_ = picUrl_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.logo_ = logo_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.h5_ = h5_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.desc_ = desc_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof InteractiveData) {
          return mergeFrom((InteractiveData) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(InteractiveData other) {
        if (other == InteractiveData.getDefaultInstance()) {
          return this;
        }
        if (other.hasPicUrl()) {
          bitField0_ |= 0x1L;
          picUrl_ = other.picUrl_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x2L;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasLogo()) {
          bitField0_ |= 0x4L;
          logo_ = other.logo_;
          onChanged();
        }
        if (other.hasH5()) {
          bitField0_ |= 0x8L;
          h5_ = other.h5_;
          onChanged();
        }
        if (other.hasDesc()) {
          bitField0_ |= 0x10L;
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
        InteractiveData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (InteractiveData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasPicUrl() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getPicUrl() {
        java.lang.Object ref = picUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          picUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPicUrlBytes() {
        java.lang.Object ref = picUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          picUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        picUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        picUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicUrl() {
        bitField0_ = (bitField0_ & ~0x1L);
        picUrl_ = getDefaultInstance().getPicUrl();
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
      public boolean hasLogo() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getLogo() {
        java.lang.Object ref = logo_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          logo_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getLogoBytes() {
        java.lang.Object ref = logo_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          logo_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setLogo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        logo_ = value;
        onChanged();
        return this;
      }
      public Builder setLogoBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        logo_ = value;
        onChanged();
        return this;
      }
      public Builder clearLogo() {
        bitField0_ = (bitField0_ & ~0x4L);
        logo_ = getDefaultInstance().getLogo();
        onChanged();
        return this;
      }
      public boolean hasH5() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getH5() {
        java.lang.Object ref = h5_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          h5_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getH5Bytes() {
        java.lang.Object ref = h5_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          h5_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setH5(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        h5_ = value;
        onChanged();
        return this;
      }
      public Builder setH5Bytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        h5_ = value;
        onChanged();
        return this;
      }
      public Builder clearH5() {
        bitField0_ = (bitField0_ & ~0x8L);
        h5_ = getDefaultInstance().getH5();
        onChanged();
        return this;
      }
      public boolean hasDesc() {
        return ((bitField0_ & 0x10L) == 0x10L);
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
        bitField0_ |= 0x10L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder setDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDesc() {
        bitField0_ = (bitField0_ & ~0x10L);
        desc_ = getDefaultInstance().getDesc();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new InteractiveData(true);
      defaultInstance.initFields();
    }
  }

  public interface InteractiveOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasType();
    int getType();
    boolean hasData();
    InteractiveData getData();
    InteractiveDataOrBuilder getDataOrBuilder();
  }
  public static final class Interactive extends com.google.protobuf.GeneratedMessage implements InteractiveOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Interactive defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int type_;
    private InteractiveData data_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;

    private Interactive(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Interactive(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Interactive getDefaultInstance() {
      return defaultInstance;
    }

    public Interactive getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Interactive(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              InteractiveData.Builder subBuilder = null;
              if (((bitField0_ & 0x2L) == 0x2L)) {
                subBuilder = data_.toBuilder();
              }
              data_ = input.readMessage(InteractiveData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(data_);
                data_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x2L;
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
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Interactive_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Interactive_fieldAccessorTable.ensureFieldAccessorsInitialized(Interactive.class, Interactive.Builder.class);
    }

    public static com.google.protobuf.Parser<Interactive> PARSER = new com.google.protobuf.AbstractParser<Interactive>() {
      public Interactive parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Interactive(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Interactive> getParserForType() {
      return PARSER;
    }

    public boolean hasType() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getType() {
      return type_;
    }
    public boolean hasData() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public InteractiveData getData() {
      return data_;
    }
    public InteractiveDataOrBuilder getDataOrBuilder() {
      return data_;
    }

    private void initFields() {
      type_ = 0;
      data_ = InteractiveData.getDefaultInstance();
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
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeMessage(2, data_);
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
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, data_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Interactive parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Interactive parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Interactive parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Interactive parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Interactive parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Interactive parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Interactive parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Interactive parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Interactive parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Interactive parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Interactive prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements InteractiveOrBuilder {
      private long bitField0_;
      private int type_;
      private InteractiveData data_ = InteractiveData.getDefaultInstance();
      private InteractiveData.Builder data_Builder;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Interactive_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Interactive_fieldAccessorTable.ensureFieldAccessorsInitialized(Interactive.class, Interactive.Builder.class);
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
        data_ = InteractiveData.getDefaultInstance();
        data_Builder = null;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Interactive_descriptor;
      }
      public Interactive getDefaultInstanceForType() {
        return Interactive.getDefaultInstance();
      }
      public Interactive build() {
        Interactive result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Interactive buildPartial() {
        Interactive result = new Interactive(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.data_ = data_Builder == null ? data_ : data_Builder.buildPartial();
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Interactive) {
          return mergeFrom((Interactive) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Interactive other) {
        if (other == Interactive.getDefaultInstance()) {
          return this;
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasData()) {
          mergeData(other.getData());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        Interactive parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Interactive) e.getUnfinishedMessage();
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
      public boolean hasData() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public InteractiveData getData() {
        return data_Builder == null ? data_ : data_Builder.buildPartial();
      }
      public InteractiveDataOrBuilder getDataOrBuilder() {
        return data_Builder == null ? data_ : data_Builder;
      }
      public InteractiveData.Builder getDataBuilder() {
        bitField0_ |= 0x2L;
        onChanged();
        if (data_Builder == null) {
          data_Builder = data_.toBuilder();
        }
        return data_Builder;
      }
      public Builder setData(InteractiveData value) {
        if (value == null) {
          throw new NullPointerException();
        }
        data_ = value;
        data_Builder = null;
        bitField0_ |= 0x2L;
        onChanged();
        return this;
      }
      public Builder setData(InteractiveData.Builder builderForValue) {
        return setData(builderForValue.build());
      }
      public Builder mergeData(InteractiveData value) {
        InteractiveData current = getData();
        if (hasData() && current != InteractiveData.getDefaultInstance()) {
          value = InteractiveData.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setData(value);
      }
      public Builder clearData() {
        data_ = InteractiveData.getDefaultInstance();
        data_Builder = null;
        bitField0_ = (bitField0_ & ~0x2L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Interactive(true);
      defaultInstance.initFields();
    }
  }

  public interface MixAdOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasTypeCode();
    java.lang.String getTypeCode();
    com.google.protobuf.ByteString getTypeCodeBytes();
    boolean hasStyleCode();
    java.lang.String getStyleCode();
    com.google.protobuf.ByteString getStyleCodeBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString getTitleBytes();
    boolean hasSubTitle();
    java.lang.String getSubTitle();
    com.google.protobuf.ByteString getSubTitleBytes();
    boolean hasTargetUrl();
    java.lang.String getTargetUrl();
    com.google.protobuf.ByteString getTargetUrlBytes();
    java.util.List<Mat> getMatsList();
    int getMatsCount();
    Mat getMats(int index);
    java.util.List<? extends MatOrBuilder> getMatsOrBuilderList();
    MatOrBuilder getMatsOrBuilder(int index);
    boolean hasBtnText();
    java.lang.String getBtnText();
    com.google.protobuf.ByteString getBtnTextBytes();
    boolean hasDplUrl();
    java.lang.String getDplUrl();
    com.google.protobuf.ByteString getDplUrlBytes();
    boolean hasInstantUrl();
    java.lang.String getInstantUrl();
    com.google.protobuf.ByteString getInstantUrlBytes();
    boolean hasVideoUrl();
    java.lang.String getVideoUrl();
    com.google.protobuf.ByteString getVideoUrlBytes();
    boolean hasVideoDuration();
    int getVideoDuration();
    boolean hasPkg();
    java.lang.String getPkg();
    com.google.protobuf.ByteString getPkgBytes();
    boolean hasAppSize();
    long getAppSize();
    java.util.List<Track> getTracksList();
    int getTracksCount();
    Track getTracks(int index);
    java.util.List<? extends TrackOrBuilder> getTracksOrBuilderList();
    TrackOrBuilder getTracksOrBuilder(int index);
    boolean hasTraceId();
    java.lang.String getTraceId();
    com.google.protobuf.ByteString getTraceIdBytes();
    boolean hasChannel();
    java.lang.String getChannel();
    com.google.protobuf.ByteString getChannelBytes();
    boolean hasBizType();
    int getBizType();
    java.util.List<BlockingTag> getBlockingTagsList();
    int getBlockingTagsCount();
    BlockingTag getBlockingTags(int index);
    java.util.List<? extends BlockingTagOrBuilder> getBlockingTagsOrBuilderList();
    BlockingTagOrBuilder getBlockingTagsOrBuilder(int index);
    boolean hasVideoActionType();
    int getVideoActionType();
    boolean hasFallbackMark();
    long getFallbackMark();
    boolean hasAppId();
    long getAppId();
    boolean hasDownloadToken();
    java.lang.String getDownloadToken();
    com.google.protobuf.ByteString getDownloadTokenBytes();
    boolean hasPrivacyJump();
    java.lang.String getPrivacyJump();
    com.google.protobuf.ByteString getPrivacyJumpBytes();
    boolean hasVersionName();
    java.lang.String getVersionName();
    com.google.protobuf.ByteString getVersionNameBytes();
    boolean hasPermissionJump();
    java.lang.String getPermissionJump();
    com.google.protobuf.ByteString getPermissionJumpBytes();
    boolean hasDeveloper();
    java.lang.String getDeveloper();
    com.google.protobuf.ByteString getDeveloperBytes();
    boolean hasOneWordDesc();
    java.lang.String getOneWordDesc();
    com.google.protobuf.ByteString getOneWordDescBytes();
    boolean hasAppName();
    java.lang.String getAppName();
    com.google.protobuf.ByteString getAppNameBytes();
    boolean hasAdLogo();
    Mat getAdLogo();
    MatOrBuilder getAdLogoOrBuilder();
    boolean hasAdText();
    java.lang.String getAdText();
    com.google.protobuf.ByteString getAdTextBytes();
    boolean hasLiveInfo();
    LiveInfo getLiveInfo();
    LiveInfoOrBuilder getLiveInfoOrBuilder();
    boolean hasIsAdvertorial();
    boolean getIsAdvertorial();
    boolean hasExt();
    Ext getExt();
    ExtOrBuilder getExtOrBuilder();
    boolean hasAdSource();
    java.lang.String getAdSource();
    com.google.protobuf.ByteString getAdSourceBytes();
    boolean hasViewCnt();
    int getViewCnt();
    boolean hasRequestId();
    java.lang.String getRequestId();
    com.google.protobuf.ByteString getRequestIdBytes();
    boolean hasAppDescUrl();
    java.lang.String getAppDescUrl();
    com.google.protobuf.ByteString getAppDescUrlBytes();
    boolean hasWechatAppletId();
    java.lang.String getWechatAppletId();
    com.google.protobuf.ByteString getWechatAppletIdBytes();
    boolean hasWechatAppletPath();
    java.lang.String getWechatAppletPath();
    com.google.protobuf.ByteString getWechatAppletPathBytes();
    java.util.List<Item> getSubItemList();
    int getSubItemCount();
    Item getSubItem(int index);
    java.util.List<? extends ItemOrBuilder> getSubItemOrBuilderList();
    ItemOrBuilder getSubItemOrBuilder(int index);
    boolean hasItemType();
    int getItemType();
    boolean hasInteractive();
    Interactive getInteractive();
    InteractiveOrBuilder getInteractiveOrBuilder();
  }
  public static final class MixAd extends com.google.protobuf.GeneratedMessage implements MixAdOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final MixAd defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object typeCode_;
    private java.lang.Object styleCode_;
    private java.lang.Object title_;
    private java.lang.Object subTitle_;
    private java.lang.Object targetUrl_;
    private java.util.List<Mat> mats_;
    private java.lang.Object btnText_;
    private java.lang.Object dplUrl_;
    private java.lang.Object instantUrl_;
    private java.lang.Object videoUrl_;
    private int videoDuration_;
    private java.lang.Object pkg_;
    private long appSize_;
    private java.util.List<Track> tracks_;
    private java.lang.Object traceId_;
    private java.lang.Object channel_;
    private int bizType_;
    private java.util.List<BlockingTag> blockingTags_;
    private int videoActionType_;
    private long fallbackMark_;
    private long appId_;
    private java.lang.Object downloadToken_;
    private java.lang.Object privacyJump_;
    private java.lang.Object versionName_;
    private java.lang.Object permissionJump_;
    private java.lang.Object developer_;
    private java.lang.Object oneWordDesc_;
    private java.lang.Object appName_;
    private Mat adLogo_;
    private java.lang.Object adText_;
    private LiveInfo liveInfo_;
    private boolean isAdvertorial_;
    private Ext ext_;
    private java.lang.Object adSource_;
    private int viewCnt_;
    private java.lang.Object requestId_;
    private java.lang.Object appDescUrl_;
    private java.lang.Object wechatAppletId_;
    private java.lang.Object wechatAppletPath_;
    private java.util.List<Item> subItem_;
    private int itemType_;
    private Interactive interactive_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TYPE_CODE_FIELD_NUMBER = 2;
    public static final int STYLE_CODE_FIELD_NUMBER = 3;
    public static final int TITLE_FIELD_NUMBER = 4;
    public static final int SUB_TITLE_FIELD_NUMBER = 5;
    public static final int TARGET_URL_FIELD_NUMBER = 6;
    public static final int MATS_FIELD_NUMBER = 7;
    public static final int BTN_TEXT_FIELD_NUMBER = 8;
    public static final int DPL_URL_FIELD_NUMBER = 9;
    public static final int INSTANT_URL_FIELD_NUMBER = 10;
    public static final int VIDEO_URL_FIELD_NUMBER = 11;
    public static final int VIDEO_DURATION_FIELD_NUMBER = 12;
    public static final int PKG_FIELD_NUMBER = 13;
    public static final int APP_SIZE_FIELD_NUMBER = 14;
    public static final int TRACKS_FIELD_NUMBER = 15;
    public static final int TRACE_ID_FIELD_NUMBER = 16;
    public static final int CHANNEL_FIELD_NUMBER = 17;
    public static final int BIZ_TYPE_FIELD_NUMBER = 18;
    public static final int BLOCKING_TAGS_FIELD_NUMBER = 19;
    public static final int VIDEO_ACTION_TYPE_FIELD_NUMBER = 20;
    public static final int FALLBACK_MARK_FIELD_NUMBER = 21;
    public static final int APP_ID_FIELD_NUMBER = 22;
    public static final int DOWNLOAD_TOKEN_FIELD_NUMBER = 23;
    public static final int PRIVACY_JUMP_FIELD_NUMBER = 24;
    public static final int VERSION_NAME_FIELD_NUMBER = 25;
    public static final int PERMISSION_JUMP_FIELD_NUMBER = 26;
    public static final int DEVELOPER_FIELD_NUMBER = 27;
    public static final int ONE_WORD_DESC_FIELD_NUMBER = 28;
    public static final int APP_NAME_FIELD_NUMBER = 29;
    public static final int AD_LOGO_FIELD_NUMBER = 30;
    public static final int AD_TEXT_FIELD_NUMBER = 31;
    public static final int LIVE_INFO_FIELD_NUMBER = 32;
    public static final int IS_ADVERTORIAL_FIELD_NUMBER = 33;
    public static final int EXT_FIELD_NUMBER = 34;
    public static final int AD_SOURCE_FIELD_NUMBER = 35;
    public static final int VIEW_CNT_FIELD_NUMBER = 36;
    public static final int REQUEST_ID_FIELD_NUMBER = 37;
    public static final int APP_DESC_URL_FIELD_NUMBER = 38;
    public static final int WECHAT_APPLET_ID_FIELD_NUMBER = 39;
    public static final int WECHAT_APPLET_PATH_FIELD_NUMBER = 40;
    public static final int SUB_ITEM_FIELD_NUMBER = 41;
    public static final int ITEM_TYPE_FIELD_NUMBER = 42;
    public static final int INTERACTIVE_FIELD_NUMBER = 43;

    private MixAd(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private MixAd(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static MixAd getDefaultInstance() {
      return defaultInstance;
    }

    public MixAd getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private MixAd(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              typeCode_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              styleCode_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              title_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              subTitle_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              targetUrl_ = input.readBytes();
              break;
            }
            case 58: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                mats_ = new java.util.ArrayList<Mat>();
                mutable_bitField0_ |= 0x1L;
              }
              mats_.add(input.readMessage(Mat.PARSER, extensionRegistry));
              break;
            }
            case 66: {
              bitField0_ |= 0x40L;
              btnText_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x80L;
              dplUrl_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x100L;
              instantUrl_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x200L;
              videoUrl_ = input.readBytes();
              break;
            }
            case 96: {
              bitField0_ |= 0x400L;
              videoDuration_ = input.readInt32();
              break;
            }
            case 106: {
              bitField0_ |= 0x800L;
              pkg_ = input.readBytes();
              break;
            }
            case 112: {
              bitField0_ |= 0x1000L;
              appSize_ = input.readInt64();
              break;
            }
            case 122: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                tracks_ = new java.util.ArrayList<Track>();
                mutable_bitField0_ |= 0x2L;
              }
              tracks_.add(input.readMessage(Track.PARSER, extensionRegistry));
              break;
            }
            case 130: {
              bitField0_ |= 0x2000L;
              traceId_ = input.readBytes();
              break;
            }
            case 138: {
              bitField0_ |= 0x4000L;
              channel_ = input.readBytes();
              break;
            }
            case 144: {
              bitField0_ |= 0x8000L;
              bizType_ = input.readInt32();
              break;
            }
            case 154: {
              if ((mutable_bitField0_ & 0x4L) != 0x4L) {
                blockingTags_ = new java.util.ArrayList<BlockingTag>();
                mutable_bitField0_ |= 0x4L;
              }
              blockingTags_.add(input.readMessage(BlockingTag.PARSER, extensionRegistry));
              break;
            }
            case 160: {
              bitField0_ |= 0x10000L;
              videoActionType_ = input.readInt32();
              break;
            }
            case 168: {
              bitField0_ |= 0x20000L;
              fallbackMark_ = input.readInt64();
              break;
            }
            case 176: {
              bitField0_ |= 0x40000L;
              appId_ = input.readInt64();
              break;
            }
            case 186: {
              bitField0_ |= 0x80000L;
              downloadToken_ = input.readBytes();
              break;
            }
            case 194: {
              bitField0_ |= 0x100000L;
              privacyJump_ = input.readBytes();
              break;
            }
            case 202: {
              bitField0_ |= 0x200000L;
              versionName_ = input.readBytes();
              break;
            }
            case 210: {
              bitField0_ |= 0x400000L;
              permissionJump_ = input.readBytes();
              break;
            }
            case 218: {
              bitField0_ |= 0x800000L;
              developer_ = input.readBytes();
              break;
            }
            case 226: {
              bitField0_ |= 0x1000000L;
              oneWordDesc_ = input.readBytes();
              break;
            }
            case 234: {
              bitField0_ |= 0x2000000L;
              appName_ = input.readBytes();
              break;
            }
            case 242: {
              Mat.Builder subBuilder = null;
              if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
                subBuilder = adLogo_.toBuilder();
              }
              adLogo_ = input.readMessage(Mat.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(adLogo_);
                adLogo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x4000000L;
              break;
            }
            case 250: {
              bitField0_ |= 0x8000000L;
              adText_ = input.readBytes();
              break;
            }
            case 258: {
              LiveInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x10000000L) == 0x10000000L)) {
                subBuilder = liveInfo_.toBuilder();
              }
              liveInfo_ = input.readMessage(LiveInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(liveInfo_);
                liveInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x10000000L;
              break;
            }
            case 264: {
              bitField0_ |= 0x20000000L;
              isAdvertorial_ = input.readBool();
              break;
            }
            case 274: {
              Ext.Builder subBuilder = null;
              if (((bitField0_ & 0x40000000L) == 0x40000000L)) {
                subBuilder = ext_.toBuilder();
              }
              ext_ = input.readMessage(Ext.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ext_);
                ext_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x40000000L;
              break;
            }
            case 282: {
              bitField0_ |= 0x80000000L;
              adSource_ = input.readBytes();
              break;
            }
            case 288: {
              bitField0_ |= 0x100000000L;
              viewCnt_ = input.readInt32();
              break;
            }
            case 298: {
              bitField0_ |= 0x200000000L;
              requestId_ = input.readBytes();
              break;
            }
            case 306: {
              bitField0_ |= 0x400000000L;
              appDescUrl_ = input.readBytes();
              break;
            }
            case 314: {
              bitField0_ |= 0x800000000L;
              wechatAppletId_ = input.readBytes();
              break;
            }
            case 322: {
              bitField0_ |= 0x1000000000L;
              wechatAppletPath_ = input.readBytes();
              break;
            }
            case 330: {
              if ((mutable_bitField0_ & 0x8L) != 0x8L) {
                subItem_ = new java.util.ArrayList<Item>();
                mutable_bitField0_ |= 0x8L;
              }
              subItem_.add(input.readMessage(Item.PARSER, extensionRegistry));
              break;
            }
            case 336: {
              bitField0_ |= 0x2000000000L;
              itemType_ = input.readInt32();
              break;
            }
            case 346: {
              Interactive.Builder subBuilder = null;
              if (((bitField0_ & 0x4000000000L) == 0x4000000000L)) {
                subBuilder = interactive_.toBuilder();
              }
              interactive_ = input.readMessage(Interactive.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(interactive_);
                interactive_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x4000000000L;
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
          mats_ = java.util.Collections.unmodifiableList(mats_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          tracks_ = java.util.Collections.unmodifiableList(tracks_);
        }
        if ((mutable_bitField0_ & 0x4L) == 0x4L) {
          blockingTags_ = java.util.Collections.unmodifiableList(blockingTags_);
        }
        if ((mutable_bitField0_ & 0x8L) == 0x8L) {
          subItem_ = java.util.Collections.unmodifiableList(subItem_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MixAd_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MixAd_fieldAccessorTable.ensureFieldAccessorsInitialized(MixAd.class, MixAd.Builder.class);
    }

    public static com.google.protobuf.Parser<MixAd> PARSER = new com.google.protobuf.AbstractParser<MixAd>() {
      public MixAd parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new MixAd(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MixAd> getParserForType() {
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
    public boolean hasTypeCode() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getTypeCode() {
      java.lang.Object ref = typeCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        typeCode_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTypeCodeBytes() {
      java.lang.Object ref = typeCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        typeCode_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasStyleCode() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getStyleCode() {
      java.lang.Object ref = styleCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        styleCode_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getStyleCodeBytes() {
      java.lang.Object ref = styleCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        styleCode_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTitle() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getTitle() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        title_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTitleBytes() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        title_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSubTitle() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getSubTitle() {
      java.lang.Object ref = subTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        subTitle_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSubTitleBytes() {
      java.lang.Object ref = subTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        subTitle_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTargetUrl() {
      return ((bitField0_ & 0x20L) == 0x20L);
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
    public java.util.List<Mat> getMatsList() {
      return mats_;
    }
    public java.util.List<? extends MatOrBuilder> getMatsOrBuilderList() {
      return mats_;
    }
    public int getMatsCount() {
      return mats_.size();
    }
    public Mat getMats(int index) {
      return mats_.get(index);
    }
    public MatOrBuilder getMatsOrBuilder(int index) {
      return mats_.get(index);
    }
    public boolean hasBtnText() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getBtnText() {
      java.lang.Object ref = btnText_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        btnText_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBtnTextBytes() {
      java.lang.Object ref = btnText_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        btnText_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDplUrl() {
      return ((bitField0_ & 0x80L) == 0x80L);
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
    public boolean hasInstantUrl() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getInstantUrl() {
      java.lang.Object ref = instantUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        instantUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getInstantUrlBytes() {
      java.lang.Object ref = instantUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        instantUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasVideoUrl() {
      return ((bitField0_ & 0x200L) == 0x200L);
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
    public boolean hasVideoDuration() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public int getVideoDuration() {
      return videoDuration_;
    }
    public boolean hasPkg() {
      return ((bitField0_ & 0x800L) == 0x800L);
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
    public boolean hasAppSize() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public long getAppSize() {
      return appSize_;
    }
    public java.util.List<Track> getTracksList() {
      return tracks_;
    }
    public java.util.List<? extends TrackOrBuilder> getTracksOrBuilderList() {
      return tracks_;
    }
    public int getTracksCount() {
      return tracks_.size();
    }
    public Track getTracks(int index) {
      return tracks_.get(index);
    }
    public TrackOrBuilder getTracksOrBuilder(int index) {
      return tracks_.get(index);
    }
    public boolean hasTraceId() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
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
    public boolean hasChannel() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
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
    public boolean hasBizType() {
      return ((bitField0_ & 0x8000L) == 0x8000L);
    }
    public int getBizType() {
      return bizType_;
    }
    public java.util.List<BlockingTag> getBlockingTagsList() {
      return blockingTags_;
    }
    public java.util.List<? extends BlockingTagOrBuilder> getBlockingTagsOrBuilderList() {
      return blockingTags_;
    }
    public int getBlockingTagsCount() {
      return blockingTags_.size();
    }
    public BlockingTag getBlockingTags(int index) {
      return blockingTags_.get(index);
    }
    public BlockingTagOrBuilder getBlockingTagsOrBuilder(int index) {
      return blockingTags_.get(index);
    }
    public boolean hasVideoActionType() {
      return ((bitField0_ & 0x10000L) == 0x10000L);
    }
    public int getVideoActionType() {
      return videoActionType_;
    }
    public boolean hasFallbackMark() {
      return ((bitField0_ & 0x20000L) == 0x20000L);
    }
    public long getFallbackMark() {
      return fallbackMark_;
    }
    public boolean hasAppId() {
      return ((bitField0_ & 0x40000L) == 0x40000L);
    }
    public long getAppId() {
      return appId_;
    }
    public boolean hasDownloadToken() {
      return ((bitField0_ & 0x80000L) == 0x80000L);
    }
    public java.lang.String getDownloadToken() {
      java.lang.Object ref = downloadToken_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        downloadToken_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDownloadTokenBytes() {
      java.lang.Object ref = downloadToken_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        downloadToken_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPrivacyJump() {
      return ((bitField0_ & 0x100000L) == 0x100000L);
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
    public boolean hasVersionName() {
      return ((bitField0_ & 0x200000L) == 0x200000L);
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
    public boolean hasPermissionJump() {
      return ((bitField0_ & 0x400000L) == 0x400000L);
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
    public boolean hasDeveloper() {
      return ((bitField0_ & 0x800000L) == 0x800000L);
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
    public boolean hasOneWordDesc() {
      return ((bitField0_ & 0x1000000L) == 0x1000000L);
    }
    public java.lang.String getOneWordDesc() {
      java.lang.Object ref = oneWordDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        oneWordDesc_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getOneWordDescBytes() {
      java.lang.Object ref = oneWordDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        oneWordDesc_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasAppName() {
      return ((bitField0_ & 0x2000000L) == 0x2000000L);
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
    public boolean hasAdLogo() {
      return ((bitField0_ & 0x4000000L) == 0x4000000L);
    }
    public Mat getAdLogo() {
      return adLogo_;
    }
    public MatOrBuilder getAdLogoOrBuilder() {
      return adLogo_;
    }
    public boolean hasAdText() {
      return ((bitField0_ & 0x8000000L) == 0x8000000L);
    }
    public java.lang.String getAdText() {
      java.lang.Object ref = adText_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        adText_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAdTextBytes() {
      java.lang.Object ref = adText_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        adText_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasLiveInfo() {
      return ((bitField0_ & 0x10000000L) == 0x10000000L);
    }
    public LiveInfo getLiveInfo() {
      return liveInfo_;
    }
    public LiveInfoOrBuilder getLiveInfoOrBuilder() {
      return liveInfo_;
    }
    public boolean hasIsAdvertorial() {
      return ((bitField0_ & 0x20000000L) == 0x20000000L);
    }
    public boolean getIsAdvertorial() {
      return isAdvertorial_;
    }
    public boolean hasExt() {
      return ((bitField0_ & 0x40000000L) == 0x40000000L);
    }
    public Ext getExt() {
      return ext_;
    }
    public ExtOrBuilder getExtOrBuilder() {
      return ext_;
    }
    public boolean hasAdSource() {
      return ((bitField0_ & 0x80000000L) == 0x80000000L);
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
    public boolean hasViewCnt() {
      return ((bitField0_ & 0x100000000L) == 0x100000000L);
    }
    public int getViewCnt() {
      return viewCnt_;
    }
    public boolean hasRequestId() {
      return ((bitField0_ & 0x200000000L) == 0x200000000L);
    }
    public java.lang.String getRequestId() {
      java.lang.Object ref = requestId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        requestId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getRequestIdBytes() {
      java.lang.Object ref = requestId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        requestId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasAppDescUrl() {
      return ((bitField0_ & 0x400000000L) == 0x400000000L);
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
    public boolean hasWechatAppletId() {
      return ((bitField0_ & 0x800000000L) == 0x800000000L);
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
      return ((bitField0_ & 0x1000000000L) == 0x1000000000L);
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
    public java.util.List<Item> getSubItemList() {
      return subItem_;
    }
    public java.util.List<? extends ItemOrBuilder> getSubItemOrBuilderList() {
      return subItem_;
    }
    public int getSubItemCount() {
      return subItem_.size();
    }
    public Item getSubItem(int index) {
      return subItem_.get(index);
    }
    public ItemOrBuilder getSubItemOrBuilder(int index) {
      return subItem_.get(index);
    }
    public boolean hasItemType() {
      return ((bitField0_ & 0x2000000000L) == 0x2000000000L);
    }
    public int getItemType() {
      return itemType_;
    }
    public boolean hasInteractive() {
      return ((bitField0_ & 0x4000000000L) == 0x4000000000L);
    }
    public Interactive getInteractive() {
      return interactive_;
    }
    public InteractiveOrBuilder getInteractiveOrBuilder() {
      return interactive_;
    }

    private void initFields() {
      id_ = "";
      typeCode_ = "";
      styleCode_ = "";
      title_ = "";
      subTitle_ = "";
      targetUrl_ = "";
      mats_ = java.util.Collections.emptyList();
      btnText_ = "";
      dplUrl_ = "";
      instantUrl_ = "";
      videoUrl_ = "";
      videoDuration_ = 0;
      pkg_ = "";
      appSize_ = 0L;
      tracks_ = java.util.Collections.emptyList();
      traceId_ = "";
      channel_ = "";
      bizType_ = 0;
      blockingTags_ = java.util.Collections.emptyList();
      videoActionType_ = 0;
      fallbackMark_ = 0L;
      appId_ = 0L;
      downloadToken_ = "";
      privacyJump_ = "";
      versionName_ = "";
      permissionJump_ = "";
      developer_ = "";
      oneWordDesc_ = "";
      appName_ = "";
      adLogo_ = Mat.getDefaultInstance();
      adText_ = "";
      liveInfo_ = LiveInfo.getDefaultInstance();
      isAdvertorial_ = false;
      ext_ = Ext.getDefaultInstance();
      adSource_ = "";
      viewCnt_ = 0;
      requestId_ = "";
      appDescUrl_ = "";
      wechatAppletId_ = "";
      wechatAppletPath_ = "";
      subItem_ = java.util.Collections.emptyList();
      itemType_ = 0;
      interactive_ = Interactive.getDefaultInstance();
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
        output.writeBytes(2, getTypeCodeBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getStyleCodeBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getTitleBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getSubTitleBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getTargetUrlBytes());
      }
      for (int i = 0; i < mats_.size(); i++) {
        output.writeMessage(7, mats_.get(i));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(8, getBtnTextBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBytes(9, getDplUrlBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(10, getInstantUrlBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(11, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeInt32(12, videoDuration_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeBytes(13, getPkgBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeInt64(14, appSize_);
      }
      for (int i = 0; i < tracks_.size(); i++) {
        output.writeMessage(15, tracks_.get(i));
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(16, getTraceIdBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeBytes(17, getChannelBytes());
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        output.writeInt32(18, bizType_);
      }
      for (int i = 0; i < blockingTags_.size(); i++) {
        output.writeMessage(19, blockingTags_.get(i));
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        output.writeInt32(20, videoActionType_);
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        output.writeInt64(21, fallbackMark_);
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        output.writeInt64(22, appId_);
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        output.writeBytes(23, getDownloadTokenBytes());
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        output.writeBytes(24, getPrivacyJumpBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        output.writeBytes(25, getVersionNameBytes());
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        output.writeBytes(26, getPermissionJumpBytes());
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        output.writeBytes(27, getDeveloperBytes());
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        output.writeBytes(28, getOneWordDescBytes());
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        output.writeBytes(29, getAppNameBytes());
      }
      if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
        output.writeMessage(30, adLogo_);
      }
      if (((bitField0_ & 0x8000000L) == 0x8000000L)) {
        output.writeBytes(31, getAdTextBytes());
      }
      if (((bitField0_ & 0x10000000L) == 0x10000000L)) {
        output.writeMessage(32, liveInfo_);
      }
      if (((bitField0_ & 0x20000000L) == 0x20000000L)) {
        output.writeBool(33, isAdvertorial_);
      }
      if (((bitField0_ & 0x40000000L) == 0x40000000L)) {
        output.writeMessage(34, ext_);
      }
      if (((bitField0_ & 0x80000000L) == 0x80000000L)) {
        output.writeBytes(35, getAdSourceBytes());
      }
      if (((bitField0_ & 0x100000000L) == 0x100000000L)) {
        output.writeInt32(36, viewCnt_);
      }
      if (((bitField0_ & 0x200000000L) == 0x200000000L)) {
        output.writeBytes(37, getRequestIdBytes());
      }
      if (((bitField0_ & 0x400000000L) == 0x400000000L)) {
        output.writeBytes(38, getAppDescUrlBytes());
      }
      if (((bitField0_ & 0x800000000L) == 0x800000000L)) {
        output.writeBytes(39, getWechatAppletIdBytes());
      }
      if (((bitField0_ & 0x1000000000L) == 0x1000000000L)) {
        output.writeBytes(40, getWechatAppletPathBytes());
      }
      for (int i = 0; i < subItem_.size(); i++) {
        output.writeMessage(41, subItem_.get(i));
      }
      if (((bitField0_ & 0x2000000000L) == 0x2000000000L)) {
        output.writeInt32(42, itemType_);
      }
      if (((bitField0_ & 0x4000000000L) == 0x4000000000L)) {
        output.writeMessage(43, interactive_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getTypeCodeBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getStyleCodeBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getTitleBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getSubTitleBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getTargetUrlBytes());
      }
      for (int i = 0; i < mats_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, mats_.get(i));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getBtnTextBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getDplUrlBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getInstantUrlBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(12, videoDuration_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getPkgBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(14, appSize_);
      }
      for (int i = 0; i < tracks_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(15, tracks_.get(i));
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(16, getTraceIdBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(17, getChannelBytes());
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(18, bizType_);
      }
      for (int i = 0; i < blockingTags_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(19, blockingTags_.get(i));
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(20, videoActionType_);
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(21, fallbackMark_);
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(22, appId_);
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(23, getDownloadTokenBytes());
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(24, getPrivacyJumpBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(25, getVersionNameBytes());
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(26, getPermissionJumpBytes());
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(27, getDeveloperBytes());
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(28, getOneWordDescBytes());
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(29, getAppNameBytes());
      }
      if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(30, adLogo_);
      }
      if (((bitField0_ & 0x8000000L) == 0x8000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(31, getAdTextBytes());
      }
      if (((bitField0_ & 0x10000000L) == 0x10000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(32, liveInfo_);
      }
      if (((bitField0_ & 0x20000000L) == 0x20000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(33, isAdvertorial_);
      }
      if (((bitField0_ & 0x40000000L) == 0x40000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(34, ext_);
      }
      if (((bitField0_ & 0x80000000L) == 0x80000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(35, getAdSourceBytes());
      }
      if (((bitField0_ & 0x100000000L) == 0x100000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(36, viewCnt_);
      }
      if (((bitField0_ & 0x200000000L) == 0x200000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(37, getRequestIdBytes());
      }
      if (((bitField0_ & 0x400000000L) == 0x400000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(38, getAppDescUrlBytes());
      }
      if (((bitField0_ & 0x800000000L) == 0x800000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(39, getWechatAppletIdBytes());
      }
      if (((bitField0_ & 0x1000000000L) == 0x1000000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(40, getWechatAppletPathBytes());
      }
      for (int i = 0; i < subItem_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(41, subItem_.get(i));
      }
      if (((bitField0_ & 0x2000000000L) == 0x2000000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(42, itemType_);
      }
      if (((bitField0_ & 0x4000000000L) == 0x4000000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(43, interactive_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static MixAd parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MixAd parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MixAd parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MixAd parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MixAd parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MixAd parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MixAd parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MixAd parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MixAd parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MixAd parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(MixAd prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements MixAdOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object typeCode_ = "";
      private java.lang.Object styleCode_ = "";
      private java.lang.Object title_ = "";
      private java.lang.Object subTitle_ = "";
      private java.lang.Object targetUrl_ = "";
      private java.util.List<Mat> mats_ = java.util.Collections.emptyList();
      private java.lang.Object btnText_ = "";
      private java.lang.Object dplUrl_ = "";
      private java.lang.Object instantUrl_ = "";
      private java.lang.Object videoUrl_ = "";
      private int videoDuration_;
      private java.lang.Object pkg_ = "";
      private long appSize_;
      private java.util.List<Track> tracks_ = java.util.Collections.emptyList();
      private java.lang.Object traceId_ = "";
      private java.lang.Object channel_ = "";
      private int bizType_;
      private java.util.List<BlockingTag> blockingTags_ = java.util.Collections.emptyList();
      private int videoActionType_;
      private long fallbackMark_;
      private long appId_;
      private java.lang.Object downloadToken_ = "";
      private java.lang.Object privacyJump_ = "";
      private java.lang.Object versionName_ = "";
      private java.lang.Object permissionJump_ = "";
      private java.lang.Object developer_ = "";
      private java.lang.Object oneWordDesc_ = "";
      private java.lang.Object appName_ = "";
      private Mat adLogo_ = Mat.getDefaultInstance();
      private Mat.Builder adLogo_Builder;
      private java.lang.Object adText_ = "";
      private LiveInfo liveInfo_ = LiveInfo.getDefaultInstance();
      private LiveInfo.Builder liveInfo_Builder;
      private boolean isAdvertorial_;
      private Ext ext_ = Ext.getDefaultInstance();
      private Ext.Builder ext_Builder;
      private java.lang.Object adSource_ = "";
      private int viewCnt_;
      private java.lang.Object requestId_ = "";
      private java.lang.Object appDescUrl_ = "";
      private java.lang.Object wechatAppletId_ = "";
      private java.lang.Object wechatAppletPath_ = "";
      private java.util.List<Item> subItem_ = java.util.Collections.emptyList();
      private int itemType_;
      private Interactive interactive_ = Interactive.getDefaultInstance();
      private Interactive.Builder interactive_Builder;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MixAd_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MixAd_fieldAccessorTable.ensureFieldAccessorsInitialized(MixAd.class, MixAd.Builder.class);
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
        typeCode_ = "";
        styleCode_ = "";
        title_ = "";
        subTitle_ = "";
        targetUrl_ = "";
        mats_ = java.util.Collections.emptyList();
        btnText_ = "";
        dplUrl_ = "";
        instantUrl_ = "";
        videoUrl_ = "";
        videoDuration_ = 0;
        pkg_ = "";
        appSize_ = 0L;
        tracks_ = java.util.Collections.emptyList();
        traceId_ = "";
        channel_ = "";
        bizType_ = 0;
        blockingTags_ = java.util.Collections.emptyList();
        videoActionType_ = 0;
        fallbackMark_ = 0L;
        appId_ = 0L;
        downloadToken_ = "";
        privacyJump_ = "";
        versionName_ = "";
        permissionJump_ = "";
        developer_ = "";
        oneWordDesc_ = "";
        appName_ = "";
        adLogo_ = Mat.getDefaultInstance();
        adLogo_Builder = null;
        adText_ = "";
        liveInfo_ = LiveInfo.getDefaultInstance();
        liveInfo_Builder = null;
        isAdvertorial_ = false;
        ext_ = Ext.getDefaultInstance();
        ext_Builder = null;
        adSource_ = "";
        viewCnt_ = 0;
        requestId_ = "";
        appDescUrl_ = "";
        wechatAppletId_ = "";
        wechatAppletPath_ = "";
        subItem_ = java.util.Collections.emptyList();
        itemType_ = 0;
        interactive_ = Interactive.getDefaultInstance();
        interactive_Builder = null;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MixAd_descriptor;
      }
      public MixAd getDefaultInstanceForType() {
        return MixAd.getDefaultInstance();
      }
      public MixAd build() {
        MixAd result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public MixAd buildPartial() {
        MixAd result = new MixAd(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.typeCode_ = typeCode_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.styleCode_ = styleCode_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.subTitle_ = subTitle_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.targetUrl_ = targetUrl_;
        if (((bitField0_ & 0x8000000000L) == 0x8000000000L)) {
          mats_ = java.util.Collections.unmodifiableList(mats_);
          bitField0_ = (bitField0_ & ~0x8000000000L);
        }
        result.mats_ = mats_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.btnText_ = btnText_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.dplUrl_ = dplUrl_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.instantUrl_ = instantUrl_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.videoUrl_ = videoUrl_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.videoDuration_ = videoDuration_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.pkg_ = pkg_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.appSize_ = appSize_;
        if (((bitField0_ & 0x10000000000L) == 0x10000000000L)) {
          tracks_ = java.util.Collections.unmodifiableList(tracks_);
          bitField0_ = (bitField0_ & ~0x10000000000L);
        }
        result.tracks_ = tracks_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.traceId_ = traceId_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.channel_ = channel_;
        if (((from_bitField0_ & 0x8000L) == 0x8000L)) {
          to_bitField0_ |= 0x8000L;
        }
        result.bizType_ = bizType_;
        if (((bitField0_ & 0x20000000000L) == 0x20000000000L)) {
          blockingTags_ = java.util.Collections.unmodifiableList(blockingTags_);
          bitField0_ = (bitField0_ & ~0x20000000000L);
        }
        result.blockingTags_ = blockingTags_;
        if (((from_bitField0_ & 0x10000L) == 0x10000L)) {
          to_bitField0_ |= 0x10000L;
        }
        result.videoActionType_ = videoActionType_;
        if (((from_bitField0_ & 0x20000L) == 0x20000L)) {
          to_bitField0_ |= 0x20000L;
        }
        result.fallbackMark_ = fallbackMark_;
        if (((from_bitField0_ & 0x40000L) == 0x40000L)) {
          to_bitField0_ |= 0x40000L;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x80000L) == 0x80000L)) {
          to_bitField0_ |= 0x80000L;
        }
        result.downloadToken_ = downloadToken_;
        if (((from_bitField0_ & 0x100000L) == 0x100000L)) {
          to_bitField0_ |= 0x100000L;
        }
        result.privacyJump_ = privacyJump_;
        if (((from_bitField0_ & 0x200000L) == 0x200000L)) {
          to_bitField0_ |= 0x200000L;
        }
        result.versionName_ = versionName_;
        if (((from_bitField0_ & 0x400000L) == 0x400000L)) {
          to_bitField0_ |= 0x400000L;
        }
        result.permissionJump_ = permissionJump_;
        if (((from_bitField0_ & 0x800000L) == 0x800000L)) {
          to_bitField0_ |= 0x800000L;
        }
        result.developer_ = developer_;
        if (((from_bitField0_ & 0x1000000L) == 0x1000000L)) {
          to_bitField0_ |= 0x1000000L;
        }
        result.oneWordDesc_ = oneWordDesc_;
        if (((from_bitField0_ & 0x2000000L) == 0x2000000L)) {
          to_bitField0_ |= 0x2000000L;
        }
        result.appName_ = appName_;
        if (((from_bitField0_ & 0x4000000L) == 0x4000000L)) {
          to_bitField0_ |= 0x4000000L;
        }
        result.adLogo_ = adLogo_Builder == null ? adLogo_ : adLogo_Builder.buildPartial();
        if (((from_bitField0_ & 0x8000000L) == 0x8000000L)) {
          to_bitField0_ |= 0x8000000L;
        }
        result.adText_ = adText_;
        if (((from_bitField0_ & 0x10000000L) == 0x10000000L)) {
          to_bitField0_ |= 0x10000000L;
        }
        result.liveInfo_ = liveInfo_Builder == null ? liveInfo_ : liveInfo_Builder.buildPartial();
        if (((from_bitField0_ & 0x20000000L) == 0x20000000L)) {
          to_bitField0_ |= 0x20000000L;
        }
        result.isAdvertorial_ = isAdvertorial_;
        if (((from_bitField0_ & 0x40000000L) == 0x40000000L)) {
          to_bitField0_ |= 0x40000000L;
        }
        result.ext_ = ext_Builder == null ? ext_ : ext_Builder.buildPartial();
        if (((from_bitField0_ & 0x80000000L) == 0x80000000L)) {
          to_bitField0_ |= 0x80000000L;
        }
        result.adSource_ = adSource_;
        if (((from_bitField0_ & 0x100000000L) == 0x100000000L)) {
          to_bitField0_ |= 0x100000000L;
        }
        result.viewCnt_ = viewCnt_;
        if (((from_bitField0_ & 0x200000000L) == 0x200000000L)) {
          to_bitField0_ |= 0x200000000L;
        }
        result.requestId_ = requestId_;
        if (((from_bitField0_ & 0x400000000L) == 0x400000000L)) {
          to_bitField0_ |= 0x400000000L;
        }
        result.appDescUrl_ = appDescUrl_;
        if (((from_bitField0_ & 0x800000000L) == 0x800000000L)) {
          to_bitField0_ |= 0x800000000L;
        }
        result.wechatAppletId_ = wechatAppletId_;
        if (((from_bitField0_ & 0x1000000000L) == 0x1000000000L)) {
          to_bitField0_ |= 0x1000000000L;
        }
        result.wechatAppletPath_ = wechatAppletPath_;
        if (((bitField0_ & 0x40000000000L) == 0x40000000000L)) {
          subItem_ = java.util.Collections.unmodifiableList(subItem_);
          bitField0_ = (bitField0_ & ~0x40000000000L);
        }
        result.subItem_ = subItem_;
        if (((from_bitField0_ & 0x2000000000L) == 0x2000000000L)) {
          to_bitField0_ |= 0x2000000000L;
        }
        result.itemType_ = itemType_;
        if (((from_bitField0_ & 0x4000000000L) == 0x4000000000L)) {
          to_bitField0_ |= 0x4000000000L;
        }
        result.interactive_ = interactive_Builder == null ? interactive_ : interactive_Builder.buildPartial();
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MixAd) {
          return mergeFrom((MixAd) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(MixAd other) {
        if (other == MixAd.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          bitField0_ |= 0x1L;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasTypeCode()) {
          bitField0_ |= 0x2L;
          typeCode_ = other.typeCode_;
          onChanged();
        }
        if (other.hasStyleCode()) {
          bitField0_ |= 0x4L;
          styleCode_ = other.styleCode_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x8L;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasSubTitle()) {
          bitField0_ |= 0x10L;
          subTitle_ = other.subTitle_;
          onChanged();
        }
        if (other.hasTargetUrl()) {
          bitField0_ |= 0x20L;
          targetUrl_ = other.targetUrl_;
          onChanged();
        }
        if (!other.mats_.isEmpty()) {
          ensureMatsIsMutable();
          mats_.addAll(other.mats_);
          onChanged();
        }
        if (other.hasBtnText()) {
          bitField0_ |= 0x40L;
          btnText_ = other.btnText_;
          onChanged();
        }
        if (other.hasDplUrl()) {
          bitField0_ |= 0x80L;
          dplUrl_ = other.dplUrl_;
          onChanged();
        }
        if (other.hasInstantUrl()) {
          bitField0_ |= 0x100L;
          instantUrl_ = other.instantUrl_;
          onChanged();
        }
        if (other.hasVideoUrl()) {
          bitField0_ |= 0x200L;
          videoUrl_ = other.videoUrl_;
          onChanged();
        }
        if (other.hasVideoDuration()) {
          setVideoDuration(other.getVideoDuration());
        }
        if (other.hasPkg()) {
          bitField0_ |= 0x800L;
          pkg_ = other.pkg_;
          onChanged();
        }
        if (other.hasAppSize()) {
          setAppSize(other.getAppSize());
        }
        if (!other.tracks_.isEmpty()) {
          ensureTracksIsMutable();
          tracks_.addAll(other.tracks_);
          onChanged();
        }
        if (other.hasTraceId()) {
          bitField0_ |= 0x2000L;
          traceId_ = other.traceId_;
          onChanged();
        }
        if (other.hasChannel()) {
          bitField0_ |= 0x4000L;
          channel_ = other.channel_;
          onChanged();
        }
        if (other.hasBizType()) {
          setBizType(other.getBizType());
        }
        if (!other.blockingTags_.isEmpty()) {
          ensureBlockingTagsIsMutable();
          blockingTags_.addAll(other.blockingTags_);
          onChanged();
        }
        if (other.hasVideoActionType()) {
          setVideoActionType(other.getVideoActionType());
        }
        if (other.hasFallbackMark()) {
          setFallbackMark(other.getFallbackMark());
        }
        if (other.hasAppId()) {
          setAppId(other.getAppId());
        }
        if (other.hasDownloadToken()) {
          bitField0_ |= 0x80000L;
          downloadToken_ = other.downloadToken_;
          onChanged();
        }
        if (other.hasPrivacyJump()) {
          bitField0_ |= 0x100000L;
          privacyJump_ = other.privacyJump_;
          onChanged();
        }
        if (other.hasVersionName()) {
          bitField0_ |= 0x200000L;
          versionName_ = other.versionName_;
          onChanged();
        }
        if (other.hasPermissionJump()) {
          bitField0_ |= 0x400000L;
          permissionJump_ = other.permissionJump_;
          onChanged();
        }
        if (other.hasDeveloper()) {
          bitField0_ |= 0x800000L;
          developer_ = other.developer_;
          onChanged();
        }
        if (other.hasOneWordDesc()) {
          bitField0_ |= 0x1000000L;
          oneWordDesc_ = other.oneWordDesc_;
          onChanged();
        }
        if (other.hasAppName()) {
          bitField0_ |= 0x2000000L;
          appName_ = other.appName_;
          onChanged();
        }
        if (other.hasAdLogo()) {
          mergeAdLogo(other.getAdLogo());
        }
        if (other.hasAdText()) {
          bitField0_ |= 0x8000000L;
          adText_ = other.adText_;
          onChanged();
        }
        if (other.hasLiveInfo()) {
          mergeLiveInfo(other.getLiveInfo());
        }
        if (other.hasIsAdvertorial()) {
          setIsAdvertorial(other.getIsAdvertorial());
        }
        if (other.hasExt()) {
          mergeExt(other.getExt());
        }
        if (other.hasAdSource()) {
          bitField0_ |= 0x80000000L;
          adSource_ = other.adSource_;
          onChanged();
        }
        if (other.hasViewCnt()) {
          setViewCnt(other.getViewCnt());
        }
        if (other.hasRequestId()) {
          bitField0_ |= 0x200000000L;
          requestId_ = other.requestId_;
          onChanged();
        }
        if (other.hasAppDescUrl()) {
          bitField0_ |= 0x400000000L;
          appDescUrl_ = other.appDescUrl_;
          onChanged();
        }
        if (other.hasWechatAppletId()) {
          bitField0_ |= 0x800000000L;
          wechatAppletId_ = other.wechatAppletId_;
          onChanged();
        }
        if (other.hasWechatAppletPath()) {
          bitField0_ |= 0x1000000000L;
          wechatAppletPath_ = other.wechatAppletPath_;
          onChanged();
        }
        if (!other.subItem_.isEmpty()) {
          ensureSubItemIsMutable();
          subItem_.addAll(other.subItem_);
          onChanged();
        }
        if (other.hasItemType()) {
          setItemType(other.getItemType());
        }
        if (other.hasInteractive()) {
          mergeInteractive(other.getInteractive());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        MixAd parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (MixAd) e.getUnfinishedMessage();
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
      public boolean hasTypeCode() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getTypeCode() {
        java.lang.Object ref = typeCode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          typeCode_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTypeCodeBytes() {
        java.lang.Object ref = typeCode_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          typeCode_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTypeCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        typeCode_ = value;
        onChanged();
        return this;
      }
      public Builder setTypeCodeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        typeCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearTypeCode() {
        bitField0_ = (bitField0_ & ~0x2L);
        typeCode_ = getDefaultInstance().getTypeCode();
        onChanged();
        return this;
      }
      public boolean hasStyleCode() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getStyleCode() {
        java.lang.Object ref = styleCode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          styleCode_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getStyleCodeBytes() {
        java.lang.Object ref = styleCode_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          styleCode_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setStyleCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        styleCode_ = value;
        onChanged();
        return this;
      }
      public Builder setStyleCodeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        styleCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearStyleCode() {
        bitField0_ = (bitField0_ & ~0x4L);
        styleCode_ = getDefaultInstance().getStyleCode();
        onChanged();
        return this;
      }
      public boolean hasTitle() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          title_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          title_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder setTitleBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x8L);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      public boolean hasSubTitle() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getSubTitle() {
        java.lang.Object ref = subTitle_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          subTitle_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSubTitleBytes() {
        java.lang.Object ref = subTitle_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          subTitle_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSubTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        subTitle_ = value;
        onChanged();
        return this;
      }
      public Builder setSubTitleBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        subTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubTitle() {
        bitField0_ = (bitField0_ & ~0x10L);
        subTitle_ = getDefaultInstance().getSubTitle();
        onChanged();
        return this;
      }
      public boolean hasTargetUrl() {
        return ((bitField0_ & 0x20L) == 0x20L);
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
        bitField0_ |= 0x20L;
        targetUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setTargetUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        targetUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearTargetUrl() {
        bitField0_ = (bitField0_ & ~0x20L);
        targetUrl_ = getDefaultInstance().getTargetUrl();
        onChanged();
        return this;
      }
      private void ensureMatsIsMutable() {
        if (!((bitField0_ & 0x8000000000L) == 0x8000000000L)) {
          mats_ = new java.util.ArrayList<Mat>(mats_);
          bitField0_ |= 0x8000000000L;
        }
      }
      public java.util.List<Mat> getMatsList() {
        return java.util.Collections.unmodifiableList(mats_);
      }
      public int getMatsCount() {
        return mats_.size();
      }
      public Mat getMats(int index) {
        return mats_.get(index);
      }
      public java.util.List<? extends MatOrBuilder> getMatsOrBuilderList() {
        return java.util.Collections.unmodifiableList(mats_);
      }
      public MatOrBuilder getMatsOrBuilder(int index) {
        return mats_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Mat.Builder getMatsBuilder(int index) {
        return mats_.get(index).toBuilder();
      }
      public Mat.Builder addMatsBuilder() {
        return Mat.newBuilder();
      }
      public Builder setMats(int index, Mat value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMatsIsMutable();
        mats_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addMats(Mat value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMatsIsMutable();
        mats_.add(value);
        onChanged();
        return this;
      }
      public Builder addMats(Mat.Builder builderForValue) {
        return addMats(builderForValue.build());
      }
      public Builder addAllMats(java.lang.Iterable<? extends Mat> values) {
        ensureMatsIsMutable();
        for (Mat value : values) {
          mats_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearMats() {
        mats_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8000000000L);
        onChanged();
        return this;
      }
      public boolean hasBtnText() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getBtnText() {
        java.lang.Object ref = btnText_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          btnText_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBtnTextBytes() {
        java.lang.Object ref = btnText_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          btnText_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBtnText(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        btnText_ = value;
        onChanged();
        return this;
      }
      public Builder setBtnTextBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        btnText_ = value;
        onChanged();
        return this;
      }
      public Builder clearBtnText() {
        bitField0_ = (bitField0_ & ~0x40L);
        btnText_ = getDefaultInstance().getBtnText();
        onChanged();
        return this;
      }
      public boolean hasDplUrl() {
        return ((bitField0_ & 0x80L) == 0x80L);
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
        bitField0_ |= 0x80L;
        dplUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setDplUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        dplUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDplUrl() {
        bitField0_ = (bitField0_ & ~0x80L);
        dplUrl_ = getDefaultInstance().getDplUrl();
        onChanged();
        return this;
      }
      public boolean hasInstantUrl() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getInstantUrl() {
        java.lang.Object ref = instantUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          instantUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getInstantUrlBytes() {
        java.lang.Object ref = instantUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          instantUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setInstantUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        instantUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setInstantUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        instantUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearInstantUrl() {
        bitField0_ = (bitField0_ & ~0x100L);
        instantUrl_ = getDefaultInstance().getInstantUrl();
        onChanged();
        return this;
      }
      public boolean hasVideoUrl() {
        return ((bitField0_ & 0x200L) == 0x200L);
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
        bitField0_ |= 0x200L;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setVideoUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoUrl() {
        bitField0_ = (bitField0_ & ~0x200L);
        videoUrl_ = getDefaultInstance().getVideoUrl();
        onChanged();
        return this;
      }
      public boolean hasVideoDuration() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public int getVideoDuration() {
        return videoDuration_;
      }
      public Builder setVideoDuration(int value) {
        bitField0_ |= 0x400L;
        videoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoDuration() {
        bitField0_ = (bitField0_ & ~0x400L);
        videoDuration_ = 0;
        onChanged();
        return this;
      }
      public boolean hasPkg() {
        return ((bitField0_ & 0x800L) == 0x800L);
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
        bitField0_ |= 0x800L;
        pkg_ = value;
        onChanged();
        return this;
      }
      public Builder setPkgBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        pkg_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkg() {
        bitField0_ = (bitField0_ & ~0x800L);
        pkg_ = getDefaultInstance().getPkg();
        onChanged();
        return this;
      }
      public boolean hasAppSize() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public long getAppSize() {
        return appSize_;
      }
      public Builder setAppSize(long value) {
        bitField0_ |= 0x1000L;
        appSize_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppSize() {
        bitField0_ = (bitField0_ & ~0x1000L);
        appSize_ = 0L;
        onChanged();
        return this;
      }
      private void ensureTracksIsMutable() {
        if (!((bitField0_ & 0x10000000000L) == 0x10000000000L)) {
          tracks_ = new java.util.ArrayList<Track>(tracks_);
          bitField0_ |= 0x10000000000L;
        }
      }
      public java.util.List<Track> getTracksList() {
        return java.util.Collections.unmodifiableList(tracks_);
      }
      public int getTracksCount() {
        return tracks_.size();
      }
      public Track getTracks(int index) {
        return tracks_.get(index);
      }
      public java.util.List<? extends TrackOrBuilder> getTracksOrBuilderList() {
        return java.util.Collections.unmodifiableList(tracks_);
      }
      public TrackOrBuilder getTracksOrBuilder(int index) {
        return tracks_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Track.Builder getTracksBuilder(int index) {
        return tracks_.get(index).toBuilder();
      }
      public Track.Builder addTracksBuilder() {
        return Track.newBuilder();
      }
      public Builder setTracks(int index, Track value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTracksIsMutable();
        tracks_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTracks(Track value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTracksIsMutable();
        tracks_.add(value);
        onChanged();
        return this;
      }
      public Builder addTracks(Track.Builder builderForValue) {
        return addTracks(builderForValue.build());
      }
      public Builder addAllTracks(java.lang.Iterable<? extends Track> values) {
        ensureTracksIsMutable();
        for (Track value : values) {
          tracks_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearTracks() {
        tracks_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10000000000L);
        onChanged();
        return this;
      }
      public boolean hasTraceId() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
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
        bitField0_ |= 0x2000L;
        traceId_ = value;
        onChanged();
        return this;
      }
      public Builder setTraceIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        traceId_ = value;
        onChanged();
        return this;
      }
      public Builder clearTraceId() {
        bitField0_ = (bitField0_ & ~0x2000L);
        traceId_ = getDefaultInstance().getTraceId();
        onChanged();
        return this;
      }
      public boolean hasChannel() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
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
        bitField0_ |= 0x4000L;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder setChannelBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4000L;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannel() {
        bitField0_ = (bitField0_ & ~0x4000L);
        channel_ = getDefaultInstance().getChannel();
        onChanged();
        return this;
      }
      public boolean hasBizType() {
        return ((bitField0_ & 0x8000L) == 0x8000L);
      }
      public int getBizType() {
        return bizType_;
      }
      public Builder setBizType(int value) {
        bitField0_ |= 0x8000L;
        bizType_ = value;
        onChanged();
        return this;
      }
      public Builder clearBizType() {
        bitField0_ = (bitField0_ & ~0x8000L);
        bizType_ = 0;
        onChanged();
        return this;
      }
      private void ensureBlockingTagsIsMutable() {
        if (!((bitField0_ & 0x20000000000L) == 0x20000000000L)) {
          blockingTags_ = new java.util.ArrayList<BlockingTag>(blockingTags_);
          bitField0_ |= 0x20000000000L;
        }
      }
      public java.util.List<BlockingTag> getBlockingTagsList() {
        return java.util.Collections.unmodifiableList(blockingTags_);
      }
      public int getBlockingTagsCount() {
        return blockingTags_.size();
      }
      public BlockingTag getBlockingTags(int index) {
        return blockingTags_.get(index);
      }
      public java.util.List<? extends BlockingTagOrBuilder> getBlockingTagsOrBuilderList() {
        return java.util.Collections.unmodifiableList(blockingTags_);
      }
      public BlockingTagOrBuilder getBlockingTagsOrBuilder(int index) {
        return blockingTags_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public BlockingTag.Builder getBlockingTagsBuilder(int index) {
        return blockingTags_.get(index).toBuilder();
      }
      public BlockingTag.Builder addBlockingTagsBuilder() {
        return BlockingTag.newBuilder();
      }
      public Builder setBlockingTags(int index, BlockingTag value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockingTagsIsMutable();
        blockingTags_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addBlockingTags(BlockingTag value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockingTagsIsMutable();
        blockingTags_.add(value);
        onChanged();
        return this;
      }
      public Builder addBlockingTags(BlockingTag.Builder builderForValue) {
        return addBlockingTags(builderForValue.build());
      }
      public Builder addAllBlockingTags(java.lang.Iterable<? extends BlockingTag> values) {
        ensureBlockingTagsIsMutable();
        for (BlockingTag value : values) {
          blockingTags_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearBlockingTags() {
        blockingTags_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x20000000000L);
        onChanged();
        return this;
      }
      public boolean hasVideoActionType() {
        return ((bitField0_ & 0x10000L) == 0x10000L);
      }
      public int getVideoActionType() {
        return videoActionType_;
      }
      public Builder setVideoActionType(int value) {
        bitField0_ |= 0x10000L;
        videoActionType_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoActionType() {
        bitField0_ = (bitField0_ & ~0x10000L);
        videoActionType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasFallbackMark() {
        return ((bitField0_ & 0x20000L) == 0x20000L);
      }
      public long getFallbackMark() {
        return fallbackMark_;
      }
      public Builder setFallbackMark(long value) {
        bitField0_ |= 0x20000L;
        fallbackMark_ = value;
        onChanged();
        return this;
      }
      public Builder clearFallbackMark() {
        bitField0_ = (bitField0_ & ~0x20000L);
        fallbackMark_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasAppId() {
        return ((bitField0_ & 0x40000L) == 0x40000L);
      }
      public long getAppId() {
        return appId_;
      }
      public Builder setAppId(long value) {
        bitField0_ |= 0x40000L;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x40000L);
        appId_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasDownloadToken() {
        return ((bitField0_ & 0x80000L) == 0x80000L);
      }
      public java.lang.String getDownloadToken() {
        java.lang.Object ref = downloadToken_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          downloadToken_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDownloadTokenBytes() {
        java.lang.Object ref = downloadToken_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          downloadToken_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDownloadToken(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000L;
        downloadToken_ = value;
        onChanged();
        return this;
      }
      public Builder setDownloadTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000L;
        downloadToken_ = value;
        onChanged();
        return this;
      }
      public Builder clearDownloadToken() {
        bitField0_ = (bitField0_ & ~0x80000L);
        downloadToken_ = getDefaultInstance().getDownloadToken();
        onChanged();
        return this;
      }
      public boolean hasPrivacyJump() {
        return ((bitField0_ & 0x100000L) == 0x100000L);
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
        bitField0_ |= 0x100000L;
        privacyJump_ = value;
        onChanged();
        return this;
      }
      public Builder setPrivacyJumpBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100000L;
        privacyJump_ = value;
        onChanged();
        return this;
      }
      public Builder clearPrivacyJump() {
        bitField0_ = (bitField0_ & ~0x100000L);
        privacyJump_ = getDefaultInstance().getPrivacyJump();
        onChanged();
        return this;
      }
      public boolean hasVersionName() {
        return ((bitField0_ & 0x200000L) == 0x200000L);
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
        bitField0_ |= 0x200000L;
        versionName_ = value;
        onChanged();
        return this;
      }
      public Builder setVersionNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000L;
        versionName_ = value;
        onChanged();
        return this;
      }
      public Builder clearVersionName() {
        bitField0_ = (bitField0_ & ~0x200000L);
        versionName_ = getDefaultInstance().getVersionName();
        onChanged();
        return this;
      }
      public boolean hasPermissionJump() {
        return ((bitField0_ & 0x400000L) == 0x400000L);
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
        bitField0_ |= 0x400000L;
        permissionJump_ = value;
        onChanged();
        return this;
      }
      public Builder setPermissionJumpBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400000L;
        permissionJump_ = value;
        onChanged();
        return this;
      }
      public Builder clearPermissionJump() {
        bitField0_ = (bitField0_ & ~0x400000L);
        permissionJump_ = getDefaultInstance().getPermissionJump();
        onChanged();
        return this;
      }
      public boolean hasDeveloper() {
        return ((bitField0_ & 0x800000L) == 0x800000L);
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
        bitField0_ |= 0x800000L;
        developer_ = value;
        onChanged();
        return this;
      }
      public Builder setDeveloperBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800000L;
        developer_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeveloper() {
        bitField0_ = (bitField0_ & ~0x800000L);
        developer_ = getDefaultInstance().getDeveloper();
        onChanged();
        return this;
      }
      public boolean hasOneWordDesc() {
        return ((bitField0_ & 0x1000000L) == 0x1000000L);
      }
      public java.lang.String getOneWordDesc() {
        java.lang.Object ref = oneWordDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          oneWordDesc_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getOneWordDescBytes() {
        java.lang.Object ref = oneWordDesc_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          oneWordDesc_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setOneWordDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000000L;
        oneWordDesc_ = value;
        onChanged();
        return this;
      }
      public Builder setOneWordDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000000L;
        oneWordDesc_ = value;
        onChanged();
        return this;
      }
      public Builder clearOneWordDesc() {
        bitField0_ = (bitField0_ & ~0x1000000L);
        oneWordDesc_ = getDefaultInstance().getOneWordDesc();
        onChanged();
        return this;
      }
      public boolean hasAppName() {
        return ((bitField0_ & 0x2000000L) == 0x2000000L);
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
        bitField0_ |= 0x2000000L;
        appName_ = value;
        onChanged();
        return this;
      }
      public Builder setAppNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000000L;
        appName_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppName() {
        bitField0_ = (bitField0_ & ~0x2000000L);
        appName_ = getDefaultInstance().getAppName();
        onChanged();
        return this;
      }
      public boolean hasAdLogo() {
        return ((bitField0_ & 0x4000000L) == 0x4000000L);
      }
      public Mat getAdLogo() {
        return adLogo_Builder == null ? adLogo_ : adLogo_Builder.buildPartial();
      }
      public MatOrBuilder getAdLogoOrBuilder() {
        return adLogo_Builder == null ? adLogo_ : adLogo_Builder;
      }
      public Mat.Builder getAdLogoBuilder() {
        bitField0_ |= 0x4000000L;
        onChanged();
        if (adLogo_Builder == null) {
          adLogo_Builder = adLogo_.toBuilder();
        }
        return adLogo_Builder;
      }
      public Builder setAdLogo(Mat value) {
        if (value == null) {
          throw new NullPointerException();
        }
        adLogo_ = value;
        adLogo_Builder = null;
        bitField0_ |= 0x4000000L;
        onChanged();
        return this;
      }
      public Builder setAdLogo(Mat.Builder builderForValue) {
        return setAdLogo(builderForValue.build());
      }
      public Builder mergeAdLogo(Mat value) {
        Mat current = getAdLogo();
        if (hasAdLogo() && current != Mat.getDefaultInstance()) {
          value = Mat.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setAdLogo(value);
      }
      public Builder clearAdLogo() {
        adLogo_ = Mat.getDefaultInstance();
        adLogo_Builder = null;
        bitField0_ = (bitField0_ & ~0x4000000L);
        onChanged();
        return this;
      }
      public boolean hasAdText() {
        return ((bitField0_ & 0x8000000L) == 0x8000000L);
      }
      public java.lang.String getAdText() {
        java.lang.Object ref = adText_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          adText_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAdTextBytes() {
        java.lang.Object ref = adText_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          adText_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAdText(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000000L;
        adText_ = value;
        onChanged();
        return this;
      }
      public Builder setAdTextBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000000L;
        adText_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdText() {
        bitField0_ = (bitField0_ & ~0x8000000L);
        adText_ = getDefaultInstance().getAdText();
        onChanged();
        return this;
      }
      public boolean hasLiveInfo() {
        return ((bitField0_ & 0x10000000L) == 0x10000000L);
      }
      public LiveInfo getLiveInfo() {
        return liveInfo_Builder == null ? liveInfo_ : liveInfo_Builder.buildPartial();
      }
      public LiveInfoOrBuilder getLiveInfoOrBuilder() {
        return liveInfo_Builder == null ? liveInfo_ : liveInfo_Builder;
      }
      public LiveInfo.Builder getLiveInfoBuilder() {
        bitField0_ |= 0x10000000L;
        onChanged();
        if (liveInfo_Builder == null) {
          liveInfo_Builder = liveInfo_.toBuilder();
        }
        return liveInfo_Builder;
      }
      public Builder setLiveInfo(LiveInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        liveInfo_ = value;
        liveInfo_Builder = null;
        bitField0_ |= 0x10000000L;
        onChanged();
        return this;
      }
      public Builder setLiveInfo(LiveInfo.Builder builderForValue) {
        return setLiveInfo(builderForValue.build());
      }
      public Builder mergeLiveInfo(LiveInfo value) {
        LiveInfo current = getLiveInfo();
        if (hasLiveInfo() && current != LiveInfo.getDefaultInstance()) {
          value = LiveInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setLiveInfo(value);
      }
      public Builder clearLiveInfo() {
        liveInfo_ = LiveInfo.getDefaultInstance();
        liveInfo_Builder = null;
        bitField0_ = (bitField0_ & ~0x10000000L);
        onChanged();
        return this;
      }
      public boolean hasIsAdvertorial() {
        return ((bitField0_ & 0x20000000L) == 0x20000000L);
      }
      public boolean getIsAdvertorial() {
        return isAdvertorial_;
      }
      public Builder setIsAdvertorial(boolean value) {
        bitField0_ |= 0x20000000L;
        isAdvertorial_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsAdvertorial() {
        bitField0_ = (bitField0_ & ~0x20000000L);
        isAdvertorial_ = false;
        onChanged();
        return this;
      }
      public boolean hasExt() {
        return ((bitField0_ & 0x40000000L) == 0x40000000L);
      }
      public Ext getExt() {
        return ext_Builder == null ? ext_ : ext_Builder.buildPartial();
      }
      public ExtOrBuilder getExtOrBuilder() {
        return ext_Builder == null ? ext_ : ext_Builder;
      }
      public Ext.Builder getExtBuilder() {
        bitField0_ |= 0x40000000L;
        onChanged();
        if (ext_Builder == null) {
          ext_Builder = ext_.toBuilder();
        }
        return ext_Builder;
      }
      public Builder setExt(Ext value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ext_ = value;
        ext_Builder = null;
        bitField0_ |= 0x40000000L;
        onChanged();
        return this;
      }
      public Builder setExt(Ext.Builder builderForValue) {
        return setExt(builderForValue.build());
      }
      public Builder mergeExt(Ext value) {
        Ext current = getExt();
        if (hasExt() && current != Ext.getDefaultInstance()) {
          value = Ext.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setExt(value);
      }
      public Builder clearExt() {
        ext_ = Ext.getDefaultInstance();
        ext_Builder = null;
        bitField0_ = (bitField0_ & ~0x40000000L);
        onChanged();
        return this;
      }
      public boolean hasAdSource() {
        return ((bitField0_ & 0x80000000L) == 0x80000000L);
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
        bitField0_ |= 0x80000000L;
        adSource_ = value;
        onChanged();
        return this;
      }
      public Builder setAdSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000000L;
        adSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdSource() {
        bitField0_ = (bitField0_ & ~0x80000000L);
        adSource_ = getDefaultInstance().getAdSource();
        onChanged();
        return this;
      }
      public boolean hasViewCnt() {
        return ((bitField0_ & 0x100000000L) == 0x100000000L);
      }
      public int getViewCnt() {
        return viewCnt_;
      }
      public Builder setViewCnt(int value) {
        bitField0_ |= 0x100000000L;
        viewCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearViewCnt() {
        bitField0_ = (bitField0_ & ~0x100000000L);
        viewCnt_ = 0;
        onChanged();
        return this;
      }
      public boolean hasRequestId() {
        return ((bitField0_ & 0x200000000L) == 0x200000000L);
      }
      public java.lang.String getRequestId() {
        java.lang.Object ref = requestId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          requestId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getRequestIdBytes() {
        java.lang.Object ref = requestId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          requestId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setRequestId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000000L;
        requestId_ = value;
        onChanged();
        return this;
      }
      public Builder setRequestIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000000L;
        requestId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRequestId() {
        bitField0_ = (bitField0_ & ~0x200000000L);
        requestId_ = getDefaultInstance().getRequestId();
        onChanged();
        return this;
      }
      public boolean hasAppDescUrl() {
        return ((bitField0_ & 0x400000000L) == 0x400000000L);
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
        bitField0_ |= 0x400000000L;
        appDescUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setAppDescUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400000000L;
        appDescUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppDescUrl() {
        bitField0_ = (bitField0_ & ~0x400000000L);
        appDescUrl_ = getDefaultInstance().getAppDescUrl();
        onChanged();
        return this;
      }
      public boolean hasWechatAppletId() {
        return ((bitField0_ & 0x800000000L) == 0x800000000L);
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
        bitField0_ |= 0x800000000L;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }
      public Builder setWechatAppletIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800000000L;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletId() {
        bitField0_ = (bitField0_ & ~0x800000000L);
        wechatAppletId_ = getDefaultInstance().getWechatAppletId();
        onChanged();
        return this;
      }
      public boolean hasWechatAppletPath() {
        return ((bitField0_ & 0x1000000000L) == 0x1000000000L);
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
        bitField0_ |= 0x1000000000L;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }
      public Builder setWechatAppletPathBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000000000L;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletPath() {
        bitField0_ = (bitField0_ & ~0x1000000000L);
        wechatAppletPath_ = getDefaultInstance().getWechatAppletPath();
        onChanged();
        return this;
      }
      private void ensureSubItemIsMutable() {
        if (!((bitField0_ & 0x40000000000L) == 0x40000000000L)) {
          subItem_ = new java.util.ArrayList<Item>(subItem_);
          bitField0_ |= 0x40000000000L;
        }
      }
      public java.util.List<Item> getSubItemList() {
        return java.util.Collections.unmodifiableList(subItem_);
      }
      public int getSubItemCount() {
        return subItem_.size();
      }
      public Item getSubItem(int index) {
        return subItem_.get(index);
      }
      public java.util.List<? extends ItemOrBuilder> getSubItemOrBuilderList() {
        return java.util.Collections.unmodifiableList(subItem_);
      }
      public ItemOrBuilder getSubItemOrBuilder(int index) {
        return subItem_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Item.Builder getSubItemBuilder(int index) {
        return subItem_.get(index).toBuilder();
      }
      public Item.Builder addSubItemBuilder() {
        return Item.newBuilder();
      }
      public Builder setSubItem(int index, Item value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSubItemIsMutable();
        subItem_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addSubItem(Item value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSubItemIsMutable();
        subItem_.add(value);
        onChanged();
        return this;
      }
      public Builder addSubItem(Item.Builder builderForValue) {
        return addSubItem(builderForValue.build());
      }
      public Builder addAllSubItem(java.lang.Iterable<? extends Item> values) {
        ensureSubItemIsMutable();
        for (Item value : values) {
          subItem_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearSubItem() {
        subItem_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x40000000000L);
        onChanged();
        return this;
      }
      public boolean hasItemType() {
        return ((bitField0_ & 0x2000000000L) == 0x2000000000L);
      }
      public int getItemType() {
        return itemType_;
      }
      public Builder setItemType(int value) {
        bitField0_ |= 0x2000000000L;
        itemType_ = value;
        onChanged();
        return this;
      }
      public Builder clearItemType() {
        bitField0_ = (bitField0_ & ~0x2000000000L);
        itemType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasInteractive() {
        return ((bitField0_ & 0x4000000000L) == 0x4000000000L);
      }
      public Interactive getInteractive() {
        return interactive_Builder == null ? interactive_ : interactive_Builder.buildPartial();
      }
      public InteractiveOrBuilder getInteractiveOrBuilder() {
        return interactive_Builder == null ? interactive_ : interactive_Builder;
      }
      public Interactive.Builder getInteractiveBuilder() {
        bitField0_ |= 0x4000000000L;
        onChanged();
        if (interactive_Builder == null) {
          interactive_Builder = interactive_.toBuilder();
        }
        return interactive_Builder;
      }
      public Builder setInteractive(Interactive value) {
        if (value == null) {
          throw new NullPointerException();
        }
        interactive_ = value;
        interactive_Builder = null;
        bitField0_ |= 0x4000000000L;
        onChanged();
        return this;
      }
      public Builder setInteractive(Interactive.Builder builderForValue) {
        return setInteractive(builderForValue.build());
      }
      public Builder mergeInteractive(Interactive value) {
        Interactive current = getInteractive();
        if (hasInteractive() && current != Interactive.getDefaultInstance()) {
          value = Interactive.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setInteractive(value);
      }
      public Builder clearInteractive() {
        interactive_ = Interactive.getDefaultInstance();
        interactive_Builder = null;
        bitField0_ = (bitField0_ & ~0x4000000000L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new MixAd(true);
      defaultInstance.initFields();
    }
  }

  public interface SowingItemOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasSowingId();
    java.lang.String getSowingId();
    com.google.protobuf.ByteString getSowingIdBytes();
    boolean hasPicUrl();
    java.lang.String getPicUrl();
    com.google.protobuf.ByteString getPicUrlBytes();
    boolean hasPicType();
    java.lang.String getPicType();
    com.google.protobuf.ByteString getPicTypeBytes();
    boolean hasPicValue();
    java.lang.String getPicValue();
    com.google.protobuf.ByteString getPicValueBytes();
    boolean hasPicOrder();
    int getPicOrder();
    boolean hasStatus();
    java.lang.String getStatus();
    com.google.protobuf.ByteString getStatusBytes();
    boolean hasStartTime();
    long getStartTime();
    boolean hasEndTime();
    long getEndTime();
  }
  public static final class SowingItem extends com.google.protobuf.GeneratedMessage implements SowingItemOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final SowingItem defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object sowingId_;
    private java.lang.Object picUrl_;
    private java.lang.Object picType_;
    private java.lang.Object picValue_;
    private int picOrder_;
    private java.lang.Object status_;
    private long startTime_;
    private long endTime_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int SOWING_ID_FIELD_NUMBER = 1;
    public static final int PIC_URL_FIELD_NUMBER = 2;
    public static final int PIC_TYPE_FIELD_NUMBER = 3;
    public static final int PIC_VALUE_FIELD_NUMBER = 4;
    public static final int PIC_ORDER_FIELD_NUMBER = 5;
    public static final int STATUS_FIELD_NUMBER = 6;
    public static final int START_TIME_FIELD_NUMBER = 7;
    public static final int END_TIME_FIELD_NUMBER = 8;

    private SowingItem(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private SowingItem(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static SowingItem getDefaultInstance() {
      return defaultInstance;
    }

    public SowingItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private SowingItem(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              sowingId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              picUrl_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              picType_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              picValue_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              picOrder_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              status_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
              startTime_ = input.readInt64();
              break;
            }
            case 64: {
              bitField0_ |= 0x80L;
              endTime_ = input.readInt64();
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
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_fieldAccessorTable.ensureFieldAccessorsInitialized(SowingItem.class, SowingItem.Builder.class);
    }

    public static com.google.protobuf.Parser<SowingItem> PARSER = new com.google.protobuf.AbstractParser<SowingItem>() {
      public SowingItem parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new SowingItem(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SowingItem> getParserForType() {
      return PARSER;
    }

    public boolean hasSowingId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getSowingId() {
      java.lang.Object ref = sowingId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sowingId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSowingIdBytes() {
      java.lang.Object ref = sowingId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        sowingId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPicUrl() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getPicUrl() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        picUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPicUrlBytes() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        picUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPicType() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getPicType() {
      java.lang.Object ref = picType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        picType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPicTypeBytes() {
      java.lang.Object ref = picType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        picType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPicValue() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getPicValue() {
      java.lang.Object ref = picValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        picValue_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPicValueBytes() {
      java.lang.Object ref = picValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        picValue_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPicOrder() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getPicOrder() {
      return picOrder_;
    }
    public boolean hasStatus() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getStatus() {
      java.lang.Object ref = status_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        status_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getStatusBytes() {
      java.lang.Object ref = status_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        status_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasStartTime() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public long getStartTime() {
      return startTime_;
    }
    public boolean hasEndTime() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public long getEndTime() {
      return endTime_;
    }

    private void initFields() {
      sowingId_ = "";
      picUrl_ = "";
      picType_ = "";
      picValue_ = "";
      picOrder_ = 0;
      status_ = "";
      startTime_ = 0L;
      endTime_ = 0L;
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
        output.writeBytes(1, getSowingIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getPicUrlBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getPicTypeBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getPicValueBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, picOrder_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getStatusBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeInt64(7, startTime_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeInt64(8, endTime_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getSowingIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getPicUrlBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getPicTypeBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getPicValueBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, picOrder_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getStatusBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, startTime_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, endTime_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static SowingItem parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SowingItem parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SowingItem parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SowingItem parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SowingItem parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SowingItem parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SowingItem parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SowingItem parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SowingItem parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SowingItem parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(SowingItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements SowingItemOrBuilder {
      private long bitField0_;
      private java.lang.Object sowingId_ = "";
      private java.lang.Object picUrl_ = "";
      private java.lang.Object picType_ = "";
      private java.lang.Object picValue_ = "";
      private int picOrder_;
      private java.lang.Object status_ = "";
      private long startTime_;
      private long endTime_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_fieldAccessorTable.ensureFieldAccessorsInitialized(SowingItem.class, SowingItem.Builder.class);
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
        sowingId_ = "";
        picUrl_ = "";
        picType_ = "";
        picValue_ = "";
        picOrder_ = 0;
        status_ = "";
        startTime_ = 0L;
        endTime_ = 0L;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_descriptor;
      }
      public SowingItem getDefaultInstanceForType() {
        return SowingItem.getDefaultInstance();
      }
      public SowingItem build() {
        SowingItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public SowingItem buildPartial() {
        SowingItem result = new SowingItem(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.sowingId_ = sowingId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.picUrl_ = picUrl_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.picType_ = picType_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.picValue_ = picValue_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.picOrder_ = picOrder_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.startTime_ = startTime_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.endTime_ = endTime_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SowingItem) {
          return mergeFrom((SowingItem) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(SowingItem other) {
        if (other == SowingItem.getDefaultInstance()) {
          return this;
        }
        if (other.hasSowingId()) {
          bitField0_ |= 0x1L;
          sowingId_ = other.sowingId_;
          onChanged();
        }
        if (other.hasPicUrl()) {
          bitField0_ |= 0x2L;
          picUrl_ = other.picUrl_;
          onChanged();
        }
        if (other.hasPicType()) {
          bitField0_ |= 0x4L;
          picType_ = other.picType_;
          onChanged();
        }
        if (other.hasPicValue()) {
          bitField0_ |= 0x8L;
          picValue_ = other.picValue_;
          onChanged();
        }
        if (other.hasPicOrder()) {
          setPicOrder(other.getPicOrder());
        }
        if (other.hasStatus()) {
          bitField0_ |= 0x20L;
          status_ = other.status_;
          onChanged();
        }
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        SowingItem parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SowingItem) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasSowingId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getSowingId() {
        java.lang.Object ref = sowingId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sowingId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSowingIdBytes() {
        java.lang.Object ref = sowingId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          sowingId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSowingId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        sowingId_ = value;
        onChanged();
        return this;
      }
      public Builder setSowingIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        sowingId_ = value;
        onChanged();
        return this;
      }
      public Builder clearSowingId() {
        bitField0_ = (bitField0_ & ~0x1L);
        sowingId_ = getDefaultInstance().getSowingId();
        onChanged();
        return this;
      }
      public boolean hasPicUrl() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getPicUrl() {
        java.lang.Object ref = picUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          picUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPicUrlBytes() {
        java.lang.Object ref = picUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          picUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        picUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        picUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicUrl() {
        bitField0_ = (bitField0_ & ~0x2L);
        picUrl_ = getDefaultInstance().getPicUrl();
        onChanged();
        return this;
      }
      public boolean hasPicType() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getPicType() {
        java.lang.Object ref = picType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          picType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPicTypeBytes() {
        java.lang.Object ref = picType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          picType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPicType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        picType_ = value;
        onChanged();
        return this;
      }
      public Builder setPicTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        picType_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicType() {
        bitField0_ = (bitField0_ & ~0x4L);
        picType_ = getDefaultInstance().getPicType();
        onChanged();
        return this;
      }
      public boolean hasPicValue() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getPicValue() {
        java.lang.Object ref = picValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          picValue_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPicValueBytes() {
        java.lang.Object ref = picValue_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          picValue_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPicValue(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        picValue_ = value;
        onChanged();
        return this;
      }
      public Builder setPicValueBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        picValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicValue() {
        bitField0_ = (bitField0_ & ~0x8L);
        picValue_ = getDefaultInstance().getPicValue();
        onChanged();
        return this;
      }
      public boolean hasPicOrder() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getPicOrder() {
        return picOrder_;
      }
      public Builder setPicOrder(int value) {
        bitField0_ |= 0x10L;
        picOrder_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicOrder() {
        bitField0_ = (bitField0_ & ~0x10L);
        picOrder_ = 0;
        onChanged();
        return this;
      }
      public boolean hasStatus() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getStatus() {
        java.lang.Object ref = status_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          status_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getStatusBytes() {
        java.lang.Object ref = status_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          status_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setStatus(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        status_ = value;
        onChanged();
        return this;
      }
      public Builder setStatusBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        status_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x20L);
        status_ = getDefaultInstance().getStatus();
        onChanged();
        return this;
      }
      public boolean hasStartTime() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public long getStartTime() {
        return startTime_;
      }
      public Builder setStartTime(long value) {
        bitField0_ |= 0x40L;
        startTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartTime() {
        bitField0_ = (bitField0_ & ~0x40L);
        startTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasEndTime() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public long getEndTime() {
        return endTime_;
      }
      public Builder setEndTime(long value) {
        bitField0_ |= 0x80L;
        endTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x80L);
        endTime_ = 0L;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SowingItem(true);
      defaultInstance.initFields();
    }
  }

  public interface BannerOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<SowingItem> getSowingItemsList();
    int getSowingItemsCount();
    SowingItem getSowingItems(int index);
    java.util.List<? extends SowingItemOrBuilder> getSowingItemsOrBuilderList();
    SowingItemOrBuilder getSowingItemsOrBuilder(int index);
  }
  public static final class Banner extends com.google.protobuf.GeneratedMessage implements BannerOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Banner defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<SowingItem> sowingItems_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int SOWING_ITEMS_FIELD_NUMBER = 1;

    private Banner(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Banner(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Banner getDefaultInstance() {
      return defaultInstance;
    }

    public Banner getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Banner(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                sowingItems_ = new java.util.ArrayList<SowingItem>();
                mutable_bitField0_ |= 0x1L;
              }
              sowingItems_.add(input.readMessage(SowingItem.PARSER, extensionRegistry));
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
          sowingItems_ = java.util.Collections.unmodifiableList(sowingItems_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Banner_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Banner_fieldAccessorTable.ensureFieldAccessorsInitialized(Banner.class, Banner.Builder.class);
    }

    public static com.google.protobuf.Parser<Banner> PARSER = new com.google.protobuf.AbstractParser<Banner>() {
      public Banner parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Banner(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Banner> getParserForType() {
      return PARSER;
    }

    public java.util.List<SowingItem> getSowingItemsList() {
      return sowingItems_;
    }
    public java.util.List<? extends SowingItemOrBuilder> getSowingItemsOrBuilderList() {
      return sowingItems_;
    }
    public int getSowingItemsCount() {
      return sowingItems_.size();
    }
    public SowingItem getSowingItems(int index) {
      return sowingItems_.get(index);
    }
    public SowingItemOrBuilder getSowingItemsOrBuilder(int index) {
      return sowingItems_.get(index);
    }

    private void initFields() {
      sowingItems_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < sowingItems_.size(); i++) {
        output.writeMessage(1, sowingItems_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < sowingItems_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, sowingItems_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Banner parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Banner parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Banner parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Banner parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Banner parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Banner parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Banner parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Banner parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Banner parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Banner parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Banner prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements BannerOrBuilder {
      private long bitField0_;
      private java.util.List<SowingItem> sowingItems_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Banner_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Banner_fieldAccessorTable.ensureFieldAccessorsInitialized(Banner.class, Banner.Builder.class);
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
        sowingItems_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_Banner_descriptor;
      }
      public Banner getDefaultInstanceForType() {
        return Banner.getDefaultInstance();
      }
      public Banner build() {
        Banner result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Banner buildPartial() {
        Banner result = new Banner(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x1L) == 0x1L)) {
          sowingItems_ = java.util.Collections.unmodifiableList(sowingItems_);
          bitField0_ = (bitField0_ & ~0x1L);
        }
        result.sowingItems_ = sowingItems_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Banner) {
          return mergeFrom((Banner) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Banner other) {
        if (other == Banner.getDefaultInstance()) {
          return this;
        }
        if (!other.sowingItems_.isEmpty()) {
          ensureSowingItemsIsMutable();
          sowingItems_.addAll(other.sowingItems_);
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
        Banner parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Banner) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureSowingItemsIsMutable() {
        if (!((bitField0_ & 0x1L) == 0x1L)) {
          sowingItems_ = new java.util.ArrayList<SowingItem>(sowingItems_);
          bitField0_ |= 0x1L;
        }
      }
      public java.util.List<SowingItem> getSowingItemsList() {
        return java.util.Collections.unmodifiableList(sowingItems_);
      }
      public int getSowingItemsCount() {
        return sowingItems_.size();
      }
      public SowingItem getSowingItems(int index) {
        return sowingItems_.get(index);
      }
      public java.util.List<? extends SowingItemOrBuilder> getSowingItemsOrBuilderList() {
        return java.util.Collections.unmodifiableList(sowingItems_);
      }
      public SowingItemOrBuilder getSowingItemsOrBuilder(int index) {
        return sowingItems_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public SowingItem.Builder getSowingItemsBuilder(int index) {
        return sowingItems_.get(index).toBuilder();
      }
      public SowingItem.Builder addSowingItemsBuilder() {
        return SowingItem.newBuilder();
      }
      public Builder setSowingItems(int index, SowingItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSowingItemsIsMutable();
        sowingItems_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addSowingItems(SowingItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSowingItemsIsMutable();
        sowingItems_.add(value);
        onChanged();
        return this;
      }
      public Builder addSowingItems(SowingItem.Builder builderForValue) {
        return addSowingItems(builderForValue.build());
      }
      public Builder addAllSowingItems(java.lang.Iterable<? extends SowingItem> values) {
        ensureSowingItemsIsMutable();
        for (SowingItem value : values) {
          sowingItems_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearSowingItems() {
        sowingItems_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x1L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Banner(true);
      defaultInstance.initFields();
    }
  }

  public interface MyFreeEntranceOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasEntryId();
    java.lang.String getEntryId();
    com.google.protobuf.ByteString getEntryIdBytes();
    boolean hasEntryName();
    java.lang.String getEntryName();
    com.google.protobuf.ByteString getEntryNameBytes();
    boolean hasEntryDesc();
    java.lang.String getEntryDesc();
    com.google.protobuf.ByteString getEntryDescBytes();
    boolean hasPicUrl();
    java.lang.String getPicUrl();
    com.google.protobuf.ByteString getPicUrlBytes();
    boolean hasDirectUrl();
    java.lang.String getDirectUrl();
    com.google.protobuf.ByteString getDirectUrlBytes();
    boolean hasDirectType();
    java.lang.String getDirectType();
    com.google.protobuf.ByteString getDirectTypeBytes();
    boolean hasOrder();
    int getOrder();
    boolean hasStartTime();
    long getStartTime();
    boolean hasEndTime();
    long getEndTime();
    boolean hasUpdateTime();
    long getUpdateTime();
  }
  public static final class MyFreeEntrance extends com.google.protobuf.GeneratedMessage implements MyFreeEntranceOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final MyFreeEntrance defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object entryId_;
    private java.lang.Object entryName_;
    private java.lang.Object entryDesc_;
    private java.lang.Object picUrl_;
    private java.lang.Object directUrl_;
    private java.lang.Object directType_;
    private int order_;
    private long startTime_;
    private long endTime_;
    private long updateTime_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ENTRY_ID_FIELD_NUMBER = 1;
    public static final int ENTRY_NAME_FIELD_NUMBER = 2;
    public static final int ENTRY_DESC_FIELD_NUMBER = 3;
    public static final int PIC_URL_FIELD_NUMBER = 4;
    public static final int DIRECT_URL_FIELD_NUMBER = 5;
    public static final int DIRECT_TYPE_FIELD_NUMBER = 6;
    public static final int ORDER_FIELD_NUMBER = 7;
    public static final int START_TIME_FIELD_NUMBER = 8;
    public static final int END_TIME_FIELD_NUMBER = 9;
    public static final int UPDATE_TIME_FIELD_NUMBER = 10;

    private MyFreeEntrance(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private MyFreeEntrance(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static MyFreeEntrance getDefaultInstance() {
      return defaultInstance;
    }

    public MyFreeEntrance getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private MyFreeEntrance(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              entryId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              entryName_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              entryDesc_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              picUrl_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              directUrl_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              directType_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
              order_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x80L;
              startTime_ = input.readInt64();
              break;
            }
            case 72: {
              bitField0_ |= 0x100L;
              endTime_ = input.readInt64();
              break;
            }
            case 80: {
              bitField0_ |= 0x200L;
              updateTime_ = input.readInt64();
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
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_fieldAccessorTable.ensureFieldAccessorsInitialized(MyFreeEntrance.class, MyFreeEntrance.Builder.class);
    }

    public static com.google.protobuf.Parser<MyFreeEntrance> PARSER = new com.google.protobuf.AbstractParser<MyFreeEntrance>() {
      public MyFreeEntrance parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new MyFreeEntrance(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MyFreeEntrance> getParserForType() {
      return PARSER;
    }

    public boolean hasEntryId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getEntryId() {
      java.lang.Object ref = entryId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entryId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEntryIdBytes() {
      java.lang.Object ref = entryId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        entryId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEntryName() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getEntryName() {
      java.lang.Object ref = entryName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entryName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEntryNameBytes() {
      java.lang.Object ref = entryName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        entryName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEntryDesc() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getEntryDesc() {
      java.lang.Object ref = entryDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entryDesc_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEntryDescBytes() {
      java.lang.Object ref = entryDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        entryDesc_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPicUrl() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getPicUrl() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        picUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPicUrlBytes() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        picUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDirectUrl() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getDirectUrl() {
      java.lang.Object ref = directUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        directUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDirectUrlBytes() {
      java.lang.Object ref = directUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        directUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDirectType() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getDirectType() {
      java.lang.Object ref = directType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        directType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDirectTypeBytes() {
      java.lang.Object ref = directType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        directType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasOrder() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public int getOrder() {
      return order_;
    }
    public boolean hasStartTime() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public long getStartTime() {
      return startTime_;
    }
    public boolean hasEndTime() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public long getEndTime() {
      return endTime_;
    }
    public boolean hasUpdateTime() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public long getUpdateTime() {
      return updateTime_;
    }

    private void initFields() {
      entryId_ = "";
      entryName_ = "";
      entryDesc_ = "";
      picUrl_ = "";
      directUrl_ = "";
      directType_ = "";
      order_ = 0;
      startTime_ = 0L;
      endTime_ = 0L;
      updateTime_ = 0L;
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
        output.writeBytes(1, getEntryIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getEntryNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getEntryDescBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getPicUrlBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getDirectUrlBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getDirectTypeBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeInt32(7, order_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeInt64(8, startTime_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeInt64(9, endTime_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeInt64(10, updateTime_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getEntryIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getEntryNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getEntryDescBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getPicUrlBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getDirectUrlBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getDirectTypeBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, order_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, startTime_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, endTime_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(10, updateTime_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static MyFreeEntrance parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MyFreeEntrance parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MyFreeEntrance parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MyFreeEntrance parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MyFreeEntrance parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MyFreeEntrance parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MyFreeEntrance parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MyFreeEntrance parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MyFreeEntrance parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MyFreeEntrance parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(MyFreeEntrance prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements MyFreeEntranceOrBuilder {
      private long bitField0_;
      private java.lang.Object entryId_ = "";
      private java.lang.Object entryName_ = "";
      private java.lang.Object entryDesc_ = "";
      private java.lang.Object picUrl_ = "";
      private java.lang.Object directUrl_ = "";
      private java.lang.Object directType_ = "";
      private int order_;
      private long startTime_;
      private long endTime_;
      private long updateTime_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_fieldAccessorTable.ensureFieldAccessorsInitialized(MyFreeEntrance.class, MyFreeEntrance.Builder.class);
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
        entryId_ = "";
        entryName_ = "";
        entryDesc_ = "";
        picUrl_ = "";
        directUrl_ = "";
        directType_ = "";
        order_ = 0;
        startTime_ = 0L;
        endTime_ = 0L;
        updateTime_ = 0L;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_descriptor;
      }
      public MyFreeEntrance getDefaultInstanceForType() {
        return MyFreeEntrance.getDefaultInstance();
      }
      public MyFreeEntrance build() {
        MyFreeEntrance result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public MyFreeEntrance buildPartial() {
        MyFreeEntrance result = new MyFreeEntrance(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.entryId_ = entryId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.entryName_ = entryName_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.entryDesc_ = entryDesc_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.picUrl_ = picUrl_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.directUrl_ = directUrl_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.directType_ = directType_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.order_ = order_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.startTime_ = startTime_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.endTime_ = endTime_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.updateTime_ = updateTime_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MyFreeEntrance) {
          return mergeFrom((MyFreeEntrance) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(MyFreeEntrance other) {
        if (other == MyFreeEntrance.getDefaultInstance()) {
          return this;
        }
        if (other.hasEntryId()) {
          bitField0_ |= 0x1L;
          entryId_ = other.entryId_;
          onChanged();
        }
        if (other.hasEntryName()) {
          bitField0_ |= 0x2L;
          entryName_ = other.entryName_;
          onChanged();
        }
        if (other.hasEntryDesc()) {
          bitField0_ |= 0x4L;
          entryDesc_ = other.entryDesc_;
          onChanged();
        }
        if (other.hasPicUrl()) {
          bitField0_ |= 0x8L;
          picUrl_ = other.picUrl_;
          onChanged();
        }
        if (other.hasDirectUrl()) {
          bitField0_ |= 0x10L;
          directUrl_ = other.directUrl_;
          onChanged();
        }
        if (other.hasDirectType()) {
          bitField0_ |= 0x20L;
          directType_ = other.directType_;
          onChanged();
        }
        if (other.hasOrder()) {
          setOrder(other.getOrder());
        }
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasUpdateTime()) {
          setUpdateTime(other.getUpdateTime());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        MyFreeEntrance parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (MyFreeEntrance) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasEntryId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getEntryId() {
        java.lang.Object ref = entryId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          entryId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEntryIdBytes() {
        java.lang.Object ref = entryId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          entryId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEntryId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        entryId_ = value;
        onChanged();
        return this;
      }
      public Builder setEntryIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        entryId_ = value;
        onChanged();
        return this;
      }
      public Builder clearEntryId() {
        bitField0_ = (bitField0_ & ~0x1L);
        entryId_ = getDefaultInstance().getEntryId();
        onChanged();
        return this;
      }
      public boolean hasEntryName() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getEntryName() {
        java.lang.Object ref = entryName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          entryName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEntryNameBytes() {
        java.lang.Object ref = entryName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          entryName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEntryName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        entryName_ = value;
        onChanged();
        return this;
      }
      public Builder setEntryNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        entryName_ = value;
        onChanged();
        return this;
      }
      public Builder clearEntryName() {
        bitField0_ = (bitField0_ & ~0x2L);
        entryName_ = getDefaultInstance().getEntryName();
        onChanged();
        return this;
      }
      public boolean hasEntryDesc() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getEntryDesc() {
        java.lang.Object ref = entryDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          entryDesc_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEntryDescBytes() {
        java.lang.Object ref = entryDesc_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          entryDesc_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEntryDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        entryDesc_ = value;
        onChanged();
        return this;
      }
      public Builder setEntryDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        entryDesc_ = value;
        onChanged();
        return this;
      }
      public Builder clearEntryDesc() {
        bitField0_ = (bitField0_ & ~0x4L);
        entryDesc_ = getDefaultInstance().getEntryDesc();
        onChanged();
        return this;
      }
      public boolean hasPicUrl() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getPicUrl() {
        java.lang.Object ref = picUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          picUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPicUrlBytes() {
        java.lang.Object ref = picUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          picUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        picUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        picUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicUrl() {
        bitField0_ = (bitField0_ & ~0x8L);
        picUrl_ = getDefaultInstance().getPicUrl();
        onChanged();
        return this;
      }
      public boolean hasDirectUrl() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getDirectUrl() {
        java.lang.Object ref = directUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          directUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDirectUrlBytes() {
        java.lang.Object ref = directUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          directUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDirectUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        directUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setDirectUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        directUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDirectUrl() {
        bitField0_ = (bitField0_ & ~0x10L);
        directUrl_ = getDefaultInstance().getDirectUrl();
        onChanged();
        return this;
      }
      public boolean hasDirectType() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getDirectType() {
        java.lang.Object ref = directType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          directType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDirectTypeBytes() {
        java.lang.Object ref = directType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          directType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDirectType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        directType_ = value;
        onChanged();
        return this;
      }
      public Builder setDirectTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        directType_ = value;
        onChanged();
        return this;
      }
      public Builder clearDirectType() {
        bitField0_ = (bitField0_ & ~0x20L);
        directType_ = getDefaultInstance().getDirectType();
        onChanged();
        return this;
      }
      public boolean hasOrder() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public int getOrder() {
        return order_;
      }
      public Builder setOrder(int value) {
        bitField0_ |= 0x40L;
        order_ = value;
        onChanged();
        return this;
      }
      public Builder clearOrder() {
        bitField0_ = (bitField0_ & ~0x40L);
        order_ = 0;
        onChanged();
        return this;
      }
      public boolean hasStartTime() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public long getStartTime() {
        return startTime_;
      }
      public Builder setStartTime(long value) {
        bitField0_ |= 0x80L;
        startTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartTime() {
        bitField0_ = (bitField0_ & ~0x80L);
        startTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasEndTime() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public long getEndTime() {
        return endTime_;
      }
      public Builder setEndTime(long value) {
        bitField0_ |= 0x100L;
        endTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x100L);
        endTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasUpdateTime() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public long getUpdateTime() {
        return updateTime_;
      }
      public Builder setUpdateTime(long value) {
        bitField0_ |= 0x200L;
        updateTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpdateTime() {
        bitField0_ = (bitField0_ & ~0x200L);
        updateTime_ = 0L;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new MyFreeEntrance(true);
      defaultInstance.initFields();
    }
  }

  public interface MyPageTopOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasAdPosId();
    java.lang.String getAdPosId();
    com.google.protobuf.ByteString getAdPosIdBytes();
    boolean hasTimeout();
    int getTimeout();
    boolean hasMaxShowTimes();
    int getMaxShowTimes();
    boolean hasJumpBottomShowTime();
    int getJumpBottomShowTime();
    boolean hasPicAutoCloseTime();
    int getPicAutoCloseTime();
    boolean hasVideoAutoCloseTime();
    int getVideoAutoCloseTime();
  }
  public static final class MyPageTop extends com.google.protobuf.GeneratedMessage implements MyPageTopOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final MyPageTop defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object adPosId_;
    private int timeout_;
    private int maxShowTimes_;
    private int jumpBottomShowTime_;
    private int picAutoCloseTime_;
    private int videoAutoCloseTime_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int AD_POS_ID_FIELD_NUMBER = 1;
    public static final int TIMEOUT_FIELD_NUMBER = 2;
    public static final int MAX_SHOW_TIMES_FIELD_NUMBER = 3;
    public static final int JUMP_BOTTOM_SHOW_TIME_FIELD_NUMBER = 4;
    public static final int PIC_AUTO_CLOSE_TIME_FIELD_NUMBER = 5;
    public static final int VIDEO_AUTO_CLOSE_TIME_FIELD_NUMBER = 6;

    private MyPageTop(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private MyPageTop(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static MyPageTop getDefaultInstance() {
      return defaultInstance;
    }

    public MyPageTop getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private MyPageTop(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              adPosId_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              timeout_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x4L;
              maxShowTimes_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              jumpBottomShowTime_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              picAutoCloseTime_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x20L;
              videoAutoCloseTime_ = input.readInt32();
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
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_fieldAccessorTable.ensureFieldAccessorsInitialized(MyPageTop.class, MyPageTop.Builder.class);
    }

    public static com.google.protobuf.Parser<MyPageTop> PARSER = new com.google.protobuf.AbstractParser<MyPageTop>() {
      public MyPageTop parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new MyPageTop(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MyPageTop> getParserForType() {
      return PARSER;
    }

    public boolean hasAdPosId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getAdPosId() {
      java.lang.Object ref = adPosId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        adPosId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAdPosIdBytes() {
      java.lang.Object ref = adPosId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        adPosId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTimeout() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public int getTimeout() {
      return timeout_;
    }
    public boolean hasMaxShowTimes() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public int getMaxShowTimes() {
      return maxShowTimes_;
    }
    public boolean hasJumpBottomShowTime() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getJumpBottomShowTime() {
      return jumpBottomShowTime_;
    }
    public boolean hasPicAutoCloseTime() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getPicAutoCloseTime() {
      return picAutoCloseTime_;
    }
    public boolean hasVideoAutoCloseTime() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getVideoAutoCloseTime() {
      return videoAutoCloseTime_;
    }

    private void initFields() {
      adPosId_ = "";
      timeout_ = 0;
      maxShowTimes_ = 0;
      jumpBottomShowTime_ = 0;
      picAutoCloseTime_ = 0;
      videoAutoCloseTime_ = 0;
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
        output.writeBytes(1, getAdPosIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt32(2, timeout_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeInt32(3, maxShowTimes_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, jumpBottomShowTime_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, picAutoCloseTime_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(6, videoAutoCloseTime_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getAdPosIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, timeout_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, maxShowTimes_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, jumpBottomShowTime_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, picAutoCloseTime_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, videoAutoCloseTime_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static MyPageTop parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MyPageTop parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MyPageTop parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MyPageTop parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MyPageTop parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MyPageTop parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MyPageTop parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MyPageTop parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MyPageTop parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MyPageTop parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(MyPageTop prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements MyPageTopOrBuilder {
      private long bitField0_;
      private java.lang.Object adPosId_ = "";
      private int timeout_;
      private int maxShowTimes_;
      private int jumpBottomShowTime_;
      private int picAutoCloseTime_;
      private int videoAutoCloseTime_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_fieldAccessorTable.ensureFieldAccessorsInitialized(MyPageTop.class, MyPageTop.Builder.class);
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
        adPosId_ = "";
        timeout_ = 0;
        maxShowTimes_ = 0;
        jumpBottomShowTime_ = 0;
        picAutoCloseTime_ = 0;
        videoAutoCloseTime_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_descriptor;
      }
      public MyPageTop getDefaultInstanceForType() {
        return MyPageTop.getDefaultInstance();
      }
      public MyPageTop build() {
        MyPageTop result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public MyPageTop buildPartial() {
        MyPageTop result = new MyPageTop(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.adPosId_ = adPosId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.timeout_ = timeout_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.maxShowTimes_ = maxShowTimes_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.jumpBottomShowTime_ = jumpBottomShowTime_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.picAutoCloseTime_ = picAutoCloseTime_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.videoAutoCloseTime_ = videoAutoCloseTime_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MyPageTop) {
          return mergeFrom((MyPageTop) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(MyPageTop other) {
        if (other == MyPageTop.getDefaultInstance()) {
          return this;
        }
        if (other.hasAdPosId()) {
          bitField0_ |= 0x1L;
          adPosId_ = other.adPosId_;
          onChanged();
        }
        if (other.hasTimeout()) {
          setTimeout(other.getTimeout());
        }
        if (other.hasMaxShowTimes()) {
          setMaxShowTimes(other.getMaxShowTimes());
        }
        if (other.hasJumpBottomShowTime()) {
          setJumpBottomShowTime(other.getJumpBottomShowTime());
        }
        if (other.hasPicAutoCloseTime()) {
          setPicAutoCloseTime(other.getPicAutoCloseTime());
        }
        if (other.hasVideoAutoCloseTime()) {
          setVideoAutoCloseTime(other.getVideoAutoCloseTime());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        MyPageTop parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (MyPageTop) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasAdPosId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getAdPosId() {
        java.lang.Object ref = adPosId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          adPosId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAdPosIdBytes() {
        java.lang.Object ref = adPosId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          adPosId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAdPosId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        adPosId_ = value;
        onChanged();
        return this;
      }
      public Builder setAdPosIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        adPosId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdPosId() {
        bitField0_ = (bitField0_ & ~0x1L);
        adPosId_ = getDefaultInstance().getAdPosId();
        onChanged();
        return this;
      }
      public boolean hasTimeout() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public int getTimeout() {
        return timeout_;
      }
      public Builder setTimeout(int value) {
        bitField0_ |= 0x2L;
        timeout_ = value;
        onChanged();
        return this;
      }
      public Builder clearTimeout() {
        bitField0_ = (bitField0_ & ~0x2L);
        timeout_ = 0;
        onChanged();
        return this;
      }
      public boolean hasMaxShowTimes() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public int getMaxShowTimes() {
        return maxShowTimes_;
      }
      public Builder setMaxShowTimes(int value) {
        bitField0_ |= 0x4L;
        maxShowTimes_ = value;
        onChanged();
        return this;
      }
      public Builder clearMaxShowTimes() {
        bitField0_ = (bitField0_ & ~0x4L);
        maxShowTimes_ = 0;
        onChanged();
        return this;
      }
      public boolean hasJumpBottomShowTime() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getJumpBottomShowTime() {
        return jumpBottomShowTime_;
      }
      public Builder setJumpBottomShowTime(int value) {
        bitField0_ |= 0x8L;
        jumpBottomShowTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpBottomShowTime() {
        bitField0_ = (bitField0_ & ~0x8L);
        jumpBottomShowTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasPicAutoCloseTime() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getPicAutoCloseTime() {
        return picAutoCloseTime_;
      }
      public Builder setPicAutoCloseTime(int value) {
        bitField0_ |= 0x10L;
        picAutoCloseTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicAutoCloseTime() {
        bitField0_ = (bitField0_ & ~0x10L);
        picAutoCloseTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasVideoAutoCloseTime() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getVideoAutoCloseTime() {
        return videoAutoCloseTime_;
      }
      public Builder setVideoAutoCloseTime(int value) {
        bitField0_ |= 0x20L;
        videoAutoCloseTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoAutoCloseTime() {
        bitField0_ = (bitField0_ & ~0x20L);
        videoAutoCloseTime_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new MyPageTop(true);
      defaultInstance.initFields();
    }
  }

  public interface MyFreeEntranceListOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<MyFreeEntrance> getEntriesList();
    int getEntriesCount();
    MyFreeEntrance getEntries(int index);
    java.util.List<? extends MyFreeEntranceOrBuilder> getEntriesOrBuilderList();
    MyFreeEntranceOrBuilder getEntriesOrBuilder(int index);
    boolean hasBanner();
    Banner getBanner();
    BannerOrBuilder getBannerOrBuilder();
    boolean hasBannerStrategyId();
    java.lang.String getBannerStrategyId();
    com.google.protobuf.ByteString getBannerStrategyIdBytes();
    java.util.List<MixAd> getAppCardsList();
    int getAppCardsCount();
    MixAd getAppCards(int index);
    java.util.List<? extends MixAdOrBuilder> getAppCardsOrBuilderList();
    MixAdOrBuilder getAppCardsOrBuilder(int index);
    boolean hasPageTop();
    MyPageTop getPageTop();
    MyPageTopOrBuilder getPageTopOrBuilder();
    boolean hasTimeline();
    long getTimeline();
  }
  public static final class MyFreeEntranceList extends com.google.protobuf.GeneratedMessage implements MyFreeEntranceListOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final MyFreeEntranceList defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<MyFreeEntrance> entries_;
    private Banner banner_;
    private java.lang.Object bannerStrategyId_;
    private java.util.List<MixAd> appCards_;
    private MyPageTop pageTop_;
    private long timeline_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ENTRIES_FIELD_NUMBER = 1;
    public static final int BANNER_FIELD_NUMBER = 2;
    public static final int BANNER_STRATEGY_ID_FIELD_NUMBER = 3;
    public static final int APP_CARDS_FIELD_NUMBER = 4;
    public static final int PAGE_TOP_FIELD_NUMBER = 5;
    public static final int TIMELINE_FIELD_NUMBER = 6;

    private MyFreeEntranceList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private MyFreeEntranceList(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static MyFreeEntranceList getDefaultInstance() {
      return defaultInstance;
    }

    public MyFreeEntranceList getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private MyFreeEntranceList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                entries_ = new java.util.ArrayList<MyFreeEntrance>();
                mutable_bitField0_ |= 0x1L;
              }
              entries_.add(input.readMessage(MyFreeEntrance.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              Banner.Builder subBuilder = null;
              if (((bitField0_ & 0x1L) == 0x1L)) {
                subBuilder = banner_.toBuilder();
              }
              banner_ = input.readMessage(Banner.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(banner_);
                banner_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x1L;
              break;
            }
            case 26: {
              bitField0_ |= 0x2L;
              bannerStrategyId_ = input.readBytes();
              break;
            }
            case 34: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                appCards_ = new java.util.ArrayList<MixAd>();
                mutable_bitField0_ |= 0x2L;
              }
              appCards_.add(input.readMessage(MixAd.PARSER, extensionRegistry));
              break;
            }
            case 42: {
              MyPageTop.Builder subBuilder = null;
              if (((bitField0_ & 0x4L) == 0x4L)) {
                subBuilder = pageTop_.toBuilder();
              }
              pageTop_ = input.readMessage(MyPageTop.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(pageTop_);
                pageTop_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x4L;
              break;
            }
            case 48: {
              bitField0_ |= 0x8L;
              timeline_ = input.readInt64();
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
          entries_ = java.util.Collections.unmodifiableList(entries_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          appCards_ = java.util.Collections.unmodifiableList(appCards_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_fieldAccessorTable.ensureFieldAccessorsInitialized(MyFreeEntranceList.class, MyFreeEntranceList.Builder.class);
    }

    public static com.google.protobuf.Parser<MyFreeEntranceList> PARSER = new com.google.protobuf.AbstractParser<MyFreeEntranceList>() {
      public MyFreeEntranceList parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new MyFreeEntranceList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MyFreeEntranceList> getParserForType() {
      return PARSER;
    }

    public java.util.List<MyFreeEntrance> getEntriesList() {
      return entries_;
    }
    public java.util.List<? extends MyFreeEntranceOrBuilder> getEntriesOrBuilderList() {
      return entries_;
    }
    public int getEntriesCount() {
      return entries_.size();
    }
    public MyFreeEntrance getEntries(int index) {
      return entries_.get(index);
    }
    public MyFreeEntranceOrBuilder getEntriesOrBuilder(int index) {
      return entries_.get(index);
    }
    public boolean hasBanner() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public Banner getBanner() {
      return banner_;
    }
    public BannerOrBuilder getBannerOrBuilder() {
      return banner_;
    }
    public boolean hasBannerStrategyId() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getBannerStrategyId() {
      java.lang.Object ref = bannerStrategyId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        bannerStrategyId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBannerStrategyIdBytes() {
      java.lang.Object ref = bannerStrategyId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        bannerStrategyId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<MixAd> getAppCardsList() {
      return appCards_;
    }
    public java.util.List<? extends MixAdOrBuilder> getAppCardsOrBuilderList() {
      return appCards_;
    }
    public int getAppCardsCount() {
      return appCards_.size();
    }
    public MixAd getAppCards(int index) {
      return appCards_.get(index);
    }
    public MixAdOrBuilder getAppCardsOrBuilder(int index) {
      return appCards_.get(index);
    }
    public boolean hasPageTop() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public MyPageTop getPageTop() {
      return pageTop_;
    }
    public MyPageTopOrBuilder getPageTopOrBuilder() {
      return pageTop_;
    }
    public boolean hasTimeline() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public long getTimeline() {
      return timeline_;
    }

    private void initFields() {
      entries_ = java.util.Collections.emptyList();
      banner_ = Banner.getDefaultInstance();
      bannerStrategyId_ = "";
      appCards_ = java.util.Collections.emptyList();
      pageTop_ = MyPageTop.getDefaultInstance();
      timeline_ = 0L;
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
      for (int i = 0; i < entries_.size(); i++) {
        output.writeMessage(1, entries_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        output.writeMessage(2, banner_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(3, getBannerStrategyIdBytes());
      }
      for (int i = 0; i < appCards_.size(); i++) {
        output.writeMessage(4, appCards_.get(i));
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeMessage(5, pageTop_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt64(6, timeline_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < entries_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, entries_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, banner_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getBannerStrategyIdBytes());
      }
      for (int i = 0; i < appCards_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, appCards_.get(i));
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, pageTop_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, timeline_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static MyFreeEntranceList parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MyFreeEntranceList parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MyFreeEntranceList parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MyFreeEntranceList parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MyFreeEntranceList parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MyFreeEntranceList parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MyFreeEntranceList parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MyFreeEntranceList parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MyFreeEntranceList parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MyFreeEntranceList parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(MyFreeEntranceList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements MyFreeEntranceListOrBuilder {
      private long bitField0_;
      private java.util.List<MyFreeEntrance> entries_ = java.util.Collections.emptyList();
      private Banner banner_ = Banner.getDefaultInstance();
      private Banner.Builder banner_Builder;
      private java.lang.Object bannerStrategyId_ = "";
      private java.util.List<MixAd> appCards_ = java.util.Collections.emptyList();
      private MyPageTop pageTop_ = MyPageTop.getDefaultInstance();
      private MyPageTop.Builder pageTop_Builder;
      private long timeline_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_fieldAccessorTable.ensureFieldAccessorsInitialized(MyFreeEntranceList.class, MyFreeEntranceList.Builder.class);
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
        entries_ = java.util.Collections.emptyList();
        banner_ = Banner.getDefaultInstance();
        banner_Builder = null;
        bannerStrategyId_ = "";
        appCards_ = java.util.Collections.emptyList();
        pageTop_ = MyPageTop.getDefaultInstance();
        pageTop_Builder = null;
        timeline_ = 0L;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbMyFreeEntrance.internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_descriptor;
      }
      public MyFreeEntranceList getDefaultInstanceForType() {
        return MyFreeEntranceList.getDefaultInstance();
      }
      public MyFreeEntranceList build() {
        MyFreeEntranceList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public MyFreeEntranceList buildPartial() {
        MyFreeEntranceList result = new MyFreeEntranceList(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x10L) == 0x10L)) {
          entries_ = java.util.Collections.unmodifiableList(entries_);
          bitField0_ = (bitField0_ & ~0x10L);
        }
        result.entries_ = entries_;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.banner_ = banner_Builder == null ? banner_ : banner_Builder.buildPartial();
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.bannerStrategyId_ = bannerStrategyId_;
        if (((bitField0_ & 0x20L) == 0x20L)) {
          appCards_ = java.util.Collections.unmodifiableList(appCards_);
          bitField0_ = (bitField0_ & ~0x20L);
        }
        result.appCards_ = appCards_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.pageTop_ = pageTop_Builder == null ? pageTop_ : pageTop_Builder.buildPartial();
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.timeline_ = timeline_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MyFreeEntranceList) {
          return mergeFrom((MyFreeEntranceList) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(MyFreeEntranceList other) {
        if (other == MyFreeEntranceList.getDefaultInstance()) {
          return this;
        }
        if (!other.entries_.isEmpty()) {
          ensureEntriesIsMutable();
          entries_.addAll(other.entries_);
          onChanged();
        }
        if (other.hasBanner()) {
          mergeBanner(other.getBanner());
        }
        if (other.hasBannerStrategyId()) {
          bitField0_ |= 0x2L;
          bannerStrategyId_ = other.bannerStrategyId_;
          onChanged();
        }
        if (!other.appCards_.isEmpty()) {
          ensureAppCardsIsMutable();
          appCards_.addAll(other.appCards_);
          onChanged();
        }
        if (other.hasPageTop()) {
          mergePageTop(other.getPageTop());
        }
        if (other.hasTimeline()) {
          setTimeline(other.getTimeline());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        MyFreeEntranceList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (MyFreeEntranceList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureEntriesIsMutable() {
        if (!((bitField0_ & 0x10L) == 0x10L)) {
          entries_ = new java.util.ArrayList<MyFreeEntrance>(entries_);
          bitField0_ |= 0x10L;
        }
      }
      public java.util.List<MyFreeEntrance> getEntriesList() {
        return java.util.Collections.unmodifiableList(entries_);
      }
      public int getEntriesCount() {
        return entries_.size();
      }
      public MyFreeEntrance getEntries(int index) {
        return entries_.get(index);
      }
      public java.util.List<? extends MyFreeEntranceOrBuilder> getEntriesOrBuilderList() {
        return java.util.Collections.unmodifiableList(entries_);
      }
      public MyFreeEntranceOrBuilder getEntriesOrBuilder(int index) {
        return entries_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public MyFreeEntrance.Builder getEntriesBuilder(int index) {
        return entries_.get(index).toBuilder();
      }
      public MyFreeEntrance.Builder addEntriesBuilder() {
        return MyFreeEntrance.newBuilder();
      }
      public Builder setEntries(int index, MyFreeEntrance value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEntriesIsMutable();
        entries_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addEntries(MyFreeEntrance value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEntriesIsMutable();
        entries_.add(value);
        onChanged();
        return this;
      }
      public Builder addEntries(MyFreeEntrance.Builder builderForValue) {
        return addEntries(builderForValue.build());
      }
      public Builder addAllEntries(java.lang.Iterable<? extends MyFreeEntrance> values) {
        ensureEntriesIsMutable();
        for (MyFreeEntrance value : values) {
          entries_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearEntries() {
        entries_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10L);
        onChanged();
        return this;
      }
      public boolean hasBanner() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public Banner getBanner() {
        return banner_Builder == null ? banner_ : banner_Builder.buildPartial();
      }
      public BannerOrBuilder getBannerOrBuilder() {
        return banner_Builder == null ? banner_ : banner_Builder;
      }
      public Banner.Builder getBannerBuilder() {
        bitField0_ |= 0x1L;
        onChanged();
        if (banner_Builder == null) {
          banner_Builder = banner_.toBuilder();
        }
        return banner_Builder;
      }
      public Builder setBanner(Banner value) {
        if (value == null) {
          throw new NullPointerException();
        }
        banner_ = value;
        banner_Builder = null;
        bitField0_ |= 0x1L;
        onChanged();
        return this;
      }
      public Builder setBanner(Banner.Builder builderForValue) {
        return setBanner(builderForValue.build());
      }
      public Builder mergeBanner(Banner value) {
        Banner current = getBanner();
        if (hasBanner() && current != Banner.getDefaultInstance()) {
          value = Banner.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setBanner(value);
      }
      public Builder clearBanner() {
        banner_ = Banner.getDefaultInstance();
        banner_Builder = null;
        bitField0_ = (bitField0_ & ~0x1L);
        onChanged();
        return this;
      }
      public boolean hasBannerStrategyId() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getBannerStrategyId() {
        java.lang.Object ref = bannerStrategyId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          bannerStrategyId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBannerStrategyIdBytes() {
        java.lang.Object ref = bannerStrategyId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          bannerStrategyId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBannerStrategyId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        bannerStrategyId_ = value;
        onChanged();
        return this;
      }
      public Builder setBannerStrategyIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        bannerStrategyId_ = value;
        onChanged();
        return this;
      }
      public Builder clearBannerStrategyId() {
        bitField0_ = (bitField0_ & ~0x2L);
        bannerStrategyId_ = getDefaultInstance().getBannerStrategyId();
        onChanged();
        return this;
      }
      private void ensureAppCardsIsMutable() {
        if (!((bitField0_ & 0x20L) == 0x20L)) {
          appCards_ = new java.util.ArrayList<MixAd>(appCards_);
          bitField0_ |= 0x20L;
        }
      }
      public java.util.List<MixAd> getAppCardsList() {
        return java.util.Collections.unmodifiableList(appCards_);
      }
      public int getAppCardsCount() {
        return appCards_.size();
      }
      public MixAd getAppCards(int index) {
        return appCards_.get(index);
      }
      public java.util.List<? extends MixAdOrBuilder> getAppCardsOrBuilderList() {
        return java.util.Collections.unmodifiableList(appCards_);
      }
      public MixAdOrBuilder getAppCardsOrBuilder(int index) {
        return appCards_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public MixAd.Builder getAppCardsBuilder(int index) {
        return appCards_.get(index).toBuilder();
      }
      public MixAd.Builder addAppCardsBuilder() {
        return MixAd.newBuilder();
      }
      public Builder setAppCards(int index, MixAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAppCardsIsMutable();
        appCards_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addAppCards(MixAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAppCardsIsMutable();
        appCards_.add(value);
        onChanged();
        return this;
      }
      public Builder addAppCards(MixAd.Builder builderForValue) {
        return addAppCards(builderForValue.build());
      }
      public Builder addAllAppCards(java.lang.Iterable<? extends MixAd> values) {
        ensureAppCardsIsMutable();
        for (MixAd value : values) {
          appCards_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearAppCards() {
        appCards_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x20L);
        onChanged();
        return this;
      }
      public boolean hasPageTop() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public MyPageTop getPageTop() {
        return pageTop_Builder == null ? pageTop_ : pageTop_Builder.buildPartial();
      }
      public MyPageTopOrBuilder getPageTopOrBuilder() {
        return pageTop_Builder == null ? pageTop_ : pageTop_Builder;
      }
      public MyPageTop.Builder getPageTopBuilder() {
        bitField0_ |= 0x4L;
        onChanged();
        if (pageTop_Builder == null) {
          pageTop_Builder = pageTop_.toBuilder();
        }
        return pageTop_Builder;
      }
      public Builder setPageTop(MyPageTop value) {
        if (value == null) {
          throw new NullPointerException();
        }
        pageTop_ = value;
        pageTop_Builder = null;
        bitField0_ |= 0x4L;
        onChanged();
        return this;
      }
      public Builder setPageTop(MyPageTop.Builder builderForValue) {
        return setPageTop(builderForValue.build());
      }
      public Builder mergePageTop(MyPageTop value) {
        MyPageTop current = getPageTop();
        if (hasPageTop() && current != MyPageTop.getDefaultInstance()) {
          value = MyPageTop.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setPageTop(value);
      }
      public Builder clearPageTop() {
        pageTop_ = MyPageTop.getDefaultInstance();
        pageTop_Builder = null;
        bitField0_ = (bitField0_ & ~0x4L);
        onChanged();
        return this;
      }
      public boolean hasTimeline() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public long getTimeline() {
        return timeline_;
      }
      public Builder setTimeline(long value) {
        bitField0_ |= 0x8L;
        timeline_ = value;
        onChanged();
        return this;
      }
      public Builder clearTimeline() {
        bitField0_ = (bitField0_ & ~0x8L);
        timeline_ = 0L;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new MyFreeEntranceList(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Mat_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Mat_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Track_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Ext_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Ext_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Item_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Item_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Interactive_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Interactive_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_MixAd_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_MixAd_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Banner_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Banner_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\031pb_my_free_entrance.proto\022$com.heytap.mid_kit.com" +
      "mon.network.pb\"L\012\003Mat\022\013\012\003url\030\001 \001" +
      "(\011\022\013\012\003md5\030\002 \001(\011\022\014\012\004si" +
      "ze\030\003 \001(\003\022\015\012\005width\030\004 \001(\005\022" +
      "\016\012\006height\030\005 \001(\005\"$\012\005Track\022\015" +
      "\012\005event\030\001 \001(\005\022\014\012\004urls\030\002 " +
      "\003(\011\"\246\001\012\013BlockingTag\022\012\012\002id\030" +
      "\001 \001(\005\022\014\012\004name\030\002 \001(\011\022\014" +
      "\012\004desc\030\003 \001(\011\022\023\012\013transparent\030" +
      "\004 \001(\011\022?\012\004tags\030\005 \003(\01321.com.heyt" +
      "ap.mid_kit.common.network.pb.BlockingTag\022\014\012\004type" +
      "\030\006 \001(\005\022\013\012\003url\030\007 \001(\011\"\204" +
      "\001\012\010LiveInfo\022\025\012\015liveStreamUrl\030\001 \001" +
      "(\011\022\032\012\022liveSdkTransparent\030\002 \001(\011\022" +
      "\016\012\006roomId\030\003 \001(\011\022\021\012\011requestI" +
      "d\030\004 \001(\011\022\020\012\010position\030\005 \001(\005" +
      "\022\020\012\010liveType\030\006 \001(\005\"Y\012\003Ext\022" +
      "\014\012\004json\030\001 \001(\011\022\016\012\006dlDesc\030" +
      "\002 \001(\011\022\017\012\007dlCount\030\003 \001(\003\022\015" +
      "\012\005appId\030\004 \001(\003\022\024\012\014visibleTrack\030" +
      "\005 \001(\005\"\352\002\012\004Item\022\020\012\010itemType" +
      "\030\001 \001(\005\022\015\012\005title\030\002 \001(\011\022" +
      "\020\012\010subTitle\030\003 \001(\011\022\021\012\011target" +
      "Url\030\004 \001(\011\022\022\012\012instantUrl\030\005 \001" +
      "(\011\022\016\012\006dplUrl\030\006 \001(\011\0227\012\004ma" +
      "ts\030\007 \003(\0132).com.heytap.mid_kit.common.network.pb." +
      "Mat\022\020\012\010videoUrl\030\010 \001(\011\022\025\012\015" +
      "videoDuration\030\011 \001(\011\022\026\012\016wechatAppletI" +
      "d\030\012 \001(\011\022\030\012\020wechatAppletPath\030\013 " +
      "\001(\011\022;\012\006tracks\030\014 \003(\0132+.com.heytap." +
      "mid_kit.common.network.pb.Track\022\022\012\012creativeId\030" +
      "\015 \001(\003\022\023\012\013transparent\030\016 \001(\011\"" +
      "W\012\017InteractiveData\022\016\012\006picUrl\030\001 \001(" +
      "\011\022\014\012\004name\030\002 \001(\011\022\014\012\004lo" +
      "go\030\003 \001(\011\022\012\012\002h5\030\004 \001(\011\022" +
      "\014\012\004desc\030\005 \001(\011\"`\012\013Interactive\022" +
      "\014\012\004type\030\001 \001(\005\022C\012\004data\030\002 " +
      "\001(\01325.com.heytap.mid_kit.common.network.pb.Interactive" +
      "Data\"\231\011\012\005MixAd\022\012\012\002id\030\001 \001(\011" +
      "\022\020\012\010typeCode\030\002 \001(\011\022\021\012\011st" +
      "yleCode\030\003 \001(\011\022\015\012\005title\030\004 \001(" +
      "\011\022\020\012\010subTitle\030\005 \001(\011\022\021\012\011" +
      "targetUrl\030\006 \001(\011\0227\012\004mats\030\007 \003(\013" +
      "2).com.heytap.mid_kit.common.network.pb.Mat\022\017\012\007b" +
      "tnText\030\010 \001(\011\022\016\012\006dplUrl\030\011 \001(" +
      "\011\022\022\012\012instantUrl\030\012 \001(\011\022\020\012" +
      "\010videoUrl\030\013 \001(\011\022\025\012\015videoDuration\030" +
      "\014 \001(\005\022\013\012\003pkg\030\015 \001(\011\022\017\012" +
      "\007appSize\030\016 \001(\003\022;\012\006tracks\030\017 \003" +
      "(\0132+.com.heytap.mid_kit.common.network.pb.Track\022\017\012" +
      "\007traceId\030\020 \001(\011\022\017\012\007channel\030\021" +
      " \001(\011\022\017\012\007bizType\030\022 \001(\005\022G\012" +
      "\014blockingTags\030\023 \003(\01321.com.heytap.mid_kit.comm" +
      "on.network.pb.BlockingTag\022\027\012\017videoActionType\030" +
      "\024 \001(\005\022\024\012\014fallbackMark\030\025 \001(\003" +
      "\022\015\012\005appId\030\026 \001(\003\022\025\012\015downl" +
      "oadToken\030\027 \001(\011\022\023\012\013privacyJump\030\030" +
      " \001(\011\022\023\012\013versionName\030\031 \001(\011\022\026" +
      "\012\016permissionJump\030\032 \001(\011\022\021\012\011deve" +
      "loper\030\033 \001(\011\022\023\012\013oneWordDesc\030\034 \001" +
      "(\011\022\017\012\007appName\030\035 \001(\011\0229\012\006a" +
      "dLogo\030\036 \001(\0132).com.heytap.mid_kit.common.network." +
      "pb.Mat\022\016\012\006adText\030\037 \001(\011\022@\012\010l" +
      "iveInfo\030  \001(\0132..com.heytap.mid_kit.common.network.p" +
      "b.LiveInfo\022\025\012\015isAdvertorial\030! \001(\010\0226\012" +
      "\003ext\030\" \001(\0132).com.heytap.mid_kit.common.network." +
      "pb.Ext\022\020\012\010adSource\030# \001(\011\022\017\012\007" +
      "viewCnt\030$ \001(\005\022\021\012\011requestId\030% \001(\011" +
      "\022\022\012\012appDescUrl\030& \001(\011\022\026\012\016wec" +
      "hatAppletId\030' \001(\011\022\030\012\020wechatAppletPath\030" +
      "( \001(\011\022;\012\007subItem\030) \003(\0132*.com.heytap." +
      "mid_kit.common.network.pb.Item\022\020\012\010itemType\030* " +
      "\001(\005\022F\012\013interactive\030+ \001(\01321.com.heyta" +
      "p.mid_kit.common.network.pb.Interactive\"\227\001\012\012Sow" +
      "ingItem\022\020\012\010sowingId\030\001 \001(\011\022\016\012" +
      "\006picUrl\030\002 \001(\011\022\017\012\007picType\030\003 " +
      "\001(\011\022\020\012\010picValue\030\004 \001(\011\022\020\012" +
      "\010picOrder\030\005 \001(\005\022\016\012\006status\030\006" +
      " \001(\011\022\021\012\011startTime\030\007 \001(\003\022\017" +
      "\012\007endTime\030\010 \001(\003\"O\012\006Banner\022E\012\013" +
      "sowingItems\030\001 \003(\01320.com.heytap.mid_kit.common.ne" +
      "twork.pb.SowingItem\"\305\001\012\016MyFreeEntrance\022\017\012" +
      "\007entryId\030\001 \001(\011\022\021\012\011entryName\030\002" +
      " \001(\011\022\021\012\011entryDesc\030\003 \001(\011\022\016" +
      "\012\006picUrl\030\004 \001(\011\022\021\012\011directUrl\030" +
      "\005 \001(\011\022\022\012\012directType\030\006 \001(\011\022" +
      "\015\012\005order\030\007 \001(\005\022\021\012\011startTime" +
      "\030\010 \001(\003\022\017\012\007endTime\030\011 \001(\003\022" +
      "\022\012\012updateTime\030\012 \001(\003\"\225\001\012\011My" +
      "PageTop\022\017\012\007adPosId\030\001 \001(\011\022\017\012" +
      "\007timeout\030\002 \001(\005\022\024\012\014maxShowTimes\030" +
      "\003 \001(\005\022\032\012\022jumpBottomShowTime\030\004 \001" +
      "(\005\022\030\012\020picAutoCloseTime\030\005 \001(\005\022\032" +
      "\012\022videoAutoCloseTime\030\006 \001(\005\"\306\002\012\022" +
      "MyFreeEntranceList\022E\012\007entries\030\001 \003(\01324.c" +
      "om.heytap.mid_kit.common.network.pb.MyFreeEntrance\022<\012\006" +
      "banner\030\002 \001(\0132,.com.heytap.mid_kit.common.network" +
      ".pb.Banner\022\030\012\020bannerStrategyId\030\003 \001(\011" +
      "\022=\012\010appCards\030\004 \003(\0132+.com.heytap.mid_kit" +
      ".common.network.pb.MixAd\022@\012\007pageTop\030\005 \001(\013" +
      "2/.com.heytap.mid_kit.common.network.pb.MyPageTop\022\020\012" +
      "\010timeline\030\006 \001(\003"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_Mat_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_Mat_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Mat_descriptor,
                new java.lang.String[] { "Url", "Md5", "Size", "Width", "Height" });
            internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_mid_kit_common_network_pb_Track_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor,
                new java.lang.String[] { "Event", "Urls" });
            internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_BlockingTag_descriptor,
                new java.lang.String[] { "Id", "Name", "Desc", "Transparent", "Tags", "Type", "Url" });
            internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_LiveInfo_descriptor,
                new java.lang.String[] { "LiveStreamUrl", "LiveSdkTransparent", "RoomId", "RequestId", "Position", "LiveType" });
            internal_static_com_heytap_mid_kit_common_network_pb_Ext_descriptor = getDescriptor().getMessageTypes().get(4);
            internal_static_com_heytap_mid_kit_common_network_pb_Ext_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Ext_descriptor,
                new java.lang.String[] { "Json", "DlDesc", "DlCount", "AppId", "VisibleTrack" });
            internal_static_com_heytap_mid_kit_common_network_pb_Item_descriptor = getDescriptor().getMessageTypes().get(5);
            internal_static_com_heytap_mid_kit_common_network_pb_Item_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Item_descriptor,
                new java.lang.String[] { "ItemType", "Title", "SubTitle", "TargetUrl", "InstantUrl", "DplUrl", "Mats", "VideoUrl", "VideoDuration", "WechatAppletId", "WechatAppletPath", "Tracks", "CreativeId", "Transparent" });
            internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_descriptor = getDescriptor().getMessageTypes().get(6);
            internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_InteractiveData_descriptor,
                new java.lang.String[] { "PicUrl", "Name", "Logo", "H5", "Desc" });
            internal_static_com_heytap_mid_kit_common_network_pb_Interactive_descriptor = getDescriptor().getMessageTypes().get(7);
            internal_static_com_heytap_mid_kit_common_network_pb_Interactive_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Interactive_descriptor,
                new java.lang.String[] { "Type", "Data" });
            internal_static_com_heytap_mid_kit_common_network_pb_MixAd_descriptor = getDescriptor().getMessageTypes().get(8);
            internal_static_com_heytap_mid_kit_common_network_pb_MixAd_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_MixAd_descriptor,
                new java.lang.String[] { "Id", "TypeCode", "StyleCode", "Title", "SubTitle", "TargetUrl", "Mats", "BtnText", "DplUrl", "InstantUrl", "VideoUrl", "VideoDuration", "Pkg", "AppSize", "Tracks", "TraceId", "Channel", "BizType", "BlockingTags", "VideoActionType", "FallbackMark", "AppId", "DownloadToken", "PrivacyJump", "VersionName", "PermissionJump", "Developer", "OneWordDesc", "AppName", "AdLogo", "AdText", "LiveInfo", "IsAdvertorial", "Ext", "AdSource", "ViewCnt", "RequestId", "AppDescUrl", "WechatAppletId", "WechatAppletPath", "SubItem", "ItemType", "Interactive" });
            internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_descriptor = getDescriptor().getMessageTypes().get(9);
            internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_SowingItem_descriptor,
                new java.lang.String[] { "SowingId", "PicUrl", "PicType", "PicValue", "PicOrder", "Status", "StartTime", "EndTime" });
            internal_static_com_heytap_mid_kit_common_network_pb_Banner_descriptor = getDescriptor().getMessageTypes().get(10);
            internal_static_com_heytap_mid_kit_common_network_pb_Banner_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Banner_descriptor,
                new java.lang.String[] { "SowingItems" });
            internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_descriptor = getDescriptor().getMessageTypes().get(11);
            internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntrance_descriptor,
                new java.lang.String[] { "EntryId", "EntryName", "EntryDesc", "PicUrl", "DirectUrl", "DirectType", "Order", "StartTime", "EndTime", "UpdateTime" });
            internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_descriptor = getDescriptor().getMessageTypes().get(12);
            internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_MyPageTop_descriptor,
                new java.lang.String[] { "AdPosId", "Timeout", "MaxShowTimes", "JumpBottomShowTime", "PicAutoCloseTime", "VideoAutoCloseTime" });
            internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_descriptor = getDescriptor().getMessageTypes().get(13);
            internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_MyFreeEntranceList_descriptor,
                new java.lang.String[] { "Entries", "Banner", "BannerStrategyId", "AppCards", "PageTop", "Timeline" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
