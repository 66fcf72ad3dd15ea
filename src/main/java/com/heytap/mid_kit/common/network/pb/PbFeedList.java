package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_feed_list.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbFeedList.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read, typed as the callers store them; numbers are in the order listed.
public final class PbFeedList {
  private PbFeedList() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface LongContentSourceOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString getSourceBytes();
  }
  public static final class LongContentSource extends com.google.protobuf.GeneratedMessage implements LongContentSourceOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final LongContentSource defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object source_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int SOURCE_FIELD_NUMBER = 1;

    private LongContentSource(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private LongContentSource(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static LongContentSource getDefaultInstance() {
      return defaultInstance;
    }

    public LongContentSource getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private LongContentSource(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              source_ = input.readBytes();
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
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_fieldAccessorTable.ensureFieldAccessorsInitialized(LongContentSource.class, LongContentSource.Builder.class);
    }

    public static com.google.protobuf.Parser<LongContentSource> PARSER = new com.google.protobuf.AbstractParser<LongContentSource>() {
      public LongContentSource parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new LongContentSource(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<LongContentSource> getParserForType() {
      return PARSER;
    }

    public boolean hasSource() {
      return ((bitField0_ & 0x1L) == 0x1L);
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

    private void initFields() {
      source_ = "";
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
        output.writeBytes(1, getSourceBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getSourceBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static LongContentSource parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LongContentSource parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LongContentSource parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LongContentSource parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LongContentSource parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LongContentSource parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LongContentSource parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LongContentSource parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LongContentSource parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LongContentSource parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(LongContentSource prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements LongContentSourceOrBuilder {
      private long bitField0_;
      private java.lang.Object source_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_fieldAccessorTable.ensureFieldAccessorsInitialized(LongContentSource.class, LongContentSource.Builder.class);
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
        source_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_descriptor;
      }
      public LongContentSource getDefaultInstanceForType() {
        return LongContentSource.getDefaultInstance();
      }
      public LongContentSource build() {
        LongContentSource result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public LongContentSource buildPartial() {
        LongContentSource result = new LongContentSource(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.source_ = source_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LongContentSource) {
          return mergeFrom((LongContentSource) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(LongContentSource other) {
        if (other == LongContentSource.getDefaultInstance()) {
          return this;
        }
        if (other.hasSource()) {
          bitField0_ |= 0x1L;
          source_ = other.source_;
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
        LongContentSource parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (LongContentSource) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasSource() {
        return ((bitField0_ & 0x1L) == 0x1L);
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
        bitField0_ |= 0x1L;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x1L);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new LongContentSource(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoDetailOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasVid();
    java.lang.String getVid();
    com.google.protobuf.ByteString getVidBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString getTitleBytes();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString getSourceBytes();
    boolean hasSourceSite();
    java.lang.String getSourceSite();
    com.google.protobuf.ByteString getSourceSiteBytes();
    boolean hasFeatureType();
    int getFeatureType();
    boolean hasSourceAlbumId();
    java.lang.String getSourceAlbumId();
    com.google.protobuf.ByteString getSourceAlbumIdBytes();
    boolean hasSourceVideoId();
    java.lang.String getSourceVideoId();
    com.google.protobuf.ByteString getSourceVideoIdBytes();
    boolean hasSourceVideoType();
    int getSourceVideoType();
    boolean hasRelateType();
    java.lang.String getRelateType();
    com.google.protobuf.ByteString getRelateTypeBytes();
    boolean hasRelateStart();
    long getRelateStart();
    boolean hasRelateEnd();
    long getRelateEnd();
    java.util.List<java.lang.String> getDislikeReasonsList();
    int getDislikeReasonsCount();
    java.lang.String getDislikeReasons(int index);
    com.google.protobuf.ByteString getDislikeReasonsBytes(int index);
  }
  public static final class VideoDetail extends com.google.protobuf.GeneratedMessage implements VideoDetailOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final VideoDetail defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object vid_;
    private java.lang.Object title_;
    private java.lang.Object source_;
    private java.lang.Object sourceSite_;
    private int featureType_;
    private java.lang.Object sourceAlbumId_;
    private java.lang.Object sourceVideoId_;
    private int sourceVideoType_;
    private java.lang.Object relateType_;
    private long relateStart_;
    private long relateEnd_;
    private java.util.List<java.lang.String> dislikeReasons_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int VID_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int SOURCE_FIELD_NUMBER = 3;
    public static final int SOURCE_SITE_FIELD_NUMBER = 4;
    public static final int FEATURE_TYPE_FIELD_NUMBER = 5;
    public static final int SOURCE_ALBUM_ID_FIELD_NUMBER = 6;
    public static final int SOURCE_VIDEO_ID_FIELD_NUMBER = 7;
    public static final int SOURCE_VIDEO_TYPE_FIELD_NUMBER = 8;
    public static final int RELATE_TYPE_FIELD_NUMBER = 9;
    public static final int RELATE_START_FIELD_NUMBER = 10;
    public static final int RELATE_END_FIELD_NUMBER = 11;
    public static final int DISLIKE_REASONS_FIELD_NUMBER = 12;

    private VideoDetail(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private VideoDetail(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static VideoDetail getDefaultInstance() {
      return defaultInstance;
    }

    public VideoDetail getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private VideoDetail(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              vid_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              title_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              source_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              sourceSite_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              featureType_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              sourceAlbumId_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x40L;
              sourceVideoId_ = input.readBytes();
              break;
            }
            case 64: {
              bitField0_ |= 0x80L;
              sourceVideoType_ = input.readInt32();
              break;
            }
            case 74: {
              bitField0_ |= 0x100L;
              relateType_ = input.readBytes();
              break;
            }
            case 80: {
              bitField0_ |= 0x200L;
              relateStart_ = input.readInt64();
              break;
            }
            case 88: {
              bitField0_ |= 0x400L;
              relateEnd_ = input.readInt64();
              break;
            }
            case 98: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                dislikeReasons_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x1L;
              }
              dislikeReasons_.add(input.readBytes().toStringUtf8());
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
          dislikeReasons_ = java.util.Collections.unmodifiableList(dislikeReasons_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoDetail.class, VideoDetail.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoDetail> PARSER = new com.google.protobuf.AbstractParser<VideoDetail>() {
      public VideoDetail parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoDetail(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoDetail> getParserForType() {
      return PARSER;
    }

    public boolean hasVid() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getVid() {
      java.lang.Object ref = vid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        vid_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVidBytes() {
      java.lang.Object ref = vid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        vid_ = b;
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
    public boolean hasSource() {
      return ((bitField0_ & 0x4L) == 0x4L);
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
    public boolean hasSourceSite() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getSourceSite() {
      java.lang.Object ref = sourceSite_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sourceSite_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSourceSiteBytes() {
      java.lang.Object ref = sourceSite_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        sourceSite_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasFeatureType() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getFeatureType() {
      return featureType_;
    }
    public boolean hasSourceAlbumId() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getSourceAlbumId() {
      java.lang.Object ref = sourceAlbumId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sourceAlbumId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSourceAlbumIdBytes() {
      java.lang.Object ref = sourceAlbumId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        sourceAlbumId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSourceVideoId() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getSourceVideoId() {
      java.lang.Object ref = sourceVideoId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sourceVideoId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSourceVideoIdBytes() {
      java.lang.Object ref = sourceVideoId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        sourceVideoId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSourceVideoType() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public int getSourceVideoType() {
      return sourceVideoType_;
    }
    public boolean hasRelateType() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getRelateType() {
      java.lang.Object ref = relateType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        relateType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getRelateTypeBytes() {
      java.lang.Object ref = relateType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        relateType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasRelateStart() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public long getRelateStart() {
      return relateStart_;
    }
    public boolean hasRelateEnd() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public long getRelateEnd() {
      return relateEnd_;
    }
    public java.util.List<java.lang.String> getDislikeReasonsList() {
      return dislikeReasons_;
    }
    public int getDislikeReasonsCount() {
      return dislikeReasons_.size();
    }
    public java.lang.String getDislikeReasons(int index) {
      return dislikeReasons_.get(index);
    }
    public com.google.protobuf.ByteString getDislikeReasonsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(dislikeReasons_.get(index));
    }

    private void initFields() {
      vid_ = "";
      title_ = "";
      source_ = "";
      sourceSite_ = "";
      featureType_ = 0;
      sourceAlbumId_ = "";
      sourceVideoId_ = "";
      sourceVideoType_ = 0;
      relateType_ = "";
      relateStart_ = 0L;
      relateEnd_ = 0L;
      dislikeReasons_ = java.util.Collections.emptyList();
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
        output.writeBytes(1, getVidBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getTitleBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getSourceBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getSourceSiteBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, featureType_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getSourceAlbumIdBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(7, getSourceVideoIdBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeInt32(8, sourceVideoType_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(9, getRelateTypeBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeInt64(10, relateStart_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeInt64(11, relateEnd_);
      }
      for (int i = 0; i < dislikeReasons_.size(); i++) {
        output.writeBytes(12, com.google.protobuf.ByteString.copyFromUtf8(dislikeReasons_.get(i)));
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getVidBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getTitleBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getSourceBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getSourceSiteBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, featureType_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getSourceAlbumIdBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getSourceVideoIdBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, sourceVideoType_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getRelateTypeBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(10, relateStart_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(11, relateEnd_);
      }
      for (int i = 0; i < dislikeReasons_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, com.google.protobuf.ByteString.copyFromUtf8(dislikeReasons_.get(i)));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static VideoDetail parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoDetail parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoDetail parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoDetail parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoDetail parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoDetail parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoDetail parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoDetail parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoDetail parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoDetail parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(VideoDetail prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements VideoDetailOrBuilder {
      private long bitField0_;
      private java.lang.Object vid_ = "";
      private java.lang.Object title_ = "";
      private java.lang.Object source_ = "";
      private java.lang.Object sourceSite_ = "";
      private int featureType_;
      private java.lang.Object sourceAlbumId_ = "";
      private java.lang.Object sourceVideoId_ = "";
      private int sourceVideoType_;
      private java.lang.Object relateType_ = "";
      private long relateStart_;
      private long relateEnd_;
      private java.util.List<java.lang.String> dislikeReasons_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoDetail.class, VideoDetail.Builder.class);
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
        vid_ = "";
        title_ = "";
        source_ = "";
        sourceSite_ = "";
        featureType_ = 0;
        sourceAlbumId_ = "";
        sourceVideoId_ = "";
        sourceVideoType_ = 0;
        relateType_ = "";
        relateStart_ = 0L;
        relateEnd_ = 0L;
        dislikeReasons_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_descriptor;
      }
      public VideoDetail getDefaultInstanceForType() {
        return VideoDetail.getDefaultInstance();
      }
      public VideoDetail build() {
        VideoDetail result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public VideoDetail buildPartial() {
        VideoDetail result = new VideoDetail(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.vid_ = vid_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.sourceSite_ = sourceSite_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.featureType_ = featureType_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.sourceAlbumId_ = sourceAlbumId_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.sourceVideoId_ = sourceVideoId_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.sourceVideoType_ = sourceVideoType_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.relateType_ = relateType_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.relateStart_ = relateStart_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.relateEnd_ = relateEnd_;
        if (((bitField0_ & 0x800L) == 0x800L)) {
          dislikeReasons_ = java.util.Collections.unmodifiableList(dislikeReasons_);
          bitField0_ = (bitField0_ & ~0x800L);
        }
        result.dislikeReasons_ = dislikeReasons_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoDetail) {
          return mergeFrom((VideoDetail) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(VideoDetail other) {
        if (other == VideoDetail.getDefaultInstance()) {
          return this;
        }
        if (other.hasVid()) {
          bitField0_ |= 0x1L;
          vid_ = other.vid_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x2L;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x4L;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasSourceSite()) {
          bitField0_ |= 0x8L;
          sourceSite_ = other.sourceSite_;
          onChanged();
        }
        if (other.hasFeatureType()) {
          setFeatureType(other.getFeatureType());
        }
        if (other.hasSourceAlbumId()) {
          bitField0_ |= 0x20L;
          sourceAlbumId_ = other.sourceAlbumId_;
          onChanged();
        }
        if (other.hasSourceVideoId()) {
          bitField0_ |= 0x40L;
          sourceVideoId_ = other.sourceVideoId_;
          onChanged();
        }
        if (other.hasSourceVideoType()) {
          setSourceVideoType(other.getSourceVideoType());
        }
        if (other.hasRelateType()) {
          bitField0_ |= 0x100L;
          relateType_ = other.relateType_;
          onChanged();
        }
        if (other.hasRelateStart()) {
          setRelateStart(other.getRelateStart());
        }
        if (other.hasRelateEnd()) {
          setRelateEnd(other.getRelateEnd());
        }
        if (!other.dislikeReasons_.isEmpty()) {
          ensureDislikeReasonsIsMutable();
          dislikeReasons_.addAll(other.dislikeReasons_);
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
        VideoDetail parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoDetail) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasVid() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getVid() {
        java.lang.Object ref = vid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          vid_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVidBytes() {
        java.lang.Object ref = vid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          vid_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        vid_ = value;
        onChanged();
        return this;
      }
      public Builder setVidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        vid_ = value;
        onChanged();
        return this;
      }
      public Builder clearVid() {
        bitField0_ = (bitField0_ & ~0x1L);
        vid_ = getDefaultInstance().getVid();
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
      public boolean hasSource() {
        return ((bitField0_ & 0x4L) == 0x4L);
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
        bitField0_ |= 0x4L;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x4L);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public boolean hasSourceSite() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getSourceSite() {
        java.lang.Object ref = sourceSite_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sourceSite_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSourceSiteBytes() {
        java.lang.Object ref = sourceSite_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          sourceSite_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSourceSite(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        sourceSite_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceSiteBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        sourceSite_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceSite() {
        bitField0_ = (bitField0_ & ~0x8L);
        sourceSite_ = getDefaultInstance().getSourceSite();
        onChanged();
        return this;
      }
      public boolean hasFeatureType() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getFeatureType() {
        return featureType_;
      }
      public Builder setFeatureType(int value) {
        bitField0_ |= 0x10L;
        featureType_ = value;
        onChanged();
        return this;
      }
      public Builder clearFeatureType() {
        bitField0_ = (bitField0_ & ~0x10L);
        featureType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasSourceAlbumId() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getSourceAlbumId() {
        java.lang.Object ref = sourceAlbumId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sourceAlbumId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSourceAlbumIdBytes() {
        java.lang.Object ref = sourceAlbumId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          sourceAlbumId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSourceAlbumId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        sourceAlbumId_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceAlbumIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        sourceAlbumId_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceAlbumId() {
        bitField0_ = (bitField0_ & ~0x20L);
        sourceAlbumId_ = getDefaultInstance().getSourceAlbumId();
        onChanged();
        return this;
      }
      public boolean hasSourceVideoId() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getSourceVideoId() {
        java.lang.Object ref = sourceVideoId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sourceVideoId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSourceVideoIdBytes() {
        java.lang.Object ref = sourceVideoId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          sourceVideoId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSourceVideoId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        sourceVideoId_ = value;
        onChanged();
        return this;
      }
      public Builder setSourceVideoIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        sourceVideoId_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceVideoId() {
        bitField0_ = (bitField0_ & ~0x40L);
        sourceVideoId_ = getDefaultInstance().getSourceVideoId();
        onChanged();
        return this;
      }
      public boolean hasSourceVideoType() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public int getSourceVideoType() {
        return sourceVideoType_;
      }
      public Builder setSourceVideoType(int value) {
        bitField0_ |= 0x80L;
        sourceVideoType_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceVideoType() {
        bitField0_ = (bitField0_ & ~0x80L);
        sourceVideoType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasRelateType() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getRelateType() {
        java.lang.Object ref = relateType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          relateType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getRelateTypeBytes() {
        java.lang.Object ref = relateType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          relateType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setRelateType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        relateType_ = value;
        onChanged();
        return this;
      }
      public Builder setRelateTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        relateType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateType() {
        bitField0_ = (bitField0_ & ~0x100L);
        relateType_ = getDefaultInstance().getRelateType();
        onChanged();
        return this;
      }
      public boolean hasRelateStart() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public long getRelateStart() {
        return relateStart_;
      }
      public Builder setRelateStart(long value) {
        bitField0_ |= 0x200L;
        relateStart_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateStart() {
        bitField0_ = (bitField0_ & ~0x200L);
        relateStart_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasRelateEnd() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public long getRelateEnd() {
        return relateEnd_;
      }
      public Builder setRelateEnd(long value) {
        bitField0_ |= 0x400L;
        relateEnd_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateEnd() {
        bitField0_ = (bitField0_ & ~0x400L);
        relateEnd_ = 0L;
        onChanged();
        return this;
      }
      private void ensureDislikeReasonsIsMutable() {
        if (!((bitField0_ & 0x800L) == 0x800L)) {
          dislikeReasons_ = new java.util.ArrayList<java.lang.String>(dislikeReasons_);
          bitField0_ |= 0x800L;
        }
      }
      public java.util.List<java.lang.String> getDislikeReasonsList() {
        return java.util.Collections.unmodifiableList(dislikeReasons_);
      }
      public int getDislikeReasonsCount() {
        return dislikeReasons_.size();
      }
      public java.lang.String getDislikeReasons(int index) {
        return dislikeReasons_.get(index);
      }
      public com.google.protobuf.ByteString getDislikeReasonsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(dislikeReasons_.get(index));
      }
      public Builder setDislikeReasons(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDislikeReasonsIsMutable();
        dislikeReasons_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addDislikeReasons(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDislikeReasonsIsMutable();
        dislikeReasons_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllDislikeReasons(java.lang.Iterable<? extends java.lang.String> values) {
        ensureDislikeReasonsIsMutable();
        for (java.lang.String value : values) {
          dislikeReasons_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearDislikeReasons() {
        dislikeReasons_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x800L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoDetail(true);
      defaultInstance.initFields();
    }
  }

  public interface ExtraJumpInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasBtnText();
    java.lang.String getBtnText();
    com.google.protobuf.ByteString getBtnTextBytes();
    boolean hasJumpTarget();
    int getJumpTarget();
    boolean hasEid();
    java.lang.String getEid();
    com.google.protobuf.ByteString getEidBytes();
  }
  public static final class ExtraJumpInfo extends com.google.protobuf.GeneratedMessage implements ExtraJumpInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final ExtraJumpInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object btnText_;
    private int jumpTarget_;
    private java.lang.Object eid_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int BTN_TEXT_FIELD_NUMBER = 1;
    public static final int JUMP_TARGET_FIELD_NUMBER = 2;
    public static final int EID_FIELD_NUMBER = 3;

    private ExtraJumpInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private ExtraJumpInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static ExtraJumpInfo getDefaultInstance() {
      return defaultInstance;
    }

    public ExtraJumpInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private ExtraJumpInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              btnText_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              jumpTarget_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              eid_ = input.readBytes();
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
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ExtraJumpInfo.class, ExtraJumpInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<ExtraJumpInfo> PARSER = new com.google.protobuf.AbstractParser<ExtraJumpInfo>() {
      public ExtraJumpInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new ExtraJumpInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ExtraJumpInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasBtnText() {
      return ((bitField0_ & 0x1L) == 0x1L);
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
    public boolean hasJumpTarget() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public int getJumpTarget() {
      return jumpTarget_;
    }
    public boolean hasEid() {
      return ((bitField0_ & 0x4L) == 0x4L);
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

    private void initFields() {
      btnText_ = "";
      jumpTarget_ = 0;
      eid_ = "";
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
        output.writeBytes(1, getBtnTextBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt32(2, jumpTarget_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getEidBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getBtnTextBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, jumpTarget_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getEidBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ExtraJumpInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ExtraJumpInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExtraJumpInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ExtraJumpInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExtraJumpInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ExtraJumpInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ExtraJumpInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ExtraJumpInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ExtraJumpInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ExtraJumpInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(ExtraJumpInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ExtraJumpInfoOrBuilder {
      private long bitField0_;
      private java.lang.Object btnText_ = "";
      private int jumpTarget_;
      private java.lang.Object eid_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ExtraJumpInfo.class, ExtraJumpInfo.Builder.class);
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
        btnText_ = "";
        jumpTarget_ = 0;
        eid_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_descriptor;
      }
      public ExtraJumpInfo getDefaultInstanceForType() {
        return ExtraJumpInfo.getDefaultInstance();
      }
      public ExtraJumpInfo build() {
        ExtraJumpInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public ExtraJumpInfo buildPartial() {
        ExtraJumpInfo result = new ExtraJumpInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.btnText_ = btnText_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.jumpTarget_ = jumpTarget_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.eid_ = eid_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ExtraJumpInfo) {
          return mergeFrom((ExtraJumpInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(ExtraJumpInfo other) {
        if (other == ExtraJumpInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasBtnText()) {
          bitField0_ |= 0x1L;
          btnText_ = other.btnText_;
          onChanged();
        }
        if (other.hasJumpTarget()) {
          setJumpTarget(other.getJumpTarget());
        }
        if (other.hasEid()) {
          bitField0_ |= 0x4L;
          eid_ = other.eid_;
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
        ExtraJumpInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ExtraJumpInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasBtnText() {
        return ((bitField0_ & 0x1L) == 0x1L);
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
        bitField0_ |= 0x1L;
        btnText_ = value;
        onChanged();
        return this;
      }
      public Builder setBtnTextBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        btnText_ = value;
        onChanged();
        return this;
      }
      public Builder clearBtnText() {
        bitField0_ = (bitField0_ & ~0x1L);
        btnText_ = getDefaultInstance().getBtnText();
        onChanged();
        return this;
      }
      public boolean hasJumpTarget() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public int getJumpTarget() {
        return jumpTarget_;
      }
      public Builder setJumpTarget(int value) {
        bitField0_ |= 0x2L;
        jumpTarget_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpTarget() {
        bitField0_ = (bitField0_ & ~0x2L);
        jumpTarget_ = 0;
        onChanged();
        return this;
      }
      public boolean hasEid() {
        return ((bitField0_ & 0x4L) == 0x4L);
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
        bitField0_ |= 0x4L;
        eid_ = value;
        onChanged();
        return this;
      }
      public Builder setEidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        eid_ = value;
        onChanged();
        return this;
      }
      public Builder clearEid() {
        bitField0_ = (bitField0_ & ~0x4L);
        eid_ = getDefaultInstance().getEid();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new ExtraJumpInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface LongVideoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString getTitleBytes();
    boolean hasCopyrightCode();
    java.lang.String getCopyrightCode();
    com.google.protobuf.ByteString getCopyrightCodeBytes();
    boolean hasContentType();
    java.lang.String getContentType();
    com.google.protobuf.ByteString getContentTypeBytes();
    boolean hasEid();
    java.lang.String getEid();
    com.google.protobuf.ByteString getEidBytes();
    boolean hasDescription();
    java.lang.String getDescription();
    com.google.protobuf.ByteString getDescriptionBytes();
    boolean hasProgramInfo();
    java.lang.String getProgramInfo();
    com.google.protobuf.ByteString getProgramInfoBytes();
    boolean hasArea();
    java.lang.String getArea();
    com.google.protobuf.ByteString getAreaBytes();
    boolean hasYear();
    java.lang.String getYear();
    com.google.protobuf.ByteString getYearBytes();
    boolean hasDirectors();
    java.lang.String getDirectors();
    com.google.protobuf.ByteString getDirectorsBytes();
    boolean hasStars();
    java.lang.String getStars();
    com.google.protobuf.ByteString getStarsBytes();
    boolean hasLanguages();
    java.lang.String getLanguages();
    com.google.protobuf.ByteString getLanguagesBytes();
    boolean hasSourceScore();
    float getSourceScore();
    boolean hasMarkCodeUrl();
    java.lang.String getMarkCodeUrl();
    com.google.protobuf.ByteString getMarkCodeUrlBytes();
    boolean hasPayStatus();
    int getPayStatus();
    java.util.List<java.lang.String> getVerticalIconList();
    int getVerticalIconCount();
    java.lang.String getVerticalIcon(int index);
    com.google.protobuf.ByteString getVerticalIconBytes(int index);
    java.util.List<java.lang.String> getHorizontalIconList();
    int getHorizontalIconCount();
    java.lang.String getHorizontalIcon(int index);
    com.google.protobuf.ByteString getHorizontalIconBytes(int index);
    boolean hasAlgSource();
    java.lang.String getAlgSource();
    com.google.protobuf.ByteString getAlgSourceBytes();
    java.util.List<LongContentSource> getSourceListList();
    int getSourceListCount();
    LongContentSource getSourceList(int index);
    java.util.List<? extends LongContentSourceOrBuilder> getSourceListOrBuilderList();
    LongContentSourceOrBuilder getSourceListOrBuilder(int index);
    boolean hasSid();
    java.lang.String getSid();
    com.google.protobuf.ByteString getSidBytes();
    boolean hasVideoDetail();
    VideoDetail getVideoDetail();
    VideoDetailOrBuilder getVideoDetailOrBuilder();
    boolean hasRecommendInfo();
    java.lang.String getRecommendInfo();
    com.google.protobuf.ByteString getRecommendInfoBytes();
    java.util.List<java.lang.String> getCoverImageList();
    int getCoverImageCount();
    java.lang.String getCoverImage(int index);
    com.google.protobuf.ByteString getCoverImageBytes(int index);
    boolean hasExtraJumpInfo();
    ExtraJumpInfo getExtraJumpInfo();
    ExtraJumpInfoOrBuilder getExtraJumpInfoOrBuilder();
    boolean hasVirtualSid();
    java.lang.String getVirtualSid();
    com.google.protobuf.ByteString getVirtualSidBytes();
    boolean hasTags();
    java.lang.String getTags();
    com.google.protobuf.ByteString getTagsBytes();
    boolean hasCmtCnt();
    int getCmtCnt();
    boolean hasAllowChaseAlbum();
    int getAllowChaseAlbum();
    boolean hasChaseAlbumStatus();
    int getChaseAlbumStatus();
    boolean hasAlbumFeatureType();
    int getAlbumFeatureType();
    boolean hasWebUrl();
    java.lang.String getWebUrl();
    com.google.protobuf.ByteString getWebUrlBytes();
    boolean hasDeepLink();
    java.lang.String getDeepLink();
    com.google.protobuf.ByteString getDeepLinkBytes();
  }
  public static final class LongVideo extends com.google.protobuf.GeneratedMessage implements LongVideoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final LongVideo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object title_;
    private java.lang.Object copyrightCode_;
    private java.lang.Object contentType_;
    private java.lang.Object eid_;
    private java.lang.Object description_;
    private java.lang.Object programInfo_;
    private java.lang.Object area_;
    private java.lang.Object year_;
    private java.lang.Object directors_;
    private java.lang.Object stars_;
    private java.lang.Object languages_;
    private float sourceScore_;
    private java.lang.Object markCodeUrl_;
    private int payStatus_;
    private java.util.List<java.lang.String> verticalIcon_;
    private java.util.List<java.lang.String> horizontalIcon_;
    private java.lang.Object algSource_;
    private java.util.List<LongContentSource> sourceList_;
    private java.lang.Object sid_;
    private VideoDetail videoDetail_;
    private java.lang.Object recommendInfo_;
    private java.util.List<java.lang.String> coverImage_;
    private ExtraJumpInfo extraJumpInfo_;
    private java.lang.Object virtualSid_;
    private java.lang.Object tags_;
    private int cmtCnt_;
    private int allowChaseAlbum_;
    private int chaseAlbumStatus_;
    private int albumFeatureType_;
    private java.lang.Object webUrl_;
    private java.lang.Object deepLink_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int COPYRIGHT_CODE_FIELD_NUMBER = 3;
    public static final int CONTENT_TYPE_FIELD_NUMBER = 4;
    public static final int EID_FIELD_NUMBER = 5;
    public static final int DESCRIPTION_FIELD_NUMBER = 6;
    public static final int PROGRAM_INFO_FIELD_NUMBER = 7;
    public static final int AREA_FIELD_NUMBER = 8;
    public static final int YEAR_FIELD_NUMBER = 9;
    public static final int DIRECTORS_FIELD_NUMBER = 10;
    public static final int STARS_FIELD_NUMBER = 11;
    public static final int LANGUAGES_FIELD_NUMBER = 12;
    public static final int SOURCE_SCORE_FIELD_NUMBER = 13;
    public static final int MARK_CODE_URL_FIELD_NUMBER = 14;
    public static final int PAY_STATUS_FIELD_NUMBER = 15;
    public static final int VERTICAL_ICON_FIELD_NUMBER = 16;
    public static final int HORIZONTAL_ICON_FIELD_NUMBER = 17;
    public static final int ALG_SOURCE_FIELD_NUMBER = 18;
    public static final int SOURCE_LIST_FIELD_NUMBER = 19;
    public static final int SID_FIELD_NUMBER = 20;
    public static final int VIDEO_DETAIL_FIELD_NUMBER = 21;
    public static final int RECOMMEND_INFO_FIELD_NUMBER = 22;
    public static final int COVER_IMAGE_FIELD_NUMBER = 23;
    public static final int EXTRA_JUMP_INFO_FIELD_NUMBER = 24;
    public static final int VIRTUAL_SID_FIELD_NUMBER = 25;
    public static final int TAGS_FIELD_NUMBER = 26;
    public static final int CMT_CNT_FIELD_NUMBER = 27;
    public static final int ALLOW_CHASE_ALBUM_FIELD_NUMBER = 28;
    public static final int CHASE_ALBUM_STATUS_FIELD_NUMBER = 29;
    public static final int ALBUM_FEATURE_TYPE_FIELD_NUMBER = 30;
    public static final int WEB_URL_FIELD_NUMBER = 31;
    public static final int DEEP_LINK_FIELD_NUMBER = 32;

    private LongVideo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private LongVideo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static LongVideo getDefaultInstance() {
      return defaultInstance;
    }

    public LongVideo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private LongVideo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              copyrightCode_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              contentType_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              eid_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              description_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x40L;
              programInfo_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x80L;
              area_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x100L;
              year_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x200L;
              directors_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x400L;
              stars_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x800L;
              languages_ = input.readBytes();
              break;
            }
            case 109: {
              bitField0_ |= 0x1000L;
              sourceScore_ = input.readFloat();
              break;
            }
            case 114: {
              bitField0_ |= 0x2000L;
              markCodeUrl_ = input.readBytes();
              break;
            }
            case 120: {
              bitField0_ |= 0x4000L;
              payStatus_ = input.readInt32();
              break;
            }
            case 130: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                verticalIcon_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x1L;
              }
              verticalIcon_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 138: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                horizontalIcon_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x2L;
              }
              horizontalIcon_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 146: {
              bitField0_ |= 0x8000L;
              algSource_ = input.readBytes();
              break;
            }
            case 154: {
              if ((mutable_bitField0_ & 0x4L) != 0x4L) {
                sourceList_ = new java.util.ArrayList<LongContentSource>();
                mutable_bitField0_ |= 0x4L;
              }
              sourceList_.add(input.readMessage(LongContentSource.PARSER, extensionRegistry));
              break;
            }
            case 162: {
              bitField0_ |= 0x10000L;
              sid_ = input.readBytes();
              break;
            }
            case 170: {
              VideoDetail.Builder subBuilder = null;
              if (((bitField0_ & 0x20000L) == 0x20000L)) {
                subBuilder = videoDetail_.toBuilder();
              }
              videoDetail_ = input.readMessage(VideoDetail.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(videoDetail_);
                videoDetail_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x20000L;
              break;
            }
            case 178: {
              bitField0_ |= 0x40000L;
              recommendInfo_ = input.readBytes();
              break;
            }
            case 186: {
              if ((mutable_bitField0_ & 0x8L) != 0x8L) {
                coverImage_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x8L;
              }
              coverImage_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 194: {
              ExtraJumpInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x80000L) == 0x80000L)) {
                subBuilder = extraJumpInfo_.toBuilder();
              }
              extraJumpInfo_ = input.readMessage(ExtraJumpInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(extraJumpInfo_);
                extraJumpInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x80000L;
              break;
            }
            case 202: {
              bitField0_ |= 0x100000L;
              virtualSid_ = input.readBytes();
              break;
            }
            case 210: {
              bitField0_ |= 0x200000L;
              tags_ = input.readBytes();
              break;
            }
            case 216: {
              bitField0_ |= 0x400000L;
              cmtCnt_ = input.readInt32();
              break;
            }
            case 224: {
              bitField0_ |= 0x800000L;
              allowChaseAlbum_ = input.readInt32();
              break;
            }
            case 232: {
              bitField0_ |= 0x1000000L;
              chaseAlbumStatus_ = input.readInt32();
              break;
            }
            case 240: {
              bitField0_ |= 0x2000000L;
              albumFeatureType_ = input.readInt32();
              break;
            }
            case 250: {
              bitField0_ |= 0x4000000L;
              webUrl_ = input.readBytes();
              break;
            }
            case 258: {
              bitField0_ |= 0x8000000L;
              deepLink_ = input.readBytes();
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
          verticalIcon_ = java.util.Collections.unmodifiableList(verticalIcon_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          horizontalIcon_ = java.util.Collections.unmodifiableList(horizontalIcon_);
        }
        if ((mutable_bitField0_ & 0x4L) == 0x4L) {
          sourceList_ = java.util.Collections.unmodifiableList(sourceList_);
        }
        if ((mutable_bitField0_ & 0x8L) == 0x8L) {
          coverImage_ = java.util.Collections.unmodifiableList(coverImage_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_fieldAccessorTable.ensureFieldAccessorsInitialized(LongVideo.class, LongVideo.Builder.class);
    }

    public static com.google.protobuf.Parser<LongVideo> PARSER = new com.google.protobuf.AbstractParser<LongVideo>() {
      public LongVideo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new LongVideo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<LongVideo> getParserForType() {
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
    public boolean hasCopyrightCode() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getCopyrightCode() {
      java.lang.Object ref = copyrightCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        copyrightCode_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCopyrightCodeBytes() {
      java.lang.Object ref = copyrightCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        copyrightCode_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasContentType() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getContentType() {
      java.lang.Object ref = contentType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        contentType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getContentTypeBytes() {
      java.lang.Object ref = contentType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        contentType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEid() {
      return ((bitField0_ & 0x10L) == 0x10L);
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
    public boolean hasDescription() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getDescription() {
      java.lang.Object ref = description_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        description_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDescriptionBytes() {
      java.lang.Object ref = description_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        description_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasProgramInfo() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getProgramInfo() {
      java.lang.Object ref = programInfo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        programInfo_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getProgramInfoBytes() {
      java.lang.Object ref = programInfo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        programInfo_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasArea() {
      return ((bitField0_ & 0x80L) == 0x80L);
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
      return ((bitField0_ & 0x100L) == 0x100L);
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
    public boolean hasDirectors() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public java.lang.String getDirectors() {
      java.lang.Object ref = directors_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        directors_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDirectorsBytes() {
      java.lang.Object ref = directors_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        directors_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasStars() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public java.lang.String getStars() {
      java.lang.Object ref = stars_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        stars_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getStarsBytes() {
      java.lang.Object ref = stars_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        stars_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasLanguages() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public java.lang.String getLanguages() {
      java.lang.Object ref = languages_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        languages_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getLanguagesBytes() {
      java.lang.Object ref = languages_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        languages_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSourceScore() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public float getSourceScore() {
      return sourceScore_;
    }
    public boolean hasMarkCodeUrl() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public java.lang.String getMarkCodeUrl() {
      java.lang.Object ref = markCodeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        markCodeUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getMarkCodeUrlBytes() {
      java.lang.Object ref = markCodeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        markCodeUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPayStatus() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
    }
    public int getPayStatus() {
      return payStatus_;
    }
    public java.util.List<java.lang.String> getVerticalIconList() {
      return verticalIcon_;
    }
    public int getVerticalIconCount() {
      return verticalIcon_.size();
    }
    public java.lang.String getVerticalIcon(int index) {
      return verticalIcon_.get(index);
    }
    public com.google.protobuf.ByteString getVerticalIconBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(verticalIcon_.get(index));
    }
    public java.util.List<java.lang.String> getHorizontalIconList() {
      return horizontalIcon_;
    }
    public int getHorizontalIconCount() {
      return horizontalIcon_.size();
    }
    public java.lang.String getHorizontalIcon(int index) {
      return horizontalIcon_.get(index);
    }
    public com.google.protobuf.ByteString getHorizontalIconBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(horizontalIcon_.get(index));
    }
    public boolean hasAlgSource() {
      return ((bitField0_ & 0x8000L) == 0x8000L);
    }
    public java.lang.String getAlgSource() {
      java.lang.Object ref = algSource_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        algSource_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAlgSourceBytes() {
      java.lang.Object ref = algSource_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        algSource_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<LongContentSource> getSourceListList() {
      return sourceList_;
    }
    public java.util.List<? extends LongContentSourceOrBuilder> getSourceListOrBuilderList() {
      return sourceList_;
    }
    public int getSourceListCount() {
      return sourceList_.size();
    }
    public LongContentSource getSourceList(int index) {
      return sourceList_.get(index);
    }
    public LongContentSourceOrBuilder getSourceListOrBuilder(int index) {
      return sourceList_.get(index);
    }
    public boolean hasSid() {
      return ((bitField0_ & 0x10000L) == 0x10000L);
    }
    public java.lang.String getSid() {
      java.lang.Object ref = sid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sid_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSidBytes() {
      java.lang.Object ref = sid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        sid_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasVideoDetail() {
      return ((bitField0_ & 0x20000L) == 0x20000L);
    }
    public VideoDetail getVideoDetail() {
      return videoDetail_;
    }
    public VideoDetailOrBuilder getVideoDetailOrBuilder() {
      return videoDetail_;
    }
    public boolean hasRecommendInfo() {
      return ((bitField0_ & 0x40000L) == 0x40000L);
    }
    public java.lang.String getRecommendInfo() {
      java.lang.Object ref = recommendInfo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        recommendInfo_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getRecommendInfoBytes() {
      java.lang.Object ref = recommendInfo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        recommendInfo_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<java.lang.String> getCoverImageList() {
      return coverImage_;
    }
    public int getCoverImageCount() {
      return coverImage_.size();
    }
    public java.lang.String getCoverImage(int index) {
      return coverImage_.get(index);
    }
    public com.google.protobuf.ByteString getCoverImageBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(coverImage_.get(index));
    }
    public boolean hasExtraJumpInfo() {
      return ((bitField0_ & 0x80000L) == 0x80000L);
    }
    public ExtraJumpInfo getExtraJumpInfo() {
      return extraJumpInfo_;
    }
    public ExtraJumpInfoOrBuilder getExtraJumpInfoOrBuilder() {
      return extraJumpInfo_;
    }
    public boolean hasVirtualSid() {
      return ((bitField0_ & 0x100000L) == 0x100000L);
    }
    public java.lang.String getVirtualSid() {
      java.lang.Object ref = virtualSid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        virtualSid_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVirtualSidBytes() {
      java.lang.Object ref = virtualSid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        virtualSid_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTags() {
      return ((bitField0_ & 0x200000L) == 0x200000L);
    }
    public java.lang.String getTags() {
      java.lang.Object ref = tags_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tags_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTagsBytes() {
      java.lang.Object ref = tags_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        tags_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasCmtCnt() {
      return ((bitField0_ & 0x400000L) == 0x400000L);
    }
    public int getCmtCnt() {
      return cmtCnt_;
    }
    public boolean hasAllowChaseAlbum() {
      return ((bitField0_ & 0x800000L) == 0x800000L);
    }
    public int getAllowChaseAlbum() {
      return allowChaseAlbum_;
    }
    public boolean hasChaseAlbumStatus() {
      return ((bitField0_ & 0x1000000L) == 0x1000000L);
    }
    public int getChaseAlbumStatus() {
      return chaseAlbumStatus_;
    }
    public boolean hasAlbumFeatureType() {
      return ((bitField0_ & 0x2000000L) == 0x2000000L);
    }
    public int getAlbumFeatureType() {
      return albumFeatureType_;
    }
    public boolean hasWebUrl() {
      return ((bitField0_ & 0x4000000L) == 0x4000000L);
    }
    public java.lang.String getWebUrl() {
      java.lang.Object ref = webUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        webUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getWebUrlBytes() {
      java.lang.Object ref = webUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        webUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDeepLink() {
      return ((bitField0_ & 0x8000000L) == 0x8000000L);
    }
    public java.lang.String getDeepLink() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        deepLink_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDeepLinkBytes() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        deepLink_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      id_ = "";
      title_ = "";
      copyrightCode_ = "";
      contentType_ = "";
      eid_ = "";
      description_ = "";
      programInfo_ = "";
      area_ = "";
      year_ = "";
      directors_ = "";
      stars_ = "";
      languages_ = "";
      sourceScore_ = 0F;
      markCodeUrl_ = "";
      payStatus_ = 0;
      verticalIcon_ = java.util.Collections.emptyList();
      horizontalIcon_ = java.util.Collections.emptyList();
      algSource_ = "";
      sourceList_ = java.util.Collections.emptyList();
      sid_ = "";
      videoDetail_ = VideoDetail.getDefaultInstance();
      recommendInfo_ = "";
      coverImage_ = java.util.Collections.emptyList();
      extraJumpInfo_ = ExtraJumpInfo.getDefaultInstance();
      virtualSid_ = "";
      tags_ = "";
      cmtCnt_ = 0;
      allowChaseAlbum_ = 0;
      chaseAlbumStatus_ = 0;
      albumFeatureType_ = 0;
      webUrl_ = "";
      deepLink_ = "";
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
        output.writeBytes(3, getCopyrightCodeBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getContentTypeBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getEidBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getDescriptionBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(7, getProgramInfoBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBytes(8, getAreaBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(9, getYearBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(10, getDirectorsBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeBytes(11, getStarsBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeBytes(12, getLanguagesBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeFloat(13, sourceScore_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(14, getMarkCodeUrlBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeInt32(15, payStatus_);
      }
      for (int i = 0; i < verticalIcon_.size(); i++) {
        output.writeBytes(16, com.google.protobuf.ByteString.copyFromUtf8(verticalIcon_.get(i)));
      }
      for (int i = 0; i < horizontalIcon_.size(); i++) {
        output.writeBytes(17, com.google.protobuf.ByteString.copyFromUtf8(horizontalIcon_.get(i)));
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        output.writeBytes(18, getAlgSourceBytes());
      }
      for (int i = 0; i < sourceList_.size(); i++) {
        output.writeMessage(19, sourceList_.get(i));
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        output.writeBytes(20, getSidBytes());
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        output.writeMessage(21, videoDetail_);
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        output.writeBytes(22, getRecommendInfoBytes());
      }
      for (int i = 0; i < coverImage_.size(); i++) {
        output.writeBytes(23, com.google.protobuf.ByteString.copyFromUtf8(coverImage_.get(i)));
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        output.writeMessage(24, extraJumpInfo_);
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        output.writeBytes(25, getVirtualSidBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        output.writeBytes(26, getTagsBytes());
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        output.writeInt32(27, cmtCnt_);
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        output.writeInt32(28, allowChaseAlbum_);
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        output.writeInt32(29, chaseAlbumStatus_);
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        output.writeInt32(30, albumFeatureType_);
      }
      if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
        output.writeBytes(31, getWebUrlBytes());
      }
      if (((bitField0_ & 0x8000000L) == 0x8000000L)) {
        output.writeBytes(32, getDeepLinkBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getCopyrightCodeBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getContentTypeBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getEidBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getDescriptionBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getProgramInfoBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getAreaBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getYearBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getDirectorsBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getStarsBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getLanguagesBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeFloatSize(13, sourceScore_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getMarkCodeUrlBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(15, payStatus_);
      }
      for (int i = 0; i < verticalIcon_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(16, com.google.protobuf.ByteString.copyFromUtf8(verticalIcon_.get(i)));
      }
      for (int i = 0; i < horizontalIcon_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(17, com.google.protobuf.ByteString.copyFromUtf8(horizontalIcon_.get(i)));
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(18, getAlgSourceBytes());
      }
      for (int i = 0; i < sourceList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(19, sourceList_.get(i));
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, getSidBytes());
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(21, videoDetail_);
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(22, getRecommendInfoBytes());
      }
      for (int i = 0; i < coverImage_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(23, com.google.protobuf.ByteString.copyFromUtf8(coverImage_.get(i)));
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(24, extraJumpInfo_);
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(25, getVirtualSidBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(26, getTagsBytes());
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(27, cmtCnt_);
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(28, allowChaseAlbum_);
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(29, chaseAlbumStatus_);
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(30, albumFeatureType_);
      }
      if (((bitField0_ & 0x4000000L) == 0x4000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(31, getWebUrlBytes());
      }
      if (((bitField0_ & 0x8000000L) == 0x8000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(32, getDeepLinkBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static LongVideo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LongVideo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LongVideo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LongVideo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LongVideo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LongVideo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LongVideo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LongVideo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LongVideo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LongVideo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(LongVideo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements LongVideoOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object title_ = "";
      private java.lang.Object copyrightCode_ = "";
      private java.lang.Object contentType_ = "";
      private java.lang.Object eid_ = "";
      private java.lang.Object description_ = "";
      private java.lang.Object programInfo_ = "";
      private java.lang.Object area_ = "";
      private java.lang.Object year_ = "";
      private java.lang.Object directors_ = "";
      private java.lang.Object stars_ = "";
      private java.lang.Object languages_ = "";
      private float sourceScore_;
      private java.lang.Object markCodeUrl_ = "";
      private int payStatus_;
      private java.util.List<java.lang.String> verticalIcon_ = java.util.Collections.emptyList();
      private java.util.List<java.lang.String> horizontalIcon_ = java.util.Collections.emptyList();
      private java.lang.Object algSource_ = "";
      private java.util.List<LongContentSource> sourceList_ = java.util.Collections.emptyList();
      private java.lang.Object sid_ = "";
      private VideoDetail videoDetail_ = VideoDetail.getDefaultInstance();
      private VideoDetail.Builder videoDetail_Builder;
      private java.lang.Object recommendInfo_ = "";
      private java.util.List<java.lang.String> coverImage_ = java.util.Collections.emptyList();
      private ExtraJumpInfo extraJumpInfo_ = ExtraJumpInfo.getDefaultInstance();
      private ExtraJumpInfo.Builder extraJumpInfo_Builder;
      private java.lang.Object virtualSid_ = "";
      private java.lang.Object tags_ = "";
      private int cmtCnt_;
      private int allowChaseAlbum_;
      private int chaseAlbumStatus_;
      private int albumFeatureType_;
      private java.lang.Object webUrl_ = "";
      private java.lang.Object deepLink_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_fieldAccessorTable.ensureFieldAccessorsInitialized(LongVideo.class, LongVideo.Builder.class);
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
        copyrightCode_ = "";
        contentType_ = "";
        eid_ = "";
        description_ = "";
        programInfo_ = "";
        area_ = "";
        year_ = "";
        directors_ = "";
        stars_ = "";
        languages_ = "";
        sourceScore_ = 0F;
        markCodeUrl_ = "";
        payStatus_ = 0;
        verticalIcon_ = java.util.Collections.emptyList();
        horizontalIcon_ = java.util.Collections.emptyList();
        algSource_ = "";
        sourceList_ = java.util.Collections.emptyList();
        sid_ = "";
        videoDetail_ = VideoDetail.getDefaultInstance();
        videoDetail_Builder = null;
        recommendInfo_ = "";
        coverImage_ = java.util.Collections.emptyList();
        extraJumpInfo_ = ExtraJumpInfo.getDefaultInstance();
        extraJumpInfo_Builder = null;
        virtualSid_ = "";
        tags_ = "";
        cmtCnt_ = 0;
        allowChaseAlbum_ = 0;
        chaseAlbumStatus_ = 0;
        albumFeatureType_ = 0;
        webUrl_ = "";
        deepLink_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_descriptor;
      }
      public LongVideo getDefaultInstanceForType() {
        return LongVideo.getDefaultInstance();
      }
      public LongVideo build() {
        LongVideo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public LongVideo buildPartial() {
        LongVideo result = new LongVideo(this);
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
        result.copyrightCode_ = copyrightCode_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.eid_ = eid_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.description_ = description_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.programInfo_ = programInfo_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.area_ = area_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.year_ = year_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.directors_ = directors_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.stars_ = stars_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.languages_ = languages_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.sourceScore_ = sourceScore_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.markCodeUrl_ = markCodeUrl_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.payStatus_ = payStatus_;
        if (((bitField0_ & 0x10000000L) == 0x10000000L)) {
          verticalIcon_ = java.util.Collections.unmodifiableList(verticalIcon_);
          bitField0_ = (bitField0_ & ~0x10000000L);
        }
        result.verticalIcon_ = verticalIcon_;
        if (((bitField0_ & 0x20000000L) == 0x20000000L)) {
          horizontalIcon_ = java.util.Collections.unmodifiableList(horizontalIcon_);
          bitField0_ = (bitField0_ & ~0x20000000L);
        }
        result.horizontalIcon_ = horizontalIcon_;
        if (((from_bitField0_ & 0x8000L) == 0x8000L)) {
          to_bitField0_ |= 0x8000L;
        }
        result.algSource_ = algSource_;
        if (((bitField0_ & 0x40000000L) == 0x40000000L)) {
          sourceList_ = java.util.Collections.unmodifiableList(sourceList_);
          bitField0_ = (bitField0_ & ~0x40000000L);
        }
        result.sourceList_ = sourceList_;
        if (((from_bitField0_ & 0x10000L) == 0x10000L)) {
          to_bitField0_ |= 0x10000L;
        }
        result.sid_ = sid_;
        if (((from_bitField0_ & 0x20000L) == 0x20000L)) {
          to_bitField0_ |= 0x20000L;
        }
        result.videoDetail_ = videoDetail_Builder == null ? videoDetail_ : videoDetail_Builder.buildPartial();
        if (((from_bitField0_ & 0x40000L) == 0x40000L)) {
          to_bitField0_ |= 0x40000L;
        }
        result.recommendInfo_ = recommendInfo_;
        if (((bitField0_ & 0x80000000L) == 0x80000000L)) {
          coverImage_ = java.util.Collections.unmodifiableList(coverImage_);
          bitField0_ = (bitField0_ & ~0x80000000L);
        }
        result.coverImage_ = coverImage_;
        if (((from_bitField0_ & 0x80000L) == 0x80000L)) {
          to_bitField0_ |= 0x80000L;
        }
        result.extraJumpInfo_ = extraJumpInfo_Builder == null ? extraJumpInfo_ : extraJumpInfo_Builder.buildPartial();
        if (((from_bitField0_ & 0x100000L) == 0x100000L)) {
          to_bitField0_ |= 0x100000L;
        }
        result.virtualSid_ = virtualSid_;
        if (((from_bitField0_ & 0x200000L) == 0x200000L)) {
          to_bitField0_ |= 0x200000L;
        }
        result.tags_ = tags_;
        if (((from_bitField0_ & 0x400000L) == 0x400000L)) {
          to_bitField0_ |= 0x400000L;
        }
        result.cmtCnt_ = cmtCnt_;
        if (((from_bitField0_ & 0x800000L) == 0x800000L)) {
          to_bitField0_ |= 0x800000L;
        }
        result.allowChaseAlbum_ = allowChaseAlbum_;
        if (((from_bitField0_ & 0x1000000L) == 0x1000000L)) {
          to_bitField0_ |= 0x1000000L;
        }
        result.chaseAlbumStatus_ = chaseAlbumStatus_;
        if (((from_bitField0_ & 0x2000000L) == 0x2000000L)) {
          to_bitField0_ |= 0x2000000L;
        }
        result.albumFeatureType_ = albumFeatureType_;
        if (((from_bitField0_ & 0x4000000L) == 0x4000000L)) {
          to_bitField0_ |= 0x4000000L;
        }
        result.webUrl_ = webUrl_;
        if (((from_bitField0_ & 0x8000000L) == 0x8000000L)) {
          to_bitField0_ |= 0x8000000L;
        }
        result.deepLink_ = deepLink_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LongVideo) {
          return mergeFrom((LongVideo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(LongVideo other) {
        if (other == LongVideo.getDefaultInstance()) {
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
        if (other.hasCopyrightCode()) {
          bitField0_ |= 0x4L;
          copyrightCode_ = other.copyrightCode_;
          onChanged();
        }
        if (other.hasContentType()) {
          bitField0_ |= 0x8L;
          contentType_ = other.contentType_;
          onChanged();
        }
        if (other.hasEid()) {
          bitField0_ |= 0x10L;
          eid_ = other.eid_;
          onChanged();
        }
        if (other.hasDescription()) {
          bitField0_ |= 0x20L;
          description_ = other.description_;
          onChanged();
        }
        if (other.hasProgramInfo()) {
          bitField0_ |= 0x40L;
          programInfo_ = other.programInfo_;
          onChanged();
        }
        if (other.hasArea()) {
          bitField0_ |= 0x80L;
          area_ = other.area_;
          onChanged();
        }
        if (other.hasYear()) {
          bitField0_ |= 0x100L;
          year_ = other.year_;
          onChanged();
        }
        if (other.hasDirectors()) {
          bitField0_ |= 0x200L;
          directors_ = other.directors_;
          onChanged();
        }
        if (other.hasStars()) {
          bitField0_ |= 0x400L;
          stars_ = other.stars_;
          onChanged();
        }
        if (other.hasLanguages()) {
          bitField0_ |= 0x800L;
          languages_ = other.languages_;
          onChanged();
        }
        if (other.hasSourceScore()) {
          setSourceScore(other.getSourceScore());
        }
        if (other.hasMarkCodeUrl()) {
          bitField0_ |= 0x2000L;
          markCodeUrl_ = other.markCodeUrl_;
          onChanged();
        }
        if (other.hasPayStatus()) {
          setPayStatus(other.getPayStatus());
        }
        if (!other.verticalIcon_.isEmpty()) {
          ensureVerticalIconIsMutable();
          verticalIcon_.addAll(other.verticalIcon_);
          onChanged();
        }
        if (!other.horizontalIcon_.isEmpty()) {
          ensureHorizontalIconIsMutable();
          horizontalIcon_.addAll(other.horizontalIcon_);
          onChanged();
        }
        if (other.hasAlgSource()) {
          bitField0_ |= 0x8000L;
          algSource_ = other.algSource_;
          onChanged();
        }
        if (!other.sourceList_.isEmpty()) {
          ensureSourceListIsMutable();
          sourceList_.addAll(other.sourceList_);
          onChanged();
        }
        if (other.hasSid()) {
          bitField0_ |= 0x10000L;
          sid_ = other.sid_;
          onChanged();
        }
        if (other.hasVideoDetail()) {
          mergeVideoDetail(other.getVideoDetail());
        }
        if (other.hasRecommendInfo()) {
          bitField0_ |= 0x40000L;
          recommendInfo_ = other.recommendInfo_;
          onChanged();
        }
        if (!other.coverImage_.isEmpty()) {
          ensureCoverImageIsMutable();
          coverImage_.addAll(other.coverImage_);
          onChanged();
        }
        if (other.hasExtraJumpInfo()) {
          mergeExtraJumpInfo(other.getExtraJumpInfo());
        }
        if (other.hasVirtualSid()) {
          bitField0_ |= 0x100000L;
          virtualSid_ = other.virtualSid_;
          onChanged();
        }
        if (other.hasTags()) {
          bitField0_ |= 0x200000L;
          tags_ = other.tags_;
          onChanged();
        }
        if (other.hasCmtCnt()) {
          setCmtCnt(other.getCmtCnt());
        }
        if (other.hasAllowChaseAlbum()) {
          setAllowChaseAlbum(other.getAllowChaseAlbum());
        }
        if (other.hasChaseAlbumStatus()) {
          setChaseAlbumStatus(other.getChaseAlbumStatus());
        }
        if (other.hasAlbumFeatureType()) {
          setAlbumFeatureType(other.getAlbumFeatureType());
        }
        if (other.hasWebUrl()) {
          bitField0_ |= 0x4000000L;
          webUrl_ = other.webUrl_;
          onChanged();
        }
        if (other.hasDeepLink()) {
          bitField0_ |= 0x8000000L;
          deepLink_ = other.deepLink_;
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
        LongVideo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (LongVideo) e.getUnfinishedMessage();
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
      public boolean hasCopyrightCode() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getCopyrightCode() {
        java.lang.Object ref = copyrightCode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          copyrightCode_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCopyrightCodeBytes() {
        java.lang.Object ref = copyrightCode_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          copyrightCode_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCopyrightCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        copyrightCode_ = value;
        onChanged();
        return this;
      }
      public Builder setCopyrightCodeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        copyrightCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearCopyrightCode() {
        bitField0_ = (bitField0_ & ~0x4L);
        copyrightCode_ = getDefaultInstance().getCopyrightCode();
        onChanged();
        return this;
      }
      public boolean hasContentType() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getContentType() {
        java.lang.Object ref = contentType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          contentType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getContentTypeBytes() {
        java.lang.Object ref = contentType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          contentType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setContentType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder setContentTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x8L);
        contentType_ = getDefaultInstance().getContentType();
        onChanged();
        return this;
      }
      public boolean hasEid() {
        return ((bitField0_ & 0x10L) == 0x10L);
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
        bitField0_ |= 0x10L;
        eid_ = value;
        onChanged();
        return this;
      }
      public Builder setEidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        eid_ = value;
        onChanged();
        return this;
      }
      public Builder clearEid() {
        bitField0_ = (bitField0_ & ~0x10L);
        eid_ = getDefaultInstance().getEid();
        onChanged();
        return this;
      }
      public boolean hasDescription() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getDescription() {
        java.lang.Object ref = description_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          description_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDescriptionBytes() {
        java.lang.Object ref = description_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          description_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDescription(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        description_ = value;
        onChanged();
        return this;
      }
      public Builder setDescriptionBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        description_ = value;
        onChanged();
        return this;
      }
      public Builder clearDescription() {
        bitField0_ = (bitField0_ & ~0x20L);
        description_ = getDefaultInstance().getDescription();
        onChanged();
        return this;
      }
      public boolean hasProgramInfo() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getProgramInfo() {
        java.lang.Object ref = programInfo_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          programInfo_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getProgramInfoBytes() {
        java.lang.Object ref = programInfo_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          programInfo_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setProgramInfo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        programInfo_ = value;
        onChanged();
        return this;
      }
      public Builder setProgramInfoBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        programInfo_ = value;
        onChanged();
        return this;
      }
      public Builder clearProgramInfo() {
        bitField0_ = (bitField0_ & ~0x40L);
        programInfo_ = getDefaultInstance().getProgramInfo();
        onChanged();
        return this;
      }
      public boolean hasArea() {
        return ((bitField0_ & 0x80L) == 0x80L);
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
        bitField0_ |= 0x80L;
        area_ = value;
        onChanged();
        return this;
      }
      public Builder setAreaBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        area_ = value;
        onChanged();
        return this;
      }
      public Builder clearArea() {
        bitField0_ = (bitField0_ & ~0x80L);
        area_ = getDefaultInstance().getArea();
        onChanged();
        return this;
      }
      public boolean hasYear() {
        return ((bitField0_ & 0x100L) == 0x100L);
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
        bitField0_ |= 0x100L;
        year_ = value;
        onChanged();
        return this;
      }
      public Builder setYearBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        year_ = value;
        onChanged();
        return this;
      }
      public Builder clearYear() {
        bitField0_ = (bitField0_ & ~0x100L);
        year_ = getDefaultInstance().getYear();
        onChanged();
        return this;
      }
      public boolean hasDirectors() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public java.lang.String getDirectors() {
        java.lang.Object ref = directors_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          directors_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDirectorsBytes() {
        java.lang.Object ref = directors_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          directors_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDirectors(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        directors_ = value;
        onChanged();
        return this;
      }
      public Builder setDirectorsBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        directors_ = value;
        onChanged();
        return this;
      }
      public Builder clearDirectors() {
        bitField0_ = (bitField0_ & ~0x200L);
        directors_ = getDefaultInstance().getDirectors();
        onChanged();
        return this;
      }
      public boolean hasStars() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public java.lang.String getStars() {
        java.lang.Object ref = stars_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          stars_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getStarsBytes() {
        java.lang.Object ref = stars_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          stars_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setStars(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        stars_ = value;
        onChanged();
        return this;
      }
      public Builder setStarsBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        stars_ = value;
        onChanged();
        return this;
      }
      public Builder clearStars() {
        bitField0_ = (bitField0_ & ~0x400L);
        stars_ = getDefaultInstance().getStars();
        onChanged();
        return this;
      }
      public boolean hasLanguages() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public java.lang.String getLanguages() {
        java.lang.Object ref = languages_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          languages_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getLanguagesBytes() {
        java.lang.Object ref = languages_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          languages_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setLanguages(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        languages_ = value;
        onChanged();
        return this;
      }
      public Builder setLanguagesBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        languages_ = value;
        onChanged();
        return this;
      }
      public Builder clearLanguages() {
        bitField0_ = (bitField0_ & ~0x800L);
        languages_ = getDefaultInstance().getLanguages();
        onChanged();
        return this;
      }
      public boolean hasSourceScore() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public float getSourceScore() {
        return sourceScore_;
      }
      public Builder setSourceScore(float value) {
        bitField0_ |= 0x1000L;
        sourceScore_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceScore() {
        bitField0_ = (bitField0_ & ~0x1000L);
        sourceScore_ = 0F;
        onChanged();
        return this;
      }
      public boolean hasMarkCodeUrl() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public java.lang.String getMarkCodeUrl() {
        java.lang.Object ref = markCodeUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          markCodeUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getMarkCodeUrlBytes() {
        java.lang.Object ref = markCodeUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          markCodeUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setMarkCodeUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        markCodeUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setMarkCodeUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        markCodeUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearMarkCodeUrl() {
        bitField0_ = (bitField0_ & ~0x2000L);
        markCodeUrl_ = getDefaultInstance().getMarkCodeUrl();
        onChanged();
        return this;
      }
      public boolean hasPayStatus() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
      }
      public int getPayStatus() {
        return payStatus_;
      }
      public Builder setPayStatus(int value) {
        bitField0_ |= 0x4000L;
        payStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearPayStatus() {
        bitField0_ = (bitField0_ & ~0x4000L);
        payStatus_ = 0;
        onChanged();
        return this;
      }
      private void ensureVerticalIconIsMutable() {
        if (!((bitField0_ & 0x10000000L) == 0x10000000L)) {
          verticalIcon_ = new java.util.ArrayList<java.lang.String>(verticalIcon_);
          bitField0_ |= 0x10000000L;
        }
      }
      public java.util.List<java.lang.String> getVerticalIconList() {
        return java.util.Collections.unmodifiableList(verticalIcon_);
      }
      public int getVerticalIconCount() {
        return verticalIcon_.size();
      }
      public java.lang.String getVerticalIcon(int index) {
        return verticalIcon_.get(index);
      }
      public com.google.protobuf.ByteString getVerticalIconBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(verticalIcon_.get(index));
      }
      public Builder setVerticalIcon(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVerticalIconIsMutable();
        verticalIcon_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addVerticalIcon(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVerticalIconIsMutable();
        verticalIcon_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllVerticalIcon(java.lang.Iterable<? extends java.lang.String> values) {
        ensureVerticalIconIsMutable();
        for (java.lang.String value : values) {
          verticalIcon_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearVerticalIcon() {
        verticalIcon_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10000000L);
        onChanged();
        return this;
      }
      private void ensureHorizontalIconIsMutable() {
        if (!((bitField0_ & 0x20000000L) == 0x20000000L)) {
          horizontalIcon_ = new java.util.ArrayList<java.lang.String>(horizontalIcon_);
          bitField0_ |= 0x20000000L;
        }
      }
      public java.util.List<java.lang.String> getHorizontalIconList() {
        return java.util.Collections.unmodifiableList(horizontalIcon_);
      }
      public int getHorizontalIconCount() {
        return horizontalIcon_.size();
      }
      public java.lang.String getHorizontalIcon(int index) {
        return horizontalIcon_.get(index);
      }
      public com.google.protobuf.ByteString getHorizontalIconBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(horizontalIcon_.get(index));
      }
      public Builder setHorizontalIcon(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureHorizontalIconIsMutable();
        horizontalIcon_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addHorizontalIcon(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureHorizontalIconIsMutable();
        horizontalIcon_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllHorizontalIcon(java.lang.Iterable<? extends java.lang.String> values) {
        ensureHorizontalIconIsMutable();
        for (java.lang.String value : values) {
          horizontalIcon_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearHorizontalIcon() {
        horizontalIcon_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x20000000L);
        onChanged();
        return this;
      }
      public boolean hasAlgSource() {
        return ((bitField0_ & 0x8000L) == 0x8000L);
      }
      public java.lang.String getAlgSource() {
        java.lang.Object ref = algSource_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          algSource_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAlgSourceBytes() {
        java.lang.Object ref = algSource_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          algSource_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAlgSource(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        algSource_ = value;
        onChanged();
        return this;
      }
      public Builder setAlgSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        algSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearAlgSource() {
        bitField0_ = (bitField0_ & ~0x8000L);
        algSource_ = getDefaultInstance().getAlgSource();
        onChanged();
        return this;
      }
      private void ensureSourceListIsMutable() {
        if (!((bitField0_ & 0x40000000L) == 0x40000000L)) {
          sourceList_ = new java.util.ArrayList<LongContentSource>(sourceList_);
          bitField0_ |= 0x40000000L;
        }
      }
      public java.util.List<LongContentSource> getSourceListList() {
        return java.util.Collections.unmodifiableList(sourceList_);
      }
      public int getSourceListCount() {
        return sourceList_.size();
      }
      public LongContentSource getSourceList(int index) {
        return sourceList_.get(index);
      }
      public java.util.List<? extends LongContentSourceOrBuilder> getSourceListOrBuilderList() {
        return java.util.Collections.unmodifiableList(sourceList_);
      }
      public LongContentSourceOrBuilder getSourceListOrBuilder(int index) {
        return sourceList_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public LongContentSource.Builder getSourceListBuilder(int index) {
        return sourceList_.get(index).toBuilder();
      }
      public LongContentSource.Builder addSourceListBuilder() {
        return LongContentSource.newBuilder();
      }
      public Builder setSourceList(int index, LongContentSource value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSourceListIsMutable();
        sourceList_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addSourceList(LongContentSource value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSourceListIsMutable();
        sourceList_.add(value);
        onChanged();
        return this;
      }
      public Builder addSourceList(LongContentSource.Builder builderForValue) {
        return addSourceList(builderForValue.build());
      }
      public Builder addAllSourceList(java.lang.Iterable<? extends LongContentSource> values) {
        ensureSourceListIsMutable();
        for (LongContentSource value : values) {
          sourceList_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearSourceList() {
        sourceList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x40000000L);
        onChanged();
        return this;
      }
      public boolean hasSid() {
        return ((bitField0_ & 0x10000L) == 0x10000L);
      }
      public java.lang.String getSid() {
        java.lang.Object ref = sid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sid_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSidBytes() {
        java.lang.Object ref = sid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          sid_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        sid_ = value;
        onChanged();
        return this;
      }
      public Builder setSidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        sid_ = value;
        onChanged();
        return this;
      }
      public Builder clearSid() {
        bitField0_ = (bitField0_ & ~0x10000L);
        sid_ = getDefaultInstance().getSid();
        onChanged();
        return this;
      }
      public boolean hasVideoDetail() {
        return ((bitField0_ & 0x20000L) == 0x20000L);
      }
      public VideoDetail getVideoDetail() {
        return videoDetail_Builder == null ? videoDetail_ : videoDetail_Builder.buildPartial();
      }
      public VideoDetailOrBuilder getVideoDetailOrBuilder() {
        return videoDetail_Builder == null ? videoDetail_ : videoDetail_Builder;
      }
      public VideoDetail.Builder getVideoDetailBuilder() {
        bitField0_ |= 0x20000L;
        onChanged();
        if (videoDetail_Builder == null) {
          videoDetail_Builder = videoDetail_.toBuilder();
        }
        return videoDetail_Builder;
      }
      public Builder setVideoDetail(VideoDetail value) {
        if (value == null) {
          throw new NullPointerException();
        }
        videoDetail_ = value;
        videoDetail_Builder = null;
        bitField0_ |= 0x20000L;
        onChanged();
        return this;
      }
      public Builder setVideoDetail(VideoDetail.Builder builderForValue) {
        return setVideoDetail(builderForValue.build());
      }
      public Builder mergeVideoDetail(VideoDetail value) {
        VideoDetail current = getVideoDetail();
        if (hasVideoDetail() && current != VideoDetail.getDefaultInstance()) {
          value = VideoDetail.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setVideoDetail(value);
      }
      public Builder clearVideoDetail() {
        videoDetail_ = VideoDetail.getDefaultInstance();
        videoDetail_Builder = null;
        bitField0_ = (bitField0_ & ~0x20000L);
        onChanged();
        return this;
      }
      public boolean hasRecommendInfo() {
        return ((bitField0_ & 0x40000L) == 0x40000L);
      }
      public java.lang.String getRecommendInfo() {
        java.lang.Object ref = recommendInfo_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          recommendInfo_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getRecommendInfoBytes() {
        java.lang.Object ref = recommendInfo_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          recommendInfo_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setRecommendInfo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000L;
        recommendInfo_ = value;
        onChanged();
        return this;
      }
      public Builder setRecommendInfoBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000L;
        recommendInfo_ = value;
        onChanged();
        return this;
      }
      public Builder clearRecommendInfo() {
        bitField0_ = (bitField0_ & ~0x40000L);
        recommendInfo_ = getDefaultInstance().getRecommendInfo();
        onChanged();
        return this;
      }
      private void ensureCoverImageIsMutable() {
        if (!((bitField0_ & 0x80000000L) == 0x80000000L)) {
          coverImage_ = new java.util.ArrayList<java.lang.String>(coverImage_);
          bitField0_ |= 0x80000000L;
        }
      }
      public java.util.List<java.lang.String> getCoverImageList() {
        return java.util.Collections.unmodifiableList(coverImage_);
      }
      public int getCoverImageCount() {
        return coverImage_.size();
      }
      public java.lang.String getCoverImage(int index) {
        return coverImage_.get(index);
      }
      public com.google.protobuf.ByteString getCoverImageBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(coverImage_.get(index));
      }
      public Builder setCoverImage(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCoverImageIsMutable();
        coverImage_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addCoverImage(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCoverImageIsMutable();
        coverImage_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllCoverImage(java.lang.Iterable<? extends java.lang.String> values) {
        ensureCoverImageIsMutable();
        for (java.lang.String value : values) {
          coverImage_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearCoverImage() {
        coverImage_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x80000000L);
        onChanged();
        return this;
      }
      public boolean hasExtraJumpInfo() {
        return ((bitField0_ & 0x80000L) == 0x80000L);
      }
      public ExtraJumpInfo getExtraJumpInfo() {
        return extraJumpInfo_Builder == null ? extraJumpInfo_ : extraJumpInfo_Builder.buildPartial();
      }
      public ExtraJumpInfoOrBuilder getExtraJumpInfoOrBuilder() {
        return extraJumpInfo_Builder == null ? extraJumpInfo_ : extraJumpInfo_Builder;
      }
      public ExtraJumpInfo.Builder getExtraJumpInfoBuilder() {
        bitField0_ |= 0x80000L;
        onChanged();
        if (extraJumpInfo_Builder == null) {
          extraJumpInfo_Builder = extraJumpInfo_.toBuilder();
        }
        return extraJumpInfo_Builder;
      }
      public Builder setExtraJumpInfo(ExtraJumpInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        extraJumpInfo_ = value;
        extraJumpInfo_Builder = null;
        bitField0_ |= 0x80000L;
        onChanged();
        return this;
      }
      public Builder setExtraJumpInfo(ExtraJumpInfo.Builder builderForValue) {
        return setExtraJumpInfo(builderForValue.build());
      }
      public Builder mergeExtraJumpInfo(ExtraJumpInfo value) {
        ExtraJumpInfo current = getExtraJumpInfo();
        if (hasExtraJumpInfo() && current != ExtraJumpInfo.getDefaultInstance()) {
          value = ExtraJumpInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setExtraJumpInfo(value);
      }
      public Builder clearExtraJumpInfo() {
        extraJumpInfo_ = ExtraJumpInfo.getDefaultInstance();
        extraJumpInfo_Builder = null;
        bitField0_ = (bitField0_ & ~0x80000L);
        onChanged();
        return this;
      }
      public boolean hasVirtualSid() {
        return ((bitField0_ & 0x100000L) == 0x100000L);
      }
      public java.lang.String getVirtualSid() {
        java.lang.Object ref = virtualSid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          virtualSid_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVirtualSidBytes() {
        java.lang.Object ref = virtualSid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          virtualSid_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVirtualSid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100000L;
        virtualSid_ = value;
        onChanged();
        return this;
      }
      public Builder setVirtualSidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100000L;
        virtualSid_ = value;
        onChanged();
        return this;
      }
      public Builder clearVirtualSid() {
        bitField0_ = (bitField0_ & ~0x100000L);
        virtualSid_ = getDefaultInstance().getVirtualSid();
        onChanged();
        return this;
      }
      public boolean hasTags() {
        return ((bitField0_ & 0x200000L) == 0x200000L);
      }
      public java.lang.String getTags() {
        java.lang.Object ref = tags_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          tags_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTagsBytes() {
        java.lang.Object ref = tags_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          tags_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTags(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000L;
        tags_ = value;
        onChanged();
        return this;
      }
      public Builder setTagsBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000L;
        tags_ = value;
        onChanged();
        return this;
      }
      public Builder clearTags() {
        bitField0_ = (bitField0_ & ~0x200000L);
        tags_ = getDefaultInstance().getTags();
        onChanged();
        return this;
      }
      public boolean hasCmtCnt() {
        return ((bitField0_ & 0x400000L) == 0x400000L);
      }
      public int getCmtCnt() {
        return cmtCnt_;
      }
      public Builder setCmtCnt(int value) {
        bitField0_ |= 0x400000L;
        cmtCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearCmtCnt() {
        bitField0_ = (bitField0_ & ~0x400000L);
        cmtCnt_ = 0;
        onChanged();
        return this;
      }
      public boolean hasAllowChaseAlbum() {
        return ((bitField0_ & 0x800000L) == 0x800000L);
      }
      public int getAllowChaseAlbum() {
        return allowChaseAlbum_;
      }
      public Builder setAllowChaseAlbum(int value) {
        bitField0_ |= 0x800000L;
        allowChaseAlbum_ = value;
        onChanged();
        return this;
      }
      public Builder clearAllowChaseAlbum() {
        bitField0_ = (bitField0_ & ~0x800000L);
        allowChaseAlbum_ = 0;
        onChanged();
        return this;
      }
      public boolean hasChaseAlbumStatus() {
        return ((bitField0_ & 0x1000000L) == 0x1000000L);
      }
      public int getChaseAlbumStatus() {
        return chaseAlbumStatus_;
      }
      public Builder setChaseAlbumStatus(int value) {
        bitField0_ |= 0x1000000L;
        chaseAlbumStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearChaseAlbumStatus() {
        bitField0_ = (bitField0_ & ~0x1000000L);
        chaseAlbumStatus_ = 0;
        onChanged();
        return this;
      }
      public boolean hasAlbumFeatureType() {
        return ((bitField0_ & 0x2000000L) == 0x2000000L);
      }
      public int getAlbumFeatureType() {
        return albumFeatureType_;
      }
      public Builder setAlbumFeatureType(int value) {
        bitField0_ |= 0x2000000L;
        albumFeatureType_ = value;
        onChanged();
        return this;
      }
      public Builder clearAlbumFeatureType() {
        bitField0_ = (bitField0_ & ~0x2000000L);
        albumFeatureType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasWebUrl() {
        return ((bitField0_ & 0x4000000L) == 0x4000000L);
      }
      public java.lang.String getWebUrl() {
        java.lang.Object ref = webUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          webUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getWebUrlBytes() {
        java.lang.Object ref = webUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          webUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setWebUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4000000L;
        webUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setWebUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4000000L;
        webUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearWebUrl() {
        bitField0_ = (bitField0_ & ~0x4000000L);
        webUrl_ = getDefaultInstance().getWebUrl();
        onChanged();
        return this;
      }
      public boolean hasDeepLink() {
        return ((bitField0_ & 0x8000000L) == 0x8000000L);
      }
      public java.lang.String getDeepLink() {
        java.lang.Object ref = deepLink_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          deepLink_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDeepLinkBytes() {
        java.lang.Object ref = deepLink_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          deepLink_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDeepLink(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000000L;
        deepLink_ = value;
        onChanged();
        return this;
      }
      public Builder setDeepLinkBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000000L;
        deepLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeepLink() {
        bitField0_ = (bitField0_ & ~0x8000000L);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new LongVideo(true);
      defaultInstance.initFields();
    }
  }

  public interface SortTypeOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasSortType();
    int getSortType();
    boolean hasSortName();
    java.lang.String getSortName();
    com.google.protobuf.ByteString getSortNameBytes();
  }
  public static final class SortType extends com.google.protobuf.GeneratedMessage implements SortTypeOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final SortType defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int sortType_;
    private java.lang.Object sortName_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int SORT_TYPE_FIELD_NUMBER = 1;
    public static final int SORT_NAME_FIELD_NUMBER = 2;

    private SortType(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private SortType(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static SortType getDefaultInstance() {
      return defaultInstance;
    }

    public SortType getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private SortType(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              sortType_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              sortName_ = input.readBytes();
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
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_SortType_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_SortType_fieldAccessorTable.ensureFieldAccessorsInitialized(SortType.class, SortType.Builder.class);
    }

    public static com.google.protobuf.Parser<SortType> PARSER = new com.google.protobuf.AbstractParser<SortType>() {
      public SortType parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new SortType(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SortType> getParserForType() {
      return PARSER;
    }

    public boolean hasSortType() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getSortType() {
      return sortType_;
    }
    public boolean hasSortName() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getSortName() {
      java.lang.Object ref = sortName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sortName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSortNameBytes() {
      java.lang.Object ref = sortName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        sortName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      sortType_ = 0;
      sortName_ = "";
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
        output.writeInt32(1, sortType_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getSortNameBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, sortType_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getSortNameBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static SortType parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SortType parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SortType parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SortType parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SortType parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SortType parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SortType parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SortType parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SortType parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SortType parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(SortType prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements SortTypeOrBuilder {
      private long bitField0_;
      private int sortType_;
      private java.lang.Object sortName_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_SortType_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_SortType_fieldAccessorTable.ensureFieldAccessorsInitialized(SortType.class, SortType.Builder.class);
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
        sortType_ = 0;
        sortName_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_SortType_descriptor;
      }
      public SortType getDefaultInstanceForType() {
        return SortType.getDefaultInstance();
      }
      public SortType build() {
        SortType result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public SortType buildPartial() {
        SortType result = new SortType(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.sortType_ = sortType_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.sortName_ = sortName_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SortType) {
          return mergeFrom((SortType) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(SortType other) {
        if (other == SortType.getDefaultInstance()) {
          return this;
        }
        if (other.hasSortType()) {
          setSortType(other.getSortType());
        }
        if (other.hasSortName()) {
          bitField0_ |= 0x2L;
          sortName_ = other.sortName_;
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
        SortType parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SortType) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasSortType() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getSortType() {
        return sortType_;
      }
      public Builder setSortType(int value) {
        bitField0_ |= 0x1L;
        sortType_ = value;
        onChanged();
        return this;
      }
      public Builder clearSortType() {
        bitField0_ = (bitField0_ & ~0x1L);
        sortType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasSortName() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getSortName() {
        java.lang.Object ref = sortName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sortName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSortNameBytes() {
        java.lang.Object ref = sortName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          sortName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSortName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        sortName_ = value;
        onChanged();
        return this;
      }
      public Builder setSortNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        sortName_ = value;
        onChanged();
        return this;
      }
      public Builder clearSortName() {
        bitField0_ = (bitField0_ & ~0x2L);
        sortName_ = getDefaultInstance().getSortName();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SortType(true);
      defaultInstance.initFields();
    }
  }

  public interface RedPacketOrBuilder extends com.google.protobuf.MessageOrBuilder {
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
  public static final class RedPacket extends com.google.protobuf.GeneratedMessage implements RedPacketOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final RedPacket defaultInstance;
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

    private RedPacket(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private RedPacket(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static RedPacket getDefaultInstance() {
      return defaultInstance;
    }

    public RedPacket getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private RedPacket(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_fieldAccessorTable.ensureFieldAccessorsInitialized(RedPacket.class, RedPacket.Builder.class);
    }

    public static com.google.protobuf.Parser<RedPacket> PARSER = new com.google.protobuf.AbstractParser<RedPacket>() {
      public RedPacket parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new RedPacket(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RedPacket> getParserForType() {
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

    public static RedPacket parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RedPacket parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RedPacket parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RedPacket parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RedPacket parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RedPacket parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RedPacket parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RedPacket parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RedPacket parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RedPacket parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(RedPacket prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements RedPacketOrBuilder {
      private long bitField0_;
      private java.lang.Object rpBatchNo_ = "";
      private java.lang.Object orderId_ = "";
      private java.lang.Object copywriter_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_fieldAccessorTable.ensureFieldAccessorsInitialized(RedPacket.class, RedPacket.Builder.class);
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
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_descriptor;
      }
      public RedPacket getDefaultInstanceForType() {
        return RedPacket.getDefaultInstance();
      }
      public RedPacket build() {
        RedPacket result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public RedPacket buildPartial() {
        RedPacket result = new RedPacket(this);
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
        if (other instanceof RedPacket) {
          return mergeFrom((RedPacket) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(RedPacket other) {
        if (other == RedPacket.getDefaultInstance()) {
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
        RedPacket parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (RedPacket) e.getUnfinishedMessage();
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
      defaultInstance = new RedPacket(true);
      defaultInstance.initFields();
    }
  }

  public interface TransAdInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasAdPosId();
    java.lang.String getAdPosId();
    com.google.protobuf.ByteString getAdPosIdBytes();
    boolean hasPos();
    int getPos();
    boolean hasAdTransparent();
    com.google.protobuf.ByteString getAdTransparent();
    boolean hasEcpm();
    int getEcpm();
    boolean hasRedPacket();
    RedPacket getRedPacket();
    RedPacketOrBuilder getRedPacketOrBuilder();
    boolean hasAdMode();
    int getAdMode();
  }
  public static final class TransAdInfo extends com.google.protobuf.GeneratedMessage implements TransAdInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final TransAdInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object adPosId_;
    private int pos_;
    private com.google.protobuf.ByteString adTransparent_;
    private int ecpm_;
    private RedPacket redPacket_;
    private int adMode_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int AD_POS_ID_FIELD_NUMBER = 2;
    public static final int POS_FIELD_NUMBER = 3;
    public static final int AD_TRANSPARENT_FIELD_NUMBER = 4;
    public static final int ECPM_FIELD_NUMBER = 5;
    public static final int RED_PACKET_FIELD_NUMBER = 6;
    public static final int AD_MODE_FIELD_NUMBER = 7;

    private TransAdInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private TransAdInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static TransAdInfo getDefaultInstance() {
      return defaultInstance;
    }

    public TransAdInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private TransAdInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              adPosId_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x4L;
              pos_ = input.readInt32();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              adTransparent_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              ecpm_ = input.readInt32();
              break;
            }
            case 50: {
              RedPacket.Builder subBuilder = null;
              if (((bitField0_ & 0x20L) == 0x20L)) {
                subBuilder = redPacket_.toBuilder();
              }
              redPacket_ = input.readMessage(RedPacket.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(redPacket_);
                redPacket_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x20L;
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
              adMode_ = input.readInt32();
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
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TransAdInfo.class, TransAdInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<TransAdInfo> PARSER = new com.google.protobuf.AbstractParser<TransAdInfo>() {
      public TransAdInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new TransAdInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<TransAdInfo> getParserForType() {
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
    public boolean hasAdPosId() {
      return ((bitField0_ & 0x2L) == 0x2L);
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
    public boolean hasPos() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public int getPos() {
      return pos_;
    }
    public boolean hasAdTransparent() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public com.google.protobuf.ByteString getAdTransparent() {
      return adTransparent_;
    }
    public boolean hasEcpm() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getEcpm() {
      return ecpm_;
    }
    public boolean hasRedPacket() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public RedPacket getRedPacket() {
      return redPacket_;
    }
    public RedPacketOrBuilder getRedPacketOrBuilder() {
      return redPacket_;
    }
    public boolean hasAdMode() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public int getAdMode() {
      return adMode_;
    }

    private void initFields() {
      id_ = "";
      adPosId_ = "";
      pos_ = 0;
      adTransparent_ = com.google.protobuf.ByteString.EMPTY;
      ecpm_ = 0;
      redPacket_ = RedPacket.getDefaultInstance();
      adMode_ = 0;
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
        output.writeBytes(2, getAdPosIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeInt32(3, pos_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, adTransparent_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, ecpm_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeMessage(6, redPacket_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeInt32(7, adMode_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getAdPosIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, pos_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, adTransparent_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, ecpm_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, redPacket_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, adMode_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static TransAdInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TransAdInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransAdInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TransAdInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransAdInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TransAdInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TransAdInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TransAdInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TransAdInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static TransAdInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(TransAdInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements TransAdInfoOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object adPosId_ = "";
      private int pos_;
      private com.google.protobuf.ByteString adTransparent_ = com.google.protobuf.ByteString.EMPTY;
      private int ecpm_;
      private RedPacket redPacket_ = RedPacket.getDefaultInstance();
      private RedPacket.Builder redPacket_Builder;
      private int adMode_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TransAdInfo.class, TransAdInfo.Builder.class);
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
        adPosId_ = "";
        pos_ = 0;
        adTransparent_ = com.google.protobuf.ByteString.EMPTY;
        ecpm_ = 0;
        redPacket_ = RedPacket.getDefaultInstance();
        redPacket_Builder = null;
        adMode_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_descriptor;
      }
      public TransAdInfo getDefaultInstanceForType() {
        return TransAdInfo.getDefaultInstance();
      }
      public TransAdInfo build() {
        TransAdInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public TransAdInfo buildPartial() {
        TransAdInfo result = new TransAdInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.adPosId_ = adPosId_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.pos_ = pos_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.adTransparent_ = adTransparent_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.ecpm_ = ecpm_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.redPacket_ = redPacket_Builder == null ? redPacket_ : redPacket_Builder.buildPartial();
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.adMode_ = adMode_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TransAdInfo) {
          return mergeFrom((TransAdInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(TransAdInfo other) {
        if (other == TransAdInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          bitField0_ |= 0x1L;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasAdPosId()) {
          bitField0_ |= 0x2L;
          adPosId_ = other.adPosId_;
          onChanged();
        }
        if (other.hasPos()) {
          setPos(other.getPos());
        }
        if (other.hasAdTransparent()) {
          setAdTransparent(other.getAdTransparent());
        }
        if (other.hasEcpm()) {
          setEcpm(other.getEcpm());
        }
        if (other.hasRedPacket()) {
          mergeRedPacket(other.getRedPacket());
        }
        if (other.hasAdMode()) {
          setAdMode(other.getAdMode());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        TransAdInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (TransAdInfo) e.getUnfinishedMessage();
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
      public boolean hasAdPosId() {
        return ((bitField0_ & 0x2L) == 0x2L);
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
        bitField0_ |= 0x2L;
        adPosId_ = value;
        onChanged();
        return this;
      }
      public Builder setAdPosIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        adPosId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdPosId() {
        bitField0_ = (bitField0_ & ~0x2L);
        adPosId_ = getDefaultInstance().getAdPosId();
        onChanged();
        return this;
      }
      public boolean hasPos() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public int getPos() {
        return pos_;
      }
      public Builder setPos(int value) {
        bitField0_ |= 0x4L;
        pos_ = value;
        onChanged();
        return this;
      }
      public Builder clearPos() {
        bitField0_ = (bitField0_ & ~0x4L);
        pos_ = 0;
        onChanged();
        return this;
      }
      public boolean hasAdTransparent() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public com.google.protobuf.ByteString getAdTransparent() {
        return adTransparent_;
      }
      public Builder setAdTransparent(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        adTransparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdTransparent() {
        bitField0_ = (bitField0_ & ~0x8L);
        adTransparent_ = com.google.protobuf.ByteString.EMPTY;
        onChanged();
        return this;
      }
      public boolean hasEcpm() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getEcpm() {
        return ecpm_;
      }
      public Builder setEcpm(int value) {
        bitField0_ |= 0x10L;
        ecpm_ = value;
        onChanged();
        return this;
      }
      public Builder clearEcpm() {
        bitField0_ = (bitField0_ & ~0x10L);
        ecpm_ = 0;
        onChanged();
        return this;
      }
      public boolean hasRedPacket() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public RedPacket getRedPacket() {
        return redPacket_Builder == null ? redPacket_ : redPacket_Builder.buildPartial();
      }
      public RedPacketOrBuilder getRedPacketOrBuilder() {
        return redPacket_Builder == null ? redPacket_ : redPacket_Builder;
      }
      public RedPacket.Builder getRedPacketBuilder() {
        bitField0_ |= 0x20L;
        onChanged();
        if (redPacket_Builder == null) {
          redPacket_Builder = redPacket_.toBuilder();
        }
        return redPacket_Builder;
      }
      public Builder setRedPacket(RedPacket value) {
        if (value == null) {
          throw new NullPointerException();
        }
        redPacket_ = value;
        redPacket_Builder = null;
        bitField0_ |= 0x20L;
        onChanged();
        return this;
      }
      public Builder setRedPacket(RedPacket.Builder builderForValue) {
        return setRedPacket(builderForValue.build());
      }
      public Builder mergeRedPacket(RedPacket value) {
        RedPacket current = getRedPacket();
        if (hasRedPacket() && current != RedPacket.getDefaultInstance()) {
          value = RedPacket.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setRedPacket(value);
      }
      public Builder clearRedPacket() {
        redPacket_ = RedPacket.getDefaultInstance();
        redPacket_Builder = null;
        bitField0_ = (bitField0_ & ~0x20L);
        onChanged();
        return this;
      }
      public boolean hasAdMode() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public int getAdMode() {
        return adMode_;
      }
      public Builder setAdMode(int value) {
        bitField0_ |= 0x40L;
        adMode_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdMode() {
        bitField0_ = (bitField0_ & ~0x40L);
        adMode_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new TransAdInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface AdInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasAdModuleId();
    java.lang.String getAdModuleId();
    com.google.protobuf.ByteString getAdModuleIdBytes();
    boolean hasAdReqId();
    java.lang.String getAdReqId();
    com.google.protobuf.ByteString getAdReqIdBytes();
    java.util.List<TransAdInfo> getTransAdInfosList();
    int getTransAdInfosCount();
    TransAdInfo getTransAdInfos(int index);
    java.util.List<? extends TransAdInfoOrBuilder> getTransAdInfosOrBuilderList();
    TransAdInfoOrBuilder getTransAdInfosOrBuilder(int index);
  }
  public static final class AdInfo extends com.google.protobuf.GeneratedMessage implements AdInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final AdInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object adModuleId_;
    private java.lang.Object adReqId_;
    private java.util.List<TransAdInfo> transAdInfos_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int AD_MODULE_ID_FIELD_NUMBER = 1;
    public static final int AD_REQ_ID_FIELD_NUMBER = 2;
    public static final int TRANS_AD_INFOS_FIELD_NUMBER = 3;

    private AdInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private AdInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static AdInfo getDefaultInstance() {
      return defaultInstance;
    }

    public AdInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private AdInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              adModuleId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              adReqId_ = input.readBytes();
              break;
            }
            case 26: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                transAdInfos_ = new java.util.ArrayList<TransAdInfo>();
                mutable_bitField0_ |= 0x1L;
              }
              transAdInfos_.add(input.readMessage(TransAdInfo.PARSER, extensionRegistry));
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
          transAdInfos_ = java.util.Collections.unmodifiableList(transAdInfos_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AdInfo.class, AdInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<AdInfo> PARSER = new com.google.protobuf.AbstractParser<AdInfo>() {
      public AdInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new AdInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AdInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasAdModuleId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getAdModuleId() {
      java.lang.Object ref = adModuleId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        adModuleId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAdModuleIdBytes() {
      java.lang.Object ref = adModuleId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        adModuleId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasAdReqId() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getAdReqId() {
      java.lang.Object ref = adReqId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        adReqId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAdReqIdBytes() {
      java.lang.Object ref = adReqId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        adReqId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<TransAdInfo> getTransAdInfosList() {
      return transAdInfos_;
    }
    public java.util.List<? extends TransAdInfoOrBuilder> getTransAdInfosOrBuilderList() {
      return transAdInfos_;
    }
    public int getTransAdInfosCount() {
      return transAdInfos_.size();
    }
    public TransAdInfo getTransAdInfos(int index) {
      return transAdInfos_.get(index);
    }
    public TransAdInfoOrBuilder getTransAdInfosOrBuilder(int index) {
      return transAdInfos_.get(index);
    }

    private void initFields() {
      adModuleId_ = "";
      adReqId_ = "";
      transAdInfos_ = java.util.Collections.emptyList();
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
        output.writeBytes(1, getAdModuleIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getAdReqIdBytes());
      }
      for (int i = 0; i < transAdInfos_.size(); i++) {
        output.writeMessage(3, transAdInfos_.get(i));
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getAdModuleIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getAdReqIdBytes());
      }
      for (int i = 0; i < transAdInfos_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, transAdInfos_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static AdInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AdInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AdInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AdInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(AdInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AdInfoOrBuilder {
      private long bitField0_;
      private java.lang.Object adModuleId_ = "";
      private java.lang.Object adReqId_ = "";
      private java.util.List<TransAdInfo> transAdInfos_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AdInfo.class, AdInfo.Builder.class);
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
        adModuleId_ = "";
        adReqId_ = "";
        transAdInfos_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_descriptor;
      }
      public AdInfo getDefaultInstanceForType() {
        return AdInfo.getDefaultInstance();
      }
      public AdInfo build() {
        AdInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public AdInfo buildPartial() {
        AdInfo result = new AdInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.adModuleId_ = adModuleId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.adReqId_ = adReqId_;
        if (((bitField0_ & 0x4L) == 0x4L)) {
          transAdInfos_ = java.util.Collections.unmodifiableList(transAdInfos_);
          bitField0_ = (bitField0_ & ~0x4L);
        }
        result.transAdInfos_ = transAdInfos_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof AdInfo) {
          return mergeFrom((AdInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(AdInfo other) {
        if (other == AdInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasAdModuleId()) {
          bitField0_ |= 0x1L;
          adModuleId_ = other.adModuleId_;
          onChanged();
        }
        if (other.hasAdReqId()) {
          bitField0_ |= 0x2L;
          adReqId_ = other.adReqId_;
          onChanged();
        }
        if (!other.transAdInfos_.isEmpty()) {
          ensureTransAdInfosIsMutable();
          transAdInfos_.addAll(other.transAdInfos_);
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
        AdInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AdInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasAdModuleId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getAdModuleId() {
        java.lang.Object ref = adModuleId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          adModuleId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAdModuleIdBytes() {
        java.lang.Object ref = adModuleId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          adModuleId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAdModuleId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        adModuleId_ = value;
        onChanged();
        return this;
      }
      public Builder setAdModuleIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        adModuleId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdModuleId() {
        bitField0_ = (bitField0_ & ~0x1L);
        adModuleId_ = getDefaultInstance().getAdModuleId();
        onChanged();
        return this;
      }
      public boolean hasAdReqId() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getAdReqId() {
        java.lang.Object ref = adReqId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          adReqId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAdReqIdBytes() {
        java.lang.Object ref = adReqId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          adReqId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAdReqId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        adReqId_ = value;
        onChanged();
        return this;
      }
      public Builder setAdReqIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        adReqId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdReqId() {
        bitField0_ = (bitField0_ & ~0x2L);
        adReqId_ = getDefaultInstance().getAdReqId();
        onChanged();
        return this;
      }
      private void ensureTransAdInfosIsMutable() {
        if (!((bitField0_ & 0x4L) == 0x4L)) {
          transAdInfos_ = new java.util.ArrayList<TransAdInfo>(transAdInfos_);
          bitField0_ |= 0x4L;
        }
      }
      public java.util.List<TransAdInfo> getTransAdInfosList() {
        return java.util.Collections.unmodifiableList(transAdInfos_);
      }
      public int getTransAdInfosCount() {
        return transAdInfos_.size();
      }
      public TransAdInfo getTransAdInfos(int index) {
        return transAdInfos_.get(index);
      }
      public java.util.List<? extends TransAdInfoOrBuilder> getTransAdInfosOrBuilderList() {
        return java.util.Collections.unmodifiableList(transAdInfos_);
      }
      public TransAdInfoOrBuilder getTransAdInfosOrBuilder(int index) {
        return transAdInfos_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public TransAdInfo.Builder getTransAdInfosBuilder(int index) {
        return transAdInfos_.get(index).toBuilder();
      }
      public TransAdInfo.Builder addTransAdInfosBuilder() {
        return TransAdInfo.newBuilder();
      }
      public Builder setTransAdInfos(int index, TransAdInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTransAdInfosIsMutable();
        transAdInfos_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTransAdInfos(TransAdInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTransAdInfosIsMutable();
        transAdInfos_.add(value);
        onChanged();
        return this;
      }
      public Builder addTransAdInfos(TransAdInfo.Builder builderForValue) {
        return addTransAdInfos(builderForValue.build());
      }
      public Builder addAllTransAdInfos(java.lang.Iterable<? extends TransAdInfo> values) {
        ensureTransAdInfosIsMutable();
        for (TransAdInfo value : values) {
          transAdInfos_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearTransAdInfos() {
        transAdInfos_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new AdInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface FeedsItemOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasMap();
    java.lang.String getMap();
    com.google.protobuf.ByteString getMapBytes();
    boolean hasStrategyId();
    java.lang.String getStrategyId();
    com.google.protobuf.ByteString getStrategyIdBytes();
  }
  public static final class FeedsItem extends com.google.protobuf.GeneratedMessage implements FeedsItemOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final FeedsItem defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object map_;
    private java.lang.Object strategyId_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MAP_FIELD_NUMBER = 2;
    public static final int STRATEGY_ID_FIELD_NUMBER = 3;

    private FeedsItem(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private FeedsItem(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static FeedsItem getDefaultInstance() {
      return defaultInstance;
    }

    public FeedsItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private FeedsItem(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              map_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              strategyId_ = input.readBytes();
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
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_fieldAccessorTable.ensureFieldAccessorsInitialized(FeedsItem.class, FeedsItem.Builder.class);
    }

    public static com.google.protobuf.Parser<FeedsItem> PARSER = new com.google.protobuf.AbstractParser<FeedsItem>() {
      public FeedsItem parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new FeedsItem(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<FeedsItem> getParserForType() {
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
    public boolean hasMap() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getMap() {
      java.lang.Object ref = map_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        map_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getMapBytes() {
      java.lang.Object ref = map_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        map_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasStrategyId() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getStrategyId() {
      java.lang.Object ref = strategyId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        strategyId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getStrategyIdBytes() {
      java.lang.Object ref = strategyId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        strategyId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      id_ = "";
      map_ = "";
      strategyId_ = "";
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
        output.writeBytes(2, getMapBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getStrategyIdBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getMapBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getStrategyIdBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static FeedsItem parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FeedsItem parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FeedsItem parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FeedsItem parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FeedsItem parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static FeedsItem parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static FeedsItem parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static FeedsItem parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static FeedsItem parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static FeedsItem parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(FeedsItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements FeedsItemOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object map_ = "";
      private java.lang.Object strategyId_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_fieldAccessorTable.ensureFieldAccessorsInitialized(FeedsItem.class, FeedsItem.Builder.class);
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
        map_ = "";
        strategyId_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_descriptor;
      }
      public FeedsItem getDefaultInstanceForType() {
        return FeedsItem.getDefaultInstance();
      }
      public FeedsItem build() {
        FeedsItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public FeedsItem buildPartial() {
        FeedsItem result = new FeedsItem(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.map_ = map_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.strategyId_ = strategyId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof FeedsItem) {
          return mergeFrom((FeedsItem) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(FeedsItem other) {
        if (other == FeedsItem.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          bitField0_ |= 0x1L;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasMap()) {
          bitField0_ |= 0x2L;
          map_ = other.map_;
          onChanged();
        }
        if (other.hasStrategyId()) {
          bitField0_ |= 0x4L;
          strategyId_ = other.strategyId_;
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
        FeedsItem parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (FeedsItem) e.getUnfinishedMessage();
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
      public boolean hasMap() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getMap() {
        java.lang.Object ref = map_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          map_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getMapBytes() {
        java.lang.Object ref = map_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          map_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setMap(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        map_ = value;
        onChanged();
        return this;
      }
      public Builder setMapBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        map_ = value;
        onChanged();
        return this;
      }
      public Builder clearMap() {
        bitField0_ = (bitField0_ & ~0x2L);
        map_ = getDefaultInstance().getMap();
        onChanged();
        return this;
      }
      public boolean hasStrategyId() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getStrategyId() {
        java.lang.Object ref = strategyId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          strategyId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getStrategyIdBytes() {
        java.lang.Object ref = strategyId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          strategyId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setStrategyId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        strategyId_ = value;
        onChanged();
        return this;
      }
      public Builder setStrategyIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        strategyId_ = value;
        onChanged();
        return this;
      }
      public Builder clearStrategyId() {
        bitField0_ = (bitField0_ & ~0x4L);
        strategyId_ = getDefaultInstance().getStrategyId();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new FeedsItem(true);
      defaultInstance.initFields();
    }
  }

  public interface FeedsListOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<FeedsItem> getItemsList();
    int getItemsCount();
    FeedsItem getItems(int index);
    java.util.List<? extends FeedsItemOrBuilder> getItemsOrBuilderList();
    FeedsItemOrBuilder getItemsOrBuilder(int index);
    java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> getArticlesList();
    int getArticlesCount();
    com.heytap.mid_kit.common.network.pb.PbArticle.Article getArticles(int index);
    java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder> getArticlesOrBuilderList();
    com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder getArticlesOrBuilder(int index);
    java.util.List<LongVideo> getLongVideosList();
    int getLongVideosCount();
    LongVideo getLongVideos(int index);
    java.util.List<? extends LongVideoOrBuilder> getLongVideosOrBuilderList();
    LongVideoOrBuilder getLongVideosOrBuilder(int index);
    boolean hasAdInfo();
    AdInfo getAdInfo();
    AdInfoOrBuilder getAdInfoOrBuilder();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString getTransparentBytes();
    boolean hasPrompt();
    java.lang.String getPrompt();
    com.google.protobuf.ByteString getPromptBytes();
    boolean hasOffset();
    int getOffset();
    boolean hasHasMore();
    boolean getHasMore();
    boolean hasNewsCount();
    int getNewsCount();
  }
  public static final class FeedsList extends com.google.protobuf.GeneratedMessage implements FeedsListOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final FeedsList defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<FeedsItem> items_;
    private java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> articles_;
    private java.util.List<LongVideo> longVideos_;
    private AdInfo adInfo_;
    private java.lang.Object transparent_;
    private java.lang.Object prompt_;
    private int offset_;
    private boolean hasMore_;
    private int newsCount_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ITEMS_FIELD_NUMBER = 1;
    public static final int ARTICLES_FIELD_NUMBER = 2;
    public static final int LONG_VIDEOS_FIELD_NUMBER = 3;
    public static final int AD_INFO_FIELD_NUMBER = 4;
    public static final int TRANSPARENT_FIELD_NUMBER = 5;
    public static final int PROMPT_FIELD_NUMBER = 6;
    public static final int OFFSET_FIELD_NUMBER = 7;
    public static final int HAS_MORE_FIELD_NUMBER = 8;
    public static final int NEWS_COUNT_FIELD_NUMBER = 9;

    private FeedsList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private FeedsList(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static FeedsList getDefaultInstance() {
      return defaultInstance;
    }

    public FeedsList getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private FeedsList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                items_ = new java.util.ArrayList<FeedsItem>();
                mutable_bitField0_ |= 0x1L;
              }
              items_.add(input.readMessage(FeedsItem.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                articles_ = new java.util.ArrayList<com.heytap.mid_kit.common.network.pb.PbArticle.Article>();
                mutable_bitField0_ |= 0x2L;
              }
              articles_.add(input.readMessage(com.heytap.mid_kit.common.network.pb.PbArticle.Article.PARSER, extensionRegistry));
              break;
            }
            case 26: {
              if ((mutable_bitField0_ & 0x4L) != 0x4L) {
                longVideos_ = new java.util.ArrayList<LongVideo>();
                mutable_bitField0_ |= 0x4L;
              }
              longVideos_.add(input.readMessage(LongVideo.PARSER, extensionRegistry));
              break;
            }
            case 34: {
              AdInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x1L) == 0x1L)) {
                subBuilder = adInfo_.toBuilder();
              }
              adInfo_ = input.readMessage(AdInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(adInfo_);
                adInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x1L;
              break;
            }
            case 42: {
              bitField0_ |= 0x2L;
              transparent_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x4L;
              prompt_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x8L;
              offset_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x10L;
              hasMore_ = input.readBool();
              break;
            }
            case 72: {
              bitField0_ |= 0x20L;
              newsCount_ = input.readInt32();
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
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          articles_ = java.util.Collections.unmodifiableList(articles_);
        }
        if ((mutable_bitField0_ & 0x4L) == 0x4L) {
          longVideos_ = java.util.Collections.unmodifiableList(longVideos_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_fieldAccessorTable.ensureFieldAccessorsInitialized(FeedsList.class, FeedsList.Builder.class);
    }

    public static com.google.protobuf.Parser<FeedsList> PARSER = new com.google.protobuf.AbstractParser<FeedsList>() {
      public FeedsList parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new FeedsList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<FeedsList> getParserForType() {
      return PARSER;
    }

    public java.util.List<FeedsItem> getItemsList() {
      return items_;
    }
    public java.util.List<? extends FeedsItemOrBuilder> getItemsOrBuilderList() {
      return items_;
    }
    public int getItemsCount() {
      return items_.size();
    }
    public FeedsItem getItems(int index) {
      return items_.get(index);
    }
    public FeedsItemOrBuilder getItemsOrBuilder(int index) {
      return items_.get(index);
    }
    public java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> getArticlesList() {
      return articles_;
    }
    public java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder> getArticlesOrBuilderList() {
      return articles_;
    }
    public int getArticlesCount() {
      return articles_.size();
    }
    public com.heytap.mid_kit.common.network.pb.PbArticle.Article getArticles(int index) {
      return articles_.get(index);
    }
    public com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder getArticlesOrBuilder(int index) {
      return articles_.get(index);
    }
    public java.util.List<LongVideo> getLongVideosList() {
      return longVideos_;
    }
    public java.util.List<? extends LongVideoOrBuilder> getLongVideosOrBuilderList() {
      return longVideos_;
    }
    public int getLongVideosCount() {
      return longVideos_.size();
    }
    public LongVideo getLongVideos(int index) {
      return longVideos_.get(index);
    }
    public LongVideoOrBuilder getLongVideosOrBuilder(int index) {
      return longVideos_.get(index);
    }
    public boolean hasAdInfo() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public AdInfo getAdInfo() {
      return adInfo_;
    }
    public AdInfoOrBuilder getAdInfoOrBuilder() {
      return adInfo_;
    }
    public boolean hasTransparent() {
      return ((bitField0_ & 0x2L) == 0x2L);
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
    public boolean hasPrompt() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getPrompt() {
      java.lang.Object ref = prompt_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        prompt_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPromptBytes() {
      java.lang.Object ref = prompt_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        prompt_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasOffset() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getOffset() {
      return offset_;
    }
    public boolean hasHasMore() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public boolean getHasMore() {
      return hasMore_;
    }
    public boolean hasNewsCount() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getNewsCount() {
      return newsCount_;
    }

    private void initFields() {
      items_ = java.util.Collections.emptyList();
      articles_ = java.util.Collections.emptyList();
      longVideos_ = java.util.Collections.emptyList();
      adInfo_ = AdInfo.getDefaultInstance();
      transparent_ = "";
      prompt_ = "";
      offset_ = 0;
      hasMore_ = false;
      newsCount_ = 0;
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
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(1, items_.get(i));
      }
      for (int i = 0; i < articles_.size(); i++) {
        output.writeMessage(2, articles_.get(i));
      }
      for (int i = 0; i < longVideos_.size(); i++) {
        output.writeMessage(3, longVideos_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        output.writeMessage(4, adInfo_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(5, getTransparentBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(6, getPromptBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(7, offset_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBool(8, hasMore_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(9, newsCount_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < items_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, items_.get(i));
      }
      for (int i = 0; i < articles_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, articles_.get(i));
      }
      for (int i = 0; i < longVideos_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, longVideos_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, adInfo_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getTransparentBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getPromptBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, offset_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(8, hasMore_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(9, newsCount_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static FeedsList parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FeedsList parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FeedsList parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FeedsList parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FeedsList parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static FeedsList parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static FeedsList parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static FeedsList parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static FeedsList parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static FeedsList parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(FeedsList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements FeedsListOrBuilder {
      private long bitField0_;
      private java.util.List<FeedsItem> items_ = java.util.Collections.emptyList();
      private java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> articles_ = java.util.Collections.emptyList();
      private java.util.List<LongVideo> longVideos_ = java.util.Collections.emptyList();
      private AdInfo adInfo_ = AdInfo.getDefaultInstance();
      private AdInfo.Builder adInfo_Builder;
      private java.lang.Object transparent_ = "";
      private java.lang.Object prompt_ = "";
      private int offset_;
      private boolean hasMore_;
      private int newsCount_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_fieldAccessorTable.ensureFieldAccessorsInitialized(FeedsList.class, FeedsList.Builder.class);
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
        items_ = java.util.Collections.emptyList();
        articles_ = java.util.Collections.emptyList();
        longVideos_ = java.util.Collections.emptyList();
        adInfo_ = AdInfo.getDefaultInstance();
        adInfo_Builder = null;
        transparent_ = "";
        prompt_ = "";
        offset_ = 0;
        hasMore_ = false;
        newsCount_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbFeedList.internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_descriptor;
      }
      public FeedsList getDefaultInstanceForType() {
        return FeedsList.getDefaultInstance();
      }
      public FeedsList build() {
        FeedsList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public FeedsList buildPartial() {
        FeedsList result = new FeedsList(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x40L) == 0x40L)) {
          items_ = java.util.Collections.unmodifiableList(items_);
          bitField0_ = (bitField0_ & ~0x40L);
        }
        result.items_ = items_;
        if (((bitField0_ & 0x80L) == 0x80L)) {
          articles_ = java.util.Collections.unmodifiableList(articles_);
          bitField0_ = (bitField0_ & ~0x80L);
        }
        result.articles_ = articles_;
        if (((bitField0_ & 0x100L) == 0x100L)) {
          longVideos_ = java.util.Collections.unmodifiableList(longVideos_);
          bitField0_ = (bitField0_ & ~0x100L);
        }
        result.longVideos_ = longVideos_;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.adInfo_ = adInfo_Builder == null ? adInfo_ : adInfo_Builder.buildPartial();
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.transparent_ = transparent_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.prompt_ = prompt_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.offset_ = offset_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.hasMore_ = hasMore_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.newsCount_ = newsCount_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof FeedsList) {
          return mergeFrom((FeedsList) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(FeedsList other) {
        if (other == FeedsList.getDefaultInstance()) {
          return this;
        }
        if (!other.items_.isEmpty()) {
          ensureItemsIsMutable();
          items_.addAll(other.items_);
          onChanged();
        }
        if (!other.articles_.isEmpty()) {
          ensureArticlesIsMutable();
          articles_.addAll(other.articles_);
          onChanged();
        }
        if (!other.longVideos_.isEmpty()) {
          ensureLongVideosIsMutable();
          longVideos_.addAll(other.longVideos_);
          onChanged();
        }
        if (other.hasAdInfo()) {
          mergeAdInfo(other.getAdInfo());
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x2L;
          transparent_ = other.transparent_;
          onChanged();
        }
        if (other.hasPrompt()) {
          bitField0_ |= 0x4L;
          prompt_ = other.prompt_;
          onChanged();
        }
        if (other.hasOffset()) {
          setOffset(other.getOffset());
        }
        if (other.hasHasMore()) {
          setHasMore(other.getHasMore());
        }
        if (other.hasNewsCount()) {
          setNewsCount(other.getNewsCount());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        FeedsList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (FeedsList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x40L) == 0x40L)) {
          items_ = new java.util.ArrayList<FeedsItem>(items_);
          bitField0_ |= 0x40L;
        }
      }
      public java.util.List<FeedsItem> getItemsList() {
        return java.util.Collections.unmodifiableList(items_);
      }
      public int getItemsCount() {
        return items_.size();
      }
      public FeedsItem getItems(int index) {
        return items_.get(index);
      }
      public java.util.List<? extends FeedsItemOrBuilder> getItemsOrBuilderList() {
        return java.util.Collections.unmodifiableList(items_);
      }
      public FeedsItemOrBuilder getItemsOrBuilder(int index) {
        return items_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public FeedsItem.Builder getItemsBuilder(int index) {
        return items_.get(index).toBuilder();
      }
      public FeedsItem.Builder addItemsBuilder() {
        return FeedsItem.newBuilder();
      }
      public Builder setItems(int index, FeedsItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addItems(FeedsItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.add(value);
        onChanged();
        return this;
      }
      public Builder addItems(FeedsItem.Builder builderForValue) {
        return addItems(builderForValue.build());
      }
      public Builder addAllItems(java.lang.Iterable<? extends FeedsItem> values) {
        ensureItemsIsMutable();
        for (FeedsItem value : values) {
          items_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearItems() {
        items_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x40L);
        onChanged();
        return this;
      }
      private void ensureArticlesIsMutable() {
        if (!((bitField0_ & 0x80L) == 0x80L)) {
          articles_ = new java.util.ArrayList<com.heytap.mid_kit.common.network.pb.PbArticle.Article>(articles_);
          bitField0_ |= 0x80L;
        }
      }
      public java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> getArticlesList() {
        return java.util.Collections.unmodifiableList(articles_);
      }
      public int getArticlesCount() {
        return articles_.size();
      }
      public com.heytap.mid_kit.common.network.pb.PbArticle.Article getArticles(int index) {
        return articles_.get(index);
      }
      public java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder> getArticlesOrBuilderList() {
        return java.util.Collections.unmodifiableList(articles_);
      }
      public com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder getArticlesOrBuilder(int index) {
        return articles_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder getArticlesBuilder(int index) {
        return articles_.get(index).toBuilder();
      }
      public com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder addArticlesBuilder() {
        return com.heytap.mid_kit.common.network.pb.PbArticle.Article.newBuilder();
      }
      public Builder setArticles(int index, com.heytap.mid_kit.common.network.pb.PbArticle.Article value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureArticlesIsMutable();
        articles_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addArticles(com.heytap.mid_kit.common.network.pb.PbArticle.Article value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureArticlesIsMutable();
        articles_.add(value);
        onChanged();
        return this;
      }
      public Builder addArticles(com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder builderForValue) {
        return addArticles(builderForValue.build());
      }
      public Builder addAllArticles(java.lang.Iterable<? extends com.heytap.mid_kit.common.network.pb.PbArticle.Article> values) {
        ensureArticlesIsMutable();
        for (com.heytap.mid_kit.common.network.pb.PbArticle.Article value : values) {
          articles_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearArticles() {
        articles_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x80L);
        onChanged();
        return this;
      }
      private void ensureLongVideosIsMutable() {
        if (!((bitField0_ & 0x100L) == 0x100L)) {
          longVideos_ = new java.util.ArrayList<LongVideo>(longVideos_);
          bitField0_ |= 0x100L;
        }
      }
      public java.util.List<LongVideo> getLongVideosList() {
        return java.util.Collections.unmodifiableList(longVideos_);
      }
      public int getLongVideosCount() {
        return longVideos_.size();
      }
      public LongVideo getLongVideos(int index) {
        return longVideos_.get(index);
      }
      public java.util.List<? extends LongVideoOrBuilder> getLongVideosOrBuilderList() {
        return java.util.Collections.unmodifiableList(longVideos_);
      }
      public LongVideoOrBuilder getLongVideosOrBuilder(int index) {
        return longVideos_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public LongVideo.Builder getLongVideosBuilder(int index) {
        return longVideos_.get(index).toBuilder();
      }
      public LongVideo.Builder addLongVideosBuilder() {
        return LongVideo.newBuilder();
      }
      public Builder setLongVideos(int index, LongVideo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLongVideosIsMutable();
        longVideos_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addLongVideos(LongVideo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLongVideosIsMutable();
        longVideos_.add(value);
        onChanged();
        return this;
      }
      public Builder addLongVideos(LongVideo.Builder builderForValue) {
        return addLongVideos(builderForValue.build());
      }
      public Builder addAllLongVideos(java.lang.Iterable<? extends LongVideo> values) {
        ensureLongVideosIsMutable();
        for (LongVideo value : values) {
          longVideos_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearLongVideos() {
        longVideos_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x100L);
        onChanged();
        return this;
      }
      public boolean hasAdInfo() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public AdInfo getAdInfo() {
        return adInfo_Builder == null ? adInfo_ : adInfo_Builder.buildPartial();
      }
      public AdInfoOrBuilder getAdInfoOrBuilder() {
        return adInfo_Builder == null ? adInfo_ : adInfo_Builder;
      }
      public AdInfo.Builder getAdInfoBuilder() {
        bitField0_ |= 0x1L;
        onChanged();
        if (adInfo_Builder == null) {
          adInfo_Builder = adInfo_.toBuilder();
        }
        return adInfo_Builder;
      }
      public Builder setAdInfo(AdInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        adInfo_ = value;
        adInfo_Builder = null;
        bitField0_ |= 0x1L;
        onChanged();
        return this;
      }
      public Builder setAdInfo(AdInfo.Builder builderForValue) {
        return setAdInfo(builderForValue.build());
      }
      public Builder mergeAdInfo(AdInfo value) {
        AdInfo current = getAdInfo();
        if (hasAdInfo() && current != AdInfo.getDefaultInstance()) {
          value = AdInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setAdInfo(value);
      }
      public Builder clearAdInfo() {
        adInfo_ = AdInfo.getDefaultInstance();
        adInfo_Builder = null;
        bitField0_ = (bitField0_ & ~0x1L);
        onChanged();
        return this;
      }
      public boolean hasTransparent() {
        return ((bitField0_ & 0x2L) == 0x2L);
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
        bitField0_ |= 0x2L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x2L);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      public boolean hasPrompt() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getPrompt() {
        java.lang.Object ref = prompt_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          prompt_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPromptBytes() {
        java.lang.Object ref = prompt_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          prompt_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPrompt(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        prompt_ = value;
        onChanged();
        return this;
      }
      public Builder setPromptBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        prompt_ = value;
        onChanged();
        return this;
      }
      public Builder clearPrompt() {
        bitField0_ = (bitField0_ & ~0x4L);
        prompt_ = getDefaultInstance().getPrompt();
        onChanged();
        return this;
      }
      public boolean hasOffset() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getOffset() {
        return offset_;
      }
      public Builder setOffset(int value) {
        bitField0_ |= 0x8L;
        offset_ = value;
        onChanged();
        return this;
      }
      public Builder clearOffset() {
        bitField0_ = (bitField0_ & ~0x8L);
        offset_ = 0;
        onChanged();
        return this;
      }
      public boolean hasHasMore() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public boolean getHasMore() {
        return hasMore_;
      }
      public Builder setHasMore(boolean value) {
        bitField0_ |= 0x10L;
        hasMore_ = value;
        onChanged();
        return this;
      }
      public Builder clearHasMore() {
        bitField0_ = (bitField0_ & ~0x10L);
        hasMore_ = false;
        onChanged();
        return this;
      }
      public boolean hasNewsCount() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getNewsCount() {
        return newsCount_;
      }
      public Builder setNewsCount(int value) {
        bitField0_ |= 0x20L;
        newsCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearNewsCount() {
        bitField0_ = (bitField0_ & ~0x20L);
        newsCount_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new FeedsList(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_SortType_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_SortType_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\022pb_feed_list.proto\022$com.heytap.mid_kit.common.net" +
      "work.pb\032\020pb_article.proto\"#\012\021LongContentSource\022" +
      "\016\012\006source\030\001 \001(\011\"\375\001\012\013VideoD" +
      "etail\022\013\012\003vid\030\001 \001(\011\022\015\012\005ti" +
      "tle\030\002 \001(\011\022\016\012\006source\030\003 \001(\011" +
      "\022\022\012\012sourceSite\030\004 \001(\011\022\023\012\013" +
      "featureType\030\005 \001(\005\022\025\012\015sourceAlbumId\030" +
      "\006 \001(\011\022\025\012\015sourceVideoId\030\007 \001(\011" +
      "\022\027\012\017sourceVideoType\030\010 \001(\005\022\022\012" +
      "\012relateType\030\011 \001(\011\022\023\012\013relateStart\030" +
      "\012 \001(\003\022\021\012\011relateEnd\030\013 \001(\003\022" +
      "\026\012\016dislikeReasons\030\014 \003(\011\"A\012\015Extra" +
      "JumpInfo\022\017\012\007btnText\030\001 \001(\011\022\022\012" +
      "\012jumpTarget\030\002 \001(\005\022\013\012\003eid\030\003 " +
      "\001(\011\"\222\006\012\011LongVideo\022\012\012\002id\030\001" +
      " \001(\011\022\015\012\005title\030\002 \001(\011\022\025\012" +
      "\015copyrightCode\030\003 \001(\011\022\023\012\013contentTy" +
      "pe\030\004 \001(\011\022\013\012\003eid\030\005 \001(\011\022" +
      "\023\012\013description\030\006 \001(\011\022\023\012\013pro" +
      "gramInfo\030\007 \001(\011\022\014\012\004area\030\010 \001(" +
      "\011\022\014\012\004year\030\011 \001(\011\022\021\012\011di" +
      "rectors\030\012 \001(\011\022\015\012\005stars\030\013 \001(" +
      "\011\022\021\012\011languages\030\014 \001(\011\022\023\012\013" +
      "sourceScore\030\015 \001(\002\022\023\012\013markCodeUrl\030" +
      "\016 \001(\011\022\021\012\011payStatus\030\017 \001(\005\022" +
      "\024\012\014verticalIcon\030\020 \003(\011\022\026\012\016ho" +
      "rizontalIcon\030\021 \003(\011\022\021\012\011algSource\030\022" +
      " \001(\011\022K\012\012sourceList\030\023 \003(\01327.com.he" +
      "ytap.mid_kit.common.network.pb.LongContentSource\022\013\012" +
      "\003sid\030\024 \001(\011\022F\012\013videoDetail\030\025 \001" +
      "(\01321.com.heytap.mid_kit.common.network.pb.VideoDetail\022" +
      "\025\012\015recommendInfo\030\026 \001(\011\022\022\012\012c" +
      "overImage\030\027 \003(\011\022J\012\015extraJumpInfo\030\030" +
      " \001(\01323.com.heytap.mid_kit.common.network.pb.ExtraJumpI" +
      "nfo\022\022\012\012virtualSid\030\031 \001(\011\022\014\012\004" +
      "tags\030\032 \001(\011\022\016\012\006cmtCnt\030\033 \001(\005" +
      "\022\027\012\017allowChaseAlbum\030\034 \001(\005\022\030\012" +
      "\020chaseAlbumStatus\030\035 \001(\005\022\030\012\020albumF" +
      "eatureType\030\036 \001(\005\022\016\012\006webUrl\030\037 \001" +
      "(\011\022\020\012\010deepLink\030  \001(\011\".\012\010SortT" +
      "ype\022\020\012\010sortType\030\001 \001(\005\022\020\012\010" +
      "sortName\030\002 \001(\011\"C\012\011RedPacket\022\021\012\011" +
      "rpBatchNo\030\001 \001(\011\022\017\012\007orderId\030\002 \001" +
      "(\011\022\022\012\012copywriter\030\003 \001(\011\"\260\001\012" +
      "\013TransAdInfo\022\012\012\002id\030\001 \001(\011\022\017\012" +
      "\007adPosId\030\002 \001(\011\022\013\012\003pos\030\003 \001" +
      "(\005\022\025\012\015adTransparent\030\004 \001(\014\022\014" +
      "\012\004ecpm\030\005 \001(\005\022B\012\011redPacket\030\006" +
      " \001(\0132/.com.heytap.mid_kit.common.network.pb.RedPacket\022" +
      "\016\012\006adMode\030\007 \001(\005\"v\012\006AdInfo\022\022" +
      "\012\012adModuleId\030\001 \001(\011\022\017\012\007adReqId\030" +
      "\002 \001(\011\022G\012\014transAdInfos\030\003 \003(\01321." +
      "com.heytap.mid_kit.common.network.pb.TransAdInfo\"8\012\011F" +
      "eedsItem\022\012\012\002id\030\001 \001(\011\022\013\012\003" +
      "map\030\002 \001(\011\022\022\012\012strategyId\030\003 \001" +
      "(\011\"\350\002\012\011FeedsList\022>\012\005items\030\001 \003" +
      "(\0132/.com.heytap.mid_kit.common.network.pb.FeedsItem\022?\012" +
      "\010articles\030\002 \003(\0132-.com.heytap.mid_kit.common.n" +
      "etwork.pb.Article\022C\012\012longVideos\030\003 \003(\0132/" +
      ".com.heytap.mid_kit.common.network.pb.LongVideo\022<\012\006" +
      "adInfo\030\004 \001(\0132,.com.heytap.mid_kit.common.network" +
      ".pb.AdInfo\022\023\012\013transparent\030\005 \001(\011\022\016" +
      "\012\006prompt\030\006 \001(\011\022\016\012\006offset\030\007" +
      " \001(\005\022\017\012\007hasMore\030\010 \001(\010\022\021\012" +
      "\011newsCount\030\011 \001(\005"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_LongContentSource_descriptor,
                new java.lang.String[] { "Source" });
            internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_VideoDetail_descriptor,
                new java.lang.String[] { "Vid", "Title", "Source", "SourceSite", "FeatureType", "SourceAlbumId", "SourceVideoId", "SourceVideoType", "RelateType", "RelateStart", "RelateEnd", "DislikeReasons" });
            internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_ExtraJumpInfo_descriptor,
                new java.lang.String[] { "BtnText", "JumpTarget", "Eid" });
            internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_LongVideo_descriptor,
                new java.lang.String[] { "Id", "Title", "CopyrightCode", "ContentType", "Eid", "Description", "ProgramInfo", "Area", "Year", "Directors", "Stars", "Languages", "SourceScore", "MarkCodeUrl", "PayStatus", "VerticalIcon", "HorizontalIcon", "AlgSource", "SourceList", "Sid", "VideoDetail", "RecommendInfo", "CoverImage", "ExtraJumpInfo", "VirtualSid", "Tags", "CmtCnt", "AllowChaseAlbum", "ChaseAlbumStatus", "AlbumFeatureType", "WebUrl", "DeepLink" });
            internal_static_com_heytap_mid_kit_common_network_pb_SortType_descriptor = getDescriptor().getMessageTypes().get(4);
            internal_static_com_heytap_mid_kit_common_network_pb_SortType_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_SortType_descriptor,
                new java.lang.String[] { "SortType", "SortName" });
            internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_descriptor = getDescriptor().getMessageTypes().get(5);
            internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_RedPacket_descriptor,
                new java.lang.String[] { "RpBatchNo", "OrderId", "Copywriter" });
            internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_descriptor = getDescriptor().getMessageTypes().get(6);
            internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_TransAdInfo_descriptor,
                new java.lang.String[] { "Id", "AdPosId", "Pos", "AdTransparent", "Ecpm", "RedPacket", "AdMode" });
            internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_descriptor = getDescriptor().getMessageTypes().get(7);
            internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_AdInfo_descriptor,
                new java.lang.String[] { "AdModuleId", "AdReqId", "TransAdInfos" });
            internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_descriptor = getDescriptor().getMessageTypes().get(8);
            internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_FeedsItem_descriptor,
                new java.lang.String[] { "Id", "Map", "StrategyId" });
            internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_descriptor = getDescriptor().getMessageTypes().get(9);
            internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_FeedsList_descriptor,
                new java.lang.String[] { "Items", "Articles", "LongVideos", "AdInfo", "Transparent", "Prompt", "Offset", "HasMore", "NewsCount" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] { com.heytap.mid_kit.common.network.pb.PbArticle.getDescriptor() }, assigner);
  }
}
