package com.heytap.video.pb.shortvideo;

/**
 * Generated protocol buffer classes of proto/shortvideo/pb_video_article.proto (package shortvideo): VideoPlayInfo, Video, Medium, ImageObj, LabelObj, RelationInfo, ArticleTopic, VideoArticle.
 */
public final class PbVideoArticle {
  private PbVideoArticle() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface VideoPlayInfoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
    boolean hasVideoId();
    java.lang.String getVideoId();
    com.google.protobuf.ByteString
        getVideoIdBytes();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();
    boolean hasMainUrl();
    java.lang.String getMainUrl();
    com.google.protobuf.ByteString
        getMainUrlBytes();
    boolean hasSize();
    int getSize();
    boolean hasQuality();
    int getQuality();
    boolean hasFormat();
    java.lang.String getFormat();
    com.google.protobuf.ByteString
        getFormatBytes();
    boolean hasType();
    int getType();
    boolean hasCodecType();
    java.lang.String getCodecType();
    com.google.protobuf.ByteString
        getCodecTypeBytes();
    boolean hasWidth();
    int getWidth();
    boolean hasHeight();
    int getHeight();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasSourceAlbumId();
    java.lang.String getSourceAlbumId();
    com.google.protobuf.ByteString
        getSourceAlbumIdBytes();
    boolean hasSourceSite();
    java.lang.String getSourceSite();
    com.google.protobuf.ByteString
        getSourceSiteBytes();
    boolean hasSourceVideoType();
    int getSourceVideoType();
    boolean hasRelateStart();
    int getRelateStart();
    boolean hasRelateEnd();
    int getRelateEnd();
  }
  public static final class VideoPlayInfo extends
      com.google.protobuf.GeneratedMessage implements
      VideoPlayInfoOrBuilder {
    private VideoPlayInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private VideoPlayInfo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final VideoPlayInfo defaultInstance;
    public static VideoPlayInfo getDefaultInstance() {
      return defaultInstance;
    }

    public VideoPlayInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private VideoPlayInfo(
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
              url_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              mainUrl_ = bs;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              size_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              quality_ = input.readInt32();
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              format_ = bs;
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              type_ = input.readInt32();
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              codecType_ = bs;
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              width_ = input.readInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              height_ = input.readInt32();
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              source_ = bs;
              break;
            }
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00001000;
              sourceAlbumId_ = bs;
              break;
            }
            case 114: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              sourceSite_ = bs;
              break;
            }
            case 120: {
              bitField0_ |= 0x00004000;
              sourceVideoType_ = input.readInt32();
              break;
            }
            case 128: {
              bitField0_ |= 0x00008000;
              relateStart_ = input.readInt32();
              break;
            }
            case 136: {
              bitField0_ |= 0x00010000;
              relateEnd_ = input.readInt32();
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
      return PbVideoArticle.internal_static_shortvideo_VideoPlayInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoArticle.internal_static_shortvideo_VideoPlayInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoPlayInfo.class, VideoPlayInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoPlayInfo> PARSER =
        new com.google.protobuf.AbstractParser<VideoPlayInfo>() {
      public VideoPlayInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoPlayInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoPlayInfo> getParserForType() {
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

    public static final int URL_FIELD_NUMBER = 3;
    private java.lang.Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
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

    public static final int MAINURL_FIELD_NUMBER = 4;
    private java.lang.Object mainUrl_;
    public boolean hasMainUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getMainUrl() {
      java.lang.Object ref = mainUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mainUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMainUrlBytes() {
      java.lang.Object ref = mainUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mainUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SIZE_FIELD_NUMBER = 5;
    private int size_;
    public boolean hasSize() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getSize() {
      return size_;
    }

    public static final int QUALITY_FIELD_NUMBER = 6;
    private int quality_;
    public boolean hasQuality() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getQuality() {
      return quality_;
    }

    public static final int FORMAT_FIELD_NUMBER = 7;
    private java.lang.Object format_;
    public boolean hasFormat() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getFormat() {
      java.lang.Object ref = format_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          format_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getFormatBytes() {
      java.lang.Object ref = format_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        format_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TYPE_FIELD_NUMBER = 8;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getType() {
      return type_;
    }

    public static final int CODECTYPE_FIELD_NUMBER = 9;
    private java.lang.Object codecType_;
    public boolean hasCodecType() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getCodecType() {
      java.lang.Object ref = codecType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          codecType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCodecTypeBytes() {
      java.lang.Object ref = codecType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        codecType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int WIDTH_FIELD_NUMBER = 10;
    private int width_;
    public boolean hasWidth() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getWidth() {
      return width_;
    }

    public static final int HEIGHT_FIELD_NUMBER = 11;
    private int height_;
    public boolean hasHeight() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getHeight() {
      return height_;
    }

    public static final int SOURCE_FIELD_NUMBER = 12;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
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

    public static final int SOURCEALBUMID_FIELD_NUMBER = 13;
    private java.lang.Object sourceAlbumId_;
    public boolean hasSourceAlbumId() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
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

    public static final int SOURCESITE_FIELD_NUMBER = 14;
    private java.lang.Object sourceSite_;
    public boolean hasSourceSite() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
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

    public static final int SOURCEVIDEOTYPE_FIELD_NUMBER = 15;
    private int sourceVideoType_;
    public boolean hasSourceVideoType() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getSourceVideoType() {
      return sourceVideoType_;
    }

    public static final int RELATESTART_FIELD_NUMBER = 16;
    private int relateStart_;
    public boolean hasRelateStart() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public int getRelateStart() {
      return relateStart_;
    }

    public static final int RELATEEND_FIELD_NUMBER = 17;
    private int relateEnd_;
    public boolean hasRelateEnd() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public int getRelateEnd() {
      return relateEnd_;
    }

    private void initFields() {
      id_ = "";
      videoId_ = "";
      url_ = "";
      mainUrl_ = "";
      size_ = 0;
      quality_ = 0;
      format_ = "";
      type_ = 0;
      codecType_ = "";
      width_ = 0;
      height_ = 0;
      source_ = "";
      sourceAlbumId_ = "";
      sourceSite_ = "";
      sourceVideoType_ = 0;
      relateStart_ = 0;
      relateEnd_ = 0;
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
        output.writeBytes(3, getUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getMainUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, size_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, quality_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getFormatBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, type_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getCodecTypeBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, width_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, height_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getSourceBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getSourceAlbumIdBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getSourceSiteBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, sourceVideoType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeInt32(16, relateStart_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt32(17, relateEnd_);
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
          .computeBytesSize(3, getUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getMainUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, size_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, quality_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getFormatBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, type_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getCodecTypeBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, width_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, height_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getSourceBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getSourceAlbumIdBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getSourceSiteBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, sourceVideoType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, relateStart_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(17, relateEnd_);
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

    public static VideoPlayInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoPlayInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoPlayInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoPlayInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoPlayInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoPlayInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoPlayInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoPlayInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VideoPlayInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoPlayInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VideoPlayInfo prototype) {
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
        VideoPlayInfoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoArticle.internal_static_shortvideo_VideoPlayInfo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoArticle.internal_static_shortvideo_VideoPlayInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VideoPlayInfo.class, VideoPlayInfo.Builder.class);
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
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        mainUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        size_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        quality_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        format_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        codecType_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        width_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        height_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        sourceAlbumId_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        sourceSite_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        sourceVideoType_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        relateStart_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        relateEnd_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoArticle.internal_static_shortvideo_VideoPlayInfo_descriptor;
      }

      public VideoPlayInfo getDefaultInstanceForType() {
        return VideoPlayInfo.getDefaultInstance();
      }

      public VideoPlayInfo build() {
        VideoPlayInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public VideoPlayInfo buildPartial() {
        VideoPlayInfo result = new VideoPlayInfo(this);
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
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mainUrl_ = mainUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.size_ = size_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.quality_ = quality_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.format_ = format_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.codecType_ = codecType_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.width_ = width_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.height_ = height_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.sourceAlbumId_ = sourceAlbumId_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.sourceSite_ = sourceSite_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.sourceVideoType_ = sourceVideoType_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.relateStart_ = relateStart_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.relateEnd_ = relateEnd_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoPlayInfo) {
          return mergeFrom((VideoPlayInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VideoPlayInfo other) {
        if (other == VideoPlayInfo.getDefaultInstance()) return this;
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
        if (other.hasUrl()) {
          bitField0_ |= 0x00000004;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasMainUrl()) {
          bitField0_ |= 0x00000008;
          mainUrl_ = other.mainUrl_;
          onChanged();
        }
        if (other.hasSize()) {
          setSize(other.getSize());
        }
        if (other.hasQuality()) {
          setQuality(other.getQuality());
        }
        if (other.hasFormat()) {
          bitField0_ |= 0x00000040;
          format_ = other.format_;
          onChanged();
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasCodecType()) {
          bitField0_ |= 0x00000100;
          codecType_ = other.codecType_;
          onChanged();
        }
        if (other.hasWidth()) {
          setWidth(other.getWidth());
        }
        if (other.hasHeight()) {
          setHeight(other.getHeight());
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000800;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasSourceAlbumId()) {
          bitField0_ |= 0x00001000;
          sourceAlbumId_ = other.sourceAlbumId_;
          onChanged();
        }
        if (other.hasSourceSite()) {
          bitField0_ |= 0x00002000;
          sourceSite_ = other.sourceSite_;
          onChanged();
        }
        if (other.hasSourceVideoType()) {
          setSourceVideoType(other.getSourceVideoType());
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
        VideoPlayInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoPlayInfo) e.getUnfinishedMessage();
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

      private java.lang.Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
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
  bitField0_ |= 0x00000004;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        url_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object mainUrl_ = "";
      public boolean hasMainUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getMainUrl() {
        java.lang.Object ref = mainUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            mainUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMainUrlBytes() {
        java.lang.Object ref = mainUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mainUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMainUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        mainUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearMainUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        mainUrl_ = getDefaultInstance().getMainUrl();
        onChanged();
        return this;
      }
      public Builder setMainUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        mainUrl_ = value;
        onChanged();
        return this;
      }

      private int size_ ;
      public boolean hasSize() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getSize() {
        return size_;
      }
      public Builder setSize(int value) {
        bitField0_ |= 0x00000010;
        size_ = value;
        onChanged();
        return this;
      }
      public Builder clearSize() {
        bitField0_ = (bitField0_ & ~0x00000010);
        size_ = 0;
        onChanged();
        return this;
      }

      private int quality_ ;
      public boolean hasQuality() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getQuality() {
        return quality_;
      }
      public Builder setQuality(int value) {
        bitField0_ |= 0x00000020;
        quality_ = value;
        onChanged();
        return this;
      }
      public Builder clearQuality() {
        bitField0_ = (bitField0_ & ~0x00000020);
        quality_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object format_ = "";
      public boolean hasFormat() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getFormat() {
        java.lang.Object ref = format_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            format_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getFormatBytes() {
        java.lang.Object ref = format_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          format_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setFormat(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        format_ = value;
        onChanged();
        return this;
      }
      public Builder clearFormat() {
        bitField0_ = (bitField0_ & ~0x00000040);
        format_ = getDefaultInstance().getFormat();
        onChanged();
        return this;
      }
      public Builder setFormatBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        format_ = value;
        onChanged();
        return this;
      }

      private int type_ ;
      public boolean hasType() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x00000080;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000080);
        type_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object codecType_ = "";
      public boolean hasCodecType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getCodecType() {
        java.lang.Object ref = codecType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            codecType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCodecTypeBytes() {
        java.lang.Object ref = codecType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          codecType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCodecType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        codecType_ = value;
        onChanged();
        return this;
      }
      public Builder clearCodecType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        codecType_ = getDefaultInstance().getCodecType();
        onChanged();
        return this;
      }
      public Builder setCodecTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        codecType_ = value;
        onChanged();
        return this;
      }

      private int width_ ;
      public boolean hasWidth() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getWidth() {
        return width_;
      }
      public Builder setWidth(int value) {
        bitField0_ |= 0x00000200;
        width_ = value;
        onChanged();
        return this;
      }
      public Builder clearWidth() {
        bitField0_ = (bitField0_ & ~0x00000200);
        width_ = 0;
        onChanged();
        return this;
      }

      private int height_ ;
      public boolean hasHeight() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public int getHeight() {
        return height_;
      }
      public Builder setHeight(int value) {
        bitField0_ |= 0x00000400;
        height_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeight() {
        bitField0_ = (bitField0_ & ~0x00000400);
        height_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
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
  bitField0_ |= 0x00000800;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000800);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        source_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object sourceAlbumId_ = "";
      public boolean hasSourceAlbumId() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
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
  bitField0_ |= 0x00001000;
        sourceAlbumId_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceAlbumId() {
        bitField0_ = (bitField0_ & ~0x00001000);
        sourceAlbumId_ = getDefaultInstance().getSourceAlbumId();
        onChanged();
        return this;
      }
      public Builder setSourceAlbumIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        sourceAlbumId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object sourceSite_ = "";
      public boolean hasSourceSite() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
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
  bitField0_ |= 0x00002000;
        sourceSite_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceSite() {
        bitField0_ = (bitField0_ & ~0x00002000);
        sourceSite_ = getDefaultInstance().getSourceSite();
        onChanged();
        return this;
      }
      public Builder setSourceSiteBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        sourceSite_ = value;
        onChanged();
        return this;
      }

      private int sourceVideoType_ ;
      public boolean hasSourceVideoType() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public int getSourceVideoType() {
        return sourceVideoType_;
      }
      public Builder setSourceVideoType(int value) {
        bitField0_ |= 0x00004000;
        sourceVideoType_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceVideoType() {
        bitField0_ = (bitField0_ & ~0x00004000);
        sourceVideoType_ = 0;
        onChanged();
        return this;
      }

      private int relateStart_ ;
      public boolean hasRelateStart() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public int getRelateStart() {
        return relateStart_;
      }
      public Builder setRelateStart(int value) {
        bitField0_ |= 0x00008000;
        relateStart_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateStart() {
        bitField0_ = (bitField0_ & ~0x00008000);
        relateStart_ = 0;
        onChanged();
        return this;
      }

      private int relateEnd_ ;
      public boolean hasRelateEnd() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public int getRelateEnd() {
        return relateEnd_;
      }
      public Builder setRelateEnd(int value) {
        bitField0_ |= 0x00010000;
        relateEnd_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelateEnd() {
        bitField0_ = (bitField0_ & ~0x00010000);
        relateEnd_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoPlayInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();
    boolean hasLength();
    int getLength();
    boolean hasImage();
    java.lang.String getImage();
    com.google.protobuf.ByteString
        getImageBytes();
    boolean hasViewCnt();
    int getViewCnt();
    java.util.List<VideoPlayInfo> 
        getVideoPlayInfosList();
    VideoPlayInfo getVideoPlayInfos(int index);
    int getVideoPlayInfosCount();
    java.util.List<? extends VideoPlayInfoOrBuilder> 
        getVideoPlayInfosOrBuilderList();
    VideoPlayInfoOrBuilder getVideoPlayInfosOrBuilder(
        int index);
    boolean hasMainUrlExpireTime();
    int getMainUrlExpireTime();
    boolean hasFirstFramePoster();
    java.lang.String getFirstFramePoster();
    com.google.protobuf.ByteString
        getFirstFramePosterBytes();
  }
  public static final class Video extends
      com.google.protobuf.GeneratedMessage implements
      VideoOrBuilder {
    private Video(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Video(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final Video defaultInstance;
    public static Video getDefaultInstance() {
      return defaultInstance;
    }

    public Video getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Video(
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
            case 16: {
              bitField0_ |= 0x00000002;
              length_ = input.readInt32();
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              image_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              viewCnt_ = input.readInt32();
              break;
            }
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                videoPlayInfos_ = new java.util.ArrayList<VideoPlayInfo>();
                mutable_bitField0_ |= 0x00000010;
              }
              videoPlayInfos_.add(input.readMessage(VideoPlayInfo.PARSER, extensionRegistry));
              break;
            }
            case 48: {
              bitField0_ |= 0x00000010;
              mainUrlExpireTime_ = input.readInt32();
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              firstFramePoster_ = bs;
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
          videoPlayInfos_ = java.util.Collections.unmodifiableList(videoPlayInfos_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbVideoArticle.internal_static_shortvideo_Video_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoArticle.internal_static_shortvideo_Video_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Video.class, Video.Builder.class);
    }

    public static com.google.protobuf.Parser<Video> PARSER =
        new com.google.protobuf.AbstractParser<Video>() {
      public Video parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Video(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Video> getParserForType() {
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

    public static final int LENGTH_FIELD_NUMBER = 2;
    private int length_;
    public boolean hasLength() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getLength() {
      return length_;
    }

    public static final int IMAGE_FIELD_NUMBER = 3;
    private java.lang.Object image_;
    public boolean hasImage() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getImage() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          image_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImageBytes() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        image_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIEWCNT_FIELD_NUMBER = 4;
    private int viewCnt_;
    public boolean hasViewCnt() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getViewCnt() {
      return viewCnt_;
    }

    public static final int VIDEOPLAYINFOS_FIELD_NUMBER = 5;
    private java.util.List<VideoPlayInfo> videoPlayInfos_;
    public java.util.List<VideoPlayInfo> getVideoPlayInfosList() {
      return videoPlayInfos_;
    }
    public java.util.List<? extends VideoPlayInfoOrBuilder> 
        getVideoPlayInfosOrBuilderList() {
      return videoPlayInfos_;
    }
    public int getVideoPlayInfosCount() {
      return videoPlayInfos_.size();
    }
    public VideoPlayInfo getVideoPlayInfos(int index) {
      return videoPlayInfos_.get(index);
    }
    public VideoPlayInfoOrBuilder getVideoPlayInfosOrBuilder(
        int index) {
      return videoPlayInfos_.get(index);
    }

    public static final int MAINURLEXPIRETIME_FIELD_NUMBER = 6;
    private int mainUrlExpireTime_;
    public boolean hasMainUrlExpireTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getMainUrlExpireTime() {
      return mainUrlExpireTime_;
    }

    public static final int FIRSTFRAMEPOSTER_FIELD_NUMBER = 7;
    private java.lang.Object firstFramePoster_;
    public boolean hasFirstFramePoster() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getFirstFramePoster() {
      java.lang.Object ref = firstFramePoster_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          firstFramePoster_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getFirstFramePosterBytes() {
      java.lang.Object ref = firstFramePoster_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        firstFramePoster_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      url_ = "";
      length_ = 0;
      image_ = "";
      viewCnt_ = 0;
      videoPlayInfos_ = java.util.Collections.emptyList();
      mainUrlExpireTime_ = 0;
      firstFramePoster_ = "";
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
        output.writeInt32(2, length_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getImageBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, viewCnt_);
      }
      for (int i = 0; i < videoPlayInfos_.size(); i++) {
        output.writeMessage(5, videoPlayInfos_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, mainUrlExpireTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(7, getFirstFramePosterBytes());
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
          .computeInt32Size(2, length_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getImageBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, viewCnt_);
      }
      for (int i = 0; i < videoPlayInfos_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, videoPlayInfos_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, mainUrlExpireTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getFirstFramePosterBytes());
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

    public static Video parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Video parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Video parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Video parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Video parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Video parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Video parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Video parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Video parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Video parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Video prototype) {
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
        VideoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoArticle.internal_static_shortvideo_Video_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoArticle.internal_static_shortvideo_Video_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Video.class, Video.Builder.class);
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
          getVideoPlayInfosFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        length_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        image_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        viewCnt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        if (videoPlayInfosBuilder_ == null) {
          videoPlayInfos_ = java.util.Collections.emptyList();
        } else {
          videoPlayInfosBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        mainUrlExpireTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        firstFramePoster_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoArticle.internal_static_shortvideo_Video_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.length_ = length_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.image_ = image_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.viewCnt_ = viewCnt_;
        if (videoPlayInfosBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            videoPlayInfos_ = java.util.Collections.unmodifiableList(videoPlayInfos_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.videoPlayInfos_ = videoPlayInfos_;
        } else {
          result.videoPlayInfos_ = videoPlayInfosBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.mainUrlExpireTime_ = mainUrlExpireTime_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.firstFramePoster_ = firstFramePoster_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Video) {
          return mergeFrom((Video)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Video other) {
        if (other == Video.getDefaultInstance()) return this;
        if (other.hasUrl()) {
          bitField0_ |= 0x00000001;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasLength()) {
          setLength(other.getLength());
        }
        if (other.hasImage()) {
          bitField0_ |= 0x00000004;
          image_ = other.image_;
          onChanged();
        }
        if (other.hasViewCnt()) {
          setViewCnt(other.getViewCnt());
        }
        if (videoPlayInfosBuilder_ == null) {
          if (!other.videoPlayInfos_.isEmpty()) {
            if (videoPlayInfos_.isEmpty()) {
              videoPlayInfos_ = other.videoPlayInfos_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureVideoPlayInfosIsMutable();
              videoPlayInfos_.addAll(other.videoPlayInfos_);
            }
            onChanged();
          }
        } else {
          if (!other.videoPlayInfos_.isEmpty()) {
            if (videoPlayInfosBuilder_.isEmpty()) {
              videoPlayInfosBuilder_.dispose();
              videoPlayInfosBuilder_ = null;
              videoPlayInfos_ = other.videoPlayInfos_;
              bitField0_ = (bitField0_ & ~0x00000010);
              videoPlayInfosBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getVideoPlayInfosFieldBuilder() : null;
            } else {
              videoPlayInfosBuilder_.addAllMessages(other.videoPlayInfos_);
            }
          }
        }
        if (other.hasMainUrlExpireTime()) {
          setMainUrlExpireTime(other.getMainUrlExpireTime());
        }
        if (other.hasFirstFramePoster()) {
          bitField0_ |= 0x00000040;
          firstFramePoster_ = other.firstFramePoster_;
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

      private int length_ ;
      public boolean hasLength() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getLength() {
        return length_;
      }
      public Builder setLength(int value) {
        bitField0_ |= 0x00000002;
        length_ = value;
        onChanged();
        return this;
      }
      public Builder clearLength() {
        bitField0_ = (bitField0_ & ~0x00000002);
        length_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object image_ = "";
      public boolean hasImage() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getImage() {
        java.lang.Object ref = image_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            image_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImageBytes() {
        java.lang.Object ref = image_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          image_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImage(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        image_ = value;
        onChanged();
        return this;
      }
      public Builder clearImage() {
        bitField0_ = (bitField0_ & ~0x00000004);
        image_ = getDefaultInstance().getImage();
        onChanged();
        return this;
      }
      public Builder setImageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        image_ = value;
        onChanged();
        return this;
      }

      private int viewCnt_ ;
      public boolean hasViewCnt() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getViewCnt() {
        return viewCnt_;
      }
      public Builder setViewCnt(int value) {
        bitField0_ |= 0x00000008;
        viewCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearViewCnt() {
        bitField0_ = (bitField0_ & ~0x00000008);
        viewCnt_ = 0;
        onChanged();
        return this;
      }

      private java.util.List<VideoPlayInfo> videoPlayInfos_ =
        java.util.Collections.emptyList();
      private void ensureVideoPlayInfosIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          videoPlayInfos_ = new java.util.ArrayList<VideoPlayInfo>(videoPlayInfos_);
          bitField0_ |= 0x00000010;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          VideoPlayInfo, VideoPlayInfo.Builder, VideoPlayInfoOrBuilder> videoPlayInfosBuilder_;

      public java.util.List<VideoPlayInfo> getVideoPlayInfosList() {
        if (videoPlayInfosBuilder_ == null) {
          return java.util.Collections.unmodifiableList(videoPlayInfos_);
        } else {
          return videoPlayInfosBuilder_.getMessageList();
        }
      }
      public int getVideoPlayInfosCount() {
        if (videoPlayInfosBuilder_ == null) {
          return videoPlayInfos_.size();
        } else {
          return videoPlayInfosBuilder_.getCount();
        }
      }
      public VideoPlayInfo getVideoPlayInfos(int index) {
        if (videoPlayInfosBuilder_ == null) {
          return videoPlayInfos_.get(index);
        } else {
          return videoPlayInfosBuilder_.getMessage(index);
        }
      }
      public Builder setVideoPlayInfos(
          int index, VideoPlayInfo value) {
        if (videoPlayInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureVideoPlayInfosIsMutable();
          videoPlayInfos_.set(index, value);
          onChanged();
        } else {
          videoPlayInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setVideoPlayInfos(
          int index, VideoPlayInfo.Builder builderForValue) {
        if (videoPlayInfosBuilder_ == null) {
          ensureVideoPlayInfosIsMutable();
          videoPlayInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          videoPlayInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addVideoPlayInfos(VideoPlayInfo value) {
        if (videoPlayInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureVideoPlayInfosIsMutable();
          videoPlayInfos_.add(value);
          onChanged();
        } else {
          videoPlayInfosBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addVideoPlayInfos(
          int index, VideoPlayInfo value) {
        if (videoPlayInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureVideoPlayInfosIsMutable();
          videoPlayInfos_.add(index, value);
          onChanged();
        } else {
          videoPlayInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addVideoPlayInfos(
          VideoPlayInfo.Builder builderForValue) {
        if (videoPlayInfosBuilder_ == null) {
          ensureVideoPlayInfosIsMutable();
          videoPlayInfos_.add(builderForValue.build());
          onChanged();
        } else {
          videoPlayInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addVideoPlayInfos(
          int index, VideoPlayInfo.Builder builderForValue) {
        if (videoPlayInfosBuilder_ == null) {
          ensureVideoPlayInfosIsMutable();
          videoPlayInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          videoPlayInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllVideoPlayInfos(
          java.lang.Iterable<? extends VideoPlayInfo> values) {
        if (videoPlayInfosBuilder_ == null) {
          ensureVideoPlayInfosIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, videoPlayInfos_);
          onChanged();
        } else {
          videoPlayInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearVideoPlayInfos() {
        if (videoPlayInfosBuilder_ == null) {
          videoPlayInfos_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          videoPlayInfosBuilder_.clear();
        }
        return this;
      }
      public Builder removeVideoPlayInfos(int index) {
        if (videoPlayInfosBuilder_ == null) {
          ensureVideoPlayInfosIsMutable();
          videoPlayInfos_.remove(index);
          onChanged();
        } else {
          videoPlayInfosBuilder_.remove(index);
        }
        return this;
      }
      public VideoPlayInfo.Builder getVideoPlayInfosBuilder(
          int index) {
        return getVideoPlayInfosFieldBuilder().getBuilder(index);
      }
      public VideoPlayInfoOrBuilder getVideoPlayInfosOrBuilder(
          int index) {
        if (videoPlayInfosBuilder_ == null) {
          return videoPlayInfos_.get(index);  } else {
          return videoPlayInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends VideoPlayInfoOrBuilder> 
           getVideoPlayInfosOrBuilderList() {
        if (videoPlayInfosBuilder_ != null) {
          return videoPlayInfosBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(videoPlayInfos_);
        }
      }
      public VideoPlayInfo.Builder addVideoPlayInfosBuilder() {
        return getVideoPlayInfosFieldBuilder().addBuilder(
            VideoPlayInfo.getDefaultInstance());
      }
      public VideoPlayInfo.Builder addVideoPlayInfosBuilder(
          int index) {
        return getVideoPlayInfosFieldBuilder().addBuilder(
            index, VideoPlayInfo.getDefaultInstance());
      }
      public java.util.List<VideoPlayInfo.Builder> 
           getVideoPlayInfosBuilderList() {
        return getVideoPlayInfosFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          VideoPlayInfo, VideoPlayInfo.Builder, VideoPlayInfoOrBuilder> 
          getVideoPlayInfosFieldBuilder() {
        if (videoPlayInfosBuilder_ == null) {
          videoPlayInfosBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              VideoPlayInfo, VideoPlayInfo.Builder, VideoPlayInfoOrBuilder>(
                  videoPlayInfos_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          videoPlayInfos_ = null;
        }
        return videoPlayInfosBuilder_;
      }

      private int mainUrlExpireTime_ ;
      public boolean hasMainUrlExpireTime() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getMainUrlExpireTime() {
        return mainUrlExpireTime_;
      }
      public Builder setMainUrlExpireTime(int value) {
        bitField0_ |= 0x00000020;
        mainUrlExpireTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearMainUrlExpireTime() {
        bitField0_ = (bitField0_ & ~0x00000020);
        mainUrlExpireTime_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object firstFramePoster_ = "";
      public boolean hasFirstFramePoster() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getFirstFramePoster() {
        java.lang.Object ref = firstFramePoster_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            firstFramePoster_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getFirstFramePosterBytes() {
        java.lang.Object ref = firstFramePoster_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          firstFramePoster_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setFirstFramePoster(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        firstFramePoster_ = value;
        onChanged();
        return this;
      }
      public Builder clearFirstFramePoster() {
        bitField0_ = (bitField0_ & ~0x00000040);
        firstFramePoster_ = getDefaultInstance().getFirstFramePoster();
        onChanged();
        return this;
      }
      public Builder setFirstFramePosterBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        firstFramePoster_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Video(true);
      defaultInstance.initFields();
    }
  }

  public interface MediumOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasMediaNo();
    java.lang.String getMediaNo();
    com.google.protobuf.ByteString
        getMediaNoBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString
        getNameBytes();
    boolean hasAvatar();
    java.lang.String getAvatar();
    com.google.protobuf.ByteString
        getAvatarBytes();
    boolean hasSummary();
    java.lang.String getSummary();
    com.google.protobuf.ByteString
        getSummaryBytes();
    boolean hasArticles();
    java.lang.String getArticles();
    com.google.protobuf.ByteString
        getArticlesBytes();
    boolean hasFollowers();
    java.lang.String getFollowers();
    com.google.protobuf.ByteString
        getFollowersBytes();
    boolean hasFollowStatus();
    boolean getFollowStatus();
    boolean hasMediaSource();
    java.lang.String getMediaSource();
    com.google.protobuf.ByteString
        getMediaSourceBytes();
    boolean hasRelationType();
    int getRelationType();
  }
  public static final class Medium extends
      com.google.protobuf.GeneratedMessage implements
      MediumOrBuilder {
    private Medium(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Medium(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final Medium defaultInstance;
    public static Medium getDefaultInstance() {
      return defaultInstance;
    }

    public Medium getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Medium(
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
              mediaNo_ = bs;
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
              avatar_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              summary_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              articles_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              followers_ = bs;
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              followStatus_ = input.readBool();
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              mediaSource_ = bs;
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              relationType_ = input.readInt32();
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
      return PbVideoArticle.internal_static_shortvideo_Medium_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoArticle.internal_static_shortvideo_Medium_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Medium.class, Medium.Builder.class);
    }

    public static com.google.protobuf.Parser<Medium> PARSER =
        new com.google.protobuf.AbstractParser<Medium>() {
      public Medium parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Medium(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Medium> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int MEDIANO_FIELD_NUMBER = 1;
    private java.lang.Object mediaNo_;
    public boolean hasMediaNo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getMediaNo() {
      java.lang.Object ref = mediaNo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mediaNo_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMediaNoBytes() {
      java.lang.Object ref = mediaNo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mediaNo_ = b;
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

    public static final int AVATAR_FIELD_NUMBER = 3;
    private java.lang.Object avatar_;
    public boolean hasAvatar() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getAvatar() {
      java.lang.Object ref = avatar_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          avatar_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAvatarBytes() {
      java.lang.Object ref = avatar_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        avatar_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SUMMARY_FIELD_NUMBER = 4;
    private java.lang.Object summary_;
    public boolean hasSummary() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getSummary() {
      java.lang.Object ref = summary_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          summary_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSummaryBytes() {
      java.lang.Object ref = summary_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        summary_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ARTICLES_FIELD_NUMBER = 5;
    private java.lang.Object articles_;
    public boolean hasArticles() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getArticles() {
      java.lang.Object ref = articles_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          articles_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getArticlesBytes() {
      java.lang.Object ref = articles_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        articles_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int FOLLOWERS_FIELD_NUMBER = 6;
    private java.lang.Object followers_;
    public boolean hasFollowers() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getFollowers() {
      java.lang.Object ref = followers_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          followers_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getFollowersBytes() {
      java.lang.Object ref = followers_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        followers_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int FOLLOWSTATUS_FIELD_NUMBER = 7;
    private boolean followStatus_;
    public boolean hasFollowStatus() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getFollowStatus() {
      return followStatus_;
    }

    public static final int MEDIASOURCE_FIELD_NUMBER = 8;
    private java.lang.Object mediaSource_;
    public boolean hasMediaSource() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getMediaSource() {
      java.lang.Object ref = mediaSource_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mediaSource_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMediaSourceBytes() {
      java.lang.Object ref = mediaSource_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mediaSource_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RELATIONTYPE_FIELD_NUMBER = 9;
    private int relationType_;
    public boolean hasRelationType() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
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
        output.writeBytes(1, getMediaNoBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getAvatarBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getSummaryBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getArticlesBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getFollowersBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(7, followStatus_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getMediaSourceBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, relationType_);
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
          .computeBytesSize(1, getMediaNoBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getAvatarBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getSummaryBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getArticlesBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getFollowersBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, followStatus_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getMediaSourceBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, relationType_);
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

    public static Medium parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Medium parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Medium parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Medium parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Medium parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Medium parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Medium parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Medium parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Medium parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Medium parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Medium prototype) {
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
        MediumOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoArticle.internal_static_shortvideo_Medium_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoArticle.internal_static_shortvideo_Medium_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Medium.class, Medium.Builder.class);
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
        mediaNo_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        avatar_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        summary_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        articles_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        followers_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        followStatus_ = false;
        bitField0_ = (bitField0_ & ~0x00000040);
        mediaSource_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        relationType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoArticle.internal_static_shortvideo_Medium_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.mediaNo_ = mediaNo_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.avatar_ = avatar_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.summary_ = summary_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.articles_ = articles_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.followers_ = followers_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.followStatus_ = followStatus_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.mediaSource_ = mediaSource_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.relationType_ = relationType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Medium) {
          return mergeFrom((Medium)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Medium other) {
        if (other == Medium.getDefaultInstance()) return this;
        if (other.hasMediaNo()) {
          bitField0_ |= 0x00000001;
          mediaNo_ = other.mediaNo_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000002;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasAvatar()) {
          bitField0_ |= 0x00000004;
          avatar_ = other.avatar_;
          onChanged();
        }
        if (other.hasSummary()) {
          bitField0_ |= 0x00000008;
          summary_ = other.summary_;
          onChanged();
        }
        if (other.hasArticles()) {
          bitField0_ |= 0x00000010;
          articles_ = other.articles_;
          onChanged();
        }
        if (other.hasFollowers()) {
          bitField0_ |= 0x00000020;
          followers_ = other.followers_;
          onChanged();
        }
        if (other.hasFollowStatus()) {
          setFollowStatus(other.getFollowStatus());
        }
        if (other.hasMediaSource()) {
          bitField0_ |= 0x00000080;
          mediaSource_ = other.mediaSource_;
          onChanged();
        }
        if (other.hasRelationType()) {
          setRelationType(other.getRelationType());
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
      private int bitField0_;

      private java.lang.Object mediaNo_ = "";
      public boolean hasMediaNo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getMediaNo() {
        java.lang.Object ref = mediaNo_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            mediaNo_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMediaNoBytes() {
        java.lang.Object ref = mediaNo_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mediaNo_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMediaNo(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        mediaNo_ = value;
        onChanged();
        return this;
      }
      public Builder clearMediaNo() {
        bitField0_ = (bitField0_ & ~0x00000001);
        mediaNo_ = getDefaultInstance().getMediaNo();
        onChanged();
        return this;
      }
      public Builder setMediaNoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        mediaNo_ = value;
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

      private java.lang.Object avatar_ = "";
      public boolean hasAvatar() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getAvatar() {
        java.lang.Object ref = avatar_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            avatar_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAvatarBytes() {
        java.lang.Object ref = avatar_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          avatar_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAvatar(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        avatar_ = value;
        onChanged();
        return this;
      }
      public Builder clearAvatar() {
        bitField0_ = (bitField0_ & ~0x00000004);
        avatar_ = getDefaultInstance().getAvatar();
        onChanged();
        return this;
      }
      public Builder setAvatarBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        avatar_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object summary_ = "";
      public boolean hasSummary() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getSummary() {
        java.lang.Object ref = summary_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            summary_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSummaryBytes() {
        java.lang.Object ref = summary_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          summary_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSummary(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        summary_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummary() {
        bitField0_ = (bitField0_ & ~0x00000008);
        summary_ = getDefaultInstance().getSummary();
        onChanged();
        return this;
      }
      public Builder setSummaryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        summary_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object articles_ = "";
      public boolean hasArticles() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getArticles() {
        java.lang.Object ref = articles_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            articles_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getArticlesBytes() {
        java.lang.Object ref = articles_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          articles_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setArticles(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        articles_ = value;
        onChanged();
        return this;
      }
      public Builder clearArticles() {
        bitField0_ = (bitField0_ & ~0x00000010);
        articles_ = getDefaultInstance().getArticles();
        onChanged();
        return this;
      }
      public Builder setArticlesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        articles_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object followers_ = "";
      public boolean hasFollowers() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getFollowers() {
        java.lang.Object ref = followers_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            followers_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getFollowersBytes() {
        java.lang.Object ref = followers_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          followers_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setFollowers(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        followers_ = value;
        onChanged();
        return this;
      }
      public Builder clearFollowers() {
        bitField0_ = (bitField0_ & ~0x00000020);
        followers_ = getDefaultInstance().getFollowers();
        onChanged();
        return this;
      }
      public Builder setFollowersBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        followers_ = value;
        onChanged();
        return this;
      }

      private boolean followStatus_ ;
      public boolean hasFollowStatus() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public boolean getFollowStatus() {
        return followStatus_;
      }
      public Builder setFollowStatus(boolean value) {
        bitField0_ |= 0x00000040;
        followStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearFollowStatus() {
        bitField0_ = (bitField0_ & ~0x00000040);
        followStatus_ = false;
        onChanged();
        return this;
      }

      private java.lang.Object mediaSource_ = "";
      public boolean hasMediaSource() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getMediaSource() {
        java.lang.Object ref = mediaSource_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            mediaSource_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMediaSourceBytes() {
        java.lang.Object ref = mediaSource_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mediaSource_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMediaSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        mediaSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearMediaSource() {
        bitField0_ = (bitField0_ & ~0x00000080);
        mediaSource_ = getDefaultInstance().getMediaSource();
        onChanged();
        return this;
      }
      public Builder setMediaSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        mediaSource_ = value;
        onChanged();
        return this;
      }

      private int relationType_ ;
      public boolean hasRelationType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getRelationType() {
        return relationType_;
      }
      public Builder setRelationType(int value) {
        bitField0_ |= 0x00000100;
        relationType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelationType() {
        bitField0_ = (bitField0_ & ~0x00000100);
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

  public interface ImageObjOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();
    boolean hasImage();
    java.lang.String getImage();
    com.google.protobuf.ByteString
        getImageBytes();
    boolean hasWidth();
    int getWidth();
    boolean hasHeight();
    int getHeight();
    boolean hasThirdpartyExposeUrl();
    java.lang.String getThirdpartyExposeUrl();
    com.google.protobuf.ByteString
        getThirdpartyExposeUrlBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString
        getNameBytes();
    boolean hasSubName();
    java.lang.String getSubName();
    com.google.protobuf.ByteString
        getSubNameBytes();
  }
  public static final class ImageObj extends
      com.google.protobuf.GeneratedMessage implements
      ImageObjOrBuilder {
    private ImageObj(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ImageObj(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final ImageObj defaultInstance;
    public static ImageObj getDefaultInstance() {
      return defaultInstance;
    }

    public ImageObj getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private ImageObj(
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
              image_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              width_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              height_ = input.readInt32();
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              thirdpartyExposeUrl_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              name_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              subName_ = bs;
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
      return PbVideoArticle.internal_static_shortvideo_ImageObj_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoArticle.internal_static_shortvideo_ImageObj_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ImageObj.class, ImageObj.Builder.class);
    }

    public static com.google.protobuf.Parser<ImageObj> PARSER =
        new com.google.protobuf.AbstractParser<ImageObj>() {
      public ImageObj parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ImageObj(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ImageObj> getParserForType() {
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

    public static final int IMAGE_FIELD_NUMBER = 2;
    private java.lang.Object image_;
    public boolean hasImage() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getImage() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          image_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImageBytes() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        image_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int WIDTH_FIELD_NUMBER = 3;
    private int width_;
    public boolean hasWidth() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getWidth() {
      return width_;
    }

    public static final int HEIGHT_FIELD_NUMBER = 4;
    private int height_;
    public boolean hasHeight() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getHeight() {
      return height_;
    }

    public static final int THIRDPARTYEXPOSEURL_FIELD_NUMBER = 5;
    private java.lang.Object thirdpartyExposeUrl_;
    public boolean hasThirdpartyExposeUrl() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getThirdpartyExposeUrl() {
      java.lang.Object ref = thirdpartyExposeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          thirdpartyExposeUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getThirdpartyExposeUrlBytes() {
      java.lang.Object ref = thirdpartyExposeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        thirdpartyExposeUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int NAME_FIELD_NUMBER = 6;
    private java.lang.Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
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

    public static final int SUBNAME_FIELD_NUMBER = 7;
    private java.lang.Object subName_;
    public boolean hasSubName() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getSubName() {
      java.lang.Object ref = subName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          subName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSubNameBytes() {
      java.lang.Object ref = subName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        subName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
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
        output.writeBytes(2, getImageBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, width_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, height_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getThirdpartyExposeUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getSubNameBytes());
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
          .computeBytesSize(2, getImageBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, width_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, height_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getThirdpartyExposeUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getSubNameBytes());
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

    public static ImageObj parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ImageObj parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ImageObj parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ImageObj parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ImageObj parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ImageObj parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ImageObj parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ImageObj parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ImageObj parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ImageObj parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ImageObj prototype) {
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
        ImageObjOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoArticle.internal_static_shortvideo_ImageObj_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoArticle.internal_static_shortvideo_ImageObj_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ImageObj.class, ImageObj.Builder.class);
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
        image_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        width_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        height_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        thirdpartyExposeUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        subName_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoArticle.internal_static_shortvideo_ImageObj_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.image_ = image_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.width_ = width_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.height_ = height_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.thirdpartyExposeUrl_ = thirdpartyExposeUrl_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.subName_ = subName_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ImageObj) {
          return mergeFrom((ImageObj)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ImageObj other) {
        if (other == ImageObj.getDefaultInstance()) return this;
        if (other.hasUrl()) {
          bitField0_ |= 0x00000001;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasImage()) {
          bitField0_ |= 0x00000002;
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
          bitField0_ |= 0x00000010;
          thirdpartyExposeUrl_ = other.thirdpartyExposeUrl_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000020;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasSubName()) {
          bitField0_ |= 0x00000040;
          subName_ = other.subName_;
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

      private java.lang.Object image_ = "";
      public boolean hasImage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getImage() {
        java.lang.Object ref = image_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            image_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImageBytes() {
        java.lang.Object ref = image_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          image_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImage(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        image_ = value;
        onChanged();
        return this;
      }
      public Builder clearImage() {
        bitField0_ = (bitField0_ & ~0x00000002);
        image_ = getDefaultInstance().getImage();
        onChanged();
        return this;
      }
      public Builder setImageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        image_ = value;
        onChanged();
        return this;
      }

      private int width_ ;
      public boolean hasWidth() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getWidth() {
        return width_;
      }
      public Builder setWidth(int value) {
        bitField0_ |= 0x00000004;
        width_ = value;
        onChanged();
        return this;
      }
      public Builder clearWidth() {
        bitField0_ = (bitField0_ & ~0x00000004);
        width_ = 0;
        onChanged();
        return this;
      }

      private int height_ ;
      public boolean hasHeight() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getHeight() {
        return height_;
      }
      public Builder setHeight(int value) {
        bitField0_ |= 0x00000008;
        height_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeight() {
        bitField0_ = (bitField0_ & ~0x00000008);
        height_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object thirdpartyExposeUrl_ = "";
      public boolean hasThirdpartyExposeUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getThirdpartyExposeUrl() {
        java.lang.Object ref = thirdpartyExposeUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            thirdpartyExposeUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getThirdpartyExposeUrlBytes() {
        java.lang.Object ref = thirdpartyExposeUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          thirdpartyExposeUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setThirdpartyExposeUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        thirdpartyExposeUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearThirdpartyExposeUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        thirdpartyExposeUrl_ = getDefaultInstance().getThirdpartyExposeUrl();
        onChanged();
        return this;
      }
      public Builder setThirdpartyExposeUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        thirdpartyExposeUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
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
  bitField0_ |= 0x00000020;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000020);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        name_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object subName_ = "";
      public boolean hasSubName() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getSubName() {
        java.lang.Object ref = subName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            subName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSubNameBytes() {
        java.lang.Object ref = subName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          subName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSubName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        subName_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubName() {
        bitField0_ = (bitField0_ & ~0x00000040);
        subName_ = getDefaultInstance().getSubName();
        onChanged();
        return this;
      }
      public Builder setSubNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        subName_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new ImageObj(true);
      defaultInstance.initFields();
    }
  }

  public interface LabelObjOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString
        getNameBytes();
    boolean hasColour();
    java.lang.String getColour();
    com.google.protobuf.ByteString
        getColourBytes();
  }
  public static final class LabelObj extends
      com.google.protobuf.GeneratedMessage implements
      LabelObjOrBuilder {
    private LabelObj(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private LabelObj(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final LabelObj defaultInstance;
    public static LabelObj getDefaultInstance() {
      return defaultInstance;
    }

    public LabelObj getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private LabelObj(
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
              name_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              colour_ = bs;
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
      return PbVideoArticle.internal_static_shortvideo_LabelObj_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoArticle.internal_static_shortvideo_LabelObj_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LabelObj.class, LabelObj.Builder.class);
    }

    public static com.google.protobuf.Parser<LabelObj> PARSER =
        new com.google.protobuf.AbstractParser<LabelObj>() {
      public LabelObj parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LabelObj(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<LabelObj> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private java.lang.Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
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

    public static final int COLOUR_FIELD_NUMBER = 2;
    private java.lang.Object colour_;
    public boolean hasColour() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getColour() {
      java.lang.Object ref = colour_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          colour_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getColourBytes() {
      java.lang.Object ref = colour_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        colour_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      name_ = "";
      colour_ = "";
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
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getColourBytes());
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
          .computeBytesSize(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getColourBytes());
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

    public static LabelObj parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LabelObj parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LabelObj parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LabelObj parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LabelObj parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LabelObj parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LabelObj parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LabelObj parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static LabelObj parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LabelObj parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LabelObj prototype) {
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
        LabelObjOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoArticle.internal_static_shortvideo_LabelObj_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoArticle.internal_static_shortvideo_LabelObj_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                LabelObj.class, LabelObj.Builder.class);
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
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        colour_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoArticle.internal_static_shortvideo_LabelObj_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.colour_ = colour_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LabelObj) {
          return mergeFrom((LabelObj)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(LabelObj other) {
        if (other == LabelObj.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasColour()) {
          bitField0_ |= 0x00000002;
          colour_ = other.colour_;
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
      private int bitField0_;

      private java.lang.Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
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
  bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object colour_ = "";
      public boolean hasColour() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getColour() {
        java.lang.Object ref = colour_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            colour_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getColourBytes() {
        java.lang.Object ref = colour_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          colour_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setColour(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        colour_ = value;
        onChanged();
        return this;
      }
      public Builder clearColour() {
        bitField0_ = (bitField0_ & ~0x00000002);
        colour_ = getDefaultInstance().getColour();
        onChanged();
        return this;
      }
      public Builder setColourBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        colour_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new LabelObj(true);
      defaultInstance.initFields();
    }
  }

  public interface RelationInfoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
    boolean hasEid();
    java.lang.String getEid();
    com.google.protobuf.ByteString
        getEidBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    com.google.protobuf.ProtocolStringList
        getImagesList();
    int getImagesCount();
    java.lang.String getImages(int index);
    com.google.protobuf.ByteString
        getImagesBytes(int index);
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasSourceMedia();
    java.lang.String getSourceMedia();
    com.google.protobuf.ByteString
        getSourceMediaBytes();
    boolean hasDeeplink();
    java.lang.String getDeeplink();
    com.google.protobuf.ByteString
        getDeeplinkBytes();
    com.google.protobuf.ProtocolStringList
        getTagsList();
    int getTagsCount();
    java.lang.String getTags(int index);
    com.google.protobuf.ByteString
        getTagsBytes(int index);
    boolean hasCategory();
    java.lang.String getCategory();
    com.google.protobuf.ByteString
        getCategoryBytes();
    boolean hasSubCategory();
    java.lang.String getSubCategory();
    com.google.protobuf.ByteString
        getSubCategoryBytes();
    boolean hasArea();
    java.lang.String getArea();
    com.google.protobuf.ByteString
        getAreaBytes();
    boolean hasYear();
    java.lang.String getYear();
    com.google.protobuf.ByteString
        getYearBytes();
    boolean hasContentType();
    int getContentType();
    boolean hasStyleType();
    int getStyleType();
    boolean hasAppInfo();
    com.heytap.video.pb.common.PbAppInfo.AppInfo getAppInfo();
    com.heytap.video.pb.common.PbAppInfo.AppInfoOrBuilder getAppInfoOrBuilder();
    boolean hasIssuedReason();
    java.lang.String getIssuedReason();
    com.google.protobuf.ByteString
        getIssuedReasonBytes();
  }
  public static final class RelationInfo extends
      com.google.protobuf.GeneratedMessage implements
      RelationInfoOrBuilder {
    private RelationInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RelationInfo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final RelationInfo defaultInstance;
    public static RelationInfo getDefaultInstance() {
      return defaultInstance;
    }

    public RelationInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private RelationInfo(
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
              eid_ = bs;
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
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                images_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              images_.add(bs);
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              source_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              sourceMedia_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              deeplink_ = bs;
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
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              category_ = bs;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              subCategory_ = bs;
              break;
            }
            case 90: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              area_ = bs;
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              year_ = bs;
              break;
            }
            case 104: {
              bitField0_ |= 0x00000400;
              contentType_ = input.readInt32();
              break;
            }
            case 112: {
              bitField0_ |= 0x00000800;
              styleType_ = input.readInt32();
              break;
            }
            case 122: {
              com.heytap.video.pb.common.PbAppInfo.AppInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) == 0x00001000)) {
                subBuilder = appInfo_.toBuilder();
              }
              appInfo_ = input.readMessage(com.heytap.video.pb.common.PbAppInfo.AppInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(appInfo_);
                appInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00001000;
              break;
            }
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              issuedReason_ = bs;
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
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          images_ = images_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          tags_ = tags_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbVideoArticle.internal_static_shortvideo_RelationInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoArticle.internal_static_shortvideo_RelationInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RelationInfo.class, RelationInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<RelationInfo> PARSER =
        new com.google.protobuf.AbstractParser<RelationInfo>() {
      public RelationInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new RelationInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RelationInfo> getParserForType() {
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

    public static final int EID_FIELD_NUMBER = 2;
    private java.lang.Object eid_;
    public boolean hasEid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getEid() {
      java.lang.Object ref = eid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          eid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEidBytes() {
      java.lang.Object ref = eid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        eid_ = b;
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

    public static final int IMAGES_FIELD_NUMBER = 4;
    private com.google.protobuf.LazyStringList images_;
    public com.google.protobuf.ProtocolStringList
        getImagesList() {
      return images_;
    }
    public int getImagesCount() {
      return images_.size();
    }
    public java.lang.String getImages(int index) {
      return images_.get(index);
    }
    public com.google.protobuf.ByteString
        getImagesBytes(int index) {
      return images_.getByteString(index);
    }

    public static final int SOURCE_FIELD_NUMBER = 5;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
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

    public static final int SOURCEMEDIA_FIELD_NUMBER = 6;
    private java.lang.Object sourceMedia_;
    public boolean hasSourceMedia() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getSourceMedia() {
      java.lang.Object ref = sourceMedia_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceMedia_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceMediaBytes() {
      java.lang.Object ref = sourceMedia_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sourceMedia_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DEEPLINK_FIELD_NUMBER = 7;
    private java.lang.Object deeplink_;
    public boolean hasDeeplink() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getDeeplink() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          deeplink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDeeplinkBytes() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        deeplink_ = b;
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

    public static final int CATEGORY_FIELD_NUMBER = 9;
    private java.lang.Object category_;
    public boolean hasCategory() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getCategory() {
      java.lang.Object ref = category_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          category_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCategoryBytes() {
      java.lang.Object ref = category_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        category_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SUBCATEGORY_FIELD_NUMBER = 10;
    private java.lang.Object subCategory_;
    public boolean hasSubCategory() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getSubCategory() {
      java.lang.Object ref = subCategory_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          subCategory_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSubCategoryBytes() {
      java.lang.Object ref = subCategory_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        subCategory_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int AREA_FIELD_NUMBER = 11;
    private java.lang.Object area_;
    public boolean hasArea() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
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

    public static final int YEAR_FIELD_NUMBER = 12;
    private java.lang.Object year_;
    public boolean hasYear() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getYear() {
      java.lang.Object ref = year_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          year_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getYearBytes() {
      java.lang.Object ref = year_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        year_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTTYPE_FIELD_NUMBER = 13;
    private int contentType_;
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getContentType() {
      return contentType_;
    }

    public static final int STYLETYPE_FIELD_NUMBER = 14;
    private int styleType_;
    public boolean hasStyleType() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public int getStyleType() {
      return styleType_;
    }

    public static final int APPINFO_FIELD_NUMBER = 15;
    private com.heytap.video.pb.common.PbAppInfo.AppInfo appInfo_;
    public boolean hasAppInfo() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public com.heytap.video.pb.common.PbAppInfo.AppInfo getAppInfo() {
      return appInfo_;
    }
    public com.heytap.video.pb.common.PbAppInfo.AppInfoOrBuilder getAppInfoOrBuilder() {
      return appInfo_;
    }

    public static final int ISSUEDREASON_FIELD_NUMBER = 16;
    private java.lang.Object issuedReason_;
    public boolean hasIssuedReason() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getIssuedReason() {
      java.lang.Object ref = issuedReason_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          issuedReason_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIssuedReasonBytes() {
      java.lang.Object ref = issuedReason_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        issuedReason_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      id_ = "";
      eid_ = "";
      title_ = "";
      images_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      source_ = "";
      sourceMedia_ = "";
      deeplink_ = "";
      tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      category_ = "";
      subCategory_ = "";
      area_ = "";
      year_ = "";
      contentType_ = 0;
      styleType_ = 0;
      appInfo_ = com.heytap.video.pb.common.PbAppInfo.AppInfo.getDefaultInstance();
      issuedReason_ = "";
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
        output.writeBytes(2, getEidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTitleBytes());
      }
      for (int i = 0; i < images_.size(); i++) {
        output.writeBytes(4, images_.getByteString(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(5, getSourceBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, getSourceMediaBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(7, getDeeplinkBytes());
      }
      for (int i = 0; i < tags_.size(); i++) {
        output.writeBytes(8, tags_.getByteString(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(9, getCategoryBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(10, getSubCategoryBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(11, getAreaBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(12, getYearBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(13, contentType_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(14, styleType_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(15, appInfo_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(16, getIssuedReasonBytes());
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
          .computeBytesSize(2, getEidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getTitleBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < images_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(images_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(4) * getImagesList().size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSourceBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getSourceMediaBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getDeeplinkBytes());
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
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getCategoryBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getSubCategoryBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getAreaBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getYearBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, contentType_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, styleType_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(15, appInfo_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getIssuedReasonBytes());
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

    public static RelationInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RelationInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RelationInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RelationInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RelationInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RelationInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RelationInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RelationInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RelationInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RelationInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RelationInfo prototype) {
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
        RelationInfoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoArticle.internal_static_shortvideo_RelationInfo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoArticle.internal_static_shortvideo_RelationInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RelationInfo.class, RelationInfo.Builder.class);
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
          getAppInfoFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        eid_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        images_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        sourceMedia_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        deeplink_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        category_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        subCategory_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        area_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        year_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        contentType_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        styleType_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        if (appInfoBuilder_ == null) {
          appInfo_ = com.heytap.video.pb.common.PbAppInfo.AppInfo.getDefaultInstance();
        } else {
          appInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        issuedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoArticle.internal_static_shortvideo_RelationInfo_descriptor;
      }

      public RelationInfo getDefaultInstanceForType() {
        return RelationInfo.getDefaultInstance();
      }

      public RelationInfo build() {
        RelationInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public RelationInfo buildPartial() {
        RelationInfo result = new RelationInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.eid_ = eid_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.title_ = title_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          images_ = images_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.images_ = images_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.sourceMedia_ = sourceMedia_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.deeplink_ = deeplink_;
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          tags_ = tags_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.tags_ = tags_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000040;
        }
        result.category_ = category_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000080;
        }
        result.subCategory_ = subCategory_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000100;
        }
        result.area_ = area_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000200;
        }
        result.year_ = year_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000400;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.styleType_ = styleType_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00001000;
        }
        if (appInfoBuilder_ == null) {
          result.appInfo_ = appInfo_;
        } else {
          result.appInfo_ = appInfoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.issuedReason_ = issuedReason_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RelationInfo) {
          return mergeFrom((RelationInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RelationInfo other) {
        if (other == RelationInfo.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasEid()) {
          bitField0_ |= 0x00000002;
          eid_ = other.eid_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000004;
          title_ = other.title_;
          onChanged();
        }
        if (!other.images_.isEmpty()) {
          if (images_.isEmpty()) {
            images_ = other.images_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureImagesIsMutable();
            images_.addAll(other.images_);
          }
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000010;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasSourceMedia()) {
          bitField0_ |= 0x00000020;
          sourceMedia_ = other.sourceMedia_;
          onChanged();
        }
        if (other.hasDeeplink()) {
          bitField0_ |= 0x00000040;
          deeplink_ = other.deeplink_;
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
        if (other.hasCategory()) {
          bitField0_ |= 0x00000100;
          category_ = other.category_;
          onChanged();
        }
        if (other.hasSubCategory()) {
          bitField0_ |= 0x00000200;
          subCategory_ = other.subCategory_;
          onChanged();
        }
        if (other.hasArea()) {
          bitField0_ |= 0x00000400;
          area_ = other.area_;
          onChanged();
        }
        if (other.hasYear()) {
          bitField0_ |= 0x00000800;
          year_ = other.year_;
          onChanged();
        }
        if (other.hasContentType()) {
          setContentType(other.getContentType());
        }
        if (other.hasStyleType()) {
          setStyleType(other.getStyleType());
        }
        if (other.hasAppInfo()) {
          mergeAppInfo(other.getAppInfo());
        }
        if (other.hasIssuedReason()) {
          bitField0_ |= 0x00008000;
          issuedReason_ = other.issuedReason_;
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
        RelationInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (RelationInfo) e.getUnfinishedMessage();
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

      private java.lang.Object eid_ = "";
      public boolean hasEid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getEid() {
        java.lang.Object ref = eid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            eid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEidBytes() {
        java.lang.Object ref = eid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          eid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        eid_ = value;
        onChanged();
        return this;
      }
      public Builder clearEid() {
        bitField0_ = (bitField0_ & ~0x00000002);
        eid_ = getDefaultInstance().getEid();
        onChanged();
        return this;
      }
      public Builder setEidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        eid_ = value;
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

      private com.google.protobuf.LazyStringList images_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureImagesIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          images_ = new com.google.protobuf.LazyStringArrayList(images_);
          bitField0_ |= 0x00000008;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getImagesList() {
        return images_.getUnmodifiableView();
      }
      public int getImagesCount() {
        return images_.size();
      }
      public java.lang.String getImages(int index) {
        return images_.get(index);
      }
      public com.google.protobuf.ByteString
          getImagesBytes(int index) {
        return images_.getByteString(index);
      }
      public Builder setImages(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureImagesIsMutable();
        images_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addImages(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureImagesIsMutable();
        images_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllImages(
          java.lang.Iterable<java.lang.String> values) {
        ensureImagesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, images_);
        onChanged();
        return this;
      }
      public Builder clearImages() {
        images_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      public Builder addImagesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureImagesIsMutable();
        images_.add(value);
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

      private java.lang.Object sourceMedia_ = "";
      public boolean hasSourceMedia() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getSourceMedia() {
        java.lang.Object ref = sourceMedia_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sourceMedia_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceMediaBytes() {
        java.lang.Object ref = sourceMedia_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sourceMedia_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSourceMedia(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        sourceMedia_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceMedia() {
        bitField0_ = (bitField0_ & ~0x00000020);
        sourceMedia_ = getDefaultInstance().getSourceMedia();
        onChanged();
        return this;
      }
      public Builder setSourceMediaBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        sourceMedia_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object deeplink_ = "";
      public boolean hasDeeplink() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getDeeplink() {
        java.lang.Object ref = deeplink_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            deeplink_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDeeplinkBytes() {
        java.lang.Object ref = deeplink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          deeplink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDeeplink(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        deeplink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeeplink() {
        bitField0_ = (bitField0_ & ~0x00000040);
        deeplink_ = getDefaultInstance().getDeeplink();
        onChanged();
        return this;
      }
      public Builder setDeeplinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        deeplink_ = value;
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

      private java.lang.Object category_ = "";
      public boolean hasCategory() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getCategory() {
        java.lang.Object ref = category_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            category_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCategoryBytes() {
        java.lang.Object ref = category_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          category_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCategory(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        category_ = value;
        onChanged();
        return this;
      }
      public Builder clearCategory() {
        bitField0_ = (bitField0_ & ~0x00000100);
        category_ = getDefaultInstance().getCategory();
        onChanged();
        return this;
      }
      public Builder setCategoryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        category_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object subCategory_ = "";
      public boolean hasSubCategory() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getSubCategory() {
        java.lang.Object ref = subCategory_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            subCategory_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSubCategoryBytes() {
        java.lang.Object ref = subCategory_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          subCategory_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSubCategory(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        subCategory_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubCategory() {
        bitField0_ = (bitField0_ & ~0x00000200);
        subCategory_ = getDefaultInstance().getSubCategory();
        onChanged();
        return this;
      }
      public Builder setSubCategoryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        subCategory_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object area_ = "";
      public boolean hasArea() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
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
  bitField0_ |= 0x00000400;
        area_ = value;
        onChanged();
        return this;
      }
      public Builder clearArea() {
        bitField0_ = (bitField0_ & ~0x00000400);
        area_ = getDefaultInstance().getArea();
        onChanged();
        return this;
      }
      public Builder setAreaBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        area_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object year_ = "";
      public boolean hasYear() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getYear() {
        java.lang.Object ref = year_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            year_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getYearBytes() {
        java.lang.Object ref = year_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          year_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setYear(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        year_ = value;
        onChanged();
        return this;
      }
      public Builder clearYear() {
        bitField0_ = (bitField0_ & ~0x00000800);
        year_ = getDefaultInstance().getYear();
        onChanged();
        return this;
      }
      public Builder setYearBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        year_ = value;
        onChanged();
        return this;
      }

      private int contentType_ ;
      public boolean hasContentType() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public int getContentType() {
        return contentType_;
      }
      public Builder setContentType(int value) {
        bitField0_ |= 0x00001000;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x00001000);
        contentType_ = 0;
        onChanged();
        return this;
      }

      private int styleType_ ;
      public boolean hasStyleType() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public int getStyleType() {
        return styleType_;
      }
      public Builder setStyleType(int value) {
        bitField0_ |= 0x00002000;
        styleType_ = value;
        onChanged();
        return this;
      }
      public Builder clearStyleType() {
        bitField0_ = (bitField0_ & ~0x00002000);
        styleType_ = 0;
        onChanged();
        return this;
      }

      private com.heytap.video.pb.common.PbAppInfo.AppInfo appInfo_ = com.heytap.video.pb.common.PbAppInfo.AppInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbAppInfo.AppInfo, com.heytap.video.pb.common.PbAppInfo.AppInfo.Builder, com.heytap.video.pb.common.PbAppInfo.AppInfoOrBuilder> appInfoBuilder_;
      public boolean hasAppInfo() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public com.heytap.video.pb.common.PbAppInfo.AppInfo getAppInfo() {
        if (appInfoBuilder_ == null) {
          return appInfo_;
        } else {
          return appInfoBuilder_.getMessage();
        }
      }
      public Builder setAppInfo(com.heytap.video.pb.common.PbAppInfo.AppInfo value) {
        if (appInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          appInfo_ = value;
          onChanged();
        } else {
          appInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder setAppInfo(
          com.heytap.video.pb.common.PbAppInfo.AppInfo.Builder builderForValue) {
        if (appInfoBuilder_ == null) {
          appInfo_ = builderForValue.build();
          onChanged();
        } else {
          appInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder mergeAppInfo(com.heytap.video.pb.common.PbAppInfo.AppInfo value) {
        if (appInfoBuilder_ == null) {
          if (((bitField0_ & 0x00004000) == 0x00004000) &&
              appInfo_ != com.heytap.video.pb.common.PbAppInfo.AppInfo.getDefaultInstance()) {
            appInfo_ =
              com.heytap.video.pb.common.PbAppInfo.AppInfo.newBuilder(appInfo_).mergeFrom(value).buildPartial();
          } else {
            appInfo_ = value;
          }
          onChanged();
        } else {
          appInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder clearAppInfo() {
        if (appInfoBuilder_ == null) {
          appInfo_ = com.heytap.video.pb.common.PbAppInfo.AppInfo.getDefaultInstance();
          onChanged();
        } else {
          appInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }
      public com.heytap.video.pb.common.PbAppInfo.AppInfo.Builder getAppInfoBuilder() {
        bitField0_ |= 0x00004000;
        onChanged();
        return getAppInfoFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbAppInfo.AppInfoOrBuilder getAppInfoOrBuilder() {
        if (appInfoBuilder_ != null) {
          return appInfoBuilder_.getMessageOrBuilder();
        } else {
          return appInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbAppInfo.AppInfo, com.heytap.video.pb.common.PbAppInfo.AppInfo.Builder, com.heytap.video.pb.common.PbAppInfo.AppInfoOrBuilder> 
          getAppInfoFieldBuilder() {
        if (appInfoBuilder_ == null) {
          appInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbAppInfo.AppInfo, com.heytap.video.pb.common.PbAppInfo.AppInfo.Builder, com.heytap.video.pb.common.PbAppInfo.AppInfoOrBuilder>(
                  getAppInfo(),
                  getParentForChildren(),
                  isClean());
          appInfo_ = null;
        }
        return appInfoBuilder_;
      }

      private java.lang.Object issuedReason_ = "";
      public boolean hasIssuedReason() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getIssuedReason() {
        java.lang.Object ref = issuedReason_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            issuedReason_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIssuedReasonBytes() {
        java.lang.Object ref = issuedReason_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          issuedReason_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setIssuedReason(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        issuedReason_ = value;
        onChanged();
        return this;
      }
      public Builder clearIssuedReason() {
        bitField0_ = (bitField0_ & ~0x00008000);
        issuedReason_ = getDefaultInstance().getIssuedReason();
        onChanged();
        return this;
      }
      public Builder setIssuedReasonBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        issuedReason_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new RelationInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface ArticleTopicOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString
        getNameBytes();
    boolean hasFever();
    int getFever();
    boolean hasProperty();
    int getProperty();
    boolean hasReward();
    int getReward();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString
        getDescBytes();
    boolean hasCover();
    java.lang.String getCover();
    com.google.protobuf.ByteString
        getCoverBytes();
  }
  public static final class ArticleTopic extends
      com.google.protobuf.GeneratedMessage implements
      ArticleTopicOrBuilder {
    private ArticleTopic(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ArticleTopic(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final ArticleTopic defaultInstance;
    public static ArticleTopic getDefaultInstance() {
      return defaultInstance;
    }

    public ArticleTopic getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private ArticleTopic(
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
              name_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              fever_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              property_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              reward_ = input.readInt32();
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              desc_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              cover_ = bs;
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
      return PbVideoArticle.internal_static_shortvideo_ArticleTopic_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoArticle.internal_static_shortvideo_ArticleTopic_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ArticleTopic.class, ArticleTopic.Builder.class);
    }

    public static com.google.protobuf.Parser<ArticleTopic> PARSER =
        new com.google.protobuf.AbstractParser<ArticleTopic>() {
      public ArticleTopic parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ArticleTopic(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ArticleTopic> getParserForType() {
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

    public static final int FEVER_FIELD_NUMBER = 3;
    private int fever_;
    public boolean hasFever() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getFever() {
      return fever_;
    }

    public static final int PROPERTY_FIELD_NUMBER = 4;
    private int property_;
    public boolean hasProperty() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getProperty() {
      return property_;
    }

    public static final int REWARD_FIELD_NUMBER = 5;
    private int reward_;
    public boolean hasReward() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getReward() {
      return reward_;
    }

    public static final int DESC_FIELD_NUMBER = 6;
    private java.lang.Object desc_;
    public boolean hasDesc() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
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

    public static final int COVER_FIELD_NUMBER = 7;
    private java.lang.Object cover_;
    public boolean hasCover() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getCover() {
      java.lang.Object ref = cover_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cover_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCoverBytes() {
      java.lang.Object ref = cover_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        cover_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      id_ = "";
      name_ = "";
      fever_ = 0;
      property_ = 0;
      reward_ = 0;
      desc_ = "";
      cover_ = "";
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
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, fever_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, property_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, reward_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getDescBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getCoverBytes());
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
          .computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, fever_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, property_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, reward_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getDescBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getCoverBytes());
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

    public static ArticleTopic parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ArticleTopic parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ArticleTopic parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ArticleTopic parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ArticleTopic parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ArticleTopic parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ArticleTopic parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ArticleTopic parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ArticleTopic parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ArticleTopic parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ArticleTopic prototype) {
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
        ArticleTopicOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoArticle.internal_static_shortvideo_ArticleTopic_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoArticle.internal_static_shortvideo_ArticleTopic_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ArticleTopic.class, ArticleTopic.Builder.class);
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
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        fever_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        property_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        reward_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        desc_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        cover_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoArticle.internal_static_shortvideo_ArticleTopic_descriptor;
      }

      public ArticleTopic getDefaultInstanceForType() {
        return ArticleTopic.getDefaultInstance();
      }

      public ArticleTopic build() {
        ArticleTopic result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ArticleTopic buildPartial() {
        ArticleTopic result = new ArticleTopic(this);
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
        result.fever_ = fever_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.property_ = property_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.reward_ = reward_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.desc_ = desc_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.cover_ = cover_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ArticleTopic) {
          return mergeFrom((ArticleTopic)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ArticleTopic other) {
        if (other == ArticleTopic.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000002;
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
          bitField0_ |= 0x00000020;
          desc_ = other.desc_;
          onChanged();
        }
        if (other.hasCover()) {
          bitField0_ |= 0x00000040;
          cover_ = other.cover_;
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
        ArticleTopic parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ArticleTopic) e.getUnfinishedMessage();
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

      private int fever_ ;
      public boolean hasFever() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getFever() {
        return fever_;
      }
      public Builder setFever(int value) {
        bitField0_ |= 0x00000004;
        fever_ = value;
        onChanged();
        return this;
      }
      public Builder clearFever() {
        bitField0_ = (bitField0_ & ~0x00000004);
        fever_ = 0;
        onChanged();
        return this;
      }

      private int property_ ;
      public boolean hasProperty() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getProperty() {
        return property_;
      }
      public Builder setProperty(int value) {
        bitField0_ |= 0x00000008;
        property_ = value;
        onChanged();
        return this;
      }
      public Builder clearProperty() {
        bitField0_ = (bitField0_ & ~0x00000008);
        property_ = 0;
        onChanged();
        return this;
      }

      private int reward_ ;
      public boolean hasReward() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getReward() {
        return reward_;
      }
      public Builder setReward(int value) {
        bitField0_ |= 0x00000010;
        reward_ = value;
        onChanged();
        return this;
      }
      public Builder clearReward() {
        bitField0_ = (bitField0_ & ~0x00000010);
        reward_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object desc_ = "";
      public boolean hasDesc() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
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
  bitField0_ |= 0x00000020;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDesc() {
        bitField0_ = (bitField0_ & ~0x00000020);
        desc_ = getDefaultInstance().getDesc();
        onChanged();
        return this;
      }
      public Builder setDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        desc_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object cover_ = "";
      public boolean hasCover() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getCover() {
        java.lang.Object ref = cover_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            cover_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCoverBytes() {
        java.lang.Object ref = cover_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          cover_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCover(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        cover_ = value;
        onChanged();
        return this;
      }
      public Builder clearCover() {
        bitField0_ = (bitField0_ & ~0x00000040);
        cover_ = getDefaultInstance().getCover();
        onChanged();
        return this;
      }
      public Builder setCoverBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        cover_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new ArticleTopic(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoArticleOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
    boolean hasStatisticsid();
    java.lang.String getStatisticsid();
    com.google.protobuf.ByteString
        getStatisticsidBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString
        getUrlBytes();
    com.google.protobuf.ProtocolStringList
        getImagesList();
    int getImagesCount();
    java.lang.String getImages(int index);
    com.google.protobuf.ByteString
        getImagesBytes(int index);
    com.google.protobuf.ProtocolStringList
        getCategoryList();
    int getCategoryCount();
    java.lang.String getCategory(int index);
    com.google.protobuf.ByteString
        getCategoryBytes(int index);
    boolean hasSourceName();
    java.lang.String getSourceName();
    com.google.protobuf.ByteString
        getSourceNameBytes();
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
    com.google.protobuf.ByteString
        getCmtUrlBytes();
    boolean hasStyleType();
    int getStyleType();
    boolean hasVideo();
    Video getVideo();
    VideoOrBuilder getVideoOrBuilder();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString
        getTransparentBytes();
    boolean hasCmtNumShowType();
    int getCmtNumShowType();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    java.util.List<ImageObj> 
        getImageObjsList();
    ImageObj getImageObjs(int index);
    int getImageObjsCount();
    java.util.List<? extends ImageObjOrBuilder> 
        getImageObjsOrBuilderList();
    ImageObjOrBuilder getImageObjsOrBuilder(
        int index);
    boolean hasSummary();
    java.lang.String getSummary();
    com.google.protobuf.ByteString
        getSummaryBytes();
    boolean hasIsLike();
    boolean getIsLike();
    boolean hasStatisticsName();
    java.lang.String getStatisticsName();
    com.google.protobuf.ByteString
        getStatisticsNameBytes();
    java.util.List<LabelObj> 
        getLeftLabelsList();
    LabelObj getLeftLabels(int index);
    int getLeftLabelsCount();
    java.util.List<? extends LabelObjOrBuilder> 
        getLeftLabelsOrBuilderList();
    LabelObjOrBuilder getLeftLabelsOrBuilder(
        int index);
    java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> 
        getMultiLevelFilterWordsList();
    com.heytap.video.pb.common.PbReasonInfo.ReasonObj getMultiLevelFilterWords(int index);
    int getMultiLevelFilterWordsCount();
    java.util.List<? extends com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> 
        getMultiLevelFilterWordsOrBuilderList();
    com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder getMultiLevelFilterWordsOrBuilder(
        int index);
    boolean hasDeeplink();
    java.lang.String getDeeplink();
    com.google.protobuf.ByteString
        getDeeplinkBytes();
    boolean hasViewLabel();
    LabelObj getViewLabel();
    LabelObjOrBuilder getViewLabelOrBuilder();
    boolean hasInstantAppLink();
    java.lang.String getInstantAppLink();
    com.google.protobuf.ByteString
        getInstantAppLinkBytes();
    boolean hasMedium();
    Medium getMedium();
    MediumOrBuilder getMediumOrBuilder();
    boolean hasIsFavorite();
    boolean getIsFavorite();
    boolean hasBeHotTime();
    long getBeHotTime();
    boolean hasIssuedReason();
    java.lang.String getIssuedReason();
    com.google.protobuf.ByteString
        getIssuedReasonBytes();
    boolean hasSourceMedia();
    java.lang.String getSourceMedia();
    com.google.protobuf.ByteString
        getSourceMediaBytes();
    boolean hasTrackParam();
    java.lang.String getTrackParam();
    com.google.protobuf.ByteString
        getTrackParamBytes();
    java.util.List<RelationInfo> 
        getRelationListList();
    RelationInfo getRelationList(int index);
    int getRelationListCount();
    java.util.List<? extends RelationInfoOrBuilder> 
        getRelationListOrBuilderList();
    RelationInfoOrBuilder getRelationListOrBuilder(
        int index);
    java.util.List<ArticleTopic> 
        getTopicsList();
    ArticleTopic getTopics(int index);
    int getTopicsCount();
    java.util.List<? extends ArticleTopicOrBuilder> 
        getTopicsOrBuilderList();
    ArticleTopicOrBuilder getTopicsOrBuilder(
        int index);
    boolean hasOutReqId();
    java.lang.String getOutReqId();
    com.google.protobuf.ByteString
        getOutReqIdBytes();
    com.google.protobuf.ProtocolStringList
        getOutSidsList();
    int getOutSidsCount();
    java.lang.String getOutSids(int index);
    com.google.protobuf.ByteString
        getOutSidsBytes(int index);
    boolean hasFavoriteCount();
    int getFavoriteCount();
    boolean hasVideoSourceStatus();
    java.lang.String getVideoSourceStatus();
    com.google.protobuf.ByteString
        getVideoSourceStatusBytes();
    boolean hasAiRid();
    java.lang.String getAiRid();
    com.google.protobuf.ByteString
        getAiRidBytes();
  }
  public static final class VideoArticle extends
      com.google.protobuf.GeneratedMessage implements
      VideoArticleOrBuilder {
    private VideoArticle(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private VideoArticle(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final VideoArticle defaultInstance;
    public static VideoArticle getDefaultInstance() {
      return defaultInstance;
    }

    public VideoArticle getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private VideoArticle(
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
              statisticsid_ = bs;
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
              url_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                images_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000010;
              }
              images_.add(bs);
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                category_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000020;
              }
              category_.add(bs);
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              sourceName_ = bs;
              break;
            }
            case 64: {
              bitField0_ |= 0x00000020;
              contentType_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000040;
              publishTime_ = input.readInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000080;
              cmtCnt_ = input.readInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000100;
              likeCnt_ = input.readInt32();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000200;
              viewCnt_ = input.readInt32();
              break;
            }
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000400;
              cmtUrl_ = bs;
              break;
            }
            case 112: {
              bitField0_ |= 0x00000800;
              styleType_ = input.readInt32();
              break;
            }
            case 122: {
              Video.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) == 0x00001000)) {
                subBuilder = video_.toBuilder();
              }
              video_ = input.readMessage(Video.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(video_);
                video_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00001000;
              break;
            }
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              transparent_ = bs;
              break;
            }
            case 136: {
              bitField0_ |= 0x00004000;
              cmtNumShowType_ = input.readInt32();
              break;
            }
            case 146: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              source_ = bs;
              break;
            }
            case 154: {
              if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                imageObjs_ = new java.util.ArrayList<ImageObj>();
                mutable_bitField0_ |= 0x00040000;
              }
              imageObjs_.add(input.readMessage(ImageObj.PARSER, extensionRegistry));
              break;
            }
            case 162: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00010000;
              summary_ = bs;
              break;
            }
            case 168: {
              bitField0_ |= 0x00020000;
              isLike_ = input.readBool();
              break;
            }
            case 178: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00040000;
              statisticsName_ = bs;
              break;
            }
            case 186: {
              if (!((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
                leftLabels_ = new java.util.ArrayList<LabelObj>();
                mutable_bitField0_ |= 0x00400000;
              }
              leftLabels_.add(input.readMessage(LabelObj.PARSER, extensionRegistry));
              break;
            }
            case 194: {
              if (!((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
                multiLevelFilterWords_ = new java.util.ArrayList<com.heytap.video.pb.common.PbReasonInfo.ReasonObj>();
                mutable_bitField0_ |= 0x00800000;
              }
              multiLevelFilterWords_.add(input.readMessage(com.heytap.video.pb.common.PbReasonInfo.ReasonObj.PARSER, extensionRegistry));
              break;
            }
            case 202: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00080000;
              deeplink_ = bs;
              break;
            }
            case 210: {
              LabelObj.Builder subBuilder = null;
              if (((bitField0_ & 0x00100000) == 0x00100000)) {
                subBuilder = viewLabel_.toBuilder();
              }
              viewLabel_ = input.readMessage(LabelObj.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(viewLabel_);
                viewLabel_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00100000;
              break;
            }
            case 218: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00200000;
              instantAppLink_ = bs;
              break;
            }
            case 226: {
              Medium.Builder subBuilder = null;
              if (((bitField0_ & 0x00400000) == 0x00400000)) {
                subBuilder = medium_.toBuilder();
              }
              medium_ = input.readMessage(Medium.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(medium_);
                medium_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00400000;
              break;
            }
            case 232: {
              bitField0_ |= 0x00800000;
              isFavorite_ = input.readBool();
              break;
            }
            case 240: {
              bitField0_ |= 0x01000000;
              beHotTime_ = input.readInt64();
              break;
            }
            case 250: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x02000000;
              issuedReason_ = bs;
              break;
            }
            case 258: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x04000000;
              sourceMedia_ = bs;
              break;
            }
            case 266: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x08000000;
              trackParam_ = bs;
              break;
            }
            case 274: {
              if (!((mutable_bitField1_ & 0x00000002) == 0x00000002)) {
                relationList_ = new java.util.ArrayList<RelationInfo>();
                mutable_bitField1_ |= 0x00000002;
              }
              relationList_.add(input.readMessage(RelationInfo.PARSER, extensionRegistry));
              break;
            }
            case 282: {
              if (!((mutable_bitField1_ & 0x00000004) == 0x00000004)) {
                topics_ = new java.util.ArrayList<ArticleTopic>();
                mutable_bitField1_ |= 0x00000004;
              }
              topics_.add(input.readMessage(ArticleTopic.PARSER, extensionRegistry));
              break;
            }
            case 290: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x10000000;
              outReqId_ = bs;
              break;
            }
            case 298: {
              com.google.protobuf.ByteString bs = input.readBytes();
              if (!((mutable_bitField1_ & 0x00000010) == 0x00000010)) {
                outSids_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField1_ |= 0x00000010;
              }
              outSids_.add(bs);
              break;
            }
            case 304: {
              bitField0_ |= 0x20000000;
              favoriteCount_ = input.readInt32();
              break;
            }
            case 314: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x40000000;
              videoSourceStatus_ = bs;
              break;
            }
            case 322: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x80000000;
              aiRid_ = bs;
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
          images_ = images_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          category_ = category_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
          imageObjs_ = java.util.Collections.unmodifiableList(imageObjs_);
        }
        if (((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
          leftLabels_ = java.util.Collections.unmodifiableList(leftLabels_);
        }
        if (((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
          multiLevelFilterWords_ = java.util.Collections.unmodifiableList(multiLevelFilterWords_);
        }
        if (((mutable_bitField1_ & 0x00000002) == 0x00000002)) {
          relationList_ = java.util.Collections.unmodifiableList(relationList_);
        }
        if (((mutable_bitField1_ & 0x00000004) == 0x00000004)) {
          topics_ = java.util.Collections.unmodifiableList(topics_);
        }
        if (((mutable_bitField1_ & 0x00000010) == 0x00000010)) {
          outSids_ = outSids_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbVideoArticle.internal_static_shortvideo_VideoArticle_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoArticle.internal_static_shortvideo_VideoArticle_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoArticle.class, VideoArticle.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoArticle> PARSER =
        new com.google.protobuf.AbstractParser<VideoArticle>() {
      public VideoArticle parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoArticle(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoArticle> getParserForType() {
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

    public static final int STATISTICSID_FIELD_NUMBER = 2;
    private java.lang.Object statisticsid_;
    public boolean hasStatisticsid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getStatisticsid() {
      java.lang.Object ref = statisticsid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          statisticsid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStatisticsidBytes() {
      java.lang.Object ref = statisticsid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        statisticsid_ = b;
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

    public static final int URL_FIELD_NUMBER = 4;
    private java.lang.Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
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

    public static final int IMAGES_FIELD_NUMBER = 5;
    private com.google.protobuf.LazyStringList images_;
    public com.google.protobuf.ProtocolStringList
        getImagesList() {
      return images_;
    }
    public int getImagesCount() {
      return images_.size();
    }
    public java.lang.String getImages(int index) {
      return images_.get(index);
    }
    public com.google.protobuf.ByteString
        getImagesBytes(int index) {
      return images_.getByteString(index);
    }

    public static final int CATEGORY_FIELD_NUMBER = 6;
    private com.google.protobuf.LazyStringList category_;
    public com.google.protobuf.ProtocolStringList
        getCategoryList() {
      return category_;
    }
    public int getCategoryCount() {
      return category_.size();
    }
    public java.lang.String getCategory(int index) {
      return category_.get(index);
    }
    public com.google.protobuf.ByteString
        getCategoryBytes(int index) {
      return category_.getByteString(index);
    }

    public static final int SOURCENAME_FIELD_NUMBER = 7;
    private java.lang.Object sourceName_;
    public boolean hasSourceName() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getSourceName() {
      java.lang.Object ref = sourceName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceNameBytes() {
      java.lang.Object ref = sourceName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sourceName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTTYPE_FIELD_NUMBER = 8;
    private int contentType_;
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getContentType() {
      return contentType_;
    }

    public static final int PUBLISHTIME_FIELD_NUMBER = 9;
    private int publishTime_;
    public boolean hasPublishTime() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getPublishTime() {
      return publishTime_;
    }

    public static final int CMTCNT_FIELD_NUMBER = 10;
    private int cmtCnt_;
    public boolean hasCmtCnt() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getCmtCnt() {
      return cmtCnt_;
    }

    public static final int LIKECNT_FIELD_NUMBER = 11;
    private int likeCnt_;
    public boolean hasLikeCnt() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getLikeCnt() {
      return likeCnt_;
    }

    public static final int VIEWCNT_FIELD_NUMBER = 12;
    private int viewCnt_;
    public boolean hasViewCnt() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getViewCnt() {
      return viewCnt_;
    }

    public static final int CMTURL_FIELD_NUMBER = 13;
    private java.lang.Object cmtUrl_;
    public boolean hasCmtUrl() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getCmtUrl() {
      java.lang.Object ref = cmtUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cmtUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCmtUrlBytes() {
      java.lang.Object ref = cmtUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        cmtUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int STYLETYPE_FIELD_NUMBER = 14;
    private int styleType_;
    public boolean hasStyleType() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public int getStyleType() {
      return styleType_;
    }

    public static final int VIDEO_FIELD_NUMBER = 15;
    private Video video_;
    public boolean hasVideo() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public Video getVideo() {
      return video_;
    }
    public VideoOrBuilder getVideoOrBuilder() {
      return video_;
    }

    public static final int TRANSPARENT_FIELD_NUMBER = 16;
    private java.lang.Object transparent_;
    public boolean hasTransparent() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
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

    public static final int CMTNUMSHOWTYPE_FIELD_NUMBER = 17;
    private int cmtNumShowType_;
    public boolean hasCmtNumShowType() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getCmtNumShowType() {
      return cmtNumShowType_;
    }

    public static final int SOURCE_FIELD_NUMBER = 18;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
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

    public static final int IMAGEOBJS_FIELD_NUMBER = 19;
    private java.util.List<ImageObj> imageObjs_;
    public java.util.List<ImageObj> getImageObjsList() {
      return imageObjs_;
    }
    public java.util.List<? extends ImageObjOrBuilder> 
        getImageObjsOrBuilderList() {
      return imageObjs_;
    }
    public int getImageObjsCount() {
      return imageObjs_.size();
    }
    public ImageObj getImageObjs(int index) {
      return imageObjs_.get(index);
    }
    public ImageObjOrBuilder getImageObjsOrBuilder(
        int index) {
      return imageObjs_.get(index);
    }

    public static final int SUMMARY_FIELD_NUMBER = 20;
    private java.lang.Object summary_;
    public boolean hasSummary() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public java.lang.String getSummary() {
      java.lang.Object ref = summary_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          summary_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSummaryBytes() {
      java.lang.Object ref = summary_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        summary_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ISLIKE_FIELD_NUMBER = 21;
    private boolean isLike_;
    public boolean hasIsLike() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public boolean getIsLike() {
      return isLike_;
    }

    public static final int STATISTICSNAME_FIELD_NUMBER = 22;
    private java.lang.Object statisticsName_;
    public boolean hasStatisticsName() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public java.lang.String getStatisticsName() {
      java.lang.Object ref = statisticsName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          statisticsName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStatisticsNameBytes() {
      java.lang.Object ref = statisticsName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        statisticsName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LEFTLABELS_FIELD_NUMBER = 23;
    private java.util.List<LabelObj> leftLabels_;
    public java.util.List<LabelObj> getLeftLabelsList() {
      return leftLabels_;
    }
    public java.util.List<? extends LabelObjOrBuilder> 
        getLeftLabelsOrBuilderList() {
      return leftLabels_;
    }
    public int getLeftLabelsCount() {
      return leftLabels_.size();
    }
    public LabelObj getLeftLabels(int index) {
      return leftLabels_.get(index);
    }
    public LabelObjOrBuilder getLeftLabelsOrBuilder(
        int index) {
      return leftLabels_.get(index);
    }

    public static final int MULTILEVELFILTERWORDS_FIELD_NUMBER = 24;
    private java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> multiLevelFilterWords_;
    public java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> getMultiLevelFilterWordsList() {
      return multiLevelFilterWords_;
    }
    public java.util.List<? extends com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> 
        getMultiLevelFilterWordsOrBuilderList() {
      return multiLevelFilterWords_;
    }
    public int getMultiLevelFilterWordsCount() {
      return multiLevelFilterWords_.size();
    }
    public com.heytap.video.pb.common.PbReasonInfo.ReasonObj getMultiLevelFilterWords(int index) {
      return multiLevelFilterWords_.get(index);
    }
    public com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder getMultiLevelFilterWordsOrBuilder(
        int index) {
      return multiLevelFilterWords_.get(index);
    }

    public static final int DEEPLINK_FIELD_NUMBER = 25;
    private java.lang.Object deeplink_;
    public boolean hasDeeplink() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public java.lang.String getDeeplink() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          deeplink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDeeplinkBytes() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        deeplink_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIEWLABEL_FIELD_NUMBER = 26;
    private LabelObj viewLabel_;
    public boolean hasViewLabel() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public LabelObj getViewLabel() {
      return viewLabel_;
    }
    public LabelObjOrBuilder getViewLabelOrBuilder() {
      return viewLabel_;
    }

    public static final int INSTANTAPPLINK_FIELD_NUMBER = 27;
    private java.lang.Object instantAppLink_;
    public boolean hasInstantAppLink() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public java.lang.String getInstantAppLink() {
      java.lang.Object ref = instantAppLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          instantAppLink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getInstantAppLinkBytes() {
      java.lang.Object ref = instantAppLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        instantAppLink_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int MEDIUM_FIELD_NUMBER = 28;
    private Medium medium_;
    public boolean hasMedium() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public Medium getMedium() {
      return medium_;
    }
    public MediumOrBuilder getMediumOrBuilder() {
      return medium_;
    }

    public static final int ISFAVORITE_FIELD_NUMBER = 29;
    private boolean isFavorite_;
    public boolean hasIsFavorite() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public boolean getIsFavorite() {
      return isFavorite_;
    }

    public static final int BEHOTTIME_FIELD_NUMBER = 30;
    private long beHotTime_;
    public boolean hasBeHotTime() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public long getBeHotTime() {
      return beHotTime_;
    }

    public static final int ISSUEDREASON_FIELD_NUMBER = 31;
    private java.lang.Object issuedReason_;
    public boolean hasIssuedReason() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public java.lang.String getIssuedReason() {
      java.lang.Object ref = issuedReason_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          issuedReason_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getIssuedReasonBytes() {
      java.lang.Object ref = issuedReason_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        issuedReason_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCEMEDIA_FIELD_NUMBER = 32;
    private java.lang.Object sourceMedia_;
    public boolean hasSourceMedia() {
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public java.lang.String getSourceMedia() {
      java.lang.Object ref = sourceMedia_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceMedia_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceMediaBytes() {
      java.lang.Object ref = sourceMedia_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sourceMedia_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TRACKPARAM_FIELD_NUMBER = 33;
    private java.lang.Object trackParam_;
    public boolean hasTrackParam() {
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    public java.lang.String getTrackParam() {
      java.lang.Object ref = trackParam_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          trackParam_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTrackParamBytes() {
      java.lang.Object ref = trackParam_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        trackParam_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RELATIONLIST_FIELD_NUMBER = 34;
    private java.util.List<RelationInfo> relationList_;
    public java.util.List<RelationInfo> getRelationListList() {
      return relationList_;
    }
    public java.util.List<? extends RelationInfoOrBuilder> 
        getRelationListOrBuilderList() {
      return relationList_;
    }
    public int getRelationListCount() {
      return relationList_.size();
    }
    public RelationInfo getRelationList(int index) {
      return relationList_.get(index);
    }
    public RelationInfoOrBuilder getRelationListOrBuilder(
        int index) {
      return relationList_.get(index);
    }

    public static final int TOPICS_FIELD_NUMBER = 35;
    private java.util.List<ArticleTopic> topics_;
    public java.util.List<ArticleTopic> getTopicsList() {
      return topics_;
    }
    public java.util.List<? extends ArticleTopicOrBuilder> 
        getTopicsOrBuilderList() {
      return topics_;
    }
    public int getTopicsCount() {
      return topics_.size();
    }
    public ArticleTopic getTopics(int index) {
      return topics_.get(index);
    }
    public ArticleTopicOrBuilder getTopicsOrBuilder(
        int index) {
      return topics_.get(index);
    }

    public static final int OUTREQID_FIELD_NUMBER = 36;
    private java.lang.Object outReqId_;
    public boolean hasOutReqId() {
      return ((bitField0_ & 0x10000000) == 0x10000000);
    }
    public java.lang.String getOutReqId() {
      java.lang.Object ref = outReqId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          outReqId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOutReqIdBytes() {
      java.lang.Object ref = outReqId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        outReqId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int OUTSIDS_FIELD_NUMBER = 37;
    private com.google.protobuf.LazyStringList outSids_;
    public com.google.protobuf.ProtocolStringList
        getOutSidsList() {
      return outSids_;
    }
    public int getOutSidsCount() {
      return outSids_.size();
    }
    public java.lang.String getOutSids(int index) {
      return outSids_.get(index);
    }
    public com.google.protobuf.ByteString
        getOutSidsBytes(int index) {
      return outSids_.getByteString(index);
    }

    public static final int FAVORITECOUNT_FIELD_NUMBER = 38;
    private int favoriteCount_;
    public boolean hasFavoriteCount() {
      return ((bitField0_ & 0x20000000) == 0x20000000);
    }
    public int getFavoriteCount() {
      return favoriteCount_;
    }

    public static final int VIDEOSOURCESTATUS_FIELD_NUMBER = 39;
    private java.lang.Object videoSourceStatus_;
    public boolean hasVideoSourceStatus() {
      return ((bitField0_ & 0x40000000) == 0x40000000);
    }
    public java.lang.String getVideoSourceStatus() {
      java.lang.Object ref = videoSourceStatus_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          videoSourceStatus_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVideoSourceStatusBytes() {
      java.lang.Object ref = videoSourceStatus_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        videoSourceStatus_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int AIRID_FIELD_NUMBER = 40;
    private java.lang.Object aiRid_;
    public boolean hasAiRid() {
      return ((bitField0_ & 0x80000000) == 0x80000000);
    }
    public java.lang.String getAiRid() {
      java.lang.Object ref = aiRid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          aiRid_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAiRidBytes() {
      java.lang.Object ref = aiRid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        aiRid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      id_ = "";
      statisticsid_ = "";
      title_ = "";
      url_ = "";
      images_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      sourceName_ = "";
      contentType_ = 0;
      publishTime_ = 0;
      cmtCnt_ = 0;
      likeCnt_ = 0;
      viewCnt_ = 0;
      cmtUrl_ = "";
      styleType_ = 0;
      video_ = Video.getDefaultInstance();
      transparent_ = "";
      cmtNumShowType_ = 0;
      source_ = "";
      imageObjs_ = java.util.Collections.emptyList();
      summary_ = "";
      isLike_ = false;
      statisticsName_ = "";
      leftLabels_ = java.util.Collections.emptyList();
      multiLevelFilterWords_ = java.util.Collections.emptyList();
      deeplink_ = "";
      viewLabel_ = LabelObj.getDefaultInstance();
      instantAppLink_ = "";
      medium_ = Medium.getDefaultInstance();
      isFavorite_ = false;
      beHotTime_ = 0L;
      issuedReason_ = "";
      sourceMedia_ = "";
      trackParam_ = "";
      relationList_ = java.util.Collections.emptyList();
      topics_ = java.util.Collections.emptyList();
      outReqId_ = "";
      outSids_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      favoriteCount_ = 0;
      videoSourceStatus_ = "";
      aiRid_ = "";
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
        output.writeBytes(2, getStatisticsidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getUrlBytes());
      }
      for (int i = 0; i < images_.size(); i++) {
        output.writeBytes(5, images_.getByteString(i));
      }
      for (int i = 0; i < category_.size(); i++) {
        output.writeBytes(6, category_.getByteString(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(7, getSourceNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(8, contentType_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(9, publishTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(10, cmtCnt_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(11, likeCnt_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(12, viewCnt_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(13, getCmtUrlBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(14, styleType_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(15, video_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(16, getTransparentBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(17, cmtNumShowType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(18, getSourceBytes());
      }
      for (int i = 0; i < imageObjs_.size(); i++) {
        output.writeMessage(19, imageObjs_.get(i));
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(20, getSummaryBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBool(21, isLike_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeBytes(22, getStatisticsNameBytes());
      }
      for (int i = 0; i < leftLabels_.size(); i++) {
        output.writeMessage(23, leftLabels_.get(i));
      }
      for (int i = 0; i < multiLevelFilterWords_.size(); i++) {
        output.writeMessage(24, multiLevelFilterWords_.get(i));
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeBytes(25, getDeeplinkBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeMessage(26, viewLabel_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(27, getInstantAppLinkBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeMessage(28, medium_);
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeBool(29, isFavorite_);
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeInt64(30, beHotTime_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeBytes(31, getIssuedReasonBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeBytes(32, getSourceMediaBytes());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeBytes(33, getTrackParamBytes());
      }
      for (int i = 0; i < relationList_.size(); i++) {
        output.writeMessage(34, relationList_.get(i));
      }
      for (int i = 0; i < topics_.size(); i++) {
        output.writeMessage(35, topics_.get(i));
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.writeBytes(36, getOutReqIdBytes());
      }
      for (int i = 0; i < outSids_.size(); i++) {
        output.writeBytes(37, outSids_.getByteString(i));
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.writeInt32(38, favoriteCount_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        output.writeBytes(39, getVideoSourceStatusBytes());
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.writeBytes(40, getAiRidBytes());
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
          .computeBytesSize(2, getStatisticsidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getUrlBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < images_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(images_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(5) * getImagesList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < category_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(category_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(6) * getCategoryList().size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getSourceNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, contentType_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, publishTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, cmtCnt_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, likeCnt_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, viewCnt_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getCmtUrlBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, styleType_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(15, video_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getTransparentBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(17, cmtNumShowType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(18, getSourceBytes());
      }
      for (int i = 0; i < imageObjs_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, imageObjs_.get(i));
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(20, getSummaryBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(21, isLike_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(22, getStatisticsNameBytes());
      }
      for (int i = 0; i < leftLabels_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(23, leftLabels_.get(i));
      }
      for (int i = 0; i < multiLevelFilterWords_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(24, multiLevelFilterWords_.get(i));
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(25, getDeeplinkBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(26, viewLabel_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(27, getInstantAppLinkBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(28, medium_);
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(29, isFavorite_);
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(30, beHotTime_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(31, getIssuedReasonBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(32, getSourceMediaBytes());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(33, getTrackParamBytes());
      }
      for (int i = 0; i < relationList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(34, relationList_.get(i));
      }
      for (int i = 0; i < topics_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(35, topics_.get(i));
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(36, getOutReqIdBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < outSids_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(outSids_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(37) * getOutSidsList().size();
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(38, favoriteCount_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(39, getVideoSourceStatusBytes());
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(40, getAiRidBytes());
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

    public static VideoArticle parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoArticle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoArticle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoArticle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoArticle parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoArticle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoArticle parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoArticle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VideoArticle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoArticle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VideoArticle prototype) {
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
        VideoArticleOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoArticle.internal_static_shortvideo_VideoArticle_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoArticle.internal_static_shortvideo_VideoArticle_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VideoArticle.class, VideoArticle.Builder.class);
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
          getVideoFieldBuilder();
          getImageObjsFieldBuilder();
          getLeftLabelsFieldBuilder();
          getMultiLevelFilterWordsFieldBuilder();
          getViewLabelFieldBuilder();
          getMediumFieldBuilder();
          getRelationListFieldBuilder();
          getTopicsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        statisticsid_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        images_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        sourceName_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        contentType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        publishTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        cmtCnt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        likeCnt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        viewCnt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        cmtUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        styleType_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        if (videoBuilder_ == null) {
          video_ = Video.getDefaultInstance();
        } else {
          videoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        transparent_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        cmtNumShowType_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        if (imageObjsBuilder_ == null) {
          imageObjs_ = java.util.Collections.emptyList();
        } else {
          imageObjsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        summary_ = "";
        bitField0_ = (bitField0_ & ~0x00080000);
        isLike_ = false;
        bitField0_ = (bitField0_ & ~0x00100000);
        statisticsName_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        if (leftLabelsBuilder_ == null) {
          leftLabels_ = java.util.Collections.emptyList();
        } else {
          leftLabelsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00400000);
        if (multiLevelFilterWordsBuilder_ == null) {
          multiLevelFilterWords_ = java.util.Collections.emptyList();
        } else {
          multiLevelFilterWordsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00800000);
        deeplink_ = "";
        bitField0_ = (bitField0_ & ~0x01000000);
        if (viewLabelBuilder_ == null) {
          viewLabel_ = LabelObj.getDefaultInstance();
        } else {
          viewLabelBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x02000000);
        instantAppLink_ = "";
        bitField0_ = (bitField0_ & ~0x04000000);
        if (mediumBuilder_ == null) {
          medium_ = Medium.getDefaultInstance();
        } else {
          mediumBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x08000000);
        isFavorite_ = false;
        bitField0_ = (bitField0_ & ~0x10000000);
        beHotTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x20000000);
        issuedReason_ = "";
        bitField0_ = (bitField0_ & ~0x40000000);
        sourceMedia_ = "";
        bitField0_ = (bitField0_ & ~0x80000000);
        trackParam_ = "";
        bitField1_ = (bitField1_ & ~0x00000001);
        if (relationListBuilder_ == null) {
          relationList_ = java.util.Collections.emptyList();
        } else {
          relationListBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000002);
        if (topicsBuilder_ == null) {
          topics_ = java.util.Collections.emptyList();
        } else {
          topicsBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000004);
        outReqId_ = "";
        bitField1_ = (bitField1_ & ~0x00000008);
        outSids_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField1_ = (bitField1_ & ~0x00000010);
        favoriteCount_ = 0;
        bitField1_ = (bitField1_ & ~0x00000020);
        videoSourceStatus_ = "";
        bitField1_ = (bitField1_ & ~0x00000040);
        aiRid_ = "";
        bitField1_ = (bitField1_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoArticle.internal_static_shortvideo_VideoArticle_descriptor;
      }

      public VideoArticle getDefaultInstanceForType() {
        return VideoArticle.getDefaultInstance();
      }

      public VideoArticle build() {
        VideoArticle result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public VideoArticle buildPartial() {
        VideoArticle result = new VideoArticle(this);
        int from_bitField0_ = bitField0_;
        int from_bitField1_ = bitField1_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.statisticsid_ = statisticsid_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.url_ = url_;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          images_ = images_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.images_ = images_;
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          category_ = category_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.category_ = category_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000010;
        }
        result.sourceName_ = sourceName_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000020;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000040;
        }
        result.publishTime_ = publishTime_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000080;
        }
        result.cmtCnt_ = cmtCnt_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000100;
        }
        result.likeCnt_ = likeCnt_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000200;
        }
        result.viewCnt_ = viewCnt_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000400;
        }
        result.cmtUrl_ = cmtUrl_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.styleType_ = styleType_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00001000;
        }
        if (videoBuilder_ == null) {
          result.video_ = video_;
        } else {
          result.video_ = videoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.transparent_ = transparent_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.cmtNumShowType_ = cmtNumShowType_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.source_ = source_;
        if (imageObjsBuilder_ == null) {
          if (((bitField0_ & 0x00040000) == 0x00040000)) {
            imageObjs_ = java.util.Collections.unmodifiableList(imageObjs_);
            bitField0_ = (bitField0_ & ~0x00040000);
          }
          result.imageObjs_ = imageObjs_;
        } else {
          result.imageObjs_ = imageObjsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.summary_ = summary_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.isLike_ = isLike_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.statisticsName_ = statisticsName_;
        if (leftLabelsBuilder_ == null) {
          if (((bitField0_ & 0x00400000) == 0x00400000)) {
            leftLabels_ = java.util.Collections.unmodifiableList(leftLabels_);
            bitField0_ = (bitField0_ & ~0x00400000);
          }
          result.leftLabels_ = leftLabels_;
        } else {
          result.leftLabels_ = leftLabelsBuilder_.build();
        }
        if (multiLevelFilterWordsBuilder_ == null) {
          if (((bitField0_ & 0x00800000) == 0x00800000)) {
            multiLevelFilterWords_ = java.util.Collections.unmodifiableList(multiLevelFilterWords_);
            bitField0_ = (bitField0_ & ~0x00800000);
          }
          result.multiLevelFilterWords_ = multiLevelFilterWords_;
        } else {
          result.multiLevelFilterWords_ = multiLevelFilterWordsBuilder_.build();
        }
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.deeplink_ = deeplink_;
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x00100000;
        }
        if (viewLabelBuilder_ == null) {
          result.viewLabel_ = viewLabel_;
        } else {
          result.viewLabel_ = viewLabelBuilder_.build();
        }
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.instantAppLink_ = instantAppLink_;
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x00400000;
        }
        if (mediumBuilder_ == null) {
          result.medium_ = medium_;
        } else {
          result.medium_ = mediumBuilder_.build();
        }
        if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
          to_bitField0_ |= 0x00800000;
        }
        result.isFavorite_ = isFavorite_;
        if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
          to_bitField0_ |= 0x01000000;
        }
        result.beHotTime_ = beHotTime_;
        if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
          to_bitField0_ |= 0x02000000;
        }
        result.issuedReason_ = issuedReason_;
        if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
          to_bitField0_ |= 0x04000000;
        }
        result.sourceMedia_ = sourceMedia_;
        if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x08000000;
        }
        result.trackParam_ = trackParam_;
        if (relationListBuilder_ == null) {
          if (((bitField1_ & 0x00000002) == 0x00000002)) {
            relationList_ = java.util.Collections.unmodifiableList(relationList_);
            bitField1_ = (bitField1_ & ~0x00000002);
          }
          result.relationList_ = relationList_;
        } else {
          result.relationList_ = relationListBuilder_.build();
        }
        if (topicsBuilder_ == null) {
          if (((bitField1_ & 0x00000004) == 0x00000004)) {
            topics_ = java.util.Collections.unmodifiableList(topics_);
            bitField1_ = (bitField1_ & ~0x00000004);
          }
          result.topics_ = topics_;
        } else {
          result.topics_ = topicsBuilder_.build();
        }
        if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x10000000;
        }
        result.outReqId_ = outReqId_;
        if (((bitField1_ & 0x00000010) == 0x00000010)) {
          outSids_ = outSids_.getUnmodifiableView();
          bitField1_ = (bitField1_ & ~0x00000010);
        }
        result.outSids_ = outSids_;
        if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x20000000;
        }
        result.favoriteCount_ = favoriteCount_;
        if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x40000000;
        }
        result.videoSourceStatus_ = videoSourceStatus_;
        if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x80000000;
        }
        result.aiRid_ = aiRid_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoArticle) {
          return mergeFrom((VideoArticle)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VideoArticle other) {
        if (other == VideoArticle.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasStatisticsid()) {
          bitField0_ |= 0x00000002;
          statisticsid_ = other.statisticsid_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000004;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000008;
          url_ = other.url_;
          onChanged();
        }
        if (!other.images_.isEmpty()) {
          if (images_.isEmpty()) {
            images_ = other.images_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureImagesIsMutable();
            images_.addAll(other.images_);
          }
          onChanged();
        }
        if (!other.category_.isEmpty()) {
          if (category_.isEmpty()) {
            category_ = other.category_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureCategoryIsMutable();
            category_.addAll(other.category_);
          }
          onChanged();
        }
        if (other.hasSourceName()) {
          bitField0_ |= 0x00000040;
          sourceName_ = other.sourceName_;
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
          bitField0_ |= 0x00001000;
          cmtUrl_ = other.cmtUrl_;
          onChanged();
        }
        if (other.hasStyleType()) {
          setStyleType(other.getStyleType());
        }
        if (other.hasVideo()) {
          mergeVideo(other.getVideo());
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x00008000;
          transparent_ = other.transparent_;
          onChanged();
        }
        if (other.hasCmtNumShowType()) {
          setCmtNumShowType(other.getCmtNumShowType());
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00020000;
          source_ = other.source_;
          onChanged();
        }
        if (imageObjsBuilder_ == null) {
          if (!other.imageObjs_.isEmpty()) {
            if (imageObjs_.isEmpty()) {
              imageObjs_ = other.imageObjs_;
              bitField0_ = (bitField0_ & ~0x00040000);
            } else {
              ensureImageObjsIsMutable();
              imageObjs_.addAll(other.imageObjs_);
            }
            onChanged();
          }
        } else {
          if (!other.imageObjs_.isEmpty()) {
            if (imageObjsBuilder_.isEmpty()) {
              imageObjsBuilder_.dispose();
              imageObjsBuilder_ = null;
              imageObjs_ = other.imageObjs_;
              bitField0_ = (bitField0_ & ~0x00040000);
              imageObjsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getImageObjsFieldBuilder() : null;
            } else {
              imageObjsBuilder_.addAllMessages(other.imageObjs_);
            }
          }
        }
        if (other.hasSummary()) {
          bitField0_ |= 0x00080000;
          summary_ = other.summary_;
          onChanged();
        }
        if (other.hasIsLike()) {
          setIsLike(other.getIsLike());
        }
        if (other.hasStatisticsName()) {
          bitField0_ |= 0x00200000;
          statisticsName_ = other.statisticsName_;
          onChanged();
        }
        if (leftLabelsBuilder_ == null) {
          if (!other.leftLabels_.isEmpty()) {
            if (leftLabels_.isEmpty()) {
              leftLabels_ = other.leftLabels_;
              bitField0_ = (bitField0_ & ~0x00400000);
            } else {
              ensureLeftLabelsIsMutable();
              leftLabels_.addAll(other.leftLabels_);
            }
            onChanged();
          }
        } else {
          if (!other.leftLabels_.isEmpty()) {
            if (leftLabelsBuilder_.isEmpty()) {
              leftLabelsBuilder_.dispose();
              leftLabelsBuilder_ = null;
              leftLabels_ = other.leftLabels_;
              bitField0_ = (bitField0_ & ~0x00400000);
              leftLabelsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getLeftLabelsFieldBuilder() : null;
            } else {
              leftLabelsBuilder_.addAllMessages(other.leftLabels_);
            }
          }
        }
        if (multiLevelFilterWordsBuilder_ == null) {
          if (!other.multiLevelFilterWords_.isEmpty()) {
            if (multiLevelFilterWords_.isEmpty()) {
              multiLevelFilterWords_ = other.multiLevelFilterWords_;
              bitField0_ = (bitField0_ & ~0x00800000);
            } else {
              ensureMultiLevelFilterWordsIsMutable();
              multiLevelFilterWords_.addAll(other.multiLevelFilterWords_);
            }
            onChanged();
          }
        } else {
          if (!other.multiLevelFilterWords_.isEmpty()) {
            if (multiLevelFilterWordsBuilder_.isEmpty()) {
              multiLevelFilterWordsBuilder_.dispose();
              multiLevelFilterWordsBuilder_ = null;
              multiLevelFilterWords_ = other.multiLevelFilterWords_;
              bitField0_ = (bitField0_ & ~0x00800000);
              multiLevelFilterWordsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getMultiLevelFilterWordsFieldBuilder() : null;
            } else {
              multiLevelFilterWordsBuilder_.addAllMessages(other.multiLevelFilterWords_);
            }
          }
        }
        if (other.hasDeeplink()) {
          bitField0_ |= 0x01000000;
          deeplink_ = other.deeplink_;
          onChanged();
        }
        if (other.hasViewLabel()) {
          mergeViewLabel(other.getViewLabel());
        }
        if (other.hasInstantAppLink()) {
          bitField0_ |= 0x04000000;
          instantAppLink_ = other.instantAppLink_;
          onChanged();
        }
        if (other.hasMedium()) {
          mergeMedium(other.getMedium());
        }
        if (other.hasIsFavorite()) {
          setIsFavorite(other.getIsFavorite());
        }
        if (other.hasBeHotTime()) {
          setBeHotTime(other.getBeHotTime());
        }
        if (other.hasIssuedReason()) {
          bitField0_ |= 0x40000000;
          issuedReason_ = other.issuedReason_;
          onChanged();
        }
        if (other.hasSourceMedia()) {
          bitField0_ |= 0x80000000;
          sourceMedia_ = other.sourceMedia_;
          onChanged();
        }
        if (other.hasTrackParam()) {
          bitField1_ |= 0x00000001;
          trackParam_ = other.trackParam_;
          onChanged();
        }
        if (relationListBuilder_ == null) {
          if (!other.relationList_.isEmpty()) {
            if (relationList_.isEmpty()) {
              relationList_ = other.relationList_;
              bitField1_ = (bitField1_ & ~0x00000002);
            } else {
              ensureRelationListIsMutable();
              relationList_.addAll(other.relationList_);
            }
            onChanged();
          }
        } else {
          if (!other.relationList_.isEmpty()) {
            if (relationListBuilder_.isEmpty()) {
              relationListBuilder_.dispose();
              relationListBuilder_ = null;
              relationList_ = other.relationList_;
              bitField1_ = (bitField1_ & ~0x00000002);
              relationListBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRelationListFieldBuilder() : null;
            } else {
              relationListBuilder_.addAllMessages(other.relationList_);
            }
          }
        }
        if (topicsBuilder_ == null) {
          if (!other.topics_.isEmpty()) {
            if (topics_.isEmpty()) {
              topics_ = other.topics_;
              bitField1_ = (bitField1_ & ~0x00000004);
            } else {
              ensureTopicsIsMutable();
              topics_.addAll(other.topics_);
            }
            onChanged();
          }
        } else {
          if (!other.topics_.isEmpty()) {
            if (topicsBuilder_.isEmpty()) {
              topicsBuilder_.dispose();
              topicsBuilder_ = null;
              topics_ = other.topics_;
              bitField1_ = (bitField1_ & ~0x00000004);
              topicsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getTopicsFieldBuilder() : null;
            } else {
              topicsBuilder_.addAllMessages(other.topics_);
            }
          }
        }
        if (other.hasOutReqId()) {
          bitField1_ |= 0x00000008;
          outReqId_ = other.outReqId_;
          onChanged();
        }
        if (!other.outSids_.isEmpty()) {
          if (outSids_.isEmpty()) {
            outSids_ = other.outSids_;
            bitField1_ = (bitField1_ & ~0x00000010);
          } else {
            ensureOutSidsIsMutable();
            outSids_.addAll(other.outSids_);
          }
          onChanged();
        }
        if (other.hasFavoriteCount()) {
          setFavoriteCount(other.getFavoriteCount());
        }
        if (other.hasVideoSourceStatus()) {
          bitField1_ |= 0x00000040;
          videoSourceStatus_ = other.videoSourceStatus_;
          onChanged();
        }
        if (other.hasAiRid()) {
          bitField1_ |= 0x00000080;
          aiRid_ = other.aiRid_;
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
        VideoArticle parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoArticle) e.getUnfinishedMessage();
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

      private java.lang.Object statisticsid_ = "";
      public boolean hasStatisticsid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getStatisticsid() {
        java.lang.Object ref = statisticsid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            statisticsid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStatisticsidBytes() {
        java.lang.Object ref = statisticsid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          statisticsid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStatisticsid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        statisticsid_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatisticsid() {
        bitField0_ = (bitField0_ & ~0x00000002);
        statisticsid_ = getDefaultInstance().getStatisticsid();
        onChanged();
        return this;
      }
      public Builder setStatisticsidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        statisticsid_ = value;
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

      private java.lang.Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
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
  bitField0_ |= 0x00000008;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        url_ = value;
        onChanged();
        return this;
      }

      private com.google.protobuf.LazyStringList images_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureImagesIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          images_ = new com.google.protobuf.LazyStringArrayList(images_);
          bitField0_ |= 0x00000010;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getImagesList() {
        return images_.getUnmodifiableView();
      }
      public int getImagesCount() {
        return images_.size();
      }
      public java.lang.String getImages(int index) {
        return images_.get(index);
      }
      public com.google.protobuf.ByteString
          getImagesBytes(int index) {
        return images_.getByteString(index);
      }
      public Builder setImages(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureImagesIsMutable();
        images_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addImages(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureImagesIsMutable();
        images_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllImages(
          java.lang.Iterable<java.lang.String> values) {
        ensureImagesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, images_);
        onChanged();
        return this;
      }
      public Builder clearImages() {
        images_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      public Builder addImagesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureImagesIsMutable();
        images_.add(value);
        onChanged();
        return this;
      }

      private com.google.protobuf.LazyStringList category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureCategoryIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          category_ = new com.google.protobuf.LazyStringArrayList(category_);
          bitField0_ |= 0x00000020;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getCategoryList() {
        return category_.getUnmodifiableView();
      }
      public int getCategoryCount() {
        return category_.size();
      }
      public java.lang.String getCategory(int index) {
        return category_.get(index);
      }
      public com.google.protobuf.ByteString
          getCategoryBytes(int index) {
        return category_.getByteString(index);
      }
      public Builder setCategory(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCategoryIsMutable();
        category_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addCategory(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCategoryIsMutable();
        category_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllCategory(
          java.lang.Iterable<java.lang.String> values) {
        ensureCategoryIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, category_);
        onChanged();
        return this;
      }
      public Builder clearCategory() {
        category_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      public Builder addCategoryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCategoryIsMutable();
        category_.add(value);
        onChanged();
        return this;
      }

      private java.lang.Object sourceName_ = "";
      public boolean hasSourceName() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getSourceName() {
        java.lang.Object ref = sourceName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sourceName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceNameBytes() {
        java.lang.Object ref = sourceName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sourceName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSourceName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        sourceName_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceName() {
        bitField0_ = (bitField0_ & ~0x00000040);
        sourceName_ = getDefaultInstance().getSourceName();
        onChanged();
        return this;
      }
      public Builder setSourceNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        sourceName_ = value;
        onChanged();
        return this;
      }

      private int contentType_ ;
      public boolean hasContentType() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getContentType() {
        return contentType_;
      }
      public Builder setContentType(int value) {
        bitField0_ |= 0x00000080;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x00000080);
        contentType_ = 0;
        onChanged();
        return this;
      }

      private int publishTime_ ;
      public boolean hasPublishTime() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getPublishTime() {
        return publishTime_;
      }
      public Builder setPublishTime(int value) {
        bitField0_ |= 0x00000100;
        publishTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearPublishTime() {
        bitField0_ = (bitField0_ & ~0x00000100);
        publishTime_ = 0;
        onChanged();
        return this;
      }

      private int cmtCnt_ ;
      public boolean hasCmtCnt() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getCmtCnt() {
        return cmtCnt_;
      }
      public Builder setCmtCnt(int value) {
        bitField0_ |= 0x00000200;
        cmtCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearCmtCnt() {
        bitField0_ = (bitField0_ & ~0x00000200);
        cmtCnt_ = 0;
        onChanged();
        return this;
      }

      private int likeCnt_ ;
      public boolean hasLikeCnt() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public int getLikeCnt() {
        return likeCnt_;
      }
      public Builder setLikeCnt(int value) {
        bitField0_ |= 0x00000400;
        likeCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearLikeCnt() {
        bitField0_ = (bitField0_ & ~0x00000400);
        likeCnt_ = 0;
        onChanged();
        return this;
      }

      private int viewCnt_ ;
      public boolean hasViewCnt() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public int getViewCnt() {
        return viewCnt_;
      }
      public Builder setViewCnt(int value) {
        bitField0_ |= 0x00000800;
        viewCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearViewCnt() {
        bitField0_ = (bitField0_ & ~0x00000800);
        viewCnt_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object cmtUrl_ = "";
      public boolean hasCmtUrl() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getCmtUrl() {
        java.lang.Object ref = cmtUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            cmtUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCmtUrlBytes() {
        java.lang.Object ref = cmtUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          cmtUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCmtUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        cmtUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearCmtUrl() {
        bitField0_ = (bitField0_ & ~0x00001000);
        cmtUrl_ = getDefaultInstance().getCmtUrl();
        onChanged();
        return this;
      }
      public Builder setCmtUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        cmtUrl_ = value;
        onChanged();
        return this;
      }

      private int styleType_ ;
      public boolean hasStyleType() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public int getStyleType() {
        return styleType_;
      }
      public Builder setStyleType(int value) {
        bitField0_ |= 0x00002000;
        styleType_ = value;
        onChanged();
        return this;
      }
      public Builder clearStyleType() {
        bitField0_ = (bitField0_ & ~0x00002000);
        styleType_ = 0;
        onChanged();
        return this;
      }

      private Video video_ = Video.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Video, Video.Builder, VideoOrBuilder> videoBuilder_;
      public boolean hasVideo() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public Video getVideo() {
        if (videoBuilder_ == null) {
          return video_;
        } else {
          return videoBuilder_.getMessage();
        }
      }
      public Builder setVideo(Video value) {
        if (videoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          video_ = value;
          onChanged();
        } else {
          videoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder setVideo(
          Video.Builder builderForValue) {
        if (videoBuilder_ == null) {
          video_ = builderForValue.build();
          onChanged();
        } else {
          videoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder mergeVideo(Video value) {
        if (videoBuilder_ == null) {
          if (((bitField0_ & 0x00004000) == 0x00004000) &&
              video_ != Video.getDefaultInstance()) {
            video_ =
              Video.newBuilder(video_).mergeFrom(value).buildPartial();
          } else {
            video_ = value;
          }
          onChanged();
        } else {
          videoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder clearVideo() {
        if (videoBuilder_ == null) {
          video_ = Video.getDefaultInstance();
          onChanged();
        } else {
          videoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }
      public Video.Builder getVideoBuilder() {
        bitField0_ |= 0x00004000;
        onChanged();
        return getVideoFieldBuilder().getBuilder();
      }
      public VideoOrBuilder getVideoOrBuilder() {
        if (videoBuilder_ != null) {
          return videoBuilder_.getMessageOrBuilder();
        } else {
          return video_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          Video, Video.Builder, VideoOrBuilder> 
          getVideoFieldBuilder() {
        if (videoBuilder_ == null) {
          videoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Video, Video.Builder, VideoOrBuilder>(
                  getVideo(),
                  getParentForChildren(),
                  isClean());
          video_ = null;
        }
        return videoBuilder_;
      }

      private java.lang.Object transparent_ = "";
      public boolean hasTransparent() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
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
  bitField0_ |= 0x00008000;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x00008000);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        transparent_ = value;
        onChanged();
        return this;
      }

      private int cmtNumShowType_ ;
      public boolean hasCmtNumShowType() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public int getCmtNumShowType() {
        return cmtNumShowType_;
      }
      public Builder setCmtNumShowType(int value) {
        bitField0_ |= 0x00010000;
        cmtNumShowType_ = value;
        onChanged();
        return this;
      }
      public Builder clearCmtNumShowType() {
        bitField0_ = (bitField0_ & ~0x00010000);
        cmtNumShowType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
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
  bitField0_ |= 0x00020000;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00020000);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        source_ = value;
        onChanged();
        return this;
      }

      private java.util.List<ImageObj> imageObjs_ =
        java.util.Collections.emptyList();
      private void ensureImageObjsIsMutable() {
        if (!((bitField0_ & 0x00040000) == 0x00040000)) {
          imageObjs_ = new java.util.ArrayList<ImageObj>(imageObjs_);
          bitField0_ |= 0x00040000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          ImageObj, ImageObj.Builder, ImageObjOrBuilder> imageObjsBuilder_;

      public java.util.List<ImageObj> getImageObjsList() {
        if (imageObjsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(imageObjs_);
        } else {
          return imageObjsBuilder_.getMessageList();
        }
      }
      public int getImageObjsCount() {
        if (imageObjsBuilder_ == null) {
          return imageObjs_.size();
        } else {
          return imageObjsBuilder_.getCount();
        }
      }
      public ImageObj getImageObjs(int index) {
        if (imageObjsBuilder_ == null) {
          return imageObjs_.get(index);
        } else {
          return imageObjsBuilder_.getMessage(index);
        }
      }
      public Builder setImageObjs(
          int index, ImageObj value) {
        if (imageObjsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureImageObjsIsMutable();
          imageObjs_.set(index, value);
          onChanged();
        } else {
          imageObjsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setImageObjs(
          int index, ImageObj.Builder builderForValue) {
        if (imageObjsBuilder_ == null) {
          ensureImageObjsIsMutable();
          imageObjs_.set(index, builderForValue.build());
          onChanged();
        } else {
          imageObjsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addImageObjs(ImageObj value) {
        if (imageObjsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureImageObjsIsMutable();
          imageObjs_.add(value);
          onChanged();
        } else {
          imageObjsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addImageObjs(
          int index, ImageObj value) {
        if (imageObjsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureImageObjsIsMutable();
          imageObjs_.add(index, value);
          onChanged();
        } else {
          imageObjsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addImageObjs(
          ImageObj.Builder builderForValue) {
        if (imageObjsBuilder_ == null) {
          ensureImageObjsIsMutable();
          imageObjs_.add(builderForValue.build());
          onChanged();
        } else {
          imageObjsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addImageObjs(
          int index, ImageObj.Builder builderForValue) {
        if (imageObjsBuilder_ == null) {
          ensureImageObjsIsMutable();
          imageObjs_.add(index, builderForValue.build());
          onChanged();
        } else {
          imageObjsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllImageObjs(
          java.lang.Iterable<? extends ImageObj> values) {
        if (imageObjsBuilder_ == null) {
          ensureImageObjsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, imageObjs_);
          onChanged();
        } else {
          imageObjsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearImageObjs() {
        if (imageObjsBuilder_ == null) {
          imageObjs_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00040000);
          onChanged();
        } else {
          imageObjsBuilder_.clear();
        }
        return this;
      }
      public Builder removeImageObjs(int index) {
        if (imageObjsBuilder_ == null) {
          ensureImageObjsIsMutable();
          imageObjs_.remove(index);
          onChanged();
        } else {
          imageObjsBuilder_.remove(index);
        }
        return this;
      }
      public ImageObj.Builder getImageObjsBuilder(
          int index) {
        return getImageObjsFieldBuilder().getBuilder(index);
      }
      public ImageObjOrBuilder getImageObjsOrBuilder(
          int index) {
        if (imageObjsBuilder_ == null) {
          return imageObjs_.get(index);  } else {
          return imageObjsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends ImageObjOrBuilder> 
           getImageObjsOrBuilderList() {
        if (imageObjsBuilder_ != null) {
          return imageObjsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(imageObjs_);
        }
      }
      public ImageObj.Builder addImageObjsBuilder() {
        return getImageObjsFieldBuilder().addBuilder(
            ImageObj.getDefaultInstance());
      }
      public ImageObj.Builder addImageObjsBuilder(
          int index) {
        return getImageObjsFieldBuilder().addBuilder(
            index, ImageObj.getDefaultInstance());
      }
      public java.util.List<ImageObj.Builder> 
           getImageObjsBuilderList() {
        return getImageObjsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          ImageObj, ImageObj.Builder, ImageObjOrBuilder> 
          getImageObjsFieldBuilder() {
        if (imageObjsBuilder_ == null) {
          imageObjsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              ImageObj, ImageObj.Builder, ImageObjOrBuilder>(
                  imageObjs_,
                  ((bitField0_ & 0x00040000) == 0x00040000),
                  getParentForChildren(),
                  isClean());
          imageObjs_ = null;
        }
        return imageObjsBuilder_;
      }

      private java.lang.Object summary_ = "";
      public boolean hasSummary() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public java.lang.String getSummary() {
        java.lang.Object ref = summary_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            summary_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSummaryBytes() {
        java.lang.Object ref = summary_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          summary_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSummary(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        summary_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummary() {
        bitField0_ = (bitField0_ & ~0x00080000);
        summary_ = getDefaultInstance().getSummary();
        onChanged();
        return this;
      }
      public Builder setSummaryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        summary_ = value;
        onChanged();
        return this;
      }

      private boolean isLike_ ;
      public boolean hasIsLike() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public boolean getIsLike() {
        return isLike_;
      }
      public Builder setIsLike(boolean value) {
        bitField0_ |= 0x00100000;
        isLike_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsLike() {
        bitField0_ = (bitField0_ & ~0x00100000);
        isLike_ = false;
        onChanged();
        return this;
      }

      private java.lang.Object statisticsName_ = "";
      public boolean hasStatisticsName() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public java.lang.String getStatisticsName() {
        java.lang.Object ref = statisticsName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            statisticsName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStatisticsNameBytes() {
        java.lang.Object ref = statisticsName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          statisticsName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStatisticsName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        statisticsName_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatisticsName() {
        bitField0_ = (bitField0_ & ~0x00200000);
        statisticsName_ = getDefaultInstance().getStatisticsName();
        onChanged();
        return this;
      }
      public Builder setStatisticsNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        statisticsName_ = value;
        onChanged();
        return this;
      }

      private java.util.List<LabelObj> leftLabels_ =
        java.util.Collections.emptyList();
      private void ensureLeftLabelsIsMutable() {
        if (!((bitField0_ & 0x00400000) == 0x00400000)) {
          leftLabels_ = new java.util.ArrayList<LabelObj>(leftLabels_);
          bitField0_ |= 0x00400000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          LabelObj, LabelObj.Builder, LabelObjOrBuilder> leftLabelsBuilder_;

      public java.util.List<LabelObj> getLeftLabelsList() {
        if (leftLabelsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(leftLabels_);
        } else {
          return leftLabelsBuilder_.getMessageList();
        }
      }
      public int getLeftLabelsCount() {
        if (leftLabelsBuilder_ == null) {
          return leftLabels_.size();
        } else {
          return leftLabelsBuilder_.getCount();
        }
      }
      public LabelObj getLeftLabels(int index) {
        if (leftLabelsBuilder_ == null) {
          return leftLabels_.get(index);
        } else {
          return leftLabelsBuilder_.getMessage(index);
        }
      }
      public Builder setLeftLabels(
          int index, LabelObj value) {
        if (leftLabelsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLeftLabelsIsMutable();
          leftLabels_.set(index, value);
          onChanged();
        } else {
          leftLabelsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setLeftLabels(
          int index, LabelObj.Builder builderForValue) {
        if (leftLabelsBuilder_ == null) {
          ensureLeftLabelsIsMutable();
          leftLabels_.set(index, builderForValue.build());
          onChanged();
        } else {
          leftLabelsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addLeftLabels(LabelObj value) {
        if (leftLabelsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLeftLabelsIsMutable();
          leftLabels_.add(value);
          onChanged();
        } else {
          leftLabelsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addLeftLabels(
          int index, LabelObj value) {
        if (leftLabelsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLeftLabelsIsMutable();
          leftLabels_.add(index, value);
          onChanged();
        } else {
          leftLabelsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addLeftLabels(
          LabelObj.Builder builderForValue) {
        if (leftLabelsBuilder_ == null) {
          ensureLeftLabelsIsMutable();
          leftLabels_.add(builderForValue.build());
          onChanged();
        } else {
          leftLabelsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addLeftLabels(
          int index, LabelObj.Builder builderForValue) {
        if (leftLabelsBuilder_ == null) {
          ensureLeftLabelsIsMutable();
          leftLabels_.add(index, builderForValue.build());
          onChanged();
        } else {
          leftLabelsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllLeftLabels(
          java.lang.Iterable<? extends LabelObj> values) {
        if (leftLabelsBuilder_ == null) {
          ensureLeftLabelsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, leftLabels_);
          onChanged();
        } else {
          leftLabelsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearLeftLabels() {
        if (leftLabelsBuilder_ == null) {
          leftLabels_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00400000);
          onChanged();
        } else {
          leftLabelsBuilder_.clear();
        }
        return this;
      }
      public Builder removeLeftLabels(int index) {
        if (leftLabelsBuilder_ == null) {
          ensureLeftLabelsIsMutable();
          leftLabels_.remove(index);
          onChanged();
        } else {
          leftLabelsBuilder_.remove(index);
        }
        return this;
      }
      public LabelObj.Builder getLeftLabelsBuilder(
          int index) {
        return getLeftLabelsFieldBuilder().getBuilder(index);
      }
      public LabelObjOrBuilder getLeftLabelsOrBuilder(
          int index) {
        if (leftLabelsBuilder_ == null) {
          return leftLabels_.get(index);  } else {
          return leftLabelsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends LabelObjOrBuilder> 
           getLeftLabelsOrBuilderList() {
        if (leftLabelsBuilder_ != null) {
          return leftLabelsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(leftLabels_);
        }
      }
      public LabelObj.Builder addLeftLabelsBuilder() {
        return getLeftLabelsFieldBuilder().addBuilder(
            LabelObj.getDefaultInstance());
      }
      public LabelObj.Builder addLeftLabelsBuilder(
          int index) {
        return getLeftLabelsFieldBuilder().addBuilder(
            index, LabelObj.getDefaultInstance());
      }
      public java.util.List<LabelObj.Builder> 
           getLeftLabelsBuilderList() {
        return getLeftLabelsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          LabelObj, LabelObj.Builder, LabelObjOrBuilder> 
          getLeftLabelsFieldBuilder() {
        if (leftLabelsBuilder_ == null) {
          leftLabelsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              LabelObj, LabelObj.Builder, LabelObjOrBuilder>(
                  leftLabels_,
                  ((bitField0_ & 0x00400000) == 0x00400000),
                  getParentForChildren(),
                  isClean());
          leftLabels_ = null;
        }
        return leftLabelsBuilder_;
      }

      private java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> multiLevelFilterWords_ =
        java.util.Collections.emptyList();
      private void ensureMultiLevelFilterWordsIsMutable() {
        if (!((bitField0_ & 0x00800000) == 0x00800000)) {
          multiLevelFilterWords_ = new java.util.ArrayList<com.heytap.video.pb.common.PbReasonInfo.ReasonObj>(multiLevelFilterWords_);
          bitField0_ |= 0x00800000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.video.pb.common.PbReasonInfo.ReasonObj, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder, com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> multiLevelFilterWordsBuilder_;

      public java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj> getMultiLevelFilterWordsList() {
        if (multiLevelFilterWordsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(multiLevelFilterWords_);
        } else {
          return multiLevelFilterWordsBuilder_.getMessageList();
        }
      }
      public int getMultiLevelFilterWordsCount() {
        if (multiLevelFilterWordsBuilder_ == null) {
          return multiLevelFilterWords_.size();
        } else {
          return multiLevelFilterWordsBuilder_.getCount();
        }
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObj getMultiLevelFilterWords(int index) {
        if (multiLevelFilterWordsBuilder_ == null) {
          return multiLevelFilterWords_.get(index);
        } else {
          return multiLevelFilterWordsBuilder_.getMessage(index);
        }
      }
      public Builder setMultiLevelFilterWords(
          int index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj value) {
        if (multiLevelFilterWordsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMultiLevelFilterWordsIsMutable();
          multiLevelFilterWords_.set(index, value);
          onChanged();
        } else {
          multiLevelFilterWordsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setMultiLevelFilterWords(
          int index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder builderForValue) {
        if (multiLevelFilterWordsBuilder_ == null) {
          ensureMultiLevelFilterWordsIsMutable();
          multiLevelFilterWords_.set(index, builderForValue.build());
          onChanged();
        } else {
          multiLevelFilterWordsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addMultiLevelFilterWords(com.heytap.video.pb.common.PbReasonInfo.ReasonObj value) {
        if (multiLevelFilterWordsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMultiLevelFilterWordsIsMutable();
          multiLevelFilterWords_.add(value);
          onChanged();
        } else {
          multiLevelFilterWordsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addMultiLevelFilterWords(
          int index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj value) {
        if (multiLevelFilterWordsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMultiLevelFilterWordsIsMutable();
          multiLevelFilterWords_.add(index, value);
          onChanged();
        } else {
          multiLevelFilterWordsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addMultiLevelFilterWords(
          com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder builderForValue) {
        if (multiLevelFilterWordsBuilder_ == null) {
          ensureMultiLevelFilterWordsIsMutable();
          multiLevelFilterWords_.add(builderForValue.build());
          onChanged();
        } else {
          multiLevelFilterWordsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addMultiLevelFilterWords(
          int index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder builderForValue) {
        if (multiLevelFilterWordsBuilder_ == null) {
          ensureMultiLevelFilterWordsIsMutable();
          multiLevelFilterWords_.add(index, builderForValue.build());
          onChanged();
        } else {
          multiLevelFilterWordsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllMultiLevelFilterWords(
          java.lang.Iterable<? extends com.heytap.video.pb.common.PbReasonInfo.ReasonObj> values) {
        if (multiLevelFilterWordsBuilder_ == null) {
          ensureMultiLevelFilterWordsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, multiLevelFilterWords_);
          onChanged();
        } else {
          multiLevelFilterWordsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearMultiLevelFilterWords() {
        if (multiLevelFilterWordsBuilder_ == null) {
          multiLevelFilterWords_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00800000);
          onChanged();
        } else {
          multiLevelFilterWordsBuilder_.clear();
        }
        return this;
      }
      public Builder removeMultiLevelFilterWords(int index) {
        if (multiLevelFilterWordsBuilder_ == null) {
          ensureMultiLevelFilterWordsIsMutable();
          multiLevelFilterWords_.remove(index);
          onChanged();
        } else {
          multiLevelFilterWordsBuilder_.remove(index);
        }
        return this;
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder getMultiLevelFilterWordsBuilder(
          int index) {
        return getMultiLevelFilterWordsFieldBuilder().getBuilder(index);
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder getMultiLevelFilterWordsOrBuilder(
          int index) {
        if (multiLevelFilterWordsBuilder_ == null) {
          return multiLevelFilterWords_.get(index);  } else {
          return multiLevelFilterWordsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> 
           getMultiLevelFilterWordsOrBuilderList() {
        if (multiLevelFilterWordsBuilder_ != null) {
          return multiLevelFilterWordsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(multiLevelFilterWords_);
        }
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder addMultiLevelFilterWordsBuilder() {
        return getMultiLevelFilterWordsFieldBuilder().addBuilder(
            com.heytap.video.pb.common.PbReasonInfo.ReasonObj.getDefaultInstance());
      }
      public com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder addMultiLevelFilterWordsBuilder(
          int index) {
        return getMultiLevelFilterWordsFieldBuilder().addBuilder(
            index, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.getDefaultInstance());
      }
      public java.util.List<com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder> 
           getMultiLevelFilterWordsBuilderList() {
        return getMultiLevelFilterWordsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.video.pb.common.PbReasonInfo.ReasonObj, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder, com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder> 
          getMultiLevelFilterWordsFieldBuilder() {
        if (multiLevelFilterWordsBuilder_ == null) {
          multiLevelFilterWordsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.heytap.video.pb.common.PbReasonInfo.ReasonObj, com.heytap.video.pb.common.PbReasonInfo.ReasonObj.Builder, com.heytap.video.pb.common.PbReasonInfo.ReasonObjOrBuilder>(
                  multiLevelFilterWords_,
                  ((bitField0_ & 0x00800000) == 0x00800000),
                  getParentForChildren(),
                  isClean());
          multiLevelFilterWords_ = null;
        }
        return multiLevelFilterWordsBuilder_;
      }

      private java.lang.Object deeplink_ = "";
      public boolean hasDeeplink() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      public java.lang.String getDeeplink() {
        java.lang.Object ref = deeplink_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            deeplink_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDeeplinkBytes() {
        java.lang.Object ref = deeplink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          deeplink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDeeplink(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        deeplink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeeplink() {
        bitField0_ = (bitField0_ & ~0x01000000);
        deeplink_ = getDefaultInstance().getDeeplink();
        onChanged();
        return this;
      }
      public Builder setDeeplinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        deeplink_ = value;
        onChanged();
        return this;
      }

      private LabelObj viewLabel_ = LabelObj.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          LabelObj, LabelObj.Builder, LabelObjOrBuilder> viewLabelBuilder_;
      public boolean hasViewLabel() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      public LabelObj getViewLabel() {
        if (viewLabelBuilder_ == null) {
          return viewLabel_;
        } else {
          return viewLabelBuilder_.getMessage();
        }
      }
      public Builder setViewLabel(LabelObj value) {
        if (viewLabelBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          viewLabel_ = value;
          onChanged();
        } else {
          viewLabelBuilder_.setMessage(value);
        }
        bitField0_ |= 0x02000000;
        return this;
      }
      public Builder setViewLabel(
          LabelObj.Builder builderForValue) {
        if (viewLabelBuilder_ == null) {
          viewLabel_ = builderForValue.build();
          onChanged();
        } else {
          viewLabelBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x02000000;
        return this;
      }
      public Builder mergeViewLabel(LabelObj value) {
        if (viewLabelBuilder_ == null) {
          if (((bitField0_ & 0x02000000) == 0x02000000) &&
              viewLabel_ != LabelObj.getDefaultInstance()) {
            viewLabel_ =
              LabelObj.newBuilder(viewLabel_).mergeFrom(value).buildPartial();
          } else {
            viewLabel_ = value;
          }
          onChanged();
        } else {
          viewLabelBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x02000000;
        return this;
      }
      public Builder clearViewLabel() {
        if (viewLabelBuilder_ == null) {
          viewLabel_ = LabelObj.getDefaultInstance();
          onChanged();
        } else {
          viewLabelBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x02000000);
        return this;
      }
      public LabelObj.Builder getViewLabelBuilder() {
        bitField0_ |= 0x02000000;
        onChanged();
        return getViewLabelFieldBuilder().getBuilder();
      }
      public LabelObjOrBuilder getViewLabelOrBuilder() {
        if (viewLabelBuilder_ != null) {
          return viewLabelBuilder_.getMessageOrBuilder();
        } else {
          return viewLabel_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          LabelObj, LabelObj.Builder, LabelObjOrBuilder> 
          getViewLabelFieldBuilder() {
        if (viewLabelBuilder_ == null) {
          viewLabelBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              LabelObj, LabelObj.Builder, LabelObjOrBuilder>(
                  getViewLabel(),
                  getParentForChildren(),
                  isClean());
          viewLabel_ = null;
        }
        return viewLabelBuilder_;
      }

      private java.lang.Object instantAppLink_ = "";
      public boolean hasInstantAppLink() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      public java.lang.String getInstantAppLink() {
        java.lang.Object ref = instantAppLink_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            instantAppLink_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getInstantAppLinkBytes() {
        java.lang.Object ref = instantAppLink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          instantAppLink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setInstantAppLink(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x04000000;
        instantAppLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearInstantAppLink() {
        bitField0_ = (bitField0_ & ~0x04000000);
        instantAppLink_ = getDefaultInstance().getInstantAppLink();
        onChanged();
        return this;
      }
      public Builder setInstantAppLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x04000000;
        instantAppLink_ = value;
        onChanged();
        return this;
      }

      private Medium medium_ = Medium.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Medium, Medium.Builder, MediumOrBuilder> mediumBuilder_;
      public boolean hasMedium() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      public Medium getMedium() {
        if (mediumBuilder_ == null) {
          return medium_;
        } else {
          return mediumBuilder_.getMessage();
        }
      }
      public Builder setMedium(Medium value) {
        if (mediumBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          medium_ = value;
          onChanged();
        } else {
          mediumBuilder_.setMessage(value);
        }
        bitField0_ |= 0x08000000;
        return this;
      }
      public Builder setMedium(
          Medium.Builder builderForValue) {
        if (mediumBuilder_ == null) {
          medium_ = builderForValue.build();
          onChanged();
        } else {
          mediumBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x08000000;
        return this;
      }
      public Builder mergeMedium(Medium value) {
        if (mediumBuilder_ == null) {
          if (((bitField0_ & 0x08000000) == 0x08000000) &&
              medium_ != Medium.getDefaultInstance()) {
            medium_ =
              Medium.newBuilder(medium_).mergeFrom(value).buildPartial();
          } else {
            medium_ = value;
          }
          onChanged();
        } else {
          mediumBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x08000000;
        return this;
      }
      public Builder clearMedium() {
        if (mediumBuilder_ == null) {
          medium_ = Medium.getDefaultInstance();
          onChanged();
        } else {
          mediumBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x08000000);
        return this;
      }
      public Medium.Builder getMediumBuilder() {
        bitField0_ |= 0x08000000;
        onChanged();
        return getMediumFieldBuilder().getBuilder();
      }
      public MediumOrBuilder getMediumOrBuilder() {
        if (mediumBuilder_ != null) {
          return mediumBuilder_.getMessageOrBuilder();
        } else {
          return medium_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          Medium, Medium.Builder, MediumOrBuilder> 
          getMediumFieldBuilder() {
        if (mediumBuilder_ == null) {
          mediumBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Medium, Medium.Builder, MediumOrBuilder>(
                  getMedium(),
                  getParentForChildren(),
                  isClean());
          medium_ = null;
        }
        return mediumBuilder_;
      }

      private boolean isFavorite_ ;
      public boolean hasIsFavorite() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
      }
      public boolean getIsFavorite() {
        return isFavorite_;
      }
      public Builder setIsFavorite(boolean value) {
        bitField0_ |= 0x10000000;
        isFavorite_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsFavorite() {
        bitField0_ = (bitField0_ & ~0x10000000);
        isFavorite_ = false;
        onChanged();
        return this;
      }

      private long beHotTime_ ;
      public boolean hasBeHotTime() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
      }
      public long getBeHotTime() {
        return beHotTime_;
      }
      public Builder setBeHotTime(long value) {
        bitField0_ |= 0x20000000;
        beHotTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearBeHotTime() {
        bitField0_ = (bitField0_ & ~0x20000000);
        beHotTime_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object issuedReason_ = "";
      public boolean hasIssuedReason() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
      }
      public java.lang.String getIssuedReason() {
        java.lang.Object ref = issuedReason_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            issuedReason_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getIssuedReasonBytes() {
        java.lang.Object ref = issuedReason_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          issuedReason_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setIssuedReason(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x40000000;
        issuedReason_ = value;
        onChanged();
        return this;
      }
      public Builder clearIssuedReason() {
        bitField0_ = (bitField0_ & ~0x40000000);
        issuedReason_ = getDefaultInstance().getIssuedReason();
        onChanged();
        return this;
      }
      public Builder setIssuedReasonBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x40000000;
        issuedReason_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object sourceMedia_ = "";
      public boolean hasSourceMedia() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
      }
      public java.lang.String getSourceMedia() {
        java.lang.Object ref = sourceMedia_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sourceMedia_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceMediaBytes() {
        java.lang.Object ref = sourceMedia_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sourceMedia_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSourceMedia(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x80000000;
        sourceMedia_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceMedia() {
        bitField0_ = (bitField0_ & ~0x80000000);
        sourceMedia_ = getDefaultInstance().getSourceMedia();
        onChanged();
        return this;
      }
      public Builder setSourceMediaBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x80000000;
        sourceMedia_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object trackParam_ = "";
      public boolean hasTrackParam() {
        return ((bitField1_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getTrackParam() {
        java.lang.Object ref = trackParam_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            trackParam_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTrackParamBytes() {
        java.lang.Object ref = trackParam_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          trackParam_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTrackParam(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000001;
        trackParam_ = value;
        onChanged();
        return this;
      }
      public Builder clearTrackParam() {
        bitField1_ = (bitField1_ & ~0x00000001);
        trackParam_ = getDefaultInstance().getTrackParam();
        onChanged();
        return this;
      }
      public Builder setTrackParamBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000001;
        trackParam_ = value;
        onChanged();
        return this;
      }

      private java.util.List<RelationInfo> relationList_ =
        java.util.Collections.emptyList();
      private void ensureRelationListIsMutable() {
        if (!((bitField1_ & 0x00000002) == 0x00000002)) {
          relationList_ = new java.util.ArrayList<RelationInfo>(relationList_);
          bitField1_ |= 0x00000002;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          RelationInfo, RelationInfo.Builder, RelationInfoOrBuilder> relationListBuilder_;

      public java.util.List<RelationInfo> getRelationListList() {
        if (relationListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(relationList_);
        } else {
          return relationListBuilder_.getMessageList();
        }
      }
      public int getRelationListCount() {
        if (relationListBuilder_ == null) {
          return relationList_.size();
        } else {
          return relationListBuilder_.getCount();
        }
      }
      public RelationInfo getRelationList(int index) {
        if (relationListBuilder_ == null) {
          return relationList_.get(index);
        } else {
          return relationListBuilder_.getMessage(index);
        }
      }
      public Builder setRelationList(
          int index, RelationInfo value) {
        if (relationListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRelationListIsMutable();
          relationList_.set(index, value);
          onChanged();
        } else {
          relationListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setRelationList(
          int index, RelationInfo.Builder builderForValue) {
        if (relationListBuilder_ == null) {
          ensureRelationListIsMutable();
          relationList_.set(index, builderForValue.build());
          onChanged();
        } else {
          relationListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addRelationList(RelationInfo value) {
        if (relationListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRelationListIsMutable();
          relationList_.add(value);
          onChanged();
        } else {
          relationListBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addRelationList(
          int index, RelationInfo value) {
        if (relationListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRelationListIsMutable();
          relationList_.add(index, value);
          onChanged();
        } else {
          relationListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addRelationList(
          RelationInfo.Builder builderForValue) {
        if (relationListBuilder_ == null) {
          ensureRelationListIsMutable();
          relationList_.add(builderForValue.build());
          onChanged();
        } else {
          relationListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addRelationList(
          int index, RelationInfo.Builder builderForValue) {
        if (relationListBuilder_ == null) {
          ensureRelationListIsMutable();
          relationList_.add(index, builderForValue.build());
          onChanged();
        } else {
          relationListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllRelationList(
          java.lang.Iterable<? extends RelationInfo> values) {
        if (relationListBuilder_ == null) {
          ensureRelationListIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, relationList_);
          onChanged();
        } else {
          relationListBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearRelationList() {
        if (relationListBuilder_ == null) {
          relationList_ = java.util.Collections.emptyList();
          bitField1_ = (bitField1_ & ~0x00000002);
          onChanged();
        } else {
          relationListBuilder_.clear();
        }
        return this;
      }
      public Builder removeRelationList(int index) {
        if (relationListBuilder_ == null) {
          ensureRelationListIsMutable();
          relationList_.remove(index);
          onChanged();
        } else {
          relationListBuilder_.remove(index);
        }
        return this;
      }
      public RelationInfo.Builder getRelationListBuilder(
          int index) {
        return getRelationListFieldBuilder().getBuilder(index);
      }
      public RelationInfoOrBuilder getRelationListOrBuilder(
          int index) {
        if (relationListBuilder_ == null) {
          return relationList_.get(index);  } else {
          return relationListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends RelationInfoOrBuilder> 
           getRelationListOrBuilderList() {
        if (relationListBuilder_ != null) {
          return relationListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(relationList_);
        }
      }
      public RelationInfo.Builder addRelationListBuilder() {
        return getRelationListFieldBuilder().addBuilder(
            RelationInfo.getDefaultInstance());
      }
      public RelationInfo.Builder addRelationListBuilder(
          int index) {
        return getRelationListFieldBuilder().addBuilder(
            index, RelationInfo.getDefaultInstance());
      }
      public java.util.List<RelationInfo.Builder> 
           getRelationListBuilderList() {
        return getRelationListFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          RelationInfo, RelationInfo.Builder, RelationInfoOrBuilder> 
          getRelationListFieldBuilder() {
        if (relationListBuilder_ == null) {
          relationListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              RelationInfo, RelationInfo.Builder, RelationInfoOrBuilder>(
                  relationList_,
                  ((bitField1_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          relationList_ = null;
        }
        return relationListBuilder_;
      }

      private java.util.List<ArticleTopic> topics_ =
        java.util.Collections.emptyList();
      private void ensureTopicsIsMutable() {
        if (!((bitField1_ & 0x00000004) == 0x00000004)) {
          topics_ = new java.util.ArrayList<ArticleTopic>(topics_);
          bitField1_ |= 0x00000004;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          ArticleTopic, ArticleTopic.Builder, ArticleTopicOrBuilder> topicsBuilder_;

      public java.util.List<ArticleTopic> getTopicsList() {
        if (topicsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(topics_);
        } else {
          return topicsBuilder_.getMessageList();
        }
      }
      public int getTopicsCount() {
        if (topicsBuilder_ == null) {
          return topics_.size();
        } else {
          return topicsBuilder_.getCount();
        }
      }
      public ArticleTopic getTopics(int index) {
        if (topicsBuilder_ == null) {
          return topics_.get(index);
        } else {
          return topicsBuilder_.getMessage(index);
        }
      }
      public Builder setTopics(
          int index, ArticleTopic value) {
        if (topicsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTopicsIsMutable();
          topics_.set(index, value);
          onChanged();
        } else {
          topicsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setTopics(
          int index, ArticleTopic.Builder builderForValue) {
        if (topicsBuilder_ == null) {
          ensureTopicsIsMutable();
          topics_.set(index, builderForValue.build());
          onChanged();
        } else {
          topicsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addTopics(ArticleTopic value) {
        if (topicsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTopicsIsMutable();
          topics_.add(value);
          onChanged();
        } else {
          topicsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addTopics(
          int index, ArticleTopic value) {
        if (topicsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTopicsIsMutable();
          topics_.add(index, value);
          onChanged();
        } else {
          topicsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addTopics(
          ArticleTopic.Builder builderForValue) {
        if (topicsBuilder_ == null) {
          ensureTopicsIsMutable();
          topics_.add(builderForValue.build());
          onChanged();
        } else {
          topicsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addTopics(
          int index, ArticleTopic.Builder builderForValue) {
        if (topicsBuilder_ == null) {
          ensureTopicsIsMutable();
          topics_.add(index, builderForValue.build());
          onChanged();
        } else {
          topicsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllTopics(
          java.lang.Iterable<? extends ArticleTopic> values) {
        if (topicsBuilder_ == null) {
          ensureTopicsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, topics_);
          onChanged();
        } else {
          topicsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearTopics() {
        if (topicsBuilder_ == null) {
          topics_ = java.util.Collections.emptyList();
          bitField1_ = (bitField1_ & ~0x00000004);
          onChanged();
        } else {
          topicsBuilder_.clear();
        }
        return this;
      }
      public Builder removeTopics(int index) {
        if (topicsBuilder_ == null) {
          ensureTopicsIsMutable();
          topics_.remove(index);
          onChanged();
        } else {
          topicsBuilder_.remove(index);
        }
        return this;
      }
      public ArticleTopic.Builder getTopicsBuilder(
          int index) {
        return getTopicsFieldBuilder().getBuilder(index);
      }
      public ArticleTopicOrBuilder getTopicsOrBuilder(
          int index) {
        if (topicsBuilder_ == null) {
          return topics_.get(index);  } else {
          return topicsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends ArticleTopicOrBuilder> 
           getTopicsOrBuilderList() {
        if (topicsBuilder_ != null) {
          return topicsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(topics_);
        }
      }
      public ArticleTopic.Builder addTopicsBuilder() {
        return getTopicsFieldBuilder().addBuilder(
            ArticleTopic.getDefaultInstance());
      }
      public ArticleTopic.Builder addTopicsBuilder(
          int index) {
        return getTopicsFieldBuilder().addBuilder(
            index, ArticleTopic.getDefaultInstance());
      }
      public java.util.List<ArticleTopic.Builder> 
           getTopicsBuilderList() {
        return getTopicsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          ArticleTopic, ArticleTopic.Builder, ArticleTopicOrBuilder> 
          getTopicsFieldBuilder() {
        if (topicsBuilder_ == null) {
          topicsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              ArticleTopic, ArticleTopic.Builder, ArticleTopicOrBuilder>(
                  topics_,
                  ((bitField1_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          topics_ = null;
        }
        return topicsBuilder_;
      }

      private java.lang.Object outReqId_ = "";
      public boolean hasOutReqId() {
        return ((bitField1_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getOutReqId() {
        java.lang.Object ref = outReqId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            outReqId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOutReqIdBytes() {
        java.lang.Object ref = outReqId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          outReqId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOutReqId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000008;
        outReqId_ = value;
        onChanged();
        return this;
      }
      public Builder clearOutReqId() {
        bitField1_ = (bitField1_ & ~0x00000008);
        outReqId_ = getDefaultInstance().getOutReqId();
        onChanged();
        return this;
      }
      public Builder setOutReqIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000008;
        outReqId_ = value;
        onChanged();
        return this;
      }

      private com.google.protobuf.LazyStringList outSids_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureOutSidsIsMutable() {
        if (!((bitField1_ & 0x00000010) == 0x00000010)) {
          outSids_ = new com.google.protobuf.LazyStringArrayList(outSids_);
          bitField1_ |= 0x00000010;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getOutSidsList() {
        return outSids_.getUnmodifiableView();
      }
      public int getOutSidsCount() {
        return outSids_.size();
      }
      public java.lang.String getOutSids(int index) {
        return outSids_.get(index);
      }
      public com.google.protobuf.ByteString
          getOutSidsBytes(int index) {
        return outSids_.getByteString(index);
      }
      public Builder setOutSids(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureOutSidsIsMutable();
        outSids_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addOutSids(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureOutSidsIsMutable();
        outSids_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllOutSids(
          java.lang.Iterable<java.lang.String> values) {
        ensureOutSidsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, outSids_);
        onChanged();
        return this;
      }
      public Builder clearOutSids() {
        outSids_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField1_ = (bitField1_ & ~0x00000010);
        onChanged();
        return this;
      }
      public Builder addOutSidsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureOutSidsIsMutable();
        outSids_.add(value);
        onChanged();
        return this;
      }

      private int favoriteCount_ ;
      public boolean hasFavoriteCount() {
        return ((bitField1_ & 0x00000020) == 0x00000020);
      }
      public int getFavoriteCount() {
        return favoriteCount_;
      }
      public Builder setFavoriteCount(int value) {
        bitField1_ |= 0x00000020;
        favoriteCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearFavoriteCount() {
        bitField1_ = (bitField1_ & ~0x00000020);
        favoriteCount_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object videoSourceStatus_ = "";
      public boolean hasVideoSourceStatus() {
        return ((bitField1_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getVideoSourceStatus() {
        java.lang.Object ref = videoSourceStatus_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            videoSourceStatus_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVideoSourceStatusBytes() {
        java.lang.Object ref = videoSourceStatus_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          videoSourceStatus_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVideoSourceStatus(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000040;
        videoSourceStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoSourceStatus() {
        bitField1_ = (bitField1_ & ~0x00000040);
        videoSourceStatus_ = getDefaultInstance().getVideoSourceStatus();
        onChanged();
        return this;
      }
      public Builder setVideoSourceStatusBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000040;
        videoSourceStatus_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object aiRid_ = "";
      public boolean hasAiRid() {
        return ((bitField1_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getAiRid() {
        java.lang.Object ref = aiRid_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            aiRid_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAiRidBytes() {
        java.lang.Object ref = aiRid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          aiRid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAiRid(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000080;
        aiRid_ = value;
        onChanged();
        return this;
      }
      public Builder clearAiRid() {
        bitField1_ = (bitField1_ & ~0x00000080);
        aiRid_ = getDefaultInstance().getAiRid();
        onChanged();
        return this;
      }
      public Builder setAiRidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000080;
        aiRid_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoArticle(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_shortvideo_VideoPlayInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_shortvideo_VideoPlayInfo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_shortvideo_Video_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_shortvideo_Video_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_shortvideo_Medium_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_shortvideo_Medium_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_shortvideo_ImageObj_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_shortvideo_ImageObj_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_shortvideo_LabelObj_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_shortvideo_LabelObj_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_shortvideo_RelationInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_shortvideo_RelationInfo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_shortvideo_ArticleTopic_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_shortvideo_ArticleTopic_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_shortvideo_VideoArticle_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_shortvideo_VideoArticle_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012'proto/shortvideo/pb_video_article.proto\022\012shortvideo\032!p" +
      "roto/common/pb_reason_info.proto\032\036proto/common/pb_app_info.pro" +
      "to\"\265\002\012\015VideoPlayInfo\022\012\012\002id\030\001 \001(" +
      "\011\022\017\012\007videoId\030\002 \001(\011\022\013\012\003url\030" +
      "\003 \001(\011\022\017\012\007mainUrl\030\004 \001(\011\022\014\012" +
      "\004size\030\005 \001(\005\022\017\012\007quality\030\006 \001(\005" +
      "\022\016\012\006format\030\007 \001(\011\022\014\012\004type\030\010" +
      " \001(\005\022\021\012\011codecType\030\011 \001(\011\022\015\012" +
      "\005width\030\012 \001(\005\022\016\012\006height\030\013 \001(\005" +
      "\022\016\012\006source\030\014 \001(\011\022\025\012\015sourceAlbumI" +
      "d\030\015 \001(\011\022\022\012\012sourceSite\030\016 \001(\011\022" +
      "\027\012\017sourceVideoType\030\017 \001(\005\022\023\012\013relateS" +
      "tart\030\020 \001(\005\022\021\012\011relateEnd\030\021 \001(\005\"" +
      "\254\001\012\005Video\022\013\012\003url\030\001 \001(\011\022\016" +
      "\012\006length\030\002 \001(\005\022\015\012\005image\030\003 \001(" +
      "\011\022\017\012\007viewCnt\030\004 \001(\005\0221\012\016videoPlayI" +
      "nfos\030\005 \003(\0132\031.shortvideo.VideoPlayInfo\022\031\012\021" +
      "mainUrlExpireTime\030\006 \001(\005\022\030\012\020firstFramePoster" +
      "\030\007 \001(\011\"\256\001\012\006Medium\022\017\012\007mediaNo" +
      "\030\001 \001(\011\022\014\012\004name\030\002 \001(\011\022\016\012" +
      "\006avatar\030\003 \001(\011\022\017\012\007summary\030\004 \001(" +
      "\011\022\020\012\010articles\030\005 \001(\011\022\021\012\011follow" +
      "ers\030\006 \001(\011\022\024\012\014followStatus\030\007 \001(\010" +
      "\022\023\012\013mediaSource\030\010 \001(\011\022\024\012\014relatio" +
      "nType\030\011 \001(\005\"\201\001\012\010ImageObj\022\013\012\003url" +
      "\030\001 \001(\011\022\015\012\005image\030\002 \001(\011\022\015" +
      "\012\005width\030\003 \001(\005\022\016\012\006height\030\004 \001(" +
      "\005\022\033\012\023thirdpartyExposeUrl\030\005 \001(\011\022\014" +
      "\012\004name\030\006 \001(\011\022\017\012\007subName\030\007 \001(" +
      "\011\"(\012\010LabelObj\022\014\012\004name\030\001 \001(\011\022" +
      "\016\012\006colour\030\002 \001(\011\"\256\002\012\014RelationInfo" +
      "\022\012\012\002id\030\001 \001(\011\022\013\012\003eid\030\002 \001" +
      "(\011\022\015\012\005title\030\003 \001(\011\022\016\012\006images" +
      "\030\004 \003(\011\022\016\012\006source\030\005 \001(\011\022\023" +
      "\012\013sourceMedia\030\006 \001(\011\022\020\012\010deeplink\030" +
      "\007 \001(\011\022\014\012\004tags\030\010 \003(\011\022\020\012\010" +
      "category\030\011 \001(\011\022\023\012\013subCategory\030\012 \001(" +
      "\011\022\014\012\004area\030\013 \001(\011\022\014\012\004year\030" +
      "\014 \001(\011\022\023\012\013contentType\030\015 \001(\005\022\021" +
      "\012\011styleType\030\016 \001(\005\022 \012\007appInfo\030\017 \001" +
      "(\0132\017.common.AppInfo\022\024\012\014issuedReason\030\020 \001(" +
      "\011\"v\012\014ArticleTopic\022\012\012\002id\030\001 \001(\011\022" +
      "\014\012\004name\030\002 \001(\011\022\015\012\005fever\030\003 \001" +
      "(\005\022\020\012\010property\030\004 \001(\005\022\016\012\006rewar" +
      "d\030\005 \001(\005\022\014\012\004desc\030\006 \001(\011\022\015" +
      "\012\005cover\030\007 \001(\011\"\271\007\012\014VideoArticle\022" +
      "\012\012\002id\030\001 \001(\011\022\024\012\014statisticsid\030\002" +
      " \001(\011\022\015\012\005title\030\003 \001(\011\022\013\012\003url" +
      "\030\004 \001(\011\022\016\012\006images\030\005 \003(\011\022\020" +
      "\012\010category\030\006 \003(\011\022\022\012\012sourceName\030\007" +
      " \001(\011\022\023\012\013contentType\030\010 \001(\005\022\023\012" +
      "\013publishTime\030\011 \001(\005\022\016\012\006cmtCnt\030\012 \001" +
      "(\005\022\017\012\007likeCnt\030\013 \001(\005\022\017\012\007viewCn" +
      "t\030\014 \001(\005\022\016\012\006cmtUrl\030\015 \001(\011\022\021" +
      "\012\011styleType\030\016 \001(\005\022 \012\005video\030\017 \001(" +
      "\0132\021.shortvideo.Video\022\023\012\013transparent\030\020 \001(" +
      "\011\022\026\012\016cmtNumShowType\030\021 \001(\005\022\016\012\006" +
      "source\030\022 \001(\011\022'\012\011imageObjs\030\023 \003(\0132" +
      "\024.shortvideo.ImageObj\022\017\012\007summary\030\024 \001(\011" +
      "\022\016\012\006isLike\030\025 \001(\010\022\026\012\016statisticsNa" +
      "me\030\026 \001(\011\022(\012\012leftLabels\030\027 \003(\0132\024.s" +
      "hortvideo.LabelObj\0220\012\025multiLevelFilterWords\030\030 \003(" +
      "\0132\021.common.ReasonObj\022\020\012\010deeplink\030\031 \001(\011" +
      "\022'\012\011viewLabel\030\032 \001(\0132\024.shortvideo.LabelObj" +
      "\022\026\012\016instantAppLink\030\033 \001(\011\022\"\012\006medium" +
      "\030\034 \001(\0132\022.shortvideo.Medium\022\022\012\012isFavorite" +
      "\030\035 \001(\010\022\021\012\011beHotTime\030\036 \001(\003\022" +
      "\024\012\014issuedReason\030\037 \001(\011\022\023\012\013sourceMedi" +
      "a\030  \001(\011\022\022\012\012trackParam\030! \001(\011\022.\012" +
      "\014relationList\030\" \003(\0132\030.shortvideo.RelationInfo\022(" +
      "\012\006topics\030# \003(\0132\030.shortvideo.ArticleTopic\022\020" +
      "\012\010outReqId\030$ \001(\011\022\017\012\007outSids\030% \003(" +
      "\011\022\025\012\015favoriteCount\030& \001(\005\022\031\012\021vide" +
      "oSourceStatus\030' \001(\011\022\015\012\005aiRid\030( \001(\011B0" +
      "\012\036com.heytap.video.pb.shortvideoB\016PbVideoArticle"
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
          com.heytap.video.pb.common.PbAppInfo.getDescriptor(),
        }, assigner);
    internal_static_shortvideo_VideoPlayInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_shortvideo_VideoPlayInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shortvideo_VideoPlayInfo_descriptor,
        new java.lang.String[] { "Id", "VideoId", "Url", "MainUrl", "Size", "Quality", "Format", "Type", "CodecType", "Width", "Height", "Source", "SourceAlbumId", "SourceSite", "SourceVideoType", "RelateStart", "RelateEnd", });
    internal_static_shortvideo_Video_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_shortvideo_Video_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shortvideo_Video_descriptor,
        new java.lang.String[] { "Url", "Length", "Image", "ViewCnt", "VideoPlayInfos", "MainUrlExpireTime", "FirstFramePoster", });
    internal_static_shortvideo_Medium_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_shortvideo_Medium_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shortvideo_Medium_descriptor,
        new java.lang.String[] { "MediaNo", "Name", "Avatar", "Summary", "Articles", "Followers", "FollowStatus", "MediaSource", "RelationType", });
    internal_static_shortvideo_ImageObj_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_shortvideo_ImageObj_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shortvideo_ImageObj_descriptor,
        new java.lang.String[] { "Url", "Image", "Width", "Height", "ThirdpartyExposeUrl", "Name", "SubName", });
    internal_static_shortvideo_LabelObj_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_shortvideo_LabelObj_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shortvideo_LabelObj_descriptor,
        new java.lang.String[] { "Name", "Colour", });
    internal_static_shortvideo_RelationInfo_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_shortvideo_RelationInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shortvideo_RelationInfo_descriptor,
        new java.lang.String[] { "Id", "Eid", "Title", "Images", "Source", "SourceMedia", "Deeplink", "Tags", "Category", "SubCategory", "Area", "Year", "ContentType", "StyleType", "AppInfo", "IssuedReason", });
    internal_static_shortvideo_ArticleTopic_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_shortvideo_ArticleTopic_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shortvideo_ArticleTopic_descriptor,
        new java.lang.String[] { "Id", "Name", "Fever", "Property", "Reward", "Desc", "Cover", });
    internal_static_shortvideo_VideoArticle_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_shortvideo_VideoArticle_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shortvideo_VideoArticle_descriptor,
        new java.lang.String[] { "Id", "Statisticsid", "Title", "Url", "Images", "Category", "SourceName", "ContentType", "PublishTime", "CmtCnt", "LikeCnt", "ViewCnt", "CmtUrl", "StyleType", "Video", "Transparent", "CmtNumShowType", "Source", "ImageObjs", "Summary", "IsLike", "StatisticsName", "LeftLabels", "MultiLevelFilterWords", "Deeplink", "ViewLabel", "InstantAppLink", "Medium", "IsFavorite", "BeHotTime", "IssuedReason", "SourceMedia", "TrackParam", "RelationList", "Topics", "OutReqId", "OutSids", "FavoriteCount", "VideoSourceStatus", "AiRid", });
    com.heytap.video.pb.common.PbReasonInfo.getDescriptor();
    com.heytap.video.pb.common.PbAppInfo.getDescriptor();
  }
}
