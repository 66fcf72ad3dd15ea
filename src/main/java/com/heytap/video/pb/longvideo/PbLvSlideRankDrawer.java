package com.heytap.video.pb.longvideo;

/**
 * Generated protocol buffer classes of proto/longvideo/pb_lv_slide_rank_drawer.proto (package longvideo): LvSlideRankDrawerVO.
 */
public final class PbLvSlideRankDrawer {
  private PbLvSlideRankDrawer() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface LvSlideRankDrawerVOOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasDeepLink();
    java.lang.String getDeepLink();
    com.google.protobuf.ByteString
        getDeepLinkBytes();
    boolean hasLinkType();
    int getLinkType();
    boolean hasLinkValue();
    java.lang.String getLinkValue();
    com.google.protobuf.ByteString
        getLinkValueBytes();
    boolean hasHitStrategyId();
    java.lang.String getHitStrategyId();
    com.google.protobuf.ByteString
        getHitStrategyIdBytes();
    java.util.List<com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO> 
        getContentsList();
    com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO getContents(int index);
    int getContentsCount();
    java.util.List<? extends com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder> 
        getContentsOrBuilderList();
    com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder getContentsOrBuilder(
        int index);
  }
  public static final class LvSlideRankDrawerVO extends
      com.google.protobuf.GeneratedMessage implements
      LvSlideRankDrawerVOOrBuilder {
    private LvSlideRankDrawerVO(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private LvSlideRankDrawerVO(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final LvSlideRankDrawerVO defaultInstance;
    public static LvSlideRankDrawerVO getDefaultInstance() {
      return defaultInstance;
    }

    public LvSlideRankDrawerVO getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private LvSlideRankDrawerVO(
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
              title_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              deepLink_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              linkType_ = input.readInt32();
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              linkValue_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              hitStrategyId_ = bs;
              break;
            }
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                contents_ = new java.util.ArrayList<com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO>();
                mutable_bitField0_ |= 0x00000020;
              }
              contents_.add(input.readMessage(com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.PARSER, extensionRegistry));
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
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          contents_ = java.util.Collections.unmodifiableList(contents_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbLvSlideRankDrawer.internal_static_longvideo_LvSlideRankDrawerVO_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbLvSlideRankDrawer.internal_static_longvideo_LvSlideRankDrawerVO_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LvSlideRankDrawerVO.class, LvSlideRankDrawerVO.Builder.class);
    }

    public static com.google.protobuf.Parser<LvSlideRankDrawerVO> PARSER =
        new com.google.protobuf.AbstractParser<LvSlideRankDrawerVO>() {
      public LvSlideRankDrawerVO parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LvSlideRankDrawerVO(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<LvSlideRankDrawerVO> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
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

    public static final int DEEPLINK_FIELD_NUMBER = 2;
    private java.lang.Object deepLink_;
    public boolean hasDeepLink() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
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

    public static final int LINKTYPE_FIELD_NUMBER = 3;
    private int linkType_;
    public boolean hasLinkType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getLinkType() {
      return linkType_;
    }

    public static final int LINKVALUE_FIELD_NUMBER = 4;
    private java.lang.Object linkValue_;
    public boolean hasLinkValue() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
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

    public static final int HITSTRATEGYID_FIELD_NUMBER = 5;
    private java.lang.Object hitStrategyId_;
    public boolean hasHitStrategyId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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

    public static final int CONTENTS_FIELD_NUMBER = 6;
    private java.util.List<com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO> contents_;
    public java.util.List<com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO> getContentsList() {
      return contents_;
    }
    public java.util.List<? extends com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder> 
        getContentsOrBuilderList() {
      return contents_;
    }
    public int getContentsCount() {
      return contents_.size();
    }
    public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO getContents(int index) {
      return contents_.get(index);
    }
    public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder getContentsOrBuilder(
        int index) {
      return contents_.get(index);
    }

    private void initFields() {
      title_ = "";
      deepLink_ = "";
      linkType_ = 0;
      linkValue_ = "";
      hitStrategyId_ = "";
      contents_ = java.util.Collections.emptyList();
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
        output.writeBytes(2, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, linkType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getLinkValueBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getHitStrategyIdBytes());
      }
      for (int i = 0; i < contents_.size(); i++) {
        output.writeMessage(6, contents_.get(i));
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
          .computeBytesSize(2, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, linkType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getLinkValueBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getHitStrategyIdBytes());
      }
      for (int i = 0; i < contents_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, contents_.get(i));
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

    public static LvSlideRankDrawerVO parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LvSlideRankDrawerVO parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LvSlideRankDrawerVO parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LvSlideRankDrawerVO parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LvSlideRankDrawerVO parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LvSlideRankDrawerVO parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LvSlideRankDrawerVO parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LvSlideRankDrawerVO parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static LvSlideRankDrawerVO parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LvSlideRankDrawerVO parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LvSlideRankDrawerVO prototype) {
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
        LvSlideRankDrawerVOOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbLvSlideRankDrawer.internal_static_longvideo_LvSlideRankDrawerVO_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbLvSlideRankDrawer.internal_static_longvideo_LvSlideRankDrawerVO_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                LvSlideRankDrawerVO.class, LvSlideRankDrawerVO.Builder.class);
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
          getContentsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        deepLink_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        linkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        linkValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        hitStrategyId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        if (contentsBuilder_ == null) {
          contents_ = java.util.Collections.emptyList();
        } else {
          contentsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbLvSlideRankDrawer.internal_static_longvideo_LvSlideRankDrawerVO_descriptor;
      }

      public LvSlideRankDrawerVO getDefaultInstanceForType() {
        return LvSlideRankDrawerVO.getDefaultInstance();
      }

      public LvSlideRankDrawerVO build() {
        LvSlideRankDrawerVO result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LvSlideRankDrawerVO buildPartial() {
        LvSlideRankDrawerVO result = new LvSlideRankDrawerVO(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.deepLink_ = deepLink_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.linkType_ = linkType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.linkValue_ = linkValue_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.hitStrategyId_ = hitStrategyId_;
        if (contentsBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            contents_ = java.util.Collections.unmodifiableList(contents_);
            bitField0_ = (bitField0_ & ~0x00000020);
          }
          result.contents_ = contents_;
        } else {
          result.contents_ = contentsBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LvSlideRankDrawerVO) {
          return mergeFrom((LvSlideRankDrawerVO)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(LvSlideRankDrawerVO other) {
        if (other == LvSlideRankDrawerVO.getDefaultInstance()) return this;
        if (other.hasTitle()) {
          bitField0_ |= 0x00000001;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasDeepLink()) {
          bitField0_ |= 0x00000002;
          deepLink_ = other.deepLink_;
          onChanged();
        }
        if (other.hasLinkType()) {
          setLinkType(other.getLinkType());
        }
        if (other.hasLinkValue()) {
          bitField0_ |= 0x00000008;
          linkValue_ = other.linkValue_;
          onChanged();
        }
        if (other.hasHitStrategyId()) {
          bitField0_ |= 0x00000010;
          hitStrategyId_ = other.hitStrategyId_;
          onChanged();
        }
        if (contentsBuilder_ == null) {
          if (!other.contents_.isEmpty()) {
            if (contents_.isEmpty()) {
              contents_ = other.contents_;
              bitField0_ = (bitField0_ & ~0x00000020);
            } else {
              ensureContentsIsMutable();
              contents_.addAll(other.contents_);
            }
            onChanged();
          }
        } else {
          if (!other.contents_.isEmpty()) {
            if (contentsBuilder_.isEmpty()) {
              contentsBuilder_.dispose();
              contentsBuilder_ = null;
              contents_ = other.contents_;
              bitField0_ = (bitField0_ & ~0x00000020);
              contentsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getContentsFieldBuilder() : null;
            } else {
              contentsBuilder_.addAllMessages(other.contents_);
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
        LvSlideRankDrawerVO parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (LvSlideRankDrawerVO) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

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

      private java.lang.Object deepLink_ = "";
      public boolean hasDeepLink() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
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
  bitField0_ |= 0x00000002;
        deepLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeepLink() {
        bitField0_ = (bitField0_ & ~0x00000002);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }
      public Builder setDeepLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        deepLink_ = value;
        onChanged();
        return this;
      }

      private int linkType_ ;
      public boolean hasLinkType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getLinkType() {
        return linkType_;
      }
      public Builder setLinkType(int value) {
        bitField0_ |= 0x00000004;
        linkType_ = value;
        onChanged();
        return this;
      }
      public Builder clearLinkType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        linkType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object linkValue_ = "";
      public boolean hasLinkValue() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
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
  bitField0_ |= 0x00000008;
        linkValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearLinkValue() {
        bitField0_ = (bitField0_ & ~0x00000008);
        linkValue_ = getDefaultInstance().getLinkValue();
        onChanged();
        return this;
      }
      public Builder setLinkValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        linkValue_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object hitStrategyId_ = "";
      public boolean hasHitStrategyId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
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
  bitField0_ |= 0x00000010;
        hitStrategyId_ = value;
        onChanged();
        return this;
      }
      public Builder clearHitStrategyId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        hitStrategyId_ = getDefaultInstance().getHitStrategyId();
        onChanged();
        return this;
      }
      public Builder setHitStrategyIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        hitStrategyId_ = value;
        onChanged();
        return this;
      }

      private java.util.List<com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO> contents_ =
        java.util.Collections.emptyList();
      private void ensureContentsIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          contents_ = new java.util.ArrayList<com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO>(contents_);
          bitField0_ |= 0x00000020;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder> contentsBuilder_;

      public java.util.List<com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO> getContentsList() {
        if (contentsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(contents_);
        } else {
          return contentsBuilder_.getMessageList();
        }
      }
      public int getContentsCount() {
        if (contentsBuilder_ == null) {
          return contents_.size();
        } else {
          return contentsBuilder_.getCount();
        }
      }
      public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO getContents(int index) {
        if (contentsBuilder_ == null) {
          return contents_.get(index);
        } else {
          return contentsBuilder_.getMessage(index);
        }
      }
      public Builder setContents(
          int index, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO value) {
        if (contentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureContentsIsMutable();
          contents_.set(index, value);
          onChanged();
        } else {
          contentsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setContents(
          int index, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder builderForValue) {
        if (contentsBuilder_ == null) {
          ensureContentsIsMutable();
          contents_.set(index, builderForValue.build());
          onChanged();
        } else {
          contentsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addContents(com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO value) {
        if (contentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureContentsIsMutable();
          contents_.add(value);
          onChanged();
        } else {
          contentsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addContents(
          int index, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO value) {
        if (contentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureContentsIsMutable();
          contents_.add(index, value);
          onChanged();
        } else {
          contentsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addContents(
          com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder builderForValue) {
        if (contentsBuilder_ == null) {
          ensureContentsIsMutable();
          contents_.add(builderForValue.build());
          onChanged();
        } else {
          contentsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addContents(
          int index, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder builderForValue) {
        if (contentsBuilder_ == null) {
          ensureContentsIsMutable();
          contents_.add(index, builderForValue.build());
          onChanged();
        } else {
          contentsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllContents(
          java.lang.Iterable<? extends com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO> values) {
        if (contentsBuilder_ == null) {
          ensureContentsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, contents_);
          onChanged();
        } else {
          contentsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearContents() {
        if (contentsBuilder_ == null) {
          contents_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000020);
          onChanged();
        } else {
          contentsBuilder_.clear();
        }
        return this;
      }
      public Builder removeContents(int index) {
        if (contentsBuilder_ == null) {
          ensureContentsIsMutable();
          contents_.remove(index);
          onChanged();
        } else {
          contentsBuilder_.remove(index);
        }
        return this;
      }
      public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder getContentsBuilder(
          int index) {
        return getContentsFieldBuilder().getBuilder(index);
      }
      public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder getContentsOrBuilder(
          int index) {
        if (contentsBuilder_ == null) {
          return contents_.get(index);  } else {
          return contentsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder> 
           getContentsOrBuilderList() {
        if (contentsBuilder_ != null) {
          return contentsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(contents_);
        }
      }
      public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder addContentsBuilder() {
        return getContentsFieldBuilder().addBuilder(
            com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance());
      }
      public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder addContentsBuilder(
          int index) {
        return getContentsFieldBuilder().addBuilder(
            index, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance());
      }
      public java.util.List<com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder> 
           getContentsBuilderList() {
        return getContentsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder> 
          getContentsFieldBuilder() {
        if (contentsBuilder_ == null) {
          contentsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder>(
                  contents_,
                  ((bitField0_ & 0x00000020) == 0x00000020),
                  getParentForChildren(),
                  isClean());
          contents_ = null;
        }
        return contentsBuilder_;
      }
    }

    static {
      defaultInstance = new LvSlideRankDrawerVO(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_longvideo_LvSlideRankDrawerVO_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_longvideo_LvSlideRankDrawerVO_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012-proto/longvideo/pb_lv_slide_rank_drawer.proto\022\011longvideo" +
      "\032'proto/longvideo/pb_lv_drawer_item.proto\"\237\001\012\023LvSlid" +
      "eRankDrawerVO\022\015\012\005title\030\001 \001(\011\022\020\012\010" +
      "deepLink\030\002 \001(\011\022\020\012\010linkType\030\003 \001(\005" +
      "\022\021\012\011linkValue\030\004 \001(\011\022\025\012\015hitStrate" +
      "gyId\030\005 \001(\011\022+\012\010contents\030\006 \003(\0132\031.l" +
      "ongvideo.LvDrawerItemVOB4\012\035com.heytap.video.pb.longvideoB\023P" +
      "bLvSlideRankDrawer"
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
          com.heytap.video.pb.longvideo.PbLvDrawerItem.getDescriptor(),
        }, assigner);
    internal_static_longvideo_LvSlideRankDrawerVO_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_longvideo_LvSlideRankDrawerVO_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_longvideo_LvSlideRankDrawerVO_descriptor,
        new java.lang.String[] { "Title", "DeepLink", "LinkType", "LinkValue", "HitStrategyId", "Contents", });
    com.heytap.video.pb.longvideo.PbLvDrawerItem.getDescriptor();
  }
}
