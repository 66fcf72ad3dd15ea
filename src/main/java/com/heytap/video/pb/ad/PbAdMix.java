package com.heytap.video.pb.ad;

/**
 * Generated protocol buffer classes of proto/ad/pb_ad_mix.proto (package ad): Mat, Track, BlockingTag, LiveInfo, Ext, Item, InteractiveData, Interactive, MixAd.
 */
public final class PbAdMix {
  private PbAdMix() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface MatOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();
    boolean hasMd5();
    java.lang.String getMd5();
    com.google.protobuf.ByteString
        getMd5Bytes();
    boolean hasSize();
    long getSize();
    boolean hasWidth();
    int getWidth();
    boolean hasHeight();
    int getHeight();
  }
  public static final class Mat extends
      com.google.protobuf.GeneratedMessage implements
      MatOrBuilder {
    private Mat(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Mat(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final Mat defaultInstance;
    public static Mat getDefaultInstance() {
      return defaultInstance;
    }

    public Mat getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Mat(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              url_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              md5_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              size_ = input.readInt64();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              width_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              height_ = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbAdMix.internal_static_ad_Mat_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbAdMix.internal_static_ad_Mat_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Mat.class, Mat.Builder.class);
    }

    public static com.google.protobuf.Parser<Mat> PARSER =
        new com.google.protobuf.AbstractParser<Mat>() {
      public Mat parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Mat(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Mat> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int URL_FIELD_NUMBER = 1;
    private java.lang.Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getUrl() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          url_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUrlBytes() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        url_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int MD5_FIELD_NUMBER = 2;
    private java.lang.Object md5_;
    public boolean hasMd5() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getMd5() {
      java.lang.Object ref = md5_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          md5_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMd5Bytes() {
      java.lang.Object ref = md5_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        md5_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SIZE_FIELD_NUMBER = 3;
    private long size_;
    public boolean hasSize() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getSize() {
      return size_;
    }

    public static final int WIDTH_FIELD_NUMBER = 4;
    private int width_;
    public boolean hasWidth() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getWidth() {
      return width_;
    }

    public static final int HEIGHT_FIELD_NUMBER = 5;
    private int height_;
    public boolean hasHeight() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMd5Bytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, size_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, width_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, height_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getMd5Bytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, size_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, width_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, height_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Mat parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Mat parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Mat parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Mat parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Mat parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Mat parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Mat parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Mat parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Mat parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Mat parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Mat prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        MatOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbAdMix.internal_static_ad_Mat_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbAdMix.internal_static_ad_Mat_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Mat.class, Mat.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        md5_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        size_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        width_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        height_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdMix.internal_static_ad_Mat_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.md5_ = md5_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.size_ = size_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.width_ = width_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.height_ = height_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Mat) {
          return mergeFrom((Mat)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Mat other) {
        if (other == Mat.getDefaultInstance()) return this;
        if (other.hasUrl()) {
          bitField0_ |= 0x00000001;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasMd5()) {
          bitField0_ |= 0x00000002;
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
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      private int bitField0_;

      private java.lang.Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getUrl() {
        java.lang.Object ref = url_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            url_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUrlBytes() {
        java.lang.Object ref = url_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          url_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        url_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object md5_ = "";
      public boolean hasMd5() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getMd5() {
        java.lang.Object ref = md5_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            md5_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMd5Bytes() {
        java.lang.Object ref = md5_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          md5_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMd5(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        md5_ = value;
        onChanged();
        return this;
      }
      public Builder clearMd5() {
        bitField0_ = (bitField0_ & ~0x00000002);
        md5_ = getDefaultInstance().getMd5();
        onChanged();
        return this;
      }
      public Builder setMd5Bytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        md5_ = value;
        onChanged();
        return this;
      }

      private long size_ ;
      public boolean hasSize() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getSize() {
        return size_;
      }
      public Builder setSize(long value) {
        bitField0_ |= 0x00000004;
        size_ = value;
        onChanged();
        return this;
      }
      public Builder clearSize() {
        bitField0_ = (bitField0_ & ~0x00000004);
        size_ = 0L;
        onChanged();
        return this;
      }

      private int width_ ;
      public boolean hasWidth() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getWidth() {
        return width_;
      }
      public Builder setWidth(int value) {
        bitField0_ |= 0x00000008;
        width_ = value;
        onChanged();
        return this;
      }
      public Builder clearWidth() {
        bitField0_ = (bitField0_ & ~0x00000008);
        width_ = 0;
        onChanged();
        return this;
      }

      private int height_ ;
      public boolean hasHeight() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getHeight() {
        return height_;
      }
      public Builder setHeight(int value) {
        bitField0_ |= 0x00000010;
        height_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeight() {
        bitField0_ = (bitField0_ & ~0x00000010);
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

  public interface TrackOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasEvent();
    int getEvent();
    com.google.protobuf.ProtocolStringList
        getUrlsList();
    int getUrlsCount();
    java.lang.String getUrls(int index);
    com.google.protobuf.ByteString
        getUrlsBytes(int index);
  }
  public static final class Track extends
      com.google.protobuf.GeneratedMessage implements
      TrackOrBuilder {
    private Track(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Track(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final Track defaultInstance;
    public static Track getDefaultInstance() {
      return defaultInstance;
    }

    public Track getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Track(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              event_ = input.readInt32();
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                urls_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              urls_.add(bs);
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          urls_ = urls_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbAdMix.internal_static_ad_Track_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbAdMix.internal_static_ad_Track_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Track.class, Track.Builder.class);
    }

    public static com.google.protobuf.Parser<Track> PARSER =
        new com.google.protobuf.AbstractParser<Track>() {
      public Track parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Track(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Track> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int EVENT_FIELD_NUMBER = 1;
    private int event_;
    public boolean hasEvent() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getEvent() {
      return event_;
    }

    public static final int URLS_FIELD_NUMBER = 2;
    private com.google.protobuf.LazyStringList urls_;
    public com.google.protobuf.ProtocolStringList
        getUrlsList() {
      return urls_;
    }
    public int getUrlsCount() {
      return urls_.size();
    }
    public java.lang.String getUrls(int index) {
      return urls_.get(index);
    }
    public com.google.protobuf.ByteString
        getUrlsBytes(int index) {
      return urls_.getByteString(index);
    }

    private void initFields() {
      event_ = 0;
      urls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, event_);
      }
      for (int i = 0; i < urls_.size(); i++) {
        output.writeBytes(2, urls_.getByteString(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, event_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < urls_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(urls_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(2) * getUrlsList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Track parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Track parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Track parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Track parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Track parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Track parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Track parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Track parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Track parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Track parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Track prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        TrackOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbAdMix.internal_static_ad_Track_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbAdMix.internal_static_ad_Track_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Track.class, Track.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        event_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        urls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdMix.internal_static_ad_Track_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.event_ = event_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          urls_ = urls_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.urls_ = urls_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Track) {
          return mergeFrom((Track)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Track other) {
        if (other == Track.getDefaultInstance()) return this;
        if (other.hasEvent()) {
          setEvent(other.getEvent());
        }
        if (!other.urls_.isEmpty()) {
          if (urls_.isEmpty()) {
            urls_ = other.urls_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureUrlsIsMutable();
            urls_.addAll(other.urls_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      private int bitField0_;

      private int event_ ;
      public boolean hasEvent() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getEvent() {
        return event_;
      }
      public Builder setEvent(int value) {
        bitField0_ |= 0x00000001;
        event_ = value;
        onChanged();
        return this;
      }
      public Builder clearEvent() {
        bitField0_ = (bitField0_ & ~0x00000001);
        event_ = 0;
        onChanged();
        return this;
      }

      private com.google.protobuf.LazyStringList urls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureUrlsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          urls_ = new com.google.protobuf.LazyStringArrayList(urls_);
          bitField0_ |= 0x00000002;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getUrlsList() {
        return urls_.getUnmodifiableView();
      }
      public int getUrlsCount() {
        return urls_.size();
      }
      public java.lang.String getUrls(int index) {
        return urls_.get(index);
      }
      public com.google.protobuf.ByteString
          getUrlsBytes(int index) {
        return urls_.getByteString(index);
      }
      public Builder setUrls(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureUrlsIsMutable();
        urls_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addUrls(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureUrlsIsMutable();
        urls_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllUrls(
          java.lang.Iterable<java.lang.String> values) {
        ensureUrlsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, urls_);
        onChanged();
        return this;
      }
      public Builder clearUrls() {
        urls_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      public Builder addUrlsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureUrlsIsMutable();
        urls_.add(value);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Track(true);
      defaultInstance.initFields();
    }
  }

  public interface BlockingTagOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    int getId();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString
        getNameBytes();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString
        getDescBytes();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString
        getTransparentBytes();
    java.util.List<BlockingTag> 
        getTagsList();
    BlockingTag getTags(int index);
    int getTagsCount();
    java.util.List<? extends BlockingTagOrBuilder> 
        getTagsOrBuilderList();
    BlockingTagOrBuilder getTagsOrBuilder(
        int index);
    boolean hasType();
    int getType();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();
  }
  public static final class BlockingTag extends
      com.google.protobuf.GeneratedMessage implements
      BlockingTagOrBuilder {
    private BlockingTag(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BlockingTag(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final BlockingTag defaultInstance;
    public static BlockingTag getDefaultInstance() {
      return defaultInstance;
    }

    public BlockingTag getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private BlockingTag(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readInt32();
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              name_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              desc_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              transparent_ = bs;
              break;
            }
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                tags_ = new java.util.ArrayList<BlockingTag>();
                mutable_bitField0_ |= 0x00000010;
              }
              tags_.add(input.readMessage(BlockingTag.PARSER, extensionRegistry));
              break;
            }
            case 48: {
              bitField0_ |= 0x00000010;
              type_ = input.readInt32();
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              url_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          tags_ = java.util.Collections.unmodifiableList(tags_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbAdMix.internal_static_ad_BlockingTag_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbAdMix.internal_static_ad_BlockingTag_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BlockingTag.class, BlockingTag.Builder.class);
    }

    public static com.google.protobuf.Parser<BlockingTag> PARSER =
        new com.google.protobuf.AbstractParser<BlockingTag>() {
      public BlockingTag parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new BlockingTag(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<BlockingTag> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getId() {
      return id_;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DESC_FIELD_NUMBER = 3;
    private java.lang.Object desc_;
    public boolean hasDesc() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getDesc() {
      java.lang.Object ref = desc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          desc_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDescBytes() {
      java.lang.Object ref = desc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        desc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TRANSPARENT_FIELD_NUMBER = 4;
    private java.lang.Object transparent_;
    public boolean hasTransparent() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getTransparent() {
      java.lang.Object ref = transparent_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          transparent_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTransparentBytes() {
      java.lang.Object ref = transparent_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        transparent_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TAGS_FIELD_NUMBER = 5;
    private java.util.List<BlockingTag> tags_;
    public java.util.List<BlockingTag> getTagsList() {
      return tags_;
    }
    public java.util.List<? extends BlockingTagOrBuilder> 
        getTagsOrBuilderList() {
      return tags_;
    }
    public int getTagsCount() {
      return tags_.size();
    }
    public BlockingTag getTags(int index) {
      return tags_.get(index);
    }
    public BlockingTagOrBuilder getTagsOrBuilder(
        int index) {
      return tags_.get(index);
    }

    public static final int TYPE_FIELD_NUMBER = 6;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getType() {
      return type_;
    }

    public static final int URL_FIELD_NUMBER = 7;
    private java.lang.Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getUrl() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          url_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUrlBytes() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        url_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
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
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getDescBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTransparentBytes());
      }
      for (int i = 0; i < tags_.size(); i++) {
        output.writeMessage(5, tags_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, type_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(7, getUrlBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getDescBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getTransparentBytes());
      }
      for (int i = 0; i < tags_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, tags_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, type_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static BlockingTag parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BlockingTag parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BlockingTag parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BlockingTag parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BlockingTag parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BlockingTag parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BlockingTag parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static BlockingTag parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BlockingTag parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BlockingTag parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(BlockingTag prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        BlockingTagOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbAdMix.internal_static_ad_BlockingTag_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbAdMix.internal_static_ad_BlockingTag_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                BlockingTag.class, BlockingTag.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getTagsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        id_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        desc_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        transparent_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        if (tagsBuilder_ == null) {
          tags_ = java.util.Collections.emptyList();
        } else {
          tagsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdMix.internal_static_ad_BlockingTag_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.desc_ = desc_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.transparent_ = transparent_;
        if (tagsBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            tags_ = java.util.Collections.unmodifiableList(tags_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.tags_ = tags_;
        } else {
          result.tags_ = tagsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.url_ = url_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof BlockingTag) {
          return mergeFrom((BlockingTag)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(BlockingTag other) {
        if (other == BlockingTag.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000002;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasDesc()) {
          bitField0_ |= 0x00000004;
          desc_ = other.desc_;
          onChanged();
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x00000008;
          transparent_ = other.transparent_;
          onChanged();
        }
        if (tagsBuilder_ == null) {
          if (!other.tags_.isEmpty()) {
            if (tags_.isEmpty()) {
              tags_ = other.tags_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureTagsIsMutable();
              tags_.addAll(other.tags_);
            }
            onChanged();
          }
        } else {
          if (!other.tags_.isEmpty()) {
            if (tagsBuilder_.isEmpty()) {
              tagsBuilder_.dispose();
              tagsBuilder_ = null;
              tags_ = other.tags_;
              bitField0_ = (bitField0_ & ~0x00000010);
              tagsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getTagsFieldBuilder() : null;
            } else {
              tagsBuilder_.addAllMessages(other.tags_);
            }
          }
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000040;
          url_ = other.url_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      private int bitField0_;

      private int id_ ;
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getId() {
        return id_;
      }
      public Builder setId(int value) {
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getName() {
        java.lang.Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object desc_ = "";
      public boolean hasDesc() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getDesc() {
        java.lang.Object ref = desc_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            desc_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDescBytes() {
        java.lang.Object ref = desc_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          desc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDesc(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDesc() {
        bitField0_ = (bitField0_ & ~0x00000004);
        desc_ = getDefaultInstance().getDesc();
        onChanged();
        return this;
      }
      public Builder setDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        desc_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object transparent_ = "";
      public boolean hasTransparent() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getTransparent() {
        java.lang.Object ref = transparent_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            transparent_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTransparentBytes() {
        java.lang.Object ref = transparent_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          transparent_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTransparent(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x00000008);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        transparent_ = value;
        onChanged();
        return this;
      }

      private java.util.List<BlockingTag> tags_ =
        java.util.Collections.emptyList();
      private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          tags_ = new java.util.ArrayList<BlockingTag>(tags_);
          bitField0_ |= 0x00000010;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          BlockingTag, BlockingTag.Builder, BlockingTagOrBuilder> tagsBuilder_;

      public java.util.List<BlockingTag> getTagsList() {
        if (tagsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(tags_);
        } else {
          return tagsBuilder_.getMessageList();
        }
      }
      public int getTagsCount() {
        if (tagsBuilder_ == null) {
          return tags_.size();
        } else {
          return tagsBuilder_.getCount();
        }
      }
      public BlockingTag getTags(int index) {
        if (tagsBuilder_ == null) {
          return tags_.get(index);
        } else {
          return tagsBuilder_.getMessage(index);
        }
      }
      public Builder setTags(
          int index, BlockingTag value) {
        if (tagsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTagsIsMutable();
          tags_.set(index, value);
          onChanged();
        } else {
          tagsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setTags(
          int index, BlockingTag.Builder builderForValue) {
        if (tagsBuilder_ == null) {
          ensureTagsIsMutable();
          tags_.set(index, builderForValue.build());
          onChanged();
        } else {
          tagsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addTags(BlockingTag value) {
        if (tagsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTagsIsMutable();
          tags_.add(value);
          onChanged();
        } else {
          tagsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addTags(
          int index, BlockingTag value) {
        if (tagsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTagsIsMutable();
          tags_.add(index, value);
          onChanged();
        } else {
          tagsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addTags(
          BlockingTag.Builder builderForValue) {
        if (tagsBuilder_ == null) {
          ensureTagsIsMutable();
          tags_.add(builderForValue.build());
          onChanged();
        } else {
          tagsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addTags(
          int index, BlockingTag.Builder builderForValue) {
        if (tagsBuilder_ == null) {
          ensureTagsIsMutable();
          tags_.add(index, builderForValue.build());
          onChanged();
        } else {
          tagsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllTags(
          java.lang.Iterable<? extends BlockingTag> values) {
        if (tagsBuilder_ == null) {
          ensureTagsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, tags_);
          onChanged();
        } else {
          tagsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearTags() {
        if (tagsBuilder_ == null) {
          tags_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          tagsBuilder_.clear();
        }
        return this;
      }
      public Builder removeTags(int index) {
        if (tagsBuilder_ == null) {
          ensureTagsIsMutable();
          tags_.remove(index);
          onChanged();
        } else {
          tagsBuilder_.remove(index);
        }
        return this;
      }
      public BlockingTag.Builder getTagsBuilder(
          int index) {
        return getTagsFieldBuilder().getBuilder(index);
      }
      public BlockingTagOrBuilder getTagsOrBuilder(
          int index) {
        if (tagsBuilder_ == null) {
          return tags_.get(index);  } else {
          return tagsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends BlockingTagOrBuilder> 
           getTagsOrBuilderList() {
        if (tagsBuilder_ != null) {
          return tagsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(tags_);
        }
      }
      public BlockingTag.Builder addTagsBuilder() {
        return getTagsFieldBuilder().addBuilder(
            BlockingTag.getDefaultInstance());
      }
      public BlockingTag.Builder addTagsBuilder(
          int index) {
        return getTagsFieldBuilder().addBuilder(
            index, BlockingTag.getDefaultInstance());
      }
      public java.util.List<BlockingTag.Builder> 
           getTagsBuilderList() {
        return getTagsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          BlockingTag, BlockingTag.Builder, BlockingTagOrBuilder> 
          getTagsFieldBuilder() {
        if (tagsBuilder_ == null) {
          tagsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              BlockingTag, BlockingTag.Builder, BlockingTagOrBuilder>(
                  tags_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          tags_ = null;
        }
        return tagsBuilder_;
      }

      private int type_ ;
      public boolean hasType() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x00000020;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000020);
        type_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getUrl() {
        java.lang.Object ref = url_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            url_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUrlBytes() {
        java.lang.Object ref = url_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          url_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000040);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        url_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new BlockingTag(true);
      defaultInstance.initFields();
    }
  }

  public interface LiveInfoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasLiveStreamUrl();
    java.lang.String getLiveStreamUrl();
    com.google.protobuf.ByteString
        getLiveStreamUrlBytes();
    boolean hasLiveSdkTransparent();
    java.lang.String getLiveSdkTransparent();
    com.google.protobuf.ByteString
        getLiveSdkTransparentBytes();
    boolean hasRoomId();
    java.lang.String getRoomId();
    com.google.protobuf.ByteString
        getRoomIdBytes();
    boolean hasRequestId();
    java.lang.String getRequestId();
    com.google.protobuf.ByteString
        getRequestIdBytes();
    boolean hasPosition();
    int getPosition();
    boolean hasLiveType();
    int getLiveType();
  }
  public static final class LiveInfo extends
      com.google.protobuf.GeneratedMessage implements
      LiveInfoOrBuilder {
    private LiveInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private LiveInfo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final LiveInfo defaultInstance;
    public static LiveInfo getDefaultInstance() {
      return defaultInstance;
    }

    public LiveInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private LiveInfo(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              liveStreamUrl_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              liveSdkTransparent_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              roomId_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              requestId_ = bs;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              position_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              liveType_ = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbAdMix.internal_static_ad_LiveInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbAdMix.internal_static_ad_LiveInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LiveInfo.class, LiveInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<LiveInfo> PARSER =
        new com.google.protobuf.AbstractParser<LiveInfo>() {
      public LiveInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LiveInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<LiveInfo> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int LIVESTREAMURL_FIELD_NUMBER = 1;
    private java.lang.Object liveStreamUrl_;
    public boolean hasLiveStreamUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getLiveStreamUrl() {
      java.lang.Object ref = liveStreamUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          liveStreamUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLiveStreamUrlBytes() {
      java.lang.Object ref = liveStreamUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        liveStreamUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LIVESDKTRANSPARENT_FIELD_NUMBER = 2;
    private java.lang.Object liveSdkTransparent_;
    public boolean hasLiveSdkTransparent() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getLiveSdkTransparent() {
      java.lang.Object ref = liveSdkTransparent_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          liveSdkTransparent_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLiveSdkTransparentBytes() {
      java.lang.Object ref = liveSdkTransparent_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        liveSdkTransparent_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ROOMID_FIELD_NUMBER = 3;
    private java.lang.Object roomId_;
    public boolean hasRoomId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getRoomId() {
      java.lang.Object ref = roomId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          roomId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRoomIdBytes() {
      java.lang.Object ref = roomId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        roomId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int REQUESTID_FIELD_NUMBER = 4;
    private java.lang.Object requestId_;
    public boolean hasRequestId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getRequestId() {
      java.lang.Object ref = requestId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          requestId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      java.lang.Object ref = requestId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        requestId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int POSITION_FIELD_NUMBER = 5;
    private int position_;
    public boolean hasPosition() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getPosition() {
      return position_;
    }

    public static final int LIVETYPE_FIELD_NUMBER = 6;
    private int liveType_;
    public boolean hasLiveType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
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
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getLiveStreamUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getLiveSdkTransparentBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getRoomIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getRequestIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, position_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, liveType_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getLiveStreamUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getLiveSdkTransparentBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getRoomIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getRequestIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, position_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, liveType_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static LiveInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LiveInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LiveInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LiveInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LiveInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LiveInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LiveInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LiveInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static LiveInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LiveInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LiveInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        LiveInfoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbAdMix.internal_static_ad_LiveInfo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbAdMix.internal_static_ad_LiveInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                LiveInfo.class, LiveInfo.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        liveStreamUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        liveSdkTransparent_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        roomId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        requestId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        position_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        liveType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdMix.internal_static_ad_LiveInfo_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.liveStreamUrl_ = liveStreamUrl_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.liveSdkTransparent_ = liveSdkTransparent_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.roomId_ = roomId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.requestId_ = requestId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.position_ = position_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.liveType_ = liveType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LiveInfo) {
          return mergeFrom((LiveInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(LiveInfo other) {
        if (other == LiveInfo.getDefaultInstance()) return this;
        if (other.hasLiveStreamUrl()) {
          bitField0_ |= 0x00000001;
          liveStreamUrl_ = other.liveStreamUrl_;
          onChanged();
        }
        if (other.hasLiveSdkTransparent()) {
          bitField0_ |= 0x00000002;
          liveSdkTransparent_ = other.liveSdkTransparent_;
          onChanged();
        }
        if (other.hasRoomId()) {
          bitField0_ |= 0x00000004;
          roomId_ = other.roomId_;
          onChanged();
        }
        if (other.hasRequestId()) {
          bitField0_ |= 0x00000008;
          requestId_ = other.requestId_;
          onChanged();
        }
        if (other.hasPosition()) {
          setPosition(other.getPosition());
        }
        if (other.hasLiveType()) {
          setLiveType(other.getLiveType());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      private int bitField0_;

      private java.lang.Object liveStreamUrl_ = "";
      public boolean hasLiveStreamUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getLiveStreamUrl() {
        java.lang.Object ref = liveStreamUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            liveStreamUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLiveStreamUrlBytes() {
        java.lang.Object ref = liveStreamUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          liveStreamUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLiveStreamUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        liveStreamUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearLiveStreamUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        liveStreamUrl_ = getDefaultInstance().getLiveStreamUrl();
        onChanged();
        return this;
      }
      public Builder setLiveStreamUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        liveStreamUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object liveSdkTransparent_ = "";
      public boolean hasLiveSdkTransparent() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getLiveSdkTransparent() {
        java.lang.Object ref = liveSdkTransparent_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            liveSdkTransparent_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLiveSdkTransparentBytes() {
        java.lang.Object ref = liveSdkTransparent_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          liveSdkTransparent_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLiveSdkTransparent(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        liveSdkTransparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearLiveSdkTransparent() {
        bitField0_ = (bitField0_ & ~0x00000002);
        liveSdkTransparent_ = getDefaultInstance().getLiveSdkTransparent();
        onChanged();
        return this;
      }
      public Builder setLiveSdkTransparentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        liveSdkTransparent_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object roomId_ = "";
      public boolean hasRoomId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getRoomId() {
        java.lang.Object ref = roomId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            roomId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRoomIdBytes() {
        java.lang.Object ref = roomId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          roomId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRoomId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        roomId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRoomId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        roomId_ = getDefaultInstance().getRoomId();
        onChanged();
        return this;
      }
      public Builder setRoomIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        roomId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object requestId_ = "";
      public boolean hasRequestId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getRequestId() {
        java.lang.Object ref = requestId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            requestId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        java.lang.Object ref = requestId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          requestId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRequestId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        requestId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRequestId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        requestId_ = getDefaultInstance().getRequestId();
        onChanged();
        return this;
      }
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        requestId_ = value;
        onChanged();
        return this;
      }

      private int position_ ;
      public boolean hasPosition() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getPosition() {
        return position_;
      }
      public Builder setPosition(int value) {
        bitField0_ |= 0x00000010;
        position_ = value;
        onChanged();
        return this;
      }
      public Builder clearPosition() {
        bitField0_ = (bitField0_ & ~0x00000010);
        position_ = 0;
        onChanged();
        return this;
      }

      private int liveType_ ;
      public boolean hasLiveType() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getLiveType() {
        return liveType_;
      }
      public Builder setLiveType(int value) {
        bitField0_ |= 0x00000020;
        liveType_ = value;
        onChanged();
        return this;
      }
      public Builder clearLiveType() {
        bitField0_ = (bitField0_ & ~0x00000020);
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

  public interface ExtOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasJson();
    java.lang.String getJson();
    com.google.protobuf.ByteString
        getJsonBytes();
    boolean hasDlDesc();
    java.lang.String getDlDesc();
    com.google.protobuf.ByteString
        getDlDescBytes();
    boolean hasDlCount();
    long getDlCount();
    boolean hasAppId();
    long getAppId();
    boolean hasVisibleTrack();
    int getVisibleTrack();
  }
  public static final class Ext extends
      com.google.protobuf.GeneratedMessage implements
      ExtOrBuilder {
    private Ext(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Ext(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final Ext defaultInstance;
    public static Ext getDefaultInstance() {
      return defaultInstance;
    }

    public Ext getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Ext(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              json_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              dlDesc_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              dlCount_ = input.readInt64();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              appId_ = input.readInt64();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              visibleTrack_ = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbAdMix.internal_static_ad_Ext_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbAdMix.internal_static_ad_Ext_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Ext.class, Ext.Builder.class);
    }

    public static com.google.protobuf.Parser<Ext> PARSER =
        new com.google.protobuf.AbstractParser<Ext>() {
      public Ext parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ext(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Ext> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int JSON_FIELD_NUMBER = 1;
    private java.lang.Object json_;
    public boolean hasJson() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getJson() {
      java.lang.Object ref = json_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          json_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getJsonBytes() {
      java.lang.Object ref = json_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        json_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DLDESC_FIELD_NUMBER = 2;
    private java.lang.Object dlDesc_;
    public boolean hasDlDesc() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getDlDesc() {
      java.lang.Object ref = dlDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dlDesc_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDlDescBytes() {
      java.lang.Object ref = dlDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        dlDesc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DLCOUNT_FIELD_NUMBER = 3;
    private long dlCount_;
    public boolean hasDlCount() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getDlCount() {
      return dlCount_;
    }

    public static final int APPID_FIELD_NUMBER = 4;
    private long appId_;
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getAppId() {
      return appId_;
    }

    public static final int VISIBLETRACK_FIELD_NUMBER = 5;
    private int visibleTrack_;
    public boolean hasVisibleTrack() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getJsonBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getDlDescBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, dlCount_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, appId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, visibleTrack_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getJsonBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getDlDescBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, dlCount_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, appId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, visibleTrack_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Ext parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Ext parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Ext parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Ext parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Ext parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Ext parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Ext parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Ext parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Ext parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Ext parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Ext prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        ExtOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbAdMix.internal_static_ad_Ext_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbAdMix.internal_static_ad_Ext_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Ext.class, Ext.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        json_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        dlDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        dlCount_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        appId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        visibleTrack_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdMix.internal_static_ad_Ext_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.json_ = json_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.dlDesc_ = dlDesc_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.dlCount_ = dlCount_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.visibleTrack_ = visibleTrack_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Ext) {
          return mergeFrom((Ext)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Ext other) {
        if (other == Ext.getDefaultInstance()) return this;
        if (other.hasJson()) {
          bitField0_ |= 0x00000001;
          json_ = other.json_;
          onChanged();
        }
        if (other.hasDlDesc()) {
          bitField0_ |= 0x00000002;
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
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      private int bitField0_;

      private java.lang.Object json_ = "";
      public boolean hasJson() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getJson() {
        java.lang.Object ref = json_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            json_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getJsonBytes() {
        java.lang.Object ref = json_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          json_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setJson(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        json_ = value;
        onChanged();
        return this;
      }
      public Builder clearJson() {
        bitField0_ = (bitField0_ & ~0x00000001);
        json_ = getDefaultInstance().getJson();
        onChanged();
        return this;
      }
      public Builder setJsonBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        json_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object dlDesc_ = "";
      public boolean hasDlDesc() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getDlDesc() {
        java.lang.Object ref = dlDesc_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            dlDesc_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDlDescBytes() {
        java.lang.Object ref = dlDesc_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          dlDesc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDlDesc(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        dlDesc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDlDesc() {
        bitField0_ = (bitField0_ & ~0x00000002);
        dlDesc_ = getDefaultInstance().getDlDesc();
        onChanged();
        return this;
      }
      public Builder setDlDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        dlDesc_ = value;
        onChanged();
        return this;
      }

      private long dlCount_ ;
      public boolean hasDlCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getDlCount() {
        return dlCount_;
      }
      public Builder setDlCount(long value) {
        bitField0_ |= 0x00000004;
        dlCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearDlCount() {
        bitField0_ = (bitField0_ & ~0x00000004);
        dlCount_ = 0L;
        onChanged();
        return this;
      }

      private long appId_ ;
      public boolean hasAppId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getAppId() {
        return appId_;
      }
      public Builder setAppId(long value) {
        bitField0_ |= 0x00000008;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        appId_ = 0L;
        onChanged();
        return this;
      }

      private int visibleTrack_ ;
      public boolean hasVisibleTrack() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getVisibleTrack() {
        return visibleTrack_;
      }
      public Builder setVisibleTrack(int value) {
        bitField0_ |= 0x00000010;
        visibleTrack_ = value;
        onChanged();
        return this;
      }
      public Builder clearVisibleTrack() {
        bitField0_ = (bitField0_ & ~0x00000010);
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

  public interface ItemOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasItemType();
    int getItemType();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasSubTitle();
    java.lang.String getSubTitle();
    com.google.protobuf.ByteString
        getSubTitleBytes();
    boolean hasTargetUrl();
    java.lang.String getTargetUrl();
    com.google.protobuf.ByteString
        getTargetUrlBytes();
    boolean hasInstantUrl();
    java.lang.String getInstantUrl();
    com.google.protobuf.ByteString
        getInstantUrlBytes();
    boolean hasDplUrl();
    java.lang.String getDplUrl();
    com.google.protobuf.ByteString
        getDplUrlBytes();
    java.util.List<Mat> 
        getMatsList();
    Mat getMats(int index);
    int getMatsCount();
    java.util.List<? extends MatOrBuilder> 
        getMatsOrBuilderList();
    MatOrBuilder getMatsOrBuilder(
        int index);
    boolean hasVideoUrl();
    java.lang.String getVideoUrl();
    com.google.protobuf.ByteString
        getVideoUrlBytes();
    boolean hasVideoDuration();
    java.lang.String getVideoDuration();
    com.google.protobuf.ByteString
        getVideoDurationBytes();
    boolean hasWechatAppletId();
    java.lang.String getWechatAppletId();
    com.google.protobuf.ByteString
        getWechatAppletIdBytes();
    boolean hasWechatAppletPath();
    java.lang.String getWechatAppletPath();
    com.google.protobuf.ByteString
        getWechatAppletPathBytes();
    java.util.List<Track> 
        getTracksList();
    Track getTracks(int index);
    int getTracksCount();
    java.util.List<? extends TrackOrBuilder> 
        getTracksOrBuilderList();
    TrackOrBuilder getTracksOrBuilder(
        int index);
    boolean hasCreativeId();
    long getCreativeId();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString
        getTransparentBytes();
  }
  public static final class Item extends
      com.google.protobuf.GeneratedMessage implements
      ItemOrBuilder {
    private Item(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Item(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final Item defaultInstance;
    public static Item getDefaultInstance() {
      return defaultInstance;
    }

    public Item getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Item(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              itemType_ = input.readInt32();
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              title_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              subTitle_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              targetUrl_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              instantUrl_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              dplUrl_ = bs;
              break;
            }
            case 58: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                mats_ = new java.util.ArrayList<Mat>();
                mutable_bitField0_ |= 0x00000040;
              }
              mats_.add(input.readMessage(Mat.PARSER, extensionRegistry));
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              videoUrl_ = bs;
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              videoDuration_ = bs;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              wechatAppletId_ = bs;
              break;
            }
            case 90: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              wechatAppletPath_ = bs;
              break;
            }
            case 98: {
              if (!((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
                tracks_ = new java.util.ArrayList<Track>();
                mutable_bitField0_ |= 0x00000800;
              }
              tracks_.add(input.readMessage(Track.PARSER, extensionRegistry));
              break;
            }
            case 104: {
              bitField0_ |= 0x00000400;
              creativeId_ = input.readInt64();
              break;
            }
            case 114: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              transparent_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          mats_ = java.util.Collections.unmodifiableList(mats_);
        }
        if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
          tracks_ = java.util.Collections.unmodifiableList(tracks_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbAdMix.internal_static_ad_Item_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbAdMix.internal_static_ad_Item_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Item.class, Item.Builder.class);
    }

    public static com.google.protobuf.Parser<Item> PARSER =
        new com.google.protobuf.AbstractParser<Item>() {
      public Item parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Item(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Item> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int ITEMTYPE_FIELD_NUMBER = 1;
    private int itemType_;
    public boolean hasItemType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getItemType() {
      return itemType_;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getTitle() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTitleBytes() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        title_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SUBTITLE_FIELD_NUMBER = 3;
    private java.lang.Object subTitle_;
    public boolean hasSubTitle() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getSubTitle() {
      java.lang.Object ref = subTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          subTitle_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSubTitleBytes() {
      java.lang.Object ref = subTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        subTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TARGETURL_FIELD_NUMBER = 4;
    private java.lang.Object targetUrl_;
    public boolean hasTargetUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getTargetUrl() {
      java.lang.Object ref = targetUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          targetUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTargetUrlBytes() {
      java.lang.Object ref = targetUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        targetUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int INSTANTURL_FIELD_NUMBER = 5;
    private java.lang.Object instantUrl_;
    public boolean hasInstantUrl() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getInstantUrl() {
      java.lang.Object ref = instantUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          instantUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getInstantUrlBytes() {
      java.lang.Object ref = instantUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        instantUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DPLURL_FIELD_NUMBER = 6;
    private java.lang.Object dplUrl_;
    public boolean hasDplUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getDplUrl() {
      java.lang.Object ref = dplUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dplUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDplUrlBytes() {
      java.lang.Object ref = dplUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        dplUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int MATS_FIELD_NUMBER = 7;
    private java.util.List<Mat> mats_;
    public java.util.List<Mat> getMatsList() {
      return mats_;
    }
    public java.util.List<? extends MatOrBuilder> 
        getMatsOrBuilderList() {
      return mats_;
    }
    public int getMatsCount() {
      return mats_.size();
    }
    public Mat getMats(int index) {
      return mats_.get(index);
    }
    public MatOrBuilder getMatsOrBuilder(
        int index) {
      return mats_.get(index);
    }

    public static final int VIDEOURL_FIELD_NUMBER = 8;
    private java.lang.Object videoUrl_;
    public boolean hasVideoUrl() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getVideoUrl() {
      java.lang.Object ref = videoUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          videoUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVideoUrlBytes() {
      java.lang.Object ref = videoUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        videoUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIDEODURATION_FIELD_NUMBER = 9;
    private java.lang.Object videoDuration_;
    public boolean hasVideoDuration() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getVideoDuration() {
      java.lang.Object ref = videoDuration_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          videoDuration_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVideoDurationBytes() {
      java.lang.Object ref = videoDuration_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        videoDuration_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int WECHATAPPLETID_FIELD_NUMBER = 10;
    private java.lang.Object wechatAppletId_;
    public boolean hasWechatAppletId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getWechatAppletId() {
      java.lang.Object ref = wechatAppletId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          wechatAppletId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getWechatAppletIdBytes() {
      java.lang.Object ref = wechatAppletId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        wechatAppletId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int WECHATAPPLETPATH_FIELD_NUMBER = 11;
    private java.lang.Object wechatAppletPath_;
    public boolean hasWechatAppletPath() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getWechatAppletPath() {
      java.lang.Object ref = wechatAppletPath_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          wechatAppletPath_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getWechatAppletPathBytes() {
      java.lang.Object ref = wechatAppletPath_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        wechatAppletPath_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TRACKS_FIELD_NUMBER = 12;
    private java.util.List<Track> tracks_;
    public java.util.List<Track> getTracksList() {
      return tracks_;
    }
    public java.util.List<? extends TrackOrBuilder> 
        getTracksOrBuilderList() {
      return tracks_;
    }
    public int getTracksCount() {
      return tracks_.size();
    }
    public Track getTracks(int index) {
      return tracks_.get(index);
    }
    public TrackOrBuilder getTracksOrBuilder(
        int index) {
      return tracks_.get(index);
    }

    public static final int CREATIVEID_FIELD_NUMBER = 13;
    private long creativeId_;
    public boolean hasCreativeId() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public long getCreativeId() {
      return creativeId_;
    }

    public static final int TRANSPARENT_FIELD_NUMBER = 14;
    private java.lang.Object transparent_;
    public boolean hasTransparent() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getTransparent() {
      java.lang.Object ref = transparent_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          transparent_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTransparentBytes() {
      java.lang.Object ref = transparent_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        transparent_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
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
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, itemType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSubTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTargetUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getInstantUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getDplUrlBytes());
      }
      for (int i = 0; i < mats_.size(); i++) {
        output.writeMessage(7, mats_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(8, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(9, getVideoDurationBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(10, getWechatAppletIdBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(11, getWechatAppletPathBytes());
      }
      for (int i = 0; i < tracks_.size(); i++) {
        output.writeMessage(12, tracks_.get(i));
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt64(13, creativeId_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(14, getTransparentBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, itemType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getSubTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getTargetUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getInstantUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getDplUrlBytes());
      }
      for (int i = 0; i < mats_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, mats_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getVideoDurationBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getWechatAppletIdBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getWechatAppletPathBytes());
      }
      for (int i = 0; i < tracks_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, tracks_.get(i));
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(13, creativeId_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getTransparentBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Item parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Item parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Item parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Item parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Item parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Item parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Item parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Item parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Item parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Item parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Item prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        ItemOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbAdMix.internal_static_ad_Item_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbAdMix.internal_static_ad_Item_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Item.class, Item.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getMatsFieldBuilder();
          getTracksFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        itemType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        subTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        targetUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        instantUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        dplUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        if (matsBuilder_ == null) {
          mats_ = java.util.Collections.emptyList();
        } else {
          matsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        videoUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        videoDuration_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        wechatAppletId_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        wechatAppletPath_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        if (tracksBuilder_ == null) {
          tracks_ = java.util.Collections.emptyList();
        } else {
          tracksBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        creativeId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00001000);
        transparent_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdMix.internal_static_ad_Item_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.itemType_ = itemType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.subTitle_ = subTitle_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.targetUrl_ = targetUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.instantUrl_ = instantUrl_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.dplUrl_ = dplUrl_;
        if (matsBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            mats_ = java.util.Collections.unmodifiableList(mats_);
            bitField0_ = (bitField0_ & ~0x00000040);
          }
          result.mats_ = mats_;
        } else {
          result.mats_ = matsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.videoUrl_ = videoUrl_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        result.videoDuration_ = videoDuration_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        result.wechatAppletId_ = wechatAppletId_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000200;
        }
        result.wechatAppletPath_ = wechatAppletPath_;
        if (tracksBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800)) {
            tracks_ = java.util.Collections.unmodifiableList(tracks_);
            bitField0_ = (bitField0_ & ~0x00000800);
          }
          result.tracks_ = tracks_;
        } else {
          result.tracks_ = tracksBuilder_.build();
        }
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000400;
        }
        result.creativeId_ = creativeId_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.transparent_ = transparent_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Item) {
          return mergeFrom((Item)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Item other) {
        if (other == Item.getDefaultInstance()) return this;
        if (other.hasItemType()) {
          setItemType(other.getItemType());
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000002;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasSubTitle()) {
          bitField0_ |= 0x00000004;
          subTitle_ = other.subTitle_;
          onChanged();
        }
        if (other.hasTargetUrl()) {
          bitField0_ |= 0x00000008;
          targetUrl_ = other.targetUrl_;
          onChanged();
        }
        if (other.hasInstantUrl()) {
          bitField0_ |= 0x00000010;
          instantUrl_ = other.instantUrl_;
          onChanged();
        }
        if (other.hasDplUrl()) {
          bitField0_ |= 0x00000020;
          dplUrl_ = other.dplUrl_;
          onChanged();
        }
        if (matsBuilder_ == null) {
          if (!other.mats_.isEmpty()) {
            if (mats_.isEmpty()) {
              mats_ = other.mats_;
              bitField0_ = (bitField0_ & ~0x00000040);
            } else {
              ensureMatsIsMutable();
              mats_.addAll(other.mats_);
            }
            onChanged();
          }
        } else {
          if (!other.mats_.isEmpty()) {
            if (matsBuilder_.isEmpty()) {
              matsBuilder_.dispose();
              matsBuilder_ = null;
              mats_ = other.mats_;
              bitField0_ = (bitField0_ & ~0x00000040);
              matsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getMatsFieldBuilder() : null;
            } else {
              matsBuilder_.addAllMessages(other.mats_);
            }
          }
        }
        if (other.hasVideoUrl()) {
          bitField0_ |= 0x00000080;
          videoUrl_ = other.videoUrl_;
          onChanged();
        }
        if (other.hasVideoDuration()) {
          bitField0_ |= 0x00000100;
          videoDuration_ = other.videoDuration_;
          onChanged();
        }
        if (other.hasWechatAppletId()) {
          bitField0_ |= 0x00000200;
          wechatAppletId_ = other.wechatAppletId_;
          onChanged();
        }
        if (other.hasWechatAppletPath()) {
          bitField0_ |= 0x00000400;
          wechatAppletPath_ = other.wechatAppletPath_;
          onChanged();
        }
        if (tracksBuilder_ == null) {
          if (!other.tracks_.isEmpty()) {
            if (tracks_.isEmpty()) {
              tracks_ = other.tracks_;
              bitField0_ = (bitField0_ & ~0x00000800);
            } else {
              ensureTracksIsMutable();
              tracks_.addAll(other.tracks_);
            }
            onChanged();
          }
        } else {
          if (!other.tracks_.isEmpty()) {
            if (tracksBuilder_.isEmpty()) {
              tracksBuilder_.dispose();
              tracksBuilder_ = null;
              tracks_ = other.tracks_;
              bitField0_ = (bitField0_ & ~0x00000800);
              tracksBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getTracksFieldBuilder() : null;
            } else {
              tracksBuilder_.addAllMessages(other.tracks_);
            }
          }
        }
        if (other.hasCreativeId()) {
          setCreativeId(other.getCreativeId());
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x00002000;
          transparent_ = other.transparent_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      private int bitField0_;

      private int itemType_ ;
      public boolean hasItemType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getItemType() {
        return itemType_;
      }
      public Builder setItemType(int value) {
        bitField0_ |= 0x00000001;
        itemType_ = value;
        onChanged();
        return this;
      }
      public Builder clearItemType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        itemType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            title_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          title_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        title_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object subTitle_ = "";
      public boolean hasSubTitle() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getSubTitle() {
        java.lang.Object ref = subTitle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            subTitle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSubTitleBytes() {
        java.lang.Object ref = subTitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          subTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSubTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        subTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubTitle() {
        bitField0_ = (bitField0_ & ~0x00000004);
        subTitle_ = getDefaultInstance().getSubTitle();
        onChanged();
        return this;
      }
      public Builder setSubTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        subTitle_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object targetUrl_ = "";
      public boolean hasTargetUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getTargetUrl() {
        java.lang.Object ref = targetUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            targetUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTargetUrlBytes() {
        java.lang.Object ref = targetUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          targetUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTargetUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        targetUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearTargetUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        targetUrl_ = getDefaultInstance().getTargetUrl();
        onChanged();
        return this;
      }
      public Builder setTargetUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        targetUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object instantUrl_ = "";
      public boolean hasInstantUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getInstantUrl() {
        java.lang.Object ref = instantUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            instantUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getInstantUrlBytes() {
        java.lang.Object ref = instantUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          instantUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setInstantUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        instantUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearInstantUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        instantUrl_ = getDefaultInstance().getInstantUrl();
        onChanged();
        return this;
      }
      public Builder setInstantUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        instantUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object dplUrl_ = "";
      public boolean hasDplUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getDplUrl() {
        java.lang.Object ref = dplUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            dplUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDplUrlBytes() {
        java.lang.Object ref = dplUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          dplUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDplUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        dplUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDplUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        dplUrl_ = getDefaultInstance().getDplUrl();
        onChanged();
        return this;
      }
      public Builder setDplUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        dplUrl_ = value;
        onChanged();
        return this;
      }

      private java.util.List<Mat> mats_ =
        java.util.Collections.emptyList();
      private void ensureMatsIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          mats_ = new java.util.ArrayList<Mat>(mats_);
          bitField0_ |= 0x00000040;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          Mat, Mat.Builder, MatOrBuilder> matsBuilder_;

      public java.util.List<Mat> getMatsList() {
        if (matsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(mats_);
        } else {
          return matsBuilder_.getMessageList();
        }
      }
      public int getMatsCount() {
        if (matsBuilder_ == null) {
          return mats_.size();
        } else {
          return matsBuilder_.getCount();
        }
      }
      public Mat getMats(int index) {
        if (matsBuilder_ == null) {
          return mats_.get(index);
        } else {
          return matsBuilder_.getMessage(index);
        }
      }
      public Builder setMats(
          int index, Mat value) {
        if (matsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMatsIsMutable();
          mats_.set(index, value);
          onChanged();
        } else {
          matsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setMats(
          int index, Mat.Builder builderForValue) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          mats_.set(index, builderForValue.build());
          onChanged();
        } else {
          matsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addMats(Mat value) {
        if (matsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMatsIsMutable();
          mats_.add(value);
          onChanged();
        } else {
          matsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addMats(
          int index, Mat value) {
        if (matsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMatsIsMutable();
          mats_.add(index, value);
          onChanged();
        } else {
          matsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addMats(
          Mat.Builder builderForValue) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          mats_.add(builderForValue.build());
          onChanged();
        } else {
          matsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addMats(
          int index, Mat.Builder builderForValue) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          mats_.add(index, builderForValue.build());
          onChanged();
        } else {
          matsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllMats(
          java.lang.Iterable<? extends Mat> values) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, mats_);
          onChanged();
        } else {
          matsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearMats() {
        if (matsBuilder_ == null) {
          mats_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000040);
          onChanged();
        } else {
          matsBuilder_.clear();
        }
        return this;
      }
      public Builder removeMats(int index) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          mats_.remove(index);
          onChanged();
        } else {
          matsBuilder_.remove(index);
        }
        return this;
      }
      public Mat.Builder getMatsBuilder(
          int index) {
        return getMatsFieldBuilder().getBuilder(index);
      }
      public MatOrBuilder getMatsOrBuilder(
          int index) {
        if (matsBuilder_ == null) {
          return mats_.get(index);  } else {
          return matsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends MatOrBuilder> 
           getMatsOrBuilderList() {
        if (matsBuilder_ != null) {
          return matsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(mats_);
        }
      }
      public Mat.Builder addMatsBuilder() {
        return getMatsFieldBuilder().addBuilder(
            Mat.getDefaultInstance());
      }
      public Mat.Builder addMatsBuilder(
          int index) {
        return getMatsFieldBuilder().addBuilder(
            index, Mat.getDefaultInstance());
      }
      public java.util.List<Mat.Builder> 
           getMatsBuilderList() {
        return getMatsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Mat, Mat.Builder, MatOrBuilder> 
          getMatsFieldBuilder() {
        if (matsBuilder_ == null) {
          matsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Mat, Mat.Builder, MatOrBuilder>(
                  mats_,
                  ((bitField0_ & 0x00000040) == 0x00000040),
                  getParentForChildren(),
                  isClean());
          mats_ = null;
        }
        return matsBuilder_;
      }

      private java.lang.Object videoUrl_ = "";
      public boolean hasVideoUrl() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getVideoUrl() {
        java.lang.Object ref = videoUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            videoUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVideoUrlBytes() {
        java.lang.Object ref = videoUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          videoUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVideoUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoUrl() {
        bitField0_ = (bitField0_ & ~0x00000080);
        videoUrl_ = getDefaultInstance().getVideoUrl();
        onChanged();
        return this;
      }
      public Builder setVideoUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        videoUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object videoDuration_ = "";
      public boolean hasVideoDuration() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getVideoDuration() {
        java.lang.Object ref = videoDuration_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            videoDuration_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVideoDurationBytes() {
        java.lang.Object ref = videoDuration_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          videoDuration_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVideoDuration(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        videoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoDuration() {
        bitField0_ = (bitField0_ & ~0x00000100);
        videoDuration_ = getDefaultInstance().getVideoDuration();
        onChanged();
        return this;
      }
      public Builder setVideoDurationBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        videoDuration_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object wechatAppletId_ = "";
      public boolean hasWechatAppletId() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getWechatAppletId() {
        java.lang.Object ref = wechatAppletId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            wechatAppletId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getWechatAppletIdBytes() {
        java.lang.Object ref = wechatAppletId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          wechatAppletId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setWechatAppletId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletId() {
        bitField0_ = (bitField0_ & ~0x00000200);
        wechatAppletId_ = getDefaultInstance().getWechatAppletId();
        onChanged();
        return this;
      }
      public Builder setWechatAppletIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object wechatAppletPath_ = "";
      public boolean hasWechatAppletPath() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getWechatAppletPath() {
        java.lang.Object ref = wechatAppletPath_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            wechatAppletPath_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getWechatAppletPathBytes() {
        java.lang.Object ref = wechatAppletPath_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          wechatAppletPath_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setWechatAppletPath(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletPath() {
        bitField0_ = (bitField0_ & ~0x00000400);
        wechatAppletPath_ = getDefaultInstance().getWechatAppletPath();
        onChanged();
        return this;
      }
      public Builder setWechatAppletPathBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }

      private java.util.List<Track> tracks_ =
        java.util.Collections.emptyList();
      private void ensureTracksIsMutable() {
        if (!((bitField0_ & 0x00000800) == 0x00000800)) {
          tracks_ = new java.util.ArrayList<Track>(tracks_);
          bitField0_ |= 0x00000800;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          Track, Track.Builder, TrackOrBuilder> tracksBuilder_;

      public java.util.List<Track> getTracksList() {
        if (tracksBuilder_ == null) {
          return java.util.Collections.unmodifiableList(tracks_);
        } else {
          return tracksBuilder_.getMessageList();
        }
      }
      public int getTracksCount() {
        if (tracksBuilder_ == null) {
          return tracks_.size();
        } else {
          return tracksBuilder_.getCount();
        }
      }
      public Track getTracks(int index) {
        if (tracksBuilder_ == null) {
          return tracks_.get(index);
        } else {
          return tracksBuilder_.getMessage(index);
        }
      }
      public Builder setTracks(
          int index, Track value) {
        if (tracksBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTracksIsMutable();
          tracks_.set(index, value);
          onChanged();
        } else {
          tracksBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setTracks(
          int index, Track.Builder builderForValue) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          tracks_.set(index, builderForValue.build());
          onChanged();
        } else {
          tracksBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addTracks(Track value) {
        if (tracksBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTracksIsMutable();
          tracks_.add(value);
          onChanged();
        } else {
          tracksBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addTracks(
          int index, Track value) {
        if (tracksBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTracksIsMutable();
          tracks_.add(index, value);
          onChanged();
        } else {
          tracksBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addTracks(
          Track.Builder builderForValue) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          tracks_.add(builderForValue.build());
          onChanged();
        } else {
          tracksBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addTracks(
          int index, Track.Builder builderForValue) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          tracks_.add(index, builderForValue.build());
          onChanged();
        } else {
          tracksBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllTracks(
          java.lang.Iterable<? extends Track> values) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, tracks_);
          onChanged();
        } else {
          tracksBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearTracks() {
        if (tracksBuilder_ == null) {
          tracks_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000800);
          onChanged();
        } else {
          tracksBuilder_.clear();
        }
        return this;
      }
      public Builder removeTracks(int index) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          tracks_.remove(index);
          onChanged();
        } else {
          tracksBuilder_.remove(index);
        }
        return this;
      }
      public Track.Builder getTracksBuilder(
          int index) {
        return getTracksFieldBuilder().getBuilder(index);
      }
      public TrackOrBuilder getTracksOrBuilder(
          int index) {
        if (tracksBuilder_ == null) {
          return tracks_.get(index);  } else {
          return tracksBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends TrackOrBuilder> 
           getTracksOrBuilderList() {
        if (tracksBuilder_ != null) {
          return tracksBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(tracks_);
        }
      }
      public Track.Builder addTracksBuilder() {
        return getTracksFieldBuilder().addBuilder(
            Track.getDefaultInstance());
      }
      public Track.Builder addTracksBuilder(
          int index) {
        return getTracksFieldBuilder().addBuilder(
            index, Track.getDefaultInstance());
      }
      public java.util.List<Track.Builder> 
           getTracksBuilderList() {
        return getTracksFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Track, Track.Builder, TrackOrBuilder> 
          getTracksFieldBuilder() {
        if (tracksBuilder_ == null) {
          tracksBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Track, Track.Builder, TrackOrBuilder>(
                  tracks_,
                  ((bitField0_ & 0x00000800) == 0x00000800),
                  getParentForChildren(),
                  isClean());
          tracks_ = null;
        }
        return tracksBuilder_;
      }

      private long creativeId_ ;
      public boolean hasCreativeId() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public long getCreativeId() {
        return creativeId_;
      }
      public Builder setCreativeId(long value) {
        bitField0_ |= 0x00001000;
        creativeId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCreativeId() {
        bitField0_ = (bitField0_ & ~0x00001000);
        creativeId_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object transparent_ = "";
      public boolean hasTransparent() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public java.lang.String getTransparent() {
        java.lang.Object ref = transparent_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            transparent_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTransparentBytes() {
        java.lang.Object ref = transparent_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          transparent_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTransparent(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x00002000);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        transparent_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Item(true);
      defaultInstance.initFields();
    }
  }

  public interface InteractiveDataOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasPicUrl();
    java.lang.String getPicUrl();
    com.google.protobuf.ByteString
        getPicUrlBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString
        getNameBytes();
    boolean hasLogo();
    java.lang.String getLogo();
    com.google.protobuf.ByteString
        getLogoBytes();
    boolean hasH5();
    java.lang.String getH5();
    com.google.protobuf.ByteString
        getH5Bytes();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString
        getDescBytes();
  }
  public static final class InteractiveData extends
      com.google.protobuf.GeneratedMessage implements
      InteractiveDataOrBuilder {
    private InteractiveData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private InteractiveData(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final InteractiveData defaultInstance;
    public static InteractiveData getDefaultInstance() {
      return defaultInstance;
    }

    public InteractiveData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private InteractiveData(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              picUrl_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              name_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              logo_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              h5_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              desc_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbAdMix.internal_static_ad_InteractiveData_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbAdMix.internal_static_ad_InteractiveData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InteractiveData.class, InteractiveData.Builder.class);
    }

    public static com.google.protobuf.Parser<InteractiveData> PARSER =
        new com.google.protobuf.AbstractParser<InteractiveData>() {
      public InteractiveData parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new InteractiveData(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<InteractiveData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int PICURL_FIELD_NUMBER = 1;
    private java.lang.Object picUrl_;
    public boolean hasPicUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getPicUrl() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          picUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPicUrlBytes() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        picUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LOGO_FIELD_NUMBER = 3;
    private java.lang.Object logo_;
    public boolean hasLogo() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getLogo() {
      java.lang.Object ref = logo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          logo_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLogoBytes() {
      java.lang.Object ref = logo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        logo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int H5_FIELD_NUMBER = 4;
    private java.lang.Object h5_;
    public boolean hasH5() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getH5() {
      java.lang.Object ref = h5_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          h5_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getH5Bytes() {
      java.lang.Object ref = h5_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        h5_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DESC_FIELD_NUMBER = 5;
    private java.lang.Object desc_;
    public boolean hasDesc() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getDesc() {
      java.lang.Object ref = desc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          desc_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDescBytes() {
      java.lang.Object ref = desc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        desc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      picUrl_ = "";
      name_ = "";
      logo_ = "";
      h5_ = "";
      desc_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getPicUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getLogoBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getH5Bytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getDescBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getPicUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getLogoBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getH5Bytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getDescBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static InteractiveData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InteractiveData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InteractiveData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InteractiveData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InteractiveData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static InteractiveData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static InteractiveData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static InteractiveData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static InteractiveData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static InteractiveData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(InteractiveData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        InteractiveDataOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbAdMix.internal_static_ad_InteractiveData_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbAdMix.internal_static_ad_InteractiveData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                InteractiveData.class, InteractiveData.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        picUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        logo_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        h5_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        desc_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdMix.internal_static_ad_InteractiveData_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.picUrl_ = picUrl_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.logo_ = logo_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.h5_ = h5_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.desc_ = desc_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof InteractiveData) {
          return mergeFrom((InteractiveData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(InteractiveData other) {
        if (other == InteractiveData.getDefaultInstance()) return this;
        if (other.hasPicUrl()) {
          bitField0_ |= 0x00000001;
          picUrl_ = other.picUrl_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000002;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasLogo()) {
          bitField0_ |= 0x00000004;
          logo_ = other.logo_;
          onChanged();
        }
        if (other.hasH5()) {
          bitField0_ |= 0x00000008;
          h5_ = other.h5_;
          onChanged();
        }
        if (other.hasDesc()) {
          bitField0_ |= 0x00000010;
          desc_ = other.desc_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      private int bitField0_;

      private java.lang.Object picUrl_ = "";
      public boolean hasPicUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getPicUrl() {
        java.lang.Object ref = picUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            picUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPicUrlBytes() {
        java.lang.Object ref = picUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          picUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPicUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        picUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        picUrl_ = getDefaultInstance().getPicUrl();
        onChanged();
        return this;
      }
      public Builder setPicUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        picUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getName() {
        java.lang.Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object logo_ = "";
      public boolean hasLogo() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getLogo() {
        java.lang.Object ref = logo_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            logo_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLogoBytes() {
        java.lang.Object ref = logo_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          logo_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLogo(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        logo_ = value;
        onChanged();
        return this;
      }
      public Builder clearLogo() {
        bitField0_ = (bitField0_ & ~0x00000004);
        logo_ = getDefaultInstance().getLogo();
        onChanged();
        return this;
      }
      public Builder setLogoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        logo_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object h5_ = "";
      public boolean hasH5() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getH5() {
        java.lang.Object ref = h5_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            h5_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getH5Bytes() {
        java.lang.Object ref = h5_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          h5_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setH5(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        h5_ = value;
        onChanged();
        return this;
      }
      public Builder clearH5() {
        bitField0_ = (bitField0_ & ~0x00000008);
        h5_ = getDefaultInstance().getH5();
        onChanged();
        return this;
      }
      public Builder setH5Bytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        h5_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object desc_ = "";
      public boolean hasDesc() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getDesc() {
        java.lang.Object ref = desc_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            desc_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDescBytes() {
        java.lang.Object ref = desc_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          desc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDesc(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDesc() {
        bitField0_ = (bitField0_ & ~0x00000010);
        desc_ = getDefaultInstance().getDesc();
        onChanged();
        return this;
      }
      public Builder setDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        desc_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new InteractiveData(true);
      defaultInstance.initFields();
    }
  }

  public interface InteractiveOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasType();
    int getType();
    boolean hasData();
    InteractiveData getData();
    InteractiveDataOrBuilder getDataOrBuilder();
  }
  public static final class Interactive extends
      com.google.protobuf.GeneratedMessage implements
      InteractiveOrBuilder {
    private Interactive(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Interactive(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final Interactive defaultInstance;
    public static Interactive getDefaultInstance() {
      return defaultInstance;
    }

    public Interactive getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Interactive(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              type_ = input.readInt32();
              break;
            }
            case 18: {
              InteractiveData.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = data_.toBuilder();
              }
              data_ = input.readMessage(InteractiveData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(data_);
                data_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbAdMix.internal_static_ad_Interactive_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbAdMix.internal_static_ad_Interactive_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Interactive.class, Interactive.Builder.class);
    }

    public static com.google.protobuf.Parser<Interactive> PARSER =
        new com.google.protobuf.AbstractParser<Interactive>() {
      public Interactive parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Interactive(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Interactive> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getType() {
      return type_;
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private InteractiveData data_;
    public boolean hasData() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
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
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, data_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, data_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Interactive parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Interactive parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Interactive parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Interactive parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Interactive parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Interactive parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Interactive parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Interactive parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Interactive parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Interactive parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Interactive prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        InteractiveOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbAdMix.internal_static_ad_Interactive_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbAdMix.internal_static_ad_Interactive_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Interactive.class, Interactive.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getDataFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (dataBuilder_ == null) {
          data_ = InteractiveData.getDefaultInstance();
        } else {
          dataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdMix.internal_static_ad_Interactive_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (dataBuilder_ == null) {
          result.data_ = data_;
        } else {
          result.data_ = dataBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Interactive) {
          return mergeFrom((Interactive)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Interactive other) {
        if (other == Interactive.getDefaultInstance()) return this;
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasData()) {
          mergeData(other.getData());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      private int bitField0_;

      private int type_ ;
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        onChanged();
        return this;
      }

      private InteractiveData data_ = InteractiveData.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          InteractiveData, InteractiveData.Builder, InteractiveDataOrBuilder> dataBuilder_;
      public boolean hasData() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public InteractiveData getData() {
        if (dataBuilder_ == null) {
          return data_;
        } else {
          return dataBuilder_.getMessage();
        }
      }
      public Builder setData(InteractiveData value) {
        if (dataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          data_ = value;
          onChanged();
        } else {
          dataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setData(
          InteractiveData.Builder builderForValue) {
        if (dataBuilder_ == null) {
          data_ = builderForValue.build();
          onChanged();
        } else {
          dataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeData(InteractiveData value) {
        if (dataBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              data_ != InteractiveData.getDefaultInstance()) {
            data_ =
              InteractiveData.newBuilder(data_).mergeFrom(value).buildPartial();
          } else {
            data_ = value;
          }
          onChanged();
        } else {
          dataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearData() {
        if (dataBuilder_ == null) {
          data_ = InteractiveData.getDefaultInstance();
          onChanged();
        } else {
          dataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      public InteractiveData.Builder getDataBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getDataFieldBuilder().getBuilder();
      }
      public InteractiveDataOrBuilder getDataOrBuilder() {
        if (dataBuilder_ != null) {
          return dataBuilder_.getMessageOrBuilder();
        } else {
          return data_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          InteractiveData, InteractiveData.Builder, InteractiveDataOrBuilder> 
          getDataFieldBuilder() {
        if (dataBuilder_ == null) {
          dataBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              InteractiveData, InteractiveData.Builder, InteractiveDataOrBuilder>(
                  getData(),
                  getParentForChildren(),
                  isClean());
          data_ = null;
        }
        return dataBuilder_;
      }
    }

    static {
      defaultInstance = new Interactive(true);
      defaultInstance.initFields();
    }
  }

  public interface MixAdOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
    boolean hasTypeCode();
    java.lang.String getTypeCode();
    com.google.protobuf.ByteString
        getTypeCodeBytes();
    boolean hasStyleCode();
    java.lang.String getStyleCode();
    com.google.protobuf.ByteString
        getStyleCodeBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasSubTitle();
    java.lang.String getSubTitle();
    com.google.protobuf.ByteString
        getSubTitleBytes();
    boolean hasTargetUrl();
    java.lang.String getTargetUrl();
    com.google.protobuf.ByteString
        getTargetUrlBytes();
    java.util.List<Mat> 
        getMatsList();
    Mat getMats(int index);
    int getMatsCount();
    java.util.List<? extends MatOrBuilder> 
        getMatsOrBuilderList();
    MatOrBuilder getMatsOrBuilder(
        int index);
    boolean hasBtnText();
    java.lang.String getBtnText();
    com.google.protobuf.ByteString
        getBtnTextBytes();
    boolean hasDplUrl();
    java.lang.String getDplUrl();
    com.google.protobuf.ByteString
        getDplUrlBytes();
    boolean hasInstantUrl();
    java.lang.String getInstantUrl();
    com.google.protobuf.ByteString
        getInstantUrlBytes();
    boolean hasVideoUrl();
    java.lang.String getVideoUrl();
    com.google.protobuf.ByteString
        getVideoUrlBytes();
    boolean hasVideoDuration();
    int getVideoDuration();
    boolean hasPkg();
    java.lang.String getPkg();
    com.google.protobuf.ByteString
        getPkgBytes();
    boolean hasAppSize();
    long getAppSize();
    java.util.List<Track> 
        getTracksList();
    Track getTracks(int index);
    int getTracksCount();
    java.util.List<? extends TrackOrBuilder> 
        getTracksOrBuilderList();
    TrackOrBuilder getTracksOrBuilder(
        int index);
    boolean hasTraceId();
    java.lang.String getTraceId();
    com.google.protobuf.ByteString
        getTraceIdBytes();
    boolean hasChannel();
    java.lang.String getChannel();
    com.google.protobuf.ByteString
        getChannelBytes();
    boolean hasBizType();
    int getBizType();
    java.util.List<BlockingTag> 
        getBlockingTagsList();
    BlockingTag getBlockingTags(int index);
    int getBlockingTagsCount();
    java.util.List<? extends BlockingTagOrBuilder> 
        getBlockingTagsOrBuilderList();
    BlockingTagOrBuilder getBlockingTagsOrBuilder(
        int index);
    boolean hasVideoActionType();
    int getVideoActionType();
    boolean hasFallbackMark();
    long getFallbackMark();
    boolean hasAppId();
    long getAppId();
    boolean hasDownloadToken();
    java.lang.String getDownloadToken();
    com.google.protobuf.ByteString
        getDownloadTokenBytes();
    boolean hasPrivacyJump();
    java.lang.String getPrivacyJump();
    com.google.protobuf.ByteString
        getPrivacyJumpBytes();
    boolean hasVersionName();
    java.lang.String getVersionName();
    com.google.protobuf.ByteString
        getVersionNameBytes();
    boolean hasPermissionJump();
    java.lang.String getPermissionJump();
    com.google.protobuf.ByteString
        getPermissionJumpBytes();
    boolean hasDeveloper();
    java.lang.String getDeveloper();
    com.google.protobuf.ByteString
        getDeveloperBytes();
    boolean hasOneWordDesc();
    java.lang.String getOneWordDesc();
    com.google.protobuf.ByteString
        getOneWordDescBytes();
    boolean hasAppName();
    java.lang.String getAppName();
    com.google.protobuf.ByteString
        getAppNameBytes();
    boolean hasAdLogo();
    Mat getAdLogo();
    MatOrBuilder getAdLogoOrBuilder();
    boolean hasAdText();
    java.lang.String getAdText();
    com.google.protobuf.ByteString
        getAdTextBytes();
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
    com.google.protobuf.ByteString
        getAdSourceBytes();
    boolean hasViewCnt();
    int getViewCnt();
    boolean hasRequestId();
    java.lang.String getRequestId();
    com.google.protobuf.ByteString
        getRequestIdBytes();
    boolean hasAppDescUrl();
    java.lang.String getAppDescUrl();
    com.google.protobuf.ByteString
        getAppDescUrlBytes();
    boolean hasWechatAppletId();
    java.lang.String getWechatAppletId();
    com.google.protobuf.ByteString
        getWechatAppletIdBytes();
    boolean hasWechatAppletPath();
    java.lang.String getWechatAppletPath();
    com.google.protobuf.ByteString
        getWechatAppletPathBytes();
    java.util.List<Item> 
        getSubItemList();
    Item getSubItem(int index);
    int getSubItemCount();
    java.util.List<? extends ItemOrBuilder> 
        getSubItemOrBuilderList();
    ItemOrBuilder getSubItemOrBuilder(
        int index);
    boolean hasItemType();
    int getItemType();
    boolean hasInteractive();
    Interactive getInteractive();
    InteractiveOrBuilder getInteractiveOrBuilder();
  }
  public static final class MixAd extends
      com.google.protobuf.GeneratedMessage implements
      MixAdOrBuilder {
    private MixAd(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private MixAd(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final MixAd defaultInstance;
    public static MixAd getDefaultInstance() {
      return defaultInstance;
    }

    public MixAd getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private MixAd(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      int mutable_bitField1_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              id_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              typeCode_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              styleCode_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              title_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              subTitle_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              targetUrl_ = bs;
              break;
            }
            case 58: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                mats_ = new java.util.ArrayList<Mat>();
                mutable_bitField0_ |= 0x00000040;
              }
              mats_.add(input.readMessage(Mat.PARSER, extensionRegistry));
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              btnText_ = bs;
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              dplUrl_ = bs;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              instantUrl_ = bs;
              break;
            }
            case 90: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              videoUrl_ = bs;
              break;
            }
            case 96: {
              bitField0_ |= 0x00000400;
              videoDuration_ = input.readInt32();
              break;
            }
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              pkg_ = bs;
              break;
            }
            case 112: {
              bitField0_ |= 0x00001000;
              appSize_ = input.readInt64();
              break;
            }
            case 122: {
              if (!((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                tracks_ = new java.util.ArrayList<Track>();
                mutable_bitField0_ |= 0x00004000;
              }
              tracks_.add(input.readMessage(Track.PARSER, extensionRegistry));
              break;
            }
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              traceId_ = bs;
              break;
            }
            case 138: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00004000;
              channel_ = bs;
              break;
            }
            case 144: {
              bitField0_ |= 0x00008000;
              bizType_ = input.readInt32();
              break;
            }
            case 154: {
              if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                blockingTags_ = new java.util.ArrayList<BlockingTag>();
                mutable_bitField0_ |= 0x00040000;
              }
              blockingTags_.add(input.readMessage(BlockingTag.PARSER, extensionRegistry));
              break;
            }
            case 160: {
              bitField0_ |= 0x00010000;
              videoActionType_ = input.readInt32();
              break;
            }
            case 168: {
              bitField0_ |= 0x00020000;
              fallbackMark_ = input.readInt64();
              break;
            }
            case 176: {
              bitField0_ |= 0x00040000;
              appId_ = input.readInt64();
              break;
            }
            case 186: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00080000;
              downloadToken_ = bs;
              break;
            }
            case 194: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00100000;
              privacyJump_ = bs;
              break;
            }
            case 202: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00200000;
              versionName_ = bs;
              break;
            }
            case 210: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00400000;
              permissionJump_ = bs;
              break;
            }
            case 218: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00800000;
              developer_ = bs;
              break;
            }
            case 226: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x01000000;
              oneWordDesc_ = bs;
              break;
            }
            case 234: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x02000000;
              appName_ = bs;
              break;
            }
            case 242: {
              Mat.Builder subBuilder = null;
              if (((bitField0_ & 0x04000000) == 0x04000000)) {
                subBuilder = adLogo_.toBuilder();
              }
              adLogo_ = input.readMessage(Mat.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(adLogo_);
                adLogo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x04000000;
              break;
            }
            case 250: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x08000000;
              adText_ = bs;
              break;
            }
            case 258: {
              LiveInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x10000000) == 0x10000000)) {
                subBuilder = liveInfo_.toBuilder();
              }
              liveInfo_ = input.readMessage(LiveInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(liveInfo_);
                liveInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x10000000;
              break;
            }
            case 264: {
              bitField0_ |= 0x20000000;
              isAdvertorial_ = input.readBool();
              break;
            }
            case 274: {
              Ext.Builder subBuilder = null;
              if (((bitField0_ & 0x40000000) == 0x40000000)) {
                subBuilder = ext_.toBuilder();
              }
              ext_ = input.readMessage(Ext.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ext_);
                ext_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x40000000;
              break;
            }
            case 282: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x80000000;
              adSource_ = bs;
              break;
            }
            case 288: {
              bitField1_ |= 0x00000001;
              viewCnt_ = input.readInt32();
              break;
            }
            case 298: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000002;
              requestId_ = bs;
              break;
            }
            case 306: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000004;
              appDescUrl_ = bs;
              break;
            }
            case 314: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000008;
              wechatAppletId_ = bs;
              break;
            }
            case 322: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000010;
              wechatAppletPath_ = bs;
              break;
            }
            case 330: {
              if (!((mutable_bitField1_ & 0x00000100) == 0x00000100)) {
                subItem_ = new java.util.ArrayList<Item>();
                mutable_bitField1_ |= 0x00000100;
              }
              subItem_.add(input.readMessage(Item.PARSER, extensionRegistry));
              break;
            }
            case 336: {
              bitField1_ |= 0x00000020;
              itemType_ = input.readInt32();
              break;
            }
            case 346: {
              Interactive.Builder subBuilder = null;
              if (((bitField1_ & 0x00000040) == 0x00000040)) {
                subBuilder = interactive_.toBuilder();
              }
              interactive_ = input.readMessage(Interactive.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(interactive_);
                interactive_ = subBuilder.buildPartial();
              }
              bitField1_ |= 0x00000040;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          mats_ = java.util.Collections.unmodifiableList(mats_);
        }
        if (((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
          tracks_ = java.util.Collections.unmodifiableList(tracks_);
        }
        if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
          blockingTags_ = java.util.Collections.unmodifiableList(blockingTags_);
        }
        if (((mutable_bitField1_ & 0x00000100) == 0x00000100)) {
          subItem_ = java.util.Collections.unmodifiableList(subItem_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbAdMix.internal_static_ad_MixAd_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbAdMix.internal_static_ad_MixAd_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MixAd.class, MixAd.Builder.class);
    }

    public static com.google.protobuf.Parser<MixAd> PARSER =
        new com.google.protobuf.AbstractParser<MixAd>() {
      public MixAd parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new MixAd(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<MixAd> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    private int bitField1_;
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.Object id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getId() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TYPECODE_FIELD_NUMBER = 2;
    private java.lang.Object typeCode_;
    public boolean hasTypeCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getTypeCode() {
      java.lang.Object ref = typeCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          typeCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTypeCodeBytes() {
      java.lang.Object ref = typeCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        typeCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int STYLECODE_FIELD_NUMBER = 3;
    private java.lang.Object styleCode_;
    public boolean hasStyleCode() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getStyleCode() {
      java.lang.Object ref = styleCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          styleCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStyleCodeBytes() {
      java.lang.Object ref = styleCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        styleCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TITLE_FIELD_NUMBER = 4;
    private java.lang.Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getTitle() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTitleBytes() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        title_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SUBTITLE_FIELD_NUMBER = 5;
    private java.lang.Object subTitle_;
    public boolean hasSubTitle() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getSubTitle() {
      java.lang.Object ref = subTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          subTitle_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSubTitleBytes() {
      java.lang.Object ref = subTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        subTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TARGETURL_FIELD_NUMBER = 6;
    private java.lang.Object targetUrl_;
    public boolean hasTargetUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getTargetUrl() {
      java.lang.Object ref = targetUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          targetUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTargetUrlBytes() {
      java.lang.Object ref = targetUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        targetUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int MATS_FIELD_NUMBER = 7;
    private java.util.List<Mat> mats_;
    public java.util.List<Mat> getMatsList() {
      return mats_;
    }
    public java.util.List<? extends MatOrBuilder> 
        getMatsOrBuilderList() {
      return mats_;
    }
    public int getMatsCount() {
      return mats_.size();
    }
    public Mat getMats(int index) {
      return mats_.get(index);
    }
    public MatOrBuilder getMatsOrBuilder(
        int index) {
      return mats_.get(index);
    }

    public static final int BTNTEXT_FIELD_NUMBER = 8;
    private java.lang.Object btnText_;
    public boolean hasBtnText() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getBtnText() {
      java.lang.Object ref = btnText_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          btnText_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBtnTextBytes() {
      java.lang.Object ref = btnText_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        btnText_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DPLURL_FIELD_NUMBER = 9;
    private java.lang.Object dplUrl_;
    public boolean hasDplUrl() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getDplUrl() {
      java.lang.Object ref = dplUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dplUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDplUrlBytes() {
      java.lang.Object ref = dplUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        dplUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int INSTANTURL_FIELD_NUMBER = 10;
    private java.lang.Object instantUrl_;
    public boolean hasInstantUrl() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getInstantUrl() {
      java.lang.Object ref = instantUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          instantUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getInstantUrlBytes() {
      java.lang.Object ref = instantUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        instantUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIDEOURL_FIELD_NUMBER = 11;
    private java.lang.Object videoUrl_;
    public boolean hasVideoUrl() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getVideoUrl() {
      java.lang.Object ref = videoUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          videoUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVideoUrlBytes() {
      java.lang.Object ref = videoUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        videoUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIDEODURATION_FIELD_NUMBER = 12;
    private int videoDuration_;
    public boolean hasVideoDuration() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getVideoDuration() {
      return videoDuration_;
    }

    public static final int PKG_FIELD_NUMBER = 13;
    private java.lang.Object pkg_;
    public boolean hasPkg() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getPkg() {
      java.lang.Object ref = pkg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pkg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPkgBytes() {
      java.lang.Object ref = pkg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pkg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int APPSIZE_FIELD_NUMBER = 14;
    private long appSize_;
    public boolean hasAppSize() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public long getAppSize() {
      return appSize_;
    }

    public static final int TRACKS_FIELD_NUMBER = 15;
    private java.util.List<Track> tracks_;
    public java.util.List<Track> getTracksList() {
      return tracks_;
    }
    public java.util.List<? extends TrackOrBuilder> 
        getTracksOrBuilderList() {
      return tracks_;
    }
    public int getTracksCount() {
      return tracks_.size();
    }
    public Track getTracks(int index) {
      return tracks_.get(index);
    }
    public TrackOrBuilder getTracksOrBuilder(
        int index) {
      return tracks_.get(index);
    }

    public static final int TRACEID_FIELD_NUMBER = 16;
    private java.lang.Object traceId_;
    public boolean hasTraceId() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getTraceId() {
      java.lang.Object ref = traceId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          traceId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTraceIdBytes() {
      java.lang.Object ref = traceId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        traceId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CHANNEL_FIELD_NUMBER = 17;
    private java.lang.Object channel_;
    public boolean hasChannel() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getChannel() {
      java.lang.Object ref = channel_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          channel_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChannelBytes() {
      java.lang.Object ref = channel_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        channel_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BIZTYPE_FIELD_NUMBER = 18;
    private int bizType_;
    public boolean hasBizType() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public int getBizType() {
      return bizType_;
    }

    public static final int BLOCKINGTAGS_FIELD_NUMBER = 19;
    private java.util.List<BlockingTag> blockingTags_;
    public java.util.List<BlockingTag> getBlockingTagsList() {
      return blockingTags_;
    }
    public java.util.List<? extends BlockingTagOrBuilder> 
        getBlockingTagsOrBuilderList() {
      return blockingTags_;
    }
    public int getBlockingTagsCount() {
      return blockingTags_.size();
    }
    public BlockingTag getBlockingTags(int index) {
      return blockingTags_.get(index);
    }
    public BlockingTagOrBuilder getBlockingTagsOrBuilder(
        int index) {
      return blockingTags_.get(index);
    }

    public static final int VIDEOACTIONTYPE_FIELD_NUMBER = 20;
    private int videoActionType_;
    public boolean hasVideoActionType() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public int getVideoActionType() {
      return videoActionType_;
    }

    public static final int FALLBACKMARK_FIELD_NUMBER = 21;
    private long fallbackMark_;
    public boolean hasFallbackMark() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public long getFallbackMark() {
      return fallbackMark_;
    }

    public static final int APPID_FIELD_NUMBER = 22;
    private long appId_;
    public boolean hasAppId() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public long getAppId() {
      return appId_;
    }

    public static final int DOWNLOADTOKEN_FIELD_NUMBER = 23;
    private java.lang.Object downloadToken_;
    public boolean hasDownloadToken() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public java.lang.String getDownloadToken() {
      java.lang.Object ref = downloadToken_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          downloadToken_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDownloadTokenBytes() {
      java.lang.Object ref = downloadToken_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        downloadToken_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PRIVACYJUMP_FIELD_NUMBER = 24;
    private java.lang.Object privacyJump_;
    public boolean hasPrivacyJump() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public java.lang.String getPrivacyJump() {
      java.lang.Object ref = privacyJump_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          privacyJump_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPrivacyJumpBytes() {
      java.lang.Object ref = privacyJump_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        privacyJump_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VERSIONNAME_FIELD_NUMBER = 25;
    private java.lang.Object versionName_;
    public boolean hasVersionName() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public java.lang.String getVersionName() {
      java.lang.Object ref = versionName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          versionName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVersionNameBytes() {
      java.lang.Object ref = versionName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        versionName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PERMISSIONJUMP_FIELD_NUMBER = 26;
    private java.lang.Object permissionJump_;
    public boolean hasPermissionJump() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public java.lang.String getPermissionJump() {
      java.lang.Object ref = permissionJump_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          permissionJump_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPermissionJumpBytes() {
      java.lang.Object ref = permissionJump_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        permissionJump_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DEVELOPER_FIELD_NUMBER = 27;
    private java.lang.Object developer_;
    public boolean hasDeveloper() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public java.lang.String getDeveloper() {
      java.lang.Object ref = developer_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          developer_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDeveloperBytes() {
      java.lang.Object ref = developer_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        developer_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ONEWORDDESC_FIELD_NUMBER = 28;
    private java.lang.Object oneWordDesc_;
    public boolean hasOneWordDesc() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public java.lang.String getOneWordDesc() {
      java.lang.Object ref = oneWordDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          oneWordDesc_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOneWordDescBytes() {
      java.lang.Object ref = oneWordDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        oneWordDesc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int APPNAME_FIELD_NUMBER = 29;
    private java.lang.Object appName_;
    public boolean hasAppName() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public java.lang.String getAppName() {
      java.lang.Object ref = appName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAppNameBytes() {
      java.lang.Object ref = appName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        appName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ADLOGO_FIELD_NUMBER = 30;
    private Mat adLogo_;
    public boolean hasAdLogo() {
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public Mat getAdLogo() {
      return adLogo_;
    }
    public MatOrBuilder getAdLogoOrBuilder() {
      return adLogo_;
    }

    public static final int ADTEXT_FIELD_NUMBER = 31;
    private java.lang.Object adText_;
    public boolean hasAdText() {
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    public java.lang.String getAdText() {
      java.lang.Object ref = adText_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adText_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAdTextBytes() {
      java.lang.Object ref = adText_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        adText_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LIVEINFO_FIELD_NUMBER = 32;
    private LiveInfo liveInfo_;
    public boolean hasLiveInfo() {
      return ((bitField0_ & 0x10000000) == 0x10000000);
    }
    public LiveInfo getLiveInfo() {
      return liveInfo_;
    }
    public LiveInfoOrBuilder getLiveInfoOrBuilder() {
      return liveInfo_;
    }

    public static final int ISADVERTORIAL_FIELD_NUMBER = 33;
    private boolean isAdvertorial_;
    public boolean hasIsAdvertorial() {
      return ((bitField0_ & 0x20000000) == 0x20000000);
    }
    public boolean getIsAdvertorial() {
      return isAdvertorial_;
    }

    public static final int EXT_FIELD_NUMBER = 34;
    private Ext ext_;
    public boolean hasExt() {
      return ((bitField0_ & 0x40000000) == 0x40000000);
    }
    public Ext getExt() {
      return ext_;
    }
    public ExtOrBuilder getExtOrBuilder() {
      return ext_;
    }

    public static final int ADSOURCE_FIELD_NUMBER = 35;
    private java.lang.Object adSource_;
    public boolean hasAdSource() {
      return ((bitField0_ & 0x80000000) == 0x80000000);
    }
    public java.lang.String getAdSource() {
      java.lang.Object ref = adSource_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adSource_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAdSourceBytes() {
      java.lang.Object ref = adSource_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        adSource_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIEWCNT_FIELD_NUMBER = 36;
    private int viewCnt_;
    public boolean hasViewCnt() {
      return ((bitField1_ & 0x00000001) == 0x00000001);
    }
    public int getViewCnt() {
      return viewCnt_;
    }

    public static final int REQUESTID_FIELD_NUMBER = 37;
    private java.lang.Object requestId_;
    public boolean hasRequestId() {
      return ((bitField1_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getRequestId() {
      java.lang.Object ref = requestId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          requestId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      java.lang.Object ref = requestId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        requestId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int APPDESCURL_FIELD_NUMBER = 38;
    private java.lang.Object appDescUrl_;
    public boolean hasAppDescUrl() {
      return ((bitField1_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getAppDescUrl() {
      java.lang.Object ref = appDescUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appDescUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAppDescUrlBytes() {
      java.lang.Object ref = appDescUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        appDescUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int WECHATAPPLETID_FIELD_NUMBER = 39;
    private java.lang.Object wechatAppletId_;
    public boolean hasWechatAppletId() {
      return ((bitField1_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getWechatAppletId() {
      java.lang.Object ref = wechatAppletId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          wechatAppletId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getWechatAppletIdBytes() {
      java.lang.Object ref = wechatAppletId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        wechatAppletId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int WECHATAPPLETPATH_FIELD_NUMBER = 40;
    private java.lang.Object wechatAppletPath_;
    public boolean hasWechatAppletPath() {
      return ((bitField1_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getWechatAppletPath() {
      java.lang.Object ref = wechatAppletPath_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          wechatAppletPath_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getWechatAppletPathBytes() {
      java.lang.Object ref = wechatAppletPath_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        wechatAppletPath_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SUBITEM_FIELD_NUMBER = 41;
    private java.util.List<Item> subItem_;
    public java.util.List<Item> getSubItemList() {
      return subItem_;
    }
    public java.util.List<? extends ItemOrBuilder> 
        getSubItemOrBuilderList() {
      return subItem_;
    }
    public int getSubItemCount() {
      return subItem_.size();
    }
    public Item getSubItem(int index) {
      return subItem_.get(index);
    }
    public ItemOrBuilder getSubItemOrBuilder(
        int index) {
      return subItem_.get(index);
    }

    public static final int ITEMTYPE_FIELD_NUMBER = 42;
    private int itemType_;
    public boolean hasItemType() {
      return ((bitField1_ & 0x00000020) == 0x00000020);
    }
    public int getItemType() {
      return itemType_;
    }

    public static final int INTERACTIVE_FIELD_NUMBER = 43;
    private Interactive interactive_;
    public boolean hasInteractive() {
      return ((bitField1_ & 0x00000040) == 0x00000040);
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
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTypeCodeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getStyleCodeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSubTitleBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getTargetUrlBytes());
      }
      for (int i = 0; i < mats_.size(); i++) {
        output.writeMessage(7, mats_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(8, getBtnTextBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(9, getDplUrlBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(10, getInstantUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(11, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(12, videoDuration_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(13, getPkgBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt64(14, appSize_);
      }
      for (int i = 0; i < tracks_.size(); i++) {
        output.writeMessage(15, tracks_.get(i));
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(16, getTraceIdBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(17, getChannelBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeInt32(18, bizType_);
      }
      for (int i = 0; i < blockingTags_.size(); i++) {
        output.writeMessage(19, blockingTags_.get(i));
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt32(20, videoActionType_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt64(21, fallbackMark_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt64(22, appId_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeBytes(23, getDownloadTokenBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(24, getPrivacyJumpBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(25, getVersionNameBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(26, getPermissionJumpBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(27, getDeveloperBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeBytes(28, getOneWordDescBytes());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeBytes(29, getAppNameBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeMessage(30, adLogo_);
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeBytes(31, getAdTextBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.writeMessage(32, liveInfo_);
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.writeBool(33, isAdvertorial_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        output.writeMessage(34, ext_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.writeBytes(35, getAdSourceBytes());
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(36, viewCnt_);
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(37, getRequestIdBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(38, getAppDescUrlBytes());
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(39, getWechatAppletIdBytes());
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(40, getWechatAppletPathBytes());
      }
      for (int i = 0; i < subItem_.size(); i++) {
        output.writeMessage(41, subItem_.get(i));
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(42, itemType_);
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(43, interactive_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTypeCodeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getStyleCodeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSubTitleBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getTargetUrlBytes());
      }
      for (int i = 0; i < mats_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, mats_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getBtnTextBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getDplUrlBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getInstantUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getVideoUrlBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, videoDuration_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getPkgBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(14, appSize_);
      }
      for (int i = 0; i < tracks_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(15, tracks_.get(i));
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getTraceIdBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(17, getChannelBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(18, bizType_);
      }
      for (int i = 0; i < blockingTags_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, blockingTags_.get(i));
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(20, videoActionType_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(21, fallbackMark_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(22, appId_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(23, getDownloadTokenBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(24, getPrivacyJumpBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(25, getVersionNameBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(26, getPermissionJumpBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(27, getDeveloperBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(28, getOneWordDescBytes());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(29, getAppNameBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(30, adLogo_);
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(31, getAdTextBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(32, liveInfo_);
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(33, isAdvertorial_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(34, ext_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(35, getAdSourceBytes());
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(36, viewCnt_);
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(37, getRequestIdBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(38, getAppDescUrlBytes());
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(39, getWechatAppletIdBytes());
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(40, getWechatAppletPathBytes());
      }
      for (int i = 0; i < subItem_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(41, subItem_.get(i));
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(42, itemType_);
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(43, interactive_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static MixAd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MixAd parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MixAd parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MixAd parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MixAd parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MixAd parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MixAd parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MixAd parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MixAd parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MixAd parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MixAd prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        MixAdOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbAdMix.internal_static_ad_MixAd_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbAdMix.internal_static_ad_MixAd_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MixAd.class, MixAd.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getMatsFieldBuilder();
          getTracksFieldBuilder();
          getBlockingTagsFieldBuilder();
          getAdLogoFieldBuilder();
          getLiveInfoFieldBuilder();
          getExtFieldBuilder();
          getSubItemFieldBuilder();
          getInteractiveFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        typeCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        styleCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        subTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        targetUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        if (matsBuilder_ == null) {
          mats_ = java.util.Collections.emptyList();
        } else {
          matsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        btnText_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        dplUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        instantUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        videoUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        videoDuration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        pkg_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        appSize_ = 0L;
        bitField0_ = (bitField0_ & ~0x00002000);
        if (tracksBuilder_ == null) {
          tracks_ = java.util.Collections.emptyList();
        } else {
          tracksBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        traceId_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        channel_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        bizType_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        if (blockingTagsBuilder_ == null) {
          blockingTags_ = java.util.Collections.emptyList();
        } else {
          blockingTagsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        videoActionType_ = 0;
        bitField0_ = (bitField0_ & ~0x00080000);
        fallbackMark_ = 0L;
        bitField0_ = (bitField0_ & ~0x00100000);
        appId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00200000);
        downloadToken_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        privacyJump_ = "";
        bitField0_ = (bitField0_ & ~0x00800000);
        versionName_ = "";
        bitField0_ = (bitField0_ & ~0x01000000);
        permissionJump_ = "";
        bitField0_ = (bitField0_ & ~0x02000000);
        developer_ = "";
        bitField0_ = (bitField0_ & ~0x04000000);
        oneWordDesc_ = "";
        bitField0_ = (bitField0_ & ~0x08000000);
        appName_ = "";
        bitField0_ = (bitField0_ & ~0x10000000);
        if (adLogoBuilder_ == null) {
          adLogo_ = Mat.getDefaultInstance();
        } else {
          adLogoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x20000000);
        adText_ = "";
        bitField0_ = (bitField0_ & ~0x40000000);
        if (liveInfoBuilder_ == null) {
          liveInfo_ = LiveInfo.getDefaultInstance();
        } else {
          liveInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x80000000);
        isAdvertorial_ = false;
        bitField1_ = (bitField1_ & ~0x00000001);
        if (extBuilder_ == null) {
          ext_ = Ext.getDefaultInstance();
        } else {
          extBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000002);
        adSource_ = "";
        bitField1_ = (bitField1_ & ~0x00000004);
        viewCnt_ = 0;
        bitField1_ = (bitField1_ & ~0x00000008);
        requestId_ = "";
        bitField1_ = (bitField1_ & ~0x00000010);
        appDescUrl_ = "";
        bitField1_ = (bitField1_ & ~0x00000020);
        wechatAppletId_ = "";
        bitField1_ = (bitField1_ & ~0x00000040);
        wechatAppletPath_ = "";
        bitField1_ = (bitField1_ & ~0x00000080);
        if (subItemBuilder_ == null) {
          subItem_ = java.util.Collections.emptyList();
        } else {
          subItemBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000100);
        itemType_ = 0;
        bitField1_ = (bitField1_ & ~0x00000200);
        if (interactiveBuilder_ == null) {
          interactive_ = Interactive.getDefaultInstance();
        } else {
          interactiveBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000400);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdMix.internal_static_ad_MixAd_descriptor;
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
        int from_bitField0_ = bitField0_;
        int from_bitField1_ = bitField1_;
        int to_bitField0_ = 0;
        int to_bitField1_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.typeCode_ = typeCode_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.styleCode_ = styleCode_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.subTitle_ = subTitle_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.targetUrl_ = targetUrl_;
        if (matsBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            mats_ = java.util.Collections.unmodifiableList(mats_);
            bitField0_ = (bitField0_ & ~0x00000040);
          }
          result.mats_ = mats_;
        } else {
          result.mats_ = matsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.btnText_ = btnText_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        result.dplUrl_ = dplUrl_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        result.instantUrl_ = instantUrl_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000200;
        }
        result.videoUrl_ = videoUrl_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000400;
        }
        result.videoDuration_ = videoDuration_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.pkg_ = pkg_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.appSize_ = appSize_;
        if (tracksBuilder_ == null) {
          if (((bitField0_ & 0x00004000) == 0x00004000)) {
            tracks_ = java.util.Collections.unmodifiableList(tracks_);
            bitField0_ = (bitField0_ & ~0x00004000);
          }
          result.tracks_ = tracks_;
        } else {
          result.tracks_ = tracksBuilder_.build();
        }
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.traceId_ = traceId_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.channel_ = channel_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.bizType_ = bizType_;
        if (blockingTagsBuilder_ == null) {
          if (((bitField0_ & 0x00040000) == 0x00040000)) {
            blockingTags_ = java.util.Collections.unmodifiableList(blockingTags_);
            bitField0_ = (bitField0_ & ~0x00040000);
          }
          result.blockingTags_ = blockingTags_;
        } else {
          result.blockingTags_ = blockingTagsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.videoActionType_ = videoActionType_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.fallbackMark_ = fallbackMark_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.downloadToken_ = downloadToken_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.privacyJump_ = privacyJump_;
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.versionName_ = versionName_;
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.permissionJump_ = permissionJump_;
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x00800000;
        }
        result.developer_ = developer_;
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x01000000;
        }
        result.oneWordDesc_ = oneWordDesc_;
        if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
          to_bitField0_ |= 0x02000000;
        }
        result.appName_ = appName_;
        if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
          to_bitField0_ |= 0x04000000;
        }
        if (adLogoBuilder_ == null) {
          result.adLogo_ = adLogo_;
        } else {
          result.adLogo_ = adLogoBuilder_.build();
        }
        if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
          to_bitField0_ |= 0x08000000;
        }
        result.adText_ = adText_;
        if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
          to_bitField0_ |= 0x10000000;
        }
        if (liveInfoBuilder_ == null) {
          result.liveInfo_ = liveInfo_;
        } else {
          result.liveInfo_ = liveInfoBuilder_.build();
        }
        if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x20000000;
        }
        result.isAdvertorial_ = isAdvertorial_;
        if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x40000000;
        }
        if (extBuilder_ == null) {
          result.ext_ = ext_;
        } else {
          result.ext_ = extBuilder_.build();
        }
        if (((from_bitField1_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x80000000;
        }
        result.adSource_ = adSource_;
        if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
          to_bitField1_ |= 0x00000001;
        }
        result.viewCnt_ = viewCnt_;
        if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
          to_bitField1_ |= 0x00000002;
        }
        result.requestId_ = requestId_;
        if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
          to_bitField1_ |= 0x00000004;
        }
        result.appDescUrl_ = appDescUrl_;
        if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
          to_bitField1_ |= 0x00000008;
        }
        result.wechatAppletId_ = wechatAppletId_;
        if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
          to_bitField1_ |= 0x00000010;
        }
        result.wechatAppletPath_ = wechatAppletPath_;
        if (subItemBuilder_ == null) {
          if (((bitField1_ & 0x00000100) == 0x00000100)) {
            subItem_ = java.util.Collections.unmodifiableList(subItem_);
            bitField1_ = (bitField1_ & ~0x00000100);
          }
          result.subItem_ = subItem_;
        } else {
          result.subItem_ = subItemBuilder_.build();
        }
        if (((from_bitField1_ & 0x00000200) == 0x00000200)) {
          to_bitField1_ |= 0x00000020;
        }
        result.itemType_ = itemType_;
        if (((from_bitField1_ & 0x00000400) == 0x00000400)) {
          to_bitField1_ |= 0x00000040;
        }
        if (interactiveBuilder_ == null) {
          result.interactive_ = interactive_;
        } else {
          result.interactive_ = interactiveBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        result.bitField1_ = to_bitField1_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof MixAd) {
          return mergeFrom((MixAd)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(MixAd other) {
        if (other == MixAd.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasTypeCode()) {
          bitField0_ |= 0x00000002;
          typeCode_ = other.typeCode_;
          onChanged();
        }
        if (other.hasStyleCode()) {
          bitField0_ |= 0x00000004;
          styleCode_ = other.styleCode_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000008;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasSubTitle()) {
          bitField0_ |= 0x00000010;
          subTitle_ = other.subTitle_;
          onChanged();
        }
        if (other.hasTargetUrl()) {
          bitField0_ |= 0x00000020;
          targetUrl_ = other.targetUrl_;
          onChanged();
        }
        if (matsBuilder_ == null) {
          if (!other.mats_.isEmpty()) {
            if (mats_.isEmpty()) {
              mats_ = other.mats_;
              bitField0_ = (bitField0_ & ~0x00000040);
            } else {
              ensureMatsIsMutable();
              mats_.addAll(other.mats_);
            }
            onChanged();
          }
        } else {
          if (!other.mats_.isEmpty()) {
            if (matsBuilder_.isEmpty()) {
              matsBuilder_.dispose();
              matsBuilder_ = null;
              mats_ = other.mats_;
              bitField0_ = (bitField0_ & ~0x00000040);
              matsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getMatsFieldBuilder() : null;
            } else {
              matsBuilder_.addAllMessages(other.mats_);
            }
          }
        }
        if (other.hasBtnText()) {
          bitField0_ |= 0x00000080;
          btnText_ = other.btnText_;
          onChanged();
        }
        if (other.hasDplUrl()) {
          bitField0_ |= 0x00000100;
          dplUrl_ = other.dplUrl_;
          onChanged();
        }
        if (other.hasInstantUrl()) {
          bitField0_ |= 0x00000200;
          instantUrl_ = other.instantUrl_;
          onChanged();
        }
        if (other.hasVideoUrl()) {
          bitField0_ |= 0x00000400;
          videoUrl_ = other.videoUrl_;
          onChanged();
        }
        if (other.hasVideoDuration()) {
          setVideoDuration(other.getVideoDuration());
        }
        if (other.hasPkg()) {
          bitField0_ |= 0x00001000;
          pkg_ = other.pkg_;
          onChanged();
        }
        if (other.hasAppSize()) {
          setAppSize(other.getAppSize());
        }
        if (tracksBuilder_ == null) {
          if (!other.tracks_.isEmpty()) {
            if (tracks_.isEmpty()) {
              tracks_ = other.tracks_;
              bitField0_ = (bitField0_ & ~0x00004000);
            } else {
              ensureTracksIsMutable();
              tracks_.addAll(other.tracks_);
            }
            onChanged();
          }
        } else {
          if (!other.tracks_.isEmpty()) {
            if (tracksBuilder_.isEmpty()) {
              tracksBuilder_.dispose();
              tracksBuilder_ = null;
              tracks_ = other.tracks_;
              bitField0_ = (bitField0_ & ~0x00004000);
              tracksBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getTracksFieldBuilder() : null;
            } else {
              tracksBuilder_.addAllMessages(other.tracks_);
            }
          }
        }
        if (other.hasTraceId()) {
          bitField0_ |= 0x00008000;
          traceId_ = other.traceId_;
          onChanged();
        }
        if (other.hasChannel()) {
          bitField0_ |= 0x00010000;
          channel_ = other.channel_;
          onChanged();
        }
        if (other.hasBizType()) {
          setBizType(other.getBizType());
        }
        if (blockingTagsBuilder_ == null) {
          if (!other.blockingTags_.isEmpty()) {
            if (blockingTags_.isEmpty()) {
              blockingTags_ = other.blockingTags_;
              bitField0_ = (bitField0_ & ~0x00040000);
            } else {
              ensureBlockingTagsIsMutable();
              blockingTags_.addAll(other.blockingTags_);
            }
            onChanged();
          }
        } else {
          if (!other.blockingTags_.isEmpty()) {
            if (blockingTagsBuilder_.isEmpty()) {
              blockingTagsBuilder_.dispose();
              blockingTagsBuilder_ = null;
              blockingTags_ = other.blockingTags_;
              bitField0_ = (bitField0_ & ~0x00040000);
              blockingTagsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getBlockingTagsFieldBuilder() : null;
            } else {
              blockingTagsBuilder_.addAllMessages(other.blockingTags_);
            }
          }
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
          bitField0_ |= 0x00400000;
          downloadToken_ = other.downloadToken_;
          onChanged();
        }
        if (other.hasPrivacyJump()) {
          bitField0_ |= 0x00800000;
          privacyJump_ = other.privacyJump_;
          onChanged();
        }
        if (other.hasVersionName()) {
          bitField0_ |= 0x01000000;
          versionName_ = other.versionName_;
          onChanged();
        }
        if (other.hasPermissionJump()) {
          bitField0_ |= 0x02000000;
          permissionJump_ = other.permissionJump_;
          onChanged();
        }
        if (other.hasDeveloper()) {
          bitField0_ |= 0x04000000;
          developer_ = other.developer_;
          onChanged();
        }
        if (other.hasOneWordDesc()) {
          bitField0_ |= 0x08000000;
          oneWordDesc_ = other.oneWordDesc_;
          onChanged();
        }
        if (other.hasAppName()) {
          bitField0_ |= 0x10000000;
          appName_ = other.appName_;
          onChanged();
        }
        if (other.hasAdLogo()) {
          mergeAdLogo(other.getAdLogo());
        }
        if (other.hasAdText()) {
          bitField0_ |= 0x40000000;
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
          bitField1_ |= 0x00000004;
          adSource_ = other.adSource_;
          onChanged();
        }
        if (other.hasViewCnt()) {
          setViewCnt(other.getViewCnt());
        }
        if (other.hasRequestId()) {
          bitField1_ |= 0x00000010;
          requestId_ = other.requestId_;
          onChanged();
        }
        if (other.hasAppDescUrl()) {
          bitField1_ |= 0x00000020;
          appDescUrl_ = other.appDescUrl_;
          onChanged();
        }
        if (other.hasWechatAppletId()) {
          bitField1_ |= 0x00000040;
          wechatAppletId_ = other.wechatAppletId_;
          onChanged();
        }
        if (other.hasWechatAppletPath()) {
          bitField1_ |= 0x00000080;
          wechatAppletPath_ = other.wechatAppletPath_;
          onChanged();
        }
        if (subItemBuilder_ == null) {
          if (!other.subItem_.isEmpty()) {
            if (subItem_.isEmpty()) {
              subItem_ = other.subItem_;
              bitField1_ = (bitField1_ & ~0x00000100);
            } else {
              ensureSubItemIsMutable();
              subItem_.addAll(other.subItem_);
            }
            onChanged();
          }
        } else {
          if (!other.subItem_.isEmpty()) {
            if (subItemBuilder_.isEmpty()) {
              subItemBuilder_.dispose();
              subItemBuilder_ = null;
              subItem_ = other.subItem_;
              bitField1_ = (bitField1_ & ~0x00000100);
              subItemBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSubItemFieldBuilder() : null;
            } else {
              subItemBuilder_.addAllMessages(other.subItem_);
            }
          }
        }
        if (other.hasItemType()) {
          setItemType(other.getItemType());
        }
        if (other.hasInteractive()) {
          mergeInteractive(other.getInteractive());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
      private int bitField0_;
      private int bitField1_;

      private java.lang.Object id_ = "";
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getId() {
        java.lang.Object ref = id_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            id_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIdBytes() {
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          id_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object typeCode_ = "";
      public boolean hasTypeCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getTypeCode() {
        java.lang.Object ref = typeCode_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            typeCode_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTypeCodeBytes() {
        java.lang.Object ref = typeCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          typeCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTypeCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        typeCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearTypeCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        typeCode_ = getDefaultInstance().getTypeCode();
        onChanged();
        return this;
      }
      public Builder setTypeCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        typeCode_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object styleCode_ = "";
      public boolean hasStyleCode() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getStyleCode() {
        java.lang.Object ref = styleCode_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            styleCode_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStyleCodeBytes() {
        java.lang.Object ref = styleCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          styleCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStyleCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        styleCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearStyleCode() {
        bitField0_ = (bitField0_ & ~0x00000004);
        styleCode_ = getDefaultInstance().getStyleCode();
        onChanged();
        return this;
      }
      public Builder setStyleCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        styleCode_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            title_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          title_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000008);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        title_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object subTitle_ = "";
      public boolean hasSubTitle() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getSubTitle() {
        java.lang.Object ref = subTitle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            subTitle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSubTitleBytes() {
        java.lang.Object ref = subTitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          subTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSubTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        subTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubTitle() {
        bitField0_ = (bitField0_ & ~0x00000010);
        subTitle_ = getDefaultInstance().getSubTitle();
        onChanged();
        return this;
      }
      public Builder setSubTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        subTitle_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object targetUrl_ = "";
      public boolean hasTargetUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getTargetUrl() {
        java.lang.Object ref = targetUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            targetUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTargetUrlBytes() {
        java.lang.Object ref = targetUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          targetUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTargetUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        targetUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearTargetUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        targetUrl_ = getDefaultInstance().getTargetUrl();
        onChanged();
        return this;
      }
      public Builder setTargetUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        targetUrl_ = value;
        onChanged();
        return this;
      }

      private java.util.List<Mat> mats_ =
        java.util.Collections.emptyList();
      private void ensureMatsIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          mats_ = new java.util.ArrayList<Mat>(mats_);
          bitField0_ |= 0x00000040;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          Mat, Mat.Builder, MatOrBuilder> matsBuilder_;

      public java.util.List<Mat> getMatsList() {
        if (matsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(mats_);
        } else {
          return matsBuilder_.getMessageList();
        }
      }
      public int getMatsCount() {
        if (matsBuilder_ == null) {
          return mats_.size();
        } else {
          return matsBuilder_.getCount();
        }
      }
      public Mat getMats(int index) {
        if (matsBuilder_ == null) {
          return mats_.get(index);
        } else {
          return matsBuilder_.getMessage(index);
        }
      }
      public Builder setMats(
          int index, Mat value) {
        if (matsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMatsIsMutable();
          mats_.set(index, value);
          onChanged();
        } else {
          matsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setMats(
          int index, Mat.Builder builderForValue) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          mats_.set(index, builderForValue.build());
          onChanged();
        } else {
          matsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addMats(Mat value) {
        if (matsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMatsIsMutable();
          mats_.add(value);
          onChanged();
        } else {
          matsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addMats(
          int index, Mat value) {
        if (matsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMatsIsMutable();
          mats_.add(index, value);
          onChanged();
        } else {
          matsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addMats(
          Mat.Builder builderForValue) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          mats_.add(builderForValue.build());
          onChanged();
        } else {
          matsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addMats(
          int index, Mat.Builder builderForValue) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          mats_.add(index, builderForValue.build());
          onChanged();
        } else {
          matsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllMats(
          java.lang.Iterable<? extends Mat> values) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, mats_);
          onChanged();
        } else {
          matsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearMats() {
        if (matsBuilder_ == null) {
          mats_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000040);
          onChanged();
        } else {
          matsBuilder_.clear();
        }
        return this;
      }
      public Builder removeMats(int index) {
        if (matsBuilder_ == null) {
          ensureMatsIsMutable();
          mats_.remove(index);
          onChanged();
        } else {
          matsBuilder_.remove(index);
        }
        return this;
      }
      public Mat.Builder getMatsBuilder(
          int index) {
        return getMatsFieldBuilder().getBuilder(index);
      }
      public MatOrBuilder getMatsOrBuilder(
          int index) {
        if (matsBuilder_ == null) {
          return mats_.get(index);  } else {
          return matsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends MatOrBuilder> 
           getMatsOrBuilderList() {
        if (matsBuilder_ != null) {
          return matsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(mats_);
        }
      }
      public Mat.Builder addMatsBuilder() {
        return getMatsFieldBuilder().addBuilder(
            Mat.getDefaultInstance());
      }
      public Mat.Builder addMatsBuilder(
          int index) {
        return getMatsFieldBuilder().addBuilder(
            index, Mat.getDefaultInstance());
      }
      public java.util.List<Mat.Builder> 
           getMatsBuilderList() {
        return getMatsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Mat, Mat.Builder, MatOrBuilder> 
          getMatsFieldBuilder() {
        if (matsBuilder_ == null) {
          matsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Mat, Mat.Builder, MatOrBuilder>(
                  mats_,
                  ((bitField0_ & 0x00000040) == 0x00000040),
                  getParentForChildren(),
                  isClean());
          mats_ = null;
        }
        return matsBuilder_;
      }

      private java.lang.Object btnText_ = "";
      public boolean hasBtnText() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getBtnText() {
        java.lang.Object ref = btnText_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            btnText_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBtnTextBytes() {
        java.lang.Object ref = btnText_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          btnText_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBtnText(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        btnText_ = value;
        onChanged();
        return this;
      }
      public Builder clearBtnText() {
        bitField0_ = (bitField0_ & ~0x00000080);
        btnText_ = getDefaultInstance().getBtnText();
        onChanged();
        return this;
      }
      public Builder setBtnTextBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        btnText_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object dplUrl_ = "";
      public boolean hasDplUrl() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getDplUrl() {
        java.lang.Object ref = dplUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            dplUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDplUrlBytes() {
        java.lang.Object ref = dplUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          dplUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDplUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        dplUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDplUrl() {
        bitField0_ = (bitField0_ & ~0x00000100);
        dplUrl_ = getDefaultInstance().getDplUrl();
        onChanged();
        return this;
      }
      public Builder setDplUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        dplUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object instantUrl_ = "";
      public boolean hasInstantUrl() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getInstantUrl() {
        java.lang.Object ref = instantUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            instantUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getInstantUrlBytes() {
        java.lang.Object ref = instantUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          instantUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setInstantUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        instantUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearInstantUrl() {
        bitField0_ = (bitField0_ & ~0x00000200);
        instantUrl_ = getDefaultInstance().getInstantUrl();
        onChanged();
        return this;
      }
      public Builder setInstantUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        instantUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object videoUrl_ = "";
      public boolean hasVideoUrl() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getVideoUrl() {
        java.lang.Object ref = videoUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            videoUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVideoUrlBytes() {
        java.lang.Object ref = videoUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          videoUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVideoUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoUrl() {
        bitField0_ = (bitField0_ & ~0x00000400);
        videoUrl_ = getDefaultInstance().getVideoUrl();
        onChanged();
        return this;
      }
      public Builder setVideoUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        videoUrl_ = value;
        onChanged();
        return this;
      }

      private int videoDuration_ ;
      public boolean hasVideoDuration() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public int getVideoDuration() {
        return videoDuration_;
      }
      public Builder setVideoDuration(int value) {
        bitField0_ |= 0x00000800;
        videoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoDuration() {
        bitField0_ = (bitField0_ & ~0x00000800);
        videoDuration_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object pkg_ = "";
      public boolean hasPkg() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getPkg() {
        java.lang.Object ref = pkg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            pkg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPkgBytes() {
        java.lang.Object ref = pkg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pkg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPkg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        pkg_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkg() {
        bitField0_ = (bitField0_ & ~0x00001000);
        pkg_ = getDefaultInstance().getPkg();
        onChanged();
        return this;
      }
      public Builder setPkgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        pkg_ = value;
        onChanged();
        return this;
      }

      private long appSize_ ;
      public boolean hasAppSize() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public long getAppSize() {
        return appSize_;
      }
      public Builder setAppSize(long value) {
        bitField0_ |= 0x00002000;
        appSize_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppSize() {
        bitField0_ = (bitField0_ & ~0x00002000);
        appSize_ = 0L;
        onChanged();
        return this;
      }

      private java.util.List<Track> tracks_ =
        java.util.Collections.emptyList();
      private void ensureTracksIsMutable() {
        if (!((bitField0_ & 0x00004000) == 0x00004000)) {
          tracks_ = new java.util.ArrayList<Track>(tracks_);
          bitField0_ |= 0x00004000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          Track, Track.Builder, TrackOrBuilder> tracksBuilder_;

      public java.util.List<Track> getTracksList() {
        if (tracksBuilder_ == null) {
          return java.util.Collections.unmodifiableList(tracks_);
        } else {
          return tracksBuilder_.getMessageList();
        }
      }
      public int getTracksCount() {
        if (tracksBuilder_ == null) {
          return tracks_.size();
        } else {
          return tracksBuilder_.getCount();
        }
      }
      public Track getTracks(int index) {
        if (tracksBuilder_ == null) {
          return tracks_.get(index);
        } else {
          return tracksBuilder_.getMessage(index);
        }
      }
      public Builder setTracks(
          int index, Track value) {
        if (tracksBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTracksIsMutable();
          tracks_.set(index, value);
          onChanged();
        } else {
          tracksBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setTracks(
          int index, Track.Builder builderForValue) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          tracks_.set(index, builderForValue.build());
          onChanged();
        } else {
          tracksBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addTracks(Track value) {
        if (tracksBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTracksIsMutable();
          tracks_.add(value);
          onChanged();
        } else {
          tracksBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addTracks(
          int index, Track value) {
        if (tracksBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTracksIsMutable();
          tracks_.add(index, value);
          onChanged();
        } else {
          tracksBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addTracks(
          Track.Builder builderForValue) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          tracks_.add(builderForValue.build());
          onChanged();
        } else {
          tracksBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addTracks(
          int index, Track.Builder builderForValue) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          tracks_.add(index, builderForValue.build());
          onChanged();
        } else {
          tracksBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllTracks(
          java.lang.Iterable<? extends Track> values) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, tracks_);
          onChanged();
        } else {
          tracksBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearTracks() {
        if (tracksBuilder_ == null) {
          tracks_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00004000);
          onChanged();
        } else {
          tracksBuilder_.clear();
        }
        return this;
      }
      public Builder removeTracks(int index) {
        if (tracksBuilder_ == null) {
          ensureTracksIsMutable();
          tracks_.remove(index);
          onChanged();
        } else {
          tracksBuilder_.remove(index);
        }
        return this;
      }
      public Track.Builder getTracksBuilder(
          int index) {
        return getTracksFieldBuilder().getBuilder(index);
      }
      public TrackOrBuilder getTracksOrBuilder(
          int index) {
        if (tracksBuilder_ == null) {
          return tracks_.get(index);  } else {
          return tracksBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends TrackOrBuilder> 
           getTracksOrBuilderList() {
        if (tracksBuilder_ != null) {
          return tracksBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(tracks_);
        }
      }
      public Track.Builder addTracksBuilder() {
        return getTracksFieldBuilder().addBuilder(
            Track.getDefaultInstance());
      }
      public Track.Builder addTracksBuilder(
          int index) {
        return getTracksFieldBuilder().addBuilder(
            index, Track.getDefaultInstance());
      }
      public java.util.List<Track.Builder> 
           getTracksBuilderList() {
        return getTracksFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Track, Track.Builder, TrackOrBuilder> 
          getTracksFieldBuilder() {
        if (tracksBuilder_ == null) {
          tracksBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Track, Track.Builder, TrackOrBuilder>(
                  tracks_,
                  ((bitField0_ & 0x00004000) == 0x00004000),
                  getParentForChildren(),
                  isClean());
          tracks_ = null;
        }
        return tracksBuilder_;
      }

      private java.lang.Object traceId_ = "";
      public boolean hasTraceId() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getTraceId() {
        java.lang.Object ref = traceId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            traceId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTraceIdBytes() {
        java.lang.Object ref = traceId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          traceId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTraceId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        traceId_ = value;
        onChanged();
        return this;
      }
      public Builder clearTraceId() {
        bitField0_ = (bitField0_ & ~0x00008000);
        traceId_ = getDefaultInstance().getTraceId();
        onChanged();
        return this;
      }
      public Builder setTraceIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        traceId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object channel_ = "";
      public boolean hasChannel() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public java.lang.String getChannel() {
        java.lang.Object ref = channel_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            channel_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChannelBytes() {
        java.lang.Object ref = channel_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          channel_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChannel(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannel() {
        bitField0_ = (bitField0_ & ~0x00010000);
        channel_ = getDefaultInstance().getChannel();
        onChanged();
        return this;
      }
      public Builder setChannelBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        channel_ = value;
        onChanged();
        return this;
      }

      private int bizType_ ;
      public boolean hasBizType() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public int getBizType() {
        return bizType_;
      }
      public Builder setBizType(int value) {
        bitField0_ |= 0x00020000;
        bizType_ = value;
        onChanged();
        return this;
      }
      public Builder clearBizType() {
        bitField0_ = (bitField0_ & ~0x00020000);
        bizType_ = 0;
        onChanged();
        return this;
      }

      private java.util.List<BlockingTag> blockingTags_ =
        java.util.Collections.emptyList();
      private void ensureBlockingTagsIsMutable() {
        if (!((bitField0_ & 0x00040000) == 0x00040000)) {
          blockingTags_ = new java.util.ArrayList<BlockingTag>(blockingTags_);
          bitField0_ |= 0x00040000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          BlockingTag, BlockingTag.Builder, BlockingTagOrBuilder> blockingTagsBuilder_;

      public java.util.List<BlockingTag> getBlockingTagsList() {
        if (blockingTagsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(blockingTags_);
        } else {
          return blockingTagsBuilder_.getMessageList();
        }
      }
      public int getBlockingTagsCount() {
        if (blockingTagsBuilder_ == null) {
          return blockingTags_.size();
        } else {
          return blockingTagsBuilder_.getCount();
        }
      }
      public BlockingTag getBlockingTags(int index) {
        if (blockingTagsBuilder_ == null) {
          return blockingTags_.get(index);
        } else {
          return blockingTagsBuilder_.getMessage(index);
        }
      }
      public Builder setBlockingTags(
          int index, BlockingTag value) {
        if (blockingTagsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBlockingTagsIsMutable();
          blockingTags_.set(index, value);
          onChanged();
        } else {
          blockingTagsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setBlockingTags(
          int index, BlockingTag.Builder builderForValue) {
        if (blockingTagsBuilder_ == null) {
          ensureBlockingTagsIsMutable();
          blockingTags_.set(index, builderForValue.build());
          onChanged();
        } else {
          blockingTagsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addBlockingTags(BlockingTag value) {
        if (blockingTagsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBlockingTagsIsMutable();
          blockingTags_.add(value);
          onChanged();
        } else {
          blockingTagsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addBlockingTags(
          int index, BlockingTag value) {
        if (blockingTagsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBlockingTagsIsMutable();
          blockingTags_.add(index, value);
          onChanged();
        } else {
          blockingTagsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addBlockingTags(
          BlockingTag.Builder builderForValue) {
        if (blockingTagsBuilder_ == null) {
          ensureBlockingTagsIsMutable();
          blockingTags_.add(builderForValue.build());
          onChanged();
        } else {
          blockingTagsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addBlockingTags(
          int index, BlockingTag.Builder builderForValue) {
        if (blockingTagsBuilder_ == null) {
          ensureBlockingTagsIsMutable();
          blockingTags_.add(index, builderForValue.build());
          onChanged();
        } else {
          blockingTagsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllBlockingTags(
          java.lang.Iterable<? extends BlockingTag> values) {
        if (blockingTagsBuilder_ == null) {
          ensureBlockingTagsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, blockingTags_);
          onChanged();
        } else {
          blockingTagsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearBlockingTags() {
        if (blockingTagsBuilder_ == null) {
          blockingTags_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00040000);
          onChanged();
        } else {
          blockingTagsBuilder_.clear();
        }
        return this;
      }
      public Builder removeBlockingTags(int index) {
        if (blockingTagsBuilder_ == null) {
          ensureBlockingTagsIsMutable();
          blockingTags_.remove(index);
          onChanged();
        } else {
          blockingTagsBuilder_.remove(index);
        }
        return this;
      }
      public BlockingTag.Builder getBlockingTagsBuilder(
          int index) {
        return getBlockingTagsFieldBuilder().getBuilder(index);
      }
      public BlockingTagOrBuilder getBlockingTagsOrBuilder(
          int index) {
        if (blockingTagsBuilder_ == null) {
          return blockingTags_.get(index);  } else {
          return blockingTagsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends BlockingTagOrBuilder> 
           getBlockingTagsOrBuilderList() {
        if (blockingTagsBuilder_ != null) {
          return blockingTagsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(blockingTags_);
        }
      }
      public BlockingTag.Builder addBlockingTagsBuilder() {
        return getBlockingTagsFieldBuilder().addBuilder(
            BlockingTag.getDefaultInstance());
      }
      public BlockingTag.Builder addBlockingTagsBuilder(
          int index) {
        return getBlockingTagsFieldBuilder().addBuilder(
            index, BlockingTag.getDefaultInstance());
      }
      public java.util.List<BlockingTag.Builder> 
           getBlockingTagsBuilderList() {
        return getBlockingTagsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          BlockingTag, BlockingTag.Builder, BlockingTagOrBuilder> 
          getBlockingTagsFieldBuilder() {
        if (blockingTagsBuilder_ == null) {
          blockingTagsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              BlockingTag, BlockingTag.Builder, BlockingTagOrBuilder>(
                  blockingTags_,
                  ((bitField0_ & 0x00040000) == 0x00040000),
                  getParentForChildren(),
                  isClean());
          blockingTags_ = null;
        }
        return blockingTagsBuilder_;
      }

      private int videoActionType_ ;
      public boolean hasVideoActionType() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public int getVideoActionType() {
        return videoActionType_;
      }
      public Builder setVideoActionType(int value) {
        bitField0_ |= 0x00080000;
        videoActionType_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoActionType() {
        bitField0_ = (bitField0_ & ~0x00080000);
        videoActionType_ = 0;
        onChanged();
        return this;
      }

      private long fallbackMark_ ;
      public boolean hasFallbackMark() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public long getFallbackMark() {
        return fallbackMark_;
      }
      public Builder setFallbackMark(long value) {
        bitField0_ |= 0x00100000;
        fallbackMark_ = value;
        onChanged();
        return this;
      }
      public Builder clearFallbackMark() {
        bitField0_ = (bitField0_ & ~0x00100000);
        fallbackMark_ = 0L;
        onChanged();
        return this;
      }

      private long appId_ ;
      public boolean hasAppId() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public long getAppId() {
        return appId_;
      }
      public Builder setAppId(long value) {
        bitField0_ |= 0x00200000;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00200000);
        appId_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object downloadToken_ = "";
      public boolean hasDownloadToken() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public java.lang.String getDownloadToken() {
        java.lang.Object ref = downloadToken_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            downloadToken_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDownloadTokenBytes() {
        java.lang.Object ref = downloadToken_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          downloadToken_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDownloadToken(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        downloadToken_ = value;
        onChanged();
        return this;
      }
      public Builder clearDownloadToken() {
        bitField0_ = (bitField0_ & ~0x00400000);
        downloadToken_ = getDefaultInstance().getDownloadToken();
        onChanged();
        return this;
      }
      public Builder setDownloadTokenBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        downloadToken_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object privacyJump_ = "";
      public boolean hasPrivacyJump() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      public java.lang.String getPrivacyJump() {
        java.lang.Object ref = privacyJump_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            privacyJump_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPrivacyJumpBytes() {
        java.lang.Object ref = privacyJump_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          privacyJump_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPrivacyJump(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00800000;
        privacyJump_ = value;
        onChanged();
        return this;
      }
      public Builder clearPrivacyJump() {
        bitField0_ = (bitField0_ & ~0x00800000);
        privacyJump_ = getDefaultInstance().getPrivacyJump();
        onChanged();
        return this;
      }
      public Builder setPrivacyJumpBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00800000;
        privacyJump_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object versionName_ = "";
      public boolean hasVersionName() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      public java.lang.String getVersionName() {
        java.lang.Object ref = versionName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            versionName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVersionNameBytes() {
        java.lang.Object ref = versionName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          versionName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVersionName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        versionName_ = value;
        onChanged();
        return this;
      }
      public Builder clearVersionName() {
        bitField0_ = (bitField0_ & ~0x01000000);
        versionName_ = getDefaultInstance().getVersionName();
        onChanged();
        return this;
      }
      public Builder setVersionNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        versionName_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object permissionJump_ = "";
      public boolean hasPermissionJump() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      public java.lang.String getPermissionJump() {
        java.lang.Object ref = permissionJump_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            permissionJump_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPermissionJumpBytes() {
        java.lang.Object ref = permissionJump_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          permissionJump_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPermissionJump(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x02000000;
        permissionJump_ = value;
        onChanged();
        return this;
      }
      public Builder clearPermissionJump() {
        bitField0_ = (bitField0_ & ~0x02000000);
        permissionJump_ = getDefaultInstance().getPermissionJump();
        onChanged();
        return this;
      }
      public Builder setPermissionJumpBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x02000000;
        permissionJump_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object developer_ = "";
      public boolean hasDeveloper() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      public java.lang.String getDeveloper() {
        java.lang.Object ref = developer_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            developer_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDeveloperBytes() {
        java.lang.Object ref = developer_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          developer_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDeveloper(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x04000000;
        developer_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeveloper() {
        bitField0_ = (bitField0_ & ~0x04000000);
        developer_ = getDefaultInstance().getDeveloper();
        onChanged();
        return this;
      }
      public Builder setDeveloperBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x04000000;
        developer_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object oneWordDesc_ = "";
      public boolean hasOneWordDesc() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      public java.lang.String getOneWordDesc() {
        java.lang.Object ref = oneWordDesc_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            oneWordDesc_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOneWordDescBytes() {
        java.lang.Object ref = oneWordDesc_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          oneWordDesc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOneWordDesc(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x08000000;
        oneWordDesc_ = value;
        onChanged();
        return this;
      }
      public Builder clearOneWordDesc() {
        bitField0_ = (bitField0_ & ~0x08000000);
        oneWordDesc_ = getDefaultInstance().getOneWordDesc();
        onChanged();
        return this;
      }
      public Builder setOneWordDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x08000000;
        oneWordDesc_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object appName_ = "";
      public boolean hasAppName() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
      }
      public java.lang.String getAppName() {
        java.lang.Object ref = appName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            appName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAppNameBytes() {
        java.lang.Object ref = appName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          appName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAppName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x10000000;
        appName_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppName() {
        bitField0_ = (bitField0_ & ~0x10000000);
        appName_ = getDefaultInstance().getAppName();
        onChanged();
        return this;
      }
      public Builder setAppNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x10000000;
        appName_ = value;
        onChanged();
        return this;
      }

      private Mat adLogo_ = Mat.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Mat, Mat.Builder, MatOrBuilder> adLogoBuilder_;
      public boolean hasAdLogo() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
      }
      public Mat getAdLogo() {
        if (adLogoBuilder_ == null) {
          return adLogo_;
        } else {
          return adLogoBuilder_.getMessage();
        }
      }
      public Builder setAdLogo(Mat value) {
        if (adLogoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          adLogo_ = value;
          onChanged();
        } else {
          adLogoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x20000000;
        return this;
      }
      public Builder setAdLogo(
          Mat.Builder builderForValue) {
        if (adLogoBuilder_ == null) {
          adLogo_ = builderForValue.build();
          onChanged();
        } else {
          adLogoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x20000000;
        return this;
      }
      public Builder mergeAdLogo(Mat value) {
        if (adLogoBuilder_ == null) {
          if (((bitField0_ & 0x20000000) == 0x20000000) &&
              adLogo_ != Mat.getDefaultInstance()) {
            adLogo_ =
              Mat.newBuilder(adLogo_).mergeFrom(value).buildPartial();
          } else {
            adLogo_ = value;
          }
          onChanged();
        } else {
          adLogoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x20000000;
        return this;
      }
      public Builder clearAdLogo() {
        if (adLogoBuilder_ == null) {
          adLogo_ = Mat.getDefaultInstance();
          onChanged();
        } else {
          adLogoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x20000000);
        return this;
      }
      public Mat.Builder getAdLogoBuilder() {
        bitField0_ |= 0x20000000;
        onChanged();
        return getAdLogoFieldBuilder().getBuilder();
      }
      public MatOrBuilder getAdLogoOrBuilder() {
        if (adLogoBuilder_ != null) {
          return adLogoBuilder_.getMessageOrBuilder();
        } else {
          return adLogo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          Mat, Mat.Builder, MatOrBuilder> 
          getAdLogoFieldBuilder() {
        if (adLogoBuilder_ == null) {
          adLogoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Mat, Mat.Builder, MatOrBuilder>(
                  getAdLogo(),
                  getParentForChildren(),
                  isClean());
          adLogo_ = null;
        }
        return adLogoBuilder_;
      }

      private java.lang.Object adText_ = "";
      public boolean hasAdText() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
      }
      public java.lang.String getAdText() {
        java.lang.Object ref = adText_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            adText_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAdTextBytes() {
        java.lang.Object ref = adText_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          adText_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAdText(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x40000000;
        adText_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdText() {
        bitField0_ = (bitField0_ & ~0x40000000);
        adText_ = getDefaultInstance().getAdText();
        onChanged();
        return this;
      }
      public Builder setAdTextBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x40000000;
        adText_ = value;
        onChanged();
        return this;
      }

      private LiveInfo liveInfo_ = LiveInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          LiveInfo, LiveInfo.Builder, LiveInfoOrBuilder> liveInfoBuilder_;
      public boolean hasLiveInfo() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
      }
      public LiveInfo getLiveInfo() {
        if (liveInfoBuilder_ == null) {
          return liveInfo_;
        } else {
          return liveInfoBuilder_.getMessage();
        }
      }
      public Builder setLiveInfo(LiveInfo value) {
        if (liveInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          liveInfo_ = value;
          onChanged();
        } else {
          liveInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x80000000;
        return this;
      }
      public Builder setLiveInfo(
          LiveInfo.Builder builderForValue) {
        if (liveInfoBuilder_ == null) {
          liveInfo_ = builderForValue.build();
          onChanged();
        } else {
          liveInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x80000000;
        return this;
      }
      public Builder mergeLiveInfo(LiveInfo value) {
        if (liveInfoBuilder_ == null) {
          if (((bitField0_ & 0x80000000) == 0x80000000) &&
              liveInfo_ != LiveInfo.getDefaultInstance()) {
            liveInfo_ =
              LiveInfo.newBuilder(liveInfo_).mergeFrom(value).buildPartial();
          } else {
            liveInfo_ = value;
          }
          onChanged();
        } else {
          liveInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x80000000;
        return this;
      }
      public Builder clearLiveInfo() {
        if (liveInfoBuilder_ == null) {
          liveInfo_ = LiveInfo.getDefaultInstance();
          onChanged();
        } else {
          liveInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x80000000);
        return this;
      }
      public LiveInfo.Builder getLiveInfoBuilder() {
        bitField0_ |= 0x80000000;
        onChanged();
        return getLiveInfoFieldBuilder().getBuilder();
      }
      public LiveInfoOrBuilder getLiveInfoOrBuilder() {
        if (liveInfoBuilder_ != null) {
          return liveInfoBuilder_.getMessageOrBuilder();
        } else {
          return liveInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          LiveInfo, LiveInfo.Builder, LiveInfoOrBuilder> 
          getLiveInfoFieldBuilder() {
        if (liveInfoBuilder_ == null) {
          liveInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              LiveInfo, LiveInfo.Builder, LiveInfoOrBuilder>(
                  getLiveInfo(),
                  getParentForChildren(),
                  isClean());
          liveInfo_ = null;
        }
        return liveInfoBuilder_;
      }

      private boolean isAdvertorial_ ;
      public boolean hasIsAdvertorial() {
        return ((bitField1_ & 0x00000001) == 0x00000001);
      }
      public boolean getIsAdvertorial() {
        return isAdvertorial_;
      }
      public Builder setIsAdvertorial(boolean value) {
        bitField1_ |= 0x00000001;
        isAdvertorial_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsAdvertorial() {
        bitField1_ = (bitField1_ & ~0x00000001);
        isAdvertorial_ = false;
        onChanged();
        return this;
      }

      private Ext ext_ = Ext.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Ext, Ext.Builder, ExtOrBuilder> extBuilder_;
      public boolean hasExt() {
        return ((bitField1_ & 0x00000002) == 0x00000002);
      }
      public Ext getExt() {
        if (extBuilder_ == null) {
          return ext_;
        } else {
          return extBuilder_.getMessage();
        }
      }
      public Builder setExt(Ext value) {
        if (extBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ext_ = value;
          onChanged();
        } else {
          extBuilder_.setMessage(value);
        }
        bitField1_ |= 0x00000002;
        return this;
      }
      public Builder setExt(
          Ext.Builder builderForValue) {
        if (extBuilder_ == null) {
          ext_ = builderForValue.build();
          onChanged();
        } else {
          extBuilder_.setMessage(builderForValue.build());
        }
        bitField1_ |= 0x00000002;
        return this;
      }
      public Builder mergeExt(Ext value) {
        if (extBuilder_ == null) {
          if (((bitField1_ & 0x00000002) == 0x00000002) &&
              ext_ != Ext.getDefaultInstance()) {
            ext_ =
              Ext.newBuilder(ext_).mergeFrom(value).buildPartial();
          } else {
            ext_ = value;
          }
          onChanged();
        } else {
          extBuilder_.mergeFrom(value);
        }
        bitField1_ |= 0x00000002;
        return this;
      }
      public Builder clearExt() {
        if (extBuilder_ == null) {
          ext_ = Ext.getDefaultInstance();
          onChanged();
        } else {
          extBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000002);
        return this;
      }
      public Ext.Builder getExtBuilder() {
        bitField1_ |= 0x00000002;
        onChanged();
        return getExtFieldBuilder().getBuilder();
      }
      public ExtOrBuilder getExtOrBuilder() {
        if (extBuilder_ != null) {
          return extBuilder_.getMessageOrBuilder();
        } else {
          return ext_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          Ext, Ext.Builder, ExtOrBuilder> 
          getExtFieldBuilder() {
        if (extBuilder_ == null) {
          extBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Ext, Ext.Builder, ExtOrBuilder>(
                  getExt(),
                  getParentForChildren(),
                  isClean());
          ext_ = null;
        }
        return extBuilder_;
      }

      private java.lang.Object adSource_ = "";
      public boolean hasAdSource() {
        return ((bitField1_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getAdSource() {
        java.lang.Object ref = adSource_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            adSource_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAdSourceBytes() {
        java.lang.Object ref = adSource_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          adSource_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAdSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000004;
        adSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdSource() {
        bitField1_ = (bitField1_ & ~0x00000004);
        adSource_ = getDefaultInstance().getAdSource();
        onChanged();
        return this;
      }
      public Builder setAdSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000004;
        adSource_ = value;
        onChanged();
        return this;
      }

      private int viewCnt_ ;
      public boolean hasViewCnt() {
        return ((bitField1_ & 0x00000008) == 0x00000008);
      }
      public int getViewCnt() {
        return viewCnt_;
      }
      public Builder setViewCnt(int value) {
        bitField1_ |= 0x00000008;
        viewCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearViewCnt() {
        bitField1_ = (bitField1_ & ~0x00000008);
        viewCnt_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object requestId_ = "";
      public boolean hasRequestId() {
        return ((bitField1_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getRequestId() {
        java.lang.Object ref = requestId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            requestId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        java.lang.Object ref = requestId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          requestId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRequestId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000010;
        requestId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRequestId() {
        bitField1_ = (bitField1_ & ~0x00000010);
        requestId_ = getDefaultInstance().getRequestId();
        onChanged();
        return this;
      }
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000010;
        requestId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object appDescUrl_ = "";
      public boolean hasAppDescUrl() {
        return ((bitField1_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getAppDescUrl() {
        java.lang.Object ref = appDescUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            appDescUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAppDescUrlBytes() {
        java.lang.Object ref = appDescUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          appDescUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAppDescUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000020;
        appDescUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppDescUrl() {
        bitField1_ = (bitField1_ & ~0x00000020);
        appDescUrl_ = getDefaultInstance().getAppDescUrl();
        onChanged();
        return this;
      }
      public Builder setAppDescUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000020;
        appDescUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object wechatAppletId_ = "";
      public boolean hasWechatAppletId() {
        return ((bitField1_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getWechatAppletId() {
        java.lang.Object ref = wechatAppletId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            wechatAppletId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getWechatAppletIdBytes() {
        java.lang.Object ref = wechatAppletId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          wechatAppletId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setWechatAppletId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000040;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletId() {
        bitField1_ = (bitField1_ & ~0x00000040);
        wechatAppletId_ = getDefaultInstance().getWechatAppletId();
        onChanged();
        return this;
      }
      public Builder setWechatAppletIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000040;
        wechatAppletId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object wechatAppletPath_ = "";
      public boolean hasWechatAppletPath() {
        return ((bitField1_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getWechatAppletPath() {
        java.lang.Object ref = wechatAppletPath_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            wechatAppletPath_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getWechatAppletPathBytes() {
        java.lang.Object ref = wechatAppletPath_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          wechatAppletPath_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setWechatAppletPath(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000080;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }
      public Builder clearWechatAppletPath() {
        bitField1_ = (bitField1_ & ~0x00000080);
        wechatAppletPath_ = getDefaultInstance().getWechatAppletPath();
        onChanged();
        return this;
      }
      public Builder setWechatAppletPathBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000080;
        wechatAppletPath_ = value;
        onChanged();
        return this;
      }

      private java.util.List<Item> subItem_ =
        java.util.Collections.emptyList();
      private void ensureSubItemIsMutable() {
        if (!((bitField1_ & 0x00000100) == 0x00000100)) {
          subItem_ = new java.util.ArrayList<Item>(subItem_);
          bitField1_ |= 0x00000100;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          Item, Item.Builder, ItemOrBuilder> subItemBuilder_;

      public java.util.List<Item> getSubItemList() {
        if (subItemBuilder_ == null) {
          return java.util.Collections.unmodifiableList(subItem_);
        } else {
          return subItemBuilder_.getMessageList();
        }
      }
      public int getSubItemCount() {
        if (subItemBuilder_ == null) {
          return subItem_.size();
        } else {
          return subItemBuilder_.getCount();
        }
      }
      public Item getSubItem(int index) {
        if (subItemBuilder_ == null) {
          return subItem_.get(index);
        } else {
          return subItemBuilder_.getMessage(index);
        }
      }
      public Builder setSubItem(
          int index, Item value) {
        if (subItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSubItemIsMutable();
          subItem_.set(index, value);
          onChanged();
        } else {
          subItemBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setSubItem(
          int index, Item.Builder builderForValue) {
        if (subItemBuilder_ == null) {
          ensureSubItemIsMutable();
          subItem_.set(index, builderForValue.build());
          onChanged();
        } else {
          subItemBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addSubItem(Item value) {
        if (subItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSubItemIsMutable();
          subItem_.add(value);
          onChanged();
        } else {
          subItemBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addSubItem(
          int index, Item value) {
        if (subItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSubItemIsMutable();
          subItem_.add(index, value);
          onChanged();
        } else {
          subItemBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addSubItem(
          Item.Builder builderForValue) {
        if (subItemBuilder_ == null) {
          ensureSubItemIsMutable();
          subItem_.add(builderForValue.build());
          onChanged();
        } else {
          subItemBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addSubItem(
          int index, Item.Builder builderForValue) {
        if (subItemBuilder_ == null) {
          ensureSubItemIsMutable();
          subItem_.add(index, builderForValue.build());
          onChanged();
        } else {
          subItemBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllSubItem(
          java.lang.Iterable<? extends Item> values) {
        if (subItemBuilder_ == null) {
          ensureSubItemIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, subItem_);
          onChanged();
        } else {
          subItemBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearSubItem() {
        if (subItemBuilder_ == null) {
          subItem_ = java.util.Collections.emptyList();
          bitField1_ = (bitField1_ & ~0x00000100);
          onChanged();
        } else {
          subItemBuilder_.clear();
        }
        return this;
      }
      public Builder removeSubItem(int index) {
        if (subItemBuilder_ == null) {
          ensureSubItemIsMutable();
          subItem_.remove(index);
          onChanged();
        } else {
          subItemBuilder_.remove(index);
        }
        return this;
      }
      public Item.Builder getSubItemBuilder(
          int index) {
        return getSubItemFieldBuilder().getBuilder(index);
      }
      public ItemOrBuilder getSubItemOrBuilder(
          int index) {
        if (subItemBuilder_ == null) {
          return subItem_.get(index);  } else {
          return subItemBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends ItemOrBuilder> 
           getSubItemOrBuilderList() {
        if (subItemBuilder_ != null) {
          return subItemBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(subItem_);
        }
      }
      public Item.Builder addSubItemBuilder() {
        return getSubItemFieldBuilder().addBuilder(
            Item.getDefaultInstance());
      }
      public Item.Builder addSubItemBuilder(
          int index) {
        return getSubItemFieldBuilder().addBuilder(
            index, Item.getDefaultInstance());
      }
      public java.util.List<Item.Builder> 
           getSubItemBuilderList() {
        return getSubItemFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Item, Item.Builder, ItemOrBuilder> 
          getSubItemFieldBuilder() {
        if (subItemBuilder_ == null) {
          subItemBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Item, Item.Builder, ItemOrBuilder>(
                  subItem_,
                  ((bitField1_ & 0x00000100) == 0x00000100),
                  getParentForChildren(),
                  isClean());
          subItem_ = null;
        }
        return subItemBuilder_;
      }

      private int itemType_ ;
      public boolean hasItemType() {
        return ((bitField1_ & 0x00000200) == 0x00000200);
      }
      public int getItemType() {
        return itemType_;
      }
      public Builder setItemType(int value) {
        bitField1_ |= 0x00000200;
        itemType_ = value;
        onChanged();
        return this;
      }
      public Builder clearItemType() {
        bitField1_ = (bitField1_ & ~0x00000200);
        itemType_ = 0;
        onChanged();
        return this;
      }

      private Interactive interactive_ = Interactive.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Interactive, Interactive.Builder, InteractiveOrBuilder> interactiveBuilder_;
      public boolean hasInteractive() {
        return ((bitField1_ & 0x00000400) == 0x00000400);
      }
      public Interactive getInteractive() {
        if (interactiveBuilder_ == null) {
          return interactive_;
        } else {
          return interactiveBuilder_.getMessage();
        }
      }
      public Builder setInteractive(Interactive value) {
        if (interactiveBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          interactive_ = value;
          onChanged();
        } else {
          interactiveBuilder_.setMessage(value);
        }
        bitField1_ |= 0x00000400;
        return this;
      }
      public Builder setInteractive(
          Interactive.Builder builderForValue) {
        if (interactiveBuilder_ == null) {
          interactive_ = builderForValue.build();
          onChanged();
        } else {
          interactiveBuilder_.setMessage(builderForValue.build());
        }
        bitField1_ |= 0x00000400;
        return this;
      }
      public Builder mergeInteractive(Interactive value) {
        if (interactiveBuilder_ == null) {
          if (((bitField1_ & 0x00000400) == 0x00000400) &&
              interactive_ != Interactive.getDefaultInstance()) {
            interactive_ =
              Interactive.newBuilder(interactive_).mergeFrom(value).buildPartial();
          } else {
            interactive_ = value;
          }
          onChanged();
        } else {
          interactiveBuilder_.mergeFrom(value);
        }
        bitField1_ |= 0x00000400;
        return this;
      }
      public Builder clearInteractive() {
        if (interactiveBuilder_ == null) {
          interactive_ = Interactive.getDefaultInstance();
          onChanged();
        } else {
          interactiveBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000400);
        return this;
      }
      public Interactive.Builder getInteractiveBuilder() {
        bitField1_ |= 0x00000400;
        onChanged();
        return getInteractiveFieldBuilder().getBuilder();
      }
      public InteractiveOrBuilder getInteractiveOrBuilder() {
        if (interactiveBuilder_ != null) {
          return interactiveBuilder_.getMessageOrBuilder();
        } else {
          return interactive_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          Interactive, Interactive.Builder, InteractiveOrBuilder> 
          getInteractiveFieldBuilder() {
        if (interactiveBuilder_ == null) {
          interactiveBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Interactive, Interactive.Builder, InteractiveOrBuilder>(
                  getInteractive(),
                  getParentForChildren(),
                  isClean());
          interactive_ = null;
        }
        return interactiveBuilder_;
      }
    }

    static {
      defaultInstance = new MixAd(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_Mat_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_Mat_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_Track_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_Track_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_BlockingTag_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_BlockingTag_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_LiveInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_LiveInfo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_Ext_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_Ext_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_Item_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_Item_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_InteractiveData_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_InteractiveData_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_Interactive_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_Interactive_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_MixAd_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_MixAd_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\030proto/ad/pb_ad_mix.proto\022\002ad\"L\012\003Mat\022\013\012" +
      "\003url\030\001 \001(\011\022\013\012\003md5\030\002 \001(\011\022" +
      "\014\012\004size\030\003 \001(\003\022\015\012\005width\030\004 \001" +
      "(\005\022\016\012\006height\030\005 \001(\005\"$\012\005Track\022" +
      "\015\012\005event\030\001 \001(\005\022\014\012\004urls\030\002 \003" +
      "(\011\"\204\001\012\013BlockingTag\022\012\012\002id\030\001 \001(" +
      "\005\022\014\012\004name\030\002 \001(\011\022\014\012\004desc\030" +
      "\003 \001(\011\022\023\012\013transparent\030\004 \001(\011\022\035" +
      "\012\004tags\030\005 \003(\0132\017.ad.BlockingTag\022\014\012\004ty" +
      "pe\030\006 \001(\005\022\013\012\003url\030\007 \001(\011\"\204\001" +
      "\012\010LiveInfo\022\025\012\015liveStreamUrl\030\001 \001(\011\022" +
      "\032\012\022liveSdkTransparent\030\002 \001(\011\022\016\012\006room" +
      "Id\030\003 \001(\011\022\021\012\011requestId\030\004 \001(\011\022" +
      "\020\012\010position\030\005 \001(\005\022\020\012\010liveType\030" +
      "\006 \001(\005\"Y\012\003Ext\022\014\012\004json\030\001 \001(\011" +
      "\022\016\012\006dlDesc\030\002 \001(\011\022\017\012\007dlCount\030" +
      "\003 \001(\003\022\015\012\005appId\030\004 \001(\003\022\024\012" +
      "\014visibleTrack\030\005 \001(\005\"\246\002\012\004Item\022\020\012" +
      "\010itemType\030\001 \001(\005\022\015\012\005title\030\002 \001(" +
      "\011\022\020\012\010subTitle\030\003 \001(\011\022\021\012\011target" +
      "Url\030\004 \001(\011\022\022\012\012instantUrl\030\005 \001(\011" +
      "\022\016\012\006dplUrl\030\006 \001(\011\022\025\012\004mats\030\007" +
      " \003(\0132\007.ad.Mat\022\020\012\010videoUrl\030\010 \001(\011\022" +
      "\025\012\015videoDuration\030\011 \001(\011\022\026\012\016wechatApp" +
      "letId\030\012 \001(\011\022\030\012\020wechatAppletPath\030\013 \001" +
      "(\011\022\031\012\006tracks\030\014 \003(\0132\011.ad.Track\022\022" +
      "\012\012creativeId\030\015 \001(\003\022\023\012\013transparent\030" +
      "\016 \001(\011\"W\012\017InteractiveData\022\016\012\006picUrl\030" +
      "\001 \001(\011\022\014\012\004name\030\002 \001(\011\022\014\012\004" +
      "logo\030\003 \001(\011\022\012\012\002h5\030\004 \001(\011\022\014" +
      "\012\004desc\030\005 \001(\011\">\012\013Interactive\022\014\012\004" +
      "type\030\001 \001(\005\022!\012\004data\030\002 \001(\0132\023.ad.In" +
      "teractiveData\"\211\007\012\005MixAd\022\012\012\002id\030\001 \001(" +
      "\011\022\020\012\010typeCode\030\002 \001(\011\022\021\012\011styleC" +
      "ode\030\003 \001(\011\022\015\012\005title\030\004 \001(\011\022\020" +
      "\012\010subTitle\030\005 \001(\011\022\021\012\011targetUrl\030\006 " +
      "\001(\011\022\025\012\004mats\030\007 \003(\0132\007.ad.Mat\022\017" +
      "\012\007btnText\030\010 \001(\011\022\016\012\006dplUrl\030\011 \001" +
      "(\011\022\022\012\012instantUrl\030\012 \001(\011\022\020\012\010vid" +
      "eoUrl\030\013 \001(\011\022\025\012\015videoDuration\030\014 \001(" +
      "\005\022\013\012\003pkg\030\015 \001(\011\022\017\012\007appSize\030" +
      "\016 \001(\003\022\031\012\006tracks\030\017 \003(\0132\011.ad.Track" +
      "\022\017\012\007traceId\030\020 \001(\011\022\017\012\007channel\030" +
      "\021 \001(\011\022\017\012\007bizType\030\022 \001(\005\022%\012\014" +
      "blockingTags\030\023 \003(\0132\017.ad.BlockingTag\022\027\012\017vi" +
      "deoActionType\030\024 \001(\005\022\024\012\014fallbackMark\030\025 " +
      "\001(\003\022\015\012\005appId\030\026 \001(\003\022\025\012\015down" +
      "loadToken\030\027 \001(\011\022\023\012\013privacyJump\030\030 \001(" +
      "\011\022\023\012\013versionName\030\031 \001(\011\022\026\012\016per" +
      "missionJump\030\032 \001(\011\022\021\012\011developer\030\033 \001(" +
      "\011\022\023\012\013oneWordDesc\030\034 \001(\011\022\017\012\007app" +
      "Name\030\035 \001(\011\022\027\012\006adLogo\030\036 \001(\0132\007." +
      "ad.Mat\022\016\012\006adText\030\037 \001(\011\022\036\012\010liveIn" +
      "fo\030  \001(\0132\014.ad.LiveInfo\022\025\012\015isAdvertorial\030!" +
      " \001(\010\022\024\012\003ext\030\" \001(\0132\007.ad.Ext\022\020" +
      "\012\010adSource\030# \001(\011\022\017\012\007viewCnt\030$ \001(" +
      "\005\022\021\012\011requestId\030% \001(\011\022\022\012\012appDescU" +
      "rl\030& \001(\011\022\026\012\016wechatAppletId\030' \001(\011\022" +
      "\030\012\020wechatAppletPath\030( \001(\011\022\031\012\007subItem" +
      "\030) \003(\0132\010.ad.Item\022\020\012\010itemType\030* \001(\005" +
      "\022$\012\013interactive\030+ \001(\0132\017.ad.InteractiveB!\012" +
      "\026com.heytap.video.pb.adB\007PbAdMix"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    internal_static_ad_Mat_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_ad_Mat_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_Mat_descriptor,
        new java.lang.String[] { "Url", "Md5", "Size", "Width", "Height", });
    internal_static_ad_Track_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_ad_Track_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_Track_descriptor,
        new java.lang.String[] { "Event", "Urls", });
    internal_static_ad_BlockingTag_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_ad_BlockingTag_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_BlockingTag_descriptor,
        new java.lang.String[] { "Id", "Name", "Desc", "Transparent", "Tags", "Type", "Url", });
    internal_static_ad_LiveInfo_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_ad_LiveInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_LiveInfo_descriptor,
        new java.lang.String[] { "LiveStreamUrl", "LiveSdkTransparent", "RoomId", "RequestId", "Position", "LiveType", });
    internal_static_ad_Ext_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_ad_Ext_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_Ext_descriptor,
        new java.lang.String[] { "Json", "DlDesc", "DlCount", "AppId", "VisibleTrack", });
    internal_static_ad_Item_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_ad_Item_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_Item_descriptor,
        new java.lang.String[] { "ItemType", "Title", "SubTitle", "TargetUrl", "InstantUrl", "DplUrl", "Mats", "VideoUrl", "VideoDuration", "WechatAppletId", "WechatAppletPath", "Tracks", "CreativeId", "Transparent", });
    internal_static_ad_InteractiveData_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_ad_InteractiveData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_InteractiveData_descriptor,
        new java.lang.String[] { "PicUrl", "Name", "Logo", "H5", "Desc", });
    internal_static_ad_Interactive_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_ad_Interactive_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_Interactive_descriptor,
        new java.lang.String[] { "Type", "Data", });
    internal_static_ad_MixAd_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_ad_MixAd_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_MixAd_descriptor,
        new java.lang.String[] { "Id", "TypeCode", "StyleCode", "Title", "SubTitle", "TargetUrl", "Mats", "BtnText", "DplUrl", "InstantUrl", "VideoUrl", "VideoDuration", "Pkg", "AppSize", "Tracks", "TraceId", "Channel", "BizType", "BlockingTags", "VideoActionType", "FallbackMark", "AppId", "DownloadToken", "PrivacyJump", "VersionName", "PermissionJump", "Developer", "OneWordDesc", "AppName", "AdLogo", "AdText", "LiveInfo", "IsAdvertorial", "Ext", "AdSource", "ViewCnt", "RequestId", "AppDescUrl", "WechatAppletId", "WechatAppletPath", "SubItem", "ItemType", "Interactive", });
  }
}
