package com.heytap.video.pb.common;

/**
 * Generated protocol buffer classes of proto/common/pb_duanju.proto (package common): DuanjuEpisode, DuanjuMaterial, JumpTag, Selection, DpSelection, RecommendDuanju, DuanjuVo, DuanjuSlideRankVo, DuanjuBuried.
 */
public final class PbDuanju {
  private PbDuanju() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface DuanjuEpisodeOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasEpisodeId();
    java.lang.String getEpisodeId();
    com.google.protobuf.ByteString
        getEpisodeIdBytes();
    boolean hasIndex();
    int getIndex();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasCoverImageUrl();
    java.lang.String getCoverImageUrl();
    com.google.protobuf.ByteString
        getCoverImageUrlBytes();
    boolean hasUnlock();
    boolean getUnlock();
    boolean hasPlayUrl();
    java.lang.String getPlayUrl();
    com.google.protobuf.ByteString
        getPlayUrlBytes();
    boolean hasVideoDuration();
    float getVideoDuration();
    boolean hasVideoWidth();
    int getVideoWidth();
    boolean hasVideoHeight();
    int getVideoHeight();
    boolean hasVideoSize();
    long getVideoSize();
    boolean hasPlayPosition();
    long getPlayPosition();
  }
  public static final class DuanjuEpisode extends
      com.google.protobuf.GeneratedMessage implements
      DuanjuEpisodeOrBuilder {
    private DuanjuEpisode(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DuanjuEpisode(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final DuanjuEpisode defaultInstance;
    public static DuanjuEpisode getDefaultInstance() {
      return defaultInstance;
    }

    public DuanjuEpisode getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DuanjuEpisode(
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
              episodeId_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              index_ = input.readInt32();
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
              coverImageUrl_ = bs;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              unlock_ = input.readBool();
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              playUrl_ = bs;
              break;
            }
            case 61: {
              bitField0_ |= 0x00000040;
              videoDuration_ = input.readFloat();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              videoWidth_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              videoHeight_ = input.readInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              videoSize_ = input.readInt64();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              playPosition_ = input.readInt64();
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
      return PbDuanju.internal_static_common_DuanjuEpisode_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanju.internal_static_common_DuanjuEpisode_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DuanjuEpisode.class, DuanjuEpisode.Builder.class);
    }

    public static com.google.protobuf.Parser<DuanjuEpisode> PARSER =
        new com.google.protobuf.AbstractParser<DuanjuEpisode>() {
      public DuanjuEpisode parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DuanjuEpisode(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DuanjuEpisode> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int EPISODEID_FIELD_NUMBER = 1;
    private java.lang.Object episodeId_;
    public boolean hasEpisodeId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getEpisodeId() {
      java.lang.Object ref = episodeId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          episodeId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getEpisodeIdBytes() {
      java.lang.Object ref = episodeId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        episodeId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int INDEX_FIELD_NUMBER = 2;
    private int index_;
    public boolean hasIndex() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getIndex() {
      return index_;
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

    public static final int COVERIMAGEURL_FIELD_NUMBER = 4;
    private java.lang.Object coverImageUrl_;
    public boolean hasCoverImageUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getCoverImageUrl() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          coverImageUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCoverImageUrlBytes() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        coverImageUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int UNLOCK_FIELD_NUMBER = 5;
    private boolean unlock_;
    public boolean hasUnlock() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public boolean getUnlock() {
      return unlock_;
    }

    public static final int PLAYURL_FIELD_NUMBER = 6;
    private java.lang.Object playUrl_;
    public boolean hasPlayUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getPlayUrl() {
      java.lang.Object ref = playUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          playUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPlayUrlBytes() {
      java.lang.Object ref = playUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        playUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIDEODURATION_FIELD_NUMBER = 7;
    private float videoDuration_;
    public boolean hasVideoDuration() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public float getVideoDuration() {
      return videoDuration_;
    }

    public static final int VIDEOWIDTH_FIELD_NUMBER = 8;
    private int videoWidth_;
    public boolean hasVideoWidth() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getVideoWidth() {
      return videoWidth_;
    }

    public static final int VIDEOHEIGHT_FIELD_NUMBER = 9;
    private int videoHeight_;
    public boolean hasVideoHeight() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getVideoHeight() {
      return videoHeight_;
    }

    public static final int VIDEOSIZE_FIELD_NUMBER = 10;
    private long videoSize_;
    public boolean hasVideoSize() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public long getVideoSize() {
      return videoSize_;
    }

    public static final int PLAYPOSITION_FIELD_NUMBER = 11;
    private long playPosition_;
    public boolean hasPlayPosition() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public long getPlayPosition() {
      return playPosition_;
    }

    private void initFields() {
      episodeId_ = "";
      index_ = 0;
      title_ = "";
      coverImageUrl_ = "";
      unlock_ = false;
      playUrl_ = "";
      videoDuration_ = 0F;
      videoWidth_ = 0;
      videoHeight_ = 0;
      videoSize_ = 0L;
      playPosition_ = 0L;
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
        output.writeBytes(1, getEpisodeIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, index_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, unlock_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getPlayUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeFloat(7, videoDuration_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, videoWidth_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, videoHeight_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt64(10, videoSize_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt64(11, playPosition_);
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
          .computeBytesSize(1, getEpisodeIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, index_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, unlock_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getPlayUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(7, videoDuration_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, videoWidth_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, videoHeight_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(10, videoSize_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(11, playPosition_);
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

    public static DuanjuEpisode parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuEpisode parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuEpisode parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuEpisode parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuEpisode parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuEpisode parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DuanjuEpisode parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DuanjuEpisode parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DuanjuEpisode parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuEpisode parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DuanjuEpisode prototype) {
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
        DuanjuEpisodeOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanju.internal_static_common_DuanjuEpisode_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanju.internal_static_common_DuanjuEpisode_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DuanjuEpisode.class, DuanjuEpisode.Builder.class);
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
        episodeId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        coverImageUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        unlock_ = false;
        bitField0_ = (bitField0_ & ~0x00000010);
        playUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        videoDuration_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000040);
        videoWidth_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        videoHeight_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        videoSize_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000200);
        playPosition_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanju.internal_static_common_DuanjuEpisode_descriptor;
      }

      public DuanjuEpisode getDefaultInstanceForType() {
        return DuanjuEpisode.getDefaultInstance();
      }

      public DuanjuEpisode build() {
        DuanjuEpisode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DuanjuEpisode buildPartial() {
        DuanjuEpisode result = new DuanjuEpisode(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.episodeId_ = episodeId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.coverImageUrl_ = coverImageUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.unlock_ = unlock_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.playUrl_ = playUrl_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.videoDuration_ = videoDuration_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.videoWidth_ = videoWidth_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.videoHeight_ = videoHeight_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.videoSize_ = videoSize_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.playPosition_ = playPosition_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DuanjuEpisode) {
          return mergeFrom((DuanjuEpisode)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DuanjuEpisode other) {
        if (other == DuanjuEpisode.getDefaultInstance()) return this;
        if (other.hasEpisodeId()) {
          bitField0_ |= 0x00000001;
          episodeId_ = other.episodeId_;
          onChanged();
        }
        if (other.hasIndex()) {
          setIndex(other.getIndex());
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000004;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasCoverImageUrl()) {
          bitField0_ |= 0x00000008;
          coverImageUrl_ = other.coverImageUrl_;
          onChanged();
        }
        if (other.hasUnlock()) {
          setUnlock(other.getUnlock());
        }
        if (other.hasPlayUrl()) {
          bitField0_ |= 0x00000020;
          playUrl_ = other.playUrl_;
          onChanged();
        }
        if (other.hasVideoDuration()) {
          setVideoDuration(other.getVideoDuration());
        }
        if (other.hasVideoWidth()) {
          setVideoWidth(other.getVideoWidth());
        }
        if (other.hasVideoHeight()) {
          setVideoHeight(other.getVideoHeight());
        }
        if (other.hasVideoSize()) {
          setVideoSize(other.getVideoSize());
        }
        if (other.hasPlayPosition()) {
          setPlayPosition(other.getPlayPosition());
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
        DuanjuEpisode parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DuanjuEpisode) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object episodeId_ = "";
      public boolean hasEpisodeId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getEpisodeId() {
        java.lang.Object ref = episodeId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            episodeId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEpisodeIdBytes() {
        java.lang.Object ref = episodeId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          episodeId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setEpisodeId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        episodeId_ = value;
        onChanged();
        return this;
      }
      public Builder clearEpisodeId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        episodeId_ = getDefaultInstance().getEpisodeId();
        onChanged();
        return this;
      }
      public Builder setEpisodeIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        episodeId_ = value;
        onChanged();
        return this;
      }

      private int index_ ;
      public boolean hasIndex() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getIndex() {
        return index_;
      }
      public Builder setIndex(int value) {
        bitField0_ |= 0x00000002;
        index_ = value;
        onChanged();
        return this;
      }
      public Builder clearIndex() {
        bitField0_ = (bitField0_ & ~0x00000002);
        index_ = 0;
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

      private java.lang.Object coverImageUrl_ = "";
      public boolean hasCoverImageUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getCoverImageUrl() {
        java.lang.Object ref = coverImageUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            coverImageUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCoverImageUrlBytes() {
        java.lang.Object ref = coverImageUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          coverImageUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCoverImageUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearCoverImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        coverImageUrl_ = getDefaultInstance().getCoverImageUrl();
        onChanged();
        return this;
      }
      public Builder setCoverImageUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }

      private boolean unlock_ ;
      public boolean hasUnlock() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public boolean getUnlock() {
        return unlock_;
      }
      public Builder setUnlock(boolean value) {
        bitField0_ |= 0x00000010;
        unlock_ = value;
        onChanged();
        return this;
      }
      public Builder clearUnlock() {
        bitField0_ = (bitField0_ & ~0x00000010);
        unlock_ = false;
        onChanged();
        return this;
      }

      private java.lang.Object playUrl_ = "";
      public boolean hasPlayUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getPlayUrl() {
        java.lang.Object ref = playUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            playUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPlayUrlBytes() {
        java.lang.Object ref = playUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          playUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPlayUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        playUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearPlayUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        playUrl_ = getDefaultInstance().getPlayUrl();
        onChanged();
        return this;
      }
      public Builder setPlayUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        playUrl_ = value;
        onChanged();
        return this;
      }

      private float videoDuration_ ;
      public boolean hasVideoDuration() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public float getVideoDuration() {
        return videoDuration_;
      }
      public Builder setVideoDuration(float value) {
        bitField0_ |= 0x00000040;
        videoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoDuration() {
        bitField0_ = (bitField0_ & ~0x00000040);
        videoDuration_ = 0F;
        onChanged();
        return this;
      }

      private int videoWidth_ ;
      public boolean hasVideoWidth() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getVideoWidth() {
        return videoWidth_;
      }
      public Builder setVideoWidth(int value) {
        bitField0_ |= 0x00000080;
        videoWidth_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoWidth() {
        bitField0_ = (bitField0_ & ~0x00000080);
        videoWidth_ = 0;
        onChanged();
        return this;
      }

      private int videoHeight_ ;
      public boolean hasVideoHeight() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getVideoHeight() {
        return videoHeight_;
      }
      public Builder setVideoHeight(int value) {
        bitField0_ |= 0x00000100;
        videoHeight_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoHeight() {
        bitField0_ = (bitField0_ & ~0x00000100);
        videoHeight_ = 0;
        onChanged();
        return this;
      }

      private long videoSize_ ;
      public boolean hasVideoSize() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public long getVideoSize() {
        return videoSize_;
      }
      public Builder setVideoSize(long value) {
        bitField0_ |= 0x00000200;
        videoSize_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoSize() {
        bitField0_ = (bitField0_ & ~0x00000200);
        videoSize_ = 0L;
        onChanged();
        return this;
      }

      private long playPosition_ ;
      public boolean hasPlayPosition() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public long getPlayPosition() {
        return playPosition_;
      }
      public Builder setPlayPosition(long value) {
        bitField0_ |= 0x00000400;
        playPosition_ = value;
        onChanged();
        return this;
      }
      public Builder clearPlayPosition() {
        bitField0_ = (bitField0_ & ~0x00000400);
        playPosition_ = 0L;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new DuanjuEpisode(true);
      defaultInstance.initFields();
    }
  }

  public interface DuanjuMaterialOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasMaterialId();
    java.lang.String getMaterialId();
    com.google.protobuf.ByteString
        getMaterialIdBytes();
    boolean hasIndex();
    int getIndex();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasCoverImageUrl();
    java.lang.String getCoverImageUrl();
    com.google.protobuf.ByteString
        getCoverImageUrlBytes();
    boolean hasPlayUrl();
    java.lang.String getPlayUrl();
    com.google.protobuf.ByteString
        getPlayUrlBytes();
    boolean hasVideoDuration();
    float getVideoDuration();
    boolean hasVideoWidth();
    int getVideoWidth();
    boolean hasVideoHeight();
    int getVideoHeight();
    boolean hasVideoSize();
    long getVideoSize();
  }
  public static final class DuanjuMaterial extends
      com.google.protobuf.GeneratedMessage implements
      DuanjuMaterialOrBuilder {
    private DuanjuMaterial(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DuanjuMaterial(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final DuanjuMaterial defaultInstance;
    public static DuanjuMaterial getDefaultInstance() {
      return defaultInstance;
    }

    public DuanjuMaterial getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DuanjuMaterial(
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
              materialId_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              index_ = input.readInt32();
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
              coverImageUrl_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              playUrl_ = bs;
              break;
            }
            case 53: {
              bitField0_ |= 0x00000020;
              videoDuration_ = input.readFloat();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              videoWidth_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              videoHeight_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              videoSize_ = input.readInt64();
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
      return PbDuanju.internal_static_common_DuanjuMaterial_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanju.internal_static_common_DuanjuMaterial_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DuanjuMaterial.class, DuanjuMaterial.Builder.class);
    }

    public static com.google.protobuf.Parser<DuanjuMaterial> PARSER =
        new com.google.protobuf.AbstractParser<DuanjuMaterial>() {
      public DuanjuMaterial parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DuanjuMaterial(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DuanjuMaterial> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int MATERIALID_FIELD_NUMBER = 1;
    private java.lang.Object materialId_;
    public boolean hasMaterialId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getMaterialId() {
      java.lang.Object ref = materialId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          materialId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMaterialIdBytes() {
      java.lang.Object ref = materialId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        materialId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int INDEX_FIELD_NUMBER = 2;
    private int index_;
    public boolean hasIndex() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getIndex() {
      return index_;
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

    public static final int COVERIMAGEURL_FIELD_NUMBER = 4;
    private java.lang.Object coverImageUrl_;
    public boolean hasCoverImageUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getCoverImageUrl() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          coverImageUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCoverImageUrlBytes() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        coverImageUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PLAYURL_FIELD_NUMBER = 5;
    private java.lang.Object playUrl_;
    public boolean hasPlayUrl() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getPlayUrl() {
      java.lang.Object ref = playUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          playUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPlayUrlBytes() {
      java.lang.Object ref = playUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        playUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIDEODURATION_FIELD_NUMBER = 6;
    private float videoDuration_;
    public boolean hasVideoDuration() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public float getVideoDuration() {
      return videoDuration_;
    }

    public static final int VIDEOWIDTH_FIELD_NUMBER = 7;
    private int videoWidth_;
    public boolean hasVideoWidth() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getVideoWidth() {
      return videoWidth_;
    }

    public static final int VIDEOHEIGHT_FIELD_NUMBER = 8;
    private int videoHeight_;
    public boolean hasVideoHeight() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getVideoHeight() {
      return videoHeight_;
    }

    public static final int VIDEOSIZE_FIELD_NUMBER = 9;
    private long videoSize_;
    public boolean hasVideoSize() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public long getVideoSize() {
      return videoSize_;
    }

    private void initFields() {
      materialId_ = "";
      index_ = 0;
      title_ = "";
      coverImageUrl_ = "";
      playUrl_ = "";
      videoDuration_ = 0F;
      videoWidth_ = 0;
      videoHeight_ = 0;
      videoSize_ = 0L;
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
        output.writeBytes(1, getMaterialIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, index_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getPlayUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeFloat(6, videoDuration_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, videoWidth_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, videoHeight_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt64(9, videoSize_);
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
          .computeBytesSize(1, getMaterialIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, index_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getPlayUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(6, videoDuration_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, videoWidth_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, videoHeight_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(9, videoSize_);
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

    public static DuanjuMaterial parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuMaterial parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuMaterial parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuMaterial parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuMaterial parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuMaterial parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DuanjuMaterial parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DuanjuMaterial parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DuanjuMaterial parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuMaterial parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DuanjuMaterial prototype) {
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
        DuanjuMaterialOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanju.internal_static_common_DuanjuMaterial_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanju.internal_static_common_DuanjuMaterial_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DuanjuMaterial.class, DuanjuMaterial.Builder.class);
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
        materialId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        coverImageUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        playUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        videoDuration_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000020);
        videoWidth_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        videoHeight_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        videoSize_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanju.internal_static_common_DuanjuMaterial_descriptor;
      }

      public DuanjuMaterial getDefaultInstanceForType() {
        return DuanjuMaterial.getDefaultInstance();
      }

      public DuanjuMaterial build() {
        DuanjuMaterial result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DuanjuMaterial buildPartial() {
        DuanjuMaterial result = new DuanjuMaterial(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.materialId_ = materialId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.coverImageUrl_ = coverImageUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.playUrl_ = playUrl_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.videoDuration_ = videoDuration_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.videoWidth_ = videoWidth_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.videoHeight_ = videoHeight_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.videoSize_ = videoSize_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DuanjuMaterial) {
          return mergeFrom((DuanjuMaterial)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DuanjuMaterial other) {
        if (other == DuanjuMaterial.getDefaultInstance()) return this;
        if (other.hasMaterialId()) {
          bitField0_ |= 0x00000001;
          materialId_ = other.materialId_;
          onChanged();
        }
        if (other.hasIndex()) {
          setIndex(other.getIndex());
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000004;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasCoverImageUrl()) {
          bitField0_ |= 0x00000008;
          coverImageUrl_ = other.coverImageUrl_;
          onChanged();
        }
        if (other.hasPlayUrl()) {
          bitField0_ |= 0x00000010;
          playUrl_ = other.playUrl_;
          onChanged();
        }
        if (other.hasVideoDuration()) {
          setVideoDuration(other.getVideoDuration());
        }
        if (other.hasVideoWidth()) {
          setVideoWidth(other.getVideoWidth());
        }
        if (other.hasVideoHeight()) {
          setVideoHeight(other.getVideoHeight());
        }
        if (other.hasVideoSize()) {
          setVideoSize(other.getVideoSize());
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
        DuanjuMaterial parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DuanjuMaterial) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object materialId_ = "";
      public boolean hasMaterialId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getMaterialId() {
        java.lang.Object ref = materialId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            materialId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMaterialIdBytes() {
        java.lang.Object ref = materialId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          materialId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMaterialId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        materialId_ = value;
        onChanged();
        return this;
      }
      public Builder clearMaterialId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        materialId_ = getDefaultInstance().getMaterialId();
        onChanged();
        return this;
      }
      public Builder setMaterialIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        materialId_ = value;
        onChanged();
        return this;
      }

      private int index_ ;
      public boolean hasIndex() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getIndex() {
        return index_;
      }
      public Builder setIndex(int value) {
        bitField0_ |= 0x00000002;
        index_ = value;
        onChanged();
        return this;
      }
      public Builder clearIndex() {
        bitField0_ = (bitField0_ & ~0x00000002);
        index_ = 0;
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

      private java.lang.Object coverImageUrl_ = "";
      public boolean hasCoverImageUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getCoverImageUrl() {
        java.lang.Object ref = coverImageUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            coverImageUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCoverImageUrlBytes() {
        java.lang.Object ref = coverImageUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          coverImageUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCoverImageUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearCoverImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        coverImageUrl_ = getDefaultInstance().getCoverImageUrl();
        onChanged();
        return this;
      }
      public Builder setCoverImageUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object playUrl_ = "";
      public boolean hasPlayUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getPlayUrl() {
        java.lang.Object ref = playUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            playUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPlayUrlBytes() {
        java.lang.Object ref = playUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          playUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPlayUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        playUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearPlayUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        playUrl_ = getDefaultInstance().getPlayUrl();
        onChanged();
        return this;
      }
      public Builder setPlayUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        playUrl_ = value;
        onChanged();
        return this;
      }

      private float videoDuration_ ;
      public boolean hasVideoDuration() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public float getVideoDuration() {
        return videoDuration_;
      }
      public Builder setVideoDuration(float value) {
        bitField0_ |= 0x00000020;
        videoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoDuration() {
        bitField0_ = (bitField0_ & ~0x00000020);
        videoDuration_ = 0F;
        onChanged();
        return this;
      }

      private int videoWidth_ ;
      public boolean hasVideoWidth() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getVideoWidth() {
        return videoWidth_;
      }
      public Builder setVideoWidth(int value) {
        bitField0_ |= 0x00000040;
        videoWidth_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoWidth() {
        bitField0_ = (bitField0_ & ~0x00000040);
        videoWidth_ = 0;
        onChanged();
        return this;
      }

      private int videoHeight_ ;
      public boolean hasVideoHeight() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getVideoHeight() {
        return videoHeight_;
      }
      public Builder setVideoHeight(int value) {
        bitField0_ |= 0x00000080;
        videoHeight_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoHeight() {
        bitField0_ = (bitField0_ & ~0x00000080);
        videoHeight_ = 0;
        onChanged();
        return this;
      }

      private long videoSize_ ;
      public boolean hasVideoSize() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public long getVideoSize() {
        return videoSize_;
      }
      public Builder setVideoSize(long value) {
        bitField0_ |= 0x00000100;
        videoSize_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoSize() {
        bitField0_ = (bitField0_ & ~0x00000100);
        videoSize_ = 0L;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new DuanjuMaterial(true);
      defaultInstance.initFields();
    }
  }

  public interface JumpTagOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasJumpUrl();
    java.lang.String getJumpUrl();
    com.google.protobuf.ByteString
        getJumpUrlBytes();
    boolean hasTag();
    java.lang.String getTag();
    com.google.protobuf.ByteString
        getTagBytes();
    boolean hasBgColor();
    java.lang.String getBgColor();
    com.google.protobuf.ByteString
        getBgColorBytes();
    boolean hasTextColor();
    java.lang.String getTextColor();
    com.google.protobuf.ByteString
        getTextColorBytes();
  }
  public static final class JumpTag extends
      com.google.protobuf.GeneratedMessage implements
      JumpTagOrBuilder {
    private JumpTag(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private JumpTag(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final JumpTag defaultInstance;
    public static JumpTag getDefaultInstance() {
      return defaultInstance;
    }

    public JumpTag getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private JumpTag(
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
              jumpUrl_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              tag_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              bgColor_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              textColor_ = bs;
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
      return PbDuanju.internal_static_common_JumpTag_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanju.internal_static_common_JumpTag_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              JumpTag.class, JumpTag.Builder.class);
    }

    public static com.google.protobuf.Parser<JumpTag> PARSER =
        new com.google.protobuf.AbstractParser<JumpTag>() {
      public JumpTag parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new JumpTag(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<JumpTag> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int JUMPURL_FIELD_NUMBER = 1;
    private java.lang.Object jumpUrl_;
    public boolean hasJumpUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getJumpUrl() {
      java.lang.Object ref = jumpUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          jumpUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getJumpUrlBytes() {
      java.lang.Object ref = jumpUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        jumpUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TAG_FIELD_NUMBER = 2;
    private java.lang.Object tag_;
    public boolean hasTag() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getTag() {
      java.lang.Object ref = tag_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tag_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTagBytes() {
      java.lang.Object ref = tag_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        tag_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BGCOLOR_FIELD_NUMBER = 3;
    private java.lang.Object bgColor_;
    public boolean hasBgColor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getBgColor() {
      java.lang.Object ref = bgColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bgColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBgColorBytes() {
      java.lang.Object ref = bgColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        bgColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TEXTCOLOR_FIELD_NUMBER = 4;
    private java.lang.Object textColor_;
    public boolean hasTextColor() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getTextColor() {
      java.lang.Object ref = textColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          textColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTextColorBytes() {
      java.lang.Object ref = textColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        textColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      jumpUrl_ = "";
      tag_ = "";
      bgColor_ = "";
      textColor_ = "";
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
        output.writeBytes(1, getJumpUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTagBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getBgColorBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTextColorBytes());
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
          .computeBytesSize(1, getJumpUrlBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTagBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getBgColorBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getTextColorBytes());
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

    public static JumpTag parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static JumpTag parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static JumpTag parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static JumpTag parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static JumpTag parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static JumpTag parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static JumpTag parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static JumpTag parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static JumpTag parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static JumpTag parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(JumpTag prototype) {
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
        JumpTagOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanju.internal_static_common_JumpTag_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanju.internal_static_common_JumpTag_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                JumpTag.class, JumpTag.Builder.class);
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
        jumpUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        tag_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        bgColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        textColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanju.internal_static_common_JumpTag_descriptor;
      }

      public JumpTag getDefaultInstanceForType() {
        return JumpTag.getDefaultInstance();
      }

      public JumpTag build() {
        JumpTag result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public JumpTag buildPartial() {
        JumpTag result = new JumpTag(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.jumpUrl_ = jumpUrl_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.tag_ = tag_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.bgColor_ = bgColor_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.textColor_ = textColor_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof JumpTag) {
          return mergeFrom((JumpTag)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(JumpTag other) {
        if (other == JumpTag.getDefaultInstance()) return this;
        if (other.hasJumpUrl()) {
          bitField0_ |= 0x00000001;
          jumpUrl_ = other.jumpUrl_;
          onChanged();
        }
        if (other.hasTag()) {
          bitField0_ |= 0x00000002;
          tag_ = other.tag_;
          onChanged();
        }
        if (other.hasBgColor()) {
          bitField0_ |= 0x00000004;
          bgColor_ = other.bgColor_;
          onChanged();
        }
        if (other.hasTextColor()) {
          bitField0_ |= 0x00000008;
          textColor_ = other.textColor_;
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
        JumpTag parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (JumpTag) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object jumpUrl_ = "";
      public boolean hasJumpUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getJumpUrl() {
        java.lang.Object ref = jumpUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            jumpUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getJumpUrlBytes() {
        java.lang.Object ref = jumpUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          jumpUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setJumpUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        jumpUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        jumpUrl_ = getDefaultInstance().getJumpUrl();
        onChanged();
        return this;
      }
      public Builder setJumpUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        jumpUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object tag_ = "";
      public boolean hasTag() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getTag() {
        java.lang.Object ref = tag_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            tag_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTagBytes() {
        java.lang.Object ref = tag_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          tag_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTag(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        tag_ = value;
        onChanged();
        return this;
      }
      public Builder clearTag() {
        bitField0_ = (bitField0_ & ~0x00000002);
        tag_ = getDefaultInstance().getTag();
        onChanged();
        return this;
      }
      public Builder setTagBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        tag_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object bgColor_ = "";
      public boolean hasBgColor() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getBgColor() {
        java.lang.Object ref = bgColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            bgColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBgColorBytes() {
        java.lang.Object ref = bgColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          bgColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBgColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        bgColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearBgColor() {
        bitField0_ = (bitField0_ & ~0x00000004);
        bgColor_ = getDefaultInstance().getBgColor();
        onChanged();
        return this;
      }
      public Builder setBgColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        bgColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object textColor_ = "";
      public boolean hasTextColor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getTextColor() {
        java.lang.Object ref = textColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            textColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTextColorBytes() {
        java.lang.Object ref = textColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          textColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTextColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        textColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearTextColor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        textColor_ = getDefaultInstance().getTextColor();
        onChanged();
        return this;
      }
      public Builder setTextColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        textColor_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new JumpTag(true);
      defaultInstance.initFields();
    }
  }

  public interface SelectionOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasDuanjuId();
    java.lang.String getDuanjuId();
    com.google.protobuf.ByteString
        getDuanjuIdBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasCoverImageUrl();
    java.lang.String getCoverImageUrl();
    com.google.protobuf.ByteString
        getCoverImageUrlBytes();
    boolean hasTotal();
    int getTotal();
    boolean hasUpdateStatus();
    java.lang.String getUpdateStatus();
    com.google.protobuf.ByteString
        getUpdateStatusBytes();
    boolean hasUpdateAt();
    long getUpdateAt();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasDuanjuType();
    int getDuanjuType();
    boolean hasJumpUrl();
    java.lang.String getJumpUrl();
    com.google.protobuf.ByteString
        getJumpUrlBytes();
    boolean hasTag();
    java.lang.String getTag();
    com.google.protobuf.ByteString
        getTagBytes();
    boolean hasContentRankID();
    int getContentRankID();
    boolean hasContentRankPos();
    int getContentRankPos();
  }
  public static final class Selection extends
      com.google.protobuf.GeneratedMessage implements
      SelectionOrBuilder {
    private Selection(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Selection(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final Selection defaultInstance;
    public static Selection getDefaultInstance() {
      return defaultInstance;
    }

    public Selection getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Selection(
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
              duanjuId_ = bs;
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
              coverImageUrl_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              total_ = input.readInt32();
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              updateStatus_ = bs;
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              updateAt_ = input.readInt64();
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              source_ = bs;
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              duanjuType_ = input.readInt32();
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              jumpUrl_ = bs;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              tag_ = bs;
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              contentRankID_ = input.readInt32();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000800;
              contentRankPos_ = input.readInt32();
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
      return PbDuanju.internal_static_common_Selection_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanju.internal_static_common_Selection_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Selection.class, Selection.Builder.class);
    }

    public static com.google.protobuf.Parser<Selection> PARSER =
        new com.google.protobuf.AbstractParser<Selection>() {
      public Selection parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Selection(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Selection> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int DUANJUID_FIELD_NUMBER = 1;
    private java.lang.Object duanjuId_;
    public boolean hasDuanjuId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getDuanjuId() {
      java.lang.Object ref = duanjuId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          duanjuId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDuanjuIdBytes() {
      java.lang.Object ref = duanjuId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        duanjuId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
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

    public static final int COVERIMAGEURL_FIELD_NUMBER = 3;
    private java.lang.Object coverImageUrl_;
    public boolean hasCoverImageUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getCoverImageUrl() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          coverImageUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCoverImageUrlBytes() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        coverImageUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TOTAL_FIELD_NUMBER = 4;
    private int total_;
    public boolean hasTotal() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getTotal() {
      return total_;
    }

    public static final int UPDATESTATUS_FIELD_NUMBER = 5;
    private java.lang.Object updateStatus_;
    public boolean hasUpdateStatus() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getUpdateStatus() {
      java.lang.Object ref = updateStatus_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          updateStatus_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUpdateStatusBytes() {
      java.lang.Object ref = updateStatus_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        updateStatus_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int UPDATEAT_FIELD_NUMBER = 6;
    private long updateAt_;
    public boolean hasUpdateAt() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public long getUpdateAt() {
      return updateAt_;
    }

    public static final int SOURCE_FIELD_NUMBER = 7;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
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

    public static final int DUANJUTYPE_FIELD_NUMBER = 8;
    private int duanjuType_;
    public boolean hasDuanjuType() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getDuanjuType() {
      return duanjuType_;
    }

    public static final int JUMPURL_FIELD_NUMBER = 9;
    private java.lang.Object jumpUrl_;
    public boolean hasJumpUrl() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getJumpUrl() {
      java.lang.Object ref = jumpUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          jumpUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getJumpUrlBytes() {
      java.lang.Object ref = jumpUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        jumpUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TAG_FIELD_NUMBER = 10;
    private java.lang.Object tag_;
    public boolean hasTag() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getTag() {
      java.lang.Object ref = tag_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tag_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTagBytes() {
      java.lang.Object ref = tag_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        tag_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTRANKID_FIELD_NUMBER = 11;
    private int contentRankID_;
    public boolean hasContentRankID() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getContentRankID() {
      return contentRankID_;
    }

    public static final int CONTENTRANKPOS_FIELD_NUMBER = 12;
    private int contentRankPos_;
    public boolean hasContentRankPos() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public int getContentRankPos() {
      return contentRankPos_;
    }

    private void initFields() {
      duanjuId_ = "";
      title_ = "";
      coverImageUrl_ = "";
      total_ = 0;
      updateStatus_ = "";
      updateAt_ = 0L;
      source_ = "";
      duanjuType_ = 0;
      jumpUrl_ = "";
      tag_ = "";
      contentRankID_ = 0;
      contentRankPos_ = 0;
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
        output.writeBytes(1, getDuanjuIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, total_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getUpdateStatusBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt64(6, updateAt_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getSourceBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, duanjuType_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getJumpUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getTagBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, contentRankID_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, contentRankPos_);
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
          .computeBytesSize(1, getDuanjuIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, total_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getUpdateStatusBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(6, updateAt_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getSourceBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, duanjuType_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getJumpUrlBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getTagBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, contentRankID_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, contentRankPos_);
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

    public static Selection parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Selection parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Selection parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Selection parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Selection parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Selection parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Selection parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Selection parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Selection parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Selection parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Selection prototype) {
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
        SelectionOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanju.internal_static_common_Selection_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanju.internal_static_common_Selection_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Selection.class, Selection.Builder.class);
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
        duanjuId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        coverImageUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        total_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        updateStatus_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        updateAt_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000020);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        duanjuType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        jumpUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        tag_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        contentRankID_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        contentRankPos_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanju.internal_static_common_Selection_descriptor;
      }

      public Selection getDefaultInstanceForType() {
        return Selection.getDefaultInstance();
      }

      public Selection build() {
        Selection result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Selection buildPartial() {
        Selection result = new Selection(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.duanjuId_ = duanjuId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.coverImageUrl_ = coverImageUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.total_ = total_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.updateStatus_ = updateStatus_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.updateAt_ = updateAt_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.duanjuType_ = duanjuType_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.jumpUrl_ = jumpUrl_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.tag_ = tag_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.contentRankID_ = contentRankID_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.contentRankPos_ = contentRankPos_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Selection) {
          return mergeFrom((Selection)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Selection other) {
        if (other == Selection.getDefaultInstance()) return this;
        if (other.hasDuanjuId()) {
          bitField0_ |= 0x00000001;
          duanjuId_ = other.duanjuId_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000002;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasCoverImageUrl()) {
          bitField0_ |= 0x00000004;
          coverImageUrl_ = other.coverImageUrl_;
          onChanged();
        }
        if (other.hasTotal()) {
          setTotal(other.getTotal());
        }
        if (other.hasUpdateStatus()) {
          bitField0_ |= 0x00000010;
          updateStatus_ = other.updateStatus_;
          onChanged();
        }
        if (other.hasUpdateAt()) {
          setUpdateAt(other.getUpdateAt());
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000040;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasDuanjuType()) {
          setDuanjuType(other.getDuanjuType());
        }
        if (other.hasJumpUrl()) {
          bitField0_ |= 0x00000100;
          jumpUrl_ = other.jumpUrl_;
          onChanged();
        }
        if (other.hasTag()) {
          bitField0_ |= 0x00000200;
          tag_ = other.tag_;
          onChanged();
        }
        if (other.hasContentRankID()) {
          setContentRankID(other.getContentRankID());
        }
        if (other.hasContentRankPos()) {
          setContentRankPos(other.getContentRankPos());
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
        Selection parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Selection) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object duanjuId_ = "";
      public boolean hasDuanjuId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getDuanjuId() {
        java.lang.Object ref = duanjuId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            duanjuId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDuanjuIdBytes() {
        java.lang.Object ref = duanjuId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          duanjuId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDuanjuId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        duanjuId_ = value;
        onChanged();
        return this;
      }
      public Builder clearDuanjuId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        duanjuId_ = getDefaultInstance().getDuanjuId();
        onChanged();
        return this;
      }
      public Builder setDuanjuIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        duanjuId_ = value;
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

      private java.lang.Object coverImageUrl_ = "";
      public boolean hasCoverImageUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getCoverImageUrl() {
        java.lang.Object ref = coverImageUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            coverImageUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCoverImageUrlBytes() {
        java.lang.Object ref = coverImageUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          coverImageUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCoverImageUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearCoverImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        coverImageUrl_ = getDefaultInstance().getCoverImageUrl();
        onChanged();
        return this;
      }
      public Builder setCoverImageUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }

      private int total_ ;
      public boolean hasTotal() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getTotal() {
        return total_;
      }
      public Builder setTotal(int value) {
        bitField0_ |= 0x00000008;
        total_ = value;
        onChanged();
        return this;
      }
      public Builder clearTotal() {
        bitField0_ = (bitField0_ & ~0x00000008);
        total_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object updateStatus_ = "";
      public boolean hasUpdateStatus() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getUpdateStatus() {
        java.lang.Object ref = updateStatus_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            updateStatus_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUpdateStatusBytes() {
        java.lang.Object ref = updateStatus_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          updateStatus_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUpdateStatus(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        updateStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpdateStatus() {
        bitField0_ = (bitField0_ & ~0x00000010);
        updateStatus_ = getDefaultInstance().getUpdateStatus();
        onChanged();
        return this;
      }
      public Builder setUpdateStatusBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        updateStatus_ = value;
        onChanged();
        return this;
      }

      private long updateAt_ ;
      public boolean hasUpdateAt() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public long getUpdateAt() {
        return updateAt_;
      }
      public Builder setUpdateAt(long value) {
        bitField0_ |= 0x00000020;
        updateAt_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpdateAt() {
        bitField0_ = (bitField0_ & ~0x00000020);
        updateAt_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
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
  bitField0_ |= 0x00000040;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000040);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        source_ = value;
        onChanged();
        return this;
      }

      private int duanjuType_ ;
      public boolean hasDuanjuType() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getDuanjuType() {
        return duanjuType_;
      }
      public Builder setDuanjuType(int value) {
        bitField0_ |= 0x00000080;
        duanjuType_ = value;
        onChanged();
        return this;
      }
      public Builder clearDuanjuType() {
        bitField0_ = (bitField0_ & ~0x00000080);
        duanjuType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object jumpUrl_ = "";
      public boolean hasJumpUrl() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getJumpUrl() {
        java.lang.Object ref = jumpUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            jumpUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getJumpUrlBytes() {
        java.lang.Object ref = jumpUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          jumpUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setJumpUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        jumpUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpUrl() {
        bitField0_ = (bitField0_ & ~0x00000100);
        jumpUrl_ = getDefaultInstance().getJumpUrl();
        onChanged();
        return this;
      }
      public Builder setJumpUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        jumpUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object tag_ = "";
      public boolean hasTag() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getTag() {
        java.lang.Object ref = tag_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            tag_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTagBytes() {
        java.lang.Object ref = tag_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          tag_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTag(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        tag_ = value;
        onChanged();
        return this;
      }
      public Builder clearTag() {
        bitField0_ = (bitField0_ & ~0x00000200);
        tag_ = getDefaultInstance().getTag();
        onChanged();
        return this;
      }
      public Builder setTagBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        tag_ = value;
        onChanged();
        return this;
      }

      private int contentRankID_ ;
      public boolean hasContentRankID() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public int getContentRankID() {
        return contentRankID_;
      }
      public Builder setContentRankID(int value) {
        bitField0_ |= 0x00000400;
        contentRankID_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentRankID() {
        bitField0_ = (bitField0_ & ~0x00000400);
        contentRankID_ = 0;
        onChanged();
        return this;
      }

      private int contentRankPos_ ;
      public boolean hasContentRankPos() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public int getContentRankPos() {
        return contentRankPos_;
      }
      public Builder setContentRankPos(int value) {
        bitField0_ |= 0x00000800;
        contentRankPos_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentRankPos() {
        bitField0_ = (bitField0_ & ~0x00000800);
        contentRankPos_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Selection(true);
      defaultInstance.initFields();
    }
  }

  public interface DpSelectionOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasDisplayed();
    int getDisplayed();
    java.util.List<Selection> 
        getSelectionsList();
    Selection getSelections(int index);
    int getSelectionsCount();
    java.util.List<? extends SelectionOrBuilder> 
        getSelectionsOrBuilderList();
    SelectionOrBuilder getSelectionsOrBuilder(
        int index);
  }
  public static final class DpSelection extends
      com.google.protobuf.GeneratedMessage implements
      DpSelectionOrBuilder {
    private DpSelection(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DpSelection(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final DpSelection defaultInstance;
    public static DpSelection getDefaultInstance() {
      return defaultInstance;
    }

    public DpSelection getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DpSelection(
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
              displayed_ = input.readInt32();
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                selections_ = new java.util.ArrayList<Selection>();
                mutable_bitField0_ |= 0x00000002;
              }
              selections_.add(input.readMessage(Selection.PARSER, extensionRegistry));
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
          selections_ = java.util.Collections.unmodifiableList(selections_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbDuanju.internal_static_common_DpSelection_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanju.internal_static_common_DpSelection_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DpSelection.class, DpSelection.Builder.class);
    }

    public static com.google.protobuf.Parser<DpSelection> PARSER =
        new com.google.protobuf.AbstractParser<DpSelection>() {
      public DpSelection parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DpSelection(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DpSelection> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int DISPLAYED_FIELD_NUMBER = 1;
    private int displayed_;
    public boolean hasDisplayed() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getDisplayed() {
      return displayed_;
    }

    public static final int SELECTIONS_FIELD_NUMBER = 2;
    private java.util.List<Selection> selections_;
    public java.util.List<Selection> getSelectionsList() {
      return selections_;
    }
    public java.util.List<? extends SelectionOrBuilder> 
        getSelectionsOrBuilderList() {
      return selections_;
    }
    public int getSelectionsCount() {
      return selections_.size();
    }
    public Selection getSelections(int index) {
      return selections_.get(index);
    }
    public SelectionOrBuilder getSelectionsOrBuilder(
        int index) {
      return selections_.get(index);
    }

    private void initFields() {
      displayed_ = 0;
      selections_ = java.util.Collections.emptyList();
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
        output.writeInt32(1, displayed_);
      }
      for (int i = 0; i < selections_.size(); i++) {
        output.writeMessage(2, selections_.get(i));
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
          .computeInt32Size(1, displayed_);
      }
      for (int i = 0; i < selections_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, selections_.get(i));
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

    public static DpSelection parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DpSelection parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DpSelection parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DpSelection parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DpSelection parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DpSelection parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DpSelection parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DpSelection parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DpSelection parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DpSelection parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DpSelection prototype) {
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
        DpSelectionOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanju.internal_static_common_DpSelection_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanju.internal_static_common_DpSelection_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DpSelection.class, DpSelection.Builder.class);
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
          getSelectionsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        displayed_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (selectionsBuilder_ == null) {
          selections_ = java.util.Collections.emptyList();
        } else {
          selectionsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanju.internal_static_common_DpSelection_descriptor;
      }

      public DpSelection getDefaultInstanceForType() {
        return DpSelection.getDefaultInstance();
      }

      public DpSelection build() {
        DpSelection result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DpSelection buildPartial() {
        DpSelection result = new DpSelection(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.displayed_ = displayed_;
        if (selectionsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            selections_ = java.util.Collections.unmodifiableList(selections_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.selections_ = selections_;
        } else {
          result.selections_ = selectionsBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DpSelection) {
          return mergeFrom((DpSelection)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DpSelection other) {
        if (other == DpSelection.getDefaultInstance()) return this;
        if (other.hasDisplayed()) {
          setDisplayed(other.getDisplayed());
        }
        if (selectionsBuilder_ == null) {
          if (!other.selections_.isEmpty()) {
            if (selections_.isEmpty()) {
              selections_ = other.selections_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureSelectionsIsMutable();
              selections_.addAll(other.selections_);
            }
            onChanged();
          }
        } else {
          if (!other.selections_.isEmpty()) {
            if (selectionsBuilder_.isEmpty()) {
              selectionsBuilder_.dispose();
              selectionsBuilder_ = null;
              selections_ = other.selections_;
              bitField0_ = (bitField0_ & ~0x00000002);
              selectionsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSelectionsFieldBuilder() : null;
            } else {
              selectionsBuilder_.addAllMessages(other.selections_);
            }
          }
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
        DpSelection parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DpSelection) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int displayed_ ;
      public boolean hasDisplayed() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getDisplayed() {
        return displayed_;
      }
      public Builder setDisplayed(int value) {
        bitField0_ |= 0x00000001;
        displayed_ = value;
        onChanged();
        return this;
      }
      public Builder clearDisplayed() {
        bitField0_ = (bitField0_ & ~0x00000001);
        displayed_ = 0;
        onChanged();
        return this;
      }

      private java.util.List<Selection> selections_ =
        java.util.Collections.emptyList();
      private void ensureSelectionsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          selections_ = new java.util.ArrayList<Selection>(selections_);
          bitField0_ |= 0x00000002;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          Selection, Selection.Builder, SelectionOrBuilder> selectionsBuilder_;

      public java.util.List<Selection> getSelectionsList() {
        if (selectionsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(selections_);
        } else {
          return selectionsBuilder_.getMessageList();
        }
      }
      public int getSelectionsCount() {
        if (selectionsBuilder_ == null) {
          return selections_.size();
        } else {
          return selectionsBuilder_.getCount();
        }
      }
      public Selection getSelections(int index) {
        if (selectionsBuilder_ == null) {
          return selections_.get(index);
        } else {
          return selectionsBuilder_.getMessage(index);
        }
      }
      public Builder setSelections(
          int index, Selection value) {
        if (selectionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSelectionsIsMutable();
          selections_.set(index, value);
          onChanged();
        } else {
          selectionsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setSelections(
          int index, Selection.Builder builderForValue) {
        if (selectionsBuilder_ == null) {
          ensureSelectionsIsMutable();
          selections_.set(index, builderForValue.build());
          onChanged();
        } else {
          selectionsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addSelections(Selection value) {
        if (selectionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSelectionsIsMutable();
          selections_.add(value);
          onChanged();
        } else {
          selectionsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addSelections(
          int index, Selection value) {
        if (selectionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSelectionsIsMutable();
          selections_.add(index, value);
          onChanged();
        } else {
          selectionsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addSelections(
          Selection.Builder builderForValue) {
        if (selectionsBuilder_ == null) {
          ensureSelectionsIsMutable();
          selections_.add(builderForValue.build());
          onChanged();
        } else {
          selectionsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addSelections(
          int index, Selection.Builder builderForValue) {
        if (selectionsBuilder_ == null) {
          ensureSelectionsIsMutable();
          selections_.add(index, builderForValue.build());
          onChanged();
        } else {
          selectionsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllSelections(
          java.lang.Iterable<? extends Selection> values) {
        if (selectionsBuilder_ == null) {
          ensureSelectionsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, selections_);
          onChanged();
        } else {
          selectionsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearSelections() {
        if (selectionsBuilder_ == null) {
          selections_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          selectionsBuilder_.clear();
        }
        return this;
      }
      public Builder removeSelections(int index) {
        if (selectionsBuilder_ == null) {
          ensureSelectionsIsMutable();
          selections_.remove(index);
          onChanged();
        } else {
          selectionsBuilder_.remove(index);
        }
        return this;
      }
      public Selection.Builder getSelectionsBuilder(
          int index) {
        return getSelectionsFieldBuilder().getBuilder(index);
      }
      public SelectionOrBuilder getSelectionsOrBuilder(
          int index) {
        if (selectionsBuilder_ == null) {
          return selections_.get(index);  } else {
          return selectionsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends SelectionOrBuilder> 
           getSelectionsOrBuilderList() {
        if (selectionsBuilder_ != null) {
          return selectionsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(selections_);
        }
      }
      public Selection.Builder addSelectionsBuilder() {
        return getSelectionsFieldBuilder().addBuilder(
            Selection.getDefaultInstance());
      }
      public Selection.Builder addSelectionsBuilder(
          int index) {
        return getSelectionsFieldBuilder().addBuilder(
            index, Selection.getDefaultInstance());
      }
      public java.util.List<Selection.Builder> 
           getSelectionsBuilderList() {
        return getSelectionsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Selection, Selection.Builder, SelectionOrBuilder> 
          getSelectionsFieldBuilder() {
        if (selectionsBuilder_ == null) {
          selectionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Selection, Selection.Builder, SelectionOrBuilder>(
                  selections_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          selections_ = null;
        }
        return selectionsBuilder_;
      }
    }

    static {
      defaultInstance = new DpSelection(true);
      defaultInstance.initFields();
    }
  }

  public interface RecommendDuanjuOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasDuanjuId();
    java.lang.String getDuanjuId();
    com.google.protobuf.ByteString
        getDuanjuIdBytes();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasCoverImageUrl();
    java.lang.String getCoverImageUrl();
    com.google.protobuf.ByteString
        getCoverImageUrlBytes();
    boolean hasTotal();
    int getTotal();
    boolean hasUpdateStatus();
    java.lang.String getUpdateStatus();
    com.google.protobuf.ByteString
        getUpdateStatusBytes();
    boolean hasDramaUuid();
    int getDramaUuid();
    boolean hasTransparentAlgorithm();
    java.lang.String getTransparentAlgorithm();
    com.google.protobuf.ByteString
        getTransparentAlgorithmBytes();
  }
  public static final class RecommendDuanju extends
      com.google.protobuf.GeneratedMessage implements
      RecommendDuanjuOrBuilder {
    private RecommendDuanju(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RecommendDuanju(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final RecommendDuanju defaultInstance;
    public static RecommendDuanju getDefaultInstance() {
      return defaultInstance;
    }

    public RecommendDuanju getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private RecommendDuanju(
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
              duanjuId_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              source_ = bs;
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
              coverImageUrl_ = bs;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              total_ = input.readInt32();
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              updateStatus_ = bs;
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              dramaUuid_ = input.readInt32();
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              transparentAlgorithm_ = bs;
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
      return PbDuanju.internal_static_common_RecommendDuanju_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanju.internal_static_common_RecommendDuanju_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RecommendDuanju.class, RecommendDuanju.Builder.class);
    }

    public static com.google.protobuf.Parser<RecommendDuanju> PARSER =
        new com.google.protobuf.AbstractParser<RecommendDuanju>() {
      public RecommendDuanju parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new RecommendDuanju(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RecommendDuanju> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int DUANJUID_FIELD_NUMBER = 1;
    private java.lang.Object duanjuId_;
    public boolean hasDuanjuId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getDuanjuId() {
      java.lang.Object ref = duanjuId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          duanjuId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDuanjuIdBytes() {
      java.lang.Object ref = duanjuId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        duanjuId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCE_FIELD_NUMBER = 2;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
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

    public static final int COVERIMAGEURL_FIELD_NUMBER = 4;
    private java.lang.Object coverImageUrl_;
    public boolean hasCoverImageUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getCoverImageUrl() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          coverImageUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCoverImageUrlBytes() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        coverImageUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TOTAL_FIELD_NUMBER = 5;
    private int total_;
    public boolean hasTotal() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getTotal() {
      return total_;
    }

    public static final int UPDATESTATUS_FIELD_NUMBER = 6;
    private java.lang.Object updateStatus_;
    public boolean hasUpdateStatus() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getUpdateStatus() {
      java.lang.Object ref = updateStatus_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          updateStatus_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUpdateStatusBytes() {
      java.lang.Object ref = updateStatus_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        updateStatus_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DRAMAUUID_FIELD_NUMBER = 7;
    private int dramaUuid_;
    public boolean hasDramaUuid() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getDramaUuid() {
      return dramaUuid_;
    }

    public static final int TRANSPARENTALGORITHM_FIELD_NUMBER = 8;
    private java.lang.Object transparentAlgorithm_;
    public boolean hasTransparentAlgorithm() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getTransparentAlgorithm() {
      java.lang.Object ref = transparentAlgorithm_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          transparentAlgorithm_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTransparentAlgorithmBytes() {
      java.lang.Object ref = transparentAlgorithm_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        transparentAlgorithm_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      duanjuId_ = "";
      source_ = "";
      title_ = "";
      coverImageUrl_ = "";
      total_ = 0;
      updateStatus_ = "";
      dramaUuid_ = 0;
      transparentAlgorithm_ = "";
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
        output.writeBytes(1, getDuanjuIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSourceBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, total_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getUpdateStatusBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, dramaUuid_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getTransparentAlgorithmBytes());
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
          .computeBytesSize(1, getDuanjuIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getSourceBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, total_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getUpdateStatusBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, dramaUuid_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getTransparentAlgorithmBytes());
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

    public static RecommendDuanju parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RecommendDuanju parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RecommendDuanju parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RecommendDuanju parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RecommendDuanju parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RecommendDuanju parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RecommendDuanju parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RecommendDuanju parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RecommendDuanju parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RecommendDuanju parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RecommendDuanju prototype) {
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
        RecommendDuanjuOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanju.internal_static_common_RecommendDuanju_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanju.internal_static_common_RecommendDuanju_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RecommendDuanju.class, RecommendDuanju.Builder.class);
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
        duanjuId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        coverImageUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        total_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        updateStatus_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        dramaUuid_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        transparentAlgorithm_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanju.internal_static_common_RecommendDuanju_descriptor;
      }

      public RecommendDuanju getDefaultInstanceForType() {
        return RecommendDuanju.getDefaultInstance();
      }

      public RecommendDuanju build() {
        RecommendDuanju result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public RecommendDuanju buildPartial() {
        RecommendDuanju result = new RecommendDuanju(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.duanjuId_ = duanjuId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.coverImageUrl_ = coverImageUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.total_ = total_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.updateStatus_ = updateStatus_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.dramaUuid_ = dramaUuid_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.transparentAlgorithm_ = transparentAlgorithm_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RecommendDuanju) {
          return mergeFrom((RecommendDuanju)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RecommendDuanju other) {
        if (other == RecommendDuanju.getDefaultInstance()) return this;
        if (other.hasDuanjuId()) {
          bitField0_ |= 0x00000001;
          duanjuId_ = other.duanjuId_;
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000002;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000004;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasCoverImageUrl()) {
          bitField0_ |= 0x00000008;
          coverImageUrl_ = other.coverImageUrl_;
          onChanged();
        }
        if (other.hasTotal()) {
          setTotal(other.getTotal());
        }
        if (other.hasUpdateStatus()) {
          bitField0_ |= 0x00000020;
          updateStatus_ = other.updateStatus_;
          onChanged();
        }
        if (other.hasDramaUuid()) {
          setDramaUuid(other.getDramaUuid());
        }
        if (other.hasTransparentAlgorithm()) {
          bitField0_ |= 0x00000080;
          transparentAlgorithm_ = other.transparentAlgorithm_;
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
        RecommendDuanju parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (RecommendDuanju) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object duanjuId_ = "";
      public boolean hasDuanjuId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getDuanjuId() {
        java.lang.Object ref = duanjuId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            duanjuId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDuanjuIdBytes() {
        java.lang.Object ref = duanjuId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          duanjuId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDuanjuId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        duanjuId_ = value;
        onChanged();
        return this;
      }
      public Builder clearDuanjuId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        duanjuId_ = getDefaultInstance().getDuanjuId();
        onChanged();
        return this;
      }
      public Builder setDuanjuIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        duanjuId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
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
  bitField0_ |= 0x00000002;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000002);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        source_ = value;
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

      private java.lang.Object coverImageUrl_ = "";
      public boolean hasCoverImageUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getCoverImageUrl() {
        java.lang.Object ref = coverImageUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            coverImageUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCoverImageUrlBytes() {
        java.lang.Object ref = coverImageUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          coverImageUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCoverImageUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearCoverImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        coverImageUrl_ = getDefaultInstance().getCoverImageUrl();
        onChanged();
        return this;
      }
      public Builder setCoverImageUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }

      private int total_ ;
      public boolean hasTotal() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getTotal() {
        return total_;
      }
      public Builder setTotal(int value) {
        bitField0_ |= 0x00000010;
        total_ = value;
        onChanged();
        return this;
      }
      public Builder clearTotal() {
        bitField0_ = (bitField0_ & ~0x00000010);
        total_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object updateStatus_ = "";
      public boolean hasUpdateStatus() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getUpdateStatus() {
        java.lang.Object ref = updateStatus_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            updateStatus_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUpdateStatusBytes() {
        java.lang.Object ref = updateStatus_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          updateStatus_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUpdateStatus(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        updateStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpdateStatus() {
        bitField0_ = (bitField0_ & ~0x00000020);
        updateStatus_ = getDefaultInstance().getUpdateStatus();
        onChanged();
        return this;
      }
      public Builder setUpdateStatusBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        updateStatus_ = value;
        onChanged();
        return this;
      }

      private int dramaUuid_ ;
      public boolean hasDramaUuid() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getDramaUuid() {
        return dramaUuid_;
      }
      public Builder setDramaUuid(int value) {
        bitField0_ |= 0x00000040;
        dramaUuid_ = value;
        onChanged();
        return this;
      }
      public Builder clearDramaUuid() {
        bitField0_ = (bitField0_ & ~0x00000040);
        dramaUuid_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object transparentAlgorithm_ = "";
      public boolean hasTransparentAlgorithm() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getTransparentAlgorithm() {
        java.lang.Object ref = transparentAlgorithm_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            transparentAlgorithm_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTransparentAlgorithmBytes() {
        java.lang.Object ref = transparentAlgorithm_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          transparentAlgorithm_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTransparentAlgorithm(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        transparentAlgorithm_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparentAlgorithm() {
        bitField0_ = (bitField0_ & ~0x00000080);
        transparentAlgorithm_ = getDefaultInstance().getTransparentAlgorithm();
        onChanged();
        return this;
      }
      public Builder setTransparentAlgorithmBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        transparentAlgorithm_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new RecommendDuanju(true);
      defaultInstance.initFields();
    }
  }

  public interface DuanjuVoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasDuanjuId();
    java.lang.String getDuanjuId();
    com.google.protobuf.ByteString
        getDuanjuIdBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasCoverImageUrl();
    java.lang.String getCoverImageUrl();
    com.google.protobuf.ByteString
        getCoverImageUrlBytes();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString
        getDescBytes();
    boolean hasTotal();
    int getTotal();
    boolean hasUpdateStatus();
    java.lang.String getUpdateStatus();
    com.google.protobuf.ByteString
        getUpdateStatusBytes();
    boolean hasUpdateAt();
    long getUpdateAt();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasCurrentEpisode();
    DuanjuEpisode getCurrentEpisode();
    DuanjuEpisodeOrBuilder getCurrentEpisodeOrBuilder();
    java.util.List<DuanjuEpisode> 
        getEpisodeListList();
    DuanjuEpisode getEpisodeList(int index);
    int getEpisodeListCount();
    java.util.List<? extends DuanjuEpisodeOrBuilder> 
        getEpisodeListOrBuilderList();
    DuanjuEpisodeOrBuilder getEpisodeListOrBuilder(
        int index);
    com.google.protobuf.ProtocolStringList
        getRewardedTypeList();
    int getRewardedTypeCount();
    java.lang.String getRewardedType(int index);
    com.google.protobuf.ByteString
        getRewardedTypeBytes(int index);
    boolean hasPreloadAdCount();
    int getPreloadAdCount();
    boolean hasAdPositions();
    java.lang.String getAdPositions();
    com.google.protobuf.ByteString
        getAdPositionsBytes();
    boolean hasBuriedCategoryName();
    java.lang.String getBuriedCategoryName();
    com.google.protobuf.ByteString
        getBuriedCategoryNameBytes();
    boolean hasDuanjuType();
    int getDuanjuType();
    boolean hasJumpUrl();
    java.lang.String getJumpUrl();
    com.google.protobuf.ByteString
        getJumpUrlBytes();
    boolean hasTag();
    java.lang.String getTag();
    com.google.protobuf.ByteString
        getTagBytes();
    boolean hasContentRankID();
    java.lang.String getContentRankID();
    com.google.protobuf.ByteString
        getContentRankIDBytes();
    boolean hasContentRankPos();
    java.lang.String getContentRankPos();
    com.google.protobuf.ByteString
        getContentRankPosBytes();
    com.google.protobuf.ProtocolStringList
        getCategoriesList();
    int getCategoriesCount();
    java.lang.String getCategories(int index);
    com.google.protobuf.ByteString
        getCategoriesBytes(int index);
    java.util.List<JumpTag> 
        getJumpTagsList();
    JumpTag getJumpTags(int index);
    int getJumpTagsCount();
    java.util.List<? extends JumpTagOrBuilder> 
        getJumpTagsOrBuilderList();
    JumpTagOrBuilder getJumpTagsOrBuilder(
        int index);
    boolean hasQualification();
    java.lang.String getQualification();
    com.google.protobuf.ByteString
        getQualificationBytes();
    boolean hasVideoMaterialType();
    int getVideoMaterialType();
    boolean hasCurrentMaterial();
    DuanjuMaterial getCurrentMaterial();
    DuanjuMaterialOrBuilder getCurrentMaterialOrBuilder();
    boolean hasDpSelection();
    DpSelection getDpSelection();
    DpSelectionOrBuilder getDpSelectionOrBuilder();
    boolean hasDramaUuid();
    int getDramaUuid();
    boolean hasTransparentAlgorithm();
    java.lang.String getTransparentAlgorithm();
    com.google.protobuf.ByteString
        getTransparentAlgorithmBytes();
    boolean hasRecommendDuanjuInfo();
    RecommendDuanju getRecommendDuanjuInfo();
    RecommendDuanjuOrBuilder getRecommendDuanjuInfoOrBuilder();
  }
  public static final class DuanjuVo extends
      com.google.protobuf.GeneratedMessage implements
      DuanjuVoOrBuilder {
    private DuanjuVo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DuanjuVo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final DuanjuVo defaultInstance;
    public static DuanjuVo getDefaultInstance() {
      return defaultInstance;
    }

    public DuanjuVo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DuanjuVo(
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
              duanjuId_ = bs;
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
              coverImageUrl_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              desc_ = bs;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              total_ = input.readInt32();
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              updateStatus_ = bs;
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              updateAt_ = input.readInt64();
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              source_ = bs;
              break;
            }
            case 74: {
              DuanjuEpisode.Builder subBuilder = null;
              if (((bitField0_ & 0x00000100) == 0x00000100)) {
                subBuilder = currentEpisode_.toBuilder();
              }
              currentEpisode_ = input.readMessage(DuanjuEpisode.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(currentEpisode_);
                currentEpisode_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000100;
              break;
            }
            case 82: {
              if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                episodeList_ = new java.util.ArrayList<DuanjuEpisode>();
                mutable_bitField0_ |= 0x00000200;
              }
              episodeList_.add(input.readMessage(DuanjuEpisode.PARSER, extensionRegistry));
              break;
            }
            case 90: {
              com.google.protobuf.ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                rewardedType_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000400;
              }
              rewardedType_.add(bs);
              break;
            }
            case 96: {
              bitField0_ |= 0x00000200;
              preloadAdCount_ = input.readInt32();
              break;
            }
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000400;
              adPositions_ = bs;
              break;
            }
            case 114: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              buriedCategoryName_ = bs;
              break;
            }
            case 120: {
              bitField0_ |= 0x00001000;
              duanjuType_ = input.readInt32();
              break;
            }
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              jumpUrl_ = bs;
              break;
            }
            case 138: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00004000;
              tag_ = bs;
              break;
            }
            case 146: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              contentRankID_ = bs;
              break;
            }
            case 154: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00010000;
              contentRankPos_ = bs;
              break;
            }
            case 162: {
              com.google.protobuf.ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
                categories_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00080000;
              }
              categories_.add(bs);
              break;
            }
            case 170: {
              if (!((mutable_bitField0_ & 0x00100000) == 0x00100000)) {
                jumpTags_ = new java.util.ArrayList<JumpTag>();
                mutable_bitField0_ |= 0x00100000;
              }
              jumpTags_.add(input.readMessage(JumpTag.PARSER, extensionRegistry));
              break;
            }
            case 178: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00020000;
              qualification_ = bs;
              break;
            }
            case 184: {
              bitField0_ |= 0x00040000;
              videoMaterialType_ = input.readInt32();
              break;
            }
            case 194: {
              DuanjuMaterial.Builder subBuilder = null;
              if (((bitField0_ & 0x00080000) == 0x00080000)) {
                subBuilder = currentMaterial_.toBuilder();
              }
              currentMaterial_ = input.readMessage(DuanjuMaterial.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(currentMaterial_);
                currentMaterial_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00080000;
              break;
            }
            case 202: {
              DpSelection.Builder subBuilder = null;
              if (((bitField0_ & 0x00100000) == 0x00100000)) {
                subBuilder = dpSelection_.toBuilder();
              }
              dpSelection_ = input.readMessage(DpSelection.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(dpSelection_);
                dpSelection_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00100000;
              break;
            }
            case 208: {
              bitField0_ |= 0x00200000;
              dramaUuid_ = input.readInt32();
              break;
            }
            case 218: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00400000;
              transparentAlgorithm_ = bs;
              break;
            }
            case 226: {
              RecommendDuanju.Builder subBuilder = null;
              if (((bitField0_ & 0x00800000) == 0x00800000)) {
                subBuilder = recommendDuanjuInfo_.toBuilder();
              }
              recommendDuanjuInfo_ = input.readMessage(RecommendDuanju.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(recommendDuanjuInfo_);
                recommendDuanjuInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00800000;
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
        if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
          episodeList_ = java.util.Collections.unmodifiableList(episodeList_);
        }
        if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
          rewardedType_ = rewardedType_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
          categories_ = categories_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00100000) == 0x00100000)) {
          jumpTags_ = java.util.Collections.unmodifiableList(jumpTags_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbDuanju.internal_static_common_DuanjuVo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanju.internal_static_common_DuanjuVo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DuanjuVo.class, DuanjuVo.Builder.class);
    }

    public static com.google.protobuf.Parser<DuanjuVo> PARSER =
        new com.google.protobuf.AbstractParser<DuanjuVo>() {
      public DuanjuVo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DuanjuVo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DuanjuVo> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int DUANJUID_FIELD_NUMBER = 1;
    private java.lang.Object duanjuId_;
    public boolean hasDuanjuId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getDuanjuId() {
      java.lang.Object ref = duanjuId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          duanjuId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDuanjuIdBytes() {
      java.lang.Object ref = duanjuId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        duanjuId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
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

    public static final int COVERIMAGEURL_FIELD_NUMBER = 3;
    private java.lang.Object coverImageUrl_;
    public boolean hasCoverImageUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getCoverImageUrl() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          coverImageUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCoverImageUrlBytes() {
      java.lang.Object ref = coverImageUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        coverImageUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DESC_FIELD_NUMBER = 4;
    private java.lang.Object desc_;
    public boolean hasDesc() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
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

    public static final int TOTAL_FIELD_NUMBER = 5;
    private int total_;
    public boolean hasTotal() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getTotal() {
      return total_;
    }

    public static final int UPDATESTATUS_FIELD_NUMBER = 6;
    private java.lang.Object updateStatus_;
    public boolean hasUpdateStatus() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getUpdateStatus() {
      java.lang.Object ref = updateStatus_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          updateStatus_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUpdateStatusBytes() {
      java.lang.Object ref = updateStatus_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        updateStatus_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int UPDATEAT_FIELD_NUMBER = 7;
    private long updateAt_;
    public boolean hasUpdateAt() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public long getUpdateAt() {
      return updateAt_;
    }

    public static final int SOURCE_FIELD_NUMBER = 8;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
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

    public static final int CURRENTEPISODE_FIELD_NUMBER = 9;
    private DuanjuEpisode currentEpisode_;
    public boolean hasCurrentEpisode() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public DuanjuEpisode getCurrentEpisode() {
      return currentEpisode_;
    }
    public DuanjuEpisodeOrBuilder getCurrentEpisodeOrBuilder() {
      return currentEpisode_;
    }

    public static final int EPISODELIST_FIELD_NUMBER = 10;
    private java.util.List<DuanjuEpisode> episodeList_;
    public java.util.List<DuanjuEpisode> getEpisodeListList() {
      return episodeList_;
    }
    public java.util.List<? extends DuanjuEpisodeOrBuilder> 
        getEpisodeListOrBuilderList() {
      return episodeList_;
    }
    public int getEpisodeListCount() {
      return episodeList_.size();
    }
    public DuanjuEpisode getEpisodeList(int index) {
      return episodeList_.get(index);
    }
    public DuanjuEpisodeOrBuilder getEpisodeListOrBuilder(
        int index) {
      return episodeList_.get(index);
    }

    public static final int REWARDEDTYPE_FIELD_NUMBER = 11;
    private com.google.protobuf.LazyStringList rewardedType_;
    public com.google.protobuf.ProtocolStringList
        getRewardedTypeList() {
      return rewardedType_;
    }
    public int getRewardedTypeCount() {
      return rewardedType_.size();
    }
    public java.lang.String getRewardedType(int index) {
      return rewardedType_.get(index);
    }
    public com.google.protobuf.ByteString
        getRewardedTypeBytes(int index) {
      return rewardedType_.getByteString(index);
    }

    public static final int PRELOADADCOUNT_FIELD_NUMBER = 12;
    private int preloadAdCount_;
    public boolean hasPreloadAdCount() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getPreloadAdCount() {
      return preloadAdCount_;
    }

    public static final int ADPOSITIONS_FIELD_NUMBER = 13;
    private java.lang.Object adPositions_;
    public boolean hasAdPositions() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getAdPositions() {
      java.lang.Object ref = adPositions_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adPositions_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAdPositionsBytes() {
      java.lang.Object ref = adPositions_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        adPositions_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BURIEDCATEGORYNAME_FIELD_NUMBER = 14;
    private java.lang.Object buriedCategoryName_;
    public boolean hasBuriedCategoryName() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getBuriedCategoryName() {
      java.lang.Object ref = buriedCategoryName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          buriedCategoryName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBuriedCategoryNameBytes() {
      java.lang.Object ref = buriedCategoryName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        buriedCategoryName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DUANJUTYPE_FIELD_NUMBER = 15;
    private int duanjuType_;
    public boolean hasDuanjuType() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public int getDuanjuType() {
      return duanjuType_;
    }

    public static final int JUMPURL_FIELD_NUMBER = 16;
    private java.lang.Object jumpUrl_;
    public boolean hasJumpUrl() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getJumpUrl() {
      java.lang.Object ref = jumpUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          jumpUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getJumpUrlBytes() {
      java.lang.Object ref = jumpUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        jumpUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TAG_FIELD_NUMBER = 17;
    private java.lang.Object tag_;
    public boolean hasTag() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getTag() {
      java.lang.Object ref = tag_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tag_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTagBytes() {
      java.lang.Object ref = tag_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        tag_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTRANKID_FIELD_NUMBER = 18;
    private java.lang.Object contentRankID_;
    public boolean hasContentRankID() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getContentRankID() {
      java.lang.Object ref = contentRankID_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentRankID_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentRankIDBytes() {
      java.lang.Object ref = contentRankID_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contentRankID_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTRANKPOS_FIELD_NUMBER = 19;
    private java.lang.Object contentRankPos_;
    public boolean hasContentRankPos() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public java.lang.String getContentRankPos() {
      java.lang.Object ref = contentRankPos_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentRankPos_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentRankPosBytes() {
      java.lang.Object ref = contentRankPos_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contentRankPos_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CATEGORIES_FIELD_NUMBER = 20;
    private com.google.protobuf.LazyStringList categories_;
    public com.google.protobuf.ProtocolStringList
        getCategoriesList() {
      return categories_;
    }
    public int getCategoriesCount() {
      return categories_.size();
    }
    public java.lang.String getCategories(int index) {
      return categories_.get(index);
    }
    public com.google.protobuf.ByteString
        getCategoriesBytes(int index) {
      return categories_.getByteString(index);
    }

    public static final int JUMPTAGS_FIELD_NUMBER = 21;
    private java.util.List<JumpTag> jumpTags_;
    public java.util.List<JumpTag> getJumpTagsList() {
      return jumpTags_;
    }
    public java.util.List<? extends JumpTagOrBuilder> 
        getJumpTagsOrBuilderList() {
      return jumpTags_;
    }
    public int getJumpTagsCount() {
      return jumpTags_.size();
    }
    public JumpTag getJumpTags(int index) {
      return jumpTags_.get(index);
    }
    public JumpTagOrBuilder getJumpTagsOrBuilder(
        int index) {
      return jumpTags_.get(index);
    }

    public static final int QUALIFICATION_FIELD_NUMBER = 22;
    private java.lang.Object qualification_;
    public boolean hasQualification() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public java.lang.String getQualification() {
      java.lang.Object ref = qualification_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          qualification_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getQualificationBytes() {
      java.lang.Object ref = qualification_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        qualification_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIDEOMATERIALTYPE_FIELD_NUMBER = 23;
    private int videoMaterialType_;
    public boolean hasVideoMaterialType() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public int getVideoMaterialType() {
      return videoMaterialType_;
    }

    public static final int CURRENTMATERIAL_FIELD_NUMBER = 24;
    private DuanjuMaterial currentMaterial_;
    public boolean hasCurrentMaterial() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public DuanjuMaterial getCurrentMaterial() {
      return currentMaterial_;
    }
    public DuanjuMaterialOrBuilder getCurrentMaterialOrBuilder() {
      return currentMaterial_;
    }

    public static final int DPSELECTION_FIELD_NUMBER = 25;
    private DpSelection dpSelection_;
    public boolean hasDpSelection() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public DpSelection getDpSelection() {
      return dpSelection_;
    }
    public DpSelectionOrBuilder getDpSelectionOrBuilder() {
      return dpSelection_;
    }

    public static final int DRAMAUUID_FIELD_NUMBER = 26;
    private int dramaUuid_;
    public boolean hasDramaUuid() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public int getDramaUuid() {
      return dramaUuid_;
    }

    public static final int TRANSPARENTALGORITHM_FIELD_NUMBER = 27;
    private java.lang.Object transparentAlgorithm_;
    public boolean hasTransparentAlgorithm() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public java.lang.String getTransparentAlgorithm() {
      java.lang.Object ref = transparentAlgorithm_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          transparentAlgorithm_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTransparentAlgorithmBytes() {
      java.lang.Object ref = transparentAlgorithm_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        transparentAlgorithm_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RECOMMENDDUANJUINFO_FIELD_NUMBER = 28;
    private RecommendDuanju recommendDuanjuInfo_;
    public boolean hasRecommendDuanjuInfo() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public RecommendDuanju getRecommendDuanjuInfo() {
      return recommendDuanjuInfo_;
    }
    public RecommendDuanjuOrBuilder getRecommendDuanjuInfoOrBuilder() {
      return recommendDuanjuInfo_;
    }

    private void initFields() {
      duanjuId_ = "";
      title_ = "";
      coverImageUrl_ = "";
      desc_ = "";
      total_ = 0;
      updateStatus_ = "";
      updateAt_ = 0L;
      source_ = "";
      currentEpisode_ = DuanjuEpisode.getDefaultInstance();
      episodeList_ = java.util.Collections.emptyList();
      rewardedType_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      preloadAdCount_ = 0;
      adPositions_ = "";
      buriedCategoryName_ = "";
      duanjuType_ = 0;
      jumpUrl_ = "";
      tag_ = "";
      contentRankID_ = "";
      contentRankPos_ = "";
      categories_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      jumpTags_ = java.util.Collections.emptyList();
      qualification_ = "";
      videoMaterialType_ = 0;
      currentMaterial_ = DuanjuMaterial.getDefaultInstance();
      dpSelection_ = DpSelection.getDefaultInstance();
      dramaUuid_ = 0;
      transparentAlgorithm_ = "";
      recommendDuanjuInfo_ = RecommendDuanju.getDefaultInstance();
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
        output.writeBytes(1, getDuanjuIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getDescBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, total_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getUpdateStatusBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt64(7, updateAt_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getSourceBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(9, currentEpisode_);
      }
      for (int i = 0; i < episodeList_.size(); i++) {
        output.writeMessage(10, episodeList_.get(i));
      }
      for (int i = 0; i < rewardedType_.size(); i++) {
        output.writeBytes(11, rewardedType_.getByteString(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(12, preloadAdCount_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(13, getAdPositionsBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(14, getBuriedCategoryNameBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(15, duanjuType_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(16, getJumpUrlBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(17, getTagBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(18, getContentRankIDBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(19, getContentRankPosBytes());
      }
      for (int i = 0; i < categories_.size(); i++) {
        output.writeBytes(20, categories_.getByteString(i));
      }
      for (int i = 0; i < jumpTags_.size(); i++) {
        output.writeMessage(21, jumpTags_.get(i));
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(22, getQualificationBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt32(23, videoMaterialType_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeMessage(24, currentMaterial_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeMessage(25, dpSelection_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeInt32(26, dramaUuid_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(27, getTransparentAlgorithmBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeMessage(28, recommendDuanjuInfo_);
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
          .computeBytesSize(1, getDuanjuIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getCoverImageUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getDescBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, total_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getUpdateStatusBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(7, updateAt_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getSourceBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, currentEpisode_);
      }
      for (int i = 0; i < episodeList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, episodeList_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < rewardedType_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(rewardedType_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(11) * getRewardedTypeList().size();
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, preloadAdCount_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getAdPositionsBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getBuriedCategoryNameBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, duanjuType_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getJumpUrlBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(17, getTagBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(18, getContentRankIDBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(19, getContentRankPosBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < categories_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(categories_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(20) * getCategoriesList().size();
      }
      for (int i = 0; i < jumpTags_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(21, jumpTags_.get(i));
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(22, getQualificationBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(23, videoMaterialType_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(24, currentMaterial_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(25, dpSelection_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(26, dramaUuid_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(27, getTransparentAlgorithmBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(28, recommendDuanjuInfo_);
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

    public static DuanjuVo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuVo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuVo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuVo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuVo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuVo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DuanjuVo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DuanjuVo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DuanjuVo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuVo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DuanjuVo prototype) {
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
        DuanjuVoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanju.internal_static_common_DuanjuVo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanju.internal_static_common_DuanjuVo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DuanjuVo.class, DuanjuVo.Builder.class);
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
          getCurrentEpisodeFieldBuilder();
          getEpisodeListFieldBuilder();
          getJumpTagsFieldBuilder();
          getCurrentMaterialFieldBuilder();
          getDpSelectionFieldBuilder();
          getRecommendDuanjuInfoFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        duanjuId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        coverImageUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        desc_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        total_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        updateStatus_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        updateAt_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000040);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        if (currentEpisodeBuilder_ == null) {
          currentEpisode_ = DuanjuEpisode.getDefaultInstance();
        } else {
          currentEpisodeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        if (episodeListBuilder_ == null) {
          episodeList_ = java.util.Collections.emptyList();
        } else {
          episodeListBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        rewardedType_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000400);
        preloadAdCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        adPositions_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        buriedCategoryName_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        duanjuType_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        jumpUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        tag_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        contentRankID_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        contentRankPos_ = "";
        bitField0_ = (bitField0_ & ~0x00040000);
        categories_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00080000);
        if (jumpTagsBuilder_ == null) {
          jumpTags_ = java.util.Collections.emptyList();
        } else {
          jumpTagsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00100000);
        qualification_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        videoMaterialType_ = 0;
        bitField0_ = (bitField0_ & ~0x00400000);
        if (currentMaterialBuilder_ == null) {
          currentMaterial_ = DuanjuMaterial.getDefaultInstance();
        } else {
          currentMaterialBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00800000);
        if (dpSelectionBuilder_ == null) {
          dpSelection_ = DpSelection.getDefaultInstance();
        } else {
          dpSelectionBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x01000000);
        dramaUuid_ = 0;
        bitField0_ = (bitField0_ & ~0x02000000);
        transparentAlgorithm_ = "";
        bitField0_ = (bitField0_ & ~0x04000000);
        if (recommendDuanjuInfoBuilder_ == null) {
          recommendDuanjuInfo_ = RecommendDuanju.getDefaultInstance();
        } else {
          recommendDuanjuInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x08000000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanju.internal_static_common_DuanjuVo_descriptor;
      }

      public DuanjuVo getDefaultInstanceForType() {
        return DuanjuVo.getDefaultInstance();
      }

      public DuanjuVo build() {
        DuanjuVo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DuanjuVo buildPartial() {
        DuanjuVo result = new DuanjuVo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.duanjuId_ = duanjuId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.coverImageUrl_ = coverImageUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.desc_ = desc_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.total_ = total_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.updateStatus_ = updateStatus_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.updateAt_ = updateAt_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        if (currentEpisodeBuilder_ == null) {
          result.currentEpisode_ = currentEpisode_;
        } else {
          result.currentEpisode_ = currentEpisodeBuilder_.build();
        }
        if (episodeListBuilder_ == null) {
          if (((bitField0_ & 0x00000200) == 0x00000200)) {
            episodeList_ = java.util.Collections.unmodifiableList(episodeList_);
            bitField0_ = (bitField0_ & ~0x00000200);
          }
          result.episodeList_ = episodeList_;
        } else {
          result.episodeList_ = episodeListBuilder_.build();
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
          rewardedType_ = rewardedType_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000400);
        }
        result.rewardedType_ = rewardedType_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000200;
        }
        result.preloadAdCount_ = preloadAdCount_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000400;
        }
        result.adPositions_ = adPositions_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.buriedCategoryName_ = buriedCategoryName_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.duanjuType_ = duanjuType_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.jumpUrl_ = jumpUrl_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.tag_ = tag_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.contentRankID_ = contentRankID_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.contentRankPos_ = contentRankPos_;
        if (((bitField0_ & 0x00080000) == 0x00080000)) {
          categories_ = categories_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00080000);
        }
        result.categories_ = categories_;
        if (jumpTagsBuilder_ == null) {
          if (((bitField0_ & 0x00100000) == 0x00100000)) {
            jumpTags_ = java.util.Collections.unmodifiableList(jumpTags_);
            bitField0_ = (bitField0_ & ~0x00100000);
          }
          result.jumpTags_ = jumpTags_;
        } else {
          result.jumpTags_ = jumpTagsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.qualification_ = qualification_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.videoMaterialType_ = videoMaterialType_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00080000;
        }
        if (currentMaterialBuilder_ == null) {
          result.currentMaterial_ = currentMaterial_;
        } else {
          result.currentMaterial_ = currentMaterialBuilder_.build();
        }
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x00100000;
        }
        if (dpSelectionBuilder_ == null) {
          result.dpSelection_ = dpSelection_;
        } else {
          result.dpSelection_ = dpSelectionBuilder_.build();
        }
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.dramaUuid_ = dramaUuid_;
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.transparentAlgorithm_ = transparentAlgorithm_;
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x00800000;
        }
        if (recommendDuanjuInfoBuilder_ == null) {
          result.recommendDuanjuInfo_ = recommendDuanjuInfo_;
        } else {
          result.recommendDuanjuInfo_ = recommendDuanjuInfoBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DuanjuVo) {
          return mergeFrom((DuanjuVo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DuanjuVo other) {
        if (other == DuanjuVo.getDefaultInstance()) return this;
        if (other.hasDuanjuId()) {
          bitField0_ |= 0x00000001;
          duanjuId_ = other.duanjuId_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000002;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasCoverImageUrl()) {
          bitField0_ |= 0x00000004;
          coverImageUrl_ = other.coverImageUrl_;
          onChanged();
        }
        if (other.hasDesc()) {
          bitField0_ |= 0x00000008;
          desc_ = other.desc_;
          onChanged();
        }
        if (other.hasTotal()) {
          setTotal(other.getTotal());
        }
        if (other.hasUpdateStatus()) {
          bitField0_ |= 0x00000020;
          updateStatus_ = other.updateStatus_;
          onChanged();
        }
        if (other.hasUpdateAt()) {
          setUpdateAt(other.getUpdateAt());
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000080;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasCurrentEpisode()) {
          mergeCurrentEpisode(other.getCurrentEpisode());
        }
        if (episodeListBuilder_ == null) {
          if (!other.episodeList_.isEmpty()) {
            if (episodeList_.isEmpty()) {
              episodeList_ = other.episodeList_;
              bitField0_ = (bitField0_ & ~0x00000200);
            } else {
              ensureEpisodeListIsMutable();
              episodeList_.addAll(other.episodeList_);
            }
            onChanged();
          }
        } else {
          if (!other.episodeList_.isEmpty()) {
            if (episodeListBuilder_.isEmpty()) {
              episodeListBuilder_.dispose();
              episodeListBuilder_ = null;
              episodeList_ = other.episodeList_;
              bitField0_ = (bitField0_ & ~0x00000200);
              episodeListBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getEpisodeListFieldBuilder() : null;
            } else {
              episodeListBuilder_.addAllMessages(other.episodeList_);
            }
          }
        }
        if (!other.rewardedType_.isEmpty()) {
          if (rewardedType_.isEmpty()) {
            rewardedType_ = other.rewardedType_;
            bitField0_ = (bitField0_ & ~0x00000400);
          } else {
            ensureRewardedTypeIsMutable();
            rewardedType_.addAll(other.rewardedType_);
          }
          onChanged();
        }
        if (other.hasPreloadAdCount()) {
          setPreloadAdCount(other.getPreloadAdCount());
        }
        if (other.hasAdPositions()) {
          bitField0_ |= 0x00001000;
          adPositions_ = other.adPositions_;
          onChanged();
        }
        if (other.hasBuriedCategoryName()) {
          bitField0_ |= 0x00002000;
          buriedCategoryName_ = other.buriedCategoryName_;
          onChanged();
        }
        if (other.hasDuanjuType()) {
          setDuanjuType(other.getDuanjuType());
        }
        if (other.hasJumpUrl()) {
          bitField0_ |= 0x00008000;
          jumpUrl_ = other.jumpUrl_;
          onChanged();
        }
        if (other.hasTag()) {
          bitField0_ |= 0x00010000;
          tag_ = other.tag_;
          onChanged();
        }
        if (other.hasContentRankID()) {
          bitField0_ |= 0x00020000;
          contentRankID_ = other.contentRankID_;
          onChanged();
        }
        if (other.hasContentRankPos()) {
          bitField0_ |= 0x00040000;
          contentRankPos_ = other.contentRankPos_;
          onChanged();
        }
        if (!other.categories_.isEmpty()) {
          if (categories_.isEmpty()) {
            categories_ = other.categories_;
            bitField0_ = (bitField0_ & ~0x00080000);
          } else {
            ensureCategoriesIsMutable();
            categories_.addAll(other.categories_);
          }
          onChanged();
        }
        if (jumpTagsBuilder_ == null) {
          if (!other.jumpTags_.isEmpty()) {
            if (jumpTags_.isEmpty()) {
              jumpTags_ = other.jumpTags_;
              bitField0_ = (bitField0_ & ~0x00100000);
            } else {
              ensureJumpTagsIsMutable();
              jumpTags_.addAll(other.jumpTags_);
            }
            onChanged();
          }
        } else {
          if (!other.jumpTags_.isEmpty()) {
            if (jumpTagsBuilder_.isEmpty()) {
              jumpTagsBuilder_.dispose();
              jumpTagsBuilder_ = null;
              jumpTags_ = other.jumpTags_;
              bitField0_ = (bitField0_ & ~0x00100000);
              jumpTagsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getJumpTagsFieldBuilder() : null;
            } else {
              jumpTagsBuilder_.addAllMessages(other.jumpTags_);
            }
          }
        }
        if (other.hasQualification()) {
          bitField0_ |= 0x00200000;
          qualification_ = other.qualification_;
          onChanged();
        }
        if (other.hasVideoMaterialType()) {
          setVideoMaterialType(other.getVideoMaterialType());
        }
        if (other.hasCurrentMaterial()) {
          mergeCurrentMaterial(other.getCurrentMaterial());
        }
        if (other.hasDpSelection()) {
          mergeDpSelection(other.getDpSelection());
        }
        if (other.hasDramaUuid()) {
          setDramaUuid(other.getDramaUuid());
        }
        if (other.hasTransparentAlgorithm()) {
          bitField0_ |= 0x04000000;
          transparentAlgorithm_ = other.transparentAlgorithm_;
          onChanged();
        }
        if (other.hasRecommendDuanjuInfo()) {
          mergeRecommendDuanjuInfo(other.getRecommendDuanjuInfo());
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
        DuanjuVo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DuanjuVo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object duanjuId_ = "";
      public boolean hasDuanjuId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getDuanjuId() {
        java.lang.Object ref = duanjuId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            duanjuId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDuanjuIdBytes() {
        java.lang.Object ref = duanjuId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          duanjuId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDuanjuId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        duanjuId_ = value;
        onChanged();
        return this;
      }
      public Builder clearDuanjuId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        duanjuId_ = getDefaultInstance().getDuanjuId();
        onChanged();
        return this;
      }
      public Builder setDuanjuIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        duanjuId_ = value;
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

      private java.lang.Object coverImageUrl_ = "";
      public boolean hasCoverImageUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getCoverImageUrl() {
        java.lang.Object ref = coverImageUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            coverImageUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCoverImageUrlBytes() {
        java.lang.Object ref = coverImageUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          coverImageUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCoverImageUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearCoverImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        coverImageUrl_ = getDefaultInstance().getCoverImageUrl();
        onChanged();
        return this;
      }
      public Builder setCoverImageUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        coverImageUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object desc_ = "";
      public boolean hasDesc() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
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
  bitField0_ |= 0x00000008;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDesc() {
        bitField0_ = (bitField0_ & ~0x00000008);
        desc_ = getDefaultInstance().getDesc();
        onChanged();
        return this;
      }
      public Builder setDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        desc_ = value;
        onChanged();
        return this;
      }

      private int total_ ;
      public boolean hasTotal() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getTotal() {
        return total_;
      }
      public Builder setTotal(int value) {
        bitField0_ |= 0x00000010;
        total_ = value;
        onChanged();
        return this;
      }
      public Builder clearTotal() {
        bitField0_ = (bitField0_ & ~0x00000010);
        total_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object updateStatus_ = "";
      public boolean hasUpdateStatus() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getUpdateStatus() {
        java.lang.Object ref = updateStatus_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            updateStatus_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUpdateStatusBytes() {
        java.lang.Object ref = updateStatus_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          updateStatus_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUpdateStatus(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        updateStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpdateStatus() {
        bitField0_ = (bitField0_ & ~0x00000020);
        updateStatus_ = getDefaultInstance().getUpdateStatus();
        onChanged();
        return this;
      }
      public Builder setUpdateStatusBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        updateStatus_ = value;
        onChanged();
        return this;
      }

      private long updateAt_ ;
      public boolean hasUpdateAt() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public long getUpdateAt() {
        return updateAt_;
      }
      public Builder setUpdateAt(long value) {
        bitField0_ |= 0x00000040;
        updateAt_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpdateAt() {
        bitField0_ = (bitField0_ & ~0x00000040);
        updateAt_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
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
  bitField0_ |= 0x00000080;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000080);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        source_ = value;
        onChanged();
        return this;
      }

      private DuanjuEpisode currentEpisode_ = DuanjuEpisode.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          DuanjuEpisode, DuanjuEpisode.Builder, DuanjuEpisodeOrBuilder> currentEpisodeBuilder_;
      public boolean hasCurrentEpisode() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public DuanjuEpisode getCurrentEpisode() {
        if (currentEpisodeBuilder_ == null) {
          return currentEpisode_;
        } else {
          return currentEpisodeBuilder_.getMessage();
        }
      }
      public Builder setCurrentEpisode(DuanjuEpisode value) {
        if (currentEpisodeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          currentEpisode_ = value;
          onChanged();
        } else {
          currentEpisodeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder setCurrentEpisode(
          DuanjuEpisode.Builder builderForValue) {
        if (currentEpisodeBuilder_ == null) {
          currentEpisode_ = builderForValue.build();
          onChanged();
        } else {
          currentEpisodeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder mergeCurrentEpisode(DuanjuEpisode value) {
        if (currentEpisodeBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              currentEpisode_ != DuanjuEpisode.getDefaultInstance()) {
            currentEpisode_ =
              DuanjuEpisode.newBuilder(currentEpisode_).mergeFrom(value).buildPartial();
          } else {
            currentEpisode_ = value;
          }
          onChanged();
        } else {
          currentEpisodeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder clearCurrentEpisode() {
        if (currentEpisodeBuilder_ == null) {
          currentEpisode_ = DuanjuEpisode.getDefaultInstance();
          onChanged();
        } else {
          currentEpisodeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      public DuanjuEpisode.Builder getCurrentEpisodeBuilder() {
        bitField0_ |= 0x00000100;
        onChanged();
        return getCurrentEpisodeFieldBuilder().getBuilder();
      }
      public DuanjuEpisodeOrBuilder getCurrentEpisodeOrBuilder() {
        if (currentEpisodeBuilder_ != null) {
          return currentEpisodeBuilder_.getMessageOrBuilder();
        } else {
          return currentEpisode_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          DuanjuEpisode, DuanjuEpisode.Builder, DuanjuEpisodeOrBuilder> 
          getCurrentEpisodeFieldBuilder() {
        if (currentEpisodeBuilder_ == null) {
          currentEpisodeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              DuanjuEpisode, DuanjuEpisode.Builder, DuanjuEpisodeOrBuilder>(
                  getCurrentEpisode(),
                  getParentForChildren(),
                  isClean());
          currentEpisode_ = null;
        }
        return currentEpisodeBuilder_;
      }

      private java.util.List<DuanjuEpisode> episodeList_ =
        java.util.Collections.emptyList();
      private void ensureEpisodeListIsMutable() {
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
          episodeList_ = new java.util.ArrayList<DuanjuEpisode>(episodeList_);
          bitField0_ |= 0x00000200;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          DuanjuEpisode, DuanjuEpisode.Builder, DuanjuEpisodeOrBuilder> episodeListBuilder_;

      public java.util.List<DuanjuEpisode> getEpisodeListList() {
        if (episodeListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(episodeList_);
        } else {
          return episodeListBuilder_.getMessageList();
        }
      }
      public int getEpisodeListCount() {
        if (episodeListBuilder_ == null) {
          return episodeList_.size();
        } else {
          return episodeListBuilder_.getCount();
        }
      }
      public DuanjuEpisode getEpisodeList(int index) {
        if (episodeListBuilder_ == null) {
          return episodeList_.get(index);
        } else {
          return episodeListBuilder_.getMessage(index);
        }
      }
      public Builder setEpisodeList(
          int index, DuanjuEpisode value) {
        if (episodeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEpisodeListIsMutable();
          episodeList_.set(index, value);
          onChanged();
        } else {
          episodeListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setEpisodeList(
          int index, DuanjuEpisode.Builder builderForValue) {
        if (episodeListBuilder_ == null) {
          ensureEpisodeListIsMutable();
          episodeList_.set(index, builderForValue.build());
          onChanged();
        } else {
          episodeListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addEpisodeList(DuanjuEpisode value) {
        if (episodeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEpisodeListIsMutable();
          episodeList_.add(value);
          onChanged();
        } else {
          episodeListBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addEpisodeList(
          int index, DuanjuEpisode value) {
        if (episodeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEpisodeListIsMutable();
          episodeList_.add(index, value);
          onChanged();
        } else {
          episodeListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addEpisodeList(
          DuanjuEpisode.Builder builderForValue) {
        if (episodeListBuilder_ == null) {
          ensureEpisodeListIsMutable();
          episodeList_.add(builderForValue.build());
          onChanged();
        } else {
          episodeListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addEpisodeList(
          int index, DuanjuEpisode.Builder builderForValue) {
        if (episodeListBuilder_ == null) {
          ensureEpisodeListIsMutable();
          episodeList_.add(index, builderForValue.build());
          onChanged();
        } else {
          episodeListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllEpisodeList(
          java.lang.Iterable<? extends DuanjuEpisode> values) {
        if (episodeListBuilder_ == null) {
          ensureEpisodeListIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, episodeList_);
          onChanged();
        } else {
          episodeListBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearEpisodeList() {
        if (episodeListBuilder_ == null) {
          episodeList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000200);
          onChanged();
        } else {
          episodeListBuilder_.clear();
        }
        return this;
      }
      public Builder removeEpisodeList(int index) {
        if (episodeListBuilder_ == null) {
          ensureEpisodeListIsMutable();
          episodeList_.remove(index);
          onChanged();
        } else {
          episodeListBuilder_.remove(index);
        }
        return this;
      }
      public DuanjuEpisode.Builder getEpisodeListBuilder(
          int index) {
        return getEpisodeListFieldBuilder().getBuilder(index);
      }
      public DuanjuEpisodeOrBuilder getEpisodeListOrBuilder(
          int index) {
        if (episodeListBuilder_ == null) {
          return episodeList_.get(index);  } else {
          return episodeListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends DuanjuEpisodeOrBuilder> 
           getEpisodeListOrBuilderList() {
        if (episodeListBuilder_ != null) {
          return episodeListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(episodeList_);
        }
      }
      public DuanjuEpisode.Builder addEpisodeListBuilder() {
        return getEpisodeListFieldBuilder().addBuilder(
            DuanjuEpisode.getDefaultInstance());
      }
      public DuanjuEpisode.Builder addEpisodeListBuilder(
          int index) {
        return getEpisodeListFieldBuilder().addBuilder(
            index, DuanjuEpisode.getDefaultInstance());
      }
      public java.util.List<DuanjuEpisode.Builder> 
           getEpisodeListBuilderList() {
        return getEpisodeListFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          DuanjuEpisode, DuanjuEpisode.Builder, DuanjuEpisodeOrBuilder> 
          getEpisodeListFieldBuilder() {
        if (episodeListBuilder_ == null) {
          episodeListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              DuanjuEpisode, DuanjuEpisode.Builder, DuanjuEpisodeOrBuilder>(
                  episodeList_,
                  ((bitField0_ & 0x00000200) == 0x00000200),
                  getParentForChildren(),
                  isClean());
          episodeList_ = null;
        }
        return episodeListBuilder_;
      }

      private com.google.protobuf.LazyStringList rewardedType_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureRewardedTypeIsMutable() {
        if (!((bitField0_ & 0x00000400) == 0x00000400)) {
          rewardedType_ = new com.google.protobuf.LazyStringArrayList(rewardedType_);
          bitField0_ |= 0x00000400;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getRewardedTypeList() {
        return rewardedType_.getUnmodifiableView();
      }
      public int getRewardedTypeCount() {
        return rewardedType_.size();
      }
      public java.lang.String getRewardedType(int index) {
        return rewardedType_.get(index);
      }
      public com.google.protobuf.ByteString
          getRewardedTypeBytes(int index) {
        return rewardedType_.getByteString(index);
      }
      public Builder setRewardedType(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureRewardedTypeIsMutable();
        rewardedType_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addRewardedType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureRewardedTypeIsMutable();
        rewardedType_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllRewardedType(
          java.lang.Iterable<java.lang.String> values) {
        ensureRewardedTypeIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, rewardedType_);
        onChanged();
        return this;
      }
      public Builder clearRewardedType() {
        rewardedType_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }
      public Builder addRewardedTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureRewardedTypeIsMutable();
        rewardedType_.add(value);
        onChanged();
        return this;
      }

      private int preloadAdCount_ ;
      public boolean hasPreloadAdCount() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public int getPreloadAdCount() {
        return preloadAdCount_;
      }
      public Builder setPreloadAdCount(int value) {
        bitField0_ |= 0x00000800;
        preloadAdCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearPreloadAdCount() {
        bitField0_ = (bitField0_ & ~0x00000800);
        preloadAdCount_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object adPositions_ = "";
      public boolean hasAdPositions() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getAdPositions() {
        java.lang.Object ref = adPositions_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            adPositions_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAdPositionsBytes() {
        java.lang.Object ref = adPositions_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          adPositions_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAdPositions(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        adPositions_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdPositions() {
        bitField0_ = (bitField0_ & ~0x00001000);
        adPositions_ = getDefaultInstance().getAdPositions();
        onChanged();
        return this;
      }
      public Builder setAdPositionsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        adPositions_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object buriedCategoryName_ = "";
      public boolean hasBuriedCategoryName() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public java.lang.String getBuriedCategoryName() {
        java.lang.Object ref = buriedCategoryName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            buriedCategoryName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBuriedCategoryNameBytes() {
        java.lang.Object ref = buriedCategoryName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          buriedCategoryName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBuriedCategoryName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        buriedCategoryName_ = value;
        onChanged();
        return this;
      }
      public Builder clearBuriedCategoryName() {
        bitField0_ = (bitField0_ & ~0x00002000);
        buriedCategoryName_ = getDefaultInstance().getBuriedCategoryName();
        onChanged();
        return this;
      }
      public Builder setBuriedCategoryNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        buriedCategoryName_ = value;
        onChanged();
        return this;
      }

      private int duanjuType_ ;
      public boolean hasDuanjuType() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public int getDuanjuType() {
        return duanjuType_;
      }
      public Builder setDuanjuType(int value) {
        bitField0_ |= 0x00004000;
        duanjuType_ = value;
        onChanged();
        return this;
      }
      public Builder clearDuanjuType() {
        bitField0_ = (bitField0_ & ~0x00004000);
        duanjuType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object jumpUrl_ = "";
      public boolean hasJumpUrl() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getJumpUrl() {
        java.lang.Object ref = jumpUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            jumpUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getJumpUrlBytes() {
        java.lang.Object ref = jumpUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          jumpUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setJumpUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        jumpUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpUrl() {
        bitField0_ = (bitField0_ & ~0x00008000);
        jumpUrl_ = getDefaultInstance().getJumpUrl();
        onChanged();
        return this;
      }
      public Builder setJumpUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        jumpUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object tag_ = "";
      public boolean hasTag() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public java.lang.String getTag() {
        java.lang.Object ref = tag_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            tag_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTagBytes() {
        java.lang.Object ref = tag_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          tag_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTag(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        tag_ = value;
        onChanged();
        return this;
      }
      public Builder clearTag() {
        bitField0_ = (bitField0_ & ~0x00010000);
        tag_ = getDefaultInstance().getTag();
        onChanged();
        return this;
      }
      public Builder setTagBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        tag_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object contentRankID_ = "";
      public boolean hasContentRankID() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public java.lang.String getContentRankID() {
        java.lang.Object ref = contentRankID_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            contentRankID_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentRankIDBytes() {
        java.lang.Object ref = contentRankID_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contentRankID_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContentRankID(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        contentRankID_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentRankID() {
        bitField0_ = (bitField0_ & ~0x00020000);
        contentRankID_ = getDefaultInstance().getContentRankID();
        onChanged();
        return this;
      }
      public Builder setContentRankIDBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        contentRankID_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object contentRankPos_ = "";
      public boolean hasContentRankPos() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public java.lang.String getContentRankPos() {
        java.lang.Object ref = contentRankPos_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            contentRankPos_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentRankPosBytes() {
        java.lang.Object ref = contentRankPos_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contentRankPos_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContentRankPos(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00040000;
        contentRankPos_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentRankPos() {
        bitField0_ = (bitField0_ & ~0x00040000);
        contentRankPos_ = getDefaultInstance().getContentRankPos();
        onChanged();
        return this;
      }
      public Builder setContentRankPosBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00040000;
        contentRankPos_ = value;
        onChanged();
        return this;
      }

      private com.google.protobuf.LazyStringList categories_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureCategoriesIsMutable() {
        if (!((bitField0_ & 0x00080000) == 0x00080000)) {
          categories_ = new com.google.protobuf.LazyStringArrayList(categories_);
          bitField0_ |= 0x00080000;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getCategoriesList() {
        return categories_.getUnmodifiableView();
      }
      public int getCategoriesCount() {
        return categories_.size();
      }
      public java.lang.String getCategories(int index) {
        return categories_.get(index);
      }
      public com.google.protobuf.ByteString
          getCategoriesBytes(int index) {
        return categories_.getByteString(index);
      }
      public Builder setCategories(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCategoriesIsMutable();
        categories_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addCategories(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCategoriesIsMutable();
        categories_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllCategories(
          java.lang.Iterable<java.lang.String> values) {
        ensureCategoriesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, categories_);
        onChanged();
        return this;
      }
      public Builder clearCategories() {
        categories_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00080000);
        onChanged();
        return this;
      }
      public Builder addCategoriesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCategoriesIsMutable();
        categories_.add(value);
        onChanged();
        return this;
      }

      private java.util.List<JumpTag> jumpTags_ =
        java.util.Collections.emptyList();
      private void ensureJumpTagsIsMutable() {
        if (!((bitField0_ & 0x00100000) == 0x00100000)) {
          jumpTags_ = new java.util.ArrayList<JumpTag>(jumpTags_);
          bitField0_ |= 0x00100000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          JumpTag, JumpTag.Builder, JumpTagOrBuilder> jumpTagsBuilder_;

      public java.util.List<JumpTag> getJumpTagsList() {
        if (jumpTagsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(jumpTags_);
        } else {
          return jumpTagsBuilder_.getMessageList();
        }
      }
      public int getJumpTagsCount() {
        if (jumpTagsBuilder_ == null) {
          return jumpTags_.size();
        } else {
          return jumpTagsBuilder_.getCount();
        }
      }
      public JumpTag getJumpTags(int index) {
        if (jumpTagsBuilder_ == null) {
          return jumpTags_.get(index);
        } else {
          return jumpTagsBuilder_.getMessage(index);
        }
      }
      public Builder setJumpTags(
          int index, JumpTag value) {
        if (jumpTagsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureJumpTagsIsMutable();
          jumpTags_.set(index, value);
          onChanged();
        } else {
          jumpTagsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setJumpTags(
          int index, JumpTag.Builder builderForValue) {
        if (jumpTagsBuilder_ == null) {
          ensureJumpTagsIsMutable();
          jumpTags_.set(index, builderForValue.build());
          onChanged();
        } else {
          jumpTagsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addJumpTags(JumpTag value) {
        if (jumpTagsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureJumpTagsIsMutable();
          jumpTags_.add(value);
          onChanged();
        } else {
          jumpTagsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addJumpTags(
          int index, JumpTag value) {
        if (jumpTagsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureJumpTagsIsMutable();
          jumpTags_.add(index, value);
          onChanged();
        } else {
          jumpTagsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addJumpTags(
          JumpTag.Builder builderForValue) {
        if (jumpTagsBuilder_ == null) {
          ensureJumpTagsIsMutable();
          jumpTags_.add(builderForValue.build());
          onChanged();
        } else {
          jumpTagsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addJumpTags(
          int index, JumpTag.Builder builderForValue) {
        if (jumpTagsBuilder_ == null) {
          ensureJumpTagsIsMutable();
          jumpTags_.add(index, builderForValue.build());
          onChanged();
        } else {
          jumpTagsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllJumpTags(
          java.lang.Iterable<? extends JumpTag> values) {
        if (jumpTagsBuilder_ == null) {
          ensureJumpTagsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, jumpTags_);
          onChanged();
        } else {
          jumpTagsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearJumpTags() {
        if (jumpTagsBuilder_ == null) {
          jumpTags_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00100000);
          onChanged();
        } else {
          jumpTagsBuilder_.clear();
        }
        return this;
      }
      public Builder removeJumpTags(int index) {
        if (jumpTagsBuilder_ == null) {
          ensureJumpTagsIsMutable();
          jumpTags_.remove(index);
          onChanged();
        } else {
          jumpTagsBuilder_.remove(index);
        }
        return this;
      }
      public JumpTag.Builder getJumpTagsBuilder(
          int index) {
        return getJumpTagsFieldBuilder().getBuilder(index);
      }
      public JumpTagOrBuilder getJumpTagsOrBuilder(
          int index) {
        if (jumpTagsBuilder_ == null) {
          return jumpTags_.get(index);  } else {
          return jumpTagsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends JumpTagOrBuilder> 
           getJumpTagsOrBuilderList() {
        if (jumpTagsBuilder_ != null) {
          return jumpTagsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(jumpTags_);
        }
      }
      public JumpTag.Builder addJumpTagsBuilder() {
        return getJumpTagsFieldBuilder().addBuilder(
            JumpTag.getDefaultInstance());
      }
      public JumpTag.Builder addJumpTagsBuilder(
          int index) {
        return getJumpTagsFieldBuilder().addBuilder(
            index, JumpTag.getDefaultInstance());
      }
      public java.util.List<JumpTag.Builder> 
           getJumpTagsBuilderList() {
        return getJumpTagsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          JumpTag, JumpTag.Builder, JumpTagOrBuilder> 
          getJumpTagsFieldBuilder() {
        if (jumpTagsBuilder_ == null) {
          jumpTagsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              JumpTag, JumpTag.Builder, JumpTagOrBuilder>(
                  jumpTags_,
                  ((bitField0_ & 0x00100000) == 0x00100000),
                  getParentForChildren(),
                  isClean());
          jumpTags_ = null;
        }
        return jumpTagsBuilder_;
      }

      private java.lang.Object qualification_ = "";
      public boolean hasQualification() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public java.lang.String getQualification() {
        java.lang.Object ref = qualification_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            qualification_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getQualificationBytes() {
        java.lang.Object ref = qualification_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          qualification_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setQualification(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        qualification_ = value;
        onChanged();
        return this;
      }
      public Builder clearQualification() {
        bitField0_ = (bitField0_ & ~0x00200000);
        qualification_ = getDefaultInstance().getQualification();
        onChanged();
        return this;
      }
      public Builder setQualificationBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        qualification_ = value;
        onChanged();
        return this;
      }

      private int videoMaterialType_ ;
      public boolean hasVideoMaterialType() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public int getVideoMaterialType() {
        return videoMaterialType_;
      }
      public Builder setVideoMaterialType(int value) {
        bitField0_ |= 0x00400000;
        videoMaterialType_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoMaterialType() {
        bitField0_ = (bitField0_ & ~0x00400000);
        videoMaterialType_ = 0;
        onChanged();
        return this;
      }

      private DuanjuMaterial currentMaterial_ = DuanjuMaterial.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          DuanjuMaterial, DuanjuMaterial.Builder, DuanjuMaterialOrBuilder> currentMaterialBuilder_;
      public boolean hasCurrentMaterial() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      public DuanjuMaterial getCurrentMaterial() {
        if (currentMaterialBuilder_ == null) {
          return currentMaterial_;
        } else {
          return currentMaterialBuilder_.getMessage();
        }
      }
      public Builder setCurrentMaterial(DuanjuMaterial value) {
        if (currentMaterialBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          currentMaterial_ = value;
          onChanged();
        } else {
          currentMaterialBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00800000;
        return this;
      }
      public Builder setCurrentMaterial(
          DuanjuMaterial.Builder builderForValue) {
        if (currentMaterialBuilder_ == null) {
          currentMaterial_ = builderForValue.build();
          onChanged();
        } else {
          currentMaterialBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00800000;
        return this;
      }
      public Builder mergeCurrentMaterial(DuanjuMaterial value) {
        if (currentMaterialBuilder_ == null) {
          if (((bitField0_ & 0x00800000) == 0x00800000) &&
              currentMaterial_ != DuanjuMaterial.getDefaultInstance()) {
            currentMaterial_ =
              DuanjuMaterial.newBuilder(currentMaterial_).mergeFrom(value).buildPartial();
          } else {
            currentMaterial_ = value;
          }
          onChanged();
        } else {
          currentMaterialBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00800000;
        return this;
      }
      public Builder clearCurrentMaterial() {
        if (currentMaterialBuilder_ == null) {
          currentMaterial_ = DuanjuMaterial.getDefaultInstance();
          onChanged();
        } else {
          currentMaterialBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00800000);
        return this;
      }
      public DuanjuMaterial.Builder getCurrentMaterialBuilder() {
        bitField0_ |= 0x00800000;
        onChanged();
        return getCurrentMaterialFieldBuilder().getBuilder();
      }
      public DuanjuMaterialOrBuilder getCurrentMaterialOrBuilder() {
        if (currentMaterialBuilder_ != null) {
          return currentMaterialBuilder_.getMessageOrBuilder();
        } else {
          return currentMaterial_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          DuanjuMaterial, DuanjuMaterial.Builder, DuanjuMaterialOrBuilder> 
          getCurrentMaterialFieldBuilder() {
        if (currentMaterialBuilder_ == null) {
          currentMaterialBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              DuanjuMaterial, DuanjuMaterial.Builder, DuanjuMaterialOrBuilder>(
                  getCurrentMaterial(),
                  getParentForChildren(),
                  isClean());
          currentMaterial_ = null;
        }
        return currentMaterialBuilder_;
      }

      private DpSelection dpSelection_ = DpSelection.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          DpSelection, DpSelection.Builder, DpSelectionOrBuilder> dpSelectionBuilder_;
      public boolean hasDpSelection() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      public DpSelection getDpSelection() {
        if (dpSelectionBuilder_ == null) {
          return dpSelection_;
        } else {
          return dpSelectionBuilder_.getMessage();
        }
      }
      public Builder setDpSelection(DpSelection value) {
        if (dpSelectionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          dpSelection_ = value;
          onChanged();
        } else {
          dpSelectionBuilder_.setMessage(value);
        }
        bitField0_ |= 0x01000000;
        return this;
      }
      public Builder setDpSelection(
          DpSelection.Builder builderForValue) {
        if (dpSelectionBuilder_ == null) {
          dpSelection_ = builderForValue.build();
          onChanged();
        } else {
          dpSelectionBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x01000000;
        return this;
      }
      public Builder mergeDpSelection(DpSelection value) {
        if (dpSelectionBuilder_ == null) {
          if (((bitField0_ & 0x01000000) == 0x01000000) &&
              dpSelection_ != DpSelection.getDefaultInstance()) {
            dpSelection_ =
              DpSelection.newBuilder(dpSelection_).mergeFrom(value).buildPartial();
          } else {
            dpSelection_ = value;
          }
          onChanged();
        } else {
          dpSelectionBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x01000000;
        return this;
      }
      public Builder clearDpSelection() {
        if (dpSelectionBuilder_ == null) {
          dpSelection_ = DpSelection.getDefaultInstance();
          onChanged();
        } else {
          dpSelectionBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x01000000);
        return this;
      }
      public DpSelection.Builder getDpSelectionBuilder() {
        bitField0_ |= 0x01000000;
        onChanged();
        return getDpSelectionFieldBuilder().getBuilder();
      }
      public DpSelectionOrBuilder getDpSelectionOrBuilder() {
        if (dpSelectionBuilder_ != null) {
          return dpSelectionBuilder_.getMessageOrBuilder();
        } else {
          return dpSelection_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          DpSelection, DpSelection.Builder, DpSelectionOrBuilder> 
          getDpSelectionFieldBuilder() {
        if (dpSelectionBuilder_ == null) {
          dpSelectionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              DpSelection, DpSelection.Builder, DpSelectionOrBuilder>(
                  getDpSelection(),
                  getParentForChildren(),
                  isClean());
          dpSelection_ = null;
        }
        return dpSelectionBuilder_;
      }

      private int dramaUuid_ ;
      public boolean hasDramaUuid() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      public int getDramaUuid() {
        return dramaUuid_;
      }
      public Builder setDramaUuid(int value) {
        bitField0_ |= 0x02000000;
        dramaUuid_ = value;
        onChanged();
        return this;
      }
      public Builder clearDramaUuid() {
        bitField0_ = (bitField0_ & ~0x02000000);
        dramaUuid_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object transparentAlgorithm_ = "";
      public boolean hasTransparentAlgorithm() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      public java.lang.String getTransparentAlgorithm() {
        java.lang.Object ref = transparentAlgorithm_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            transparentAlgorithm_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTransparentAlgorithmBytes() {
        java.lang.Object ref = transparentAlgorithm_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          transparentAlgorithm_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTransparentAlgorithm(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x04000000;
        transparentAlgorithm_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparentAlgorithm() {
        bitField0_ = (bitField0_ & ~0x04000000);
        transparentAlgorithm_ = getDefaultInstance().getTransparentAlgorithm();
        onChanged();
        return this;
      }
      public Builder setTransparentAlgorithmBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x04000000;
        transparentAlgorithm_ = value;
        onChanged();
        return this;
      }

      private RecommendDuanju recommendDuanjuInfo_ = RecommendDuanju.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          RecommendDuanju, RecommendDuanju.Builder, RecommendDuanjuOrBuilder> recommendDuanjuInfoBuilder_;
      public boolean hasRecommendDuanjuInfo() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      public RecommendDuanju getRecommendDuanjuInfo() {
        if (recommendDuanjuInfoBuilder_ == null) {
          return recommendDuanjuInfo_;
        } else {
          return recommendDuanjuInfoBuilder_.getMessage();
        }
      }
      public Builder setRecommendDuanjuInfo(RecommendDuanju value) {
        if (recommendDuanjuInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          recommendDuanjuInfo_ = value;
          onChanged();
        } else {
          recommendDuanjuInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x08000000;
        return this;
      }
      public Builder setRecommendDuanjuInfo(
          RecommendDuanju.Builder builderForValue) {
        if (recommendDuanjuInfoBuilder_ == null) {
          recommendDuanjuInfo_ = builderForValue.build();
          onChanged();
        } else {
          recommendDuanjuInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x08000000;
        return this;
      }
      public Builder mergeRecommendDuanjuInfo(RecommendDuanju value) {
        if (recommendDuanjuInfoBuilder_ == null) {
          if (((bitField0_ & 0x08000000) == 0x08000000) &&
              recommendDuanjuInfo_ != RecommendDuanju.getDefaultInstance()) {
            recommendDuanjuInfo_ =
              RecommendDuanju.newBuilder(recommendDuanjuInfo_).mergeFrom(value).buildPartial();
          } else {
            recommendDuanjuInfo_ = value;
          }
          onChanged();
        } else {
          recommendDuanjuInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x08000000;
        return this;
      }
      public Builder clearRecommendDuanjuInfo() {
        if (recommendDuanjuInfoBuilder_ == null) {
          recommendDuanjuInfo_ = RecommendDuanju.getDefaultInstance();
          onChanged();
        } else {
          recommendDuanjuInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x08000000);
        return this;
      }
      public RecommendDuanju.Builder getRecommendDuanjuInfoBuilder() {
        bitField0_ |= 0x08000000;
        onChanged();
        return getRecommendDuanjuInfoFieldBuilder().getBuilder();
      }
      public RecommendDuanjuOrBuilder getRecommendDuanjuInfoOrBuilder() {
        if (recommendDuanjuInfoBuilder_ != null) {
          return recommendDuanjuInfoBuilder_.getMessageOrBuilder();
        } else {
          return recommendDuanjuInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          RecommendDuanju, RecommendDuanju.Builder, RecommendDuanjuOrBuilder> 
          getRecommendDuanjuInfoFieldBuilder() {
        if (recommendDuanjuInfoBuilder_ == null) {
          recommendDuanjuInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              RecommendDuanju, RecommendDuanju.Builder, RecommendDuanjuOrBuilder>(
                  getRecommendDuanjuInfo(),
                  getParentForChildren(),
                  isClean());
          recommendDuanjuInfo_ = null;
        }
        return recommendDuanjuInfoBuilder_;
      }
    }

    static {
      defaultInstance = new DuanjuVo(true);
      defaultInstance.initFields();
    }
  }

  public interface DuanjuSlideRankVoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasDuanjuVo();
    DuanjuVo getDuanjuVo();
    DuanjuVoOrBuilder getDuanjuVoOrBuilder();
  }
  public static final class DuanjuSlideRankVo extends
      com.google.protobuf.GeneratedMessage implements
      DuanjuSlideRankVoOrBuilder {
    private DuanjuSlideRankVo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DuanjuSlideRankVo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final DuanjuSlideRankVo defaultInstance;
    public static DuanjuSlideRankVo getDefaultInstance() {
      return defaultInstance;
    }

    public DuanjuSlideRankVo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DuanjuSlideRankVo(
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
              DuanjuVo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = duanjuVo_.toBuilder();
              }
              duanjuVo_ = input.readMessage(DuanjuVo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(duanjuVo_);
                duanjuVo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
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
      return PbDuanju.internal_static_common_DuanjuSlideRankVo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanju.internal_static_common_DuanjuSlideRankVo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DuanjuSlideRankVo.class, DuanjuSlideRankVo.Builder.class);
    }

    public static com.google.protobuf.Parser<DuanjuSlideRankVo> PARSER =
        new com.google.protobuf.AbstractParser<DuanjuSlideRankVo>() {
      public DuanjuSlideRankVo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DuanjuSlideRankVo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DuanjuSlideRankVo> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int DUANJUVO_FIELD_NUMBER = 1;
    private DuanjuVo duanjuVo_;
    public boolean hasDuanjuVo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public DuanjuVo getDuanjuVo() {
      return duanjuVo_;
    }
    public DuanjuVoOrBuilder getDuanjuVoOrBuilder() {
      return duanjuVo_;
    }

    private void initFields() {
      duanjuVo_ = DuanjuVo.getDefaultInstance();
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
        output.writeMessage(1, duanjuVo_);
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
          .computeMessageSize(1, duanjuVo_);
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

    public static DuanjuSlideRankVo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuSlideRankVo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuSlideRankVo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuSlideRankVo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuSlideRankVo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuSlideRankVo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DuanjuSlideRankVo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DuanjuSlideRankVo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DuanjuSlideRankVo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuSlideRankVo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DuanjuSlideRankVo prototype) {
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
        DuanjuSlideRankVoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanju.internal_static_common_DuanjuSlideRankVo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanju.internal_static_common_DuanjuSlideRankVo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DuanjuSlideRankVo.class, DuanjuSlideRankVo.Builder.class);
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
          getDuanjuVoFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        if (duanjuVoBuilder_ == null) {
          duanjuVo_ = DuanjuVo.getDefaultInstance();
        } else {
          duanjuVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanju.internal_static_common_DuanjuSlideRankVo_descriptor;
      }

      public DuanjuSlideRankVo getDefaultInstanceForType() {
        return DuanjuSlideRankVo.getDefaultInstance();
      }

      public DuanjuSlideRankVo build() {
        DuanjuSlideRankVo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DuanjuSlideRankVo buildPartial() {
        DuanjuSlideRankVo result = new DuanjuSlideRankVo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (duanjuVoBuilder_ == null) {
          result.duanjuVo_ = duanjuVo_;
        } else {
          result.duanjuVo_ = duanjuVoBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DuanjuSlideRankVo) {
          return mergeFrom((DuanjuSlideRankVo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DuanjuSlideRankVo other) {
        if (other == DuanjuSlideRankVo.getDefaultInstance()) return this;
        if (other.hasDuanjuVo()) {
          mergeDuanjuVo(other.getDuanjuVo());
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
        DuanjuSlideRankVo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DuanjuSlideRankVo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private DuanjuVo duanjuVo_ = DuanjuVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          DuanjuVo, DuanjuVo.Builder, DuanjuVoOrBuilder> duanjuVoBuilder_;
      public boolean hasDuanjuVo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public DuanjuVo getDuanjuVo() {
        if (duanjuVoBuilder_ == null) {
          return duanjuVo_;
        } else {
          return duanjuVoBuilder_.getMessage();
        }
      }
      public Builder setDuanjuVo(DuanjuVo value) {
        if (duanjuVoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          duanjuVo_ = value;
          onChanged();
        } else {
          duanjuVoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setDuanjuVo(
          DuanjuVo.Builder builderForValue) {
        if (duanjuVoBuilder_ == null) {
          duanjuVo_ = builderForValue.build();
          onChanged();
        } else {
          duanjuVoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeDuanjuVo(DuanjuVo value) {
        if (duanjuVoBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              duanjuVo_ != DuanjuVo.getDefaultInstance()) {
            duanjuVo_ =
              DuanjuVo.newBuilder(duanjuVo_).mergeFrom(value).buildPartial();
          } else {
            duanjuVo_ = value;
          }
          onChanged();
        } else {
          duanjuVoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearDuanjuVo() {
        if (duanjuVoBuilder_ == null) {
          duanjuVo_ = DuanjuVo.getDefaultInstance();
          onChanged();
        } else {
          duanjuVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      public DuanjuVo.Builder getDuanjuVoBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getDuanjuVoFieldBuilder().getBuilder();
      }
      public DuanjuVoOrBuilder getDuanjuVoOrBuilder() {
        if (duanjuVoBuilder_ != null) {
          return duanjuVoBuilder_.getMessageOrBuilder();
        } else {
          return duanjuVo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          DuanjuVo, DuanjuVo.Builder, DuanjuVoOrBuilder> 
          getDuanjuVoFieldBuilder() {
        if (duanjuVoBuilder_ == null) {
          duanjuVoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              DuanjuVo, DuanjuVo.Builder, DuanjuVoOrBuilder>(
                  getDuanjuVo(),
                  getParentForChildren(),
                  isClean());
          duanjuVo_ = null;
        }
        return duanjuVoBuilder_;
      }
    }

    static {
      defaultInstance = new DuanjuSlideRankVo(true);
      defaultInstance.initFields();
    }
  }

  public interface DuanjuBuriedOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasResult();
    boolean getResult();
  }
  public static final class DuanjuBuried extends
      com.google.protobuf.GeneratedMessage implements
      DuanjuBuriedOrBuilder {
    private DuanjuBuried(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DuanjuBuried(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final DuanjuBuried defaultInstance;
    public static DuanjuBuried getDefaultInstance() {
      return defaultInstance;
    }

    public DuanjuBuried getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DuanjuBuried(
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
              result_ = input.readBool();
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
      return PbDuanju.internal_static_common_DuanjuBuried_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanju.internal_static_common_DuanjuBuried_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DuanjuBuried.class, DuanjuBuried.Builder.class);
    }

    public static com.google.protobuf.Parser<DuanjuBuried> PARSER =
        new com.google.protobuf.AbstractParser<DuanjuBuried>() {
      public DuanjuBuried parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DuanjuBuried(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DuanjuBuried> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private boolean result_;
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getResult() {
      return result_;
    }

    private void initFields() {
      result_ = false;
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
        output.writeBool(1, result_);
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
          .computeBoolSize(1, result_);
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

    public static DuanjuBuried parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuBuried parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuBuried parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuBuried parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuBuried parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuBuried parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DuanjuBuried parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DuanjuBuried parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DuanjuBuried parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuBuried parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DuanjuBuried prototype) {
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
        DuanjuBuriedOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanju.internal_static_common_DuanjuBuried_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanju.internal_static_common_DuanjuBuried_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DuanjuBuried.class, DuanjuBuried.Builder.class);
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
        result_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanju.internal_static_common_DuanjuBuried_descriptor;
      }

      public DuanjuBuried getDefaultInstanceForType() {
        return DuanjuBuried.getDefaultInstance();
      }

      public DuanjuBuried build() {
        DuanjuBuried result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DuanjuBuried buildPartial() {
        DuanjuBuried result = new DuanjuBuried(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.result_ = result_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DuanjuBuried) {
          return mergeFrom((DuanjuBuried)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DuanjuBuried other) {
        if (other == DuanjuBuried.getDefaultInstance()) return this;
        if (other.hasResult()) {
          setResult(other.getResult());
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
        DuanjuBuried parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DuanjuBuried) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private boolean result_ ;
      public boolean hasResult() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getResult() {
        return result_;
      }
      public Builder setResult(boolean value) {
        bitField0_ |= 0x00000001;
        result_ = value;
        onChanged();
        return this;
      }
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000001);
        result_ = false;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new DuanjuBuried(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_DuanjuEpisode_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_DuanjuEpisode_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_DuanjuMaterial_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_DuanjuMaterial_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_JumpTag_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_JumpTag_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_Selection_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_Selection_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_DpSelection_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_DpSelection_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_RecommendDuanju_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_RecommendDuanju_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_DuanjuVo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_DuanjuVo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_DuanjuSlideRankVo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_DuanjuSlideRankVo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_DuanjuBuried_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_DuanjuBuried_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\034proto/common/pb_duanju.proto\022\006common\"\341\001\012\015" +
      "DuanjuEpisode\022\021\012\011episodeId\030\001 \001(\011\022\015\012" +
      "\005index\030\002 \001(\005\022\015\012\005title\030\003 \001(\011" +
      "\022\025\012\015coverImageUrl\030\004 \001(\011\022\016\012\006unloc" +
      "k\030\005 \001(\010\022\017\012\007playUrl\030\006 \001(\011\022\025" +
      "\012\015videoDuration\030\007 \001(\002\022\022\012\012videoWidth" +
      "\030\010 \001(\005\022\023\012\013videoHeight\030\011 \001(\005\022" +
      "\021\012\011videoSize\030\012 \001(\003\022\024\012\014playPosition" +
      "\030\013 \001(\003\"\275\001\012\016DuanjuMaterial\022\022\012\012ma" +
      "terialId\030\001 \001(\011\022\015\012\005index\030\002 \001(\005" +
      "\022\015\012\005title\030\003 \001(\011\022\025\012\015coverImageUrl" +
      "\030\004 \001(\011\022\017\012\007playUrl\030\005 \001(\011\022\025" +
      "\012\015videoDuration\030\006 \001(\002\022\022\012\012videoWidth" +
      "\030\007 \001(\005\022\023\012\013videoHeight\030\010 \001(\005\022" +
      "\021\012\011videoSize\030\011 \001(\003\"K\012\007JumpTag\022\017" +
      "\012\007jumpUrl\030\001 \001(\011\022\013\012\003tag\030\002 \001(" +
      "\011\022\017\012\007bgColor\030\003 \001(\011\022\021\012\011textCol" +
      "or\030\004 \001(\011\"\353\001\012\011Selection\022\020\012\010duanj" +
      "uId\030\001 \001(\011\022\015\012\005title\030\002 \001(\011\022\025" +
      "\012\015coverImageUrl\030\003 \001(\011\022\015\012\005total\030\004" +
      " \001(\005\022\024\012\014updateStatus\030\005 \001(\011\022\020\012" +
      "\010updateAt\030\006 \001(\003\022\016\012\006source\030\007 \001(" +
      "\011\022\022\012\012duanjuType\030\010 \001(\005\022\017\012\007jump" +
      "Url\030\011 \001(\011\022\013\012\003tag\030\012 \001(\011\022\025" +
      "\012\015contentRankID\030\013 \001(\005\022\026\012\016contentRankPo" +
      "s\030\014 \001(\005\"G\012\013DpSelection\022\021\012\011displayed" +
      "\030\001 \001(\005\022%\012\012selections\030\002 \003(\0132\021.com" +
      "mon.Selection\"\257\001\012\017RecommendDuanju\022\020\012\010duanju" +
      "Id\030\001 \001(\011\022\016\012\006source\030\002 \001(\011\022\015" +
      "\012\005title\030\003 \001(\011\022\025\012\015coverImageUrl\030\004" +
      " \001(\011\022\015\012\005total\030\005 \001(\005\022\024\012\014upd" +
      "ateStatus\030\006 \001(\011\022\021\012\011dramaUuid\030\007 \001(" +
      "\005\022\034\012\024transparentAlgorithm\030\010 \001(\011\"\335\005" +
      "\012\010DuanjuVo\022\020\012\010duanjuId\030\001 \001(\011\022\015" +
      "\012\005title\030\002 \001(\011\022\025\012\015coverImageUrl\030\003" +
      " \001(\011\022\014\012\004desc\030\004 \001(\011\022\015\012\005tota" +
      "l\030\005 \001(\005\022\024\012\014updateStatus\030\006 \001(\011" +
      "\022\020\012\010updateAt\030\007 \001(\003\022\016\012\006source\030" +
      "\010 \001(\011\022-\012\016currentEpisode\030\011 \001(\0132\025.com" +
      "mon.DuanjuEpisode\022*\012\013episodeList\030\012 \003(\0132\025.com" +
      "mon.DuanjuEpisode\022\024\012\014rewardedType\030\013 \003(\011\022" +
      "\026\012\016preloadAdCount\030\014 \001(\005\022\023\012\013adPositi" +
      "ons\030\015 \001(\011\022\032\012\022buriedCategoryName\030\016 \001" +
      "(\011\022\022\012\012duanjuType\030\017 \001(\005\022\017\012\007jum" +
      "pUrl\030\020 \001(\011\022\013\012\003tag\030\021 \001(\011\022\025" +
      "\012\015contentRankID\030\022 \001(\011\022\026\012\016contentRankPo" +
      "s\030\023 \001(\011\022\022\012\012categories\030\024 \003(\011\022!" +
      "\012\010jumpTags\030\025 \003(\0132\017.common.JumpTag\022\025\012" +
      "\015qualification\030\026 \001(\011\022\031\012\021videoMaterialType" +
      "\030\027 \001(\005\022/\012\017currentMaterial\030\030 \001(\0132" +
      "\026.common.DuanjuMaterial\022(\012\013dpSelection\030\031 \001(\013" +
      "2\023.common.DpSelection\022\021\012\011dramaUuid\030\032 \001(\005" +
      "\022\034\012\024transparentAlgorithm\030\033 \001(\011\0224\012\023r" +
      "ecommendDuanjuInfo\030\034 \001(\0132\027.common.RecommendDuanju\"7" +
      "\012\021DuanjuSlideRankVo\022\"\012\010duanjuVo\030\001 \001(\0132" +
      "\020.common.DuanjuVo\"\036\012\014DuanjuBuried\022\016\012\006result" +
      "\030\001 \001(\010B&\012\032com.heytap.video.pb.commonB\010PbDuanju"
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
    internal_static_common_DuanjuEpisode_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_common_DuanjuEpisode_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_DuanjuEpisode_descriptor,
        new java.lang.String[] { "EpisodeId", "Index", "Title", "CoverImageUrl", "Unlock", "PlayUrl", "VideoDuration", "VideoWidth", "VideoHeight", "VideoSize", "PlayPosition", });
    internal_static_common_DuanjuMaterial_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_common_DuanjuMaterial_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_DuanjuMaterial_descriptor,
        new java.lang.String[] { "MaterialId", "Index", "Title", "CoverImageUrl", "PlayUrl", "VideoDuration", "VideoWidth", "VideoHeight", "VideoSize", });
    internal_static_common_JumpTag_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_common_JumpTag_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_JumpTag_descriptor,
        new java.lang.String[] { "JumpUrl", "Tag", "BgColor", "TextColor", });
    internal_static_common_Selection_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_common_Selection_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_Selection_descriptor,
        new java.lang.String[] { "DuanjuId", "Title", "CoverImageUrl", "Total", "UpdateStatus", "UpdateAt", "Source", "DuanjuType", "JumpUrl", "Tag", "ContentRankID", "ContentRankPos", });
    internal_static_common_DpSelection_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_common_DpSelection_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_DpSelection_descriptor,
        new java.lang.String[] { "Displayed", "Selections", });
    internal_static_common_RecommendDuanju_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_common_RecommendDuanju_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_RecommendDuanju_descriptor,
        new java.lang.String[] { "DuanjuId", "Source", "Title", "CoverImageUrl", "Total", "UpdateStatus", "DramaUuid", "TransparentAlgorithm", });
    internal_static_common_DuanjuVo_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_common_DuanjuVo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_DuanjuVo_descriptor,
        new java.lang.String[] { "DuanjuId", "Title", "CoverImageUrl", "Desc", "Total", "UpdateStatus", "UpdateAt", "Source", "CurrentEpisode", "EpisodeList", "RewardedType", "PreloadAdCount", "AdPositions", "BuriedCategoryName", "DuanjuType", "JumpUrl", "Tag", "ContentRankID", "ContentRankPos", "Categories", "JumpTags", "Qualification", "VideoMaterialType", "CurrentMaterial", "DpSelection", "DramaUuid", "TransparentAlgorithm", "RecommendDuanjuInfo", });
    internal_static_common_DuanjuSlideRankVo_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_common_DuanjuSlideRankVo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_DuanjuSlideRankVo_descriptor,
        new java.lang.String[] { "DuanjuVo", });
    internal_static_common_DuanjuBuried_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_common_DuanjuBuried_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_DuanjuBuried_descriptor,
        new java.lang.String[] { "Result", });
  }
}
