package com.heytap.video.pb.longvideo;

/**
 * Generated protocol buffer classes of proto/longvideo/pb_lv_drawer_item.proto (package longvideo): SourceInfo, VideoDetailVO, AlbumDetailVO, VideoPlayInfoVO, LvDrawerItemVO.
 */
public final class PbLvDrawerItem {
  private PbLvDrawerItem() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface SourceInfoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
  }
  public static final class SourceInfo extends
      com.google.protobuf.GeneratedMessage implements
      SourceInfoOrBuilder {
    private SourceInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SourceInfo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final SourceInfo defaultInstance;
    public static SourceInfo getDefaultInstance() {
      return defaultInstance;
    }

    public SourceInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private SourceInfo(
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
              source_ = bs;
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
      return PbLvDrawerItem.internal_static_longvideo_SourceInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbLvDrawerItem.internal_static_longvideo_SourceInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SourceInfo.class, SourceInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<SourceInfo> PARSER =
        new com.google.protobuf.AbstractParser<SourceInfo>() {
      public SourceInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SourceInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SourceInfo> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          source_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        source_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      source_ = "";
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
        output.writeBytes(1, getSourceBytes());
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
          .computeBytesSize(1, getSourceBytes());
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

    public static SourceInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SourceInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SourceInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SourceInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SourceInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SourceInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SourceInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SourceInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SourceInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SourceInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SourceInfo prototype) {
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
        SourceInfoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbLvDrawerItem.internal_static_longvideo_SourceInfo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbLvDrawerItem.internal_static_longvideo_SourceInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SourceInfo.class, SourceInfo.Builder.class);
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
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbLvDrawerItem.internal_static_longvideo_SourceInfo_descriptor;
      }

      public SourceInfo getDefaultInstanceForType() {
        return SourceInfo.getDefaultInstance();
      }

      public SourceInfo build() {
        SourceInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public SourceInfo buildPartial() {
        SourceInfo result = new SourceInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.source_ = source_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SourceInfo) {
          return mergeFrom((SourceInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SourceInfo other) {
        if (other == SourceInfo.getDefaultInstance()) return this;
        if (other.hasSource()) {
          bitField0_ |= 0x00000001;
          source_ = other.source_;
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
        SourceInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SourceInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            source_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          source_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000001);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        source_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SourceInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoDetailVOOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasSid();
    java.lang.String getSid();
    com.google.protobuf.ByteString
        getSidBytes();
    boolean hasVid();
    java.lang.String getVid();
    com.google.protobuf.ByteString
        getVidBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasContentType();
    java.lang.String getContentType();
    com.google.protobuf.ByteString
        getContentTypeBytes();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasSourceSite();
    java.lang.String getSourceSite();
    com.google.protobuf.ByteString
        getSourceSiteBytes();
    boolean hasFeatureType();
    int getFeatureType();
    boolean hasSourceAlbumId();
    java.lang.String getSourceAlbumId();
    com.google.protobuf.ByteString
        getSourceAlbumIdBytes();
    boolean hasSourceVideoId();
    java.lang.String getSourceVideoId();
    com.google.protobuf.ByteString
        getSourceVideoIdBytes();
    boolean hasSourceVideoType();
    int getSourceVideoType();
    boolean hasHeadTime();
    int getHeadTime();
    boolean hasTailTime();
    int getTailTime();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();
    boolean hasPayStatus();
    int getPayStatus();
    boolean hasSupply();
    java.lang.String getSupply();
    com.google.protobuf.ByteString
        getSupplyBytes();
    boolean hasRelateType();
    java.lang.String getRelateType();
    com.google.protobuf.ByteString
        getRelateTypeBytes();
    boolean hasRelateStart();
    long getRelateStart();
    boolean hasRelateEnd();
    long getRelateEnd();
    boolean hasDuration();
    int getDuration();
    boolean hasWatchTime();
    long getWatchTime();
  }
  public static final class VideoDetailVO extends
      com.google.protobuf.GeneratedMessage implements
      VideoDetailVOOrBuilder {
    private VideoDetailVO(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private VideoDetailVO(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final VideoDetailVO defaultInstance;
    public static VideoDetailVO getDefaultInstance() {
      return defaultInstance;
    }

    public VideoDetailVO getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private VideoDetailVO(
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
              sid_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              vid_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              title_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              contentType_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              source_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              sourceSite_ = bs;
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              featureType_ = input.readInt32();
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              sourceAlbumId_ = bs;
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              sourceVideoId_ = bs;
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              sourceVideoType_ = input.readInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              headTime_ = input.readInt32();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000800;
              tailTime_ = input.readInt32();
              break;
            }
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00001000;
              url_ = bs;
              break;
            }
            case 112: {
              bitField0_ |= 0x00002000;
              payStatus_ = input.readInt32();
              break;
            }
            case 122: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00004000;
              supply_ = bs;
              break;
            }
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              relateType_ = bs;
              break;
            }
            case 136: {
              bitField0_ |= 0x00010000;
              relateStart_ = input.readInt64();
              break;
            }
            case 144: {
              bitField0_ |= 0x00020000;
              relateEnd_ = input.readInt64();
              break;
            }
            case 152: {
              bitField0_ |= 0x00040000;
              duration_ = input.readInt32();
              break;
            }
            case 160: {
              bitField0_ |= 0x00080000;
              watchTime_ = input.readInt64();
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
      return PbLvDrawerItem.internal_static_longvideo_VideoDetailVO_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbLvDrawerItem.internal_static_longvideo_VideoDetailVO_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoDetailVO.class, VideoDetailVO.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoDetailVO> PARSER =
        new com.google.protobuf.AbstractParser<VideoDetailVO>() {
      public VideoDetailVO parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoDetailVO(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoDetailVO> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int SID_FIELD_NUMBER = 1;
    private java.lang.Object sid_;
    public boolean hasSid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getSid() {
      java.lang.Object ref = sid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSidBytes() {
      java.lang.Object ref = sid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VID_FIELD_NUMBER = 2;
    private java.lang.Object vid_;
    public boolean hasVid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getVid() {
      java.lang.Object ref = vid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          vid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVidBytes() {
      java.lang.Object ref = vid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        vid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TITLE_FIELD_NUMBER = 3;
    private java.lang.Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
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

    public static final int CONTENTTYPE_FIELD_NUMBER = 4;
    private java.lang.Object contentType_;
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getContentType() {
      java.lang.Object ref = contentType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentTypeBytes() {
      java.lang.Object ref = contentType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contentType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCE_FIELD_NUMBER = 5;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          source_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        source_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCESITE_FIELD_NUMBER = 6;
    private java.lang.Object sourceSite_;
    public boolean hasSourceSite() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getSourceSite() {
      java.lang.Object ref = sourceSite_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceSite_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceSiteBytes() {
      java.lang.Object ref = sourceSite_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sourceSite_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int FEATURETYPE_FIELD_NUMBER = 7;
    private int featureType_;
    public boolean hasFeatureType() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getFeatureType() {
      return featureType_;
    }

    public static final int SOURCEALBUMID_FIELD_NUMBER = 8;
    private java.lang.Object sourceAlbumId_;
    public boolean hasSourceAlbumId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getSourceAlbumId() {
      java.lang.Object ref = sourceAlbumId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceAlbumId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceAlbumIdBytes() {
      java.lang.Object ref = sourceAlbumId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sourceAlbumId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCEVIDEOID_FIELD_NUMBER = 9;
    private java.lang.Object sourceVideoId_;
    public boolean hasSourceVideoId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getSourceVideoId() {
      java.lang.Object ref = sourceVideoId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceVideoId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceVideoIdBytes() {
      java.lang.Object ref = sourceVideoId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sourceVideoId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCEVIDEOTYPE_FIELD_NUMBER = 10;
    private int sourceVideoType_;
    public boolean hasSourceVideoType() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getSourceVideoType() {
      return sourceVideoType_;
    }

    public static final int HEADTIME_FIELD_NUMBER = 11;
    private int headTime_;
    public boolean hasHeadTime() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getHeadTime() {
      return headTime_;
    }

    public static final int TAILTIME_FIELD_NUMBER = 12;
    private int tailTime_;
    public boolean hasTailTime() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public int getTailTime() {
      return tailTime_;
    }

    public static final int URL_FIELD_NUMBER = 13;
    private java.lang.Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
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

    public static final int PAYSTATUS_FIELD_NUMBER = 14;
    private int payStatus_;
    public boolean hasPayStatus() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public int getPayStatus() {
      return payStatus_;
    }

    public static final int SUPPLY_FIELD_NUMBER = 15;
    private java.lang.Object supply_;
    public boolean hasSupply() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getSupply() {
      java.lang.Object ref = supply_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          supply_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSupplyBytes() {
      java.lang.Object ref = supply_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        supply_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RELATETYPE_FIELD_NUMBER = 16;
    private java.lang.Object relateType_;
    public boolean hasRelateType() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getRelateType() {
      java.lang.Object ref = relateType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          relateType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRelateTypeBytes() {
      java.lang.Object ref = relateType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        relateType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RELATESTART_FIELD_NUMBER = 17;
    private long relateStart_;
    public boolean hasRelateStart() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public long getRelateStart() {
      return relateStart_;
    }

    public static final int RELATEEND_FIELD_NUMBER = 18;
    private long relateEnd_;
    public boolean hasRelateEnd() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public long getRelateEnd() {
      return relateEnd_;
    }

    public static final int DURATION_FIELD_NUMBER = 19;
    private int duration_;
    public boolean hasDuration() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public int getDuration() {
      return duration_;
    }

    public static final int WATCHTIME_FIELD_NUMBER = 20;
    private long watchTime_;
    public boolean hasWatchTime() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public long getWatchTime() {
      return watchTime_;
    }

    private void initFields() {
      sid_ = "";
      vid_ = "";
      title_ = "";
      contentType_ = "";
      source_ = "";
      sourceSite_ = "";
      featureType_ = 0;
      sourceAlbumId_ = "";
      sourceVideoId_ = "";
      sourceVideoType_ = 0;
      headTime_ = 0;
      tailTime_ = 0;
      url_ = "";
      payStatus_ = 0;
      supply_ = "";
      relateType_ = "";
      relateStart_ = 0L;
      relateEnd_ = 0L;
      duration_ = 0;
      watchTime_ = 0L;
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
        output.writeBytes(1, getSidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getVidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSourceBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getSourceSiteBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, featureType_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getSourceAlbumIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getSourceVideoIdBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, sourceVideoType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, headTime_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, tailTime_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getUrlBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(14, payStatus_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(15, getSupplyBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getRelateTypeBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt64(17, relateStart_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt64(18, relateEnd_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt32(19, duration_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeInt64(20, watchTime_);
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
          .computeBytesSize(1, getSidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getVidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSourceBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getSourceSiteBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, featureType_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getSourceAlbumIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getSourceVideoIdBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, sourceVideoType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, headTime_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, tailTime_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getUrlBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, payStatus_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(15, getSupplyBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getRelateTypeBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(17, relateStart_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(18, relateEnd_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(19, duration_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(20, watchTime_);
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

    public static VideoDetailVO parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoDetailVO parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoDetailVO parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoDetailVO parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoDetailVO parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoDetailVO parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoDetailVO parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoDetailVO parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VideoDetailVO parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoDetailVO parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VideoDetailVO prototype) {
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
        VideoDetailVOOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbLvDrawerItem.internal_static_longvideo_VideoDetailVO_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbLvDrawerItem.internal_static_longvideo_VideoDetailVO_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VideoDetailVO.class, VideoDetailVO.Builder.class);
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
        sid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        vid_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        contentType_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        sourceSite_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        featureType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        sourceAlbumId_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        sourceVideoId_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        sourceVideoType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        headTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        tailTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        payStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        supply_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        relateType_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        relateStart_ = 0L;
        bitField0_ = (bitField0_ & ~0x00010000);
        relateEnd_ = 0L;
        bitField0_ = (bitField0_ & ~0x00020000);
        duration_ = 0;
        bitField0_ = (bitField0_ & ~0x00040000);
        watchTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbLvDrawerItem.internal_static_longvideo_VideoDetailVO_descriptor;
      }

      public VideoDetailVO getDefaultInstanceForType() {
        return VideoDetailVO.getDefaultInstance();
      }

      public VideoDetailVO build() {
        VideoDetailVO result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public VideoDetailVO buildPartial() {
        VideoDetailVO result = new VideoDetailVO(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.sid_ = sid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.vid_ = vid_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.sourceSite_ = sourceSite_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.featureType_ = featureType_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.sourceAlbumId_ = sourceAlbumId_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.sourceVideoId_ = sourceVideoId_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.sourceVideoType_ = sourceVideoType_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.headTime_ = headTime_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.tailTime_ = tailTime_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.payStatus_ = payStatus_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.supply_ = supply_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.relateType_ = relateType_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.relateStart_ = relateStart_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.relateEnd_ = relateEnd_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.duration_ = duration_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.watchTime_ = watchTime_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoDetailVO) {
          return mergeFrom((VideoDetailVO)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VideoDetailVO other) {
        if (other == VideoDetailVO.getDefaultInstance()) return this;
        if (other.hasSid()) {
          bitField0_ |= 0x00000001;
          sid_ = other.sid_;
          onChanged();
        }
        if (other.hasVid()) {
          bitField0_ |= 0x00000002;
          vid_ = other.vid_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000004;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasContentType()) {
          bitField0_ |= 0x00000008;
          contentType_ = other.contentType_;
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000010;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasSourceSite()) {
          bitField0_ |= 0x00000020;
          sourceSite_ = other.sourceSite_;
          onChanged();
        }
        if (other.hasFeatureType()) {
          setFeatureType(other.getFeatureType());
        }
        if (other.hasSourceAlbumId()) {
          bitField0_ |= 0x00000080;
          sourceAlbumId_ = other.sourceAlbumId_;
          onChanged();
        }
        if (other.hasSourceVideoId()) {
          bitField0_ |= 0x00000100;
          sourceVideoId_ = other.sourceVideoId_;
          onChanged();
        }
        if (other.hasSourceVideoType()) {
          setSourceVideoType(other.getSourceVideoType());
        }
        if (other.hasHeadTime()) {
          setHeadTime(other.getHeadTime());
        }
        if (other.hasTailTime()) {
          setTailTime(other.getTailTime());
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00001000;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasPayStatus()) {
          setPayStatus(other.getPayStatus());
        }
        if (other.hasSupply()) {
          bitField0_ |= 0x00004000;
          supply_ = other.supply_;
          onChanged();
        }
        if (other.hasRelateType()) {
          bitField0_ |= 0x00008000;
          relateType_ = other.relateType_;
          onChanged();
        }
        if (other.hasRelateStart()) {
          setRelateStart(other.getRelateStart());
        }
        if (other.hasRelateEnd()) {
          setRelateEnd(other.getRelateEnd());
        }
        if (other.hasDuration()) {
          setDuration(other.getDuration());
        }
        if (other.hasWatchTime()) {
          setWatchTime(other.getWatchTime());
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
        VideoDetailVO parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoDetailVO) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object sid_ = "";
      public boolean hasSid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getSid() {
        java.lang.Object ref = sid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSidBytes() {
        java.lang.Object ref = sid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        sid_ = value;
        onChanged();
        return this;
      }
      public Builder clearSid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sid_ = getDefaultInstance().getSid();
        onChanged();
        return this;
      }
      public Builder setSidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        sid_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object vid_ = "";
      public boolean hasVid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getVid() {
        java.lang.Object ref = vid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            vid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVidBytes() {
        java.lang.Object ref = vid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          vid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        vid_ = value;
        onChanged();
        return this;
      }
      public Builder clearVid() {
        bitField0_ = (bitField0_ & ~0x00000002);
        vid_ = getDefaultInstance().getVid();
        onChanged();
        return this;
      }
      public Builder setVidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        vid_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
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
  bitField0_ |= 0x00000004;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        title_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object contentType_ = "";
      public boolean hasContentType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getContentType() {
        java.lang.Object ref = contentType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            contentType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentTypeBytes() {
        java.lang.Object ref = contentType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contentType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContentType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        contentType_ = getDefaultInstance().getContentType();
        onChanged();
        return this;
      }
      public Builder setContentTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        contentType_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            source_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          source_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000010);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        source_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object sourceSite_ = "";
      public boolean hasSourceSite() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getSourceSite() {
        java.lang.Object ref = sourceSite_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sourceSite_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceSiteBytes() {
        java.lang.Object ref = sourceSite_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sourceSite_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSourceSite(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        sourceSite_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceSite() {
        bitField0_ = (bitField0_ & ~0x00000020);
        sourceSite_ = getDefaultInstance().getSourceSite();
        onChanged();
        return this;
      }
      public Builder setSourceSiteBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        sourceSite_ = value;
        onChanged();
        return this;
      }

      private int featureType_ ;
      public boolean hasFeatureType() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getFeatureType() {
        return featureType_;
      }
      public Builder setFeatureType(int value) {
        bitField0_ |= 0x00000040;
        featureType_ = value;
        onChanged();
        return this;
      }
      public Builder clearFeatureType() {
        bitField0_ = (bitField0_ & ~0x00000040);
        featureType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object sourceAlbumId_ = "";
      public boolean hasSourceAlbumId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getSourceAlbumId() {
        java.lang.Object ref = sourceAlbumId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sourceAlbumId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceAlbumIdBytes() {
        java.lang.Object ref = sourceAlbumId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sourceAlbumId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSourceAlbumId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        sourceAlbumId_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceAlbumId() {
        bitField0_ = (bitField0_ & ~0x00000080);
        sourceAlbumId_ = getDefaultInstance().getSourceAlbumId();
        onChanged();
        return this;
      }
      public Builder setSourceAlbumIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        sourceAlbumId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object sourceVideoId_ = "";
      public boolean hasSourceVideoId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getSourceVideoId() {
        java.lang.Object ref = sourceVideoId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sourceVideoId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceVideoIdBytes() {
        java.lang.Object ref = sourceVideoId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sourceVideoId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSourceVideoId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        sourceVideoId_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceVideoId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        sourceVideoId_ = getDefaultInstance().getSourceVideoId();
        onChanged();
        return this;
      }
      public Builder setSourceVideoIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        sourceVideoId_ = value;
        onChanged();
        return this;
      }

      private int sourceVideoType_ ;
      public boolean hasSourceVideoType() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getSourceVideoType() {
        return sourceVideoType_;
      }
      public Builder setSourceVideoType(int value) {
        bitField0_ |= 0x00000200;
        sourceVideoType_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceVideoType() {
        bitField0_ = (bitField0_ & ~0x00000200);
        sourceVideoType_ = 0;
        onChanged();
        return this;
      }

      private int headTime_ ;
      public boolean hasHeadTime() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public int getHeadTime() {
        return headTime_;
      }
      public Builder setHeadTime(int value) {
        bitField0_ |= 0x00000400;
        headTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeadTime() {
        bitField0_ = (bitField0_ & ~0x00000400);
        headTime_ = 0;
        onChanged();
        return this;
      }

      private int tailTime_ ;
      public boolean hasTailTime() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public int getTailTime() {
        return tailTime_;
      }
      public Builder setTailTime(int value) {
        bitField0_ |= 0x00000800;
        tailTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearTailTime() {
        bitField0_ = (bitField0_ & ~0x00000800);
        tailTime_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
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
  bitField0_ |= 0x00001000;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00001000);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        url_ = value;
        onChanged();
        return this;
      }

      private int payStatus_ ;
      public boolean hasPayStatus() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public int getPayStatus() {
        return payStatus_;
      }
      public Builder setPayStatus(int value) {
        bitField0_ |= 0x00002000;
        payStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearPayStatus() {
        bitField0_ = (bitField0_ & ~0x00002000);
        payStatus_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object supply_ = "";
      public boolean hasSupply() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public java.lang.String getSupply() {
        java.lang.Object ref = supply_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            supply_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSupplyBytes() {
        java.lang.Object ref = supply_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          supply_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSupply(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        supply_ = value;
        onChanged();
        return this;
      }
      public Builder clearSupply() {
        bitField0_ = (bitField0_ & ~0x00004000);
        supply_ = getDefaultInstance().getSupply();
        onChanged();
        return this;
      }
      public Builder setSupplyBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        supply_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object relateType_ = "";
      public boolean hasRelateType() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getRelateType() {
        java.lang.Object ref = relateType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            relateType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRelateTypeBytes() {
        java.lang.Object ref = relateType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          relateType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRelateType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        relateType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateType() {
        bitField0_ = (bitField0_ & ~0x00008000);
        relateType_ = getDefaultInstance().getRelateType();
        onChanged();
        return this;
      }
      public Builder setRelateTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        relateType_ = value;
        onChanged();
        return this;
      }

      private long relateStart_ ;
      public boolean hasRelateStart() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public long getRelateStart() {
        return relateStart_;
      }
      public Builder setRelateStart(long value) {
        bitField0_ |= 0x00010000;
        relateStart_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateStart() {
        bitField0_ = (bitField0_ & ~0x00010000);
        relateStart_ = 0L;
        onChanged();
        return this;
      }

      private long relateEnd_ ;
      public boolean hasRelateEnd() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public long getRelateEnd() {
        return relateEnd_;
      }
      public Builder setRelateEnd(long value) {
        bitField0_ |= 0x00020000;
        relateEnd_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateEnd() {
        bitField0_ = (bitField0_ & ~0x00020000);
        relateEnd_ = 0L;
        onChanged();
        return this;
      }

      private int duration_ ;
      public boolean hasDuration() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public int getDuration() {
        return duration_;
      }
      public Builder setDuration(int value) {
        bitField0_ |= 0x00040000;
        duration_ = value;
        onChanged();
        return this;
      }
      public Builder clearDuration() {
        bitField0_ = (bitField0_ & ~0x00040000);
        duration_ = 0;
        onChanged();
        return this;
      }

      private long watchTime_ ;
      public boolean hasWatchTime() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public long getWatchTime() {
        return watchTime_;
      }
      public Builder setWatchTime(long value) {
        bitField0_ |= 0x00080000;
        watchTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearWatchTime() {
        bitField0_ = (bitField0_ & ~0x00080000);
        watchTime_ = 0L;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoDetailVO(true);
      defaultInstance.initFields();
    }
  }

  public interface AlbumDetailVOOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasSid();
    java.lang.String getSid();
    com.google.protobuf.ByteString
        getSidBytes();
    boolean hasContentType();
    java.lang.String getContentType();
    com.google.protobuf.ByteString
        getContentTypeBytes();
    boolean hasContentTypeName();
    java.lang.String getContentTypeName();
    com.google.protobuf.ByteString
        getContentTypeNameBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasInformation();
    java.lang.String getInformation();
    com.google.protobuf.ByteString
        getInformationBytes();
    boolean hasVerticalImage();
    java.lang.String getVerticalImage();
    com.google.protobuf.ByteString
        getVerticalImageBytes();
    com.google.protobuf.ProtocolStringList
        getTagsList();
    int getTagsCount();
    java.lang.String getTags(int index);
    com.google.protobuf.ByteString
        getTagsBytes(int index);
  }
  public static final class AlbumDetailVO extends
      com.google.protobuf.GeneratedMessage implements
      AlbumDetailVOOrBuilder {
    private AlbumDetailVO(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private AlbumDetailVO(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final AlbumDetailVO defaultInstance;
    public static AlbumDetailVO getDefaultInstance() {
      return defaultInstance;
    }

    public AlbumDetailVO getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private AlbumDetailVO(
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
              sid_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              contentType_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              contentTypeName_ = bs;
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
              source_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              information_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              verticalImage_ = bs;
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                tags_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000080;
              }
              tags_.add(bs);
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
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          tags_ = tags_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbLvDrawerItem.internal_static_longvideo_AlbumDetailVO_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbLvDrawerItem.internal_static_longvideo_AlbumDetailVO_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AlbumDetailVO.class, AlbumDetailVO.Builder.class);
    }

    public static com.google.protobuf.Parser<AlbumDetailVO> PARSER =
        new com.google.protobuf.AbstractParser<AlbumDetailVO>() {
      public AlbumDetailVO parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new AlbumDetailVO(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AlbumDetailVO> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int SID_FIELD_NUMBER = 1;
    private java.lang.Object sid_;
    public boolean hasSid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getSid() {
      java.lang.Object ref = sid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSidBytes() {
      java.lang.Object ref = sid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTTYPE_FIELD_NUMBER = 2;
    private java.lang.Object contentType_;
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getContentType() {
      java.lang.Object ref = contentType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentTypeBytes() {
      java.lang.Object ref = contentType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contentType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTTYPENAME_FIELD_NUMBER = 3;
    private java.lang.Object contentTypeName_;
    public boolean hasContentTypeName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getContentTypeName() {
      java.lang.Object ref = contentTypeName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentTypeName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentTypeNameBytes() {
      java.lang.Object ref = contentTypeName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contentTypeName_ = b;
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

    public static final int SOURCE_FIELD_NUMBER = 5;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          source_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        source_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int INFORMATION_FIELD_NUMBER = 6;
    private java.lang.Object information_;
    public boolean hasInformation() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getInformation() {
      java.lang.Object ref = information_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          information_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getInformationBytes() {
      java.lang.Object ref = information_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        information_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VERTICALIMAGE_FIELD_NUMBER = 7;
    private java.lang.Object verticalImage_;
    public boolean hasVerticalImage() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getVerticalImage() {
      java.lang.Object ref = verticalImage_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          verticalImage_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVerticalImageBytes() {
      java.lang.Object ref = verticalImage_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        verticalImage_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TAGS_FIELD_NUMBER = 8;
    private com.google.protobuf.LazyStringList tags_;
    public com.google.protobuf.ProtocolStringList
        getTagsList() {
      return tags_;
    }
    public int getTagsCount() {
      return tags_.size();
    }
    public java.lang.String getTags(int index) {
      return tags_.get(index);
    }
    public com.google.protobuf.ByteString
        getTagsBytes(int index) {
      return tags_.getByteString(index);
    }

    private void initFields() {
      sid_ = "";
      contentType_ = "";
      contentTypeName_ = "";
      title_ = "";
      source_ = "";
      information_ = "";
      verticalImage_ = "";
      tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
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
        output.writeBytes(1, getSidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getContentTypeNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSourceBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getInformationBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getVerticalImageBytes());
      }
      for (int i = 0; i < tags_.size(); i++) {
        output.writeBytes(8, tags_.getByteString(i));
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
          .computeBytesSize(1, getSidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getContentTypeNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSourceBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getInformationBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getVerticalImageBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < tags_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(tags_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(8) * getTagsList().size();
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

    public static AlbumDetailVO parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AlbumDetailVO parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AlbumDetailVO parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AlbumDetailVO parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AlbumDetailVO parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AlbumDetailVO parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AlbumDetailVO parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AlbumDetailVO parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AlbumDetailVO parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AlbumDetailVO parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AlbumDetailVO prototype) {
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
        AlbumDetailVOOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbLvDrawerItem.internal_static_longvideo_AlbumDetailVO_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbLvDrawerItem.internal_static_longvideo_AlbumDetailVO_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AlbumDetailVO.class, AlbumDetailVO.Builder.class);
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
        sid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        contentType_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        contentTypeName_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        information_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        verticalImage_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbLvDrawerItem.internal_static_longvideo_AlbumDetailVO_descriptor;
      }

      public AlbumDetailVO getDefaultInstanceForType() {
        return AlbumDetailVO.getDefaultInstance();
      }

      public AlbumDetailVO build() {
        AlbumDetailVO result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public AlbumDetailVO buildPartial() {
        AlbumDetailVO result = new AlbumDetailVO(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.sid_ = sid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.contentTypeName_ = contentTypeName_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.information_ = information_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.verticalImage_ = verticalImage_;
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          tags_ = tags_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.tags_ = tags_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof AlbumDetailVO) {
          return mergeFrom((AlbumDetailVO)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(AlbumDetailVO other) {
        if (other == AlbumDetailVO.getDefaultInstance()) return this;
        if (other.hasSid()) {
          bitField0_ |= 0x00000001;
          sid_ = other.sid_;
          onChanged();
        }
        if (other.hasContentType()) {
          bitField0_ |= 0x00000002;
          contentType_ = other.contentType_;
          onChanged();
        }
        if (other.hasContentTypeName()) {
          bitField0_ |= 0x00000004;
          contentTypeName_ = other.contentTypeName_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000008;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000010;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasInformation()) {
          bitField0_ |= 0x00000020;
          information_ = other.information_;
          onChanged();
        }
        if (other.hasVerticalImage()) {
          bitField0_ |= 0x00000040;
          verticalImage_ = other.verticalImage_;
          onChanged();
        }
        if (!other.tags_.isEmpty()) {
          if (tags_.isEmpty()) {
            tags_ = other.tags_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureTagsIsMutable();
            tags_.addAll(other.tags_);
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
        AlbumDetailVO parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AlbumDetailVO) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object sid_ = "";
      public boolean hasSid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getSid() {
        java.lang.Object ref = sid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSidBytes() {
        java.lang.Object ref = sid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        sid_ = value;
        onChanged();
        return this;
      }
      public Builder clearSid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sid_ = getDefaultInstance().getSid();
        onChanged();
        return this;
      }
      public Builder setSidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        sid_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object contentType_ = "";
      public boolean hasContentType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getContentType() {
        java.lang.Object ref = contentType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            contentType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentTypeBytes() {
        java.lang.Object ref = contentType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contentType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContentType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        contentType_ = getDefaultInstance().getContentType();
        onChanged();
        return this;
      }
      public Builder setContentTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        contentType_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object contentTypeName_ = "";
      public boolean hasContentTypeName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getContentTypeName() {
        java.lang.Object ref = contentTypeName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            contentTypeName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentTypeNameBytes() {
        java.lang.Object ref = contentTypeName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contentTypeName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContentTypeName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        contentTypeName_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentTypeName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        contentTypeName_ = getDefaultInstance().getContentTypeName();
        onChanged();
        return this;
      }
      public Builder setContentTypeNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        contentTypeName_ = value;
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

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            source_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          source_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000010);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        source_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object information_ = "";
      public boolean hasInformation() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getInformation() {
        java.lang.Object ref = information_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            information_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getInformationBytes() {
        java.lang.Object ref = information_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          information_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setInformation(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        information_ = value;
        onChanged();
        return this;
      }
      public Builder clearInformation() {
        bitField0_ = (bitField0_ & ~0x00000020);
        information_ = getDefaultInstance().getInformation();
        onChanged();
        return this;
      }
      public Builder setInformationBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        information_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object verticalImage_ = "";
      public boolean hasVerticalImage() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getVerticalImage() {
        java.lang.Object ref = verticalImage_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            verticalImage_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVerticalImageBytes() {
        java.lang.Object ref = verticalImage_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          verticalImage_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVerticalImage(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        verticalImage_ = value;
        onChanged();
        return this;
      }
      public Builder clearVerticalImage() {
        bitField0_ = (bitField0_ & ~0x00000040);
        verticalImage_ = getDefaultInstance().getVerticalImage();
        onChanged();
        return this;
      }
      public Builder setVerticalImageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        verticalImage_ = value;
        onChanged();
        return this;
      }

      private com.google.protobuf.LazyStringList tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          tags_ = new com.google.protobuf.LazyStringArrayList(tags_);
          bitField0_ |= 0x00000080;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getTagsList() {
        return tags_.getUnmodifiableView();
      }
      public int getTagsCount() {
        return tags_.size();
      }
      public java.lang.String getTags(int index) {
        return tags_.get(index);
      }
      public com.google.protobuf.ByteString
          getTagsBytes(int index) {
        return tags_.getByteString(index);
      }
      public Builder setTags(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
        tags_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTags(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllTags(
          java.lang.Iterable<java.lang.String> values) {
        ensureTagsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, tags_);
        onChanged();
        return this;
      }
      public Builder clearTags() {
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      public Builder addTagsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new AlbumDetailVO(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoPlayInfoVOOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
    boolean hasVideoId();
    java.lang.String getVideoId();
    com.google.protobuf.ByteString
        getVideoIdBytes();
    boolean hasSourceAlbumId();
    java.lang.String getSourceAlbumId();
    com.google.protobuf.ByteString
        getSourceAlbumIdBytes();
    boolean hasSourceVideoType();
    int getSourceVideoType();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasSourceSite();
    java.lang.String getSourceSite();
    com.google.protobuf.ByteString
        getSourceSiteBytes();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();
    boolean hasRelateStart();
    long getRelateStart();
    boolean hasRelateEnd();
    long getRelateEnd();
  }
  public static final class VideoPlayInfoVO extends
      com.google.protobuf.GeneratedMessage implements
      VideoPlayInfoVOOrBuilder {
    private VideoPlayInfoVO(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private VideoPlayInfoVO(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final VideoPlayInfoVO defaultInstance;
    public static VideoPlayInfoVO getDefaultInstance() {
      return defaultInstance;
    }

    public VideoPlayInfoVO getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private VideoPlayInfoVO(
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
              id_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              videoId_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              sourceAlbumId_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              sourceVideoType_ = input.readInt32();
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              source_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              sourceSite_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              url_ = bs;
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              relateStart_ = input.readInt64();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              relateEnd_ = input.readInt64();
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
      return PbLvDrawerItem.internal_static_longvideo_VideoPlayInfoVO_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbLvDrawerItem.internal_static_longvideo_VideoPlayInfoVO_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoPlayInfoVO.class, VideoPlayInfoVO.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoPlayInfoVO> PARSER =
        new com.google.protobuf.AbstractParser<VideoPlayInfoVO>() {
      public VideoPlayInfoVO parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoPlayInfoVO(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoPlayInfoVO> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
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

    public static final int VIDEOID_FIELD_NUMBER = 2;
    private java.lang.Object videoId_;
    public boolean hasVideoId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getVideoId() {
      java.lang.Object ref = videoId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          videoId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVideoIdBytes() {
      java.lang.Object ref = videoId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        videoId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCEALBUMID_FIELD_NUMBER = 3;
    private java.lang.Object sourceAlbumId_;
    public boolean hasSourceAlbumId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getSourceAlbumId() {
      java.lang.Object ref = sourceAlbumId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceAlbumId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceAlbumIdBytes() {
      java.lang.Object ref = sourceAlbumId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sourceAlbumId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCEVIDEOTYPE_FIELD_NUMBER = 4;
    private int sourceVideoType_;
    public boolean hasSourceVideoType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getSourceVideoType() {
      return sourceVideoType_;
    }

    public static final int SOURCE_FIELD_NUMBER = 5;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          source_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        source_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCESITE_FIELD_NUMBER = 6;
    private java.lang.Object sourceSite_;
    public boolean hasSourceSite() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getSourceSite() {
      java.lang.Object ref = sourceSite_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceSite_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceSiteBytes() {
      java.lang.Object ref = sourceSite_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sourceSite_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int URL_FIELD_NUMBER = 7;
    private java.lang.Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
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

    public static final int RELATESTART_FIELD_NUMBER = 8;
    private long relateStart_;
    public boolean hasRelateStart() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public long getRelateStart() {
      return relateStart_;
    }

    public static final int RELATEEND_FIELD_NUMBER = 9;
    private long relateEnd_;
    public boolean hasRelateEnd() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public long getRelateEnd() {
      return relateEnd_;
    }

    private void initFields() {
      id_ = "";
      videoId_ = "";
      sourceAlbumId_ = "";
      sourceVideoType_ = 0;
      source_ = "";
      sourceSite_ = "";
      url_ = "";
      relateStart_ = 0L;
      relateEnd_ = 0L;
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
        output.writeBytes(2, getVideoIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSourceAlbumIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, sourceVideoType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSourceBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getSourceSiteBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt64(8, relateStart_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt64(9, relateEnd_);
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
          .computeBytesSize(2, getVideoIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getSourceAlbumIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, sourceVideoType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSourceBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getSourceSiteBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(8, relateStart_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(9, relateEnd_);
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

    public static VideoPlayInfoVO parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoPlayInfoVO parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoPlayInfoVO parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoPlayInfoVO parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoPlayInfoVO parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoPlayInfoVO parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoPlayInfoVO parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoPlayInfoVO parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VideoPlayInfoVO parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoPlayInfoVO parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VideoPlayInfoVO prototype) {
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
        VideoPlayInfoVOOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbLvDrawerItem.internal_static_longvideo_VideoPlayInfoVO_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbLvDrawerItem.internal_static_longvideo_VideoPlayInfoVO_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VideoPlayInfoVO.class, VideoPlayInfoVO.Builder.class);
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
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        videoId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        sourceAlbumId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        sourceVideoType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        sourceSite_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        relateStart_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        relateEnd_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbLvDrawerItem.internal_static_longvideo_VideoPlayInfoVO_descriptor;
      }

      public VideoPlayInfoVO getDefaultInstanceForType() {
        return VideoPlayInfoVO.getDefaultInstance();
      }

      public VideoPlayInfoVO build() {
        VideoPlayInfoVO result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public VideoPlayInfoVO buildPartial() {
        VideoPlayInfoVO result = new VideoPlayInfoVO(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.videoId_ = videoId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.sourceAlbumId_ = sourceAlbumId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.sourceVideoType_ = sourceVideoType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.sourceSite_ = sourceSite_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.relateStart_ = relateStart_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.relateEnd_ = relateEnd_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoPlayInfoVO) {
          return mergeFrom((VideoPlayInfoVO)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VideoPlayInfoVO other) {
        if (other == VideoPlayInfoVO.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasVideoId()) {
          bitField0_ |= 0x00000002;
          videoId_ = other.videoId_;
          onChanged();
        }
        if (other.hasSourceAlbumId()) {
          bitField0_ |= 0x00000004;
          sourceAlbumId_ = other.sourceAlbumId_;
          onChanged();
        }
        if (other.hasSourceVideoType()) {
          setSourceVideoType(other.getSourceVideoType());
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000010;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasSourceSite()) {
          bitField0_ |= 0x00000020;
          sourceSite_ = other.sourceSite_;
          onChanged();
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000040;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasRelateStart()) {
          setRelateStart(other.getRelateStart());
        }
        if (other.hasRelateEnd()) {
          setRelateEnd(other.getRelateEnd());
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
        VideoPlayInfoVO parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoPlayInfoVO) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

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

      private java.lang.Object videoId_ = "";
      public boolean hasVideoId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getVideoId() {
        java.lang.Object ref = videoId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            videoId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVideoIdBytes() {
        java.lang.Object ref = videoId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          videoId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVideoId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        videoId_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        videoId_ = getDefaultInstance().getVideoId();
        onChanged();
        return this;
      }
      public Builder setVideoIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        videoId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object sourceAlbumId_ = "";
      public boolean hasSourceAlbumId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getSourceAlbumId() {
        java.lang.Object ref = sourceAlbumId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sourceAlbumId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceAlbumIdBytes() {
        java.lang.Object ref = sourceAlbumId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sourceAlbumId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSourceAlbumId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sourceAlbumId_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceAlbumId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        sourceAlbumId_ = getDefaultInstance().getSourceAlbumId();
        onChanged();
        return this;
      }
      public Builder setSourceAlbumIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sourceAlbumId_ = value;
        onChanged();
        return this;
      }

      private int sourceVideoType_ ;
      public boolean hasSourceVideoType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getSourceVideoType() {
        return sourceVideoType_;
      }
      public Builder setSourceVideoType(int value) {
        bitField0_ |= 0x00000008;
        sourceVideoType_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceVideoType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        sourceVideoType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            source_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          source_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000010);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        source_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object sourceSite_ = "";
      public boolean hasSourceSite() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getSourceSite() {
        java.lang.Object ref = sourceSite_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sourceSite_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceSiteBytes() {
        java.lang.Object ref = sourceSite_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sourceSite_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSourceSite(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        sourceSite_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceSite() {
        bitField0_ = (bitField0_ & ~0x00000020);
        sourceSite_ = getDefaultInstance().getSourceSite();
        onChanged();
        return this;
      }
      public Builder setSourceSiteBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        sourceSite_ = value;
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

      private long relateStart_ ;
      public boolean hasRelateStart() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public long getRelateStart() {
        return relateStart_;
      }
      public Builder setRelateStart(long value) {
        bitField0_ |= 0x00000080;
        relateStart_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateStart() {
        bitField0_ = (bitField0_ & ~0x00000080);
        relateStart_ = 0L;
        onChanged();
        return this;
      }

      private long relateEnd_ ;
      public boolean hasRelateEnd() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public long getRelateEnd() {
        return relateEnd_;
      }
      public Builder setRelateEnd(long value) {
        bitField0_ |= 0x00000100;
        relateEnd_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateEnd() {
        bitField0_ = (bitField0_ & ~0x00000100);
        relateEnd_ = 0L;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoPlayInfoVO(true);
      defaultInstance.initFields();
    }
  }

  public interface LvDrawerItemVOOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasShowSwitch();
    int getShowSwitch();
    boolean hasItemDuration();
    int getItemDuration();
    boolean hasContentType();
    java.lang.String getContentType();
    com.google.protobuf.ByteString
        getContentTypeBytes();
    boolean hasLinkType();
    int getLinkType();
    boolean hasLinkValue();
    java.lang.String getLinkValue();
    com.google.protobuf.ByteString
        getLinkValueBytes();
    boolean hasImgUrl();
    java.lang.String getImgUrl();
    com.google.protobuf.ByteString
        getImgUrlBytes();
    boolean hasDarkImgUrl();
    java.lang.String getDarkImgUrl();
    com.google.protobuf.ByteString
        getDarkImgUrlBytes();
    boolean hasGifUrl();
    java.lang.String getGifUrl();
    com.google.protobuf.ByteString
        getGifUrlBytes();
    boolean hasImageSwitch();
    int getImageSwitch();
    boolean hasIsUpdate();
    int getIsUpdate();
    boolean hasDynamicWebpUrl();
    java.lang.String getDynamicWebpUrl();
    com.google.protobuf.ByteString
        getDynamicWebpUrlBytes();
    boolean hasStaticImgUrl();
    java.lang.String getStaticImgUrl();
    com.google.protobuf.ByteString
        getStaticImgUrlBytes();
    boolean hasRecommendInfo();
    java.lang.String getRecommendInfo();
    com.google.protobuf.ByteString
        getRecommendInfoBytes();
    boolean hasRecommendInfoType();
    java.lang.String getRecommendInfoType();
    com.google.protobuf.ByteString
        getRecommendInfoTypeBytes();
    boolean hasRecommendInfoIconType();
    java.lang.String getRecommendInfoIconType();
    com.google.protobuf.ByteString
        getRecommendInfoIconTypeBytes();
    boolean hasRecommendInfoDp();
    java.lang.String getRecommendInfoDp();
    com.google.protobuf.ByteString
        getRecommendInfoDpBytes();
    boolean hasMarkCodeUrl();
    java.lang.String getMarkCodeUrl();
    com.google.protobuf.ByteString
        getMarkCodeUrlBytes();
    boolean hasMarkCodePos();
    int getMarkCodePos();
    boolean hasPursuitType();
    java.lang.String getPursuitType();
    com.google.protobuf.ByteString
        getPursuitTypeBytes();
    boolean hasVerticalIcon();
    java.lang.String getVerticalIcon();
    com.google.protobuf.ByteString
        getVerticalIconBytes();
    boolean hasHorizontalIcon();
    java.lang.String getHorizontalIcon();
    com.google.protobuf.ByteString
        getHorizontalIconBytes();
    boolean hasContentTypeName();
    java.lang.String getContentTypeName();
    com.google.protobuf.ByteString
        getContentTypeNameBytes();
    boolean hasShowMsg();
    java.lang.String getShowMsg();
    com.google.protobuf.ByteString
        getShowMsgBytes();
    boolean hasBaseImgColor();
    java.lang.String getBaseImgColor();
    com.google.protobuf.ByteString
        getBaseImgColorBytes();
    com.google.protobuf.ProtocolStringList
        getDislikeReasonsList();
    int getDislikeReasonsCount();
    java.lang.String getDislikeReasons(int index);
    com.google.protobuf.ByteString
        getDislikeReasonsBytes(int index);
    java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> 
        getMultiLevelDislikeReasonsList();
    com.heytap.video.pb.common.PbReasonInfo.ReasonObj getMultiLevelDislikeReasons(int index);
    int getMultiLevelDislikeReasonsCount();
    java.util.List<? extends com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> 
        getMultiLevelDislikeReasonsOrBuilderList();
    com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder getMultiLevelDislikeReasonsOrBuilder(
        int index);
    boolean hasFeatureType();
    int getFeatureType();
    boolean hasPayStatus();
    int getPayStatus();
    boolean hasVipType();
    int getVipType();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasVideoDetail();
    VideoDetailVO getVideoDetail();
    VideoDetailVOOrBuilder getVideoDetailOrBuilder();
    boolean hasAlbumDetail();
    AlbumDetailVO getAlbumDetail();
    AlbumDetailVOOrBuilder getAlbumDetailOrBuilder();
    boolean hasWatchEid();
    java.lang.String getWatchEid();
    com.google.protobuf.ByteString
        getWatchEidBytes();
    boolean hasWatchTime();
    long getWatchTime();
    boolean hasStartTime();
    java.lang.String getStartTime();
    com.google.protobuf.ByteString
        getStartTimeBytes();
    boolean hasEndTime();
    java.lang.String getEndTime();
    com.google.protobuf.ByteString
        getEndTimeBytes();
    boolean hasWatchType();
    int getWatchType();
    boolean hasRelateType();
    int getRelateType();
    boolean hasDeepLink();
    java.lang.String getDeepLink();
    com.google.protobuf.ByteString
        getDeepLinkBytes();
    boolean hasAiSource();
    int getAiSource();
    boolean hasHitStrategyId();
    java.lang.String getHitStrategyId();
    com.google.protobuf.ByteString
        getHitStrategyIdBytes();
    boolean hasItemHitStrategyId();
    java.lang.String getItemHitStrategyId();
    com.google.protobuf.ByteString
        getItemHitStrategyIdBytes();
    boolean hasArea();
    java.lang.String getArea();
    com.google.protobuf.ByteString
        getAreaBytes();
    boolean hasYear();
    int getYear();
    boolean hasRaceId();
    int getRaceId();
    boolean hasRaceItemId();
    int getRaceItemId();
    boolean hasChaseSourceType();
    int getChaseSourceType();
    boolean hasAllowChaseAlbum();
    int getAllowChaseAlbum();
    boolean hasChaseAlbumStatus();
    int getChaseAlbumStatus();
    boolean hasPictureRatio();
    java.lang.String getPictureRatio();
    com.google.protobuf.ByteString
        getPictureRatioBytes();
    boolean hasFavoriteStatus();
    boolean getFavoriteStatus();
    boolean hasDescription();
    java.lang.String getDescription();
    com.google.protobuf.ByteString
        getDescriptionBytes();
    boolean hasButtonText();
    java.lang.String getButtonText();
    com.google.protobuf.ByteString
        getButtonTextBytes();
    boolean hasButtonStatus();
    int getButtonStatus();
    boolean hasDirectors();
    java.lang.String getDirectors();
    com.google.protobuf.ByteString
        getDirectorsBytes();
    boolean hasStars();
    java.lang.String getStars();
    com.google.protobuf.ByteString
        getStarsBytes();
    boolean hasAlgSource();
    java.lang.String getAlgSource();
    com.google.protobuf.ByteString
        getAlgSourceBytes();
    java.util.List<SourceInfo> 
        getSourceListList();
    SourceInfo getSourceList(int index);
    int getSourceListCount();
    java.util.List<? extends SourceInfoOrBuilder> 
        getSourceListOrBuilderList();
    SourceInfoOrBuilder getSourceListOrBuilder(
        int index);
    boolean hasBtnText();
    java.lang.String getBtnText();
    com.google.protobuf.ByteString
        getBtnTextBytes();
    boolean hasJumpTarget();
    int getJumpTarget();
    boolean hasJumpEid();
    java.lang.String getJumpEid();
    com.google.protobuf.ByteString
        getJumpEidBytes();
    boolean hasVirtualSid();
    java.lang.String getVirtualSid();
    com.google.protobuf.ByteString
        getVirtualSidBytes();
    boolean hasCmtCnt();
    int getCmtCnt();
    boolean hasWebUrl();
    java.lang.String getWebUrl();
    com.google.protobuf.ByteString
        getWebUrlBytes();
    boolean hasStatus();
    int getStatus();
    boolean hasVideoPlayInfo();
    VideoPlayInfoVO getVideoPlayInfo();
    VideoPlayInfoVOOrBuilder getVideoPlayInfoOrBuilder();
    boolean hasMarkCode();
    java.lang.String getMarkCode();
    com.google.protobuf.ByteString
        getMarkCodeBytes();
    boolean hasProgramCount();
    int getProgramCount();
  }
  public static final class LvDrawerItemVO extends
      com.google.protobuf.GeneratedMessage implements
      LvDrawerItemVOOrBuilder {
    private LvDrawerItemVO(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private LvDrawerItemVO(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final LvDrawerItemVO defaultInstance;
    public static LvDrawerItemVO getDefaultInstance() {
      return defaultInstance;
    }

    public LvDrawerItemVO getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private LvDrawerItemVO(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      int mutable_bitField1_ = 0;
      int mutable_bitField2_ = 0;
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
              title_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              showSwitch_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              itemDuration_ = input.readInt32();
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              contentType_ = bs;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              linkType_ = input.readInt32();
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              linkValue_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              imgUrl_ = bs;
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              darkImgUrl_ = bs;
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              gifUrl_ = bs;
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              imageSwitch_ = input.readInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              isUpdate_ = input.readInt32();
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              dynamicWebpUrl_ = bs;
              break;
            }
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00001000;
              staticImgUrl_ = bs;
              break;
            }
            case 114: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              recommendInfo_ = bs;
              break;
            }
            case 122: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00004000;
              recommendInfoType_ = bs;
              break;
            }
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              recommendInfoIconType_ = bs;
              break;
            }
            case 138: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00010000;
              recommendInfoDp_ = bs;
              break;
            }
            case 146: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00020000;
              markCodeUrl_ = bs;
              break;
            }
            case 152: {
              bitField0_ |= 0x00040000;
              markCodePos_ = input.readInt32();
              break;
            }
            case 162: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00080000;
              pursuitType_ = bs;
              break;
            }
            case 170: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00100000;
              verticalIcon_ = bs;
              break;
            }
            case 178: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00200000;
              horizontalIcon_ = bs;
              break;
            }
            case 186: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00400000;
              contentTypeName_ = bs;
              break;
            }
            case 194: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00800000;
              showMsg_ = bs;
              break;
            }
            case 202: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x01000000;
              baseImgColor_ = bs;
              break;
            }
            case 210: {
              com.google.protobuf.ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x02000000) == 0x02000000)) {
                dislikeReasons_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x02000000;
              }
              dislikeReasons_.add(bs);
              break;
            }
            case 218: {
              if (!((mutable_bitField0_ & 0x04000000) == 0x04000000)) {
                multiLevelDislikeReasons_ = new java.util.ArrayList<com.heytap.video.pb.common.PbReasonInfo.ReasonObj>();
                mutable_bitField0_ |= 0x04000000;
              }
              multiLevelDislikeReasons_.add(input.readMessage(com.heytap.video.pb.common.PbReasonInfo.ReasonObj.PARSER, extensionRegistry));
              break;
            }
            case 224: {
              bitField0_ |= 0x02000000;
              featureType_ = input.readInt32();
              break;
            }
            case 232: {
              bitField0_ |= 0x04000000;
              payStatus_ = input.readInt32();
              break;
            }
            case 240: {
              bitField0_ |= 0x08000000;
              vipType_ = input.readInt32();
              break;
            }
            case 250: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x10000000;
              source_ = bs;
              break;
            }
            case 258: {
              VideoDetailVO.Builder subBuilder = null;
              if (((bitField0_ & 0x20000000) == 0x20000000)) {
                subBuilder = videoDetail_.toBuilder();
              }
              videoDetail_ = input.readMessage(VideoDetailVO.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(videoDetail_);
                videoDetail_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x20000000;
              break;
            }
            case 266: {
              AlbumDetailVO.Builder subBuilder = null;
              if (((bitField0_ & 0x40000000) == 0x40000000)) {
                subBuilder = albumDetail_.toBuilder();
              }
              albumDetail_ = input.readMessage(AlbumDetailVO.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(albumDetail_);
                albumDetail_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x40000000;
              break;
            }
            case 274: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x80000000;
              watchEid_ = bs;
              break;
            }
            case 280: {
              bitField1_ |= 0x00000001;
              watchTime_ = input.readInt64();
              break;
            }
            case 290: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000002;
              startTime_ = bs;
              break;
            }
            case 298: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000004;
              endTime_ = bs;
              break;
            }
            case 304: {
              bitField1_ |= 0x00000008;
              watchType_ = input.readInt32();
              break;
            }
            case 312: {
              bitField1_ |= 0x00000010;
              relateType_ = input.readInt32();
              break;
            }
            case 322: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000020;
              deepLink_ = bs;
              break;
            }
            case 328: {
              bitField1_ |= 0x00000040;
              aiSource_ = input.readInt32();
              break;
            }
            case 338: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000080;
              hitStrategyId_ = bs;
              break;
            }
            case 346: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000100;
              itemHitStrategyId_ = bs;
              break;
            }
            case 354: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000200;
              area_ = bs;
              break;
            }
            case 360: {
              bitField1_ |= 0x00000400;
              year_ = input.readInt32();
              break;
            }
            case 368: {
              bitField1_ |= 0x00000800;
              raceId_ = input.readInt32();
              break;
            }
            case 376: {
              bitField1_ |= 0x00001000;
              raceItemId_ = input.readInt32();
              break;
            }
            case 384: {
              bitField1_ |= 0x00002000;
              chaseSourceType_ = input.readInt32();
              break;
            }
            case 392: {
              bitField1_ |= 0x00004000;
              allowChaseAlbum_ = input.readInt32();
              break;
            }
            case 400: {
              bitField1_ |= 0x00008000;
              chaseAlbumStatus_ = input.readInt32();
              break;
            }
            case 410: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00010000;
              pictureRatio_ = bs;
              break;
            }
            case 416: {
              bitField1_ |= 0x00020000;
              favoriteStatus_ = input.readBool();
              break;
            }
            case 426: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00040000;
              description_ = bs;
              break;
            }
            case 434: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00080000;
              buttonText_ = bs;
              break;
            }
            case 440: {
              bitField1_ |= 0x00100000;
              buttonStatus_ = input.readInt32();
              break;
            }
            case 450: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00200000;
              directors_ = bs;
              break;
            }
            case 458: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00400000;
              stars_ = bs;
              break;
            }
            case 466: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00800000;
              algSource_ = bs;
              break;
            }
            case 474: {
              if (!((mutable_bitField1_ & 0x04000000) == 0x04000000)) {
                sourceList_ = new java.util.ArrayList<SourceInfo>();
                mutable_bitField1_ |= 0x04000000;
              }
              sourceList_.add(input.readMessage(SourceInfo.PARSER, extensionRegistry));
              break;
            }
            case 482: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x01000000;
              btnText_ = bs;
              break;
            }
            case 488: {
              bitField1_ |= 0x02000000;
              jumpTarget_ = input.readInt32();
              break;
            }
            case 498: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x04000000;
              jumpEid_ = bs;
              break;
            }
            case 506: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x08000000;
              virtualSid_ = bs;
              break;
            }
            case 512: {
              bitField1_ |= 0x10000000;
              cmtCnt_ = input.readInt32();
              break;
            }
            case 522: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x20000000;
              webUrl_ = bs;
              break;
            }
            case 528: {
              bitField1_ |= 0x40000000;
              status_ = input.readInt32();
              break;
            }
            case 538: {
              VideoPlayInfoVO.Builder subBuilder = null;
              if (((bitField1_ & 0x80000000) == 0x80000000)) {
                subBuilder = videoPlayInfo_.toBuilder();
              }
              videoPlayInfo_ = input.readMessage(VideoPlayInfoVO.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(videoPlayInfo_);
                videoPlayInfo_ = subBuilder.buildPartial();
              }
              bitField1_ |= 0x80000000;
              break;
            }
            case 546: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField2_ |= 0x00000001;
              markCode_ = bs;
              break;
            }
            case 552: {
              bitField2_ |= 0x00000002;
              programCount_ = input.readInt32();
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
        if (((mutable_bitField0_ & 0x02000000) == 0x02000000)) {
          dislikeReasons_ = dislikeReasons_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x04000000) == 0x04000000)) {
          multiLevelDislikeReasons_ = java.util.Collections.unmodifiableList(multiLevelDislikeReasons_);
        }
        if (((mutable_bitField1_ & 0x04000000) == 0x04000000)) {
          sourceList_ = java.util.Collections.unmodifiableList(sourceList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbLvDrawerItem.internal_static_longvideo_LvDrawerItemVO_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbLvDrawerItem.internal_static_longvideo_LvDrawerItemVO_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LvDrawerItemVO.class, LvDrawerItemVO.Builder.class);
    }

    public static com.google.protobuf.Parser<LvDrawerItemVO> PARSER =
        new com.google.protobuf.AbstractParser<LvDrawerItemVO>() {
      public LvDrawerItemVO parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LvDrawerItemVO(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<LvDrawerItemVO> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    private int bitField1_;
    private int bitField2_;
    public static final int TITLE_FIELD_NUMBER = 1;
    private java.lang.Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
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

    public static final int SHOWSWITCH_FIELD_NUMBER = 2;
    private int showSwitch_;
    public boolean hasShowSwitch() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getShowSwitch() {
      return showSwitch_;
    }

    public static final int ITEMDURATION_FIELD_NUMBER = 3;
    private int itemDuration_;
    public boolean hasItemDuration() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getItemDuration() {
      return itemDuration_;
    }

    public static final int CONTENTTYPE_FIELD_NUMBER = 4;
    private java.lang.Object contentType_;
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getContentType() {
      java.lang.Object ref = contentType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentTypeBytes() {
      java.lang.Object ref = contentType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contentType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LINKTYPE_FIELD_NUMBER = 5;
    private int linkType_;
    public boolean hasLinkType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getLinkType() {
      return linkType_;
    }

    public static final int LINKVALUE_FIELD_NUMBER = 6;
    private java.lang.Object linkValue_;
    public boolean hasLinkValue() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getLinkValue() {
      java.lang.Object ref = linkValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          linkValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLinkValueBytes() {
      java.lang.Object ref = linkValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        linkValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int IMGURL_FIELD_NUMBER = 7;
    private java.lang.Object imgUrl_;
    public boolean hasImgUrl() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getImgUrl() {
      java.lang.Object ref = imgUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImgUrlBytes() {
      java.lang.Object ref = imgUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imgUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DARKIMGURL_FIELD_NUMBER = 8;
    private java.lang.Object darkImgUrl_;
    public boolean hasDarkImgUrl() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getDarkImgUrl() {
      java.lang.Object ref = darkImgUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          darkImgUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDarkImgUrlBytes() {
      java.lang.Object ref = darkImgUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        darkImgUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int GIFURL_FIELD_NUMBER = 9;
    private java.lang.Object gifUrl_;
    public boolean hasGifUrl() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getGifUrl() {
      java.lang.Object ref = gifUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gifUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getGifUrlBytes() {
      java.lang.Object ref = gifUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        gifUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int IMAGESWITCH_FIELD_NUMBER = 10;
    private int imageSwitch_;
    public boolean hasImageSwitch() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getImageSwitch() {
      return imageSwitch_;
    }

    public static final int ISUPDATE_FIELD_NUMBER = 11;
    private int isUpdate_;
    public boolean hasIsUpdate() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getIsUpdate() {
      return isUpdate_;
    }

    public static final int DYNAMICWEBPURL_FIELD_NUMBER = 12;
    private java.lang.Object dynamicWebpUrl_;
    public boolean hasDynamicWebpUrl() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getDynamicWebpUrl() {
      java.lang.Object ref = dynamicWebpUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dynamicWebpUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDynamicWebpUrlBytes() {
      java.lang.Object ref = dynamicWebpUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        dynamicWebpUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int STATICIMGURL_FIELD_NUMBER = 13;
    private java.lang.Object staticImgUrl_;
    public boolean hasStaticImgUrl() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getStaticImgUrl() {
      java.lang.Object ref = staticImgUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          staticImgUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStaticImgUrlBytes() {
      java.lang.Object ref = staticImgUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        staticImgUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RECOMMENDINFO_FIELD_NUMBER = 14;
    private java.lang.Object recommendInfo_;
    public boolean hasRecommendInfo() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getRecommendInfo() {
      java.lang.Object ref = recommendInfo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recommendInfo_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRecommendInfoBytes() {
      java.lang.Object ref = recommendInfo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        recommendInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RECOMMENDINFOTYPE_FIELD_NUMBER = 15;
    private java.lang.Object recommendInfoType_;
    public boolean hasRecommendInfoType() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getRecommendInfoType() {
      java.lang.Object ref = recommendInfoType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recommendInfoType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRecommendInfoTypeBytes() {
      java.lang.Object ref = recommendInfoType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        recommendInfoType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RECOMMENDINFOICONTYPE_FIELD_NUMBER = 16;
    private java.lang.Object recommendInfoIconType_;
    public boolean hasRecommendInfoIconType() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getRecommendInfoIconType() {
      java.lang.Object ref = recommendInfoIconType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recommendInfoIconType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRecommendInfoIconTypeBytes() {
      java.lang.Object ref = recommendInfoIconType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        recommendInfoIconType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RECOMMENDINFODP_FIELD_NUMBER = 17;
    private java.lang.Object recommendInfoDp_;
    public boolean hasRecommendInfoDp() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public java.lang.String getRecommendInfoDp() {
      java.lang.Object ref = recommendInfoDp_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recommendInfoDp_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRecommendInfoDpBytes() {
      java.lang.Object ref = recommendInfoDp_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        recommendInfoDp_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int MARKCODEURL_FIELD_NUMBER = 18;
    private java.lang.Object markCodeUrl_;
    public boolean hasMarkCodeUrl() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public java.lang.String getMarkCodeUrl() {
      java.lang.Object ref = markCodeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          markCodeUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMarkCodeUrlBytes() {
      java.lang.Object ref = markCodeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        markCodeUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int MARKCODEPOS_FIELD_NUMBER = 19;
    private int markCodePos_;
    public boolean hasMarkCodePos() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public int getMarkCodePos() {
      return markCodePos_;
    }

    public static final int PURSUITTYPE_FIELD_NUMBER = 20;
    private java.lang.Object pursuitType_;
    public boolean hasPursuitType() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public java.lang.String getPursuitType() {
      java.lang.Object ref = pursuitType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pursuitType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPursuitTypeBytes() {
      java.lang.Object ref = pursuitType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pursuitType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VERTICALICON_FIELD_NUMBER = 21;
    private java.lang.Object verticalIcon_;
    public boolean hasVerticalIcon() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public java.lang.String getVerticalIcon() {
      java.lang.Object ref = verticalIcon_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          verticalIcon_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVerticalIconBytes() {
      java.lang.Object ref = verticalIcon_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        verticalIcon_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int HORIZONTALICON_FIELD_NUMBER = 22;
    private java.lang.Object horizontalIcon_;
    public boolean hasHorizontalIcon() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public java.lang.String getHorizontalIcon() {
      java.lang.Object ref = horizontalIcon_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          horizontalIcon_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getHorizontalIconBytes() {
      java.lang.Object ref = horizontalIcon_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        horizontalIcon_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTTYPENAME_FIELD_NUMBER = 23;
    private java.lang.Object contentTypeName_;
    public boolean hasContentTypeName() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public java.lang.String getContentTypeName() {
      java.lang.Object ref = contentTypeName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentTypeName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentTypeNameBytes() {
      java.lang.Object ref = contentTypeName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contentTypeName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SHOWMSG_FIELD_NUMBER = 24;
    private java.lang.Object showMsg_;
    public boolean hasShowMsg() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public java.lang.String getShowMsg() {
      java.lang.Object ref = showMsg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          showMsg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getShowMsgBytes() {
      java.lang.Object ref = showMsg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        showMsg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BASEIMGCOLOR_FIELD_NUMBER = 25;
    private java.lang.Object baseImgColor_;
    public boolean hasBaseImgColor() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public java.lang.String getBaseImgColor() {
      java.lang.Object ref = baseImgColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          baseImgColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBaseImgColorBytes() {
      java.lang.Object ref = baseImgColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        baseImgColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DISLIKEREASONS_FIELD_NUMBER = 26;
    private com.google.protobuf.LazyStringList dislikeReasons_;
    public com.google.protobuf.ProtocolStringList
        getDislikeReasonsList() {
      return dislikeReasons_;
    }
    public int getDislikeReasonsCount() {
      return dislikeReasons_.size();
    }
    public java.lang.String getDislikeReasons(int index) {
      return dislikeReasons_.get(index);
    }
    public com.google.protobuf.ByteString
        getDislikeReasonsBytes(int index) {
      return dislikeReasons_.getByteString(index);
    }

    public static final int MULTILEVELDISLIKEREASONS_FIELD_NUMBER = 27;
    private java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> multiLevelDislikeReasons_;
    public java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> getMultiLevelDislikeReasonsList() {
      return multiLevelDislikeReasons_;
    }
    public java.util.List<? extends com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> 
        getMultiLevelDislikeReasonsOrBuilderList() {
      return multiLevelDislikeReasons_;
    }
    public int getMultiLevelDislikeReasonsCount() {
      return multiLevelDislikeReasons_.size();
    }
    public com.heytap.video.pb.common.PbReasonInfo.ReasonObj getMultiLevelDislikeReasons(int index) {
      return multiLevelDislikeReasons_.get(index);
    }
    public com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder getMultiLevelDislikeReasonsOrBuilder(
        int index) {
      return multiLevelDislikeReasons_.get(index);
    }

    public static final int FEATURETYPE_FIELD_NUMBER = 28;
    private int featureType_;
    public boolean hasFeatureType() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public int getFeatureType() {
      return featureType_;
    }

    public static final int PAYSTATUS_FIELD_NUMBER = 29;
    private int payStatus_;
    public boolean hasPayStatus() {
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public int getPayStatus() {
      return payStatus_;
    }

    public static final int VIPTYPE_FIELD_NUMBER = 30;
    private int vipType_;
    public boolean hasVipType() {
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    public int getVipType() {
      return vipType_;
    }

    public static final int SOURCE_FIELD_NUMBER = 31;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x10000000) == 0x10000000);
    }
    public java.lang.String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          source_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        source_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIDEODETAIL_FIELD_NUMBER = 32;
    private VideoDetailVO videoDetail_;
    public boolean hasVideoDetail() {
      return ((bitField0_ & 0x20000000) == 0x20000000);
    }
    public VideoDetailVO getVideoDetail() {
      return videoDetail_;
    }
    public VideoDetailVOOrBuilder getVideoDetailOrBuilder() {
      return videoDetail_;
    }

    public static final int ALBUMDETAIL_FIELD_NUMBER = 33;
    private AlbumDetailVO albumDetail_;
    public boolean hasAlbumDetail() {
      return ((bitField0_ & 0x40000000) == 0x40000000);
    }
    public AlbumDetailVO getAlbumDetail() {
      return albumDetail_;
    }
    public AlbumDetailVOOrBuilder getAlbumDetailOrBuilder() {
      return albumDetail_;
    }

    public static final int WATCHEID_FIELD_NUMBER = 34;
    private java.lang.Object watchEid_;
    public boolean hasWatchEid() {
      return ((bitField0_ & 0x80000000) == 0x80000000);
    }
    public java.lang.String getWatchEid() {
      java.lang.Object ref = watchEid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          watchEid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getWatchEidBytes() {
      java.lang.Object ref = watchEid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        watchEid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int WATCHTIME_FIELD_NUMBER = 35;
    private long watchTime_;
    public boolean hasWatchTime() {
      return ((bitField1_ & 0x00000001) == 0x00000001);
    }
    public long getWatchTime() {
      return watchTime_;
    }

    public static final int STARTTIME_FIELD_NUMBER = 36;
    private java.lang.Object startTime_;
    public boolean hasStartTime() {
      return ((bitField1_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getStartTime() {
      java.lang.Object ref = startTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          startTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStartTimeBytes() {
      java.lang.Object ref = startTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        startTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ENDTIME_FIELD_NUMBER = 37;
    private java.lang.Object endTime_;
    public boolean hasEndTime() {
      return ((bitField1_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getEndTime() {
      java.lang.Object ref = endTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          endTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEndTimeBytes() {
      java.lang.Object ref = endTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        endTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int WATCHTYPE_FIELD_NUMBER = 38;
    private int watchType_;
    public boolean hasWatchType() {
      return ((bitField1_ & 0x00000008) == 0x00000008);
    }
    public int getWatchType() {
      return watchType_;
    }

    public static final int RELATETYPE_FIELD_NUMBER = 39;
    private int relateType_;
    public boolean hasRelateType() {
      return ((bitField1_ & 0x00000010) == 0x00000010);
    }
    public int getRelateType() {
      return relateType_;
    }

    public static final int DEEPLINK_FIELD_NUMBER = 40;
    private java.lang.Object deepLink_;
    public boolean hasDeepLink() {
      return ((bitField1_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getDeepLink() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          deepLink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDeepLinkBytes() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        deepLink_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int AISOURCE_FIELD_NUMBER = 41;
    private int aiSource_;
    public boolean hasAiSource() {
      return ((bitField1_ & 0x00000040) == 0x00000040);
    }
    public int getAiSource() {
      return aiSource_;
    }

    public static final int HITSTRATEGYID_FIELD_NUMBER = 42;
    private java.lang.Object hitStrategyId_;
    public boolean hasHitStrategyId() {
      return ((bitField1_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getHitStrategyId() {
      java.lang.Object ref = hitStrategyId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          hitStrategyId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getHitStrategyIdBytes() {
      java.lang.Object ref = hitStrategyId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        hitStrategyId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ITEMHITSTRATEGYID_FIELD_NUMBER = 43;
    private java.lang.Object itemHitStrategyId_;
    public boolean hasItemHitStrategyId() {
      return ((bitField1_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getItemHitStrategyId() {
      java.lang.Object ref = itemHitStrategyId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          itemHitStrategyId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getItemHitStrategyIdBytes() {
      java.lang.Object ref = itemHitStrategyId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        itemHitStrategyId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int AREA_FIELD_NUMBER = 44;
    private java.lang.Object area_;
    public boolean hasArea() {
      return ((bitField1_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getArea() {
      java.lang.Object ref = area_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          area_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAreaBytes() {
      java.lang.Object ref = area_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        area_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int YEAR_FIELD_NUMBER = 45;
    private int year_;
    public boolean hasYear() {
      return ((bitField1_ & 0x00000400) == 0x00000400);
    }
    public int getYear() {
      return year_;
    }

    public static final int RACEID_FIELD_NUMBER = 46;
    private int raceId_;
    public boolean hasRaceId() {
      return ((bitField1_ & 0x00000800) == 0x00000800);
    }
    public int getRaceId() {
      return raceId_;
    }

    public static final int RACEITEMID_FIELD_NUMBER = 47;
    private int raceItemId_;
    public boolean hasRaceItemId() {
      return ((bitField1_ & 0x00001000) == 0x00001000);
    }
    public int getRaceItemId() {
      return raceItemId_;
    }

    public static final int CHASESOURCETYPE_FIELD_NUMBER = 48;
    private int chaseSourceType_;
    public boolean hasChaseSourceType() {
      return ((bitField1_ & 0x00002000) == 0x00002000);
    }
    public int getChaseSourceType() {
      return chaseSourceType_;
    }

    public static final int ALLOWCHASEALBUM_FIELD_NUMBER = 49;
    private int allowChaseAlbum_;
    public boolean hasAllowChaseAlbum() {
      return ((bitField1_ & 0x00004000) == 0x00004000);
    }
    public int getAllowChaseAlbum() {
      return allowChaseAlbum_;
    }

    public static final int CHASEALBUMSTATUS_FIELD_NUMBER = 50;
    private int chaseAlbumStatus_;
    public boolean hasChaseAlbumStatus() {
      return ((bitField1_ & 0x00008000) == 0x00008000);
    }
    public int getChaseAlbumStatus() {
      return chaseAlbumStatus_;
    }

    public static final int PICTURERATIO_FIELD_NUMBER = 51;
    private java.lang.Object pictureRatio_;
    public boolean hasPictureRatio() {
      return ((bitField1_ & 0x00010000) == 0x00010000);
    }
    public java.lang.String getPictureRatio() {
      java.lang.Object ref = pictureRatio_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pictureRatio_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPictureRatioBytes() {
      java.lang.Object ref = pictureRatio_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pictureRatio_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int FAVORITESTATUS_FIELD_NUMBER = 52;
    private boolean favoriteStatus_;
    public boolean hasFavoriteStatus() {
      return ((bitField1_ & 0x00020000) == 0x00020000);
    }
    public boolean getFavoriteStatus() {
      return favoriteStatus_;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 53;
    private java.lang.Object description_;
    public boolean hasDescription() {
      return ((bitField1_ & 0x00040000) == 0x00040000);
    }
    public java.lang.String getDescription() {
      java.lang.Object ref = description_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          description_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDescriptionBytes() {
      java.lang.Object ref = description_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        description_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BUTTONTEXT_FIELD_NUMBER = 54;
    private java.lang.Object buttonText_;
    public boolean hasButtonText() {
      return ((bitField1_ & 0x00080000) == 0x00080000);
    }
    public java.lang.String getButtonText() {
      java.lang.Object ref = buttonText_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          buttonText_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getButtonTextBytes() {
      java.lang.Object ref = buttonText_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        buttonText_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BUTTONSTATUS_FIELD_NUMBER = 55;
    private int buttonStatus_;
    public boolean hasButtonStatus() {
      return ((bitField1_ & 0x00100000) == 0x00100000);
    }
    public int getButtonStatus() {
      return buttonStatus_;
    }

    public static final int DIRECTORS_FIELD_NUMBER = 56;
    private java.lang.Object directors_;
    public boolean hasDirectors() {
      return ((bitField1_ & 0x00200000) == 0x00200000);
    }
    public java.lang.String getDirectors() {
      java.lang.Object ref = directors_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          directors_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDirectorsBytes() {
      java.lang.Object ref = directors_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        directors_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int STARS_FIELD_NUMBER = 57;
    private java.lang.Object stars_;
    public boolean hasStars() {
      return ((bitField1_ & 0x00400000) == 0x00400000);
    }
    public java.lang.String getStars() {
      java.lang.Object ref = stars_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          stars_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStarsBytes() {
      java.lang.Object ref = stars_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        stars_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ALGSOURCE_FIELD_NUMBER = 58;
    private java.lang.Object algSource_;
    public boolean hasAlgSource() {
      return ((bitField1_ & 0x00800000) == 0x00800000);
    }
    public java.lang.String getAlgSource() {
      java.lang.Object ref = algSource_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          algSource_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAlgSourceBytes() {
      java.lang.Object ref = algSource_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        algSource_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCELIST_FIELD_NUMBER = 59;
    private java.util.List<SourceInfo> sourceList_;
    public java.util.List<SourceInfo> getSourceListList() {
      return sourceList_;
    }
    public java.util.List<? extends SourceInfoOrBuilder> 
        getSourceListOrBuilderList() {
      return sourceList_;
    }
    public int getSourceListCount() {
      return sourceList_.size();
    }
    public SourceInfo getSourceList(int index) {
      return sourceList_.get(index);
    }
    public SourceInfoOrBuilder getSourceListOrBuilder(
        int index) {
      return sourceList_.get(index);
    }

    public static final int BTNTEXT_FIELD_NUMBER = 60;
    private java.lang.Object btnText_;
    public boolean hasBtnText() {
      return ((bitField1_ & 0x01000000) == 0x01000000);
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

    public static final int JUMPTARGET_FIELD_NUMBER = 61;
    private int jumpTarget_;
    public boolean hasJumpTarget() {
      return ((bitField1_ & 0x02000000) == 0x02000000);
    }
    public int getJumpTarget() {
      return jumpTarget_;
    }

    public static final int JUMPEID_FIELD_NUMBER = 62;
    private java.lang.Object jumpEid_;
    public boolean hasJumpEid() {
      return ((bitField1_ & 0x04000000) == 0x04000000);
    }
    public java.lang.String getJumpEid() {
      java.lang.Object ref = jumpEid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          jumpEid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getJumpEidBytes() {
      java.lang.Object ref = jumpEid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        jumpEid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIRTUALSID_FIELD_NUMBER = 63;
    private java.lang.Object virtualSid_;
    public boolean hasVirtualSid() {
      return ((bitField1_ & 0x08000000) == 0x08000000);
    }
    public java.lang.String getVirtualSid() {
      java.lang.Object ref = virtualSid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          virtualSid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVirtualSidBytes() {
      java.lang.Object ref = virtualSid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        virtualSid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CMTCNT_FIELD_NUMBER = 64;
    private int cmtCnt_;
    public boolean hasCmtCnt() {
      return ((bitField1_ & 0x10000000) == 0x10000000);
    }
    public int getCmtCnt() {
      return cmtCnt_;
    }

    public static final int WEBURL_FIELD_NUMBER = 65;
    private java.lang.Object webUrl_;
    public boolean hasWebUrl() {
      return ((bitField1_ & 0x20000000) == 0x20000000);
    }
    public java.lang.String getWebUrl() {
      java.lang.Object ref = webUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          webUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getWebUrlBytes() {
      java.lang.Object ref = webUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        webUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int STATUS_FIELD_NUMBER = 66;
    private int status_;
    public boolean hasStatus() {
      return ((bitField1_ & 0x40000000) == 0x40000000);
    }
    public int getStatus() {
      return status_;
    }

    public static final int VIDEOPLAYINFO_FIELD_NUMBER = 67;
    private VideoPlayInfoVO videoPlayInfo_;
    public boolean hasVideoPlayInfo() {
      return ((bitField1_ & 0x80000000) == 0x80000000);
    }
    public VideoPlayInfoVO getVideoPlayInfo() {
      return videoPlayInfo_;
    }
    public VideoPlayInfoVOOrBuilder getVideoPlayInfoOrBuilder() {
      return videoPlayInfo_;
    }

    public static final int MARKCODE_FIELD_NUMBER = 68;
    private java.lang.Object markCode_;
    public boolean hasMarkCode() {
      return ((bitField2_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getMarkCode() {
      java.lang.Object ref = markCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          markCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMarkCodeBytes() {
      java.lang.Object ref = markCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        markCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PROGRAMCOUNT_FIELD_NUMBER = 69;
    private int programCount_;
    public boolean hasProgramCount() {
      return ((bitField2_ & 0x00000002) == 0x00000002);
    }
    public int getProgramCount() {
      return programCount_;
    }

    private void initFields() {
      title_ = "";
      showSwitch_ = 0;
      itemDuration_ = 0;
      contentType_ = "";
      linkType_ = 0;
      linkValue_ = "";
      imgUrl_ = "";
      darkImgUrl_ = "";
      gifUrl_ = "";
      imageSwitch_ = 0;
      isUpdate_ = 0;
      dynamicWebpUrl_ = "";
      staticImgUrl_ = "";
      recommendInfo_ = "";
      recommendInfoType_ = "";
      recommendInfoIconType_ = "";
      recommendInfoDp_ = "";
      markCodeUrl_ = "";
      markCodePos_ = 0;
      pursuitType_ = "";
      verticalIcon_ = "";
      horizontalIcon_ = "";
      contentTypeName_ = "";
      showMsg_ = "";
      baseImgColor_ = "";
      dislikeReasons_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      multiLevelDislikeReasons_ = java.util.Collections.emptyList();
      featureType_ = 0;
      payStatus_ = 0;
      vipType_ = 0;
      source_ = "";
      videoDetail_ = VideoDetailVO.getDefaultInstance();
      albumDetail_ = AlbumDetailVO.getDefaultInstance();
      watchEid_ = "";
      watchTime_ = 0L;
      startTime_ = "";
      endTime_ = "";
      watchType_ = 0;
      relateType_ = 0;
      deepLink_ = "";
      aiSource_ = 0;
      hitStrategyId_ = "";
      itemHitStrategyId_ = "";
      area_ = "";
      year_ = 0;
      raceId_ = 0;
      raceItemId_ = 0;
      chaseSourceType_ = 0;
      allowChaseAlbum_ = 0;
      chaseAlbumStatus_ = 0;
      pictureRatio_ = "";
      favoriteStatus_ = false;
      description_ = "";
      buttonText_ = "";
      buttonStatus_ = 0;
      directors_ = "";
      stars_ = "";
      algSource_ = "";
      sourceList_ = java.util.Collections.emptyList();
      btnText_ = "";
      jumpTarget_ = 0;
      jumpEid_ = "";
      virtualSid_ = "";
      cmtCnt_ = 0;
      webUrl_ = "";
      status_ = 0;
      videoPlayInfo_ = VideoPlayInfoVO.getDefaultInstance();
      markCode_ = "";
      programCount_ = 0;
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
        output.writeBytes(1, getTitleBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, showSwitch_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, itemDuration_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, linkType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getLinkValueBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getImgUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getDarkImgUrlBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getGifUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, imageSwitch_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, isUpdate_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getDynamicWebpUrlBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getStaticImgUrlBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getRecommendInfoBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(15, getRecommendInfoTypeBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getRecommendInfoIconTypeBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(17, getRecommendInfoDpBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(18, getMarkCodeUrlBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt32(19, markCodePos_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeBytes(20, getPursuitTypeBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(21, getVerticalIconBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(22, getHorizontalIconBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(23, getContentTypeNameBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(24, getShowMsgBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeBytes(25, getBaseImgColorBytes());
      }
      for (int i = 0; i < dislikeReasons_.size(); i++) {
        output.writeBytes(26, dislikeReasons_.getByteString(i));
      }
      for (int i = 0; i < multiLevelDislikeReasons_.size(); i++) {
        output.writeMessage(27, multiLevelDislikeReasons_.get(i));
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeInt32(28, featureType_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeInt32(29, payStatus_);
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeInt32(30, vipType_);
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.writeBytes(31, getSourceBytes());
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.writeMessage(32, videoDetail_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        output.writeMessage(33, albumDetail_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.writeBytes(34, getWatchEidBytes());
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(35, watchTime_);
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(36, getStartTimeBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(37, getEndTimeBytes());
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(38, watchType_);
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(39, relateType_);
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(40, getDeepLinkBytes());
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(41, aiSource_);
      }
      if (((bitField1_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(42, getHitStrategyIdBytes());
      }
      if (((bitField1_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(43, getItemHitStrategyIdBytes());
      }
      if (((bitField1_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(44, getAreaBytes());
      }
      if (((bitField1_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(45, year_);
      }
      if (((bitField1_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(46, raceId_);
      }
      if (((bitField1_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(47, raceItemId_);
      }
      if (((bitField1_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(48, chaseSourceType_);
      }
      if (((bitField1_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(49, allowChaseAlbum_);
      }
      if (((bitField1_ & 0x00008000) == 0x00008000)) {
        output.writeInt32(50, chaseAlbumStatus_);
      }
      if (((bitField1_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(51, getPictureRatioBytes());
      }
      if (((bitField1_ & 0x00020000) == 0x00020000)) {
        output.writeBool(52, favoriteStatus_);
      }
      if (((bitField1_ & 0x00040000) == 0x00040000)) {
        output.writeBytes(53, getDescriptionBytes());
      }
      if (((bitField1_ & 0x00080000) == 0x00080000)) {
        output.writeBytes(54, getButtonTextBytes());
      }
      if (((bitField1_ & 0x00100000) == 0x00100000)) {
        output.writeInt32(55, buttonStatus_);
      }
      if (((bitField1_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(56, getDirectorsBytes());
      }
      if (((bitField1_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(57, getStarsBytes());
      }
      if (((bitField1_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(58, getAlgSourceBytes());
      }
      for (int i = 0; i < sourceList_.size(); i++) {
        output.writeMessage(59, sourceList_.get(i));
      }
      if (((bitField1_ & 0x01000000) == 0x01000000)) {
        output.writeBytes(60, getBtnTextBytes());
      }
      if (((bitField1_ & 0x02000000) == 0x02000000)) {
        output.writeInt32(61, jumpTarget_);
      }
      if (((bitField1_ & 0x04000000) == 0x04000000)) {
        output.writeBytes(62, getJumpEidBytes());
      }
      if (((bitField1_ & 0x08000000) == 0x08000000)) {
        output.writeBytes(63, getVirtualSidBytes());
      }
      if (((bitField1_ & 0x10000000) == 0x10000000)) {
        output.writeInt32(64, cmtCnt_);
      }
      if (((bitField1_ & 0x20000000) == 0x20000000)) {
        output.writeBytes(65, getWebUrlBytes());
      }
      if (((bitField1_ & 0x40000000) == 0x40000000)) {
        output.writeInt32(66, status_);
      }
      if (((bitField1_ & 0x80000000) == 0x80000000)) {
        output.writeMessage(67, videoPlayInfo_);
      }
      if (((bitField2_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(68, getMarkCodeBytes());
      }
      if (((bitField2_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(69, programCount_);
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
          .computeBytesSize(1, getTitleBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, showSwitch_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, itemDuration_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, linkType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getLinkValueBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getImgUrlBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getDarkImgUrlBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getGifUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, imageSwitch_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, isUpdate_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getDynamicWebpUrlBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getStaticImgUrlBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getRecommendInfoBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(15, getRecommendInfoTypeBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getRecommendInfoIconTypeBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(17, getRecommendInfoDpBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(18, getMarkCodeUrlBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(19, markCodePos_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(20, getPursuitTypeBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(21, getVerticalIconBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(22, getHorizontalIconBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(23, getContentTypeNameBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(24, getShowMsgBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(25, getBaseImgColorBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < dislikeReasons_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(dislikeReasons_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(26) * getDislikeReasonsList().size();
      }
      for (int i = 0; i < multiLevelDislikeReasons_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(27, multiLevelDislikeReasons_.get(i));
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(28, featureType_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(29, payStatus_);
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(30, vipType_);
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(31, getSourceBytes());
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(32, videoDetail_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(33, albumDetail_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(34, getWatchEidBytes());
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(35, watchTime_);
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(36, getStartTimeBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(37, getEndTimeBytes());
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(38, watchType_);
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(39, relateType_);
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(40, getDeepLinkBytes());
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(41, aiSource_);
      }
      if (((bitField1_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(42, getHitStrategyIdBytes());
      }
      if (((bitField1_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(43, getItemHitStrategyIdBytes());
      }
      if (((bitField1_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(44, getAreaBytes());
      }
      if (((bitField1_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(45, year_);
      }
      if (((bitField1_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(46, raceId_);
      }
      if (((bitField1_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(47, raceItemId_);
      }
      if (((bitField1_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(48, chaseSourceType_);
      }
      if (((bitField1_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(49, allowChaseAlbum_);
      }
      if (((bitField1_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(50, chaseAlbumStatus_);
      }
      if (((bitField1_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(51, getPictureRatioBytes());
      }
      if (((bitField1_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(52, favoriteStatus_);
      }
      if (((bitField1_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(53, getDescriptionBytes());
      }
      if (((bitField1_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(54, getButtonTextBytes());
      }
      if (((bitField1_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(55, buttonStatus_);
      }
      if (((bitField1_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(56, getDirectorsBytes());
      }
      if (((bitField1_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(57, getStarsBytes());
      }
      if (((bitField1_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(58, getAlgSourceBytes());
      }
      for (int i = 0; i < sourceList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(59, sourceList_.get(i));
      }
      if (((bitField1_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(60, getBtnTextBytes());
      }
      if (((bitField1_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(61, jumpTarget_);
      }
      if (((bitField1_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(62, getJumpEidBytes());
      }
      if (((bitField1_ & 0x08000000) == 0x08000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(63, getVirtualSidBytes());
      }
      if (((bitField1_ & 0x10000000) == 0x10000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(64, cmtCnt_);
      }
      if (((bitField1_ & 0x20000000) == 0x20000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(65, getWebUrlBytes());
      }
      if (((bitField1_ & 0x40000000) == 0x40000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(66, status_);
      }
      if (((bitField1_ & 0x80000000) == 0x80000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(67, videoPlayInfo_);
      }
      if (((bitField2_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(68, getMarkCodeBytes());
      }
      if (((bitField2_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(69, programCount_);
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

    public static LvDrawerItemVO parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LvDrawerItemVO parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LvDrawerItemVO parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LvDrawerItemVO parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LvDrawerItemVO parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LvDrawerItemVO parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LvDrawerItemVO parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LvDrawerItemVO parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static LvDrawerItemVO parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LvDrawerItemVO parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LvDrawerItemVO prototype) {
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
        LvDrawerItemVOOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbLvDrawerItem.internal_static_longvideo_LvDrawerItemVO_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbLvDrawerItem.internal_static_longvideo_LvDrawerItemVO_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                LvDrawerItemVO.class, LvDrawerItemVO.Builder.class);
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
          getMultiLevelDislikeReasonsFieldBuilder();
          getVideoDetailFieldBuilder();
          getAlbumDetailFieldBuilder();
          getSourceListFieldBuilder();
          getVideoPlayInfoFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        showSwitch_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        itemDuration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        contentType_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        linkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        linkValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        imgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        darkImgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        gifUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        imageSwitch_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        isUpdate_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        dynamicWebpUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        staticImgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        recommendInfo_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        recommendInfoType_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        recommendInfoIconType_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        recommendInfoDp_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        markCodeUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        markCodePos_ = 0;
        bitField0_ = (bitField0_ & ~0x00040000);
        pursuitType_ = "";
        bitField0_ = (bitField0_ & ~0x00080000);
        verticalIcon_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        horizontalIcon_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        contentTypeName_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        showMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00800000);
        baseImgColor_ = "";
        bitField0_ = (bitField0_ & ~0x01000000);
        dislikeReasons_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x02000000);
        if (multiLevelDislikeReasonsBuilder_ == null) {
          multiLevelDislikeReasons_ = java.util.Collections.emptyList();
        } else {
          multiLevelDislikeReasonsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x04000000);
        featureType_ = 0;
        bitField0_ = (bitField0_ & ~0x08000000);
        payStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x10000000);
        vipType_ = 0;
        bitField0_ = (bitField0_ & ~0x20000000);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x40000000);
        if (videoDetailBuilder_ == null) {
          videoDetail_ = VideoDetailVO.getDefaultInstance();
        } else {
          videoDetailBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x80000000);
        if (albumDetailBuilder_ == null) {
          albumDetail_ = AlbumDetailVO.getDefaultInstance();
        } else {
          albumDetailBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000001);
        watchEid_ = "";
        bitField1_ = (bitField1_ & ~0x00000002);
        watchTime_ = 0L;
        bitField1_ = (bitField1_ & ~0x00000004);
        startTime_ = "";
        bitField1_ = (bitField1_ & ~0x00000008);
        endTime_ = "";
        bitField1_ = (bitField1_ & ~0x00000010);
        watchType_ = 0;
        bitField1_ = (bitField1_ & ~0x00000020);
        relateType_ = 0;
        bitField1_ = (bitField1_ & ~0x00000040);
        deepLink_ = "";
        bitField1_ = (bitField1_ & ~0x00000080);
        aiSource_ = 0;
        bitField1_ = (bitField1_ & ~0x00000100);
        hitStrategyId_ = "";
        bitField1_ = (bitField1_ & ~0x00000200);
        itemHitStrategyId_ = "";
        bitField1_ = (bitField1_ & ~0x00000400);
        area_ = "";
        bitField1_ = (bitField1_ & ~0x00000800);
        year_ = 0;
        bitField1_ = (bitField1_ & ~0x00001000);
        raceId_ = 0;
        bitField1_ = (bitField1_ & ~0x00002000);
        raceItemId_ = 0;
        bitField1_ = (bitField1_ & ~0x00004000);
        chaseSourceType_ = 0;
        bitField1_ = (bitField1_ & ~0x00008000);
        allowChaseAlbum_ = 0;
        bitField1_ = (bitField1_ & ~0x00010000);
        chaseAlbumStatus_ = 0;
        bitField1_ = (bitField1_ & ~0x00020000);
        pictureRatio_ = "";
        bitField1_ = (bitField1_ & ~0x00040000);
        favoriteStatus_ = false;
        bitField1_ = (bitField1_ & ~0x00080000);
        description_ = "";
        bitField1_ = (bitField1_ & ~0x00100000);
        buttonText_ = "";
        bitField1_ = (bitField1_ & ~0x00200000);
        buttonStatus_ = 0;
        bitField1_ = (bitField1_ & ~0x00400000);
        directors_ = "";
        bitField1_ = (bitField1_ & ~0x00800000);
        stars_ = "";
        bitField1_ = (bitField1_ & ~0x01000000);
        algSource_ = "";
        bitField1_ = (bitField1_ & ~0x02000000);
        if (sourceListBuilder_ == null) {
          sourceList_ = java.util.Collections.emptyList();
        } else {
          sourceListBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x04000000);
        btnText_ = "";
        bitField1_ = (bitField1_ & ~0x08000000);
        jumpTarget_ = 0;
        bitField1_ = (bitField1_ & ~0x10000000);
        jumpEid_ = "";
        bitField1_ = (bitField1_ & ~0x20000000);
        virtualSid_ = "";
        bitField1_ = (bitField1_ & ~0x40000000);
        cmtCnt_ = 0;
        bitField1_ = (bitField1_ & ~0x80000000);
        webUrl_ = "";
        bitField2_ = (bitField2_ & ~0x00000001);
        status_ = 0;
        bitField2_ = (bitField2_ & ~0x00000002);
        if (videoPlayInfoBuilder_ == null) {
          videoPlayInfo_ = VideoPlayInfoVO.getDefaultInstance();
        } else {
          videoPlayInfoBuilder_.clear();
        }
        bitField2_ = (bitField2_ & ~0x00000004);
        markCode_ = "";
        bitField2_ = (bitField2_ & ~0x00000008);
        programCount_ = 0;
        bitField2_ = (bitField2_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbLvDrawerItem.internal_static_longvideo_LvDrawerItemVO_descriptor;
      }

      public LvDrawerItemVO getDefaultInstanceForType() {
        return LvDrawerItemVO.getDefaultInstance();
      }

      public LvDrawerItemVO build() {
        LvDrawerItemVO result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LvDrawerItemVO buildPartial() {
        LvDrawerItemVO result = new LvDrawerItemVO(this);
        int from_bitField0_ = bitField0_;
        int from_bitField1_ = bitField1_;
        int from_bitField2_ = bitField2_;
        int to_bitField0_ = 0;
        int to_bitField1_ = 0;
        int to_bitField2_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.showSwitch_ = showSwitch_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.itemDuration_ = itemDuration_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.linkType_ = linkType_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.linkValue_ = linkValue_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.imgUrl_ = imgUrl_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.darkImgUrl_ = darkImgUrl_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.gifUrl_ = gifUrl_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.imageSwitch_ = imageSwitch_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.isUpdate_ = isUpdate_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.dynamicWebpUrl_ = dynamicWebpUrl_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.staticImgUrl_ = staticImgUrl_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.recommendInfo_ = recommendInfo_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.recommendInfoType_ = recommendInfoType_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.recommendInfoIconType_ = recommendInfoIconType_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.recommendInfoDp_ = recommendInfoDp_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.markCodeUrl_ = markCodeUrl_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.markCodePos_ = markCodePos_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.pursuitType_ = pursuitType_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.verticalIcon_ = verticalIcon_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.horizontalIcon_ = horizontalIcon_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.contentTypeName_ = contentTypeName_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00800000;
        }
        result.showMsg_ = showMsg_;
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x01000000;
        }
        result.baseImgColor_ = baseImgColor_;
        if (((bitField0_ & 0x02000000) == 0x02000000)) {
          dislikeReasons_ = dislikeReasons_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x02000000);
        }
        result.dislikeReasons_ = dislikeReasons_;
        if (multiLevelDislikeReasonsBuilder_ == null) {
          if (((bitField0_ & 0x04000000) == 0x04000000)) {
            multiLevelDislikeReasons_ = java.util.Collections.unmodifiableList(multiLevelDislikeReasons_);
            bitField0_ = (bitField0_ & ~0x04000000);
          }
          result.multiLevelDislikeReasons_ = multiLevelDislikeReasons_;
        } else {
          result.multiLevelDislikeReasons_ = multiLevelDislikeReasonsBuilder_.build();
        }
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x02000000;
        }
        result.featureType_ = featureType_;
        if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
          to_bitField0_ |= 0x04000000;
        }
        result.payStatus_ = payStatus_;
        if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
          to_bitField0_ |= 0x08000000;
        }
        result.vipType_ = vipType_;
        if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
          to_bitField0_ |= 0x10000000;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
          to_bitField0_ |= 0x20000000;
        }
        if (videoDetailBuilder_ == null) {
          result.videoDetail_ = videoDetail_;
        } else {
          result.videoDetail_ = videoDetailBuilder_.build();
        }
        if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x40000000;
        }
        if (albumDetailBuilder_ == null) {
          result.albumDetail_ = albumDetail_;
        } else {
          result.albumDetail_ = albumDetailBuilder_.build();
        }
        if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x80000000;
        }
        result.watchEid_ = watchEid_;
        if (((from_bitField1_ & 0x00000004) == 0x00000004)) {
          to_bitField1_ |= 0x00000001;
        }
        result.watchTime_ = watchTime_;
        if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
          to_bitField1_ |= 0x00000002;
        }
        result.startTime_ = startTime_;
        if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
          to_bitField1_ |= 0x00000004;
        }
        result.endTime_ = endTime_;
        if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
          to_bitField1_ |= 0x00000008;
        }
        result.watchType_ = watchType_;
        if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
          to_bitField1_ |= 0x00000010;
        }
        result.relateType_ = relateType_;
        if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
          to_bitField1_ |= 0x00000020;
        }
        result.deepLink_ = deepLink_;
        if (((from_bitField1_ & 0x00000100) == 0x00000100)) {
          to_bitField1_ |= 0x00000040;
        }
        result.aiSource_ = aiSource_;
        if (((from_bitField1_ & 0x00000200) == 0x00000200)) {
          to_bitField1_ |= 0x00000080;
        }
        result.hitStrategyId_ = hitStrategyId_;
        if (((from_bitField1_ & 0x00000400) == 0x00000400)) {
          to_bitField1_ |= 0x00000100;
        }
        result.itemHitStrategyId_ = itemHitStrategyId_;
        if (((from_bitField1_ & 0x00000800) == 0x00000800)) {
          to_bitField1_ |= 0x00000200;
        }
        result.area_ = area_;
        if (((from_bitField1_ & 0x00001000) == 0x00001000)) {
          to_bitField1_ |= 0x00000400;
        }
        result.year_ = year_;
        if (((from_bitField1_ & 0x00002000) == 0x00002000)) {
          to_bitField1_ |= 0x00000800;
        }
        result.raceId_ = raceId_;
        if (((from_bitField1_ & 0x00004000) == 0x00004000)) {
          to_bitField1_ |= 0x00001000;
        }
        result.raceItemId_ = raceItemId_;
        if (((from_bitField1_ & 0x00008000) == 0x00008000)) {
          to_bitField1_ |= 0x00002000;
        }
        result.chaseSourceType_ = chaseSourceType_;
        if (((from_bitField1_ & 0x00010000) == 0x00010000)) {
          to_bitField1_ |= 0x00004000;
        }
        result.allowChaseAlbum_ = allowChaseAlbum_;
        if (((from_bitField1_ & 0x00020000) == 0x00020000)) {
          to_bitField1_ |= 0x00008000;
        }
        result.chaseAlbumStatus_ = chaseAlbumStatus_;
        if (((from_bitField1_ & 0x00040000) == 0x00040000)) {
          to_bitField1_ |= 0x00010000;
        }
        result.pictureRatio_ = pictureRatio_;
        if (((from_bitField1_ & 0x00080000) == 0x00080000)) {
          to_bitField1_ |= 0x00020000;
        }
        result.favoriteStatus_ = favoriteStatus_;
        if (((from_bitField1_ & 0x00100000) == 0x00100000)) {
          to_bitField1_ |= 0x00040000;
        }
        result.description_ = description_;
        if (((from_bitField1_ & 0x00200000) == 0x00200000)) {
          to_bitField1_ |= 0x00080000;
        }
        result.buttonText_ = buttonText_;
        if (((from_bitField1_ & 0x00400000) == 0x00400000)) {
          to_bitField1_ |= 0x00100000;
        }
        result.buttonStatus_ = buttonStatus_;
        if (((from_bitField1_ & 0x00800000) == 0x00800000)) {
          to_bitField1_ |= 0x00200000;
        }
        result.directors_ = directors_;
        if (((from_bitField1_ & 0x01000000) == 0x01000000)) {
          to_bitField1_ |= 0x00400000;
        }
        result.stars_ = stars_;
        if (((from_bitField1_ & 0x02000000) == 0x02000000)) {
          to_bitField1_ |= 0x00800000;
        }
        result.algSource_ = algSource_;
        if (sourceListBuilder_ == null) {
          if (((bitField1_ & 0x04000000) == 0x04000000)) {
            sourceList_ = java.util.Collections.unmodifiableList(sourceList_);
            bitField1_ = (bitField1_ & ~0x04000000);
          }
          result.sourceList_ = sourceList_;
        } else {
          result.sourceList_ = sourceListBuilder_.build();
        }
        if (((from_bitField1_ & 0x08000000) == 0x08000000)) {
          to_bitField1_ |= 0x01000000;
        }
        result.btnText_ = btnText_;
        if (((from_bitField1_ & 0x10000000) == 0x10000000)) {
          to_bitField1_ |= 0x02000000;
        }
        result.jumpTarget_ = jumpTarget_;
        if (((from_bitField1_ & 0x20000000) == 0x20000000)) {
          to_bitField1_ |= 0x04000000;
        }
        result.jumpEid_ = jumpEid_;
        if (((from_bitField1_ & 0x40000000) == 0x40000000)) {
          to_bitField1_ |= 0x08000000;
        }
        result.virtualSid_ = virtualSid_;
        if (((from_bitField1_ & 0x80000000) == 0x80000000)) {
          to_bitField1_ |= 0x10000000;
        }
        result.cmtCnt_ = cmtCnt_;
        if (((from_bitField2_ & 0x00000001) == 0x00000001)) {
          to_bitField1_ |= 0x20000000;
        }
        result.webUrl_ = webUrl_;
        if (((from_bitField2_ & 0x00000002) == 0x00000002)) {
          to_bitField1_ |= 0x40000000;
        }
        result.status_ = status_;
        if (((from_bitField2_ & 0x00000004) == 0x00000004)) {
          to_bitField1_ |= 0x80000000;
        }
        if (videoPlayInfoBuilder_ == null) {
          result.videoPlayInfo_ = videoPlayInfo_;
        } else {
          result.videoPlayInfo_ = videoPlayInfoBuilder_.build();
        }
        if (((from_bitField2_ & 0x00000008) == 0x00000008)) {
          to_bitField2_ |= 0x00000001;
        }
        result.markCode_ = markCode_;
        if (((from_bitField2_ & 0x00000010) == 0x00000010)) {
          to_bitField2_ |= 0x00000002;
        }
        result.programCount_ = programCount_;
        result.bitField0_ = to_bitField0_;
        result.bitField1_ = to_bitField1_;
        result.bitField2_ = to_bitField2_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LvDrawerItemVO) {
          return mergeFrom((LvDrawerItemVO)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(LvDrawerItemVO other) {
        if (other == LvDrawerItemVO.getDefaultInstance()) return this;
        if (other.hasTitle()) {
          bitField0_ |= 0x00000001;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasShowSwitch()) {
          setShowSwitch(other.getShowSwitch());
        }
        if (other.hasItemDuration()) {
          setItemDuration(other.getItemDuration());
        }
        if (other.hasContentType()) {
          bitField0_ |= 0x00000008;
          contentType_ = other.contentType_;
          onChanged();
        }
        if (other.hasLinkType()) {
          setLinkType(other.getLinkType());
        }
        if (other.hasLinkValue()) {
          bitField0_ |= 0x00000020;
          linkValue_ = other.linkValue_;
          onChanged();
        }
        if (other.hasImgUrl()) {
          bitField0_ |= 0x00000040;
          imgUrl_ = other.imgUrl_;
          onChanged();
        }
        if (other.hasDarkImgUrl()) {
          bitField0_ |= 0x00000080;
          darkImgUrl_ = other.darkImgUrl_;
          onChanged();
        }
        if (other.hasGifUrl()) {
          bitField0_ |= 0x00000100;
          gifUrl_ = other.gifUrl_;
          onChanged();
        }
        if (other.hasImageSwitch()) {
          setImageSwitch(other.getImageSwitch());
        }
        if (other.hasIsUpdate()) {
          setIsUpdate(other.getIsUpdate());
        }
        if (other.hasDynamicWebpUrl()) {
          bitField0_ |= 0x00000800;
          dynamicWebpUrl_ = other.dynamicWebpUrl_;
          onChanged();
        }
        if (other.hasStaticImgUrl()) {
          bitField0_ |= 0x00001000;
          staticImgUrl_ = other.staticImgUrl_;
          onChanged();
        }
        if (other.hasRecommendInfo()) {
          bitField0_ |= 0x00002000;
          recommendInfo_ = other.recommendInfo_;
          onChanged();
        }
        if (other.hasRecommendInfoType()) {
          bitField0_ |= 0x00004000;
          recommendInfoType_ = other.recommendInfoType_;
          onChanged();
        }
        if (other.hasRecommendInfoIconType()) {
          bitField0_ |= 0x00008000;
          recommendInfoIconType_ = other.recommendInfoIconType_;
          onChanged();
        }
        if (other.hasRecommendInfoDp()) {
          bitField0_ |= 0x00010000;
          recommendInfoDp_ = other.recommendInfoDp_;
          onChanged();
        }
        if (other.hasMarkCodeUrl()) {
          bitField0_ |= 0x00020000;
          markCodeUrl_ = other.markCodeUrl_;
          onChanged();
        }
        if (other.hasMarkCodePos()) {
          setMarkCodePos(other.getMarkCodePos());
        }
        if (other.hasPursuitType()) {
          bitField0_ |= 0x00080000;
          pursuitType_ = other.pursuitType_;
          onChanged();
        }
        if (other.hasVerticalIcon()) {
          bitField0_ |= 0x00100000;
          verticalIcon_ = other.verticalIcon_;
          onChanged();
        }
        if (other.hasHorizontalIcon()) {
          bitField0_ |= 0x00200000;
          horizontalIcon_ = other.horizontalIcon_;
          onChanged();
        }
        if (other.hasContentTypeName()) {
          bitField0_ |= 0x00400000;
          contentTypeName_ = other.contentTypeName_;
          onChanged();
        }
        if (other.hasShowMsg()) {
          bitField0_ |= 0x00800000;
          showMsg_ = other.showMsg_;
          onChanged();
        }
        if (other.hasBaseImgColor()) {
          bitField0_ |= 0x01000000;
          baseImgColor_ = other.baseImgColor_;
          onChanged();
        }
        if (!other.dislikeReasons_.isEmpty()) {
          if (dislikeReasons_.isEmpty()) {
            dislikeReasons_ = other.dislikeReasons_;
            bitField0_ = (bitField0_ & ~0x02000000);
          } else {
            ensureDislikeReasonsIsMutable();
            dislikeReasons_.addAll(other.dislikeReasons_);
          }
          onChanged();
        }
        if (multiLevelDislikeReasonsBuilder_ == null) {
          if (!other.multiLevelDislikeReasons_.isEmpty()) {
            if (multiLevelDislikeReasons_.isEmpty()) {
              multiLevelDislikeReasons_ = other.multiLevelDislikeReasons_;
              bitField0_ = (bitField0_ & ~0x04000000);
            } else {
              ensureMultiLevelDislikeReasonsIsMutable();
              multiLevelDislikeReasons_.addAll(other.multiLevelDislikeReasons_);
            }
            onChanged();
          }
        } else {
          if (!other.multiLevelDislikeReasons_.isEmpty()) {
            if (multiLevelDislikeReasonsBuilder_.isEmpty()) {
              multiLevelDislikeReasonsBuilder_.dispose();
              multiLevelDislikeReasonsBuilder_ = null;
              multiLevelDislikeReasons_ = other.multiLevelDislikeReasons_;
              bitField0_ = (bitField0_ & ~0x04000000);
              multiLevelDislikeReasonsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getMultiLevelDislikeReasonsFieldBuilder() : null;
            } else {
              multiLevelDislikeReasonsBuilder_.addAllMessages(other.multiLevelDislikeReasons_);
            }
          }
        }
        if (other.hasFeatureType()) {
          setFeatureType(other.getFeatureType());
        }
        if (other.hasPayStatus()) {
          setPayStatus(other.getPayStatus());
        }
        if (other.hasVipType()) {
          setVipType(other.getVipType());
        }
        if (other.hasSource()) {
          bitField0_ |= 0x40000000;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasVideoDetail()) {
          mergeVideoDetail(other.getVideoDetail());
        }
        if (other.hasAlbumDetail()) {
          mergeAlbumDetail(other.getAlbumDetail());
        }
        if (other.hasWatchEid()) {
          bitField1_ |= 0x00000002;
          watchEid_ = other.watchEid_;
          onChanged();
        }
        if (other.hasWatchTime()) {
          setWatchTime(other.getWatchTime());
        }
        if (other.hasStartTime()) {
          bitField1_ |= 0x00000008;
          startTime_ = other.startTime_;
          onChanged();
        }
        if (other.hasEndTime()) {
          bitField1_ |= 0x00000010;
          endTime_ = other.endTime_;
          onChanged();
        }
        if (other.hasWatchType()) {
          setWatchType(other.getWatchType());
        }
        if (other.hasRelateType()) {
          setRelateType(other.getRelateType());
        }
        if (other.hasDeepLink()) {
          bitField1_ |= 0x00000080;
          deepLink_ = other.deepLink_;
          onChanged();
        }
        if (other.hasAiSource()) {
          setAiSource(other.getAiSource());
        }
        if (other.hasHitStrategyId()) {
          bitField1_ |= 0x00000200;
          hitStrategyId_ = other.hitStrategyId_;
          onChanged();
        }
        if (other.hasItemHitStrategyId()) {
          bitField1_ |= 0x00000400;
          itemHitStrategyId_ = other.itemHitStrategyId_;
          onChanged();
        }
        if (other.hasArea()) {
          bitField1_ |= 0x00000800;
          area_ = other.area_;
          onChanged();
        }
        if (other.hasYear()) {
          setYear(other.getYear());
        }
        if (other.hasRaceId()) {
          setRaceId(other.getRaceId());
        }
        if (other.hasRaceItemId()) {
          setRaceItemId(other.getRaceItemId());
        }
        if (other.hasChaseSourceType()) {
          setChaseSourceType(other.getChaseSourceType());
        }
        if (other.hasAllowChaseAlbum()) {
          setAllowChaseAlbum(other.getAllowChaseAlbum());
        }
        if (other.hasChaseAlbumStatus()) {
          setChaseAlbumStatus(other.getChaseAlbumStatus());
        }
        if (other.hasPictureRatio()) {
          bitField1_ |= 0x00040000;
          pictureRatio_ = other.pictureRatio_;
          onChanged();
        }
        if (other.hasFavoriteStatus()) {
          setFavoriteStatus(other.getFavoriteStatus());
        }
        if (other.hasDescription()) {
          bitField1_ |= 0x00100000;
          description_ = other.description_;
          onChanged();
        }
        if (other.hasButtonText()) {
          bitField1_ |= 0x00200000;
          buttonText_ = other.buttonText_;
          onChanged();
        }
        if (other.hasButtonStatus()) {
          setButtonStatus(other.getButtonStatus());
        }
        if (other.hasDirectors()) {
          bitField1_ |= 0x00800000;
          directors_ = other.directors_;
          onChanged();
        }
        if (other.hasStars()) {
          bitField1_ |= 0x01000000;
          stars_ = other.stars_;
          onChanged();
        }
        if (other.hasAlgSource()) {
          bitField1_ |= 0x02000000;
          algSource_ = other.algSource_;
          onChanged();
        }
        if (sourceListBuilder_ == null) {
          if (!other.sourceList_.isEmpty()) {
            if (sourceList_.isEmpty()) {
              sourceList_ = other.sourceList_;
              bitField1_ = (bitField1_ & ~0x04000000);
            } else {
              ensureSourceListIsMutable();
              sourceList_.addAll(other.sourceList_);
            }
            onChanged();
          }
        } else {
          if (!other.sourceList_.isEmpty()) {
            if (sourceListBuilder_.isEmpty()) {
              sourceListBuilder_.dispose();
              sourceListBuilder_ = null;
              sourceList_ = other.sourceList_;
              bitField1_ = (bitField1_ & ~0x04000000);
              sourceListBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSourceListFieldBuilder() : null;
            } else {
              sourceListBuilder_.addAllMessages(other.sourceList_);
            }
          }
        }
        if (other.hasBtnText()) {
          bitField1_ |= 0x08000000;
          btnText_ = other.btnText_;
          onChanged();
        }
        if (other.hasJumpTarget()) {
          setJumpTarget(other.getJumpTarget());
        }
        if (other.hasJumpEid()) {
          bitField1_ |= 0x20000000;
          jumpEid_ = other.jumpEid_;
          onChanged();
        }
        if (other.hasVirtualSid()) {
          bitField1_ |= 0x40000000;
          virtualSid_ = other.virtualSid_;
          onChanged();
        }
        if (other.hasCmtCnt()) {
          setCmtCnt(other.getCmtCnt());
        }
        if (other.hasWebUrl()) {
          bitField2_ |= 0x00000001;
          webUrl_ = other.webUrl_;
          onChanged();
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasVideoPlayInfo()) {
          mergeVideoPlayInfo(other.getVideoPlayInfo());
        }
        if (other.hasMarkCode()) {
          bitField2_ |= 0x00000008;
          markCode_ = other.markCode_;
          onChanged();
        }
        if (other.hasProgramCount()) {
          setProgramCount(other.getProgramCount());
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
        LvDrawerItemVO parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (LvDrawerItemVO) e.getUnfinishedMessage();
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
      private int bitField2_;

      private java.lang.Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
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
  bitField0_ |= 0x00000001;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000001);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        title_ = value;
        onChanged();
        return this;
      }

      private int showSwitch_ ;
      public boolean hasShowSwitch() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getShowSwitch() {
        return showSwitch_;
      }
      public Builder setShowSwitch(int value) {
        bitField0_ |= 0x00000002;
        showSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearShowSwitch() {
        bitField0_ = (bitField0_ & ~0x00000002);
        showSwitch_ = 0;
        onChanged();
        return this;
      }

      private int itemDuration_ ;
      public boolean hasItemDuration() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getItemDuration() {
        return itemDuration_;
      }
      public Builder setItemDuration(int value) {
        bitField0_ |= 0x00000004;
        itemDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearItemDuration() {
        bitField0_ = (bitField0_ & ~0x00000004);
        itemDuration_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object contentType_ = "";
      public boolean hasContentType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getContentType() {
        java.lang.Object ref = contentType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            contentType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentTypeBytes() {
        java.lang.Object ref = contentType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contentType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContentType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        contentType_ = getDefaultInstance().getContentType();
        onChanged();
        return this;
      }
      public Builder setContentTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        contentType_ = value;
        onChanged();
        return this;
      }

      private int linkType_ ;
      public boolean hasLinkType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getLinkType() {
        return linkType_;
      }
      public Builder setLinkType(int value) {
        bitField0_ |= 0x00000010;
        linkType_ = value;
        onChanged();
        return this;
      }
      public Builder clearLinkType() {
        bitField0_ = (bitField0_ & ~0x00000010);
        linkType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object linkValue_ = "";
      public boolean hasLinkValue() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getLinkValue() {
        java.lang.Object ref = linkValue_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            linkValue_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLinkValueBytes() {
        java.lang.Object ref = linkValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          linkValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLinkValue(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        linkValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearLinkValue() {
        bitField0_ = (bitField0_ & ~0x00000020);
        linkValue_ = getDefaultInstance().getLinkValue();
        onChanged();
        return this;
      }
      public Builder setLinkValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        linkValue_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object imgUrl_ = "";
      public boolean hasImgUrl() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getImgUrl() {
        java.lang.Object ref = imgUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            imgUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImgUrlBytes() {
        java.lang.Object ref = imgUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imgUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImgUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        imgUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearImgUrl() {
        bitField0_ = (bitField0_ & ~0x00000040);
        imgUrl_ = getDefaultInstance().getImgUrl();
        onChanged();
        return this;
      }
      public Builder setImgUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        imgUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object darkImgUrl_ = "";
      public boolean hasDarkImgUrl() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getDarkImgUrl() {
        java.lang.Object ref = darkImgUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            darkImgUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDarkImgUrlBytes() {
        java.lang.Object ref = darkImgUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          darkImgUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDarkImgUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        darkImgUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkImgUrl() {
        bitField0_ = (bitField0_ & ~0x00000080);
        darkImgUrl_ = getDefaultInstance().getDarkImgUrl();
        onChanged();
        return this;
      }
      public Builder setDarkImgUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        darkImgUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object gifUrl_ = "";
      public boolean hasGifUrl() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getGifUrl() {
        java.lang.Object ref = gifUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            gifUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getGifUrlBytes() {
        java.lang.Object ref = gifUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          gifUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setGifUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        gifUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearGifUrl() {
        bitField0_ = (bitField0_ & ~0x00000100);
        gifUrl_ = getDefaultInstance().getGifUrl();
        onChanged();
        return this;
      }
      public Builder setGifUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        gifUrl_ = value;
        onChanged();
        return this;
      }

      private int imageSwitch_ ;
      public boolean hasImageSwitch() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getImageSwitch() {
        return imageSwitch_;
      }
      public Builder setImageSwitch(int value) {
        bitField0_ |= 0x00000200;
        imageSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearImageSwitch() {
        bitField0_ = (bitField0_ & ~0x00000200);
        imageSwitch_ = 0;
        onChanged();
        return this;
      }

      private int isUpdate_ ;
      public boolean hasIsUpdate() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public int getIsUpdate() {
        return isUpdate_;
      }
      public Builder setIsUpdate(int value) {
        bitField0_ |= 0x00000400;
        isUpdate_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsUpdate() {
        bitField0_ = (bitField0_ & ~0x00000400);
        isUpdate_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object dynamicWebpUrl_ = "";
      public boolean hasDynamicWebpUrl() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getDynamicWebpUrl() {
        java.lang.Object ref = dynamicWebpUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            dynamicWebpUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDynamicWebpUrlBytes() {
        java.lang.Object ref = dynamicWebpUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          dynamicWebpUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDynamicWebpUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        dynamicWebpUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDynamicWebpUrl() {
        bitField0_ = (bitField0_ & ~0x00000800);
        dynamicWebpUrl_ = getDefaultInstance().getDynamicWebpUrl();
        onChanged();
        return this;
      }
      public Builder setDynamicWebpUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        dynamicWebpUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object staticImgUrl_ = "";
      public boolean hasStaticImgUrl() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getStaticImgUrl() {
        java.lang.Object ref = staticImgUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            staticImgUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStaticImgUrlBytes() {
        java.lang.Object ref = staticImgUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          staticImgUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStaticImgUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        staticImgUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearStaticImgUrl() {
        bitField0_ = (bitField0_ & ~0x00001000);
        staticImgUrl_ = getDefaultInstance().getStaticImgUrl();
        onChanged();
        return this;
      }
      public Builder setStaticImgUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        staticImgUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object recommendInfo_ = "";
      public boolean hasRecommendInfo() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public java.lang.String getRecommendInfo() {
        java.lang.Object ref = recommendInfo_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            recommendInfo_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRecommendInfoBytes() {
        java.lang.Object ref = recommendInfo_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          recommendInfo_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRecommendInfo(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        recommendInfo_ = value;
        onChanged();
        return this;
      }
      public Builder clearRecommendInfo() {
        bitField0_ = (bitField0_ & ~0x00002000);
        recommendInfo_ = getDefaultInstance().getRecommendInfo();
        onChanged();
        return this;
      }
      public Builder setRecommendInfoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        recommendInfo_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object recommendInfoType_ = "";
      public boolean hasRecommendInfoType() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public java.lang.String getRecommendInfoType() {
        java.lang.Object ref = recommendInfoType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            recommendInfoType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRecommendInfoTypeBytes() {
        java.lang.Object ref = recommendInfoType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          recommendInfoType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRecommendInfoType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        recommendInfoType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRecommendInfoType() {
        bitField0_ = (bitField0_ & ~0x00004000);
        recommendInfoType_ = getDefaultInstance().getRecommendInfoType();
        onChanged();
        return this;
      }
      public Builder setRecommendInfoTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        recommendInfoType_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object recommendInfoIconType_ = "";
      public boolean hasRecommendInfoIconType() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getRecommendInfoIconType() {
        java.lang.Object ref = recommendInfoIconType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            recommendInfoIconType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRecommendInfoIconTypeBytes() {
        java.lang.Object ref = recommendInfoIconType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          recommendInfoIconType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRecommendInfoIconType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        recommendInfoIconType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRecommendInfoIconType() {
        bitField0_ = (bitField0_ & ~0x00008000);
        recommendInfoIconType_ = getDefaultInstance().getRecommendInfoIconType();
        onChanged();
        return this;
      }
      public Builder setRecommendInfoIconTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        recommendInfoIconType_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object recommendInfoDp_ = "";
      public boolean hasRecommendInfoDp() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public java.lang.String getRecommendInfoDp() {
        java.lang.Object ref = recommendInfoDp_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            recommendInfoDp_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRecommendInfoDpBytes() {
        java.lang.Object ref = recommendInfoDp_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          recommendInfoDp_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRecommendInfoDp(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        recommendInfoDp_ = value;
        onChanged();
        return this;
      }
      public Builder clearRecommendInfoDp() {
        bitField0_ = (bitField0_ & ~0x00010000);
        recommendInfoDp_ = getDefaultInstance().getRecommendInfoDp();
        onChanged();
        return this;
      }
      public Builder setRecommendInfoDpBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        recommendInfoDp_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object markCodeUrl_ = "";
      public boolean hasMarkCodeUrl() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public java.lang.String getMarkCodeUrl() {
        java.lang.Object ref = markCodeUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            markCodeUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMarkCodeUrlBytes() {
        java.lang.Object ref = markCodeUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          markCodeUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMarkCodeUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        markCodeUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearMarkCodeUrl() {
        bitField0_ = (bitField0_ & ~0x00020000);
        markCodeUrl_ = getDefaultInstance().getMarkCodeUrl();
        onChanged();
        return this;
      }
      public Builder setMarkCodeUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        markCodeUrl_ = value;
        onChanged();
        return this;
      }

      private int markCodePos_ ;
      public boolean hasMarkCodePos() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public int getMarkCodePos() {
        return markCodePos_;
      }
      public Builder setMarkCodePos(int value) {
        bitField0_ |= 0x00040000;
        markCodePos_ = value;
        onChanged();
        return this;
      }
      public Builder clearMarkCodePos() {
        bitField0_ = (bitField0_ & ~0x00040000);
        markCodePos_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object pursuitType_ = "";
      public boolean hasPursuitType() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public java.lang.String getPursuitType() {
        java.lang.Object ref = pursuitType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            pursuitType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPursuitTypeBytes() {
        java.lang.Object ref = pursuitType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pursuitType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPursuitType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        pursuitType_ = value;
        onChanged();
        return this;
      }
      public Builder clearPursuitType() {
        bitField0_ = (bitField0_ & ~0x00080000);
        pursuitType_ = getDefaultInstance().getPursuitType();
        onChanged();
        return this;
      }
      public Builder setPursuitTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        pursuitType_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object verticalIcon_ = "";
      public boolean hasVerticalIcon() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public java.lang.String getVerticalIcon() {
        java.lang.Object ref = verticalIcon_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            verticalIcon_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVerticalIconBytes() {
        java.lang.Object ref = verticalIcon_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          verticalIcon_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVerticalIcon(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        verticalIcon_ = value;
        onChanged();
        return this;
      }
      public Builder clearVerticalIcon() {
        bitField0_ = (bitField0_ & ~0x00100000);
        verticalIcon_ = getDefaultInstance().getVerticalIcon();
        onChanged();
        return this;
      }
      public Builder setVerticalIconBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        verticalIcon_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object horizontalIcon_ = "";
      public boolean hasHorizontalIcon() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public java.lang.String getHorizontalIcon() {
        java.lang.Object ref = horizontalIcon_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            horizontalIcon_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getHorizontalIconBytes() {
        java.lang.Object ref = horizontalIcon_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          horizontalIcon_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setHorizontalIcon(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        horizontalIcon_ = value;
        onChanged();
        return this;
      }
      public Builder clearHorizontalIcon() {
        bitField0_ = (bitField0_ & ~0x00200000);
        horizontalIcon_ = getDefaultInstance().getHorizontalIcon();
        onChanged();
        return this;
      }
      public Builder setHorizontalIconBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        horizontalIcon_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object contentTypeName_ = "";
      public boolean hasContentTypeName() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public java.lang.String getContentTypeName() {
        java.lang.Object ref = contentTypeName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            contentTypeName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentTypeNameBytes() {
        java.lang.Object ref = contentTypeName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contentTypeName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContentTypeName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        contentTypeName_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentTypeName() {
        bitField0_ = (bitField0_ & ~0x00400000);
        contentTypeName_ = getDefaultInstance().getContentTypeName();
        onChanged();
        return this;
      }
      public Builder setContentTypeNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        contentTypeName_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object showMsg_ = "";
      public boolean hasShowMsg() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      public java.lang.String getShowMsg() {
        java.lang.Object ref = showMsg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            showMsg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getShowMsgBytes() {
        java.lang.Object ref = showMsg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          showMsg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setShowMsg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00800000;
        showMsg_ = value;
        onChanged();
        return this;
      }
      public Builder clearShowMsg() {
        bitField0_ = (bitField0_ & ~0x00800000);
        showMsg_ = getDefaultInstance().getShowMsg();
        onChanged();
        return this;
      }
      public Builder setShowMsgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00800000;
        showMsg_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object baseImgColor_ = "";
      public boolean hasBaseImgColor() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      public java.lang.String getBaseImgColor() {
        java.lang.Object ref = baseImgColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            baseImgColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBaseImgColorBytes() {
        java.lang.Object ref = baseImgColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          baseImgColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBaseImgColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        baseImgColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearBaseImgColor() {
        bitField0_ = (bitField0_ & ~0x01000000);
        baseImgColor_ = getDefaultInstance().getBaseImgColor();
        onChanged();
        return this;
      }
      public Builder setBaseImgColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        baseImgColor_ = value;
        onChanged();
        return this;
      }

      private com.google.protobuf.LazyStringList dislikeReasons_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureDislikeReasonsIsMutable() {
        if (!((bitField0_ & 0x02000000) == 0x02000000)) {
          dislikeReasons_ = new com.google.protobuf.LazyStringArrayList(dislikeReasons_);
          bitField0_ |= 0x02000000;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getDislikeReasonsList() {
        return dislikeReasons_.getUnmodifiableView();
      }
      public int getDislikeReasonsCount() {
        return dislikeReasons_.size();
      }
      public java.lang.String getDislikeReasons(int index) {
        return dislikeReasons_.get(index);
      }
      public com.google.protobuf.ByteString
          getDislikeReasonsBytes(int index) {
        return dislikeReasons_.getByteString(index);
      }
      public Builder setDislikeReasons(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureDislikeReasonsIsMutable();
        dislikeReasons_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addDislikeReasons(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureDislikeReasonsIsMutable();
        dislikeReasons_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllDislikeReasons(
          java.lang.Iterable<java.lang.String> values) {
        ensureDislikeReasonsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, dislikeReasons_);
        onChanged();
        return this;
      }
      public Builder clearDislikeReasons() {
        dislikeReasons_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x02000000);
        onChanged();
        return this;
      }
      public Builder addDislikeReasonsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureDislikeReasonsIsMutable();
        dislikeReasons_.add(value);
        onChanged();
        return this;
      }

      private java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> multiLevelDislikeReasons_ =
        java.util.Collections.emptyList();
      private void ensureMultiLevelDislikeReasonsIsMutable() {
        if (!((bitField0_ & 0x04000000) == 0x04000000)) {
          multiLevelDislikeReasons_ = new java.util.ArrayList<com.heytap.video.pb.common.PbReasonInfo.ReasonObj>(multiLevelDislikeReasons_);
          bitField0_ |= 0x04000000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.video.pb.common.PbReasonInfo.ReasonObj, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder, com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> multiLevelDislikeReasonsBuilder_;

      public java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> getMultiLevelDislikeReasonsList() {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(multiLevelDislikeReasons_);
        } else {
          return multiLevelDislikeReasonsBuilder_.getMessageList();
        }
      }
      public int getMultiLevelDislikeReasonsCount() {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          return multiLevelDislikeReasons_.size();
        } else {
          return multiLevelDislikeReasonsBuilder_.getCount();
        }
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObj getMultiLevelDislikeReasons(int index) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          return multiLevelDislikeReasons_.get(index);
        } else {
          return multiLevelDislikeReasonsBuilder_.getMessage(index);
        }
      }
      public Builder setMultiLevelDislikeReasons(
          int index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj value) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMultiLevelDislikeReasonsIsMutable();
          multiLevelDislikeReasons_.set(index, value);
          onChanged();
        } else {
          multiLevelDislikeReasonsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setMultiLevelDislikeReasons(
          int index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder builderForValue) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          ensureMultiLevelDislikeReasonsIsMutable();
          multiLevelDislikeReasons_.set(index, builderForValue.build());
          onChanged();
        } else {
          multiLevelDislikeReasonsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addMultiLevelDislikeReasons(com.heytap.video.pb.common.PbReasonInfo.ReasonObj value) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMultiLevelDislikeReasonsIsMutable();
          multiLevelDislikeReasons_.add(value);
          onChanged();
        } else {
          multiLevelDislikeReasonsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addMultiLevelDislikeReasons(
          int index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj value) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMultiLevelDislikeReasonsIsMutable();
          multiLevelDislikeReasons_.add(index, value);
          onChanged();
        } else {
          multiLevelDislikeReasonsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addMultiLevelDislikeReasons(
          com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder builderForValue) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          ensureMultiLevelDislikeReasonsIsMutable();
          multiLevelDislikeReasons_.add(builderForValue.build());
          onChanged();
        } else {
          multiLevelDislikeReasonsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addMultiLevelDislikeReasons(
          int index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder builderForValue) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          ensureMultiLevelDislikeReasonsIsMutable();
          multiLevelDislikeReasons_.add(index, builderForValue.build());
          onChanged();
        } else {
          multiLevelDislikeReasonsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllMultiLevelDislikeReasons(
          java.lang.Iterable<? extends com.heytap.video.pb.common.PbReasonInfo.ReasonObj> values) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          ensureMultiLevelDislikeReasonsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, multiLevelDislikeReasons_);
          onChanged();
        } else {
          multiLevelDislikeReasonsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearMultiLevelDislikeReasons() {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          multiLevelDislikeReasons_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x04000000);
          onChanged();
        } else {
          multiLevelDislikeReasonsBuilder_.clear();
        }
        return this;
      }
      public Builder removeMultiLevelDislikeReasons(int index) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          ensureMultiLevelDislikeReasonsIsMutable();
          multiLevelDislikeReasons_.remove(index);
          onChanged();
        } else {
          multiLevelDislikeReasonsBuilder_.remove(index);
        }
        return this;
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder getMultiLevelDislikeReasonsBuilder(
          int index) {
        return getMultiLevelDislikeReasonsFieldBuilder().getBuilder(index);
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder getMultiLevelDislikeReasonsOrBuilder(
          int index) {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          return multiLevelDislikeReasons_.get(index);  } else {
          return multiLevelDislikeReasonsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> 
           getMultiLevelDislikeReasonsOrBuilderList() {
        if (multiLevelDislikeReasonsBuilder_ != null) {
          return multiLevelDislikeReasonsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(multiLevelDislikeReasons_);
        }
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder addMultiLevelDislikeReasonsBuilder() {
        return getMultiLevelDislikeReasonsFieldBuilder().addBuilder(
            com.heytap.video.pb.common.PbReasonInfo.ReasonObj.getDefaultInstance());
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder addMultiLevelDislikeReasonsBuilder(
          int index) {
        return getMultiLevelDislikeReasonsFieldBuilder().addBuilder(
            index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.getDefaultInstance());
      }
      public java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder> 
           getMultiLevelDislikeReasonsBuilderList() {
        return getMultiLevelDislikeReasonsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.video.pb.common.PbReasonInfo.ReasonObj, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder, com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> 
          getMultiLevelDislikeReasonsFieldBuilder() {
        if (multiLevelDislikeReasonsBuilder_ == null) {
          multiLevelDislikeReasonsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.heytap.video.pb.common.PbReasonInfo.ReasonObj, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder, com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder>(
                  multiLevelDislikeReasons_,
                  ((bitField0_ & 0x04000000) == 0x04000000),
                  getParentForChildren(),
                  isClean());
          multiLevelDislikeReasons_ = null;
        }
        return multiLevelDislikeReasonsBuilder_;
      }

      private int featureType_ ;
      public boolean hasFeatureType() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      public int getFeatureType() {
        return featureType_;
      }
      public Builder setFeatureType(int value) {
        bitField0_ |= 0x08000000;
        featureType_ = value;
        onChanged();
        return this;
      }
      public Builder clearFeatureType() {
        bitField0_ = (bitField0_ & ~0x08000000);
        featureType_ = 0;
        onChanged();
        return this;
      }

      private int payStatus_ ;
      public boolean hasPayStatus() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
      }
      public int getPayStatus() {
        return payStatus_;
      }
      public Builder setPayStatus(int value) {
        bitField0_ |= 0x10000000;
        payStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearPayStatus() {
        bitField0_ = (bitField0_ & ~0x10000000);
        payStatus_ = 0;
        onChanged();
        return this;
      }

      private int vipType_ ;
      public boolean hasVipType() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
      }
      public int getVipType() {
        return vipType_;
      }
      public Builder setVipType(int value) {
        bitField0_ |= 0x20000000;
        vipType_ = value;
        onChanged();
        return this;
      }
      public Builder clearVipType() {
        bitField0_ = (bitField0_ & ~0x20000000);
        vipType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
      }
      public java.lang.String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            source_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          source_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x40000000;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x40000000);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x40000000;
        source_ = value;
        onChanged();
        return this;
      }

      private VideoDetailVO videoDetail_ = VideoDetailVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          VideoDetailVO, VideoDetailVO.Builder, VideoDetailVOOrBuilder> videoDetailBuilder_;
      public boolean hasVideoDetail() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
      }
      public VideoDetailVO getVideoDetail() {
        if (videoDetailBuilder_ == null) {
          return videoDetail_;
        } else {
          return videoDetailBuilder_.getMessage();
        }
      }
      public Builder setVideoDetail(VideoDetailVO value) {
        if (videoDetailBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          videoDetail_ = value;
          onChanged();
        } else {
          videoDetailBuilder_.setMessage(value);
        }
        bitField0_ |= 0x80000000;
        return this;
      }
      public Builder setVideoDetail(
          VideoDetailVO.Builder builderForValue) {
        if (videoDetailBuilder_ == null) {
          videoDetail_ = builderForValue.build();
          onChanged();
        } else {
          videoDetailBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x80000000;
        return this;
      }
      public Builder mergeVideoDetail(VideoDetailVO value) {
        if (videoDetailBuilder_ == null) {
          if (((bitField0_ & 0x80000000) == 0x80000000) &&
              videoDetail_ != VideoDetailVO.getDefaultInstance()) {
            videoDetail_ =
              VideoDetailVO.newBuilder(videoDetail_).mergeFrom(value).buildPartial();
          } else {
            videoDetail_ = value;
          }
          onChanged();
        } else {
          videoDetailBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x80000000;
        return this;
      }
      public Builder clearVideoDetail() {
        if (videoDetailBuilder_ == null) {
          videoDetail_ = VideoDetailVO.getDefaultInstance();
          onChanged();
        } else {
          videoDetailBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x80000000);
        return this;
      }
      public VideoDetailVO.Builder getVideoDetailBuilder() {
        bitField0_ |= 0x80000000;
        onChanged();
        return getVideoDetailFieldBuilder().getBuilder();
      }
      public VideoDetailVOOrBuilder getVideoDetailOrBuilder() {
        if (videoDetailBuilder_ != null) {
          return videoDetailBuilder_.getMessageOrBuilder();
        } else {
          return videoDetail_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          VideoDetailVO, VideoDetailVO.Builder, VideoDetailVOOrBuilder> 
          getVideoDetailFieldBuilder() {
        if (videoDetailBuilder_ == null) {
          videoDetailBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              VideoDetailVO, VideoDetailVO.Builder, VideoDetailVOOrBuilder>(
                  getVideoDetail(),
                  getParentForChildren(),
                  isClean());
          videoDetail_ = null;
        }
        return videoDetailBuilder_;
      }

      private AlbumDetailVO albumDetail_ = AlbumDetailVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          AlbumDetailVO, AlbumDetailVO.Builder, AlbumDetailVOOrBuilder> albumDetailBuilder_;
      public boolean hasAlbumDetail() {
        return ((bitField1_ & 0x00000001) == 0x00000001);
      }
      public AlbumDetailVO getAlbumDetail() {
        if (albumDetailBuilder_ == null) {
          return albumDetail_;
        } else {
          return albumDetailBuilder_.getMessage();
        }
      }
      public Builder setAlbumDetail(AlbumDetailVO value) {
        if (albumDetailBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          albumDetail_ = value;
          onChanged();
        } else {
          albumDetailBuilder_.setMessage(value);
        }
        bitField1_ |= 0x00000001;
        return this;
      }
      public Builder setAlbumDetail(
          AlbumDetailVO.Builder builderForValue) {
        if (albumDetailBuilder_ == null) {
          albumDetail_ = builderForValue.build();
          onChanged();
        } else {
          albumDetailBuilder_.setMessage(builderForValue.build());
        }
        bitField1_ |= 0x00000001;
        return this;
      }
      public Builder mergeAlbumDetail(AlbumDetailVO value) {
        if (albumDetailBuilder_ == null) {
          if (((bitField1_ & 0x00000001) == 0x00000001) &&
              albumDetail_ != AlbumDetailVO.getDefaultInstance()) {
            albumDetail_ =
              AlbumDetailVO.newBuilder(albumDetail_).mergeFrom(value).buildPartial();
          } else {
            albumDetail_ = value;
          }
          onChanged();
        } else {
          albumDetailBuilder_.mergeFrom(value);
        }
        bitField1_ |= 0x00000001;
        return this;
      }
      public Builder clearAlbumDetail() {
        if (albumDetailBuilder_ == null) {
          albumDetail_ = AlbumDetailVO.getDefaultInstance();
          onChanged();
        } else {
          albumDetailBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000001);
        return this;
      }
      public AlbumDetailVO.Builder getAlbumDetailBuilder() {
        bitField1_ |= 0x00000001;
        onChanged();
        return getAlbumDetailFieldBuilder().getBuilder();
      }
      public AlbumDetailVOOrBuilder getAlbumDetailOrBuilder() {
        if (albumDetailBuilder_ != null) {
          return albumDetailBuilder_.getMessageOrBuilder();
        } else {
          return albumDetail_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          AlbumDetailVO, AlbumDetailVO.Builder, AlbumDetailVOOrBuilder> 
          getAlbumDetailFieldBuilder() {
        if (albumDetailBuilder_ == null) {
          albumDetailBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              AlbumDetailVO, AlbumDetailVO.Builder, AlbumDetailVOOrBuilder>(
                  getAlbumDetail(),
                  getParentForChildren(),
                  isClean());
          albumDetail_ = null;
        }
        return albumDetailBuilder_;
      }

      private java.lang.Object watchEid_ = "";
      public boolean hasWatchEid() {
        return ((bitField1_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getWatchEid() {
        java.lang.Object ref = watchEid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            watchEid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getWatchEidBytes() {
        java.lang.Object ref = watchEid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          watchEid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setWatchEid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000002;
        watchEid_ = value;
        onChanged();
        return this;
      }
      public Builder clearWatchEid() {
        bitField1_ = (bitField1_ & ~0x00000002);
        watchEid_ = getDefaultInstance().getWatchEid();
        onChanged();
        return this;
      }
      public Builder setWatchEidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000002;
        watchEid_ = value;
        onChanged();
        return this;
      }

      private long watchTime_ ;
      public boolean hasWatchTime() {
        return ((bitField1_ & 0x00000004) == 0x00000004);
      }
      public long getWatchTime() {
        return watchTime_;
      }
      public Builder setWatchTime(long value) {
        bitField1_ |= 0x00000004;
        watchTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearWatchTime() {
        bitField1_ = (bitField1_ & ~0x00000004);
        watchTime_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object startTime_ = "";
      public boolean hasStartTime() {
        return ((bitField1_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getStartTime() {
        java.lang.Object ref = startTime_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            startTime_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStartTimeBytes() {
        java.lang.Object ref = startTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          startTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStartTime(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000008;
        startTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartTime() {
        bitField1_ = (bitField1_ & ~0x00000008);
        startTime_ = getDefaultInstance().getStartTime();
        onChanged();
        return this;
      }
      public Builder setStartTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000008;
        startTime_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object endTime_ = "";
      public boolean hasEndTime() {
        return ((bitField1_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getEndTime() {
        java.lang.Object ref = endTime_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            endTime_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEndTimeBytes() {
        java.lang.Object ref = endTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          endTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEndTime(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000010;
        endTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearEndTime() {
        bitField1_ = (bitField1_ & ~0x00000010);
        endTime_ = getDefaultInstance().getEndTime();
        onChanged();
        return this;
      }
      public Builder setEndTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000010;
        endTime_ = value;
        onChanged();
        return this;
      }

      private int watchType_ ;
      public boolean hasWatchType() {
        return ((bitField1_ & 0x00000020) == 0x00000020);
      }
      public int getWatchType() {
        return watchType_;
      }
      public Builder setWatchType(int value) {
        bitField1_ |= 0x00000020;
        watchType_ = value;
        onChanged();
        return this;
      }
      public Builder clearWatchType() {
        bitField1_ = (bitField1_ & ~0x00000020);
        watchType_ = 0;
        onChanged();
        return this;
      }

      private int relateType_ ;
      public boolean hasRelateType() {
        return ((bitField1_ & 0x00000040) == 0x00000040);
      }
      public int getRelateType() {
        return relateType_;
      }
      public Builder setRelateType(int value) {
        bitField1_ |= 0x00000040;
        relateType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateType() {
        bitField1_ = (bitField1_ & ~0x00000040);
        relateType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object deepLink_ = "";
      public boolean hasDeepLink() {
        return ((bitField1_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getDeepLink() {
        java.lang.Object ref = deepLink_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            deepLink_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDeepLinkBytes() {
        java.lang.Object ref = deepLink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          deepLink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDeepLink(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000080;
        deepLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeepLink() {
        bitField1_ = (bitField1_ & ~0x00000080);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }
      public Builder setDeepLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000080;
        deepLink_ = value;
        onChanged();
        return this;
      }

      private int aiSource_ ;
      public boolean hasAiSource() {
        return ((bitField1_ & 0x00000100) == 0x00000100);
      }
      public int getAiSource() {
        return aiSource_;
      }
      public Builder setAiSource(int value) {
        bitField1_ |= 0x00000100;
        aiSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearAiSource() {
        bitField1_ = (bitField1_ & ~0x00000100);
        aiSource_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object hitStrategyId_ = "";
      public boolean hasHitStrategyId() {
        return ((bitField1_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getHitStrategyId() {
        java.lang.Object ref = hitStrategyId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            hitStrategyId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getHitStrategyIdBytes() {
        java.lang.Object ref = hitStrategyId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          hitStrategyId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setHitStrategyId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000200;
        hitStrategyId_ = value;
        onChanged();
        return this;
      }
      public Builder clearHitStrategyId() {
        bitField1_ = (bitField1_ & ~0x00000200);
        hitStrategyId_ = getDefaultInstance().getHitStrategyId();
        onChanged();
        return this;
      }
      public Builder setHitStrategyIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000200;
        hitStrategyId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object itemHitStrategyId_ = "";
      public boolean hasItemHitStrategyId() {
        return ((bitField1_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getItemHitStrategyId() {
        java.lang.Object ref = itemHitStrategyId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            itemHitStrategyId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getItemHitStrategyIdBytes() {
        java.lang.Object ref = itemHitStrategyId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          itemHitStrategyId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setItemHitStrategyId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000400;
        itemHitStrategyId_ = value;
        onChanged();
        return this;
      }
      public Builder clearItemHitStrategyId() {
        bitField1_ = (bitField1_ & ~0x00000400);
        itemHitStrategyId_ = getDefaultInstance().getItemHitStrategyId();
        onChanged();
        return this;
      }
      public Builder setItemHitStrategyIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000400;
        itemHitStrategyId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object area_ = "";
      public boolean hasArea() {
        return ((bitField1_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getArea() {
        java.lang.Object ref = area_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            area_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAreaBytes() {
        java.lang.Object ref = area_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          area_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setArea(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000800;
        area_ = value;
        onChanged();
        return this;
      }
      public Builder clearArea() {
        bitField1_ = (bitField1_ & ~0x00000800);
        area_ = getDefaultInstance().getArea();
        onChanged();
        return this;
      }
      public Builder setAreaBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000800;
        area_ = value;
        onChanged();
        return this;
      }

      private int year_ ;
      public boolean hasYear() {
        return ((bitField1_ & 0x00001000) == 0x00001000);
      }
      public int getYear() {
        return year_;
      }
      public Builder setYear(int value) {
        bitField1_ |= 0x00001000;
        year_ = value;
        onChanged();
        return this;
      }
      public Builder clearYear() {
        bitField1_ = (bitField1_ & ~0x00001000);
        year_ = 0;
        onChanged();
        return this;
      }

      private int raceId_ ;
      public boolean hasRaceId() {
        return ((bitField1_ & 0x00002000) == 0x00002000);
      }
      public int getRaceId() {
        return raceId_;
      }
      public Builder setRaceId(int value) {
        bitField1_ |= 0x00002000;
        raceId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRaceId() {
        bitField1_ = (bitField1_ & ~0x00002000);
        raceId_ = 0;
        onChanged();
        return this;
      }

      private int raceItemId_ ;
      public boolean hasRaceItemId() {
        return ((bitField1_ & 0x00004000) == 0x00004000);
      }
      public int getRaceItemId() {
        return raceItemId_;
      }
      public Builder setRaceItemId(int value) {
        bitField1_ |= 0x00004000;
        raceItemId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRaceItemId() {
        bitField1_ = (bitField1_ & ~0x00004000);
        raceItemId_ = 0;
        onChanged();
        return this;
      }

      private int chaseSourceType_ ;
      public boolean hasChaseSourceType() {
        return ((bitField1_ & 0x00008000) == 0x00008000);
      }
      public int getChaseSourceType() {
        return chaseSourceType_;
      }
      public Builder setChaseSourceType(int value) {
        bitField1_ |= 0x00008000;
        chaseSourceType_ = value;
        onChanged();
        return this;
      }
      public Builder clearChaseSourceType() {
        bitField1_ = (bitField1_ & ~0x00008000);
        chaseSourceType_ = 0;
        onChanged();
        return this;
      }

      private int allowChaseAlbum_ ;
      public boolean hasAllowChaseAlbum() {
        return ((bitField1_ & 0x00010000) == 0x00010000);
      }
      public int getAllowChaseAlbum() {
        return allowChaseAlbum_;
      }
      public Builder setAllowChaseAlbum(int value) {
        bitField1_ |= 0x00010000;
        allowChaseAlbum_ = value;
        onChanged();
        return this;
      }
      public Builder clearAllowChaseAlbum() {
        bitField1_ = (bitField1_ & ~0x00010000);
        allowChaseAlbum_ = 0;
        onChanged();
        return this;
      }

      private int chaseAlbumStatus_ ;
      public boolean hasChaseAlbumStatus() {
        return ((bitField1_ & 0x00020000) == 0x00020000);
      }
      public int getChaseAlbumStatus() {
        return chaseAlbumStatus_;
      }
      public Builder setChaseAlbumStatus(int value) {
        bitField1_ |= 0x00020000;
        chaseAlbumStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearChaseAlbumStatus() {
        bitField1_ = (bitField1_ & ~0x00020000);
        chaseAlbumStatus_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object pictureRatio_ = "";
      public boolean hasPictureRatio() {
        return ((bitField1_ & 0x00040000) == 0x00040000);
      }
      public java.lang.String getPictureRatio() {
        java.lang.Object ref = pictureRatio_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            pictureRatio_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPictureRatioBytes() {
        java.lang.Object ref = pictureRatio_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pictureRatio_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPictureRatio(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00040000;
        pictureRatio_ = value;
        onChanged();
        return this;
      }
      public Builder clearPictureRatio() {
        bitField1_ = (bitField1_ & ~0x00040000);
        pictureRatio_ = getDefaultInstance().getPictureRatio();
        onChanged();
        return this;
      }
      public Builder setPictureRatioBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00040000;
        pictureRatio_ = value;
        onChanged();
        return this;
      }

      private boolean favoriteStatus_ ;
      public boolean hasFavoriteStatus() {
        return ((bitField1_ & 0x00080000) == 0x00080000);
      }
      public boolean getFavoriteStatus() {
        return favoriteStatus_;
      }
      public Builder setFavoriteStatus(boolean value) {
        bitField1_ |= 0x00080000;
        favoriteStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearFavoriteStatus() {
        bitField1_ = (bitField1_ & ~0x00080000);
        favoriteStatus_ = false;
        onChanged();
        return this;
      }

      private java.lang.Object description_ = "";
      public boolean hasDescription() {
        return ((bitField1_ & 0x00100000) == 0x00100000);
      }
      public java.lang.String getDescription() {
        java.lang.Object ref = description_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            description_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDescriptionBytes() {
        java.lang.Object ref = description_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          description_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDescription(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00100000;
        description_ = value;
        onChanged();
        return this;
      }
      public Builder clearDescription() {
        bitField1_ = (bitField1_ & ~0x00100000);
        description_ = getDefaultInstance().getDescription();
        onChanged();
        return this;
      }
      public Builder setDescriptionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00100000;
        description_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object buttonText_ = "";
      public boolean hasButtonText() {
        return ((bitField1_ & 0x00200000) == 0x00200000);
      }
      public java.lang.String getButtonText() {
        java.lang.Object ref = buttonText_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            buttonText_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getButtonTextBytes() {
        java.lang.Object ref = buttonText_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          buttonText_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setButtonText(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00200000;
        buttonText_ = value;
        onChanged();
        return this;
      }
      public Builder clearButtonText() {
        bitField1_ = (bitField1_ & ~0x00200000);
        buttonText_ = getDefaultInstance().getButtonText();
        onChanged();
        return this;
      }
      public Builder setButtonTextBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00200000;
        buttonText_ = value;
        onChanged();
        return this;
      }

      private int buttonStatus_ ;
      public boolean hasButtonStatus() {
        return ((bitField1_ & 0x00400000) == 0x00400000);
      }
      public int getButtonStatus() {
        return buttonStatus_;
      }
      public Builder setButtonStatus(int value) {
        bitField1_ |= 0x00400000;
        buttonStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearButtonStatus() {
        bitField1_ = (bitField1_ & ~0x00400000);
        buttonStatus_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object directors_ = "";
      public boolean hasDirectors() {
        return ((bitField1_ & 0x00800000) == 0x00800000);
      }
      public java.lang.String getDirectors() {
        java.lang.Object ref = directors_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            directors_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDirectorsBytes() {
        java.lang.Object ref = directors_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          directors_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDirectors(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00800000;
        directors_ = value;
        onChanged();
        return this;
      }
      public Builder clearDirectors() {
        bitField1_ = (bitField1_ & ~0x00800000);
        directors_ = getDefaultInstance().getDirectors();
        onChanged();
        return this;
      }
      public Builder setDirectorsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00800000;
        directors_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object stars_ = "";
      public boolean hasStars() {
        return ((bitField1_ & 0x01000000) == 0x01000000);
      }
      public java.lang.String getStars() {
        java.lang.Object ref = stars_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            stars_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStarsBytes() {
        java.lang.Object ref = stars_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          stars_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStars(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x01000000;
        stars_ = value;
        onChanged();
        return this;
      }
      public Builder clearStars() {
        bitField1_ = (bitField1_ & ~0x01000000);
        stars_ = getDefaultInstance().getStars();
        onChanged();
        return this;
      }
      public Builder setStarsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x01000000;
        stars_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object algSource_ = "";
      public boolean hasAlgSource() {
        return ((bitField1_ & 0x02000000) == 0x02000000);
      }
      public java.lang.String getAlgSource() {
        java.lang.Object ref = algSource_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            algSource_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAlgSourceBytes() {
        java.lang.Object ref = algSource_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          algSource_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAlgSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x02000000;
        algSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearAlgSource() {
        bitField1_ = (bitField1_ & ~0x02000000);
        algSource_ = getDefaultInstance().getAlgSource();
        onChanged();
        return this;
      }
      public Builder setAlgSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x02000000;
        algSource_ = value;
        onChanged();
        return this;
      }

      private java.util.List<SourceInfo> sourceList_ =
        java.util.Collections.emptyList();
      private void ensureSourceListIsMutable() {
        if (!((bitField1_ & 0x04000000) == 0x04000000)) {
          sourceList_ = new java.util.ArrayList<SourceInfo>(sourceList_);
          bitField1_ |= 0x04000000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          SourceInfo, SourceInfo.Builder, SourceInfoOrBuilder> sourceListBuilder_;

      public java.util.List<SourceInfo> getSourceListList() {
        if (sourceListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(sourceList_);
        } else {
          return sourceListBuilder_.getMessageList();
        }
      }
      public int getSourceListCount() {
        if (sourceListBuilder_ == null) {
          return sourceList_.size();
        } else {
          return sourceListBuilder_.getCount();
        }
      }
      public SourceInfo getSourceList(int index) {
        if (sourceListBuilder_ == null) {
          return sourceList_.get(index);
        } else {
          return sourceListBuilder_.getMessage(index);
        }
      }
      public Builder setSourceList(
          int index, SourceInfo value) {
        if (sourceListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSourceListIsMutable();
          sourceList_.set(index, value);
          onChanged();
        } else {
          sourceListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setSourceList(
          int index, SourceInfo.Builder builderForValue) {
        if (sourceListBuilder_ == null) {
          ensureSourceListIsMutable();
          sourceList_.set(index, builderForValue.build());
          onChanged();
        } else {
          sourceListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addSourceList(SourceInfo value) {
        if (sourceListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSourceListIsMutable();
          sourceList_.add(value);
          onChanged();
        } else {
          sourceListBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addSourceList(
          int index, SourceInfo value) {
        if (sourceListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSourceListIsMutable();
          sourceList_.add(index, value);
          onChanged();
        } else {
          sourceListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addSourceList(
          SourceInfo.Builder builderForValue) {
        if (sourceListBuilder_ == null) {
          ensureSourceListIsMutable();
          sourceList_.add(builderForValue.build());
          onChanged();
        } else {
          sourceListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addSourceList(
          int index, SourceInfo.Builder builderForValue) {
        if (sourceListBuilder_ == null) {
          ensureSourceListIsMutable();
          sourceList_.add(index, builderForValue.build());
          onChanged();
        } else {
          sourceListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllSourceList(
          java.lang.Iterable<? extends SourceInfo> values) {
        if (sourceListBuilder_ == null) {
          ensureSourceListIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, sourceList_);
          onChanged();
        } else {
          sourceListBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearSourceList() {
        if (sourceListBuilder_ == null) {
          sourceList_ = java.util.Collections.emptyList();
          bitField1_ = (bitField1_ & ~0x04000000);
          onChanged();
        } else {
          sourceListBuilder_.clear();
        }
        return this;
      }
      public Builder removeSourceList(int index) {
        if (sourceListBuilder_ == null) {
          ensureSourceListIsMutable();
          sourceList_.remove(index);
          onChanged();
        } else {
          sourceListBuilder_.remove(index);
        }
        return this;
      }
      public SourceInfo.Builder getSourceListBuilder(
          int index) {
        return getSourceListFieldBuilder().getBuilder(index);
      }
      public SourceInfoOrBuilder getSourceListOrBuilder(
          int index) {
        if (sourceListBuilder_ == null) {
          return sourceList_.get(index);  } else {
          return sourceListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends SourceInfoOrBuilder> 
           getSourceListOrBuilderList() {
        if (sourceListBuilder_ != null) {
          return sourceListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(sourceList_);
        }
      }
      public SourceInfo.Builder addSourceListBuilder() {
        return getSourceListFieldBuilder().addBuilder(
            SourceInfo.getDefaultInstance());
      }
      public SourceInfo.Builder addSourceListBuilder(
          int index) {
        return getSourceListFieldBuilder().addBuilder(
            index, SourceInfo.getDefaultInstance());
      }
      public java.util.List<SourceInfo.Builder> 
           getSourceListBuilderList() {
        return getSourceListFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          SourceInfo, SourceInfo.Builder, SourceInfoOrBuilder> 
          getSourceListFieldBuilder() {
        if (sourceListBuilder_ == null) {
          sourceListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              SourceInfo, SourceInfo.Builder, SourceInfoOrBuilder>(
                  sourceList_,
                  ((bitField1_ & 0x04000000) == 0x04000000),
                  getParentForChildren(),
                  isClean());
          sourceList_ = null;
        }
        return sourceListBuilder_;
      }

      private java.lang.Object btnText_ = "";
      public boolean hasBtnText() {
        return ((bitField1_ & 0x08000000) == 0x08000000);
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
  bitField1_ |= 0x08000000;
        btnText_ = value;
        onChanged();
        return this;
      }
      public Builder clearBtnText() {
        bitField1_ = (bitField1_ & ~0x08000000);
        btnText_ = getDefaultInstance().getBtnText();
        onChanged();
        return this;
      }
      public Builder setBtnTextBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x08000000;
        btnText_ = value;
        onChanged();
        return this;
      }

      private int jumpTarget_ ;
      public boolean hasJumpTarget() {
        return ((bitField1_ & 0x10000000) == 0x10000000);
      }
      public int getJumpTarget() {
        return jumpTarget_;
      }
      public Builder setJumpTarget(int value) {
        bitField1_ |= 0x10000000;
        jumpTarget_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpTarget() {
        bitField1_ = (bitField1_ & ~0x10000000);
        jumpTarget_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object jumpEid_ = "";
      public boolean hasJumpEid() {
        return ((bitField1_ & 0x20000000) == 0x20000000);
      }
      public java.lang.String getJumpEid() {
        java.lang.Object ref = jumpEid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            jumpEid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getJumpEidBytes() {
        java.lang.Object ref = jumpEid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          jumpEid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setJumpEid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x20000000;
        jumpEid_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpEid() {
        bitField1_ = (bitField1_ & ~0x20000000);
        jumpEid_ = getDefaultInstance().getJumpEid();
        onChanged();
        return this;
      }
      public Builder setJumpEidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x20000000;
        jumpEid_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object virtualSid_ = "";
      public boolean hasVirtualSid() {
        return ((bitField1_ & 0x40000000) == 0x40000000);
      }
      public java.lang.String getVirtualSid() {
        java.lang.Object ref = virtualSid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            virtualSid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVirtualSidBytes() {
        java.lang.Object ref = virtualSid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          virtualSid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVirtualSid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x40000000;
        virtualSid_ = value;
        onChanged();
        return this;
      }
      public Builder clearVirtualSid() {
        bitField1_ = (bitField1_ & ~0x40000000);
        virtualSid_ = getDefaultInstance().getVirtualSid();
        onChanged();
        return this;
      }
      public Builder setVirtualSidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x40000000;
        virtualSid_ = value;
        onChanged();
        return this;
      }

      private int cmtCnt_ ;
      public boolean hasCmtCnt() {
        return ((bitField1_ & 0x80000000) == 0x80000000);
      }
      public int getCmtCnt() {
        return cmtCnt_;
      }
      public Builder setCmtCnt(int value) {
        bitField1_ |= 0x80000000;
        cmtCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearCmtCnt() {
        bitField1_ = (bitField1_ & ~0x80000000);
        cmtCnt_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object webUrl_ = "";
      public boolean hasWebUrl() {
        return ((bitField2_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getWebUrl() {
        java.lang.Object ref = webUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            webUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getWebUrlBytes() {
        java.lang.Object ref = webUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          webUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setWebUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField2_ |= 0x00000001;
        webUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearWebUrl() {
        bitField2_ = (bitField2_ & ~0x00000001);
        webUrl_ = getDefaultInstance().getWebUrl();
        onChanged();
        return this;
      }
      public Builder setWebUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField2_ |= 0x00000001;
        webUrl_ = value;
        onChanged();
        return this;
      }

      private int status_ ;
      public boolean hasStatus() {
        return ((bitField2_ & 0x00000002) == 0x00000002);
      }
      public int getStatus() {
        return status_;
      }
      public Builder setStatus(int value) {
        bitField2_ |= 0x00000002;
        status_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatus() {
        bitField2_ = (bitField2_ & ~0x00000002);
        status_ = 0;
        onChanged();
        return this;
      }

      private VideoPlayInfoVO videoPlayInfo_ = VideoPlayInfoVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          VideoPlayInfoVO, VideoPlayInfoVO.Builder, VideoPlayInfoVOOrBuilder> videoPlayInfoBuilder_;
      public boolean hasVideoPlayInfo() {
        return ((bitField2_ & 0x00000004) == 0x00000004);
      }
      public VideoPlayInfoVO getVideoPlayInfo() {
        if (videoPlayInfoBuilder_ == null) {
          return videoPlayInfo_;
        } else {
          return videoPlayInfoBuilder_.getMessage();
        }
      }
      public Builder setVideoPlayInfo(VideoPlayInfoVO value) {
        if (videoPlayInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          videoPlayInfo_ = value;
          onChanged();
        } else {
          videoPlayInfoBuilder_.setMessage(value);
        }
        bitField2_ |= 0x00000004;
        return this;
      }
      public Builder setVideoPlayInfo(
          VideoPlayInfoVO.Builder builderForValue) {
        if (videoPlayInfoBuilder_ == null) {
          videoPlayInfo_ = builderForValue.build();
          onChanged();
        } else {
          videoPlayInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField2_ |= 0x00000004;
        return this;
      }
      public Builder mergeVideoPlayInfo(VideoPlayInfoVO value) {
        if (videoPlayInfoBuilder_ == null) {
          if (((bitField2_ & 0x00000004) == 0x00000004) &&
              videoPlayInfo_ != VideoPlayInfoVO.getDefaultInstance()) {
            videoPlayInfo_ =
              VideoPlayInfoVO.newBuilder(videoPlayInfo_).mergeFrom(value).buildPartial();
          } else {
            videoPlayInfo_ = value;
          }
          onChanged();
        } else {
          videoPlayInfoBuilder_.mergeFrom(value);
        }
        bitField2_ |= 0x00000004;
        return this;
      }
      public Builder clearVideoPlayInfo() {
        if (videoPlayInfoBuilder_ == null) {
          videoPlayInfo_ = VideoPlayInfoVO.getDefaultInstance();
          onChanged();
        } else {
          videoPlayInfoBuilder_.clear();
        }
        bitField2_ = (bitField2_ & ~0x00000004);
        return this;
      }
      public VideoPlayInfoVO.Builder getVideoPlayInfoBuilder() {
        bitField2_ |= 0x00000004;
        onChanged();
        return getVideoPlayInfoFieldBuilder().getBuilder();
      }
      public VideoPlayInfoVOOrBuilder getVideoPlayInfoOrBuilder() {
        if (videoPlayInfoBuilder_ != null) {
          return videoPlayInfoBuilder_.getMessageOrBuilder();
        } else {
          return videoPlayInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          VideoPlayInfoVO, VideoPlayInfoVO.Builder, VideoPlayInfoVOOrBuilder> 
          getVideoPlayInfoFieldBuilder() {
        if (videoPlayInfoBuilder_ == null) {
          videoPlayInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              VideoPlayInfoVO, VideoPlayInfoVO.Builder, VideoPlayInfoVOOrBuilder>(
                  getVideoPlayInfo(),
                  getParentForChildren(),
                  isClean());
          videoPlayInfo_ = null;
        }
        return videoPlayInfoBuilder_;
      }

      private java.lang.Object markCode_ = "";
      public boolean hasMarkCode() {
        return ((bitField2_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getMarkCode() {
        java.lang.Object ref = markCode_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            markCode_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMarkCodeBytes() {
        java.lang.Object ref = markCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          markCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMarkCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField2_ |= 0x00000008;
        markCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearMarkCode() {
        bitField2_ = (bitField2_ & ~0x00000008);
        markCode_ = getDefaultInstance().getMarkCode();
        onChanged();
        return this;
      }
      public Builder setMarkCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField2_ |= 0x00000008;
        markCode_ = value;
        onChanged();
        return this;
      }

      private int programCount_ ;
      public boolean hasProgramCount() {
        return ((bitField2_ & 0x00000010) == 0x00000010);
      }
      public int getProgramCount() {
        return programCount_;
      }
      public Builder setProgramCount(int value) {
        bitField2_ |= 0x00000010;
        programCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearProgramCount() {
        bitField2_ = (bitField2_ & ~0x00000010);
        programCount_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new LvDrawerItemVO(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_longvideo_SourceInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_longvideo_SourceInfo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_longvideo_VideoDetailVO_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_longvideo_VideoDetailVO_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_longvideo_AlbumDetailVO_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_longvideo_AlbumDetailVO_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_longvideo_VideoPlayInfoVO_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_longvideo_VideoPlayInfoVO_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_longvideo_LvDrawerItemVO_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_longvideo_LvDrawerItemVO_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012'proto/longvideo/pb_lv_drawer_item.proto\022\011longvideo\032!pr" +
      "oto/common/pb_reason_info.proto\"\034\012\012SourceInfo\022\016\012" +
      "\006source\030\001 \001(\011\"\202\003\012\015VideoDetailVO\022\013" +
      "\012\003sid\030\001 \001(\011\022\013\012\003vid\030\002 \001(\011" +
      "\022\015\012\005title\030\003 \001(\011\022\023\012\013contentType" +
      "\030\004 \001(\011\022\016\012\006source\030\005 \001(\011\022\022" +
      "\012\012sourceSite\030\006 \001(\011\022\023\012\013featureType\030" +
      "\007 \001(\005\022\025\012\015sourceAlbumId\030\010 \001(\011\022" +
      "\025\012\015sourceVideoId\030\011 \001(\011\022\027\012\017sourceVid" +
      "eoType\030\012 \001(\005\022\020\012\010headTime\030\013 \001(\005" +
      "\022\020\012\010tailTime\030\014 \001(\005\022\013\012\003url\030" +
      "\015 \001(\011\022\021\012\011payStatus\030\016 \001(\005\022\016" +
      "\012\006supply\030\017 \001(\011\022\022\012\012relateType\030\020 " +
      "\001(\011\022\023\012\013relateStart\030\021 \001(\003\022\021\012" +
      "\011relateEnd\030\022 \001(\003\022\020\012\010duration\030\023 \001" +
      "(\005\022\021\012\011watchTime\030\024 \001(\003\"\243\001\012\015Al" +
      "bumDetailVO\022\013\012\003sid\030\001 \001(\011\022\023\012\013cont" +
      "entType\030\002 \001(\011\022\027\012\017contentTypeName\030\003 " +
      "\001(\011\022\015\012\005title\030\004 \001(\011\022\016\012\006sour" +
      "ce\030\005 \001(\011\022\023\012\013information\030\006 \001(\011" +
      "\022\025\012\015verticalImage\030\007 \001(\011\022\014\012\004tags" +
      "\030\010 \003(\011\"\267\001\012\017VideoPlayInfoVO\022\012\012\002i" +
      "d\030\001 \001(\011\022\017\012\007videoId\030\002 \001(\011\022\025" +
      "\012\015sourceAlbumId\030\003 \001(\011\022\027\012\017sourceVideoTy" +
      "pe\030\004 \001(\005\022\016\012\006source\030\005 \001(\011\022\022" +
      "\012\012sourceSite\030\006 \001(\011\022\013\012\003url\030\007 \001" +
      "(\011\022\023\012\013relateStart\030\010 \001(\003\022\021\012\011re" +
      "lateEnd\030\011 \001(\003\"\213\014\012\016LvDrawerItemVO\022\015" +
      "\012\005title\030\001 \001(\011\022\022\012\012showSwitch\030\002 " +
      "\001(\005\022\024\012\014itemDuration\030\003 \001(\005\022\023\012" +
      "\013contentType\030\004 \001(\011\022\020\012\010linkType\030\005 " +
      "\001(\005\022\021\012\011linkValue\030\006 \001(\011\022\016\012\006" +
      "imgUrl\030\007 \001(\011\022\022\012\012darkImgUrl\030\010 \001(\011" +
      "\022\016\012\006gifUrl\030\011 \001(\011\022\023\012\013imageSwitch" +
      "\030\012 \001(\005\022\020\012\010isUpdate\030\013 \001(\005\022\026" +
      "\012\016dynamicWebpUrl\030\014 \001(\011\022\024\012\014staticImgUrl" +
      "\030\015 \001(\011\022\025\012\015recommendInfo\030\016 \001(\011" +
      "\022\031\012\021recommendInfoType\030\017 \001(\011\022\035\012\025r" +
      "ecommendInfoIconType\030\020 \001(\011\022\027\012\017recommendInfoD" +
      "p\030\021 \001(\011\022\023\012\013markCodeUrl\030\022 \001(\011\022" +
      "\023\012\013markCodePos\030\023 \001(\005\022\023\012\013pursuitType" +
      "\030\024 \001(\011\022\024\012\014verticalIcon\030\025 \001(\011\022" +
      "\026\012\016horizontalIcon\030\026 \001(\011\022\027\012\017contentT" +
      "ypeName\030\027 \001(\011\022\017\012\007showMsg\030\030 \001(\011" +
      "\022\024\012\014baseImgColor\030\031 \001(\011\022\026\012\016dislik" +
      "eReasons\030\032 \003(\011\0223\012\030multiLevelDislikeReasons\030" +
      "\033 \003(\0132\021.common.ReasonObj\022\023\012\013featureType\030" +
      "\034 \001(\005\022\021\012\011payStatus\030\035 \001(\005\022\017" +
      "\012\007vipType\030\036 \001(\005\022\016\012\006source\030\037 \001" +
      "(\011\022-\012\013videoDetail\030  \001(\0132\030.longvideo.VideoDet" +
      "ailVO\022-\012\013albumDetail\030! \001(\0132\030.longvideo.AlbumDet" +
      "ailVO\022\020\012\010watchEid\030\" \001(\011\022\021\012\011watchTi" +
      "me\030# \001(\003\022\021\012\011startTime\030$ \001(\011\022\017" +
      "\012\007endTime\030% \001(\011\022\021\012\011watchType\030& \001(" +
      "\005\022\022\012\012relateType\030' \001(\005\022\020\012\010deepLin" +
      "k\030( \001(\011\022\020\012\010aiSource\030) \001(\005\022\025\012" +
      "\015hitStrategyId\030* \001(\011\022\031\012\021itemHitStrategyId" +
      "\030+ \001(\011\022\014\012\004area\030, \001(\011\022\014\012\004ye" +
      "ar\030- \001(\005\022\016\012\006raceId\030. \001(\005\022\022\012" +
      "\012raceItemId\030/ \001(\005\022\027\012\017chaseSourceType\0300 " +
      "\001(\005\022\027\012\017allowChaseAlbum\0301 \001(\005\022\030\012" +
      "\020chaseAlbumStatus\0302 \001(\005\022\024\012\014pictureRatio\0303" +
      " \001(\011\022\026\012\016favoriteStatus\0304 \001(\010\022\023\012" +
      "\013description\0305 \001(\011\022\022\012\012buttonText\0306 \001(" +
      "\011\022\024\012\014buttonStatus\0307 \001(\005\022\021\012\011direc" +
      "tors\0308 \001(\011\022\015\012\005stars\0309 \001(\011\022\021\012" +
      "\011algSource\030: \001(\011\022)\012\012sourceList\030; \003(\0132" +
      "\025.longvideo.SourceInfo\022\017\012\007btnText\030< \001(\011\022" +
      "\022\012\012jumpTarget\030= \001(\005\022\017\012\007jumpEid\030> " +
      "\001(\011\022\022\012\012virtualSid\030? \001(\011\022\016\012\006cm" +
      "tCnt\030@ \001(\005\022\016\012\006webUrl\030A \001(\011\022\016\012" +
      "\006status\030B \001(\005\0221\012\015videoPlayInfo\030C \001(\0132" +
      "\032.longvideo.VideoPlayInfoVO\022\020\012\010markCode\030D \001(" +
      "\011\022\024\012\014programCount\030E \001(\005B/\012\035com.heytap." +
      "video.pb.longvideoB\016PbLvDrawerItem"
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
          com.heytap.video.pb.common.PbReasonInfo.getDescriptor(),
        }, assigner);
    internal_static_longvideo_SourceInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_longvideo_SourceInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_longvideo_SourceInfo_descriptor,
        new java.lang.String[] { "Source", });
    internal_static_longvideo_VideoDetailVO_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_longvideo_VideoDetailVO_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_longvideo_VideoDetailVO_descriptor,
        new java.lang.String[] { "Sid", "Vid", "Title", "ContentType", "Source", "SourceSite", "FeatureType", "SourceAlbumId", "SourceVideoId", "SourceVideoType", "HeadTime", "TailTime", "Url", "PayStatus", "Supply", "RelateType", "RelateStart", "RelateEnd", "Duration", "WatchTime", });
    internal_static_longvideo_AlbumDetailVO_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_longvideo_AlbumDetailVO_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_longvideo_AlbumDetailVO_descriptor,
        new java.lang.String[] { "Sid", "ContentType", "ContentTypeName", "Title", "Source", "Information", "VerticalImage", "Tags", });
    internal_static_longvideo_VideoPlayInfoVO_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_longvideo_VideoPlayInfoVO_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_longvideo_VideoPlayInfoVO_descriptor,
        new java.lang.String[] { "Id", "VideoId", "SourceAlbumId", "SourceVideoType", "Source", "SourceSite", "Url", "RelateStart", "RelateEnd", });
    internal_static_longvideo_LvDrawerItemVO_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_longvideo_LvDrawerItemVO_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_longvideo_LvDrawerItemVO_descriptor,
        new java.lang.String[] { "Title", "ShowSwitch", "ItemDuration", "ContentType", "LinkType", "LinkValue", "ImgUrl", "DarkImgUrl", "GifUrl", "ImageSwitch", "IsUpdate", "DynamicWebpUrl", "StaticImgUrl", "RecommendInfo", "RecommendInfoType", "RecommendInfoIconType", "RecommendInfoDp", "MarkCodeUrl", "MarkCodePos", "PursuitType", "VerticalIcon", "HorizontalIcon", "ContentTypeName", "ShowMsg", "BaseImgColor", "DislikeReasons", "MultiLevelDislikeReasons", "FeatureType", "PayStatus", "VipType", "Source", "VideoDetail", "AlbumDetail", "WatchEid", "WatchTime", "StartTime", "EndTime", "WatchType", "RelateType", "DeepLink", "AiSource", "HitStrategyId", "ItemHitStrategyId", "Area", "Year", "RaceId", "RaceItemId", "ChaseSourceType", "AllowChaseAlbum", "ChaseAlbumStatus", "PictureRatio", "FavoriteStatus", "Description", "ButtonText", "ButtonStatus", "Directors", "Stars", "AlgSource", "SourceList", "BtnText", "JumpTarget", "JumpEid", "VirtualSid", "CmtCnt", "WebUrl", "Status", "VideoPlayInfo", "MarkCode", "ProgramCount", });
    com.heytap.video.pb.common.PbReasonInfo.getDescriptor();
  }
}
