package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_article.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbArticle.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read, typed as the callers store them (AppInfo as in proto/common/pb_app_info.proto); other numbers are in the order listed.
public final class PbArticle {
  private PbArticle() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface ImageObjOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
    boolean hasImage();
    java.lang.String getImage();
    com.google.protobuf.ByteString getImageBytes();
    boolean hasWidth();
    int getWidth();
    boolean hasHeight();
    int getHeight();
    boolean hasThirdpartyExposeUrl();
    java.lang.String getThirdpartyExposeUrl();
    com.google.protobuf.ByteString getThirdpartyExposeUrlBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasSubName();
    java.lang.String getSubName();
    com.google.protobuf.ByteString getSubNameBytes();
  }
  public static final class ImageObj extends com.google.protobuf.GeneratedMessage implements ImageObjOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final ImageObj defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object url_;
    private java.lang.Object image_;
    private int width_;
    private int height_;
    private java.lang.Object thirdpartyExposeUrl_;
    private java.lang.Object name_;
    private java.lang.Object subName_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int URL_FIELD_NUMBER = 1;
    public static final int IMAGE_FIELD_NUMBER = 2;
    public static final int WIDTH_FIELD_NUMBER = 3;
    public static final int HEIGHT_FIELD_NUMBER = 4;
    public static final int THIRDPARTY_EXPOSE_URL_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 6;
    public static final int SUB_NAME_FIELD_NUMBER = 7;

    private ImageObj(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private ImageObj(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static ImageObj getDefaultInstance() {
      return defaultInstance;
    }

    public ImageObj getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private ImageObj(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              image_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x4L;
              width_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              height_ = input.readInt32();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              thirdpartyExposeUrl_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              name_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x40L;
              subName_ = input.readBytes();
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_fieldAccessorTable.ensureFieldAccessorsInitialized(ImageObj.class, ImageObj.Builder.class);
    }

    public static com.google.protobuf.Parser<ImageObj> PARSER = new com.google.protobuf.AbstractParser<ImageObj>() {
      public ImageObj parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new ImageObj(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ImageObj> getParserForType() {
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
    public boolean hasImage() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getImage() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        image_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getImageBytes() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        image_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasWidth() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public int getWidth() {
      return width_;
    }
    public boolean hasHeight() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getHeight() {
      return height_;
    }
    public boolean hasThirdpartyExposeUrl() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getThirdpartyExposeUrl() {
      java.lang.Object ref = thirdpartyExposeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        thirdpartyExposeUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getThirdpartyExposeUrlBytes() {
      java.lang.Object ref = thirdpartyExposeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        thirdpartyExposeUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasName() {
      return ((bitField0_ & 0x20L) == 0x20L);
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
    public boolean hasSubName() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getSubName() {
      java.lang.Object ref = subName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        subName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSubNameBytes() {
      java.lang.Object ref = subName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        subName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      url_ = "";
      image_ = "";
      width_ = 0;
      height_ = 0;
      thirdpartyExposeUrl_ = "";
      name_ = "";
      subName_ = "";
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
        output.writeBytes(2, getImageBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeInt32(3, width_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, height_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getThirdpartyExposeUrlBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getNameBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(7, getSubNameBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getImageBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, width_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, height_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getThirdpartyExposeUrlBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getNameBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getSubNameBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ImageObj parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ImageObj parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ImageObj parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ImageObj parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ImageObj parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ImageObj parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ImageObj parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ImageObj parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ImageObj parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ImageObj parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(ImageObj prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ImageObjOrBuilder {
      private long bitField0_;
      private java.lang.Object url_ = "";
      private java.lang.Object image_ = "";
      private int width_;
      private int height_;
      private java.lang.Object thirdpartyExposeUrl_ = "";
      private java.lang.Object name_ = "";
      private java.lang.Object subName_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_fieldAccessorTable.ensureFieldAccessorsInitialized(ImageObj.class, ImageObj.Builder.class);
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
        image_ = "";
        width_ = 0;
        height_ = 0;
        thirdpartyExposeUrl_ = "";
        name_ = "";
        subName_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_descriptor;
      }
      public ImageObj getDefaultInstanceForType() {
        return ImageObj.getDefaultInstance();
      }
      public ImageObj build() {
        ImageObj result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public ImageObj buildPartial() {
        ImageObj result = new ImageObj(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.image_ = image_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.width_ = width_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.height_ = height_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.thirdpartyExposeUrl_ = thirdpartyExposeUrl_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.subName_ = subName_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ImageObj) {
          return mergeFrom((ImageObj) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(ImageObj other) {
        if (other == ImageObj.getDefaultInstance()) {
          return this;
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x1L;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasImage()) {
          bitField0_ |= 0x2L;
          image_ = other.image_;
          onChanged();
        }
        if (other.hasWidth()) {
          setWidth(other.getWidth());
        }
        if (other.hasHeight()) {
          setHeight(other.getHeight());
        }
        if (other.hasThirdpartyExposeUrl()) {
          bitField0_ |= 0x10L;
          thirdpartyExposeUrl_ = other.thirdpartyExposeUrl_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x20L;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasSubName()) {
          bitField0_ |= 0x40L;
          subName_ = other.subName_;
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
        ImageObj parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ImageObj) e.getUnfinishedMessage();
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
      public boolean hasImage() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getImage() {
        java.lang.Object ref = image_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          image_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getImageBytes() {
        java.lang.Object ref = image_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          image_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setImage(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        image_ = value;
        onChanged();
        return this;
      }
      public Builder setImageBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        image_ = value;
        onChanged();
        return this;
      }
      public Builder clearImage() {
        bitField0_ = (bitField0_ & ~0x2L);
        image_ = getDefaultInstance().getImage();
        onChanged();
        return this;
      }
      public boolean hasWidth() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public int getWidth() {
        return width_;
      }
      public Builder setWidth(int value) {
        bitField0_ |= 0x4L;
        width_ = value;
        onChanged();
        return this;
      }
      public Builder clearWidth() {
        bitField0_ = (bitField0_ & ~0x4L);
        width_ = 0;
        onChanged();
        return this;
      }
      public boolean hasHeight() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getHeight() {
        return height_;
      }
      public Builder setHeight(int value) {
        bitField0_ |= 0x8L;
        height_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeight() {
        bitField0_ = (bitField0_ & ~0x8L);
        height_ = 0;
        onChanged();
        return this;
      }
      public boolean hasThirdpartyExposeUrl() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getThirdpartyExposeUrl() {
        java.lang.Object ref = thirdpartyExposeUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          thirdpartyExposeUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getThirdpartyExposeUrlBytes() {
        java.lang.Object ref = thirdpartyExposeUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          thirdpartyExposeUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setThirdpartyExposeUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        thirdpartyExposeUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setThirdpartyExposeUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        thirdpartyExposeUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearThirdpartyExposeUrl() {
        bitField0_ = (bitField0_ & ~0x10L);
        thirdpartyExposeUrl_ = getDefaultInstance().getThirdpartyExposeUrl();
        onChanged();
        return this;
      }
      public boolean hasName() {
        return ((bitField0_ & 0x20L) == 0x20L);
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
        bitField0_ |= 0x20L;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder setNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x20L);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public boolean hasSubName() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getSubName() {
        java.lang.Object ref = subName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          subName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSubNameBytes() {
        java.lang.Object ref = subName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          subName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSubName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        subName_ = value;
        onChanged();
        return this;
      }
      public Builder setSubNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        subName_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubName() {
        bitField0_ = (bitField0_ & ~0x40L);
        subName_ = getDefaultInstance().getSubName();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new ImageObj(true);
      defaultInstance.initFields();
    }
  }

  public interface QualityOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
    boolean hasRealPlayUrl();
    java.lang.String getRealPlayUrl();
    com.google.protobuf.ByteString getRealPlayUrlBytes();
    boolean hasFormat();
    java.lang.String getFormat();
    com.google.protobuf.ByteString getFormatBytes();
    boolean hasTypeCode();
    int getTypeCode();
    boolean hasCodecType();
    java.lang.String getCodecType();
    com.google.protobuf.ByteString getCodecTypeBytes();
    boolean hasWidth();
    int getWidth();
    boolean hasHeight();
    int getHeight();
  }
  public static final class Quality extends com.google.protobuf.GeneratedMessage implements QualityOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Quality defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object url_;
    private java.lang.Object realPlayUrl_;
    private java.lang.Object format_;
    private int typeCode_;
    private java.lang.Object codecType_;
    private int width_;
    private int height_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int URL_FIELD_NUMBER = 1;
    public static final int REAL_PLAY_URL_FIELD_NUMBER = 2;
    public static final int FORMAT_FIELD_NUMBER = 3;
    public static final int TYPE_CODE_FIELD_NUMBER = 4;
    public static final int CODEC_TYPE_FIELD_NUMBER = 5;
    public static final int WIDTH_FIELD_NUMBER = 6;
    public static final int HEIGHT_FIELD_NUMBER = 7;

    private Quality(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Quality(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Quality getDefaultInstance() {
      return defaultInstance;
    }

    public Quality getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Quality(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              realPlayUrl_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              format_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              typeCode_ = input.readInt32();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              codecType_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x20L;
              width_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Quality_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Quality_fieldAccessorTable.ensureFieldAccessorsInitialized(Quality.class, Quality.Builder.class);
    }

    public static com.google.protobuf.Parser<Quality> PARSER = new com.google.protobuf.AbstractParser<Quality>() {
      public Quality parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Quality(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Quality> getParserForType() {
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
    public boolean hasRealPlayUrl() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getRealPlayUrl() {
      java.lang.Object ref = realPlayUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        realPlayUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getRealPlayUrlBytes() {
      java.lang.Object ref = realPlayUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        realPlayUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasFormat() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getFormat() {
      java.lang.Object ref = format_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        format_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getFormatBytes() {
      java.lang.Object ref = format_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        format_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTypeCode() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getTypeCode() {
      return typeCode_;
    }
    public boolean hasCodecType() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getCodecType() {
      java.lang.Object ref = codecType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        codecType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCodecTypeBytes() {
      java.lang.Object ref = codecType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        codecType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasWidth() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getWidth() {
      return width_;
    }
    public boolean hasHeight() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public int getHeight() {
      return height_;
    }

    private void initFields() {
      url_ = "";
      realPlayUrl_ = "";
      format_ = "";
      typeCode_ = 0;
      codecType_ = "";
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
        output.writeBytes(2, getRealPlayUrlBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getFormatBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, typeCode_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getCodecTypeBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(6, width_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeInt32(7, height_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getRealPlayUrlBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getFormatBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, typeCode_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getCodecTypeBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, width_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, height_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Quality parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Quality parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Quality parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Quality parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Quality parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Quality parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Quality parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Quality parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Quality parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Quality parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Quality prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements QualityOrBuilder {
      private long bitField0_;
      private java.lang.Object url_ = "";
      private java.lang.Object realPlayUrl_ = "";
      private java.lang.Object format_ = "";
      private int typeCode_;
      private java.lang.Object codecType_ = "";
      private int width_;
      private int height_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Quality_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Quality_fieldAccessorTable.ensureFieldAccessorsInitialized(Quality.class, Quality.Builder.class);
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
        realPlayUrl_ = "";
        format_ = "";
        typeCode_ = 0;
        codecType_ = "";
        width_ = 0;
        height_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Quality_descriptor;
      }
      public Quality getDefaultInstanceForType() {
        return Quality.getDefaultInstance();
      }
      public Quality build() {
        Quality result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Quality buildPartial() {
        Quality result = new Quality(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.realPlayUrl_ = realPlayUrl_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.format_ = format_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.typeCode_ = typeCode_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.codecType_ = codecType_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.width_ = width_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.height_ = height_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Quality) {
          return mergeFrom((Quality) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Quality other) {
        if (other == Quality.getDefaultInstance()) {
          return this;
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x1L;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasRealPlayUrl()) {
          bitField0_ |= 0x2L;
          realPlayUrl_ = other.realPlayUrl_;
          onChanged();
        }
        if (other.hasFormat()) {
          bitField0_ |= 0x4L;
          format_ = other.format_;
          onChanged();
        }
        if (other.hasTypeCode()) {
          setTypeCode(other.getTypeCode());
        }
        if (other.hasCodecType()) {
          bitField0_ |= 0x10L;
          codecType_ = other.codecType_;
          onChanged();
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
        Quality parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Quality) e.getUnfinishedMessage();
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
      public boolean hasRealPlayUrl() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getRealPlayUrl() {
        java.lang.Object ref = realPlayUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          realPlayUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getRealPlayUrlBytes() {
        java.lang.Object ref = realPlayUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          realPlayUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setRealPlayUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        realPlayUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setRealPlayUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        realPlayUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearRealPlayUrl() {
        bitField0_ = (bitField0_ & ~0x2L);
        realPlayUrl_ = getDefaultInstance().getRealPlayUrl();
        onChanged();
        return this;
      }
      public boolean hasFormat() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getFormat() {
        java.lang.Object ref = format_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          format_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getFormatBytes() {
        java.lang.Object ref = format_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          format_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setFormat(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        format_ = value;
        onChanged();
        return this;
      }
      public Builder setFormatBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        format_ = value;
        onChanged();
        return this;
      }
      public Builder clearFormat() {
        bitField0_ = (bitField0_ & ~0x4L);
        format_ = getDefaultInstance().getFormat();
        onChanged();
        return this;
      }
      public boolean hasTypeCode() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getTypeCode() {
        return typeCode_;
      }
      public Builder setTypeCode(int value) {
        bitField0_ |= 0x8L;
        typeCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearTypeCode() {
        bitField0_ = (bitField0_ & ~0x8L);
        typeCode_ = 0;
        onChanged();
        return this;
      }
      public boolean hasCodecType() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getCodecType() {
        java.lang.Object ref = codecType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          codecType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCodecTypeBytes() {
        java.lang.Object ref = codecType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          codecType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCodecType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        codecType_ = value;
        onChanged();
        return this;
      }
      public Builder setCodecTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        codecType_ = value;
        onChanged();
        return this;
      }
      public Builder clearCodecType() {
        bitField0_ = (bitField0_ & ~0x10L);
        codecType_ = getDefaultInstance().getCodecType();
        onChanged();
        return this;
      }
      public boolean hasWidth() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getWidth() {
        return width_;
      }
      public Builder setWidth(int value) {
        bitField0_ |= 0x20L;
        width_ = value;
        onChanged();
        return this;
      }
      public Builder clearWidth() {
        bitField0_ = (bitField0_ & ~0x20L);
        width_ = 0;
        onChanged();
        return this;
      }
      public boolean hasHeight() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public int getHeight() {
        return height_;
      }
      public Builder setHeight(int value) {
        bitField0_ |= 0x40L;
        height_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeight() {
        bitField0_ = (bitField0_ & ~0x40L);
        height_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Quality(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
    boolean hasLength();
    int getLength();
    boolean hasImage();
    java.lang.String getImage();
    com.google.protobuf.ByteString getImageBytes();
    boolean hasViewCnt();
    int getViewCnt();
    boolean hasVideoId();
    java.lang.String getVideoId();
    com.google.protobuf.ByteString getVideoIdBytes();
    java.util.List<Quality> getQualityList();
    int getQualityCount();
    Quality getQuality(int index);
    java.util.List<? extends QualityOrBuilder> getQualityOrBuilderList();
    QualityOrBuilder getQualityOrBuilder(int index);
    boolean hasUrlInvalidTime();
    int getUrlInvalidTime();
    boolean hasFirstFramePoster();
    java.lang.String getFirstFramePoster();
    com.google.protobuf.ByteString getFirstFramePosterBytes();
  }
  public static final class Video extends com.google.protobuf.GeneratedMessage implements VideoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Video defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object url_;
    private int length_;
    private java.lang.Object image_;
    private int viewCnt_;
    private java.lang.Object videoId_;
    private java.util.List<Quality> quality_;
    private int urlInvalidTime_;
    private java.lang.Object firstFramePoster_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int URL_FIELD_NUMBER = 1;
    public static final int LENGTH_FIELD_NUMBER = 2;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int VIEW_CNT_FIELD_NUMBER = 4;
    public static final int VIDEO_ID_FIELD_NUMBER = 5;
    public static final int QUALITY_FIELD_NUMBER = 6;
    public static final int URL_INVALID_TIME_FIELD_NUMBER = 7;
    public static final int FIRST_FRAME_POSTER_FIELD_NUMBER = 8;

    private Video(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Video(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Video getDefaultInstance() {
      return defaultInstance;
    }

    public Video getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Video(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
            case 16: {
              bitField0_ |= 0x2L;
              length_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              image_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              viewCnt_ = input.readInt32();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              videoId_ = input.readBytes();
              break;
            }
            case 50: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                quality_ = new java.util.ArrayList<Quality>();
                mutable_bitField0_ |= 0x1L;
              }
              quality_.add(input.readMessage(Quality.PARSER, extensionRegistry));
              break;
            }
            case 56: {
              bitField0_ |= 0x20L;
              urlInvalidTime_ = input.readInt32();
              break;
            }
            case 66: {
              bitField0_ |= 0x40L;
              firstFramePoster_ = input.readBytes();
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
          quality_ = java.util.Collections.unmodifiableList(quality_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Video_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Video_fieldAccessorTable.ensureFieldAccessorsInitialized(Video.class, Video.Builder.class);
    }

    public static com.google.protobuf.Parser<Video> PARSER = new com.google.protobuf.AbstractParser<Video>() {
      public Video parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Video(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Video> getParserForType() {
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
    public boolean hasLength() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public int getLength() {
      return length_;
    }
    public boolean hasImage() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getImage() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        image_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getImageBytes() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        image_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasViewCnt() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getViewCnt() {
      return viewCnt_;
    }
    public boolean hasVideoId() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getVideoId() {
      java.lang.Object ref = videoId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        videoId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVideoIdBytes() {
      java.lang.Object ref = videoId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        videoId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<Quality> getQualityList() {
      return quality_;
    }
    public java.util.List<? extends QualityOrBuilder> getQualityOrBuilderList() {
      return quality_;
    }
    public int getQualityCount() {
      return quality_.size();
    }
    public Quality getQuality(int index) {
      return quality_.get(index);
    }
    public QualityOrBuilder getQualityOrBuilder(int index) {
      return quality_.get(index);
    }
    public boolean hasUrlInvalidTime() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getUrlInvalidTime() {
      return urlInvalidTime_;
    }
    public boolean hasFirstFramePoster() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getFirstFramePoster() {
      java.lang.Object ref = firstFramePoster_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        firstFramePoster_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getFirstFramePosterBytes() {
      java.lang.Object ref = firstFramePoster_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        firstFramePoster_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      url_ = "";
      length_ = 0;
      image_ = "";
      viewCnt_ = 0;
      videoId_ = "";
      quality_ = java.util.Collections.emptyList();
      urlInvalidTime_ = 0;
      firstFramePoster_ = "";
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
        output.writeInt32(2, length_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getImageBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, viewCnt_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getVideoIdBytes());
      }
      for (int i = 0; i < quality_.size(); i++) {
        output.writeMessage(6, quality_.get(i));
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(7, urlInvalidTime_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(8, getFirstFramePosterBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, length_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getImageBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, viewCnt_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getVideoIdBytes());
      }
      for (int i = 0; i < quality_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, quality_.get(i));
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, urlInvalidTime_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getFirstFramePosterBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Video parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Video parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Video parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Video parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Video parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Video parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Video parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Video parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Video parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Video parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Video prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements VideoOrBuilder {
      private long bitField0_;
      private java.lang.Object url_ = "";
      private int length_;
      private java.lang.Object image_ = "";
      private int viewCnt_;
      private java.lang.Object videoId_ = "";
      private java.util.List<Quality> quality_ = java.util.Collections.emptyList();
      private int urlInvalidTime_;
      private java.lang.Object firstFramePoster_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Video_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Video_fieldAccessorTable.ensureFieldAccessorsInitialized(Video.class, Video.Builder.class);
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
        length_ = 0;
        image_ = "";
        viewCnt_ = 0;
        videoId_ = "";
        quality_ = java.util.Collections.emptyList();
        urlInvalidTime_ = 0;
        firstFramePoster_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Video_descriptor;
      }
      public Video getDefaultInstanceForType() {
        return Video.getDefaultInstance();
      }
      public Video build() {
        Video result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Video buildPartial() {
        Video result = new Video(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.length_ = length_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.image_ = image_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.viewCnt_ = viewCnt_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.videoId_ = videoId_;
        if (((bitField0_ & 0x80L) == 0x80L)) {
          quality_ = java.util.Collections.unmodifiableList(quality_);
          bitField0_ = (bitField0_ & ~0x80L);
        }
        result.quality_ = quality_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.urlInvalidTime_ = urlInvalidTime_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.firstFramePoster_ = firstFramePoster_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Video) {
          return mergeFrom((Video) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Video other) {
        if (other == Video.getDefaultInstance()) {
          return this;
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x1L;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasLength()) {
          setLength(other.getLength());
        }
        if (other.hasImage()) {
          bitField0_ |= 0x4L;
          image_ = other.image_;
          onChanged();
        }
        if (other.hasViewCnt()) {
          setViewCnt(other.getViewCnt());
        }
        if (other.hasVideoId()) {
          bitField0_ |= 0x10L;
          videoId_ = other.videoId_;
          onChanged();
        }
        if (!other.quality_.isEmpty()) {
          ensureQualityIsMutable();
          quality_.addAll(other.quality_);
          onChanged();
        }
        if (other.hasUrlInvalidTime()) {
          setUrlInvalidTime(other.getUrlInvalidTime());
        }
        if (other.hasFirstFramePoster()) {
          bitField0_ |= 0x40L;
          firstFramePoster_ = other.firstFramePoster_;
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
        Video parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Video) e.getUnfinishedMessage();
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
      public boolean hasLength() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public int getLength() {
        return length_;
      }
      public Builder setLength(int value) {
        bitField0_ |= 0x2L;
        length_ = value;
        onChanged();
        return this;
      }
      public Builder clearLength() {
        bitField0_ = (bitField0_ & ~0x2L);
        length_ = 0;
        onChanged();
        return this;
      }
      public boolean hasImage() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getImage() {
        java.lang.Object ref = image_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          image_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getImageBytes() {
        java.lang.Object ref = image_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          image_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setImage(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        image_ = value;
        onChanged();
        return this;
      }
      public Builder setImageBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        image_ = value;
        onChanged();
        return this;
      }
      public Builder clearImage() {
        bitField0_ = (bitField0_ & ~0x4L);
        image_ = getDefaultInstance().getImage();
        onChanged();
        return this;
      }
      public boolean hasViewCnt() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getViewCnt() {
        return viewCnt_;
      }
      public Builder setViewCnt(int value) {
        bitField0_ |= 0x8L;
        viewCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearViewCnt() {
        bitField0_ = (bitField0_ & ~0x8L);
        viewCnt_ = 0;
        onChanged();
        return this;
      }
      public boolean hasVideoId() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getVideoId() {
        java.lang.Object ref = videoId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          videoId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVideoIdBytes() {
        java.lang.Object ref = videoId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          videoId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVideoId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        videoId_ = value;
        onChanged();
        return this;
      }
      public Builder setVideoIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        videoId_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoId() {
        bitField0_ = (bitField0_ & ~0x10L);
        videoId_ = getDefaultInstance().getVideoId();
        onChanged();
        return this;
      }
      private void ensureQualityIsMutable() {
        if (!((bitField0_ & 0x80L) == 0x80L)) {
          quality_ = new java.util.ArrayList<Quality>(quality_);
          bitField0_ |= 0x80L;
        }
      }
      public java.util.List<Quality> getQualityList() {
        return java.util.Collections.unmodifiableList(quality_);
      }
      public int getQualityCount() {
        return quality_.size();
      }
      public Quality getQuality(int index) {
        return quality_.get(index);
      }
      public java.util.List<? extends QualityOrBuilder> getQualityOrBuilderList() {
        return java.util.Collections.unmodifiableList(quality_);
      }
      public QualityOrBuilder getQualityOrBuilder(int index) {
        return quality_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Quality.Builder getQualityBuilder(int index) {
        return quality_.get(index).toBuilder();
      }
      public Quality.Builder addQualityBuilder() {
        return Quality.newBuilder();
      }
      public Builder setQuality(int index, Quality value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQualityIsMutable();
        quality_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addQuality(Quality value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQualityIsMutable();
        quality_.add(value);
        onChanged();
        return this;
      }
      public Builder addQuality(Quality.Builder builderForValue) {
        return addQuality(builderForValue.build());
      }
      public Builder addAllQuality(java.lang.Iterable<? extends Quality> values) {
        ensureQualityIsMutable();
        for (Quality value : values) {
          quality_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearQuality() {
        quality_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x80L);
        onChanged();
        return this;
      }
      public boolean hasUrlInvalidTime() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getUrlInvalidTime() {
        return urlInvalidTime_;
      }
      public Builder setUrlInvalidTime(int value) {
        bitField0_ |= 0x20L;
        urlInvalidTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrlInvalidTime() {
        bitField0_ = (bitField0_ & ~0x20L);
        urlInvalidTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasFirstFramePoster() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getFirstFramePoster() {
        java.lang.Object ref = firstFramePoster_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          firstFramePoster_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getFirstFramePosterBytes() {
        java.lang.Object ref = firstFramePoster_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          firstFramePoster_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setFirstFramePoster(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        firstFramePoster_ = value;
        onChanged();
        return this;
      }
      public Builder setFirstFramePosterBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        firstFramePoster_ = value;
        onChanged();
        return this;
      }
      public Builder clearFirstFramePoster() {
        bitField0_ = (bitField0_ & ~0x40L);
        firstFramePoster_ = getDefaultInstance().getFirstFramePoster();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Video(true);
      defaultInstance.initFields();
    }
  }

  public interface MediumOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasMediaNo();
    java.lang.String getMediaNo();
    com.google.protobuf.ByteString getMediaNoBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasAvatar();
    java.lang.String getAvatar();
    com.google.protobuf.ByteString getAvatarBytes();
    boolean hasSummary();
    java.lang.String getSummary();
    com.google.protobuf.ByteString getSummaryBytes();
    boolean hasArticles();
    java.lang.String getArticles();
    com.google.protobuf.ByteString getArticlesBytes();
    boolean hasFollowers();
    java.lang.String getFollowers();
    com.google.protobuf.ByteString getFollowersBytes();
    boolean hasFollowStatus();
    boolean getFollowStatus();
    boolean hasMediaSource();
    java.lang.String getMediaSource();
    com.google.protobuf.ByteString getMediaSourceBytes();
    boolean hasRelationType();
    int getRelationType();
  }
  public static final class Medium extends com.google.protobuf.GeneratedMessage implements MediumOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Medium defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object mediaNo_;
    private java.lang.Object name_;
    private java.lang.Object avatar_;
    private java.lang.Object summary_;
    private java.lang.Object articles_;
    private java.lang.Object followers_;
    private boolean followStatus_;
    private java.lang.Object mediaSource_;
    private int relationType_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int MEDIA_NO_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int AVATAR_FIELD_NUMBER = 3;
    public static final int SUMMARY_FIELD_NUMBER = 4;
    public static final int ARTICLES_FIELD_NUMBER = 5;
    public static final int FOLLOWERS_FIELD_NUMBER = 6;
    public static final int FOLLOW_STATUS_FIELD_NUMBER = 7;
    public static final int MEDIA_SOURCE_FIELD_NUMBER = 8;
    public static final int RELATION_TYPE_FIELD_NUMBER = 9;

    private Medium(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Medium(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Medium getDefaultInstance() {
      return defaultInstance;
    }

    public Medium getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Medium(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              mediaNo_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              name_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              avatar_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              summary_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              articles_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              followers_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
              followStatus_ = input.readBool();
              break;
            }
            case 66: {
              bitField0_ |= 0x80L;
              mediaSource_ = input.readBytes();
              break;
            }
            case 72: {
              bitField0_ |= 0x100L;
              relationType_ = input.readInt32();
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Medium_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Medium_fieldAccessorTable.ensureFieldAccessorsInitialized(Medium.class, Medium.Builder.class);
    }

    public static com.google.protobuf.Parser<Medium> PARSER = new com.google.protobuf.AbstractParser<Medium>() {
      public Medium parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Medium(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Medium> getParserForType() {
      return PARSER;
    }

    public boolean hasMediaNo() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getMediaNo() {
      java.lang.Object ref = mediaNo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        mediaNo_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getMediaNoBytes() {
      java.lang.Object ref = mediaNo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        mediaNo_ = b;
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
    public boolean hasAvatar() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getAvatar() {
      java.lang.Object ref = avatar_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        avatar_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAvatarBytes() {
      java.lang.Object ref = avatar_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        avatar_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSummary() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getSummary() {
      java.lang.Object ref = summary_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        summary_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSummaryBytes() {
      java.lang.Object ref = summary_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        summary_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasArticles() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getArticles() {
      java.lang.Object ref = articles_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        articles_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getArticlesBytes() {
      java.lang.Object ref = articles_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        articles_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasFollowers() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getFollowers() {
      java.lang.Object ref = followers_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        followers_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getFollowersBytes() {
      java.lang.Object ref = followers_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        followers_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasFollowStatus() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public boolean getFollowStatus() {
      return followStatus_;
    }
    public boolean hasMediaSource() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public java.lang.String getMediaSource() {
      java.lang.Object ref = mediaSource_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        mediaSource_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getMediaSourceBytes() {
      java.lang.Object ref = mediaSource_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        mediaSource_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasRelationType() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public int getRelationType() {
      return relationType_;
    }

    private void initFields() {
      mediaNo_ = "";
      name_ = "";
      avatar_ = "";
      summary_ = "";
      articles_ = "";
      followers_ = "";
      followStatus_ = false;
      mediaSource_ = "";
      relationType_ = 0;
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
        output.writeBytes(1, getMediaNoBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getAvatarBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getSummaryBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getArticlesBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getFollowersBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBool(7, followStatus_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBytes(8, getMediaSourceBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeInt32(9, relationType_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getMediaNoBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getAvatarBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getSummaryBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getArticlesBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getFollowersBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(7, followStatus_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getMediaSourceBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(9, relationType_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Medium parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Medium parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Medium parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Medium parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Medium parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Medium parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Medium parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Medium parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Medium parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Medium parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Medium prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements MediumOrBuilder {
      private long bitField0_;
      private java.lang.Object mediaNo_ = "";
      private java.lang.Object name_ = "";
      private java.lang.Object avatar_ = "";
      private java.lang.Object summary_ = "";
      private java.lang.Object articles_ = "";
      private java.lang.Object followers_ = "";
      private boolean followStatus_;
      private java.lang.Object mediaSource_ = "";
      private int relationType_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Medium_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Medium_fieldAccessorTable.ensureFieldAccessorsInitialized(Medium.class, Medium.Builder.class);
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
        mediaNo_ = "";
        name_ = "";
        avatar_ = "";
        summary_ = "";
        articles_ = "";
        followers_ = "";
        followStatus_ = false;
        mediaSource_ = "";
        relationType_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Medium_descriptor;
      }
      public Medium getDefaultInstanceForType() {
        return Medium.getDefaultInstance();
      }
      public Medium build() {
        Medium result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Medium buildPartial() {
        Medium result = new Medium(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.mediaNo_ = mediaNo_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.avatar_ = avatar_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.summary_ = summary_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.articles_ = articles_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.followers_ = followers_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.followStatus_ = followStatus_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.mediaSource_ = mediaSource_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.relationType_ = relationType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Medium) {
          return mergeFrom((Medium) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Medium other) {
        if (other == Medium.getDefaultInstance()) {
          return this;
        }
        if (other.hasMediaNo()) {
          bitField0_ |= 0x1L;
          mediaNo_ = other.mediaNo_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x2L;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasAvatar()) {
          bitField0_ |= 0x4L;
          avatar_ = other.avatar_;
          onChanged();
        }
        if (other.hasSummary()) {
          bitField0_ |= 0x8L;
          summary_ = other.summary_;
          onChanged();
        }
        if (other.hasArticles()) {
          bitField0_ |= 0x10L;
          articles_ = other.articles_;
          onChanged();
        }
        if (other.hasFollowers()) {
          bitField0_ |= 0x20L;
          followers_ = other.followers_;
          onChanged();
        }
        if (other.hasFollowStatus()) {
          setFollowStatus(other.getFollowStatus());
        }
        if (other.hasMediaSource()) {
          bitField0_ |= 0x80L;
          mediaSource_ = other.mediaSource_;
          onChanged();
        }
        if (other.hasRelationType()) {
          setRelationType(other.getRelationType());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        Medium parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Medium) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasMediaNo() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getMediaNo() {
        java.lang.Object ref = mediaNo_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          mediaNo_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getMediaNoBytes() {
        java.lang.Object ref = mediaNo_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          mediaNo_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setMediaNo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        mediaNo_ = value;
        onChanged();
        return this;
      }
      public Builder setMediaNoBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        mediaNo_ = value;
        onChanged();
        return this;
      }
      public Builder clearMediaNo() {
        bitField0_ = (bitField0_ & ~0x1L);
        mediaNo_ = getDefaultInstance().getMediaNo();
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
      public boolean hasAvatar() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getAvatar() {
        java.lang.Object ref = avatar_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          avatar_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAvatarBytes() {
        java.lang.Object ref = avatar_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          avatar_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAvatar(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        avatar_ = value;
        onChanged();
        return this;
      }
      public Builder setAvatarBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        avatar_ = value;
        onChanged();
        return this;
      }
      public Builder clearAvatar() {
        bitField0_ = (bitField0_ & ~0x4L);
        avatar_ = getDefaultInstance().getAvatar();
        onChanged();
        return this;
      }
      public boolean hasSummary() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getSummary() {
        java.lang.Object ref = summary_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          summary_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSummaryBytes() {
        java.lang.Object ref = summary_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          summary_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSummary(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        summary_ = value;
        onChanged();
        return this;
      }
      public Builder setSummaryBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        summary_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummary() {
        bitField0_ = (bitField0_ & ~0x8L);
        summary_ = getDefaultInstance().getSummary();
        onChanged();
        return this;
      }
      public boolean hasArticles() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getArticles() {
        java.lang.Object ref = articles_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          articles_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getArticlesBytes() {
        java.lang.Object ref = articles_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          articles_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setArticles(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        articles_ = value;
        onChanged();
        return this;
      }
      public Builder setArticlesBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        articles_ = value;
        onChanged();
        return this;
      }
      public Builder clearArticles() {
        bitField0_ = (bitField0_ & ~0x10L);
        articles_ = getDefaultInstance().getArticles();
        onChanged();
        return this;
      }
      public boolean hasFollowers() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getFollowers() {
        java.lang.Object ref = followers_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          followers_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getFollowersBytes() {
        java.lang.Object ref = followers_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          followers_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setFollowers(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        followers_ = value;
        onChanged();
        return this;
      }
      public Builder setFollowersBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        followers_ = value;
        onChanged();
        return this;
      }
      public Builder clearFollowers() {
        bitField0_ = (bitField0_ & ~0x20L);
        followers_ = getDefaultInstance().getFollowers();
        onChanged();
        return this;
      }
      public boolean hasFollowStatus() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public boolean getFollowStatus() {
        return followStatus_;
      }
      public Builder setFollowStatus(boolean value) {
        bitField0_ |= 0x40L;
        followStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearFollowStatus() {
        bitField0_ = (bitField0_ & ~0x40L);
        followStatus_ = false;
        onChanged();
        return this;
      }
      public boolean hasMediaSource() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public java.lang.String getMediaSource() {
        java.lang.Object ref = mediaSource_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          mediaSource_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getMediaSourceBytes() {
        java.lang.Object ref = mediaSource_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          mediaSource_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setMediaSource(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        mediaSource_ = value;
        onChanged();
        return this;
      }
      public Builder setMediaSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        mediaSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearMediaSource() {
        bitField0_ = (bitField0_ & ~0x80L);
        mediaSource_ = getDefaultInstance().getMediaSource();
        onChanged();
        return this;
      }
      public boolean hasRelationType() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public int getRelationType() {
        return relationType_;
      }
      public Builder setRelationType(int value) {
        bitField0_ |= 0x100L;
        relationType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelationType() {
        bitField0_ = (bitField0_ & ~0x100L);
        relationType_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Medium(true);
      defaultInstance.initFields();
    }
  }

  public interface LabelObjOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasColour();
    java.lang.String getColour();
    com.google.protobuf.ByteString getColourBytes();
  }
  public static final class LabelObj extends com.google.protobuf.GeneratedMessage implements LabelObjOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final LabelObj defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object name_;
    private java.lang.Object colour_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int COLOUR_FIELD_NUMBER = 2;

    private LabelObj(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private LabelObj(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static LabelObj getDefaultInstance() {
      return defaultInstance;
    }

    public LabelObj getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private LabelObj(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              name_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              colour_ = input.readBytes();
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_fieldAccessorTable.ensureFieldAccessorsInitialized(LabelObj.class, LabelObj.Builder.class);
    }

    public static com.google.protobuf.Parser<LabelObj> PARSER = new com.google.protobuf.AbstractParser<LabelObj>() {
      public LabelObj parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new LabelObj(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<LabelObj> getParserForType() {
      return PARSER;
    }

    public boolean hasName() {
      return ((bitField0_ & 0x1L) == 0x1L);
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
    public boolean hasColour() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getColour() {
      java.lang.Object ref = colour_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        colour_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getColourBytes() {
      java.lang.Object ref = colour_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        colour_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      name_ = "";
      colour_ = "";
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
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getColourBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getNameBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getColourBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static LabelObj parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LabelObj parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LabelObj parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LabelObj parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LabelObj parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LabelObj parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LabelObj parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LabelObj parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LabelObj parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LabelObj parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(LabelObj prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements LabelObjOrBuilder {
      private long bitField0_;
      private java.lang.Object name_ = "";
      private java.lang.Object colour_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_fieldAccessorTable.ensureFieldAccessorsInitialized(LabelObj.class, LabelObj.Builder.class);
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
        name_ = "";
        colour_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_descriptor;
      }
      public LabelObj getDefaultInstanceForType() {
        return LabelObj.getDefaultInstance();
      }
      public LabelObj build() {
        LabelObj result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public LabelObj buildPartial() {
        LabelObj result = new LabelObj(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.colour_ = colour_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LabelObj) {
          return mergeFrom((LabelObj) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(LabelObj other) {
        if (other == LabelObj.getDefaultInstance()) {
          return this;
        }
        if (other.hasName()) {
          bitField0_ |= 0x1L;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasColour()) {
          bitField0_ |= 0x2L;
          colour_ = other.colour_;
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
        LabelObj parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (LabelObj) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasName() {
        return ((bitField0_ & 0x1L) == 0x1L);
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
        bitField0_ |= 0x1L;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder setNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x1L);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public boolean hasColour() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getColour() {
        java.lang.Object ref = colour_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          colour_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getColourBytes() {
        java.lang.Object ref = colour_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          colour_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setColour(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        colour_ = value;
        onChanged();
        return this;
      }
      public Builder setColourBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        colour_ = value;
        onChanged();
        return this;
      }
      public Builder clearColour() {
        bitField0_ = (bitField0_ & ~0x2L);
        colour_ = getDefaultInstance().getColour();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new LabelObj(true);
      defaultInstance.initFields();
    }
  }

  public interface ReasonObjOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasSelected();
    boolean getSelected();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
    java.util.List<ReasonObj> getItemsList();
    int getItemsCount();
    ReasonObj getItems(int index);
    java.util.List<? extends ReasonObjOrBuilder> getItemsOrBuilderList();
    ReasonObjOrBuilder getItemsOrBuilder(int index);
  }
  public static final class ReasonObj extends com.google.protobuf.GeneratedMessage implements ReasonObjOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final ReasonObj defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object name_;
    private boolean selected_;
    private java.lang.Object url_;
    private java.util.List<ReasonObj> items_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int SELECTED_FIELD_NUMBER = 3;
    public static final int URL_FIELD_NUMBER = 4;
    public static final int ITEMS_FIELD_NUMBER = 5;

    private ReasonObj(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private ReasonObj(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static ReasonObj getDefaultInstance() {
      return defaultInstance;
    }

    public ReasonObj getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private ReasonObj(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
            case 24: {
              bitField0_ |= 0x4L;
              selected_ = input.readBool();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              url_ = input.readBytes();
              break;
            }
            case 42: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                items_ = new java.util.ArrayList<ReasonObj>();
                mutable_bitField0_ |= 0x1L;
              }
              items_.add(input.readMessage(ReasonObj.PARSER, extensionRegistry));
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
          items_ = java.util.Collections.unmodifiableList(items_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_fieldAccessorTable.ensureFieldAccessorsInitialized(ReasonObj.class, ReasonObj.Builder.class);
    }

    public static com.google.protobuf.Parser<ReasonObj> PARSER = new com.google.protobuf.AbstractParser<ReasonObj>() {
      public ReasonObj parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new ReasonObj(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ReasonObj> getParserForType() {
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
    public boolean hasSelected() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public boolean getSelected() {
      return selected_;
    }
    public boolean hasUrl() {
      return ((bitField0_ & 0x8L) == 0x8L);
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
    public java.util.List<ReasonObj> getItemsList() {
      return items_;
    }
    public java.util.List<? extends ReasonObjOrBuilder> getItemsOrBuilderList() {
      return items_;
    }
    public int getItemsCount() {
      return items_.size();
    }
    public ReasonObj getItems(int index) {
      return items_.get(index);
    }
    public ReasonObjOrBuilder getItemsOrBuilder(int index) {
      return items_.get(index);
    }

    private void initFields() {
      id_ = "";
      name_ = "";
      selected_ = false;
      url_ = "";
      items_ = java.util.Collections.emptyList();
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
        output.writeBool(3, selected_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getUrlBytes());
      }
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(5, items_.get(i));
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
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, selected_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getUrlBytes());
      }
      for (int i = 0; i < items_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, items_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ReasonObj parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReasonObj parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReasonObj parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReasonObj parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReasonObj parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ReasonObj parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ReasonObj parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ReasonObj parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ReasonObj parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ReasonObj parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(ReasonObj prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ReasonObjOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object name_ = "";
      private boolean selected_;
      private java.lang.Object url_ = "";
      private java.util.List<ReasonObj> items_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_fieldAccessorTable.ensureFieldAccessorsInitialized(ReasonObj.class, ReasonObj.Builder.class);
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
        selected_ = false;
        url_ = "";
        items_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_descriptor;
      }
      public ReasonObj getDefaultInstanceForType() {
        return ReasonObj.getDefaultInstance();
      }
      public ReasonObj build() {
        ReasonObj result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public ReasonObj buildPartial() {
        ReasonObj result = new ReasonObj(this);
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
        result.selected_ = selected_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.url_ = url_;
        if (((bitField0_ & 0x10L) == 0x10L)) {
          items_ = java.util.Collections.unmodifiableList(items_);
          bitField0_ = (bitField0_ & ~0x10L);
        }
        result.items_ = items_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ReasonObj) {
          return mergeFrom((ReasonObj) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(ReasonObj other) {
        if (other == ReasonObj.getDefaultInstance()) {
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
        if (other.hasSelected()) {
          setSelected(other.getSelected());
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x8L;
          url_ = other.url_;
          onChanged();
        }
        if (!other.items_.isEmpty()) {
          ensureItemsIsMutable();
          items_.addAll(other.items_);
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
        ReasonObj parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ReasonObj) e.getUnfinishedMessage();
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
      public boolean hasSelected() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public boolean getSelected() {
        return selected_;
      }
      public Builder setSelected(boolean value) {
        bitField0_ |= 0x4L;
        selected_ = value;
        onChanged();
        return this;
      }
      public Builder clearSelected() {
        bitField0_ = (bitField0_ & ~0x4L);
        selected_ = false;
        onChanged();
        return this;
      }
      public boolean hasUrl() {
        return ((bitField0_ & 0x8L) == 0x8L);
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
        bitField0_ |= 0x8L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder setUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x8L);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x10L) == 0x10L)) {
          items_ = new java.util.ArrayList<ReasonObj>(items_);
          bitField0_ |= 0x10L;
        }
      }
      public java.util.List<ReasonObj> getItemsList() {
        return java.util.Collections.unmodifiableList(items_);
      }
      public int getItemsCount() {
        return items_.size();
      }
      public ReasonObj getItems(int index) {
        return items_.get(index);
      }
      public java.util.List<? extends ReasonObjOrBuilder> getItemsOrBuilderList() {
        return java.util.Collections.unmodifiableList(items_);
      }
      public ReasonObjOrBuilder getItemsOrBuilder(int index) {
        return items_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public ReasonObj.Builder getItemsBuilder(int index) {
        return items_.get(index).toBuilder();
      }
      public ReasonObj.Builder addItemsBuilder() {
        return ReasonObj.newBuilder();
      }
      public Builder setItems(int index, ReasonObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addItems(ReasonObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.add(value);
        onChanged();
        return this;
      }
      public Builder addItems(ReasonObj.Builder builderForValue) {
        return addItems(builderForValue.build());
      }
      public Builder addAllItems(java.lang.Iterable<? extends ReasonObj> values) {
        ensureItemsIsMutable();
        for (ReasonObj value : values) {
          items_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearItems() {
        items_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new ReasonObj(true);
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TrackInfo.class, TrackInfo.Builder.class);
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
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TrackInfo.class, TrackInfo.Builder.class);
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
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_descriptor;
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

  public interface TrackOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasType();
    int getType();
    boolean hasUrls();
    java.lang.String getUrls();
    com.google.protobuf.ByteString getUrlsBytes();
  }
  public static final class Track extends com.google.protobuf.GeneratedMessage implements TrackOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Track defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int type_;
    private java.lang.Object urls_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int TYPE_FIELD_NUMBER = 1;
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
              type_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              urls_ = input.readBytes();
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Track_fieldAccessorTable.ensureFieldAccessorsInitialized(Track.class, Track.Builder.class);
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

    public boolean hasType() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getType() {
      return type_;
    }
    public boolean hasUrls() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getUrls() {
      java.lang.Object ref = urls_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        urls_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getUrlsBytes() {
      java.lang.Object ref = urls_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        urls_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      type_ = 0;
      urls_ = "";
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
        output.writeBytes(2, getUrlsBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getUrlsBytes());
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
      private int type_;
      private java.lang.Object urls_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Track_fieldAccessorTable.ensureFieldAccessorsInitialized(Track.class, Track.Builder.class);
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
        urls_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor;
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
        result.type_ = type_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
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
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasUrls()) {
          bitField0_ |= 0x2L;
          urls_ = other.urls_;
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
      public boolean hasUrls() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getUrls() {
        java.lang.Object ref = urls_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          urls_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getUrlsBytes() {
        java.lang.Object ref = urls_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          urls_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setUrls(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        urls_ = value;
        onChanged();
        return this;
      }
      public Builder setUrlsBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        urls_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrls() {
        bitField0_ = (bitField0_ & ~0x2L);
        urls_ = getDefaultInstance().getUrls();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Track(true);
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
    boolean hasStatus();
    int getStatus();
    boolean hasShortDesc();
    java.lang.String getShortDesc();
    com.google.protobuf.ByteString getShortDescBytes();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString getDescBytes();
    boolean hasBookStatus();
    int getBookStatus();
    boolean hasToken();
    java.lang.String getToken();
    com.google.protobuf.ByteString getTokenBytes();
    boolean hasAppDescUrl();
    java.lang.String getAppDescUrl();
    com.google.protobuf.ByteString getAppDescUrlBytes();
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
    private int status_;
    private java.lang.Object shortDesc_;
    private java.lang.Object desc_;
    private int bookStatus_;
    private java.lang.Object token_;
    private java.lang.Object appDescUrl_;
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
    public static final int STATUS_FIELD_NUMBER = 12;
    public static final int SHORT_DESC_FIELD_NUMBER = 13;
    public static final int DESC_FIELD_NUMBER = 14;
    public static final int BOOK_STATUS_FIELD_NUMBER = 15;
    public static final int TOKEN_FIELD_NUMBER = 16;
    public static final int APP_DESC_URL_FIELD_NUMBER = 17;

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
            case 96: {
              bitField0_ |= 0x800L;
              status_ = input.readInt32();
              break;
            }
            case 106: {
              bitField0_ |= 0x1000L;
              shortDesc_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x2000L;
              desc_ = input.readBytes();
              break;
            }
            case 120: {
              bitField0_ |= 0x4000L;
              bookStatus_ = input.readInt32();
              break;
            }
            case 130: {
              bitField0_ |= 0x8000L;
              token_ = input.readBytes();
              break;
            }
            case 138: {
              bitField0_ |= 0x10000L;
              appDescUrl_ = input.readBytes();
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppInfo.class, AppInfo.Builder.class);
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
    public boolean hasStatus() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public int getStatus() {
      return status_;
    }
    public boolean hasShortDesc() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public java.lang.String getShortDesc() {
      java.lang.Object ref = shortDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        shortDesc_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getShortDescBytes() {
      java.lang.Object ref = shortDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        shortDesc_ = b;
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
    public boolean hasBookStatus() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
    }
    public int getBookStatus() {
      return bookStatus_;
    }
    public boolean hasToken() {
      return ((bitField0_ & 0x8000L) == 0x8000L);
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
      return ((bitField0_ & 0x10000L) == 0x10000L);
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
      status_ = 0;
      shortDesc_ = "";
      desc_ = "";
      bookStatus_ = 0;
      token_ = "";
      appDescUrl_ = "";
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
        output.writeInt32(12, status_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBytes(13, getShortDescBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(14, getDescBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeInt32(15, bookStatus_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        output.writeBytes(16, getTokenBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        output.writeBytes(17, getAppDescUrlBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(12, status_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getShortDescBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getDescBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(15, bookStatus_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(16, getTokenBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(17, getAppDescUrlBytes());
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
      private int status_;
      private java.lang.Object shortDesc_ = "";
      private java.lang.Object desc_ = "";
      private int bookStatus_;
      private java.lang.Object token_ = "";
      private java.lang.Object appDescUrl_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppInfo.class, AppInfo.Builder.class);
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
        status_ = 0;
        shortDesc_ = "";
        desc_ = "";
        bookStatus_ = 0;
        token_ = "";
        appDescUrl_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor;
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
        result.status_ = status_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.shortDesc_ = shortDesc_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.desc_ = desc_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.bookStatus_ = bookStatus_;
        if (((from_bitField0_ & 0x8000L) == 0x8000L)) {
          to_bitField0_ |= 0x8000L;
        }
        result.token_ = token_;
        if (((from_bitField0_ & 0x10000L) == 0x10000L)) {
          to_bitField0_ |= 0x10000L;
        }
        result.appDescUrl_ = appDescUrl_;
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
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasShortDesc()) {
          bitField0_ |= 0x1000L;
          shortDesc_ = other.shortDesc_;
          onChanged();
        }
        if (other.hasDesc()) {
          bitField0_ |= 0x2000L;
          desc_ = other.desc_;
          onChanged();
        }
        if (other.hasBookStatus()) {
          setBookStatus(other.getBookStatus());
        }
        if (other.hasToken()) {
          bitField0_ |= 0x8000L;
          token_ = other.token_;
          onChanged();
        }
        if (other.hasAppDescUrl()) {
          bitField0_ |= 0x10000L;
          appDescUrl_ = other.appDescUrl_;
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
      public boolean hasStatus() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public int getStatus() {
        return status_;
      }
      public Builder setStatus(int value) {
        bitField0_ |= 0x800L;
        status_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x800L);
        status_ = 0;
        onChanged();
        return this;
      }
      public boolean hasShortDesc() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public java.lang.String getShortDesc() {
        java.lang.Object ref = shortDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          shortDesc_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getShortDescBytes() {
        java.lang.Object ref = shortDesc_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          shortDesc_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setShortDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        shortDesc_ = value;
        onChanged();
        return this;
      }
      public Builder setShortDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        shortDesc_ = value;
        onChanged();
        return this;
      }
      public Builder clearShortDesc() {
        bitField0_ = (bitField0_ & ~0x1000L);
        shortDesc_ = getDefaultInstance().getShortDesc();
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
      public boolean hasBookStatus() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
      }
      public int getBookStatus() {
        return bookStatus_;
      }
      public Builder setBookStatus(int value) {
        bitField0_ |= 0x4000L;
        bookStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearBookStatus() {
        bitField0_ = (bitField0_ & ~0x4000L);
        bookStatus_ = 0;
        onChanged();
        return this;
      }
      public boolean hasToken() {
        return ((bitField0_ & 0x8000L) == 0x8000L);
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
        bitField0_ |= 0x8000L;
        token_ = value;
        onChanged();
        return this;
      }
      public Builder setTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        token_ = value;
        onChanged();
        return this;
      }
      public Builder clearToken() {
        bitField0_ = (bitField0_ & ~0x8000L);
        token_ = getDefaultInstance().getToken();
        onChanged();
        return this;
      }
      public boolean hasAppDescUrl() {
        return ((bitField0_ & 0x10000L) == 0x10000L);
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
        bitField0_ |= 0x10000L;
        appDescUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setAppDescUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        appDescUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppDescUrl() {
        bitField0_ = (bitField0_ & ~0x10000L);
        appDescUrl_ = getDefaultInstance().getAppDescUrl();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new AppInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface AdExtraInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<TrackInfo> getTracksList();
    int getTracksCount();
    TrackInfo getTracks(int index);
    java.util.List<? extends TrackInfoOrBuilder> getTracksOrBuilderList();
    TrackInfoOrBuilder getTracksOrBuilder(int index);
    boolean hasChannel();
    java.lang.String getChannel();
    com.google.protobuf.ByteString getChannelBytes();
    boolean hasApp();
    AppInfo getApp();
    AppInfoOrBuilder getAppOrBuilder();
  }
  public static final class AdExtraInfo extends com.google.protobuf.GeneratedMessage implements AdExtraInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final AdExtraInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<TrackInfo> tracks_;
    private java.lang.Object channel_;
    private AppInfo app_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int TRACKS_FIELD_NUMBER = 1;
    public static final int CHANNEL_FIELD_NUMBER = 2;
    public static final int APP_FIELD_NUMBER = 3;

    private AdExtraInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private AdExtraInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static AdExtraInfo getDefaultInstance() {
      return defaultInstance;
    }

    public AdExtraInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private AdExtraInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                tracks_ = new java.util.ArrayList<TrackInfo>();
                mutable_bitField0_ |= 0x1L;
              }
              tracks_.add(input.readMessage(TrackInfo.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              bitField0_ |= 0x1L;
              channel_ = input.readBytes();
              break;
            }
            case 26: {
              AppInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x2L) == 0x2L)) {
                subBuilder = app_.toBuilder();
              }
              app_ = input.readMessage(AppInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(app_);
                app_ = subBuilder.buildPartial();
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
        if ((mutable_bitField0_ & 0x1L) == 0x1L) {
          tracks_ = java.util.Collections.unmodifiableList(tracks_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AdExtraInfo.class, AdExtraInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<AdExtraInfo> PARSER = new com.google.protobuf.AbstractParser<AdExtraInfo>() {
      public AdExtraInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new AdExtraInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AdExtraInfo> getParserForType() {
      return PARSER;
    }

    public java.util.List<TrackInfo> getTracksList() {
      return tracks_;
    }
    public java.util.List<? extends TrackInfoOrBuilder> getTracksOrBuilderList() {
      return tracks_;
    }
    public int getTracksCount() {
      return tracks_.size();
    }
    public TrackInfo getTracks(int index) {
      return tracks_.get(index);
    }
    public TrackInfoOrBuilder getTracksOrBuilder(int index) {
      return tracks_.get(index);
    }
    public boolean hasChannel() {
      return ((bitField0_ & 0x1L) == 0x1L);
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
    public boolean hasApp() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public AppInfo getApp() {
      return app_;
    }
    public AppInfoOrBuilder getAppOrBuilder() {
      return app_;
    }

    private void initFields() {
      tracks_ = java.util.Collections.emptyList();
      channel_ = "";
      app_ = AppInfo.getDefaultInstance();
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
      for (int i = 0; i < tracks_.size(); i++) {
        output.writeMessage(1, tracks_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        output.writeBytes(2, getChannelBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeMessage(3, app_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < tracks_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, tracks_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getChannelBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, app_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static AdExtraInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdExtraInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdExtraInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdExtraInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdExtraInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdExtraInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AdExtraInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdExtraInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AdExtraInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AdExtraInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(AdExtraInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AdExtraInfoOrBuilder {
      private long bitField0_;
      private java.util.List<TrackInfo> tracks_ = java.util.Collections.emptyList();
      private java.lang.Object channel_ = "";
      private AppInfo app_ = AppInfo.getDefaultInstance();
      private AppInfo.Builder app_Builder;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AdExtraInfo.class, AdExtraInfo.Builder.class);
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
        tracks_ = java.util.Collections.emptyList();
        channel_ = "";
        app_ = AppInfo.getDefaultInstance();
        app_Builder = null;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_descriptor;
      }
      public AdExtraInfo getDefaultInstanceForType() {
        return AdExtraInfo.getDefaultInstance();
      }
      public AdExtraInfo build() {
        AdExtraInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public AdExtraInfo buildPartial() {
        AdExtraInfo result = new AdExtraInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x4L) == 0x4L)) {
          tracks_ = java.util.Collections.unmodifiableList(tracks_);
          bitField0_ = (bitField0_ & ~0x4L);
        }
        result.tracks_ = tracks_;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.channel_ = channel_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.app_ = app_Builder == null ? app_ : app_Builder.buildPartial();
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof AdExtraInfo) {
          return mergeFrom((AdExtraInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(AdExtraInfo other) {
        if (other == AdExtraInfo.getDefaultInstance()) {
          return this;
        }
        if (!other.tracks_.isEmpty()) {
          ensureTracksIsMutable();
          tracks_.addAll(other.tracks_);
          onChanged();
        }
        if (other.hasChannel()) {
          bitField0_ |= 0x1L;
          channel_ = other.channel_;
          onChanged();
        }
        if (other.hasApp()) {
          mergeApp(other.getApp());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        AdExtraInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AdExtraInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureTracksIsMutable() {
        if (!((bitField0_ & 0x4L) == 0x4L)) {
          tracks_ = new java.util.ArrayList<TrackInfo>(tracks_);
          bitField0_ |= 0x4L;
        }
      }
      public java.util.List<TrackInfo> getTracksList() {
        return java.util.Collections.unmodifiableList(tracks_);
      }
      public int getTracksCount() {
        return tracks_.size();
      }
      public TrackInfo getTracks(int index) {
        return tracks_.get(index);
      }
      public java.util.List<? extends TrackInfoOrBuilder> getTracksOrBuilderList() {
        return java.util.Collections.unmodifiableList(tracks_);
      }
      public TrackInfoOrBuilder getTracksOrBuilder(int index) {
        return tracks_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public TrackInfo.Builder getTracksBuilder(int index) {
        return tracks_.get(index).toBuilder();
      }
      public TrackInfo.Builder addTracksBuilder() {
        return TrackInfo.newBuilder();
      }
      public Builder setTracks(int index, TrackInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTracksIsMutable();
        tracks_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTracks(TrackInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTracksIsMutable();
        tracks_.add(value);
        onChanged();
        return this;
      }
      public Builder addTracks(TrackInfo.Builder builderForValue) {
        return addTracks(builderForValue.build());
      }
      public Builder addAllTracks(java.lang.Iterable<? extends TrackInfo> values) {
        ensureTracksIsMutable();
        for (TrackInfo value : values) {
          tracks_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearTracks() {
        tracks_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4L);
        onChanged();
        return this;
      }
      public boolean hasChannel() {
        return ((bitField0_ & 0x1L) == 0x1L);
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
        bitField0_ |= 0x1L;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder setChannelBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannel() {
        bitField0_ = (bitField0_ & ~0x1L);
        channel_ = getDefaultInstance().getChannel();
        onChanged();
        return this;
      }
      public boolean hasApp() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public AppInfo getApp() {
        return app_Builder == null ? app_ : app_Builder.buildPartial();
      }
      public AppInfoOrBuilder getAppOrBuilder() {
        return app_Builder == null ? app_ : app_Builder;
      }
      public AppInfo.Builder getAppBuilder() {
        bitField0_ |= 0x2L;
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
        bitField0_ |= 0x2L;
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
        bitField0_ = (bitField0_ & ~0x2L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new AdExtraInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface AdLiveInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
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
  public static final class AdLiveInfo extends com.google.protobuf.GeneratedMessage implements AdLiveInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final AdLiveInfo defaultInstance;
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

    private AdLiveInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private AdLiveInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static AdLiveInfo getDefaultInstance() {
      return defaultInstance;
    }

    public AdLiveInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private AdLiveInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AdLiveInfo.class, AdLiveInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<AdLiveInfo> PARSER = new com.google.protobuf.AbstractParser<AdLiveInfo>() {
      public AdLiveInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new AdLiveInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AdLiveInfo> getParserForType() {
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

    public static AdLiveInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdLiveInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdLiveInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdLiveInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdLiveInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdLiveInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AdLiveInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdLiveInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AdLiveInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AdLiveInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(AdLiveInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AdLiveInfoOrBuilder {
      private long bitField0_;
      private java.lang.Object liveStreamUrl_ = "";
      private java.lang.Object liveSdkTransparent_ = "";
      private java.lang.Object roomId_ = "";
      private java.lang.Object requestId_ = "";
      private int position_;
      private int liveType_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AdLiveInfo.class, AdLiveInfo.Builder.class);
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
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_descriptor;
      }
      public AdLiveInfo getDefaultInstanceForType() {
        return AdLiveInfo.getDefaultInstance();
      }
      public AdLiveInfo build() {
        AdLiveInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public AdLiveInfo buildPartial() {
        AdLiveInfo result = new AdLiveInfo(this);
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
        if (other instanceof AdLiveInfo) {
          return mergeFrom((AdLiveInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(AdLiveInfo other) {
        if (other == AdLiveInfo.getDefaultInstance()) {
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
        AdLiveInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AdLiveInfo) e.getUnfinishedMessage();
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
      defaultInstance = new AdLiveInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface RelationListOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasEid();
    java.lang.String getEid();
    com.google.protobuf.ByteString getEidBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString getTitleBytes();
    java.util.List<java.lang.String> getImagesList();
    int getImagesCount();
    java.lang.String getImages(int index);
    com.google.protobuf.ByteString getImagesBytes(int index);
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString getSourceBytes();
    boolean hasSourceMedia();
    java.lang.String getSourceMedia();
    com.google.protobuf.ByteString getSourceMediaBytes();
    boolean hasDeeplink();
    java.lang.String getDeeplink();
    com.google.protobuf.ByteString getDeeplinkBytes();
    java.util.List<java.lang.String> getTagsList();
    int getTagsCount();
    java.lang.String getTags(int index);
    com.google.protobuf.ByteString getTagsBytes(int index);
    boolean hasCategory();
    java.lang.String getCategory();
    com.google.protobuf.ByteString getCategoryBytes();
    boolean hasSubCategory();
    java.lang.String getSubCategory();
    com.google.protobuf.ByteString getSubCategoryBytes();
    boolean hasArea();
    java.lang.String getArea();
    com.google.protobuf.ByteString getAreaBytes();
    boolean hasYear();
    java.lang.String getYear();
    com.google.protobuf.ByteString getYearBytes();
    boolean hasContentType();
    int getContentType();
    boolean hasAppInfo();
    AppInfo getAppInfo();
    AppInfoOrBuilder getAppInfoOrBuilder();
    boolean hasIssuedReason();
    java.lang.String getIssuedReason();
    com.google.protobuf.ByteString getIssuedReasonBytes();
  }
  public static final class RelationList extends com.google.protobuf.GeneratedMessage implements RelationListOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final RelationList defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object eid_;
    private java.lang.Object title_;
    private java.util.List<java.lang.String> images_;
    private java.lang.Object source_;
    private java.lang.Object sourceMedia_;
    private java.lang.Object deeplink_;
    private java.util.List<java.lang.String> tags_;
    private java.lang.Object category_;
    private java.lang.Object subCategory_;
    private java.lang.Object area_;
    private java.lang.Object year_;
    private int contentType_;
    private AppInfo appInfo_;
    private java.lang.Object issuedReason_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int EID_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 3;
    public static final int IMAGES_FIELD_NUMBER = 4;
    public static final int SOURCE_FIELD_NUMBER = 5;
    public static final int SOURCE_MEDIA_FIELD_NUMBER = 6;
    public static final int DEEPLINK_FIELD_NUMBER = 7;
    public static final int TAGS_FIELD_NUMBER = 8;
    public static final int CATEGORY_FIELD_NUMBER = 9;
    public static final int SUB_CATEGORY_FIELD_NUMBER = 10;
    public static final int AREA_FIELD_NUMBER = 11;
    public static final int YEAR_FIELD_NUMBER = 12;
    public static final int CONTENT_TYPE_FIELD_NUMBER = 13;
    public static final int APP_INFO_FIELD_NUMBER = 14;
    public static final int ISSUED_REASON_FIELD_NUMBER = 15;

    private RelationList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private RelationList(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static RelationList getDefaultInstance() {
      return defaultInstance;
    }

    public RelationList getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private RelationList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              eid_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              title_ = input.readBytes();
              break;
            }
            case 34: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                images_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x1L;
              }
              images_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 42: {
              bitField0_ |= 0x8L;
              source_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x10L;
              sourceMedia_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x20L;
              deeplink_ = input.readBytes();
              break;
            }
            case 66: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                tags_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x2L;
              }
              tags_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 74: {
              bitField0_ |= 0x40L;
              category_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x80L;
              subCategory_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x100L;
              area_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x200L;
              year_ = input.readBytes();
              break;
            }
            case 104: {
              bitField0_ |= 0x400L;
              contentType_ = input.readInt32();
              break;
            }
            case 114: {
              AppInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x800L) == 0x800L)) {
                subBuilder = appInfo_.toBuilder();
              }
              appInfo_ = input.readMessage(AppInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(appInfo_);
                appInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x800L;
              break;
            }
            case 122: {
              bitField0_ |= 0x1000L;
              issuedReason_ = input.readBytes();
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
          images_ = java.util.Collections.unmodifiableList(images_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          tags_ = java.util.Collections.unmodifiableList(tags_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RelationList_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RelationList_fieldAccessorTable.ensureFieldAccessorsInitialized(RelationList.class, RelationList.Builder.class);
    }

    public static com.google.protobuf.Parser<RelationList> PARSER = new com.google.protobuf.AbstractParser<RelationList>() {
      public RelationList parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new RelationList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RelationList> getParserForType() {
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
    public boolean hasEid() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getEid() {
      java.lang.Object ref = eid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        eid_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEidBytes() {
      java.lang.Object ref = eid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        eid_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTitle() {
      return ((bitField0_ & 0x4L) == 0x4L);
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
    public java.util.List<java.lang.String> getImagesList() {
      return images_;
    }
    public int getImagesCount() {
      return images_.size();
    }
    public java.lang.String getImages(int index) {
      return images_.get(index);
    }
    public com.google.protobuf.ByteString getImagesBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(images_.get(index));
    }
    public boolean hasSource() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        source_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        source_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSourceMedia() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getSourceMedia() {
      java.lang.Object ref = sourceMedia_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sourceMedia_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSourceMediaBytes() {
      java.lang.Object ref = sourceMedia_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        sourceMedia_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDeeplink() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getDeeplink() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        deeplink_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDeeplinkBytes() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        deeplink_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<java.lang.String> getTagsList() {
      return tags_;
    }
    public int getTagsCount() {
      return tags_.size();
    }
    public java.lang.String getTags(int index) {
      return tags_.get(index);
    }
    public com.google.protobuf.ByteString getTagsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(tags_.get(index));
    }
    public boolean hasCategory() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getCategory() {
      java.lang.Object ref = category_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        category_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCategoryBytes() {
      java.lang.Object ref = category_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        category_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSubCategory() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public java.lang.String getSubCategory() {
      java.lang.Object ref = subCategory_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        subCategory_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSubCategoryBytes() {
      java.lang.Object ref = subCategory_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        subCategory_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasArea() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getArea() {
      java.lang.Object ref = area_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        area_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAreaBytes() {
      java.lang.Object ref = area_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        area_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasYear() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public java.lang.String getYear() {
      java.lang.Object ref = year_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        year_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getYearBytes() {
      java.lang.Object ref = year_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        year_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasContentType() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public int getContentType() {
      return contentType_;
    }
    public boolean hasAppInfo() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public AppInfo getAppInfo() {
      return appInfo_;
    }
    public AppInfoOrBuilder getAppInfoOrBuilder() {
      return appInfo_;
    }
    public boolean hasIssuedReason() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public java.lang.String getIssuedReason() {
      java.lang.Object ref = issuedReason_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        issuedReason_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getIssuedReasonBytes() {
      java.lang.Object ref = issuedReason_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        issuedReason_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      id_ = "";
      eid_ = "";
      title_ = "";
      images_ = java.util.Collections.emptyList();
      source_ = "";
      sourceMedia_ = "";
      deeplink_ = "";
      tags_ = java.util.Collections.emptyList();
      category_ = "";
      subCategory_ = "";
      area_ = "";
      year_ = "";
      contentType_ = 0;
      appInfo_ = AppInfo.getDefaultInstance();
      issuedReason_ = "";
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
        output.writeBytes(2, getEidBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getTitleBytes());
      }
      for (int i = 0; i < images_.size(); i++) {
        output.writeBytes(4, com.google.protobuf.ByteString.copyFromUtf8(images_.get(i)));
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(5, getSourceBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(6, getSourceMediaBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(7, getDeeplinkBytes());
      }
      for (int i = 0; i < tags_.size(); i++) {
        output.writeBytes(8, com.google.protobuf.ByteString.copyFromUtf8(tags_.get(i)));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(9, getCategoryBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBytes(10, getSubCategoryBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(11, getAreaBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(12, getYearBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeInt32(13, contentType_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeMessage(14, appInfo_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBytes(15, getIssuedReasonBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getEidBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getTitleBytes());
      }
      for (int i = 0; i < images_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, com.google.protobuf.ByteString.copyFromUtf8(images_.get(i)));
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getSourceBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getSourceMediaBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getDeeplinkBytes());
      }
      for (int i = 0; i < tags_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, com.google.protobuf.ByteString.copyFromUtf8(tags_.get(i)));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getCategoryBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getSubCategoryBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getAreaBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getYearBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(13, contentType_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, appInfo_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(15, getIssuedReasonBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static RelationList parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RelationList parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RelationList parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RelationList parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RelationList parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RelationList parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RelationList parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RelationList parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RelationList parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RelationList parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(RelationList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements RelationListOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object eid_ = "";
      private java.lang.Object title_ = "";
      private java.util.List<java.lang.String> images_ = java.util.Collections.emptyList();
      private java.lang.Object source_ = "";
      private java.lang.Object sourceMedia_ = "";
      private java.lang.Object deeplink_ = "";
      private java.util.List<java.lang.String> tags_ = java.util.Collections.emptyList();
      private java.lang.Object category_ = "";
      private java.lang.Object subCategory_ = "";
      private java.lang.Object area_ = "";
      private java.lang.Object year_ = "";
      private int contentType_;
      private AppInfo appInfo_ = AppInfo.getDefaultInstance();
      private AppInfo.Builder appInfo_Builder;
      private java.lang.Object issuedReason_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RelationList_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RelationList_fieldAccessorTable.ensureFieldAccessorsInitialized(RelationList.class, RelationList.Builder.class);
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
        eid_ = "";
        title_ = "";
        images_ = java.util.Collections.emptyList();
        source_ = "";
        sourceMedia_ = "";
        deeplink_ = "";
        tags_ = java.util.Collections.emptyList();
        category_ = "";
        subCategory_ = "";
        area_ = "";
        year_ = "";
        contentType_ = 0;
        appInfo_ = AppInfo.getDefaultInstance();
        appInfo_Builder = null;
        issuedReason_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RelationList_descriptor;
      }
      public RelationList getDefaultInstanceForType() {
        return RelationList.getDefaultInstance();
      }
      public RelationList build() {
        RelationList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public RelationList buildPartial() {
        RelationList result = new RelationList(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.eid_ = eid_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.title_ = title_;
        if (((bitField0_ & 0x2000L) == 0x2000L)) {
          images_ = java.util.Collections.unmodifiableList(images_);
          bitField0_ = (bitField0_ & ~0x2000L);
        }
        result.images_ = images_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.sourceMedia_ = sourceMedia_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.deeplink_ = deeplink_;
        if (((bitField0_ & 0x4000L) == 0x4000L)) {
          tags_ = java.util.Collections.unmodifiableList(tags_);
          bitField0_ = (bitField0_ & ~0x4000L);
        }
        result.tags_ = tags_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.category_ = category_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.subCategory_ = subCategory_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.area_ = area_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.year_ = year_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.appInfo_ = appInfo_Builder == null ? appInfo_ : appInfo_Builder.buildPartial();
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.issuedReason_ = issuedReason_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RelationList) {
          return mergeFrom((RelationList) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(RelationList other) {
        if (other == RelationList.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          bitField0_ |= 0x1L;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasEid()) {
          bitField0_ |= 0x2L;
          eid_ = other.eid_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x4L;
          title_ = other.title_;
          onChanged();
        }
        if (!other.images_.isEmpty()) {
          ensureImagesIsMutable();
          images_.addAll(other.images_);
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x8L;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasSourceMedia()) {
          bitField0_ |= 0x10L;
          sourceMedia_ = other.sourceMedia_;
          onChanged();
        }
        if (other.hasDeeplink()) {
          bitField0_ |= 0x20L;
          deeplink_ = other.deeplink_;
          onChanged();
        }
        if (!other.tags_.isEmpty()) {
          ensureTagsIsMutable();
          tags_.addAll(other.tags_);
          onChanged();
        }
        if (other.hasCategory()) {
          bitField0_ |= 0x40L;
          category_ = other.category_;
          onChanged();
        }
        if (other.hasSubCategory()) {
          bitField0_ |= 0x80L;
          subCategory_ = other.subCategory_;
          onChanged();
        }
        if (other.hasArea()) {
          bitField0_ |= 0x100L;
          area_ = other.area_;
          onChanged();
        }
        if (other.hasYear()) {
          bitField0_ |= 0x200L;
          year_ = other.year_;
          onChanged();
        }
        if (other.hasContentType()) {
          setContentType(other.getContentType());
        }
        if (other.hasAppInfo()) {
          mergeAppInfo(other.getAppInfo());
        }
        if (other.hasIssuedReason()) {
          bitField0_ |= 0x1000L;
          issuedReason_ = other.issuedReason_;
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
        RelationList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (RelationList) e.getUnfinishedMessage();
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
      public boolean hasEid() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getEid() {
        java.lang.Object ref = eid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          eid_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEidBytes() {
        java.lang.Object ref = eid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          eid_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        eid_ = value;
        onChanged();
        return this;
      }
      public Builder setEidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        eid_ = value;
        onChanged();
        return this;
      }
      public Builder clearEid() {
        bitField0_ = (bitField0_ & ~0x2L);
        eid_ = getDefaultInstance().getEid();
        onChanged();
        return this;
      }
      public boolean hasTitle() {
        return ((bitField0_ & 0x4L) == 0x4L);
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
        bitField0_ |= 0x4L;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder setTitleBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x4L);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      private void ensureImagesIsMutable() {
        if (!((bitField0_ & 0x2000L) == 0x2000L)) {
          images_ = new java.util.ArrayList<java.lang.String>(images_);
          bitField0_ |= 0x2000L;
        }
      }
      public java.util.List<java.lang.String> getImagesList() {
        return java.util.Collections.unmodifiableList(images_);
      }
      public int getImagesCount() {
        return images_.size();
      }
      public java.lang.String getImages(int index) {
        return images_.get(index);
      }
      public com.google.protobuf.ByteString getImagesBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(images_.get(index));
      }
      public Builder setImages(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImagesIsMutable();
        images_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addImages(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImagesIsMutable();
        images_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllImages(java.lang.Iterable<? extends java.lang.String> values) {
        ensureImagesIsMutable();
        for (java.lang.String value : values) {
          images_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearImages() {
        images_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2000L);
        onChanged();
        return this;
      }
      public boolean hasSource() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          source_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          source_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSource(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x8L);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public boolean hasSourceMedia() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getSourceMedia() {
        java.lang.Object ref = sourceMedia_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sourceMedia_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSourceMediaBytes() {
        java.lang.Object ref = sourceMedia_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          sourceMedia_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSourceMedia(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        sourceMedia_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceMediaBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        sourceMedia_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceMedia() {
        bitField0_ = (bitField0_ & ~0x10L);
        sourceMedia_ = getDefaultInstance().getSourceMedia();
        onChanged();
        return this;
      }
      public boolean hasDeeplink() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getDeeplink() {
        java.lang.Object ref = deeplink_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          deeplink_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDeeplinkBytes() {
        java.lang.Object ref = deeplink_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          deeplink_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDeeplink(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        deeplink_ = value;
        onChanged();
        return this;
      }
      public Builder setDeeplinkBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        deeplink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeeplink() {
        bitField0_ = (bitField0_ & ~0x20L);
        deeplink_ = getDefaultInstance().getDeeplink();
        onChanged();
        return this;
      }
      private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x4000L) == 0x4000L)) {
          tags_ = new java.util.ArrayList<java.lang.String>(tags_);
          bitField0_ |= 0x4000L;
        }
      }
      public java.util.List<java.lang.String> getTagsList() {
        return java.util.Collections.unmodifiableList(tags_);
      }
      public int getTagsCount() {
        return tags_.size();
      }
      public java.lang.String getTags(int index) {
        return tags_.get(index);
      }
      public com.google.protobuf.ByteString getTagsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(tags_.get(index));
      }
      public Builder setTags(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTags(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllTags(java.lang.Iterable<? extends java.lang.String> values) {
        ensureTagsIsMutable();
        for (java.lang.String value : values) {
          tags_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearTags() {
        tags_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4000L);
        onChanged();
        return this;
      }
      public boolean hasCategory() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getCategory() {
        java.lang.Object ref = category_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          category_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCategoryBytes() {
        java.lang.Object ref = category_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          category_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCategory(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        category_ = value;
        onChanged();
        return this;
      }
      public Builder setCategoryBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        category_ = value;
        onChanged();
        return this;
      }
      public Builder clearCategory() {
        bitField0_ = (bitField0_ & ~0x40L);
        category_ = getDefaultInstance().getCategory();
        onChanged();
        return this;
      }
      public boolean hasSubCategory() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public java.lang.String getSubCategory() {
        java.lang.Object ref = subCategory_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          subCategory_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSubCategoryBytes() {
        java.lang.Object ref = subCategory_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          subCategory_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSubCategory(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        subCategory_ = value;
        onChanged();
        return this;
      }
      public Builder setSubCategoryBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        subCategory_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubCategory() {
        bitField0_ = (bitField0_ & ~0x80L);
        subCategory_ = getDefaultInstance().getSubCategory();
        onChanged();
        return this;
      }
      public boolean hasArea() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getArea() {
        java.lang.Object ref = area_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          area_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAreaBytes() {
        java.lang.Object ref = area_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          area_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setArea(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        area_ = value;
        onChanged();
        return this;
      }
      public Builder setAreaBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        area_ = value;
        onChanged();
        return this;
      }
      public Builder clearArea() {
        bitField0_ = (bitField0_ & ~0x100L);
        area_ = getDefaultInstance().getArea();
        onChanged();
        return this;
      }
      public boolean hasYear() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public java.lang.String getYear() {
        java.lang.Object ref = year_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          year_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getYearBytes() {
        java.lang.Object ref = year_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          year_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setYear(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        year_ = value;
        onChanged();
        return this;
      }
      public Builder setYearBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        year_ = value;
        onChanged();
        return this;
      }
      public Builder clearYear() {
        bitField0_ = (bitField0_ & ~0x200L);
        year_ = getDefaultInstance().getYear();
        onChanged();
        return this;
      }
      public boolean hasContentType() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public int getContentType() {
        return contentType_;
      }
      public Builder setContentType(int value) {
        bitField0_ |= 0x400L;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x400L);
        contentType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasAppInfo() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public AppInfo getAppInfo() {
        return appInfo_Builder == null ? appInfo_ : appInfo_Builder.buildPartial();
      }
      public AppInfoOrBuilder getAppInfoOrBuilder() {
        return appInfo_Builder == null ? appInfo_ : appInfo_Builder;
      }
      public AppInfo.Builder getAppInfoBuilder() {
        bitField0_ |= 0x800L;
        onChanged();
        if (appInfo_Builder == null) {
          appInfo_Builder = appInfo_.toBuilder();
        }
        return appInfo_Builder;
      }
      public Builder setAppInfo(AppInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        appInfo_ = value;
        appInfo_Builder = null;
        bitField0_ |= 0x800L;
        onChanged();
        return this;
      }
      public Builder setAppInfo(AppInfo.Builder builderForValue) {
        return setAppInfo(builderForValue.build());
      }
      public Builder mergeAppInfo(AppInfo value) {
        AppInfo current = getAppInfo();
        if (hasAppInfo() && current != AppInfo.getDefaultInstance()) {
          value = AppInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setAppInfo(value);
      }
      public Builder clearAppInfo() {
        appInfo_ = AppInfo.getDefaultInstance();
        appInfo_Builder = null;
        bitField0_ = (bitField0_ & ~0x800L);
        onChanged();
        return this;
      }
      public boolean hasIssuedReason() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public java.lang.String getIssuedReason() {
        java.lang.Object ref = issuedReason_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          issuedReason_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getIssuedReasonBytes() {
        java.lang.Object ref = issuedReason_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          issuedReason_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setIssuedReason(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        issuedReason_ = value;
        onChanged();
        return this;
      }
      public Builder setIssuedReasonBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        issuedReason_ = value;
        onChanged();
        return this;
      }
      public Builder clearIssuedReason() {
        bitField0_ = (bitField0_ & ~0x1000L);
        issuedReason_ = getDefaultInstance().getIssuedReason();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new RelationList(true);
      defaultInstance.initFields();
    }
  }

  public interface TopicOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasFever();
    long getFever();
    boolean hasProperty();
    int getProperty();
    boolean hasReward();
    int getReward();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString getDescBytes();
    boolean hasCover();
    java.lang.String getCover();
    com.google.protobuf.ByteString getCoverBytes();
  }
  public static final class Topic extends com.google.protobuf.GeneratedMessage implements TopicOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Topic defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object name_;
    private long fever_;
    private int property_;
    private int reward_;
    private java.lang.Object desc_;
    private java.lang.Object cover_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int FEVER_FIELD_NUMBER = 3;
    public static final int PROPERTY_FIELD_NUMBER = 4;
    public static final int REWARD_FIELD_NUMBER = 5;
    public static final int DESC_FIELD_NUMBER = 6;
    public static final int COVER_FIELD_NUMBER = 7;

    private Topic(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Topic(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Topic getDefaultInstance() {
      return defaultInstance;
    }

    public Topic getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Topic(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
            case 24: {
              bitField0_ |= 0x4L;
              fever_ = input.readInt64();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              property_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              reward_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              desc_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x40L;
              cover_ = input.readBytes();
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Topic_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Topic_fieldAccessorTable.ensureFieldAccessorsInitialized(Topic.class, Topic.Builder.class);
    }

    public static com.google.protobuf.Parser<Topic> PARSER = new com.google.protobuf.AbstractParser<Topic>() {
      public Topic parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Topic(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Topic> getParserForType() {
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
    public boolean hasFever() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public long getFever() {
      return fever_;
    }
    public boolean hasProperty() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getProperty() {
      return property_;
    }
    public boolean hasReward() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getReward() {
      return reward_;
    }
    public boolean hasDesc() {
      return ((bitField0_ & 0x20L) == 0x20L);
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
    public boolean hasCover() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getCover() {
      java.lang.Object ref = cover_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        cover_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCoverBytes() {
      java.lang.Object ref = cover_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        cover_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      id_ = "";
      name_ = "";
      fever_ = 0L;
      property_ = 0;
      reward_ = 0;
      desc_ = "";
      cover_ = "";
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
        output.writeInt64(3, fever_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, property_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, reward_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getDescBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(7, getCoverBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, fever_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, property_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, reward_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getDescBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getCoverBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Topic parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Topic parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Topic parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Topic parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Topic parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Topic parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Topic parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Topic parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Topic parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Topic parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Topic prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements TopicOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object name_ = "";
      private long fever_;
      private int property_;
      private int reward_;
      private java.lang.Object desc_ = "";
      private java.lang.Object cover_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Topic_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Topic_fieldAccessorTable.ensureFieldAccessorsInitialized(Topic.class, Topic.Builder.class);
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
        fever_ = 0L;
        property_ = 0;
        reward_ = 0;
        desc_ = "";
        cover_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Topic_descriptor;
      }
      public Topic getDefaultInstanceForType() {
        return Topic.getDefaultInstance();
      }
      public Topic build() {
        Topic result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Topic buildPartial() {
        Topic result = new Topic(this);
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
        result.fever_ = fever_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.property_ = property_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.reward_ = reward_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.desc_ = desc_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.cover_ = cover_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Topic) {
          return mergeFrom((Topic) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Topic other) {
        if (other == Topic.getDefaultInstance()) {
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
        if (other.hasFever()) {
          setFever(other.getFever());
        }
        if (other.hasProperty()) {
          setProperty(other.getProperty());
        }
        if (other.hasReward()) {
          setReward(other.getReward());
        }
        if (other.hasDesc()) {
          bitField0_ |= 0x20L;
          desc_ = other.desc_;
          onChanged();
        }
        if (other.hasCover()) {
          bitField0_ |= 0x40L;
          cover_ = other.cover_;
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
        Topic parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Topic) e.getUnfinishedMessage();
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
      public boolean hasFever() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public long getFever() {
        return fever_;
      }
      public Builder setFever(long value) {
        bitField0_ |= 0x4L;
        fever_ = value;
        onChanged();
        return this;
      }
      public Builder clearFever() {
        bitField0_ = (bitField0_ & ~0x4L);
        fever_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasProperty() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getProperty() {
        return property_;
      }
      public Builder setProperty(int value) {
        bitField0_ |= 0x8L;
        property_ = value;
        onChanged();
        return this;
      }
      public Builder clearProperty() {
        bitField0_ = (bitField0_ & ~0x8L);
        property_ = 0;
        onChanged();
        return this;
      }
      public boolean hasReward() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getReward() {
        return reward_;
      }
      public Builder setReward(int value) {
        bitField0_ |= 0x10L;
        reward_ = value;
        onChanged();
        return this;
      }
      public Builder clearReward() {
        bitField0_ = (bitField0_ & ~0x10L);
        reward_ = 0;
        onChanged();
        return this;
      }
      public boolean hasDesc() {
        return ((bitField0_ & 0x20L) == 0x20L);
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
        bitField0_ |= 0x20L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder setDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDesc() {
        bitField0_ = (bitField0_ & ~0x20L);
        desc_ = getDefaultInstance().getDesc();
        onChanged();
        return this;
      }
      public boolean hasCover() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getCover() {
        java.lang.Object ref = cover_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          cover_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCoverBytes() {
        java.lang.Object ref = cover_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          cover_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCover(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        cover_ = value;
        onChanged();
        return this;
      }
      public Builder setCoverBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        cover_ = value;
        onChanged();
        return this;
      }
      public Builder clearCover() {
        bitField0_ = (bitField0_ & ~0x40L);
        cover_ = getDefaultInstance().getCover();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Topic(true);
      defaultInstance.initFields();
    }
  }

  public interface RedPacketInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasRpBatchNo();
    java.lang.String getRpBatchNo();
    com.google.protobuf.ByteString getRpBatchNoBytes();
    boolean hasOrderId();
    java.lang.String getOrderId();
    com.google.protobuf.ByteString getOrderIdBytes();
    boolean hasCopywriter();
    java.lang.String getCopywriter();
    com.google.protobuf.ByteString getCopywriterBytes();
  }
  public static final class RedPacketInfo extends com.google.protobuf.GeneratedMessage implements RedPacketInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final RedPacketInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object rpBatchNo_;
    private java.lang.Object orderId_;
    private java.lang.Object copywriter_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int RP_BATCH_NO_FIELD_NUMBER = 1;
    public static final int ORDER_ID_FIELD_NUMBER = 2;
    public static final int COPYWRITER_FIELD_NUMBER = 3;

    private RedPacketInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private RedPacketInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static RedPacketInfo getDefaultInstance() {
      return defaultInstance;
    }

    public RedPacketInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private RedPacketInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              rpBatchNo_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              orderId_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              copywriter_ = input.readBytes();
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
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RedPacketInfo.class, RedPacketInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<RedPacketInfo> PARSER = new com.google.protobuf.AbstractParser<RedPacketInfo>() {
      public RedPacketInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new RedPacketInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RedPacketInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasRpBatchNo() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getRpBatchNo() {
      java.lang.Object ref = rpBatchNo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        rpBatchNo_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getRpBatchNoBytes() {
      java.lang.Object ref = rpBatchNo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        rpBatchNo_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasOrderId() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getOrderId() {
      java.lang.Object ref = orderId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        orderId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getOrderIdBytes() {
      java.lang.Object ref = orderId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        orderId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasCopywriter() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getCopywriter() {
      java.lang.Object ref = copywriter_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        copywriter_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCopywriterBytes() {
      java.lang.Object ref = copywriter_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        copywriter_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      rpBatchNo_ = "";
      orderId_ = "";
      copywriter_ = "";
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
        output.writeBytes(1, getRpBatchNoBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getOrderIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getCopywriterBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getRpBatchNoBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getOrderIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getCopywriterBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static RedPacketInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RedPacketInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RedPacketInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RedPacketInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RedPacketInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RedPacketInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RedPacketInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RedPacketInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RedPacketInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RedPacketInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(RedPacketInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements RedPacketInfoOrBuilder {
      private long bitField0_;
      private java.lang.Object rpBatchNo_ = "";
      private java.lang.Object orderId_ = "";
      private java.lang.Object copywriter_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RedPacketInfo.class, RedPacketInfo.Builder.class);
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
        rpBatchNo_ = "";
        orderId_ = "";
        copywriter_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_descriptor;
      }
      public RedPacketInfo getDefaultInstanceForType() {
        return RedPacketInfo.getDefaultInstance();
      }
      public RedPacketInfo build() {
        RedPacketInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public RedPacketInfo buildPartial() {
        RedPacketInfo result = new RedPacketInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.rpBatchNo_ = rpBatchNo_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.orderId_ = orderId_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.copywriter_ = copywriter_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RedPacketInfo) {
          return mergeFrom((RedPacketInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(RedPacketInfo other) {
        if (other == RedPacketInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasRpBatchNo()) {
          bitField0_ |= 0x1L;
          rpBatchNo_ = other.rpBatchNo_;
          onChanged();
        }
        if (other.hasOrderId()) {
          bitField0_ |= 0x2L;
          orderId_ = other.orderId_;
          onChanged();
        }
        if (other.hasCopywriter()) {
          bitField0_ |= 0x4L;
          copywriter_ = other.copywriter_;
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
        RedPacketInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (RedPacketInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasRpBatchNo() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getRpBatchNo() {
        java.lang.Object ref = rpBatchNo_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          rpBatchNo_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getRpBatchNoBytes() {
        java.lang.Object ref = rpBatchNo_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          rpBatchNo_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setRpBatchNo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        rpBatchNo_ = value;
        onChanged();
        return this;
      }
      public Builder setRpBatchNoBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        rpBatchNo_ = value;
        onChanged();
        return this;
      }
      public Builder clearRpBatchNo() {
        bitField0_ = (bitField0_ & ~0x1L);
        rpBatchNo_ = getDefaultInstance().getRpBatchNo();
        onChanged();
        return this;
      }
      public boolean hasOrderId() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getOrderId() {
        java.lang.Object ref = orderId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          orderId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getOrderIdBytes() {
        java.lang.Object ref = orderId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          orderId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setOrderId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        orderId_ = value;
        onChanged();
        return this;
      }
      public Builder setOrderIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        orderId_ = value;
        onChanged();
        return this;
      }
      public Builder clearOrderId() {
        bitField0_ = (bitField0_ & ~0x2L);
        orderId_ = getDefaultInstance().getOrderId();
        onChanged();
        return this;
      }
      public boolean hasCopywriter() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getCopywriter() {
        java.lang.Object ref = copywriter_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          copywriter_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCopywriterBytes() {
        java.lang.Object ref = copywriter_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          copywriter_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCopywriter(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        copywriter_ = value;
        onChanged();
        return this;
      }
      public Builder setCopywriterBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        copywriter_ = value;
        onChanged();
        return this;
      }
      public Builder clearCopywriter() {
        bitField0_ = (bitField0_ & ~0x4L);
        copywriter_ = getDefaultInstance().getCopywriter();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new RedPacketInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface ArticleOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString getTitleBytes();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
    boolean hasAbstract();
    java.lang.String getAbstract();
    com.google.protobuf.ByteString getAbstractBytes();
    boolean hasSourceName();
    java.lang.String getSourceName();
    com.google.protobuf.ByteString getSourceNameBytes();
    boolean hasMedium();
    Medium getMedium();
    MediumOrBuilder getMediumOrBuilder();
    java.util.List<ImageObj> getImageObjsList();
    int getImageObjsCount();
    ImageObj getImageObjs(int index);
    java.util.List<? extends ImageObjOrBuilder> getImageObjsOrBuilderList();
    ImageObjOrBuilder getImageObjsOrBuilder(int index);
    java.util.List<java.lang.String> getImagesList();
    int getImagesCount();
    java.lang.String getImages(int index);
    com.google.protobuf.ByteString getImagesBytes(int index);
    java.util.List<Video> getVideosList();
    int getVideosCount();
    Video getVideos(int index);
    java.util.List<? extends VideoOrBuilder> getVideosOrBuilderList();
    VideoOrBuilder getVideosOrBuilder(int index);
    boolean hasDeeplink();
    java.lang.String getDeeplink();
    com.google.protobuf.ByteString getDeeplinkBytes();
    boolean hasInstantAppLink();
    java.lang.String getInstantAppLink();
    com.google.protobuf.ByteString getInstantAppLinkBytes();
    boolean hasPkgName();
    java.lang.String getPkgName();
    com.google.protobuf.ByteString getPkgNameBytes();
    boolean hasPkgSize();
    long getPkgSize();
    boolean hasAdExtraInfo();
    AdExtraInfo getAdExtraInfo();
    AdExtraInfoOrBuilder getAdExtraInfoOrBuilder();
    boolean hasTraceId();
    java.lang.String getTraceId();
    com.google.protobuf.ByteString getTraceIdBytes();
    java.util.List<ReasonObj> getFilterWordsList();
    int getFilterWordsCount();
    ReasonObj getFilterWords(int index);
    java.util.List<? extends ReasonObjOrBuilder> getFilterWordsOrBuilderList();
    ReasonObjOrBuilder getFilterWordsOrBuilder(int index);
    boolean hasAdLiveInfo();
    AdLiveInfo getAdLiveInfo();
    AdLiveInfoOrBuilder getAdLiveInfoOrBuilder();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString getSourceBytes();
    boolean hasStyleType();
    int getStyleType();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString getTransparentBytes();
    boolean hasStatisticsid();
    java.lang.String getStatisticsid();
    com.google.protobuf.ByteString getStatisticsidBytes();
    java.util.List<java.lang.String> getCategoryList();
    int getCategoryCount();
    java.lang.String getCategory(int index);
    com.google.protobuf.ByteString getCategoryBytes(int index);
    boolean hasContentType();
    int getContentType();
    boolean hasPublishTime();
    int getPublishTime();
    boolean hasCmtCnt();
    int getCmtCnt();
    boolean hasLikeCnt();
    int getLikeCnt();
    boolean hasViewCnt();
    int getViewCnt();
    boolean hasCmtUrl();
    java.lang.String getCmtUrl();
    com.google.protobuf.ByteString getCmtUrlBytes();
    boolean hasCommentShowType();
    int getCommentShowType();
    boolean hasIsLike();
    boolean getIsLike();
    boolean hasStatisticsName();
    java.lang.String getStatisticsName();
    com.google.protobuf.ByteString getStatisticsNameBytes();
    java.util.List<LabelObj> getLeftLabelsList();
    int getLeftLabelsCount();
    LabelObj getLeftLabels(int index);
    java.util.List<? extends LabelObjOrBuilder> getLeftLabelsOrBuilderList();
    LabelObjOrBuilder getLeftLabelsOrBuilder(int index);
    java.util.List<ReasonObj> getMultiLevelFilterWordsList();
    int getMultiLevelFilterWordsCount();
    ReasonObj getMultiLevelFilterWords(int index);
    java.util.List<? extends ReasonObjOrBuilder> getMultiLevelFilterWordsOrBuilderList();
    ReasonObjOrBuilder getMultiLevelFilterWordsOrBuilder(int index);
    boolean hasViewLabel();
    LabelObj getViewLabel();
    LabelObjOrBuilder getViewLabelOrBuilder();
    boolean hasIsFavorite();
    boolean getIsFavorite();
    boolean hasBeHotTime();
    long getBeHotTime();
    boolean hasIssuedReason();
    java.lang.String getIssuedReason();
    com.google.protobuf.ByteString getIssuedReasonBytes();
    boolean hasSourceMedia();
    java.lang.String getSourceMedia();
    com.google.protobuf.ByteString getSourceMediaBytes();
    boolean hasTrackParam();
    java.lang.String getTrackParam();
    com.google.protobuf.ByteString getTrackParamBytes();
    java.util.List<RelationList> getRelationListList();
    int getRelationListCount();
    RelationList getRelationList(int index);
    java.util.List<? extends RelationListOrBuilder> getRelationListOrBuilderList();
    RelationListOrBuilder getRelationListOrBuilder(int index);
    boolean hasTopic();
    Topic getTopic();
    TopicOrBuilder getTopicOrBuilder();
    boolean hasOutReqId();
    java.lang.String getOutReqId();
    com.google.protobuf.ByteString getOutReqIdBytes();
    java.util.List<java.lang.String> getOutSidsList();
    int getOutSidsCount();
    java.lang.String getOutSids(int index);
    com.google.protobuf.ByteString getOutSidsBytes(int index);
    boolean hasAiRid();
    java.lang.String getAiRid();
    com.google.protobuf.ByteString getAiRidBytes();
    boolean hasVideoSourceStatus();
    java.lang.String getVideoSourceStatus();
    com.google.protobuf.ByteString getVideoSourceStatusBytes();
    boolean hasAdTypeCode();
    int getAdTypeCode();
    boolean hasRedPacketInfo();
    RedPacketInfo getRedPacketInfo();
    RedPacketInfoOrBuilder getRedPacketInfoOrBuilder();
    boolean hasAppInfo();
    AppInfo getAppInfo();
    AppInfoOrBuilder getAppInfoOrBuilder();
  }
  public static final class Article extends com.google.protobuf.GeneratedMessage implements ArticleOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Article defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object title_;
    private java.lang.Object url_;
    private java.lang.Object abstract_;
    private java.lang.Object sourceName_;
    private Medium medium_;
    private java.util.List<ImageObj> imageObjs_;
    private java.util.List<java.lang.String> images_;
    private java.util.List<Video> videos_;
    private java.lang.Object deeplink_;
    private java.lang.Object instantAppLink_;
    private java.lang.Object pkgName_;
    private long pkgSize_;
    private AdExtraInfo adExtraInfo_;
    private java.lang.Object traceId_;
    private java.util.List<ReasonObj> filterWords_;
    private AdLiveInfo adLiveInfo_;
    private java.lang.Object source_;
    private int styleType_;
    private java.lang.Object transparent_;
    private java.lang.Object statisticsid_;
    private java.util.List<java.lang.String> category_;
    private int contentType_;
    private int publishTime_;
    private int cmtCnt_;
    private int likeCnt_;
    private int viewCnt_;
    private java.lang.Object cmtUrl_;
    private int commentShowType_;
    private boolean isLike_;
    private java.lang.Object statisticsName_;
    private java.util.List<LabelObj> leftLabels_;
    private java.util.List<ReasonObj> multiLevelFilterWords_;
    private LabelObj viewLabel_;
    private boolean isFavorite_;
    private long beHotTime_;
    private java.lang.Object issuedReason_;
    private java.lang.Object sourceMedia_;
    private java.lang.Object trackParam_;
    private java.util.List<RelationList> relationList_;
    private Topic topic_;
    private java.lang.Object outReqId_;
    private java.util.List<java.lang.String> outSids_;
    private java.lang.Object aiRid_;
    private java.lang.Object videoSourceStatus_;
    private int adTypeCode_;
    private RedPacketInfo redPacketInfo_;
    private AppInfo appInfo_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 3;
    public static final int ABSTRACT_FIELD_NUMBER = 4;
    public static final int SOURCE_NAME_FIELD_NUMBER = 5;
    public static final int MEDIUM_FIELD_NUMBER = 6;
    public static final int IMAGE_OBJS_FIELD_NUMBER = 7;
    public static final int IMAGES_FIELD_NUMBER = 8;
    public static final int VIDEOS_FIELD_NUMBER = 9;
    public static final int DEEPLINK_FIELD_NUMBER = 10;
    public static final int INSTANT_APP_LINK_FIELD_NUMBER = 11;
    public static final int PKG_NAME_FIELD_NUMBER = 12;
    public static final int PKG_SIZE_FIELD_NUMBER = 13;
    public static final int AD_EXTRA_INFO_FIELD_NUMBER = 14;
    public static final int TRACE_ID_FIELD_NUMBER = 15;
    public static final int FILTER_WORDS_FIELD_NUMBER = 16;
    public static final int AD_LIVE_INFO_FIELD_NUMBER = 17;
    public static final int SOURCE_FIELD_NUMBER = 18;
    public static final int STYLE_TYPE_FIELD_NUMBER = 19;
    public static final int TRANSPARENT_FIELD_NUMBER = 20;
    public static final int STATISTICSID_FIELD_NUMBER = 21;
    public static final int CATEGORY_FIELD_NUMBER = 22;
    public static final int CONTENT_TYPE_FIELD_NUMBER = 23;
    public static final int PUBLISH_TIME_FIELD_NUMBER = 24;
    public static final int CMT_CNT_FIELD_NUMBER = 25;
    public static final int LIKE_CNT_FIELD_NUMBER = 26;
    public static final int VIEW_CNT_FIELD_NUMBER = 27;
    public static final int CMT_URL_FIELD_NUMBER = 28;
    public static final int COMMENT_SHOW_TYPE_FIELD_NUMBER = 29;
    public static final int IS_LIKE_FIELD_NUMBER = 30;
    public static final int STATISTICS_NAME_FIELD_NUMBER = 31;
    public static final int LEFT_LABELS_FIELD_NUMBER = 32;
    public static final int MULTI_LEVEL_FILTER_WORDS_FIELD_NUMBER = 33;
    public static final int VIEW_LABEL_FIELD_NUMBER = 34;
    public static final int IS_FAVORITE_FIELD_NUMBER = 35;
    public static final int BE_HOT_TIME_FIELD_NUMBER = 36;
    public static final int ISSUED_REASON_FIELD_NUMBER = 37;
    public static final int SOURCE_MEDIA_FIELD_NUMBER = 38;
    public static final int TRACK_PARAM_FIELD_NUMBER = 39;
    public static final int RELATION_LIST_FIELD_NUMBER = 40;
    public static final int TOPIC_FIELD_NUMBER = 41;
    public static final int OUT_REQ_ID_FIELD_NUMBER = 42;
    public static final int OUT_SIDS_FIELD_NUMBER = 43;
    public static final int AI_RID_FIELD_NUMBER = 44;
    public static final int VIDEO_SOURCE_STATUS_FIELD_NUMBER = 45;
    public static final int AD_TYPE_CODE_FIELD_NUMBER = 46;
    public static final int RED_PACKET_INFO_FIELD_NUMBER = 47;
    public static final int APP_INFO_FIELD_NUMBER = 48;

    private Article(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Article(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Article getDefaultInstance() {
      return defaultInstance;
    }

    public Article getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Article(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              title_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              url_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              abstract_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              sourceName_ = input.readBytes();
              break;
            }
            case 50: {
              Medium.Builder subBuilder = null;
              if (((bitField0_ & 0x20L) == 0x20L)) {
                subBuilder = medium_.toBuilder();
              }
              medium_ = input.readMessage(Medium.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(medium_);
                medium_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x20L;
              break;
            }
            case 58: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                imageObjs_ = new java.util.ArrayList<ImageObj>();
                mutable_bitField0_ |= 0x1L;
              }
              imageObjs_.add(input.readMessage(ImageObj.PARSER, extensionRegistry));
              break;
            }
            case 66: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                images_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x2L;
              }
              images_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 74: {
              if ((mutable_bitField0_ & 0x4L) != 0x4L) {
                videos_ = new java.util.ArrayList<Video>();
                mutable_bitField0_ |= 0x4L;
              }
              videos_.add(input.readMessage(Video.PARSER, extensionRegistry));
              break;
            }
            case 82: {
              bitField0_ |= 0x40L;
              deeplink_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x80L;
              instantAppLink_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x100L;
              pkgName_ = input.readBytes();
              break;
            }
            case 104: {
              bitField0_ |= 0x200L;
              pkgSize_ = input.readInt64();
              break;
            }
            case 114: {
              AdExtraInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x400L) == 0x400L)) {
                subBuilder = adExtraInfo_.toBuilder();
              }
              adExtraInfo_ = input.readMessage(AdExtraInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(adExtraInfo_);
                adExtraInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x400L;
              break;
            }
            case 122: {
              bitField0_ |= 0x800L;
              traceId_ = input.readBytes();
              break;
            }
            case 130: {
              if ((mutable_bitField0_ & 0x8L) != 0x8L) {
                filterWords_ = new java.util.ArrayList<ReasonObj>();
                mutable_bitField0_ |= 0x8L;
              }
              filterWords_.add(input.readMessage(ReasonObj.PARSER, extensionRegistry));
              break;
            }
            case 138: {
              AdLiveInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x1000L) == 0x1000L)) {
                subBuilder = adLiveInfo_.toBuilder();
              }
              adLiveInfo_ = input.readMessage(AdLiveInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(adLiveInfo_);
                adLiveInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x1000L;
              break;
            }
            case 146: {
              bitField0_ |= 0x2000L;
              source_ = input.readBytes();
              break;
            }
            case 152: {
              bitField0_ |= 0x4000L;
              styleType_ = input.readInt32();
              break;
            }
            case 162: {
              bitField0_ |= 0x8000L;
              transparent_ = input.readBytes();
              break;
            }
            case 170: {
              bitField0_ |= 0x10000L;
              statisticsid_ = input.readBytes();
              break;
            }
            case 178: {
              if ((mutable_bitField0_ & 0x10L) != 0x10L) {
                category_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x10L;
              }
              category_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 184: {
              bitField0_ |= 0x20000L;
              contentType_ = input.readInt32();
              break;
            }
            case 192: {
              bitField0_ |= 0x40000L;
              publishTime_ = input.readInt32();
              break;
            }
            case 200: {
              bitField0_ |= 0x80000L;
              cmtCnt_ = input.readInt32();
              break;
            }
            case 208: {
              bitField0_ |= 0x100000L;
              likeCnt_ = input.readInt32();
              break;
            }
            case 216: {
              bitField0_ |= 0x200000L;
              viewCnt_ = input.readInt32();
              break;
            }
            case 226: {
              bitField0_ |= 0x400000L;
              cmtUrl_ = input.readBytes();
              break;
            }
            case 232: {
              bitField0_ |= 0x800000L;
              commentShowType_ = input.readInt32();
              break;
            }
            case 240: {
              bitField0_ |= 0x1000000L;
              isLike_ = input.readBool();
              break;
            }
            case 250: {
              bitField0_ |= 0x2000000L;
              statisticsName_ = input.readBytes();
              break;
            }
            case 258: {
              if ((mutable_bitField0_ & 0x20L) != 0x20L) {
                leftLabels_ = new java.util.ArrayList<LabelObj>();
                mutable_bitField0_ |= 0x20L;
              }
              leftLabels_.add(input.readMessage(LabelObj.PARSER, extensionRegistry));
              break;
            }
            case 266: {
              if ((mutable_bitField0_ & 0x40L) != 0x40L) {
                multiLevelFilterWords_ = new java.util.ArrayList<ReasonObj>();
                mutable_bitField0_ |= 0x40L;
              }
              multiLevelFilterWords_.add(input.readMessage(ReasonObj.PARSER, extensionRegistry));
              break;
            }
            case 274: {
              LabelObj.Builder subBuilder = null;
              if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
                subBuilder = viewLabel_.toBuilder();
              }
              viewLabel_ = input.readMessage(LabelObj.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(viewLabel_);
                viewLabel_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x4000000L;
              break;
            }
            case 280: {
              bitField0_ |= 0x8000000L;
              isFavorite_ = input.readBool();
              break;
            }
            case 288: {
              bitField0_ |= 0x10000000L;
              beHotTime_ = input.readInt64();
              break;
            }
            case 298: {
              bitField0_ |= 0x20000000L;
              issuedReason_ = input.readBytes();
              break;
            }
            case 306: {
              bitField0_ |= 0x40000000L;
              sourceMedia_ = input.readBytes();
              break;
            }
            case 314: {
              bitField0_ |= 0x80000000L;
              trackParam_ = input.readBytes();
              break;
            }
            case 322: {
              if ((mutable_bitField0_ & 0x80L) != 0x80L) {
                relationList_ = new java.util.ArrayList<RelationList>();
                mutable_bitField0_ |= 0x80L;
              }
              relationList_.add(input.readMessage(RelationList.PARSER, extensionRegistry));
              break;
            }
            case 330: {
              Topic.Builder subBuilder = null;
              if (((bitField0_ & 0x100000000L) == 0x100000000L)) {
                subBuilder = topic_.toBuilder();
              }
              topic_ = input.readMessage(Topic.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(topic_);
                topic_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x100000000L;
              break;
            }
            case 338: {
              bitField0_ |= 0x200000000L;
              outReqId_ = input.readBytes();
              break;
            }
            case 346: {
              if ((mutable_bitField0_ & 0x100L) != 0x100L) {
                outSids_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x100L;
              }
              outSids_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 354: {
              bitField0_ |= 0x400000000L;
              aiRid_ = input.readBytes();
              break;
            }
            case 362: {
              bitField0_ |= 0x800000000L;
              videoSourceStatus_ = input.readBytes();
              break;
            }
            case 368: {
              bitField0_ |= 0x1000000000L;
              adTypeCode_ = input.readInt32();
              break;
            }
            case 378: {
              RedPacketInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x2000000000L) == 0x2000000000L)) {
                subBuilder = redPacketInfo_.toBuilder();
              }
              redPacketInfo_ = input.readMessage(RedPacketInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(redPacketInfo_);
                redPacketInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x2000000000L;
              break;
            }
            case 386: {
              AppInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x4000000000L) == 0x4000000000L)) {
                subBuilder = appInfo_.toBuilder();
              }
              appInfo_ = input.readMessage(AppInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(appInfo_);
                appInfo_ = subBuilder.buildPartial();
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
          imageObjs_ = java.util.Collections.unmodifiableList(imageObjs_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          images_ = java.util.Collections.unmodifiableList(images_);
        }
        if ((mutable_bitField0_ & 0x4L) == 0x4L) {
          videos_ = java.util.Collections.unmodifiableList(videos_);
        }
        if ((mutable_bitField0_ & 0x8L) == 0x8L) {
          filterWords_ = java.util.Collections.unmodifiableList(filterWords_);
        }
        if ((mutable_bitField0_ & 0x10L) == 0x10L) {
          category_ = java.util.Collections.unmodifiableList(category_);
        }
        if ((mutable_bitField0_ & 0x20L) == 0x20L) {
          leftLabels_ = java.util.Collections.unmodifiableList(leftLabels_);
        }
        if ((mutable_bitField0_ & 0x40L) == 0x40L) {
          multiLevelFilterWords_ = java.util.Collections.unmodifiableList(multiLevelFilterWords_);
        }
        if ((mutable_bitField0_ & 0x80L) == 0x80L) {
          relationList_ = java.util.Collections.unmodifiableList(relationList_);
        }
        if ((mutable_bitField0_ & 0x100L) == 0x100L) {
          outSids_ = java.util.Collections.unmodifiableList(outSids_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Article_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Article_fieldAccessorTable.ensureFieldAccessorsInitialized(Article.class, Article.Builder.class);
    }

    public static com.google.protobuf.Parser<Article> PARSER = new com.google.protobuf.AbstractParser<Article>() {
      public Article parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Article(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Article> getParserForType() {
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
    public boolean hasAbstract() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getAbstract() {
      java.lang.Object ref = abstract_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        abstract_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAbstractBytes() {
      java.lang.Object ref = abstract_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        abstract_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSourceName() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getSourceName() {
      java.lang.Object ref = sourceName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sourceName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSourceNameBytes() {
      java.lang.Object ref = sourceName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        sourceName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasMedium() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public Medium getMedium() {
      return medium_;
    }
    public MediumOrBuilder getMediumOrBuilder() {
      return medium_;
    }
    public java.util.List<ImageObj> getImageObjsList() {
      return imageObjs_;
    }
    public java.util.List<? extends ImageObjOrBuilder> getImageObjsOrBuilderList() {
      return imageObjs_;
    }
    public int getImageObjsCount() {
      return imageObjs_.size();
    }
    public ImageObj getImageObjs(int index) {
      return imageObjs_.get(index);
    }
    public ImageObjOrBuilder getImageObjsOrBuilder(int index) {
      return imageObjs_.get(index);
    }
    public java.util.List<java.lang.String> getImagesList() {
      return images_;
    }
    public int getImagesCount() {
      return images_.size();
    }
    public java.lang.String getImages(int index) {
      return images_.get(index);
    }
    public com.google.protobuf.ByteString getImagesBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(images_.get(index));
    }
    public java.util.List<Video> getVideosList() {
      return videos_;
    }
    public java.util.List<? extends VideoOrBuilder> getVideosOrBuilderList() {
      return videos_;
    }
    public int getVideosCount() {
      return videos_.size();
    }
    public Video getVideos(int index) {
      return videos_.get(index);
    }
    public VideoOrBuilder getVideosOrBuilder(int index) {
      return videos_.get(index);
    }
    public boolean hasDeeplink() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getDeeplink() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        deeplink_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDeeplinkBytes() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        deeplink_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasInstantAppLink() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public java.lang.String getInstantAppLink() {
      java.lang.Object ref = instantAppLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        instantAppLink_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getInstantAppLinkBytes() {
      java.lang.Object ref = instantAppLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        instantAppLink_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPkgName() {
      return ((bitField0_ & 0x100L) == 0x100L);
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
    public boolean hasPkgSize() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public long getPkgSize() {
      return pkgSize_;
    }
    public boolean hasAdExtraInfo() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public AdExtraInfo getAdExtraInfo() {
      return adExtraInfo_;
    }
    public AdExtraInfoOrBuilder getAdExtraInfoOrBuilder() {
      return adExtraInfo_;
    }
    public boolean hasTraceId() {
      return ((bitField0_ & 0x800L) == 0x800L);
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
    public java.util.List<ReasonObj> getFilterWordsList() {
      return filterWords_;
    }
    public java.util.List<? extends ReasonObjOrBuilder> getFilterWordsOrBuilderList() {
      return filterWords_;
    }
    public int getFilterWordsCount() {
      return filterWords_.size();
    }
    public ReasonObj getFilterWords(int index) {
      return filterWords_.get(index);
    }
    public ReasonObjOrBuilder getFilterWordsOrBuilder(int index) {
      return filterWords_.get(index);
    }
    public boolean hasAdLiveInfo() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public AdLiveInfo getAdLiveInfo() {
      return adLiveInfo_;
    }
    public AdLiveInfoOrBuilder getAdLiveInfoOrBuilder() {
      return adLiveInfo_;
    }
    public boolean hasSource() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public java.lang.String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        source_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        source_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasStyleType() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
    }
    public int getStyleType() {
      return styleType_;
    }
    public boolean hasTransparent() {
      return ((bitField0_ & 0x8000L) == 0x8000L);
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
    public boolean hasStatisticsid() {
      return ((bitField0_ & 0x10000L) == 0x10000L);
    }
    public java.lang.String getStatisticsid() {
      java.lang.Object ref = statisticsid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        statisticsid_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getStatisticsidBytes() {
      java.lang.Object ref = statisticsid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        statisticsid_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<java.lang.String> getCategoryList() {
      return category_;
    }
    public int getCategoryCount() {
      return category_.size();
    }
    public java.lang.String getCategory(int index) {
      return category_.get(index);
    }
    public com.google.protobuf.ByteString getCategoryBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(category_.get(index));
    }
    public boolean hasContentType() {
      return ((bitField0_ & 0x20000L) == 0x20000L);
    }
    public int getContentType() {
      return contentType_;
    }
    public boolean hasPublishTime() {
      return ((bitField0_ & 0x40000L) == 0x40000L);
    }
    public int getPublishTime() {
      return publishTime_;
    }
    public boolean hasCmtCnt() {
      return ((bitField0_ & 0x80000L) == 0x80000L);
    }
    public int getCmtCnt() {
      return cmtCnt_;
    }
    public boolean hasLikeCnt() {
      return ((bitField0_ & 0x100000L) == 0x100000L);
    }
    public int getLikeCnt() {
      return likeCnt_;
    }
    public boolean hasViewCnt() {
      return ((bitField0_ & 0x200000L) == 0x200000L);
    }
    public int getViewCnt() {
      return viewCnt_;
    }
    public boolean hasCmtUrl() {
      return ((bitField0_ & 0x400000L) == 0x400000L);
    }
    public java.lang.String getCmtUrl() {
      java.lang.Object ref = cmtUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        cmtUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCmtUrlBytes() {
      java.lang.Object ref = cmtUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        cmtUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasCommentShowType() {
      return ((bitField0_ & 0x800000L) == 0x800000L);
    }
    public int getCommentShowType() {
      return commentShowType_;
    }
    public boolean hasIsLike() {
      return ((bitField0_ & 0x1000000L) == 0x1000000L);
    }
    public boolean getIsLike() {
      return isLike_;
    }
    public boolean hasStatisticsName() {
      return ((bitField0_ & 0x2000000L) == 0x2000000L);
    }
    public java.lang.String getStatisticsName() {
      java.lang.Object ref = statisticsName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        statisticsName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getStatisticsNameBytes() {
      java.lang.Object ref = statisticsName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        statisticsName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<LabelObj> getLeftLabelsList() {
      return leftLabels_;
    }
    public java.util.List<? extends LabelObjOrBuilder> getLeftLabelsOrBuilderList() {
      return leftLabels_;
    }
    public int getLeftLabelsCount() {
      return leftLabels_.size();
    }
    public LabelObj getLeftLabels(int index) {
      return leftLabels_.get(index);
    }
    public LabelObjOrBuilder getLeftLabelsOrBuilder(int index) {
      return leftLabels_.get(index);
    }
    public java.util.List<ReasonObj> getMultiLevelFilterWordsList() {
      return multiLevelFilterWords_;
    }
    public java.util.List<? extends ReasonObjOrBuilder> getMultiLevelFilterWordsOrBuilderList() {
      return multiLevelFilterWords_;
    }
    public int getMultiLevelFilterWordsCount() {
      return multiLevelFilterWords_.size();
    }
    public ReasonObj getMultiLevelFilterWords(int index) {
      return multiLevelFilterWords_.get(index);
    }
    public ReasonObjOrBuilder getMultiLevelFilterWordsOrBuilder(int index) {
      return multiLevelFilterWords_.get(index);
    }
    public boolean hasViewLabel() {
      return ((bitField0_ & 0x4000000L) == 0x4000000L);
    }
    public LabelObj getViewLabel() {
      return viewLabel_;
    }
    public LabelObjOrBuilder getViewLabelOrBuilder() {
      return viewLabel_;
    }
    public boolean hasIsFavorite() {
      return ((bitField0_ & 0x8000000L) == 0x8000000L);
    }
    public boolean getIsFavorite() {
      return isFavorite_;
    }
    public boolean hasBeHotTime() {
      return ((bitField0_ & 0x10000000L) == 0x10000000L);
    }
    public long getBeHotTime() {
      return beHotTime_;
    }
    public boolean hasIssuedReason() {
      return ((bitField0_ & 0x20000000L) == 0x20000000L);
    }
    public java.lang.String getIssuedReason() {
      java.lang.Object ref = issuedReason_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        issuedReason_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getIssuedReasonBytes() {
      java.lang.Object ref = issuedReason_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        issuedReason_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSourceMedia() {
      return ((bitField0_ & 0x40000000L) == 0x40000000L);
    }
    public java.lang.String getSourceMedia() {
      java.lang.Object ref = sourceMedia_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sourceMedia_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSourceMediaBytes() {
      java.lang.Object ref = sourceMedia_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        sourceMedia_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTrackParam() {
      return ((bitField0_ & 0x80000000L) == 0x80000000L);
    }
    public java.lang.String getTrackParam() {
      java.lang.Object ref = trackParam_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        trackParam_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTrackParamBytes() {
      java.lang.Object ref = trackParam_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        trackParam_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<RelationList> getRelationListList() {
      return relationList_;
    }
    public java.util.List<? extends RelationListOrBuilder> getRelationListOrBuilderList() {
      return relationList_;
    }
    public int getRelationListCount() {
      return relationList_.size();
    }
    public RelationList getRelationList(int index) {
      return relationList_.get(index);
    }
    public RelationListOrBuilder getRelationListOrBuilder(int index) {
      return relationList_.get(index);
    }
    public boolean hasTopic() {
      return ((bitField0_ & 0x100000000L) == 0x100000000L);
    }
    public Topic getTopic() {
      return topic_;
    }
    public TopicOrBuilder getTopicOrBuilder() {
      return topic_;
    }
    public boolean hasOutReqId() {
      return ((bitField0_ & 0x200000000L) == 0x200000000L);
    }
    public java.lang.String getOutReqId() {
      java.lang.Object ref = outReqId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        outReqId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getOutReqIdBytes() {
      java.lang.Object ref = outReqId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        outReqId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<java.lang.String> getOutSidsList() {
      return outSids_;
    }
    public int getOutSidsCount() {
      return outSids_.size();
    }
    public java.lang.String getOutSids(int index) {
      return outSids_.get(index);
    }
    public com.google.protobuf.ByteString getOutSidsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(outSids_.get(index));
    }
    public boolean hasAiRid() {
      return ((bitField0_ & 0x400000000L) == 0x400000000L);
    }
    public java.lang.String getAiRid() {
      java.lang.Object ref = aiRid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        aiRid_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAiRidBytes() {
      java.lang.Object ref = aiRid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        aiRid_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasVideoSourceStatus() {
      return ((bitField0_ & 0x800000000L) == 0x800000000L);
    }
    public java.lang.String getVideoSourceStatus() {
      java.lang.Object ref = videoSourceStatus_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        videoSourceStatus_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVideoSourceStatusBytes() {
      java.lang.Object ref = videoSourceStatus_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        videoSourceStatus_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasAdTypeCode() {
      return ((bitField0_ & 0x1000000000L) == 0x1000000000L);
    }
    public int getAdTypeCode() {
      return adTypeCode_;
    }
    public boolean hasRedPacketInfo() {
      return ((bitField0_ & 0x2000000000L) == 0x2000000000L);
    }
    public RedPacketInfo getRedPacketInfo() {
      return redPacketInfo_;
    }
    public RedPacketInfoOrBuilder getRedPacketInfoOrBuilder() {
      return redPacketInfo_;
    }
    public boolean hasAppInfo() {
      return ((bitField0_ & 0x4000000000L) == 0x4000000000L);
    }
    public AppInfo getAppInfo() {
      return appInfo_;
    }
    public AppInfoOrBuilder getAppInfoOrBuilder() {
      return appInfo_;
    }

    private void initFields() {
      id_ = "";
      title_ = "";
      url_ = "";
      abstract_ = "";
      sourceName_ = "";
      medium_ = Medium.getDefaultInstance();
      imageObjs_ = java.util.Collections.emptyList();
      images_ = java.util.Collections.emptyList();
      videos_ = java.util.Collections.emptyList();
      deeplink_ = "";
      instantAppLink_ = "";
      pkgName_ = "";
      pkgSize_ = 0L;
      adExtraInfo_ = AdExtraInfo.getDefaultInstance();
      traceId_ = "";
      filterWords_ = java.util.Collections.emptyList();
      adLiveInfo_ = AdLiveInfo.getDefaultInstance();
      source_ = "";
      styleType_ = 0;
      transparent_ = "";
      statisticsid_ = "";
      category_ = java.util.Collections.emptyList();
      contentType_ = 0;
      publishTime_ = 0;
      cmtCnt_ = 0;
      likeCnt_ = 0;
      viewCnt_ = 0;
      cmtUrl_ = "";
      commentShowType_ = 0;
      isLike_ = false;
      statisticsName_ = "";
      leftLabels_ = java.util.Collections.emptyList();
      multiLevelFilterWords_ = java.util.Collections.emptyList();
      viewLabel_ = LabelObj.getDefaultInstance();
      isFavorite_ = false;
      beHotTime_ = 0L;
      issuedReason_ = "";
      sourceMedia_ = "";
      trackParam_ = "";
      relationList_ = java.util.Collections.emptyList();
      topic_ = Topic.getDefaultInstance();
      outReqId_ = "";
      outSids_ = java.util.Collections.emptyList();
      aiRid_ = "";
      videoSourceStatus_ = "";
      adTypeCode_ = 0;
      redPacketInfo_ = RedPacketInfo.getDefaultInstance();
      appInfo_ = AppInfo.getDefaultInstance();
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
        output.writeBytes(2, getTitleBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getUrlBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getAbstractBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getSourceNameBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeMessage(6, medium_);
      }
      for (int i = 0; i < imageObjs_.size(); i++) {
        output.writeMessage(7, imageObjs_.get(i));
      }
      for (int i = 0; i < images_.size(); i++) {
        output.writeBytes(8, com.google.protobuf.ByteString.copyFromUtf8(images_.get(i)));
      }
      for (int i = 0; i < videos_.size(); i++) {
        output.writeMessage(9, videos_.get(i));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(10, getDeeplinkBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBytes(11, getInstantAppLinkBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(12, getPkgNameBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeInt64(13, pkgSize_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeMessage(14, adExtraInfo_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeBytes(15, getTraceIdBytes());
      }
      for (int i = 0; i < filterWords_.size(); i++) {
        output.writeMessage(16, filterWords_.get(i));
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeMessage(17, adLiveInfo_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(18, getSourceBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeInt32(19, styleType_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        output.writeBytes(20, getTransparentBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        output.writeBytes(21, getStatisticsidBytes());
      }
      for (int i = 0; i < category_.size(); i++) {
        output.writeBytes(22, com.google.protobuf.ByteString.copyFromUtf8(category_.get(i)));
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        output.writeInt32(23, contentType_);
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        output.writeInt32(24, publishTime_);
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        output.writeInt32(25, cmtCnt_);
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        output.writeInt32(26, likeCnt_);
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        output.writeInt32(27, viewCnt_);
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        output.writeBytes(28, getCmtUrlBytes());
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        output.writeInt32(29, commentShowType_);
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        output.writeBool(30, isLike_);
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        output.writeBytes(31, getStatisticsNameBytes());
      }
      for (int i = 0; i < leftLabels_.size(); i++) {
        output.writeMessage(32, leftLabels_.get(i));
      }
      for (int i = 0; i < multiLevelFilterWords_.size(); i++) {
        output.writeMessage(33, multiLevelFilterWords_.get(i));
      }
      if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
        output.writeMessage(34, viewLabel_);
      }
      if (((bitField0_ & 0x8000000L) == 0x8000000L)) {
        output.writeBool(35, isFavorite_);
      }
      if (((bitField0_ & 0x10000000L) == 0x10000000L)) {
        output.writeInt64(36, beHotTime_);
      }
      if (((bitField0_ & 0x20000000L) == 0x20000000L)) {
        output.writeBytes(37, getIssuedReasonBytes());
      }
      if (((bitField0_ & 0x40000000L) == 0x40000000L)) {
        output.writeBytes(38, getSourceMediaBytes());
      }
      if (((bitField0_ & 0x80000000L) == 0x80000000L)) {
        output.writeBytes(39, getTrackParamBytes());
      }
      for (int i = 0; i < relationList_.size(); i++) {
        output.writeMessage(40, relationList_.get(i));
      }
      if (((bitField0_ & 0x100000000L) == 0x100000000L)) {
        output.writeMessage(41, topic_);
      }
      if (((bitField0_ & 0x200000000L) == 0x200000000L)) {
        output.writeBytes(42, getOutReqIdBytes());
      }
      for (int i = 0; i < outSids_.size(); i++) {
        output.writeBytes(43, com.google.protobuf.ByteString.copyFromUtf8(outSids_.get(i)));
      }
      if (((bitField0_ & 0x400000000L) == 0x400000000L)) {
        output.writeBytes(44, getAiRidBytes());
      }
      if (((bitField0_ & 0x800000000L) == 0x800000000L)) {
        output.writeBytes(45, getVideoSourceStatusBytes());
      }
      if (((bitField0_ & 0x1000000000L) == 0x1000000000L)) {
        output.writeInt32(46, adTypeCode_);
      }
      if (((bitField0_ & 0x2000000000L) == 0x2000000000L)) {
        output.writeMessage(47, redPacketInfo_);
      }
      if (((bitField0_ & 0x4000000000L) == 0x4000000000L)) {
        output.writeMessage(48, appInfo_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getTitleBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getUrlBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getAbstractBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getSourceNameBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, medium_);
      }
      for (int i = 0; i < imageObjs_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, imageObjs_.get(i));
      }
      for (int i = 0; i < images_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, com.google.protobuf.ByteString.copyFromUtf8(images_.get(i)));
      }
      for (int i = 0; i < videos_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(9, videos_.get(i));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getDeeplinkBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getInstantAppLinkBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getPkgNameBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(13, pkgSize_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, adExtraInfo_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(15, getTraceIdBytes());
      }
      for (int i = 0; i < filterWords_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(16, filterWords_.get(i));
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(17, adLiveInfo_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(18, getSourceBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(19, styleType_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, getTransparentBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(21, getStatisticsidBytes());
      }
      for (int i = 0; i < category_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(22, com.google.protobuf.ByteString.copyFromUtf8(category_.get(i)));
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(23, contentType_);
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(24, publishTime_);
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(25, cmtCnt_);
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(26, likeCnt_);
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(27, viewCnt_);
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(28, getCmtUrlBytes());
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(29, commentShowType_);
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(30, isLike_);
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(31, getStatisticsNameBytes());
      }
      for (int i = 0; i < leftLabels_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(32, leftLabels_.get(i));
      }
      for (int i = 0; i < multiLevelFilterWords_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(33, multiLevelFilterWords_.get(i));
      }
      if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(34, viewLabel_);
      }
      if (((bitField0_ & 0x8000000L) == 0x8000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(35, isFavorite_);
      }
      if (((bitField0_ & 0x10000000L) == 0x10000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(36, beHotTime_);
      }
      if (((bitField0_ & 0x20000000L) == 0x20000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(37, getIssuedReasonBytes());
      }
      if (((bitField0_ & 0x40000000L) == 0x40000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(38, getSourceMediaBytes());
      }
      if (((bitField0_ & 0x80000000L) == 0x80000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(39, getTrackParamBytes());
      }
      for (int i = 0; i < relationList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(40, relationList_.get(i));
      }
      if (((bitField0_ & 0x100000000L) == 0x100000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(41, topic_);
      }
      if (((bitField0_ & 0x200000000L) == 0x200000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(42, getOutReqIdBytes());
      }
      for (int i = 0; i < outSids_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(43, com.google.protobuf.ByteString.copyFromUtf8(outSids_.get(i)));
      }
      if (((bitField0_ & 0x400000000L) == 0x400000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(44, getAiRidBytes());
      }
      if (((bitField0_ & 0x800000000L) == 0x800000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(45, getVideoSourceStatusBytes());
      }
      if (((bitField0_ & 0x1000000000L) == 0x1000000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(46, adTypeCode_);
      }
      if (((bitField0_ & 0x2000000000L) == 0x2000000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(47, redPacketInfo_);
      }
      if (((bitField0_ & 0x4000000000L) == 0x4000000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(48, appInfo_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Article parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Article parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Article parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Article parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Article parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Article parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Article parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Article parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Article parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Article parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Article prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ArticleOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object title_ = "";
      private java.lang.Object url_ = "";
      private java.lang.Object abstract_ = "";
      private java.lang.Object sourceName_ = "";
      private Medium medium_ = Medium.getDefaultInstance();
      private Medium.Builder medium_Builder;
      private java.util.List<ImageObj> imageObjs_ = java.util.Collections.emptyList();
      private java.util.List<java.lang.String> images_ = java.util.Collections.emptyList();
      private java.util.List<Video> videos_ = java.util.Collections.emptyList();
      private java.lang.Object deeplink_ = "";
      private java.lang.Object instantAppLink_ = "";
      private java.lang.Object pkgName_ = "";
      private long pkgSize_;
      private AdExtraInfo adExtraInfo_ = AdExtraInfo.getDefaultInstance();
      private AdExtraInfo.Builder adExtraInfo_Builder;
      private java.lang.Object traceId_ = "";
      private java.util.List<ReasonObj> filterWords_ = java.util.Collections.emptyList();
      private AdLiveInfo adLiveInfo_ = AdLiveInfo.getDefaultInstance();
      private AdLiveInfo.Builder adLiveInfo_Builder;
      private java.lang.Object source_ = "";
      private int styleType_;
      private java.lang.Object transparent_ = "";
      private java.lang.Object statisticsid_ = "";
      private java.util.List<java.lang.String> category_ = java.util.Collections.emptyList();
      private int contentType_;
      private int publishTime_;
      private int cmtCnt_;
      private int likeCnt_;
      private int viewCnt_;
      private java.lang.Object cmtUrl_ = "";
      private int commentShowType_;
      private boolean isLike_;
      private java.lang.Object statisticsName_ = "";
      private java.util.List<LabelObj> leftLabels_ = java.util.Collections.emptyList();
      private java.util.List<ReasonObj> multiLevelFilterWords_ = java.util.Collections.emptyList();
      private LabelObj viewLabel_ = LabelObj.getDefaultInstance();
      private LabelObj.Builder viewLabel_Builder;
      private boolean isFavorite_;
      private long beHotTime_;
      private java.lang.Object issuedReason_ = "";
      private java.lang.Object sourceMedia_ = "";
      private java.lang.Object trackParam_ = "";
      private java.util.List<RelationList> relationList_ = java.util.Collections.emptyList();
      private Topic topic_ = Topic.getDefaultInstance();
      private Topic.Builder topic_Builder;
      private java.lang.Object outReqId_ = "";
      private java.util.List<java.lang.String> outSids_ = java.util.Collections.emptyList();
      private java.lang.Object aiRid_ = "";
      private java.lang.Object videoSourceStatus_ = "";
      private int adTypeCode_;
      private RedPacketInfo redPacketInfo_ = RedPacketInfo.getDefaultInstance();
      private RedPacketInfo.Builder redPacketInfo_Builder;
      private AppInfo appInfo_ = AppInfo.getDefaultInstance();
      private AppInfo.Builder appInfo_Builder;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Article_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Article_fieldAccessorTable.ensureFieldAccessorsInitialized(Article.class, Article.Builder.class);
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
        title_ = "";
        url_ = "";
        abstract_ = "";
        sourceName_ = "";
        medium_ = Medium.getDefaultInstance();
        medium_Builder = null;
        imageObjs_ = java.util.Collections.emptyList();
        images_ = java.util.Collections.emptyList();
        videos_ = java.util.Collections.emptyList();
        deeplink_ = "";
        instantAppLink_ = "";
        pkgName_ = "";
        pkgSize_ = 0L;
        adExtraInfo_ = AdExtraInfo.getDefaultInstance();
        adExtraInfo_Builder = null;
        traceId_ = "";
        filterWords_ = java.util.Collections.emptyList();
        adLiveInfo_ = AdLiveInfo.getDefaultInstance();
        adLiveInfo_Builder = null;
        source_ = "";
        styleType_ = 0;
        transparent_ = "";
        statisticsid_ = "";
        category_ = java.util.Collections.emptyList();
        contentType_ = 0;
        publishTime_ = 0;
        cmtCnt_ = 0;
        likeCnt_ = 0;
        viewCnt_ = 0;
        cmtUrl_ = "";
        commentShowType_ = 0;
        isLike_ = false;
        statisticsName_ = "";
        leftLabels_ = java.util.Collections.emptyList();
        multiLevelFilterWords_ = java.util.Collections.emptyList();
        viewLabel_ = LabelObj.getDefaultInstance();
        viewLabel_Builder = null;
        isFavorite_ = false;
        beHotTime_ = 0L;
        issuedReason_ = "";
        sourceMedia_ = "";
        trackParam_ = "";
        relationList_ = java.util.Collections.emptyList();
        topic_ = Topic.getDefaultInstance();
        topic_Builder = null;
        outReqId_ = "";
        outSids_ = java.util.Collections.emptyList();
        aiRid_ = "";
        videoSourceStatus_ = "";
        adTypeCode_ = 0;
        redPacketInfo_ = RedPacketInfo.getDefaultInstance();
        redPacketInfo_Builder = null;
        appInfo_ = AppInfo.getDefaultInstance();
        appInfo_Builder = null;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbArticle.internal_static_com_heytap_mid_kit_common_network_pb_Article_descriptor;
      }
      public Article getDefaultInstanceForType() {
        return Article.getDefaultInstance();
      }
      public Article build() {
        Article result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Article buildPartial() {
        Article result = new Article(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.abstract_ = abstract_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.sourceName_ = sourceName_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.medium_ = medium_Builder == null ? medium_ : medium_Builder.buildPartial();
        if (((bitField0_ & 0x8000000000L) == 0x8000000000L)) {
          imageObjs_ = java.util.Collections.unmodifiableList(imageObjs_);
          bitField0_ = (bitField0_ & ~0x8000000000L);
        }
        result.imageObjs_ = imageObjs_;
        if (((bitField0_ & 0x10000000000L) == 0x10000000000L)) {
          images_ = java.util.Collections.unmodifiableList(images_);
          bitField0_ = (bitField0_ & ~0x10000000000L);
        }
        result.images_ = images_;
        if (((bitField0_ & 0x20000000000L) == 0x20000000000L)) {
          videos_ = java.util.Collections.unmodifiableList(videos_);
          bitField0_ = (bitField0_ & ~0x20000000000L);
        }
        result.videos_ = videos_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.deeplink_ = deeplink_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.instantAppLink_ = instantAppLink_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.pkgName_ = pkgName_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.pkgSize_ = pkgSize_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.adExtraInfo_ = adExtraInfo_Builder == null ? adExtraInfo_ : adExtraInfo_Builder.buildPartial();
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.traceId_ = traceId_;
        if (((bitField0_ & 0x40000000000L) == 0x40000000000L)) {
          filterWords_ = java.util.Collections.unmodifiableList(filterWords_);
          bitField0_ = (bitField0_ & ~0x40000000000L);
        }
        result.filterWords_ = filterWords_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.adLiveInfo_ = adLiveInfo_Builder == null ? adLiveInfo_ : adLiveInfo_Builder.buildPartial();
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.styleType_ = styleType_;
        if (((from_bitField0_ & 0x8000L) == 0x8000L)) {
          to_bitField0_ |= 0x8000L;
        }
        result.transparent_ = transparent_;
        if (((from_bitField0_ & 0x10000L) == 0x10000L)) {
          to_bitField0_ |= 0x10000L;
        }
        result.statisticsid_ = statisticsid_;
        if (((bitField0_ & 0x80000000000L) == 0x80000000000L)) {
          category_ = java.util.Collections.unmodifiableList(category_);
          bitField0_ = (bitField0_ & ~0x80000000000L);
        }
        result.category_ = category_;
        if (((from_bitField0_ & 0x20000L) == 0x20000L)) {
          to_bitField0_ |= 0x20000L;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x40000L) == 0x40000L)) {
          to_bitField0_ |= 0x40000L;
        }
        result.publishTime_ = publishTime_;
        if (((from_bitField0_ & 0x80000L) == 0x80000L)) {
          to_bitField0_ |= 0x80000L;
        }
        result.cmtCnt_ = cmtCnt_;
        if (((from_bitField0_ & 0x100000L) == 0x100000L)) {
          to_bitField0_ |= 0x100000L;
        }
        result.likeCnt_ = likeCnt_;
        if (((from_bitField0_ & 0x200000L) == 0x200000L)) {
          to_bitField0_ |= 0x200000L;
        }
        result.viewCnt_ = viewCnt_;
        if (((from_bitField0_ & 0x400000L) == 0x400000L)) {
          to_bitField0_ |= 0x400000L;
        }
        result.cmtUrl_ = cmtUrl_;
        if (((from_bitField0_ & 0x800000L) == 0x800000L)) {
          to_bitField0_ |= 0x800000L;
        }
        result.commentShowType_ = commentShowType_;
        if (((from_bitField0_ & 0x1000000L) == 0x1000000L)) {
          to_bitField0_ |= 0x1000000L;
        }
        result.isLike_ = isLike_;
        if (((from_bitField0_ & 0x2000000L) == 0x2000000L)) {
          to_bitField0_ |= 0x2000000L;
        }
        result.statisticsName_ = statisticsName_;
        if (((bitField0_ & 0x100000000000L) == 0x100000000000L)) {
          leftLabels_ = java.util.Collections.unmodifiableList(leftLabels_);
          bitField0_ = (bitField0_ & ~0x100000000000L);
        }
        result.leftLabels_ = leftLabels_;
        if (((bitField0_ & 0x200000000000L) == 0x200000000000L)) {
          multiLevelFilterWords_ = java.util.Collections.unmodifiableList(multiLevelFilterWords_);
          bitField0_ = (bitField0_ & ~0x200000000000L);
        }
        result.multiLevelFilterWords_ = multiLevelFilterWords_;
        if (((from_bitField0_ & 0x4000000L) == 0x4000000L)) {
          to_bitField0_ |= 0x4000000L;
        }
        result.viewLabel_ = viewLabel_Builder == null ? viewLabel_ : viewLabel_Builder.buildPartial();
        if (((from_bitField0_ & 0x8000000L) == 0x8000000L)) {
          to_bitField0_ |= 0x8000000L;
        }
        result.isFavorite_ = isFavorite_;
        if (((from_bitField0_ & 0x10000000L) == 0x10000000L)) {
          to_bitField0_ |= 0x10000000L;
        }
        result.beHotTime_ = beHotTime_;
        if (((from_bitField0_ & 0x20000000L) == 0x20000000L)) {
          to_bitField0_ |= 0x20000000L;
        }
        result.issuedReason_ = issuedReason_;
        if (((from_bitField0_ & 0x40000000L) == 0x40000000L)) {
          to_bitField0_ |= 0x40000000L;
        }
        result.sourceMedia_ = sourceMedia_;
        if (((from_bitField0_ & 0x80000000L) == 0x80000000L)) {
          to_bitField0_ |= 0x80000000L;
        }
        result.trackParam_ = trackParam_;
        if (((bitField0_ & 0x400000000000L) == 0x400000000000L)) {
          relationList_ = java.util.Collections.unmodifiableList(relationList_);
          bitField0_ = (bitField0_ & ~0x400000000000L);
        }
        result.relationList_ = relationList_;
        if (((from_bitField0_ & 0x100000000L) == 0x100000000L)) {
          to_bitField0_ |= 0x100000000L;
        }
        result.topic_ = topic_Builder == null ? topic_ : topic_Builder.buildPartial();
        if (((from_bitField0_ & 0x200000000L) == 0x200000000L)) {
          to_bitField0_ |= 0x200000000L;
        }
        result.outReqId_ = outReqId_;
        if (((bitField0_ & 0x800000000000L) == 0x800000000000L)) {
          outSids_ = java.util.Collections.unmodifiableList(outSids_);
          bitField0_ = (bitField0_ & ~0x800000000000L);
        }
        result.outSids_ = outSids_;
        if (((from_bitField0_ & 0x400000000L) == 0x400000000L)) {
          to_bitField0_ |= 0x400000000L;
        }
        result.aiRid_ = aiRid_;
        if (((from_bitField0_ & 0x800000000L) == 0x800000000L)) {
          to_bitField0_ |= 0x800000000L;
        }
        result.videoSourceStatus_ = videoSourceStatus_;
        if (((from_bitField0_ & 0x1000000000L) == 0x1000000000L)) {
          to_bitField0_ |= 0x1000000000L;
        }
        result.adTypeCode_ = adTypeCode_;
        if (((from_bitField0_ & 0x2000000000L) == 0x2000000000L)) {
          to_bitField0_ |= 0x2000000000L;
        }
        result.redPacketInfo_ = redPacketInfo_Builder == null ? redPacketInfo_ : redPacketInfo_Builder.buildPartial();
        if (((from_bitField0_ & 0x4000000000L) == 0x4000000000L)) {
          to_bitField0_ |= 0x4000000000L;
        }
        result.appInfo_ = appInfo_Builder == null ? appInfo_ : appInfo_Builder.buildPartial();
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Article) {
          return mergeFrom((Article) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Article other) {
        if (other == Article.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          bitField0_ |= 0x1L;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x2L;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x4L;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasAbstract()) {
          bitField0_ |= 0x8L;
          abstract_ = other.abstract_;
          onChanged();
        }
        if (other.hasSourceName()) {
          bitField0_ |= 0x10L;
          sourceName_ = other.sourceName_;
          onChanged();
        }
        if (other.hasMedium()) {
          mergeMedium(other.getMedium());
        }
        if (!other.imageObjs_.isEmpty()) {
          ensureImageObjsIsMutable();
          imageObjs_.addAll(other.imageObjs_);
          onChanged();
        }
        if (!other.images_.isEmpty()) {
          ensureImagesIsMutable();
          images_.addAll(other.images_);
          onChanged();
        }
        if (!other.videos_.isEmpty()) {
          ensureVideosIsMutable();
          videos_.addAll(other.videos_);
          onChanged();
        }
        if (other.hasDeeplink()) {
          bitField0_ |= 0x40L;
          deeplink_ = other.deeplink_;
          onChanged();
        }
        if (other.hasInstantAppLink()) {
          bitField0_ |= 0x80L;
          instantAppLink_ = other.instantAppLink_;
          onChanged();
        }
        if (other.hasPkgName()) {
          bitField0_ |= 0x100L;
          pkgName_ = other.pkgName_;
          onChanged();
        }
        if (other.hasPkgSize()) {
          setPkgSize(other.getPkgSize());
        }
        if (other.hasAdExtraInfo()) {
          mergeAdExtraInfo(other.getAdExtraInfo());
        }
        if (other.hasTraceId()) {
          bitField0_ |= 0x800L;
          traceId_ = other.traceId_;
          onChanged();
        }
        if (!other.filterWords_.isEmpty()) {
          ensureFilterWordsIsMutable();
          filterWords_.addAll(other.filterWords_);
          onChanged();
        }
        if (other.hasAdLiveInfo()) {
          mergeAdLiveInfo(other.getAdLiveInfo());
        }
        if (other.hasSource()) {
          bitField0_ |= 0x2000L;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasStyleType()) {
          setStyleType(other.getStyleType());
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x8000L;
          transparent_ = other.transparent_;
          onChanged();
        }
        if (other.hasStatisticsid()) {
          bitField0_ |= 0x10000L;
          statisticsid_ = other.statisticsid_;
          onChanged();
        }
        if (!other.category_.isEmpty()) {
          ensureCategoryIsMutable();
          category_.addAll(other.category_);
          onChanged();
        }
        if (other.hasContentType()) {
          setContentType(other.getContentType());
        }
        if (other.hasPublishTime()) {
          setPublishTime(other.getPublishTime());
        }
        if (other.hasCmtCnt()) {
          setCmtCnt(other.getCmtCnt());
        }
        if (other.hasLikeCnt()) {
          setLikeCnt(other.getLikeCnt());
        }
        if (other.hasViewCnt()) {
          setViewCnt(other.getViewCnt());
        }
        if (other.hasCmtUrl()) {
          bitField0_ |= 0x400000L;
          cmtUrl_ = other.cmtUrl_;
          onChanged();
        }
        if (other.hasCommentShowType()) {
          setCommentShowType(other.getCommentShowType());
        }
        if (other.hasIsLike()) {
          setIsLike(other.getIsLike());
        }
        if (other.hasStatisticsName()) {
          bitField0_ |= 0x2000000L;
          statisticsName_ = other.statisticsName_;
          onChanged();
        }
        if (!other.leftLabels_.isEmpty()) {
          ensureLeftLabelsIsMutable();
          leftLabels_.addAll(other.leftLabels_);
          onChanged();
        }
        if (!other.multiLevelFilterWords_.isEmpty()) {
          ensureMultiLevelFilterWordsIsMutable();
          multiLevelFilterWords_.addAll(other.multiLevelFilterWords_);
          onChanged();
        }
        if (other.hasViewLabel()) {
          mergeViewLabel(other.getViewLabel());
        }
        if (other.hasIsFavorite()) {
          setIsFavorite(other.getIsFavorite());
        }
        if (other.hasBeHotTime()) {
          setBeHotTime(other.getBeHotTime());
        }
        if (other.hasIssuedReason()) {
          bitField0_ |= 0x20000000L;
          issuedReason_ = other.issuedReason_;
          onChanged();
        }
        if (other.hasSourceMedia()) {
          bitField0_ |= 0x40000000L;
          sourceMedia_ = other.sourceMedia_;
          onChanged();
        }
        if (other.hasTrackParam()) {
          bitField0_ |= 0x80000000L;
          trackParam_ = other.trackParam_;
          onChanged();
        }
        if (!other.relationList_.isEmpty()) {
          ensureRelationListIsMutable();
          relationList_.addAll(other.relationList_);
          onChanged();
        }
        if (other.hasTopic()) {
          mergeTopic(other.getTopic());
        }
        if (other.hasOutReqId()) {
          bitField0_ |= 0x200000000L;
          outReqId_ = other.outReqId_;
          onChanged();
        }
        if (!other.outSids_.isEmpty()) {
          ensureOutSidsIsMutable();
          outSids_.addAll(other.outSids_);
          onChanged();
        }
        if (other.hasAiRid()) {
          bitField0_ |= 0x400000000L;
          aiRid_ = other.aiRid_;
          onChanged();
        }
        if (other.hasVideoSourceStatus()) {
          bitField0_ |= 0x800000000L;
          videoSourceStatus_ = other.videoSourceStatus_;
          onChanged();
        }
        if (other.hasAdTypeCode()) {
          setAdTypeCode(other.getAdTypeCode());
        }
        if (other.hasRedPacketInfo()) {
          mergeRedPacketInfo(other.getRedPacketInfo());
        }
        if (other.hasAppInfo()) {
          mergeAppInfo(other.getAppInfo());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        Article parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Article) e.getUnfinishedMessage();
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
      public boolean hasAbstract() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getAbstract() {
        java.lang.Object ref = abstract_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          abstract_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAbstractBytes() {
        java.lang.Object ref = abstract_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          abstract_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAbstract(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        abstract_ = value;
        onChanged();
        return this;
      }
      public Builder setAbstractBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        abstract_ = value;
        onChanged();
        return this;
      }
      public Builder clearAbstract() {
        bitField0_ = (bitField0_ & ~0x8L);
        abstract_ = getDefaultInstance().getAbstract();
        onChanged();
        return this;
      }
      public boolean hasSourceName() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getSourceName() {
        java.lang.Object ref = sourceName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sourceName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSourceNameBytes() {
        java.lang.Object ref = sourceName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          sourceName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSourceName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        sourceName_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        sourceName_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceName() {
        bitField0_ = (bitField0_ & ~0x10L);
        sourceName_ = getDefaultInstance().getSourceName();
        onChanged();
        return this;
      }
      public boolean hasMedium() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public Medium getMedium() {
        return medium_Builder == null ? medium_ : medium_Builder.buildPartial();
      }
      public MediumOrBuilder getMediumOrBuilder() {
        return medium_Builder == null ? medium_ : medium_Builder;
      }
      public Medium.Builder getMediumBuilder() {
        bitField0_ |= 0x20L;
        onChanged();
        if (medium_Builder == null) {
          medium_Builder = medium_.toBuilder();
        }
        return medium_Builder;
      }
      public Builder setMedium(Medium value) {
        if (value == null) {
          throw new NullPointerException();
        }
        medium_ = value;
        medium_Builder = null;
        bitField0_ |= 0x20L;
        onChanged();
        return this;
      }
      public Builder setMedium(Medium.Builder builderForValue) {
        return setMedium(builderForValue.build());
      }
      public Builder mergeMedium(Medium value) {
        Medium current = getMedium();
        if (hasMedium() && current != Medium.getDefaultInstance()) {
          value = Medium.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setMedium(value);
      }
      public Builder clearMedium() {
        medium_ = Medium.getDefaultInstance();
        medium_Builder = null;
        bitField0_ = (bitField0_ & ~0x20L);
        onChanged();
        return this;
      }
      private void ensureImageObjsIsMutable() {
        if (!((bitField0_ & 0x8000000000L) == 0x8000000000L)) {
          imageObjs_ = new java.util.ArrayList<ImageObj>(imageObjs_);
          bitField0_ |= 0x8000000000L;
        }
      }
      public java.util.List<ImageObj> getImageObjsList() {
        return java.util.Collections.unmodifiableList(imageObjs_);
      }
      public int getImageObjsCount() {
        return imageObjs_.size();
      }
      public ImageObj getImageObjs(int index) {
        return imageObjs_.get(index);
      }
      public java.util.List<? extends ImageObjOrBuilder> getImageObjsOrBuilderList() {
        return java.util.Collections.unmodifiableList(imageObjs_);
      }
      public ImageObjOrBuilder getImageObjsOrBuilder(int index) {
        return imageObjs_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public ImageObj.Builder getImageObjsBuilder(int index) {
        return imageObjs_.get(index).toBuilder();
      }
      public ImageObj.Builder addImageObjsBuilder() {
        return ImageObj.newBuilder();
      }
      public Builder setImageObjs(int index, ImageObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImageObjsIsMutable();
        imageObjs_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addImageObjs(ImageObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImageObjsIsMutable();
        imageObjs_.add(value);
        onChanged();
        return this;
      }
      public Builder addImageObjs(ImageObj.Builder builderForValue) {
        return addImageObjs(builderForValue.build());
      }
      public Builder addAllImageObjs(java.lang.Iterable<? extends ImageObj> values) {
        ensureImageObjsIsMutable();
        for (ImageObj value : values) {
          imageObjs_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearImageObjs() {
        imageObjs_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8000000000L);
        onChanged();
        return this;
      }
      private void ensureImagesIsMutable() {
        if (!((bitField0_ & 0x10000000000L) == 0x10000000000L)) {
          images_ = new java.util.ArrayList<java.lang.String>(images_);
          bitField0_ |= 0x10000000000L;
        }
      }
      public java.util.List<java.lang.String> getImagesList() {
        return java.util.Collections.unmodifiableList(images_);
      }
      public int getImagesCount() {
        return images_.size();
      }
      public java.lang.String getImages(int index) {
        return images_.get(index);
      }
      public com.google.protobuf.ByteString getImagesBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(images_.get(index));
      }
      public Builder setImages(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImagesIsMutable();
        images_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addImages(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImagesIsMutable();
        images_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllImages(java.lang.Iterable<? extends java.lang.String> values) {
        ensureImagesIsMutable();
        for (java.lang.String value : values) {
          images_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearImages() {
        images_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10000000000L);
        onChanged();
        return this;
      }
      private void ensureVideosIsMutable() {
        if (!((bitField0_ & 0x20000000000L) == 0x20000000000L)) {
          videos_ = new java.util.ArrayList<Video>(videos_);
          bitField0_ |= 0x20000000000L;
        }
      }
      public java.util.List<Video> getVideosList() {
        return java.util.Collections.unmodifiableList(videos_);
      }
      public int getVideosCount() {
        return videos_.size();
      }
      public Video getVideos(int index) {
        return videos_.get(index);
      }
      public java.util.List<? extends VideoOrBuilder> getVideosOrBuilderList() {
        return java.util.Collections.unmodifiableList(videos_);
      }
      public VideoOrBuilder getVideosOrBuilder(int index) {
        return videos_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Video.Builder getVideosBuilder(int index) {
        return videos_.get(index).toBuilder();
      }
      public Video.Builder addVideosBuilder() {
        return Video.newBuilder();
      }
      public Builder setVideos(int index, Video value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVideosIsMutable();
        videos_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addVideos(Video value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVideosIsMutable();
        videos_.add(value);
        onChanged();
        return this;
      }
      public Builder addVideos(Video.Builder builderForValue) {
        return addVideos(builderForValue.build());
      }
      public Builder addAllVideos(java.lang.Iterable<? extends Video> values) {
        ensureVideosIsMutable();
        for (Video value : values) {
          videos_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearVideos() {
        videos_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x20000000000L);
        onChanged();
        return this;
      }
      public boolean hasDeeplink() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getDeeplink() {
        java.lang.Object ref = deeplink_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          deeplink_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDeeplinkBytes() {
        java.lang.Object ref = deeplink_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          deeplink_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDeeplink(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        deeplink_ = value;
        onChanged();
        return this;
      }
      public Builder setDeeplinkBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        deeplink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeeplink() {
        bitField0_ = (bitField0_ & ~0x40L);
        deeplink_ = getDefaultInstance().getDeeplink();
        onChanged();
        return this;
      }
      public boolean hasInstantAppLink() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public java.lang.String getInstantAppLink() {
        java.lang.Object ref = instantAppLink_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          instantAppLink_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getInstantAppLinkBytes() {
        java.lang.Object ref = instantAppLink_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          instantAppLink_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setInstantAppLink(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        instantAppLink_ = value;
        onChanged();
        return this;
      }
      public Builder setInstantAppLinkBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        instantAppLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearInstantAppLink() {
        bitField0_ = (bitField0_ & ~0x80L);
        instantAppLink_ = getDefaultInstance().getInstantAppLink();
        onChanged();
        return this;
      }
      public boolean hasPkgName() {
        return ((bitField0_ & 0x100L) == 0x100L);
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
        bitField0_ |= 0x100L;
        pkgName_ = value;
        onChanged();
        return this;
      }
      public Builder setPkgNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        pkgName_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkgName() {
        bitField0_ = (bitField0_ & ~0x100L);
        pkgName_ = getDefaultInstance().getPkgName();
        onChanged();
        return this;
      }
      public boolean hasPkgSize() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public long getPkgSize() {
        return pkgSize_;
      }
      public Builder setPkgSize(long value) {
        bitField0_ |= 0x200L;
        pkgSize_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkgSize() {
        bitField0_ = (bitField0_ & ~0x200L);
        pkgSize_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasAdExtraInfo() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public AdExtraInfo getAdExtraInfo() {
        return adExtraInfo_Builder == null ? adExtraInfo_ : adExtraInfo_Builder.buildPartial();
      }
      public AdExtraInfoOrBuilder getAdExtraInfoOrBuilder() {
        return adExtraInfo_Builder == null ? adExtraInfo_ : adExtraInfo_Builder;
      }
      public AdExtraInfo.Builder getAdExtraInfoBuilder() {
        bitField0_ |= 0x400L;
        onChanged();
        if (adExtraInfo_Builder == null) {
          adExtraInfo_Builder = adExtraInfo_.toBuilder();
        }
        return adExtraInfo_Builder;
      }
      public Builder setAdExtraInfo(AdExtraInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        adExtraInfo_ = value;
        adExtraInfo_Builder = null;
        bitField0_ |= 0x400L;
        onChanged();
        return this;
      }
      public Builder setAdExtraInfo(AdExtraInfo.Builder builderForValue) {
        return setAdExtraInfo(builderForValue.build());
      }
      public Builder mergeAdExtraInfo(AdExtraInfo value) {
        AdExtraInfo current = getAdExtraInfo();
        if (hasAdExtraInfo() && current != AdExtraInfo.getDefaultInstance()) {
          value = AdExtraInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setAdExtraInfo(value);
      }
      public Builder clearAdExtraInfo() {
        adExtraInfo_ = AdExtraInfo.getDefaultInstance();
        adExtraInfo_Builder = null;
        bitField0_ = (bitField0_ & ~0x400L);
        onChanged();
        return this;
      }
      public boolean hasTraceId() {
        return ((bitField0_ & 0x800L) == 0x800L);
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
        bitField0_ |= 0x800L;
        traceId_ = value;
        onChanged();
        return this;
      }
      public Builder setTraceIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        traceId_ = value;
        onChanged();
        return this;
      }
      public Builder clearTraceId() {
        bitField0_ = (bitField0_ & ~0x800L);
        traceId_ = getDefaultInstance().getTraceId();
        onChanged();
        return this;
      }
      private void ensureFilterWordsIsMutable() {
        if (!((bitField0_ & 0x40000000000L) == 0x40000000000L)) {
          filterWords_ = new java.util.ArrayList<ReasonObj>(filterWords_);
          bitField0_ |= 0x40000000000L;
        }
      }
      public java.util.List<ReasonObj> getFilterWordsList() {
        return java.util.Collections.unmodifiableList(filterWords_);
      }
      public int getFilterWordsCount() {
        return filterWords_.size();
      }
      public ReasonObj getFilterWords(int index) {
        return filterWords_.get(index);
      }
      public java.util.List<? extends ReasonObjOrBuilder> getFilterWordsOrBuilderList() {
        return java.util.Collections.unmodifiableList(filterWords_);
      }
      public ReasonObjOrBuilder getFilterWordsOrBuilder(int index) {
        return filterWords_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public ReasonObj.Builder getFilterWordsBuilder(int index) {
        return filterWords_.get(index).toBuilder();
      }
      public ReasonObj.Builder addFilterWordsBuilder() {
        return ReasonObj.newBuilder();
      }
      public Builder setFilterWords(int index, ReasonObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFilterWordsIsMutable();
        filterWords_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addFilterWords(ReasonObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFilterWordsIsMutable();
        filterWords_.add(value);
        onChanged();
        return this;
      }
      public Builder addFilterWords(ReasonObj.Builder builderForValue) {
        return addFilterWords(builderForValue.build());
      }
      public Builder addAllFilterWords(java.lang.Iterable<? extends ReasonObj> values) {
        ensureFilterWordsIsMutable();
        for (ReasonObj value : values) {
          filterWords_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearFilterWords() {
        filterWords_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x40000000000L);
        onChanged();
        return this;
      }
      public boolean hasAdLiveInfo() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public AdLiveInfo getAdLiveInfo() {
        return adLiveInfo_Builder == null ? adLiveInfo_ : adLiveInfo_Builder.buildPartial();
      }
      public AdLiveInfoOrBuilder getAdLiveInfoOrBuilder() {
        return adLiveInfo_Builder == null ? adLiveInfo_ : adLiveInfo_Builder;
      }
      public AdLiveInfo.Builder getAdLiveInfoBuilder() {
        bitField0_ |= 0x1000L;
        onChanged();
        if (adLiveInfo_Builder == null) {
          adLiveInfo_Builder = adLiveInfo_.toBuilder();
        }
        return adLiveInfo_Builder;
      }
      public Builder setAdLiveInfo(AdLiveInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        adLiveInfo_ = value;
        adLiveInfo_Builder = null;
        bitField0_ |= 0x1000L;
        onChanged();
        return this;
      }
      public Builder setAdLiveInfo(AdLiveInfo.Builder builderForValue) {
        return setAdLiveInfo(builderForValue.build());
      }
      public Builder mergeAdLiveInfo(AdLiveInfo value) {
        AdLiveInfo current = getAdLiveInfo();
        if (hasAdLiveInfo() && current != AdLiveInfo.getDefaultInstance()) {
          value = AdLiveInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setAdLiveInfo(value);
      }
      public Builder clearAdLiveInfo() {
        adLiveInfo_ = AdLiveInfo.getDefaultInstance();
        adLiveInfo_Builder = null;
        bitField0_ = (bitField0_ & ~0x1000L);
        onChanged();
        return this;
      }
      public boolean hasSource() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public java.lang.String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          source_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          source_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSource(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x2000L);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public boolean hasStyleType() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
      }
      public int getStyleType() {
        return styleType_;
      }
      public Builder setStyleType(int value) {
        bitField0_ |= 0x4000L;
        styleType_ = value;
        onChanged();
        return this;
      }
      public Builder clearStyleType() {
        bitField0_ = (bitField0_ & ~0x4000L);
        styleType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasTransparent() {
        return ((bitField0_ & 0x8000L) == 0x8000L);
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
        bitField0_ |= 0x8000L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x8000L);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      public boolean hasStatisticsid() {
        return ((bitField0_ & 0x10000L) == 0x10000L);
      }
      public java.lang.String getStatisticsid() {
        java.lang.Object ref = statisticsid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          statisticsid_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getStatisticsidBytes() {
        java.lang.Object ref = statisticsid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          statisticsid_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setStatisticsid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        statisticsid_ = value;
        onChanged();
        return this;
      }
      public Builder setStatisticsidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        statisticsid_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatisticsid() {
        bitField0_ = (bitField0_ & ~0x10000L);
        statisticsid_ = getDefaultInstance().getStatisticsid();
        onChanged();
        return this;
      }
      private void ensureCategoryIsMutable() {
        if (!((bitField0_ & 0x80000000000L) == 0x80000000000L)) {
          category_ = new java.util.ArrayList<java.lang.String>(category_);
          bitField0_ |= 0x80000000000L;
        }
      }
      public java.util.List<java.lang.String> getCategoryList() {
        return java.util.Collections.unmodifiableList(category_);
      }
      public int getCategoryCount() {
        return category_.size();
      }
      public java.lang.String getCategory(int index) {
        return category_.get(index);
      }
      public com.google.protobuf.ByteString getCategoryBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(category_.get(index));
      }
      public Builder setCategory(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCategoryIsMutable();
        category_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addCategory(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCategoryIsMutable();
        category_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllCategory(java.lang.Iterable<? extends java.lang.String> values) {
        ensureCategoryIsMutable();
        for (java.lang.String value : values) {
          category_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearCategory() {
        category_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x80000000000L);
        onChanged();
        return this;
      }
      public boolean hasContentType() {
        return ((bitField0_ & 0x20000L) == 0x20000L);
      }
      public int getContentType() {
        return contentType_;
      }
      public Builder setContentType(int value) {
        bitField0_ |= 0x20000L;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x20000L);
        contentType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasPublishTime() {
        return ((bitField0_ & 0x40000L) == 0x40000L);
      }
      public int getPublishTime() {
        return publishTime_;
      }
      public Builder setPublishTime(int value) {
        bitField0_ |= 0x40000L;
        publishTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearPublishTime() {
        bitField0_ = (bitField0_ & ~0x40000L);
        publishTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasCmtCnt() {
        return ((bitField0_ & 0x80000L) == 0x80000L);
      }
      public int getCmtCnt() {
        return cmtCnt_;
      }
      public Builder setCmtCnt(int value) {
        bitField0_ |= 0x80000L;
        cmtCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearCmtCnt() {
        bitField0_ = (bitField0_ & ~0x80000L);
        cmtCnt_ = 0;
        onChanged();
        return this;
      }
      public boolean hasLikeCnt() {
        return ((bitField0_ & 0x100000L) == 0x100000L);
      }
      public int getLikeCnt() {
        return likeCnt_;
      }
      public Builder setLikeCnt(int value) {
        bitField0_ |= 0x100000L;
        likeCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearLikeCnt() {
        bitField0_ = (bitField0_ & ~0x100000L);
        likeCnt_ = 0;
        onChanged();
        return this;
      }
      public boolean hasViewCnt() {
        return ((bitField0_ & 0x200000L) == 0x200000L);
      }
      public int getViewCnt() {
        return viewCnt_;
      }
      public Builder setViewCnt(int value) {
        bitField0_ |= 0x200000L;
        viewCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearViewCnt() {
        bitField0_ = (bitField0_ & ~0x200000L);
        viewCnt_ = 0;
        onChanged();
        return this;
      }
      public boolean hasCmtUrl() {
        return ((bitField0_ & 0x400000L) == 0x400000L);
      }
      public java.lang.String getCmtUrl() {
        java.lang.Object ref = cmtUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          cmtUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCmtUrlBytes() {
        java.lang.Object ref = cmtUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          cmtUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCmtUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400000L;
        cmtUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setCmtUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400000L;
        cmtUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearCmtUrl() {
        bitField0_ = (bitField0_ & ~0x400000L);
        cmtUrl_ = getDefaultInstance().getCmtUrl();
        onChanged();
        return this;
      }
      public boolean hasCommentShowType() {
        return ((bitField0_ & 0x800000L) == 0x800000L);
      }
      public int getCommentShowType() {
        return commentShowType_;
      }
      public Builder setCommentShowType(int value) {
        bitField0_ |= 0x800000L;
        commentShowType_ = value;
        onChanged();
        return this;
      }
      public Builder clearCommentShowType() {
        bitField0_ = (bitField0_ & ~0x800000L);
        commentShowType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasIsLike() {
        return ((bitField0_ & 0x1000000L) == 0x1000000L);
      }
      public boolean getIsLike() {
        return isLike_;
      }
      public Builder setIsLike(boolean value) {
        bitField0_ |= 0x1000000L;
        isLike_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsLike() {
        bitField0_ = (bitField0_ & ~0x1000000L);
        isLike_ = false;
        onChanged();
        return this;
      }
      public boolean hasStatisticsName() {
        return ((bitField0_ & 0x2000000L) == 0x2000000L);
      }
      public java.lang.String getStatisticsName() {
        java.lang.Object ref = statisticsName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          statisticsName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getStatisticsNameBytes() {
        java.lang.Object ref = statisticsName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          statisticsName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setStatisticsName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000000L;
        statisticsName_ = value;
        onChanged();
        return this;
      }
      public Builder setStatisticsNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000000L;
        statisticsName_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatisticsName() {
        bitField0_ = (bitField0_ & ~0x2000000L);
        statisticsName_ = getDefaultInstance().getStatisticsName();
        onChanged();
        return this;
      }
      private void ensureLeftLabelsIsMutable() {
        if (!((bitField0_ & 0x100000000000L) == 0x100000000000L)) {
          leftLabels_ = new java.util.ArrayList<LabelObj>(leftLabels_);
          bitField0_ |= 0x100000000000L;
        }
      }
      public java.util.List<LabelObj> getLeftLabelsList() {
        return java.util.Collections.unmodifiableList(leftLabels_);
      }
      public int getLeftLabelsCount() {
        return leftLabels_.size();
      }
      public LabelObj getLeftLabels(int index) {
        return leftLabels_.get(index);
      }
      public java.util.List<? extends LabelObjOrBuilder> getLeftLabelsOrBuilderList() {
        return java.util.Collections.unmodifiableList(leftLabels_);
      }
      public LabelObjOrBuilder getLeftLabelsOrBuilder(int index) {
        return leftLabels_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public LabelObj.Builder getLeftLabelsBuilder(int index) {
        return leftLabels_.get(index).toBuilder();
      }
      public LabelObj.Builder addLeftLabelsBuilder() {
        return LabelObj.newBuilder();
      }
      public Builder setLeftLabels(int index, LabelObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLeftLabelsIsMutable();
        leftLabels_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addLeftLabels(LabelObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLeftLabelsIsMutable();
        leftLabels_.add(value);
        onChanged();
        return this;
      }
      public Builder addLeftLabels(LabelObj.Builder builderForValue) {
        return addLeftLabels(builderForValue.build());
      }
      public Builder addAllLeftLabels(java.lang.Iterable<? extends LabelObj> values) {
        ensureLeftLabelsIsMutable();
        for (LabelObj value : values) {
          leftLabels_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearLeftLabels() {
        leftLabels_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x100000000000L);
        onChanged();
        return this;
      }
      private void ensureMultiLevelFilterWordsIsMutable() {
        if (!((bitField0_ & 0x200000000000L) == 0x200000000000L)) {
          multiLevelFilterWords_ = new java.util.ArrayList<ReasonObj>(multiLevelFilterWords_);
          bitField0_ |= 0x200000000000L;
        }
      }
      public java.util.List<ReasonObj> getMultiLevelFilterWordsList() {
        return java.util.Collections.unmodifiableList(multiLevelFilterWords_);
      }
      public int getMultiLevelFilterWordsCount() {
        return multiLevelFilterWords_.size();
      }
      public ReasonObj getMultiLevelFilterWords(int index) {
        return multiLevelFilterWords_.get(index);
      }
      public java.util.List<? extends ReasonObjOrBuilder> getMultiLevelFilterWordsOrBuilderList() {
        return java.util.Collections.unmodifiableList(multiLevelFilterWords_);
      }
      public ReasonObjOrBuilder getMultiLevelFilterWordsOrBuilder(int index) {
        return multiLevelFilterWords_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public ReasonObj.Builder getMultiLevelFilterWordsBuilder(int index) {
        return multiLevelFilterWords_.get(index).toBuilder();
      }
      public ReasonObj.Builder addMultiLevelFilterWordsBuilder() {
        return ReasonObj.newBuilder();
      }
      public Builder setMultiLevelFilterWords(int index, ReasonObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMultiLevelFilterWordsIsMutable();
        multiLevelFilterWords_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addMultiLevelFilterWords(ReasonObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMultiLevelFilterWordsIsMutable();
        multiLevelFilterWords_.add(value);
        onChanged();
        return this;
      }
      public Builder addMultiLevelFilterWords(ReasonObj.Builder builderForValue) {
        return addMultiLevelFilterWords(builderForValue.build());
      }
      public Builder addAllMultiLevelFilterWords(java.lang.Iterable<? extends ReasonObj> values) {
        ensureMultiLevelFilterWordsIsMutable();
        for (ReasonObj value : values) {
          multiLevelFilterWords_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearMultiLevelFilterWords() {
        multiLevelFilterWords_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x200000000000L);
        onChanged();
        return this;
      }
      public boolean hasViewLabel() {
        return ((bitField0_ & 0x4000000L) == 0x4000000L);
      }
      public LabelObj getViewLabel() {
        return viewLabel_Builder == null ? viewLabel_ : viewLabel_Builder.buildPartial();
      }
      public LabelObjOrBuilder getViewLabelOrBuilder() {
        return viewLabel_Builder == null ? viewLabel_ : viewLabel_Builder;
      }
      public LabelObj.Builder getViewLabelBuilder() {
        bitField0_ |= 0x4000000L;
        onChanged();
        if (viewLabel_Builder == null) {
          viewLabel_Builder = viewLabel_.toBuilder();
        }
        return viewLabel_Builder;
      }
      public Builder setViewLabel(LabelObj value) {
        if (value == null) {
          throw new NullPointerException();
        }
        viewLabel_ = value;
        viewLabel_Builder = null;
        bitField0_ |= 0x4000000L;
        onChanged();
        return this;
      }
      public Builder setViewLabel(LabelObj.Builder builderForValue) {
        return setViewLabel(builderForValue.build());
      }
      public Builder mergeViewLabel(LabelObj value) {
        LabelObj current = getViewLabel();
        if (hasViewLabel() && current != LabelObj.getDefaultInstance()) {
          value = LabelObj.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setViewLabel(value);
      }
      public Builder clearViewLabel() {
        viewLabel_ = LabelObj.getDefaultInstance();
        viewLabel_Builder = null;
        bitField0_ = (bitField0_ & ~0x4000000L);
        onChanged();
        return this;
      }
      public boolean hasIsFavorite() {
        return ((bitField0_ & 0x8000000L) == 0x8000000L);
      }
      public boolean getIsFavorite() {
        return isFavorite_;
      }
      public Builder setIsFavorite(boolean value) {
        bitField0_ |= 0x8000000L;
        isFavorite_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsFavorite() {
        bitField0_ = (bitField0_ & ~0x8000000L);
        isFavorite_ = false;
        onChanged();
        return this;
      }
      public boolean hasBeHotTime() {
        return ((bitField0_ & 0x10000000L) == 0x10000000L);
      }
      public long getBeHotTime() {
        return beHotTime_;
      }
      public Builder setBeHotTime(long value) {
        bitField0_ |= 0x10000000L;
        beHotTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearBeHotTime() {
        bitField0_ = (bitField0_ & ~0x10000000L);
        beHotTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasIssuedReason() {
        return ((bitField0_ & 0x20000000L) == 0x20000000L);
      }
      public java.lang.String getIssuedReason() {
        java.lang.Object ref = issuedReason_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          issuedReason_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getIssuedReasonBytes() {
        java.lang.Object ref = issuedReason_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          issuedReason_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setIssuedReason(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000000L;
        issuedReason_ = value;
        onChanged();
        return this;
      }
      public Builder setIssuedReasonBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000000L;
        issuedReason_ = value;
        onChanged();
        return this;
      }
      public Builder clearIssuedReason() {
        bitField0_ = (bitField0_ & ~0x20000000L);
        issuedReason_ = getDefaultInstance().getIssuedReason();
        onChanged();
        return this;
      }
      public boolean hasSourceMedia() {
        return ((bitField0_ & 0x40000000L) == 0x40000000L);
      }
      public java.lang.String getSourceMedia() {
        java.lang.Object ref = sourceMedia_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sourceMedia_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSourceMediaBytes() {
        java.lang.Object ref = sourceMedia_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          sourceMedia_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSourceMedia(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000000L;
        sourceMedia_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceMediaBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000000L;
        sourceMedia_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceMedia() {
        bitField0_ = (bitField0_ & ~0x40000000L);
        sourceMedia_ = getDefaultInstance().getSourceMedia();
        onChanged();
        return this;
      }
      public boolean hasTrackParam() {
        return ((bitField0_ & 0x80000000L) == 0x80000000L);
      }
      public java.lang.String getTrackParam() {
        java.lang.Object ref = trackParam_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          trackParam_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTrackParamBytes() {
        java.lang.Object ref = trackParam_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          trackParam_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTrackParam(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000000L;
        trackParam_ = value;
        onChanged();
        return this;
      }
      public Builder setTrackParamBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000000L;
        trackParam_ = value;
        onChanged();
        return this;
      }
      public Builder clearTrackParam() {
        bitField0_ = (bitField0_ & ~0x80000000L);
        trackParam_ = getDefaultInstance().getTrackParam();
        onChanged();
        return this;
      }
      private void ensureRelationListIsMutable() {
        if (!((bitField0_ & 0x400000000000L) == 0x400000000000L)) {
          relationList_ = new java.util.ArrayList<RelationList>(relationList_);
          bitField0_ |= 0x400000000000L;
        }
      }
      public java.util.List<RelationList> getRelationListList() {
        return java.util.Collections.unmodifiableList(relationList_);
      }
      public int getRelationListCount() {
        return relationList_.size();
      }
      public RelationList getRelationList(int index) {
        return relationList_.get(index);
      }
      public java.util.List<? extends RelationListOrBuilder> getRelationListOrBuilderList() {
        return java.util.Collections.unmodifiableList(relationList_);
      }
      public RelationListOrBuilder getRelationListOrBuilder(int index) {
        return relationList_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public RelationList.Builder getRelationListBuilder(int index) {
        return relationList_.get(index).toBuilder();
      }
      public RelationList.Builder addRelationListBuilder() {
        return RelationList.newBuilder();
      }
      public Builder setRelationList(int index, RelationList value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRelationListIsMutable();
        relationList_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addRelationList(RelationList value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRelationListIsMutable();
        relationList_.add(value);
        onChanged();
        return this;
      }
      public Builder addRelationList(RelationList.Builder builderForValue) {
        return addRelationList(builderForValue.build());
      }
      public Builder addAllRelationList(java.lang.Iterable<? extends RelationList> values) {
        ensureRelationListIsMutable();
        for (RelationList value : values) {
          relationList_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearRelationList() {
        relationList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x400000000000L);
        onChanged();
        return this;
      }
      public boolean hasTopic() {
        return ((bitField0_ & 0x100000000L) == 0x100000000L);
      }
      public Topic getTopic() {
        return topic_Builder == null ? topic_ : topic_Builder.buildPartial();
      }
      public TopicOrBuilder getTopicOrBuilder() {
        return topic_Builder == null ? topic_ : topic_Builder;
      }
      public Topic.Builder getTopicBuilder() {
        bitField0_ |= 0x100000000L;
        onChanged();
        if (topic_Builder == null) {
          topic_Builder = topic_.toBuilder();
        }
        return topic_Builder;
      }
      public Builder setTopic(Topic value) {
        if (value == null) {
          throw new NullPointerException();
        }
        topic_ = value;
        topic_Builder = null;
        bitField0_ |= 0x100000000L;
        onChanged();
        return this;
      }
      public Builder setTopic(Topic.Builder builderForValue) {
        return setTopic(builderForValue.build());
      }
      public Builder mergeTopic(Topic value) {
        Topic current = getTopic();
        if (hasTopic() && current != Topic.getDefaultInstance()) {
          value = Topic.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setTopic(value);
      }
      public Builder clearTopic() {
        topic_ = Topic.getDefaultInstance();
        topic_Builder = null;
        bitField0_ = (bitField0_ & ~0x100000000L);
        onChanged();
        return this;
      }
      public boolean hasOutReqId() {
        return ((bitField0_ & 0x200000000L) == 0x200000000L);
      }
      public java.lang.String getOutReqId() {
        java.lang.Object ref = outReqId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          outReqId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getOutReqIdBytes() {
        java.lang.Object ref = outReqId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          outReqId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setOutReqId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000000L;
        outReqId_ = value;
        onChanged();
        return this;
      }
      public Builder setOutReqIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000000L;
        outReqId_ = value;
        onChanged();
        return this;
      }
      public Builder clearOutReqId() {
        bitField0_ = (bitField0_ & ~0x200000000L);
        outReqId_ = getDefaultInstance().getOutReqId();
        onChanged();
        return this;
      }
      private void ensureOutSidsIsMutable() {
        if (!((bitField0_ & 0x800000000000L) == 0x800000000000L)) {
          outSids_ = new java.util.ArrayList<java.lang.String>(outSids_);
          bitField0_ |= 0x800000000000L;
        }
      }
      public java.util.List<java.lang.String> getOutSidsList() {
        return java.util.Collections.unmodifiableList(outSids_);
      }
      public int getOutSidsCount() {
        return outSids_.size();
      }
      public java.lang.String getOutSids(int index) {
        return outSids_.get(index);
      }
      public com.google.protobuf.ByteString getOutSidsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(outSids_.get(index));
      }
      public Builder setOutSids(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOutSidsIsMutable();
        outSids_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addOutSids(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOutSidsIsMutable();
        outSids_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllOutSids(java.lang.Iterable<? extends java.lang.String> values) {
        ensureOutSidsIsMutable();
        for (java.lang.String value : values) {
          outSids_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearOutSids() {
        outSids_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x800000000000L);
        onChanged();
        return this;
      }
      public boolean hasAiRid() {
        return ((bitField0_ & 0x400000000L) == 0x400000000L);
      }
      public java.lang.String getAiRid() {
        java.lang.Object ref = aiRid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          aiRid_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAiRidBytes() {
        java.lang.Object ref = aiRid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          aiRid_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAiRid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400000000L;
        aiRid_ = value;
        onChanged();
        return this;
      }
      public Builder setAiRidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400000000L;
        aiRid_ = value;
        onChanged();
        return this;
      }
      public Builder clearAiRid() {
        bitField0_ = (bitField0_ & ~0x400000000L);
        aiRid_ = getDefaultInstance().getAiRid();
        onChanged();
        return this;
      }
      public boolean hasVideoSourceStatus() {
        return ((bitField0_ & 0x800000000L) == 0x800000000L);
      }
      public java.lang.String getVideoSourceStatus() {
        java.lang.Object ref = videoSourceStatus_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          videoSourceStatus_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVideoSourceStatusBytes() {
        java.lang.Object ref = videoSourceStatus_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          videoSourceStatus_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVideoSourceStatus(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800000000L;
        videoSourceStatus_ = value;
        onChanged();
        return this;
      }
      public Builder setVideoSourceStatusBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800000000L;
        videoSourceStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoSourceStatus() {
        bitField0_ = (bitField0_ & ~0x800000000L);
        videoSourceStatus_ = getDefaultInstance().getVideoSourceStatus();
        onChanged();
        return this;
      }
      public boolean hasAdTypeCode() {
        return ((bitField0_ & 0x1000000000L) == 0x1000000000L);
      }
      public int getAdTypeCode() {
        return adTypeCode_;
      }
      public Builder setAdTypeCode(int value) {
        bitField0_ |= 0x1000000000L;
        adTypeCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdTypeCode() {
        bitField0_ = (bitField0_ & ~0x1000000000L);
        adTypeCode_ = 0;
        onChanged();
        return this;
      }
      public boolean hasRedPacketInfo() {
        return ((bitField0_ & 0x2000000000L) == 0x2000000000L);
      }
      public RedPacketInfo getRedPacketInfo() {
        return redPacketInfo_Builder == null ? redPacketInfo_ : redPacketInfo_Builder.buildPartial();
      }
      public RedPacketInfoOrBuilder getRedPacketInfoOrBuilder() {
        return redPacketInfo_Builder == null ? redPacketInfo_ : redPacketInfo_Builder;
      }
      public RedPacketInfo.Builder getRedPacketInfoBuilder() {
        bitField0_ |= 0x2000000000L;
        onChanged();
        if (redPacketInfo_Builder == null) {
          redPacketInfo_Builder = redPacketInfo_.toBuilder();
        }
        return redPacketInfo_Builder;
      }
      public Builder setRedPacketInfo(RedPacketInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        redPacketInfo_ = value;
        redPacketInfo_Builder = null;
        bitField0_ |= 0x2000000000L;
        onChanged();
        return this;
      }
      public Builder setRedPacketInfo(RedPacketInfo.Builder builderForValue) {
        return setRedPacketInfo(builderForValue.build());
      }
      public Builder mergeRedPacketInfo(RedPacketInfo value) {
        RedPacketInfo current = getRedPacketInfo();
        if (hasRedPacketInfo() && current != RedPacketInfo.getDefaultInstance()) {
          value = RedPacketInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setRedPacketInfo(value);
      }
      public Builder clearRedPacketInfo() {
        redPacketInfo_ = RedPacketInfo.getDefaultInstance();
        redPacketInfo_Builder = null;
        bitField0_ = (bitField0_ & ~0x2000000000L);
        onChanged();
        return this;
      }
      public boolean hasAppInfo() {
        return ((bitField0_ & 0x4000000000L) == 0x4000000000L);
      }
      public AppInfo getAppInfo() {
        return appInfo_Builder == null ? appInfo_ : appInfo_Builder.buildPartial();
      }
      public AppInfoOrBuilder getAppInfoOrBuilder() {
        return appInfo_Builder == null ? appInfo_ : appInfo_Builder;
      }
      public AppInfo.Builder getAppInfoBuilder() {
        bitField0_ |= 0x4000000000L;
        onChanged();
        if (appInfo_Builder == null) {
          appInfo_Builder = appInfo_.toBuilder();
        }
        return appInfo_Builder;
      }
      public Builder setAppInfo(AppInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        appInfo_ = value;
        appInfo_Builder = null;
        bitField0_ |= 0x4000000000L;
        onChanged();
        return this;
      }
      public Builder setAppInfo(AppInfo.Builder builderForValue) {
        return setAppInfo(builderForValue.build());
      }
      public Builder mergeAppInfo(AppInfo value) {
        AppInfo current = getAppInfo();
        if (hasAppInfo() && current != AppInfo.getDefaultInstance()) {
          value = AppInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setAppInfo(value);
      }
      public Builder clearAppInfo() {
        appInfo_ = AppInfo.getDefaultInstance();
        appInfo_Builder = null;
        bitField0_ = (bitField0_ & ~0x4000000000L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Article(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Quality_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Quality_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Video_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Video_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Medium_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Medium_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Track_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_RelationList_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_RelationList_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Topic_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Topic_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Article_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Article_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\020pb_article.proto\022$com.heytap.mid_kit.common.netwo" +
      "rk.pb\"\201\001\012\010ImageObj\022\013\012\003url\030\001 \001" +
      "(\011\022\015\012\005image\030\002 \001(\011\022\015\012\005" +
      "width\030\003 \001(\005\022\016\012\006height\030\004 \001(\005" +
      "\022\033\012\023thirdpartyExposeUrl\030\005 \001(\011\022\014" +
      "\012\004name\030\006 \001(\011\022\017\012\007subName\030\007" +
      " \001(\011\"\177\012\007Quality\022\013\012\003url\030\001 \001" +
      "(\011\022\023\012\013realPlayUrl\030\002 \001(\011\022\016\012" +
      "\006format\030\003 \001(\011\022\020\012\010typeCode\030\004" +
      " \001(\005\022\021\012\011codecType\030\005 \001(\011\022\015" +
      "\012\005width\030\006 \001(\005\022\016\012\006height\030\007" +
      " \001(\005\"\307\001\012\005Video\022\013\012\003url\030\001" +
      " \001(\011\022\016\012\006length\030\002 \001(\005\022\015\012" +
      "\005image\030\003 \001(\011\022\017\012\007viewCnt\030\004 \001" +
      "(\005\022\017\012\007videoId\030\005 \001(\011\022>\012\007q" +
      "uality\030\006 \003(\0132-.com.heytap.mid_kit.common.network" +
      ".pb.Quality\022\026\012\016urlInvalidTime\030\007 \001(\005\022" +
      "\030\012\020firstFramePoster\030\010 \001(\011\"\256\001\012" +
      "\006Medium\022\017\012\007mediaNo\030\001 \001(\011\022\014\012" +
      "\004name\030\002 \001(\011\022\016\012\006avatar\030\003 \001" +
      "(\011\022\017\012\007summary\030\004 \001(\011\022\020\012\010" +
      "articles\030\005 \001(\011\022\021\012\011followers\030\006 " +
      "\001(\011\022\024\012\014followStatus\030\007 \001(\010\022\023" +
      "\012\013mediaSource\030\010 \001(\011\022\024\012\014relatio" +
      "nType\030\011 \001(\005\"(\012\010LabelObj\022\014\012\004na" +
      "me\030\001 \001(\011\022\016\012\006colour\030\002 \001(\011" +
      "\"\204\001\012\011ReasonObj\022\012\012\002id\030\001 \001(\011" +
      "\022\014\012\004name\030\002 \001(\011\022\020\012\010select" +
      "ed\030\003 \001(\010\022\013\012\003url\030\004 \001(\011\022" +
      ">\012\005items\030\005 \003(\0132/.com.heytap.mid_kit.common" +
      ".network.pb.ReasonObj\"'\012\011TrackInfo\022\014\012\004typ" +
      "e\030\001 \001(\005\022\014\012\004urls\030\002 \003(\011\"#" +
      "\012\005Track\022\014\012\004type\030\001 \001(\005\022\014\012" +
      "\004urls\030\002 \001(\011\"\271\002\012\007AppInfo\022\015\012" +
      "\005appId\030\001 \001(\003\022\017\012\007appName\030\002 \001" +
      "(\011\022\017\012\007pkgName\030\003 \001(\011\022\014\012\004" +
      "size\030\004 \001(\003\022\015\012\005grade\030\005 \001(\005" +
      "\022\023\012\013privacyJump\030\006 \001(\011\022\026\012\016" +
      "permissionJump\030\007 \001(\011\022\023\012\013versionName\030" +
      "\010 \001(\011\022\021\012\011developer\030\011 \001(\011\022" +
      "\022\012\012pkgPermiss\030\012 \001(\011\022\017\012\007icon" +
      "Url\030\013 \001(\011\022\016\012\006status\030\014 \001(\005" +
      "\022\021\012\011shortDesc\030\015 \001(\011\022\014\012\004d" +
      "esc\030\016 \001(\011\022\022\012\012bookStatus\030\017 \001" +
      "(\005\022\015\012\005token\030\020 \001(\011\022\022\012\012" +
      "appDescUrl\030\021 \001(\011\"\233\001\012\013AdExtraInfo\022" +
      "?\012\006tracks\030\001 \003(\0132/.com.heytap.mid_kit.commo" +
      "n.network.pb.TrackInfo\022\017\012\007channel\030\002 \001(\011" +
      "\022:\012\003app\030\003 \001(\0132-.com.heytap.mid_kit.comm" +
      "on.network.pb.AppInfo\"\206\001\012\012AdLiveInfo\022\025\012" +
      "\015liveStreamUrl\030\001 \001(\011\022\032\012\022liveSdkTr" +
      "ansparent\030\002 \001(\011\022\016\012\006roomId\030\003 \001" +
      "(\011\022\021\012\011requestId\030\004 \001(\011\022\020\012" +
      "\010position\030\005 \001(\005\022\020\012\010liveType\030\006" +
      " \001(\005\"\271\002\012\014RelationList\022\012\012\002id\030" +
      "\001 \001(\011\022\013\012\003eid\030\002 \001(\011\022\015\012" +
      "\005title\030\003 \001(\011\022\016\012\006images\030\004 \003" +
      "(\011\022\016\012\006source\030\005 \001(\011\022\023\012\013" +
      "sourceMedia\030\006 \001(\011\022\020\012\010deeplink\030\007" +
      " \001(\011\022\014\012\004tags\030\010 \003(\011\022\020\012" +
      "\010category\030\011 \001(\011\022\023\012\013subCategory\030" +
      "\012 \001(\011\022\014\012\004area\030\013 \001(\011\022\014" +
      "\012\004year\030\014 \001(\011\022\023\012\013contentType\030" +
      "\015 \001(\005\022>\012\007appInfo\030\016 \001(\0132-.com.h" +
      "eytap.mid_kit.common.network.pb.AppInfo\022\024\012\014issue" +
      "dReason\030\017 \001(\011\"o\012\005Topic\022\012\012\002id\030" +
      "\001 \001(\011\022\014\012\004name\030\002 \001(\011\022\015" +
      "\012\005fever\030\003 \001(\003\022\020\012\010property\030\004" +
      " \001(\005\022\016\012\006reward\030\005 \001(\005\022\014\012" +
      "\004desc\030\006 \001(\011\022\015\012\005cover\030\007 \001" +
      "(\011\"G\012\015RedPacketInfo\022\021\012\011rpBatchNo\030\001" +
      " \001(\011\022\017\012\007orderId\030\002 \001(\011\022\022\012" +
      "\012copywriter\030\003 \001(\011\"\223\014\012\007Article\022" +
      "\012\012\002id\030\001 \001(\011\022\015\012\005title\030\002" +
      " \001(\011\022\013\012\003url\030\003 \001(\011\022\020\012\010" +
      "abstract\030\004 \001(\011\022\022\012\012sourceName\030\005" +
      " \001(\011\022<\012\006medium\030\006 \001(\0132,.com.heytap" +
      ".mid_kit.common.network.pb.Medium\022A\012\011imageObjs\030\007" +
      " \003(\0132..com.heytap.mid_kit.common.network.pb.ImageObj\022" +
      "\016\012\006images\030\010 \003(\011\022;\012\006videos\030\011" +
      " \003(\0132+.com.heytap.mid_kit.common.network.pb.Video\022\020" +
      "\012\010deeplink\030\012 \001(\011\022\026\012\016instantApp" +
      "Link\030\013 \001(\011\022\017\012\007pkgName\030\014 \001(\011" +
      "\022\017\012\007pkgSize\030\015 \001(\003\022F\012\013adExtr" +
      "aInfo\030\016 \001(\01321.com.heytap.mid_kit.common.network." +
      "pb.AdExtraInfo\022\017\012\007traceId\030\017 \001(\011\022D" +
      "\012\013filterWords\030\020 \003(\0132/.com.heytap.mid_kit.c" +
      "ommon.network.pb.ReasonObj\022D\012\012adLiveInfo\030\021 \001" +
      "(\01320.com.heytap.mid_kit.common.network.pb.AdLiveInfo\022\016" +
      "\012\006source\030\022 \001(\011\022\021\012\011styleType\030" +
      "\023 \001(\005\022\023\012\013transparent\030\024 \001(\011\022" +
      "\024\012\014statisticsid\030\025 \001(\011\022\020\012\010ca" +
      "tegory\030\026 \003(\011\022\023\012\013contentType\030\027 " +
      "\001(\005\022\023\012\013publishTime\030\030 \001(\005\022\016" +
      "\012\006cmtCnt\030\031 \001(\005\022\017\012\007likeCnt\030\032" +
      " \001(\005\022\017\012\007viewCnt\030\033 \001(\005\022\016\012" +
      "\006cmtUrl\030\034 \001(\011\022\027\012\017commentShowType\030" +
      "\035 \001(\005\022\016\012\006isLike\030\036 \001(\010\022\026" +
      "\012\016statisticsName\030\037 \001(\011\022B\012\012leftLab" +
      "els\030  \003(\0132..com.heytap.mid_kit.common.network.pb.La" +
      "belObj\022N\012\025multiLevelFilterWords\030! \003(\0132/.co" +
      "m.heytap.mid_kit.common.network.pb.ReasonObj\022A\012\011vie" +
      "wLabel\030\" \001(\0132..com.heytap.mid_kit.common.network.p" +
      "b.LabelObj\022\022\012\012isFavorite\030# \001(\010\022\021\012" +
      "\011beHotTime\030$ \001(\003\022\024\012\014issuedReason\030" +
      "% \001(\011\022\023\012\013sourceMedia\030& \001(\011\022\022" +
      "\012\012trackParam\030' \001(\011\022H\012\014relationList\030" +
      "( \003(\01322.com.heytap.mid_kit.common.network.pb.RelationL" +
      "ist\022:\012\005topic\030) \001(\0132+.com.heytap.mid_kit.co" +
      "mmon.network.pb.Topic\022\020\012\010outReqId\030* \001(\011" +
      "\022\017\012\007outSids\030+ \003(\011\022\015\012\005aiRid\030" +
      ", \001(\011\022\031\012\021videoSourceStatus\030- \001(\011\022" +
      "\022\012\012adTypeCode\030. \001(\005\022J\012\015redPacketI" +
      "nfo\030/ \001(\01323.com.heytap.mid_kit.common.network.pb.Re" +
      "dPacketInfo\022>\012\007appInfo\0300 \001(\0132-.com.heytap." +
      "mid_kit.common.network.pb.AppInfo"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_ImageObj_descriptor,
                new java.lang.String[] { "Url", "Image", "Width", "Height", "ThirdpartyExposeUrl", "Name", "SubName" });
            internal_static_com_heytap_mid_kit_common_network_pb_Quality_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_mid_kit_common_network_pb_Quality_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Quality_descriptor,
                new java.lang.String[] { "Url", "RealPlayUrl", "Format", "TypeCode", "CodecType", "Width", "Height" });
            internal_static_com_heytap_mid_kit_common_network_pb_Video_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_heytap_mid_kit_common_network_pb_Video_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Video_descriptor,
                new java.lang.String[] { "Url", "Length", "Image", "ViewCnt", "VideoId", "Quality", "UrlInvalidTime", "FirstFramePoster" });
            internal_static_com_heytap_mid_kit_common_network_pb_Medium_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_heytap_mid_kit_common_network_pb_Medium_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Medium_descriptor,
                new java.lang.String[] { "MediaNo", "Name", "Avatar", "Summary", "Articles", "Followers", "FollowStatus", "MediaSource", "RelationType" });
            internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_descriptor = getDescriptor().getMessageTypes().get(4);
            internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_LabelObj_descriptor,
                new java.lang.String[] { "Name", "Colour" });
            internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_descriptor = getDescriptor().getMessageTypes().get(5);
            internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_ReasonObj_descriptor,
                new java.lang.String[] { "Id", "Name", "Selected", "Url", "Items" });
            internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_descriptor = getDescriptor().getMessageTypes().get(6);
            internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_TrackInfo_descriptor,
                new java.lang.String[] { "Type", "Urls" });
            internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor = getDescriptor().getMessageTypes().get(7);
            internal_static_com_heytap_mid_kit_common_network_pb_Track_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Track_descriptor,
                new java.lang.String[] { "Type", "Urls" });
            internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor = getDescriptor().getMessageTypes().get(8);
            internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor,
                new java.lang.String[] { "AppId", "AppName", "PkgName", "Size", "Grade", "PrivacyJump", "PermissionJump", "VersionName", "Developer", "PkgPermiss", "IconUrl", "Status", "ShortDesc", "Desc", "BookStatus", "Token", "AppDescUrl" });
            internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_descriptor = getDescriptor().getMessageTypes().get(9);
            internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_AdExtraInfo_descriptor,
                new java.lang.String[] { "Tracks", "Channel", "App" });
            internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_descriptor = getDescriptor().getMessageTypes().get(10);
            internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_AdLiveInfo_descriptor,
                new java.lang.String[] { "LiveStreamUrl", "LiveSdkTransparent", "RoomId", "RequestId", "Position", "LiveType" });
            internal_static_com_heytap_mid_kit_common_network_pb_RelationList_descriptor = getDescriptor().getMessageTypes().get(11);
            internal_static_com_heytap_mid_kit_common_network_pb_RelationList_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_RelationList_descriptor,
                new java.lang.String[] { "Id", "Eid", "Title", "Images", "Source", "SourceMedia", "Deeplink", "Tags", "Category", "SubCategory", "Area", "Year", "ContentType", "AppInfo", "IssuedReason" });
            internal_static_com_heytap_mid_kit_common_network_pb_Topic_descriptor = getDescriptor().getMessageTypes().get(12);
            internal_static_com_heytap_mid_kit_common_network_pb_Topic_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Topic_descriptor,
                new java.lang.String[] { "Id", "Name", "Fever", "Property", "Reward", "Desc", "Cover" });
            internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_descriptor = getDescriptor().getMessageTypes().get(13);
            internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_RedPacketInfo_descriptor,
                new java.lang.String[] { "RpBatchNo", "OrderId", "Copywriter" });
            internal_static_com_heytap_mid_kit_common_network_pb_Article_descriptor = getDescriptor().getMessageTypes().get(14);
            internal_static_com_heytap_mid_kit_common_network_pb_Article_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Article_descriptor,
                new java.lang.String[] { "Id", "Title", "Url", "Abstract", "SourceName", "Medium", "ImageObjs", "Images", "Videos", "Deeplink", "InstantAppLink", "PkgName", "PkgSize", "AdExtraInfo", "TraceId", "FilterWords", "AdLiveInfo", "Source", "StyleType", "Transparent", "Statisticsid", "Category", "ContentType", "PublishTime", "CmtCnt", "LikeCnt", "ViewCnt", "CmtUrl", "CommentShowType", "IsLike", "StatisticsName", "LeftLabels", "MultiLevelFilterWords", "ViewLabel", "IsFavorite", "BeHotTime", "IssuedReason", "SourceMedia", "TrackParam", "RelationList", "Topic", "OutReqId", "OutSids", "AiRid", "VideoSourceStatus", "AdTypeCode", "RedPacketInfo", "AppInfo" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
